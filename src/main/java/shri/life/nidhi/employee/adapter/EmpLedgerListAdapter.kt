/*
 * Turns each PolicyLedgerEmployee in RDList into one list row built from the layout resId. getView
 * inflates a row only when no recycled view is offered and caches that row's text views in a
 * ViewHolder kept in the view's tag. On every call it then rewrites the particulars, date, debit
 * or credit label, amount and balance, so a recycled row never shows an earlier entry. Row count
 * and row data are both read from RDList.
 */
package shri.life.nidhi.employee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import java.util.ArrayList

import shri.life.nidhi.R
import shri.life.nidhi.common.models.PolicyLedgerEmployee

/**
 * The superclass is given no items, so rows are built from RDList, whose order is the on-screen
 * order.
 */
class EmpLedgerListAdapter(context: Context, val resId: Int,
                           val RDList: ArrayList<PolicyLedgerEmployee>) : ArrayAdapter<PolicyLedgerEmployee>(context, resId) {

    /**
     * Assigned in init from the constructor context and used only for colour lookups.
     */
    var mContext: Context

    /**
     * Each field stays null if the inflated layout has no view with that id, and getView checks
     * each one before writing.
     */
    class ViewHolder {

        internal var tvDate: TextView? = null
        internal var txtParticulars: TextView? = null
        internal var txtDrCr: TextView? = null
        internal var txtAmount: TextView? = null
        internal var tvBalance: TextView? = null

    }

    /**
     * Row count tracks RDList, so an empty list shows no rows.
     */
    override fun getCount(): Int {
        return RDList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var convertView: View? = convertView
        var viewHolder: ViewHolder? = null

        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView = inflater.inflate(resId, parent, false)
            viewHolder = ViewHolder()
            viewHolder.tvDate = convertView!!.findViewById<View>(R.id.tvDate) as TextView?
            viewHolder.txtParticulars = convertView!!.findViewById<View>(R.id.txtParticulars) as TextView?
            viewHolder.txtDrCr = convertView!!.findViewById<View>(kdg.india.nidhi.app.R.id.txtDrCr) as TextView?
            viewHolder.txtAmount = convertView!!.findViewById<View>(kdg.india.nidhi.app.R.id.txtAmount) as TextView?
            viewHolder.tvBalance = convertView!!.findViewById<View>(R.id.tvBalance) as TextView?
        } else {
            // The tag is set at the end of each call, so a view handed back for reuse carries the
            // holder built for it.
            viewHolder = convertView!!.tag as ViewHolder
        }

        if (viewHolder!!.txtParticulars != null) {
            // For installmentNo 3 and particulars "Monthly RD" this shows "3/Monthly RD".
            viewHolder!!.txtParticulars!!.text = RDList[position].installmentNo.toString() + "/" + RDList[position].particulars
        }

        if (viewHolder!!.tvDate != null) {
            viewHolder!!.tvDate!!.text = "On " + RDList[position].transactionDate
        }

        // Only the exact, case-sensitive code PAYMENT is a debit, and any other code, including
        // null, is shown as credit.
        if (RDList[position].transTypeCode == "PAYMENT") {
            if (viewHolder!!.txtDrCr != null) {
                viewHolder!!.txtDrCr!!.text = "Debit"
            }
            if (viewHolder!!.txtDrCr != null) {
                viewHolder!!.txtDrCr!!.setTextColor(mContext.resources.getColor(R.color.colorRedish))
            }
            if (viewHolder!!.txtAmount != null) {
                viewHolder!!.txtAmount!!.text = "\u20B9" + RDList[position].transactionAmount
            }
            if (viewHolder!!.txtAmount != null) {
                viewHolder!!.txtAmount!!.setTextColor(mContext.resources.getColor(R.color.colorRedish))
            }
        } else {
            if (viewHolder!!.txtDrCr != null) {
                viewHolder!!.txtDrCr!!.text = "Credit"
            }
            if (viewHolder!!.txtDrCr != null) {
                viewHolder!!.txtDrCr!!.setTextColor(mContext.resources.getColor(R.color.fancyColorSuccess))
            }
            if (viewHolder!!.txtAmount != null) {
                viewHolder!!.txtAmount!!.text = "\u20B9" + RDList[position].transactionAmount
            }
            if (viewHolder!!.txtAmount != null) {
                viewHolder!!.txtAmount!!.setTextColor(mContext.resources.getColor(R.color.fancyColorSuccess))
            }
        }
        if (viewHolder!!.tvBalance != null) {
            viewHolder!!.tvBalance!!.text = "\u20B9" + RDList[position].rdUpdatedBalance
        }
        convertView!!.tag = viewHolder
        return convertView
    }
    init {
        mContext = context
    }
}
