package shri.life.nidhi.common.helpers

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Keeps the links of a page in the same WebView. */
class MyWebViewClient : WebViewClient() {
    /**
     * Loading the link here and returning true keeps every page inside this WebView.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        view.loadUrl(request.url.toString())
        return true
    }
}
