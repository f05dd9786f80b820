/*
 * Binds each Refund in refundList to one row of the layout resId, showing an amount sentence, the
 * reference number, the formatted creation time and the status. getView inflates a row only when
 * no recycled view is passed in. It caches the row's text views in a ViewHolder stored as the
 * row's tag, and reads that holder back on reuse instead of searching the layout again. The status
 * text is coloured by an exact match on the status value.
 */
package shri.life.nidhi.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import shri.life.nidhi.R
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.models.Refund

class RefundAdapter(context: Context, val resId: Int, val refundList: java.util.ArrayList<Refund>) :
    ArrayAdapter<Refund?>(context, resId) {
    var mContext: Context
    init {
        mContext = context
    }

    /**
     * Each view stays null when the inflated layout has no matching id, which is why getView
     * checks every field before writing to it.
     */
    class ViewHolder {
        internal var txtAmt: TextView? = null
        internal var txtRefNo: TextView? = null
        internal var txtTime: TextView? = null
        internal var txtStatus: TextView? = null
    }

    /**
     * The count comes from refundList because the list is never passed to the ArrayAdapter super
     * constructor, whose own list would stay empty.
     */
    override fun getCount(): Int {
        return refundList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val viewHolder: ViewHolder
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView = inflater.inflate(resId, parent, false)
            viewHolder = ViewHolder()
            viewHolder.txtAmt = convertView.findViewById<View>(R.id.txtAmt) as TextView?
            viewHolder.txtRefNo = convertView.findViewById<View>(R.id.txtRefId) as TextView?
            viewHolder.txtTime = convertView.findViewById<View>(R.id.txtTransactionTime) as TextView?
            viewHolder.txtStatus = convertView.findViewById<View>(R.id.txtStatus) as TextView?
        } else {
            viewHolder = convertView.tag as ViewHolder
        }
        // Every field is rewritten on each call, because a recycled row still holds the previous
        // item's values.
        if (viewHolder.txtAmt != null) viewHolder.txtAmt!!.text = "Refund of transfer payment of Rs. "+refundList.get(position).transferAmount
        if (viewHolder.txtRefNo != null) viewHolder.txtRefNo!!.text = refundList.get(position).referenceNumber
        if (viewHolder.txtTime != null) viewHolder.txtTime!!.text = MyApplication.formatDateTimeWithDay(refundList.get(position).createdAt)
        if (viewHolder.txtStatus != null) viewHolder.txtStatus!!.text = refundList.get(position).refundStatus
        var status=refundList.get(position).refundStatus
        // The match is exact and case-sensitive, so "COMPLETED" gets colorSuccess while "PENDING"
        // or "completed" gets colorWrongAnswer.
        if (status == "COMPLETED") {
           if(viewHolder.txtStatus!=null) viewHolder.txtStatus!!.setTextColor(mContext.resources.getColor(R.color.colorSuccess)) }
        else {
            if(viewHolder.txtStatus!=null) viewHolder.txtStatus!!.setTextColor(mContext.resources.getColor(R.color.colorWrongAnswer))
        }
        // The holder is stored on every call, new row or reused, which is what lets the else
        // branch cast the tag back.
        convertView!!.tag = viewHolder
        return convertView
    }


}
