/*
 * Reuses the activity_success layout as a fund-transfer confirmation. It hides the account text
 * and rows, and shows the message, the amount and the transfer options instead. OK goes home by
 * user type in a cleared task. View history opens the transfer list and closes this screen. Send
 * again only closes this screen.
 */
package shri.life.nidhi.employee.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.activity.FundTransferListActivity
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.member.activity.HomeActivityMember

class SuccessTransferActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success)
        // status bar light theme
        MyApplication.setStatusBarLight(this)
        // These rows belong to the account-opening version of the shared layout and have no data
        // here.
        findViewById<TextView>(R.id.txt2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layoutBankNumber).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layoutBeneficiaryName).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rlTransferOptions).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txtMsg).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txtMsg).text="Fund transfer request successfully submitted"
        findViewById<TextView>(R.id.txtAmount).visibility = View.VISIBLE
        // The "amt" extra is required and is shown after the rupee sign, so "500" appears as
        // "₹500".
        findViewById<TextView>(R.id.txtAmount).text = "\u20b9" + intent.getStringExtra("amt")!!


        findViewById<Button>(R.id.btnOk).setOnClickListener {
            val prefs = SharedPreferenceUtility.getInstance()
            val type = prefs[AppConstants.PREF_USER_TYPE, ""]
            // Same rule as the account confirmation: only the exact stored value "EMPLOYEE" goes
            // to the employee home, and anything else goes to the member home.
            if (type == "EMPLOYEE") {
                startActivity(
                    Intent(
                        this@SuccessTransferActivity,
                        HomeActivityEmployee::class.java
                    ).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
            } else {
                startActivity(
                    Intent(
                        this@SuccessTransferActivity,
                        HomeActivityMember::class.java
                    ).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
            }
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvViewHistory).setOnClickListener {
            startActivity(
                Intent(
                    this@SuccessTransferActivity,
                    FundTransferListActivity::class.java
                ))
            // This screen is closed after the list is started, so Back from the list skips the
            // confirmation.
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvSendAgain).setOnClickListener {
            // Only closes this screen, returning to the activity below it in the back stack.
            onBackPressed()
        }
    }
}
