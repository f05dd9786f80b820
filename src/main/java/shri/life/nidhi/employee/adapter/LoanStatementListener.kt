/*
 * Turns the reply to a loan statement request into a CSV export. The payload here is a JSON object
 * whose "data" array holds the rows. onResponse shows an error alert and returns when
 * APIClient.getJSONElement yields no element. Otherwise it maps that array to
 * PolicyCommissionStatement records and hands them to the view holder's createLoanStatementCSV.
 */
package shri.life.nidhi.employee.adapter

import android.app.Activity
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.models.PolicyCommissionStatement
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class LoanStatementListener (private val viewHolder: CommissionPayAdapter.ViewHolder,
                              private val activity: Activity
) : APIRequestListener {
    override fun onResponse(response: String) {
        Log.e("Loanstatement", response)
        var result = APIClient.getJSONElement(response)
        var jsonEl = result.first
        var msg = result.second
        if (jsonEl == null) {
            MyApplication.errorAlert(activity, if(msg == null) "Couldn't get loan statement" else msg, "Statement")
            return
        }
        var obj = jsonEl as JSONObject
        // getJSONArray throws JSONException when the "data" key is absent or does not hold an
        // array.
        var jresp = obj.getJSONArray("data").toString()
        val gson = Gson()
        var listType = object : TypeToken<List<PolicyCommissionStatement>>() {}.type
        val list = gson.fromJson(jresp, listType) as ArrayList<PolicyCommissionStatement>
        viewHolder.createLoanStatementCSV(activity, list)
    }
}
