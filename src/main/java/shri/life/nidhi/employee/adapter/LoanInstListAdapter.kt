/*
 * Lists loan installments with their number, due date, EMI amount and late fee, reading each row
 * from installmentList by position. The EMI amount comes from the single LoanInfo passed in, so
 * every row shows the same figure. Views are recycled through a ViewHolder stored in the row tag,
 * and getCount returns the size of the installment list.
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
import shri.life.nidhi.common.models.LoanInfo
import shri.life.nidhi.common.models.LoanInstallmentInfo
import shri.life.nidhi.common.models.RDInstallmentFeeInfo

class LoanInstListAdapter(context: Context, id: Int, list: ArrayList<LoanInstallmentInfo>, loanInfo_: LoanInfo) :
    ArrayAdapter<RDInstallmentFeeInfo>(context, id) {
    var mContext: Context = context
    val resId: Int = id
    val installmentList: ArrayList<LoanInstallmentInfo> = list
    /**
     * Shared by all rows, and only its emiAmount is read.
     */
    val loanInfo: LoanInfo = loanInfo_

    class ViewHolder {
        internal var txtEMINo: TextView? = null
        internal var txtEMIDate: TextView? = null
        internal var txtEMIAmont: TextView? = null
        internal var txtLateFee: TextView? = null
    }

    @SuppressLint("SetTextI18n", "ViewHolder")
    override fun getView(position: Int, itemView: View?, parent: ViewGroup): View {
        var convertView = itemView
        val holder: ViewHolder

        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView = inflater.inflate(resId, parent, false)

            holder = ViewHolder()
            holder.txtEMINo = convertView.findViewById(R.id.txtEMINo)
            holder.txtEMIDate = convertView.findViewById(R.id.txtEMIDate)
            holder.txtEMIAmont = convertView.findViewById(R.id.txtEMIAmont)
            holder.txtLateFee = convertView.findViewById(kdg.india.nidhi.app.R.id.txtLateFee)

        } else {
            holder = convertView.tag as ViewHolder
        }

        holder.txtEMINo?.text = installmentList[position].emiNo
        holder.txtEMIDate?.text = installmentList[position].dueDate
        holder.txtEMIAmont?.text = loanInfo.emiAmount
        // Converting through Double gives the fee a decimal part, so a fee of 50 appears as 50.0.
        holder.txtLateFee?.text = installmentList[position].lateFee.toDouble().toString()

        // This is saved on each bind so the recycled-row branch above can cast the tag back to a
        // holder.
        convertView?.tag = holder
        return convertView!!
    }

    override fun getCount(): Int {
        return installmentList.size
    }
}
