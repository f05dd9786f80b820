/*
 * Opens a savings account for a member from an Android screen. On creation it fetches the saving
 * configuration and turns its three arrays into "id::description" lists, each with a placeholder
 * at index 0. Only after that does setViews attach the spinners and click handlers. The member is
 * found either from the stored member number, when launched with isMember true, or through a
 * search dialog, and the member's JSON fills entityId and the nominee fields. On Continue,
 * isValidated checks the form and copies the choices into fields, createBuilder turns them into
 * the POST body, and a successful reply leads to SuccessActivity.
 */
package shri.life.nidhi.common.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.MemberSelectListener
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.helpers.setAllCapsAlways
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.activity.SuccessActivity

class CreateSavingACActivity : AppCompatActivity() {
    /**
     * Read once in onCreate. In setViews it decides whether the member is looked up from
     * preferences or picked through a dialog.
     */
    var isMember = false
    /**
     * Every entry is an "id::description" string with a placeholder at index 0, so a spinner
     * position is also the list index.
     */
    var accountTypeList: ArrayList<String> = arrayListOf()
    var savingAccountTypeList: ArrayList<String> = arrayListOf()
    var releationShipList: ArrayList<String> = arrayListOf()

    /**
     * entityId is set by setSelectedMemberData and the rest by isValidated. createBuilder sends
     * them as they are, so they must be filled before openSavingAccount runs.
     */
    var entityId = ""
    var sbTypeId = ""
    var sbAccountTypeId = ""
    var nomineeName = ""
    var nomineeDOB = ""
    var nomineeAge = ""
    var relationShipId = ""
    var nomineeAddress = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_saving_ac)
        // A missing extra counts as false, just like an explicit false.
        isMember = intent.hasExtra("isMember") && intent.getBooleanExtra("isMember", false)

        MyApplication.setStatusBarLight(this)
        findViewById<TextView>(R.id.txtTitle).text = "Open Saving Account"

        // Views are wired only inside the config callback, because the spinner adapters need the
        // lists that the response fills.
        getSavingConfig()
    }

    private fun getSavingConfig() {
        val responseListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("SavingConfig", response)
                val jsonPair = APIClient.getJSONElement(response)
                // A null first element of the pair means the call failed, and the second element
                // then holds the message to show.
                val jsonObject = jsonPair.first as JSONObject?
                val msg = jsonPair.second

                if (jsonObject == null) {
                    MyApplication.errorAlert(this@CreateSavingACActivity, msg ?: "Couldn't get config", "Open Saving Account")
                    return
                }

                // Account types come from the "individual" array of the first object in "options".
                accountTypeList = HelperUtils.mInstance.createList(jsonObject.getJSONArray("options")
                    .getJSONObject(0).getJSONArray("individual"), "optionId", "optionDesc")
                // The placeholder carries id "0". isValidated refuses position 0, so it can never
                // be sent.
                accountTypeList.add(0, "0::Select Account Type")

                savingAccountTypeList = HelperUtils.mInstance.createList(jsonObject.getJSONArray("sbTypeList"), "sbTypeId", "sbTypeDesc")
                savingAccountTypeList.add(0, "0::Select Saving Account Type")

                releationShipList = HelperUtils.mInstance.createList(
                    jsonObject.getJSONArray("releationShipList"),
                    "releationshipId", "releationshipDesc"
                )
                releationShipList.add(0, "0::Select Relationship")

                // If the config call fails, this never runs, so Continue, the member picker and
                // the date picker get no handlers.
                setViews()
            }
        }

        APIClient(this).get(AppConstants.URL_GET_SAVING_CONFIG, responseListener, true)
    }

    private fun setViews() {
        findViewById<EditText>(R.id.etNomineeName).setAllCapsAlways()
        findViewById<EditText>(R.id.etAddress).setAllCapsAlways()

        HelperUtils.mInstance.setSpinnerAdapter(this, findViewById(R.id.spinnerSavingAcType), savingAccountTypeList)
        HelperUtils.mInstance.setSpinnerAdapter(this, findViewById(R.id.spinnerAcType), accountTypeList)
        HelperUtils.mInstance.setSpinnerAdapter(this, findViewById(R.id.spinnerRelationship), releationShipList)

        if(isMember) {
            // The member number comes from shared preferences, and the selection callback fills
            // the form as if the user had picked the member.
            HelperUtils.mInstance.searchMember(
                SharedPreferenceUtility.getInstance().get(AppConstants.PREF_MEMBER_NO, ""), "memberNo",
                null, this, object : MemberSelectListener {
                override fun onMemberSelect(member: User, jsonObject: JSONObject?) {
                    setSelectedMemberData(member, jsonObject)
                }
            }, "SAVING")
        }else {
            // Non-members choose the member through a search dialog that opens when the member
            // number field is tapped.
            findViewById<EditText>(R.id.etMemberNo).setOnClickListener {
                HelperUtils.mInstance.createMemberSearchDialog(this, object : MemberSelectListener {
                    override fun onMemberSelect(member: User, jsonObject: JSONObject?) {
                        setSelectedMemberData(member, jsonObject)
                    }
                }, "SAVING")
            }
        }
        // Both the DOB and age fields are passed, so picking a date can also fill the nominee age.
        findViewById<EditText>(R.id.etNomineeDOB).setOnClickListener {
            HelperUtils.mInstance.selectDOBHyphen(findViewById(R.id.etNomineeDOB), findViewById(R.id.etNomineeAge), this)
        }

        findViewById<Button>(R.id.btnContinue).setOnClickListener {
            // isValidated also copies the form into the request fields, so it must run before
            // openSavingAccount.
            if(isValidated()) {
                openSavingAccount()
            }
        }

        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackPressed() }
    }

    fun setSelectedMemberData(member: User, jsonObject: JSONObject?) {
        findViewById<LinearLayout>(R.id.llMemberNameType).visibility = View.VISIBLE
        findViewById<EditText>(R.id.etMemberNo).setText(member.memberNo)
        findViewById<TextView>(R.id.tvMemberName).text = member.memberName
        findViewById<TextView>(R.id.tvMemberAge).text =
            if(TextUtils.isEmpty(member.age) || member.age == "null") "" else member.age

        // entityId is kept as a string because createBuilder sends it as one.
        entityId = jsonObject?.getInt("entityId").toString()
        findViewById<TextView>(R.id.tvMemberType).text = jsonObject?.getString("memberTypeDesc")
        // The member type code is kept in the view's tag, while its description is shown as the
        // text.
        findViewById<TextView>(R.id.tvMemberType).tag = jsonObject?.getString("memberTypeCode")

        setNomineeDetails(jsonObject)
    }

    private fun setNomineeDetails(jsonObject: JSONObject?) {
        findViewById<EditText>(R.id.etNomineeName).setText(jsonObject?.getString("nomineeName"))
        // The server date is shown through formatDateToDDMMYYYY and turned back with
        // formatDateToYYYYMMDD in isValidated before it is sent.
        findViewById<EditText>(R.id.etNomineeDOB).setText(MyApplication.formatDateToDDMMYYYY(jsonObject!!.getString("nomineeDateOfBirth")))
        findViewById<EditText>(R.id.etNomineeAge).setText(jsonObject.getString("nomineeAge"))
        // Moves the relationship spinner to the entry whose id matches the member's stored
        // relationship.
        findViewById<Spinner>(R.id.spinnerRelationship).setSelection(
            getNomineeRelationIndex(jsonObject.getString("releationshipId")))
        findViewById<EditText>(R.id.etAddress).setText(jsonObject.getString("nomineeAddressLine"))
    }

    // List entries are stored as "id::description"
    private fun getNomineeRelationIndex(id: String): Int {
        // Scans the list and compares the part before "::". For example, in ["0::Select
        // Relationship", "3::Spouse"] the id "3" returns 1.
        for (i in 0 until releationShipList.size) {
            if (releationShipList[i].split("::")[0] == id) {
                return i
            }
        }

        // An id that is not in the list falls back to the placeholder, so validation makes the
        // user choose one.
        return 0
    }

    private fun isValidated(): Boolean {
        // Spinner positions of 0 or below are rejected, which covers both the placeholder and no
        // selection (-1). The relationship check further down only rejects 0.
        if (findViewById<Spinner>(R.id.spinnerSavingAcType).selectedItemPosition <= 0) {
            HelperUtils.mInstance.showToastShort(this, "Please select saving account type")
            return false
        } else if (findViewById<Spinner>(R.id.spinnerAcType).selectedItemPosition <= 0) {
            HelperUtils.mInstance.showToastShort(this, "Please select account type")
            return false
        } else if (findViewById<EditText>(R.id.etMemberNo).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter member no.")
            return false
        } else if (findViewById<EditText>(R.id.etNomineeName).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter nominee name")
            return false
        } else if (findViewById<EditText>(R.id.etNomineeDOB).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter date of birth")
            return false
        } else if (findViewById<Spinner>(R.id.spinnerRelationship).selectedItemPosition == 0) {
            HelperUtils.mInstance.showToastShort(this, "Please select nominee relationship")
            return false
        } else if (findViewById<EditText>(R.id.etAddress).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter address")
            return false
        }

        // The selected position indexes the matching list, and the id is the part before "::". For
        // example, "2::Regular" gives "2".
        sbTypeId =
            savingAccountTypeList[findViewById<Spinner>(R.id.spinnerSavingAcType).selectedItemPosition].split("::")[0]
        sbAccountTypeId = accountTypeList[findViewById<Spinner>(R.id.spinnerAcType).selectedItemPosition].split("::")[0]
        nomineeName = findViewById<EditText>(R.id.etNomineeName).text.toString().trim()
        nomineeDOB = MyApplication.formatDateToYYYYMMDD(
            findViewById<EditText>(R.id.etNomineeDOB).text.toString().trim())
        // Age is not checked and is sent as it stands, even when empty.
        nomineeAge = findViewById<EditText>(R.id.etNomineeAge).text.toString().trim()
        relationShipId = releationShipList[findViewById<Spinner>(R.id.spinnerRelationship).selectedItemPosition].split("::")[0]
        nomineeAddress = findViewById<EditText>(R.id.etAddress).text.toString().trim()

        return true
    }

    private fun openSavingAccount() {
        val responseListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("OpenSavingAC", response)
                val jsonPair = APIClient.getJSONElement(response)
                val jsonObject = jsonPair.first as JSONObject?
                val msg = jsonPair.second

                if (jsonObject == null) {
                    MyApplication.errorAlert(this@CreateSavingACActivity,
                        msg ?: "Could not open saving account", "Open Saving Account")
                    return
                }

                // The success screen gets the new account number and member name from the
                // response.
                startActivity(Intent(this@CreateSavingACActivity,
                    SuccessActivity::class.java)
                    .putExtra("acType", "Saving")
                    .putExtra("acNum", jsonObject.getString("accountNo"))
                    .putExtra("name", jsonObject.getString("memberName")))
            }
        }

        // Uses the fields filled by the last successful isValidated call.
        val request = createBuilder()
        APIClient(this).post(AppConstants.URL_CREATE_SAVING_AC, request, responseListener, true)
    }

    fun createBuilder(): String {
        val jsonObject = JSONObject()
        jsonObject.put("entityId", entityId)
        jsonObject.put("sbTypeId", sbTypeId)
        // The deposit type is fixed, because this screen only opens savings accounts.
        jsonObject.put("sbDepositType", "SAVING_ACCOUNT")
        jsonObject.put("sbAccountTypeId", sbAccountTypeId)
        jsonObject.put("nomineeName", nomineeName)
        jsonObject.put("nomineeDateOfBirth", nomineeDOB)
        jsonObject.put("nomineeAge", nomineeAge)
        jsonObject.put("releationshipId", relationShipId)
        jsonObject.put("nomineeAddressLine", nomineeAddress)
        // Returned as a JSON string, which is the body APIClient.post sends.
        return jsonObject.toString()
    }
}
