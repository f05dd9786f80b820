/*
 * Shows the loan requests in pages of 10 and loads the next page when the user scrolls to the last
 * item. getLoanRequests sends the request for the current page. Its listener appends the results
 * to alLoanRequest, refreshes the adapter, stores the server's total and moves page forward. The
 * scroll listener tracks the last visible index in onScroll, then starts the next load in
 * onScrollStateChanged. isLoading keeps requests from overlapping, and totalProduct stops loading
 * once every item is on screen.
 */
package shri.life.nidhi.common.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.AbsListView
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
import shri.life.nidhi.common.models.LoanRequest
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.adapter.LoanRequestAdapter

class TempLoanRequestsActivity : AppCompatActivity() {
    var alLoanRequest = arrayListOf<LoanRequest>()
    lateinit var adapterLoanRequest: LoanRequestAdapter
    /**
     * Set when a scroll-triggered load starts and cleared when any response arrives.
     */
    var isLoading = false
    var lastItemsInScreen = 0
    /**
     * Server-reported total; it stays 0 until the first response, so scrolling before then
     * requests nothing.
     */
    var totalProduct = 0
    /**
     * Next page to request; it moves forward only on a successful response, so a failed page is
     * requested again.
     */
    var page = 1
    var isMember = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_temp_loan_requests)
        // Only the presence of the extra is checked, so any value for isMember counts as a member
        // here.
        isMember = intent.hasExtra("isMember")
        findViewById<TextView>(R.id.txtTitle).text = "LOAN REQUESTS"

        MyApplication.setStatusBarLight(this)
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.txtAddNew).setOnClickListener {
            startActivity(Intent(this, CreateLoanRequestActivity1::class.java).putExtra("isMember", isMember))
        }

        findViewById<ListView>(R.id.listLoanRequests).setOnScrollListener(onScrollListener())
        page = 1
        adapterLoanRequest = LoanRequestAdapter(this, R.layout.row_temp_loan_request, alLoanRequest)
        findViewById<ListView>(R.id.listLoanRequests).adapter = adapterLoanRequest

        getLoanRequests()
    }

    private fun getLoanRequests() {
        val apiRequest = object : APIRequestListener {
            override fun onResponse(response: String) {
                // Cleared before the success check, so an error response also allows another load
                // on the next scroll to the end.
                isLoading = false
                // The applications carry Aadhaar and PAN numbers, so the body is not logged
                Log.e("LoanReqs", "Loan requests received")
                val jsonElement = APIClient.getJSONElement(response)
                val data = jsonElement.first
                val msg = jsonElement.second
                if (data == null) {
                    MyApplication.errorAlert(this@TempLoanRequestsActivity, msg ?: "Couldn't get loan requests", "Loan Requests")
                } else run {
                    val jsonObject: JSONObject = data as JSONObject
                    // With a total of 25, pages 1, 2 and 3 bring the list to 10, 20 and 25 items,
                    // and page ends at 4.
                    page += 1
                    totalProduct = jsonObject.getInt("total")
                    val jsonArray = jsonObject.getJSONArray("data")
                    val jsonString = jsonArray.toString()
                    val listType =
                            object : TypeToken<List<LoanRequest?>?>() {}.type
                    var listData = Gson().fromJson<ArrayList<LoanRequest>>(jsonString, listType)
                    // Results are appended in arrival order; earlier pages stay in the list.
                    alLoanRequest.addAll(listData)

                    adapterLoanRequest.notifyDataSetChanged()
                    // The empty view is attached only after the first successful response, so no
                    // empty text shows while the first page is loading.
                    findViewById<ListView>(R.id.listLoanRequests).emptyView = findViewById(R.id.txtEmpty)

                }
            }
        }
        // Each request asks for 10 items, which matches the page arithmetic above.
        APIClient(this).get(AppConstants.URL_GET_LOAN_REQUESTS + "&pagination=true&perpage=10&page=" + page, apiRequest, true)
    }

    private fun onScrollListener(): AbsListView.OnScrollListener {
        return object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                val itemCount = alLoanRequest.size
                // Loading triggers only when scrolling stops with the last loaded item visible,
                // e.g. 10 items with last visible index 9.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastItemsInScreen == itemCount - 1) {
                    if (isLoading == true) {
                        return
                    }
                    isLoading = true
                    Log.e("Lota", "fa")
                    // With 25 of 25 loaded, no request is sent.
                    if (itemCount < totalProduct)
                            getLoanRequests()
                }
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // Index of the last visible row, for example 5 plus 6 visible minus 1 gives 10.
                lastItemsInScreen = firstVisibleItem + visibleItemCount - 1
            }
        }
    }
}
