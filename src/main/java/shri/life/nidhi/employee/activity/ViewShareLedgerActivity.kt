/*
 * Shows a member's share ledger as a list that loads ten rows per page from the server. onCreate
 * reads the member name and number from the intent, binds ShareLedgerListAdapter to
 * alShareLedgerList and requests the first page. The scroll listener asks for the next page when
 * scrolling stops with the last loaded row on screen and fewer rows loaded than the server's
 * total. Each response advances page, refreshes totalProduct and appends its rows to the same list
 * the adapter reads.
 */
package shri.life.nidhi.employee.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AbsListView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_view_share_ledger.*
import org.json.JSONObject
import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.models.ShareLedger
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.adapter.ShareLedgerListAdapter

class ViewShareLedgerActivity : AppCompatActivity() {

    /**
     * Set when a page request starts from scrolling and cleared when a response arrives, so
     * scrolling cannot start a second request while one is outstanding.
     */
    var isLoading = false
    /**
     * Index of the last row currently visible, refreshed on every scroll callback.
     */
    var lastItemsInScreen = 0
    /**
     * Row count reported by the server's "total" field; no further page is requested once the list
     * holds this many rows.
     */
    var totalProduct = 0

    var memberName = ""
    var memberNo = ""

    lateinit var adapterShareLedger: ShareLedgerListAdapter
    /**
     * Next page number sent in the URL; it only advances after a response carrying data, so a
     * failed page is asked for again.
     */
    var page = 1
    /**
     * This same list instance is passed to the adapter, so addAll followed by notifyDataSetChanged
     * is enough to show new rows.
     */
    var alShareLedgerList = ArrayList<ShareLedger>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_share_ledger)
        MyApplication.setStatusBarLight(this)

        if (intent.extras != null) {
            // The !! throws if extras exist but this key is missing.
            memberName = intent.getStringExtra("memberName")!!
            memberNo = intent.getStringExtra("memberNo")!!
        }
        listLaser.setOnScrollListener(onScrollListener())
        page = 1
        adapterShareLedger =
            ShareLedgerListAdapter(this, R.layout.row_view_share_laser, alShareLedgerList)
        listLaser.adapter = adapterShareLedger
        // Loads page 1.
        getShareLedgerrDetails(memberNo)
        imgBack.setOnClickListener { onBackPressed() }

        txtTitle.text = "SHARE"
        txtTitle.setTextColor(resources.getColor(R.color.colorAccent))
        tvMemberName.text = memberName
        tvMemberNo.text = memberNo
    }

    private fun onScrollListener(): AbsListView.OnScrollListener {
        return object : AbsListView.OnScrollListener {
            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // For example, first visible row 5 with 6 rows visible gives last index 10.
                lastItemsInScreen = firstVisibleItem + visibleItemCount - 1
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                val lastItem = alShareLedgerList.size - 1
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Example: 10 rows loaded gives lastItem 9; when scrolling stops with row 9
                    // visible and total is 25, page 2 is requested.
                    if (lastItemsInScreen == lastItem) {
                        if (!isLoading) {
                            isLoading = true
                            val currentProduct = alShareLedgerList.size
                            if (currentProduct < totalProduct) {
                                getShareLedgerrDetails(memberNo)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getShareLedgerrDetails(memberNo: String) {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                isLoading = false
                Log.e("ShareLedger", response)
                val res = APIClient.getJSONElement(response)
                // The first value of the parsed result is the data object; when it is null, the
                // second value is shown as the error message.
                val shareLedgerDetailJson = res.first as JSONObject?
                val msg = res.second
                if (shareLedgerDetailJson != null) {
                    page++
                    totalProduct = shareLedgerDetailJson.getInt("total")
                    val shareLedgerListJson = shareLedgerDetailJson.getJSONArray("data")
                    val json = shareLedgerListJson.toString()
                    // TypeToken keeps the generic element type so Gson can build a list of
                    // ShareLedger.
                    val listType = object : TypeToken<List<ShareLedger?>?>() {}.type
                    val newShareLedger: ArrayList<ShareLedger> = Gson().fromJson(json, listType)
                    alShareLedgerList.addAll(newShareLedger)
                    adapterShareLedger.notifyDataSetChanged()
                    // The empty view is attached only after data has arrived, so the empty message
                    // is not shown while the first page loads.
                    listLaser.emptyView = findViewById<View?>(R.id.txtEmpty)
                } else
                    MyApplication.errorAlert(
                        this@ViewShareLedgerActivity,
                        msg ?: "Couldn't Leser Detail",
                        "Leser Detail"
                    )
            }
        }
        // With perpage fixed at 10, page 3 asks for rows 21 to 30.
        val url =
            AppConstants.URL_GET_SHARE_LEDGER + memberNo + "?channel=APP&portal=banking&pagination=true&perpage=10&page=" + page
        APIClient(this).get(url, apiRequestListener, true)
    }
}
