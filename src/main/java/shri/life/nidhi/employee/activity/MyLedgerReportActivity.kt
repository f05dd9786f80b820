/*
 * Shows the logged-in employee's savings ledger as a paged list under the account's current
 * balance. The employee record is read from shared preferences as JSON at start. A balance request
 * runs first and, when asked to, chains into a ledger page request. Later pages load when the list
 * is scrolled to its end. A pull to refresh clears the rows, resets the page counter and repeats
 * the balance-then-ledger chain. The page number, loading flag, total count and row list are
 * shared between the scroll listener and the ledger response, and the page number advances only
 * after a response has been appended.
 */
package shri.life.nidhi.employee.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject
import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.SBAcLedger
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.adapter.EmpSBLedgerReportAdapter

class MyLedgerReportActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set when an idle scroll reaches the last row and cleared when a ledger response arrives, so
     * repeated idle events don't start more page requests.
     */
    var isLoading: Boolean = false
    /**
     * Index of the last row on screen, updated by onScroll.
     */
    var lastItemsInScreen: Int = 0
    /**
     * Entry count from the server's total field; more pages are requested only while fewer rows
     * than this are loaded.
     */
    var totalProduct: Int = 0
    var alLaserList = ArrayList<SBAcLedger>()
    lateinit var adapterEmp : EmpSBLedgerReportAdapter
    /**
     * Next page to request, starting at 1; it advances after each appended page and goes back to 1
     * on refresh.
     */
    var page:Int = 1
    // Counts pulls to refresh, so a ledger page requested before the latest one is dropped.
    var refreshCount = 0
    lateinit var user: User
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_ledger)
        MyApplication.setStatusBarLight(this)
        findViewById<TextView>(R.id.txtBalance).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgAction2).visibility = View.VISIBLE
        // Parsed from the employee JSON kept in shared preferences; both requests take the account
        // number and id from this object.
        user = Gson().fromJson(SharedPreferenceUtility.getInstance().get("emplo_data",""), User::class.java)
        page = 1
        findViewById<ListView>(R.id.listLaser).setOnScrollListener(onScrollListener())
        adapterEmp = EmpSBLedgerReportAdapter(this@MyLedgerReportActivity,R.layout.row_view_laser11,alLaserList)
        findViewById<ListView>(R.id.listLaser).adapter = adapterEmp
        // Passing true chains the first ledger page after the balance arrives.
        getSBInfo(true)

        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.imgAction2).setOnClickListener {
            // Reloads only the balance and leaves the ledger rows as they are.
            getSBInfo(false)
        }

        findViewById<TextView>(R.id.txtTitle).text = "My Ledger Report"
        findViewById<TextView>(R.id.tvAccountName).text = user.memberName
        findViewById<TextView>(R.id.tvAccountNo).text = user.sbAccountInfo.accountNo
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(this)
    }

    /**
     * Fetches the savings balance by account number. When loadLedger is true, a successful
     * response then requests the next ledger page, so rows load only after the balance is shown.
     * If parsing fails, the refresh spinner stops and an error alert appears instead.
     */
    private fun getSBInfo(loadLedger:Boolean)
    {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("SBInfo",response)
                val jsonResponse = APIClient.getJSONElement(response)
                val jsonObject =  jsonResponse.first as JSONObject?
                val errorMessage = jsonResponse.second
                if (jsonObject == null) {
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                    MyApplication.errorAlert(this@MyLedgerReportActivity, errorMessage ?: "Couldn't get sb info", "Ledger Detail")
                    return
                }
                findViewById<TextView>(R.id.txtBalance).text = "₹"+jsonObject.getString("sbBalance")
                if (loadLedger) getLedgerReport(user.sbAccountInfo.accountId.toString())
            }
        }
        APIClient(this).get(AppConstants.URL_GET_SB_INFO_BY_ACNO+user.sbAccountInfo.accountNo.toString()+"?channel=APP&portal=banking",apiRequestListener,true)
    }

    private fun onScrollListener(): AbsListView.OnScrollListener {
        return object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {

                Log.e("CHCKA",scrollState.toString()+"__"+lastItemsInScreen.toString()+"_"+alLaserList.size.toString()+"_"+totalProduct.toString())
                // Fetch the next page once scrolling stops on the last loaded row
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // With 10 rows loaded, the last visible index must be 9 for this to pass.
                    if (lastItemsInScreen == alLaserList.size - 1&& !isLoading) {
                        isLoading = true
                        Log.e("Lota","fa")
                        if (alLaserList.size < totalProduct) getLedgerReport(user.sbAccountInfo.accountId.toString())

                    }
                }
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // For example, a first visible row of 3 with 7 rows visible gives a last index of
                // 9.
                lastItemsInScreen = firstVisibleItem + visibleItemCount - 1
            }
        }
    }

    /**
     * Requests the current page of 10 entries for the account and appends them below the rows
     * already loaded.
     */
    private fun getLedgerReport(accountID:String) {
        // Records the refresh count when the request is made; a response whose count no longer
        // matches belongs to a cleared list and returns before touching any state.
        val refresh = refreshCount
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                if (refresh != refreshCount) return
                isLoading = false
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                Log.e("SBLedger",response)
                val jsonResponse = APIClient.getJSONElement(response)
                val jsonObject = jsonResponse.first as JSONObject?
                val errorMessage = jsonResponse.second
                if (jsonObject == null) {
                    MyApplication.errorAlert(this@MyLedgerReportActivity, errorMessage ?: "Couldn't get ledger detail", "Ledger Detail")
                    return
                }

                // This is the full entry count, not the size of this page.
                totalProduct = jsonObject.getInt("total")
                val itemsObj:JSONArray = jsonObject.getJSONArray("data")
                val type = object : TypeToken<List<SBAcLedger>>() {}.type
                val reqList:ArrayList<SBAcLedger> = Gson().fromJson(itemsObj.toString(), type)
                alLaserList.addAll(reqList)


                adapterEmp.notifyDataSetChanged()
                findViewById<ListView>(R.id.listLaser).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtEmpty).visibility = View.GONE
                // Set last, so an empty ledger shows the empty message instead of the list.
                findViewById<ListView>(R.id.listLaser).emptyView = findViewById(R.id.txtEmpty)

                // Advances only after a successful response, so a failed page is requested again
                // on the next scroll.
                page++
            }
        }
        APIClient(this).get(AppConstants.URL_GET_SB_LEDGER_BY_ACCOUNT_ID+accountID+"?channel=APP&portal=banking&pagination=true&perpage=10&page=${page}",apiRequestListener, true)
    }
     /**
      * The count is bumped before the new request starts, so a page still in flight from before
      * the refresh is dropped. The cleared list is also pushed to the adapter before reloading.
      */
     override fun onRefresh() {
        page = 1
        refreshCount++
        alLaserList.clear()
        adapterEmp.notifyDataSetChanged()
        getSBInfo(true)
    }
}
