/*
 * Runs the share deposit screen for one member. On creation it fetches the member's share account,
 * shows its fees and limits, and refreshes the balance view. The share count typed in is checked
 * against the account's minimum and maximum, then multiplied by the per-share value to fill the
 * amount field, and the Pay button posts a deposit built from that field. After a successful
 * deposit the user may close the screen or print; printing runs a permission request, then GPS,
 * then Bluetooth, then fetches the receipt for the printer screen. Every check reads the loaded
 * ShareAccount, and the receipt request needs the transaction number taken from the deposit reply.
 */
package shri.life.nidhi.employee.activity

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.customview.FancyAlertDialog
import shri.life.nidhi.common.helpers.GpsUtils
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.PermissionHelper
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.PrintData
import shri.life.nidhi.common.models.ShareAccount
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.member.activity.HomeActivityMember
import shri.life.nidhi.member.activity.PayViewMemberActivity

/**
 * Implements PermissionHelper.PermissionCallback so the print flow can continue from the
 * permission outcome; results reaching onRequestPermissionsResult are passed on to
 * permissionHelper.
 */
class ShareDepositActivity : AppCompatActivity(), PermissionHelper.PermissionCallback {

    /**
     * Stays null until Print is tapped in the success dialog; the denial dialog reuses the same
     * instance to ask again.
     */
    var permissionHelper: PermissionHelper? = null
    /**
     * Set in onCreate and read in onPermissionGranted to check whether the GPS provider is on.
     */
    private var locationManager: LocationManager? = null

    /**
     * Holds 0 until Print is tapped, when it is read from the deposit reply; collectPrintData
     * appends it to the receipt URL.
     */
    var transactionNumber = 0
    private var printData = PrintData()

    /**
     * Both come from required intent extras; memberNo builds the details URL and entityId is sent
     * as an Int in the deposit body.
     */
    var memberNo = ""
    var entityId = ""

    /**
     * Request code handed to PermissionHelper for the print permissions.
     */
    val REQUEST_FINE_LOCATION = 1000

