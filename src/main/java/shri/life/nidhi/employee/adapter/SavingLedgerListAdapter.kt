/*
 * Shows a savings account's ledger entries in a list, one row per entry, caching each row's views
 * in a ViewHolder kept in its tag. Each row joins the transaction id and particulars, prefixes the
 * date with "On", labels the entry Debit or Credit in a matching colour, and shows the amount and
 * updated balance with a rupee sign.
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
 * Rows are read from sbAcLedgerList, which is never handed to ArrayAdapter, so getCount reports
 * that list's size.
 */
class SavingLedgerListAdapter(
    var mContext: Context, val resId: Int,
    val sbAcLedgerList: ArrayList<SBAcLedger>
) : ArrayAdapter<SBAcLedger>(mContext, resId) {

    override fun getCount(): Int {
        return sbAcLedgerList.size
    }

    class ViewHolder {
        internal var txtParticulars: TextView? = null
        internal var tvDate: TextView? = null
        internal var txtDrCr: TextView? = null
        internal var txtAmount: TextView? = null
        internal var tvBalance: TextView? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder
        // Inflates and looks up views only when there is no row to reuse; a reused row brings its
        // holder back through the tag.
        if (convertView == null) {
            val layoutInflater = LayoutInflater.from(context)
            view = layoutInflater.inflate(resId, parent, false)
            viewHolder = ViewHolder()
            viewHolder.tvDate = view.findViewById<View>(R.id.tvDate) as TextView?
            viewHolder.txtParticulars = view.findViewById<View>(R.id.txtParticulars) as TextView?
            viewHolder.txtDrCr = view.findViewById<View>(kdg.india.nidhi.app.R.id.txtDrCr) as TextView?
            viewHolder.txtAmount = view.findViewById<View>(kdg.india.nidhi.app.R.id.txtAmount) as TextView?
            viewHolder.tvBalance = view.findViewById<View>(R.id.tvBalance) as TextView?
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }

        // For example, transactionId "T101" and particulars "Deposit" are shown as "T101/Deposit".
        viewHolder.txtParticulars?.text =
            sbAcLedgerList[position].transactionId + "/" + sbAcLedgerList[position].particulars
        viewHolder.tvDate?.text = "On " + sbAcLedgerList[position].transactionDate

        // Only the exact code "PAYMENT" is shown as a red debit; any other code, including
        // "payment" in lower case, falls to a green credit. Both branches set text and colour, so
        // a reused row never keeps the previous entry's colour.
        if (sbAcLedgerList[position].transTypeCode == "PAYMENT") {
            viewHolder.txtDrCr?.text = "Debit"
            viewHolder.txtDrCr?.setTextColor(mContext.resources.getColor(R.color.colorRedish))
            viewHolder.txtAmount?.text = "₹" + sbAcLedgerList[position].transactionAmount
            viewHolder.txtAmount?.setTextColor(mContext.resources.getColor(R.color.colorRedish))
        } else {
            viewHolder.txtDrCr?.text = "Credit"
            viewHolder.txtDrCr?.setTextColor(mContext.resources.getColor(R.color.fancyColorSuccess))
            viewHolder.txtAmount?.text = "₹" + sbAcLedgerList[position].transactionAmount
            viewHolder.txtAmount?.setTextColor(mContext.resources.getColor(R.color.fancyColorSuccess))
        }
        viewHolder.tvBalance?.text = "₹" + sbAcLedgerList[position].sbUpdatedBalance
        // Setting the tag on every bind makes freshly inflated rows reusable by the branch above.
        view.tag = viewHolder
        return view
    }
}
