/*
 * Shows an employee's accounts in one ListView, split over seven tabs: four deposit-style account
 * types, loans, savings and shares. A tab tap, a filter pick or the filter clear button empties
 * the lists, resets page to 1 and calls one of four loaders. Each loader points the ListView at
 * its own adapter and sends a paged GET built from the tab, the page number and any filter. Its
 * callback appends the parsed rows, stores the server total, toggles the empty view and advances
 * page. clickFrom picks the list and loader that scroll paging, filtering and resume reloads act
 * on, and isLoading and page are shared by all four loaders.
 */
package shri.life.nidhi.employee.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.activity.BaseActivity
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.PolicyFilterSelectListener
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.EmployeeSbAcInfo
import shri.life.nidhi.common.models.LoanEmployee
import shri.life.nidhi.common.models.PolicyEmployee
import shri.life.nidhi.common.models.ShareAccount
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.adapter.LoanListEmployeeAdapter
import shri.life.nidhi.employee.adapter.PolicyListEmployeeAdapter
import shri.life.nidhi.employee.adapter.SavingACListEmplAdapter
import shri.life.nidhi.employee.adapter.ShareACListEmplAdapter

/**
 * One instance drives every tab, so the per-tab state below is swapped in and out rather than kept
 * separately for each tab.
 */
class PayViewActivity : BaseActivity() {
    /**
     * Index of the last visible row, written by onScroll and compared with the loaded row count to
     * detect that the user reached the bottom.
     */
    var lastItemsInScreen: Int = 0
    /**
     * Set only by the scroll listener before it asks for another page, and set back to false at
     * the start of every loader callback, including the error path, so one page request runs at a
     * time.
     */
    var isLoading: Boolean = false
    lateinit var policyListEmployeeAdapter: PolicyListEmployeeAdapter
    lateinit var loanListEmployeeAdapter: LoanListEmployeeAdapter
    lateinit var savingACListEmplAdapter: SavingACListEmplAdapter
    lateinit var shareACListEmplAdapter: ShareACListEmplAdapter
    /**
     * Value of "total" from the latest response; the scroll listener stops paging once the active
     * list holds this many rows.
     */
    var totalCount: Int = 0

    /**
     * The four adapters are built over these lists in onCreate, and the loaders only clear or
     * addAll them in place, so the adapters see the new rows after notifyDataSetChanged.
     */
    var alPolicyListEmployee = ArrayList<PolicyEmployee>()
    var alLoanListEmployee = ArrayList<LoanEmployee>()
    var alSBACListEmployee = ArrayList<EmployeeSbAcInfo>()
    var alShareACListEmployee = ArrayList<ShareAccount>()
    var employeeCode = ""
    /**
     * Sent only by getPolicyList, where it picks PIGMY, RD, MIS or FD accounts; the loan and share
     * loaders leave it out of their URLs.
     */
    var accountType = ""
    /**
     * 1-based page number sent with perpage=10; any reset to a fresh list sets it to 1, and each
     * successful response increments it.
     */
    var page = 1
    /**
     * Active tab key, one of DDS, RD, MIS, FD, LOAN, SAVING or SHARE; any key other than LOAN,
     * SAVING and SHARE routes to getPolicyList.
     */
    var clickFrom = "DDS"
    /**
     * Raw query text appended to every loader URL; an empty string means no filter.
     */
    var filterBy = ""
    /**
     * Replaced in onCreate with the employee stored as JSON under "emplo_data"; its employeeId
     * identifies the employee for the saving and share requests.
     */
    var user = User()

