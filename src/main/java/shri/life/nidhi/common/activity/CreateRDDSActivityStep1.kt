/*
 * Runs the first screen of opening a deposit account whose kind comes from the "policyType" extra
 * (FD, RD, DDS or MIS). It maps that kind to server codes, loads the policy config, and then fills
 * the spinners and wires every listener in setViews. The user picks the account holder (their own
 * member record, or a member found through a search dialog), an operator member for nominal
 * members, nominee details and, for members, an employee. The chosen values are kept in
 * companion-object fields that outlive this screen, and only an isMember flag is passed when
 * CreateRDDSActivityStep2 starts. The order matters: companions are blanked first, and listeners
 * exist only once the config response arrives.
 */
package shri.life.nidhi.common.activity

import android.content.Intent
import android.net.Uri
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
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.MemberSelectListener
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.helpers.setAllCapsAlways
import shri.life.nidhi.common.models.PolicyPlan
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class CreateRDDSActivityStep1 : AppCompatActivity() {
    /**
     * Ends up false when the extra is absent. It decides where the member number comes from
     * (preferences or a search dialog) and where the employee comes from (a code lookup or the
     * stored user).
     */
    var isMember = false

    /**
     * Static state shared across instances and activities. The lists hold "id::description"
     * strings that later code splits on "::". blankCompanions resets the scalar fields but not the
     * lists; getPolicyConfig clears or replaces the lists.
     */
    companion object {
        var policyType = ""
        var policyTypeCode = ""
        /**
         * Replaced on each config load; only entry 0 is ever read, to derive rdTypeID.
         */
        var accountTypeList = ArrayList<String>()
        var actionOnMaturityList = ArrayList<String>()
        var premiumTypesList = ArrayList<String>()
        var releationShipList = ArrayList<String>()
        /**
         * Kept index-aligned with planNameList, and both get a placeholder at index 0.
         */
        var planList = ArrayList<PolicyPlan>()
        var planNameList = ArrayList<String>()
        var entityId = ""
        var rdTypeID = ""
        var employeeId = ""
        var nomineeName = ""
        var nomineeDOB = ""
        var nomineeAge = ""
        var relationShipId = ""
        var nomineeAddress = ""
        var accountType = ""
        var opMemberId = ""
        var opMemberRelationId = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_rd_dds_step1)
        isMember = intent.hasExtra("isMember") && intent.getBooleanExtra("isMember", false)
        // Must run before policyType is assigned, because it also clears policyType; it stops
        // values from an earlier opening from leaking into this one.
        blankCompanions()
        // The extra is required; the !! throws if it is missing.
        policyType = intent.getStringExtra("policyType")!!
        // For example "DDS" gives code "PIGMY" and account type "PIGMY_ACCOUNT", while "RD" gives
        // "RD" and "RD_ACCOUNT".
        policyTypeCode = getPolicyCode()
        accountType = getAccountType()
        MyApplication.setStatusBarLight(this)
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = "Open " + policyType + " Account"
        // setViews runs only from this request's success callback, so until the config arrives no
        // button or field listener is attached.
        getPolicyConfig()
        if (isMember) {
            findViewById<LinearLayout>(R.id.llEmployeeDetail).visibility = View.VISIBLE
        } else {
            // the logged-in user is an employee, so the account is opened under their own employee id
            val currentUser = Gson().fromJson(SharedPreferenceUtility.instance.get("emplo_data", ""), User::class.java)
            employeeId = currentUser!!.employeeId!!
        }
    }

    private fun blankCompanions() {
        policyType = ""
        policyTypeCode = ""
        entityId = ""
        rdTypeID = ""
        employeeId = ""
        nomineeName = ""
        nomineeDOB = ""
        nomineeAge = ""
        relationShipId = ""
        nomineeAddress = ""
        accountType = ""
        opMemberId = ""
        opMemberRelationId = ""
    }

    private fun getPolicyConfig() {
        // These lists live in the companion, so without clearing, addAll would append onto plans
        // from a previous load.
        planList.clear()
        planNameList.clear()
        // For DDS the URL ends in "PIGMY?channel=APP&portal=banking".
        val requestUrl = AppConstants.URL_GET_POLICY_CONFIG + "$policyTypeCode?channel=APP&portal=banking"
        val apiClient = APIClient(this)
        apiClient.get(requestUrl, object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("PolicyConfig", response)
                val pair = APIClient.getJSONElement(response)
                // A null object means the call failed; pair.second then carries the message shown
                // in the alert.
                val obj = pair.first as JSONObject?
                if (obj == null) {
                    MyApplication.errorAlert(this@CreateRDDSActivityStep1, pair.second ?: "Couldn't get policy config", "Policy")
                    return
                }
                // Relies on fixed positions: options[0] must hold "individual" and options[1]
                // "action_on_maturity", otherwise getJSONArray throws.
                accountTypeList = HelperUtils.mInstance.createList(obj.getJSONArray("options").getJSONObject(0).getJSONArray("individual"), "optionId", "optionDesc")
                actionOnMaturityList = HelperUtils.mInstance.createList(obj.getJSONArray("options").getJSONObject(1).getJSONArray("action_on_maturity"), "optionId", "optionDesc")
                premiumTypesList = HelperUtils.mInstance.createList(obj.getJSONArray("premiumTypes"), "premiumtypeId", "premiumtypeDesc")
                // Placeholder at index 0 with id "0", so position 0 means nothing chosen.
                premiumTypesList.add(0, "0::Select Premium Type")
                if (policyType == "RD") {
                    // RD accounts don't offer the daily premium type
                    var dailyItemPos = -1
                    // Removes only the first entry whose text contains "Daily" (case-sensitive);
                    // the placeholder is skipped because it lacks that word.
                    for (i in premiumTypesList.indices) {
                        if (premiumTypesList[i].contains("Daily")) {
                            dailyItemPos = i
                            break
                        }
                    }
                    if (dailyItemPos != -1) {
                        premiumTypesList.removeAt(dailyItemPos)
                    }
                }
                releationShipList = HelperUtils.mInstance.createList(obj.getJSONArray("releationShipList"), "releationshipId", "releationshipDesc")
                releationShipList.add(0, "0::Select Relationship")
                // A TypeToken is needed because Gson cannot infer the element type of a generic
                // list from a class literal.
                val type = object : TypeToken<List<PolicyPlan?>?>() {}.type
                val listPlans = Gson().fromJson<ArrayList<PolicyPlan>>(obj.getJSONArray("planTypes").toString(), type)
                planList.addAll(listPlans)
                for (i in planList.indices) {
                    // Entries take the form "<planParamsId as Int>::<planName>".
                    planNameList.add(planList[i].planParamsId.toInt().toString() + "::" + planList[i].planName)
                }
                // Placeholders are inserted after the loop, so planNameList[i] still describes
                // planList[i].
                planList.add(0, PolicyPlan())
                planNameList.add(0, "0::Select Plan")
                setViews()
            }
        }, true)
    }

    private fun setViews() {
        findViewById<EditText>(R.id.etNomineeName).setAllCapsAlways()
        findViewById<EditText>(R.id.etAddress).setAllCapsAlways()
        HelperUtils.mInstance.setSpinnerAdapter(this, findViewById<Spinner>(R.id.spinnerRelationship), releationShipList)
        // Both spinners share releationShipList, so a selected position in either indexes that
        // list directly.
        HelperUtils.mInstance.setSpinnerAdapter(this, findViewById<Spinner>(R.id.spinnerOpRelation), releationShipList)
        if (isMember) {
            // a member opens the account for themselves, so look up their own member no.
            HelperUtils.mInstance.searchMember(SharedPreferenceUtility.instance.get(AppConstants.PREF_MEMBER_NO, ""), "memberNo", null, this, object : MemberSelectListener {
                override fun onMemberSelect(user: User, jsonObject: JSONObject?) {
                    setSelectedMemberData(user, jsonObject)
                }
            }, policyType)
        } else {
            findViewById<EditText>(R.id.etMemberNo).setOnClickListener {
                HelperUtils.mInstance.createMemberSearchDialog(this, object : MemberSelectListener {
                    override fun onMemberSelect(user: User, jsonObject: JSONObject?) {
                        setSelectedMemberData(user, jsonObject)
                    }
                }, policyType)
            }
        }
        // The operator member is chosen independently of the account holder; only its entityId is
        // stored, in opMemberId.
        findViewById<EditText>(R.id.etOpMemberNo).setOnClickListener {
            HelperUtils.mInstance.createMemberSearchDialog(this, object : MemberSelectListener {
                override fun onMemberSelect(user: User, jsonObject: JSONObject?) {
                    findViewById<LinearLayout>(R.id.llOperatorNameRelation).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.etOpMemberNo).setText(user.memberNo)
                    findViewById<TextView>(R.id.tvOpMemberName).text = user.memberName
                    opMemberId = jsonObject?.getInt("entityId").toString()
                }
            })
        }
        findViewById<EditText>(R.id.etDOB).setOnClickListener {
            // Picking a date fills both the DOB field and the age field.
            HelperUtils.mInstance.selectDOBHyphen(findViewById<EditText>(R.id.etDOB), findViewById<EditText>(R.id.etAge), this)
        }
        findViewById<Button>(R.id.btnContinue).setOnClickListener {
            if (isValidated()) {
                // Only isMember travels in the intent; everything else was written to the
                // companion by isValidated.
                startActivity(Intent(this, CreateRDDSActivityStep2::class.java).putExtra("isMember", isMember))
            }
        }
        findViewById<ImageView>(R.id.imgSearchEmployee).setOnClickListener {
            if (findViewById<EditText>(R.id.etEmployeeCode).text.toString().trim().isEmpty()) {
                MyApplication.warningAlert(this, "Enter employee code first", "Employee Code")
                return@setOnClickListener
            }
            getEmployeeInfo(findViewById<EditText>(R.id.etEmployeeCode).text.toString().trim())
        }
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }
    }

    private fun getEmployeeInfo(employeeCode: String) {
        // Uri.encode escapes the typed code so that spaces or slashes cannot alter the URL path.
        val requestUrl = AppConstants.URL_GET_EMPLOYEE_INFO + "${Uri.encode(employeeCode)}?channel=APP&portal=banking"
        val apiClient = APIClient(this)
        apiClient.get(requestUrl, object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("EmplInfo", response)
                val pair = APIClient.getJSONElement(response)
                val obj = pair.first as JSONObject?
                if (obj == null) {
                    // Clears any employee found earlier, so a failed lookup does not leave a stale
                    // id behind.
                    CreateRDDSActivityStep1.Companion.employeeId = ""
                    findViewById<LinearLayout>(R.id.llEmployeeName).visibility = View.GONE
                    MyApplication.errorAlert(this@CreateRDDSActivityStep1, pair.second ?: "Couldn't get policy config", "Policy")
                    return
                }
                findViewById<LinearLayout>(R.id.llEmployeeName).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvEmployeeName).text = obj.getString("memberName")
                CreateRDDSActivityStep1.Companion.employeeId = obj.getInt("employeeId").toString()
            }
        }, true)
    }

    /**
     * Shared by the self-lookup and the dialog. It stores entityId and shows the operator section
     * only for "NOMINAL_MEMBER"; for other member types it clears the operator ids so an earlier
     * nominal selection is not carried forward.
     */
    fun setSelectedMemberData(user: User?, jsonObject: JSONObject?) {
        findViewById<LinearLayout>(R.id.llMemberNameType).visibility = View.VISIBLE
        findViewById<EditText>(R.id.etMemberNo).setText(user!!.memberNo)
        findViewById<TextView>(R.id.tvMemberName).text = user.memberName
        entityId = jsonObject?.getInt("entityId").toString()
        if (jsonObject?.getString("memberTypeCode") == "NOMINAL_MEMBER") {
            findViewById<LinearLayout>(R.id.llOperatorDetail).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llOperatorDetail).visibility = View.GONE
            opMemberId = ""
            opMemberRelationId = ""
        }
        findViewById<TextView>(R.id.tvMemberType).text = jsonObject?.getString("memberTypeDesc")
        // The tag keeps the member type code that isValidated compares against.
        findViewById<TextView>(R.id.tvMemberType).tag = jsonObject?.getString("memberTypeCode")
        setNomineeDetails(jsonObject)
    }

    /**
     * Overwrites the nominee fields with the nominee already stored on the member record; the date
     * is reformatted for display.
     */
    private fun setNomineeDetails(jsonObject: JSONObject?) {
        findViewById<EditText>(R.id.etNomineeName).setText(jsonObject?.getString("nomineeName"))
        findViewById<EditText>(R.id.etDOB).setText(MyApplication.formatDateToDDMMYYYY(jsonObject!!.getString("nomineeDateOfBirth")))
        findViewById<EditText>(R.id.etAge).setText(jsonObject.getString("nomineeAge"))
        findViewById<Spinner>(R.id.spinnerRelationship).setSelection(getNomineeRelationIndex(jsonObject.getString("releationshipId")))
        findViewById<EditText>(R.id.etAddress).setText(jsonObject.getString("nomineeAddressLine"))
    }

    /**
     * Returns 0, the placeholder, when no id matches. For example, id "5" in ["0::Select
     * Relationship", "3::Father", "5::Mother"] returns 2.
     */
    private fun getNomineeRelationIndex(id: String): Int {
        var index = 0
        for (i in 0 until releationShipList.size) {
            if (releationShipList[i].split("::").get(0) == id) {
                index = i
                break
            }
        }
        return index
    }

    /**
     * Checks run in order and the first failure shows a toast and returns false. Companion values
     * are written only after every check passes, so a failed attempt leaves them unchanged.
     */
    private fun isValidated(): Boolean {
        if (findViewById<EditText>(R.id.etMemberNo).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter member no.")
            return false
        }
        // Before any member is picked the tag is null and its string is "null", but the empty
        // member-number check above has already returned by then.
        if (findViewById<TextView>(R.id.tvMemberType).tag.toString() == "NOMINAL_MEMBER") {
            if (findViewById<EditText>(R.id.etOpMemberNo).text.toString().trim().isEmpty()) {
                HelperUtils.mInstance.showToastShort(this, "Please enter Op. member no.")
                return false
            }
        }
        if (findViewById<TextView>(R.id.tvMemberType).tag.toString() == "NOMINAL_MEMBER") {
            // Position 0 is the placeholder, so <= 0 also catches a spinner with no selection
            // (-1).
            if (findViewById<Spinner>(R.id.spinnerOpRelation).selectedItemPosition <= 0) {
                HelperUtils.mInstance.showToastShort(this, "Please select Op. member relationship")
                return false
            }
        }
        if (findViewById<EditText>(R.id.etNomineeName).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter nominee name")
            return false
        }
        if (findViewById<EditText>(R.id.etDOB).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter date of birth")
            return false
        }
        if (findViewById<Spinner>(R.id.spinnerRelationship).selectedItemPosition == 0) {
            HelperUtils.mInstance.showToastShort(this, "Please select nominee relationship")
            return false
        }
        if (findViewById<EditText>(R.id.etAddress).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter address")
            return false
        }
        // The account type id always comes from the first "individual" option; the user never
        // chooses it.
        rdTypeID = accountTypeList[0].split("::").get(0)

        if (findViewById<TextView>(R.id.tvMemberType).tag.toString() == "NOMINAL_MEMBER") {
            // Converts the spinner position back to an id through the "id::description" entry,
            // e.g. "3::Father" gives "3".
            opMemberRelationId = releationShipList[findViewById<Spinner>(R.id.spinnerOpRelation).selectedItemPosition].split("::").get(0)
        } else {
            opMemberRelationId = ""
        }

        nomineeName = findViewById<EditText>(R.id.etNomineeName).text.toString().trim()
        // The displayed date is converted with formatDateToYYYYMMDD before being stored.
        nomineeDOB = MyApplication.formatDateToYYYYMMDD(findViewById<EditText>(R.id.etDOB).text.toString().trim())
        nomineeAge = findViewById<EditText>(R.id.etAge).text.toString().trim()
        relationShipId = releationShipList[findViewById<Spinner>(R.id.spinnerRelationship).selectedItemPosition].split("::").get(0)
        nomineeAddress = findViewById<EditText>(R.id.etAddress).text.toString().trim()
        return true
    }

    /**
     * Only DDS is renamed; every other type is sent to the config endpoint unchanged.
     */
    private fun getPolicyCode(): String {
        when (policyType) {
            "DDS" -> {
                return "PIGMY"
            }
            else -> return policyType
        }
    }

    /**
     * Any kind outside the four listed is passed through unchanged as its own account type.
     */
    private fun getAccountType(): String {
        when (policyType) {
            "FD" -> {
                return "FD_ACCOUNT"
            }
            "RD" -> {
                return "RD_ACCOUNT"
            }
            "DDS" -> {
                return "PIGMY_ACCOUNT"
            }
            "MIS" -> {
                return "MIS_ACCOUNT"
            }
            else -> return policyType
        }
    }
}
