/*
 * Third step of a member-creation form: it gathers contact, identity and address details, fills
 * cascading location pickers from the server, and posts one JSON request. The request merges this
 * step's values with values read from the CreateMemberActivityStep1 and CreateMemberActivityStep2
 * companions. The path runs from onCreate to blankCompanions and setViews, then setClickListeners.
 * After that, Continue runs isValidated, then createMember, which sends the body from
 * createBuilder. Choosing a state loads districts and areas, and choosing a district loads
 * tehsils. Every selection keeps only the id before "::" in a static companion field, and
 * createBuilder reads those fields.
 */
package shri.life.nidhi.employee.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.AdapterView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_create_member_step3.*

import org.json.JSONArray
import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.MultiSelectSpinner
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.helpers.setAllCapsAlways
import shri.life.nidhi.common.helpers.setEmptyToNull
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

/**
 * Every picker list here keeps a "0::Select ..." placeholder at index 0. Each selection listener
 * ignores position 0, so no placeholder id is stored.
 */
class CreateMemberActivityStep3 : AppCompatActivity() {
    /**
     * These lists are reassigned, not cleared, whenever a parent selection changes. Each new list
     * is passed to setSpinnerAdapter again, so the spinner shows the new contents. Index i of a
     * list matches spinner position i, because the placeholder always sits at 0.
     */
    var listDistricts = ArrayList<String>()
    var listAreas = ArrayList<String>()
    var listTehsils = ArrayList<String>()
    /**
     * These hold only the id part of each chosen KYC entry. They are rebuilt from scratch on every
     * selection change, and createBuilder appends them to one array.
     */
    var idProofKycIds: ArrayList<String> = ArrayList()
    var addressProofKycIds: ArrayList<String> = ArrayList()

