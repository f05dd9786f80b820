/*
 * Handles a tap requesting a POLICY_STATEMENT for one commission. It stores the type and
 * commission id on the row's holder, then asks for write-storage permission through a helper held
 * in the activity's static field, passing the holder to the request.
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

internal class PolicyStatementClickListener(private val itemView: View,
                                            private val holder: CommissionPayAdapter.ViewHolder,
                                            private val commission: Commission,
                                            private val adapter: CommissionPayAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.statementType = StatementType.POLICY_STATEMENT
        // The id is required and goes through toInt, so only its integer form is kept as text.
        holder.commissionCreatedId = (commission.commissionCreateId!!.toInt()).toString()
        // Replaces whatever helper an earlier tap stored. The context of the row's view must be an
        // Activity or the cast throws.
        CommissionPayListActivity.permissionHelper =
            PermissionHelper(
                itemView.findViewById<TextView>(R.id.tvPolicyStatement).context as Activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                holder.REQUEST_WRITE_PERMISSION
            )
        // Issued last, once the holder already holds the statement type and id.
        CommissionPayListActivity.permissionHelper?.request(holder)
    }

}
