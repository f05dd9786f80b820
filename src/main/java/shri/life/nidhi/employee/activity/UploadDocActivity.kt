/*
 * Uploads KYC documents for one member and lists those already on file. A member, from the extras
 * or the search dialog, goes through setMember, which loads the allowed types into the spinner and
 * the uploaded documents into kycDocs. A picked file is copied to a local path, which is kept in
 * filePath. upload() then posts memberNo, entityId, the chosen type's id and that path as a
 * multipart body. It posts to the update URL when editDocumentId is set and to the plain upload
 * URL otherwise. After a successful post the picked file and edit state are reset and the list is
 * reloaded.
 */
package shri.life.nidhi.employee.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File

import org.json.JSONArray
import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.CustomItemSelectListener
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.MemberSelectListener
import shri.life.nidhi.common.models.KYCDoc
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.adapter.KycDocAdapter

/**
 * KYC documents of one member: the documents asked for at enrolment are offered as types, a
 * picked file is uploaded for the chosen type, and the uploaded ones are listed. Started after
 * enrolment with "memberNo", "memberName" and "entityId", or from the home tile with no extras,
 * when the employee searches the member first. "Edit" on a row replaces that document.
 */
class UploadDocActivity : AppCompatActivity() {

    companion object {
        /**
         * The code onActivityResult matches to recognise the chooser's result.
         */
        const val REQUEST_PICK_FILE = 101
    }

