/*
 * Shows each share account in the given list as a row with member details, a document image and a
 * share balance, and makes two areas of the row open other screens. getView inflates a row once,
 * keeps its child views in a ViewHolder stored as the view's tag, and then fills the row from
 * shareAccountList at the given position. getCount returns the size of that list, not the
 * ArrayAdapter's own storage, so the list passed in is the only data source.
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
import shri.life.nidhi.common.models.ShareAccount
import shri.life.nidhi.employee.activity.ShareDepositActivity
import shri.life.nidhi.employee.activity.ViewShareLedgerActivity

class ShareACListEmplAdapter(var mContext: Context, val resId: Int, val shareAccountList: ArrayList<ShareAccount>) : ArrayAdapter<ShareAccount>(mContext, resId) {

    /**
     * Holds a row's child views so a recycled row skips the findViewById lookups; a field is null
     * when the layout has no view with that id, which is why every use goes through a safe call.
     */
    class ViewHolder {
        internal var tvNo: TextView? = null
        internal var tvMemberName: TextView? = null
        internal var tvDOJ: TextView? = null
        internal var tvDebitShare: TextView? = null
        internal var tvShareBalance: TextView? = null
        internal var tvCreditShare: TextView? = null
        internal var tvShareBalanceAmt: TextView? = null
        internal var layoutPay: LinearLayout? = null
        internal var img: ImageView? = null
        internal var layoutViewLaser: LinearLayout? = null
    }

    override fun getCount(): Int {
        return shareAccountList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var holder: ViewHolder

        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView = inflater.inflate(resId, parent, false)
            holder = ViewHolder()

            holder.img = convertView.findViewById(R.id.img)
            holder.tvNo = convertView.findViewById(shri.life.nidhi.R.id.tvNo)
            holder.tvMemberName = convertView.findViewById(R.id.tvMemberName)
            holder.tvDOJ = convertView.findViewById(shri.life.nidhi.R.id.tvDOJ)
            holder.tvDebitShare = convertView.findViewById(shri.life.nidhi.R.id.tvDebitShare)
            holder.tvShareBalance = convertView.findViewById(shri.life.nidhi.R.id.tvShareBalance)
            holder.tvCreditShare = convertView.findViewById(shri.life.nidhi.R.id.tvCreditShare)
            holder.tvShareBalanceAmt = convertView.findViewById(shri.life.nidhi.R.id.tvShareBalanceAmt)
            holder.layoutPay = convertView.findViewById(shri.life.nidhi.R.id.layoutPay)
            holder.layoutViewLaser = convertView.findViewById(shri.life.nidhi.R.id.layoutViewLaser)

        } else {
            // Every bind stores the holder as the tag, so a recycled view from this adapter
            // already carries its ViewHolder.
            holder = convertView.tag as ViewHolder
        }

        val item = shareAccountList[position]

        val documentInfo = item.documentInfo

        // With no document path the placeholder is set directly, so a recycled row never keeps an
        // earlier row's image; Picasso shows the same placeholder while loading and when loading
        // fails.
        if (documentInfo != null && !TextUtils.isEmpty(documentInfo.documentFilePath) && holder.img != null) {
            val picasso = CustomPicasso.with(mContext)
            picasso.load(AppConstants.URL_PREFIX_DOC + documentInfo.documentFilePath)
                    .placeholder(shri.life.nidhi.R.drawable.image_placeholder)
                    .error(shri.life.nidhi.R.drawable.image_placeholder)
                    .into(holder.img)
        } else {
            holder.img?.setImageResource(shri.life.nidhi.R.drawable.image_placeholder)
        }

        holder.tvNo?.text = (item.memberNo)
        holder.tvMemberName?.text = (item.memberName)
        holder.tvDOJ?.text = (item.receiptDate)
        // toInt truncates the debit value, so 12.7 shows as "12".
        holder.tvDebitShare?.text = "" + item.debit.toInt()
        holder.tvShareBalance?.text = (item.totalShares)
        holder.tvCreditShare?.text = (item.credit)
        val totalShare = item.totalShares

        // The balance is the share count times the per-share value, so "10" and "25.5" give 255.0
        // before correctDecimalString formats it; a null, empty or "0" count shows "0".
        if (totalShare != null && !totalShare.isEmpty() && totalShare != "0") {
            val shareBalance = java.lang.Double.valueOf(totalShare) * java.lang.Double.valueOf(item.perShareValue)
            holder.tvShareBalanceAmt?.text = (MyApplication.correctDecimalString(shareBalance))
        } else {
            holder.tvShareBalanceAmt?.text = ("0")
        }



        // Both listeners are set again on every bind, so a recycled row opens the screen for its
        // current position; entityId goes as whole-number text, and the whole account object is
        // sent as "share".
        holder.layoutPay?.setOnClickListener {
            mContext.startActivity(Intent(mContext, ShareDepositActivity::class.java)
                    .putExtra("totalShare", shareAccountList[position].totalShares)
                    .putExtra("perShareValue", shareAccountList[position].perShareValue)
                    .putExtra("entityId", "" + shareAccountList[position].entityId.toInt())
                    .putExtra("memberNo", shareAccountList[position].memberNo)
                    .putExtra("name", shareAccountList[position].memberName)
                    .putExtra("share", shareAccountList[position])
            )
        }

        // The ledger screen gets only the member number and the member name.
        holder.layoutViewLaser?.setOnClickListener {
            mContext.startActivity(Intent(mContext, ViewShareLedgerActivity::class.java)
                    .putExtra("memberNo", shareAccountList[position].memberNo)
                    .putExtra("memberName", shareAccountList[position].memberName))
        }


        // The holder is saved on the view so the else branch can reuse it when this view is
        // recycled.
        convertView!!.tag = holder

        return convertView
    }


}
