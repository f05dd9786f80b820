/*
 * Covers the report screens: maturities in a date range with a call to the member, the day book
 * with a date filter and paging, the business line chart, commission payouts with their CSV
 * exports, and the signed-in member's own ledger. Tests sign in, post extra entries through Ledger
 * where needed, build the activity, and wait for each page to load before checking rows, files or
 * chart values. The business test recomputes the expected series from the stub server's store, so
 * it follows whatever the seeded ledger holds. CSV exports are read back from the app's external
 * downloads directory and split on CRLF.
 */
package shri.life.nidhi.reports

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bankstub.Ledger
import bankstub.Store
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shri.life.nidhi.AppTest
import shri.life.nidhi.R
import shri.life.nidhi.common.activity.AllMaturityIndicationActivity
import shri.life.nidhi.common.activity.DayBookActivity
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.models.Commission
import shri.life.nidhi.employee.activity.BusinessReportActivity
import shri.life.nidhi.employee.activity.CommissionPayListActivity
import shri.life.nidhi.employee.activity.MyLedgerReportActivity
import java.io.File

/** Maturities, day book, business chart, commission statements and the user's own ledger. */
class ReportsTest : AppTest() {

    /**
     * A null convertView inflates a fresh row each call; the index must be below the adapter's
     * count.
     */
    private fun row(list: ListView, i: Int): View = list.adapter.getView(i, null, list)

