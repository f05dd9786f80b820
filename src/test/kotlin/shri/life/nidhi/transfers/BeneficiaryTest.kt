/*
 * Checks adding a beneficiary and the Manage Beneficiary list for a signed-in user, comparing the
 * screens with the server's beneficiaries records. Adding walks through the IFSC lookup, the
 * form's name check and a successful save. The returned result and the new row are then checked in
 * the list. Managing covers search, the details dialog and its pay hand-off, verification and
 * deletion. Dialogs are driven through the inherited alertText, alert, tap, dialogWith and row
 * helpers.
 */
package shri.life.nidhi.transfers

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import shri.life.nidhi.R
import shri.life.nidhi.common.activity.AddBeneficiaryActivity
import shri.life.nidhi.common.activity.ManageBeneficiaryActivity
import shri.life.nidhi.employee.activity.SuccessActivity

class BeneficiaryTest : TransferTest() {

    @Test
    fun addBeneficiary() {
        signIn("2")
        val activity = Robolectric.buildActivity(AddBeneficiaryActivity::class.java).setup().get()
        // Looks up an EditText by id each time it is called, so it always returns the current
        // view.
        val et = { id: Int -> activity.findViewById<EditText>(id) }

        // The server refuses this IFSC. The alert appears from typing alone, without a submit.
        et(R.id.etIFSC).setText("XXXX0000000")
        await { alertText() == "Enter Valid IFSC code ." }
        alert()!!.dismiss()

        // A valid IFSC makes the form fill in the bank and branch names from the server lookup, so
        // the test waits for the bank name to appear.
        et(R.id.etIFSC).setText("HDFC0000456")
        await { et(R.id.etBankName).text.toString() == "HDFC Bank" }
        assertEquals("C Scheme", et(R.id.etBranchName).text.toString())
        et(R.id.etMobile).setText("9812300000")
        et(R.id.etBankAcNum).setText("778899001122")
        et(R.id.etConfBankAcNum).setText("778899001122")
        // Every field except the name is filled, so the first check to fail is the missing name.
        activity.findViewById<Button>(R.id.btnSubmit).performClick()
        assertEquals("Please enter beneficiary name", alertText())
        alert()!!.dismiss()

        et(R.id.etBeneficiaryName).setText("Kiran Joshi")
        activity.findViewById<CheckBox>(R.id.checkVerify).isChecked = false
        activity.findViewById<Button>(R.id.btnSubmit).performClick()
        await { alertText() == "Beneficiary added successfully" }
        // The saved record carries entity 201, the entity user 2 signs in as, and the account
        // number in full.
        val saved = server.store.find("beneficiaries", "beneficiaryName", "Kiran Joshi")!!
        assertEquals("201", saved.get("createdEntityId").asString)
        assertEquals("778899001122", saved.get("bankAccountNumber").asString)
        tap("Ok")
        // Tapping Ok leaves RESULT_OK as the screen's result for whoever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        val list = Robolectric.buildActivity(ManageBeneficiaryActivity::class.java).setup().get()
            .findViewById<ListView>(R.id.listBeneficiary)
        // User 2 now has two beneficiaries. The new row's position is not fixed, so both rows are
        // searched.
        await { list.count() == 2 }
        assertTrue((0..1).any { row(list, it).findViewById<TextView>(R.id.txtName).text == "Kiran Joshi" })
    }

    @Test
    fun manageBeneficiaries() {
        signIn("1")
        val activity = Robolectric.buildActivity(ManageBeneficiaryActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.listBeneficiary)
        // User 1 starts with two seeded beneficiaries.
        await { list.count() == 2 }

        // A lowercase query must still find the one matching beneficiary.
        activity.findViewById<EditText>(R.id.etSearch).setText("meena")
        activity.findViewById<android.view.View>(R.id.lSearch).performClick()
        assertEquals(0, list.count)  // the list view's own count: it is told at once that the old rows are gone
        await { list.count() == 1 }
        val meena = row(list, 0)
        // The list masks the account number down to its last five digits; the pay button below
        // passes the full 14-digit number on.
        assertEquals("A/c No.- XXXXXXXXX45678", meena.findViewById<TextView>(R.id.txtAcNum).text.toString())

        meena.findViewById<TextView>(R.id.txtDetails).performClick()
        val details = dialogWith(R.id.btnPay)
        assertEquals("Meena Gupta", details.findViewById<TextView>(R.id.txtName).text.toString())
        assertEquals("Not Verified", details.findViewById<TextView>(R.id.txtStatus).text.toString())
        details.findViewById<Button>(R.id.btnPay).performClick()
        // Pay starts another screen with the full account number as searchQuery, the same extra
        // SendMoneyTest uses to open Send Money.
        assertEquals("50100012345678", shadowOf(activity).nextStartedActivity.getStringExtra("searchQuery"))
        details.dismiss()

        meena.findViewById<TextView>(R.id.txtVerify).performClick()
        // Confirming Yes verifies the beneficiary: SuccessActivity opens and beneficiary 2's
        // firstPayment becomes 1.
        tap("Yes")
        await { shadowOf(activity).peekNextStartedActivity() != null }
        val success = shadowOf(activity).nextStartedActivity
        assertEquals(SuccessActivity::class.java.name, success.component!!.className)
        val screen = Robolectric.buildActivity(SuccessActivity::class.java, success).setup().get()
        assertEquals("50100012345678", screen.findViewById<TextView>(R.id.txtAcNo).text.toString())
        assertEquals("1", server.store.find("beneficiaries", "beneficiaryId", "2")!!.get("firstPayment").asString)

        // Deletion is soft: the server record stays, marked isDeleted 1, while its row leaves the
        // list.
        meena.findViewById<android.view.View>(R.id.imgDel).performClick()
        tap("Yes")
        await { alertText()?.contains("is deleted successfully") == true }
        tap("Ok")
        assertEquals(0, list.count())
        assertEquals("1", server.store.find("beneficiaries", "beneficiaryId", "2")!!.get("isDeleted").asString)
    }
}
