/*
 * Shows a member's accounts in six tabs, one paged list per tab group. The four deposit tabs (DDS,
 * RD, MIS, FD) share one policy list and adapter and differ only in the accountType they send,
 * while loans and shares each have their own list and adapter. A tab click clears its list, resets
 * page to 1 and calls one of three fetchers. Each fetcher clears the other two lists, puts its own
 * adapter on the ListView, requests ten rows for the current page, appends the result and advances
 * page. The scroll listener fetches further pages while fewer than totalCount rows are loaded, and
 * onResume reloads the current tab from page 1 when reloadAfterDeposit is true.
 */
package shri.life.nidhi.member.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.activity.BaseActivity
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.LoanEmployee
import shri.life.nidhi.common.models.PolicyEmployee
import shri.life.nidhi.common.models.ShareAccount
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.adapter.LoanListEmployeeAdapter
import shri.life.nidhi.employee.adapter.PolicyListEmployeeAdapter
import shri.life.nidhi.employee.adapter.ShareACListEmplAdapter

class PayViewMemberActivity : BaseActivity() {

    /**
     * Guards against overlapping next-page requests. The scroll listener sets it to true, and
     * every response handler sets it back to false, on error as well as on success.
     */
    var isLoading = false
    /**
     * Index of the last row on screen, set in onScroll. For example, if rows 5 to 8 are visible
     * (first 5, count 4), it is 5 + 4 - 1 = 8.
     */
    var lastItemsInScreen = 0
    lateinit var policyListMemberAdapter: PolicyListEmployeeAdapter
    lateinit var loanListMemberAdapter: LoanListEmployeeAdapter
    lateinit var shareACListMemberAdapter: ShareACListEmplAdapter
    var alPolicyListMember = ArrayList<PolicyEmployee>()
    var alLoanListMember = ArrayList<LoanEmployee>()
    var alShareACListMember = ArrayList<ShareAccount>()
    var employeeCode = ""
    var accountType = ""
    /**
     * Page number sent in the next request, starting at 1. It goes up by one only after a
     * successful response, so scrolling asks for the following page. Tab clicks and the onResume
     * reload set it back to 1.
     */
    var page = 1
    /**
     * Names the active tab as one of "DDS", "RD", "MIS", "FD", "LOAN" or "SHARE". The scroll
     * listener and onResume use it to pick the list to measure and the fetcher to call.
     */
    var clickFrom = "DDS"
    /**
     * Appended to every request URL as-is when it is not empty. Because the URL ends with the page
     * value, this text needs its own leading & to form a separate parameter.
     */
    var filterBy = ""
    /**
     * The "total" value from the latest successful response. Scrolling stops asking for pages once
     * the loaded list reaches this size.
     */
    var totalCount = 0
    /**
     * Holds the user parsed from the "emplo_data" preference. Only getShareList reads it, through
     * entityId.
     */
    var user = User()

    companion object {
        // Lives on the class rather than an instance. onResume reads it and clears it, then
        // reloads the current tab.
        var reloadAfterDeposit = false
    }

    /**
     * Each value is the child index of that tab inside layoutTabs, which is the index setTabs
     * expects.
     */
    enum class TABS(val value: Int) {
        DDS(0), RD(1), MIS(2), FD(3), LOAN(4), SHARE(5)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_view_member)
        // Parsed before any fetch, because getShareList builds its URL from user.entityId.
        user = Gson().fromJson(
            SharedPreferenceUtility.getInstance().get("emplo_data", ""),
            User::class.java
        )
        employeeCode =
            SharedPreferenceUtility.getInstance().get(AppConstants.PREF_EMPLOYEE_CODE, "")
        findViewById<LinearLayout>(R.id.navigation).visibility = View.GONE
        MyApplication.setStatusBarLight(this)
        setBackIcon(true)
        findViewById<TextView>(R.id.txtTitle).text = "Pay & View"

        // Highlights the DDS tab, which matches the default clickFrom and the accountType set just
        // below.
        setTabs(TABS.DDS.value)

        // The adapters wrap the same ArrayList instances the fetchers fill. Lists are therefore
        // changed in place and followed by notifyDataSetChanged, and the adapters are never
        // rebuilt.
        policyListMemberAdapter =
            PolicyListEmployeeAdapter(this, R.layout.row_policy_member, alPolicyListMember)
        loanListMemberAdapter =
            LoanListEmployeeAdapter(this, R.layout.row_loan_member, alLoanListMember)
        shareACListMemberAdapter =
            ShareACListEmplAdapter(this, R.layout.row_share_acs_member, alShareACListMember)

        // The policy adapter is attached first because the first tab shown is DDS.
        findViewById<ListView>(R.id.listAccounts).adapter = policyListMemberAdapter

        setListeners()