    /**
     * Starts as a default ShareAccount and is replaced once the details request parses; every
     * share count check and amount calculation converts its limits and per-share value from text
     * to numbers.
     */
    var shareAccount = ShareAccount()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_share_deposit)

        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        findViewById<TextView>(R.id.txtTitle).text = "Share DEPOSIT"

        // Shows the balance row that getUpdatedBalance fills once the details load.
        findViewById<LinearLayout>(R.id.llBalance).visibility = View.VISIBLE

        MyApplication.setStatusBarLight(this)

        // The !! makes a missing "memberNo" or "entityId" extra throw at once; both are read
        // before getShareDetails because its URL needs memberNo.
        memberNo = intent.getStringExtra("memberNo")!!
        entityId = intent.getStringExtra("entityId")!!

        getShareDetails()
        setListeners()
    }

    /**
     * GETs the share account for memberNo. getJSONElement yields a pair whose first part is the
     * object and second an error message; a null object shows that message, or a default, and
     * leaves the views untouched.
     */
    private fun getShareDetails() {
        val listener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("ShareDetail", response)

                val jsonElement = APIClient.getJSONElement(response)
                val obj = jsonElement.first as JSONObject?
                val errorMsg = jsonElement.second

                if (obj == null) {
                    MyApplication.errorAlert(
                        this@ShareDepositActivity,
                        errorMsg ?: "Couldn't get share details",
                        "Share Deposit"
                    )
                    return
                }

                // Gson maps the whole response object onto ShareAccount; the fee and per-share
                // fields are shown as received text.
                shareAccount = Gson().fromJson(obj.toString(), ShareAccount::class.java)
                findViewById<TextView>(R.id.tvAccountNo).text = shareAccount.memberNo
                findViewById<TextView>(R.id.tvAccountName).text = shareAccount.memberName
                findViewById<TextView>(R.id.tvMobileNo).text = shareAccount.mobileNumber

                findViewById<TextView>(R.id.txtPerShareValue).text = shareAccount.perShareValue
                findViewById<TextView>(R.id.txtShareFee).text = shareAccount.shareFee
                findViewById<TextView>(R.id.txtAdmissionFee).text = shareAccount.admissionFee


                // The balance is fetched only after the details load, and the helper writes it
                // into txtBalance.
                HelperUtils.helperUtils.getUpdatedBalance(
                    this@ShareDepositActivity,
                    findViewById<TextView>(R.id.txtBalance)
                )
            }
        }

        val apiClient = APIClient(this)
        // memberNo is appended straight onto the path, followed by the fixed channel and portal
        // query.
        val url =
            AppConstants.URL_GET_SHARE_ACS_DETAIL + memberNo + "?channel=APP&portal=banking"
        apiClient.get(url, listener, true)
    }

    /**
     * Wires the back arrow, two entry points that check the share count and fill the amount, and
     * the Pay button.
     */
    private fun setListeners() {
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackPressed() }

        // Fires when etNumber loses focus, including when dispatchTouchEvent clears it after a tap
        // elsewhere. An empty field only warns. Otherwise the count must lie within
        // minShares..maxShares, both ends inclusive: with a range of 1 to 100, 0 and 101 warn
        // while 1 and 100 pass. A passing count fills txtShareAmt with count times perShareValue;
        // for example, 5 shares at "10" each gives 50.0, which correctDecimalString then formats.
        findViewById<EditText>(R.id.etNumber).onFocusChangeListener =
            View.OnFocusChangeListener { it, hasFocus ->
                if (!hasFocus) {
                    if (findViewById<EditText>(R.id.etNumber).text.toString().trim().isEmpty()) {
                        HelperUtils.mInstance
                            .showToastShort(this, "Please enter number of share")
                        return@OnFocusChangeListener
                    } else {
                        if (findViewById<EditText>(R.id.etNumber).text.toString().trim()
                                .toInt() >= shareAccount.minShares.toInt()
                            && findViewById<EditText>(R.id.etNumber).text.toString().trim()
                                .toInt() <= shareAccount.maxShares.toInt()
                        ) {
                            findViewById<TextView>(R.id.txtShareAmt).text =
                                MyApplication.correctDecimalString(
                                    findViewById<EditText>(R.id.etNumber).text.toString().toDouble()
                                            * shareAccount.perShareValue.toDouble()
                                )
                        } else {
                            // Out of range only warns and leaves txtShareAmt holding its earlier
                            // text.
                            HelperUtils.mInstance
                                .showToastShort(
                                    this,
                                    "No. of shares should not less than ${shareAccount.minShares}" +
                                            "and greater than ${shareAccount.maxShares}"
                                )
                            return@OnFocusChangeListener
                        }
                    }
                }
            }

        // Runs the same check and calculation when the keyboard's Done action is pressed; other
        // actions fall straight through.
        findViewById<EditText>(R.id.etNumber).setOnEditorActionListener(TextView.OnEditorActionListener { it, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (findViewById<EditText>(R.id.etNumber).text.toString().trim().isEmpty()) {
                    HelperUtils.mInstance
                        .showToastShort(this, "Please enter number of share")
                    return@OnEditorActionListener false
                } else {
                    if (findViewById<EditText>(R.id.etNumber).text.toString().trim()
                            .toInt() >= shareAccount.minShares.toInt()
                        && findViewById<EditText>(R.id.etNumber).text.toString().trim()
                            .toInt() <= shareAccount.maxShares.toInt()
                    ) {
                        findViewById<TextView>(R.id.txtShareAmt).text =
                            MyApplication.correctDecimalString(
                                findViewById<EditText>(R.id.etNumber).text.toString()
                                    .toDouble() * shareAccount.perShareValue.toDouble()
                            )
                    } else {
                        HelperUtils.mInstance
                            .showToastShort(
                                this,
                                "No. of shares should not less than ${shareAccount.minShares}" +
                                        "and greater than ${shareAccount.maxShares}"
                            )
                        return@OnEditorActionListener false
                    }
                }
            }

            // Every branch returns false, leaving the action unconsumed so the keyboard's default
            // Done handling still runs.
            return@OnEditorActionListener false
        })

        // Only validation gates the deposit; the amount posted is whatever txtShareAmt holds. If
        // etNumber has focus, a tap on Pay clears it on touch-down in dispatchTouchEvent, so the
        // focus handler recomputes the amount before the click fires on release.
        findViewById<Button>(R.id.btnPay).setOnClickListener {
            if (isValidated()) {
                depositAmount()
            }
        }
    }

    /**
     * Uses the same empty and inclusive-range check as the listeners, returning false after a
     * toast; it does not recompute txtShareAmt.
     */
    private fun isValidated(): Boolean {
        if (findViewById<EditText>(R.id.etNumber).text.toString().trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter number of share")
            return false
        } else {
            if (findViewById<EditText>(R.id.etNumber).text.toString().trim()
                    .toInt() >= shareAccount.minShares.toInt()
                && findViewById<EditText>(R.id.etNumber).text.toString().trim().toInt() <= shareAccount.maxShares.toInt()
            ) {
                return true
            } else {
                HelperUtils.mInstance
                    .showToastShort(
                        this, "No. of shares should not less than " +
                                "${shareAccount.minShares}" +
                                "and greater than ${shareAccount.maxShares}"
                    )
                return false
            }
        }


    }

    /**
     * Posts the JSON from createBuilder and parses the reply itself with JSONObject rather than
     * getJSONElement.
     */
    private fun depositAmount() {
        val builder = createBuilder()

        val listener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("Share Deposit", response)
                try {
                    val jObject = JSONObject(response)
                    // The shown text comes from "error" when that key exists, else from "message";
                    // if neither exists, getString throws and the catch below shows the generic
                    // failure alert.
                    var errorMessage = if (jObject.has("error")) {
                        jObject.getString("error")
                    } else {
                        jObject.getString("message")
                    }
                    // Non-empty text is passed through valueOfErrorCode; empty text is kept as it
                    // is.
                    errorMessage = if (!TextUtils.isEmpty(errorMessage)) {
                        MyApplication.valueOfErrorCode(errorMessage)
                    } else {
                        errorMessage
                    }
                    // Success is read from "success", defaulting to false when the key is absent,
                    // so a reply without it takes the error branch.
                    if (jObject.optBoolean("success", false)) {
                        // The stored user type picks which pay screen gets its reloadAfterDeposit
                        // flag set.
                        if (SharedPreferenceUtility.getInstance()
                                .get(AppConstants.PREF_USER_TYPE, "") == "EMPLOYEE"
                        ) {
                            PayViewActivity.reloadAfterDeposit = true
                        } else {
                            PayViewMemberActivity.reloadAfterDeposit = true
                        }

                        MyApplication.doubleActionSuccessAlert(
                            this@ShareDepositActivity,
                            errorMessage ?: "Share deposited successfully",
                            "Deposit",
                            "Ok",
                            "Print",
                            object : FancyAlertDialog.FancyAlertDialogListener {
                                // "Ok" simply closes this screen.
                                override fun OnClick() {
                                    finish()
                                }
                            }, object : FancyAlertDialog.FancyAlertDialogListener {
                                override fun OnClick() {
                                    // Reads response.transactionsMiscRes.transactionId from the
                                    // deposit reply so the receipt request can use it.
                                    transactionNumber = jObject.getJSONObject("response")
                                        .getJSONObject("transactionsMiscRes")
                                        .getInt("transactionId")

                                    // From API level S, Bluetooth connect and scan are runtime
                                    // permissions, so they are requested together with fine
                                    // location; older levels request fine location only.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        permissionHelper = PermissionHelper(
                                            this@ShareDepositActivity,
                                            arrayOf(
                                                Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.BLUETOOTH_CONNECT,
                                                Manifest.permission.BLUETOOTH_SCAN
                                            ),
                                            REQUEST_FINE_LOCATION
                                        )
                                    } else {
                                        permissionHelper = PermissionHelper(
                                            this@ShareDepositActivity,
                                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                            REQUEST_FINE_LOCATION
                                        )
                                    }

                                    // Starts the chain: permission, then GPS in
                                    // onPermissionGranted, then Bluetooth in enableBluetooth, then
                                    // collectPrintData.
                                    permissionHelper?.request(this@ShareDepositActivity)
                                }
                            })
                    } else {
                        MyApplication.errorAlert(
                            this@ShareDepositActivity,
                            errorMessage ?: "Couldn't deposit share amount",
                            "Deposit"
                        )
                    }
                } catch (e: JSONException) {
                    // Any JSON parse failure, including a reply with neither "error" nor
                    // "message", ends in the same generic alert.
                    e.printStackTrace()
                    MyApplication.errorAlert(
                        this@ShareDepositActivity,
                        "Couldn't deposit share amount",
                        "Deposit"
                    )
                }
            }
        }

        val apiClient = APIClient(this)
        val url = AppConstants.URL_CREATE_SHARE_DEPOSIT
        apiClient.post(url, builder, listener, true)
    }

    /**
     * Builds the deposit body. shareFee and admissionFee are sent as "0" text, and shareAmount and
     * totalAmount both carry the parsed txtShareAmt value. The savings account id comes from the
     * User stored under "emplo_data", which must have sbAccountInfo with an accountId, since the
     * !! throws otherwise.
     */
    private fun createBuilder(): String {
        val user = Gson().fromJson(
            SharedPreferenceUtility.getInstance().get("emplo_data", ""),
            User::class.java
        )

        val jsonObject = JSONObject()
        jsonObject.put("shareFee", "0")
        jsonObject.put("admissionFee", "0")
        jsonObject.put("noOfShare", findViewById<EditText>(R.id.etNumber).text.toString().toInt())
        jsonObject.put("shareAmount", findViewById<TextView>(R.id.txtShareAmt).text.toString().toDouble())
        jsonObject.put("totalAmount", findViewById<TextView>(R.id.txtShareAmt).text.toString().toDouble())
        // entityId from the intent is sent as an Int.
        jsonObject.put("entityId", entityId.toInt())
        jsonObject.put("transTypeCode", "DEPOSITE")
        jsonObject.put("accountType", "SHARE_DEPOSITE")

        val sbAccountInfo = user.sbAccountInfo
        jsonObject.put("sbAccountId", sbAccountInfo!!.accountId!!.toInt())

        return jsonObject.toString()
    }

    /**
     * Fetches the receipt for transactionNumber, maps it to PrintData and opens PrinterActivity
     * with type "SHARE", then closes this screen. A null object shows the error alert and keeps
     * the user here.
     */
    private fun collectPrintData() {
        val listener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("PrintData", response)

                val jsonElement = APIClient.getJSONElement(response)
                val obj = jsonElement.first as JSONObject?
                val errorMsg = jsonElement.second

                if (obj == null) {
                    MyApplication.errorAlert(
                        this@ShareDepositActivity,
                        errorMsg ?: "Couldn't collect print details",
                        "Deposit"
                    )
                    return
                }

                printData = Gson().fromJson(
                    obj.toString(),
                    PrintData::class.java
                )
                // The whole PrintData goes in as an extra, so it is Parcelable or Serializable.
                startActivity(
                    Intent(this@ShareDepositActivity, PrinterActivity::class.java)
                        .putExtra("type", "SHARE")
                        .putExtra("printData", printData)
                )
                finish()
            }

        }

        val apiClient = APIClient(this)
        // transactionNumber is appended to the receipt path before the fixed query.
        val url =
            AppConstants.URL_GET_SHARE_DEPOSIT_RECEIPT + "$transactionNumber?channel=APP&portal=banking"
        apiClient.get(url, listener, true)
    }

    /**
     * Makes sure Bluetooth is on before printing. With no adapter, nothing happens. A disabled
     * adapter is asked to enable(): if that call returns true, the receipt is fetched right away;
     * otherwise a dialog sends the user to Bluetooth settings under request code 12. An adapter
     * that is already on goes straight to collectPrintData.
     */
    internal fun enableBluetooth() {
        val mbluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        if (mbluetoothAdapter != null) {
            if (!mbluetoothAdapter.isEnabled()) {
                val isEnabled = mbluetoothAdapter.enable()

                if (!isEnabled) {
                    MyApplication.singleActionWarningAlert(
                        this@ShareDepositActivity,
                        "You need to enable bluetooth manually from settings",
                        "Enable Bluetooth",
                        "Enable",
                        R.drawable.ic_circle_information,
                        R.color.fancyColorInfo,
                        object : FancyAlertDialog.FancyAlertDialogListener {
                            override fun OnClick() {
                                val intentOpenBluetoothSettings = Intent()
                                intentOpenBluetoothSettings.setAction(Settings.ACTION_BLUETOOTH_SETTINGS)
                                // Request code 12 is the value onActivityResult checks to resume
                                // after settings.
                                this@ShareDepositActivity.startActivityForResult(
                                    intentOpenBluetoothSettings,
                                    12
                                )
                            }
                        }
                    )
                } else {
                    collectPrintData()
                }
            } else {
                collectPrintData()
            }
        }
    }

    /**
     * Resumes the print chain after the user returns from settings: request 12 rechecks Bluetooth,
     * and GPS_REQUEST handles the GPS prompt result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 12) {
            val mbluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

            if (mbluetoothAdapter != null) {
                // If Bluetooth is now enabled, the receipt is fetched; if it is still off, the
                // dialog below loops through settings until it is on or the user cancels.
                if (mbluetoothAdapter.isEnabled()) {

                    collectPrintData()
                } else {
                    MyApplication.doubleActionWarningAlert(
                        this@ShareDepositActivity,
                        "Bluetooth is still disabled, do you want to enable it from settings",
                        "Enable Bluetooth",
                        "Cancel",
                        "Enable",
                        object : FancyAlertDialog.FancyAlertDialogListener {
                            override fun OnClick() {
                                // Returns home by user type with refresh=true; NEW_TASK with
                                // CLEAR_TASK replaces the whole task, and finish() closes this
                                // screen as well.
                                if (SharedPreferenceUtility.getInstance()
                                        .get(AppConstants.PREF_USER_TYPE, "") == "EMPLOYEE"
                                ) {
                                    startActivity(
                                        Intent(
                                            this@ShareDepositActivity,
                                            HomeActivityEmployee::class.java
                                        )
                                            .putExtra("refresh", true)
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    )
                                } else {
                                    startActivity(
                                        Intent(
                                            this@ShareDepositActivity,
                                            HomeActivityMember::class.java
                                        )
                                            .putExtra("refresh", true)
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    )
                                }

                                finish()
                            }
                        },
                        object : FancyAlertDialog.FancyAlertDialogListener {
                            override fun OnClick() {
                                val intentOpenBluetoothSettings = Intent()
                                intentOpenBluetoothSettings.setAction(Settings.ACTION_BLUETOOTH_SETTINGS)
                                // Reopens Bluetooth settings under the same request code 12, so
                                // this branch runs again on return.
                                this@ShareDepositActivity.startActivityForResult(
                                    intentOpenBluetoothSettings,
                                    12
                                )
                            }
                        }
                    )
                }
            }
        } else if (requestCode == AppConstants.GPS_REQUEST) {
            // The GPS enable result: OK moves on to the Bluetooth step;
            // anything else asks the user again or leads home.
            if (resultCode == Activity.RESULT_OK) {
                enableBluetooth()
            } else {
                // Cancel returns home by user type; Enable asks GpsUtils to turn GPS on again.
                MyApplication.doubleActionWarningAlert(
                    this@ShareDepositActivity,
                    "GPS must be on for print service, do you want to enable it?",
                    "Enable GPS",
                    "Cancel",
                    "Enable",
                    object : FancyAlertDialog.FancyAlertDialogListener {
                        override fun OnClick() {
                            if (SharedPreferenceUtility.getInstance()
                                    .get(AppConstants.PREF_USER_TYPE, "") == "EMPLOYEE"
                            ) {
                                startActivity(
                                    Intent(
                                        this@ShareDepositActivity,
                                        HomeActivityEmployee::class.java
                                    )
                                        .putExtra("refresh", true)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        this@ShareDepositActivity,
                                        HomeActivityMember::class.java
                                    )
                                        .putExtra("refresh", true)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                )
                            }

                            finish()
                        }
                    },
                    object : FancyAlertDialog.FancyAlertDialogListener {
                        override fun OnClick() {
                            val gpsUtils = GpsUtils(this@ShareDepositActivity)
                            gpsUtils.turnGPSOn(object : GpsUtils.onGpsListener {
                                override fun gpsStatus(isGPSEnable: Boolean) {
                                    // The callback moves on to Bluetooth whatever isGPSEnable
                                    // reports.
                                    enableBluetooth()
                                }

                            })
                        }
                    }
                )
            }
        }
    }

    /**
     * locationManager was set in onCreate, so the !! holds here. With GPS already on, the flow
     * moves to Bluetooth; otherwise GpsUtils is asked to turn it on, and its callback moves to
     * Bluetooth regardless of the reported status.
     */
    override fun onPermissionGranted(requestCode: Int) {
        if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            enableBluetooth()
        } else {
            val gpsUtils = GpsUtils(this@ShareDepositActivity)

            gpsUtils.turnGPSOn(object : GpsUtils.onGpsListener {
                override fun gpsStatus(isGPSEnable: Boolean) {
                    enableBluetooth()
                }
            })
        }
    }

    /**
     * Left empty; only the granted and denied callbacks drive the print flow.
     */
    override fun onIndividualPermissionGranted(grantedPermission: Array<String>, requestCode: Int) {

    }

    /**
     * Offers Cancel, which goes home by user type and clears the task, or Enable, which repeats
     * the request through the same permissionHelper.
     */
    override fun onPermissionDenied(requestCode: Int) {
        MyApplication.doubleActionWarningAlert(
            this@ShareDepositActivity,
            "You need to allow location permission to enable printing",
            "Location Permission",
            "Cancel",
            "Enable",
            object : FancyAlertDialog.FancyAlertDialogListener {
                override fun OnClick() {
                    if (SharedPreferenceUtility.getInstance()
                            .get(AppConstants.PREF_USER_TYPE, "") == "EMPLOYEE"
                    ) {
                        startActivity(
                            Intent(this@ShareDepositActivity, HomeActivityEmployee::class.java)
                                .putExtra("refresh", true)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                    } else {
                        startActivity(
                            Intent(this@ShareDepositActivity, HomeActivityMember::class.java)
                                .putExtra("refresh", true)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                    }

                    finish()
                }
            },
            object : FancyAlertDialog.FancyAlertDialogListener {
                override fun OnClick() {
                    permissionHelper?.request(this@ShareDepositActivity)
                }
            }
        )
    }

    /**
     * Left empty, so a system-level denial shows nothing on this screen.
     */
    override fun onPermissionDeniedBySystem(requestCode: Int) {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // permissionHelper is null until Print is tapped, so results arriving before then go
        // nowhere beyond the superclass.
        permissionHelper?.let { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    // Touching outside a focused EditText clears its focus, which triggers the share amount check
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = this@ShareDepositActivity.getCurrentFocus()
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // getGlobalVisibleRect and rawX/rawY both use screen coordinates, so the hit test
                // compares like with like.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(ev)
    }
}
