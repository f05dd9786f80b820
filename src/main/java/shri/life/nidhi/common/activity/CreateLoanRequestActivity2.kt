package shri.life.nidhi.common.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson

import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.setAllCapsAlways
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

/**
 * Step 2 of a loan request: loan plan, EMI frequency, amount, tenure and the bank account. It
 * completes the LoanRequest that step 1 left in its companion (the saved one when editing), sends
 * it and goes back to the list of requests.
 */
class CreateLoanRequestActivity2 : AppCompatActivity() {

    var isEdit = false
    var isMember = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_loan_request2)
        MyApplication.setStatusBarLight(this)
        findViewById<TextView>(R.id.txtTitle).text = "Loan Request"
        isEdit = intent.getBooleanExtra("isEdit", false)
        isMember = intent.getBooleanExtra("isMember", false)

        findViewById<EditText>(R.id.etBankAccountHolderName).setAllCapsAlways()
        findViewById<EditText>(R.id.etBankIFSC).setAllCapsAlways()
        findViewById<EditText>(R.id.etBankName).setAllCapsAlways()
        findViewById<EditText>(R.id.etBranchNameAddress).setAllCapsAlways()
        HelperUtils.mInstance.setSpinnerAdapter(this, findViewById(R.id.spinnerLoanPlanType),
            CreateLoanRequestActivity1.LoanPlanTypeList)
        HelperUtils.mInstance.setSpinnerAdapter(this, findViewById(R.id.spinnerEmiFrequency),
            CreateLoanRequestActivity1.premiumTypesList)
        if (isEdit) setData()

        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            if (isValidated()) submit()
        }
    }

    private fun setData() {
        val loanRequest = CreateLoanRequestActivity1.loanRequest
        select(R.id.spinnerLoanPlanType, CreateLoanRequestActivity1.LoanPlanTypeList, loanRequest.schemeId)
        select(R.id.spinnerEmiFrequency, CreateLoanRequestActivity1.premiumTypesList, loanRequest.premiumtypeId)
        findViewById<EditText>(R.id.etLoanAmount).setText(loanRequest.loanAmount)
        findViewById<EditText>(R.id.etTenure).setText(loanRequest.tenure)
        findViewById<EditText>(R.id.etNoOfEmi).setText(loanRequest.noOfEmi)
        findViewById<EditText>(R.id.etBankAccountHolderName).setText(loanRequest.bankAccountHolderName)
        findViewById<EditText>(R.id.etBankAccountNo).setText(loanRequest.bankAccountNo)
        findViewById<EditText>(R.id.etBankIFSC).setText(loanRequest.bankIFSC)
        findViewById<EditText>(R.id.etBankName).setText(loanRequest.bankName)
        findViewById<EditText>(R.id.etBranchNameAddress).setText(loanRequest.branchNameAddress)
    }

    private fun select(spinnerId: Int, list: ArrayList<String>, id: String?) {
        for (index in list.indices) {
            if (list[index].split("::")[0] == id) findViewById<Spinner>(spinnerId).setSelection(index)
        }
    }

    private fun text(id: Int): String = findViewById<EditText>(id).text.toString().trim()

    private fun isValidated(): Boolean {
        return if (findViewById<Spinner>(R.id.spinnerLoanPlanType).selectedItemPosition <= 0) {
            HelperUtils.mInstance.showToastShort(this, "Please select loan plan type")
            false
        } else if (findViewById<Spinner>(R.id.spinnerEmiFrequency).selectedItemPosition <= 0) {
            HelperUtils.mInstance.showToastShort(this, "Please select EMI frequency")
            false
        } else if (text(R.id.etLoanAmount).isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter loan amount")
            false
        } else if (text(R.id.etTenure).isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter tenure")
            false
        } else if (text(R.id.etNoOfEmi).isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter number of EMIs")
            false
        } else {
            true
        }
    }

    /** Step 1's values and this screen's go into the LoanRequest, which is sent as it is. */
    private fun submit() {
        val loanRequest = CreateLoanRequestActivity1.loanRequest
        loanRequest.applicantEntityId = CreateLoanRequestActivity1.entityId
        loanRequest.coApplicantEntityId = CreateLoanRequestActivity1.coApplicantId
        loanRequest.applicantAadharCardNo = CreateLoanRequestActivity1.aadharNo
        loanRequest.applicantPanNo = CreateLoanRequestActivity1.panNo
        loanRequest.coApplicantAadharCardNo = CreateLoanRequestActivity1.coAadharNo
        loanRequest.coApplicantPanNo = CreateLoanRequestActivity1.coPanNo
        loanRequest.occupationId = CreateLoanRequestActivity1.occupationId
        loanRequest.occupationAddress = CreateLoanRequestActivity1.occupationAddress
        loanRequest.monthlyIncome = CreateLoanRequestActivity1.monthlyIncome
        loanRequest.schemeId = CreateLoanRequestActivity1.LoanPlanTypeList[
            findViewById<Spinner>(R.id.spinnerLoanPlanType).selectedItemPosition].split("::")[0]
        loanRequest.premiumtypeId = CreateLoanRequestActivity1.premiumTypesList[
            findViewById<Spinner>(R.id.spinnerEmiFrequency).selectedItemPosition].split("::")[0]
        loanRequest.loanAmount = text(R.id.etLoanAmount)
        loanRequest.tenure = text(R.id.etTenure)
        loanRequest.noOfEmi = text(R.id.etNoOfEmi)
        loanRequest.bankAccountHolderName = text(R.id.etBankAccountHolderName)
        loanRequest.bankAccountNo = text(R.id.etBankAccountNo)
        loanRequest.bankIFSC = text(R.id.etBankIFSC)
        loanRequest.bankName = text(R.id.etBankName)
        loanRequest.branchNameAddress = text(R.id.etBranchNameAddress)

        APIClient(this).post(AppConstants.URL_CREATE_LOAN_REQUEST + AppConstants.CHANNEL + AppConstants.PORTAL,
            Gson().toJson(loanRequest), object : APIRequestListener {
                override fun onResponse(response: String) {
                    // The application carries Aadhaar and PAN numbers, so the body is not logged
                    Log.e("LoanRequest", "Loan request response received")
                    val result = APIClient.getJSONElement(response)
                    if (result.first as JSONObject? == null) {
                        MyApplication.errorAlert(this@CreateLoanRequestActivity2,
                            result.second ?: "Couldn't save loan request", "Loan Request")
                        return
                    }
                    HelperUtils.mInstance.showToastShort(this@CreateLoanRequestActivity2,
                        if (isEdit) "Loan request updated" else "Loan request submitted")
                    // The list is started afresh above the screens it was under, so it reloads
                    val intent = Intent(this@CreateLoanRequestActivity2, TempLoanRequestsActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    if (isMember) intent.putExtra("isMember", true)
                    startActivity(intent)
                    finish()
                }
            }, true)
    }
}
