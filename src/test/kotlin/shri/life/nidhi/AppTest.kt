package shri.life.nidhi

import android.os.Looper
import android.widget.AbsListView
import android.widget.ListView
import bankstub.BankServer
import bankstub.SignInRoutes
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.employee.activity.PayViewActivity
import shri.life.nidhi.member.activity.PayViewMemberActivity

/**
 * Base of the app's tests: the banking stand-in runs in-process on the port of the build's
 * api.url setting, and is back at its seed data before each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /**
         * The companion object makes one server for every test class in the run, started on first
         * use. The port is whatever follows the last colon of API_URL, so the URL must end in its
         * port: "...:8080" gives 8080, while a trailing path makes toInt() throw.
         */
        val server: BankServer by lazy {
            BankServer(BuildConfig.API_URL.substringAfterLast(':').toInt()).start()
        }
    }

    @Before
    fun resetStandIn() {
        // The server outlives each test, so its data is put back here or one test's deposits would
        // shift the next test's balances.
        server.store.reset()
        // a deposit in an earlier test leaves the Pay & View screens' reload flags set
        PayViewActivity.reloadAfterDeposit = false
        // These flags are static and would otherwise carry over into the next test.
        PayViewMemberActivity.reloadAfterDeposit = false
    }

    /** Runs the main looper until the condition holds: OkHttp answers on its own thread. */
    fun await(timeoutMs: Long = 10000, condition: () -> Boolean) {
        // Idle first, then check, then test the deadline, so the condition gets one last look
        // after the final idle even on a slow run.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            // Gives OkHttp's thread time to answer before the next idle.
            Thread.sleep(20)
        }
    }

    /** What the list does when the user has scrolled to its last row and let go. */
    fun scrollToEnd(list: ListView) {
        // Reads the list's private listener field by reflection, since AbsListView exposes no
        // getter; renaming that field on the platform breaks every scroll test.
        val field = AbsListView::class.java.getDeclaredField("mOnScrollListener")
        field.isAccessible = true
        val listener = field.get(list) as AbsListView.OnScrollListener
        // First visible 0, with visible and total both the adapter count, means the last row is on
        // screen. This must come before the idle state so the listener already knows it is at the
        // end when scrolling stops.
        listener.onScroll(list, 0, list.adapter.count, list.adapter.count)
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
    }

    /** Stores a session for a seeded user as a finished sign-in leaves it. */
    fun signIn(userId: String) {
        // Throws if the id is not one of the seeded users.
        val user = server.store.find("users", "userId", userId)!!
        val prefs = SharedPreferenceUtility.getInstance()
        prefs.save("emplo_data", SignInRoutes.profile(server.store, user).toString())
        prefs.save(AppConstants.PREF_MEMBER_NO, user.get("memberNo").asString)
        prefs.save(AppConstants.PREF_USER_ID, userId)
        prefs.save(AppConstants.PREF_USER_TYPE, user.get("userType").asString)
        // The stored token already carries the "Bearer " prefix, so it is the whole Authorization
        // value.
        prefs.save(AppConstants.PREF_TOKEN, "Bearer " + server.store.newToken(userId))
        prefs.save(AppConstants.PREF_IS_LOGGED_IN, true)
    }
}
