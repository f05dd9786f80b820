/*
 * Shows the number and name of a newly created member, read from intent extras. The Upload button
 * opens UploadDocActivity and passes on memberNo, memberName and entityId unchanged.
 */
package shri.life.nidhi.employee.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import shri.life.nidhi.R
import shri.life.nidhi.application.MyApplication

class SuccessMemberCreateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_member_create)
        // status bar light theme
        MyApplication.setStatusBarLight(this)
        // "memberNo" must be present, or this line throws before the screen is shown.
        findViewById<TextView>(R.id.txtAcNo).text = intent.getStringExtra("memberNo")!!
        findViewById<TextView>(R.id.txtName).text = intent.getStringExtra("memberName")

        findViewById<Button>(R.id.btnUpload).setOnClickListener {
            startActivity(Intent(this@SuccessMemberCreateActivity, UploadDocActivity::class.java).putExtra("memberNo", intent.getStringExtra("memberNo")
            ).putExtra("memberName", intent.getStringExtra("memberName")).putExtra("entityId", intent.getStringExtra("entityId")
            ))
        }
    }
}
