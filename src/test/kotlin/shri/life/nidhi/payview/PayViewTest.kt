/*
 * Exercises the employee and member Pay & View screens, the ledger screens their rows open, and
 * the pending-installments screen under Robolectric, against data held in the stub server's store.
 * Each test signs in, builds an activity through its whole lifecycle, then waits with await until
 * the asynchronously loaded list holds what it expects before reading rows. Rows are inflated
 * straight from each ListView's adapter, so the checks cover the adapter's binding rather than
 * laid-out children. Ledger screens are reached by taking the intent a row click starts and
 * building that activity from it.
 */
package shri.life.nidhi.payview

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import bankstub.Ledger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import shri.life.nidhi.AppTest
import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.common.activity.PendingInstallmentsActivity
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.employee.activity.PayViewActivity
import shri.life.nidhi.employee.activity.ViewLedgerActivity
import shri.life.nidhi.employee.activity.ViewShareLedgerActivity
import shri.life.nidhi.member.activity.PayViewMemberActivity

/** Pay & View lists of an employee and of a member, the ledgers they open, and pending dues. */
class PayViewTest : AppTest() {

    /**
     * Returns the controller rather than the activity so a test can later drive pause and resume;
     * the employee code is saved before setup(), which runs onCreate through onResume, so it is
     * already in place when the screen first loads.
     */
    private fun employee(): ActivityController<PayViewActivity> {
        signIn("1")
        // written by the employee home screen, which opens Pay & View
        SharedPreferenceUtility.getInstance().save(AppConstants.PREF_EMPLOYEE_CODE, "EMP001")
        return Robolectric.buildActivity(PayViewActivity::class.java).setup()
    }

    /**
     * setClass points the intent at the given type and keeps its extras, so both an intent
     * captured from a click and a bare Intent can be built into that activity.
     */
    private fun <T : Activity> open(intent: Intent, type: Class<T>): T =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get()

    /**
     * A null convertView makes the adapter inflate a fresh row on every call, so no two calls
     * share view state; the index must be below the adapter's count.
     */
    private fun row(list: ListView, i: Int): View = list.adapter.getView(i, null, list)

    /**
     * The id must exist in the given row, or the text read fails.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Opens what a row's "View Ledger" starts. */
    private fun <T : Activity> ledgerOf(from: Activity, row: View, type: Class<T>): T {
        row.findViewById<View>(R.id.layoutViewLaser).performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so each click here is
        // paired with exactly one read.
        return open(shadowOf(from).nextStartedActivity, type)
    }

