/*
 * Shows a paged list of the user's fund transfers, loading ten at a time from the server and
 * appending each page as the user scrolls to the bottom. On create it reads the saved user, binds
 * the adapter to alFundTransferList, then fetches the payment modes and the first page. A filter
 * dialog stores the user's choices in the filter fields, which getFundTransfers turns into query
 * parameters. Search, clear, swipe-to-refresh and updatePageList all change page and
 * alFundTransferList before calling getFundTransfers, because each response appends to the list
 * and then advances page.
 */
package shri.life.nidhi.common.activity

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
import android.widget.Spinner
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
import shri.life.nidhi.common.adapter.FundTransferListAdapter
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.FundTransfer
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class FundTransferListActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set while a scroll-triggered page request is in flight so a second idle scroll does not
     * start another one; each response clears it.
     */
    var isLoading = false
    var isMember = false
    /**
     * Index of the last visible row, kept by onScroll and compared with the last loaded index.
     */
    var lastItemsInScreen = 0
    /**
     * Server-reported total of matching transfers; paging stops once this many items are loaded.
     */
    var totalCount = 0
    var user = User()
    /**
     * Next page number to request; incremented only after a successful response.
     */
    var page = 1
    /**
     * The adapter holds this same list, so changes to it show after notifyDataSetChanged.
     */
    var alFundTransferList = ArrayList<FundTransfer>()
    /**
     * Entries are "id::description" strings, with a "0::Select Payment Mode" placeholder at index
     * 0 once loaded.
     */
    var paymentModeList = ArrayList<String>()
    lateinit var fundTransferAdapter: FundTransferListAdapter
    var filterBeneficiaryNameNo = ""
    var filterAcMobNo = ""
    /**
     * "0" means no payment-mode filter; it matches the placeholder's id.
     */
    var filterPaymentModeId = "0"
    var filterStartDate = ""
    var filterEndDate = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fund_transfer_list)

        // The user stored under "emplo_data" supplies entityId for the list URL and is passed to
        // the adapter.
        user = Gson().fromJson<User>(SharedPreferenceUtility.getInstance().get("emplo_data", ""), User::class.java)
        MyApplication.setStatusBarLight(this)
        isMember = intent.hasExtra("isMember")
        findViewById<TextView>(R.id.txtTitle).text = "Recent Transfers"
        setToolbarIcons()
        fundTransferAdapter = FundTransferListAdapter(this, R.layout.row_fund_transfer, alFundTransferList, user)
        findViewById<ListView>(R.id.listFundTransfer).adapter = fundTransferAdapter
        findViewById<ListView>(R.id.listFundTransfer).setOnScrollListener(onScrollListener())
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }

        getPaymentModes()
        getFundTransfers()
        // Pull-to-refresh calls onRefresh on this activity.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(this)

    }

    private fun getPaymentModes() {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("Payment Modes", response)
                val (objResult, errorMsg) = APIClient.getJSONElement(response)
                val result = objResult as JSONArray?

                if (result == null) {
                    MyApplication.errorAlert(this@FundTransferListActivity, errorMsg ?: "Couldn't get payment modes", "Send Money")
                    return
                }

                // An empty array gives an empty range, leaving only the placeholder added below.
                for (i in 0..result.length() - 1) {
                    val resObj = result.getJSONObject(i)
                    // Only modes with isActive equal to 1 are offered; a missing flag counts as
                    // inactive.
                    if (resObj.optInt("isActive", 0) == 1) {
                        paymentModeList.add(
                            resObj.getInt("paymentModeId").toString() + "::" + resObj.getString("paymentModeDesc")
                        )
                    }
                }

                // The placeholder goes in after the loop, so it always ends up first and position
                // 0 stands for "no filter".
                paymentModeList.add(0, "0::Select Payment Mode")
            }
        }

        APIClient(this).get(AppConstants.URL_GET_PAYMENT_MODES + "&isMoneyTransfer=true", apiRequestListener, false)
    }

    fun getFundTransfers() {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("FundList", response)
                // These are reset before the error check, so a failed request still lets the user
                // scroll or swipe to retry.
                isLoading = false
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                val (objResult, errorMsg) = APIClient.getJSONElement(response)
                val result = objResult as JSONObject?

                if (result == null) {
                    MyApplication.errorAlert(this@FundTransferListActivity, errorMsg ?: "Couldn't get transfer list", "Recent Transfers")
                    return
                }

                // The scroll listener compares this total with the loaded count to decide whether
                // more pages exist.
                totalCount = result.getInt("total")
                val data = result.getJSONArray("data").toString()
                // A TypeToken keeps the generic element type so Gson can build a list of
                // FundTransfer from the JSON array.
                val type = object : TypeToken<List<FundTransfer?>?>() {}.type
                val list: ArrayList<FundTransfer> = Gson().fromJson(data, type)
                // Results are appended, so callers that want a fresh list must clear it and reset
                // page first.
                alFundTransferList.addAll(list)
                fundTransferAdapter.notifyDataSetChanged()
                // The empty message shows only when nothing has been loaded across all pages.
                if (alFundTransferList.size <= 0) {
                    findViewById<ListView>(R.id.listFundTransfer).visibility = View.GONE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.VISIBLE
                } else {
                    findViewById<ListView>(R.id.listFundTransfer).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.GONE
                }

                // A failed response returns early above, so page stays put and the same page is
                // requested again next time.
                page++

            }
        }

        // perpage=10 must match the page size of 10 assumed in updatePageList.
        var url = AppConstants.URL_GET_FUND_LIST + user.entityId + "?channel=APP&portal=banking&pagination=true&perpage=10&page=" + page
        if (!TextUtils.isEmpty(filterBeneficiaryNameNo)) url += "&beneficiaryNumberOrName=" + Uri.encode(filterBeneficiaryNameNo)
        if (!TextUtils.isEmpty(filterAcMobNo)) url += "&accountNumberOrMobileNo=" + Uri.encode(filterAcMobNo)
        // An empty id, as left by the clear button, also sends no mode filter.
        if (!TextUtils.isEmpty(filterPaymentModeId) && filterPaymentModeId != "0") url += "&paymentModeId=" + filterPaymentModeId
        // A start date alone is sent only when no end date is set; otherwise both go together below
        if (!TextUtils.isEmpty(filterStartDate)) {
            if (filterEndDate.length == 0) {
                url += "&startDate=" + filterStartDate
            }
        }
        // For example, with start 01/02 and end 10/02 this appends both dates; the dialog keeps an
        // end date from being saved without a start date.
        if (!TextUtils.isEmpty(filterEndDate)) {
            url += "&startDate=" + filterStartDate + "&endDate=" + filterEndDate
        }

        APIClient(this).get(url, apiRequestListener, true);
    }

    private fun onScrollListener(): AbsListView.OnScrollListener {
        return object : AbsListView.OnScrollListener {
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // For example, with rows 5 to 10 on screen, firstVisibleItem 5 and
                // visibleItemCount 6 give 10.
                lastItemsInScreen = firstVisibleItem + visibleItemCount - 1
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                val itemSize = alFundTransferList.size
                // Loading starts only when scrolling stops with the last loaded item on screen.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastItemsInScreen == (itemSize - 1)) {
                    if (!isLoading) {
                        isLoading = true
                        Log.e("Lota", "fa")
                        // When every item counted by totalCount is already loaded, no request is
                        // made.
                        if (itemSize < totalCount) {
                            getFundTransfers()
                        }

                    }
                }
            }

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
        val dialog = MyApplication.createDialog(this, R.layout.dialog_funds_filter)

        val etBeneficiaryNameNo = dialog.findViewById<EditText>(R.id.etBeneficiaryNameNo)
        val etAcNoMobNo = dialog.findViewById<EditText>(R.id.etAcNoMobNo)
        val spinnerPaymentMode = dialog.findViewById<Spinner>(kdg.india.nidhi.app.R.id.spinnerPaymentMode)
        val etStartDate = dialog.findViewById<EditText>(kdg.india.nidhi.app.R.id.etStartDate)
        val etEndDate = dialog.findViewById<EditText>(kdg.india.nidhi.app.R.id.etEndDate)
        val btnClear = dialog.findViewById<Button>(R.id.btnClear)
        val btnSearch = dialog.findViewById<Button>(R.id.btnSearch)
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)

        // The spinner rows come from paymentModeList; if the modes have not arrived yet, the
        // spinner is empty.
        HelperUtils.helperUtils.setSpinnerAdapter(this, spinnerPaymentMode, paymentModeList)
        etBeneficiaryNameNo.setText(filterBeneficiaryNameNo)
        etAcNoMobNo.setText(filterAcMobNo)
        // This selects the row whose id matches the current filter; an id that matches no row
        // leaves the spinner's default selection.
        for (i in 0..paymentModeList.size - 1) {
            if (paymentModeList[i].split("::")[0] == filterPaymentModeId) {
                spinnerPaymentMode.setSelection(i)
            }
        }
        etStartDate.setText(filterStartDate)
        etEndDate.setText(filterEndDate)

        // The date fields are filled through MyApplication.selectDate with "/" passed in, and the
        // same text is later sent as the date parameters.
        etStartDate.setOnClickListener {
            MyApplication.selectDate(etStartDate, this, "/")
        }
        etEndDate.setOnClickListener {
            MyApplication.selectDate(etEndDate, this, "/")
        }

        btnSearch.setOnClickListener {
            // An end date without a start date is rejected here, before any filter state is
            // stored.
            if (!TextUtils.isEmpty(etEndDate.text.toString().trim()) && TextUtils.isEmpty(etStartDate.text.toString().trim())) {
                MyApplication.warningAlert(this, "Please select start date also", "Filter")
                return@setOnClickListener
            }
            filterBeneficiaryNameNo = etBeneficiaryNameNo.text.toString().trim()
            filterAcMobNo = etAcNoMobNo.text.toString().trim()
            // The selected position indexes paymentModeList directly, so the spinner must be built
            // from that same list. No selection (the modes have not come) means no mode filter.
            filterPaymentModeId = paymentModeList.getOrElse(spinnerPaymentMode.selectedItemPosition) { "0" }.split("::")[0]
            filterStartDate = etStartDate.text.toString().trim()
            filterEndDate = etEndDate.text.toString().trim()

            dialog.dismiss()

            // Resetting page and clearing the list first makes the filtered results replace the
            // old rows instead of being appended after them.
            page = 1
            alFundTransferList.clear()
            fundTransferAdapter.notifyDataSetChanged()
            getFundTransfers()

        }

        // Clearing resets both the dialog fields and the stored filters, then reloads page one
        // with no filters.
        btnClear.setOnClickListener {
            clearFields(etBeneficiaryNameNo,etAcNoMobNo,etStartDate,etEndDate,spinnerPaymentMode)
            page = 1
            filterBeneficiaryNameNo = ""
            filterAcMobNo = ""
            filterPaymentModeId = ""
            filterStartDate = ""
            filterEndDate = ""
            alFundTransferList.clear()
            fundTransferAdapter.notifyDataSetChanged()
            dialog.dismiss()
            getFundTransfers()
        }

        // Closing keeps the filters that were stored before the dialog opened, since only search
        // and clear write them.
        imgClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }
    /**
     * The views are nullable, so each reset is skipped for a field the dialog layout does not
     * have.
     */
    private fun clearFields(
        etBeneficiaryNameNo: EditText?,
        etAcNoMobNo: EditText?,
        etStartDate: EditText?,
        etEndDate: EditText?,
        spinnerPaymentMode: Spinner?
    ) {
        etBeneficiaryNameNo?.setText("")
        etAcNoMobNo?.setText("")
        etStartDate?.setText("")
        etEndDate?.setText("")
        spinnerPaymentMode?.setSelection(0)
    }

    // Drops the items of the last loaded page and loads that page again
    fun updatePageList() {
        // For example, after pages 1 and 2 have loaded, page is 3; it becomes 2 and
        // indexTillRemove is 10, so items 10 onward are removed and page 2 is fetched again.
        page--
        val indexTillRemove = (page - 1) * 10
        // If the list has fewer items than indexTillRemove, this range is empty and nothing is
        // removed.
        for (i in alFundTransferList.size - 1 downTo indexTillRemove) {
            alFundTransferList.removeAt(i)
        }
        fundTransferAdapter.notifyDataSetChanged()
        getFundTransfers()
    }

    /**
     * A refresh keeps the current filters and reloads from page one.
     */
    override fun onRefresh() {
        page = 1
        alFundTransferList.clear()
        fundTransferAdapter.notifyDataSetChanged()
        getFundTransfers()
    }
}
