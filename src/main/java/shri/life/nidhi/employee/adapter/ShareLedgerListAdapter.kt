package shri.life.nidhi.employee.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import java.util.ArrayList

import shri.life.nidhi.R
import shri.life.nidhi.common.models.ShareLedger

/**
 * Rows come from shareLedgerList; getCount is overridden because the ArrayAdapter's own list is
 * never filled.
 */
class ShareLedgerListAdapter(var mContext : Context , val resId : Int, val shareLedgerList: ArrayList<ShareLedger>) : ArrayAdapter<ShareLedger>(mContext, resId) {

    class ViewHolder {
        internal var tvDate: TextView? = null
        internal var txtFromTo : TextView? = null
        internal var txtDrCr : TextView? = null
        internal var tvNoOfShare: TextView? = null
        internal var tvCheque: TextView? = null
    }

    override fun getCount(): Int {
        return shareLedgerList.size
    }

    override fun getView(position:Int, convertView:View?, parent: ViewGroup):View {
        var convertView = convertView
        var holder: ViewHolder

        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView = inflater.inflate(resId, parent, false)
            holder = ViewHolder()
            holder.tvDate = convertView.findViewById(R.id.tvDate)
            holder.txtFromTo = convertView.findViewById(R.id.txtFromTo)
            holder.txtDrCr = convertView.findViewById(kdg.india.nidhi.app.R.id.txtDrCr)
            holder.tvNoOfShare = convertView.findViewById(R.id.tvNoOfShare)
            holder.tvCheque = convertView.findViewById(R.id.tvCheque)

        } else {
            holder = convertView.tag as ViewHolder
        }

        val item = shareLedgerList[position]
        holder.txtFromTo?.text = ("From share " + item.fromShare + " to share " + item.toShare)
        holder.tvDate?.text = ("On " + item.transactionDate)

        // "PAYMENT" and "DEPOSITE" set the type, colour and share count; any other code shows no
        // type and its own share count, so a recycled view keeps nothing it last showed.
        if (item.transTypeCode == "PAYMENT") {
            holder.txtDrCr?.text = ("Debit")
            holder.txtDrCr?.setTextColor(mContext.resources.getColor(R.color.colorRedish))
            holder.tvNoOfShare?.text = (item.noOfShare)
        } else if (item.transTypeCode == "DEPOSITE") {
            holder.txtDrCr?.text = ("Credit")
            holder.txtDrCr?.setTextColor(mContext.resources.getColor(R.color.fancyColorSuccess))
            holder.tvNoOfShare?.text = (item.noOfShare)
        } else {
            holder.txtDrCr?.text = ""
            holder.tvNoOfShare?.text = (item.noOfShare)
        }


        // The view is emptied first, so a cheque number that is empty or the literal text "null"
        // leaves it empty and a recycled row never keeps an earlier row's cheque text.
        holder.tvCheque?.text = ""
        if (!TextUtils.isEmpty(item.chequeNumber)) {
            if (item.chequeNumber !="null") {
                holder.tvCheque?.text = ("Cheque No. " + item.chequeNumber)
            }
        }

        convertView!!.tag = holder

        return convertView
    }

}
