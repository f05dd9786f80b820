/*
 * Binds each savings-account record to a reusable list row. getView inflates a row once, caches
 * its child views in a ViewHolder kept in the row's tag, and then fills them from the record at
 * that position. Each row shows a document image loaded through CustomPicasso, the account details
 * and two tappable areas. Both tap areas start another screen using extras taken from the record
 * and from the hosting PayViewActivity, so the adapter must be created with that activity as its
 * context.
 */
package shri.life.nidhi.employee.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import java.util.ArrayList

import kdg.india.nidhi.app.R

import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.common.helpers.CustomPicasso
import shri.life.nidhi.common.models.EmployeeSbAcInfo
import shri.life.nidhi.employee.activity.FDMISSBDepositActivity
import shri.life.nidhi.employee.activity.PayViewActivity
import shri.life.nidhi.employee.activity.ViewLedgerActivity

/**
 * The records are held here and never passed to ArrayAdapter, so getCount and each row's data come
 * from sbAcList rather than from the base adapter's own storage.
 */
class SavingACListEmplAdapter(
    var mContext: Context, val resId: Int,
    val sbAcList: ArrayList<EmployeeSbAcInfo>
) : ArrayAdapter<EmployeeSbAcInfo>(mContext, resId) {

    override fun getCount(): Int {
        return sbAcList.size
    }

    /**
     * Caches the row's child views. Any of them may be null if the inflated layout lacks that id,
     * which is why every use goes through a safe call.
     */
    class ViewHolder {
        internal var img: ImageView? = null
        internal var tvNo: TextView? = null
        internal var tvMemberName: TextView? = null
        internal var tvMobileNo: TextView? = null
        internal var tvACOpenDate: TextView? = null
        internal var tvBalance: TextView? = null
        internal var tvSavingAcType: TextView? = null
        internal var layoutPay: LinearLayout? = null
        internal var layoutViewLaser: LinearLayout? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder
        // A null convertView means no row is free to reuse, so the layout is inflated and its
        // views are looked up once; otherwise the holder attached earlier through the tag is
        // reused.
        if (convertView == null) {
            val layoutInflater = LayoutInflater.from(context)
            view = layoutInflater.inflate(resId, parent, false)
            viewHolder = ViewHolder()
            viewHolder.img = view.findViewById<View>(R.id.img) as ImageView?
            viewHolder.tvNo = view.findViewById<View>(shri.life.nidhi.R.id.tvNo) as TextView?
            viewHolder.tvMemberName = view.findViewById<View>(R.id.tvMemberName) as TextView?
            viewHolder.tvMobileNo = view.findViewById<View>(R.id.tvMobileNo) as TextView?
            viewHolder.tvACOpenDate = view.findViewById<View>(shri.life.nidhi.R.id.tvACOpenDate) as TextView?
            viewHolder.tvBalance = view.findViewById<View>(shri.life.nidhi.R.id.tvBalance) as TextView?
            viewHolder.tvSavingAcType = view.findViewById<View>(shri.life.nidhi.R.id.tvSavingAcType) as TextView?
            viewHolder.layoutPay = view.findViewById<View>(shri.life.nidhi.R.id.layoutPay) as LinearLayout?
            viewHolder.layoutViewLaser = view.findViewById<View>(shri.life.nidhi.R.id.layoutViewLaser) as LinearLayout?
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }


        // The image is loaded only when the record has document info with a non-empty file path,
        // which is appended to the document URL prefix; the placeholder covers both loading and
        // failure.
        if (sbAcList[position].documentInfo != null && !TextUtils.isEmpty(sbAcList[position].documentInfo?.documentFilePath)) {
            CustomPicasso.with(mContext).load(AppConstants.URL_PREFIX_DOC + sbAcList[position].documentInfo!!.documentFilePath)
                .placeholder(shri.life.nidhi.R.drawable.image_placeholder)
                .error(shri.life.nidhi.R.drawable.image_placeholder)
                .into(viewHolder.img)

        } else {
            // Setting the placeholder explicitly clears any image a reused row still shows from an
            // earlier record.
            viewHolder.img?.setImageResource(shri.life.nidhi.R.drawable.image_placeholder)
        }

        viewHolder.tvNo?.text = sbAcList[position].accountNo
        viewHolder.tvMemberName?.text = sbAcList[position].memberName
        viewHolder.tvMobileNo?.text = sbAcList[position].mobileNumber
        viewHolder.tvACOpenDate?.text =MyApplication.formatDateToDDMMYYYY(sbAcList[position].createdDate)

        viewHolder.tvBalance?.text = sbAcList[position].sbBalance
        viewHolder.tvSavingAcType?.text = sbAcList[position].sbTypeDesc

        // Listeners are set again on every bind so that a reused row's taps refer to the current
        // position, not to the record it showed before. The cast requires mContext to be a
        // PayViewActivity; otherwise the tap throws.
        viewHolder.layoutPay?.setOnClickListener {
            mContext.startActivity(
                Intent(mContext, FDMISSBDepositActivity::class.java)
                    .putExtra(
                        "balance", sbAcList[position].sbBalance
                    )
                    .putExtra("clickFrom", (mContext as PayViewActivity).clickFrom)
                    .putExtra("entityId", sbAcList[position].entityId)
                    .putExtra("accountType", (mContext as PayViewActivity).accountType)
                    .putExtra("accountReferenceId", sbAcList[position].accountId.toInt().toString())
                    .putExtra("accountNo", sbAcList[position].accountNo)
                    .putExtra("name", sbAcList[position].memberName)
            )
        }
        // Opens the ledger for this account, passing the account id as whole-number text under the
        // key rdAccountID, along with the member name and account number.
        viewHolder.layoutViewLaser?.setOnClickListener {
            mContext.startActivity(
                Intent(mContext, ViewLedgerActivity::class.java)
                    .putExtra("rdAccountID", sbAcList[position].accountId.toInt().toString())
                    .putExtra("clickFrom", (mContext as PayViewActivity).clickFrom)
                    .putExtra("memberName", sbAcList[position].memberName)
                    .putExtra("memberAccountNo", sbAcList[position].accountNo)
            )
        }
        // Storing the holder on every bind also covers freshly inflated rows, so the next reuse of
        // this view finds it in the tag.
        view.tag = viewHolder
        return view
    }
}
