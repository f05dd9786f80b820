/*
 * Covers the path from launch to the OTP screen. The splash fetches the user types and hands them
 * to LoginActivity as a selection_data JSON string. Further cases cover the splash when paused,
 * destroyed, failed or offline, the login form's field checks, and the terms and privacy links.
 * loginScreen builds the form from a fixed list with EMPLOYEE first and MEMBER second, so in fill
 * radio index 0 means employee and 1 means member. screensStarted lets the splash's timers run and
 * then empties its queue of started screens, so lifecycle cases can assert that login opens
 * exactly once.
 */
package shri.life.nidhi.signin

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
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
import shri.life.nidhi.common.activity.LoginActivity
import shri.life.nidhi.common.activity.OTPActivity
import shri.life.nidhi.common.activity.SplashActivity
import shri.life.nidhi.common.activity.WebviewNavigationItem
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Launch, the login form and the terms and privacy pages. */
class StartTest : AppTest() {

    private fun loginScreen(): LoginActivity {
        // Same shape as the selection_data the splash hands on, which gives the form's radio group
        // two children in this order.
        val options = "[{\"optionCode\":\"EMPLOYEE\",\"optionDesc\":\"Employee\"},{\"optionCode\":\"MEMBER\",\"optionDesc\":\"Member\"}]"
        return Robolectric.buildActivity(
            LoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("selection_data", options)
        ).setup().get()
    }

    private fun fill(login: LoginActivity, type: Int, mobile: String, terms: Boolean) {
        // A negative type leaves every radio button unchecked, to reach the missing-user-type
        // check. The number and the terms box are always set, and proceed is always pressed.
        if (type >= 0) (login.findViewById<RadioGroup>(R.id.rgGroup).getChildAt(type) as RadioButton).isChecked = true
        login.findViewById<EditText>(R.id.etUsername).setText(mobile)
        login.findViewById<CheckBox>(R.id.checkTerms).isChecked = terms
        login.findViewById<Button>(R.id.btnProceed).performClick()
    }

    /** The newest app alert (Play services may show a dialog of its own). */
    private fun alertMessage() = ShadowDialog.getShownDialogs()
        .lastOrNull { it.findViewById<TextView>(R.id.txtMessage) != null }
        ?.findViewById<TextView>(R.id.txtMessage)?.text?.toString()

