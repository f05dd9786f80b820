/*
 * Handles a tap that asks for a POLICY_SUMMARY_STATEMENT. It marks the row's holder with that type
 * and the commission id, then requests write-storage permission through a helper kept in a shared
 * static field, with the holder passed to the request.
 */
package shri.life.nidhi.employee.adapter

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView

import shri.life.nidhi.R
import shri.life.nidhi.common.enum_.StatementType
import shri.life.nidhi.common.helpers.PermissionHelper
import shri.life.nidhi.common.models.Commission
import shri.life.nidhi.employee.activity.CommissionPayListActivity

internal class PolicySummaryStatementClickListener(private val itemView: View,
                                                   private val holder: CommissionPayAdapter.ViewHolder,
                                                   private val commission: Commission,
                                                   private val adapter: CommissionPayAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.statementType = StatementType.POLICY_SUMMARY_STATEMENT
        // commissionCreateId has to be non-null, and toInt reduces it to a whole number before it
        // is stored as text on the holder.
        holder.commissionCreatedId = (commission.commissionCreateId!!.toInt()).toString()
        // Every tap builds a fresh helper that overwrites the shared one. The row view's context
        // must be an Activity for the cast to hold.
        CommissionPayListActivity.permissionHelper =
            PermissionHelper(
                itemView.findViewById<TextView>(R.id.tvPolicyStatement).context as Activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                holder.REQUEST_WRITE_PERMISSION
            )
        // Called after the holder fields are set, so they are ready when the holder goes to the
        // request.
        CommissionPayListActivity.permissionHelper?.request(holder)
    }

}
