/*
 * Binds a list of LoanEmployee records to list rows, reusing inflated rows through a ViewHolder
 * kept in each row's tag. getView loads the row's document image with CustomPicasso or sets a
 * placeholder, then fills the text fields. It wires two taps: one opens ViewLedgerActivity with
 * the loan id and clickFrom, the other opens LoanDepositActivity with the loan number and entity
 * id. clickFrom is copied from the host activity on each bind, so the context must be a
 * PayViewActivity or a PayViewMemberActivity.
 */
package shri.life.nidhi.employee.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import kdg.india.nidhi.app.R

import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.common.helpers.CustomPicasso
import shri.life.nidhi.common.models.LoanEmployee
import shri.life.nidhi.employee.activity.LoanDepositActivity
import shri.life.nidhi.employee.activity.PayViewActivity
import shri.life.nidhi.employee.activity.ViewLedgerActivity
import shri.life.nidhi.member.activity.PayViewMemberActivity

/**
 * Row adapter over the given list; the superclass is built with no items, so getCount and getView
 * read loanList directly and never the ArrayAdapter store.
 */
class LoanListEmployeeAdapter(
    context: Context,
    id: Int,
    list: ArrayList<LoanEmployee>
) : ArrayAdapter<LoanEmployee?>(context, id) {
    /**
     * This is held by reference, so changes the caller makes to the same list are what getCount
     * and getView see.
     */
    val loanList: ArrayList<LoanEmployee> = list
    var mContext: Context
    val resId: Int
    /**
     * This is overwritten on every getView call. The ledger listener reads the field at tap time,
     * so it passes the value stored by the latest bind, not a value kept per row.
     */
    var clickFrom = ""
    /**
     * This caches a row's child views so a recycled row skips findViewById. A field stays null
     * when the resId layout lacks that id, which is why every use goes through ?.
     */
    class ViewHolder {
        internal var tvLoanNo: TextView? = null
        internal var tvMemberName: TextView? = null
        internal var tvAppDate: TextView? = null
        internal var tvEMIStartDate: TextView? = null
        internal var tvEMIAmount: TextView? = null
        internal var tvLoanBalance: TextView? = null
        internal var tvSanctionAmount: TextView? = null
        internal var tvFinalLoanAmt: TextView? = null
        internal var layoutViewLaser: LinearLayout? = null
        internal var layoutPay: LinearLayout? = null
        internal var img: ImageView? = null
    }

    /**
     * Count comes from loanList, so changes to the passed list show after notifyDataSetChanged
     * without calling add().
     */
    override fun getCount(): Int {
        return  loanList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View?
        val viewHolder: LoanListEmployeeAdapter.ViewHolder
        // A new row is inflated against parent without being attached, because the list attaches
        // rows itself.
        if (convertView == null) {
            val mInflater = LayoutInflater.from(context)
            view = mInflater.inflate(resId, parent, false)
            viewHolder = LoanListEmployeeAdapter.ViewHolder()
            viewHolder.img=view.findViewById(R.id.img)
            viewHolder.tvLoanNo=view.findViewById(shri.life.nidhi.R.id.tvLoanNo)
            viewHolder.tvMemberName=view.findViewById(R.id.tvMemberName)
            viewHolder.tvAppDate=view.findViewById(shri.life.nidhi.R.id.tvAppDate)
            viewHolder.tvEMIStartDate=view.findViewById(shri.life.nidhi.R.id.tvEMIStartDate)
            viewHolder.tvEMIAmount=view.findViewById(shri.life.nidhi.R.id.tvEMIAmount)
            viewHolder.tvLoanBalance=view.findViewById(shri.life.nidhi.R.id.tvLoanBalance)
            viewHolder.tvSanctionAmount=view.findViewById(shri.life.nidhi.R.id.tvSanctionAmount)
            viewHolder.tvFinalLoanAmt=view.findViewById(shri.life.nidhi.R.id.tvFinalLoanAmt)
            viewHolder.layoutViewLaser=view.findViewById(shri.life.nidhi.R.id.layoutViewLaser)
            viewHolder.layoutPay=view.findViewById(shri.life.nidhi.R.id.layoutPay)
        } else {
            view = convertView
            // A recycled row always carries a ViewHolder, because every path through getView sets
            // the tag before returning.
            viewHolder = convertView.tag as LoanListEmployeeAdapter.ViewHolder
        }


        // The image is loaded only when the row has documentInfo with a non-empty path and the
        // layout has an image view. The URL is AppConstants.URL_PREFIX_DOC followed by that path.
        if (loanList[position].documentInfo != null && !TextUtils.isEmpty(
                loanList[position].documentInfo!!.documentFilePath
            ) && viewHolder.img != null
        ) {
            CustomPicasso.with(mContext)
                .load(AppConstants.URL_PREFIX_DOC + loanList[position].documentInfo!!.documentFilePath)
                .placeholder(shri.life.nidhi.R.drawable.image_placeholder)
                .error(shri.life.nidhi.R.drawable.image_placeholder).into(viewHolder.img)
        } else {
            Log.e("No image", "no image")
            // Setting the placeholder also replaces an image left from an earlier row when this
            // view is recycled.
            viewHolder.img?.setImageResource(shri.life.nidhi.R.drawable.image_placeholder)

        }
        viewHolder.tvMemberName?.setText(loanList[position].memberName)
        viewHolder.tvLoanNo?.setText(loanList[position].loanNumber)
        viewHolder.tvAppDate?.setText(loanList[position].applicationDate)
        viewHolder.tvEMIStartDate?.setText(loanList[position].emiStartDate)
        viewHolder.tvEMIAmount?.setText(loanList[position].emiAmount)
        viewHolder.tvLoanBalance?.setText(loanList[position].loanBalance)
        viewHolder.tvSanctionAmount?.setText(loanList[position].sanctionAmount)
        viewHolder.tvFinalLoanAmt?.setText(loanList[position].finalLoanAmount)
        // The listener reads loanList[position] when tapped, not when bound; loanId must be non-null
        // and numeric or the tap throws.
        viewHolder.layoutViewLaser?.setOnClickListener{
            Log.e("rdAC_id_get_",loanList[position].loanId!!.toInt().toString())
            mContext.startActivity(
                Intent(
                    mContext,
                    ViewLedgerActivity::class.java
                ).putExtra("rdAccountID", loanList[position].loanId!!.toInt().toString())
                    .putExtra("clickFrom", clickFrom)
                    .putExtra("memberName", loanList[position].memberName)
                    .putExtra("memberAccountNo", loanList[position].loanNumber)
            )
        }
        // Like the ledger listener, this reads loanList[position] at tap time, but it passes
        // loanNumber and entityId without converting them.
        viewHolder.layoutPay?.setOnClickListener{
            mContext.startActivity(
                Intent(
                    mContext,
                    LoanDepositActivity::class.java
                ).putExtra("loanNumber", loanList[position].loanNumber)
                    .putExtra("entityId", loanList[position].entityId)
            )

        }
        // Any other host context makes this cast throw ClassCastException.
        clickFrom =
            if (mContext is PayViewActivity) (mContext as PayViewActivity).clickFrom else (mContext as PayViewMemberActivity).clickFrom

        // Storing the holder here is what lets the convertView branch reuse it. On a freshly
        // inflated row, this is the first assignment of the tag.
        view!!.tag = viewHolder
        return view
    }

    /**
     * This runs before any getView call, so mContext and resId are set when rows are bound.
     */
    init {
        mContext = context
        resId = id
    }
}
