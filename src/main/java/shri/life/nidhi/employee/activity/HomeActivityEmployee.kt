/*
 * Serves as the employee home screen: it decodes the stored employee profile from shared
 * preferences, fills in the title, virtual account number, IFSC and balance, and gives each menu
 * tile its own activity to start. Pull-to-refresh, and an intent carrying a "refresh" extra, both
 * call HelperUtils.getUpdatedBalance with the balance text view and the refresh layout. The QR
 * flow starts in showQRCode and then asks for the storage permission through PermissionHelper. The
 * result comes back through onRequestPermissionsResult to onPermissionGranted, which picks shareQR
 * or downloadQR from the isSharingQR flag set before the request. Each step rebuilds the QR bitmap
 * from the stored UPI string.
 */
package shri.life.nidhi.employee.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidmads.library.qrgenearator.QRGContents
import androidmads.library.qrgenearator.QRGEncoder

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson

import java.io.File

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.activity.AccountOpenActivity
import shri.life.nidhi.common.activity.AllMaturityIndicationActivity
import shri.life.nidhi.common.activity.BaseActivity
import shri.life.nidhi.common.activity.ComplaintListActivity
import shri.life.nidhi.common.activity.FundTransferListActivity
import shri.life.nidhi.common.activity.ManageBeneficiaryActivity
import shri.life.nidhi.common.activity.PendingInstallmentsActivity
import shri.life.nidhi.common.activity.RefundListActivity
import shri.life.nidhi.common.activity.SendMoneyActivity
import shri.life.nidhi.common.activity.TempLoanRequestsActivity
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.ImagePicker
import shri.life.nidhi.common.helpers.PermissionHelper
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.User

