/*
 * Sends the app's GET, POST and DELETE requests from an Activity through OkHttp and splits the
 * server's JSON replies into payload and message. Each request method can show the shared loading
 * dialog first. It then builds a request with the stored token as the Authorization header, keeps
 * it and its Call in the request and call fields, and enqueues it with a callback object that
 * receives this client, a main-looper Handler and the caller's listener. Companion helpers turn
 * parallel name and value arrays into form or multipart bodies, and parse the reply envelope.
 */
package shri.life.nidhi.common.service

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.webkit.MimeTypeMap

import java.io.File
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.tls.decodeCertificatePem
import okhttp3.tls.HandshakeCertificates

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.activity.SplashActivity
import shri.life.nidhi.common.customview.FancyAlertDialog
import shri.life.nidhi.common.helpers.SharedPreferenceUtility

/**
 * The Activity passed in supplies the cache directory, the display, the loading dialog, the logout
 * alert and the context for the restart Intent, so an instance is tied to that one Activity.
 */
class APIClient(context: Activity) {

    /**
     * get, post and delete each overwrite this field, so it holds only the most recently built
     * request. Because it is lateinit, reading it before the first of those calls throws.
     */
    lateinit var request: Request
    /**
     * Media type given to String bodies in post and delete. The String is sent as it is and is not
     * checked to be JSON.
     */
    var JSON: MediaType? = "application/json; charset=utf-8".toMediaType()
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the limit handed to Cache.
     */
    var cacheSize = 10 * 1024 * 1024
    /**
     * Replaced on every request, so it refers only to the latest enqueued Call.
     */
    lateinit var call: Call
    var context: Activity
    var cache: Cache
    private val logging: HttpLoggingInterceptor
    var comodoRsaCertificationAuthority: X509Certificate
    var certificates: HandshakeCertificates
    var okHttpClient: OkHttpClient
    /**
     * Built once in init, so every request made with showProgress shows this same Dialog instance.
     */
    var progressDialog: Dialog

