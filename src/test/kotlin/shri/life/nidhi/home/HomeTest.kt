/*
 * Exercises the employee and member home screens and the screens reached from them: the QR code
 * dialog, navigation drawer, bottom bar, profile, savings account list, logout and a session
 * replaced on the server. signIn writes a session straight into preferences, so each screen opens
 * already logged in. Server data is changed directly through server.store or Ledger.postSb, to
 * show that a refresh picks the change up. Clicks that start screens are followed at once by
 * taking the started intent from the Robolectric shadow, so each click's target is checked on its
 * own and in order.
 */
package shri.life.nidhi.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import org.robolectric.RuntimeEnvironment
import bankstub.BankServer
import bankstub.Ledger
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shri.life.nidhi.AppTest
import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.common.activity.AccountOpenActivity
import shri.life.nidhi.common.activity.AllMaturityIndicationActivity
import shri.life.nidhi.common.activity.ComplaintListActivity
import shri.life.nidhi.common.activity.CreateMPINLogin
import shri.life.nidhi.common.activity.DayBookActivity
import shri.life.nidhi.common.activity.FundTransferListActivity
import shri.life.nidhi.common.activity.SplashActivity
import shri.life.nidhi.common.activity.ManageBeneficiaryActivity
import shri.life.nidhi.common.activity.OfferActivity
import shri.life.nidhi.common.activity.PendingInstallmentsActivity
import shri.life.nidhi.common.activity.RefundListActivity
import shri.life.nidhi.common.activity.SBAccountListActivity
import shri.life.nidhi.common.activity.SendMoneyActivity
import shri.life.nidhi.common.activity.TempLoanRequestsActivity
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.User
import shri.life.nidhi.employee.activity.BusinessReportActivity
import shri.life.nidhi.employee.activity.CommissionPayListActivity
import shri.life.nidhi.employee.activity.CreateMemberActivityStep1
import shri.life.nidhi.employee.activity.HomeActivityEmployee
import shri.life.nidhi.employee.activity.MoreActivity
import shri.life.nidhi.employee.activity.MyLedgerReportActivity
import shri.life.nidhi.employee.activity.PayViewActivity
import shri.life.nidhi.employee.activity.ProfileActivity
import shri.life.nidhi.employee.activity.UploadDocActivity
import shri.life.nidhi.member.activity.HomeActivityMember
import shri.life.nidhi.member.activity.PayViewMemberActivity
import shri.life.nidhi.member.activity.ViewDocActivity
import java.io.File

/** Home screens, QR code, drawer and bottom bar, profile, savings accounts and logout. */
class HomeTest : AppTest() {

    /**
     * The default is an empty intent for screens that need no extras. setClass aims it at the type
     * before setup runs create, start and resume.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get()

    /**
     * Returns the text of a TextView as a String.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Clicks each view and checks the screen it starts. */
    private fun checkTiles(home: Activity, tiles: Map<Int, Class<*>>): Map<Int, Intent> =
        tiles.mapValues { (id, target) ->
            home.findViewById<View>(id).performClick()
            // nextStartedActivity removes the intent from the shadow's queue, so each tile sees
            // only what its own click started. The intents are returned keyed by view id, so
            // callers can check their extras.
            val next = shadowOf(home).nextStartedActivity
            assertEquals(target.name, next.component!!.className)
            next
        }

    /** A row view of the list, laid out. */
    private fun row(list: ListView, i: Int): View {
        // The list creates child rows only when it is laid out. Measuring and laying it out at
        // 1080 × 1920 makes row i exist for getChildAt, and calling this again after a change
        // shows the adapter's new state.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.getChildAt(i)
    }

    /**
     * Reads the user JSON that signIn writes under emplo_data and that the app rewrites when the
     * profile changes.
     */
    private fun storedUser(): User =
        Gson().fromJson(SharedPreferenceUtility.getInstance()["emplo_data", ""], User::class.java)

