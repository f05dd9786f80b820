/*
 * Covers member enrolment over three screens, KYC document upload and viewing, and loan requests
 * filed by a member or edited by an employee, all against the in-process bank server. Each
 * multi-step flow fills a screen and presses its continue button. It then takes the started intent
 * with next and opens the following step from that intent, so extras travel between steps as they
 * do on a device. Spinners filled from the server are awaited before a pick, and spinners that
 * depend on another pick are awaited after it. Results are checked in server.store, and two tests
 * also check that the typed identity numbers never reach the log.
 */
package shri.life.nidhi.members

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import shri.life.nidhi.AppTest
import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.common.activity.CreateLoanRequestActivity1
import shri.life.nidhi.common.activity.CreateLoanRequestActivity2
import shri.life.nidhi.common.activity.TempLoanRequestsActivity
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.MemberSelectListener
import shri.life.nidhi.common.models.User
import shri.life.nidhi.employee.activity.CreateMemberActivityStep1
import shri.life.nidhi.employee.activity.CreateMemberActivityStep2
import shri.life.nidhi.employee.activity.CreateMemberActivityStep3
import shri.life.nidhi.employee.activity.SuccessMemberCreateActivity
import shri.life.nidhi.employee.activity.UploadDocActivity
import shri.life.nidhi.member.activity.ViewDocActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.time.Duration
import java.util.Base64

/** Member enrolment, KYC upload and view, and loan requests. */
class MembersTest : AppTest() {

