package shri.life.nidhi.employee.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson

import shri.life.nidhi.R
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.User

/**
 * Secondary screen showing the employee's name, read from the same stored "emplo_data" profile as
 * the home screen.
 */
class MoreActivity : AppCompatActivity() {
    var user: User = User()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more)
        MyApplication.setStatusBarLight(this)
        user = Gson().fromJson(SharedPreferenceUtility.getInstance().get("emplo_data", ""), User::class.java)
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = user.memberName
        // The logout row has a click listener with an empty body, so tapping it has no effect.
        findViewById<LinearLayout>(R.id.layoutLogout).setOnClickListener { }
    }
}