    @Test
    fun launchOpensLoginWithTheUserTypes() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        await {
            // Moves the clock on three seconds per round, so the splash's delayed start can
            // happen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            next = shadowOf(splash).nextStartedActivity
            next != null
        }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        // The user types travel as a JSON string extra, checked by substring rather than parsed.
        assertTrue(next!!.getStringExtra("selection_data")!!.contains("\"optionCode\":\"EMPLOYEE\""))
    }

    /** How many screens the splash starts once its polling has run its course. */
    private fun screensStarted(splash: SplashActivity): Int {
        // Uses peek while waiting, so the first started intent stays queued and is counted below.
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); shadowOf(splash).peekNextStartedActivity() != null }
        // Runs ten more seconds of scheduled work, so a second, later start would also be queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        var started = 0
        // Each nextStartedActivity call removes one intent, so the loop counts them all. A splash
        // that opened login both on resume and from its first request would give 2.
        while (shadowOf(splash).nextStartedActivity != null) started++
        return started
    }

    @Test
    fun returningBeforeTheOptionsArriveOpensLoginOnce() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java)
        // the stand-in answers once the lock is let go, after the user has left and come back
        synchronized(server.store) { controller.setup().pause().resume() }
        // Pausing and resuming before the first answer arrives must still open login only once.
        assertEquals(1, screensStarted(controller.get()))
    }

    @Test
    fun returningAfterAFailedRequestTriesAgainAndOpensLoginOnce() {
        server.store.all("userTypes").add(null)  // the stand-in fails the request
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Waiting for the connection alert confirms that the first request has failed before the
        // store is reset.
        await { alertMessage() == "Couldn't connect to server" }
        // Reset before resuming, so the retry made on resume meets the normal data.
        server.store.reset()
        controller.pause().resume()
        assertEquals(1, screensStarted(controller.get()))
    }

    @Test
    fun leavingBeforeTheOptionsArriveOpensNothing() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java)
        synchronized(server.store) { controller.setup().pause().stop().destroy() }
        val splash = controller.get()
        // A filled userSelectionData shows the answer arrived after the activity was destroyed.
        // Ten more seconds then give any delayed start its chance, and none must come.
        await { splash.userSelectionData.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun launchWithoutNetworkShowsTheSettingsDialog() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the splash's connectivity check fail.
        shadowOf(cm).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // dialog holds the settings dialog; the !! fails if the splash never created it.
        assertTrue(splash.dialog!!.isShowing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun loginFormLooksTheUserUpAndOpensOtp() {
        val login = loginScreen()
        assertEquals(2, login.findViewById<RadioGroup>(R.id.rgGroup).childCount)
        // Employee with number 9876500001, which belongs to entity 101. The OTP issued for that
        // entity must be six digits.
        fill(login, 0, "9876500001", true)
        var next: Intent? = null
        await { next = shadowOf(login).nextStartedActivity; next != null }
        assertEquals(OTPActivity::class.java.name, next!!.component!!.className)
        assertEquals("101", next!!.getStringExtra("entityID"))
        assertEquals("EMPLOYEE", next!!.getStringExtra("userType"))
        assertEquals("9876500001", next!!.getStringExtra("mobileNumber"))
        assertTrue(server.store.lastOtp("101")!!.matches(Regex("\\d{6}")))
    }

    @Test
    fun loginFormWarnsAndSendsNothingWhenIncomplete() {
        val login = loginScreen()
        // Each call breaks exactly one field, and each alert is read without waiting, so every
        // check runs synchronously on the click. The order is user type, empty number, length,
        // then terms.
        fill(login, -1, "9876500001", true)
        assertEquals("Please choose user type", alertMessage())
        fill(login, 0, "", true)
        assertEquals("Please mobile number", alertMessage())
        fill(login, 0, "98765", true)
        assertEquals("Please enter 10 digit mobile number", alertMessage())
        fill(login, 0, "9876500001", false)
        assertEquals("Please read and accept terms and privacy policy", alertMessage())
        // Runs queued looper work, so any request the clicks might have posted would have happened
        // before the test asserts that there is no OTP and no next screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.store.lastOtp("101"))
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun unknownNumberShowsTheStandInsMessage() {
        val login = loginScreen()
        // A member with a number the server doesn't know: the server's error text is shown as it
        // stands.
        fill(login, 1, "9999999999", true)
        await { alertMessage() != null }
        assertEquals("Incorrect user name.", alertMessage())
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun termsAndPrivacyOpenTheirPages() {
        val login = loginScreen()
        // The link starts the web view screen synchronously, with the address and title as extras.
        login.findViewById<TextView>(R.id.txtTerms).performClick()
        val terms = shadowOf(login).nextStartedActivity
        assertEquals(WebviewNavigationItem::class.java.name, terms.component!!.className)
        assertEquals(AppConstants.URL_TERMS, terms.getStringExtra("url"))
        assertEquals("Terms of Service", terms.getStringExtra("title"))
        login.findViewById<TextView>(R.id.txtPrivacy).performClick()
        val privacy = shadowOf(login).nextStartedActivity
        assertEquals(AppConstants.URL_PRIVACY, privacy.getStringExtra("url"))
        // Building the page from the privacy intent checks that the title extra reaches the page
        // header.
        val page = Robolectric.buildActivity(WebviewNavigationItem::class.java, privacy).setup().get()
        assertEquals("Privacy Policy", page.findViewById<TextView>(R.id.txtTitle).text.toString())
        // the stand-in serves both pages at the addresses the links hand on
        for ((url, title) in listOf(terms.getStringExtra("url") to "Terms of Service", privacy.getStringExtra("url") to "Privacy Policy")) {
            // Fetches each address over HTTP and checks for status 200 and a page title that
            // matches the link.
            val http = URL(url).openConnection() as HttpURLConnection
            assertEquals(200, http.responseCode)
            assertTrue(http.inputStream.reader().readText().contains("<title>$title</title>"))
        }
    }
}