    /**
     * The adapters must be assigned before setListeners and getPolicyList run, because both touch
     * the lateinit adapter fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_view_employee)
        user = Gson().fromJson(
            SharedPreferenceUtility.getInstance().get("emplo_data", ""),
            User::class.java
        )
        employeeCode = SharedPreferenceUtility.getInstance().get(AppConstants.PREF_EMPLOYEE_CODE, "")
        val navigation = findViewById<LinearLayout>(R.id.navigation)
        navigation.visibility = View.GONE
        MyApplication.setStatusBarLight(this)
        setBackIcon(true)
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = "Pay & View"
        // Highlights the first tab so the UI matches the DDS list that is loaded at the end of
        // onCreate.
        setTabs(TABS.DDS.value)
        policyListEmployeeAdapter =
            PolicyListEmployeeAdapter(this, R.layout.row_policy_employee, alPolicyListEmployee)
        loanListEmployeeAdapter =
            LoanListEmployeeAdapter(this, R.layout.row_loan_employee, alLoanListEmployee)
        savingACListEmplAdapter =
            SavingACListEmplAdapter(this, R.layout.row_saving_acs_employee, alSBACListEmployee)
        shareACListEmplAdapter =
            ShareACListEmplAdapter(this, R.layout.row_share_acs_employee, alShareACListEmployee)
        val listAccounts = findViewById<ListView>(R.id.listAccounts)
        // The policy adapter is shown first; the loaders later swap adapters whenever the tab type
        // changes.
        listAccounts.adapter = policyListEmployeeAdapter
        setListeners()
        // Opens on the DDS tab, which requests PIGMY_ACCOUNT policies for page 1.
        accountType = "PIGMY_ACCOUNT"
        getPolicyList()
    }

    /**
     * Wires the tab headers, the filter field and the filter clear button. Every handler resets
     * paging and clears the lists before loading, so the new request starts from page 1 on an
     * empty list.
     */
    private fun setListeners() {
        // Scroll paging is attached once and then follows whichever tab clickFrom names.
        findViewById<ListView>(R.id.listAccounts).setOnScrollListener(onScrollListener())
        findViewById<LinearLayout>(R.id.layoutDAc)
            .setOnClickListener {
                // The DDS handler checks the selected state only for the highlight, so tapping DDS
                // while it is already selected still clears and reloads page 1; the other tabs
                // skip taps on the tab already selected.
                if (!findViewById<LinearLayout>(R.id.layoutDAc).isSelected) {
                    setTabs(TABS.DDS.value)
                }
                alPolicyListEmployee.clear()
                accountType = "PIGMY_ACCOUNT"
                clickFrom = "DDS"
                page = 1
                getPolicyList()
            }
        findViewById<LinearLayout>(R.id.layoutRDAc)
            .setOnClickListener {
                if (!findViewById<LinearLayout>(R.id.layoutRDAc).isSelected) {
                    // Scrolls the horizontal tab strip to its left edge when RD is chosen; the FD
                    // handler scrolls it to the right edge.
                    findViewById<HorizontalScrollView>(R.id.scroll).fullScroll(View.FOCUS_LEFT)
                    setTabs(TABS.RD.value)
                    alPolicyListEmployee.clear()
                    accountType = "RD_ACCOUNT"
                    clickFrom = "RD"
                    page = 1
                    getPolicyList()

                }
            }
        findViewById<LinearLayout>(R.id.layoutMISAc)
            .setOnClickListener {
                if (!findViewById<LinearLayout>(R.id.layoutMISAc).isSelected) {
                    setTabs(TABS.MIS.value)
                    alPolicyListEmployee.clear()
                    accountType = "MIS_ACCOUNT"
                    clickFrom = "MIS"
                    page = 1
                    getPolicyList()
                }
            }
        findViewById<LinearLayout>(R.id.layoutFDAc)
            .setOnClickListener {
                if (!findViewById<LinearLayout>(R.id.layoutFDAc).isSelected) {
                    findViewById<HorizontalScrollView>(R.id.scroll).fullScroll(View.FOCUS_RIGHT)
                    setTabs(TABS.FD.value)
                    alPolicyListEmployee.clear()
                    accountType = "FD_ACCOUNT"
                    clickFrom = "FD"
                    page = 1
                    getPolicyList()
                }
            }
        findViewById<LinearLayout>(R.id.layoutLoanAc)
            .setOnClickListener {
                if (!findViewById<LinearLayout>(R.id.layoutLoanAc).isSelected) {
                    setTabs(TABS.LOAN.value)
                    // The loan tab changes only clickFrom; accountType keeps its earlier value,
                    // and getLoneList does not send it.
                    alLoanListEmployee.clear()
                    clickFrom = "LOAN"
                    page = 1
                    getLoneList()
                }
            }
        findViewById<LinearLayout>(R.id.layoutSavingAc)
            .setOnClickListener {
                if (!findViewById<LinearLayout>(R.id.layoutSavingAc).isSelected) {
                    setTabs(TABS.SAVING.value)
                    alSBACListEmployee.clear()
                    clickFrom = "SAVING"
                    // DEBIT_AMOUNT is stored here, but getSavingList builds its URL without
                    // accountType.
                    accountType = "DEBIT_AMOUNT"
                    page = 1
                    getSavingList()
                }
            }
        findViewById<LinearLayout>(R.id.layoutShareAc)
            .setOnClickListener {
                if (!findViewById<LinearLayout>(R.id.layoutShareAc).isSelected) {
                    setTabs(TABS.SHARE.value)
                    alShareACListEmployee.clear()
                    clickFrom = "SHARE"
                    page = 1
                    getShareList()
                }
            }
        // A tap on the search field opens a filter dialog instead of accepting typed text, and
        // passes clickFrom so the dialog knows which tab it serves.
        findViewById<EditText>(R.id.etSearch)
            .setOnClickListener {
                HelperUtils.mInstance.createPolicyFilterDialog(this, clickFrom, object :
                    PolicyFilterSelectListener {
                    override fun onFilterSelect(filter: String) {
                        // The search box shows the text after the first '=', so a filter
                        // "key=value" displays "value"; the filter string must therefore contain
                        // '='.
                        findViewById<EditText>(R.id.etSearch).setText(filter.split("=")[1])
                        findViewById<RelativeLayout>(R.id.lClose).visibility = View.VISIBLE
                        filterBy = filter
                        // All four lists are cleared, not just the active one, so no rows from an
                        // earlier unfiltered query stay in place once the filtered page 1 arrives.
                        page = 1
                        alPolicyListEmployee.clear()
                        alLoanListEmployee.clear()
                        alShareACListEmployee.clear()
                        alSBACListEmployee.clear()
                        when (clickFrom) {
                            "LOAN" -> {
                                getLoneList()
                            }

                            "SHARE" -> {
                                getShareList()
                            }

                            "SAVING" -> {
                                getSavingList()
                            }

                            else -> {
                                getPolicyList()
                            }
                        }
                    }

                })
            }
        // Removes the filter and reloads the active tab from page 1 without it, mirroring the
        // filter selection path.
        findViewById<RelativeLayout>(R.id.lClose).setOnClickListener {
            findViewById<RelativeLayout>(R.id.lClose).visibility = View.GONE
            filterBy = ""
            page = 1
            findViewById<EditText>(R.id.etSearch).text.clear()
            alPolicyListEmployee.clear()
            alLoanListEmployee.clear()
            alSBACListEmployee.clear()
            alShareACListEmployee.clear()
            when (clickFrom) {
                "LOAN" -> {
                    getLoneList()
                }

                "SAVING" -> {
                    getSavingList()
                }

                "SHARE" -> {
                    getShareList()
                }

                else -> {
                    getPolicyList()
                }
            }
        }
    }

