/*
 * Fills list rows with complaint details from a given list of Complaint objects. getCount takes
 * its size from that list, not from ArrayAdapter's own storage. getView inflates a row from resId
 * only when no row is being recycled, caches its text views in a ViewHolder kept as the view tag,
 * and reads the holder back from the tag on reuse. Each row shows the amount, complaint and
 * reference numbers, a formatted date and a status whose colour depends on whether it is
 * "PENDING".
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
import shri.life.nidhi.common.models.Complaint

class ComplaintAdapter(
    var mContext: Context,
    val resId: Int,
    val complaintList: ArrayList<Complaint>) :
    ArrayAdapter<Complaint>(mContext, resId) {

    /**
     * Fields are nullable because a row layout may lack any of these ids; each text below is set
     * only when its view was found.
     */
    class ViewHolder {
        internal var txtAmt: TextView? = null
        internal var txtComplaintNo: TextView? = null
        internal var txtReferenceNo: TextView? = null
        internal var txtCreatedDate: TextView? = null
        internal var txtStatus: TextView? = null
    }

    /**
     * The count must come from complaintList because the superclass was built without any items of
     * its own.
     */
    override fun getCount(): Int {
        return complaintList.size
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View? {
        var view = view
        val viewHolder: ViewHolder
        if (view == null) {
            val inflater = LayoutInflater.from(this.context)
            view = inflater.inflate(resId, viewGroup, false)
            viewHolder = ViewHolder()
            viewHolder.txtAmt = view.findViewById(R.id.txtAmt)
            viewHolder.txtComplaintNo = view.findViewById(R.id.txtComplaintNo)
            viewHolder.txtReferenceNo = view.findViewById(kdg.india.nidhi.app.R.id.txtReferenceNo)
            viewHolder.txtCreatedDate = view.findViewById(R.id.txtCreatedDate)
            viewHolder.txtStatus = view.findViewById(kdg.india.nidhi.app.R.id.txtStatus)
        } else {
            // A recycled row always carries a holder, because every call ends by storing its
            // holder as the tag.
            viewHolder = view.tag as ViewHolder
        }

        if(viewHolder.txtAmt != null){
            // For example, a transferAmount of 500 shows "Issue with the fund transfer of Rs.
            // 500".
            viewHolder.txtAmt!!.text = "Issue with the fund transfer of Rs. " + complaintList[position].transferAmount
        }

        if(viewHolder.txtComplaintNo != null){
            viewHolder.txtComplaintNo!!.text = complaintList[position].complaintNumber
        }

        if(viewHolder.txtReferenceNo != null){
            viewHolder.txtReferenceNo!!.text = complaintList[position].referenceNumber
        }

        if(viewHolder.txtCreatedDate != null){
            val dateTime = complaintList[position].complaintDateTime
            viewHolder.txtCreatedDate!!.text = MyApplication.formatDateTimeWithDayHavingSpace(dateTime)
        }

        if(viewHolder.txtStatus != null){
            viewHolder.txtStatus!!.text = complaintList[position].status
        }

        // Exact, case-sensitive match: only "PENDING" gets colorWrongAnswer, and every other
        // status gets colorSuccess. The colour is set on every bind, so a recycled row never keeps
        // the previous item's colour.
        if(complaintList[position].status == "PENDING"){
            viewHolder.txtStatus?.setTextColor(
                mContext.resources.getColor(R.color.colorWrongAnswer))
        }else{
            viewHolder.txtStatus?.setTextColor(mContext.resources.getColor(R.color.colorSuccess))
        }

        // Setting the tag matters for freshly inflated rows and is harmless for recycled ones.
        view!!.tag = viewHolder
        return view
    }
}
