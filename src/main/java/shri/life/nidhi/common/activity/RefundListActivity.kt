/*
 * Shows a paged list of refunds fetched from the server, narrowed by an optional reference number
 * and date range. onCreate reads the stored user record, binds the list view to an adapter over
 * refundList and requests the first page. loadRefundList builds the request URL from page and the
 * saved filter fields, appends each response's rows to refundList and advances page. The scroll
 * listener asks for the next page once the last row is visible, and both filter actions reset page
 * and empty the list before reloading, so a new query never appends to old rows.
 */
package shri.life.nidhi.common.activity

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AbsListView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.adapter.RefundAdapter
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.Refund
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class RefundListActivity : AppCompatActivity() {

    lateinit var adapter: RefundAdapter
    /**
     * Set by the scroll listener before it requests a page and cleared at the start of every
     * response, so scrolling cannot fire overlapping requests.
     */
    var isLoading = false
    var isMember: Boolean = false
    /**
     * Index of the last row on screen, kept current by onScroll and compared with the loaded size
     * when scrolling stops.
     */
    var lastItemsInScreen = 0
    /**
     * Server-reported total from the "total" field, used to stop paging once every row is loaded.
     */
    var totalCount = 0
    /**
     * 1-based page number for the next request; it only advances after a successful response.
     */
    var page = 1
    /**
     * The adapter holds this same instance, so it is always cleared and filled in place rather
     * than replaced.
     */
    var refundList: ArrayList<Refund> = ArrayList()
    var filterReferenceNo = ""
    var filterStartDate = ""
    var filterEndDate = ""
    var url: String = ""
    var employeeId: String = ""
    var user: User = User()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_list)
        MyApplication.setStatusBarLight(this)
        // Only the presence of the extra matters, not its value; it makes loadRefundList query by
        // entityId instead of employeeId.
        isMember = intent.hasExtra("isMember")
        var member = SharedPreferenceUtility.getInstance().get("emplo_data", "")
        user = Gson().fromJson(member, User::class.java)
        employeeId= user.employeeId
        var title = findViewById<TextView>(R.id.txtTitle)
        title.text ="Refund List"
        setToolbarIcons()

        // LIST
        findViewById<ListView>(R.id.listRefund).setOnScrollListener(onScrollListener())
        // The adapter is created before the first load so that onResponse can notify it.
        adapter = RefundAdapter(this, R.layout.row_refund, refundList)
        findViewById<ListView>(R.id.listRefund).adapter = adapter
        loadRefundList()
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {

            onBackPressed()
        }

    }

    private fun setToolbarIcons() {

        findViewById<ImageView>(R.id.imgAction).setImageResource(R.drawable.ic_baseline_filter_alt_24)
        findViewById<ImageView>(R.id.imgAction).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgAction).setOnClickListener {
            showFilterDialog()
        }
    }

    private fun showFilterDialog() {
        var dialog: Dialog = MyApplication.createDialog(this, R.layout.dialog_complaints_filter)
        var etReferenceNo = dialog.findViewById<EditText>(R.id.etReferenceNo)
        var etStartDate = dialog.findViewById<EditText>(kdg.india.nidhi.app.R.id.etStartDate)
        var etEndDate = dialog.findViewById<EditText>(kdg.india.nidhi.app.R.id.etEndDate)
        var btnClear = dialog.findViewById<Button>(R.id.btnClear)
        var btnSearch = dialog.findViewById<Button>(R.id.btnSearch)
        var imgClose = dialog.findViewById<ImageView>(R.id.imgClose)

        // FILL FILTERS, IF EXIST
        etReferenceNo.setText(filterReferenceNo)
        etStartDate.setText(filterStartDate)
        etEndDate.setText(filterEndDate)

        etStartDate.setOnClickListener { MyApplication.selectDate(etStartDate, this, "/") }
        etEndDate.setOnClickListener { MyApplication.selectDate(etEndDate, this, "/") }
        btnSearch.setOnClickListener {
            // An end date without a start date is rejected and the dialog stays open. The filter
            // fields keep the values of the last accepted search.
            if (!TextUtils.isEmpty(etEndDate.text.toString().trim()) && TextUtils.isEmpty(etStartDate.text.toString().trim())) {
                MyApplication.warningAlert(this, "Please select start date also", "Filter")
            } else {
                filterReferenceNo = etReferenceNo.text.toString().trim()
                filterStartDate = etStartDate.text.toString().trim()
                filterEndDate = etEndDate.text.toString().trim()
                dialog.dismiss()
                // Restarting at page 1 with an empty list makes the filtered results replace the
                // old rows instead of being appended after them.
                page = 1
                refundList.clear()
                adapter.notifyDataSetChanged()
                loadRefundList()
            }
        }
        // Clear drops both the dialog fields and the saved filters, then reloads the unfiltered
        // list from page 1.
        btnClear.setOnClickListener {
            clearFields(etReferenceNo, etStartDate, etEndDate)
            page = 1
            filterReferenceNo = ""
            filterStartDate = ""
            filterEndDate = ""
            refundList.clear()
            adapter.notifyDataSetChanged()
            dialog.dismiss()
            loadRefundList()
        }
        // Closing discards unsaved edits; the saved filters and the loaded list stay as they were.
        imgClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun clearFields(etReferenceNo: EditText?, etStartDate: EditText?, etEndDate: EditText?) {
        etReferenceNo?.setText("")
        etStartDate?.setText("")
        etEndDate?.setText("")
    }

    fun loadRefundList() {
        val responseListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("FundList", response)
                // Cleared before parsing, so a failed response also lets the next scroll retry.
                isLoading = false
                var pair = APIClient.getJSONElement(response)
                val jsonObject = pair.first as JSONObject?
                val message = pair.second
                if (jsonObject != null) {

                    // Total count
                    totalCount = jsonObject.getInt("total")

                    // Refund list
                    val arr = jsonObject.getJSONArray("data")
                    val listString = arr.toString()
                    val listType = object : TypeToken<List<Refund?>?>() {}.type
                    var list = Gson().fromJson<Any>(listString, listType) as ArrayList<Refund>
                    // Rows are appended, so successive pages build one continuous list.
                    refundList.addAll(list)
                    adapter.notifyDataSetChanged()
                    // Swaps between the list and the empty-state text, which shows only when no
                    // row has been loaded for the current query.
                    if (refundList.size <= 0) {
                        findViewById<ListView>(R.id.listRefund).visibility = View.GONE
                        findViewById<TextView>(R.id.txtEmpty).visibility = View.VISIBLE
                    } else {
                        findViewById<ListView>(R.id.listRefund).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.txtEmpty).visibility = View.GONE
                    }
                    // Incremented only here, so a failed page keeps its number and is requested
                    // again.
                    page++
                } else {
                    // Couldn't get data
                    MyApplication.errorAlert(this@RefundListActivity, message ?: "Couldn't get refund list", "Refund")
                }
            }
        }

        // The stored user type becomes part of the URL path, ahead of the query string.
        val userType = SharedPreferenceUtility.getInstance().get(AppConstants.PREF_USER_TYPE, "")
        if(!isMember) { // employee
            url = AppConstants.URL_GET_REFUND_LIST + userType + "?channel=APP&portal=banking&employeeId=$employeeId&pagination=true&perpage=10&page=$page" }

        else{ // Member
            url = AppConstants.URL_GET_REFUND_LIST + userType + "?channel=APP&portal=banking&entityId=${user.entityId}&pagination=true&perpage=10&page=$page"
        }
        // The reference number is URL-encoded; the dates are appended as entered, with the "/"
        // separators that selectDate is given.
        if (!TextUtils.isEmpty(filterReferenceNo))
            url += "&referenceNumber=" + Uri.encode(filterReferenceNo)
        // A start date alone gives only startDate, while an end date adds both startDate and
        // endDate on the next line; the length check keeps startDate from being sent twice.
        if (!TextUtils.isEmpty(filterStartDate) && filterEndDate.length==0)
            url += "&startDate=" + filterStartDate
        if (!TextUtils.isEmpty(filterEndDate))
            url += "&startDate="+ filterStartDate + "&endDate="+ filterEndDate

        APIClient(this).get(url, responseListener, true)
    }

    private fun onScrollListener(): AbsListView.OnScrollListener {
        return object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                val size: Int = refundList.size
                // Example: with 10 rows loaded, the size minus one is 9; if scrolling stops with
                // row 9 as the last one visible, page 2 is requested only when the total is above
                // 10.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastItemsInScreen == size - 1 && !isLoading) {
                    isLoading = true
                    Log.e("Lota", "fa")
                    if (size < totalCount) {
                        loadRefundList()
                    }
                }
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Example: with a first visible row of 3 and 7 rows on screen, the last visible
                // index is 3 + 7 - 1 = 9.
                lastItemsInScreen = firstVisibleItem + visibleItemCount - 1
            }
        }
    }

}
