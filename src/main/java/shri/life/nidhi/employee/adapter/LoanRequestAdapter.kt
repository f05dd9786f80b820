/*
 * Shows loan requests as list rows, one LoanRequest per row, keeping a ViewHolder in each row's
 * tag so recycled rows are reused. Each row shows the application id, member number, name, mobile
 * number, status and loan type. Its edit text opens CreateLoanRequestActivity1 in edit mode for
 * that application.
 */
package shri.life.nidhi.employee.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import shri.life.nidhi.R
import shri.life.nidhi.common.activity.CreateLoanRequestActivity1
import shri.life.nidhi.common.models.LoanRequest

/**
 * The superclass is given no items, so the row count and row data come only from loanRequests.
 */
class LoanRequestAdapter(context: Context, val resId: Int, val loanRequests: ArrayList<LoanRequest>) :
    ArrayAdapter<LoanRequest>(context, resId) {
    var mContext: Context
    override fun getCount(): Int {
        return loanRequests.size
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder
        if (convertView == null) {
            val mInflater = LayoutInflater.from(context)
            view = mInflater.inflate(resId, parent, false)
            viewHolder = ViewHolder()
            viewHolder.txtApplicationId = view.findViewById(R.id.txtApplicationId)
            viewHolder.txtMemberNo = view.findViewById(kdg.india.nidhi.app.R.id.txtMemberNo)
            viewHolder.txtName = view.findViewById(kdg.india.nidhi.app.R.id.txtName)
            viewHolder.txtMobileNumber = view.findViewById(kdg.india.nidhi.app.R.id.txtMobileNumber)
            viewHolder.txtStatus = view.findViewById(kdg.india.nidhi.app.R.id.txtStatus)
            viewHolder.txtType = view.findViewById(R.id.txtType)
            viewHolder.txtEdit = view.findViewById(R.id.txtEdit)
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        // The request is captured at bind time, so the edit tap opens the request that was bound
        // to this row.
        val loanRequest = loanRequests[position]
        // tempLoanApplicationId must be non-null and convertible by toInt, or binding this row
        // throws. The same converted value is sent as applicationId on edit.
        viewHolder.txtApplicationId?.text = loanRequest.tempLoanApplicationId!!.toInt().toString()
        viewHolder.txtMobileNumber?.text = loanRequest.applicantMobileNumber
        viewHolder.txtName?.text = loanRequest.applicantName
        viewHolder.txtMemberNo?.text=loanRequest.applicantMemberNo
        viewHolder.txtStatus?.text=loanRequest.status
        viewHolder.txtType?.text = loanRequest.loanTypeDescription
        viewHolder.txtEdit?.setOnClickListener {
            mContext.startActivity(
                Intent(
                    mContext,
                    CreateLoanRequestActivity1::class.java
                )
                    .putExtra("isEdit", true)
                    .putExtra("applicationId", loanRequest.tempLoanApplicationId!!.toInt().toString())
            )
        }
        // The tag is set on every bind, so a recycled row always carries its holder for the
        // convertView branch.
        view.tag = viewHolder

        return view
    }

    class ViewHolder {
        internal var txtApplicationId: TextView? = null
        internal var txtMemberNo: TextView? = null
        internal var txtName: TextView? = null
        internal var txtMobileNumber: TextView? = null
        internal var txtStatus: TextView? = null
        internal var txtType: TextView? = null
        internal var txtEdit: TextView? = null
    }

    /**
     * mContext is the context also passed to the superclass, and it is used to start the edit
     * activity.
     */
    init {
        mContext = context
    }
}