    @Test
    fun employeeHomeShowsTheAccountRefreshesTheBalanceAndOpensEachTile() {
        signIn("1")
        val home = open(HomeActivityEmployee::class.java)
        assertEquals("Ravi Kumar", text(home, R.id.txtTitle))
        assertEquals("NIDHI1001001", text(home, R.id.txtAcNum))
        assertEquals("NIDH0000001", text(home, R.id.txtIFSC))
        // The header comes from the stored profile, so it is there on open without waiting.
        assertEquals("25000.00", text(home, R.id.txtBalance))

        // A credit of 750 goes straight into the server's ledger. onRefresh fetches again, and the
        // balance shows 25000.00 + 750 = 25750.00.
        Ledger.postSb(server.store, "SB1001", 750.0, "CR", "Cash deposit")
        home.onRefresh()
        await { text(home, R.id.txtBalance) == "25750.00" }

        // These are the employee's tiles. The member's set lacks add member, business report and
        // commissions.
        checkTiles(home, mapOf(
            R.id.layoutPayView to PayViewActivity::class.java, R.id.txtMyLedgerReport to MyLedgerReportActivity::class.java,
            R.id.layoutAddMember to CreateMemberActivityStep1::class.java, R.id.layoutKYC to UploadDocActivity::class.java,
            R.id.layoutAcOpen to AccountOpenActivity::class.java, R.id.layoutRequestLoan to TempLoanRequestsActivity::class.java,
            R.id.layoutDownPolicy to PendingInstallmentsActivity::class.java, R.id.layoutBusinessReport to BusinessReportActivity::class.java,
            R.id.layoutMatured to AllMaturityIndicationActivity::class.java, R.id.layoutViewComission to CommissionPayListActivity::class.java,
            R.id.layoutManageBeneficiry to ManageBeneficiaryActivity::class.java, R.id.layoutRefund to RefundListActivity::class.java,
            R.id.layoutComplaints to ComplaintListActivity::class.java, R.id.tvSendMoney to SendMoneyActivity::class.java,
            R.id.layoutFundList to FundTransferListActivity::class.java))
    }

    @Test
    fun memberHomeRefreshesOnOpenAndOpensTheMemberTiles() {
        signIn("2")
        // A debit of 400 is posted before the screen opens. The refresh extra makes the home
        // screen fetch on open, so it shows 15000.00 − 400 = 14600.00.
        Ledger.postSb(server.store, "SB2001", 400.0, "DR", "Transfer")
        val home = open(HomeActivityMember::class.java, Intent().putExtra("refresh", true))
        assertEquals("Sita Devi", text(home, R.id.txtTitle))
        assertEquals("NIDHI2001001", text(home, R.id.txtAcNum))
        await { text(home, R.id.txtBalance) == "14600.00" }

        val started = checkTiles(home, mapOf(
            R.id.layoutPayView to PayViewMemberActivity::class.java, R.id.txtMyLedgerReport to MyLedgerReportActivity::class.java,
            R.id.layoutKYC to ViewDocActivity::class.java, R.id.tvSendMoney to SendMoneyActivity::class.java,
            R.id.layoutAcOpen to AccountOpenActivity::class.java, R.id.layoutRequestLoan to TempLoanRequestsActivity::class.java,
            R.id.layoutDownPolicy to PendingInstallmentsActivity::class.java, R.id.layoutMatured to AllMaturityIndicationActivity::class.java,
            R.id.layoutManageBeneficiry to ManageBeneficiaryActivity::class.java, R.id.layoutRefund to RefundListActivity::class.java,
            R.id.layoutFundList to FundTransferListActivity::class.java, R.id.layoutComplaints to ComplaintListActivity::class.java))
        // The member's KYC tile opens the document viewer with the member's own number, and
        // account opening is flagged isMember.
        assertEquals("M0002", started.getValue(R.id.layoutKYC).getStringExtra("memberNo"))
        assertTrue(started.getValue(R.id.layoutAcOpen).hasExtra("isMember"))
    }

