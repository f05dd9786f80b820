/*
 * The first step of a loan request: it loads loan options, lets the user pick an applicant and a
 * co-applicant through member search, and checks their identity, occupation and income fields
 * before opening CreateLoanRequestActivity2. onCreate reads the intent extras, clears the
 * companion state and calls getLoanConfig. The response callback of getLoanConfig builds the
 * option lists. In edit mode it also parses the saved application, and then it calls setViews,
 * which wires the listeners and, when editing, calls setData to prefill. Only isEdit and isMember
 * travel as extras; every other entered value is left in the companion fields.
 */
package shri.life.nidhi.common.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson

import java.util.ArrayList

import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.MemberSelectListener
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.helpers.setAllCapsAlways
import shri.life.nidhi.common.models.LoanRequest
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class CreateLoanRequestActivity1 : AppCompatActivity() {
    /**
     * These fields belong to the class rather than to one screen instance, so they outlive this
     * activity and stay readable after it starts the next one. blankCompanions clears them on each
     * onCreate.
     */
    companion object {
        // Entries are "id::description", with a placeholder at index 0
        var premiumTypesList = ArrayList<String>()
        var occupationList = ArrayList<String>()
        var LoanPlanTypeList = ArrayList<String>()

        /**
         * Applicant entity id as text. It is set by a member search or by setData. When a search
         * listener gets a null JSON object, the stored text is the word null rather than an empty
         * string.
         */
        var entityId: String = ""
        var coApplicantId: String = ""
        var aadharNo: String = ""
        var panNo: String = ""
        var coAadharNo: String = ""
        var coPanNo: String = ""

        var occupationId: String = ""
        var occupationAddress: String = ""
        var monthlyIncome: String = ""
        /**
         * Starts empty and is replaced by the parsed saved application only in edit mode.
         */
        var loanRequest: LoanRequest = LoanRequest()
    }

    var isEdit = false
    var applicationId: String = ""

    var isMember: Boolean=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_loan_request1)

        // Either way a missing extra gives false; the hasExtra check only makes that explicit.
        this.isMember = intent.hasExtra("isMember") && intent.getBooleanExtra("isMember", false)

        // When the isEdit extra is present, applicationId must also be present, because the
        // non-null assertion throws if it is missing.
        if (intent.hasExtra("isEdit")) {
            isEdit = intent.getBooleanExtra("isEdit", false)
            applicationId = intent.getStringExtra("applicationId")!!
        }

        MyApplication.setStatusBarLight(this)

        findViewById<TextView>(R.id.txtTitle).text = "Loan Request"

        // Clearing happens before the fetch, so ids or numbers left from an earlier request cannot
        // carry into this one if the user skips a field.
        blankCompanions()
        getLoanConfig()
    }

    private fun blankCompanions() {
        entityId = ""
        coApplicantId = ""
        aadharNo = ""
        panNo = ""
        coAadharNo = ""
        coPanNo = ""

        occupationId = ""
        occupationAddress = ""
        monthlyIncome = ""

        loanRequest = LoanRequest()
    }

    private fun getLoanConfig() {
        val onResult = object : APIRequestListener {
            override fun onResponse(response: String) {
                // The saved application carries Aadhaar and PAN numbers, so the body is not logged
                Log.e("LoanConfig", "Loan config received")
                // A null object means the response could not be read as a JSON object. The alert
                // then shows the returned message, or a fallback text, and no views are set up.
                val (element, message) = APIClient.getJSONElement(response)
                val jsonObject = element as JSONObject?

                if (jsonObject == null) {
                    MyApplication.errorAlert(
                        this@CreateLoanRequestActivity1, message ?: "Couldn't get loan config", "Loan"
                    )
                    return
                }

                // Occupation types are read from the first element of the options array. Each
                // entry becomes id::description, and the placeholder inserted at index 0 lets
                // isValidated treat spinner position 0 as no choice.
                occupationList = HelperUtils.mInstance.createList(
                    jsonObject.getJSONArray("options").getJSONObject(0).getJSONArray("occupation_type"),
                    "optionId", "optionDesc")

                occupationList.add(0, "0::Occupation Type")

                premiumTypesList = HelperUtils.mInstance.createList(
                    jsonObject.getJSONArray("premiumTypes"),
                    "premiumtypeId", "premiumtypeDesc")

                premiumTypesList.add(0, "0::Select EMI Frequency")

                LoanPlanTypeList = HelperUtils.mInstance.createList(
                    jsonObject.getJSONArray("loanTypes"),
                    "loanTypeId", "loanTypeDescription")

                LoanPlanTypeList.add(0, "0::Select Loan Plan Type")

                // The saved application is parsed before setViews runs, because setData reads
                // loanRequest straight away.
                if (isEdit)
                    loanRequest = Gson().fromJson(jsonObject.getJSONObject("tempLoanApplicationInfo").toString(), LoanRequest::class.java)

                // setViews runs only on this success path, so no listeners are wired when the
                // config request fails.
                setViews()
            }
        }

        var url = AppConstants.URL_GET_LOAN_CONFIG
        // In edit mode the application id becomes an extra path segment, giving for example
        // URL_GET_LOAN_CONFIG/42?channel=APP&portal=banking.
        if (isEdit) url += "/" + applicationId

        APIClient(this).get(url + "?channel=APP&portal=banking", onResult, true)
    }

    private fun setViews() {

        findViewById<EditText>(R.id.etOccupationalAddress).setAllCapsAlways()

        // The adapter is set before setData runs, so setSelection there has entries to index into.
        HelperUtils.mInstance.setSpinnerAdapter(
            this,
            findViewById(R.id.spinnerOccupation),
            occupationList)

        // Members look themselves up at once with the member number stored in preferences. Other
        // users must tap the member field to open the search dialog.
        if (isMember) {
            HelperUtils.mInstance.searchMember(
                SharedPreferenceUtility.getInstance().get(AppConstants.PREF_MEMBER_NO, ""),
                "memberNo", null, this,
                object : MemberSelectListener {
                    override fun onMemberSelect(member: User, jsonObject: JSONObject?) {
                        findViewById<LinearLayout>(R.id.llMemberNameType).visibility = View.VISIBLE
                        findViewById<EditText>(R.id.etMemberNo).setText(member.memberNo)

                        // The entity id comes from the JSON object rather than from the User, so
                        // the listener relies on that object carrying an entityId field.
                        entityId = jsonObject?.getInt("entityId").toString()
                        findViewById<TextView>(R.id.tvMemberName).text = member.memberName
                    }
                }
            )
        } else {
            findViewById<EditText>(R.id.etMemberNo).setOnClickListener {
            HelperUtils.mInstance.createMemberSearchDialog(
                this@CreateLoanRequestActivity1,
                object : MemberSelectListener {
                    override fun onMemberSelect(member: User, jsonObject: JSONObject?) {
                        findViewById<LinearLayout>(R.id.llMemberNameType).visibility = View.VISIBLE
                        findViewById<EditText>(R.id.etMemberNo).setText(member.memberNo)

                        entityId = jsonObject?.getInt("entityId").toString()
                        findViewById<TextView>(R.id.tvMemberName).text = member.memberName
                    }
                }
            )
           }

        }


        // The co-applicant is always chosen through the dialog, whatever the value of isMember.
        findViewById<EditText>(R.id.etApplicantID).setOnClickListener {
            HelperUtils.mInstance.createMemberSearchDialog(
                this@CreateLoanRequestActivity1,
                object : MemberSelectListener {
                    override fun onMemberSelect(member: User, jsonObject: JSONObject?) {
                        findViewById<LinearLayout>(R.id.llCoapplicantNameType).visibility = View.VISIBLE
                        findViewById<EditText>(R.id.etApplicantID).setText(member.memberNo)
                        coApplicantId = jsonObject?.getInt("entityId").toString()
                        findViewById<TextView>(R.id.tvCoapplicantName).text = member.memberName
                    }
                }
            )
        }


        // isValidated also copies the entered values into the companion fields, so it must pass
        // before the next screen starts.
        findViewById<Button>(R.id.btnContinue).setOnClickListener {
            if (isValidated()) {

                startActivity(
                    Intent(this,
                        CreateLoanRequestActivity2::class.java)
                        .putExtra("isEdit", isEdit)
                        .putExtra("isMember", this@CreateLoanRequestActivity1.isMember))
            }
        }

        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }
        // Prefilling comes last so that it overwrites whatever defaults the views had.
        if (isEdit) {
            setData()
        }
    }

    private fun setData() {
        // Each non-null assertion here throws if the saved application lacks that field, so an
        // edit needs a complete applicant and co-applicant record.
        entityId = loanRequest.applicantEntityId!!
        coApplicantId = loanRequest.coApplicantEntityId!!

        findViewById<EditText>(R.id.etMemberNo).setText(loanRequest.applicantMemberNo)
        findViewById<EditText>(R.id.etApplicantID).setText(loanRequest.coApplicantMemberNo)

        findViewById<LinearLayout>(R.id.llMemberNameType).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llCoapplicantNameType).visibility = View.VISIBLE

        findViewById<TextView>(R.id.tvMemberName).text = loanRequest.applicantName
        findViewById<TextView>(R.id.tvCoapplicantName).text = loanRequest.coApplicantName

        aadharNo = loanRequest.applicantAadharCardNo!!
        coAadharNo = loanRequest.coApplicantAadharCardNo!!
        findViewById<EditText>(R.id.etAdharCardNo).setText(loanRequest.applicantAadharCardNo)
        findViewById<EditText>(R.id.etCoAdharCardNo).setText(loanRequest.coApplicantAadharCardNo)

        panNo = loanRequest.applicantPanNo!!
        coPanNo = loanRequest.coApplicantPanNo!!
        findViewById<EditText>(R.id.etPanNo).setText(panNo)
        findViewById<EditText>(R.id.etCoPanNo).setText(coPanNo)

        // The spinner position is found by matching the id before the double colon. For example,
        // with the list 0::Occupation Type, 5::Trader and a saved occupationId of 5, position 1 is
        // selected. With no match the spinner stays at the placeholder and occupationId stays
        // empty.
        for (i in 0 until occupationList.size) {
            val id = occupationList[i].split("::")[0]
            if (id == loanRequest.occupationId) {
                findViewById<Spinner>(R.id.spinnerOccupation).setSelection(i)
                occupationId = loanRequest.occupationId!!
                break
            }
        }

        occupationAddress = loanRequest.occupationAddress!!

        findViewById<EditText>(R.id.etOccupationalAddress).setText(loanRequest.occupationAddress)

        monthlyIncome = loanRequest.monthlyIncome!!

        findViewById<EditText>(R.id.etMonthlyIncome).setText(loanRequest.monthlyIncome)
    }


    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns false. Aadhaar
     * must be 12 characters and PAN 10 characters after trimming; only the length is checked, not
     * the characters. Monthly income only has to be non-empty.
     */
    private fun isValidated(): Boolean {
        return if (findViewById<EditText>(R.id.etMemberNo).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter member no.")
            false
        } else if (findViewById<EditText>(R.id.etAdharCardNo).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter adhar card no.")
            false
        } else if (findViewById<EditText>(R.id.etAdharCardNo).text.toString().trim().length != 12) {
            HelperUtils.mInstance.showToastShort(this, "Please enter 12 digit aadhar card no.")
            false

        } else if (findViewById<EditText>(R.id.etPanNo).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter pan card no,")
            false
        } else if (findViewById<EditText>(R.id.etPanNo).text.toString().trim().length != 10) {
            HelperUtils.mInstance.showToastShort(this, "Please enter correct pan card no,")
            false

        } else if (findViewById<EditText>(R.id.etApplicantID).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter Applicant Id")
            false
        } else if (findViewById<EditText>(R.id.etCoAdharCardNo).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter co-applicant adhar card no.")
            false
        } else if (findViewById<EditText>(R.id.etCoAdharCardNo).text.toString().trim().length != 12) {
            HelperUtils.mInstance.showToastShort(this, "Please enter 12 digit co-applicant aadhar card no.")
            false

        } else if (findViewById<EditText>(R.id.etCoPanNo).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter co-applicant pan card no.")
            false
        } else if (findViewById<EditText>(R.id.etCoPanNo).text.toString().trim().length != 10) {
            HelperUtils.mInstance.showToastShort(this, "Please enter correct co-applicant pan card no.")
            false


        } else if (findViewById<EditText>(R.id.etOccupationalAddress).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter occupational address")
            false

        } else if (findViewById<EditText>(R.id.etMonthlyIncome).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter monthly income")
            false
        } else if (findViewById<Spinner>(R.id.spinnerOccupation).selectedItemPosition == 0) {
            HelperUtils.mInstance.showToastShort(this, "Please select occupation")
            false

        } else {
            // The companion fields change only when every check passes. entityId and coApplicantId
            // are not set here; they come from member search or setData.
            aadharNo = findViewById<EditText>(R.id.etAdharCardNo).text.toString().trim()
            panNo = findViewById<EditText>(R.id.etPanNo).text.toString().trim()

            coAadharNo = findViewById<EditText>(R.id.etCoAdharCardNo).text.toString().trim()
            coPanNo = findViewById<EditText>(R.id.etCoPanNo).text.toString().trim()



            // Keeps the id part of the selected entry, so 5::Trader gives 5.
            occupationId = occupationList[findViewById<Spinner>(R.id.spinnerOccupation).selectedItemPosition].split(
                "::"
            )[0]
            occupationAddress = findViewById<EditText>(R.id.etOccupationalAddress).text.toString().trim()

            monthlyIncome = findViewById<EditText>(R.id.etMonthlyIncome).text.toString().trim()

            true
        }
    }
}
