/*
 * Builds the list rows for a set of maturing policies, one row per PolicyEmployee in RD. getView
 * inflates a row or reuses a recycled one, then hands the item at that position to the row's
 * ViewHolder. The holder's bind fills every field of the row for that item. For employee users it
 * also loads the member photo, and it wires the call label to the dialer.
 */
package shri.life.nidhi.employee.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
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
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.PolicyEmployee

/**
 * Only the context and layout id reach the superclass; the rows come from RD by index.
 */
class MaturingPolicyAdapter(var mContext: Context, val resId: Int, val RD: ArrayList<PolicyEmployee>)
    :ArrayAdapter<PolicyEmployee>(mContext,resId){
    /**
     * The count is taken from RD, not from the superclass's own storage.
     */
    override fun getCount(): Int {
        return RD.size

    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View
        val holder:ViewHolder
        if(convertView ==null){
            // The inflater uses the adapter's context, which is why bind can later cast a row
            // view's context to Activity. mContext must therefore be an Activity.
            val layoutInflater: LayoutInflater = LayoutInflater.from(context)
            view = layoutInflater.inflate(resId, parent, false)
            holder = ViewHolder(view)
        }else{
            view = convertView
            holder = view.tag as ViewHolder


        }

        holder.bind(RD[position])
        // The holder is stored on the row so a recycled convertView can return it without a new
        // lookup.
        view.tag = holder
        return view
    }
    class ViewHolder(val view: View) {

        /**
         * The user type is read again on every bind. This means a change in preferences shows up
         * the next time a row is bound.
         */
        fun bind(policyEmployee: PolicyEmployee){
            val userType = SharedPreferenceUtility.getInstance().get(AppConstants.PREF_USER_TYPE, "")

            // The image view is touched only for EMPLOYEE users; for any other type it keeps
            // whatever it already shows.
            if (userType == "EMPLOYEE") {

                val imgPath = policyEmployee.kycInfo?.photo?.documentFilePath

                if (!TextUtils.isEmpty(imgPath)) {
                    // The photo URL is URL_PREFIX_DOC followed by the stored path. The placeholder
                    // covers both the load in progress and a failed load.
                    CustomPicasso.with(view.findViewById<ImageView>(R.id.img).context)
                            .load(AppConstants.URL_PREFIX_DOC + imgPath)
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.image_placeholder)
                            .into(view.findViewById<ImageView>(R.id.img))
                } else {
                    Log.e("No image", "no image")
                    // A null or empty path goes straight to the placeholder, so a recycled row
                    // does not keep the previous member's photo.
                    view.findViewById<ImageView>(R.id.img)?.setImageResource(R.drawable.image_placeholder)
                }
            }
            view.findViewById<TextView>(R.id.tvMemberNo)?.text = policyEmployee.rdAccountNo
            view.findViewById<TextView>(R.id.tvMemberName)?.text = policyEmployee.memberName
            view.findViewById<TextView>(R.id.tvMobileNo)?.text = policyEmployee.mobileNumber
            view.findViewById<TextView>(R.id.tvAoDate)?.text = policyEmployee.accountCreatedDate
            view.findViewById<TextView>(R.id.tvMaturityDate)?.text = policyEmployee.maturityDate
            view.findViewById<TextView>(R.id.tvIntAmount)?.text = policyEmployee.rdRenewalAmount
            view.findViewById<TextView>(R.id.tvMaturityAmount)?.text = policyEmployee.maturityAmount
            view.findViewById<TextView>(R.id.tvbalance)?.text = policyEmployee.rdBalance
            view.findViewById<TextView>(R.id.tvDepositAmt)?.text = policyEmployee.depositeAmount
            view.findViewById<TextView>(R.id.tvDepositType)?.text = policyEmployee.accountType
            view.findViewById<TextView>(R.id.tvCall)?.text = policyEmployee.mobileNumber
            // The listener is replaced on every bind. A recycled row therefore dials the mobile
            // number of the policy it currently shows.
            view.findViewById<TextView>(R.id.tvCall).setOnClickListener {
                HelperUtils.helperUtils.openDialerActivity(view.findViewById<TextView>(R.id.tvCall).context as Activity, policyEmployee.mobileNumber)
            }


        }

    }
}
