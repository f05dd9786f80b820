package shri.life.nidhi.common.service

import android.os.Handler
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Hands a finished request's body to the listener on the main thread and hides the client's
 * progress dialog. A 401 means a newer sign-in replaced this session: the client's logout alert
 * shows instead. A failed connection hands on an empty body, which the screens read as an error.
 */
open class GetCallback(
    private val client: APIClient,
    private val handler: Handler,
    private val listener: APIRequestListener
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Code 0 never matches 401, so a failed connection always reaches the listener with an
        // empty body.
        deliver(0, "")
    }

    override fun onResponse(call: Call, response: Response) {
        // string() reads and closes the body. A missing body becomes empty text.
        val body = response.body?.string() ?: ""
        deliver(response.code, body)
    }

    private fun deliver(code: Int, body: String) {
        // OkHttp calls back off the main thread. Posting moves the dialog and listener work onto
        // the handler's thread.
        handler.post {
            if (client.progressDialog.isShowing) client.progressDialog.dismiss()
            if (code == 401) client.logout() else listener.onResponse(body)
        }
    }
}
