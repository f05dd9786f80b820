/*
 * Turns a list of PolicyEmployee accounts into list rows, one per account, and sends the user to
 * the ledger screen or a deposit screen when a row's buttons are tapped. getView fills a row's
 * views through a ViewHolder kept in the row's tag. It picks the labels and which views to show
 * from the account type. The shared clickFrom field comes from the host activity and decides which
 * deposit screen the pay button opens. The host context must be a PayViewActivity or a
 * PayViewMemberActivity, because getView casts it to one of the two.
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

import java.util.ArrayList

import kdg.india.nidhi.app.R

import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.common.helpers.CustomPicasso
import shri.life.nidhi.common.models.PolicyEmployee
import shri.life.nidhi.employee.activity.FDMISSBDepositActivity
import shri.life.nidhi.employee.activity.PayViewActivity
import shri.life.nidhi.employee.activity.RDDDSDepositActivity
import shri.life.nidhi.employee.activity.ViewLedgerActivity
import shri.life.nidhi.member.activity.PayViewMemberActivity

/**
 * RD is the adapter's only data source, since getCount and getView read it directly instead of the
 * list inside ArrayAdapter.
 */
class PolicyListEmployeeAdapter(
    var mContext: Context,
    val resId: Int,
    val RD: ArrayList<PolicyEmployee>
) : ArrayAdapter<PolicyEmployee>(mContext, resId) {
    /**
     * Set from the host activity on every getView call and read by the click listeners only when
     * they fire, so a tap uses the latest value.
     */
    var clickFrom: String = ""
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convView = convertView
        val holder: ViewHolder
        // A new row is inflated and its views are looked up once; a recycled row gets them back
        // from the tag set at the end of this method.
        if (convView == null) {
            var inflator = LayoutInflater.from(context)
            convView = inflator.inflate(resId, parent, false)

            holder = ViewHolder()

            holder.img = convView.findViewById(R.id.img)

            holder.tvMemberNo = convView.findViewById(R.id.tvMemberNo)
            holder.tvMemberName = convView.findViewById(R.id.tvMemberName)
            holder.tvAoDate = convView.findViewById(R.id.tvAoDate)
            holder.tvMaturityDate = convView.findViewById(R.id.tvMaturityDate)
            // Some IDs come from shri.life.nidhi.R and others from kdg.india.nidhi.app.R, so the
            // layout in resId must hold views under these exact IDs.
            holder.tvTxtInstallment = convView.findViewById(shri.life.nidhi.R.id.tvTxtInstallment)
            holder.tvIntAmount = convView.findViewById(R.id.tvIntAmount)
            holder.tvTxtDueAmount = convView.findViewById(shri.life.nidhi.R.id.tvTxtDueAmount)
            holder.tvDueAmount = convView.findViewById(shri.life.nidhi.R.id.tvDueAmount)
            holder.tvMaturityAmount = convView.findViewById(R.id.tvMaturityAmount)
            holder.tvbalance = convView.findViewById(R.id.tvbalance)
            holder.layoutViewLaser = convView.findViewById(shri.life.nidhi.R.id.layoutViewLaser)
            holder.layoutPay = convView.findViewById(shri.life.nidhi.R.id.layoutPay)
        } else {
            holder = convView.tag as ViewHolder
        }

        // Each binding runs through ?.let, so a view the layout lacks is skipped rather than
        // failing.
        holder.tvMemberName?.let {
            it.text = RD.get(position).memberName
        }
        holder.tvMemberNo?.let {
            it.text = RD.get(position).rdAccountNo
        }
        holder.tvAoDate?.let {
            it.text = RD.get(position).accountCreatedDate
        }
        holder.tvMaturityDate?.let {
            it.text = RD.get(position).maturityDate
        }
        holder.tvIntAmount?.let {
            it.text = RD.get(position).rdRenewalAmount
        }
        holder.tvDueAmount?.let {
            // The due amount goes through toInt() before display, so any fractional part is
            // dropped.
            it.text = RD.get(position).dueAmount.toInt().toString()
        }
        holder.tvMaturityAmount?.let {
            it.text = RD.get(position).maturityAmount
        }
        holder.tvbalance?.let {
            it.text = RD.get(position).rdBalance.toString()
        }


        // FD and MIS accounts show no due amount; paying is hidden once they carry a balance
        if (RD.get(position).accountType.contains("FD", true) || RD.get(position).accountType.contains("MIS", true)) {
            holder.tvTxtInstallment?.let {
                it.text = "DEPOSIT AMT"
            }
            holder.tvTxtDueAmount?.let {
                it.visibility = View.GONE
            }

            holder.tvDueAmount?.let {
                it.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(RD.get(position).rdBalance) && RD.get(position).rdBalance.toDouble() > 0) {
                holder.layoutPay?.let {
                    it.visibility = View.GONE
                }
            } else {
                holder.layoutPay?.let {
                    it.visibility = View.VISIBLE
                }
            }
        } else {
            // Every visibility and label is set again in both branches, so a recycled row that
            // last showed an FD keeps none of its hidden views.
            holder.tvTxtInstallment?.let {
                it.text = "INST. AMT"
            }
            holder.tvTxtDueAmount?.let {
                it.visibility = View.VISIBLE
            }
            holder.tvDueAmount?.let {
                it.visibility = View.VISIBLE
            }
            holder.layoutPay?.let {
                it.visibility = View.VISIBLE
            }
        }




        // An image is loaded only when the account has document info with a non-empty path and the
        // row has an ImageView; the URL is AppConstants.URL_PREFIX_DOC followed by that path.
        if (RD.get(position).documentInfo != null && !TextUtils.isEmpty(RD.get(position).documentInfo.documentFilePath) && holder.img != null) {

            CustomPicasso.with(mContext)
                .load(AppConstants.URL_PREFIX_DOC + RD.get(position).documentInfo.documentFilePath)
                .placeholder(shri.life.nidhi.R.drawable.image_placeholder)
                .error(shri.life.nidhi.R.drawable.image_placeholder)
                .into(holder.img)
        } else {
            Log.e("No image", "no image")
            // The ImageView is reset to the placeholder so a recycled row does not keep the
            // previous account's document image.
            holder.img?.let {
                it.setImageResource(shri.life.nidhi.R.drawable.image_placeholder)
            }
        }



        // The listeners are replaced on every call, so a recycled row opens the account at its
        // current position and not the one it first showed.
        holder.layoutViewLaser?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {


                Log.e("rdAC_id_get_", RD[position].rdAccountId.toInt().toString())

                mContext.startActivity(
                    Intent(mContext, ViewLedgerActivity::class.java)
                        .putExtra("rdAccountID", RD.get(position).rdAccountId.toInt().toString())
                        .putExtra("clickFrom", clickFrom)
                        .putExtra("memberName", RD.get(position).memberName)
                        .putExtra("memberAccountNo", RD.get(position).rdAccountNo)
                )
            }
        })

        // Only the clickFrom values "DDS", "RD", "MIS" and "FD" start a screen; any other value
        // makes the tap do nothing.
        holder.layoutPay?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {

                if (clickFrom == "DDS" || clickFrom == "RD") {
                    mContext.startActivity(
                        Intent(mContext, RDDDSDepositActivity::class.java)
                            .putExtra("accountID", RD.get(position).rdAccountId.toInt().toString())
                            .putExtra("clickFrom", clickFrom)
                    )
                } else if (clickFrom == "MIS" || clickFrom == "FD") {
                    // The FD/MIS deposit screen gets the renewal amount under the "balance" key
                    // and gets the account type from whichever host activity is present.
                    mContext.startActivity(
                        Intent(mContext, FDMISSBDepositActivity::class.java)
                            .putExtra("balance", RD.get(position).rdRenewalAmount)
                            .putExtra("clickFrom", clickFrom)
                            .putExtra("entityId", RD.get(position).entityId)
                            .putExtra(
                                "accountType",
                                if (mContext is PayViewActivity) (mContext as PayViewActivity).accountType
                                else (mContext as PayViewMemberActivity).accountType
                            )
                            .putExtra(
                                "accountReferenceId",
                                RD.get(position).rdAccountId.toInt().toString()
                            )
                            .putExtra("accountNo", RD.get(position).rdAccountNo)
                            .putExtra("name", RD.get(position).memberName)
                    )
                }
            }
        })

        // This runs after the listeners are attached, but they read the field when tapped, so the
        // value set here is the one they use.
        clickFrom = if (mContext is PayViewActivity) (mContext as PayViewActivity).clickFrom else (mContext as PayViewMemberActivity).clickFrom

        // Storing the holder on every call keeps the tag in place for the recycle path at the top
        // of this method.
        convView!!.tag = holder
        return convView
    }

    /**
     * The row count is the size of RD, so the list shows exactly the items in that list.
     */
    override fun getCount(): Int {
        return RD.size
    }

    /**
     * Every field is nullable, so the bindings above can skip any view a given row layout does not
     * contain.
     */
    class ViewHolder {
        internal var img: ImageView? = null
        internal var tvMemberNo: TextView? = null
        internal var tvMemberName: TextView? = null
        internal var tvAoDate: TextView? = null
        internal var tvMaturityDate: TextView? = null
        internal var tvTxtInstallment: TextView? = null
        internal var tvIntAmount: TextView? = null
        internal var tvTxtDueAmount: TextView? = null
        internal var tvDueAmount: TextView? = null
        internal var tvMaturityAmount: TextView? = null
        internal var tvbalance: TextView? = null
        internal var layoutViewLaser: LinearLayout? = null
        internal var layoutPay: LinearLayout? = null
    }
}
