/*
 * Turns the reply to a policy statement request into a CSV export. The rows sit in the "data"
 * array of a JSON object. onResponse alerts and returns when APIClient.getJSONElement gives no
 * element. Otherwise it maps that array to PolicyCommissionStatement records for the view holder's
 * createPolicyStatementCSV.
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

class PolicyStatementListener (private val viewHolder: CommissionPayAdapter.ViewHolder,
                               private val activity: Activity
) : APIRequestListener {
    override fun onResponse(response: String) {
        Log.e("Policystatmnt", response)
        var result = APIClient.getJSONElement(response)
        var jsonEl = result.first
        var msg = result.second
        if (jsonEl == null) {
            // A message returned by getJSONElement replaces the fixed fallback text; the alert is
            // titled Statement either way.
            MyApplication.errorAlert(activity, if(msg == null) "Couldn't get policy statement" else msg, "Statement")
            return
        }
        var obj = jsonEl as JSONObject
        var jresp = obj.getJSONArray("data").toString()
        val gson = Gson()
        var listType = object : TypeToken<List<PolicyCommissionStatement>>() {}.type
        val list = gson.fromJson(jresp, listType) as ArrayList<PolicyCommissionStatement>
        viewHolder.createPolicyStatementCSV(activity, list)
    }
}
