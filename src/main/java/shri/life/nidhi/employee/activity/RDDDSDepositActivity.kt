/*
 * Runs a chain of requests for one RD or DDS account. getRDInfo loads the account and fills the
 * header, and its response starts getInstallmentFeeInfo. The installment list that comes back
 * feeds the rows and every amount the screen computes. As the user types a count, totalAmount
 * prices it from the renewal amount plus the late fees of that many rows. Pay checks the count,
 * then depositAmount posts createBuilder's body. On success the pay-and-view screen is flagged to
 * reload, and Print stores the transaction id that collectPrintData uses to fetch the receipt,
 * tagged with clickFrom.
 */
package shri.life.nidhi.employee.activity

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.customview.FancyAlertDialog
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.PrintData
import shri.life.nidhi.common.models.RDInfo
import shri.life.nidhi.common.models.RDInstallmentFeeInfo
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.adapter.PolicyInstListAdapter
import shri.life.nidhi.member.activity.PayViewMemberActivity

/**
 * Pays installments of an RD or DDS account (clickFrom "RD"/"DDS") from the user's own SB
 * account: the due installments are listed with their late fee, the user chooses how many to pay,
 * and the receipt can be printed, as FDMISSBDepositActivity does for FD and MIS.
 */
class RDDDSDepositActivity : ReceiptPrintActivity() {

