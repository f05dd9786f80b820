/*
 * Turns the reply to a policy statement request grouped by deposit type into a CSV export.
 * onResponse unpacks the reply with APIClient.getJSONElement and alerts and stops when no element
 * is returned. Otherwise it maps the array to PolicyCommissionDepType records and passes them to
 * the view holder's createPolicyByDepositCSV.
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

class PolicyDepositTypeStatementListener (private val viewHolder: CommissionPayAdapter.ViewHolder,
                             private val activity: Activity
) : APIRequestListener {
    override fun onResponse(response: String) {
        Log.e("PolicysDepType", response)
        var jsonEl = APIClient.getJSONElement(response)
        var obj = jsonEl.first
        var msg = jsonEl.second
        if(obj==null) {
            MyApplication.errorAlert(activity,
                if(msg == null) "Couldn't get policy summary statement" else msg , "Statement")
            return
        }
        // A top-level JSON array is expected here; any other element type makes the cast throw
        // ClassCastException.
        var jresp = (obj as JSONArray).toString()
        val gson = Gson()
        val listType = object : TypeToken<List<PolicyCommissionDepType>>() {}.type
        val list = gson.fromJson(jresp, listType) as ArrayList<PolicyCommissionDepType>
        viewHolder.createPolicyByDepositCSV(activity, list)
    }
}