class HomeActivityEmployee : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, PermissionHelper.PermissionCallback {
    /**
     * Starts as an empty User and is replaced in onCreate by the decoded profile; showQRCode,
     * generateQRCode, shareQR and onCreate itself all read it.
     */
    var user: User = User()
    var permissionHelper: PermissionHelper? = null
    /**
     * Request code handed to PermissionHelper for the storage permission; the callbacks below
     * receive it but do not branch on it.
     */
    val REQUEST_WRITE_STORAGE = 1000
    /**
     * Records which dialog button was tapped; the permission result arrives later, so this must be
     * set before request() is called for onPermissionGranted to pick the right action.
     */
    var isSharingQR = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_employee)
        MyApplication.setStatusBarLight(this)
        val li = findViewById<LinearLayout>(R.id.layout_home)
        val tv = findViewById<TextView>(R.id.txtHome)
        // Passes the home tab's layout and label to selectItem, inherited from BaseActivity.
        selectItem(li, tv)
        setBackIcon(false)
        // Reads the JSON saved under "emplo_data", so the profile must already be stored there
        // before this screen opens.
        user = Gson().fromJson(SharedPreferenceUtility.getInstance().get("emplo_data", ""), User::class.java)
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = user.memberName
        // The QR button stays visible only when virtual account info exists and its account number
        // is non-empty. Both else branches hide tvQRCode, so showQRCode, which reads getUpiQrStr
        // from that info, cannot be reached by tapping it.
        if (user.sbAccountInfo.getSbVirtualAccountInfo() != null) {
            if (!TextUtils.isEmpty(user.sbAccountInfo.getSbVirtualAccountInfo().getVirtualAccountNumber())) {
                findViewById<TextView>(R.id.txtAcNum).setText(user.sbAccountInfo.getSbVirtualAccountInfo().getVirtualAccountNumber())
                findViewById<TextView>(R.id.txtIFSC).setText(user.sbAccountInfo.getSbVirtualAccountInfo().getVirtualAccountIfsc())
            } else {
                findViewById<TextView>(R.id.tvQRCode).visibility = View.GONE
            }
        } else {
            findViewById<TextView>(R.id.tvQRCode).visibility = View.GONE
        }
        val txtBalance = findViewById<TextView>(R.id.txtBalance)
        txtBalance.text = user.sbAccountInfo.getSbBalance()
        // Re-saves the profile's employee code under PREF_EMPLOYEE_CODE every time this screen is
        // created.
        SharedPreferenceUtility.getInstance().save(AppConstants.PREF_EMPLOYEE_CODE, user.employeeCode)
        findViewById<View>(R.id.tvQRCode).setOnClickListener(View.OnClickListener { showQRCode() })
        // Each tile listener from here on starts one activity with a plain intent and no extras,
        // leaving this screen on the back stack.
        findViewById<View>(R.id.layoutPayView).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this@HomeActivityEmployee, PayViewActivity::class.java))
        })
        findViewById<View>(R.id.txtMyLedgerReport).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this@HomeActivityEmployee, MyLedgerReportActivity::class.java))
        })
        findViewById<View>(R.id.layoutAddMember).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this@HomeActivityEmployee, CreateMemberActivityStep1::class.java))
        })
        findViewById<View>(R.id.layoutKYC).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this@HomeActivityEmployee, UploadDocActivity::class.java))
        })
        findViewById<View>(R.id.layoutAcOpen).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this@HomeActivityEmployee, AccountOpenActivity::class.java))
        })
        findViewById<View>(R.id.layoutRequestLoan).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this@HomeActivityEmployee, TempLoanRequestsActivity::class.java))
        })
        findViewById<View>(R.id.layoutDownPolicy).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this@HomeActivityEmployee, PendingInstallmentsActivity::class.java))
        })
        findViewById<View>(R.id.layoutBusinessReport).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this@HomeActivityEmployee, BusinessReportActivity::class.java))
        })
        findViewById<View>(R.id.layoutMatured).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this@HomeActivityEmployee, AllMaturityIndicationActivity::class.java))
        })
        findViewById<View>(R.id.layoutViewComission).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this@HomeActivityEmployee, CommissionPayListActivity::class.java))
        })
        findViewById<View>(R.id.layoutManageBeneficiry).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this@HomeActivityEmployee, ManageBeneficiaryActivity::class.java))
        })
        findViewById<View>(R.id.layoutRefund).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this@HomeActivityEmployee, RefundListActivity::class.java))
        })
        findViewById<View>(R.id.layoutComplaints).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this@HomeActivityEmployee, ComplaintListActivity::class.java))
        })
        findViewById<View>(R.id.tvSendMoney).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this@HomeActivityEmployee, SendMoneyActivity::class.java))

        })
        findViewById<View>(R.id.layoutFundList).setOnClickListener(View.OnClickListener {
            startActivity(Intent(this@HomeActivityEmployee, FundTransferListActivity::class.java))

        })
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // The activity itself is the listener, so a swipe gesture calls onRefresh below.
        swipeRefreshLayout.setOnRefreshListener(this)
        // A caller can ask for a balance reload on creation by adding a "refresh" extra; only its
        // presence is checked, not its value.
        if (intent != null && intent.hasExtra("refresh")) {
            HelperUtils.helperUtils
                    .getUpdatedBalance(this, findViewById(R.id.txtBalance), findViewById(R.id.swipeRefreshLayout))
        }
    }

    /**
     * Builds the QR, merges a centre image into it with mergeCentreBitmap, and shows it in a
     * dialog with the member's name. Download and Share both dismiss the dialog, set isSharingQR,
     * replace permissionHelper with a new one, and request WRITE_EXTERNAL_STORAGE with this
     * activity as the callback.
     */
    private fun showQRCode() {
        val qrgEncoder = generateQRCode()
        var dialog = MyApplication.createDialog(this@HomeActivityEmployee, R.layout.dialog_qr_code)
        val bitmap = qrgEncoder.bitmap
        val centreBitmap = MyApplication.mergeCentreBitmap(bitmap, this@HomeActivityEmployee)
        val qrCode = dialog.findViewById<ImageView>(R.id.imgQRCode)
        qrCode.setImageBitmap(centreBitmap)
        val txtName = dialog.findViewById<TextView>(R.id.txtName)
        txtName.text = user.memberName
        dialog.findViewById<View>(R.id.imgClose).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.txtDownload).setOnClickListener {
            dialog.dismiss()
            isSharingQR = false
            // A fresh helper per tap means onRequestPermissionsResult forwards the result to the
            // request made most recently.
            permissionHelper = PermissionHelper(this, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_WRITE_STORAGE)
            permissionHelper?.request(this)
        }
        dialog.findViewById<View>(R.id.txtShare).setOnClickListener {
            dialog.dismiss()
            isSharingQR = true
            permissionHelper = PermissionHelper(this, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_WRITE_STORAGE)
            permissionHelper?.request(this)
        }
        dialog.show()
    }

    /**
     * Encodes the UPI string from the virtual account info as plain TEXT with a size of 450. The
     * dialog, share and download paths each call this and get a new bitmap.
     */
    private fun generateQRCode(): QRGEncoder {
        val upiQrStr = user.sbAccountInfo.getSbVirtualAccountInfo().getUpiQrStr()
        val name = user.memberName
        return QRGEncoder(upiQrStr, null, QRGContents.Type.TEXT, 450)
    }

    /**
     * Same balance reload as the "refresh" extra path in onCreate; the helper receives the refresh
     * layout along with the balance view.
     */
    override fun onRefresh() {
        HelperUtils.helperUtils
                .getUpdatedBalance(this, findViewById(R.id.txtBalance), findViewById(R.id.swipeRefreshLayout))
    }

    override fun onIndividualPermissionGranted(grantedPermission: Array<out String>?, requestCode: Int) {

    }

    /**
     * Runs the action chosen in the dialog. For example, after Share, isSharingQR is true, so
     * shareQR runs.
     */
    override fun onPermissionGranted(requestCode: Int) {
        if (isSharingQR) {
            shareQR()
        } else {
            downloadQR()
        }
    }

    override fun onPermissionDenied(requestCode: Int) {

    }

    override fun onPermissionDeniedBySystem(requestCode: Int) {

    }

    /**
     * Hands the system result to the current helper, which then calls the callbacks above. If no
     * QR button was tapped yet, permissionHelper is null and nothing is forwarded.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Builds the same centred QR bitmap, stores it in the media store, and sends its content URI
     * plus a caption naming the member through a chooser titled "send".
     */
    private fun shareQR() {
        val qrgEncoder = generateQRCode()
        val bitmap = qrgEncoder.bitmap
        val centreBitmap = MyApplication.mergeCentreBitmap(bitmap, this@HomeActivityEmployee)
        // insertImage writes the bitmap to the shared media store and returns its content URI as a
        // string, or null when the store takes no new image. Each share adds a new image titled "title".
        val bitmapPath = MediaStore.Images.Media.insertImage(contentResolver, centreBitmap, "title", null)
        // Without a URI there is nothing to attach, so the method shows an error alert and stops
        // before building the intent.
        if (bitmapPath == null) {
            MyApplication.errorAlert(this, "Couldn't share QR Code", "QR Code")
            return
        }
        val bitmapUri = Uri.parse(bitmapPath)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, user.memberName + " shared you QR Code")
        shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri)
        shareIntent.type = "image/jpeg"
        // Lets the app picked in the chooser read the content URI attached as EXTRA_STREAM.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, "send"))
    }

    /**
     * Writes the centred QR bitmap to QRCode.png in the public Downloads directory, using that
     * same name on every call.
     */
    private fun downloadQR() {
        val qrgEncoder = generateQRCode()
        val bitmap = qrgEncoder.bitmap
        val centreBitmap = MyApplication.mergeCentreBitmap(bitmap, this@HomeActivityEmployee)
        val fileToSave = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "QRCode.png")
        val path = ImagePicker.saveFileFromBitmap(centreBitmap, fileToSave)
        val file = File(path)
        // Success is judged only by whether a file exists at the path returned by
        // saveFileFromBitmap.
        if (file.exists()) {
            MyApplication.successAlert(this, "QR Code saved in downloads directory", "QR Code")
        } else {
            MyApplication.errorAlert(this, "Couldn't save QR Code", "QR Code")
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-marks the home item in the inherited navigationView whenever this screen comes back
        // to the foreground, such as after a child activity closes.
        navigationView.setCheckedItem(R.id.action_home)
    }

}