    /**
     * The default is an empty intent for a step opened on its own. setClass aims the intent at the
     * type.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get()

    /**
     * A step starts the next screen only after the server replies, so the started intent is polled
     * under await. If nothing starts, this fails with a timeout.
     */
    private fun next(from: Activity): Intent {
        var next: Intent? = null
        await { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * Sets the text of an EditText on this screen.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Picks a spinner entry as a user does. */
    private fun Activity.pick(id: Int, position: Int) {
        // Waits until the spinner reports the new position, so the selection has taken effect
        // before the next field is filled.
        findViewById<Spinner>(id).setSelection(position)
        await { findViewById<Spinner>(id).selectedItemPosition == position }
    }

    /**
     * Builds a fresh view for the row and reads one of its texts, without laying out the list.
     */
    private fun rowText(list: ListView, row: Int, id: Int): String =
        list.adapter.getView(row, null, list).findViewById<TextView>(id).text.toString()

    @Test
    fun enrolAMemberWhoIsThenFoundBySearch() {
        signIn("1")
        val step1 = open(CreateMemberActivityStep1::class.java)
        // Waits until there is more than one entry, so that position 1 exists.
        await { step1.findViewById<Spinner>(R.id.spinnerMemberType).count > 1 }
        step1.pick(R.id.spinnerMemberType, 1)
        step1.type(R.id.etMemberName, "Asha Verma")
        step1.type(R.id.etFatherHusband, "Mohan Verma")
        step1.findViewById<EditText>(R.id.etDOB).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so (1990, 4, 17) is 17 May 1990. The server stores it
        // as 1990-05-17.
        picker.updateDate(1990, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        step1.pick(R.id.spinnerRelegion, 1)
        step1.findViewById<Button>(R.id.btnContinue).performClick()

        val step2 = open(CreateMemberActivityStep2::class.java, next(step1))
        step2.type(R.id.etNomineeName, "Mohan Verma")
        step2.type(R.id.etDOB, "01/01/1960")
        step2.type(R.id.etAge, "64")
        step2.pick(R.id.spinnerRelationship, 1)
        step2.type(R.id.etAddress, "4 Gandhi Nagar, Jaipur")
        step2.findViewById<Button>(R.id.btnContinue).performClick()

        val step3 = open(CreateMemberActivityStep3::class.java, next(step2))
        step3.type(R.id.etMobile, "9876500009")
        step3.pick(R.id.spinnerOccupation, 1)
        step3.type(R.id.etMonthlyIncome, "25000")
        step3.type(R.id.etAdharCardNo, "123412349009")
        step3.pick(R.id.spinnerState, 1)
        // Picking a state loads districts and areas, and picking a district loads tehsils. Each
        // list is awaited before anything is picked from it.
        await { step3.listDistricts.size > 1 && step3.listAreas.size > 1 }
        step3.pick(R.id.spinnerDistrict, 1)
        await { step3.listTehsils.size > 1 }
        step3.pick(R.id.spinnerTehsil, 1)
        step3.pick(R.id.spinnerArea, 1)
        step3.type(R.id.etVillage, "Sanganer")
        step3.type(R.id.etPermanentAddress, "9 Main Road, Sanganer")
        step3.findViewById<Button>(R.id.btnContinue).performClick()

        val success = open(SuccessMemberCreateActivity::class.java, next(step3))
        // The new member is found in the store by the mobile number typed on step 3.
        val stored = server.store.find("users", "mobileNumber", "9876500009")!!
        val memberNo = stored.get("memberNo").asString
        assertEquals(memberNo, success.findViewById<TextView>(R.id.txtAcNo).text.toString())
        assertEquals("MEMBER", stored.get("userType").asString)
        assertEquals("1990-05-17", stored.get("dateOfBirth").asString)
        assertEquals("6", stored.get("ageCategoryId").asString)
        assertEquals("25000", stored.get("monthlyIncome").asString)
        assertEquals("1", stored.get("tehsilId").asString)
        assertEquals(3, server.store.where("memberKycDetails", "memberNo", memberNo).size)
        // the screen and the client log the request without the member's numbers
        assertTrue((ShadowLog.getLogsForTag("JSON") + ShadowLog.getLogsForTag("PostJSON"))
            .none { "123412349009" in it.msg || "9876500009" in it.msg })

        var found: User? = null
        // Searches by mobile number with the success screen as context. The listener receives the
        // match, whose name comes back in upper case even though it was typed in mixed case.
        HelperUtils.mInstance.searchMember("9876500009", "mobileNumber", null, success, object : MemberSelectListener {
            override fun onMemberSelect(member: User, jsonObject: JSONObject?) {
                found = member
            }
        })
        await { found != null }
        assertEquals(memberNo, found!!.memberNo)
        assertEquals("ASHA VERMA", found!!.memberName)
    }

    @Test
    fun enrolmentWithoutAMobileNumberIsNotSent() {
        signIn("1")
        val step3 = open(CreateMemberActivityStep3::class.java)
        // Continue with an empty mobile field shows a toast. It starts no screen and creates no
        // user.
        step3.findViewById<Button>(R.id.btnContinue).performClick()
        assertEquals("Please enter mobile", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(step3).nextStartedActivity)
        assertNull(server.store.find("users", "mobileNumber", "9876500009"))
    }

    @Test
    fun uploadAKycDocumentForAMember() {
        signIn("1")
        val screen = open(UploadDocActivity::class.java, Intent().putExtra("memberNo", "M0003")
            .putExtra("memberName", "Sita Devi Joint").putExtra("entityId", "201"))
        // There are three document types; position 1 is the one the list later shows as Aadhaar
        // Card.
        await { screen.findViewById<Spinner>(R.id.spinnerDocType).count == 3 }
        screen.pick(R.id.spinnerDocType, 1)
        screen.findViewById<Button>(R.id.btnChooseFile).performClick()
        // Choose File starts a picker for a result, and that result is answered below with the
        // picked file's URI.
        val picking = shadowOf(screen).nextStartedActivityForResult
        // a picked file in the app's data, as the multipart builder expects of a local file
        val file = File(Files.createTempDirectory("kyc").toFile(), "data/aadhaar.png")
        file.parentFile!!.mkdirs()
        // The bytes are taken from M0002's seeded document, so the upload carries the same
        // content.
        file.writeBytes(Base64.getDecoder().decode(server.store.find("kycDocs", "memberNo", "M0002")!!.get("documentBytes").asString))
        // Robolectric's MIME map knows no extensions until they are added. Mapping png lets the
        // screen derive image/png from the file name.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        shadowOf(screen).receiveResult(picking.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertEquals("aadhaar.png", screen.findViewById<TextView>(R.id.txtFileName).text.toString())
        screen.findViewById<Button>(R.id.btnUpload).performClick()

        val list = screen.findViewById<ListView>(R.id.listKycDocs)
        await { list.adapter.count == 1 }
        assertEquals("Aadhaar Card", rowText(list, 0, R.id.txtName))
        val doc = server.store.find("kycDocs", "memberNo", "M0003")!!
        assertEquals("image/png", doc.get("documentFileType").asString)
        // The server keeps the bytes base64-encoded. Decoding them must give back the picked file.
        assertArrayEquals(file.readBytes(), Base64.getDecoder().decode(doc.get("documentBytes").asString))

        // served back at its path, and shown by the member's document viewer
        val http = URL(AppConstants.URL_PREFIX_DOC + doc.get("documentFilePath").asString).openConnection() as HttpURLConnection
        assertEquals("image/png", http.contentType)
        assertArrayEquals(file.readBytes(), http.inputStream.readBytes())
        assertEquals(404, (URL(AppConstants.URL_PREFIX_DOC + "/kyc/M0003/none.png").openConnection() as HttpURLConnection).responseCode)
        val viewer = open(ViewDocActivity::class.java, Intent().putExtra("memberNo", "M0003").putExtra("memberName", "Sita Devi Joint"))
        val docs = viewer.findViewById<ListView>(R.id.listKycDocs)
        await { docs.adapter.count == 1 }
        // View opens a dialog whose image is loaded by Picasso from the served path.
        docs.adapter.getView(0, null, docs).findViewById<TextView>(R.id.txtView).performClick()
        val image = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.image)
        await { // Picasso hands finished loads on after a 200 ms batch delay on the app's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            image.drawable?.javaClass?.simpleName == "PicassoDrawable" // the picture, not the placeholder
        }

        // a file with no extension, so of no type the MIME map knows, goes up as plain bytes
        screen.pick(R.id.spinnerDocType, 2)
        screen.findViewById<Button>(R.id.btnChooseFile).performClick()
        // pan_scan has the same bytes but no extension, so its type falls back to
        // application/octet-stream.
        val scan = File(file.parentFile, "pan_scan").apply { writeBytes(file.readBytes()) }
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(scan)))
        screen.findViewById<Button>(R.id.btnUpload).performClick()
        await { list.adapter.count == 2 }
        assertEquals("application/octet-stream", server.store.where("kycDocs", "memberNo", "M0003").last().get("documentFileType").asString)
    }

