/*
 * Shows a paged ledger and the current balance for one account. The "clickFrom" extra picks the
 * kind: "LOAN", "SAVING", or, for any other value, the RD endpoints. onCreate binds the matching
 * adapter to listLaser over its own backing list, then sends a balance request and a request for
 * the first page. The scroll listener asks for the next page when scrolling stops on the last
 * loaded row while fewer rows are loaded than the server's total. Each page response appends rows,
 * advances page and refreshes totalProduct; that state is shared, and each instance uses just one
 * mode.
 */
package shri.life.nidhi.employee.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AbsListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_view_ledger.*

import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.LoanInfo
import shri.life.nidhi.common.models.LoanLedgerEmployee
import shri.life.nidhi.common.models.PolicyLedgerEmployee
import shri.life.nidhi.common.models.RDInfo
import shri.life.nidhi.common.models.SBAcLedger
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.adapter.EmpLedgerListAdapter
import shri.life.nidhi.employee.adapter.LaserLoanListAdapter
import shri.life.nidhi.employee.adapter.SavingLedgerListAdapter

class ViewLedgerActivity : AppCompatActivity() {
    /**
     * Only the adapter that matches clickFrom is initialised in onCreate, so code in another mode
     * must not touch the other two lateinit adapters.
     */
    lateinit var adapterLoanLedger: LaserLoanListAdapter
  lateinit  var adapterEmp: EmpLedgerListAdapter
  lateinit  var adapterSBLedger: SavingLedgerListAdapter
    /**
     * Set by the scroll listener before it asks for another page, and cleared at the start of
     * every page response, including failed ones.
     */
    var isLoading = false
    /**
     * Index of the last row on screen, kept current by onScroll and compared in
     * onScrollStateChanged.
     */
    var lastItemsInScreen = 0
    /**
     * Row count the server reports as "total" in the latest page response; it stays 0 until the
     * first page arrives, so no scroll-triggered request can happen before that.
     */
    var totalProduct = 0
    var rdAccountID = ""
    var clickFrom = ""
    var memberName = ""
    var accountNumber = ""
    /**
     * One-based page number that goes into the next ledger request; it advances only after a
     * successful response, so a failed page is asked for again with the same number.
     */
    var page = 1
    var alLaserList = ArrayList<PolicyLedgerEmployee>()
    var alLaserLoanList = ArrayList<LoanLedgerEmployee>()
    var alLaserSBList = ArrayList<SBAcLedger>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_ledger)
        MyApplication.setStatusBarLight(this)

        // When extras are present, all four are required; a missing one makes the !! operator
        // throw NullPointerException.
        if (intent.extras != null) {
            rdAccountID = intent.getStringExtra("rdAccountID")!!
            clickFrom = intent.getStringExtra("clickFrom")!!
            memberName = intent.getStringExtra("memberName")!!
            accountNumber = intent.getStringExtra("memberAccountNo")!!

        }
        Log.e("rdAcID_", "" + rdAccountID)
        txtBalance.visibility = View.VISIBLE
        listLaser.setOnScrollListener(onScrollListener())
        // The match is case-sensitive, and each branch resets page to 1 before the first request.
        // The balance request and the first page request both start at once, and their responses
        // may arrive in either order.
        if (clickFrom.equals("LOAN")) {
            page = 1
            adapterLoanLedger = LaserLoanListAdapter(this, R.layout.row_view_laser11, alLaserLoanList)
            listLaser.adapter = adapterLoanLedger
            getLoanInfo()
            getLoanLaserDetails(rdAccountID)
        } else if (clickFrom.equals("SAVING")) {
            page = 1
            adapterSBLedger = SavingLedgerListAdapter(this, R.layout.row_view_laser11, alLaserSBList)
            listLaser.adapter = adapterSBLedger
            getSBInfo()
            getSBLedgerDetails(rdAccountID)
        } else {
            page = 1
            adapterEmp = EmpLedgerListAdapter(this, R.layout.row_view_laser11, alLaserList)
            listLaser.adapter = adapterEmp
            getRDInfo()
            getLaserDetails(rdAccountID)
        }
        imgBack.setOnClickListener {
            onBackPressed()
        }
        // The title shows the raw clickFrom value, such as "LOAN".
        txtTitle.text=clickFrom
        txtTitle.setTextColor(resources.getColor(R.color.colorAccent))
        tvAccountName.text=memberName
        tvAccountNo.text=accountNumber
        txtBalance.visibility = View.VISIBLE
    }

    private fun onScrollListener(): AbsListView.OnScrollListener {
        return object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // Despite its name, this is the count of rows loaded for the current mode; with 10
                // rows loaded it is 10.
                val lastVisibleItemIndex = if (clickFrom.equals("LOAN")) {
                    alLaserLoanList.size
                } else if (clickFrom.equals("SAVING")) {
                    alLaserSBList.size
                } else {
                    alLaserList.size
                }
                // Load the next page once scrolling stops on the last loaded row
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // For example, after a first page of 10 rows with a total of 25, the screen
                    // showing rows 4 to 9 gives lastItemsInScreen 9, which equals 10 - 1, so page
                    // 2 is requested.
                    if (lastItemsInScreen == lastVisibleItemIndex - 1 && !isLoading) {
                        isLoading = true
                        Log.e("Lota", "fa")

                        when (clickFrom) {
                            "LOAN" -> {
                                // Stops asking once the loaded count reaches the server total, as
                                // when 25 of 25 rows are loaded.
                                if (lastVisibleItemIndex < totalProduct) {
                                    getLoanLaserDetails(rdAccountID)
                                }
                            }
                            "SAVING" -> {
                                if (lastVisibleItemIndex < totalProduct) {
                                    getSBLedgerDetails(rdAccountID)
                                }
                            }
                            else -> {
                                if (lastVisibleItemIndex < totalProduct) {
                                    getLaserDetails(rdAccountID)
                                }
                            }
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
                // For example, first visible row 3 with 7 rows visible gives 3 + 7 - 1 = 9, the
                // index of the last row on screen.
                lastItemsInScreen = firstVisibleItem + visibleItemCount - 1
            }
        }
    }



    /**
     * Requests page number page, with 10 rows per page, of the RD ledger for the given account.
     * page is read when the URL is built, so the number comes from the most recent successful
     * response.
     */
    private fun getLaserDetails(accountID: String) {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                // Cleared before parsing, so an error alert does not block later scroll loads.
                isLoading = false
                Log.e("News", response)
                // getJSONElement returns the parsed element and a message. A null or non-object
                // element counts as failure, and the alert shows the server message if there is
                // one, otherwise a default.
                val (res, msg) = APIClient.getJSONElement(response)
                val jsonObject = res as JSONObject?
                if (jsonObject == null) {
                    MyApplication.errorAlert(
                        this@ViewLedgerActivity,
                        msg ?: "Couldn't get ledger detail",
                        "Ledger Detail"
                    )
                    return
                }
                // Done only on success. totalProduct is overwritten on each page, so the stop
                // condition follows the latest count the server reports.
                page += 1
                totalProduct = jsonObject.getInt("total")

                val dataArray = jsonObject.getJSONArray("data")
                val policyDataResponse = dataArray.toString()
                // The TypeToken keeps the generic element type, so Gson builds
                // PolicyLedgerEmployee objects instead of generic maps.
                val listType = object : TypeToken<List<PolicyLedgerEmployee>>() {}.type
                val newLaser: List<PolicyLedgerEmployee> =
                    Gson().fromJson(policyDataResponse, listType)
                alLaserList.addAll(newLaser as ArrayList<PolicyLedgerEmployee>)
                adapterEmp.notifyDataSetChanged()
                // txtEmpty is attached as the list's empty view only after a response arrives, so
                // it does not show while the first page is still loading.
                listLaser.emptyView = findViewById<TextView>(R.id.txtEmpty)
            }
        }
        APIClient(this)
            .get(
                AppConstants.URL_GET_LEDGER_BY_RD_ACCOUNT_ID + accountID + "?channel=APP&portal=banking&pagination=true&perpage=10&page=" + page,
                apiRequestListener,
                true
            )
    }

    /**
     * Same paging contract as getLaserDetails, but against the savings ledger endpoint, filling
     * alLaserSBList and adapterSBLedger.
     */
    private fun getSBLedgerDetails(accountID: String) {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                isLoading = false
                Log.e("SBLedger", response)
                val (res, msg) = APIClient.getJSONElement(response)
                val jsonObject = res as JSONObject?
                if (jsonObject == null) {
                    MyApplication.errorAlert(
                        this@ViewLedgerActivity,
                        msg ?: "Couldn't get Ledger detail",
                        "Ledger Detail"
                    )
                    return
                }
                // Shares page and totalProduct with the other modes; this is consistent only
                // because one instance shows a single ledger kind.
                page += 1
                totalProduct = jsonObject.getInt("total")

                val dataArray = jsonObject.getJSONArray("data")
                val sbDataResponse = dataArray.toString()
                val listType = object : TypeToken<List<SBAcLedger>>() {}.type
                val newSavingLedger: List<SBAcLedger> =
                    Gson().fromJson(sbDataResponse, listType)
                alLaserSBList.addAll(newSavingLedger as ArrayList<SBAcLedger>)
                adapterSBLedger.notifyDataSetChanged()
                listLaser.emptyView = findViewById<TextView>(R.id.txtEmpty)
            }
        }
        APIClient(this)
            .get(
                AppConstants.URL_GET_SB_LEDGER_BY_ACCOUNT_ID + accountID + "?channel=APP&portal=banking&pagination=true&perpage=10&page=" + page,
                apiRequestListener,
                true
            )
    }


    /**
     * Same paging contract for the loan ledger, filling alLaserLoanList and adapterLoanLedger.
     */
    private fun getLoanLaserDetails(accountID: String) {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                isLoading = false
                Log.e("News", response)
                val (res, msg) = APIClient.getJSONElement(response)
                val jsonObject = res as JSONObject?
                if (jsonObject == null) {
                    MyApplication.errorAlert(
                        this@ViewLedgerActivity,
                        msg ?: "Couldn't get ledger detail",
                        "Ledger Detail"
                    )
                    return
                }
                page += 1
                totalProduct = jsonObject.getInt("total")

                val dataArray = jsonObject.getJSONArray("data")
                val loanDataResponse = dataArray.toString()
                val listType = object : TypeToken<List<LoanLedgerEmployee>>() {}.type
                val newLoanLedger: List<LoanLedgerEmployee> =
                    Gson().fromJson(loanDataResponse, listType)
                alLaserLoanList.addAll(newLoanLedger as ArrayList<LoanLedgerEmployee>)
                adapterLoanLedger.notifyDataSetChanged()
                listLaser.emptyView = findViewById<TextView>(R.id.txtEmpty)
            }
        }
        // The employee code comes from shared preferences and is added as an extra query
        // parameter, which only the loan ledger request carries.
        val employeeCode = SharedPreferenceUtility.getInstance()
            .get(AppConstants.PREF_EMPLOYEE_CODE, "")
        APIClient(this)
            .get(
                AppConstants.URL_GET_LEDGER_BY_LOAN_ACCOUNT_ID + accountID + "?channel=APP&portal=banking&employeeCode=" + employeeCode + "&pagination=true&perpage=10&page=" + page,
                apiRequestListener,
                true
            )
    }

    /**
     * Keyed by accountNumber from the "memberAccountNo" extra, not by rdAccountID. It parses the
     * whole response object into LoanInfo and shows its loanBalance with a rupee sign.
     */
    private fun getLoanInfo() {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("LoanInfo", response)
                val (res, msg) = APIClient.getJSONElement(response)
                val jsonObject = res as JSONObject?
                if (jsonObject == null) {
                    // A failure here shows an alert but does not touch isLoading or page, so
                    // ledger paging goes on without a balance.
                    MyApplication.errorAlert(
                        this@ViewLedgerActivity,
                        msg ?: "Couldn't get info",
                        "Pay/Deposit"
                    )
                    return
                }
                val loanInfo = Gson().fromJson(jsonObject.toString(), LoanInfo::class.java)
                txtBalance.text = "₹" + loanInfo.loanBalance
            }
        }
        APIClient(this)
            .get(
                AppConstants.URL_GET_LOAN_INFO + accountNumber + "?channel=APP&portal=banking",
                apiRequestListener,
                false
            )
    }

    /**
     * Fetches the savings balance by accountNumber and shows the "sbBalance" field straight from
     * the JSON, with no model class.
     */
    private fun getSBInfo() {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("SBInfo", response)
                val (res, msg) = APIClient.getJSONElement(response)
                val jsonObject = res as JSONObject?
                if (jsonObject == null) {
                    MyApplication.errorAlert(
                        this@ViewLedgerActivity,
                        msg ?: "Couldn't get sb info",
                        "Ledger Detail"
                    )
                    return
                }
                // getString throws JSONException if "sbBalance" is absent from a successful
                // response object.
                txtBalance.text = "₹" + jsonObject.getString("sbBalance")
            }
        }
        APIClient(this)
            .get(
                AppConstants.URL_GET_SB_INFO_BY_ACNO + accountNumber + "?channel=APP&portal=banking",
                apiRequestListener,
                false
            )
    }
    /**
     * Fetches the RD balance by rdAccountID, the same id the RD ledger pages use, and shows
     * rdBalance from the parsed RDInfo.
     */
    private fun getRDInfo() {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("RDInfo", response)
                val (res, msg) = APIClient.getJSONElement(response)
                val jsonObject = res as JSONObject?
                if (jsonObject == null) {
                    MyApplication.errorAlert(
                        this@ViewLedgerActivity,
                        msg ?: "Couldn't get info",
                        "Ledger Detail"
                    )
                    return
                }
                val rdInfo = Gson().fromJson(jsonObject.toString(), RDInfo::class.java)
                txtBalance.text = "₹" + rdInfo.rdBalance
            }
        }
        // Info requests pass false as the last APIClient argument, while page requests pass true.
        APIClient(this)
            .get(
                AppConstants.URL_RD_INFO_BY_RD_ACCOUNT_ID + rdAccountID + "?channel=APP&portal=banking",
                apiRequestListener,
                false
            )
    }
}
