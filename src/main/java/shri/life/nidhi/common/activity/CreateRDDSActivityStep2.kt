/*
 * Collects the plan, premium type, deposit amount and senior-citizen flag for the second step of
 * opening a deposit account, reading its choice lists and nominee details from static fields on
 * CreateRDDSActivityStep1. Whenever plan, premium type and amount are all filled,
 * calculateMaturityDetails posts them to the maturity endpoint and writes the returned rate,
 * interest, date and amount into result text views. Continue runs isValidated, which copies the
 * selections into the companion fields. createBuilder then combines those fields with Step1 data
 * and the result views into the account-creation request, and openAccount posts it and opens
 * SuccessActivity when it succeeds.
 */
package shri.life.nidhi.common.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.activity.SuccessActivity

class CreateRDDSActivityStep2 : AppCompatActivity() {
    /**
     * Request values shared between isValidated (and setViews for premiumTypeId), which write
     * them, and createBuilder, which reads them. Being static, they keep whatever an earlier
     * screen left until overwritten, so createBuilder is only meaningful after isValidated has
     * returned true.
     */
    companion object {
        var planParamsId = ""
        var isSeniorCitizen = ""
        var premiumTypeId = ""
        var rdRenewalAmount = ""
        var actionOnMaturity = ""
    }

    var isMember = false