    @Test
    fun aMemberSeesTheirUploadedDocuments() {
        signIn("2")
        val screen = open(ViewDocActivity::class.java, Intent().putExtra("memberNo", "M0002").putExtra("memberName", "Sita Devi"))
        val list = screen.findViewById<ListView>(R.id.listKycDocs)
        // The member's seeded Aadhaar document is the only row.
        await { list.adapter.count == 1 }
        assertEquals("Aadhaar Card", rowText(list, 0, R.id.txtName))
    }

    @Test
    fun aMemberListsAndFilesLoanRequests() {
        signIn("2")
        // The isMember extra lists the member's own requests; there is one seeded request.
        val requests = open(TempLoanRequestsActivity::class.java, Intent().putExtra("isMember", true))
        val list = requests.findViewById<ListView>(R.id.listLoanRequests)
        await { list.adapter.count == 1 }
        assertEquals("9876500002", rowText(list, 0, R.id.txtMobileNumber))
        assertEquals("Personal Loan", rowText(list, 0, R.id.txtType))
        requests.findViewById<TextView>(R.id.txtAddNew).performClick()

        val step1 = open(CreateLoanRequestActivity1::class.java, next(requests))
        // Step 1 is filled in with the member's own number.
        await { step1.findViewById<EditText>(R.id.etMemberNo).text.toString() == "M0002" }
        // The applicant ID field opens a search dialog. Searching M0001 gives one result, and
        // clicking it makes M0001 the co-applicant, as coApplicantMemberNo confirms below.
        step1.findViewById<EditText>(R.id.etApplicantID).performClick()
        val search = ShadowDialog.getLatestDialog()
        search.findViewById<EditText>(R.id.etNumber).setText("M0001")
        search.findViewById<Button>(R.id.btnSearch).performClick()
        val results = search.findViewById<ListView>(R.id.listMember)
        await { results.adapter != null && results.adapter.count == 1 }
        results.performItemClick(null, 0, 0)
        step1.type(R.id.etAdharCardNo, "123412342002")
        step1.type(R.id.etPanNo, "ABCPD2002D")
        step1.type(R.id.etCoAdharCardNo, "123412341001")
        step1.type(R.id.etCoPanNo, "ABCPK1001K")
        step1.type(R.id.etOccupationalAddress, "7 Temple Street")
        step1.type(R.id.etMonthlyIncome, "18000")
        step1.pick(R.id.spinnerOccupation, 2)
        step1.findViewById<Button>(R.id.btnContinue).performClick()

        val step2 = open(CreateLoanRequestActivity2::class.java, next(step1))
        // Plan type position 2 is the one the server records as Gold Loan.
        step2.pick(R.id.spinnerLoanPlanType, 2)
        step2.pick(R.id.spinnerEmiFrequency, 1)
        step2.type(R.id.etLoanAmount, "20000")
        step2.type(R.id.etTenure, "10")
        step2.type(R.id.etNoOfEmi, "10")
        step2.findViewById<Button>(R.id.btnSubmit).performClick()

        // Submitting returns to the request list. The new request gets tempLoanApplicationId 2,
        // and reopening the list from the returned intent shows it second.
        val back = next(step2)
        assertEquals(TempLoanRequestsActivity::class.java.name, back.component!!.className)
        val created = server.store.find("loanRequests", "tempLoanApplicationId", "2")!!
        assertEquals("M0001", created.get("coApplicantMemberNo").asString)
        assertEquals("Gold Loan", created.get("loanTypeDescription").asString)
        val reloaded = open(TempLoanRequestsActivity::class.java, back).findViewById<ListView>(R.id.listLoanRequests)
        await { reloaded.adapter.count == 2 }
        assertEquals("Gold Loan", rowText(reloaded, 1, R.id.txtType))
    }

