/*
 * Binds day-book transaction entries (PrintData) into list rows, with the count taken from the
 * supplied list. getView inflates resId only when no row is being recycled, wraps the row in a
 * ViewHolder stored as the view tag, and calls bind. bind writes the debit, credit, member name,
 * account number, formatted time, transaction id and installment text into the row.
 */
package shri.life.nidhi.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import java.util.ArrayList

import shri.life.nidhi.R
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.models.PrintData

class DayBookAdapter (
    var mContext: Context,
    val resId: Int,
    val list: ArrayList<PrintData>
) : ArrayAdapter<PrintData>(mContext,resId) {

    override fun getCount(): Int {
        return list.size
    }

    /**
     * The holder keeps only the row view, and bind looks up every TextView by id on each call, so
     * the row layout must contain all seven ids.
     */
    inner class ViewHolder(val view: View){
        fun bind(printData: PrintData, position: Int) {
            view.apply {
                findViewById<TextView>(R.id.txtDebit).text = printData.debitBalance
                findViewById<TextView>(R.id.txtCredit).text = printData.creditBalance
                findViewById<TextView>(R.id.txtHolderName).text = printData.memberName
                findViewById<TextView>(R.id.txtAccountNo).text = printData.accountNumber
                findViewById<TextView>(R.id.txtDate).text = MyApplication.formatDateTimeWithDayExclT(printData.transactionTime)
                // The id is shown through toInt(), so the text is its integer form rather than the
                // value's own string form.
                findViewById<TextView>(R.id.txtTransactionId).text = printData.transactionId.toInt().toString()
                findViewById<TextView>(R.id.txtInstNo).text = printData.installmentText
            }
        }
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View? {
        var convertView = view
        val viewHolder : ViewHolder
        if (convertView == null){
            val inflater = LayoutInflater.from(this.context)
            convertView = inflater.inflate(resId, parent, false)
            viewHolder = ViewHolder(convertView)
        }else{
            // The holder comes from the tag that every getView call sets before returning.
            viewHolder = convertView.tag as ViewHolder
        }
        // position indexes list directly, so it must stay below getCount().
        val printData = list[position]
        viewHolder.bind(printData,position)
        convertView!!.tag = viewHolder
        return convertView
    }
}