    /**
     * Requires CreateRDDSActivityStep1's static fields to be populated already, because the title
     * and setViews read policyType and the choice lists from there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_rd_dds_step2)
        // The hasExtra check is redundant with the false default.
        isMember = intent.hasExtra("isMember") && intent.getBooleanExtra("isMember", false)
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }
        MyApplication.setStatusBarLight(this)
        findViewById<TextView>(R.id.txtTitle).text = "Open ${CreateRDDSActivityStep1.policyType} Account"
        setViews()
    }

    /**
     * Each list entry is read elsewhere as "id::label", and every check treats spinner position 0
     * as no choice, so only positions above 0 count as selections.
     */
    private fun setViews() {
        HelperUtils.mInstance.setSpinnerAdapter(
            this,
            findViewById(R.id.spinnerPlan),
            CreateRDDSActivityStep1.planNameList
        )
        HelperUtils.mInstance.setSpinnerAdapter(
            this,
            findViewById(R.id.spinnerPremiumType),
            CreateRDDSActivityStep1.premiumTypesList
        )
        // FD and MIS accounts, and DDS in the branch below, give the user no premium choice. The
        // spinner is hidden and set to the first entry containing "Yearly" (or "Daily"). If no
        // entry matches, the spinner stays at 0, so neither calculation nor Continue can pass the
        // checks.
        if (CreateRDDSActivityStep1.policyType == "FD" || CreateRDDSActivityStep1.policyType == "MIS") {
            findViewById<LinearLayout>(R.id.llPremiumType).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlSpinnerPremium).visibility = View.GONE
            for ((index, premiumType) in CreateRDDSActivityStep1.premiumTypesList.withIndex()) {
                if (premiumType.contains("Yearly")) {
                    // The id is the text before the first "::", e.g. an entry "7::Yearly" gives
                    // "7".
                    premiumTypeId = CreateRDDSActivityStep1.premiumTypesList[index].split("::")[0]
                    findViewById<Spinner>(R.id.spinnerPremiumType).setSelection(index)
                    break
                }
            }
        } else if (CreateRDDSActivityStep1.policyType == "DDS") {
            findViewById<LinearLayout>(R.id.llPremiumType).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlSpinnerPremium).visibility = View.GONE
            for ((index, premiumType) in CreateRDDSActivityStep1.premiumTypesList.withIndex()) {
                if (premiumType.contains("Daily")) {
                    premiumTypeId = CreateRDDSActivityStep1.premiumTypesList[index].split("::")[0]
                    findViewById<Spinner>(R.id.spinnerPremiumType).setSelection(index)
                    break
                }
            }
        }
        // Listeners are attached only after the automatic premium selection above has been made.
        setListeners()
    }

    private fun setListeners() {
        // The senior-citizen flag is part of the calculation request, so toggling it recalculates,
        // but only once amount, plan and premium type are all present.
        findViewById<CheckBox>(R.id.checkSeniorCitizen).setOnCheckedChangeListener { _, _ ->
            if (findViewById<EditText>(R.id.etDepositAmt).text.toString().trim().isNotEmpty()
                && findViewById<Spinner>(R.id.spinnerPlan).selectedItemPosition > 0
                && findViewById<Spinner>(R.id.spinnerPremiumType).selectedItemPosition > 0
            ) {
                calculateMaturityDetails()
            }
        }
        findViewById<Spinner>(R.id.spinnerPlan).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // A plan change recalculates only with a real plan, a premium type chosen and
                    // a non-blank amount; otherwise the old result fields stay as they are.
                    if (position > 0 && findViewById<Spinner>(R.id.spinnerPremiumType).selectedItemPosition>0 && findViewById<EditText>(R.id.etDepositAmt).text.toString().trim().isNotEmpty() ) {
                        calculateMaturityDetails()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        findViewById<Spinner>(R.id.spinnerPremiumType).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position > 0 && findViewById<Spinner>(R.id.spinnerPlan).selectedItemPosition>0 && findViewById<EditText>(R.id.etDepositAmt).text.toString().trim().isNotEmpty() ) {
                        calculateMaturityDetails()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        // Leaving the amount field is the main trigger for calculation; dispatchTouchEvent causes
        // this by clearing focus when the user taps elsewhere. Unlike the spinner listeners, this
        // reports the missing input in a toast.
        findViewById<EditText>(R.id.etDepositAmt).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (findViewById<Spinner>(R.id.spinnerPlan).selectedItemPosition > 0 && findViewById<Spinner>(
                            R.id.spinnerPremiumType
                        ).selectedItemPosition > 0
                    ) {
                        if (findViewById<EditText>(R.id.etDepositAmt).text.toString().trim()
                                .isEmpty()
                        ) {
                            HelperUtils.mInstance.showToastShort(
                                this@CreateRDDSActivityStep2,
                                "Please enter deposit amount"
                            )
                        } else {
                            calculateMaturityDetails()
                        }
                    } else {
                        HelperUtils.mInstance.showToastShort(
                            this@CreateRDDSActivityStep2,
                            "Please select Plan and Premium Type"
                        )
                    }
                }
            }
        // The Done key runs the same checks and toasts as losing focus.
        findViewById<EditText>(R.id.etDepositAmt).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (findViewById<Spinner>(R.id.spinnerPlan).selectedItemPosition > 0 && findViewById<Spinner>(
                        R.id.spinnerPremiumType
                    ).selectedItemPosition > 0
                ) {
                    if (findViewById<EditText>(R.id.etDepositAmt).text.toString().trim()
                            .isEmpty()
                    ) {
                        HelperUtils.mInstance.showToastShort(
                            this@CreateRDDSActivityStep2,
                            "Please enter deposit amount"
                        )
                    } else {
                        calculateMaturityDetails()
                    }
                } else {
                    HelperUtils.mInstance.showToastShort(
                        this@CreateRDDSActivityStep2,
                        "Please select Plan and Premium Type"
                    )
                }
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling for
            // Done still runs.
            false
        }
        // The account is created only when every check in isValidated passes, including a
        // completed maturity calculation.
        findViewById<Button>(R.id.btnContinue).setOnClickListener {
            if (isValidated()){
                openAccount()
            }
        }
    }

    /**
     * Posts the request built from the current screen and shared fields, and reacts only through
     * the listener's response callback.
     */
    private fun openAccount() {
        val builder = createBuilder()
        val requestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("OpenA/C", response)
                val json = APIClient.getDataJSONElement(response)
                val data = json.first as JSONObject?
                val message = json.second

                // A null data element means the server did not return an account. The server's
                // message is shown when present, otherwise a fallback naming the policy type.
                if (data == null) {
                    MyApplication.errorAlert(
                        this@CreateRDDSActivityStep2,
                        message ?: "Could not open ${CreateRDDSActivityStep1.policyType} account",
                        "Open Account"
                    )
                } else {
                    // On success the new account number and member name from the response are
                    // passed to SuccessActivity along with the account type.
                    startActivity(
                        Intent(this@CreateRDDSActivityStep2, SuccessActivity::class.java)
                            .putExtra("acType", CreateRDDSActivityStep1.policyType)
                            .putExtra("acNum", data.getString("rdAccountNo"))
                            .putExtra("name", data.getString("memberName"))
                    )
                }
            }
        }
        APIClient(this).post(AppConstants.URL_CREATE_POLICY_ACCOUNT, builder, requestListener, true)
    }

    /**
     * Mixes three sources: the companion fields set by isValidated, static data from Step1, and
     * the displayed result views from the last successful calculation. Calling it before
     * isValidated would send values left from an earlier run.
     */
    fun createBuilder(): String {
        val builder = JSONObject()
        builder.put("entityId", CreateRDDSActivityStep1.entityId)
        builder.put("rdTypeId", CreateRDDSActivityStep1.rdTypeID)
        builder.put("planParamsId", planParamsId)
        builder.put("isSeniorCitizen", isSeniorCitizen)
        builder.put("premiumtypeId", premiumTypeId)
        builder.put("rdRenewalAmount", rdRenewalAmount)
        // The maturity date is shown as DD-MM-YYYY after calculation and is converted back to
        // YYYY-MM-DD for the request.
        builder.put(
            "maturityDate",
            MyApplication.formatDateToYYYYMMDD(
                findViewById<TextView>(R.id.tvMaturityDate).text.toString()
            )
        )
        builder.put(
            "maturityAmount",
            findViewById<TextView>(R.id.tvMaturityAmount).text.toString()
        )
        builder.put("interestAmount", findViewById<TextView>(R.id.tvInterestAmount).text.toString())
        builder.put("actionOnMaturity", actionOnMaturity)
        // employeeId is sent only when Step1 holds a non-empty value.
        if (CreateRDDSActivityStep1.employeeId.isNullOrEmpty().not())
            builder.put("employeeId", CreateRDDSActivityStep1.employeeId)
        // The installment count is derived from the selected plan rather than entered by the user.
        builder.put("noOfInstallment", getNumOfInstallment())
        builder.put("nomineeName", CreateRDDSActivityStep1.nomineeName)
        builder.put("nomineeDateOfBirth", CreateRDDSActivityStep1.nomineeDOB)
        builder.put("nomineeAge", CreateRDDSActivityStep1.nomineeAge)
        builder.put("releationshipId", CreateRDDSActivityStep1.relationShipId)
        builder.put(
            "rdRateOfInterest",
            findViewById<TextView>(R.id.tvRateOfInterest).text.toString()
        )
        builder.put("nomineeAddressLine", CreateRDDSActivityStep1.nomineeAddress)
        builder.put("accountType", CreateRDDSActivityStep1.accountType)
        // Both operator fields are added only when a relation id is present; the operator member
        // id itself is not checked.
        if (CreateRDDSActivityStep1.opMemberRelationId.isNullOrEmpty().not()) {
            builder.put("accountOperatorMemberId", CreateRDDSActivityStep1.opMemberId)
            builder.put("accountOperatorReleationShipid", CreateRDDSActivityStep1.opMemberRelationId)
        }
        return builder.toString()
    }

    // Installments are counted in months, except for DDS plans which use the plan duration as is
    private fun getNumOfInstallment(): String {
        // Indexes planList with the planNameList spinner position, so the two Step1 lists must
        // share the same order, including whatever sits at position 0.
        val plan =
            CreateRDDSActivityStep1.planList[findViewById<Spinner>(R.id.spinnerPlan).selectedItemPosition]
        // DDS returns the duration unchanged whatever its duration type.
        return if (CreateRDDSActivityStep1.policyType == "DDS")
            plan.planDuration
        else {
            var numOfInstallment = plan.planDuration
            when (plan.durationTypeCode) {
                "YEARS" -> {
                    // Years become months, e.g. a duration of 2 gives 24.
                    numOfInstallment = (numOfInstallment.toInt() * 12).toString()
                }
                "DAYS" -> {
                    // Days become months by integer division, e.g. 90 gives 3 and 45 gives 1. Any
                    // other duration type code passes the duration through unchanged.
                    numOfInstallment = (numOfInstallment.toInt() / 30).toString()
                }
            }
            numOfInstallment
        }
    }

    /**
     * Checks run in order: both spinners chosen, non-blank amount, then a filled rate field. Each
     * failure shows its own toast and returns false. Success also writes the companion fields that
     * createBuilder needs, so it acts as the setup step for the request.
     */
    private fun isValidated(): Boolean {
        return if (findViewById<Spinner>(R.id.spinnerPlan).selectedItemPosition > 0
            && findViewById<Spinner>(R.id.spinnerPremiumType).selectedItemPosition > 0
        ) {
            if (findViewById<EditText>(R.id.etDepositAmt).text.toString().trim().isNotEmpty()) {
                // An empty rate means no maturity calculation of the current input has succeeded
                // yet, so the request built from the result fields would carry blanks or stale
                // figures; the toast reports it as a bad deposit amount.
                if (findViewById<TextView>(R.id.tvRateOfInterest).text.toString().isNotEmpty()) {
                    // Action on maturity is always taken from the first entry of Step1's list,
                    // never from the user.
                    actionOnMaturity =
                        CreateRDDSActivityStep1.actionOnMaturityList[0].split("::")[0]
                    planParamsId =
                        CreateRDDSActivityStep1.planNameList[findViewById<Spinner>(R.id.spinnerPlan).selectedItemPosition].split(
                            "::"
                        )[0]
                    // The create request sends this flag as "on"/"off", while the calculation
                    // request sends a boolean.
                    isSeniorCitizen =
                        if (findViewById<CheckBox>(R.id.checkSeniorCitizen).isChecked) "on" else "off"
                    premiumTypeId =
                        CreateRDDSActivityStep1.premiumTypesList[findViewById<Spinner>(R.id.spinnerPremiumType).selectedItemPosition].split(
                            "::"
                        )[0]
                    // Stored as the trimmed text with no numeric parsing; the server's calculation
                    // reply is what accepts or rejects it.
                    rdRenewalAmount = findViewById<EditText>(R.id.etDepositAmt).text.toString()
                        .trim()
                    true
                } else {
                    HelperUtils.mInstance.showToastShort(
                        this@CreateRDDSActivityStep2,
                        "Please enter correct deposit amount"
                    )
                    false
                }
            } else {
                HelperUtils.mInstance.showToastShort(
                    this@CreateRDDSActivityStep2,
                    "Please enter deposit amount"
                )
                false
            }
        } else {
            HelperUtils.mInstance.showToastShort(
                this@CreateRDDSActivityStep2,
                "Please select Plan and Premium Type"
            )
            false
        }
    }

    /**
     * Callers invoke this only after checking that both spinners are above 0 and, except for the
     * senior-citizen toggle, that the amount is non-blank. The plan id part must parse as an
     * integer.
     */
    private fun calculateMaturityDetails() {
        // The earlier figures are stale now: isValidated rejects Continue until these arrive
        findViewById<TextView>(R.id.tvRateOfInterest).text = ""
        // The plan id is sent as a number, while the premium type id and amount are sent as
        // strings.
        val builder = JSONObject()
            .put(
                "planParamsId",
                CreateRDDSActivityStep1.planNameList[findViewById<Spinner>(R.id.spinnerPlan).selectedItemPosition].split(
                    "::"
                )[0].toInt()
            )
            .put(
                "premiumtypeId",
                CreateRDDSActivityStep1.premiumTypesList[findViewById<Spinner>(R.id.spinnerPremiumType).selectedItemPosition].split(
                    "::"
                )[0]
            )
            .put(
                "rdRenewalAmount",
                findViewById<EditText>(R.id.etDepositAmt).text.toString().trim()
            )
            .put("isSeniorCitizen", findViewById<CheckBox>(R.id.checkSeniorCitizen).isChecked).toString()
        val requestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("CalculateMat", response)
                val json = APIClient.getJSONElement(response)
                val data = json.first as JSONObject?
                val message = json.second

                // On failure every result field is cleared, so the empty rate keeps isValidated
                // from accepting Continue and no stale figures reach createBuilder.
                if (data == null) {
                    findViewById<TextView>(R.id.tvRateOfInterest).text = ""
                    findViewById<TextView>(R.id.tvInterestAmount).text = ""
                    findViewById<TextView>(R.id.tvMaturityDate).text = ""
                    findViewById<TextView>(R.id.tvMaturityAmount).text = ""
                    MyApplication.errorAlert(
                        this@CreateRDDSActivityStep2,
                        message ?: "Couldn't calculate maturity details",
                        "Open Account"
                    )
                } else {
                    // These four views become the source for the rate, interest, maturity date and
                    // maturity amount in createBuilder.
                    findViewById<TextView>(R.id.tvRateOfInterest).text =
                        data.getString("rateOfInterest")
                    findViewById<TextView>(R.id.tvInterestAmount).text =
                        MyApplication.correctDecimalString(data.getDouble("interestAmount"))
                    findViewById<TextView>(R.id.tvMaturityDate).text =
                        MyApplication.formatDateToDDMMYYYY(data.getString("maturityDate"))
                    findViewById<TextView>(R.id.tvMaturityAmount).text =
                        MyApplication.correctDecimalString(data.getDouble("maturityAmount"))
                }
            }
        }
        APIClient(this).post(AppConstants.URL_CALCULATE_MATURITY, builder, requestListener, true)
    }

    /**
     * A touch that starts outside the focused EditText clears its focus, which fires the deposit
     * field's focus listener and so starts a calculation. The event is always passed on unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus

            if (v != null && v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
