/*
 * Checks the transfer history, complaint and refund screens for signed-in users against the
 * server's seeded transfers, complaints and refunds. openTransfers waits until the list holds
 * three transfers and the filter has five payment modes. filterTransfers then drives the filter
 * dialog, which is found by its account or mobile field. The cases cover filtering by mode and
 * date, refreshing a pending status, the details screen and reuse of row views. They also cover
 * raising and filtering complaints, member and employee refunds with local times, and paging after
 * a refused filter.
 */
package shri.life.nidhi.transfers

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import shri.life.nidhi.R
import shri.life.nidhi.common.activity.ComplaintListActivity
import shri.life.nidhi.common.activity.FundTransferListActivity
import shri.life.nidhi.common.activity.RefundListActivity
import shri.life.nidhi.employee.activity.TransactionDetailsActivity
import java.util.Locale

class TransferHistoryTest : TransferTest() {

    /**
     * Reads a TextView's text within a row or dialog as a String.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun openTransfers(): Pair<FundTransferListActivity, ListView> {
        val activity = Robolectric.buildActivity(FundTransferListActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.listFundTransfer)
        await { list.count() == 3 && activity.paymentModeList.size == 5 }  // Sita Devi's seeded transfers
        return activity to list
    }

    /** Fills the transfer filter dialog and searches. */
    private fun filterTransfers(activity: FundTransferListActivity, mode: Int, start: String, end: String) {
        // The action icon opens the filter dialog.
        activity.findViewById<ImageView>(R.id.imgAction).performClick()
        val dialog = dialogWith(R.id.etAcNoMobNo)
        // The mode is a spinner index (the cases below use 1 for IMPS and 2 for NEFT). Dates are
        // typed as dd/MM/yyyy text, and empty dates mean no date limit.
        dialog.findViewById<Spinner>(R.id.spinnerPaymentMode).setSelection(mode)
        dialog.findViewById<EditText>(R.id.etStartDate).setText(start)
        dialog.findViewById<EditText>(R.id.etEndDate).setText(end)
        dialog.findViewById<Button>(R.id.btnSearch).performClick()
    }

    @Test
    fun transferHistory() {
        signIn("2")
        val (activity, list) = openTransfers()
        filterTransfers(activity, 2, "01/01/2024", "31/03/2024")  // NEFT in the first quarter
        assertEquals(0, list.count)  // the list view's own count: it is told at once that the old rows are gone
        // Only MT0000002 is an NEFT transfer in the first quarter.
        await { list.count() == 1 }
        assertEquals("Ref No. - MT0000002", text(row(list, 0), R.id.txtMoneyTrnsNumber))

        filterTransfers(activity, 1, "", "")  // IMPS, any date
        await { list.count() == 2 }
        // The newest IMPS transfer is first and still PENDING, so its update icon is visible.
        val pending = row(list, 0)
        assertEquals("PENDING", text(pending, R.id.txtStatus))
        assertEquals(View.VISIBLE, pending.findViewById<View>(R.id.imgUpdate).visibility)
        // The update fetches the status again. The row turns COMPLETED with a bank reference, and
        // the server record changes too.
        pending.findViewById<View>(R.id.imgUpdate).performClick()
        await { list.count() == 2 && text(row(list, 0), R.id.txtStatus) == "COMPLETED" }
        assertEquals("Trnx Ref No. - BNK000000004", text(row(list, 0), R.id.txtTransactionNo))
        assertEquals("COMPLETED", server.store.find("transfers", "moneyTransferNumber", "MT0000004")!!.get("status").asString)

        row(list, 0).performClick()
        // Clicking a row starts the details screen at once, with the transfer number as
        // transactionNo.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("MT0000004", started.getStringExtra("transactionNo"))
        val details = Robolectric.buildActivity(TransactionDetailsActivity::class.java, started).setup().get()
        // The details screen loads its data after opening, so the test waits for the transfer
        // number before checking the other fields.
        await { details.findViewById<TextView>(R.id.txtTransactionNo).text == "MT0000004" }
        assertEquals("₹755.00", details.findViewById<TextView>(R.id.txtTransactionAmt).text.toString())
        assertEquals("COMPLETED", details.findViewById<TextView>(R.id.txtStatus).text.toString())
        assertEquals("Rakesh Verma", details.findViewById<TextView>(R.id.txtBankAcHolder).text.toString())
    }

