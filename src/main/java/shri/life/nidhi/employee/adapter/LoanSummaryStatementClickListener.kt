/*
 * Handles a tap requesting a LOAN_SUMMARY_STATEMENT. It writes the statement type and commission
 * id onto the row's holder, then asks for write-storage permission through a helper stored in a
 * shared static field, giving the holder to the request.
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

internal class LoanSummaryStatementClickListener(private val itemView: View,
                                          private val holder: CommissionPayAdapter.ViewHolder,
                                          private val commission: Commission,
                                          private val adapter: CommissionPayAdapter) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.statementType = StatementType.LOAN_SUMMARY_STATEMENT
        // commissionCreateId must be non-null, and toInt keeps only its integer form before it is
        // stored as text.
        holder.commissionCreatedId = (commission.commissionCreateId!!.toInt()).toString()
        // A new helper replaces the shared one on every tap, and the row view's context must be an
        // Activity.
        CommissionPayListActivity.permissionHelper =
            PermissionHelper(
                itemView.findViewById<TextView>(R.id.tvPolicyStatement).context as Activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                holder.REQUEST_WRITE_PERMISSION
            )
        // Comes after the holder fields are set, so they are already in place when the holder is
        // handed over.
        CommissionPayListActivity.permissionHelper?.request(holder)
    }

}
