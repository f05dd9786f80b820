/*
 * Runs a chain of requests for one loan. getLoanInfo loads the loan and fills the header, and its
 * response starts getInstallmentFeeInfo. The EMI list that comes back feeds both the installment
 * rows and every amount the screen computes. As the user types a count, totalAmount prices it from
 * the EMI amount plus the late fees of that many rows. Pay checks the count against the list, then
 * depositAmount posts the body built by createBuilder. On success the pay-and-view screen is
 * flagged to reload, and Print stores the transaction id that this class's collectPrintData uses
 * to fetch the receipt.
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
import shri.life.nidhi.common.models.LoanInfo
import shri.life.nidhi.common.models.LoanInstallmentInfo
import shri.life.nidhi.common.models.PrintData
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.adapter.LoanInstListAdapter
import shri.life.nidhi.member.activity.PayViewMemberActivity

/**
 * Pays EMIs of a loan from the user's own SB account: the due EMIs are listed with their late
 * fee, the user chooses how many to pay, and the receipt can be printed (type "LOAN").
 */
class LoanDepositActivity : ReceiptPrintActivity() {

    /**
     * Set from the deposit response only when Print is tapped. It stays 0 until then, and
     * collectPrintData places it in the receipt URL.
     */
    var transactionNumber = 0
    /**
     * Used in the loan info URL and sent back unchanged in the deposit body.
     */
    var loanNumber = ""
    var entityId = ""
    /**
     * Replaced by the parsed loan once getLoanInfo succeeds; until then loanId and emiAmount hold
     * the defaults of a new LoanInfo. This is why getInstallmentFeeInfo is called only from
     * getLoanInfo's response.
     */
    var loanInfo = LoanInfo()
    /**
     * The same list object is handed to the adapter and refilled in place. Its order decides which
     * late fees lateFee adds up.
     */
    val installmentList = ArrayList<LoanInstallmentInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_deposit)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // The !! throws NullPointerException when the caller leaves out either extra, so both are
        // required.
        loanNumber = intent.getStringExtra("loanNumber")!!
        entityId = intent.getStringExtra("entityId")!!

        findViewById<TextView>(R.id.txtTitle).text = "LOAN EMI DEPOSIT"
        findViewById<LinearLayout>(R.id.llBalance).visibility = View.VISIBLE
        MyApplication.setStatusBarLight(this)

        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackPressed() }
        findViewById<EditText>(R.id.etNoOfEMI).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Recomputed on every edit. An empty, non-numeric or out-of-range count shows the
                // total for 0.0.
                findViewById<TextView>(R.id.txtTotalAmount).text =
                    MyApplication.correctDecimalString(totalAmount(noOfEMI()))
            }
        })
        findViewById<Button>(R.id.btnPay).setOnClickListener {
            if (isValidated()) depositAmount()
        }
        // Starts the load chain; the EMI list and the balance follow from its response.
        getLoanInfo()
    }

    private fun getLoanInfo() {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("LoanInfo", response)
                val (res, msg) = APIClient.getJSONElement(response)
                // When no object comes back, the alert shows msg if there is one, else a fallback
                // text, and loanInfo keeps its previous value.
                val jsonObject = res as JSONObject?
                if (jsonObject == null) {
                    MyApplication.errorAlert(this@LoanDepositActivity, msg ?: "Couldn't get info", "Pay/Deposit")
                    return
                }
                loanInfo = Gson().fromJson(jsonObject.toString(), LoanInfo::class.java)
                findViewById<TextView>(R.id.tvAccountNo).text = loanInfo.loanNumber
                findViewById<TextView>(R.id.tvAccountName).text = loanInfo.memberName
                findViewById<TextView>(R.id.txtEMIAmount).text = loanInfo.emiAmount
                findViewById<TextView>(R.id.txtLoanBalance).text = loanInfo.loanBalance
                // Chained here because the installment URL needs loanInfo.loanId from this
                // response.
                getInstallmentFeeInfo()
            }
        }
        APIClient(this).get(
            AppConstants.URL_GET_LOAN_INFO + loanNumber + "?channel=APP&portal=banking",
            apiRequestListener, true
        )
    }

    /** The EMIs due now (and the next one), each with its late fee. */
    private fun getInstallmentFeeInfo() {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("LoanFeeInfo", response)
                val (res, msg) = APIClient.getJSONElement(response)
                val jsonArray = res as JSONArray?
                if (jsonArray == null) {
                    MyApplication.errorAlert(this@LoanDepositActivity, msg ?: "Couldn't get EMIs", "Pay/Deposit")
                    return
                }
                val listType = object : TypeToken<List<LoanInstallmentInfo>>() {}.type
                // Clearing before addAll keeps a repeated load from duplicating rows.
                installmentList.clear()
                installmentList.addAll(Gson().fromJson<ArrayList<LoanInstallmentInfo>>(jsonArray.toString(), listType))
                findViewById<ListView>(R.id.listInstallments).adapter =
                    LoanInstListAdapter(this@LoanDepositActivity, R.layout.row_loan_installment, installmentList, loanInfo)
                // The empty note shows only when no EMIs come back. In that case no count can pass
                // isValidated.
                findViewById<TextView>(R.id.txtEmpty).visibility =
                    if (installmentList.isEmpty()) View.VISIBLE else View.GONE
                HelperUtils.helperUtils
                    .getUpdatedBalance(this@LoanDepositActivity, findViewById<TextView>(R.id.txtBalance))
            }
        }
        APIClient(this).get(
            AppConstants.URL_GET_LOAN_INSTALLMENT_FEE_INFO + loanInfo.loanId + "?channel=APP&portal=banking",
            apiRequestListener, true
        )
    }

    /**
     * Text that is not an integer, including empty text or a number beyond the Int range, reads as
     * 0.
     */
    private fun noOfEMI(): Int =
        findViewById<EditText>(R.id.etNoOfEMI).text.toString().trim().toIntOrNull() ?: 0

    /**
     * Adds the late fees of the first count rows in list order, counting a null fee as 0. take
     * caps count at the list size. Example: fees 10.0, 0.0 and 5.5 with count 2 give 10.0.
     */
    private fun lateFee(count: Int): Double =
        installmentList.take(count).sumOf { it.lateFee ?: 0.0 }

    /** The EMI amount for each EMI paid, plus their late fees. */
    private fun totalAmount(count: Int): Double {
        // A count outside 1..list size prices at 0.0 instead of throwing. Example: emiAmount
        // "1500", count 2, fees 10.0 and 0.0 give 2 × 1500 + 10 = 3010.0. emiAmount is text, so a
        // non-numeric value throws NumberFormatException.
        if (count < 1 || count > installmentList.size) return 0.0
        return count * loanInfo.emiAmount.toDouble() + lateFee(count)
    }

    private fun isValidated(): Boolean {
        // Empty text gets its own message. Otherwise the count must lie in the same 1..list size
        // range that totalAmount prices, so a request is never posted with the 0.0 fallback total.
        if (findViewById<EditText>(R.id.etNoOfEMI).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter number of EMIs")
            return false
        } else if (noOfEMI() < 1 || noOfEMI() > installmentList.size) {
            HelperUtils.mInstance.showToastShort(
                this, "Number of EMIs should be between 1 and ${installmentList.size}"
            )
            return false
        }
        return true
    }

    private fun depositAmount() {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("LoanDeposit", response)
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
                            this@LoanDepositActivity,
                            errorMessage ?: "EMI deposited successfully",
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
                        this@LoanDepositActivity, errorMessage ?: "Couldn't deposit amount", "Deposit"
                    )
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                    MyApplication.errorAlert(this@LoanDepositActivity, "Couldn't deposit amount", "Deposit")
                }
            }
        }
        // The body is built when Pay is tapped, from the count that isValidated has just accepted.
        APIClient(this).post(AppConstants.URL_CREATE_LOAN_INSTALLMENT, createBuilder(), apiRequestListener, true)
    }

    private fun createBuilder(): String {
        // The user is parsed from the session JSON saved under "emplo_data"; sbAccountId below
        // comes from its SB account info.
        val user = Gson().fromJson(SharedPreferenceUtility.getInstance().get("emplo_data", ""), User::class.java)
        val count = noOfEMI()
        val jsonObject = JSONObject()
        jsonObject.put("loanId", loanInfo.loanId)
        jsonObject.put("loanNumber", loanNumber)
        jsonObject.put("entityId", entityId)
        // noOfEmi, lateFee and totalAmount all come from the same single read of the count, so
        // they agree with one another.
        jsonObject.put("noOfEmi", count)
        jsonObject.put("emiAmount", loanInfo.emiAmount)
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
                    MyApplication.errorAlert(this@LoanDepositActivity, msg ?: "Couldn't collect print details", "Deposit")
                    return
                }
                // PrintData travels as a Serializable extra, tagged with type "LOAN".
                val printData = Gson().fromJson(jsonObject.toString(), PrintData::class.java)
                startActivity(
                    Intent(this@LoanDepositActivity, PrinterActivity::class.java)
                        .putExtra("type", "LOAN").putExtra("printData", printData)
                )
                // This screen closes once the printer screen has started, so going back from the
                // printer skips it.
                finish()
            }
        }
        APIClient(this).get(
            AppConstants.URL_GET_LOAN_PAY_RECEIPT + transactionNumber + "?channel=APP&portal=banking",
            apiRequestListener, true
        )
    }
}
