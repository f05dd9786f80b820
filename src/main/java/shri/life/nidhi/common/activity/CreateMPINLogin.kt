/*
 * Lets a user set a new six-digit MPIN, typed twice in two PIN fields, and sends it to the server.
 * onCreate reads userType and userId from the intent and wires the eye icons and the update
 * button, which calls validate. When the intent carries "fromHome", validate requests an OTP, the
 * verify dialog collects it, and only a successful verify response reaches changePIN; otherwise
 * changePIN runs at once. On success changePIN stores the returned user, token and login flag in
 * shared preferences and opens the employee or member home screen with the back stack cleared.
 */
package shri.life.nidhi.common.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import org.json.JSONObject
import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.customview.Pinview
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.activity.HomeActivityEmployee
import shri.life.nidhi.member.activity.HomeActivityMember

class CreateMPINLogin : AppCompatActivity() {

    var userType: String = ""
    var userId: String = ""
    /**
     * Passed to setPassword before being flipped, so the first tap passes false, the second true,
     * and so on.
     */
    var newPinShown = false
    var confirmPinShown = false
    /**
     * Set when a full OTP is entered and cleared only when the verify response arrives, so
     * repeated onDataEntered events in between send no second request.
     */
    var isVerifiyingOTP = false
    /**
     * Reassigned each time the verify dialog is built.
     */
    var pinviewOTP: Pinview? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_mpin_login)

        // The !! makes the activity throw if either extra is missing; both values go unchanged
        // into the change-MPIN request.
        userType = intent.getStringExtra("userType")!!
        userId = intent.getStringExtra("userId")!!

        if (intent.hasExtra("fromHome")) {
            findViewById<TextView>(R.id.txt1).text = "Change MPIN"
        }

        findViewById<TextView>(R.id.tvVersion).text = "Ver. - 1.0"

        // Each eye icon toggles whether its PIN field is masked
        findViewById<ImageView>(R.id.imgEyeNewPin).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                findViewById<Pinview>(R.id.newMPIN)?.setPassword(newPinShown)
                newPinShown = !newPinShown
                findViewById<Pinview>(R.id.newMPIN).requestLayout()
            }
        })

        findViewById<ImageView>(R.id.imgEyeConfirmPin).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                findViewById<Pinview>(R.id.confirmMPIN)?.setPassword(confirmPinShown)
                confirmPinShown = !confirmPinShown
                findViewById<Pinview>(R.id.confirmMPIN).requestLayout()
            }
        })

        findViewById<Button>(R.id.btnUpdate).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                validate()
            }
        })
    }

    private fun validate() {
        val newPIN = findViewById<Pinview>(R.id.newMPIN).value
        val confirmPIN = findViewById<Pinview>(R.id.confirmMPIN).value

        // Only a length below six is rejected here, and each failed check shows one alert and
        // stops before the later checks.
        if (TextUtils.isEmpty(newPIN) || newPIN.length < 6) {
            MyApplication.warningAlert(this,"Please enter 6 digit new PIN","Change MPIN")
            return
        }

        if (TextUtils.isEmpty(confirmPIN) || confirmPIN.length < 6) {
            MyApplication.warningAlert(this,"Please confirm 6 digit PIN","Change MPIN")
            return
        }

        // Runs only after both fields passed the length checks, so a mismatch alert always refers
        // to two complete entries.
        if (newPIN != confirmPIN) {
            MyApplication.warningAlert(this,"Please enter same PIN in both fields","Change MPIN")
            return
        }

        // Changing the PIN from inside the app requires OTP verification first
        if(intent.hasExtra("fromHome")){
            generateOTP()
        }else{
            changePIN(newPIN)
        }
    }

    /**
     * isResend is true only from the resend link, where the dialog is already open and must not be
     * opened again.
     */
    private fun generateOTP(isResend: Boolean = false) {
        // The user is rebuilt from the stored "emplo_data" JSON and is used only for its entityId,
        // which identifies the account in the URL.
        val user = Gson().fromJson<User>(
            SharedPreferenceUtility.getInstance().get("emplo_data", ""),
            User::class.java
        )
        val params = JSONObject().put("user", "user")

        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("GnrtOTP",response)
                val res = APIClient.getJSONElement(response)
                // A null first element of the pair marks failure; its second element, when
                // present, becomes the alert text.
                val otpobj = res.first as JSONObject?
                if (otpobj == null) {
                    MyApplication.errorAlert(this@CreateMPINLogin,res.second?:"Couldn't send OTP","Send Money")
                    return
                }
                if (!isResend)
                    showVerifyDialog()
            }
        }
        APIClient(this).post(AppConstants.URL_GENERATE_OTP_BY_ENTITY_ID + "${user.entityId}?channel=APP&portal=banking", params.toString(), apiRequestListener, true)
    }

    fun showVerifyDialog() {
        val defaultDisplay = windowManager.defaultDisplay
        val size = Point()
        defaultDisplay.getSize(size)

        val deviceWidth = size.x
        val dialogVerify = Dialog(this)
        dialogVerify.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogVerify.setContentView(R.layout.dialog_otp_for_mpin)
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialogVerify.window!!.attributes)
        // Leaves a 50 px margin in total, for example a 1080 px wide display gives a 1030 px
        // dialog.
        lp.width = deviceWidth - 50
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        dialogVerify.window!!.attributes = lp
        // Back presses and outside taps are ignored, so the dialog closes only through the close
        // icon or a successful verification.
        dialogVerify.setCancelable(false)

        pinviewOTP = dialogVerify.findViewById(R.id.pinview)
        var txtTime: TextView = dialogVerify.findViewById(R.id.txtTime)
        var txtResend: TextView = dialogVerify.findViewById(R.id.txtResend)

        dialogVerify.findViewById<ImageView>(R.id.imgClose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialogVerify.dismiss()
            }
        })

        txtResend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // This does not restart setTimer, so after the first 60 seconds the link stays
                // enabled for later resends.
                generateOTP(true)
            }
        })

        pinviewOTP?.setPinViewEventListener(object : Pinview.PinViewEventListener {
            override fun onDataEntered(pinviewOTP: Pinview?, fromUser: Boolean) {
                if (isVerifiyingOTP) {
                    return
                }
                isVerifiyingOTP = true
                val otp = pinviewOTP!!.value
                verifyOTP(otp, dialogVerify)
            }
        })

        dialogVerify.show()
        // Started after show, and the dismiss listener set inside setTimer cancels it when the
        // dialog closes.
        setTimer(txtTime, txtResend, dialogVerify)
    }

    private fun verifyOTP(otp: String, dialog: Dialog) {
        val user = Gson().fromJson<User>(
            SharedPreferenceUtility.getInstance().get("emplo_data", ""),
            User::class.java
        )
        val params = APIClient.createBuilder(arrayOf("otp"), arrayOf(otp))

        // Like generateOTP, reads the stored user again and puts its entityId in the URL, with the
        // OTP as the only form field.
        APIClient(this).post(AppConstants.URL_VERIFY_OTP_ENTITY + user.entityId + "?channel=APP&portal=banking", params, otpVerifyListener(dialog), true)
    }

    fun otpVerifyListener(dialog: Dialog): APIRequestListener{
        return object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("verifyOTP",response)
                // Cleared before the result is checked, so after an incorrect OTP the user can
                // type a new one and trigger another verify.
                isVerifiyingOTP = false
                val res = APIClient.getJSONElement(response)
                val otpobj = res.first as JSONObject?
                if (otpobj == null) {
                    MyApplication.errorAlert(this@CreateMPINLogin,res.second?:"Incorrect OTP","Verification")
                    return
                }
                dialog.dismiss()
                // The PIN is read again from the field instead of being passed on from validate.
                val newPIN = findViewById<Pinview>(R.id.newMPIN).value
                changePIN(newPIN)
            }
        }
    }

    private fun changePIN(mPIN: String) {
        // The same PIN is sent as both mpin and mpin_confirmation, since validate already checked
        // that the two fields match.
        val params = APIClient.createBuilder(arrayOf("userType","userId","mpin","mpin_confirmation"),arrayOf(userType,userId,mPIN,mPIN))
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                val res = APIClient.getJSONElement(response)
                val userJson = res.first as JSONObject?
                if (userJson == null) {
                    MyApplication.errorAlert(this@CreateMPINLogin,res.second?:"Couldn't change MPIN","Change MPIN")
                    return
                }
                HelperUtils.helperUtils.showToastShort(this@CreateMPINLogin, "MPIN changed successfully")

                val user = Gson().fromJson<User>(userJson.toString(),User::class.java)
                // The response user replaces the stored "emplo_data" that generateOTP and
                // verifyOTP read.
                SharedPreferenceUtility.getInstance().save("emplo_data", userJson.toString())
                SharedPreferenceUtility.getInstance().save(AppConstants.PREF_MEMBER_NO, user.memberNo)
                // Stored as the decimal text of the integer value.
                SharedPreferenceUtility.getInstance().save(AppConstants.PREF_USER_ID, user.userId.toInt().toString())
                SharedPreferenceUtility.getInstance().save(AppConstants.PREF_USER_TYPE, userType)
                // The token comes from the top level of the raw response, not from the user
                // object; getString throws if it is absent.
                SharedPreferenceUtility.getInstance().save(AppConstants.PREF_TOKEN, "Bearer " + JSONObject(response).getString("token"))
                SharedPreferenceUtility.getInstance().save(AppConstants.PREF_IS_LOGGED_IN, true)

                // Reads back the type saved just above, so any userType other than "EMPLOYEE"
                // leads to the member home.
                if (SharedPreferenceUtility.getInstance()[AppConstants.PREF_USER_TYPE, ""] == "EMPLOYEE")
                    // The clear-task and new-task flags remove this screen from the back stack, so
                    // Back cannot return to PIN entry.
                    startActivity(Intent(this@CreateMPINLogin,HomeActivityEmployee::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
                else
                    startActivity(Intent(this@CreateMPINLogin,HomeActivityMember::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        APIClient(this).post(AppConstants.URL_CHANGE_MPIN, params, apiRequestListener, true)
    }

    // Resend stays disabled until the 60 second countdown ends
    private fun setTimer(txtTime: TextView, txtResend: TextView, dialogVerify: Dialog) {
        txtResend.setAlpha(.4f)
        txtResend.setClickable(false)
        // Runs for 60000 ms with one tick per 1000 ms.
        val timer = object: CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Seconds are not zero-padded, so 9000 ms left shows "00:9".
                txtTime.text = "00:" + millisUntilFinished / 1000
            }
            override fun onFinish() {
                txtResend.setAlpha(1f)
                txtResend.setClickable(true)
            }
        }.start()
        // A closed dialog's countdown stops with it
        dialogVerify.setOnDismissListener { timer.cancel() }
    }
}