    /**
     * Marks one tab as selected by its position among layoutTabs' children, which is why the TABS
     * values must match the child order. Each child must be a LinearLayout holding a TextView
     * label at index 0 and an underline view at index 1, or the casts fail.
     */
    private fun setTabs(selectedTabPosition: Int) {
        val poppinsRegular = ResourcesCompat.getFont(this, R.font.poppins_regular)
        val poppinsSemiBold = ResourcesCompat.getFont(this, R.font.poppins_semibold)
        // For example, setTabs(TABS.LOAN.value) passes 4: child 4 gets the semi-bold font,
        // colorText and a 3dp underline, and the other six get the regular font, colorStatus and
        // 2dp.
        for (i in 0 until findViewById<LinearLayout>(R.id.layoutTabs).childCount) {
            val child = ((findViewById<LinearLayout>(R.id.layoutTabs).getChildAt(i)) as LinearLayout)
            val tab = child.getChildAt(0) as TextView
            val line = child.getChildAt(1)
            // isSelected set here is what the click handlers read to ignore taps on the tab that
            // is already active.
            if (i != selectedTabPosition) {
                child.isSelected = false
                tab.typeface = poppinsRegular
                tab.setTextColor(resources.getColor(R.color.colorStatus))
                line.setBackgroundResource(R.color.colorStatus)
                val lineParams = (line.layoutParams as LinearLayout.LayoutParams)
                lineParams.height = MyApplication.dpToPx(this, 2F)
            } else {
                child.isSelected = true
                tab.typeface = poppinsSemiBold
                tab.setTextColor(resources.getColor(R.color.colorText))
                line.setBackgroundResource(R.color.colorText)
                val lineParams = (line.layoutParams as LinearLayout.LayoutParams)
                lineParams.height = MyApplication.dpToPx(this, 3F)
            }
        }

    }

