/*
 * Shows a paged day book list of PrintData rows for the employee saved in shared preferences,
 * fetched from the server ten rows per page. onCreate reads the user, connects the list, adapter
 * and scroll listener, then loads page one. getDayBook builds the URL from the page number and
 * filter dates, appends each response's rows to dayBookList and then moves page forward. The
 * scroll listener asks for the next page when scrolling stops at the last row and fewer rows are
 * held than the server's total. The filter dialog stores the dates, resets page to 1 and clears
 * the list before reloading, so filtered results never mix with earlier rows.
 */
package shri.life.nidhi.common.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AbsListView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_day_book.*

import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.adapter.DayBookAdapter
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.PrintData
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class DayBookActivity : BaseActivity() {

    /**
     * Index of the last row visible on screen, set by onScroll and compared with the last list
     * index to detect that the bottom was reached.
     */
    var lastItemsInScreen = 0
    /**
     * Total row count the server reported in its last response; no more pages are requested once
     * dayBookList holds this many.
     */
    var totalCount = 0
    /**
     * Set by the scroll listener before it asks for a page and cleared when a response arrives, so
     * one settled scroll at the bottom starts at most one request.
     */
    var isLoading = false
    /**
     * The adapter holds this same list, so pages are appended to it and a filter change clears it
     * in place rather than replacing it.
     */
    var dayBookList: ArrayList<PrintData> = ArrayList()
    lateinit var adapter: DayBookAdapter
    var user: User = User()
    /**
     * Next page to request: starts at 1, goes up after each parsed response and is reset to 1 by
     * the filter dialog.
     */
    var page = 1

    /**
     * Dates typed in the filter dialog; an empty value means that bound is not sent.
     */
    var filterStartDate = ""
    var filterEndDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_day_book)

        imgScan.setImageResource(R.drawable.ic_baseline_filter_alt_24)
        imgScan.setOnClickListener {
            showFilterDialog()
        }

        MyApplication.setStatusBarLight(this)
        // The saved user supplies the entityId that getDayBook puts into the request URL.
        user =
            Gson().fromJson(
                SharedPreferenceUtility.getInstance().get("emplo_data", ""),
                User::class.java
            )
        txtTitle.text = "Day Book"
        selectItem(layout_day_book, txtDayBook)
        setBackIcon(false)

        listDayBook.setOnScrollListener(onScrollListener())

        adapter = DayBookAdapter(this, R.layout.row_day_book, dayBookList)
        listDayBook.adapter = adapter

        // First load is page 1 with no date filter.
        getDayBook()

    }

    fun getDayBook() {

        val listener: APIRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("DayBook", response)

                isLoading = false
                // A null element means the call failed, and the message is shown if there is one,
                // or a default message if not.
                val (obj, msg) = APIClient.getJSONElement(response)
                val jsonElement = obj as JSONObject?
                if ((jsonElement == null)) {
                    MyApplication.errorAlert(
                        this@DayBookActivity,
                        msg ?: "Couldn't get day book",
                        "Day Book"
                    )
                    return
                }
                // "total" counts rows across all pages, while "data" holds only this page's rows.
                totalCount = jsonElement.getInt("total")
                val array = jsonElement.getJSONArray("data")
                val json = array.toString()
                val type = object : TypeToken<List<PrintData?>?>() {}.type
                val list: ArrayList<PrintData> = Gson().fromJson(json, type)

                // Rows are appended, not replaced, so earlier pages stay; after pages 1 and 2 of a
                // total of 25 the list holds 20 rows.
                dayBookList.addAll(list)
                adapter.notifyDataSetChanged()

                if (dayBookList.size <= 0) {
                    listDayBook.visibility = View.GONE
                    txtEmpty.visibility = View.VISIBLE
                } else {
                    listDayBook.visibility = View.VISIBLE
                    txtEmpty.visibility = View.GONE
                }

                // Only reached after a successful parse, so an error response leaves page
                // unchanged and the same page is requested next time.
                page++

            }
        }

        var url =
            AppConstants.URL_DAY_BOOK + user.entityId + "?channel=APP&portal=banking"
        url += "&pagination=true&perpage=10&page=" + page.toString()

        // With only a start date, only startDate is sent; once an end date is set, both dates are
        // sent together by the next check.
        if (!TextUtils.isEmpty(filterStartDate) && filterEndDate.length == 0) {
            url += "&startDate=$filterStartDate"
        }

        if (!TextUtils.isEmpty(filterEndDate)) {
            url += "&startDate=$filterStartDate&endDate=$filterEndDate"
        }

        APIClient(this).get(url, listener, true)
    }

    // Loads the next page once the list has been scrolled to its last item
    private fun onScrollListener(): AbsListView.OnScrollListener {
        return object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                val listCount = dayBookList.size
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Both conditions must hold: scrolling has stopped and the last visible row is
                    // the last loaded row, e.g. with 10 rows loaded lastItemsInScreen must be 9.
                    if (lastItemsInScreen == listCount - 1) {
                        if (!isLoading) {
                            isLoading = true

                            Log.e("Lota", "fa")

                            // Once the list holds totalCount rows, no further request is made.
                            if (listCount < totalCount) {
                                getDayBook()
                            }
                        }
                    }
                }
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // For example, with the first visible row at 4 and 6 rows visible, the last
                // visible index is 4 + 6 - 1 = 9.
                lastItemsInScreen = firstVisibleItem + visibleItemCount - 1
            }
        }


    }

    private fun showFilterDialog() {
        val dialog: Dialog =
            MyApplication.createDialog(this, R.layout.dialog_complaints_filter)
        val etReferenceNo: EditText? = dialog.findViewById<EditText>(R.id.etReferenceNo)
        // Only the date fields of this dialog layout are used here, so the reference number field
        // is hidden.
        etReferenceNo!!.visibility = View.GONE
        val etStartDate = dialog.findViewById<EditText>(kdg.india.nidhi.app.R.id.etStartDate)
        val etEndDate = dialog.findViewById<EditText>(kdg.india.nidhi.app.R.id.etEndDate)
        val btnClear = dialog.findViewById<Button>(R.id.btnClear)
        val btnSearch = dialog.findViewById<Button>(R.id.btnSearch)
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)

        // The fields are filled from the stored filter, so reopening the dialog shows the filter
        // that is in effect.
        etStartDate.setText(filterStartDate)
        etEndDate.setText(filterEndDate)

        etStartDate.setOnClickListener {
            MyApplication.selectDate(etStartDate, this, "/")
        }

        etEndDate.setOnClickListener {
            MyApplication.selectDate(etEndDate, this, "/")
        }

        btnSearch.setOnClickListener {
            // An end date alone is rejected and the dialog stays open, before the filter values
            // are stored, so the next page load keeps the last accepted filter.
            if (!TextUtils.isEmpty(etEndDate.text.toString().trim()) && TextUtils.isEmpty(etStartDate.text.toString().trim())) {
                MyApplication.warningAlert(
                    this,
                    "Please select start date also",
                    "Filter"
                )
                return@setOnClickListener
            }
            filterStartDate = etStartDate.text.toString().trim()
            filterEndDate = etEndDate.text.toString().trim()
            dialog.dismiss()
            // Page and list are reset before the reload so the filtered results start at page 1
            // instead of being appended to rows loaded under the old filter.
            page = 1
            dayBookList.clear()
            adapter.notifyDataSetChanged()
            getDayBook()

        }

        btnClear.setOnClickListener {
            // Clearing empties the fields and stored dates, then reloads page 1 with no date
            // filter.
            clearFields(etReferenceNo, etStartDate, etEndDate)
            page = 1
            filterStartDate = ""
            filterEndDate = ""
            dayBookList.clear()
            adapter.notifyDataSetChanged()
            dialog.dismiss()
            getDayBook()
        }

        imgClose.setOnClickListener {
            // Closing with this icon leaves the current filter and loaded rows untouched.
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun clearFields(
        etReferenceNo: EditText?,
        etStartDate: EditText?,
        etEndDate: EditText?
    ) {
        etReferenceNo?.setText("")
        etStartDate?.setText("")
        etEndDate?.setText("")
    }

    override fun onResume() {
        super.onResume()
        // The drawer's checked item is set to menu_none each time the screen resumes.
        navigationView.setCheckedItem(R.id.menu_none)
    }
}
