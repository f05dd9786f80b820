/*
 * Shows the offers screen with a light status bar and the title "Offer". Its only behaviour is the
 * back icon, which calls onBackPressed.
 */
package shri.life.nidhi.common.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import shri.life.nidhi.R
import shri.life.nidhi.application.MyApplication

class OfferActivity : AppCompatActivity() {




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_offers)

        MyApplication.setStatusBarLight(this)

        findViewById<TextView>(R.id.txtTitle).setText("Offer")

        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }

    }
}
