/*
 * Lets the user pick a user type from options passed in the launching intent, checks the entered
 * mobile number and terms box, and asks the server for that number and type; a JSON object reply
 * opens OTPActivity. The radio group's listener copies the checked option code into userType, and
 * both the Proceed checks and the request URL read that field, so nothing is sent until a type is
 * chosen. A GoogleApiClient for the credentials API is built in onCreate and tied to this
 * activity's lifecycle. The SMS callbacks pass a received OTP to pinview when it is set.
 */
package shri.life.nidhi.common.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.RadioButton
import android.widget.RadioGroup
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient

import kotlinx.android.synthetic.main.activity_login.*

import org.json.JSONArray
import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.application.MyApplication.Companion.errorAlert
import shri.life.nidhi.application.MyApplication.Companion.warningAlert
import shri.life.nidhi.common.customview.Pinview
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.common.service.SMSRetrieverReceiver

class LoginActivity : AppCompatActivity(), GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, SMSRetrieverReceiver.OTPReceiveListener {

    /**
     * Target for onOTPReceived; the OTP is written to it only while it is non-null.
     */
    var pinview: Pinview? = null

    lateinit var mGoogleApiClient: GoogleApiClient

    /**
     * Raw JSON array text from the "selection_data" extra; each element must hold optionDesc and
     * optionCode strings, or getString throws while the buttons are built.
     */
    var selection_data = ""
    /**
     * Option code of the checked radio button; it stays empty until the user picks one.
     */
    var userType = ""
    var entityID = ""


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        if (intent != null)
            // The extra must be present, because !! throws on a missing value before any button is
            // added.
            selection_data = intent.getStringExtra("selection_data")!!

        // Each array element becomes one button: the element
        // {"optionDesc":"Member","optionCode":"M"} shows the label "Member" and carries the tag
        // "M".
        val jsonArray = JSONArray(selection_data)
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val radioButton = RadioButton(this)
            val params = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            radioButton.text = jsonObject.getString("optionDesc")
            radioButton.tag = jsonObject.getString("optionCode")
            radioButton.typeface = ResourcesCompat.getFont(this, R.font.poppins_medium)
            // A 4dp left margin, converted to pixels for this device.
            params.setMargins(MyApplication.dpToPx(this, 4f), 0, 0, 0)
            radioButton.layoutParams = params
            rgGroup.addView(radioButton)
        }

        rgGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            val rBtn: RadioButton = radioGroup.findViewById(checkedId)
            if (rBtn.isChecked) {
                // The tag set while building the buttons is read back here, so userType always
                // holds an optionCode and never the shown label.
                userType = rBtn.tag.toString()
            }
        }

        // enableAutoManage lets the activity's lifecycle connect and disconnect the client, with
        // this activity as the failure listener.
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .enableAutoManage(this, this)
            .addApi(Auth.CREDENTIALS_API)
            .build()

        btnProceed.setOnClickListener {

            // The checks run in order: empty, shorter than 10 characters, terms unchecked, and no
            // user type. The first one that fails shows an alert and stops the click.
            var username = etUsername.text.toString().trim()

            if (TextUtils.isEmpty(username)) {
                warningAlert("Please mobile number", title = "Login")
                return@setOnClickListener
            }

            if (username.length < 10) {
                warningAlert("Please enter 10 digit mobile number", title = "Login")
                return@setOnClickListener
            }

            if (!checkTerms.isChecked) {
                warningAlert(
                    "Please read and accept terms and privacy policy", title = "Login"
                )
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(userType)) {
                warningAlert(
                    "Please choose user type",
                    title = "Login"
                )
                return@setOnClickListener
            }

            checkLogin(username)
        }

        txtPrivacy.setOnClickListener {
            startActivity(Intent(this, WebviewNavigationItem::class.java)
                .putExtra("url", AppConstants.URL_PRIVACY)
                .putExtra("title", "Privacy Policy"))
        }

        txtTerms.setOnClickListener {
            startActivity(Intent(this, WebviewNavigationItem::class.java)
                .putExtra("url", AppConstants.URL_TERMS)
                .putExtra("title", "Terms of Service"))
        }
    }

    private fun checkLogin(username: String) {

        // Both values are URL-encoded and joined with "&", so the base constant must already carry
        // a query string.
        APIClient(this@LoginActivity).get(
            AppConstants.URL_SEARCH_USER_TYPE + "&userType=${Uri.encode(userType)}&mobileNumber=${Uri.encode(username)}",
            loginRequestListener(username), true
        )

    }

    /**
     * Captures the mobile number so the reply handler can forward it to OTPActivity.
     */
    fun loginRequestListener(mobileNo: String) = object : APIRequestListener {
        override fun onResponse(response: String) {
            Log.e("Login", response)

            // If no element comes back, the returned error text is shown, or a fallback message
            // when that text is null, and no screen opens.
            var (element, error) = APIClient.getJSONElement(response)
            val jsonObject = element as JSONObject?
            if (jsonObject == null) {
                errorAlert(error ?: "Couldn't complete process", title = "Login")
                return
            }

            // A missing "entityId" key gives an empty string, which is still passed on.
            entityID = jsonObject.optString("entityId", "")

            startActivity(
                Intent(
                    this@LoginActivity,
                    OTPActivity::class.java
                )
                    .putExtra("entityID", entityID)
                    .putExtra("userType", userType)
                    .putExtra("mobileNumber", mobileNo)
            )
        }
    }

    override fun onConnected(p0: Bundle?) {

    }

    override fun onConnectionSuspended(p0: Int) {

    }

    override fun onConnectionFailed(p0: ConnectionResult) {

    }

    override fun onOTPReceived(otp: String) {
        if (pinview != null)
            pinview?.setValue(otp)
    }

    override fun onOTPTimeOut() {

    }

    /**
     * Starts the Play services SMS retriever; success and failure are only logged.
     */
    private fun startSmsListener() {
        val client = SmsRetriever.getClient(this)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { aVoid -> // API successfully started
            Log.e("Listen", "Started")
        }
        task.addOnFailureListener { e -> // Fail to start API
            Log.e("Listen", "Failed")
        }
    }

}
