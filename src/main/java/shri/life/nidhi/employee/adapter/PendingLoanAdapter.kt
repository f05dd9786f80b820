/*
 * Binds each LoanEmployee in loans to a row view, reusing convertView when the list supplies one.
 * getCount comes from loans and not from ArrayAdapter's own storage, which stays empty, so loans
 * is the only data source. Every view lookup is nullable, so one adapter can serve layouts that
 * leave out some fields.
 */
package shri.life.nidhi.employee.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import java.util.ArrayList

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.common.helpers.CustomPicasso
import shri.life.nidhi.common.models.LoanEmployee

/**
 * Rows of the loan tab of PendingInstallmentsActivity: one loan with its EMIs due in the chosen
 * range. Rows come from loans; the member layout has no photo or mobile number.
 */
class PendingLoanAdapter(var mContext: Context, val resId: Int, val loans: ArrayList<LoanEmployee>) :
    ArrayAdapter<LoanEmployee>(mContext, resId) {

    override fun getCount(): Int {
        return loans.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(resId, parent, false)
        val loan = loans[position]
        val img = view.findViewById<ImageView?>(R.id.img)
        if (img != null) {
            // The photo loads from URL_PREFIX_DOC plus the document path only when that path is
            // non-empty. Otherwise the placeholder is set explicitly, which also clears a photo
            // left on a recycled view.
            if (loan.documentInfo != null && !TextUtils.isEmpty(loan.documentInfo.documentFilePath)) {
                CustomPicasso.with(mContext)
                    .load(AppConstants.URL_PREFIX_DOC + loan.documentInfo.documentFilePath)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(img)
            } else {
                img.setImageResource(R.drawable.image_placeholder)
            }
        }
        // Writing through ?. skips any field the current layout lacks.
        view.findViewById<TextView>(R.id.tvLoanNo)?.text = loan.loanNumber
        view.findViewById<TextView>(R.id.tvMemberName)?.text = loan.memberName
        view.findViewById<TextView>(R.id.tvMobileNo)?.text = loan.mobileNumber
        view.findViewById<TextView>(R.id.tvEMIAmount)?.text = loan.emi
        // Numeric fields become text by concatenation with "", so dueEMI 3 shows "3".
        view.findViewById<TextView>(R.id.tvDueEMI)?.text = "" + loan.dueEMI
        view.findViewById<TextView>(R.id.tvPaidAmount)?.text = "" + loan.paidAmount
        view.findViewById<TextView>(R.id.tvDueAmount)?.text = "" + loan.dueAmount
        view.findViewById<TextView>(R.id.tvDueDate)?.text = loan.dueDate
        return view
    }
}
