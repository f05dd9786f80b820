/*
 * Binds each PolicyEmployee in RD to a row, reusing convertView when one is passed in. getCount
 * reads RD rather than ArrayAdapter's own storage, which this constructor leaves empty, so RD
 * alone decides the rows. Views are looked up as nullable, so the same code fills layouts that
 * lack some of the fields.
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
import shri.life.nidhi.common.models.PolicyEmployee

/**
 * Rows of the deposit tab of PendingInstallmentsActivity: one account with its installments due in
 * the chosen range. Rows come from RD; the member layout has no photo or mobile number.
 */
class PendingPolicyAdapter(var mContext: Context, val resId: Int, val RD: ArrayList<PolicyEmployee>) :
    ArrayAdapter<PolicyEmployee>(mContext, resId) {

    override fun getCount(): Int {
        return RD.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(resId, parent, false)
        val policy = RD[position]
        val img = view.findViewById<ImageView?>(R.id.img)
        if (img != null) {
            // A non-empty document path loads the photo from URL_PREFIX_DOC plus that path.
            // Otherwise the placeholder is set so a recycled row does not keep another member's
            // photo.
            if (policy.documentInfo != null && !TextUtils.isEmpty(policy.documentInfo.documentFilePath)) {
                CustomPicasso.with(mContext)
                    .load(AppConstants.URL_PREFIX_DOC + policy.documentInfo.documentFilePath)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(img)
            } else {
                img.setImageResource(R.drawable.image_placeholder)
            }
        }
        // Each ?. assignment is skipped when the inflated layout has no such view.
        view.findViewById<TextView>(R.id.tvAccountNo)?.text = policy.rdAccountNo
        view.findViewById<TextView>(R.id.tvMemberName)?.text = policy.memberName
        view.findViewById<TextView>(R.id.tvMobileNo)?.text = policy.mobileNumber
        view.findViewById<TextView>(R.id.tvIntAmount)?.text = policy.rdRenewalAmount
        view.findViewById<TextView>(R.id.tvDueInstallment)?.text = "" + policy.dueInstallment
        // paidAmount is assigned as it stands, while dueInstallment and dueAmount are turned into
        // text with "" +.
        view.findViewById<TextView>(R.id.tvPaidAmount)?.text = policy.paidAmount
        view.findViewById<TextView>(R.id.tvDueAmount)?.text = "" + policy.dueAmount
        view.findViewById<TextView>(R.id.tvNextDueDate)?.text = policy.nextDueDate
        return view
    }
}
