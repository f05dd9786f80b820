/*
 * Confirms that an account was opened or a bank account was verified, using texts passed as intent
 * extras. The OK button opens the home screen for the stored user type in a cleared task, and then
 * ends this screen.
 */
package shri.life.nidhi.employee.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.member.activity.HomeActivityMember

class SuccessActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success)
        // status bar light theme
        MyApplication.setStatusBarLight(this)
        // Only the presence of the "beneficiary" extra is checked; its value is never read.
        // Otherwise acType is prefixed to the message, so "Savings" gives "Savings Account Has
        // Been Opened".
        if (intent.hasExtra("beneficiary")) {
            findViewById<TextView>(R.id.txt2).text="Bank Account Verified Successfully"
        } else {
            findViewById<TextView>(R.id.txt2).text= intent.getStringExtra("acType") + " Account Has Been Opened"
        }

        // The account number extra is required; a missing "acNum" throws here.
        findViewById<TextView>(R.id.txtAcNo).text=intent.getStringExtra("acNum")!!
        findViewById<TextView>(R.id.txtName).text=intent.getStringExtra("name")

        findViewById<Button>(R.id.btnOk).setOnClickListener {
            val prefs = SharedPreferenceUtility.getInstance()
            val type = prefs[AppConstants.PREF_USER_TYPE, ""]
            // Only the exact stored value "EMPLOYEE" leads to the employee home. Any other value,
            // or none stored, leads to the member home.
            if (type == "EMPLOYEE") {
                // NEW_TASK together with CLEAR_TASK leaves the home activity as the only one in a
                // fresh task, so Back cannot return to this confirmation.
                startActivity(
                    Intent(this@SuccessActivity, HomeActivityEmployee::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
            } else {
                startActivity(
                    Intent(this@SuccessActivity, HomeActivityMember::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
            }
            onBackPressed()
        }
    }
}
