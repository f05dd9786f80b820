/*
 * Shows the uploaded KYC documents of the member named in the extras, using KycDocAdapter with the
 * view-only row layout. onCreate fills the header from the extras, builds the adapter over kycDocs
 * and starts one request. The response handler refills kycDocs in place and notifies the adapter.
 */
package shri.life.nidhi.member.activity

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONArray

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.CustomItemSelectListener
import shri.life.nidhi.common.models.KYCDoc
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.adapter.KycDocAdapter

/**
 * The member's own uploaded KYC documents ("memberNo", "memberName"); "View" on a row opens the
 * zoomable picture. Read only: the rows have no "Edit".
 */
class ViewDocActivity : AppCompatActivity() {

    /**
     * Shared with the adapter, so it is refilled in place and never reassigned.
     */
    var kycDocs = ArrayList<KYCDoc>()
    lateinit var adapterKycDocs: KycDocAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_doc)
        MyApplication.setStatusBarLight(this)
        findViewById<TextView>(R.id.txtTitle).text = "KYC Documents"
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.txtMemberNo).text = intent.getStringExtra("memberNo")
        findViewById<TextView>(R.id.tvMemberName).text = intent.getStringExtra("memberName")

        // The row-selection handler passed here is empty, so a selection has no effect from this
        // activity.
        adapterKycDocs = KycDocAdapter(this, R.layout.row_kyc_doc_view, kycDocs, object : CustomItemSelectListener {
            override fun onItemSelect(position: Int) {
            }
        })
        findViewById<ListView>(R.id.listKycDocs).adapter = adapterKycDocs
        // memberNo is required: starting this screen without that extra throws here through !!.
        getUploadedDocs(intent.getStringExtra("memberNo")!!)
    }

    private fun getUploadedDocs(memberNo: String) {
        APIClient(this).get(AppConstants.URL_GET_UPLOADED_KYC_LIST + memberNo + AppConstants.CHANNEL + AppConstants.PORTAL,
            object : APIRequestListener {
                override fun onResponse(response: String) {
                    Log.e("KycDocs", response)
                    val result = APIClient.getJSONElement(response)
                    // On failure only the alert appears and the list stays empty.
                    if (result.first == null) {
                        MyApplication.errorAlert(this@ViewDocActivity,
                            result.second ?: "Couldn't get uploaded documents", "KYC")
                        return
                    }
                    val listType = object : TypeToken<List<KYCDoc>>() {}.type
                    kycDocs.clear()
                    kycDocs.addAll(Gson().fromJson<List<KYCDoc>>((result.first as JSONArray).toString(), listType))
                    adapterKycDocs.notifyDataSetChanged()
                    // The empty view is attached once a list has arrived, so the empty text shows
                    // only after a successful answer with no rows.
                    findViewById<ListView>(R.id.listKycDocs).emptyView = findViewById(R.id.txtEmpty)
                }
            }, true)
    }
}