    @Test
    fun employeeSeesEachKindFiltersAndPages() {
        val screen = employee().get()
        val list = screen.findViewById<ListView>(R.id.listAccounts)
        // The first page brings 10 of the 12 rows; scrolling to the end fetches the last 2, which
        // are appended after the first 10, as drop(10) checks.
        await { screen.alPolicyListEmployee.size == 10 }
        assertEquals(12, screen.totalCount)
        scrollToEnd(list)
        await { screen.alPolicyListEmployee.size == 12 }
        assertEquals(listOf("DDS0011", "DDS0012"), screen.alPolicyListEmployee.drop(10).map { it.rdAccountNo })

        // Each tab replaces the list with that kind of account, so the expected size changes from
        // tab to tab.
        screen.findViewById<View>(R.id.layoutFDAc).performClick()
        await { screen.alPolicyListEmployee.size == 3 }
        assertEquals("FD0001", text(row(list, 0), R.id.tvMemberNo))
        // a funded FD takes no more deposits; an unfunded one can be paid
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.layoutPay).visibility)
        assertEquals(View.VISIBLE, row(list, 1).findViewById<View>(R.id.layoutPay).visibility)

        screen.findViewById<View>(R.id.layoutShareAc).performClick()
        await { screen.alShareACListEmployee.size == 2 }
        assertEquals("45", text(row(list, 0), R.id.tvShareBalance))

        screen.findViewById<View>(R.id.layoutSavingAc).performClick()
        // The expected savings rows come from the store for employee 1, so this check follows the
        // seeded data instead of a fixed count.
        val savings = server.store.where("sbAccounts", "employeeId", "1")
        await { screen.alSBACListEmployee.size == savings.size }
        assertEquals(savings[0].get("accountNo").asString, text(row(list, 0), R.id.tvNo))

        screen.findViewById<View>(R.id.layoutLoanAc).performClick()
        await { screen.alLoanListEmployee.size == 3 }
        // Tapping the search field opens the filter dialog; position 2 of the spinner together
        // with a loan number narrows the list to that one loan, and the number is echoed back into
        // the search field.
        screen.findViewById<EditText>(R.id.etSearch).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Spinner>(R.id.spinnerFilterBy).setSelection(2)
        dialog.findViewById<EditText>(R.id.etNumber).setText("LN0002")
        dialog.findViewById<Button>(R.id.btnSearch).performClick()
        await { screen.alLoanListEmployee.map { it.loanNumber } == listOf("LN0002") }
        assertEquals("LN0002", screen.findViewById<EditText>(R.id.etSearch).text.toString())
        assertEquals("Sita Devi Joint", text(row(list, 0), R.id.tvMemberName))
        // Closing the filter restores all 3 loans.
        screen.findViewById<View>(R.id.lClose).performClick()
        await { screen.alLoanListEmployee.size == 3 }
    }

    @Test
    fun listReloadsAfterADeposit() {
        val controller = employee()
        val screen = controller.get()
        val list = screen.findViewById<ListView>(R.id.listAccounts)
        screen.findViewById<View>(R.id.layoutMISAc).performClick()
        await { screen.alPolicyListEmployee.size == 3 }
        assertEquals(View.VISIBLE, row(list, 1).findViewById<View>(R.id.layoutPay).visibility)
        // Writing a balance into the store marks this scheme as funded, which the screen only sees
        // after it reloads.
        server.store.find("policies", "rdAccountNo", "MIS0002")!!.addProperty("rdBalance", "30000.00")
        // The static flag is set before pause and resume so that the resume reloads the list.
        PayViewActivity.reloadAfterDeposit = true
        controller.pause().resume()
        // The wait covers both the size and the new balance, because the reload replaces the list
        // asynchronously.
        await { screen.alPolicyListEmployee.size == 3 && screen.alPolicyListEmployee[1].rdBalance == "30000.00" }
        assertEquals(View.GONE, row(list, 1).findViewById<View>(R.id.layoutPay).visibility)
    }

    @Test
    fun memberSeesOwnAccounts() {
        signIn("2")
        val screen = Robolectric.buildActivity(PayViewMemberActivity::class.java).setup().get()
        // All 5 rows on the first load belong to the signed-in member's own number.
        await { screen.alPolicyListMember.size == 5 }
        assertTrue(screen.alPolicyListMember.all { it.memberNo == "M0002" })
        screen.findViewById<View>(R.id.layoutRDAc).performClick()
        await { screen.alPolicyListMember.map { it.rdAccountNo } == listOf("RD0001", "RD0002") }
        screen.findViewById<View>(R.id.layoutLoanAc).performClick()
        await { screen.alLoanListMember.map { it.loanNumber } == listOf("LN0001") }
        screen.findViewById<View>(R.id.layoutShareAc).performClick()
        await { screen.alShareACListMember.map { it.memberNo } == listOf("M0002") }
    }

    @Test
    fun ledgersShowRowsAndRunningBalances() {
        val screen = employee().get()
        val list = screen.findViewById<ListView>(R.id.listAccounts)
        screen.findViewById<View>(R.id.layoutRDAc).performClick()
        await { screen.alPolicyListEmployee.size == 4 }
        val rd = ledgerOf(screen, row(list, 0), ViewLedgerActivity::class.java)
        // Each row's balance is the running total after that posting, with the newest first: 6000
        // then 5000, so each installment adds 1000.
        await { rd.alLaserList.size == 6 && rd.findViewById<TextView>(R.id.txtBalance).text.isNotEmpty() }
        assertEquals("₹6000.00", rd.findViewById<TextView>(R.id.txtBalance).text.toString())
        val newest = row(rd.findViewById(R.id.listLaser), 0)
        assertEquals("6/Installment 6", text(newest, R.id.txtParticulars))
        assertEquals("₹6000.00", text(newest, R.id.tvBalance))
        assertEquals("₹5000.00", text(row(rd.findViewById(R.id.listLaser), 1), R.id.tvBalance))

        screen.findViewById<View>(R.id.layoutLoanAc).performClick()
        await { screen.alLoanListEmployee.size == 3 }
        val loan = ledgerOf(screen, row(list, 0), ViewLedgerActivity::class.java)
        // Loan balances fall by 5500 per row: 49500 on row 1 down to 44000 on the newest.
        await { loan.alLaserLoanList.size == 4 && loan.findViewById<TextView>(R.id.txtBalance).text.isNotEmpty() }
        assertEquals("₹44000.00", loan.findViewById<TextView>(R.id.txtBalance).text.toString())
        assertEquals("₹49500.00", text(row(loan.findViewById(R.id.listLaser), 1), R.id.tvBalance))

        // a savings account: a deposit and a withdrawal posted to it show as credit and debit
        val sb = server.store.find("sbAccounts", "accountNo", "SB2001")!!
        // The withdrawal is posted last, so it is the newest row and its running balance equals
        // the account's current balance.
        Ledger.postSb(server.store, "SB2001", 500.0, "CR", "Cash deposit")
        Ledger.postSb(server.store, "SB2001", 200.0, "DR", "Cash withdrawal")
        // Opened straight from an intent carrying the account id and clickFrom SAVING, not through
        // a row click.
        val saving = open(Intent().putExtra("rdAccountID", sb.get("accountId").asString).putExtra("clickFrom", "SAVING")
            .putExtra("memberName", "Sita Devi").putExtra("memberAccountNo", "SB2001"), ViewLedgerActivity::class.java)
        // At least 2 rows are awaited, since the account may hold postings besides these two.
        await { saving.alLaserSBList.size >= 2 && saving.findViewById<TextView>(R.id.txtBalance).text.isNotEmpty() }
        assertEquals("₹" + sb.get("sbBalance").asString, saving.findViewById<TextView>(R.id.txtBalance).text.toString())
        val withdrawal = row(saving.findViewById(R.id.listLaser), 0)
        assertEquals("Debit", text(withdrawal, R.id.txtDrCr))
        assertEquals("₹" + sb.get("sbBalance").asString, text(withdrawal, R.id.tvBalance))
        assertEquals("Credit", text(row(saving.findViewById(R.id.listLaser), 1), R.id.txtDrCr))

        screen.findViewById<View>(R.id.layoutShareAc).performClick()
        await { screen.alShareACListEmployee.size == 2 }
        val shares = ledgerOf(screen, row(list, 0), ViewShareLedgerActivity::class.java)
        await { shares.alShareLedgerList.size == 2 }
        val surrender = row(shares.findViewById(R.id.listLaser), 0)
        assertEquals("From share 46 to share 50", text(surrender, R.id.txtFromTo))
        assertEquals("Debit", text(surrender, R.id.txtDrCr))
        assertEquals("Cheque No. CHQ104512", text(row(shares.findViewById(R.id.listLaser), 1), R.id.tvCheque))
        val ledger = shares.findViewById<ListView>(R.id.listLaser)  // the deposit's row reused for the surrender, which has no cheque
        // An empty string shows the adapter resets the cheque field instead of keeping the reused
        // row's text.
        assertEquals("", text(ledger.adapter.getView(0, row(ledger, 1), ledger), R.id.tvCheque))
    }

    @Test
    fun pendingDuesOfADateRange() {
        signIn("1")
        val screen = Robolectric.buildActivity(PendingInstallmentsActivity::class.java).setup().get()
        // page reaching 2 marks the end of the first page's load; the test waits for it before
        // changing the range.
        await { screen.page == 2 }
        screen.findViewById<EditText>(R.id.etStartDate).setText("01-11-2026")
        screen.findViewById<EditText>(R.id.etEndDate).setText("30-11-2026")
        // Setting the field text alone does not reload; onDateSelected starts the load for the new
        // range.
        screen.onDateSelected("30-11-2026")
        await { screen.page == 2 && screen.alPolicyListEmployee.size == 10 }
        assertEquals(11, screen.totalCount)
        val list = screen.findViewById<ListView>(R.id.listInstallments)
        // DDS0001 opened on 1 Nov with 14 daily installments paid: 15..30 Nov are due
        val first = row(list, 0)
        assertEquals("DDS0001", text(first, R.id.tvAccountNo))
        assertEquals("16", text(first, R.id.tvDueInstallment))
        // 16 due installments at 100 each give 1600.
        assertEquals("1600", text(first, R.id.tvDueAmount))
        assertEquals("15-11-2026", text(first, R.id.tvNextDueDate))
        scrollToEnd(list)
        await { screen.alPolicyListEmployee.size == 11 }
        assertEquals("RD0003", screen.alPolicyListEmployee[10].rdAccountNo)

        // The loan button switches the same list to loan dues: for the first loan, one EMI of
        // 5500.
        screen.findViewById<Button>(R.id.btnLoan).performClick()
        await { screen.alLoanListEmployee.size == 2 }
        assertEquals(listOf("LN0001", "LN0002"), screen.alLoanListEmployee.map { it.loanNumber })
        val loan = row(list, 0)
        assertEquals("1", text(loan, R.id.tvDueEMI))
        assertEquals("5500", text(loan, R.id.tvDueAmount))
        assertEquals("05-11-2026", text(loan, R.id.tvDueDate))
    }
}
