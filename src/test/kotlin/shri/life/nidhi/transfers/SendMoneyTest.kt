/*
 * Sends money through SendMoneyActivity as user 2, checking the screen and the server records for
 * entity 201 and member M0002. A transfer runs: choose beneficiary and mode, enter an amount,
 * check the total with charges, submit, then confirm with the OTP in a dialog. open waits until
 * the beneficiary spinner and the charge slabs have loaded. submit checks the shown total and
 * waits for both the OTP and its dialog, and enterOtp types into that dialog. Results are read
 * back from the server's sbAccounts and transfers records.
 */
package shri.life.nidhi.transfers

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import bankstub.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shri.life.nidhi.R
import shri.life.nidhi.common.activity.SendMoneyActivity
import shri.life.nidhi.common.customview.Pinview
import shri.life.nidhi.employee.activity.SuccessTransferActivity
import java.util.Locale

class SendMoneyTest : TransferTest() {

    /**
     * Reads sbBalance from member M0002's account record as a number, so it can be compared with a
     * tolerance.
     */
    private fun balance() = Store.num(server.store.find("sbAccounts", "memberNo", "M0002"), "sbBalance")

    /** Opens Send Money for Rakesh Verma's account (as Manage Beneficiary does) and picks the mode. */
    private fun open(mode: Int): SendMoneyActivity {
        val intent = Intent(Intent.ACTION_MAIN).putExtra("searchQuery", "3456789012345")
        val activity = Robolectric.buildActivity(SendMoneyActivity::class.java, intent).setup().get()
        val beneficiary = activity.findViewById<Spinner>(R.id.spinnerBeneficiary)
        // Waits for both spinner entries before choosing the second.
        await { beneficiary.adapter?.count == 2 }
        beneficiary.setSelection(1)
        activity.findViewById<Spinner>(R.id.spinnerPaymentMode).setSelection(mode)
        // The total depends on the charge slabs, so open returns only after the chosen name is
        // shown and the slabs have loaded.
        await { activity.findViewById<TextView>(R.id.txtBeneficiaryName).text == "Rakesh Verma" && activity.chargeSlabList.isNotEmpty() }
        return activity
    }

    /** Opens Send Money, enters the amount and submits. */
    private fun submit(mode: Int, amount: String, total: String): SendMoneyActivity {
        val activity = open(mode)
        activity.findViewById<EditText>(R.id.etAmount).setText(amount)
        // The total is checked before submitting: the amount plus the slab charge, in the device's
        // number format.
        assertEquals(total, activity.findViewById<TextView>(R.id.tvTotalAmt).text.toString())
        activity.findViewById<Button>(R.id.btnSubmit).performClick()
        // Returns only after an OTP exists for entity 201 and a showing dialog holds the pin view.
        await { server.store.lastOtp("201") != null && ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<Pinview>(R.id.pinview) != null } }
        return activity
    }

    /**
     * Setting the pin view's text is enough to send the code; no button press follows.
     */
    private fun enterOtp(otp: String) = dialogWith(R.id.pinview).findViewById<Pinview>(R.id.pinview).setText(otp)

    @Test
    fun sendMoney() {
        signIn("2")
        val before = balance()
        val activity = submit(1, "2000", "2010.00")  // IMPS, slab 1000.01-200000 charges 10.00
        enterOtp(server.store.lastOtp("201")!!)
        await { shadowOf(activity).peekNextStartedActivity() != null }

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SuccessTransferActivity::class.java.name, started.component!!.className)
        val success = Robolectric.buildActivity(SuccessTransferActivity::class.java, started).setup().get()
        assertEquals("₹2000", success.findViewById<TextView>(R.id.txtAmount).text.toString())
        // The balance falls by the amount plus the charge: 2000 + 10 = 2010.
        assertEquals(before - 2010.0, balance(), 0.001)
        val transfer = server.store.where("transfers", "entityId", "201").last()
        assertEquals("2000.00", transfer.get("transferAmount").asString)
        assertEquals("10.00", transfer.get("transferChargesAmt").asString)
        assertEquals("PENDING", transfer.get("status").asString)
    }

    @Test
    fun sendMoneyOnADeviceWithADecimalComma() = onDevice("UTC", Locale.GERMANY) {
        signIn("2")
        val activity = submit(1, "2000", "2010,00")
        enterOtp(server.store.lastOtp("201")!!)
        await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("10.00", server.store.where("transfers", "entityId", "201").last().get("transferChargesAmt").asString)
    }

    @Test
    fun wrongOtpAndTooLargeAmountAreRefused() {
        signIn("2")
        val before = balance()
        val amount = String.format("%.2f", before)  // with the NEFT charge it exceeds the balance
        // The expected total adds the NEFT charge to the amount: 5.0 when the balance is above
        // 10000, otherwise 2.5.
        submit(2, amount, String.format("%.2f", before + if (before > 10000) 5.0 else 2.5))
        val otp = server.store.lastOtp("201")!!
        // Always types a wrong code, choosing whichever of 111111 and 222222 differs from the real
        // one.
        enterOtp(if (otp == "111111") "222222" else "111111")
        await { alertText() == "Invalid OTP." }
        alert()!!.dismiss()

        // With the right OTP the balance check refuses the transfer: the balance is unchanged and
        // no transfer with that amount exists.
        enterOtp(otp)
        await { alertText() == "SB Balance should be greater than transaction Amount" }
        assertEquals(before, balance(), 0.001)
        assertNull(server.store.find("transfers", "transferAmount", amount))
    }

    @Test
    fun aPointAloneIsNoAmount() {
        signIn("2")
        val activity = open(1)
        // A lone point is not read as an amount, so no total is shown and submit warns without
        // asking for an OTP.
        activity.findViewById<EditText>(R.id.etAmount).setText(".")
        assertEquals("", activity.findViewById<TextView>(R.id.tvTotalAmt).text.toString())
        activity.findViewById<Button>(R.id.btnSubmit).performClick()
        assertEquals("Please enter an amount", alertText())
        // Runs queued work, so a request posted by the click would have produced an OTP before the
        // test asserts there is none.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.store.lastOtp("201"))
    }
}