    /**
     * Empty until setMember runs; isValidated() refuses to upload while it is empty.
     */
    var memberNo = ""
    /**
     * Sent with every upload; it is "" when the extra or the searched member has none.
     */
    var entityId = ""
    // Entries are "entityKYCDetailId::kycDetailsDesc", with a placeholder at index 0
    var listDocTypes = ArrayList<String>()
    /**
     * The adapter's backing list. It is cleared and refilled in place, never reassigned, so the
     * adapter always sees the current rows.
     */
    var kycDocs = ArrayList<KYCDoc>()
    lateinit var adapterKycDocs: KycDocAdapter
    /**
     * Local path of the picked file, "" when there is none; upload() sends it as the
     * "documentFile" field.
     */
    var filePath = ""
    // Set by "Edit": the uploaded document the next upload replaces
    var editDocumentId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_doc)
        MyApplication.setStatusBarLight(this)
        findViewById<TextView>(R.id.txtTitle).text = "KYC Documents"
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackPressed() }

        // The row callback is the "Edit" action. It matches the id before "::" with the row's
        // entityKYCDetailId, so "7::Address proof" matches a row with id "7". If no type matches,
        // the spinner keeps its current choice.
        adapterKycDocs = KycDocAdapter(this, R.layout.row_kyc_doc, kycDocs, object : CustomItemSelectListener {
            override fun onItemSelect(position: Int) {
                editDocumentId = kycDocs[position].entityDocumentId
                for (index in listDocTypes.indices) {
                    if (listDocTypes[index].split("::")[0] == kycDocs[position].entityKYCDetailId) {
                        findViewById<Spinner>(R.id.spinnerDocType).setSelection(index)
                    }
                }
                pickFile()
            }
        })
        findViewById<ListView>(R.id.listKycDocs).adapter = adapterKycDocs
        // Until the real types arrive the spinner holds only this placeholder, so validation
        // blocks any upload.
        listDocTypes.add("0::Select Document")
        HelperUtils.mInstance.setSpinnerAdapter(this, findViewById(R.id.spinnerDocType), listDocTypes)

        findViewById<Button>(R.id.btnChooseFile).setOnClickListener {
            // A fresh choice clears any pending edit, so the next upload creates a new document
            // instead of replacing one.
            editDocumentId = null
            pickFile()
        }
        findViewById<Button>(R.id.btnUpload).setOnClickListener {
            if (isValidated()) upload()
        }

        // With extras the member is fixed at start. memberNo is required through !!, while a
        // missing entityId becomes "".
        if (intent.hasExtra("memberNo")) {
            setMember(intent.getStringExtra("memberNo")!!, intent.getStringExtra("memberName"),
                intent.getStringExtra("entityId") ?: "")
        } else {
            // Opened from the home tile: the member is picked through the member search
            findViewById<EditText>(R.id.etMemberNo).setOnClickListener {
                HelperUtils.mInstance.createMemberSearchDialog(this@UploadDocActivity,
                    object : MemberSelectListener {
                        override fun onMemberSelect(member: User, jsonObject: JSONObject?) {
                            setMember(member.memberNo, member.memberName, member.entityId ?: "")
                        }
                    })
            }
        }
    }

    /**
     * Fires both requests at once. Each answer replaces only its own list, so the order in which
     * they return does not matter.
     */
    private fun setMember(number: String, name: String?, entity: String) {
        memberNo = number
        entityId = entity
        findViewById<EditText>(R.id.etMemberNo).setText(number)
        findViewById<TextView>(R.id.tvMemberName).text = name
        getDocTypes()
        getUploadedDocs()
    }

    /** The document types asked for at the member's enrolment. */
    private fun getDocTypes() {
        // The URL is plain concatenation of the prefix, memberNo and the channel and portal
        // suffixes.
        APIClient(this).get(AppConstants.URL_GET_KYC + memberNo + AppConstants.CHANNEL + AppConstants.PORTAL,
            object : APIRequestListener {
                override fun onResponse(response: String) {
                    Log.e("KycTypes", response)
                    val result = APIClient.getJSONElement(response)
                    // On failure an alert shows result.second or a fixed fallback, and the current
                    // types stay as they were.
                    if (result.first == null) {
                        MyApplication.errorAlert(this@UploadDocActivity,
                            result.second ?: "Couldn't get document list", "KYC")
                        return
                    }
                    // The field is replaced by a new list, so the spinner adapter is rebuilt here
                    // rather than notified.
                    listDocTypes = HelperUtils.mInstance.createList(result.first as JSONArray,
                        "entityKYCDetailId", "kycDetailsDesc")
                    // Index 0 must be the placeholder, because isValidated treats position 0 as no
                    // choice and upload() reads the id at the spinner's position.
                    listDocTypes.add(0, "0::Select Document")
                    HelperUtils.mInstance.setSpinnerAdapter(this@UploadDocActivity,
                        findViewById(R.id.spinnerDocType), listDocTypes)
                }
            }, true)
    }

    private fun getUploadedDocs() {
        APIClient(this).get(AppConstants.URL_GET_UPLOADED_KYC_LIST + memberNo + AppConstants.CHANNEL + AppConstants.PORTAL,
            object : APIRequestListener {
                override fun onResponse(response: String) {
                    Log.e("KycDocs", response)
                    val result = APIClient.getJSONElement(response)
                    if (result.first == null) {
                        MyApplication.errorAlert(this@UploadDocActivity,
                            result.second ?: "Couldn't get uploaded documents", "KYC")
                        return
                    }
                    // TypeToken keeps the List<KYCDoc> element type for Gson, which type erasure
                    // would otherwise lose.
                    val listType = object : TypeToken<List<KYCDoc>>() {}.type
                    kycDocs.clear()
                    kycDocs.addAll(Gson().fromJson<List<KYCDoc>>((result.first as JSONArray).toString(), listType))
                    adapterKycDocs.notifyDataSetChanged()
                    // The empty view is attached only after an answer arrives, so the empty text
                    // never shows while loading.
                    findViewById<ListView>(R.id.listKycDocs).emptyView = findViewById(R.id.txtEmpty)
                }
            }, true)
    }

    private fun pickFile() {
        // Any MIME type is offered. CATEGORY_OPENABLE limits the choice to content that can be
        // opened as a stream, which localPath reads.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(Intent.createChooser(intent, "Choose document"), REQUEST_PICK_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one without a URI, leaves the previous filePath and file name
        // untouched.
        if (requestCode == REQUEST_PICK_FILE && resultCode == Activity.RESULT_OK && data?.data != null) {
            filePath = localPath(data.data!!)
            findViewById<TextView>(R.id.txtFileName).text = File(filePath).name
        }
    }

    /** A file URI is used as it is; picked content is copied into the app's cache first. */
    private fun localPath(uri: Uri): String {
        // A file URI already names a local path, so no copy is made.
        if (uri.scheme == "file") return uri.path!!
        // Used when the provider returns no row.
        var name = "document"
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
        }
        // Each copy goes into cacheDir under its display name, so a later file with the same name
        // overwrites the earlier copy.
        val file = File(cacheDir, name)
        // The whole content is copied before the path is returned, and a null stream throws
        // through !!.
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.absolutePath
    }

    private fun isValidated(): Boolean {
        if (memberNo.isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please select member")
            return false
        } else if (findViewById<Spinner>(R.id.spinnerDocType).selectedItemPosition <= 0) {
            HelperUtils.mInstance.showToastShort(this, "Please select document type")
            return false
        } else if (filePath.isEmpty()) {
            HelperUtils.mInstance.showToastShort(this, "Please choose a file")
            return false
        }
        return true
    }

    private fun upload() {
        // The spinner position indexes listDocTypes directly: position 2 holding "7::Address
        // proof" sends "7".
        val kycDetailId = listDocTypes[findViewById<Spinner>(R.id.spinnerDocType).selectedItemPosition].split("::")[0]
        val body = APIClient.createMultiPartBuilder(
            arrayOf("memberNo", "entityId", "entityKYCDetailId", "documentFile"),
            arrayOf(memberNo, entityId, kycDetailId, filePath))
        // A replace appends the document id and suffixes to URL_UPDATE_KYC_DOC; id 15 gives the
        // prefix, then 15, CHANNEL and PORTAL.
        val url = if (editDocumentId == null) AppConstants.URL_UPLOAD_KYC_DOC
        else AppConstants.URL_UPDATE_KYC_DOC + editDocumentId + AppConstants.CHANNEL + AppConstants.PORTAL
        APIClient(this).post(url, body, object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("KycUpload", response)
                val result = APIClient.getJSONElement(response)
                if (result.first == null) {
                    MyApplication.errorAlert(this@UploadDocActivity,
                        result.second ?: "Couldn't upload document", "KYC")
                    return
                }
                HelperUtils.mInstance.showToastShort(this@UploadDocActivity, "Document uploaded successfully")
                // Resetting these makes the next upload need a new file and stops it counting as a
                // replacement. The spinner choice is kept.
                filePath = ""
                editDocumentId = null
                findViewById<TextView>(R.id.txtFileName).text = "No file chosen"
                getUploadedDocs()
            }
        }, true)
    }
}