    /**
     * Set from the deposit response only when Print is tapped. It stays 0 until then, and
     * collectPrintData places it in the receipt URL.
     */
    var transactionNumber = 0
    /**
     * Used in both lookup URLs and sent back as rdAccountId in the deposit body.
     */
    var accountID = ""
    /**
     * Shown in the title as "<clickFrom> DEPOSIT" and passed to PrinterActivity as the receipt
     * type.
     */
    var clickFrom = ""
    /**
     * Replaced by the parsed account once getRDInfo succeeds. Its renewal amount, entityId and
     * accountType feed the total and the deposit body.
     */
    var rdInfo = RDInfo()
    /**
     * The same list object is handed to the adapter and refilled in place. Its order decides which
     * late fees lateFee adds up.
     */
    val installmentList = ArrayList<RDInstallmentFeeInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rd_dds_deposit)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // The !! throws NullPointerException when the caller leaves out either extra, so both are
        // required.
        accountID = intent.getStringExtra("accountID")!!
        clickFrom = intent.getStringExtra("clickFrom")!!

        findViewById<TextView>(R.id.txtTitle).text = "$clickFrom DEPOSIT"
        findViewById<LinearLayout>(R.id.llBalance).visibility = View.VISIBLE
        MyApplication.setStatusBarLight(this)

        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackPressed() }
        findViewById<EditText>(R.id.etNoOfInstallment).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Recomputed on every edit. An empty, non-numeric or out-of-range count shows the
                // total for 0.0.
                findViewById<TextView>(R.id.txtTotalAmount).text =
                    MyApplication.correctDecimalString(totalAmount(noOfInstallment()))
            }
        })
        findViewById<Button>(R.id.btnPay).setOnClickListener {
            if (isValidated()) depositAmount()
        }
        // Starts the load chain; the installment list and the balance follow from its response.
        getRDInfo()
    }

    private fun getRDInfo() {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("RDInfo", response)
                val (res, msg) = APIClient.getJSONElement(response)
                // When no object comes back, the alert shows msg if there is one, else a fallback
                // text, and rdInfo keeps its previous value.
                val jsonObject = res as JSONObject?
                if (jsonObject == null) {
                    MyApplication.errorAlert(this@RDDDSDepositActivity, msg ?: "Couldn't get info", "Deposit")
                    return
                }
                rdInfo = Gson().fromJson(jsonObject.toString(), RDInfo::class.java)
                findViewById<TextView>(R.id.tvAccountNo).text = rdInfo.rdAccountNo
                findViewById<TextView>(R.id.tvAccountName).text = rdInfo.memberName
                findViewById<TextView>(R.id.txtInstallmentAmt).text = rdInfo.rdRenewalAmount
                // Chained here so the adapter receives the loaded rdInfo. The fee request itself
                // uses only accountID.
                getInstallmentFeeInfo()
            }
        }
        APIClient(this).get(
            AppConstants.URL_RD_INFO_BY_RD_ACCOUNT_ID + accountID + "?channel=APP&portal=banking",
            apiRequestListener, true
        )
    }

    /** The installments due now (and the next one), each with its late fee. */
    private fun getInstallmentFeeInfo() {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("RDFeeInfo", response)
                val (res, msg) = APIClient.getJSONElement(response)
                val jsonArray = res as JSONArray?
                if (jsonArray == null) {
                    MyApplication.errorAlert(this@RDDDSDepositActivity, msg ?: "Couldn't get installments", "Deposit")
                    return
                }
                val listType = object : TypeToken<List<RDInstallmentFeeInfo>>() {}.type
                // Clearing before addAll keeps a repeated load from duplicating rows.
                installmentList.clear()
                installmentList.addAll(Gson().fromJson<ArrayList<RDInstallmentFeeInfo>>(jsonArray.toString(), listType))
                findViewById<ListView>(R.id.listInstallments).adapter =
                    PolicyInstListAdapter(this@RDDDSDepositActivity, R.layout.row_policy_installment, installmentList, rdInfo)
                // The empty note shows only when no installments come back. In that case no count
                // can pass isValidated.
                findViewById<TextView>(R.id.txtEmpty).visibility =
                    if (installmentList.isEmpty()) View.VISIBLE else View.GONE
                HelperUtils.helperUtils
                    .getUpdatedBalance(this@RDDDSDepositActivity, findViewById<TextView>(R.id.txtBalance))
            }
        }
        APIClient(this).get(
            AppConstants.URL_GET_RD_INSTALLMENT_FEE_INFO + accountID + "?channel=APP&portal=banking",
            apiRequestListener, true
        )
    }

    /**
     * Text that is not an integer, including empty text or a number beyond the Int range, reads as
     * 0.
     */
    private fun noOfInstallment(): Int =
        findViewById<EditText>(R.id.etNoOfInstallment).text.toString().trim().toIntOrNull() ?: 0

    /**
     * Adds the late fees of the first count rows in list order, counting a null fee as 0. take
     * caps count at the list size. Example: fees 20.0, 5.0 and 0.0 with count 3 give 25.0.
     */
    private fun lateFee(count: Int): Double =
        installmentList.take(count).sumOf { it.lateFee ?: 0.0 }

    /** The installment amount for each installment paid, plus their late fees. */
    private fun totalAmount(count: Int): Double {
        // A count outside 1..list size prices at 0.0 instead of throwing. Example: rdRenewalAmount
        // "500", count 3, fees 20.0, 5.0 and 0.0 give 3 × 500 + 25 = 1525.0. The renewal amount is
        // text, so a non-numeric value throws NumberFormatException.
        if (count < 1 || count > installmentList.size) return 0.0
        return count * rdInfo.rdRenewalAmount.toDouble() + lateFee(count)
    }

    private fun isValidated(): Boolean {
        // Empty text gets its own message. Otherwise the count must lie in the same 1..list size
        // range that totalAmount prices, so a request is never posted with the 0.0 fallback total.
        if (findViewById<EditText>(R.id.etNoOfInstallment).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter number of installments")
            return false
        } else if (noOfInstallment() < 1 || noOfInstallment() > installmentList.size) {
            HelperUtils.mInstance.showToastShort(
                this, "Number of installments should be between 1 and ${installmentList.size}"
            )
            return false
        }
        return true
    }

    private fun depositAmount() {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("RDDeposit", response)
                try {
                    // A body that is not a JSON object, an empty one included, throws
                    // JSONException and ends in the generic error alert below.
                    val jsonObject = JSONObject(response)
                    // An error key wins over message. If neither key exists, getString throws
                    // JSONException, which the catch below handles. The text found goes through
                    // valueOfErrorCode and is shown in whichever alert follows, success or
                    // failure.
                    var errorMessage: String? =
                        if (jsonObject.has("error")) jsonObject.getString("error") else jsonObject.getString("message")
                    if (!TextUtils.isEmpty(errorMessage)) errorMessage = MyApplication.valueOfErrorCode(errorMessage)
                    // A missing success key counts as failure.
                    if (jsonObject.optBoolean("success", false)) {
                        // isEmployee decides whether the employee or the member pay-and-view
                        // screen gets its static reloadAfterDeposit flag.
                        if (isEmployee()) {
                            PayViewActivity.reloadAfterDeposit = true
                        } else {
                            PayViewMemberActivity.reloadAfterDeposit = true
                        }
                        MyApplication.doubleActionSuccessAlert(
                            this@RDDDSDepositActivity,
                            errorMessage ?: "Installment deposited successfully",
                            "Deposit", "Ok", "Print",
                            object : FancyAlertDialog.FancyAlertDialogListener {
                                override fun OnClick() {
                                    finish()
                                }
                            },
                            object : FancyAlertDialog.FancyAlertDialogListener {
                                override fun OnClick() {
                                    // Read only when Print is tapped. It must be stored before
                                    // requestPrintPermissions, because collectPrintData builds the
                                    // receipt URL from it.
                                    transactionNumber = jsonObject.getJSONObject("response")
                                        .getJSONObject("transactionsMiscRes").getInt("transactionId")
                                    requestPrintPermissions()
                                }
                            })
                    } else MyApplication.errorAlert(
                        this@RDDDSDepositActivity, errorMessage ?: "Couldn't deposit amount", "Deposit"
                    )
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                    MyApplication.errorAlert(this@RDDDSDepositActivity, "Couldn't deposit amount", "Deposit")
                }
            }
        }
        // The body is built when Pay is tapped, from the count that isValidated has just accepted.
        APIClient(this).post(AppConstants.URL_CREATE_RD_INSTALLMENT, createBuilder(), apiRequestListener, true)
    }

    private fun createBuilder(): String {
        // The user is parsed from the session JSON saved under "emplo_data"; sbAccountId below
        // comes from its SB account info.
        val user = Gson().fromJson(SharedPreferenceUtility.getInstance().get("emplo_data", ""), User::class.java)
        // noOfInstallment, lateFee and totalAmount all come from the same single read of the
        // count, so they agree with one another.
        val count = noOfInstallment()
        val jsonObject = JSONObject()
        jsonObject.put("rdAccountId", accountID)
        jsonObject.put("entityId", rdInfo.entityId)
        jsonObject.put("accountType", rdInfo.accountType)
        jsonObject.put("noOfInstallment", count)
        jsonObject.put("installmentAmount", rdInfo.rdRenewalAmount)
        jsonObject.put("lateFee", lateFee(count))
        jsonObject.put("totalAmount", totalAmount(count))
        jsonObject.put("transTypeCode", "DEPOSITE")
        jsonObject.put("remark", "Deposited By Transfer")
        jsonObject.put("sbAccountId", user.sbAccountInfo.accountId.toInt())
        return jsonObject.toString()
    }

    override fun collectPrintData() {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("PrintData", response)
                val (res, msg) = APIClient.getJSONElement(response)
                val jsonObject = res as JSONObject?
                if (jsonObject == null) {
                    MyApplication.errorAlert(this@RDDDSDepositActivity, msg ?: "Couldn't collect print details", "Deposit")
                    return
                }
                // PrintData travels as a Serializable extra, tagged with clickFrom, so RD and DDS
                // receipts carry their own type.
                val printData = Gson().fromJson(jsonObject.toString(), PrintData::class.java)
                startActivity(
                    Intent(this@RDDDSDepositActivity, PrinterActivity::class.java)
                        .putExtra("type", clickFrom).putExtra("printData", printData)
                )
                // This screen closes once the printer screen has started, so going back from the
                // printer skips it.
                finish()
            }
        }
        // The receipt comes from the policy receipt endpoint, keyed by the transaction id stored
        // when Print was tapped.
        APIClient(this).get(
            AppConstants.URL_GET_POLICY_RECEIPT + transactionNumber + "?channel=APP&portal=banking",
            apiRequestListener, true
        )
    }
}
