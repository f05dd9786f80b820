/*
 * Turns the reply to a loan statement request grouped by deposit type into a CSV export.
 * onResponse unpacks the reply with APIClient.getJSONElement, shows an error alert and stops when
 * no JSON element comes back, and otherwise maps the element, read as a JSON array, to
 * PolicyCommissionDepType records for the view holder's createLoanByDepositCSV.
 */
package shri.life.nidhi.employee.adapter

import android.app.Activity
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.models.PolicyCommissionDepType
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class LoanDepositTypeStatementListener (private val viewHolder: CommissionPayAdapter.ViewHolder,
                                         private val activity: Activity
) : APIRequestListener {
    override fun onResponse(response: String) {
        Log.e("LoanDepType", response)
        var jsonEl = APIClient.getJSONElement(response)
        var obj = jsonEl.first
        var msg = jsonEl.second
        if(obj==null) {
            MyApplication.errorAlert(activity,
                if(msg == null) "Couldn't get loan statement by deposit type" else msg , "Statement")
            return
        }
        var jresp = (obj as JSONArray).toString()
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds PolicyCommissionDepType objects instead of plain maps.
        val listType = object : TypeToken<List<PolicyCommissionDepType>>() {}.type
        val list = gson.fromJson(jresp, listType) as ArrayList<PolicyCommissionDepType>
        viewHolder.createLoanByDepositCSV(activity, list)
    }
}
