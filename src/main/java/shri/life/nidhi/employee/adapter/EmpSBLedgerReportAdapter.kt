/*
 * Renders a savings-account ledger in which each SBAcLedger in sbAcLedgerList becomes one row of
 * the layout resId. getView reuses a recycled row when one is offered, and otherwise inflates a
 * row and stores its text views in a ViewHolder tag. It then writes the transaction id with
 * particulars, the date, a debit or credit label, the amount and the updated balance. Text and
 * colour are set in both branches every time, so reused rows keep no state from the entry shown
 * before.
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
import shri.life.nidhi.common.models.SBAcLedger

/**
 * Rows come from sbAcLedgerList, not the superclass, which is given no items.
 */
class EmpSBLedgerReportAdapter(context: Context, val resId: Int,
                               val sbAcLedgerList: ArrayList<SBAcLedger>) : ArrayAdapter<SBAcLedger>(context, resId) {

    var mContext: Context

    class ViewHolder {

        internal var tvDate: TextView? = null
        internal var txtParticulars: TextView? = null
        internal var txtDrCr: TextView? = null
        internal var txtAmount: TextView? = null
        internal var tvBalance: TextView? = null

    }

    /**
     * An empty sbAcLedgerList yields zero rows.
     */
    override fun getCount(): Int {
        return sbAcLedgerList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var convertView: View? = convertView
        var viewHolder: ViewHolder? = null

        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView = inflater.inflate(resId, parent, false)
            viewHolder = ViewHolder()
            // Lookups run once per inflated row, and recycled rows reuse these references.
            viewHolder.tvDate = convertView!!.findViewById<View>(R.id.tvDate) as TextView?
            viewHolder.txtParticulars = convertView!!.findViewById<View>(R.id.txtParticulars) as TextView?
            viewHolder.txtDrCr = convertView!!.findViewById<View>(kdg.india.nidhi.app.R.id.txtDrCr) as TextView?
            viewHolder.txtAmount = convertView!!.findViewById<View>(kdg.india.nidhi.app.R.id.txtAmount) as TextView?
            viewHolder.tvBalance = convertView!!.findViewById<View>(R.id.tvBalance) as TextView?
        } else {
            viewHolder = convertView!!.tag as ViewHolder
        }

        if (viewHolder!!.txtParticulars != null) {
            // Transaction id 1024 with particulars "Cash deposit" shows "1024/Cash deposit".
            viewHolder!!.txtParticulars!!.text = sbAcLedgerList[position].transactionId.toString() + "/" + sbAcLedgerList[position].particulars
        }

        if (viewHolder!!.tvDate != null) {
            viewHolder!!.tvDate!!.text = "On " + sbAcLedgerList[position].transactionDate
        }

        // A null or differently cased code fails this equality and falls to the Credit branch.
        if (sbAcLedgerList[position].transTypeCode == "PAYMENT") {
            if (viewHolder!!.txtDrCr != null) {
                viewHolder!!.txtDrCr!!.text = "Debit"
            }
            if (viewHolder!!.txtDrCr != null) {
                viewHolder!!.txtDrCr!!.setTextColor(mContext.resources.getColor(R.color.colorRedish))
            }
            if (viewHolder!!.txtAmount != null) {
                // The rupee sign is prepended to the amount's string form, so a value printing as
                // 250.5 shows as ₹250.5.
                viewHolder!!.txtAmount!!.text = "\u20B9" + sbAcLedgerList[position].transactionAmount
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
                viewHolder!!.txtAmount!!.text = "\u20B9" + sbAcLedgerList[position].transactionAmount
            }
            if (viewHolder!!.txtAmount != null) {
                viewHolder!!.txtAmount!!.setTextColor(mContext.resources.getColor(R.color.fancyColorSuccess))
            }
        }
        if (viewHolder!!.tvBalance != null) {
            // Balance is written after either branch, with the same rupee prefix.
            viewHolder!!.tvBalance!!.text = "\u20B9" + sbAcLedgerList[position].sbUpdatedBalance
        }
        // Storing the holder on every call lets a freshly inflated row be reused later without
        // lookups.
        convertView!!.tag = viewHolder
        return convertView
    }

    init {
        mContext = context
    }
}
