/*
 * Turns the reply to a policy summary request into a CSV export. onResponse unpacks the reply with
 * APIClient.getJSONElement, alerts with the server message or a fixed fallback and returns when no
 * element is present, and otherwise converts the top-level array into PolicySummary rows of type
 * PolicyCommissionSummary for the view holder's createPolicySummaryCSV.
 */
package shri.life.nidhi.employee.adapter

import android.app.Activity
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.models.PolicyCommissionSummary
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class PolicySummaryListener (private val viewHolder: CommissionPayAdapter.ViewHolder,
                                     private val activity: Activity
) : APIRequestListener {
    override fun onResponse(response: String) {
        Log.e("PolicysUMMARY", response)
        var jsonEl = APIClient.getJSONElement(response)
        var obj = jsonEl.first
        var msg = jsonEl.second
        if(obj==null) {
            MyApplication.errorAlert(activity,
                if(msg == null) "Couldn't get policy summary statement" else msg , "Statement")
            return
        }
        var jresp = (obj as JSONArray).toString()
        val gson = Gson()
        // The anonymous TypeToken subclass preserves the generic element type, so Gson builds
        // PolicyCommissionSummary objects rather than untyped maps.
        val listType = object : TypeToken<List<PolicyCommissionSummary>>() {}.type
        val list = gson.fromJson(jresp, listType) as ArrayList<PolicyCommissionSummary>
        viewHolder.createPolicySummaryCSV(activity, list)
    }
}
