/*
 * Drives the sign-in screens from start to finish under Robolectric, against the test server whose
 * records sit in server.store: OTP entry, account choice, MPIN creation, unlock from the splash,
 * forgot MPIN and change MPIN. Most cases build the first screen with open and then pass the
 * Intent that screen starts on to the next screen through next. Each case checks both what the
 * views show and what the server recorded. otpScreen asks the store for a fresh OTP before the
 * screen opens, verify and setMpin fill pin views before pressing a button, and alertMessage reads
 * the text of the latest dialog.
 */
package shri.life.nidhi.signin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shri.life.nidhi.AppTest
import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.common.activity.AppPinActivity
import shri.life.nidhi.common.activity.CreateMPINLogin
import shri.life.nidhi.common.activity.LoginSelectionActivity
import shri.life.nidhi.common.activity.OTPActivity
import shri.life.nidhi.common.activity.SplashActivity
import shri.life.nidhi.common.customview.Pinview
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.employee.activity.HomeActivityEmployee
import shri.life.nidhi.member.activity.HomeActivityMember
import java.time.Duration

/** OTP, account choice, MPIN, unlock, forgot and change MPIN. */
class SignInTest : AppTest() {

    /**
     * Points the intent at the wanted class in the application context. It then builds the
     * activity, runs it through setup and returns the instance, so extras already on the intent
     * are present when the activity is created.
     */
    private fun <T : Activity> open(intent: Intent, type: Class<T>): T =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get()

