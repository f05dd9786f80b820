/*
 * Takes the entity id, mobile number and user type from the launching intent and, during onCreate,
 * requests the list of users that match that type and number. Each user returned gets a radio
 * button, and the button's tag holds that user's id. Continue opens CreateMPINLogin with the type
 * and chosen id. userId is set only by the group listener, which is installed after the list
 * arrives, so Continue shows a warning until a row is checked.
 */
package shri.life.nidhi.common.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import kotlinx.android.synthetic.main.activity_login_selection.*

import org.json.JSONArray

import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.R
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.application.MyApplication.Companion.errorAlert
import shri.life.nidhi.application.MyApplication.Companion.warningAlert
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class LoginSelectionActivity : AppCompatActivity() {

    /**
     * Stored from the intent but not used again in this class.
     */
    var entityID = ""
    var mobileNo = ""
    var userType = ""
    /**
     * The id of the selected user, taken from the checked button's tag; it stays empty until a
     * selection is made.
     */
    var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_selection)

        if (intent != null) {
            // All three extras are required, because !! throws if any of them is missing.
            entityID = intent.getStringExtra("entityID")!!
            mobileNo = intent.getStringExtra("mobileNumber")!!
            userType = intent.getStringExtra("userType")!!
        }

        APIClient(this).get(
            AppConstants.URL_GET_USER_LIST + "&userType=${Uri.encode(userType)}&mobileNumber=${Uri.encode(mobileNo)}",
            userListListener(), true
        )

        btnContinue.setOnClickListener {

            // Blocks navigation until the list has loaded and a user has been chosen.
            if (userId.isEmpty()) {
                warningAlert("Please select a user first", title = "Select User")
                return@setOnClickListener
            }

            startActivity(
                Intent(
                    this@LoginSelectionActivity,
                    CreateMPINLogin::class.java
                )
                    .putExtra("userType", userType)
                    .putExtra("userId", userId)
            )
        }
    }

    fun userListListener() = object : APIRequestListener {
        override fun onResponse(response: String) {
            Log.e("Login", response)
            var (element, error) = APIClient.getJSONElement(response)
            // A null element shows the error and leaves the group empty, so Continue keeps
            // warning.
            val jsArray = element as JSONArray?
            if (jsArray == null)
                errorAlert(error ?: "Couldn't get user", title = "Login")
            else {
                for (i in 0 until jsArray.length()) {
                    val jsonObject = jsArray.getJSONObject(i)
                    val radioButton = RadioButton(this@LoginSelectionActivity)
                    val params = RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The label is "memberNo / memberName". For example, memberNo 1021 with no
                    // name gives "1021 / ".
                    radioButton.text = "${jsonObject.getString("memberNo")} / ${
                        jsonObject.optString(
                            "memberName",
                            ""
                        )
                    }"
                    // A missing userId gives the tag "0".
                    radioButton.tag = jsonObject.optInt("userId", 0).toString()
                    radioButton.typeface = ResourcesCompat.getFont(
                        this@LoginSelectionActivity, R.font.poppins_medium
                    )
                    // An 8dp top margin separates the stacked buttons.
                    params.setMargins(0, MyApplication.dpToPx(this@LoginSelectionActivity, 8f), 0, 0)
                    radioButton.layoutParams = params
                    rGroupCustomerIDs.addView(radioButton)
                }

                // The listener is installed only after the buttons are added, and only when the
                // list arrived.
                rGroupCustomerIDs.setOnCheckedChangeListener { radioGroup, checkedId ->
                    val rBtn: RadioButton = radioGroup.findViewById(checkedId)
                    if (rBtn.isChecked) {
                        userId = rBtn.tag.toString()
                    }
                }

            }
        }
    }
}
