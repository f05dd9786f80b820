/*
 * Shows the splash screen, fetches the user-type options list and then opens either the PIN screen
 * or the login screen. onResume starts the work: it checks connectivity and either sends the
 * options request and starts a 3-second poll, or shows a dialog that sends the user to wireless
 * settings. The response sets the shared isUserTypeReceived flag and keeps the options JSON in
 * userSelectionData. The poll sees the flag and calls startNextScreen, which hands the options to
 * the login screen. A failed or malformed response stops the poll and shows an error alert
 * instead.
 */
package shri.life.nidhi.common.activity

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONException
import org.json.JSONObject
import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class SplashActivity : AppCompatActivity() {
    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance and outlives any single
         * splash screen.
         */
        var isUserTypeReceived:Boolean = false
    }

    /**
     * Options array as a JSON string, passed to LoginActivity as the selection_data extra.
     */
    var userSelectionData = ""
    /**
     * The no-network dialog, kept so onResume can close it when the user comes back from settings.
     */
    var dialog: Dialog? = null
    // Runs the polling loop, so that a failed request and onDestroy can stop it
    private val handler = Handler()
    // Set while the options request is out, so that a resume sends no second one
    private var isRequestPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Cleared here because the companion flag may still be true from an earlier splash
        // instance.
        isUserTypeReceived = false
    }

    fun displaySplash() {
        // The request and the poll start together. If the response comes 4.5 s after the request,
        // the 3 s check still finds the flag false, and the 6 s check opens the next screen.
        if (isNetworkConnected) {
            getUserTypeOptions()
            start3SecHandler()
        } else showNetworkDialog()
    }

    // Re-checks every 3 seconds until the user type options have arrived
    private fun start3SecHandler() {
        // Keeps rescheduling itself every 3000 ms until the flag is set. A failed request stops it,
        // and the next resume sends the request again.
        handler.postDelayed({
            if (isUserTypeReceived) {
                startNextScreen()
            } else {
                start3SecHandler()
            }
        }, 3000)
    }

    private fun getUserTypeOptions() {
        // Reset before each request so the poll never acts on options from an earlier request.
        isUserTypeReceived = false
        isRequestPending = true
        val apiRequest = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("GetInstitn", response)
                // Cleared on every response, success or failure, so a later resume can send the
                // request again.
                isRequestPending = false
                try {
                    val jsonObject = JSONObject(response)
                    // The body must be an object with a boolean success and, when it is true, an
                    // options array; a missing key throws JSONException and ends in the catch
                    // below.
                    if (jsonObject.getBoolean("success")) {
                        val jsonArray = jsonObject.getJSONArray("options")
                        userSelectionData = jsonArray.toString()
                        isUserTypeReceived = true
                    } else {
                        handler.removeCallbacksAndMessages(null)
                        MyApplication.errorAlert(
                            this@SplashActivity,
                            "Couldn't connect to server",
                            resources.getString(R.string.app_name)
                        )
                    }
                } catch (e: JSONException) {
                    handler.removeCallbacksAndMessages(null)
                    MyApplication.errorAlert(
                        this@SplashActivity,
                        "Couldn't connect to server",
                        resources.getString(R.string.app_name)
                    )
                    e.printStackTrace()
                }
            }
        }

        APIClient(this).get(AppConstants.URL_GET_OPTIONLIST, apiRequest, false)
    }

    private fun startNextScreen() {
        val isLoggedIn =
            SharedPreferenceUtility.getInstance().get(AppConstants.PREF_IS_LOGGED_IN, false)
        // A stored login goes to PIN entry and gets no options; only the login screen gets
        // selection_data.
        if (isLoggedIn) startActivity(Intent(this, AppPinActivity::class.java)) else {
            startActivity(
                Intent(
                    this,
                    LoginActivity::class.java
                ).putExtra("selection_data", userSelectionData)
            )
        }
        // Removes the splash from the back stack so back does not return to it.
        finish()
    }

    fun showNetworkDialog() {
        val adb = AlertDialog.Builder(this)
        adb.setMessage("No internet connection found. Please enable it from settings.")
        adb.setTitle("Network")
        // Not cancelable, so the user can leave it only through the Setting button.
        adb.setCancelable(false)
        adb.setPositiveButton("Setting",
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                // The result is not read here; coming back triggers onResume, which dismisses the
                // dialog and checks the network again.
                startActivityForResult(Intent(Settings.ACTION_WIRELESS_SETTINGS), 1001)
            })
        dialog = adb.create()
        dialog?.show()
    }

    override fun onResume() {
        super.onResume()
        if (dialog != null) {
            // Closes a dialog left open so that a new one is not stacked on top when displaySplash
            // runs again.
            if (dialog!!.isShowing) dialog?.dismiss()
        }
        // This is also the first entry point, since onCreate does not call displaySplash. It skips
        // the work once options have arrived, or while the request is still out and polled for.
        if (!isUserTypeReceived && !isRequestPending) displaySplash()
    }

    override fun onDestroy() {
        // A splash left before the options arrived starts no screen later
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    val isNetworkConnected: Boolean
        get() {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Older API levels use NetworkInfo types, newer ones use transport capabilities; only
            // Wi-Fi and mobile count as connected, so other transports return false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val ni = cm.activeNetworkInfo
                if (ni != null) {
                    return (ni.isConnected && (ni.type == ConnectivityManager.TYPE_WIFI
                            || ni.type == ConnectivityManager.TYPE_MOBILE))
                }
            } else {
                val n = cm.activeNetwork
                if (n != null) {
                    val nc = cm.getNetworkCapabilities(n)
                    return nc!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                }
            }
            // Also reached when there is no active network at all.
            return false
        }
}