        // Only getPolicyList sends accountType, so it must be set before that call.
        accountType = "PIGMY_ACCOUNT"
        getPolicyList()
    }

    private fun setListeners() {
        findViewById<ListView>(R.id.listAccounts).setOnScrollListener(onScrollListener())

        findViewById<LinearLayout>(R.id.layoutDAc).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Unlike the other tabs, the DDS handler clears and refetches page 1 even when DDS
                // is already selected. Only the highlight step is skipped.
                if (!findViewById<LinearLayout>(R.id.layoutDAc).isSelected) {
                    setTabs(TABS.DDS.value)
                }
                alPolicyListMember.clear()
                accountType = "PIGMY_ACCOUNT"
                clickFrom = "DDS"
                page = 1
                getPolicyList()
            }
        })

        findViewById<LinearLayout>(R.id.layoutRDAc).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!findViewById<LinearLayout>(R.id.layoutRDAc).isSelected) {
                    // Scrolls the tab strip to its left edge, so the tabs near the RD tab stay in
                    // view. The FD handler scrolls to the right edge instead.
                    findViewById<HorizontalScrollView>(R.id.scroll).fullScroll(HorizontalScrollView.FOCUS_LEFT)
                    setTabs(TABS.RD.value)
                    // For RD, MIS, FD, Loan and Share, tapping a tab that is already selected does
                    // nothing, so the loaded pages are kept.
                    alPolicyListMember.clear()
                    accountType = "RD_ACCOUNT"
                    clickFrom = "RD"
                    page = 1
                    getPolicyList()
                }
            }
        })

        findViewById<LinearLayout>(R.id.layoutMISAc).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!findViewById<LinearLayout>(R.id.layoutMISAc).isSelected) {
                    setTabs(TABS.MIS.value)
                    alPolicyListMember.clear()
                    accountType = "MIS_ACCOUNT"
                    clickFrom = "MIS"
                    page = 1
                    getPolicyList()
                }
            }
        })

        findViewById<LinearLayout>(R.id.layoutFDAc).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!findViewById<LinearLayout>(R.id.layoutFDAc).isSelected) {
                    findViewById<HorizontalScrollView>(R.id.scroll).fullScroll(HorizontalScrollView.FOCUS_RIGHT)
                    setTabs(TABS.FD.value)
                    alPolicyListMember.clear()
                    accountType = "FD_ACCOUNT"
                    clickFrom = "FD"
                    page = 1
                    getPolicyList()
                }
            }
        })

        findViewById<LinearLayout>(R.id.layoutLoanAc).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!findViewById<LinearLayout>(R.id.layoutLoanAc).isSelected) {
                    setTabs(TABS.LOAN.value)
                    // No accountType is set here, since the loan request does not send one.
                    alLoanListMember.clear()
                    clickFrom = "LOAN"
                    page = 1
                    getLoneList()
                }
            }
        })

        findViewById<LinearLayout>(R.id.layoutShareAc).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!findViewById<LinearLayout>(R.id.layoutShareAc).isSelected) {
                    setTabs(TABS.SHARE.value)
                    alShareACListMember.clear()
                    clickFrom = "SHARE"
                    page = 1
                    getShareList()
                }
            }
        })
    }

    /**
     * Walks every child of layoutTabs, casting each to a LinearLayout whose child 0 is the label
     * TextView and whose child 1 is the underline view. The selected index gets semibold text,
     * colorText and a 3dp underline; all others get regular text, colorStatus and a 2dp underline.
     * An index outside the child range leaves every tab unselected.
     */
    private fun setTabs(selectedTabPosition: Int) {
        val poppinsRegular = ResourcesCompat.getFont(this, R.font.poppins_regular)
        val poppinsSemibold = ResourcesCompat.getFont(this, R.font.poppins_semibold)
        for (i in 0 until findViewById<LinearLayout>(R.id.layoutTabs).childCount) {
            val linearLayout = findViewById<LinearLayout>(R.id.layoutTabs).getChildAt(i) as LinearLayout
            val txtView = linearLayout.getChildAt(0) as TextView
            val view = linearLayout.getChildAt(1) as View
            if (i != selectedTabPosition) {
                linearLayout.isSelected = false
                txtView.typeface = poppinsRegular
                txtView.setTextColor(resources.getColor(R.color.colorStatus))
                view.setBackgroundResource(R.color.colorStatus)
                (view.layoutParams as LinearLayout.LayoutParams).height = MyApplication.dpToPx(this, 2f)
            } else {
                linearLayout.isSelected = true
                txtView.typeface = poppinsSemibold
                txtView.setTextColor(resources.getColor(R.color.colorText))
                view.setBackgroundResource(R.color.colorText)
                (view.layoutParams as LinearLayout.LayoutParams).height = MyApplication.dpToPx(this, 3f)
            }
        }
    }

    /**
     * Appends one page of deposit accounts for the current accountType. It clears the loan and
     * share lists but not the policy list, so scrolling keeps adding pages; callers clear the
     * policy list themselves when they start over. The adapter is swapped only when a loan or
     * share adapter is attached.
     */
    private fun getPolicyList() {
        alLoanListMember.clear()
        alShareACListMember.clear()
        if (findViewById<ListView>(R.id.listAccounts).adapter is LoanListEmployeeAdapter || findViewById<ListView>(R.id
                .listAccounts).adapter is ShareACListEmplAdapter
        ) {
            findViewById<ListView>(R.id.listAccounts).adapter = policyListMemberAdapter
        }
        val policyListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("Policies", response)
                isLoading = false
                val jsonElement = APIClient.getJSONElement(response)
                // getJSONElement returns a pair. When the first part is not a JSONObject, the
                // second part (or the fallback text) is shown in an alert, and the method returns
                // without changing the list or page.
                val jsonObject = jsonElement.first as JSONObject?
                if (jsonObject == null) {
                    MyApplication.errorAlert(
                        this@PayViewMemberActivity,
                        jsonElement.second ?: "Couldn't get accounts", "Policy Accounts"
                    )
                    return
                }
                // Both "total" and "data" are read with the throwing org.json getters, so a
                // response missing either one raises a JSONException here.
                totalCount = jsonObject.getInt("total")
                val data = jsonObject.getJSONArray("data").toString()
                val type = object : TypeToken<List<PolicyEmployee?>?>() {}.type
                val list = Gson().fromJson(data, type) as ArrayList<PolicyEmployee>
                alPolicyListMember.addAll(list)
                policyListMemberAdapter.notifyDataSetChanged()

                // Checked after the append, so the empty message appears only when no rows have
                // been loaded for this tab at all.
                if (alPolicyListMember.size <= 0) {
                    findViewById<ListView>(R.id.listAccounts).visibility = View.GONE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.VISIBLE
                } else {
                    findViewById<ListView>(R.id.listAccounts).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.GONE
                }
                // Runs only on the success path. A failed page is therefore requested again on the
                // next scroll trigger.
                page++
            }
        }
        val userType = SharedPreferenceUtility.getInstance().get(AppConstants.PREF_USER_TYPE, "")
        val referenceCode = "&memberNo=" + SharedPreferenceUtility.getInstance().get(AppConstants.PREF_MEMBER_NO, "")
        // With userType "member", accountType RD_ACCOUNT and page 2, this builds URL_POLICY_LIST +
        // "member?channel=APP&portal=banking&memberNo=<no>&accountType=RD_ACCOUNT&pagination=true&perpage=10&page=2".
        // Each page holds ten rows.
        var url = AppConstants.URL_POLICY_LIST + userType + "?channel=APP&portal=banking" + referenceCode + "&accountType=" + accountType + "&pagination=true&" + "perpage=10&page=" + page
        if (!TextUtils.isEmpty(filterBy)) {
            url += filterBy
        }
        APIClient(this).get(url, policyListener, true)
    }

    /**
     * Same flow as getPolicyList, but for share accounts. It identifies the member by
     * user.entityId instead of the stored member number, and it sends no accountType.
     */
    private fun getShareList() {
        alLoanListMember.clear()
        alPolicyListMember.clear()
        if (findViewById<ListView>(R.id.listAccounts).adapter is LoanListEmployeeAdapter || findViewById<ListView>(R.id
                .listAccounts).adapter is PolicyListEmployeeAdapter
        ) {
            findViewById<ListView>(R.id.listAccounts).adapter = shareACListMemberAdapter
        }
        val shareListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("ShareAcs", response)
                isLoading = false
                val jsonElement = APIClient.getJSONElement(response)
                val jsonObject = jsonElement.first as JSONObject?
                if (jsonObject == null) {
                    MyApplication.errorAlert(
                        this@PayViewMemberActivity,
                        jsonElement.second ?: "Couldn't get accounts", "Share Accounts"
                    )
                    return
                }
                totalCount = jsonObject.getInt("total")
                val data = jsonObject.getJSONArray("data").toString()
                val type = object : TypeToken<List<ShareAccount?>?>() {}.type
                val list = Gson().fromJson(data, type) as ArrayList<ShareAccount>
                alShareACListMember.addAll(list)
                shareACListMemberAdapter.notifyDataSetChanged()

                if (alShareACListMember.size <= 0) {
                    findViewById<ListView>(R.id.listAccounts).visibility = View.GONE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.VISIBLE
                } else {
                    findViewById<ListView>(R.id.listAccounts).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.GONE
                }
                page++
            }
        }
        val userType = SharedPreferenceUtility.getInstance().get(AppConstants.PREF_USER_TYPE, "")
        // user.entityId is used as-is. If the user was never parsed, this depends on User's
        // default value.
        val referenceCode = "&entityId=" + user.entityId
        var url =
            AppConstants.URL_GET_SHARE_ACS + userType + "?channel=APP&portal=banking" + referenceCode +
                    "&pagination=true&" + "perpage=10&page=" + page
        if (!TextUtils.isEmpty(filterBy)) {
            url += filterBy
        }
        APIClient(this).get(url, shareListener, true)
    }

    /**
     * Same flow as getPolicyList, but for loan accounts, keyed by the stored member number and
     * without an accountType.
     */
    private fun getLoneList() {
        alPolicyListMember.clear()
        alShareACListMember.clear()
        if (findViewById<ListView>(R.id.listAccounts).adapter is PolicyListEmployeeAdapter || findViewById<ListView>(R.id
                .listAccounts).adapter is ShareACListEmplAdapter
        ) {
            findViewById<ListView>(R.id.listAccounts).adapter = loanListMemberAdapter
        }
        val loanListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("Loans", response)
                isLoading = false
                val jsonElement = APIClient.getJSONElement(response)
                val jsonObject = jsonElement.first as JSONObject?
                if (jsonObject == null) {
                    MyApplication.errorAlert(
                        this@PayViewMemberActivity,
                        jsonElement.second ?: "Couldn't get accounts", "Loan Accounts"
                    )
                    return
                }
                totalCount = jsonObject.getInt("total")
                val data = jsonObject.getJSONArray("data").toString()
                val type = object : TypeToken<List<LoanEmployee?>?>() {}.type
                val list = Gson().fromJson(data, type) as ArrayList<LoanEmployee>
                alLoanListMember.addAll(list)
                loanListMemberAdapter.notifyDataSetChanged()

                if (alLoanListMember.size <= 0) {
                    findViewById<ListView>(R.id.listAccounts).visibility = View.GONE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.VISIBLE
                } else {
                    findViewById<ListView>(R.id.listAccounts).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.GONE
                }
                page++
            }
        }
        val userType = SharedPreferenceUtility.getInstance().get(AppConstants.PREF_USER_TYPE, "")
        val referenceCode = "&memberNo=" + SharedPreferenceUtility.getInstance().get(AppConstants.PREF_MEMBER_NO, "")
        var url =
            AppConstants.URL_LONE_LIST + userType + "?channel=APP&portal=banking" + referenceCode + "&pagination=true&perpage=10&page=" + page
        if (!TextUtils.isEmpty(filterBy)) {
            url += filterBy
        }
        APIClient(this).get(url, loanListener, true)
    }


    /**
     * Counts rows from the active tab's own list, not from the adapter argument. It fetches only
     * when scrolling has stopped, the last loaded row is on screen and no request is pending. For
     * example, with 10 rows loaded, a total of 25 and lastItemsInScreen 9, it requests page 2; at
     * 20 rows it requests page 3; at 25 rows it makes no call.
     */
    private fun onScrollListener(): AbsListView.OnScrollListener {
        return object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // Same mapping as onResume: every tab other than LOAN and SHARE reads the shared
                // policy list.
                val totalItemCount = when (clickFrom) {
                    "LOAN" -> alLoanListMember.size
                    "SHARE" -> alShareACListMember.size
                    else -> alPolicyListMember.size
                }
                // Fetch the next page once scrolling stops on the last loaded item
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastItemsInScreen == totalItemCount - 1 && !isLoading) {
                    isLoading = true
                    Log.e("Lota", "fa")
                    when (clickFrom) {
                        "LOAN" -> {
                            if (totalItemCount < totalCount) {
                                getLoneList()
                            }
                            return
                        }
                        "SHARE" -> {
                            if (totalItemCount < totalCount) {
                                getShareList()
                            }
                            return
                        }
                        else -> {
                            if (totalItemCount < totalCount) {
                                getPolicyList()
                            }
                            return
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
                // Called on every scroll position change, so lastItemsInScreen is current by the
                // time scrolling goes idle.
                lastItemsInScreen = firstVisibleItem + visibleItemCount - 1
            }
        }
    }

    /**
     * Keeps the drawer from marking any menu entry as checked. When reloadAfterDeposit is true, it
     * clears the flag first, then clears the current tab's list and refetches from page 1. RD, MIS
     * and FD reuse the accountType left by their last tab click.
     */
    override fun onResume() {
        super.onResume()
        navigationView.setCheckedItem(R.id.menu_none)

        if (reloadAfterDeposit) {
            reloadAfterDeposit = false
            page = 1
            when (clickFrom) {
                "LOAN" -> {
                    alLoanListMember.clear()
                    getLoneList()
                }
                "SHARE" -> {
                    alShareACListMember.clear()
                    getShareList()
                }
                "FD", "RD", "DDS", "MIS" -> {
                    alPolicyListMember.clear()
                    getPolicyList()
                }
            }
        }
    }
}
