/*
 * Runs a fixed chain before each receipt print: the permission request, then a GPS check, then
 * Bluetooth, and only at the end the subclass's collectPrintData(). A subclass starts the chain
 * with requestPrintPermissions(). PermissionHelper answers through the PermissionCallback methods,
 * while the GPS prompt and the Bluetooth settings screen answer through onActivityResult. Each
 * answer either moves the chain one step on or shows a prompt whose "Enable" retries that same
 * step. Every two-button prompt uses goHome for Cancel, so declining at any step leaves this
 * screen.
 */
package shri.life.nidhi.employee.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.customview.FancyAlertDialog
import shri.life.nidhi.common.helpers.GpsUtils
import shri.life.nidhi.common.helpers.PermissionHelper
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.member.activity.HomeActivityMember

/**
 * The receipt print chain shared by LoanDepositActivity and RDDDSDepositActivity: asks for the
 * print permissions, turns on GPS and Bluetooth, then calls collectPrintData() of the screen.
 * The screen sets locationManager in its onCreate.
 */
abstract class ReceiptPrintActivity : AppCompatActivity(), PermissionHelper.PermissionCallback {

    /**
     * Read only by onPermissionGranted, which dereferences it with !!, so it must be set before
     * any grant can arrive.
     */
    protected var locationManager: LocationManager? = null
    /**
     * Rebuilt on each requestPrintPermissions() call. The denial prompt re-requests through this
     * same helper, and grant results reach it only through onRequestPermissionsResult, so nothing
     * is forwarded while it is null.
     */
    var permissionHelper: PermissionHelper? = null
    /**
     * Request code for the permission request. The GPS retry also passes it to
     * onPermissionGranted, which ignores the value.
     */
    val REQUEST_FINE_LOCATION = 1000

    /** Gets the receipt of the deposit and opens PrinterActivity with it. */
    protected abstract fun collectPrintData()

    /**
     * True only when the stored user type is exactly "EMPLOYEE"; a missing preference reads as ""
     * and counts as a member.
     */
    protected fun isEmployee() =
        SharedPreferenceUtility.getInstance().get(AppConstants.PREF_USER_TYPE, "") == "EMPLOYEE"

    /** Print needs location, and Bluetooth connect and scan from API level 31. */
    protected fun requestPrintPermissions() {
        // From API 31 the three permissions are asked together under one request code; below it
        // only fine location is asked.
        permissionHelper = PermissionHelper(
            this,
            if (Build.VERSION.SDK_INT >= 31) arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN
            ) else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_FINE_LOCATION
        )
        permissionHelper?.request(this)
    }

    private fun openBluetoothSettings() {
        // Request code 12 is the one onActivityResult checks to test the adapter again when the
        // user comes back from settings.
        startActivityForResult(Intent(Settings.ACTION_BLUETOOTH_SETTINGS), 12)
    }

    /** Cancel on any print prompt goes back to the user's home screen. */
    private val goHome = object : FancyAlertDialog.FancyAlertDialogListener {
        // NEW_TASK with CLEAR_TASK empties the back stack and finish() ends this screen, so Back
        // from home cannot return to the print prompts.
        override fun OnClick() {
            startActivity(
                Intent(
                    this@ReceiptPrintActivity,
                    if (isEmployee()) HomeActivityEmployee::class.java else HomeActivityMember::class.java
                ).putExtra("refresh", true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
    }

    fun enableBluetooth() {
        // A device without a Bluetooth adapter stops the chain here, with no prompt and no print.
        val mBluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return
        // enable() is tried only when the adapter is off. If it returns false, the user is offered
        // the settings screen, and the return lands in onActivityResult with code 12.
        if (mBluetoothAdapter.isEnabled || mBluetoothAdapter.enable()) {
            collectPrintData()
        } else {
            MyApplication.singleActionWarningAlert(
                this, "You need to enable bluetooth manually from settings", "Enable Bluetooth", "Enable",
                R.drawable.ic_circle_information, R.color.fancyColorInfo,
                object : FancyAlertDialog.FancyAlertDialogListener {
                    override fun OnClick() {
                        openBluetoothSettings()
                    }
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 12 continues after the Bluetooth settings screen, and AppConstants.GPS_REQUEST
        // continues after the GPS prompt.
        if (requestCode == 12) {
            val mBluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return
            // resultCode is not used here; the adapter state alone decides whether printing goes
            // on.
            if (mBluetoothAdapter.isEnabled) {
                collectPrintData()
            } else {
                MyApplication.doubleActionWarningAlert(
                    this, "Bluetooth is still disabled, do you want to enable it from settings",
                    "Enable Bluetooth", "Cancel", "Enable", goHome,
                    object : FancyAlertDialog.FancyAlertDialogListener {
                        override fun OnClick() {
                            openBluetoothSettings()
                        }
                    })
            }
        } else if (requestCode == AppConstants.GPS_REQUEST) {
            // RESULT_OK moves on to Bluetooth. Otherwise "Enable" re-enters onPermissionGranted,
            // which checks the GPS provider again.
            if (resultCode == RESULT_OK) {
                enableBluetooth()
            } else {
                MyApplication.doubleActionWarningAlert(
                    this, "GPS must be on for print service, do you want to enable it?",
                    "Enable GPS", "Cancel", "Enable", goHome,
                    object : FancyAlertDialog.FancyAlertDialogListener {
                        override fun OnClick() {
                            onPermissionGranted(REQUEST_FINE_LOCATION)
                        }
                    })
            }
        }
    }

    override fun onPermissionGranted(requestCode: Int) {
        // Reached once permissions are granted. If the GPS provider is already on, the GPS step is
        // skipped.
        if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            enableBluetooth()
        } else {
            // The listener calls enableBluetooth() whatever isGPSEnable reports.
            GpsUtils(this).turnGPSOn(object : GpsUtils.onGpsListener {
                override fun gpsStatus(isGPSEnable: Boolean) {
                    enableBluetooth()
                }
            })
        }
    }

    /**
     * Left empty, so a partial grant does not move the chain.
     */
    override fun onIndividualPermissionGranted(grantedPermission: Array<out String>, requestCode: Int) {
    }

    /**
     * "Enable" asks again for the same permissions through the same helper; "Cancel" goes home.
     */
    override fun onPermissionDenied(requestCode: Int) {
        MyApplication.doubleActionWarningAlert(
            this, "You need to allow location permission to enable printing",
            "Location Permission", "Cancel", "Enable", goHome,
            object : FancyAlertDialog.FancyAlertDialogListener {
                override fun OnClick() {
                    permissionHelper?.request(this@ReceiptPrintActivity)
                }
            })
    }

    /**
     * Left empty: this callback shows no prompt and the chain does not move.
     */
    override fun onPermissionDeniedBySystem(requestCode: Int) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Grant results reach PermissionHelper only through this forwarding.
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
