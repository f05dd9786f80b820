/*
 * Lets the user enter a beneficiary's mobile number, name, bank account and IFSC code, then sends
 * them to the server. An 11-character IFSC code starts a lookup that fills the bank name, branch
 * name and branch address fields from the response. Submit runs validate, which checks the fields
 * in a fixed order. Only when every check passes does addBeneficiary post a JSON body. The User
 * record loaded in onCreate supplies the creating entity id, and after a successful post the
 * screen returns RESULT_OK to its caller and closes.
 */
package shri.life.nidhi.common.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_add_beneficiary.*

import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.customview.FancyAlertDialog
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class AddBeneficiaryActivity : AppCompatActivity() {

    /**
     * Replaced in onCreate by the stored record. addBeneficiary parses its entityId, so the stored
     * record is what the request depends on, not this default.
     */
    var user: User = User()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_beneficiary)

        MyApplication.setStatusBarLight(this)

        // Reads the JSON string saved under "emplo_data" and turns it into a User.
        user = Gson().fromJson(SharedPreferenceUtility.getInstance().get("emplo_data", ""), User::class.java)

        txtTitle.text = "Add Beneficiary"
        btnReset.setOnClickListener { resetFields() }
        btnSubmit.setOnClickListener { validate() }
        imgBack.setOnClickListener { onBackPressed() }

        // Validate the IFSC code once the field loses focus
        etIFSC.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                // Gaining focus needs no check. Only leaving the field leads to a length warning
                // or a lookup.
                return@setOnFocusChangeListener

            val ifsc = etIFSC.text.toString().trim()
            // The length is counted after trimming. A 10-character code only shows a warning and
            // starts no lookup.
            if (ifsc.length != 11) {
                MyApplication.warningAlert(this, "Please enter 11 digits ifsc code", "Add Beneficiary")
                return@setOnFocusChangeListener
            }
            validateIFSC(ifsc)
        }
        etIFSC.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Look up bank details as soon as a full IFSC code is typed
                if (s?.length == 11)
                    // Unlike the focus check, this counts the untrimmed text. A code with a
                    // trailing space has 12 characters, so it is not looked up here.
                    validateIFSC(s.toString())
            }

        })
    }

    /**
     * On success this overwrites the branch, bank and address fields. On failure it clears them,
     * so no values from an earlier code remain.
     */
    private fun validateIFSC(ifsc: String) {
        APIClient(this@AddBeneficiaryActivity).get(
            AppConstants.URL_GET_BANK_DETAILS_BY_IFSC +
                    "${ifsc}?channel=APP&portal=banking", object: APIRequestListener {
                override fun onResponse(response: String) {
                    Log.e("BankDetail", response)
                    // getJSONElement gives a pair of element and error message. A null element
                    // means the lookup failed, and errMsg, when present, is shown in place of the
                    // default text.
                    val (element, errMsg) = APIClient.getJSONElement(response)
                    val jsonObject = element as JSONObject?
                    if (jsonObject == null) {
                        etBranchName.text.clear()
                        etBankName.text.clear()
                        etBranchAddr.text.clear()
                        MyApplication.errorAlert(this@AddBeneficiaryActivity, errMsg
                            ?: "Couldn't get bank details for IFSC $ifsc", "Add Beneficiary")
                        return
                    }

                    etBranchName.setText(jsonObject.getString("branchName"))
                    etBankName.setText(jsonObject.getString("bank"))
                    etBranchAddr.setText(jsonObject.getString("bankAddress"))
                }
            }, true
        )
    }

    /**
     * Clears every input, including the fields the IFSC lookup fills, and unticks checkVerify. No
     * request is sent.
     */
    private fun resetFields() {
        etMobile.text.clear()
        etBeneficiaryName.text.clear()
        etBankAcNum.text.clear()
        etConfBankAcNum.text.clear()
        etIFSC.text.clear()
        etBankName.text.clear()
        etBranchName.text.clear()
        etBranchAddr.text.clear()
        checkVerify.isChecked = false
    }

    /**
     * Checks run top to bottom, and the first failure shows one warning and returns, so each tap
     * reports at most one problem. Values are trimmed, so entries made only of spaces count as
     * empty.
     */
    private fun validate() {
        val mobile = etMobile.text.toString().trim()
        val beneficiaryName = etBeneficiaryName.text.toString().trim()
        val bankAcNum = etBankAcNum.text.toString().trim()
        val confirmBankAcNum = etConfBankAcNum.text.toString().trim()
        val ifscCode = etIFSC.text.toString().trim()
        val bankName = etBankName.text.toString().trim()
        val branchName = etBranchName.text.toString().trim()
        val branchAddress = etBranchAddr.text.toString().trim()
        val isVerified = checkVerify.isChecked

        // Any length of 10 or more passes, so a 12-character entry is accepted. The characters are
        // not checked to be digits.
        if (TextUtils.isEmpty(mobile) || mobile.length < 10) {
            MyApplication.warningAlert(this, "Please enter 10 digit mobile number", "Add Beneficiary")
            return
        }
        if (TextUtils.isEmpty(beneficiaryName)) {
            MyApplication.warningAlert(this, "Please enter beneficiary name", "Add Beneficiary")
            return
        }
        if (TextUtils.isEmpty(bankAcNum)) {
            MyApplication.warningAlert(this, "Please enter bank account number", "Add Beneficiary")
            return
        }
        if (TextUtils.isEmpty(confirmBankAcNum)) {
            MyApplication.warningAlert(this, "Please confirm bank account number", "Add Beneficiary")
            return
        }
        // The comparison is exact after trimming. "123 " and "123" match, but "0123" and "123" do
        // not.
        if (bankAcNum != confirmBankAcNum) {
            MyApplication.warningAlert(this, "Please enter same bank account number", "Add Beneficiary")
            return
        }
        if (TextUtils.isEmpty(ifscCode)) {
            MyApplication.warningAlert(this, "Please enter IFSC code", "Add Beneficiary")
            return
        }
        // These three fields are usually filled by the IFSC lookup, but here they only need to be
        // non-empty. Whether the lookup succeeded is not checked again.
        if (TextUtils.isEmpty(bankName)) {
            MyApplication.warningAlert(this, "Please enter bank name", "Add Beneficiary")
            return
        }
        if (TextUtils.isEmpty(branchName)) {
            MyApplication.warningAlert(this, "Please enter branch name", "Add Beneficiary")
            return
        }
        if (TextUtils.isEmpty(branchAddress)) {
            MyApplication.warningAlert(this, "Please enter bank address", "Add Beneficiary")
            return
        }

        // isVerified comes from checkVerify and becomes firstPayment in the request.
        addBeneficiary(mobile, beneficiaryName, bankAcNum, ifscCode, bankName, branchName, branchAddress, isVerified)
    }

    private fun addBeneficiary(mobile: String, beneficiaryName: String, bankAcNum: String, ifscCode: String,
                               bankName: String, branchName: String, branchAddress: String, verified: Boolean) {
        // bankAccountNumberConfirm repeats bankAcNum because validate already required both
        // entries to match. firstPayment is 1 when the box is ticked and 0 otherwise.
        // Integer.parseInt throws NumberFormatException if entityId is not a whole number, and
        // then no request is sent.
        val json = JSONObject()
            .put("mobileNumber", mobile)
            .put("beneficiaryName", beneficiaryName)
            .put("bankAccountNumber", bankAcNum)
            .put("bankAccountNumberConfirm", bankAcNum)
            .put("bankIfscCode", ifscCode)
            .put("branchName", branchName)
            .put("bankName", bankName)
            .put("bankAddress", branchAddress)
            .put("createdEntityId", Integer.parseInt(user.entityId))
            .put("status", "PENDING")
            .put("firstPayment", if(verified) 1 else 0)
            .toString()

        // On failure an error alert is shown and the inputs stay in place for another try. On
        // success a confirmation dialog appears.
        APIClient(this).post(
            AppConstants.URL_ADD_BENEFICIARY, json, object: APIRequestListener {
                override fun onResponse(response: String) {
                    Log.e("AddBenef", response)
                    val (element, errMsg) = APIClient.getJSONElement(response)
                    val jsonObject = element as JSONObject?
                    if (jsonObject == null) {
                        MyApplication.errorAlert(this@AddBeneficiaryActivity, errMsg ?: "Couldn't add beneficiary", "Add Beneficiary")
                        return
                    }

                    MyApplication.singleActionWarningAlert(this@AddBeneficiaryActivity, "Beneficiary added successfully",
                        "Add Beneficiary", "Ok", R.drawable.ic_circle_success, R.color.fancyColorSuccess,
                        object: FancyAlertDialog.FancyAlertDialogListener {
                        override fun OnClick() {
                            // The screen sets RESULT_OK and finishes only when the dialog's button
                            // is clicked. The empty Intent carries no extras, so the caller
                            // receives only the result code.
                            setResult(Activity.RESULT_OK, Intent())
                            finish()
                        }
                    })
                }
            }, true
        )
    }
}
