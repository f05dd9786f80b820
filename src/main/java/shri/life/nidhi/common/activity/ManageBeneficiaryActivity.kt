/*
 * Shows a paged, searchable list of beneficiaries created under the logged-in employee's entity.
 * onCreate reads the user from shared preferences, binds the adapter to beneficiaryList and loads
 * the first page. loadBeneficiaryList appends each fetched page to that list and advances page.
 * Searching, clearing the search and a successful return from AddBeneficiaryActivity each reset
 * page to 1 and empty the list before reloading. The scroll listener requests the next page once
 * the last loaded row is visible and scrolling stops.
 */
package shri.life.nidhi.common.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AbsListView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.net.URLEncoder

import kotlinx.android.synthetic.main.activity_manage_beneficiary.*

import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.adapter.BeneficiaryAdapter
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.Beneficiary
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class ManageBeneficiaryActivity : AppCompatActivity() {

    /**
     * The adapter holds this same list instance, so it is changed in place with clear and addAll
     * and never reassigned.
     */
    var beneficiaryList = arrayListOf<Beneficiary>()
    lateinit var adapter: BeneficiaryAdapter
    var searchQuery = ""
    /**
     * One-based number of the next page to request.
     */
    var page = 1
    /**
     * Item count from the server's "total" field; scroll paging stops once the list size reaches
     * it.
     */
    var totalCount = 0
    /**
     * Index of the last visible row, kept current by onScroll.
     */
    var lastItemsInScreen = 0
    /**
     * Set before a scroll-triggered request and cleared when any response arrives, so repeated
     * idle events ask for at most one page at a time.
     */
    var isLoading = false

    var user: User = User()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_beneficiary)
        // The stored user JSON under "emplo_data" supplies the entityId that filters the list
        // request.
        user = Gson().fromJson(
            SharedPreferenceUtility.getInstance().get("emplo_data", ""),
            User::class.java
        )

        MyApplication.setStatusBarLight(this)
        txtTitle.text = "Beneficiary List"

        listBeneficiary.setOnScrollListener(onScrollListener())
        adapter =
            BeneficiaryAdapter(
                this,
                R.layout.row_beneficiary,
                beneficiaryList
            )
        listBeneficiary.adapter = adapter
        loadBeneficiaryList()

        imgBack.setOnClickListener { onBackPressed() }

        btnAddNew.setOnClickListener {
            startActivityForResult(
                Intent(this, AddBeneficiaryActivity::class.java),
                AppConstants.REQUEST_CODE_ADD_BENEFICIARY
            )
        }

        lSearch.setOnClickListener {
            val query = etSearch.text.toString().trim()
            if (TextUtils.isEmpty(query)) {
                MyApplication.warningAlert(
                    this,
                    "Please select mobile or bank account no",
                    "Transfer/Pay"
                )
                return@setOnClickListener
            }
            // A new search starts over at page 1, and the list is emptied so that new results are
            // not appended to the old ones.
            searchQuery = query
            page = 1

            lClose.visibility = View.VISIBLE
            beneficiaryList.clear()
            adapter.notifyDataSetChanged()
            loadBeneficiaryList()
        }

        // Clears the search text and reloads the unfiltered first page.
        lClose.setOnClickListener {
            page = 1
            searchQuery = ""
            etSearch.setText("")
            lClose.visibility = View.GONE
            beneficiaryList.clear()
            adapter.notifyDataSetChanged()
            loadBeneficiaryList()
        }
    }

    // Requests the next page once scrolling stops on the last loaded item
    private fun onScrollListener(): AbsListView.OnScrollListener {
        return object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                val listSize = beneficiaryList.size
                // Example: with 10 rows loaded, firstVisibleItem 4 and visibleItemCount 6 give
                // lastItemsInScreen 9, which equals listSize - 1, so paging triggers once
                // scrolling is idle.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastItemsInScreen == listSize - 1) {
                    if (!isLoading) {
                        isLoading = true
                        Log.e("Lota", "fa")
                        // When all totalCount items are already loaded, no request is made.
                        if (listSize < totalCount) loadBeneficiaryList()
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

    private fun loadBeneficiaryList() {
        var url =
            AppConstants.URL_GET_BENEFICIARY_LIST + "&createdEntityId=${user.entityId}&pagination=true&perpage=10&page=$page"
        // The search text is URL-encoded as UTF-8 and sent only when it is not empty.
        if (!TextUtils.isEmpty(searchQuery)) url += "&searchText=" + URLEncoder.encode(searchQuery, "UTF-8")
        APIClient(this).get(url, object : APIRequestListener {
            override fun onResponse(response: String) {
                // Reset before parsing, so error responses also allow further paging.
                isLoading = false
                Log.e("BenefList", response)
                val jsonData = APIClient.getJSONElement(response)
                val data = jsonData.first as JSONObject?
                val errorMsg = jsonData.second
                // The first element of the pair is null on failure, and the second then carries an
                // optional message.
                if (data == null) {
                    MyApplication.errorAlert(
                        this@ManageBeneficiaryActivity,
                        errorMsg ?: "Couldn't get beneficiary list",
                        "Beneficiary List"
                    )
                    return
                }
                // page advances only on success, so a failed page is requested again on the next
                // load.
                page++
                totalCount = data.getInt("total")

                val projectListData = data.getJSONArray("data").toString()
                val listType: Type =
                    object : TypeToken<List<Beneficiary?>?>() {}.type
                val receivedData: ArrayList<Beneficiary> = Gson().fromJson(projectListData, listType)
                beneficiaryList.addAll(receivedData)

                adapter.notifyDataSetChanged()

                // The empty-state text appears only when the whole list, not just this page, has
                // no items.
                if (beneficiaryList.size <= 0) {
                    listBeneficiary.visibility = View.GONE
                    txtEmpty.visibility = View.VISIBLE
                } else {
                    listBeneficiary.visibility = View.VISIBLE
                    txtEmpty.visibility = View.GONE
                }
            }
        }, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the add screen triggers a reload from page 1, and the current
        // searchQuery is kept.
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.REQUEST_CODE_ADD_BENEFICIARY) {
            page = 1
            beneficiaryList.clear()
            adapter.notifyDataSetChanged()
            loadBeneficiaryList()
        }
    }
}