    @Test
    fun qrCodeShowsDownloadsOnceGrantedAndShares() {
        signIn("2")
        val home = open(HomeActivityMember::class.java)
        home.findViewById<View>(R.id.tvQRCode).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Sita Devi", dialog.findViewById<TextView>(R.id.txtName).text.toString())
        val qr = (dialog.findViewById<ImageView>(R.id.imgQRCode).drawable as BitmapDrawable).bitmap
        // The QR bitmap in the dialog is 450 pixels wide.
        assertEquals(450, qr.width)

        // The download's target file is deleted first, so a file left by an earlier run cannot
        // pass the size check.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "QRCode.png")
        saved.delete()
        // The first download click only asks for storage permission with request code 1000 and
        // writes nothing. The file is written once the permission is granted in the shadow
        // application and the result comes back with that code.
        dialog.findViewById<View>(R.id.txtDownload).performClick()
        val asked = shadowOf(home).lastRequestedPermission
        assertEquals(1000, asked.requestCode)
        assertFalse(saved.exists())
        shadowOf(home.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        home.onRequestPermissionsResult(1000, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(saved.length() > 0)

        home.findViewById<View>(R.id.tvQRCode).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtShare).performClick()
        // Share opens a chooser wrapping a send intent. Its text names the user, and its stream is
        // a URI under the media store's external images.
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Sita Devi shared you QR Code", share.getStringExtra(Intent.EXTRA_TEXT))
        val image = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString()
        assertTrue(image.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))

        // an image store that takes no new image: the share says so
        val next = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${image.substringAfterLast('/').toInt() + 1}")
        shadowOf(home.contentResolver).registerOutputStreamSupplier(next) { throw SecurityException() }
        home.findViewById<View>(R.id.tvQRCode).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtShare).performClick()
        assertEquals("Couldn't share QR Code", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtMessage).text.toString())
    }

    @Test
    fun drawerAndBottomBarOpenTheirScreensAndHomeFollowsTheUserType() {
        signIn("1")
        val home = open(HomeActivityEmployee::class.java)
        // A listener records the drawer's state changes. Right after the nav icon is clicked the
        // drawer is settling.
        var drawerState = DrawerLayout.STATE_IDLE
        home.findViewById<DrawerLayout>(R.id.drawerLayout).addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) {
                drawerState = newState
            }
        })
        home.findViewById<View>(R.id.imgNavIcon).performClick()
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState)
        // Runs a drawer menu item as a tap would and returns the intent it started.
        fun item(id: Int): Intent {
            home.navigationView.menu.performIdentifierAction(id, 0)
            return shadowOf(home).nextStartedActivity
        }
        assertEquals(ProfileActivity::class.java.name, item(R.id.nav_profile).component!!.className)
        assertEquals(SBAccountListActivity::class.java.name, item(R.id.nav_switch_sb_account).component!!.className)
        assertEquals(MoreActivity::class.java.name, item(R.id.nav_more).component!!.className)
        assertEquals(OfferActivity::class.java.name, item(R.id.nav_offer).component!!.className)
        // Change MPIN opens the PIN screen with fromHome set and with the session's user type and
        // user id.
        val mpin = item(R.id.nav_change_mpin)
        assertEquals(CreateMPINLogin::class.java.name, mpin.component!!.className)
        assertTrue(mpin.hasExtra("fromHome"))
        assertEquals("EMPLOYEE", mpin.getStringExtra("userType"))
        assertEquals("1", mpin.getStringExtra("userId"))
        home.findViewById<LinearLayout>(R.id.layout_day_book).performClick()
        assertEquals(DayBookActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // After the session is switched to the member, the bottom bar's Home leads to the member's
        // home screen, since the target follows the stored user type.
        signIn("2")
        val profile = open(ProfileActivity::class.java)
        profile.findViewById<LinearLayout>(R.id.layout_home).performClick()
        assertEquals(HomeActivityMember::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
    }

    @Test
    fun profileShowsTheUserIntroducerAndRank() {
        signIn("2")
        val profile = open(ProfileActivity::class.java)
        // The introducer's details come back from a server call, so they are awaited before the
        // other fields are checked.
        await { text(profile, R.id.txtIntroducerName) == "Ravi Kumar" }
        assertEquals("EMP001", text(profile, R.id.txtIntroducerCode))
        assertEquals("Branch Officer", text(profile, R.id.txtIntroducerRank))
        assertEquals("Sita Devi", text(profile, R.id.txtName))
        assertEquals("M0002", text(profile, R.id.txtMemberNo))
        assertEquals("23-08-1990", text(profile, R.id.txtDOB))
        assertEquals("SB2001", text(profile, R.id.txtSbAccount))

        // an employee without an introducer still sees his own code and rank
        signIn("1")
        val own = open(ProfileActivity::class.java)
        await { text(own, R.id.txtName) == "Ravi Kumar (EMP001)" }
        assertEquals(View.VISIBLE, own.findViewById<View>(R.id.llEmployeeCode).visibility)
        assertEquals(View.VISIBLE, own.findViewById<View>(R.id.llEmployeeRank).visibility)
        assertEquals("EMP001", text(own, R.id.txtEmployeeCode))
    }

    @Test
    fun savingsAccountsRevealABalanceAndSetAnotherPrimary() {
        signIn("1")
        val screen = open(SBAccountListActivity::class.java)
        val list = screen.findViewById<ListView>(R.id.listSBAccounts)
        // The employee has two savings accounts: SB1001 is primary and SB1002 is in row 1.
        await { list.adapter?.count == 2 }
        val second = row(list, 1)
        assertEquals("SB1002", (second.findViewById<TextView>(R.id.tvAccountNo)).text.toString())
        assertFalse(second.findViewById<RadioButton>(R.id.rbDefault).isChecked)
        second.findViewById<TextView>(R.id.tvCheckBalance).performClick()
        // Check balance swaps the link text for the balance with a rupee sign, here 1200.00 for
        // SB1002.
        await { row(list, 1).findViewById<TextView>(R.id.tvCheckBalance).text.toString() == "\u20B9 1200.00" }

        // Making SB1002 the default clears SB1001's isPrimary on the server and replaces
        // sbAccountInfo in the stored user. After the list is laid out again, only row 1's radio
        // button is checked.
        row(list, 1).findViewById<RadioButton>(R.id.rbDefault).performClick()
        await { storedUser().sbAccountInfo.accountNo == "SB1002" }
        assertEquals("Default account changed successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("0", server.store.find("sbAccounts", "accountNo", "SB1001")!!.get("isPrimary").asString)
        assertTrue(row(list, 1).findViewById<RadioButton>(R.id.rbDefault).isChecked)
        assertFalse(row(list, 0).findViewById<RadioButton>(R.id.rbDefault).isChecked)
    }

    @Test
    fun logoutEndsTheSessionAndRestartsOnAClearedStack() {
        signIn("1")
        // The token is kept so the test can show afterwards that the server no longer accepts it.
        val token = SharedPreferenceUtility.getInstance()[AppConstants.PREF_TOKEN, ""]
        val more = open(MoreActivity::class.java)
        more.findViewById<LinearLayout>(R.id.layoutLogout).performClick()
        var next: Intent? = null
        // The splash screen starts only after logout has gone through the server.
        // nextStartedActivity removes what it returns, so the intent is kept in next as soon as it
        // appears.
        await { next = shadowOf(more).nextStartedActivity; next != null }
        assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
        // The app restarts at the splash screen on a cleared task, this screen finishes, and the
        // stored profile is emptied.
        assertTrue(next!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(more.isFinishing)
        assertEquals("", SharedPreferenceUtility.getInstance()["emplo_data", ""])
        // checkToken throws HttpError for a token whose session has ended. Reaching fail means the
        // old token still worked.
        try {
            server.store.checkToken(token)
            fail("the old session still works")
        } catch (e: BankServer.HttpError) {
        }
    }

    @Test
    fun aReplacedSessionShowsTheLoginAlertAndLogsOut() {
        signIn("1")
        val home = open(HomeActivityEmployee::class.java)
        // A new token for the same user supersedes the one the phone holds. The refresh's request
        // is then refused, and the screen shows the Account Login alert; its button logs out and
        // opens the splash screen.
        server.store.newToken("1") // a sign-in on another phone
        home.onRefresh()
        await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtTitle)?.text == "Account Login" }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnPositive).performClick()
        assertFalse(SharedPreferenceUtility.getInstance()[AppConstants.PREF_IS_LOGGED_IN, false])
        assertEquals(SplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
