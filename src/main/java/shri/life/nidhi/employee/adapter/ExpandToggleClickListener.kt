/*
 * Flips a commission row between expanded and collapsed on click, keeping that state on the
 * Commission model itself.
 */
package shri.life.nidhi.employee.adapter

import android.view.View

import shri.life.nidhi.common.models.Commission

internal class ExpandToggleClickListener(private val holder: CommissionPayAdapter.ViewHolder,
                                         private val commission: Commission,
                                         private val adapter: CommissionPayAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        commission.isExpanded = !commission.isExpanded
        // Rebinds every row so the new expanded state is drawn.
        adapter.notifyDataSetChanged()
    }

}
