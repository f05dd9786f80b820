/*
 * Shows a paged list of commission payments for the signed-in employee. onCreate reads the
 * employee id from stored preferences, binds the adapter to the shared alCommissionPay list and
 * loads page 1. Each response appends its rows, updates the empty view and advances page. The
 * scroll listener records the last visible row and, when scrolling stops on the final loaded row
 * and the server reports more rows, fetches the next page, with isLoading set while a request is
 * pending. Permission results are passed on to a helper held in the companion object.
 */
package shri.life.nidhi.employee.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AbsListView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_commision_pay_list.*

import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.PermissionHelper
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.Commission
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.adapter.CommissionPayAdapter

class CommissionPayListActivity : AppCompatActivity() {
    companion object{
        /**
         * Kept in the companion object, so every instance shares one helper; results are forwarded
         * only while it is non-null.
         */
        var permissionHelper: PermissionHelper? = null
    }
    lateinit var commissionPayAdapter: CommissionPayAdapter
    /**
     * Set when the scroll listener starts a load and cleared when a response arrives.
     */
    var isLoading = false
    /**
     * Index of the last visible row, taken from onScroll: if row 5 is first and 6 rows are
     * visible, this is 10.
     */
    var lastItemsInScreen = 0
    /**
     * Server-reported row count, compared with the loaded size to decide whether another page
     * exists.
     */
    var totalCount = 0
    var alCommissionPay = ArrayList<Commission>()
    /**
     * Next 1-based page to request; a failed response returns before the increment, so the same
     * page is asked for again.
     */
    var page = 1
    var employeeId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commision_pay_list)
        MyApplication.setStatusBarLight(this)
        txtTitle.text = "Commissions Payment List"
        commissionPayAdapter = CommissionPayAdapter(this, R.layout.row_commission_pay, alCommissionPay)
        // Must be set before getCommissionList builds its URL, because the id becomes part of the
        // path.
        employeeId = Gson().fromJson(
            SharedPreferenceUtility.getInstance().get("emplo_data", ""),
            User::class.java
        ).employeeId
        listCommisionPay.adapter = commissionPayAdapter
        listCommisionPay.setOnScrollListener(onScrollListener())
        imgBack.setOnClickListener{
            onBackPressed()
        }
        getCommissionList()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun getCommissionList() {
        // Asks for 10 rows per page, so page 3 covers rows 21 to 30.
        val url =
            AppConstants.URL_GET_COMMISSION_LIST + "$employeeId?channel=APP&portal=banking&pagination=true&perpage=10&page=$page"
        APIClient(this).get(url, object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("MaturPolics", response)
                // Cleared before parsing, so the next scroll can retry even after an error
                // response.
                isLoading = false
                val result = APIClient.getJSONElement(response)
                val policiesJSON = result.first as JSONObject?
                if (policiesJSON == null) {
                    MyApplication.errorAlert(this@CommissionPayListActivity, result.second
                        ?: "Couldn't get policies", "Policies")
                    return
                }
                totalCount = policiesJSON.getInt("total")
                val policiesStr = policiesJSON.getJSONArray("data").toString()
                // Rows are appended rather than replaced, so the list grows page by page in order.
                alCommissionPay.addAll(Gson().fromJson(policiesStr, object :
                    TypeToken<List<Commission?>?>() {}.type))
                commissionPayAdapter.notifyDataSetChanged()
                // Shows the empty text only when no page has produced any rows.
                if (alCommissionPay.size <= 0) {
                    listCommisionPay.visibility = View.GONE
                    txtEmpty.visibility = View.VISIBLE
                } else {
                    listCommisionPay.visibility = View.VISIBLE
                    txtEmpty.visibility = View.GONE
                }
                page++
            }
        }, true)
    }

    // Requests the next page once scrolling stops on the last loaded item
    private fun onScrollListener(): AbsListView.OnScrollListener {
        return object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                val total = alCommissionPay.size
                // With 20 rows loaded, a load is considered only when scrolling stops with row
                // index 19 visible last.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastItemsInScreen == total - 1 && !isLoading) {
                    isLoading = true
                    // Once every row is loaded, no request is made.
                    if (total < totalCount) {
                        getCommissionList()
                    }
                }
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                lastItemsInScreen = firstVisibleItem + visibleItemCount - 1
            }
        }
    }

}
