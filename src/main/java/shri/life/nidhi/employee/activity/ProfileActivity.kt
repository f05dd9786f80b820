/*
 * Shows the signed-in employee's profile by combining the User saved locally as JSON with profile
 * details fetched from the server. onCreate loads that User, puts the member name in the title and
 * calls getProfile. When the response arrives, getProfile sets employeeRank and the introducer
 * fields, hides rows that do not apply, and then calls setData. setData copies the stored User and
 * those fields into the layout, so it only shows server values once the response has set them.
 */
package shri.life.nidhi.employee.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson

import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.activity.BaseActivity
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class ProfileActivity : BaseActivity() {
    /**
     * Starts as an empty User and is replaced in onCreate. getProfile reads userId from it, so the
     * stored user must be loaded before the request is built.
     */
    var user: User=User()
        /**
         * The introducer values stay "N/A" unless the response carries an introducerInfo object,
         * and setData shows them as they are.
         */
        var introducerCode:String ="N/A"
        var introducerName:String ="N/A"
        var introducerRank:String ="N/A"
        var employeeRank:String ="N/A"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_new)
        // status bar light theme
        MyApplication.setStatusBarLight(this)
        val layoutParent = findViewById<LinearLayout>(R.id.layout_profile)
        val txtTitle = findViewById<TextView>(R.id.txtProfile)
        selectItem(layoutParent,txtTitle)
        val gson = Gson()
        setBackIcon(false)

        val prefs = SharedPreferenceUtility.getInstance()
        // The employee's User is kept as JSON under this key and is parsed with Gson on the next
        // line.
        val data = prefs["emplo_data", ""]
        user = gson.fromJson(data, User::class.java)

        val txtnew = findViewById<TextView>(R.id.txtTitle)

        txtnew.text = user!!.memberName
       // Only the title is filled at this point. Every other field is written by setData once the
       // profile response has come back.
       getProfile()
    }

    private fun getProfile() {
        val apiRequestListener: APIRequestListener = object : APIRequestListener {
            override fun onResponse(result: String) {
                Log.e("Profile", result)
                // getJSONElement returns a pair. Its first part is the JSON object, or null when
                // the server sent a message instead, and its second part is that message.
                val msgInfo =
                    APIClient.getJSONElement(result)
                val response = msgInfo.first as JSONObject?
                // response is null when server send message in result
                if (response == null) {
                    // On failure setData is never called, so every profile view keeps what the
                    // layout gave it. The alert falls back to a fixed text when the server sent no
                    // message.
                    MyApplication.errorAlert(
                        this@ProfileActivity,
                        msgInfo.second ?: "Couldn't get profile", "Profile"
                    )
                } else {
                    // The employee's own rank comes with the profile, whether or not there is an
                    // introducer.
                    employeeRank = response.getString("designationName")
                    // Both checks are needed. A key that is present but holds JSON null passes
                    // has(), and getJSONObject would throw on it.
                    if (response.has("introducerInfo") && !response.isNull("introducerInfo")) {
                        val introducer= response.getJSONObject("introducerInfo")
                        // getString throws JSONException if any of these keys is missing, and then
                        // setData is not reached.
                        introducerCode = introducer.getString("introducerCode")
                        introducerName = introducer.getString("memberName")
                        introducerRank = introducer.getString("designationName")

                    }else{
                        // With no introducer, the introducer rows are hidden, not left showing
                        // "N/A"; the employee code and rank rows too, unless the user is an employee.
                        findViewById<View>(R.id.viewIntroducer).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.llIntroducer).visibility=View.GONE
                        // The employee code is taken from the locally stored User, not from the
                        // server response.
                        if (TextUtils.isEmpty(user.employeeCode)) {
                            findViewById<LinearLayout>(R.id.llEmployeeCode).visibility=View.GONE
                            findViewById<LinearLayout>(R.id.llEmployeeRank).visibility=View.GONE
                        }
                    }
                    // This runs on both branches, so it always comes after employeeRank and any
                    // introducer values are set.
                    setData()
                }
            }
        }
        // The URL is the base, then userId as an Int, then a fixed query. For example, userId "42"
        // gives URL_GET_PROFILE + "42?channel=APP&portal=banking". A null userId or one that is
        // not a whole number throws here, before any request is made.
        APIClient(this).get(
            AppConstants.URL_GET_PROFILE + user.userId!!.toInt() + "?channel=APP&portal=banking",
            apiRequestListener, true
        )
    }

    private fun setData() {
        val txtProjectName = findViewById<TextView>(R.id.txtProjectName)
        txtProjectName.text = resources.getString(R.string.app_name)
        // When there is an employee code, the name line gets it in brackets. For example, code E12
        // shows "name (E12)", while a member without a code shows only the name.
        if (TextUtils.isEmpty(user!!.employeeCode)) {
            val txtName = findViewById<TextView>(R.id.txtName)
            txtName.text = user!!.memberName
        } else {
            val txtName = findViewById<TextView>(R.id.txtName)
            txtName.text = user!!.memberName + " (" + user!!.employeeCode + ")"
        }
        val txtMemberNo = findViewById<TextView>(R.id.txtMemberNo)
        txtMemberNo.text = user!!.memberNo
        val txtMemberName = findViewById<TextView>(R.id.txtMemberName)
        txtMemberName.text = user!!.memberName
        val txtFatherHusband = findViewById<TextView>(R.id.txtFatherHusband)
        txtFatherHusband.text = user!!.fatherOrHusbandName
        val txtDOB = findViewById<TextView>(R.id.txtDOB)
        // dateOfBirth must be non-null. MyApplication converts it for display.
        txtDOB.text = MyApplication.formatDateToDDMMYYYY(user!!.dateOfBirth!!)
        val txtMobileNumber = findViewById<TextView>(R.id.txtMobileNumber)
        txtMobileNumber.text = user!!.mobileNumber
        // If there is no account info or the account number is empty, the SB account view keeps
        // the layout's text.
        if (user!!.sbAccountInfo != null) {
            if (!TextUtils.isEmpty(user!!.sbAccountInfo!!.accountNo)) {
                val txtSbAccount = findViewById<TextView>(R.id.txtSbAccount)
                txtSbAccount.text = user!!.sbAccountInfo!!.accountNo
            }
        }
        val txtEmployeeCode = findViewById<TextView>(R.id.txtEmployeeCode)
        txtEmployeeCode.text = user!!.employeeCode
        val txtEmployeeRank = findViewById<TextView>(R.id.txtEmployeeRank)
        txtEmployeeRank.text = employeeRank
        val txtIntroducerCode = findViewById<TextView>(R.id.txtIntroducerCode)
        txtIntroducerCode.text = introducerCode
        val txtIntroducerName = findViewById<TextView>(R.id.txtIntroducerName)
        txtIntroducerName.text = introducerName
        val txtIntroducerRank = findViewById<TextView>(R.id.txtIntroducerRank)
        txtIntroducerRank.text = introducerRank


    }

    override fun onResume() {
        super.onResume()
        // Marks the profile entry in the navigation drawer each time the screen returns to the
        // foreground.
        navigationView!!.setCheckedItem(R.id.nav_profile)
    }
}