    /**
     * Waits until the activity has started another one and returns that Intent.
     * nextStartedActivity removes the intent from the queue, so a second call would not see the
     * same one.
     */
    private fun next(from: Activity): Intent {
        var next: Intent? = null
        await { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * Returns null when no dialog has been shown or the latest dialog has no txtMessage view. Only
     * the most recent dialog is read, whereas StartTest's version searches every shown dialog.
     */
    private fun alertMessage(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtMessage)?.text?.toString()

    /**
     * newOtp is called for the entity before the screen opens, so lastOtp(entityId) holds a code
     * the test can type. The extras are the same three the login form passes on in StartTest.
     */
    private fun otpScreen(mobile: String, entityId: String, userType: String): OTPActivity {
        server.store.newOtp(entityId)
        return open(Intent().putExtra("entityID", entityId).putExtra("userType", userType).putExtra("mobileNumber", mobile), OTPActivity::class.java)
    }

    /**
     * The pin view is filled before the click, so the verify press acts on that code.
     */
    private fun verify(otp: OTPActivity, code: String) {
        otp.findViewById<Pinview>(R.id.pinOTP).setValue(code)
        otp.findViewById<Button>(R.id.btnVerify).performClick()
    }

    /**
     * Both boxes are filled before update is pressed. Unequal values produce the same-PIN alert
     * checked in wrongOtpOrDifferentMpinsGoNoFurther.
     */
    private fun setMpin(screen: Activity, newPin: String, confirmPin: String) {
        screen.findViewById<Pinview>(R.id.newMPIN).setValue(newPin)
        screen.findViewById<Pinview>(R.id.confirmMPIN).setValue(confirmPin)
        screen.findViewById<Button>(R.id.btnUpdate).performClick()
    }

    /**
     * Reads the mpin stored on the server's user record. The !! fails the test if no user has that
     * userId, and an empty string means no MPIN has been set.
     */
    private fun mpinOf(userId: String) = server.store.find("users", "userId", userId)!!.get("mpin").asString

    @Test
    fun firstSignInStoresTheSessionAndOpensHome() {
        // Entity 201 as a MEMBER. Its second account in the list is member M0003 of user 3, which
        // the later preference checks expect.
        val otp = otpScreen("9876500002", "201", "MEMBER")
        verify(otp, server.store.lastOtp("201")!!)
        val selection = open(next(otp), LoginSelectionActivity::class.java)
        val accounts = selection.findViewById<RadioGroup>(R.id.rGroupCustomerIDs)
        // The radio group is filled only after the accounts arrive, so the test waits for both
        // rows before checking index 1.
        await { accounts.childCount == 2 }
        assertEquals("M0003 / Sita Devi Joint", (accounts.getChildAt(1) as RadioButton).text.toString())
        (accounts.getChildAt(1) as RadioButton).isChecked = true
        selection.findViewById<Button>(R.id.btnContinue).performClick()
        // Read without waiting: the continue click must start the MPIN screen synchronously, or
        // this is null.
        val mpin = open(shadowOf(selection).nextStartedActivity, CreateMPINLogin::class.java)
        setMpin(mpin, "246810", "246810")
        assertEquals(HomeActivityMember::class.java.name, next(mpin).component!!.className)
        val prefs = SharedPreferenceUtility.getInstance()
        // Once the MPIN is saved, the session preferences hold the chosen account: user 3, member
        // M0003, and a token the server maps back to user 3.
        assertTrue(prefs[AppConstants.PREF_IS_LOGGED_IN, false])
        assertEquals("3", prefs[AppConstants.PREF_USER_ID, ""])
        assertEquals("M0003", prefs[AppConstants.PREF_MEMBER_NO, ""])
        assertEquals("3", server.store.userOf(prefs[AppConstants.PREF_TOKEN, ""]))
        assertEquals("246810", mpinOf("3"))
    }

    @Test
    fun wrongOtpOrDifferentMpinsGoNoFurther() {
        val otp = otpScreen("9876500001", "101", "EMPLOYEE")
        val right = server.store.lastOtp("101")!!
        // Always types a wrong code: 000000, or 111111 when the real code happens to be 000000.
        verify(otp, if (right == "000000") "111111" else "000000")
        await { alertMessage() != null }
        assertEquals("Invalid OTP.", alertMessage())
        assertNull(shadowOf(otp).nextStartedActivity)

        // Opened directly with the user type and id extras, skipping the OTP step.
        val mpin = open(Intent().putExtra("userType", "EMPLOYEE").putExtra("userId", "1"), CreateMPINLogin::class.java)
        setMpin(mpin, "123456", "654321")
        assertEquals("Please enter same PIN in both fields", alertMessage())
        // Runs the tasks queued on the main looper, so any screen start posted by the click would
        // be visible before the test asserts that none happened.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(mpin).nextStartedActivity)
        // User 1 still has the empty mpin it was seeded with.
        assertEquals("", mpinOf("1"))
    }

    @Test
    fun unlockWithTheMpin() {
        // Gives user 1 an MPIN, so the unlock screen compares input against 135790.
        server.store.find("users", "userId", "1")!!.addProperty("mpin", "135790")
        signIn("1")
        server.store.newToken("1") // a sign-in on another phone replaced this one's token
        // Built with no intent: the stored session alone decides where the splash goes.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var opened: Intent? = null
        // Each round advances the main looper clock by three seconds, so the splash's delayed work
        // can run before the queue is checked.
        await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            opened = shadowOf(splash).nextStartedActivity
            opened != null
        }
        // A signed-in session leads to the PIN screen rather than to login, even though the server
        // has issued a newer token.
        assertEquals(AppPinActivity::class.java.name, opened!!.component!!.className)
        val pin = open(opened!!, AppPinActivity::class.java)
        pin.findViewById<Pinview>(R.id.pinMPIN).setValue("111111")
        pin.findViewById<Button>(R.id.btnLogin).performClick()
        await { alertMessage() != null }
        assertEquals("Incorrect MPIN.", alertMessage())
        pin.findViewById<Pinview>(R.id.pinMPIN).setValue("135790")
        pin.findViewById<Button>(R.id.btnLogin).performClick()
        // The right MPIN opens the employee home, because user 1 signs in as EMPLOYEE.
        assertEquals(HomeActivityEmployee::class.java.name, next(pin).component!!.className)
    }

    @Test
    fun forgotMpinSetsANewOne() {
        server.store.find("users", "userId", "2")!!.addProperty("mpin", "111111")
        signIn("2")
        // Opened with an empty intent; the session set by signIn("2") is already in place.
        val pin = open(Intent(), AppPinActivity::class.java)
        pin.findViewById<TextView>(R.id.txtForgotMpin).performClick()
        val otp = open(shadowOf(pin).nextStartedActivity, OTPActivity::class.java)
        // The forgot link asks the server for an OTP for entity 201. That request completes later,
        // so the test waits before reading the code.
        await { server.store.lastOtp("201") != null }
        verify(otp, server.store.lastOtp("201")!!)
        val mpin = open(next(otp), CreateMPINLogin::class.java)
        setMpin(mpin, "222222", "222222")
        assertEquals(HomeActivityMember::class.java.name, next(mpin).component!!.className)
        // The forgot flow replaces the stored 111111 with the new MPIN.
        assertEquals("222222", mpinOf("2"))
    }

    @Test
    fun changeMpinAfterAnOtpCheck() {
        server.store.find("users", "userId", "1")!!.addProperty("mpin", "111111")
        signIn("1")
        // With fromHome set, the screen opens in change mode, as its heading confirms.
        val mpin = open(Intent().putExtra("fromHome", true).putExtra("userType", "EMPLOYEE").putExtra("userId", "1"), CreateMPINLogin::class.java)
        assertEquals("Change MPIN", mpin.findViewById<TextView>(R.id.txt1).text.toString())
        setMpin(mpin, "333333", "333333")
        // Pressing update does not save the MPIN yet. It requests an OTP for entity 101 and shows
        // a dialog holding a pin view.
        await { server.store.lastOtp("101") != null && ShadowDialog.getLatestDialog()?.findViewById<Pinview>(R.id.pinview) != null }
        assertEquals("111111", mpinOf("1"))
        // No button is pressed: setting the text of the dialog's pin view is enough to submit the
        // code, and only then is 333333 stored.
        ShadowDialog.getLatestDialog().findViewById<Pinview>(R.id.pinview).setText(server.store.lastOtp("101"))
        assertEquals(HomeActivityEmployee::class.java.name, next(mpin).component!!.className)
        assertEquals("333333", mpinOf("1"))
    }
}
