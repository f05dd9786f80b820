/*
 * Lets a user pay a fixed FD or MIS deposit, or move money into a savings account, by posting a
 * deposit request. The request is built from intent extras, the typed amount and the stored user's
 * savings account. The clickFrom extra is read once in onCreate, and validation, the request body
 * and the receipt URL all branch on it. After a successful deposit the Print button starts a
 * chain: PermissionHelper asks for location (plus Bluetooth connect and scan on Android 12+), then
 * GPS is checked, then enableBluetooth runs, then collectPrintData fetches the receipt and opens
 * PrinterActivity. Denials and trips to system settings either re-enter that chain through
 * onActivityResult or return to the home screen for the user's role.
 */
package shri.life.nidhi.employee.activity

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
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
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.member.activity.HomeActivityMember
import shri.life.nidhi.member.activity.PayViewMemberActivity

/**
 * Implements PermissionHelper.PermissionCallback so the helper created in the Print handler can
 * report back through onPermissionGranted and onPermissionDenied below.
 */
class FDMISSBDepositActivity : AppCompatActivity(), PermissionHelper.PermissionCallback {

    /**
     * Set in onCreate; onPermissionGranted dereferences it with !!, so the print chain relies on
     * onCreate having run first.
     */
    private var locationManager: LocationManager? = null
    /**
     * Stays null until Print is tapped; it is kept in a field so onPermissionDenied can re-request
     * with the same permission set and onRequestPermissionsResult can forward results to it.
     */
    var permissionHelper: PermissionHelper? = null
    /**
     * Stays 0 until the Print listener reads the transaction id from the deposit reply;
     * collectPrintData appends it to the receipt URL, so it must be set before that runs.
     */
    var transactionNumber = 0
    /**
     * Replaced by the parsed receipt response in collectPrintData, then passed to PrinterActivity
     * as an extra.
     */
    private var printData = PrintData()
    /**
     * The code compares this against "SAVING" and "FD"; for the receipt URL, any other value is
     * treated as MIS. It also forms the screen title, for example "FD DEPOSIT".
     */
    var clickFrom = ""
    var balance = ""
    var entityId = ""
    var accountType = ""
    var accountReferenceId = ""
    var accountNo = ""
    var name = ""
    /**
     * Request code passed to both PermissionHelper constructions in the Print handler.
     */
    val REQUEST_FINE_LOCATION = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fd_mis_sb_deposit)
        locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Every extra is unwrapped with !!, so the launching screen must supply all seven or
        // onCreate throws.
        clickFrom = intent.getStringExtra("clickFrom")!!
        balance = intent.getStringExtra("balance")!!
        entityId = intent.getStringExtra("entityId")!!
        accountType = intent.getStringExtra("accountType")!!
        accountReferenceId = intent.getStringExtra("accountReferenceId")!!
        accountNo = intent.getStringExtra("accountNo")!!
        name = intent.getStringExtra("name")!!

        findViewById<TextView>(R.id.txtTitle).text = "$clickFrom DEPOSIT"
        findViewById<TextView>(R.id.tvAccountNo).text = "$accountNo"
        findViewById<TextView>(R.id.tvAccountName).text = "$name"
        findViewById<LinearLayout>(R.id.llBalance).visibility = View.VISIBLE
        MyApplication.setStatusBarLight(this)

        // For FD and MIS this value is also the only amount isValidated accepts.
        findViewById<TextView>(R.id.txtTotalDepositAmt).text = balance
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<Button>(R.id.btnPay).setOnClickListener {
            // The deposit is posted only when validation passes; a failed check has already shown
            // its own toast.
            if (isValidated()) depositAmount()
        }
        HelperUtils.helperUtils
            .getUpdatedBalance(this, findViewById<TextView>(R.id.txtBalance))
    }

    /**
     * Returns false after showing a toast at the first failing check. With clickFrom "FD" and
     * balance "5000": "4999" fails the less-than check, "5001" fails the greater-than check, and
     * "5000" or "5000.00" passes, because the values are compared as doubles. With "SAVING", "0"
     * fails and "0.01" passes.
     */
    private fun isValidated(): Boolean {
        val amount = findViewById<EditText>(R.id.etAmount).text.toString()
        // The text is trimmed first, so input made only of spaces counts as empty.
        if (amount.trim().isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please enter amount")
            return false
        } else if (amount.trim().toDoubleOrNull() == null) {
            HelperUtils.mInstance.showToastShort(this, "Please enter valid amount")
            return false
        } else if (clickFrom != "SAVING" && (findViewById<EditText>(R.id.etAmount).text.toString()
                .trim().toDouble() < balance.toDouble())
        ) {
            HelperUtils.mInstance.showToastShort(this, "Please enter valid amount")
            return false
        } else if (clickFrom != "SAVING" && (findViewById<EditText>(R.id.etAmount).text.toString()
                .trim().toDouble() > balance.toDouble())
        ) {
            HelperUtils.mInstance.showToastShort(this, "Please enter valid amount")
            return false
        } else if (clickFrom == "SAVING" && (findViewById<EditText>(R.id.etAmount).text.toString()
                .trim().toDouble() <= 0)
        ) {
            HelperUtils.mInstance.showToastShort(this, "Please enter valid amount")
            return false
        }
        return true
    }

    /**
     * Posts the JSON body from createBuilder to URL_CREATE_DEPOSIT. The listener then reads the
     * reply and shows either a success dialog with Ok and Print or an error alert.
     */
    private fun depositAmount() {
        val builder = createBuilder()
        val apiRequestListener: APIRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("Deposit", response)
                try {
                    val jsonObject = JSONObject(response)
                    // Prefers "error" over "message". getString throws JSONException when neither
                    // key exists, and the catch below turns that into the generic failure alert.
                    var errorMessage: String? =
                        if (jsonObject.has("error")) jsonObject.getString(
                            "error"
                        ) else jsonObject.getString(
                            "message"
                        )
                    // Only a non-empty message is mapped through valueOfErrorCode. On success the
                    // mapped text becomes the dialog body.
                    if (!TextUtils.isEmpty(errorMessage)) errorMessage =
                        MyApplication.valueOfErrorCode(errorMessage)

                    // A missing "success" key counts as failure.
                    if (jsonObject.optBoolean("success", false)) {
                        // Sets the reload flag on PayViewActivity when the stored user type is
                        // "EMPLOYEE", and on PayViewMemberActivity for any other type.
                        if (SharedPreferenceUtility.getInstance()
                                .get(AppConstants.PREF_USER_TYPE, "") == "EMPLOYEE"
                        ) {
                            PayViewActivity.reloadAfterDeposit = true
                        } else {
                            PayViewMemberActivity.reloadAfterDeposit = true
                        }
                        // The first listener is wired to Ok and only closes this screen; the
                        // second is wired to Print and starts the permission-to-receipt chain.
                        MyApplication.doubleActionSuccessAlert(
                            this@FDMISSBDepositActivity,
                            errorMessage ?: "Amount deposited successfully",
                            "Deposit",
                            "Ok",
                            "Print",
                            object : FancyAlertDialog.FancyAlertDialogListener {
                                override fun OnClick() {
                                    this@FDMISSBDepositActivity.finish()
                                }
                            },
                            object : FancyAlertDialog.FancyAlertDialogListener {
                                override fun OnClick() {
                                    // The transaction id is read only when Print is tapped, from
                                    // the path response.transactionsMiscRes.transactionId of the
                                    // same deposit reply.
                                    transactionNumber =
                                        jsonObject.getJSONObject("response")
                                            .getJSONObject("transactionsMiscRes")
                                            .getInt("transactionId")
                                    // From API 31 (S), Bluetooth connect and scan are runtime
                                    // permissions, so they are requested alongside fine location;
                                    // older versions ask for location alone.
                                    permissionHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        PermissionHelper(
                                            this@FDMISSBDepositActivity,
                                            arrayOf(
                                                Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.BLUETOOTH_CONNECT,
                                                Manifest.permission.BLUETOOTH_SCAN
                                            ),
                                            REQUEST_FINE_LOCATION
                                        )
                                    } else {
                                        PermissionHelper(
                                            this@FDMISSBDepositActivity,
                                            arrayOf(
                                                Manifest.permission.ACCESS_FINE_LOCATION
                                            ),
                                            REQUEST_FINE_LOCATION
                                        )
                                    }
                                    // The outcome arrives through onRequestPermissionsResult,
                                    // which forwards to this helper, and then reaches
                                    // onPermissionGranted or onPermissionDenied.
                                    permissionHelper?.request(this@FDMISSBDepositActivity)
                                }
                            }
                        )
                    } else MyApplication.errorAlert(
                        this@FDMISSBDepositActivity,
                        errorMessage ?: "Couldn't deposit amount",
                        "Deposit"
                    )
                } catch (ex: JSONException) {
                    // Reached only for parse failures inside this try block; the user sees the
                    // generic deposit failure text.
                    ex.printStackTrace()
                    MyApplication.errorAlert(
                        this@FDMISSBDepositActivity,
                        "Couldn't deposit amount",
                        "Deposit"
                    )
                }
            }
        }
        APIClient(this).post(
            AppConstants.URL_CREATE_DEPOSIT,
            builder, apiRequestListener, true
        )
    }

    /**
     * Builds the deposit body. The mode decides which account fills which slot. For SAVING,
     * entityId and accountReferenceId come from the stored user's own savings account and
     * creditSbAccountId is the account passed in. For FD and MIS the passed account is the
     * reference and the user's savings account becomes creditSbAccountId.
     */
    private fun createBuilder(): String {
        // The logged-in user is read as JSON from the "emplo_data" preference. Both branches below
        // use its sbAccountInfo.
        val userData = Gson().fromJson(
            SharedPreferenceUtility.getInstance().get(
                "emplo_data",
                ""
            ), User::class.java
        )
        val jsonObject = JSONObject()
        // The amount goes out as the trimmed text, not a parsed number, so "5000.00" is sent
        // exactly as typed.
        jsonObject.put(
            "totalAmount", findViewById<EditText>(R.id.etAmount).text.toString().trim()
        )
        // "PAYMENT" is used only for SAVING; every other mode sends "DEPOSITE".
        jsonObject.put(
            "transTypeCode",
            if (clickFrom == "SAVING") "PAYMENT" else "DEPOSITE"
        )
        jsonObject.put("accountType", accountType)
        jsonObject.put("remark", "Deposited By Transfer")

        if (clickFrom == "SAVING") {
            jsonObject.put("entityId", userData.entityId.toString())
            // The accountId passes through toInt() before toString(), so it is sent as a
            // whole-number string.
            jsonObject.put("accountReferenceId", userData.sbAccountInfo.accountId.toInt().toString())
            jsonObject.put("creditSbAccountId", accountReferenceId)

        } else {
            jsonObject.put("entityId", entityId)
            jsonObject.put("accountReferenceId", accountReferenceId)
            jsonObject.put("creditSbAccountId", userData.sbAccountInfo.accountId.toInt().toString())
        }
        return jsonObject.toString()
    }

    /**
     * Fetches the receipt for transactionNumber, maps it to PrintData, opens PrinterActivity with
     * the mode and data, and closes this screen. It is reached only from the Bluetooth steps of
     * the print chain.
     */
    private fun collectPrintData() {
        val apiRequestListener: APIRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("PrintData", response)
                val jsonElement = APIClient.getJSONElement(response)
                // getJSONElement returns a pair; a null first element marks failure, and the
                // second element carries any error text.
                val jsonObject = jsonElement.first as JSONObject?
                val errorMessage = jsonElement.second
                if (jsonObject == null) {
                    MyApplication.errorAlert(
                        this@FDMISSBDepositActivity,
                        errorMessage ?: "Couldn't collect print details",
                        "Deposit"
                    )
                    return
                }
                // The whole response object is mapped onto PrintData with Gson.
                printData = Gson().fromJson(jsonObject.toString(), PrintData::class.java)
                startActivity(
                    Intent(this@FDMISSBDepositActivity, PrinterActivity::class.java)
                        .putExtra("type", clickFrom).putExtra("printData", printData)
                )
                // Finishing here means that pressing back from the printer screen does not return
                // to the filled-in deposit form.
                finish()
            }
        }
        // Picks the receipt endpoint by mode: FD, then SAVING, and anything else falls to MIS. The
        // id is appended straight after the base URL, so transaction 1234 gives base +
        // "1234?channel=APP&portal=banking".
        var url = if (clickFrom == "FD") AppConstants.URL_GET_FD_DEPOSIT_RECEIPT
        else if (clickFrom == "SAVING") AppConstants.URL_GET_SB_DEPOSIT_RECEIPT
        else AppConstants.URL_GET_MIS_DEPOSIT_RECEIPT
        APIClient(this)
            .get(url + transactionNumber + "?channel=APP&portal=banking", apiRequestListener, true)
    }

    /**
     * A device without an adapter returns silently, so no receipt is fetched. If the adapter is
     * already on, printing proceeds at once. Otherwise the code tries enable(), and if that is
     * refused it opens Bluetooth settings under request code 12.
     */
    fun enableBluetooth() {
        val mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        // Check for Bluetooth support in the first place
        if (mBluetoothAdapter == null) {
            return
        }

        if (!mBluetoothAdapter.isEnabled) {
            // When enable() returns true, collectPrintData runs straight away without waiting for
            // the adapter to report that it is on.
            if (!mBluetoothAdapter.enable()) {
                MyApplication.singleActionWarningAlert(
                    this,
                    "You need to enable bluetooth manually from settings",
                    "Enable Bluetooth",
                    "Enable",
                    R.drawable.ic_circle_information,
                    R.color.fancyColorInfo,
                    object : FancyAlertDialog.FancyAlertDialogListener {
                        override fun OnClick() {
                            val intentOpenBluetoothSettings = Intent()
                            intentOpenBluetoothSettings.action = Settings.ACTION_BLUETOOTH_SETTINGS
                            startActivityForResult(intentOpenBluetoothSettings, 12)
                        }
                    })
            } else {
                collectPrintData()
            }
        } else {
            collectPrintData()
        }
    }

    /**
     * Resumes the print chain after two kinds of returns: from Bluetooth settings (code 12) and
     * from the GPS resolution (GPS_REQUEST).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // After returning from settings, the code checks the adapter's actual state rather than
        // resultCode.
        if (requestCode == 12) {
            val mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            // Check for Bluetooth support in the first place
            if (mBluetoothAdapter == null) {
                return
            }
            if (mBluetoothAdapter.isEnabled) {
                collectPrintData()
            } else {
                // Cancel sends the user to the home screen. Enable reopens settings under code 12,
                // so this branch repeats until Bluetooth is on or the user cancels.
                MyApplication.doubleActionWarningAlert(
                    this, "Bluetooth is still disabled, do you want to enable it from settings",
                    "Enable Bluetooth",
                    "Cancel", "Enable", object : FancyAlertDialog.FancyAlertDialogListener {
                        override fun OnClick() {
                            if (SharedPreferenceUtility.getInstance()
                                    .get(AppConstants.PREF_USER_TYPE, "") == "EMPLOYEE"
                            ) {
                                // These flags clear the task, so home with the refresh extra
                                // becomes the only screen; the finish() call that follows also
                                // closes this one.
                                startActivity(
                                    Intent(
                                        this@FDMISSBDepositActivity,
                                        HomeActivityEmployee::class.java
                                    ).putExtra("refresh", true)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        this@FDMISSBDepositActivity,
                                        HomeActivityMember::class.java
                                    ).putExtra("refresh", true).addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )
                                )
                            }
                            finish()
                        }
                    }, object : FancyAlertDialog.FancyAlertDialogListener {
                        override fun OnClick() {
                            val intentOpenBluetoothSettings = Intent()
                            intentOpenBluetoothSettings.action = Settings.ACTION_BLUETOOTH_SETTINGS
                            startActivityForResult(intentOpenBluetoothSettings, 12)
                        }
                    })
            }
        } else if (requestCode == AppConstants.GPS_REQUEST) {
            // Only an OK result moves on to Bluetooth; anything else asks again.
            if (resultCode == Activity.RESULT_OK) {
                enableBluetooth()
            } else {
                MyApplication.doubleActionWarningAlert(
                    this, "GPS must be on for print service, do you want to enable it?",
                    "Enable GPS",
                    "Cancel", "Enable", object : FancyAlertDialog.FancyAlertDialogListener {
                        override fun OnClick() {
                            if (SharedPreferenceUtility.getInstance()
                                    .get(AppConstants.PREF_USER_TYPE, "") == "EMPLOYEE"
                            ) {
                                startActivity(
                                    Intent(
                                        this@FDMISSBDepositActivity,
                                        HomeActivityEmployee::class.java
                                    ).putExtra("refresh", true)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        this@FDMISSBDepositActivity,
                                        HomeActivityMember::class.java
                                    ).putExtra("refresh", true).addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )
                                )
                            }
                            finish()
                        }
                    }, object : FancyAlertDialog.FancyAlertDialogListener {
                        override fun OnClick() {
                            // The gpsStatus callback calls enableBluetooth whatever isGPSEnable
                            // reports.
                            GpsUtils(this@FDMISSBDepositActivity).turnGPSOn(object :
                                GpsUtils.onGpsListener {
                                override fun gpsStatus(isGPSEnable: Boolean) {
                                    enableBluetooth()
                                }
                            })
                        }
                    })
            }
        }
    }

    /**
     * Runs once the full permission set is granted. If the GPS provider is already on, the chain
     * goes straight to Bluetooth; otherwise GpsUtils is asked to turn it on first.
     */
    override fun onPermissionGranted(requestCode: Int) {
        if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            enableBluetooth()
        } else {
            GpsUtils(this).turnGPSOn(object :
                GpsUtils.onGpsListener {
                // As in onActivityResult, isGPSEnable is ignored and the chain continues either
                // way.
                override fun gpsStatus(isGPSEnable: Boolean) {
                    enableBluetooth()
                }
            })
        }
    }

    /**
     * Partial grants do nothing here; only onPermissionGranted moves printing forward.
     */
    override fun onIndividualPermissionGranted(grantedPermission: Array<out String>, requestCode: Int) {
    }

    /**
     * Cancel sends the user to the home screen for their role. Enable re-requests through the same
     * helper, so the same permission set is asked for again.
     */
    override fun onPermissionDenied(requestCode: Int) {
        MyApplication.doubleActionWarningAlert(
            this, "You need to allow location permission to enable printing",
            "Location Permission",
            "Cancel", "Enable", object : FancyAlertDialog.FancyAlertDialogListener {
                override fun OnClick() {
                    if (SharedPreferenceUtility.getInstance()
                            .get(AppConstants.PREF_USER_TYPE, "") == "EMPLOYEE"
                    ) {
                        startActivity(
                            Intent(
                                this@FDMISSBDepositActivity,
                                HomeActivityEmployee::class.java
                            ).putExtra("refresh", true)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                    } else {
                        startActivity(
                            Intent(
                                this@FDMISSBDepositActivity,
                                HomeActivityMember::class.java
                            ).putExtra("refresh", true).addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                        )
                    }
                    finish()
                }
            }, object : FancyAlertDialog.FancyAlertDialogListener {
                override fun OnClick() {
                    permissionHelper?.request(this@FDMISSBDepositActivity)
                }
            })
    }

    /**
     * No dialog is shown for this case, and the print chain stops here.
     */
    override fun onPermissionDeniedBySystem(requestCode: Int) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets PermissionHelper match it against its request code and
        // dispatch to the callback methods above.
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
