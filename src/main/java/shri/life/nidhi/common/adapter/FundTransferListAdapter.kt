/*
 * Shows a list of fund transfers as rows and lets the user refresh a transfer's status or raise a
 * complaint about it. getView inflates or reuses a row and keeps its ViewHolder in the view's tag.
 * bind fills the row from the FundTransfer at that position and picks which action controls to
 * show from its status. The action controls pass the row position to updateStatus or
 * showRaiseComplaintDialog, which read the same list that getCount reports. Both network calls
 * cast the context to Activity, and a successful status update casts it to
 * FundTransferListActivity, so the adapter has to be built with that activity.
 */
package shri.life.nidhi.common.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.activity.FundTransferListActivity
import shri.life.nidhi.common.models.FundTransfer
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.activity.TransactionDetailsActivity

/**
 * Only resId is passed to ArrayAdapter, so rows come from list through the getCount and getView
 * overrides rather than from the superclass's own item storage.
 */
class FundTransferListAdapter(
        context: Context,
        val resId: Int,
        val list: ArrayList<FundTransfer>,
        val user: User
) : ArrayAdapter<FundTransfer>(context, resId) {

    /**
     * Used for starting activities, building dialogs and creating APIClient instances, all of
     * which cast it to Activity.
     */
    var mContext: Context = context

    /**
     * Holds the row view; bind looks up each child view again on every call instead of caching
     * references.
     */
    inner class ViewHolder(val view: View) {

        fun bind(fundTransfer: FundTransfer, position: Int) {
            val refNum = fundTransfer.moneyTransferNumber
            val txtMoneyTrnsNumber = view.findViewById<TextView>(R.id.txtMoneyTrnsNumber)
            // A null or empty reference leaves only the label, so a recycled row never keeps a
            // previous transfer's number.
            if (refNum == null || refNum.isEmpty()) {
                txtMoneyTrnsNumber.text = "Ref No. - "
            } else {
                txtMoneyTrnsNumber.text = "Ref No. - " + fundTransfer.moneyTransferNumber
            }

            val txtTransactionNo = view.findViewById<TextView>(R.id.txtTransactionNo)
            // TextUtils.isEmpty treats null and "" the same, and the line is hidden in both cases.
            if (TextUtils.isEmpty(fundTransfer.transactionReferenceNo)) {
                txtTransactionNo.visibility = View.GONE
            } else {
                txtTransactionNo.visibility = View.VISIBLE
                txtTransactionNo.text = "Trnx Ref No. - " + fundTransfer.transactionReferenceNo
            }

            val tvHolderName = view.findViewById<TextView>(R.id.tvHolderName)
            tvHolderName.text = fundTransfer.beneficiaryName
            val tvAcNo = view.findViewById<TextView>(R.id.tvAcNo)
            tvAcNo.text = fundTransfer.bankAccountNumber
            val tvIFSC = view.findViewById<TextView>(R.id.tvIFSC)
            tvIFSC.text = fundTransfer.bankIfscCode

            val txtMode = view.findViewById<TextView>(R.id.txtMode)
            txtMode.text = fundTransfer.paymentModeDesc

            val txtDate = view.findViewById<TextView>(R.id.txtDate)
            val date = fundTransfer.createdDate
            val dateTime = fundTransfer.transferDateTime
            // the time is the part after the first space of the transfer timestamp
            txtDate.text = "On " + date + " at " + dateTime.split(" ")[1]
            val txtAmount = view.findViewById<TextView>(R.id.txtAmount)
            txtAmount.text = "₹" + fundTransfer.transferAmount

            // With no charge amount, the charge view is emptied so a recycled row shows no old charge.
            if (!TextUtils.isEmpty(fundTransfer.transferChargesAmt)) {
                val txtCharge = view.findViewById<TextView>(R.id.txtCharge)
                txtCharge.text = "Charge: ₹" + fundTransfer.transferChargesAmt
            } else {
                view.findViewById<TextView>(R.id.txtCharge).text = ""
            }

            val txtFailureReason = view.findViewById<TextView>(R.id.txtFailureReason)
            val failureReason = fundTransfer.transferFailureReason
            // The literal text "null" is also treated as no reason, so the line is hidden for it
            // as well.
            if (failureReason == null || TextUtils.isEmpty(failureReason as String) || failureReason == "null") {
                txtFailureReason.visibility = View.GONE
            } else {
                txtFailureReason.visibility = View.VISIBLE
                txtFailureReason.text = "Failure Reason: $failureReason"
            }

            val txtStatus = view.findViewById<TextView>(R.id.txtStatus)
            txtStatus.text = fundTransfer.status

            // For example, PENDING shows both the complaint and refresh controls, COMPLETED hides
            // both, and any other status, such as FAILED, shows only the complaint control. Each
            // branch sets both views, so a recycled row never keeps the visibility from its
            // previous status.
            if (fundTransfer.status == "PENDING") {
                view.findViewById<TextView>(R.id.txtRaiseComplaint)?.visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.imgUpdate)?.visibility = View.VISIBLE
            } else if (fundTransfer.status == "COMPLETED") {
                view.findViewById<ImageView>(R.id.imgUpdate)?.visibility = View.GONE
                view.findViewById<TextView>(R.id.txtRaiseComplaint)?.visibility = View.GONE
            } else {
                view.findViewById<TextView>(R.id.txtRaiseComplaint)?.visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.imgUpdate)?.visibility = View.GONE
            }

            // Listeners are set again on every bind, which replaces the ones tied to the row's
            // earlier position.
            view.findViewById<TextView>(R.id.txtRaiseComplaint).setOnClickListener {
                showRaiseComplaintDialog(position)
            }

            view.findViewById<ImageView>(R.id.imgUpdate)?.setOnClickListener {
                updateStatus(position)
            }

            // Opening a row shows the transfer's details, looked up by its transfer number.
            view.setOnClickListener {
                mContext.startActivity(Intent(mContext, TransactionDetailsActivity::class.java)
                        .putExtra("transactionNo", fundTransfer.moneyTransferNumber))
            }
        }
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * A non-null convertView is a recycled row, and its tag already holds the ViewHolder stored on
     * an earlier call.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(resId, parent, false)
            viewHolder = ViewHolder(view)
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        val fundTransfer = list[position]
        viewHolder.bind(fundTransfer, position)
        // The holder is stored on each call so that the cast of convertView.tag succeeds when this
        // view is recycled.
        view.tag = viewHolder
        return view
    }

    private fun updateStatus(position: Int) {
        // The URL is the base path followed by the transfer id and fixed query parameters, for
        // example id 57 gives "…57?channel=APP&portal=banking".
        APIClient(mContext as Activity).get(AppConstants.URL_UPDATE_TRANSFER_STATUS +
                "${list[position].moneyTransferId}?channel=APP&portal=banking", object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("UpdateStatus", response)
                try {
                    val data = JSONObject(response)
                    // A missing "success" field counts as failure, and a missing message falls
                    // back to the default text. A response that fails to parse is only printed,
                    // and no alert is shown.
                    if (data.optBoolean("success", false)) {
                        (mContext as FundTransferListActivity).updatePageList()
                    } else {
                        MyApplication.errorAlert(mContext as Activity,
                                data.optString("message", "Couldn't update status"), "Update Status")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }, true)
    }

    /**
     * A new dialog is built on every tap. It is filled from the transfer at the given position
     * when the dialog opens.
     */
    private fun showRaiseComplaintDialog(position: Int) {
        val fundTransfer = list[position]
        val dialog = MyApplication.createDialog(mContext as Activity, R.layout.dialog_raise_complaint)
        val txtTransferNo = dialog.findViewById<TextView>(R.id.txtTransferNo)
        val etDescription = dialog.findViewById<EditText>(R.id.etDescription)
        val btnSubmit = dialog.findViewById<Button>(kdg.india.nidhi.app.R.id.btnSubmit)
        txtTransferNo.text = fundTransfer.moneyTransferNumber
        btnSubmit.setOnClickListener {
            val dscptn = etDescription.text.toString().trim()
            // Because of the trim, a description made only of spaces counts as empty, and the
            // dialog stays open with a hint.
            if (TextUtils.isEmpty(dscptn)) {
                Toast.makeText(mContext, "Please write description about your complaint", Toast.LENGTH_SHORT).show()
            } else {
                raiseComplaint(dscptn, fundTransfer, dialog)
            }
        }
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
        imgClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Posts the transfer number, the user's entityId converted to Int, and the description as
     * notes.
     */
    fun raiseComplaint(description: String, transfer: FundTransfer, dialog: Dialog) {
        val postData = JSONObject()
                .put("moneyTransferNumber", transfer.moneyTransferNumber)
                .put("entityId", user.entityId.toInt())
                .put("notes", description).toString()
        APIClient(mContext as Activity).post(AppConstants.URL_RAISE_COMPLAINT, postData, object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("RaiseComplnt", response)
                // A null first element means failure, and the second element is shown as the
                // error, or a default if it is absent.
                val (complainObj, msg) = APIClient.getJSONElement(response)
                if (complainObj == null) {
                    // On failure the dialog stays open so the user can submit again; it is
                    // dismissed only after a successful response.
                    MyApplication.errorAlert(mContext as Activity, msg
                            ?: "Couldn't raise complaint", "Raise Complaint")
                } else {
                    Toast.makeText(mContext, "Complaint raised successfully on transfer ${transfer.moneyTransferNumber}", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
            }

        }, true)
    }
}
