/*
 * Shows loan ledger entries as rows with a transaction label, its date, a Credit marker, the EMI
 * amount and the closing balance after that entry. Each row is filled from loanLedgerList by
 * position and recycled through a ViewHolder kept in the row's tag. getCount reports that list's
 * size rather than the base adapter's.
 */
package shri.life.nidhi.employee.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import java.util.ArrayList

import shri.life.nidhi.R
import shri.life.nidhi.common.models.LoanLedgerEmployee

class LaserLoanListAdapter(context: Context, id: Int, list: ArrayList<LoanLedgerEmployee>) :
    ArrayAdapter<LoanLedgerEmployee>(context, id) {
    var mContext: Context = context
    val resId: Int = id
    val loanLedgerList: ArrayList<LoanLedgerEmployee> = list

    class ViewHolder {
        internal var txtParticulars: TextView? = null
        internal var tvDate: TextView? = null
        internal var txtDrCr: TextView? = null
        internal var txtAmount: TextView? = null
        internal var tvBalance: TextView? = null

    }

    @SuppressLint("SetTextI18n", "ViewHolder")
    override fun getView(position: Int, itemView: View?, parent: ViewGroup): View {
        var convertView = itemView
        val holder: ViewHolder

        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView = inflater.inflate(resId, parent, false)

            holder = ViewHolder()
            holder.txtParticulars = convertView.findViewById(R.id.txtParticulars)
            holder.tvDate = convertView.findViewById(R.id.tvDate)
            holder.txtDrCr = convertView.findViewById(kdg.india.nidhi.app.R.id.txtDrCr)
            holder.txtAmount = convertView.findViewById(kdg.india.nidhi.app.R.id.txtAmount)
            holder.tvBalance = convertView.findViewById(R.id.tvBalance)

        } else {
            holder = convertView.tag as ViewHolder
        }

        // The label joins the transaction id and particulars with a slash, so id 12 with
        // particulars EMI reads 12/EMI.
        holder.txtParticulars?.text = "${loanLedgerList[position].transactionId}/${loanLedgerList[position].particulars}"
        holder.tvDate?.text = "On ${loanLedgerList[position].transactionDate}"
        // Every row is marked Credit in the success colour whatever the entry is, and the amount
        // shown is the entry's emiAmount.
        holder.txtDrCr?.text = "Credit"
        holder.txtDrCr?.setTextColor(mContext.resources.getColor(R.color.fancyColorSuccess))
        holder.txtAmount?.text = "₹${loanLedgerList[position].emiAmount}"
        holder.txtAmount?.setTextColor(mContext.resources.getColor(R.color.fancyColorSuccess))
        // Both money fields are prefixed with the rupee sign and otherwise shown exactly as the
        // model gives them.
        holder.tvBalance?.text = "₹${loanLedgerList[position].loanClosingBalance}"

        // This is set on every bind so that recycled rows can read the holder back in the else
        // branch.
        convertView?.tag = holder
        return convertView!!
    }

    override fun getCount(): Int {
        return loanLedgerList.size
    }
}
