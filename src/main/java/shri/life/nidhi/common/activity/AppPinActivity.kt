package shri.life.nidhi.common.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import org.json.JSONObject
import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.customview.Pinview
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.activity.HomeActivityEmployee
import shri.life.nidhi.member.activity.HomeActivityMember

/**
 * Unlock screen of a signed-in user: the MPIN opens a new session and the home screen of the
 * stored user type; 'forgot MPIN' proves the mobile number by OTP and sets a new MPIN.
 */
class AppPinActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_pin)
        val prefs = SharedPreferenceUtility.getInstance()
        val user = Gson().fromJson(prefs["emplo_data", ""], User::class.java)
        findViewById<TextView>(R.id.txtName).text = user.memberName

        findViewById<Button>(R.id.btnLogin).setOnClickListener {
            val mpin = findViewById<Pinview>(R.id.pinMPIN).value
            if (mpin.length < 6) {
                MyApplication.warningAlert(this, "Please enter 6 digit MPIN", "Login")
                return@setOnClickListener
            }
            val params = APIClient.createBuilder(
                arrayOf("userType", "userId", "mpin"),
                arrayOf(prefs[AppConstants.PREF_USER_TYPE, ""], prefs[AppConstants.PREF_USER_ID, ""], mpin)
            )
            APIClient(this).post(AppConstants.URL_LOGIN_WITH_MPIN, params, loginListener(), true)
        }

        findViewById<TextView>(R.id.txtForgotMpin).setOnClickListener {
            startActivity(
                Intent(this, OTPActivity::class.java)
                    .putExtra("fromAppPin", true)
                    .putExtra("entityID", user.entityId)
                    .putExtra("mobileNumber", user.mobileNumber)
                    .putExtra("userType", prefs[AppConstants.PREF_USER_TYPE, ""])
                    .putExtra("userId", prefs[AppConstants.PREF_USER_ID, ""])
            )
        }
    }

    private fun loginListener() = object : APIRequestListener {
        override fun onResponse(response: String) {
            val (user, error) = APIClient.getJSONElement(response)
            if (user !is JSONObject) {
                MyApplication.errorAlert(this@AppPinActivity, error ?: "Couldn't login", "Login")
                return
            }
            val prefs = SharedPreferenceUtility.getInstance()
            prefs.save("emplo_data", user.toString())
            prefs.save(AppConstants.PREF_TOKEN, "Bearer " + JSONObject(response).getString("token"))
            val home = if (prefs[AppConstants.PREF_USER_TYPE, ""] == AppConstants.USER_TYPE_EMPLOYEE)
                HomeActivityEmployee::class.java else HomeActivityMember::class.java
            startActivity(Intent(this@AppPinActivity, home))
            finish()
        }
    }
}