    @Test
    fun searchWhileThePaymentModesWereOnTheirWay() {
        signIn("2")
        val activity = synchronized(server.store) {  // the stand-in answers nothing till the filter is open
            Robolectric.buildActivity(FundTransferListActivity::class.java).setup().get()
                .apply { findViewById<ImageView>(R.id.imgAction).performClick() }
        }
        val list = activity.findViewById<ListView>(R.id.listFundTransfer)
        // The filter dialog was opened before the modes arrived; the test now waits until they
        // have.
        await { list.count() == 3 && activity.paymentModeList.size == 5 }
        dialogWith(R.id.etAcNoMobNo).findViewById<Button>(R.id.btnSearch).performClick()  // no mode selected
        // A search with no mode chosen must still bring back all three transfers.
        await { list.count() == 3 }
    }

    @Test
    fun recycledTransferRowShowsHiddenLinesAgain() {
        signIn("2")
        val (_, list) = openTransfers()
        // getView is called on the adapter directly, reusing one view for different rows the way a
        // ListView does while scrolling.
        val adapter = list.adapter
        val failed = (0..2).first { text(row(list, it), R.id.txtMoneyTrnsNumber).endsWith("MT0000002") }
        val completed = (0..2).first { text(row(list, it), R.id.txtMoneyTrnsNumber).endsWith("MT0000001") }
        val view = adapter.getView(failed, null, list)        // no bank reference: that line is hidden
        adapter.getView(completed, view, list)                // no failure reason: that line is hidden
        // The completed transfer has a bank reference, so the line hidden for the failed row must
        // be shown again on reuse.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.txtTransactionNo).visibility)
        adapter.getView(failed, view, list)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.txtFailureReason).visibility)
        // Reusing the view for the failed row again shows its failure reason, prefixed by the
        // adapter.
        assertEquals("Failure Reason: Beneficiary bank not reachable", text(view, R.id.txtFailureReason))
    }

    @Test
    fun complaints() {
        signIn("2")
        val (_, list) = openTransfers()
        row(list, 0).findViewById<View>(R.id.txtRaiseComplaint).performClick()  // MT0000004, the newest
        val dialog = dialogWith(R.id.etDescription)
        assertEquals("MT0000004", dialog.findViewById<TextView>(R.id.txtTransferNo).text.toString())
        dialog.findViewById<EditText>(R.id.etDescription).setText("Amount debited, not credited")
        dialog.findViewById<Button>(R.id.btnSubmit).performClick()
        // Submitting closes the dialog. The server then holds the complaint for entity 201, with
        // the description stored as notes.
        await { !dialog.isShowing }
        val saved = server.store.find("complaints", "referenceNumber", "MT0000004")!!
        assertEquals("201", saved.get("entityId").asString)
        assertEquals("Amount debited, not credited", saved.get("notes").asString)

        val activity = Robolectric.buildActivity(ComplaintListActivity::class.java).setup().get()
        val complaints = activity.findViewById<ListView>(R.id.listComplaints)
        // The seeded complaint plus the new one, with the newest first.
        await { complaints.count() == 2 }
        val newest = row(complaints, 0)
        assertEquals("MT0000004", text(newest, R.id.txtReferenceNo))
        assertEquals("PENDING", text(newest, R.id.txtStatus))
        // The row's summary quotes the transfer amount in its own wording.
        assertEquals("Issue with the fund transfer of Rs. 750.00", text(newest, R.id.txtAmt))

        activity.findViewById<ImageView>(R.id.imgAction).performClick()
        val filter = dialogWith(R.id.etReferenceNo)
        // A February 2024 filter leaves only the seeded complaint, which is resolved.
        filter.findViewById<EditText>(R.id.etStartDate).setText("01/02/2024")
        filter.findViewById<EditText>(R.id.etEndDate).setText("29/02/2024")
        filter.findViewById<Button>(R.id.btnSearch).performClick()
        await { complaints.count() == 1 }
        assertEquals("CMP000001", text(row(complaints, 0), R.id.txtComplaintNo))
        assertEquals("RESOLVED", text(row(complaints, 0), R.id.txtStatus))
    }

    @Test
    fun refunds() {
        signIn("2")
        val member = Robolectric.buildActivity(RefundListActivity::class.java,
            Intent(Intent.ACTION_MAIN).putExtra("isMember", true)).setup().get()
        val list = member.findViewById<ListView>(R.id.listRefund)
        // The member sees one refund, for MT0000002, the failed transfer.
        await { list.count() == 1 }
        assertEquals("MT0000002", text(row(list, 0), R.id.txtRefId))
        assertEquals("COMPLETED", text(row(list, 0), R.id.txtStatus))
        // created_at is UTC ("2024-02-09T11:05:00.000Z"): shown in the device's zone, here India's
        assertEquals("Fri, 09 Feb at 04:35 PM", onDevice("Asia/Kolkata", Locale.US) { text(row(list, 0), R.id.txtTransactionTime) })

        // The member has no refunds in March, so the list's empty-state text is shown.
        member.findViewById<ImageView>(R.id.imgAction).performClick()
        val filter = dialogWith(R.id.etReferenceNo)
        filter.findViewById<EditText>(R.id.etStartDate).setText("01/03/2024")
        filter.findViewById<EditText>(R.id.etEndDate).setText("31/03/2024")
        filter.findViewById<Button>(R.id.btnSearch).performClick()
        await { member.findViewById<View>(R.id.txtEmpty).visibility == View.VISIBLE }

        signIn("1")  // an employee's refunds are those of the transfers the employee sent
        // Built without isMember, so the screen lists the refunds of the signed-in employee, user
        // 1.
        val employee = Robolectric.buildActivity(RefundListActivity::class.java).setup().get()
        val rows = employee.findViewById<ListView>(R.id.listRefund)
        await { rows.count() == 1 }
        assertEquals("MT0000003", text(row(rows, 0), R.id.txtRefId))
    }

    @Test
    fun refusedRefundFilterIsNotKept() {
        signIn("2")
        val seeded = server.store.find("refunds", "refundId", "1")!!
        // Adds eleven copies of refund 1, dated 10 to 20 May 2024, making twelve refunds for the
        // member.
        for (day in 10..20) server.store.insert("refunds", seeded.deepCopy().apply {
            addProperty("createdDate", "2024-05-$day"); addProperty("refundDateTime", "2024-05-$day 10:00:00") })
        val screen = Robolectric.buildActivity(RefundListActivity::class.java,
            Intent(Intent.ACTION_MAIN).putExtra("isMember", true)).setup().get()
        val list = screen.findViewById<ListView>(R.id.listRefund)
        // The first page holds ten of the twelve.
        await { list.count() == 10 }

        screen.findViewById<ImageView>(R.id.imgAction).performClick()
        val filter = dialogWith(R.id.etReferenceNo)
        filter.findViewById<EditText>(R.id.etEndDate).setText("29/02/2024")  // an end date alone
        filter.findViewById<Button>(R.id.btnSearch).performClick()
        // An end date without a start date is refused with an alert, which is read without
        // waiting.
        assertEquals("Please select start date also", alertText())
        alert()!!.dismiss()
        // The filter is closed without a new search, so paging continues the unfiltered list.
        filter.findViewById<View>(R.id.imgClose).performClick()
        scrollToEnd(list)  // the next page of the unfiltered list
        // Once the page counter reaches 3, all twelve rows must be shown: the refused February
        // filter has not been kept.
        await { screen.page == 3 }
        assertEquals(12, list.count())
    }
}
