/*
 * Shows a member's home screen: it reads the saved user record, fills in the name, virtual account
 * number, IFSC and balance, and wires each tile to another screen. Pull-to-refresh, or a "refresh"
 * extra at launch, fetches the first ledger page and shows that page's first updated balance. The
 * QR dialog builds a code from the virtual account's UPI string. Its download and share buttons
 * both go through a storage-permission request, and isSharingQR, set before the request, decides
 * in onPermissionGranted which of the two runs.
 */
package shri.life.nidhi.member.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidmads.library.qrgenearator.QRGContents
import androidmads.library.qrgenearator.QRGEncoder

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File

import kotlinx.android.synthetic.main.activity_home_member.*

import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication.Companion.createDialog
import shri.life.nidhi.application.MyApplication.Companion.errorAlert
import shri.life.nidhi.application.MyApplication.Companion.mergeCentreBitmap
import shri.life.nidhi.application.MyApplication.Companion.setStatusBarLight
import shri.life.nidhi.application.MyApplication.Companion.successAlert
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
import shri.life.nidhi.common.helpers.ImagePicker
import shri.life.nidhi.common.helpers.PermissionHelper
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.SBAcLedger
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.activity.MyLedgerReportActivity

class HomeActivityMember : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    PermissionHelper.PermissionCallback {

