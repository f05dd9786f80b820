/*
 * Drives the deposit screens against the in-process bank server and checks both what the screens
 * show and what the server's tables hold afterwards. Each test signs in a seeded user and opens a
 * deposit screen, either with the intent extras a Pay & View row passes or with the intent
 * captured from that row's click. It then enters an amount, presses Pay, waits for the result
 * alert and reads balances and ledger rows straight from server.store. Screen text that depends on
 * a server reply is always read through await, because OkHttp answers on its own thread. payFd is
 * shared by the FD test and the first printing test, which follows the success alert into
 * PrinterActivity and then reads the lines that BTPrinting.ReceiptFile gives for the chosen
 * printer address.
 */
package shri.life.nidhi.deposits

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.google.gson.Gson
import com.lvrenyang.io.BTPrinting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import shri.life.nidhi.AppTest
import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.PrintData
import shri.life.nidhi.employee.activity.FDMISSBDepositActivity
import shri.life.nidhi.employee.activity.LoanDepositActivity
import shri.life.nidhi.employee.activity.PayViewActivity
import shri.life.nidhi.employee.activity.PrinterActivity
import shri.life.nidhi.employee.activity.RDDDSDepositActivity
import shri.life.nidhi.employee.activity.ShareDepositActivity
import shri.life.nidhi.member.activity.PayViewMemberActivity
import java.time.Duration

/** Paying into accounts from the payer's savings account, and printing the receipt. */
class DepositsTest : AppTest() {

    /**
     * A getter rather than a stored value, so each use takes the application of the test that is
     * running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * setClass points the given intent at the type, so an intent captured from another screen's
     * startActivity can be replayed as it is. setup runs the activity through create, start and
     * resume before it is returned.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    /**
     * Returns the server's string form, so tests compare against text such as "5000.00" and not
     * against a number.
     */
    private fun sbBalance(accountNo: String) = server.store.find("sbAccounts", "accountNo", accountNo)!!.get("sbBalance").asString

