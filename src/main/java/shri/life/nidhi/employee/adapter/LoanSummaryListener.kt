/*
 * Turns the reply to a loan summary request into a CSV export. onResponse splits the reply through
 * APIClient.getJSONElement, alerts with the server message or a fixed fallback and returns when no
 * element is present, and otherwise converts the top-level array into PolicyCommissionSummary
 * records for the view holder's createLoanSummaryCSV.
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

class LoanSummaryListener (private val viewHolder: CommissionPayAdapter.ViewHolder,
                          private val activity: Activity
) : APIRequestListener {
    override fun onResponse(response: String) {
        Log.e("LoansUMMARY", response)
        var jsonEl = APIClient.getJSONElement(response)
        var obj = jsonEl.first
        var msg = jsonEl.second
        if(obj==null) {
            MyApplication.errorAlert(activity,
                if(msg == null) "Couldn't get loan summary statement" else msg , "Statement")
            return
        }
        // The array is written back out as text because Gson parses JSON strings, not org.json
        // objects; the cast expects a top-level array.
        var jresp = (obj as JSONArray).toString()
        val gson = Gson()
        val listType = object : TypeToken<List<PolicyCommissionSummary>>() {}.type
        val list = gson.fromJson(jresp, listType) as ArrayList<PolicyCommissionSummary>
        viewHolder.createLoanSummaryCSV(activity, list)
    }
}