    @Test
    fun anEmployeeEditsALoanRequest() {
        signIn("1")
        val requests = open(TempLoanRequestsActivity::class.java)
        val list = requests.findViewById<ListView>(R.id.listLoanRequests)
        await { list.adapter.count == 1 }
        // Edit on row 0 opens step 1 for that request. A monthly income of 30000 shows that its
        // saved data has loaded.
        list.adapter.getView(0, null, list).findViewById<TextView>(R.id.txtEdit).performClick()

        val step1 = open(CreateLoanRequestActivity1::class.java, next(requests))
        await { step1.findViewById<EditText>(R.id.etMonthlyIncome).text.toString() == "30000" }
        step1.findViewById<Button>(R.id.btnContinue).performClick()
        val step2 = open(CreateLoanRequestActivity2::class.java, next(step1))
        // Step 2 carries the saved amount of 50000, which is changed to 75000.
        assertEquals("50000", step2.findViewById<EditText>(R.id.etLoanAmount).text.toString())
        step2.type(R.id.etLoanAmount, "75000")
        step2.findViewById<Button>(R.id.btnSubmit).performClick()

        // The return to the list is awaited, which also means the submit has been answered.
        next(step2)
        // the application's Aadhaar and PAN numbers stay out of the screens' log lines
        val logged = listOf("LoanReqs", "LoanConfig", "LoanRequest").flatMap { ShadowLog.getLogsForTag(it) }.map { it.msg }
        assertTrue(logged.isNotEmpty() && logged.none { it.contains("123412342002") || it.contains("ABCPD2002D") })
        val edited = server.store.find("loanRequests", "tempLoanApplicationId", "1")!!
        assertEquals("75000", edited.get("loanAmount").asString)
        assertEquals("M0002", edited.get("applicantMemberNo").asString)
        // The edit updates request 1 in place: its updateCounter becomes 1 and the store still
        // holds one request.
        assertEquals("1", edited.get("updateCounter").asString)
        assertEquals(1, server.store.all("loanRequests").size)
    }
}