    init {
        this.context = context
        // Rooted in the Activity's cache directory and capped at cacheSize bytes.
        cache = Cache(this.context.cacheDir, cacheSize.toLong())
        val logger = HttpLogger()
        logging = HttpLoggingInterceptor(logger)
        // BODY is the most verbose level of OkHttp's logging interceptor: request and response
        // lines, headers and full bodies.
        logging.level = HttpLoggingInterceptor.Level.BODY
        // The BEGIN/END lines and line breaks must stay intact, because decodeCertificatePem
        // parses this text as one PEM certificate.
        val comodoRsaCertificationAuthorityString =
                                "-----BEGIN CERTIFICATE-----\n" +
                                "MIIGNjCCBR6gAwIBAgIJAKq+ykRTv0dcMA0GCSqGSIb3DQEBCwUAMIG0MQswCQYD\n" +
                                "VQQGEwJVUzEQMA4GA1UECBMHQXJpem9uYTETMBEGA1UEBxMKU2NvdHRzZGFsZTEa\n" +
                                "MBgGA1UEChMRR29EYWRkeS5jb20sIEluYy4xLTArBgNVBAsTJGh0dHA6Ly9jZXJ0\n" +
                                "cy5nb2RhZGR5LmNvbS9yZXBvc2l0b3J5LzEzMDEGA1UEAxMqR28gRGFkZHkgU2Vj\n" +
                                "dXJlIENlcnRpZmljYXRlIEF1dGhvcml0eSAtIEcyMB4XDTIwMDYxNDA0NDA0OVoX\n" +
                                "DTIxMDYxNDA0NDA0OVowOTEhMB8GA1UECxMYRG9tYWluIENvbnRyb2wgVmFsaWRh\n" +
                                "dGVkMRQwEgYDVQQDEwtzaHJpbGlmZS5jbzCCASIwDQYJKoZIhvcNAQEBBQADggEP\n" +
                                "ADCCAQoCggEBALY2k1gBQ0WMbF90sr/QulzxKtoCfTN2F4zFCVhPJz3Qy3MvKjS7\n" +
                                "UPHrhQ2A/lEV4jGMLqZ3u0Ux14Y6PMuJ86LWHgBuSsowtcruSbzLQhV/MPeokeFA\n" +
                                "kL9hxg0V362UY5c4F/iw8vRq6FGz0qkd5kSKo0l+8SEY/hwjUuwTQ5z7U7FPPkNs\n" +
                                "a/6lzcjTwlj70K32MvTTY9FhKJashyKzue/WIdlg77Pt4vVAJY23wi7NXSdSdlhC\n" +
                                "wtPvVYPNoVugsDGk4xv8jPOxz8LlnHtDsRITdLWw0/Cdxe3B83ktogG0U5xd7eJj\n" +
                                "0hRNkrSAtWfSMEz2ExCkiZZVxixQqgiP5MUCAwEAAaOCAsMwggK/MAwGA1UdEwEB\n" +
                                "/wQCMAAwHQYDVR0lBBYwFAYIKwYBBQUHAwEGCCsGAQUFBwMCMA4GA1UdDwEB/wQE\n" +
                                "AwIFoDA4BgNVHR8EMTAvMC2gK6AphidodHRwOi8vY3JsLmdvZGFkZHkuY29tL2dk\n" +
                                "aWcyczEtMjAyNy5jcmwwXQYDVR0gBFYwVDBIBgtghkgBhv1tAQcXATA5MDcGCCsG\n" +
                                "AQUFBwIBFitodHRwOi8vY2VydGlmaWNhdGVzLmdvZGFkZHkuY29tL3JlcG9zaXRv\n" +
                                "cnkvMAgGBmeBDAECATB2BggrBgEFBQcBAQRqMGgwJAYIKwYBBQUHMAGGGGh0dHA6\n" +
                                "Ly9vY3NwLmdvZGFkZHkuY29tLzBABggrBgEFBQcwAoY0aHR0cDovL2NlcnRpZmlj\n" +
                                "YXRlcy5nb2RhZGR5LmNvbS9yZXBvc2l0b3J5L2dkaWcyLmNydDAfBgNVHSMEGDAW\n" +
                                "gBRAwr0njsw0gzCiM9f7bLPwtCyAzjAnBgNVHREEIDAeggtzaHJpbGlmZS5jb4IP\n" +
                                "d3d3LnNocmlsaWZlLmNvMB0GA1UdDgQWBBS8CVC33dKLoeXiaDTUQjRSwgjulDCC\n" +
                                "AQQGCisGAQQB1nkCBAIEgfUEgfIA8AB2APZclC/RdzAiFFQYCDCUVo7jTRMZM7/f\n" +
                                "DC8gC8xO8WTjAAABcrEhVRUAAAQDAEcwRQIhALHOuzzIcSu9N5OsUbOGuh8GTfe4\n" +
                                "TeV+ejGATFuho/1bAiAKEsaHUJU+M/Q4aC1WyWKIpd8m+jYLlyvWaC9hxjn+lgB2\n" +
                                "AFzcQ5L+5qtFRLFemtRW5hA3+9X6R9yhc5SyXub2xw7KAAABcrEhVksAAAQDAEcw\n" +
                                "RQIgD7lQz9SuqFpgKImVvgG6E1vkplUIX8wQdCv2wjK7DyoCIQDl8urXL9MTLNwo\n" +
                                "fUcdbWsrs8Hejb8ubbvd7pk2Mx2HXjANBgkqhkiG9w0BAQsFAAOCAQEAbvoGr2l4\n" +
                                "tVsOfE7bycjOCZQgTIAFIyt01kw9Bj1D21xPn5XvTBC7p8Kc0qqkxACl0zR6Jjzo\n" +
                                "WK3Qkz8b2xy0+ziWYx74RizRGBBZWT+BGffUiPv7nzYFCxy2BxgrngY4nT5ZWRxL\n" +
                                "l/5n8t+SQ2iCwLxxr104X8lpbxiB1eMQx9QhflQEgKFcwaQRGMnm26IoOjRqqGnK\n" +
                                "vNnzpqCLYJYoA50okbSgsjnjetrfE2pYy4FOvs7l+NyMGNbzo4/1WyrzMIlh/gTE\n" +
                                "UvHmB0haGXhAwDAgaD7uoIQe3KghVL1N03uNbilI9WPjoOV179hi9ww4jBVgl5U+\n" +
                                "IeGdfvk2FV5Jzw==\n" +
                                "-----END CERTIFICATE-----"

        // Parsing happens in the constructor, so malformed PEM text makes constructing APIClient
        // throw.
        comodoRsaCertificationAuthority = comodoRsaCertificationAuthorityString.decodeCertificatePem(
        )

        // With only addTrustedCertificate called, this set trusts just the one parsed certificate.
        certificates = HandshakeCertificates.Builder()
            .addTrustedCertificate(comodoRsaCertificationAuthority)
            .build()

        // Connect, write and read each allow 25 minutes, so a stalled request can wait that long
        // in any phase before failing. retryOnConnectionFailure lets OkHttp retry some failed
        // connections on its own.
        okHttpClient =
            OkHttpClient.Builder()
                .connectTimeout(25, TimeUnit.MINUTES)
                .writeTimeout(25, TimeUnit.MINUTES)
                .readTimeout(25, TimeUnit.MINUTES)
                .retryOnConnectionFailure(true)
                .build()

        // Done last, after every other field is set, because the dialog needs the Activity's
        // window.
        progressDialog = loadDialog()
    }