    /**
     * Loads one page of DDS, RD, MIS or FD accounts, chosen by accountType. The policy list itself
     * is not cleared here: callers clear it for page 1, and scroll paging relies on new rows being
     * appended.
     */
    fun getPolicyList() {
        alLoanListEmployee.clear()
        alSBACListEmployee.clear()
        alShareACListEmployee.clear()
        // The adapter is reassigned only when another tab type's adapter is showing, so paging
        // within the same tab keeps the ListView's scroll position.
        if (findViewById<ListView>(R.id.listAccounts).adapter is LoanListEmployeeAdapter ||
            findViewById<ListView>(R.id.listAccounts).adapter is SavingACListEmplAdapter ||
            findViewById<ListView>(R.id.listAccounts).adapter is ShareACListEmplAdapter
        ) {
            findViewById<ListView>(R.id.listAccounts).adapter = policyListEmployeeAdapter
        }
        // The callback runs when the GET completes. The four loaders share this shape and differ
        // only in list, row type, adapter and alert title.
        val onResponse = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("Policies", response)
                // Reset before parsing so that a failed response still allows the next scroll to
                // request a page.
                isLoading = false
                val (json, error) = APIClient.getJSONElement(response)
                // When no JSON object can be parsed, an error alert with the server error or a
                // fallback text is shown and the callback returns early; page is not incremented,
                // so a retry requests the same page.
                val jsonObject = json as JSONObject? ?: return MyApplication.errorAlert(
                    this@PayViewActivity,
                    error ?: "Couldn't get accounts",
                    "Policy Accounts"
                )
                // totalCount is stored from each response, so the scroll check always uses the
                // server's latest count.
                totalCount = jsonObject.getInt("total")
                val data = jsonObject.getJSONArray("data").toString()
                val listType = object : TypeToken<List<PolicyEmployee?>?>() {}.type
                // The "data" array is re-serialised and parsed by Gson with a TypeToken for the
                // row type, then appended to the rows already shown.
                alPolicyListEmployee.addAll(
                    Gson().fromJson<Any>(
                        data,
                        listType
                    ) as ArrayList<PolicyEmployee>
                )
                policyListEmployeeAdapter.notifyDataSetChanged()
                // Checks the accumulated list, not just this page, so an empty later page does not
                // hide rows already loaded.
                if (alPolicyListEmployee.size <= 0) {
                    findViewById<ListView>(R.id.listAccounts).visibility = View.GONE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.VISIBLE
                } else {
                    findViewById<ListView>(R.id.listAccounts).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.GONE
                }
                // Advanced only after a successful parse. For example, the first response moves
                // page from 1 to 2, so the next scroll request asks for rows 11 to 20.
                page++
            }
        }
        // The user type from preferences becomes the last path segment before the query string.
        val userType = SharedPreferenceUtility.getInstance()
            .get(AppConstants.PREF_USER_TYPE, "")
        val empId = "&employeeCode=$employeeCode"
        // Produces URL_POLICY_LIST + userType +
        // "?channel=APP&portal=banking&employeeCode=<code>&accountType=<type>&pagination=true&perpage=10&page=<n>",
        // and a non-empty filterBy is appended after it.
        var url =
            AppConstants.URL_POLICY_LIST + "$userType?channel=APP&portal=banking" + empId + "&accountType=$accountType&pagination=true&perpage=10&page=$page"
        if (!TextUtils.isEmpty(filterBy)) {
            url += filterBy
        }

        APIClient(this).get(url, onResponse, true)
    }

    /**
     * Same flow as getPolicyList for savings rows, shown through savingACListEmplAdapter.
     */
    fun getSavingList() {
        alLoanListEmployee.clear()
        alPolicyListEmployee.clear()
        alShareACListEmployee.clear()
        if (findViewById<ListView>(R.id.listAccounts).adapter is LoanListEmployeeAdapter ||
            findViewById<ListView>(R.id.listAccounts).adapter is PolicyListEmployeeAdapter ||
            findViewById<ListView>(R.id.listAccounts).adapter is ShareACListEmplAdapter
        ) {
            findViewById<ListView>(R.id.listAccounts).adapter = savingACListEmplAdapter
        }
        val onResponse = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("SavingAcs", response)
                isLoading = false
                val (json, error) = APIClient.getJSONElement(response)
                val jsonObject = json as JSONObject? ?: return MyApplication.errorAlert(
                    this@PayViewActivity,
                    error ?: "Couldn't get accounts",
                    "Saving Accounts"
                )
                totalCount = jsonObject.getInt("total")
                val data = jsonObject.getJSONArray("data").toString()
                val listType = object : TypeToken<List<EmployeeSbAcInfo?>?>() {}.type
                alSBACListEmployee.addAll(
                    Gson().fromJson<Any>(
                        data,
                        listType
                    ) as ArrayList<EmployeeSbAcInfo>
                )
                savingACListEmplAdapter.notifyDataSetChanged()
                if (alSBACListEmployee.size <= 0) {
                    findViewById<ListView>(R.id.listAccounts).visibility = View.GONE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.VISIBLE
                } else {
                    findViewById<ListView>(R.id.listAccounts).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.GONE
                }
                page++
            }
        }
        // The employee is placed in the path as user.employeeId; no user type and no accountType
        // are sent.
        var url =
            AppConstants.URL_GET_SAVING_ACS_BY_EMPLOYEE + "${user.employeeId}?channel=APP&portal=banking" + "&pagination=true&perpage=10&page=$page"
        if (!TextUtils.isEmpty(filterBy)) {
            url += filterBy
        }
        APIClient(this).get(url, onResponse, true)
    }

    /**
     * Same flow as getPolicyList for share accounts, shown through shareACListEmplAdapter.
     */
    fun getShareList() {
        alLoanListEmployee.clear()
        alPolicyListEmployee.clear()
        alSBACListEmployee.clear()
        if (findViewById<ListView>(R.id.listAccounts).adapter is LoanListEmployeeAdapter ||
            findViewById<ListView>(R.id.listAccounts).adapter is PolicyListEmployeeAdapter ||
            findViewById<ListView>(R.id.listAccounts).adapter is SavingACListEmplAdapter
        ) {
            findViewById<ListView>(R.id.listAccounts).adapter = shareACListEmplAdapter
        }
        val onResponse = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("ShareAcs", response)
                isLoading = false
                val (json, error) = APIClient.getJSONElement(response)
                val jsonObject = json as JSONObject? ?: return MyApplication.errorAlert(
                    this@PayViewActivity,
                    error ?: "Couldn't get accounts",
                    "Share Accounts"
                )
                totalCount = jsonObject.getInt("total")
                val data = jsonObject.getJSONArray("data").toString()
                val listType = object : TypeToken<List<ShareAccount?>?>() {}.type
                alShareACListEmployee.addAll(
                    Gson().fromJson<Any>(
                        data,
                        listType
                    ) as ArrayList<ShareAccount>
                )
                shareACListEmplAdapter.notifyDataSetChanged()
                if (alShareACListEmployee.size <= 0) {
                    findViewById<ListView>(R.id.listAccounts).visibility = View.GONE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.VISIBLE
                } else {
                    findViewById<ListView>(R.id.listAccounts).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.GONE
                }
                page++
            }
        }
        val userType = SharedPreferenceUtility.getInstance()
            .get(AppConstants.PREF_USER_TYPE, "")

        // Shares pass the employee as an employeeId query parameter, after the user-type path
        // segment.
        val empId = "&employeeId=${user.employeeId}"
        var url =
            AppConstants.URL_GET_SHARE_ACS + "$userType?channel=APP&portal=banking" + empId + "&pagination=true&perpage=10&page=$page"
        if (!TextUtils.isEmpty(filterBy)) {
            url += filterBy
        }

        APIClient(this).get(url, onResponse, true)
    }

    /**
     * Same flow as getPolicyList for loan rows, shown through loanListEmployeeAdapter.
     */
    fun getLoneList() {
        alPolicyListEmployee.clear()
        alSBACListEmployee.clear()
        alShareACListEmployee.clear()
        if (findViewById<ListView>(R.id.listAccounts).adapter is PolicyListEmployeeAdapter ||
            findViewById<ListView>(R.id.listAccounts).adapter is SavingACListEmplAdapter ||
            findViewById<ListView>(R.id.listAccounts).adapter is ShareACListEmplAdapter
        ) {
            findViewById<ListView>(R.id.listAccounts).adapter = loanListEmployeeAdapter
        }
        val onResponse = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("Loans", response)
                isLoading = false
                val (json, error) = APIClient.getJSONElement(response)
                val jsonObject = json as JSONObject? ?: return MyApplication.errorAlert(
                    this@PayViewActivity,
                    error ?: "Couldn't get accounts",
                    "Loan Accounts"
                )
                totalCount = jsonObject.getInt("total")
                val data = jsonObject.getJSONArray("data").toString()
                val listType = object : TypeToken<List<LoanEmployee?>?>() {}.type
                alLoanListEmployee.addAll(
                    Gson().fromJson<Any>(
                        data,
                        listType
                    ) as ArrayList<LoanEmployee>
                )
                loanListEmployeeAdapter.notifyDataSetChanged()
                if (alLoanListEmployee.size <= 0) {
                    findViewById<ListView>(R.id.listAccounts).visibility = View.GONE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.VISIBLE
                } else {
                    findViewById<ListView>(R.id.listAccounts).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txtEmpty).visibility = View.GONE
                }
                page++
            }
        }
        val userType = SharedPreferenceUtility.getInstance()
            .get(AppConstants.PREF_USER_TYPE, "")
        // Loans identify the employee by the employeeCode read from preferences, like the policy
        // request.
        val empId = "&employeeCode=$employeeCode"
        var url =
            AppConstants.URL_LONE_LIST + "$userType?channel=APP&portal=banking" + empId + "&pagination=true&perpage=10&page=$page"
        if (!TextUtils.isEmpty(filterBy)) {
            url += filterBy
        }
        APIClient(this).get(url, onResponse, true)
    }

    /**
     * Builds the paging listener. onScroll records the last visible row, and onScrollStateChanged
     * asks for the next page of the active tab when scrolling stops on the final loaded row.
     */
    private fun onScrollListener(): AbsListView.OnScrollListener {
        return object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // The row count comes from the list that belongs to clickFrom, because only that
                // list is displayed.
                val totalItems = when (clickFrom) {
                    "LOAN" -> {
                        alLoanListEmployee.size
                    }

                    "SHARE" -> {
                        alShareACListEmployee.size
                    }

                    "SAVING" -> {
                        alSBACListEmployee.size
                    }

                    else -> {
                        alPolicyListEmployee.size
                    }
                }
                // scrollState == SCROLL_STATE_IDLE (0) means scrolling has finished.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // For example, with 10 rows loaded and rows 5 to 9 visible, lastItemsInScreen
                    // is 5 + 5 - 1 = 9, which equals 10 - 1, so the end has been reached.
                    if (lastItemsInScreen == totalItems - 1 && !isLoading) {
                        isLoading = true
                        Log.e("Lota", "fa")
                        when (clickFrom) {
                            "LOAN" -> {
                                // A further page is requested only while fewer rows are loaded
                                // than the server reported; with total 10 and 10 rows, nothing is
                                // sent.
                                if (totalItems < totalCount) {
                                    getLoneList()
                                }
                            }

                            "SHARE" -> {
                                if (totalItems < totalCount) {
                                    getShareList()
                                }
                            }

                            "SAVING" -> {
                                if (totalItems < totalCount) {
                                    getSavingList()
                                }
                            }

                            else -> {
                                if (totalItems < totalCount) {
                                    getPolicyList()
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Called repeatedly while the list moves, so it only records the position and leaves
             * all loading to onScrollStateChanged.
             */
            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // Remember the position of the last visible item
                lastItemsInScreen = firstVisibleItem + visibleItemCount - 1
            }
        }
    }

    /**
     * The value of each entry is the child index of its header in layoutTabs, as setTabs expects.
     */
    enum class TABS(val value: Int) {
        DDS(0),
        RD(1),
        MIS(2),
        FD(3),
        LOAN(4),
        SHARE(5),
        SAVING(6)
    }

    /**
     * Clears the drawer's checked item, then reloads the current tab from page 1 when
     * reloadAfterDeposit is set.
     */
    override fun onResume() {
        super.onResume()
        getNavigationView().setCheckedItem(R.id.menu_none)
        // The flag is cleared first, so the reload happens once for each time the flag is set.
        if (reloadAfterDeposit) {
            reloadAfterDeposit = false
            page = 1
            when (clickFrom) {
                "MIS", "RD", "DDS", "FD" -> {
                    alPolicyListEmployee.clear()
                    getPolicyList()
                }

                "LOAN" -> {
                    alLoanListEmployee.clear()
                    getLoneList()
                }

                "SAVING" -> {
                    alSBACListEmployee.clear()
                    getSavingList()
                }

                "SHARE" -> {
                    alShareACListEmployee.clear()
                    getShareList()
                }
            }
        }
    }

    companion object {
        /**
         * Held in the companion object, so it is shared by every instance of this activity; a true
         * value makes the next onResume refetch the active tab.
         */
        var reloadAfterDeposit = false
    }
}
