/*
 * Verifies a phone number by OTP for one entity. onCreate reads the entity ID, mobile number and
 * user type from the launching intent and registers for SMS-delivered codes. It then either
 * requests an OTP at once or starts the 60-second resend countdown. A six-digit code, typed or
 * filled from SMS, is posted to the verify endpoint. On success the app opens CreateMPINLogin when
 * the intent has "fromAppPin", otherwise LoginSelectionActivity. resendTry is shared by the resend
 * click handler and resendOTP and caps resends at three.
 */
package shri.life.nidhi.common.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import kotlinx.android.synthetic.main.activity_otp.*
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.R
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.customview.Pinview
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.common.service.SMSRetrieverReceiver

class OTPActivity : AppCompatActivity(), SMSRetrieverReceiver.OTPReceiveListener {


    /**
     * Whether the OTP digits are currently shown; inverted after each eye-icon tap.
     */
    var otpShown = false

    /**
     * Counts resend requests, including the automatic one made for "fromAppPin"; the click handler
     * allows another only while it is below 3.
     */
    var resendTry = 0

    var entityID = ""

    var mobileNo = ""
    var userType =""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_otp)

        if(intent!=null){
            // Each !! throws if its extra is missing, so every launcher must supply all three
            // extras.
            entityID = intent.getStringExtra("entityID")!!
            mobileNo = intent.getStringExtra("mobileNumber")!!
            userType = intent.getStringExtra("userType")!!
        }
        (findViewById<View>(R.id.txtMobileNumber) as TextView).setText("+91-" + mobileNo)
        // Registers this activity to receive onOTPReceived and onOTPTimeOut callbacks.
        SMSRetrieverReceiver.initOTPListener(this)
        setListeners()
        // With "fromAppPin" an OTP is requested immediately, and the countdown starts only after
        // that request succeeds; otherwise the countdown starts right away.
        if(intent.hasExtra("fromAppPin")){
            resendOTP()
        }else{
            val txtResend = findViewById<View>(R.id.txtResend) as TextView
            setTimer(txtResend)
        }

        startSmsListener()

    }

    private fun setListeners() {

        findViewById<ImageView>(R.id.imgEdit).setOnClickListener {
            onBackPressed()
        }

        findViewById<Button>(R.id.btnVerify).setOnClickListener {
            // Blank input or input shorter than six characters gets a warning and no server call.
            if (TextUtils.isEmpty(pinOTP.getValue()) || pinOTP.getValue().length < 6) {
                MyApplication.warningAlert(this, "Please enter valid otp", "Verification")
            }else{
                verifyOTP(pinOTP.getValue().toString())
            }
        }


        pinOTP?.setPinViewEventListener(object : Pinview.PinViewEventListener {
            override fun onDataEntered(pinview: Pinview, fromUser: Boolean) {
            }
        })

        findViewById<TextView>(R.id.txtResend).setOnClickListener {
            // onFinish makes the view clickable again even after the third try, so this counter
            // check is what blocks a fourth resend.
            if(resendTry<3){
                resendOTP()
            }
        }


        findViewById<ImageView>(R.id.imgEye).setOnClickListener {
            // setPassword gets the value from before the flip, so the first tap passes false; the
            // flag is inverted afterwards and requestLayout redraws the pin view.
            pinOTP?.setPassword(otpShown)
            otpShown=!otpShown
            findViewById<Pinview>(R.id.pinOTP).requestLayout()
        }
    }

    private fun resendOTP(){
        resendTry +=1
        // The counter is incremented before the request, so a failed resend still uses up one of
        // the three tries.
        if(resendTry==3){
            findViewById<TextView>(R.id.txtResend).isClickable = false
        }
        val url = AppConstants.URL_RESEND_OTP_BY_ENTITY + entityID + "?channel=APP&portal=banking"
        val builder = APIClient.createBuilder(arrayOf("user"), arrayOf("user"))
        APIClient(this).post(url, builder, object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("ResendOTP", response)
                val (mApiJson, err) = APIClient.getJSONElement(response)
                // A null element marks a failed call: the server's message, or a fallback, is
                // shown and the countdown is not restarted.
                if (mApiJson == null) {
                    MyApplication.errorAlert(
                        this@OTPActivity,
                        err ?: "Couldn't resend OTP",
                        "Verification"
                    )
                    return
                }

                // The countdown restarts only after a successful resend.
                setTimer(findViewById(R.id.txtResend))
            }
        }, true)
    }


    private fun startSmsListener() {
        val client = SmsRetriever.getClient(this /* context */)
        // Starts the Play Services SMS Retriever, which waits up to five minutes for a matching
        // message. Both listeners only log the outcome.
        val task: Task<Void> = client.startSmsRetriever()
        task.addOnSuccessListener(OnSuccessListener<Void?> {
            Log.e("Listen","Started")
        })

        task.addOnFailureListener(OnFailureListener {
            Log.e("Listen","Failed")
        })
    }

    private fun setTimer(txtResend: TextView) {
        txtResend.isClickable = false
        // Total of 60,000 ms with a tick every 1,000 ms.
        object : CountDownTimer(60 * 1000.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left without zero padding, e.g. 9,500 ms left shows "00:9".
                txtResend.text = "00:" + millisUntilFinished / 1000

            }

            override fun onFinish() {
                txtResend.text = "Resend Code"
                txtResend.isClickable = true
            }
        }.start()
    }


    //Function to verify entered otp
    private fun verifyOTP(otp: String) {
        // The request body carries the entered code under the key "otp".
        val builder = APIClient.createBuilder(arrayOf("otp"), arrayOf(otp))
        val url = AppConstants.URL_VERIFY_OTP_ENTITY + entityID + "?channel=APP&portal=banking"
        APIClient(this).post(
            url,
            builder,
            otpVerifyListener(),
            true
         )
    }

    //Otp verification listener
    fun otpVerifyListener(): APIRequestListener {
        return object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("Login", response)
                val (mApiJson, err) = APIClient.getJSONElement(response)
                if (mApiJson == null) {
                    MyApplication.errorAlert(
                        this@OTPActivity,
                        err ?: "Incorrect OTP",
                        "Verification"
                    )
                    return
                }

                // The app-PIN path forwards the userId from the intent. The other path forwards
                // the entity ID, user type and mobile number. In both cases this activity stays on
                // the back stack.
                if(intent.hasExtra("fromAppPin")){
                    startActivity(
                        Intent(this@OTPActivity, CreateMPINLogin::class.java)
                            .putExtra("userType",userType)
                            .putExtra("userId",intent.getStringExtra("userId")))
                }else{
                    startActivity(
                        Intent(this@OTPActivity, LoginSelectionActivity::class.java)
                            .putExtra("entityID", entityID)
                            .putExtra("userType", userType)
                            .putExtra("mobileNumber", mobileNo))
                }
            }
        }
    }

    override fun onOTPReceived(otp: String) {
        if (pinOTP != null) {
            // Only a six-digit code fills the pin view; the user must still tap Verify to submit
            // it.
            if (otp.length == 6) {
                pinOTP?.setValue(otp)
            }
        }
    }

    /**
     * A retriever timeout is ignored; the user can still type the code or resend.
     */
    override fun onOTPTimeOut() {

    }

}