    /**
     * Builds an untitled dialog from R.layout.dialog_loading, sized to its content and centred on
     * screen. The display width is read but does not affect the layout.
     */
    private fun loadDialog(): Dialog {
        val display = context.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val progressDialog = Dialog(context)
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog.setContentView(R.layout.dialog_loading)
        val lp = WindowManager.LayoutParams()
        // Starting from the dialog's current attributes keeps every window setting except the size
        // and gravity overridden below.
        lp.copyFrom(progressDialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        progressDialog.window!!.attributes = lp
        // Back presses and outside touches cannot close it, so it stays up until code dismisses
        // it.
        progressDialog.setCancelable(false)
        return progressDialog
    }

    /**
     * No progress dialog is shown unless showProgress is true. The method returns as soon as the
     * call is enqueued.
     */
    fun get(
            url: String,
            apiRequestListener: APIRequestListener,
            showProgress: Boolean = false
    ) {
        // Bound to the main looper whatever thread get runs on, and passed on to the callback.
        val handler = Handler(Looper.getMainLooper())
        if (showProgress)
            progressDialog.show()
        Log.e("GetURL", url)
        // The token is read from preferences on each request, so a token saved after this client
        // was built is still used. When none is stored, the fixed fallback string is sent.
        request =
                Request.Builder().url(url)
                        .addHeader(
                                "Authorization", SharedPreferenceUtility.getInstance().get(
                                AppConstants.PREF_TOKEN,
                                "abc123"
                        )
                        )
                        .build()
        call = okHttpClient.newCall(request)
        // enqueue runs the call on OkHttp's dispatcher threads, not on the caller's thread.
        call.enqueue(GetCallback(this, handler, apiRequestListener))
    }

    /**
     * body must be a String (sent as JSON), a FormBody.Builder or a MultipartBody.Builder.
     * Builders are passed unbuilt, as createBuilder and createMultiPartBuilder return them, and
     * are built here.
     */
    fun post(
            url: String,
            body: Any,
            apiRequestListener: APIRequestListener,
            showProgress: Boolean = false
    ) {
        val handler = Handler(Looper.getMainLooper())
        if (showProgress)
            progressDialog.show()
        Log.e("PostURL", url)
        if (body is String) {
            // The body can carry personal numbers (ID, phone, MPIN), so only its length is logged.
            Log.e("PostJSON", "" + body.length + " characters")
            val content = body.toRequestBody(JSON)
            request = Request.Builder().url(url)
                    .addHeader(
                            "Authorization", SharedPreferenceUtility.getInstance().get(
                            AppConstants.PREF_TOKEN,
                            "abc123"
                    )
                    )
                    .post(content)
                    .build()
        } else if (body is FormBody.Builder) {
            request = Request.Builder().url(url)
                    .addHeader(
                            "Authorization", SharedPreferenceUtility.getInstance().get(
                            AppConstants.PREF_TOKEN,
                            "abc123"
                    )
                    )
                    .post(body.build())
                    .build()
        } else if (body is MultipartBody.Builder) {
            request = Request.Builder().url(url)
                    .addHeader(
                            "Authorization", SharedPreferenceUtility.getInstance().get(
                            AppConstants.PREF_TOKEN,
                            "abc123"
                    )
                    )
                    .post(body.build())
                    .build()
        }
        // Only the three body types above assign request; the Call is created from whatever
        // request then holds.
        call = okHttpClient.newCall(request)
        call.enqueue(PostCallback(this, handler, apiRequestListener))
    }

    /**
     * Same body rules and header as post, but sends an HTTP DELETE with a body and reports through
     * DeleteCallback.
     */
    fun delete(
            url: String,
            body: Any,
            apiRequestListener: APIRequestListener,
            showProgress: Boolean = false
    ) {
        val handler = Handler(Looper.getMainLooper())
        if (showProgress)
            progressDialog.show()
        Log.e("DeleteURL", url)
        if (body is String) {
            // The body can carry personal numbers (ID, phone, MPIN), so only its length is logged.
            Log.e("PostJSON", "" + body.length + " characters")
            val content = body.toRequestBody(JSON)
            request = Request.Builder().url(url)
                    .addHeader(
                            "Authorization", SharedPreferenceUtility.getInstance().get(
                            AppConstants.PREF_TOKEN,
                            "abc123"
                    )
                    )
                    .delete(content)
                    .build()
        } else if (body is FormBody.Builder) {
            request = Request.Builder().url(url)
                    .addHeader(
                            "Authorization", SharedPreferenceUtility.getInstance().get(
                            AppConstants.PREF_TOKEN,
                            "abc123"
                    )
                    )
                    .delete(body.build())
                    .build()
        } else if (body is MultipartBody.Builder) {
            request = Request.Builder().url(url)
                    .addHeader(
                            "Authorization", SharedPreferenceUtility.getInstance().get(
                            AppConstants.PREF_TOKEN,
                            "abc123"
                    )
                    )
                    .delete(body.build())
                    .build()
        }
        call = okHttpClient.newCall(request)
        call.enqueue(DeleteCallback(this, handler, apiRequestListener))
    }

    /**
     * Shows a single-action alert. Tapping Login clears all stored preferences, token included,
     * and then opens the login screen through SplashActivity, which hands it the user types.
     */
    internal fun logout() {
        MyApplication.singleActionWarningAlert(
            context,
            "Your account has logged in another device. Tap Login to use in this device",
            "Account Login",
            "Login",
            R.drawable.ic_circle_information,
            R.color.fancyColorInfo,
            object : FancyAlertDialog.FancyAlertDialogListener {
                override fun OnClick() {
                    // Clearing happens before the new screen is launched, so the stored token is
                    // already gone when SplashActivity starts.
                    SharedPreferenceUtility.getInstance().clearSharedPreferences()
                    // NEW_TASK together with CLEAR_TASK starts SplashActivity in a fresh task and
                    // removes every earlier activity, so Back cannot return to signed-in screens.
                    context.startActivity(
                        Intent(
                            context,
                            SplashActivity::class.java
                        ).addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    or Intent.FLAG_ACTIVITY_NEW_TASK
                                    or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                    )
                    // Also finishes the Activity this client was built with.
                    context.finish()
                }
            }
        )
    }

    companion object {
        /**
         * Pairs paramsName[i] with paramsValue[i]. paramsValue must be at least as long as
         * paramsName, or indexing throws; extra values are ignored and repeated names become
         * repeated fields. Example: names ["id","type"] with values ["7","a"] build a form
         * id=7&type=a.
         */
        fun createBuilder(
                paramsName: Array<String>,
                paramsValue: Array<String>
        ): FormBody.Builder {
            val formBuilder = FormBody.Builder()
            for (i in paramsName.indices) {
                // Logs each field name together with its value.
                Log.e("CHECK", paramsName[i] + "___" + paramsValue[i])
                formBuilder.add(paramsName[i], paramsValue[i])
            }
            return formBuilder
        }

        /**
         * Uses the same index pairing as createBuilder. Values that look like paths become file
         * parts, other values become text parts, and empty values are skipped.
         */
        fun createMultiPartBuilder(
                paramsName: Array<String>,
                paramsValue: Array<String>
        ): MultipartBody.Builder {
            val formBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            for (i in paramsName.indices) {
                Log.e(paramsName[i], paramsValue[i])
                // An empty value leaves the field out of the body entirely instead of sending it
                // blank.
                if (paramsValue[i] != "") {
                    // Values that look like local file paths are attached as file parts
                    if (paramsValue[i].contains("/storage") || paramsValue[i].contains("data/")) {
                        // Example: "/storage/emulated/0/DCIM/a.jpg" gives ["a.jpg", "image/jpeg"],
                        // so the part is named after the field, with filename a.jpg and type
                        // image/jpeg.
                        val fileData = getFileNameAndType(paramsValue[i])
                        Log.e("type", "" + fileData[1])
                        // toMediaType throws on a malformed type string.
                        val type = fileData[1].toMediaType()
                        // asRequestBody reads the file only when the request body is written, so a
                        // missing or unreadable file fails at send time, not here.
                        formBuilder.addFormDataPart(
                                paramsName[i],
                                "" + fileData[0], File(paramsValue[i]).asRequestBody(type)
                        )
                    } else {
                        formBuilder.addFormDataPart(paramsName[i], paramsValue[i])
                    }
                }
            }
            return formBuilder
        }

        /**
         * Returns a two-element array: the file name and its MIME type. The name is the text after
         * the last "/"; a path with no "/" gives lastIndexOf -1, so the whole path becomes the
         * name.
         */
        fun getFileNameAndType(path: String): Array<String> {
            val filename = path.substring(path.lastIndexOf("/") + 1)
            Log.e("FILENAME", filename)
            // The extension comes from the file URI's text after the last dot, e.g. "pdf" for
            // ".../b.pdf", which maps to "application/pdf".
            val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(path)).toString())
            val type = if (extension != null) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            } else {
                // Without a dot, lastIndexOf is -1, so the whole filename follows "file/"; e.g.
                // "scan" gives "file/scan".
                val fileType = filename.substring(filename.lastIndexOf(".") + 1)
                "file/$fileType"
            }
            // An extension the MIME map does not know, or none, yields the generic binary type, as
            // the caller passes the type straight to toMediaType, which throws on "".
            return arrayOf(filename, type ?: "application/octet-stream")
        }

        /**
         * Reads the reply envelope and returns (payload, message). The message comes from
         * "message", else from "error", and a non-empty one is passed through
         * MyApplication.valueOfErrorCode. The payload is the "response" JSONArray or JSONObject,
         * but only when "success" is true. Example:
         * {"success":true,"response":[1,2],"message":"OK"} gives (the array [1,2],
         * valueOfErrorCode("OK")).
         */
        fun getJSONElement(response: String): Pair<Any?, String?> {
            try {
                val jsonObject = JSONObject(response)
                var message =
                        if (jsonObject.has("message")) {
                            jsonObject.getString("message")
                        } else if (jsonObject.has("error")) {
                            jsonObject.getString("error")
                        } else null
                // isEmpty covers both a missing message (null) and an empty string, so neither
                // reaches valueOfErrorCode.
                if (!TextUtils.isEmpty(message))
                    message = MyApplication.valueOfErrorCode(message!!)
                // A missing or non-true "success" takes the failure branch, yet the message is
                // still returned alongside a null payload.
                return if (jsonObject.optBoolean("success", false)) {
                    if (jsonObject.has("response")
                            && jsonObject.get("response") is JSONArray
                    ) {
                        Pair(jsonObject.getJSONArray("response"), message)
                    } else if (jsonObject.has("response")
                            && jsonObject.get("response") is JSONObject
                    ) {
                        Pair(jsonObject.getJSONObject("response"), message)
                    } else {
                        // A "response" that is absent or a plain string or number gives a null
                        // payload, so callers must check the payload with is before using it.
                        Pair(null, message)
                    }
                } else {
                    Pair(null, message)
                }
            } catch (e: JSONException) {
                // A body that is not a JSON object ends up as (null, null). A well-formed failure
                // reply without a message gives the same pair.
                Log.e("JSONErr", e.toString())
            }

            return Pair(null, null)
        }

        /**
         * Follows the same message, success and type rules as getJSONElement, but takes the
         * payload from "data". A reply whose payload sits under "response" therefore gives a null
         * payload here.
         */
        fun getDataJSONElement(response: String): Pair<Any?, String?> {
            try {
                val jsonObject = JSONObject(response)
                var message =
                        if (jsonObject.has("message")) {
                            jsonObject.getString("message")
                        } else if (jsonObject.has("error")) {
                            jsonObject.getString("error")
                        } else null
                if (!TextUtils.isEmpty(message))
                    message = MyApplication.valueOfErrorCode(message!!)
                return if (jsonObject.optBoolean("success", false)) {
                    if (jsonObject.has("data")
                            && jsonObject.get("data") is JSONArray
                    ) {
                        Pair(jsonObject.getJSONArray("data"), message)
                    } else if (jsonObject.has("data")
                            && jsonObject.get("data") is JSONObject
                    ) {
                        Pair(jsonObject.getJSONObject("data"), message)
                    } else {
                        Pair(null, message)
                    }
                } else {
                    Pair(null, message)
                }
            } catch (e: JSONException) {
                Log.e("JSONErr", e.toString())
            }

            return Pair(null, null)
        }
    }
}