    /**
     * The id must exist in the row, or the read fails.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Taps a date field and picks the date (month from 1) in the date picker it opens. */
    private fun pickDate(field: EditText, year: Int, month: Int, day: Int) {
        field.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so month 11 becomes 10.
        picker.updateDate(year, month - 1, day)
        // The positive button fires the date-set listener, which fills the field and starts a
        // reload.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Opens the maturities screen and picks 01/11/2027 to 30/11/2027; each pick reloads page 1. */
    private fun maturitiesOfNovember2027(intent: Intent): AllMaturityIndicationActivity {
        // setClassName turns the bare intent into one for this activity while keeping any extras,
        // such as isMember.
        val screen = Robolectric.buildActivity(AllMaturityIndicationActivity::class.java,
            intent.setClassName("shri.life.nidhi", AllMaturityIndicationActivity::class.java.name)).setup().get()
        await { screen.page == 2 }
        pickDate(screen.findViewById(R.id.etStartDate), 2027, 11, 1)
        // Waiting after each pick lets that pick's reload finish before the next one, so the final
        // list reflects both bounds.
        await { screen.page == 2 }
        pickDate(screen.findViewById(R.id.etEndDate), 2027, 11, 30)
        await { screen.page == 2 }
        return screen
    }

    @Test
    fun maturitiesInTheChosenRangeAndCallTheMember() {
        signIn("1")
        val screen = maturitiesOfNovember2027(Intent())
        // The exact order is checked, so any change in how results are ordered fails here.
        assertEquals(listOf("DDS0001", "DDS0002", "DDS0009", "DDS0006", "DDS0010", "DDS0003", "DDS0007", "DDS0011"),
            screen.alMaturingPolicy.map { it.rdAccountNo })
        val first = row(screen.findViewById(R.id.listMaturingPolicy), 0)
        // The picked date shows with slashes in the field, while the row shows the maturity date
        // in year-month-day form.
        assertEquals("01/11/2027", screen.findViewById<EditText>(R.id.etStartDate).text.toString())
        assertEquals("2027-11-01", text(first, R.id.tvMaturityDate))
        assertEquals("37230.00", text(first, R.id.tvMaturityAmount))
        assertEquals("1400.00", text(first, R.id.tvbalance))

        // The call button starts ACTION_DIAL with a tel: URI, which opens the dialer without
        // placing a call.
        first.findViewById<View>(R.id.tvCall).performClick()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9876500002", dial.data.toString())
    }

    @Test
    fun memberSeesOnlyTheAccountsOfTheirEntity() {
        signIn("2")
        // The isMember extra narrows the same range to the signed-in member's accounts: 5 of the
        // 8.
        val screen = maturitiesOfNovember2027(Intent().putExtra("isMember", true))
        assertEquals(listOf("DDS0001", "DDS0002", "DDS0006", "DDS0003", "DDS0007"), screen.alMaturingPolicy.map { it.rdAccountNo })
    }

    @Test
    fun dayBookListsThePostingsOfADateRange() {
        signIn("2")
        // Posted before the screen opens, so this withdrawal is the newest row: 250.00 debit, 0.00
        // credit.
        Ledger.postSb(server.store, "SB2001", 250.0, "DR", "Cash withdrawal")
        val screen = Robolectric.buildActivity(DayBookActivity::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.listDayBook)
        await { screen.page == 2 }
        val newest = row(list, 0)
        assertEquals("SB2001", text(newest, R.id.txtAccountNo))
        assertEquals("250.00", text(newest, R.id.txtDebit))
        assertEquals("0.00", text(newest, R.id.txtCredit))

        // This button opens the date filter dialog.
        screen.findViewById<View>(R.id.imgScan).performClick()
        val filter = ShadowDialog.getLatestDialog()
        filter.findViewById<EditText>(R.id.etStartDate).setText("01/11/2026")
        filter.findViewById<EditText>(R.id.etEndDate).setText("05/11/2026")
        filter.findViewById<View>(R.id.btnSearch).performClick()
        assertEquals(0, list.count)  // the list view's own count: it is told at once that the old rows are gone
        await { screen.page == 2 }
        // Scrolling pulls further pages until every entry counted in totalCount is loaded.
        scrollToEnd(list)
        await { screen.dayBookList.size == screen.totalCount }

        assertEquals(15, screen.totalCount)
        // transactionTime is compared as a string, which orders correctly for a zero-padded
        // year-month-day prefix; the upper bound is the day after the end date and excluded, so
        // every time on the end day still counts.
        assertTrue(screen.dayBookList.all { it.transactionTime >= "2026-11-01" && it.transactionTime < "2026-11-06" })
        val first = row(list, 0)
        assertEquals("DDS0005", text(first, R.id.txtAccountNo))
        assertEquals("Sita Devi Joint", text(first, R.id.txtHolderName))
        assertEquals("200.00", text(first, R.id.txtCredit))
        assertEquals("100043", text(first, R.id.txtTransactionId))
        // The credits of the 15 entries add up to 2200.
        assertEquals(2200.0, screen.dayBookList.sumOf { it.creditBalance.toDouble() }, 0.001)
    }

    @Test
    fun businessChartPlotsSixMonthsOfFreshAndTotalBusiness() {
        signIn("1")
        val screen = Robolectric.buildActivity(BusinessReportActivity::class.java).setup().get()
        val chart = screen.findViewById<LineChart>(R.id.chart)
        await { chart.data != null }

        // the employee's deposits of the last six months: first installments are fresh business
        val (today, start, months) = HelperUtils.mInstance.getCurrentNLastSixMonthDate()
        // Reversing the dash-separated parts turns DD-MM-YYYY into YYYY-MM-DD, the layout of
        // transactionDate's first ten characters, so plain string comparison works.
        val from = start.split("-").reversed().joinToString("-")
        val to = today.split("-").reversed().joinToString("-")
        val fresh = DoubleArray(6)
        val total = DoubleArray(6)
        for (t in server.store.all("policyLedger")) {
            val p = server.store.find("policies", "rdAccountId", Store.text(t, "rdAccountId"))
            val day = Store.text(t, "transactionDate").substring(0, 10)
            // Postings on other employees' policies and postings outside the window are skipped.
            if (Store.text(p, "employeeId") != "1" || day < from || day > to) continue
            val i = months.indexOf(HelperUtils.mInstance.getMonthFromDate(day))
            // A first installment counts as fresh business and also toward the total.
            if (Store.text(t, "installmentNo") == "1") fresh[i] += Store.num(t, "transactionAmount")
            total[i] += Store.num(t, "transactionAmount")
        }
        // The data must hold both kinds of business, or the fresh and total series could match and
        // the toggle checks would prove nothing.
        assertTrue(fresh.sum() > 0 && total.sum() > fresh.sum())

        // Reads the y values of the chart's first data set, the series currently shown.
        fun plotted() = (chart.data.getDataSetByIndex(0) as LineDataSet).values.map { it.y.toDouble() }
        assertEquals(fresh.toList(), plotted())
        // The x axis formatter maps indexes 0 to 5 to the same month labels used for the buckets.
        assertEquals(months, (0..5).map { chart.xAxis.valueFormatter.getFormattedValue(it.toFloat()) })
        screen.findViewById<View>(R.id.btnTotalBusiness).performClick()
        assertEquals(total.toList(), plotted())
        screen.findViewById<View>(R.id.btnFreshBusiness).performClick()
        assertEquals(fresh.toList(), plotted())
    }

    @Test
    fun commissionPayoutsAndTheirStatementsAsCsv() {
        signIn("1")
        val screen = Robolectric.buildActivity(CommissionPayListActivity::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.listCommisionPay)
        // Row 1 is the second of the 3 payouts; its commission is 103 on 4100 of policy business
        // and 137 on 13700 of loan business.
        await { screen.alCommissionPay.size == 3 }
        val october = row(list, 1)
        assertEquals("2026-10-01", text(october, R.id.tvFromDate))
        assertEquals("2026-10-31", text(october, R.id.tvToDate))
        assertEquals("4100.00", text(october, R.id.tvTotalBusinessPolicy))
        assertEquals("103.00", text(october, R.id.tvCommAmtPolicy))
        assertEquals("13700.00", text(october, R.id.tvTotalBusinessLoan))
        assertEquals("137.00", text(october, R.id.tvCommAmtLoan))

        val downloads = screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        // Each line ends in CRLF, so the split leaves an empty last item, which dropLast removes.
        fun csv(name: String) = File(downloads, "$name.csv").readText().split("\r\n").dropLast(1)
        fun download(button: Int, name: String): List<String> {
            val file = File(downloads, "$name.csv")
            // Deleting first makes the wait on exists() see only the newly written file.
            file.delete()
            october.findViewById<View>(button).performClick()
            await { file.exists() }
            return csv(name)
        }

        // the first download asks for storage; the answer reaches the activity, which passes it on
        october.findViewById<View>(R.id.tvPolicyStatement).performClick()
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).lastRequestedPermission.requestedPermissions[0])
        // The permission result callback is called directly with request code 222 and a grant, as
        // the system would after the prompt.
        screen.onRequestPermissionsResult(222, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        await { File(downloads, "Policy_Statement.csv").exists() }
        val policy = csv("Policy_Statement")
        assertEquals("SL NO,DATE,ACCOUNT NO,NAME,EMPLOYEE NO,PLAN NAME,COMM IN RANK,INST NO,INST AMT,COMM%,AMNT", policy[0])
        // The rank column is quoted because it holds a comma.
        assertEquals("1,2026-10-26,DDS0005,Sita Devi Joint,EMP001,Daily Deposit 365,\"Agent,Branch Officer\",1,200.00,3.00,6.00", policy[1])
        // The last column of the data rows adds up to the payout's policy commission of 103.
        assertEquals(103.0, policy.drop(1).sumOf { it.substringAfterLast(",").toDouble() }, 0.001)

        // With the permission granted up front, the later downloads write without asking.
        shadowOf(screen.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertEquals(listOf("SL NO,EMPLOYEE CODE,EMPLOYEE NAME,RANK,REMARK,TOTAL BUSINESS",
            "1,EMP001,Ravi Kumar,Branch Officer,SELF,4100.00", ",,,,Total,4100.0"),
            download(R.id.tvPolicySummary, "Policy_Summary_Summary"))
        // Daily deposits give 2100 at 3% = 63 and recurring deposits 2000 at 2% = 40, for 103 in
        // all; totals print as plain doubles such as 4100.0.
        assertEquals(listOf("SL NO,TYPE,SELF BUSINESS,TEAM BUSINESS,TOTAL BUSINESS,SELF COMM.,TEAM COMM.,TOTAL COMM.",
            "1,Daily Deposit,2100.0,0.0,2100.0,63.0,0.0,63.0", "2,Recurring Deposit,2000.0,0.0,2000.0,40.0,0.0,40.0",
            "3,Fixed Deposit,0.0,0.0,0.0,0.0,0.0,0.0", "4,Monthly Income Scheme,0.0,0.0,0.0,0.0,0.0,0.0",
            ",Total,4100.0,0.0,4100.0,103.0,0.0,103.0"),
            download(R.id.tvPolicyDepositType, "Policy_Summary_By_Deposit"))

        // A header and 3 data rows.
        val loan = download(R.id.tvLoanStatement, "Loan_Statement")
        assertEquals(4, loan.size)
        // LOAN DIST is the loan's amount, INST NO the EMI's number
        assertEquals("1,2026-10-05,LN0001,Sita Devi,EMP001,Personal Loan,\"Agent,Branch Officer\",4,60000.00,5500.00,1.00,55.00", loan[1])
        // The loan rows' commissions add up to 137, matching the payout.
        assertEquals(137.0, loan.drop(1).sumOf { it.substringAfterLast(",").toDouble() }, 0.001)
        assertEquals(listOf("SL NO,EMPLOYEE CODE,EMPLOYEE NAME,RANK,REMARK,TOTAL BUSINESS",
            "1,EMP001,Ravi Kumar,Branch Officer,SELF,13700.00", ",,,,Total,13700.0"),
            download(R.id.tvLoanSummary, "Loan_Summary_Summary"))
        assertEquals(listOf("SL NO,TYPE,SELF BUSINESS,TEAM BUSINESS,TOTAL BUSINESS,SELF COMM.,TEAM COMM.,TOTAL COMM.",
            "1,Personal Loan,13700.0,0.0,13700.0,137.0,0.0,137.0", ",Total,13700.0,0.0,13700.0,137.0,0.0,137.0"),
            download(R.id.tvLoanDepositType, "Loan_Summary_By_Deposit"))

        // a payout sent without policy or loan figures shows none of October's on a reused row
        screen.alCommissionPay.add(Gson().fromJson("{\"fromDate\":\"2026-12-01\"}", Commission::class.java))
        // The October row is passed as convertView, so blank fields show the adapter clears
        // figures the new payout lacks.
        val reused = list.adapter.getView(3, october, list)
        assertEquals(listOf("", ""), listOf(text(reused, R.id.tvTotalBusinessPolicy), text(reused, R.id.tvCommAmtLoan)))
    }

    @Test
    fun myLedgerShowsTheBalanceAndPagesTheStatement() {
        signIn("2")
        // Odd entries are credits and even ones debits, for amounts 10 to 110.
        for (i in 1..11) Ledger.postSb(server.store, "SB2001", 10.0 * i, if (i % 2 == 0) "DR" else "CR", "Entry $i")
        val screen = Robolectric.buildActivity(MyLedgerReportActivity::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.listLaser)
        // The first page holds 10 rows.
        await { screen.alLaserList.size == 10 }
        val balance = Store.text(server.store.find("sbAccounts", "accountNo", "SB2001"), "sbBalance")
        assertEquals("₹$balance", screen.findViewById<TextView>(R.id.txtBalance).text.toString())
        assertEquals("SB2001", screen.findViewById<TextView>(R.id.tvAccountNo).text.toString())
        val newest = row(list, 0)
        assertEquals("TXN16/Entry 11", text(newest, R.id.txtParticulars)) // numbered after the seeded TXN1-TXN5
        // Entry 11 is odd and so a credit; entry 10 on the next row is a debit.
        assertEquals("Credit", text(newest, R.id.txtDrCr))
        assertEquals("₹$balance", text(newest, R.id.tvBalance))
        assertEquals("Debit", text(row(list, 1), R.id.txtDrCr))

        scrollToEnd(list)
        // Scrolling loads the last 2 rows, the oldest of which is the opening deposit.
        await { screen.alLaserList.size == 12 }
        assertEquals("TXN2/Opening deposit", text(row(list, 11), R.id.txtParticulars))

        // a pull to refresh whose balance request fails ends with the spinner stopped
        server.store.find("sbAccounts", "accountNo", "SB2001")!!.addProperty("accountNo", "SB2999")
        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipe.isRefreshing = true
        screen.onRefresh()
        // The failure shows a dialog titled "Ledger Detail"; the wait ends once it appears.
        await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtTitle)?.text?.toString() == "Ledger Detail" }
        // The refresh spinner is stopped even though the request failed.
        assertFalse(swipe.isRefreshing)
    }
}
