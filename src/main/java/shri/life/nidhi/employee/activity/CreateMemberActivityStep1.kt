/*
 * Runs the first screen of member creation, where the user fills in the member's type, title,
 * names, date of birth, age, guardian and religion. On first open it fetches the option lists from
 * the server and stores them in the companion object, and later opens reuse them. setViews then
 * fills the spinners and gender buttons and calls setClickListners. On Continue, isValidated
 * checks the form and copies the chosen values into the companion fields before the second step is
 * started.
 */
package shri.life.nidhi.employee.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.MemberSelectListener
import shri.life.nidhi.common.helpers.setAllCapsAlways
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class CreateMemberActivityStep1 : AppCompatActivity() {

    /**
     * Shared by every instance for the life of the process, so the option lists are fetched once
     * and the member values are still there after this activity is gone.
     */
    companion object{
        var listMemberType = ArrayList<String>()
        var listTitle = ArrayList<String>()
        var listRelegion = ArrayList<String>()
        var listRelationship = ArrayList<String>()
        var listOccupation = ArrayList<String>()
        var listState = ArrayList<String>()
        var listGender = ArrayList<String>()
        var listIDProof = ArrayList<String>()
        var listAddressProof = ArrayList<String>()
        /**
         * Form results, set only by isValidated. Spinner-backed fields hold just the id part of
         * the chosen entry.
         */
        var memberType = ""
        var memberTitle = ""
        var memberName = ""
        var memberFatherHusband = ""
        var memberDOB = ""
        var memberAge = ""
        var memberAgeCategoryId = ""
        var memberGender = ""
        var guardianNo = ""
        var guardianName = ""
        var memberReligion = ""
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_member_step1)
        val tvTitle = this.findViewById(R.id.txtTitle) as TextView
        tvTitle.text = "Create Member"
        MyApplication.setStatusBarLight(this)
        // Clears old form values from any earlier member but keeps the cached lists, which are
        // refilled only while listMemberType is empty.
        blankCompanions()
        if (listMemberType.size == 0) {
            getMemberConfig()
        } else {
            setViews()
        }
    }

    /**
     * Resets every companion form value to empty. The lists are left alone so the server is not
     * asked again.
     */
    private fun blankCompanions(){
        memberType = ""
        memberTitle = ""
        memberName = ""
        memberFatherHusband = ""
        memberDOB = ""
        memberAge = ""
        memberAgeCategoryId = ""
        memberGender = ""
        guardianNo = ""
        guardianName = ""
        memberReligion = ""
    }

    /**
     * Fetches the member configuration and turns each array into a list of "id::description"
     * strings. Each list is assigned and then given an index-0 placeholder, so spinner position 0
     * always means nothing is chosen.
     */
    private fun getMemberConfig() {
        val url = AppConstants.URL_GET_MEMBER_CONFIG
        val apiClient = APIClient(this@CreateMemberActivityStep1)

        apiClient.get(url, object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("MemberConfig", response)
                val result = APIClient.getJSONElement(response)
                val jsonData: JSONObject? = result.first as JSONObject?
                val message: String? = result.second
                // A null payload means the request failed, and message carries the reason when
                // there is one.
                if (jsonData == null){

                    MyApplication.errorAlert(this@CreateMemberActivityStep1, message ?: "Couldn't get member config",
                    "Create Member")
                    // The back arrow and continue button still work without the lists.
                    setClickListners()

                } else {
                    // getJSONArray and getJSONObject throw JSONException when a key or index is
                    // missing, so the whole config has to be present.
                    listMemberType = HelperUtils.mInstance.createList(jsonData.getJSONArray("membersTypes"),
                    "memberTypeId", "memberTypeDesc")
                    listMemberType.add(0, "0::Select Member Type")
                    // The "options" array is read by position: 0 is title, 2 religion, 3
                    // occupation and 4 gender.
                    listTitle = HelperUtils.mInstance.createList(jsonData.getJSONArray("options").getJSONObject(0)
                    .getJSONArray("title"), "optionId", "optionDesc")
                    listTitle.add(0, "0::Select Title")
                    listRelegion = HelperUtils.mInstance.createList(jsonData.getJSONArray("options").getJSONObject(2).getJSONArray("religiontypes"),
                    "optionId", "optionDesc")
                    listRelegion.add(0, "0::Select Religion")
                    listRelationship = HelperUtils.mInstance.createList(jsonData.getJSONArray(
                    "releationShipList"),"releationshipId", "releationshipDesc")
                    listRelationship.add(0, "0::Select RelationShip")
                    listOccupation = HelperUtils.mInstance.createList(jsonData.getJSONArray(
                    "options").getJSONObject(3).getJSONArray("occupation_type"),
                    "optionId", "optionDesc")
                    listOccupation.add(0, "0::Select Occupation")
                    listState = HelperUtils.mInstance.createList(jsonData.getJSONArray("stateList"),
                    "stateId","stateName")
                    listState.add(0, "0::Select State")
                    // Gender gets no placeholder because each entry becomes a radio button in
                    // setViews.
                    listGender = HelperUtils.mInstance.createList(jsonData.getJSONArray("options").getJSONObject(
                    4).getJSONArray("gendertype"),
                    "optionId", "optionDesc")
                    // Both proof lists come from the same kycInfo array, split by the kycType
                    // value.
                    listIDProof = HelperUtils.mInstance.createTypeBasedList(jsonData.getJSONArray("kycInfo"),
                    "kycType", "PROOF_OF_IDENTITY","kycDetailId", "kycDetailsDesc")
                    listAddressProof = HelperUtils.mInstance.createTypeBasedList(jsonData.getJSONArray("kycInfo"),
                    "kycType", "PROOF_OF_ADDRESS","kycDetailId", "kycDetailsDesc")
                    setViews()
                }
            }
        }, true)
    }

    /**
     * Checks fields in screen order and stops at the first failure with a toast. The companion
     * fields are written only after every check passes, so a failed attempt leaves them unchanged.
     */
    private fun isValidated(): Boolean{
        // "<= 0" rejects the placeholder at position 0 and also the -1 a spinner reports when
        // nothing is selected.
        if (findViewById<Spinner>(R.id.spinnerMemberType).selectedItemPosition <= 0){
            HelperUtils.mInstance.showToastShort(this, "Please select member type")
            return false
        } else if (findViewById<Spinner>(R.id.spinnerTitle).selectedItemPosition <= 0){
            HelperUtils.mInstance.showToastShort(this, "Please select title")
            return false
        } else if (findViewById<EditText>(R.id.etMemberName).text.toString().trim().isEmpty()){
            HelperUtils.mInstance.showToastShort(this, "Please enter member name")
            return false
        } else if (findViewById<EditText>(R.id.etFatherHusband).text.toString().trim().isEmpty()){
            HelperUtils.mInstance.showToastShort(this, "Please enter father husband name")
            return false
        } else if (findViewById<EditText>(R.id.etDOB).text.toString().trim().isEmpty()){
            HelperUtils.mInstance.showToastShort(this, "Please enter DOB")
            return false
        } else if (findViewById<EditText>(R.id.etAge).text.toString().trim().isEmpty()){
            HelperUtils.mInstance.showToastShort(this, "Please enter AGE")
            return false
        }
        // Minors need a guardian member
        if (findViewById<EditText>(R.id.etAge).text.toString().trim().toInt() < 18) {
            if (findViewById<EditText>(R.id.etGuardianMemberNo).text.toString().trim().isEmpty()) {
                HelperUtils.mInstance.showToastShort(this, "Please enter guardian details")
                return false
            } else if (findViewById<EditText>(R.id.etGuardianMemberName).text.toString().trim().isEmpty()) {
                HelperUtils.mInstance.showToastShort(this, "Please enter guardian details")
                return false
            }
        }
        if (findViewById<Spinner>(R.id.spinnerRelegion).selectedItemPosition <= 0){
            HelperUtils.mInstance.showToastShort(this, "Please select religion")
            return false
        }
        // List entries are stored as "id::description"
        memberType = listMemberType[findViewById<Spinner>(R.id.spinnerMemberType).selectedItemPosition].split("::")[0]
        memberTitle = listTitle[findViewById<Spinner>(R.id.spinnerTitle).selectedItemPosition].split("::")[0]
        memberName = findViewById<EditText>(R.id.etMemberName).text.toString().trim()
        memberFatherHusband = findViewById<EditText>(R.id.etFatherHusband).text.toString().trim()
        val rGroupGender = findViewById<RadioGroup>(R.id.rGroupGender)
        // Each gender button's tag holds the id part of its entry, so the id is stored rather than
        // the label.
        memberGender = rGroupGender.findViewById<RadioButton>(rGroupGender.checkedRadioButtonId).tag.toString()
        memberDOB = findViewById<EditText>(R.id.etDOB).text.toString().trim()
        memberAge = findViewById<EditText>(R.id.etAge).text.toString().trim()
        // The guardian values are stored even for adults, where they may be empty.
        guardianNo = findViewById<EditText>(R.id.etGuardianMemberNo).text.toString().trim()
        guardianName = findViewById<EditText>(R.id.etGuardianMemberName).text.toString().trim()
        memberReligion = listRelegion[findViewById<Spinner>(R.id.spinnerRelegion).selectedItemPosition].split("::")[0]
        return true
    }

    /**
     * Builds the screen from the cached lists and then attaches the click handlers. It runs once
     * per onCreate, either right away or after the config arrives.
     */
    private fun setViews(){
        findViewById<EditText>(R.id.etMemberName).setAllCapsAlways()
        findViewById<EditText>(R.id.etFatherHusband).setAllCapsAlways()
        findViewById<EditText>(R.id.etGuardianMemberName).setAllCapsAlways()
        HelperUtils.mInstance.setSpinnerAdapter(this, findViewById(R.id.spinnerMemberType), listMemberType)
        HelperUtils.mInstance.setSpinnerAdapter(this, findViewById(R.id.spinnerTitle), listTitle)
        // The loop does not stop on a match, so the last title ending in "MR" is the one selected.
        // "MRS" does not end in "MR" and so is not picked.
        for (index in listTitle.indices) {
            if (listTitle[index].endsWith("MR")) {
                findViewById<Spinner>(R.id.spinnerTitle).setSelection(index)
            }
        }
        HelperUtils.mInstance.setSpinnerAdapter(this, findViewById(R.id.spinnerRelegion), listRelegion)
        // Adds one radio button per gender entry. The button id is the list index, so it runs 0,
        // 1, 2 and so on.
        for (index in listGender.indices){
            val radioButton = RadioButton(this)
            val params = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
            RadioGroup.LayoutParams.WRAP_CONTENT)
            radioButton.id = index
            radioButton.text = listGender[index].split("::")[1]
            radioButton.tag = listGender[index].split("::")[0]
            val typeface = ResourcesCompat.getFont(this, R.font.poppins_regular)
            radioButton.typeface = typeface
            params.setMargins(0, 0, MyApplication.dpToPx(this,8f), 0)
            radioButton.layoutParams = params
            // Any entry labelled "male", in any case, starts checked.
            if (listGender[index].split("::")[1].lowercase() == "male"){
                radioButton.isChecked = true
            }
            findViewById<RadioGroup>(R.id.rGroupGender).addView(radioButton)
        }
        setClickListners()
    }

    /**
     * Called from both the success path and the error path of getMemberConfig.
     */
    private fun setClickListners(){
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }
        // The DOB picker is given both the DOB and the age field, so choosing a date also fills in
        // the age.
        findViewById<EditText>(R.id.etDOB).setOnClickListener {
            HelperUtils.mInstance.selectDOB(findViewById(R.id.etDOB), findViewById(R.id.etAge),
            this@CreateMemberActivityStep1, true)
        }
        // The guardian number field opens a member search instead of taking typed input. The
        // chosen member fills both the number and name fields.
        findViewById<EditText>(R.id.etGuardianMemberNo).setOnClickListener {
            HelperUtils.mInstance.createMemberSearchDialog(this@CreateMemberActivityStep1,
            object : MemberSelectListener{
                override fun onMemberSelect(member: User, jsonData: JSONObject?) {
                    findViewById<EditText>(R.id.etGuardianMemberNo).setText(member.memberNo)
                    findViewById<EditText>(R.id.etGuardianMemberName).setText(member.memberName)
                }
            })
        }
        findViewById<Button>(R.id.btnContinue).setOnClickListener {
            if (isValidated()){
                val intent = Intent(this@CreateMemberActivityStep1, CreateMemberActivityStep2::class.java)
                // If a step-two activity is already in the task it is brought to the front instead
                // of a new one being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
            }
        }
    }
}