    /**
     * These fields are static, so they outlive any single instance of this screen. createBuilder
     * reads them, and isValidated and the spinner listeners write them.
     */
    companion object {
        var mobile = ""
        var email = ""
        var occupation = ""
        var occupationAddress = ""
        var monthlyIncome = ""
        var voterDrivingBirthId = ""
        var panNo = ""
        var aadharNo = ""
        var passportNo = ""
        var state = ""
        var district = ""
        var tehsil = ""
        var village = ""
        var area = ""
        var pinCode = ""
        var permanentAddress = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_member_step3)
        MyApplication.setStatusBarLight(this)
        txtTitle.text = "Create Member"
        // The companion fields must be blanked before any view is wired. Otherwise a member
        // created earlier in the same process would leave its values in the next request body.
        blankCompanions()
        setViews()
    }

    /**
     * This resets all sixteen companion fields to empty strings. A later createBuilder call then
     * never sends stale state, district, tehsil or area ids.
     */
    private fun blankCompanions() {
        mobile = ""
        email = ""
        occupation = ""
        occupationAddress = ""
        monthlyIncome = ""
        voterDrivingBirthId = ""
        panNo = ""
        aadharNo = ""
        passportNo = ""
        state = ""
        district = ""
        tehsil = ""
        village = ""
        area = ""
        pinCode = ""
        permanentAddress = ""
    }

    /**
     * The occupation and state spinners reuse CreateMemberActivityStep1's lists directly. The
     * district, tehsil and area spinners start with only their placeholder, because they stay
     * empty until a state, and for tehsils a district, is chosen.
     */
    private fun setViews() {
        etOccupationalAddress.setAllCapsAlways()
        etLegelID.setAllCapsAlways()
        etPanNo.setAllCapsAlways()
        etPassportNo.setAllCapsAlways()
        etVillage.setAllCapsAlways()
        etPermanentAddress.setAllCapsAlways()
        HelperUtils.mInstance.setSpinnerAdapter(
            this,
            spinnerOccupation,
            CreateMemberActivityStep1.listOccupation
        )
        HelperUtils.mInstance.setSpinnerAdapter(
            this,
            spinnerState,
            CreateMemberActivityStep1.listState
        )
        listDistricts.add("0::Select District")
        listTehsils.add("0::Select Tehsil")
        listAreas.add("0::Select Area")
        HelperUtils.mInstance.setSpinnerAdapter(
            this,
            spinnerDistrict,
            listDistricts
        )
        HelperUtils.mInstance.setSpinnerAdapter(
            this,
            spinnerTehsil,
            listTehsils
        )
        HelperUtils.mInstance.setSpinnerAdapter(
            this,
            spinnerArea,
            listAreas
        )
        // The identity-proof picker preselects indices 0 and 1, and the address-proof picker
        // preselects index 0. The id lists are then seeded from selectedIndices, so they match
        // these defaults without waiting for a listener call.
        spinnerProofId.setTitle("Select KYC Doc(Proof of Identity)")
        spinnerProofId.setItems(CreateMemberActivityStep1.listIDProof)
        val default = intArrayOf(0, 1)
        spinnerProofId.setSelection(default)
        spinnerProofId.setDefaultSelection(arrayListOf(0, 1))
        spinnerProofId.setListener(idProofListener)
        idProofKycIds.clear()
        // List entries are "id::name"; only the id is sent
        for (index in spinnerProofId.selectedIndices) {
            idProofKycIds.add(CreateMemberActivityStep1.listIDProof[index].split("::")[0])
        }
        spinnerProofAddress.setTitle("Select KYC Doc(Proof of Address)")
        spinnerProofAddress.setItems(CreateMemberActivityStep1.listAddressProof)
        val addressDefault = intArrayOf(0)
        spinnerProofAddress.setSelection(addressDefault)
        spinnerProofAddress.setListener(addressProofListener)
        addressProofKycIds.clear()
        for (index in spinnerProofAddress.selectedIndices) {
            addressProofKycIds.add(CreateMemberActivityStep1.listAddressProof[index].split("::")[0])
        }
        setClickListeners()
    }

    /**
     * Both KYC listeners map each chosen index back to the same list given to setItems. For
     * example, an entry "12::Name" at a chosen index adds "12". The selectedStrings callbacks are
     * left empty, so only indices are used.
     */
    private val idProofListener: MultiSelectSpinner.OnMultipleItemsSelectedListener = object :
        MultiSelectSpinner.OnMultipleItemsSelectedListener {
        override fun selectedIndices(indices: List<Int>) {
            idProofKycIds.clear()
            for (index in indices) {
                idProofKycIds.add(CreateMemberActivityStep1.listIDProof[index].split("::")[0])
            }
        }

        override fun selectedStrings(strings: List<String?>?) {

        }
    }

    private val addressProofListener: MultiSelectSpinner.OnMultipleItemsSelectedListener = object :
        MultiSelectSpinner.OnMultipleItemsSelectedListener {
        override fun selectedIndices(indices: List<Int>) {
            addressProofKycIds.clear()
            for (index in indices) {
                addressProofKycIds.add(CreateMemberActivityStep1.listAddressProof[index].split("::")[0])
            }
        }

        override fun selectedStrings(strings: List<String?>?) {

        }
    }

    /**
     * Step 1 and Step 2 are opened with FLAG_ACTIVITY_REORDER_TO_FRONT. An existing instance of
     * that step in the task is brought forward instead of a new one, so its entered values stay in
     * place.
     */
    private fun setClickListeners() {
        imgBack.setOnClickListener {
            onBackPressed()
        }
        step1.setOnClickListener {
            val intent = Intent(this, CreateMemberActivityStep1::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }

        step2.setOnClickListener {
            val intent = Intent(this, CreateMemberActivityStep2::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }

        // This sets up the cascade: state feeds district, district feeds tehsil, and state also
        // feeds area. The listener guards against position 0, the placeholder a freshly set
        // adapter shows.
        spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if (position > 0) {
                    // The state id must be set before getDistricts and getAreas run, because both
                    // build their URL from the state field at call time.
                    state = CreateMemberActivityStep1.listState[position].split("::")[0]
                    // Changing the state makes every dependent id and list invalid. They are
                    // cleared first, so a district from the old state can't remain if the new list
                    // fails to load.
                    district = ""
                    area = ""
                    tehsil = ""
                    listDistricts = ArrayList()
                    listDistricts.add("0::Select District")
                    HelperUtils.mInstance.setSpinnerAdapter(
                        this@CreateMemberActivityStep3,
                        spinnerDistrict,
                        listDistricts
                    )
                    listTehsils = ArrayList()
                    listTehsils.add("0::Select Tehsil")
                    HelperUtils.mInstance.setSpinnerAdapter(
                        this@CreateMemberActivityStep3,
                        spinnerTehsil,
                        listTehsils
                    )
                    listAreas = ArrayList()
                    listAreas.add("0::Select Area")
                    HelperUtils.mInstance.setSpinnerAdapter(
                        this@CreateMemberActivityStep3,
                        spinnerArea,
                        listAreas
                    )
                    // Areas are fetched by state, not by district, so both requests start here.
                    // Each one replaces its own list when it answers.
                    getDistricts()
                    getAreas()
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        // Choosing a district clears only the tehsil, because tehsils depend on the district. The
        // area stays as it is, since it depends on the state.
        spinnerDistrict.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if (position > 0) {
                    // The id is read from listDistricts, the list most recently given to the
                    // spinner. For example, position 3 in ["0::Select District", ..., "7::X"]
                    // yields "7" when that entry sits at index 3.
                    district = listDistricts[position].split("::")[0]
                    tehsil = ""
                    listTehsils = ArrayList()
                    listTehsils.add("0::Select Tehsil")
                    HelperUtils.mInstance.setSpinnerAdapter(
                        this@CreateMemberActivityStep3,
                        spinnerTehsil,
                        listTehsils
                    )
                    getTehsils()
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        // The area and tehsil listeners only record the id, because nothing else depends on these
        // two spinners.
        spinnerArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if (position > 0) {
                    area = listAreas[position].split("::")[0]
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        spinnerTehsil.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if (position > 0) {
                    tehsil = listTehsils[position].split("::")[0]
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        btnContinue.setOnClickListener {
            if (isValidated()) {
                createMember()
            }
        }
    }

    /**
     * This runs only after isValidated returns true, so the companion fields already hold the
     * trimmed input. createBuilder builds the body at the moment of the call.
     */
    private fun createMember() {
        APIClient(this).post(
            AppConstants.URL_CREATE_MEMBER,
            createBuilder(), object :
                APIRequestListener {
                override fun onResponse(response: String) {
                    Log.e("Createmember", response)
                    // The first part of the pair is the data element, or null on failure. A null
                    // first part shows the second part as the message, or a default text when that
                    // is null too.
                    val result = APIClient.getDataJSONElement(response)
                    if (result.first == null) {
                        MyApplication.errorAlert(
                            this@CreateMemberActivityStep3,
                            result.second ?: "Couldn't create member",
                            "Create Member"
                        )
                        return
                    }
                    // The success object must contain memberNo, memberName and an integer
                    // entityId. getString and getInt throw JSONException if any of them is
                    // missing. entityId is converted to a string for the extra.
                    val myJSON = result.first as JSONObject
                    HelperUtils.mInstance.showToastLong(
                        this@CreateMemberActivityStep3,
                        "Member created successfully, you can upload KYC documents now"
                    )
                    startActivity(
                        Intent(this@CreateMemberActivityStep3, SuccessMemberCreateActivity::class.java)
                            .putExtra("memberNo", myJSON.getString("memberNo"))
                            .putExtra("memberName", myJSON.getString("memberName"))
                            .putExtra("entityId", myJSON.getInt("entityId").toString())
                    )
                }
            }, true
        )
    }

    /**
     * This requests the district list for the current state. On failure, an alert appears and the
     * list keeps only its placeholder from the state listener.
     */
    private fun getDistricts() {
        val webAddress: String =
            AppConstants.URL_GET_DISTRICT_BY_STATE + state + "?channel=APP&portal=banking"
        APIClient(this).get(webAddress,
            object : APIRequestListener {
                override fun onResponse(response: String) {
                    Log.e("Districts", response)
                    val result = APIClient.getJSONElement(response)
                    if (result.first == null) {
                        MyApplication.errorAlert(
                            this@CreateMemberActivityStep3,
                            result.second ?: "Couldn't get district list",
                            "Create Member"
                        )
                        return
                    }
                    // createList is given the id and name keys for each object in the array. The
                    // placeholder is then inserted at index 0, which moves every server entry to a
                    // spinner position of 1 or more.
                    listDistricts = HelperUtils.mInstance.createList(
                        result.first as JSONArray,
                        "districtId",
                        "districtName"
                    )
                    listDistricts.add(0, "0::Select District")
                    HelperUtils.mInstance.setSpinnerAdapter(
                        this@CreateMemberActivityStep3,
                        spinnerDistrict,
                        listDistricts
                    )
                }
            }, true
        )
    }

    /**
     * This follows the same flow as getDistricts but uses the area URL and the areaId and areaName
     * keys. Its list feeds spinnerArea, which depends only on the chosen state.
     */
    private fun getAreas() {
        val webAddress: String =
            AppConstants.URL_GET_AREA_BY_STATE + state + "?channel=APP&portal=banking"
        APIClient(this).get(webAddress,
            object : APIRequestListener {
                override fun onResponse(response: String) {
                    Log.e("Areas", response)
                    val result = APIClient.getJSONElement(response)
                    if (result.first == null) {
                        MyApplication.errorAlert(
                            this@CreateMemberActivityStep3,
                            result.second ?: "Couldn't get area list",
                            "Create Member"
                        )
                        return
                    }
                    listAreas =
                        HelperUtils.mInstance.createList(result.first as JSONArray, "areaId", "areaName")
                    listAreas.add(0, "0::Select Area")
                    HelperUtils.mInstance.setSpinnerAdapter(
                        this@CreateMemberActivityStep3,
                        spinnerArea,
                        listAreas
                    )
                }
            }, true
        )
    }

    /**
     * This is keyed by the district companion field, so the district listener must set that field
     * before calling here. A failure leaves only the tehsil placeholder.
     */
    private fun getTehsils() {
        val webAddress: String =
            AppConstants.URL_GET_TEHSIL_BY_DISTRICT + district + "?channel=APP&portal=banking"
        APIClient(this).get(webAddress,
            object : APIRequestListener {
                override fun onResponse(response: String) {
                    Log.e("Tehsils", response)
                    val result = APIClient.getJSONElement(response)
                    if (result.first == null) {
                        MyApplication.errorAlert(
                            this@CreateMemberActivityStep3,
                            result.second ?: "Couldn't get tehsil list",
                            "Create Member"
                        )
                        return
                    }
                    // The placeholder is reinserted at index 0 after parsing. This keeps spinner
                    // positions aligned with list indices, which the tehsil listener relies on.
                    listTehsils = HelperUtils.mInstance.createList(
                        result.first as JSONArray,
                        "tehsilId",
                        "tehsilName"
                    )
                    listTehsils.add(0, "0::Select Tehsil")
                    HelperUtils.mInstance.setSpinnerAdapter(
                        this@CreateMemberActivityStep3,
                        spinnerTehsil,
                        listTehsils
                    )
                }
            }, true
        )
    }

    /**
     * The checks run in a fixed order, and the first failure shows its toast and returns false.
     * Mobile must be non-empty with a trimmed length of at least 10. Occupation, state, district,
     * tehsil and area need a position above the placeholder. Email is optional but must match
     * Patterns.EMAIL_ADDRESS when given. Aadhaar, village and permanent address must be non-empty.
     */
    private fun isValidated(): Boolean {
        if (etMobile.text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter mobile")
            return false
        } else if (etMobile.text.toString().trim().length < 10) {
            HelperUtils.mInstance.showToastShort(this, "Please enter 10 digit mobile")
            return false
        } else if (spinnerOccupation.selectedItemPosition <= 0) {
            HelperUtils.mInstance.showToastShort(this, "Please select occupation")
            return false
        } else if (!TextUtils.isEmpty(etEmailID.text.toString().trim()) &&
            !Patterns.EMAIL_ADDRESS.matcher(etEmailID.text.toString().trim()).matches()
        ) {
            HelperUtils.mInstance.showToastShort(this, "Please enter valid email address")
            return false
        } else if (etAdharCardNo.text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter Adhar Card No")
            return false
        } else if (spinnerState.selectedItemPosition <= 0) {
            HelperUtils.mInstance.showToastShort(this, "Please select state")
            return false
        } else if (spinnerDistrict.selectedItemPosition <= 0) {
            HelperUtils.mInstance.showToastShort(this, "Please select district")
            return false
        } else if (spinnerTehsil.selectedItemPosition <= 0) {
            HelperUtils.mInstance.showToastShort(this, "Please select tehsil")
            return false
        } else if (etVillage.text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter Village")
            return false
        } else if (spinnerArea.selectedItemPosition <= 0) {
            HelperUtils.mInstance.showToastShort(this, "Please select area")
            return false
        } else if (etPermanentAddress.text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter permanent address")
            return false
        } else if (spinnerDistrict.selectedItemPosition == -1) {
            HelperUtils.mInstance.showToastShort(this, "Please select district")
            return false
        } else if (spinnerTehsil.selectedItemPosition == -1) {
            HelperUtils.mInstance.showToastShort(this, "Please select tehsil")
            return false
        } else if (spinnerArea.selectedItemPosition == -1) {
            HelperUtils.mInstance.showToastShort(this, "Please select area")
            return false
        } else {
            // Only on success are the text fields copied into the companion fields. State,
            // district, tehsil and area are not copied here, because the spinner listeners already
            // stored them.
            mobile = etMobile.text.toString().trim()
            email = etEmailID.text.toString().trim()
            // The occupation id comes from Step 1's list at the selected position. The check above
            // ensures that position is greater than 0.
            occupation =
                CreateMemberActivityStep1.listOccupation[spinnerOccupation.selectedItemPosition].split(
                    "::"
                )[0]
            occupationAddress = etOccupationalAddress.text.toString().trim()
            monthlyIncome = etMonthlyIncome.text.toString().trim()
            voterDrivingBirthId = etLegelID.text.toString().trim()
            panNo = etPanNo.text.toString().trim()
            aadharNo = etAdharCardNo.text.toString().trim()
            passportNo = etPassportNo.text.toString().trim()
            village = etVillage.text.toString().trim()
            pinCode = etPinCode.text.toString().trim()
            permanentAddress = etPermanentAddress.text.toString().trim()
            return true
        }
    }

    /**
     * The body mixes three sources: the stored employee record, the Step 1 and Step 2 companion
     * fields, and this step's companion fields and KYC lists. Every optional value passes through
     * setEmptyToNull.
     */
    fun createBuilder(): String {
        val user = Gson().fromJson(
            SharedPreferenceUtility.getInstance().get("emplo_data", ""),
            User::class.java
        )
        val body = JSONObject()
        // The employee record is parsed from the "emplo_data" preference. Integer.parseInt throws
        // NumberFormatException if employeeId is not a plain decimal integer.
        body.put("employeeId", Integer.parseInt(user.employeeId))
        body.put("titleId", setEmptyToNull(CreateMemberActivityStep1.memberTitle))
        body.put("memberName", setEmptyToNull(CreateMemberActivityStep1.memberName))
        body.put("memberTypeId", setEmptyToNull(CreateMemberActivityStep1.memberType))
        body.put("fatherOrHusbandName", setEmptyToNull(CreateMemberActivityStep1.memberFatherHusband))
        body.put("dateOfBirth", setEmptyToNull(CreateMemberActivityStep1.memberDOB))
        body.put("age", setEmptyToNull(CreateMemberActivityStep1.memberAge))
        body.put("ageCategoryId", setEmptyToNull(CreateMemberActivityStep1.memberAgeCategoryId))
        body.put("guardianMemberNo", setEmptyToNull(CreateMemberActivityStep1.guardianNo))
        body.put("genderCode", setEmptyToNull(CreateMemberActivityStep1.memberGender))
        body.put("religionCode", setEmptyToNull(CreateMemberActivityStep1.memberReligion))

        body.put("nomineeTitleId", setEmptyToNull(CreateMemberActivityStep2.nomineeTitle))
        body.put("nomineeName", setEmptyToNull(CreateMemberActivityStep2.nomineeName))
        body.put("nomineeDateOfBirth", setEmptyToNull(CreateMemberActivityStep2.nomineeDOB))
        body.put("nomineeAge", setEmptyToNull(CreateMemberActivityStep2.nomineeAge))
        body.put("nomineeAddressLine", setEmptyToNull(CreateMemberActivityStep2.nomineeAddress))
        body.put("releationshipId", setEmptyToNull(CreateMemberActivityStep2.nomineeRelation))

        body.put("mobileNumber", setEmptyToNull(mobile))
        body.put("emailID", setEmptyToNull(email))
        body.put("occupation", setEmptyToNull(occupation))
        body.put("occupationalAddress", setEmptyToNull(occupationAddress))
        body.put("monthlyIncome", setEmptyToNull(monthlyIncome))
        body.put("voterId", setEmptyToNull(voterDrivingBirthId))
        body.put("panNo", setEmptyToNull(panNo))
        body.put("aadharCardNo", setEmptyToNull(aadharNo))
        body.put("passportNo", setEmptyToNull(passportNo))

        // These keys are always sent with fixed values: no introducer, no current address, and
        // isActive set to 1.
        body.put("introducerMemberNo", JSONObject.NULL)
        body.put("introducerPeroidKnown", JSONObject.NULL)
        body.put("isActive", 1)

        body.put("permanentAddressLine", setEmptyToNull(permanentAddress))
        body.put("currentAddressLine", JSONObject.NULL)
        body.put("tehsilId", setEmptyToNull(tehsil))
        body.put("villageName", setEmptyToNull(village))
        body.put("areaId", setEmptyToNull(area))
        body.put("districtId", setEmptyToNull(district))
        body.put("stateId", setEmptyToNull(state))
        body.put("postalCode", setEmptyToNull(pinCode))
        // Identity-proof ids come first, then address-proof ids, all in one flat array. An id
        // chosen in both pickers appears twice.
        val array = JSONArray()
        for (id in idProofKycIds) {
            array.put(id)
        }
        for (id in addressProofKycIds) {
            array.put(id)
        }
        body.put("kycDetailId", array)

        // Only the field names are logged: the values hold the member's ID and phone numbers.
        Log.e("JSON", body.names().toString())
        return body.toString()
    }
}
