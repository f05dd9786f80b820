/*
 * Shows a web page inside the app under a header title, both taken from the launching intent's
 * "title" and "url" extras. onCreate sets the title, makes the back image act as the back button
 * and styles the status bar. It then gives the one WebView a chrome client that drives a progress
 * dialog, a custom page client and JavaScript, in that order, before loading the url.
 */
package shri.life.nidhi.common.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import shri.life.nidhi.R
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.MyWebViewClient

class WebviewNavigationItem : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_navigation_item)
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        // The !! makes the activity throw at start if it was launched without a "title" extra; the
        // "url" extra below is handled the same way.
        txtTitle.text = intent.getStringExtra("title")!!
        val imgBack = findViewById<ImageView>(R.id.imgBack)
        imgBack.setOnClickListener{onBackPressed()}
        MyApplication.setStatusBarLight(this)
        val pd = ProgressDialog(this)
        val url = intent.getStringExtra("url")!!
        findViewById<WebView>(R.id.webView).webChromeClient =
        object : WebChromeClient() {
            // show() runs on every progress callback, so the dialog stays up until a callback
            // reports exactly 100.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                pd.setMessage("Please wait")
                pd.show()
                if (newProgress == 100) {
                    pd.dismiss()
                }
            }
        }
        findViewById<WebView>(R.id.webView).webViewClient = MyWebViewClient()
        // JavaScript is switched on before loadUrl, so scripts can run on the first page load.
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).loadUrl(url)
    }


}
