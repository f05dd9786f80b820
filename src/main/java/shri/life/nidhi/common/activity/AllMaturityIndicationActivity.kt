/*
 * Shows a paged list of maturing policies for a date range taken from two text fields. onCreate
 * loads the stored user, fills both date fields, picks a row layout, attaches the adapter and
 * scroll listener, then requests the first page. getMaturePolicy builds the query from the user
 * type, dates and current page, and appends each response to alMaturingPolicy, which the adapter
 * displays. Scrolling to the last loaded row fetches the next page while fewer rows than the
 * server total are loaded. Choosing a date resets the page and the list before fetching again.
 */
package shri.life.nidhi.common.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AbsListView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_all_maturity_indication.*

import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.DateSelectedListener
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.PolicyEmployee
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.adapter.MaturingPolicyAdapter

class AllMaturityIndicationActivity : AppCompatActivity(), DateSelectedListener {
    var user: User = User()
    var employeeId: String = ""
    lateinit var maturingPolicyAdapter: MaturingPolicyAdapter
    /**
     * Index of the last visible row, kept current by onScroll and compared with the list size when
     * scrolling stops.
     */
    var lastItemsInScreen: Int = 0
    /**
     * Set when the scroll listener starts a fetch and cleared as soon as any response arrives, so
     * an idle event during a request cannot start a second one.
     */
    var isLoading: Boolean = false
    /**
     * Page sent in the next request: it starts at 1, advances after each parsed response and goes
     * back to 1 in onDateSelected.
     */
    var page: Int = 1
    var alMaturingPolicy: ArrayList<PolicyEmployee> = arrayListOf()
    /**
     * Server-reported total; paging stops once the loaded list reaches it.
     */
    var totalCount: Int = 0
    var isMember: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_maturity_indication)
        // True whenever the extra is present, whatever its value.
        isMember = intent.hasExtra("isMember")

        MyApplication.setStatusBarLight(this)
        txtTitle.text = "All Maturity Indication"

        // Needs the user JSON stored under "emplo_data" before this screen opens, since employeeId
        // and entityId are read from it.
        user = Gson().fromJson(
            SharedPreferenceUtility.getInstance().get("emplo_data", ""),
            User::class.java
        )

        employeeId = user.employeeId

        // Uses the first value of the helper's pair, with dashes turned into slashes to match the
        // "/" separator passed to selectDate, and both fields start on that same date.
        var startDate: String = HelperUtils.mInstance.getCurrentNLastSixMonthDate().first
        startDate = startDate.replace("-", "/")
        etStartDate.setText(startDate)
        etEndDate.setText(startDate)
        etStartDate.setOnClickListener {
            MyApplication.selectDate(etStartDate, this, "/", this)
        }
        etEndDate.setOnClickListener {
            MyApplication.selectDate(etEndDate, this, "/", this)
        }

        // A stored type of "EMPLOYEE" uses the employee row layout and any other value uses the
        // member row layout, with both backed by the same list.
        maturingPolicyAdapter = if (SharedPreferenceUtility.getInstance()
                .get(AppConstants.PREF_USER_TYPE, "") == "EMPLOYEE"
        ) {
            MaturingPolicyAdapter(
                this,
                R.layout.row_maturing_policy,
                alMaturingPolicy
            )

        } else {
            MaturingPolicyAdapter(
                this,
                R.layout.row_maturing_policy_member,
                alMaturingPolicy
            )
        }

        listMaturingPolicy.adapter = maturingPolicyAdapter

        listMaturingPolicy.setOnScrollListener(onScrollListener())

        imgBack.setOnClickListener {
            onBackPressed()
        }
        getMaturePolicy()
    }

    fun getMaturePolicy() {
        val maturePolocyListRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("MaturPolics", response)
                isLoading = false
                // A null parsed object shows the error message, or a default one, and leaves the
                // list and page unchanged.
                val pair = APIClient.getJSONElement(response)
                val jsonObject = pair.first as JSONObject?
                val errorMsg = pair.second

                if (jsonObject == null) {
                    MyApplication.errorAlert(
                        this@AllMaturityIndicationActivity,
                        errorMsg ?: "Couldn't get policies",
                        "Policies"
                    )
                    return
                }
                // getInt and getJSONArray throw JSONException if "total" or "data" is missing.
                totalCount = jsonObject.getInt("total")
                val jsonArray = jsonObject.getJSONArray("data")
                // Appends rather than replaces, so pages accumulate, and only onDateSelected
                // clears the list.
                alMaturingPolicy.addAll(
                    Gson().fromJson<ArrayList<PolicyEmployee>>(
                        jsonArray.toString(),
                        object : TypeToken<List<PolicyEmployee?>?>() {}.type
                    )
                )
                maturingPolicyAdapter.notifyDataSetChanged()
                // Switches to the empty-state text when nothing has been loaded.
                if (alMaturingPolicy.size <= 0) {
                    listMaturingPolicy.visibility = View.GONE
                    txtEmpty.visibility = View.VISIBLE

                } else {
                    listMaturingPolicy.visibility = View.VISIBLE
                    txtEmpty.visibility = View.GONE
                }
                page += 1
            }
        }

        var type = SharedPreferenceUtility.getInstance()
            .get(AppConstants.PREF_USER_TYPE, "")
        // The user type is appended to the base URL, ten rows are asked for per page, and the
        // dates are read from the fields at call time.
        var maturePolicyUrl =
            AppConstants.URL_GET_MATURITY_INDICATIONS + "${type}?channel=APP&portal=banking&employeeId=" +
                    employeeId + "&startDate=" + etStartDate.text.toString()
                        .trim() + "&endDate=" + etEndDate.text.toString().trim() + "&pagination=true&perpage=10&page=$page"
        // Members are looked up by entity instead of employee
        if (isMember)
            maturePolicyUrl =
                AppConstants.URL_GET_MATURITY_INDICATIONS + "${type}?channel=APP&portal=banking&entityId=" +
                        user.entityId + "&startDate=" + etStartDate.text.toString()
                            .trim() + "&endDate=" + etEndDate.text.toString().trim() + "&pagination=true&perpage=10&page=$page"

        APIClient(this).get(
            maturePolicyUrl,
            maturePolocyListRequestListener,
            true
        )

    }


    // Loads the next page once scrolling stops on the last loaded item
    private fun onScrollListener(): AbsListView.OnScrollListener {
        return object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // Example: with 10 rows loaded, the fetch fires when lastItemsInScreen is 9, the
                // list is idle, no request is in flight and totalCount is above 10.
                val totalItemsInScreen: Int = alMaturingPolicy.size
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if ((lastItemsInScreen == totalItemsInScreen - 1) && !isLoading) {
                        isLoading = true
                        Log.e("Lota", "fa")
                        if (totalItemsInScreen < totalCount)
                            getMaturePolicy()
                    }
                }
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Example: first visible row 5 with 5 rows visible gives 9.
                lastItemsInScreen = firstVisibleItem + visibleItemCount - 1
            }

        }
    }

    /**
     * The date argument is not used, because the request reads both fields' text instead.
     */
    override fun onDateSelected(date: String) {
        page = 1
        alMaturingPolicy.clear()
        getMaturePolicy()
    }


}
