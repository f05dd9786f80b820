/*
 * Shows a date-filtered, paged list of pending deposit (policy) or loan installments, switching
 * one ListView between two adapters. onCreate reads the signed-in user from shared preferences,
 * fills both date fields, builds both adapters and loads the first deposit page. After that, the
 * tab buttons, the date picker callback and the scroll listener drive further fetches.
 * getPendingPolicies and getPendingLoans build a GET URL from the user type, the employee or
 * entity id, the two dates and the page counter. Their response handlers append the parsed rows to
 * the shared lists and advance the page. A tab change or a date change clears both lists and sets
 * page back to 1 before fetching, and isLoading with totalCount stops the scroll listener from
 * requesting pages past the server's total.
 */
package shri.life.nidhi.common.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AbsListView
import android.widget.Button
import android.widget.EditText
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
import shri.life.nidhi.common.helpers.DateSelectedListener
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.LoanEmployee
import shri.life.nidhi.common.models.PolicyEmployee
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.adapter.PendingLoanAdapter
import shri.life.nidhi.employee.adapter.PendingPolicyAdapter

/**
 * Implements DateSelectedListener so that the date pickers opened from the two date fields call
 * back into onDateSelected.
 */
class PendingInstallmentsActivity : AppCompatActivity(),
    DateSelectedListener {

    lateinit var policyListAdapter: PendingPolicyAdapter
    lateinit var loanListAdapter: PendingLoanAdapter
    /**
     * Index of the last list row now on screen, set by onScroll; when it equals the list size
     * minus one, the user has reached the bottom.
     */
    var lastItemsInScreen = 0
    /**
     * Server-reported total from the latest response of either tab; another page is requested only
     * while the loaded list is shorter than this.
     */
    var totalCount = 0
    /**
     * Set by the scroll listener before it fetches and cleared at the start of each response
     * handler, so an idle scroll cannot start a second page request while one is pending.
     */
    var isLoading = false
    var alPolicyListEmployee: ArrayList<PolicyEmployee> = arrayListOf()
    var alLoanListEmployee: ArrayList<LoanEmployee> = arrayListOf()
    /**
     * Starts empty, so the first selectTab call in onCreate matches neither branch.
     */
    var selectedTab = ""
    /**
     * Next page to request, starting at 1; it goes up only after a successful response and goes
     * back to 1 whenever the lists are cleared.
     */
    var page = 1
    var employeeId = ""
    var user : User = User()
    var isMember = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_installments)

        // Only whether the extra is present matters, not its value; when it is present, requests
        // filter by the user's entityId instead of employeeId.
        isMember = intent.hasExtra("isMember")

        MyApplication.setStatusBarLight(this@PendingInstallmentsActivity)

        findViewById<TextView>(R.id.txtTitle).text = "View Pending Installment Details"

        user = Gson().fromJson(
            SharedPreferenceUtility.getInstance().get("emplo_data", ""),
            User::class.java
        )

        employeeId = user.employeeId

        // Only the first value of the pair is used, so both fields start on the same date.
        val pair =  HelperUtils.mInstance.getCurrentNLastSixMonthDate()
                val currentDate = pair.first

                findViewById<EditText>(R.id.etStartDate).setText(currentDate)
                findViewById<EditText>(R.id.etEndDate).setText(currentDate)


      // The picker is given a dash separator and this activity as its listener, so a picked date
      // reloads the current tab through onDateSelected.
      findViewById<EditText>(R.id.etStartDate).setOnClickListener {
          MyApplication.selectDate(findViewById(R.id.etStartDate),
              this@PendingInstallmentsActivity,
              "-",
              this)
      }
        findViewById<EditText>(R.id.etEndDate).setOnClickListener {
            MyApplication.selectDate(findViewById(R.id.etEndDate),
                this@PendingInstallmentsActivity,
                "-",
                this)
        }

        // Employees get the plain row layouts and any other user type gets the member variants;
        // the loan adapter below repeats the same check. Both adapters wrap the shared lists, so
        // appending to a list and calling notifyDataSetChanged updates its rows.
        if (SharedPreferenceUtility.getInstance().get(AppConstants.PREF_USER_TYPE, "")
            == "EMPLOYEE"
        ){
            policyListAdapter = PendingPolicyAdapter(this, R.layout.row_policy_pending, alPolicyListEmployee)

        }else{
            policyListAdapter = PendingPolicyAdapter(this,
                R.layout.row_policy_pending_member,
                alPolicyListEmployee)
        }

        if (SharedPreferenceUtility.getInstance().get(AppConstants.PREF_USER_TYPE, "")
            == "EMPLOYEE"
        ){

            loanListAdapter = PendingLoanAdapter(this, R.layout.row_loan_pending, alLoanListEmployee)

        }else{
            loanListAdapter = PendingLoanAdapter(this,
                R.layout.row_loan_pending_member,
                alLoanListEmployee)
        }


        // Because selectedTab is still empty, this call changes nothing and the layout's own
        // button styling stays; the next line marks deposit as the current tab.
        selectTab("deposit")
        selectedTab = "deposit"

        // If deposit is already the current tab, selectTab leaves the list and page as they are,
        // so this fetch requests the next page and appends it.
        findViewById<Button>(R.id.btnDeposit).setOnClickListener {
            selectTab("deposit")
            getPendingPolicies()
        }

        findViewById<Button>(R.id.btnLoan).setOnClickListener {
            selectTab("loan")
            getPendingLoans()
        }

        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackPressed() }

        findViewById<ListView>(R.id.listInstallments).adapter = policyListAdapter
        findViewById<ListView>(R.id.listInstallments).setOnScrollListener(onScrollListener())

        getPendingPolicies()
    }

    /**
     * Acts only on an actual change of tab: it clears both lists, resets page to 1, swaps the
     * button colours and puts the matching adapter on the ListView. Choosing the tab that is
     * already active does nothing here.
     */
    private fun selectTab(tabText: String) {

        if (tabText == "deposit" && selectedTab == "loan") {
            selectedTab = "deposit"

            alLoanListEmployee.clear()
            alPolicyListEmployee.clear()
            page = 1

            findViewById<Button>(R.id.btnDeposit).setBackgroundResource(R.color.colorPrimaryDark)
            findViewById<Button>(R.id.btnDeposit).setTextColor(resources.getColor(R.color.colorWhite))

            findViewById<Button>(R.id.btnLoan).setBackgroundResource(R.drawable.border_square_color_primary_dark)
            findViewById<Button>(R.id.btnLoan).setTextColor(resources.getColor(R.color.colorPrimaryDark))
            if (findViewById<ListView>(R.id.listInstallments).adapter is PendingLoanAdapter) {
                findViewById<ListView>(R.id.listInstallments).adapter =
                    policyListAdapter
            }
        }else if (tabText == "loan" && selectedTab == "deposit"){
            selectedTab = "loan"

            alPolicyListEmployee.clear()
            alLoanListEmployee.clear()
            page = 1

            findViewById<Button>(R.id.btnDeposit).setBackgroundResource(R.drawable.border_square_color_primary_dark)
            findViewById<Button>(R.id.btnDeposit).setTextColor(resources.getColor(R.color.colorPrimaryDark))

            findViewById<Button>(R.id.btnLoan).setBackgroundResource(R.color.colorPrimaryDark)
            findViewById<Button>(R.id.btnLoan).setTextColor(resources.getColor(R.color.colorWhite))
            if (findViewById<ListView>(R.id.listInstallments).adapter is PendingPolicyAdapter){
                findViewById<ListView>(R.id.listInstallments).adapter = loanListAdapter
            }
        }

    }

    private fun getPendingPolicies() {

        val responseListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("PendPlicies", response)
                // Cleared before the response is checked, so an error response also lets the
                // scroll listener request again.
                isLoading = false

                val pair = APIClient.getJSONElement(response)
                val jsonElement = pair.first
                val message = pair.second

                val jsonObject = jsonElement as JSONObject?

                if (jsonObject == null) {
                    // The alert shows the server message or a fallback text. Returning here skips
                    // page++, so the next attempt asks for the same page again.
                    MyApplication.errorAlert(
                        this@PendingInstallmentsActivity,
                        message ?: "Couldn't get pending installments", "Pending Installments"
                    )
                    return
                }

                // total counts every matching row on the server, not just this page; the scroll
                // listener compares it with the list size.
                totalCount = jsonObject.getInt("total")
                val data = jsonObject.getJSONArray("data")
                // The account id arrives as a string; store it as a number for the model
                for (i in 0 until data.length()) {

                    val obj = data.getJSONObject(i)
                    val id = obj.getString("rdAccountId")
                    obj.put("rdAccountId", id.toInt())
                }
                // Rows are appended rather than replaced, so each page adds to those already
                // loaded. The array is serialised again here, so Gson reads the converted ids.
                alPolicyListEmployee.addAll(Gson().fromJson(data.toString(),
                    object : TypeToken<List<PolicyEmployee>>() {}.type))
                    policyListAdapter.notifyDataSetChanged()



                    // The empty message appears only when no rows are loaded at all, counting
                    // earlier pages.
                    if (alPolicyListEmployee.size <= 0) {
                        findViewById<ListView>(R.id.listInstallments).visibility = View.GONE
                        findViewById<TextView>(R.id.txtEmpty).visibility = View.VISIBLE
                    } else {
                        findViewById<ListView>(R.id.listInstallments).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.txtEmpty).visibility = View.GONE
                    }

                // For example, after page 1 returns 10 rows, the next scroll to the bottom
                // requests page 2.
                page++
            }
        }


        // The user type becomes the last path segment of the endpoint, just before the query
        // string.
        val userType = SharedPreferenceUtility.getInstance()
            .get(AppConstants.PREF_USER_TYPE, "")

        var url = ""

        // Non-members filter by employeeId and members by entityId. Both send the date range with
        // slashes turned into dashes and ask for 10 rows of the current page.
        if (!isMember){
             url =
            AppConstants.URL_GET_PENDING_POLICIES +
                    "$userType?channel=APP&" +
                    "portal=banking" +
                    "&employeeId=$employeeId&startDate=${
                        findViewById<EditText>(R.id.etStartDate).text.toString().trim().replace("/", "-")
                    }&" +
                    "endDate=${
                        findViewById<EditText>(R.id.etEndDate).text.toString().trim().replace("/", "-")
                    }&" +
                    "pagination=true&perpage=10&page=$page"
        }else{
             url = AppConstants.URL_GET_PENDING_POLICIES +
                    "$userType?channel=APP&" +
                    "portal=banking" +
                    "&entityId=${user.entityId}&startDate=${
                        findViewById<EditText>(R.id.etStartDate).text.toString().trim().replace("/", "-")
                    }&" +
                    "endDate=${
                        findViewById<EditText>(R.id.etEndDate).text.toString().trim().replace("/", "-")
                    }&" +
                    "pagination=true&perpage=10&page=$page"
        }

        APIClient(this@PendingInstallmentsActivity)
            .get(url, responseListener, true)

    }


    /**
     * Works like getPendingPolicies but for loans: rows are parsed as LoanEmployee with no id
     * conversion, and the dates are sent with dashes turned into slashes.
     */
    private fun getPendingLoans() {
        val responseListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("PendLoans", response)
                isLoading = false

                val pair = APIClient.getJSONElement(response)
                val jsonElement = pair.first
                val message = pair.second

                val jsonObject = jsonElement as JSONObject?
                if (jsonObject == null) {
                    MyApplication.errorAlert(
                        this@PendingInstallmentsActivity,
                        message ?: "Couldn't get pending installments", "Pending Installments"
                    )
                    return
                }

                totalCount = jsonObject.getInt("total")
                val data = jsonObject.getJSONArray("data")

                alLoanListEmployee.addAll(Gson().fromJson(data.toString(),
                    object : TypeToken<List<LoanEmployee>>() {}.type))

                loanListAdapter.notifyDataSetChanged()

                    if (alLoanListEmployee.size <= 0) {
                        findViewById<ListView>(R.id.listInstallments).visibility = View.GONE
                        findViewById<TextView>(R.id.txtEmpty).visibility = View.VISIBLE
                    } else {
                        findViewById<ListView>(R.id.listInstallments).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.txtEmpty).visibility = View.GONE
                    }


                page++
            }
        }

        val userType = SharedPreferenceUtility.getInstance()
            .get(AppConstants.PREF_USER_TYPE, "")

        var url = ""

        if (!isMember){
             url = AppConstants.URL_GET_PENDING_LOANS +
                    "$userType?channel=APP&" +
                    "portal=banking" +
                    "&employeeId=$employeeId&startDate=${
                        findViewById<EditText>(R.id.etStartDate).text.toString().trim()
                            .replace("-", "/")
                    }&" +
                    "endDate=${findViewById<EditText>(R.id.etEndDate).text.toString().trim().replace("-", "/")}&" +
                    "pagination=true&perpage=10&page=$page"
        }else{
             url = AppConstants.URL_GET_PENDING_LOANS +
                    "$userType?channel=APP&" +
                    "portal=banking" +
                    "&entityId=${user.entityId}&startDate=${
                        findViewById<EditText>(R.id.etStartDate).text.toString().trim()
                            .replace("-", "/")
                    }&" +
                    "endDate=${findViewById<EditText>(R.id.etEndDate).text.toString().trim().replace("-", "/")}&" +
                    "pagination=true&perpage=10&page=$page"
        }

        APIClient(this@PendingInstallmentsActivity)
            .get(url, responseListener, true)

    }

    /**
     * Implements load-more: onScroll tracks the last visible row, and when scrolling stops on the
     * final loaded row, the next page of the active tab is fetched.
     */
    private fun onScrollListener(): AbsListView.OnScrollListener {
        return object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                val listSize: Int = when (selectedTab) {
                    "deposit" -> {
                        alPolicyListEmployee.size
                    }

                    else -> {
                        alLoanListEmployee.size
                    }
                }
                // Example: with 25 rows in total and 10 loaded, the list comes to rest with row
                // index 9 visible, and 9 equals 10 - 1, so page 2 is requested; once 25 are
                // loaded, 25 < 25 fails and nothing is fetched.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && (lastItemsInScreen == listSize - 1) && !isLoading) {
                    // Set before the size check, so once every row is loaded it stays true until a
                    // response to a tab switch or a date change clears it.
                    isLoading = true
                    Log.e("Lota", "fa")

                    when (selectedTab) {
                        "deposit" -> {
                            if (listSize < totalCount) {
                                getPendingPolicies()
                            }
                        }

                        else -> {
                            if (listSize < totalCount) {
                                getPendingLoans()
                            }
                        }
                    }

                }
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int,
            ) {
                // For example, a first visible row of 5 with 6 rows visible gives index 10. With
                // an empty list this is -1, which equals 0 - 1, so an idle empty list can still
                // trigger a fetch when totalCount is positive.
                lastItemsInScreen = firstVisibleItem + visibleItemCount - 1
            }
        }
    }

    /**
     * The date argument is not read; the fetch takes both dates from the fields. Clearing the
     * lists and resetting page makes the new range load from its first page.
     */
    override fun onDateSelected(date: String) {
        page = 1
        alPolicyListEmployee.clear()
        alLoanListEmployee.clear()
        if (selectedTab == "deposit") getPendingPolicies() else getPendingLoans()
    }
}
