/*
 * Lists the installments of one RD account, one row per RDInstallmentFeeInfo in installmentList.
 * Each row shows the installment number, its due date and its late fee. The amount column is
 * rdInfo's renewal amount, so it is the same on every row. Views are found once when a row is
 * inflated and are kept on a ViewHolder stored in the row's tag.
 */
package shri.life.nidhi.employee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import java.util.ArrayList

import kdg.india.nidhi.app.R

import shri.life.nidhi.common.models.RDInfo
import shri.life.nidhi.common.models.RDInstallmentFeeInfo

class PolicyInstListAdapter(var mContext: Context, val resId: Int, val installmentList: ArrayList<RDInstallmentFeeInfo>,val rdInfo: RDInfo)
    : ArrayAdapter<RDInstallmentFeeInfo>(mContext, resId) {
    override fun getCount(): Int {
        return installmentList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var convertview = convertView

        val holder:ViewHolder

        // Only new rows look up their views; recycled rows reuse the holder stored as the tag.
        if (convertview == null) {
            val layoutInflater: LayoutInflater = LayoutInflater.from(context)
            convertview = layoutInflater.inflate(resId, parent, false)
            holder = ViewHolder()
            // The first and last ids come from the imported R and the middle two from
            // shri.life.nidhi.R. An id that isn't found leaves its field null, and the assignments
            // below then skip it.
            holder.txtInstNo = convertview.findViewById(R.id.txtInstNo);
            holder.txtInstDate = convertview.findViewById(shri.life.nidhi.R.id.txtInstDate);
            holder.txtInstAmont = convertview.findViewById(shri.life.nidhi.R.id.txtInstAmont);
            holder.txtLateFee = convertview.findViewById(R.id.txtLateFee);

        }else{
            holder = convertview.tag as ViewHolder
        }

        holder.txtInstNo?.text = installmentList[position].installmentNo
        holder.txtInstDate?.text = installmentList[position].nextDueDate
        holder.txtInstAmont?.text = rdInfo.rdRenewalAmount
        // The late fee is converted to a Double before it becomes text, so a fee of 5 shows as
        // "5.0".
        holder.txtLateFee?.text = installmentList[position].lateFee.toDouble().toString()

        convertview?.tag = holder
        // This cannot be null here, because the null case was replaced by a freshly inflated row
        // above.
        return convertview!!
    }
    /**
     * The fields are nullable because they are filled only after construction, when a new row is
     * inflated.
     */
    class ViewHolder(){

        internal var txtInstNo: TextView? = null
        internal var txtInstDate: TextView? = null
        internal var txtInstAmont: TextView? = null
        internal var txtLateFee: TextView? = null



    }
}