    /**
     * Set by the QR dialog's buttons just before the permission request and read only in
     * onPermissionGranted, so it must be set before request() is called.
     */
    var isSharingQR : Boolean = false
    /**
     * Replaced with a new helper on each download or share click; permission results are forwarded
     * only while it is non-null.
     */
    var permissionHelper: PermissionHelper? = null
    /**
     * Holds a default User until onCreate replaces it with the saved record, which every later
     * method reads account details from.
     */
    var user : User = User()
    /**
     * Request code handed to PermissionHelper; onPermissionGranted ignores it and relies on
     * isSharingQR instead.
     */
    val REQUEST_WRITE_STORAGE = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_member)
        setStatusBarLight(this)
        selectItem(layout_home, txtHome)
        setBackIcon(false)

        // The record is the JSON string saved under "emplo_data", parsed with Gson into User.
        user = Gson().fromJson<User>(  SharedPreferenceUtility.getInstance().get("emplo_data", ""), User::class.java)
        txtTitle.text = user.memberName

        var accInfo=user.sbAccountInfo
        var vAcc=accInfo.sbVirtualAccountInfo
        // The QR button stays visible only when a virtual account exists and has a non-empty
        // number, because generateQRCode reads upiQrStr from that same object.
        if(vAcc!=null){
            if (!TextUtils.isEmpty(vAcc.virtualAccountNumber)) {
                txtAcNum.text=vAcc.virtualAccountNumber
                txtIFSC.text=vAcc.virtualAccountIfsc
            }
            else{
                tvQRCode.visibility= View.GONE
            }
        } else{
            tvQRCode.visibility= View.GONE
        }
        // This balance comes from the saved record; getLedgerReport replaces it with the first
        // ledger entry's updated balance.
        txtBalance.text=accInfo.sbBalance
        // Stores the user's employee code under PREF_EMPLOYEE_CODE each time the screen is
        // created.
        SharedPreferenceUtility.getInstance().save(AppConstants.PREF_EMPLOYEE_CODE, user.employeeCode);

        tvQRCode.setOnClickListener { showQRCode() }

        layoutPayView.setOnClickListener {
            startActivity(Intent(this, PayViewMemberActivity::class.java))
        }

        txtMyLedgerReport.setOnClickListener {
            startActivity(Intent(this, MyLedgerReportActivity::class.java))
        }

        layoutKYC.setOnClickListener {
            startActivity(Intent(this, ViewDocActivity::class.java)
                .putExtra("memberNo", user.memberNo)
                .putExtra("memberName", user.memberName))
        }

        tvSendMoney.setOnClickListener {
            startActivity(Intent(this, SendMoneyActivity::class.java))
        }

        layoutAcOpen.setOnClickListener {
            // Several shared screens get isMember=true; PayView, MyLedgerReport, SendMoney and
            // FundTransferList are started without it.
            startActivity(Intent(this, AccountOpenActivity::class.java).putExtra("isMember", true))
        }

        layoutRequestLoan.setOnClickListener {
            startActivity(Intent(this, TempLoanRequestsActivity::class.java).putExtra("isMember", true))
        }

        layoutDownPolicy.setOnClickListener {
            startActivity(Intent(this, PendingInstallmentsActivity::class.java).putExtra("isMember", true))
        }

        layoutMatured.setOnClickListener {
            startActivity(Intent(this, AllMaturityIndicationActivity::class.java).putExtra("isMember", true))
        }

        layoutManageBeneficiry.setOnClickListener {
            startActivity(Intent(this, ManageBeneficiaryActivity::class.java).putExtra("isMember", true))
        }

        layoutRefund.setOnClickListener {
            startActivity(Intent(this, RefundListActivity::class.java).putExtra("isMember", true))
        }

        layoutFundList.setOnClickListener {
            startActivity(Intent(this, FundTransferListActivity::class.java))
        }

        layoutComplaints.setOnClickListener {
            startActivity(Intent(this, ComplaintListActivity::class.java).putExtra("isMember", true))
        }

        swipeRefreshLayout.setOnRefreshListener(this@HomeActivityMember)

        // A launch intent carrying "refresh" triggers the same ledger fetch as pull-to-refresh, so
        // the balance updates without a swipe.
        if (intent != null && intent.hasExtra("refresh")) {
            var accInfo=user.sbAccountInfo
            // accountId is converted to an integer and then to a string before it becomes part of
            // the URL path.
            getLedgerReport(accInfo.accountId.toInt().toString())
        }
    }

    /**
     * Builds the QR bitmap, passes it through mergeCentreBitmap and shows it with the member's
     * name in a dialog whose buttons close, download or share.
     */
    private fun showQRCode() {
        val qrgEncoder = generateQRCode()

        val dialog = createDialog(this, R.layout.dialog_qr_code)
        val bitmap = qrgEncoder.bitmap
        val circleImageBitmap = mergeCentreBitmap(bitmap, this)
        dialog.findViewById<ImageView>(R.id.imgQRCode).setImageBitmap(circleImageBitmap)
        dialog.findViewById<TextView>(kdg.india.nidhi.app.R.id.txtName).text=user.memberName

        dialog.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dialog.dismiss()
        }

        // Download and share only dismiss the dialog, set the flag and ask for the permission; the
        // actual save or share happens later in onPermissionGranted.
        dialog.findViewById<TextView>(R.id.txtDownload).setOnClickListener {
            dialog.dismiss()
            isSharingQR = false
            permissionHelper = PermissionHelper(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_WRITE_STORAGE)
            permissionHelper?.request(this)
        }
        dialog.findViewById<TextView>(R.id.txtShare).setOnClickListener {
            dialog.dismiss()
            isSharingQR = true
            permissionHelper = PermissionHelper(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_WRITE_STORAGE)
            permissionHelper?.request(this)
        }

        dialog.show()
    }

    /**
     * Encodes the virtual account's upiQrStr as plain text into a 450-pixel QR bitmap; show, share
     * and download each call it and get a fresh encoder.
     */
    private fun generateQRCode() : QRGEncoder
    {
        var accInfo=user.sbAccountInfo
        var vAcc=accInfo.sbVirtualAccountInfo
        val qrCodeValue = vAcc.upiQrStr

        val text = user.memberName

        val size = 450 //pixels
        return QRGEncoder(qrCodeValue, null, QRGContents.Type.TEXT, size)
    }

    /**
     * Asks for page 1 with 10 entries per page and, on a response, uses only the first entry's
     * sbUpdatedBalance.
     */
    private fun getLedgerReport(accountID: String) {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                // The spinner is stopped before parsing, so it also stops when the error path
                // returns early.
                swipeRefreshLayout.isRefreshing=false
                Log.e("SBLedger", response)

                // getJSONElement yields the parsed object and a message; a null object means
                // failure, and the message, or a fixed text when it is null, is shown.
                val (responseJSONObject, message) = APIClient.getJSONElement(response)
                val parentElement = responseJSONObject as JSONObject?
                if (parentElement == null) {
                    errorAlert(this@HomeActivityMember, message ?: "Couldn't get ledger detail", "Ledger Detail")
                    return
                }
                val data = parentElement.getJSONArray("data")

                val ledgerJson = data.toString()
                val listType = object : TypeToken<List<SBAcLedger>>() {}.type
                val sbLedgers = Gson().fromJson<ArrayList<SBAcLedger>>(ledgerJson, listType)

                // An empty page leaves the balance shown before the refresh untouched.
                if(sbLedgers.size>0) {
                    txtBalance.text=sbLedgers[0].sbUpdatedBalance
                }

            }
        }
        // For an account id of 42 the request goes to URL_GET_SB_LEDGER_BY_ACCOUNT_ID followed by
        // "42?channel=APP&portal=banking&pagination=true&perpage=10&page=1".
        APIClient(this).get(AppConstants.URL_GET_SB_LEDGER_BY_ACCOUNT_ID + accountID +
                "?channel=APP&portal=banking&pagination=true&perpage=10&page=1", apiRequestListener, true)
    }

    /**
     * Called by the swipe layout; it re-reads the account id from the stored user and fetches the
     * ledger again.
     */
    override fun onRefresh() {
        var accInfo=user.sbAccountInfo
        getLedgerReport(accInfo.accountId.toInt().toString())
    }

    override fun onIndividualPermissionGranted(grantedPermission: Array<out String>, requestCode: Int) {

    }

    /**
     * Both buttons use the same request code, so the flag set by the clicked button picks between
     * sharing and saving.
     */
    override fun onPermissionGranted(requestCode: Int) {
        if(isSharingQR){
            shareQR()
        }else {
            downloadQR()
        }
    }

    override fun onPermissionDenied(requestCode: Int) {

    }

    override fun onPermissionDeniedBySystem(requestCode: Int) {
    }

    /**
     * Results go to the current helper, which was given this activity as its callback in
     * request(this).
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Delegate the permission result to the permission helper
        if (permissionHelper != null) {
            permissionHelper?.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    private fun shareQR() {
        val qrgEncoder = generateQRCode()

        val bitmap = qrgEncoder.bitmap
        val circleImageBitmap = mergeCentreBitmap(bitmap, this)

        // insertImage adds the bitmap to the shared image store and returns its content URI as a
        // string, which the share intent sends as EXTRA_STREAM; it is null when the store takes no
        // new image.
        val path: String? =
            MediaStore.Images.Media.insertImage(contentResolver, circleImageBitmap, "title", null)
        if (path == null) {
            errorAlert(this, "Couldn't share QR Code", "QR Code")
            return
        }
        val imageUri = Uri.parse(path)

        // Sends the stored image's URI together with a text line, typed image/jpeg, with read
        // permission granted to the receiving app, through a chooser.
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, user.memberName+" shared you QR Code")
        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
        intent.type = "image/jpeg"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "send"))
    }

    /**
     * Writes the QR bitmap to QRCode.png in the public Downloads directory, using the same name
     * each time, and reports success when a file exists at the returned path.
     */
    private fun downloadQR() {
        val qrgEncoder = generateQRCode()

        val bitmap = qrgEncoder.bitmap
        val circleImageBitmap = mergeCentreBitmap(bitmap, this)
        val path =
            ImagePicker.saveFileFromBitmap(circleImageBitmap, File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "QRCode.png"))
        if (File(path).exists()) {
            successAlert(this, "QR Code saved in downloads directory", "QR Code")
        } else {
            errorAlert(this, "Couldn't save QR Code", "QR Code")
        }
    }

    /**
     * Marks the home item as checked again whenever the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        navigationView.setCheckedItem(R.id.action_home)
    }
}
