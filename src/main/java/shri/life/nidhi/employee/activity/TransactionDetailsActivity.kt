/*
 * Shows the details of one transaction, lets the user raise a complaint about it, and lets them
 * ask the server to update a transfer's status. onCreate reads the transaction number and, if a
 * Transaction object was also passed in, draws it at once. getTransactionDetails then fetches the
 * transaction from the server, replaces the shared transaction field and calls setViews again.
 * setViews fills the screen from that field and wires the complaint and status buttons. Those
 * buttons lead to showRaiseComplaintDialog, raiseComplaint and updateStatus, and each of these
 * sends its request through APIClient and handles the reply in a listener callback.
 */
package shri.life.nidhi.employee.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.Transaction
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class TransactionDetailsActivity : AppCompatActivity() {
    /**
     * Taken from the intent in onCreate and used only to build the URL in getTransactionDetails.
     */
    var transactionNo = ""
    /**
     * Starts as an empty Transaction and is replaced first by the intent extra, if there is one,
     * and then by the server response. Every other method reads this field, so setViews must only
     * run after it has been assigned.
     */
    var transaction = Transaction()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_details)

        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = "Transaction Details"

        // A caller must always supply the "transactionNo" extra; if it is missing, the non-null
        // assertion throws and the screen never opens.
        transactionNo = intent.getStringExtra("transactionNo")!!
        // A passed-in Transaction is drawn straight away so the screen is not empty while the
        // request runs. When the response arrives, setViews runs a second time over the same
        // views.
        if (intent.hasExtra("transaction")) {
            transaction = intent.getSerializableExtra("transaction") as Transaction
            setViews()
        }
        // Runs whether or not a Transaction was passed in, so the server copy always wins once it
        // arrives.
        getTransactionDetails()

        val imgBack = findViewById<ImageView>(R.id.imgBack)
        imgBack.setOnClickListener { onBackPressed() }
    }

    private fun setViews() {
        val txtTransactionNo = findViewById<TextView>(R.id.txtTransactionNo)
        val txtTransactionTime = findViewById<TextView>(R.id.txtTransactionTime)
        val txtCreatedTime = findViewById<TextView>(R.id.txtCreatedTime)
        val txtTransactionType = findViewById<TextView>(R.id.txtTransactionType)
        val txtPaymentType = findViewById<TextView>(R.id.txtPaymentType)
        val txtStatus = findViewById<TextView>(R.id.txtStatus)
        val txtRaiseComplaint = findViewById<TextView>(R.id.txtRaiseComplaint)
        val imgUpdate = findViewById<ImageView>(R.id.imgUpdate)
        val txtTransactionAmt = findViewById<TextView>(R.id.txtTransactionAmt)
        val txtFees = findViewById<TextView>(R.id.txtFees)
        val txtGST = findViewById<TextView>(R.id.txtGST)
        val txtSettlementAmt = findViewById<TextView>(R.id.txtSettlementAmt)
        val txtDrCr = findViewById<TextView>(R.id.txtDrCr)
        val txtReferenceNo = findViewById<TextView>(R.id.txtReferenceNo)
        val txtBankReferenceNo = findViewById<TextView>(R.id.txtBankReferenceNo)

        txtTransactionNo.text = transaction.transactionNo

        // Only a non-empty value that contains "-" goes through formatDateTime. Any other value is
        // shown exactly as received, in both time fields.
        var created = transaction.transactionDateTime
        if (!TextUtils.isEmpty(created)) {
            if (created.contains("-")) {
                created = MyApplication.formatDateTime(created)
            }
        }
        txtTransactionTime?.text = created
        txtCreatedTime.text = created
        txtTransactionType.text = transaction.transactionTypeDesc
        txtPaymentType.text = transaction.paymentModeDesc
        txtStatus.text = transaction.status
        // The status match is case-sensitive. COMPLETED hides both actions and PENDING shows both.
        // Any other status, including an empty one, shows only the complaint link.
        if (transaction.status == "COMPLETED") {
            txtRaiseComplaint.visibility = View.GONE
            imgUpdate.visibility = View.GONE
        } else if (transaction.status == "PENDING") {
            txtRaiseComplaint.visibility = View.VISIBLE
            imgUpdate.visibility = View.VISIBLE
        } else {
            txtRaiseComplaint.visibility = View.VISIBLE
            imgUpdate.visibility = View.GONE
        }
        // Each amount is the rupee sign joined to the field's plain string form, with no number
        // formatting.
        txtTransactionAmt.text = "₹" + transaction.transactionAmt
        txtFees.text = "₹" + transaction.fees
        txtGST.text = "₹" + transaction.gst
        txtSettlementAmt.text = "₹" + transaction.settlementAmt
        txtDrCr.text = transaction.transactionType
        // Unlike the status checks above, this match ignores case, so "debit" and "Debit" are also
        // coloured red.
        if (transaction.transactionType.equals("DEBIT", true)) {
            txtDrCr.setTextColor(resources.getColor(R.color.colorRedish))
        } else {
            txtDrCr.setTextColor(resources.getColor(R.color.colorText))
        }
        txtReferenceNo.text = transaction.transactionRef
        txtBankReferenceNo.text = transaction.bankReferenceNumber
        // The transaction type picks at most one of four extra sections. A type not listed here
        // shows none of them, and the type match is case-sensitive.
        if (transaction.type == "refund") {
            val txtRefundReason = findViewById<TextView>(R.id.txtRefundReason)
            val txtFailedTransactionNo = findViewById<TextView>(R.id.txtFailedTransactionNo)
            findViewById<LinearLayout>(R.id.layoutRefund).visibility = View.VISIBLE
            txtRefundReason.text = "Bank Transfer " + transaction.transactionDetailInfo.transactionRef + " Failed"
            txtFailedTransactionNo.text = transaction.transactionDetailInfo.failedTransactionNo
        } else if (transaction.type == "virtual") {
            val txtVirtualAcId = findViewById<TextView>(R.id.txtVirtualAcId)
            val txtCreditedTimeVirtual = findViewById<TextView>(R.id.txtCreditedTimeVirtual)
            val txtReceivedAcNo = findViewById<TextView>(R.id.txtReceivedAcNo)
            val txtReceivedAcIFSC = findViewById<TextView>(R.id.txtReceivedAcIFSC)
            val txtPayerName = findViewById<TextView>(R.id.txtPayerName)
            val txtPayerAcNo = findViewById<TextView>(R.id.txtPayerAcNo)
            val txtPayerAcIFSC = findViewById<TextView>(R.id.txtPayerAcIFSC)
            val txtNoteVirtual = findViewById<TextView>(R.id.txtNoteVirtual)
            findViewById<LinearLayout>(R.id.layoutVirtual).visibility = View.VISIBLE
            // The id goes through toInt() before display, so it is always shown as a whole number.
            txtVirtualAcId.text = transaction.transactionDetailInfo.virtualAccountId.toInt().toString()
            txtCreditedTimeVirtual.text = transaction.transactionDetailInfo.credited_at
            txtReceivedAcNo.text = transaction.transactionDetailInfo.receivedAcNo
            txtReceivedAcIFSC.text = transaction.transactionDetailInfo.receivedAcIFSC
            txtPayerName.text = transaction.transactionDetailInfo.payerName
            txtPayerAcNo.text = transaction.transactionDetailInfo.payerAcNo
            txtPayerAcIFSC.text = transaction.transactionDetailInfo.payerAcIFSC
            // A remark is written only when it is non-empty and is not the literal text "null".
            // Otherwise the view keeps whatever text the layout gave it.
            if (!TextUtils.isEmpty(transaction.transactionDetailInfo.remark)) {
                if (transaction.transactionDetailInfo.remark != "null") {
                    txtNoteVirtual.text = transaction.transactionDetailInfo.remark
                }
            }
        } else if (transaction.type == "bankAccountVerification") {
            val txtVerificationFailReason = findViewById<TextView>(R.id.txtVerificationFailReason)
            val txtVerificationAcNo = findViewById<TextView>(R.id.txtVerificationAcNo)
            val txtVerificationAcIFSC = findViewById<TextView>(R.id.txtVerificationAcIFSC)
            val txtVerificationAcHolder = findViewById<TextView>(R.id.txtVerificationAcHolder)
            findViewById<LinearLayout>(R.id.layoutVerifyBank).visibility = View.VISIBLE
            // The failure reason is read from the transaction itself, not from
            // transactionDetailInfo.
            txtVerificationFailReason.text = transaction.transferFailureReason
            txtVerificationAcNo.text = transaction.transactionDetailInfo.bankAccountNumber
            txtVerificationAcIFSC.text = transaction.transactionDetailInfo.bankIfscCode
            txtVerificationAcHolder.text = transaction.transactionDetailInfo.bankAccountHolderName
        } else if (transaction.type == "moneyTransfer") {
            val txtTransferFailReason = findViewById<TextView>(R.id.txtTransferFailReason)
            val txtBeneficiaryName = findViewById<TextView>(R.id.txtBeneficiaryName)
            val txtBankAcNo = findViewById<TextView>(R.id.txtBankAcNo)
            val txtBankAcIFSC = findViewById<TextView>(R.id.txtBankAcIFSC)
            val txtBankAcHolder = findViewById<TextView>(R.id.txtBankAcHolder)
            findViewById<LinearLayout>(R.id.layoutBankTransfer).visibility = View.VISIBLE
            txtTransferFailReason.text = transaction.transferFailureReason
            txtBeneficiaryName.text = transaction.transactionDetailInfo.beneficiaryName
            txtBankAcNo.text = transaction.transactionDetailInfo.bankAccountNumber
            txtBankAcIFSC.text = transaction.transactionDetailInfo.bankIfscCode
            txtBankAcHolder.text = transaction.transactionDetailInfo.bankAccountHolderName
        }
        // Setting these listeners on every setViews call replaces the earlier ones rather than
        // adding more.
        txtRaiseComplaint.setOnClickListener { showRaiseComplaintDialog() }
        imgUpdate.setOnClickListener { updateStatus() }
    }

    private fun updateStatus() {
        // The body is a fixed JSON object. The transaction to update is named only by the payment
        // mode in the path and the number in the query.
        val body = JSONObject().put("user", "user").toString()
        val listener: APIRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("UpdateStatus", response)
                try {
                    val jObj = JSONObject(response)
                    // A missing or non-boolean "success" counts as failure.
                    if (jObj.optBoolean("success", false)) {
                        // Reopen this screen so the refreshed transaction gets loaded
                        startActivity(Intent(this@TransactionDetailsActivity, TransactionDetailsActivity::class.java)
                            .putExtra("transactionNo", transaction.transactionNo)
                            .putExtra("transaction", transaction))
                        // Finishing keeps only one copy of this screen. The new copy first shows
                        // the transaction as passed, still holding its old status, until its own
                        // fetch replaces it.
                        finish()
                    } else {
                        MyApplication.errorAlert(this@TransactionDetailsActivity, "Couldn't update status", "Update Status")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    MyApplication.errorAlert(this@TransactionDetailsActivity, "Couldn't update status", "Update Status")
                }
            }
        }
        APIClient(this)
            .post(AppConstants.URL_UPDATE_TRANSFER_STATUS + transaction.paymentModeCode
                    + "?channel=APP&institutionId=" + AppConstants.INSTITUTION_ID + "&transactionNo=" + transaction.transactionNo,
                body, listener, true)
    }

    private fun showRaiseComplaintDialog() {
        val dialog = MyApplication.createDialog(this, R.layout.dialog_raise_complaint)
        val txtTransactionNo = dialog.findViewById<TextView>(R.id.txtTransactionNo)
        val etDescription = dialog.findViewById<EditText>(R.id.etDescription)
        val btnSubmit = dialog.findViewById<Button>(R.id.btnSubmit)
        txtTransactionNo.text = transaction.transactionNo
        btnSubmit.setOnClickListener {
            // Because the text is trimmed, input of only spaces counts as empty. In that case a
            // toast is shown and the dialog stays open.
            val description = etDescription.text.toString().trim()
            if (TextUtils.isEmpty(description)) {
                Toast.makeText(this@TransactionDetailsActivity, "Please write description about your complaint", Toast.LENGTH_SHORT).show()
            } else {
                // The dialog is passed along so that it is closed only after the server accepts
                // the complaint.
                raiseComplaint(description, transaction, dialog)
            }
        }
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
        imgClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun raiseComplaint(description: String, transaction: Transaction, dialog: Dialog) {
        // If no user id is stored, "1" is used instead. A stored value that is not numeric makes
        // toInt() throw.
        val id = SharedPreferenceUtility.getInstance()
            .get(AppConstants.PREF_USER_ID, "1").toInt()
        // The same user id fills both compliantByEntityId and referenceEntityId. transactionId
        // must be non-null and numeric, or this line throws before any request is sent.
        val body = JSONObject().put("compliantType", "TRANSACTION")
            .put("compliantByEntityId", id)
            .put("remark", description)
            .put("transactionId", transaction.transactionId!!.toInt())
            .put("status", "OPEN")
            .put("referenceEntityId", id).toString()
        val listener: APIRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("RaiseComplnt", response)
                // The reply is split into an element and a message. A null element counts as
                // failure, and the message, when there is one, replaces the default alert text.
                val (obj, msg) = APIClient.getJSONElement(response)
                // A non-null element that is not a JSONObject makes this cast throw instead of
                // reaching the alert.
                val jElement = obj as JSONObject?
                if (jElement == null) {
                    MyApplication.errorAlert(this@TransactionDetailsActivity,
                        msg ?: "Couldn't raise complaint", "Raise Complaint")
                    return
                }
                Toast.makeText(this@TransactionDetailsActivity,
                    "Complaint raised successfully on transaction " + transaction.transactionNo,
                    Toast.LENGTH_SHORT).show()
                // On failure the dialog stays open with the typed description, so the user can
                // submit again.
                dialog.dismiss()
            }
        }
        APIClient(this)
            .post(AppConstants.URL_RAISE_COMPLAINT + "&institutionId=" +
                    AppConstants.INSTITUTION_ID,
                body, listener, true)
    }

    private fun getTransactionDetails() {
        val listener: APIRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("TxnDetails", response)

                val (obj, msg) = APIClient.getJSONElement(response)
                val jElement = obj as JSONObject?
                if (jElement == null) {
                    // On failure the transaction field is left unchanged, so any data passed
                    // through the intent stays on screen under the alert.
                    MyApplication.errorAlert(this@TransactionDetailsActivity,
                        msg ?: "Couldn't get transaction detail", "Transaction Detail")
                    return
                }
                // The whole field is replaced by the parsed object. Values that the intent copy
                // had and the server omits are lost before setViews redraws.
                transaction = Gson().fromJson(jElement.toString(), Transaction::class.java)
                setViews()
            }
        }
        APIClient(this)
            .get(AppConstants.URL_GET_TRANSACTION_DETAILS +
                    AppConstants.INSTITUTION_ID + "&transactionNo=" + transactionNo,
                listener, true)
    }
}
