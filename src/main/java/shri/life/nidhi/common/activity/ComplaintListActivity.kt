/*
 * Shows a paged list of complaints for the stored user's entity, fetched ten at a time and
 * appended to one list that the adapter displays. onCreate reads the user, wires the scroll
 * listener and adapter, and requests the first page. The scroll listener asks for more pages when
 * the list rests on its last loaded row and the server reports more rows. The filter dialog stores
 * reference-number and date filters in fields, then resets the page and clears the list before
 * requesting again, so every request builds its URL from the current page and filter fields.
 */
package shri.life.nidhi.common.activity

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
import shri.life.nidhi.common.adapter.ComplaintAdapter
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.Complaint
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class ComplaintListActivity : AppCompatActivity() {
    lateinit var adapter: ComplaintAdapter
    /**
     * Set by the scroll listener before it requests a page, and cleared at the start of every
     * response, including error responses, so a failed load can be retried by scrolling again.
     */
    var isLoading = false
    /**
     * Index of the last visible row, kept current by onScroll.
     */
    var lastItemsInScreen = 0
    /**
     * Row count the server reports for the whole query; it is compared with the number of rows
     * loaded so far.
     */
    var totalCount = 0
    var complaintList = ArrayList<Complaint>()
    var user = User()


    var filterReferenceNo = ""
    /**
     * Next page to request: starts at 1, advances only after a successful response, and goes back
     * to 1 whenever the filters are applied or cleared.
     */
    var page = 1
    var filterStartDate = ""
    var filterEndDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaint_list)
        MyApplication.setStatusBarLight(this)
        // The user is parsed from the JSON stored under "emplo_data"; its entityId goes into every
        // list request.
        user = Gson().fromJson<User>(
            SharedPreferenceUtility.getInstance().get("emplo_data", ""),
            User::class.java
        )
        findViewById<TextView>(R.id.txtTitle).text = "Complaint List"
        setToolbarIcons()

        findViewById<ListView>(R.id.listComplaints).setOnScrollListener(onScrollListener())

        // The adapter holds complaintList itself, so adding to or clearing that list followed by
        // notifyDataSetChanged updates the rows.
        adapter = ComplaintAdapter(this, R.layout.row_complaint, complaintList)
        findViewById<ListView>(R.id.listComplaints).adapter = adapter

        getComplaints()


        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }
    }

    // Loads the next page once the list comes to rest on its last item
    private fun onScrollListener(): AbsListView.OnScrollListener? {
        return object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                var size = complaintList.size
                // Fires only when scrolling has stopped, the last visible row is the last loaded
                // row, and no request is pending. Example: with 10 rows loaded, a last visible
                // index of 9 matches size - 1.
                if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && (lastItemsInScreen == size - 1) && !isLoading) {
                    isLoading = true
                    Log.e("Lota", "fa")
                    // Example: 10 loaded of a total of 23 requests page 2; at 23 of 23 no request
                    // is made.
                    if (size < totalCount) {
                        getComplaints()
                    }
                }
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // Example: first visible row 5 with 6 rows on screen gives 5 + 6 - 1 = 10.
                lastItemsInScreen = firstVisibleItem + visibleItemCount - 1
            }
        }
    }


    fun getComplaints() {
        val listener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("FundList", response)
                isLoading = false
                val (element, errMsg) = APIClient.getJSONElement(response)
                // On an unusable response, the user sees the server's message or a default one,
                // and the list and page are left unchanged.
                if (element == null) {
                    MyApplication.errorAlert(
                        this@ComplaintListActivity,
                        errMsg ?: "Couldn't get complaint list",
                        "Complaint"
                    )
                    return
                }
                // Expects an object carrying "total" and a "data" array of complaints.
                val jsonObject = element as JSONObject
                totalCount = jsonObject.getInt("total")

                val jsonArray = jsonObject.getJSONArray("data")
                val complaints =
                    Gson().fromJson<ArrayList<Complaint>>(
                        jsonArray.toString(),
                        object : TypeToken<List<Complaint?>?>() {}.type
                    )
                // Rows are appended, not replaced; the filter handlers clear the list first when a
                // new query starts.
                complaintList.addAll(complaints)
                adapter.notifyDataSetChanged()
                // The empty message appears only when nothing at all has been loaded for the
                // current query.
                if (complaintList.size > 0) {
                    findViewById<ListView>(R.id.listComplaints).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.GONE
                } else {
                    findViewById<ListView>(R.id.listComplaints).visibility = View.GONE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.VISIBLE
                }
                page += 1
            }
        }
        var url =
            AppConstants.URL_GET_COMPLAINT_LIST + "&entityId=" + user?.entityId
        url = url + "&pagination=true&perpage=10" + "&page=" + page
        if (!TextUtils.isEmpty(filterReferenceNo)) {
            url = url + "&referenceNumber=" + filterReferenceNo
        }
        // A start date alone is sent by itself; when an end date is set, the next branch sends
        // both, so startDate is never added twice.
        if (!TextUtils.isEmpty(filterStartDate) && filterEndDate.isEmpty()) {
            url = url + "&startDate=" + filterStartDate
        }
        if (!TextUtils.isEmpty(filterEndDate)) {
            // The search button refuses an end date without a start date, so this branch normally
            // has both values.
            url = url + "&startDate=" + filterStartDate + "&endDate=" + filterEndDate
        }
        APIClient(this@ComplaintListActivity).get(url, listener, true)
    }


    private fun setToolbarIcons() {
        // The toolbar's action icon is reused here as the filter button.
        findViewById<ImageView>(R.id.imgAction).setImageResource(R.drawable.ic_baseline_filter_alt_24)
        findViewById<ImageView>(R.id.imgAction).visibility = View.VISIBLE

        findViewById<ImageView>(R.id.imgAction).setOnClickListener {
            showFilterDialog()
        }
    }

    private fun showFilterDialog() {
        val dialog = MyApplication.createDialog(this, R.layout.dialog_complaints_filter)

        val etReferenceNo = dialog.findViewById<EditText>(R.id.etReferenceNo)
        val etStartDate = dialog.findViewById<EditText>(R.id.etStartDate)
        val etEndDate = dialog.findViewById<EditText>(R.id.etEndDate)
        val btnClear = dialog.findViewById<Button>(R.id.btnClear)
        val btnSearch = dialog.findViewById<Button>(R.id.btnSearch)
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)


        // The dialog opens prefilled with the filters currently applied.
        etReferenceNo.setText(filterReferenceNo)
        etStartDate.setText(filterStartDate)
        etEndDate.setText(filterEndDate)

        etStartDate.setOnClickListener {
            MyApplication.selectDate(etStartDate, this@ComplaintListActivity, "/")

        }
        etEndDate.setOnClickListener {
            MyApplication.selectDate(etEndDate, this@ComplaintListActivity, "/")
        }

        btnSearch.setOnClickListener {
            // An end date without a start date is rejected, and the dialog stays open with the
            // previous filters unchanged in the query.
            if (!TextUtils.isEmpty(etEndDate.text.toString().trim()) && TextUtils.isEmpty(etStartDate.text.toString().trim())) {
                MyApplication.warningAlert(
                    this@ComplaintListActivity,
                    "Please select start date also",
                    "Filter"
                )
                return@setOnClickListener
            }
            // Filters are stored only after validation passes.
            filterReferenceNo = etReferenceNo.text.toString().trim()
            filterStartDate = etStartDate.text.toString().trim()
            filterEndDate = etEndDate.text.toString().trim()


            dialog.dismiss()
            // The page is reset and the list emptied before refetching, so results of the new
            // query are not appended to the old rows.
            page = 1
            complaintList.clear()
            adapter.notifyDataSetChanged()
            getComplaints()
        }

        // Clears both the dialog fields and the stored filters, then reloads the unfiltered list
        // from page 1.
        btnClear.setOnClickListener {
            clearFields(etReferenceNo, etStartDate, etEndDate)
            page = 1
            filterReferenceNo = ""
            filterStartDate = ""
            filterEndDate = ""
            complaintList.clear()
            adapter.notifyDataSetChanged()
            dialog.dismiss()
            getComplaints()
        }
        // Closing discards any edits in the dialog; the applied filters stay as they were.
        imgClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Fields are nullable and are skipped if absent.
     */
    private fun clearFields(etReferenceNo: EditText?, etStartDate: EditText?, etEndDate: EditText?) {
        etReferenceNo?.setText("")
        etStartDate?.setText("")
        etEndDate?.setText("")

    }
}
