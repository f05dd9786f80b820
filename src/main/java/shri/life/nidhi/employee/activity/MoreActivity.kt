/*
 * Shows the logged-in employee's name from the profile stored under "emplo_data" and offers a
 * logout action. Logout calls the server first; only when its response arrives are the stored
 * preferences cleared and the app sent back to its start screen.
 */
package shri.life.nidhi.employee.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.activity.SplashActivity
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class MoreActivity : AppCompatActivity() {
    var user: User = User()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more)
        MyApplication.setStatusBarLight(this)
        // Decodes the same stored profile JSON that the home screen reads, so it must already be
        // saved before this screen opens.
        user = Gson().fromJson(SharedPreferenceUtility.getInstance().get("emplo_data", ""), User::class.java)
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = user.memberName
        // Logout ends the session on the server, clears the stored preferences and opens
        // the login screen through SplashActivity (which hands it the user types) on a cleared
        // back stack.
        findViewById<LinearLayout>(R.id.layoutLogout).setOnClickListener {
            APIClient(this).get(AppConstants.URL_LOGOUT, object : APIRequestListener {
                // Only onResponse is handled, so the preferences are cleared and the screen
                // changes only after the server answers; finish() then closes this screen.
                override fun onResponse(response: String) {
                    SharedPreferenceUtility.getInstance().clearSharedPreferences()
                    startActivity(Intent(this@MoreActivity, SplashActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    finish()
                }
            }, true)
        }
    }
}
