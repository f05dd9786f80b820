/*
 * Lets the user find a beneficiary, choose a payment mode, enter an amount and, after an OTP
 * check, post a money transfer. onCreate loads the stored user and requests payment modes. Once
 * that reply arrives, a search query passed in the intent starts a beneficiary search. Picking a
 * mode fetches charge slabs, and each amount edit recomputes the total from them. Submit validates
 * the form and requests an OTP, which opens a dialog; a correct code leads to payTransfer. Both
 * spinners are read by position into parallel lists whose index 0 is a placeholder, so those lists
 * and their adapters must stay aligned.
 */
package shri.life.nidhi.common.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import okhttp3.FormBody

import org.json.JSONArray
import org.json.JSONObject

import java.net.URLEncoder

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.customview.Pinview
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.Beneficiary
import shri.life.nidhi.common.models.ChargeSlab
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.activity.SuccessTransferActivity

class SendMoneyActivity : AppCompatActivity() {
    /**
     * Set each time showVerifyDialog builds a dialog, and points at that dialog's PIN entry view.
     */
    var pinviewOTP: Pinview? = null
    /**
     * Spinner labels in the form "<id>::<name>(<account> - <ifsc>)", with "0::Select Beneficiary"
     * at index 0 after a successful search.
     */
    var beneficiaryDropDownList: ArrayList<String> = ArrayList()
    /**
     * Parallel to beneficiaryDropDownList: position n in the beneficiary spinner is read as
     * beneficiaryList[n]. Index 0 holds a placeholder Beneficiary whose isDeleted is -1.
     */
    var beneficiaryList: ArrayList<Beneficiary> = ArrayList()
    /**
     * When true, entered codes are not sent for verification.
     */
    var isVerifiyingOTP: Boolean = false
    /**
     * Entries are "<paymentModeId>::<description>" with "0::Select Payment Mode" at index 0, so
     * split("::")[0] yields the id for the selected position.
     */
    var paymentModeList: ArrayList<String> = ArrayList()
    /**
     * Text of the last search. When non-empty it is URL-encoded into the beneficiary request, and
     * it triggers a search once payment modes load.
     */
    var searchQuery: String = ""
    /**
     * Supplies entityId for the OTP, beneficiary and verify URLs, plus the sender details and
     * account id sent with the transfer.
     */
    var user: User = User()
    /**
     * Charge matched to the current amount by setChargeTotal. payTransfer sends it as both
     * actualChargesAmt and transferChargesAmt.
     */
    var extraChargeAmt: Double = 0.00
    /**
     * Slabs for the selected payment mode; emptied at the start of each getChargeSlab call and
     * filled when the reply arrives.
     */
    var chargeSlabList: ArrayList<ChargeSlab> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_money)
        // The user is read from the "emplo_data" preference as JSON; the URLs built later depend
        // on its entityId.
        user = Gson().fromJson(SharedPreferenceUtility.getInstance().get("emplo_data", ""), User::class.java)
        MyApplication.setStatusBarLight(this@SendMoneyActivity)

        findViewById<TextView>(R.id.txtTitle).text = "Send Money"
        findViewById<LinearLayout>(R.id.llBalance).visibility = View.VISIBLE

        // Payment modes are requested first because their reply starts the beneficiary search.
        // searchBeneficiary resets the payment mode spinner, so that spinner needs its adapter
        // before the search runs.
        getPaymentModes()

        // With a search query the field is prefilled and the search waits for the payment mode
        // reply. Without one, the transaction section stays hidden until a search returns results.
        if (intent.hasExtra("searchQuery")) {
            searchQuery = intent.getStringExtra("searchQuery")!!
            findViewById<EditText>(R.id.etSearch).setText(searchQuery)
        } else {
            findViewById<LinearLayout>(R.id.layoutTransaction).visibility = View.GONE
        }

        // A blank or whitespace-only field shows a warning. Otherwise the trimmed text becomes
        // searchQuery and a new search starts, which clears the current selection and amount.
        findViewById<RelativeLayout>(R.id.lSearch).setOnClickListener {
            val searchStr: String = findViewById<EditText>(R.id.etSearch).text.toString().trim()
            if (TextUtils.isEmpty(searchStr)) {
                MyApplication.warningAlert(this, "Please select mobile or bank account no", "Send Money")
            } else {
                searchQuery = searchStr
                searchBeneficiary()
            }
        }

        findViewById<Button>(R.id.btnReset).setOnClickListener {
            findViewById<EditText>(R.id.etAmount).setText("")
            findViewById<TextView>(R.id.tvTotalAmt).text = ""
        }

        findViewById<Spinner>(R.id.spinnerBeneficiary).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A size above 1 means at least one real result exists besides the placeholder.
                // Details are shown only for rows with a non-empty name.
                if (beneficiaryList.size>1){
                    if (!TextUtils.isEmpty(beneficiaryList[position].beneficiaryName)) {
                        findViewById<TextView>(R.id.txtBankAcNo).text = beneficiaryList[position].bankAccountNumber
                        findViewById<TextView>(R.id.txtBankName).text = beneficiaryList[position].bankName
                        findViewById<TextView>(R.id.txtBeneficiaryName).text = beneficiaryList[position].beneficiaryName
                        findViewById<TextView>(R.id.txtMobileNumber).text = beneficiaryList[position].mobileNumber
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            val amt = findViewById<EditText>(R.id.etAmount).text.toString().trim()
            if (findViewById<Spinner>(R.id.spinnerBeneficiary).selectedItemPosition < 1) {
                MyApplication.warningAlert(this, "Please select beneficiary first", "Send Money")
            } else if (findViewById<Spinner>(R.id.spinnerPaymentMode).selectedItemPosition < 1) {
                MyApplication.warningAlert(this, "Please select payment mode first", "Send Money")
            } else if (amt.toDoubleOrNull() == null) {
                MyApplication.warningAlert(this, "Please enter an amount", "Send Money")
            }
            else if (findViewById<Spinner>(R.id.spinnerPaymentMode).selectedItem.toString().contains("UPI")) {
                MyApplication.warningAlert(this, "Currently UPI transactions are not supported", "Send Money")
            } else {
                generateOTP()
            }
        }

        findViewById<ImageView>(R.id.imgBack).setOnClickListener{
            onBackPressed()
        }

        findViewById<Spinner>(R.id.spinnerPaymentMode).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the placeholder and fetches nothing. This also covers the
                // setSelection(0, true) call made by searchBeneficiary.
                if (position>0){
                    getChargeSlab()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        findViewById<EditText>(R.id.etAmount).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any text that parses as a double recomputes the total. Empty or unparsable text,
            // such as "." or "5,0", clears it instead.
            override fun afterTextChanged(s: Editable?) {
                if (s!=null && s.toString().toDoubleOrNull() != null){
                    setChargeTotal(s.toString().toDouble())
                }else{
                    findViewById<TextView>(R.id.tvTotalAmt).text = ""
                }
            }

        })

        // Fills the balance field that was made visible above.
        HelperUtils.helperUtils.getUpdatedBalance(this, findViewById<TextView>(R.id.txtBalance))
    }

    /**
     * Clears the slabs before the request. Until the reply arrives, setChargeTotal finds no slab
     * and adds no charge. The URL combines the stored user type with the selected payment mode id.
     */
    private fun getChargeSlab() {
        chargeSlabList.clear()
        // Works only after getPaymentModes has filled paymentModeList, since the spinner position
        // indexes that list.
        val paymentModeId: String = paymentModeList[findViewById<Spinner>(R.id.spinnerPaymentMode).selectedItemPosition].split("::")[0]
        val userType: String = SharedPreferenceUtility.getInstance().get(AppConstants.PREF_USER_TYPE, "")
        val listener: APIRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("ChargeSlab", response)
                val (data, error) = APIClient.getDataJSONElement(response)
                val chargeSlabarr: JSONArray? = data as JSONArray?
                if (chargeSlabarr == null) {
                    MyApplication.errorAlert(this@SendMoneyActivity, error
                            ?: "Couldn't get transfer charges", "Send Money")
                } else {
                    val listType = object : TypeToken<List<ChargeSlab?>?>() {}.type
                    // This local list shadows the field; the next line qualifies the field
                    // explicitly to append to it.
                    val chargeSlabList = Gson().fromJson<ArrayList<ChargeSlab>>(chargeSlabarr.toString(), listType)
                    this@SendMoneyActivity.chargeSlabList.addAll(chargeSlabList)
                    // The amount may have been typed before the slabs arrived, so the total is
                    // recomputed here with the fetched slabs.
                    if (findViewById<EditText>(R.id.etAmount).text.toString().trim().toDoubleOrNull() != null){
                        setChargeTotal(findViewById<EditText>(R.id.etAmount).text.toString().trim().toDouble())
                    }
                }
            }
        }
        APIClient(this@SendMoneyActivity).get(AppConstants.URL_GET_CHARGE_SLAB + "$userType/$paymentModeId?channel=APP&portal=banking&isMoneyTransfer=true", listener, true)
    }

    /**
     * Scans every slab with inclusive bounds. If several slabs match, the last one wins; if none
     * match, no charge is added. Example: with slabs 0–1000 charging 10 and 1001–5000 charging 25,
     * an amount of 1500 gives a total of 1525. An amount of 1000.5 falls between the slabs and
     * totals 1000.5.
     */
    private fun setChargeTotal(amt: Double) {
        // Reset first so a stale charge is not kept when the new amount matches no slab.
        extraChargeAmt = 0.00
        if (chargeSlabList.size>0){
            for (i in 0 until chargeSlabList.size){
                if (amt<=chargeSlabList[i].maxAmt.toDouble() && amt>=chargeSlabList[i].minAmt.toDouble()){
                    extraChargeAmt = chargeSlabList[i].chargesAmt.toDouble()
                }
            }
        }
        findViewById<TextView>(R.id.tvTotalAmt).text = MyApplication.correctDecimalString(amt + extraChargeAmt)
    }

    /**
     * Called once from onCreate. paymentModeList is not cleared here, so each call appends to it.
     */
    private fun getPaymentModes() {
        //show payment modes
        val listener: APIRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("Payment Modes", response)
                val (data, error) = APIClient.getJSONElement(response)
                val paymentModesarr: JSONArray? = data as JSONArray?
                if (paymentModesarr == null) {
                    MyApplication.errorAlert(this@SendMoneyActivity, error
                            ?: "Couldn't get payment modes", "Send Money")
                } else {
                    //add all payment mode names to drop down
                    for (i in 0 until paymentModesarr.length()) {
                        val paymodeObject: JSONObject = paymentModesarr.getJSONObject(i)
                        // Only modes with isActive equal to 1 are listed; a missing isActive
                        // counts as 0 and the mode is skipped.
                        if (paymodeObject.optInt("isActive", 0) == 1) {
                            this@SendMoneyActivity.paymentModeList.add(paymodeObject.getInt("paymentModeId").toString() + "::" + paymodeObject.getString("paymentModeDesc"))
                        }
                    }
                    // The placeholder is inserted after the loop so that it lands at index 0 and
                    // spinner positions map directly onto the list.
                    this@SendMoneyActivity.paymentModeList.add(0, "0::Select Payment Mode")
                    //drop down fill
                    HelperUtils.helperUtils.setSpinnerAdapter(this@SendMoneyActivity, findViewById<Spinner>(R.id.spinnerPaymentMode), this@SendMoneyActivity.paymentModeList)

                    // A search query from the intent is acted on only now, once the payment mode
                    // spinner has its adapter.
                    if (!TextUtils.isEmpty(searchQuery)) {
                        searchBeneficiary()
                    }
                }
            }
        }
        APIClient(this@SendMoneyActivity).get(AppConstants.URL_GET_PAYMENT_MODES + "&isMoneyTransfer=true", listener, true)
    }

    /**
     * Empties both beneficiary lists and rebinds the empty list so stale entries vanish. It also
     * blanks the detail fields and resets the payment mode and amount before the request is sent.
     */
    private fun searchBeneficiary() {
        beneficiaryDropDownList.clear()
        beneficiaryList.clear()
        HelperUtils.helperUtils.setSpinnerAdapter(this@SendMoneyActivity, findViewById<Spinner>(R.id.spinnerBeneficiary), this@SendMoneyActivity.beneficiaryDropDownList)
        findViewById<TextView>(R.id.txtBankAcNo).text = ""
        findViewById<TextView>(R.id.txtBankName).text = ""
        findViewById<TextView>(R.id.txtBeneficiaryName).text = ""
        findViewById<TextView>(R.id.txtMobileNumber).text = ""

        findViewById<Spinner>(R.id.spinnerPaymentMode).setSelection(0, true)
        // Setting empty text fires the amount watcher, which also clears the total.
        findViewById<EditText>(R.id.etAmount).setText("")

        val listener: APIRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("SearchBenef", response)
                val (data, error) = APIClient.getJSONElement(response)
                val benefarr: JSONArray? = data as JSONArray?
                if (benefarr == null) {
                    MyApplication.errorAlert(this@SendMoneyActivity, error
                            ?: "Couldn't get beneficiaries", "Send Money")
                } else if (benefarr.length() == 0) {
                    MyApplication.errorAlert(this@SendMoneyActivity, "No relevant result found", "Send Money")
                } else {
                    // The transaction section is shown only when at least one beneficiary comes
                    // back.
                    findViewById<LinearLayout>(R.id.layoutTransaction).visibility = View.VISIBLE

                    val listType = object : TypeToken<List<Beneficiary?>?>() {}.type
                    // The same JSON array is parsed here into objects and read again below for
                    // labels. Element i of the array therefore fills index i in both lists.
                    val beneficiaryList = Gson().fromJson<ArrayList<Beneficiary>>(benefarr.toString(), listType)

                    this@SendMoneyActivity.beneficiaryList.addAll(beneficiaryList)
                    //add all beneficiary names to drop down
                    for (i in 0 until benefarr.length()) {
                        val benefObject: JSONObject = benefarr.getJSONObject(i)
                        val id: String = benefObject.getInt("beneficiaryId").toString()
                        // getInt and getString throw if beneficiaryId, beneficiaryName,
                        // bankAccountNumber or bankIfscCode is missing from an element.
                        var name: String = benefObject.getString("beneficiaryName")
                        name += "(" + benefObject.getString("bankAccountNumber") + " - " + benefObject.getString("bankIfscCode") + ")"
                        this@SendMoneyActivity.beneficiaryDropDownList.add("$id::$name")
                    }
                    // Placeholders go into both lists at index 0, which keeps spinner positions
                    // aligned with beneficiaryList.
                    this@SendMoneyActivity.beneficiaryDropDownList.add(0, "0::Select Beneficiary")
                    val obj = Beneficiary()
                    obj.isDeleted = -1
                    this@SendMoneyActivity.beneficiaryList.add(0, obj)
                    //drop down fill
                    HelperUtils.helperUtils.setSpinnerAdapter(this@SendMoneyActivity, findViewById<Spinner>(R.id.spinnerBeneficiary), this@SendMoneyActivity.beneficiaryDropDownList)
                }
            }
        }
        // Pagination is off, so the full match list comes back in one reply. The search text is
        // added only when non-empty.
        var url: String = AppConstants.URL_GET_BENEFICIARY_LIST + "&createdEntityId=${user.entityId}&pagination=false"
        if (!TextUtils.isEmpty(searchQuery)) {
            url = "$url&searchText=" + URLEncoder.encode(searchQuery, "UTF-8")
        }
        APIClient(this@SendMoneyActivity).get(url, listener, true)
    }

    /**
     * The body is a fixed JSON object and the OTP is tied to the user's entityId. Any non-null
     * JSON object in the reply counts as success.
     */
    private fun generateOTP(isResend: Boolean = false) {
        val body = JSONObject().put("user", "user").toString()
        val listener: APIRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("GnrtOTP", response)
                val (data, error) = APIClient.getJSONElement(response)
                val genotpObject: JSONObject? = data as JSONObject?
                if (genotpObject == null) {
                    MyApplication.errorAlert(this@SendMoneyActivity, error
                            ?: "Couldn't send OTP", "Send Money")
                } else {
                    //dialog to enter the OTP
                    if (!isResend) {
                        showVerifyDialog()
                    }
                }
            }
        }
        APIClient(this@SendMoneyActivity).post(AppConstants.URL_GENERATE_OTP_BY_ENTITY_ID + "${user.entityId}?channel=APP&portal=banking", body, listener, true)
    }

    fun showVerifyDialog() {
        // Reads the stored user again, shadowing the field, to show the mobile number in the
        // message.
        val user = Gson().fromJson(SharedPreferenceUtility.getInstance().get("emplo_data", ""), User::class.java)
        val deviceWidth: Int = windowManager.defaultDisplay.let { Point().apply { it.getSize(this) }.x }
        val dialogVerify: Dialog = Dialog(this@SendMoneyActivity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_otp_for_mpin)
            val lp: WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
                copyFrom(window!!.attributes)
                // The dialog is 50 pixels narrower than the display width and centred.
                width = deviceWidth - 50
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
            window!!.attributes = lp
            // The dialog is non-cancelable, so back presses and outside taps leave it open; only
            // the close icon dismisses it.
            setCancelable(false)
        }
        pinviewOTP = dialogVerify.findViewById<Pinview>(R.id.pinview)
        val txt: TextView = dialogVerify.findViewById(R.id.txt)
        txt.text = "Verification Code has been sent to your registered mobile number " + user.mobileNumber
        val txtTime: TextView = dialogVerify.findViewById(R.id.txtTime)
        val txtResend: TextView = dialogVerify.findViewById(R.id.txtResend)
        dialogVerify.findViewById<ImageView>(R.id.imgClose).setOnClickListener { dialogVerify.dismiss() }

        // The resend link stays disabled by setTimer for the first 60 seconds.
        txtResend.setOnClickListener {
            //resend OTP
            generateOTP(true)
        }
        pinviewOTP?.setPinViewEventListener(object : Pinview.PinViewEventListener {
            // Each completed entry sends the whole PIN value for verification while
            // isVerifiyingOTP is false.
            override fun onDataEntered(pinViewInstance: Pinview?, fromUser: Boolean) {
                //make API call
                if (!isVerifiyingOTP) {
                    val otp: String = pinViewInstance!!.value
                    verifyOTP(otp, dialogVerify)
                }
            }
        })
        dialogVerify.show()
        // Each call to showVerifyDialog starts its own countdown.
        setTimer(txtTime, txtResend, dialogVerify)
    }

    private fun verifyOTP(otp: String, dialog: Dialog) {
        // The code is sent as the form field "otp" against the same entity id used to generate it.
        val builder: FormBody.Builder = APIClient.createBuilder(arrayOf("otp"), arrayOf(otp))
        APIClient(this@SendMoneyActivity).post(AppConstants.URL_VERIFY_OTP_ENTITY + "${user.entityId}?channel=APP&portal=banking", builder, otpVerifyListener(dialog), true)
    }

    /**
     * On failure an alert appears and the dialog stays open for another try. On success the dialog
     * closes before the transfer is posted.
     */
    fun otpVerifyListener(dialog: Dialog): APIRequestListener {
        return object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("verifyOTP", response)
                val (data, error) = APIClient.getJSONElement(response)
                val verifyObject: JSONObject? = data as JSONObject?
                if (verifyObject == null) {
                    MyApplication.errorAlert(this@SendMoneyActivity, error
                            ?: "Incorrect OTP", "Verification")
                } else {
                    dialog.dismiss()
                    payTransfer()
                }
            }
        }
    }

    /**
     * All inputs are read from the form when verification succeeds. The beneficiary and payment
     * mode are taken from their current spinner positions.
     */
    private fun payTransfer() {
        val userType: String = SharedPreferenceUtility.getInstance().get(AppConstants.PREF_USER_TYPE, "")
        // For user type "EMPLOYEE" the reference is employeeId, otherwise entityId. toInt throws
        // if the stored value is not a whole number.
        val referenceId: Int = if (userType == "EMPLOYEE") user.employeeId.toInt() else user.entityId.toInt()

        // This parses as a double because the submit checks required a numeric amount.
        val amt: String = findViewById<EditText>(R.id.etAmount).text.toString().trim()
        val paymentModeId: String = paymentModeList[findViewById<Spinner>(R.id.spinnerPaymentMode).selectedItemPosition].split("::")[0]
        val createdEntityId: String = SharedPreferenceUtility.getInstance().get(AppConstants.PREF_USER_ID, "")
        val beneficiardId: String = beneficiaryList[findViewById<Spinner>(R.id.spinnerBeneficiary).selectedItemPosition].beneficiaryId.toString()

        // The amount is sent without the charge. The charge goes in separately as extraChargeAmt
        // under two keys.
        val jsonObn: String = JSONObject()
                .put("transactionAmount", MyApplication.correctDecimal(amt.toDouble()))
                .put("paymentModeId", paymentModeId.toInt())
                .put("createdEntityId", createdEntityId)
                .put("beneficiaryId", beneficiardId.toInt())
                .put("actualChargesAmt", MyApplication.correctDecimal(extraChargeAmt))
                .put("sbAccountId", user.sbAccountInfo.accountId.toInt())
                .put("referenceId", referenceId)
                .put("userType", SharedPreferenceUtility.getInstance().get(AppConstants.PREF_USER_TYPE, ""))
                .put("senderName", user.memberName)
                .put("senderMobile", user.mobileNumber)
                .put("transferChargesAmt", MyApplication.correctDecimal(extraChargeAmt)).toString()
        val listener: APIRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("PayTrsnfer", response)
                val (data, error) = APIClient.getDataJSONElement(response)
                val result: JSONObject? = data as JSONObject?
                if (result == null) {
                    MyApplication.errorAlert(this@SendMoneyActivity, error
                            ?: "Couldn't process transfer request", "Send Money")
                } else {
                    // On success the amount and total are cleared before the success screen opens
                    // with the amount text and the selected beneficiary's name.
                    this@SendMoneyActivity.findViewById<EditText>(R.id.etAmount).setText("")
                    this@SendMoneyActivity.findViewById<TextView>(R.id.tvTotalAmt).text = ""
                    this@SendMoneyActivity.startActivity(Intent(this@SendMoneyActivity, SuccessTransferActivity::class.java).putExtra("fromPay", true).putExtra("amt", amt).putExtra("name", this@SendMoneyActivity.beneficiaryList[this@SendMoneyActivity.findViewById<Spinner>(R.id.spinnerBeneficiary).selectedItemPosition].beneficiaryName))
                }
            }
        }
        // The body is posted as a JSON string. The charge slab and transfer replies are read with
        // getDataJSONElement, while the other calls use getJSONElement.
        APIClient(this@SendMoneyActivity).post(AppConstants.URL_PAY_TRANSFER, jsonObn, listener, true)
    }

    /**
     * Dims the resend link and makes it unclickable, then counts down 60 seconds in 1-second
     * ticks. The time shows as "00:" plus whole seconds left, so 45000 ms shows "00:45" and 5000
     * ms shows "00:5".
     */
    private fun setTimer(txtTime: TextView, txtResend: TextView, dialogVerify: Dialog) {
        txtResend.alpha = 0.4f
        txtResend.isClickable = false
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                txtTime.text = "00:" + millisUntilFinished / 1000
            }

            /**
             * When the countdown ends, the resend link is restored to full opacity and becomes
             * clickable again.
             */
            override fun onFinish() {
                txtResend.alpha = 1f
                txtResend.isClickable = true
            }
        }.start()
    }
}