    /** The alert on screen, once its message is the given one. */
    private fun awaitAlert(message: String) =
        await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtMessage)?.text?.toString() == message }

    /**
     * Amount checks that end in a toast can be asserted right after this call, as payFd does.
     * Anything that needs a server reply has to go through awaitAlert instead.
     */
    private fun pay(screen: Activity, field: Int, value: String) {
        screen.findViewById<EditText>(field).setText(value)
        screen.findViewById<Button>(R.id.btnPay).performClick()
    }

    /** The employee pays the due amount of the unfunded FD0002 (20000.00) from SB1001 (25000.00). */
    private fun payFd(): FDMISSBDepositActivity {
        // These are the extras the employee's FD row passes: balance is the amount due, and
        // accountReferenceId 18 is the value that the FD's policyLedger rows carry as rdAccountId
        // in fdDepositAndSbTransfer.
        val screen = open(FDMISSBDepositActivity::class.java, Intent()
            .putExtra("balance", "20000.00").putExtra("clickFrom", "FD").putExtra("entityId", "201")
            .putExtra("accountType", "FD_ACCOUNT").putExtra("accountReferenceId", "18")
            .putExtra("accountNo", "FD0002").putExtra("name", "Sita Devi"))
        // txtBalance shows the payer's savings balance, not the FD due. Seeing 25000.00 means the
        // SB1001 fetch has come back, and only then is Pay tried.
        await { screen.findViewById<TextView>(R.id.txtBalance).text.toString() == "25000.00" }
        // Both "." and "100" are refused with the same toast. Only the full due of 20000 goes
        // through below.
        for (amount in listOf(".", "100")) {
            pay(screen, R.id.etAmount, amount)
            assertEquals("Please enter valid amount", ShadowToast.getTextOfLatestToast())
        }
        pay(screen, R.id.etAmount, "20000")
        // The success alert stays on screen. printAReceipt presses its positive button to print.
        awaitAlert("Amount deposited successfully")
        return screen
    }

    @Test
    fun fdDepositAndSbTransfer() {
        signIn("1")
        payFd()
        // The FD is now funded with 20000.00 and has one ledger row. SB1001 has 25000.00 −
        // 20000.00 = 5000.00 left, and the static reload flag is set for the Pay & View screen;
        // the base class clears that flag before each test.
        assertEquals("20000.00", server.store.find("policies", "rdAccountNo", "FD0002")!!.get("rdBalance").asString)
        assertEquals(1, server.store.where("policyLedger", "rdAccountId", "18").size)
        assertEquals("5000.00", sbBalance("SB1001"))
        assertTrue(PayViewActivity.reloadAfterDeposit)

        // The same screen, opened with clickFrom SAVING and accountType DEBIT_AMOUNT, moves money
        // from the signed-in user's savings account to SB2001, whose balance is 15000.00.
        val transfer = Intent().putExtra("balance", "15000.00").putExtra("clickFrom", "SAVING")
            .putExtra("entityId", "201").putExtra("accountType", "DEBIT_AMOUNT").putExtra("accountReferenceId", "2")
            .putExtra("accountNo", "SB2001").putExtra("name", "Sita Devi")
        val screen = open(FDMISSBDepositActivity::class.java, transfer)
        pay(screen, R.id.etAmount, "9000")
        // 9000 is more than the 5000.00 left in SB1001, so it ends in the balance alert. The
        // balances checked below show that it moved nothing.
        awaitAlert("INSUFFICIENT BALANCE")
        pay(screen, R.id.etAmount, "1000")
        awaitAlert("Amount transferred successfully")
        // SB1001 has 5000.00 − 1000 = 4000.00 and SB2001 has 15000.00 + 1000 = 16000.00. The
        // newest SB2001 ledger row records the credited balance.
        assertEquals("4000.00", sbBalance("SB1001"))
        assertEquals("16000.00", sbBalance("SB2001"))
        assertEquals("16000.00", server.store.where("sbLedger", "accountNo", "SB2001").last().get("sbUpdatedBalance").asString)
    }

    @Test
    fun shareDeposit() {
        signIn("1")
        val screen = open(ShareDepositActivity::class.java, Intent().putExtra("memberNo", "M0002").putExtra("entityId", "201"))
        await { screen.findViewById<TextView>(R.id.txtBalance).text.toString() == "25000.00" }
        assertEquals("Sita Devi", screen.findViewById<TextView>(R.id.tvAccountName).text.toString())
        // Pressing Done on the share count works out the amount on the spot: 5 shares show 50.00.
        val count = screen.findViewById<EditText>(R.id.etNumber)
        count.setText("5")
        count.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("50.00", screen.findViewById<TextView>(R.id.txtShareAmt).text.toString())
        screen.findViewById<Button>(R.id.btnPay).performClick()
        awaitAlert("Share deposited successfully")
        // The member's total reaches 30 after buying 5. The share ledger records 5, and SB1001
        // pays 25000.00 − 50.00 = 24950.00.
        assertEquals("30", server.store.find("shareAccounts", "memberNo", "M0002")!!.get("totalShares").asString)
        assertEquals("5", server.store.where("shareLedger", "memberNo", "M0002").last().get("noOfShare").asString)
        assertEquals("24950.00", sbBalance("SB1001"))
    }

    @Test
    fun rdInstallmentAndLoanEmiFromTheRowsPay() {
        // the member pays two installments of her RD0001 (6 of 12 paid) from SB2001
        signIn("2")
        val member = Robolectric.buildActivity(PayViewMemberActivity::class.java).setup().get()
        member.findViewById<View>(R.id.layoutRDAc).performClick()
        // Tapping the RD tab loads the member's two RD policies, with RD0001 in row 0.
        await { member.alPolicyListMember.map { it.rdAccountNo } == listOf("RD0001", "RD0002") }
        val rdList = member.findViewById<ListView>(R.id.listAccounts)
        // getView builds row 0 and its Pay area is clicked. The intent that click starts is then
        // replayed with open.
        rdList.adapter.getView(0, null, rdList).findViewById<View>(R.id.layoutPay).performClick()
        val rd = open(RDDDSDepositActivity::class.java, shadowOf(member).nextStartedActivity)
        // Both the pending installments and the payer's savings balance have to be loaded before
        // Pay is pressed.
        await { rd.installmentList.isNotEmpty() && rd.findViewById<TextView>(R.id.txtBalance).text.isNotEmpty() }
        // With 6 of 12 installments paid, the first one pending is number 7.
        assertEquals("7", rd.installmentList[0].installmentNo)
        pay(rd, R.id.etNoOfInstallment, "2")
        val total = rd.findViewById<TextView>(R.id.txtTotalAmount).text.toString().toDouble()
        // The total is 2 × 1000.00 plus the late fee of each of the two installments. The fees are
        // read back from installmentList because the expected value depends on them.
        assertEquals(2000.0 + rd.installmentList[0].lateFee + rd.installmentList[1].lateFee, total, 0.001)
        awaitAlert("Installment deposited successfully")
        // rdBalance goes from 6 × 1000.00 to 8000.00, and ledger rows for installments 7 and 8 are
        // added in order. SB2001 is charged the whole total, late fees included.
        assertEquals("8000.00", server.store.find("policies", "rdAccountNo", "RD0001")!!.get("rdBalance").asString)
        assertEquals(listOf("7", "8"), server.store.where("policyLedger", "rdAccountId", "13").takeLast(2).map { it.get("installmentNo").asString })
        assertEquals(15000.0 - total, sbBalance("SB2001").toDouble(), 0.001)
        assertTrue(PayViewMemberActivity.reloadAfterDeposit)

        // the employee pays one EMI of LN0001 (4 of 12 paid) from SB1001
        signIn("1")
        // signIn stores no employee code, so one is saved before the employee's screen opens.
        SharedPreferenceUtility.getInstance().save(AppConstants.PREF_EMPLOYEE_CODE, "EMP001")
        val employee = Robolectric.buildActivity(PayViewActivity::class.java).setup().get()
        employee.findViewById<View>(R.id.layoutLoanAc).performClick()
        // The employee's Loan tab lists three loans, and LN0001 is in row 0.
        await { employee.alLoanListEmployee.size == 3 }
        val loanList = employee.findViewById<ListView>(R.id.listAccounts)
        loanList.adapter.getView(0, null, loanList).findViewById<View>(R.id.layoutPay).performClick()
        val loan = open(LoanDepositActivity::class.java, shadowOf(employee).nextStartedActivity)
        await { loan.installmentList.isNotEmpty() && loan.findViewById<TextView>(R.id.txtBalance).text.isNotEmpty() }
        assertEquals("LN0001", loan.loanNumber)
        // One EMI more than are pending is refused with a toast naming the range; with 8 pending
        // it reads "between 1 and 8".
        pay(loan, R.id.etNoOfEMI, "${loan.installmentList.size + 1}")
        assertEquals("Number of EMIs should be between 1 and ${loan.installmentList.size}", ShadowToast.getTextOfLatestToast())
        pay(loan, R.id.etNoOfEMI, "1")
        awaitAlert("EMI deposited successfully")
        assertEquals("38500.00", server.store.find("loans", "loanNumber", "LN0001")!!.get("loanBalance").asString)
        assertEquals("5", server.store.where("loanLedger", "loanId", "1").last().get("emiNo").asString)
        // One EMI lowers loanBalance to 38500.00 and adds ledger row 5. SB1001 pays 5500.00 plus
        // that EMI's late fee.
        assertEquals(25000.0 - 5500.0 - loan.installmentList[0].lateFee, sbBalance("SB1001").toDouble(), 0.001)
    }

    @Test
    fun printAReceipt() {
        signIn("1")
        // Location and Bluetooth permissions and an enabled GPS provider are set before the
        // printer screen opens. printAnRdReceiptWithoutALateFee sets none of them and prints to a
        // saved address instead.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN
        )
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val deposit = payFd()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnPositive).performClick() // Print
        // The printer screen is awaited. Peeking leaves its intent queued, so nextStartedActivity
        // can take it on the next line.
        await { shadowOf(deposit).peekNextStartedActivity()?.component?.className == PrinterActivity::class.java.name }
        val printer = open(PrinterActivity::class.java, shadowOf(deposit).nextStartedActivity)
        // Moving the main looper's clock on by one second runs the posted work, after which the
        // status reads Searching....
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Searching...", printer.findViewById<TextView>(R.id.txtStatus).text.toString())

        // discovery finds one printer; the user chooses it
        val address = "00:11:22:33:44:55"
        // An ACTION_FOUND broadcast with a device from the default adapter is how discovery
        // reports a printer. The screen adds one row per device, and clicking that row prints to
        // the device's address.
        printer.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)))
        val devices = printer.findViewById<LinearLayout>(R.id.linearlayoutdevices)
        await { devices.childCount == 1 }
        devices.getChildAt(0).performClick()
        awaitAlert("Receipt is printed successfully")

        // The receipt must hold a line that starts with this deposit's ledger transactionId
        // followed by a space.
        val txn = server.store.where("policyLedger", "rdAccountId", "18").last().get("transactionId").asString
        // Lines are compared trimmed, so leading and trailing padding does not matter.
        val lines = BTPrinting.ReceiptFile(printer, address).readLines().map { it.trim() }
        for (line in listOf("Shri Life Nidhi Ltd", "A/C No.: FD0002", "Name: Sita Devi", "Member No.: M0002",
                "Deposited Amt.: 20000.00", "Employee Code: EMP001"))
            assertTrue(line, line in lines)
        assertTrue(lines.any { it.startsWith("$txn ") })
        // The chosen address is kept, so later prints can reuse it.
        assertEquals(address, SharedPreferenceUtility.getInstance().get(AppConstants.PREF_PRINTER_MAC_ADDRESS, ""))
    }

    @Test
    fun printAnRdReceiptWithoutALateFee() {
        signIn("1")
        val address = "00:11:22:33:44:55"
        // With an address already saved, the screen prints to it without any device being chosen
        // from a list.
        SharedPreferenceUtility.getInstance().save(AppConstants.PREF_PRINTER_MAC_ADDRESS, address)
        // This receipt carries no late-fee field. Its Pay Amt. line must still read 1000.00.
        val receipt = Gson().fromJson("""{"planType": "FIXED", "rdRenewalAmount": "1000.00", "transactionId": 100050,
            "companyInfo": {"projectName": "Shri Life Nidhi Ltd"}, "rdAccountNo": "RD0001", "pretransctionAmount": "1000.00"}""",
            PrintData::class.java)
        val printer = open(PrinterActivity::class.java, Intent().putExtra("type", "RD").putExtra("printData", receipt))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitAlert("Receipt is printed successfully")
        assertTrue("Pay Amt.: 1000.00" in BTPrinting.ReceiptFile(printer, address).readLines().map { it.trim() })
    }
}
