/*
 * Collects shared UI helpers for the app's screens. JSON arrays become "id::name" strings that
 * spinners can show, and date pickers fill a date field and an age field. Member-search and
 * policy-filter dialogs build query parameters, scale animations show or hide sections, and small
 * helpers handle dates, the dialer and the account balance. The "id::name" string is the contract
 * between the list builders and setSpinnerAdapter, which splits it so a row shows the name and
 * carries the id as its tag. createMemberSearchDialog collects input and hands off to
 * searchMember, and network results arrive later through APIRequestListener callbacks rather than
 * as return values.
 */
package shri.life.nidhi.common.helpers

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.models.SBAcLedger
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.activity.CreateMemberActivityStep1

/**
 * Holds no instance fields; methods work on their arguments, the views passed in, and app-wide
 * objects such as AppConstants, MyApplication and CreateMemberActivityStep1.
 */
class HelperUtils {

    companion object {
        var mInstance: HelperUtils = helperUtils

        /**
         * Returns the stored mInstance, first creating and storing one when it is null, so every
         * caller of helperUtils shares one instance.
         */
        val helperUtils: HelperUtils
            get() = if (mInstance == null) {
                mInstance = HelperUtils()
                mInstance
            } else {
                mInstance
            }
    }


    /**
     * Builds one "id::name" string per element, in array order, for setSpinnerAdapter to split.
     * The fallback argument getInt(keyId) is evaluated before optString runs, so every element
     * must hold keyId readable as an int, plus a string under value, or JSONException is thrown.
     * Example: {"id":3,"name":"Gold"} with keyId "id" and value "name" gives "3::Gold". An empty
     * array gives an empty list.
     */
    fun createList(jsonArray: JSONArray, keyId: String, value: String): ArrayList<String> {
        val list = ArrayList<String>()
        for (i in 0 until jsonArray.length()) {
            list.add(
                jsonArray.getJSONObject(i).optString(
                    keyId,
                    jsonArray.getJSONObject(i).getInt(keyId).toString()
                ) + "::" + jsonArray.getJSONObject(i).getString(value)
            )
        }
        return list
    }

    /**
     * Same encoding as createList, but keeps only elements whose typeKey string equals typeValue
     * exactly. getString(typeKey) runs on every element, so one without typeKey throws even if it
     * would have been skipped. Example: with typeKey "type" and typeValue "A", an element holding
     * "type":"B" is left out.
     */
    @Throws(JSONException::class)
    fun createTypeBasedList(
        jsonArray: JSONArray,
        typeKey: String,
        typeValue: String,
        keyId: String,
        value: String
    ): ArrayList<String> {
        val list = ArrayList<String>()
        for (i in 0 until jsonArray.length()) {
            val type = jsonArray.getJSONObject(i).getString(typeKey)
            if (type == typeValue) {
                list.add(
                    jsonArray.getJSONObject(i).optString(
                        keyId,
                        jsonArray.getJSONObject(i).getInt(keyId).toString()
                    ) + "::" + jsonArray.getJSONObject(i).getString(value)
                )
            }
        }
        return list
    }

    /**
     * Each entry must contain "::" with text after it, because both row methods read split part
     * [1]; an entry without it throws IndexOutOfBoundsException when its row is drawn. The
     * typeface is loaded once and reused for every row. spinner must be non-null, since the !! at
     * the end throws otherwise.
     */
    fun setSpinnerAdapter(context: Context, spinner: Spinner?, list: ArrayList<String>) {
        val typeface = ResourcesCompat.getFont(
            context,
            R.font.poppins_regular
        )
        val adapter: ArrayAdapter<String> =
            object : ArrayAdapter<String>(
                context,
                android.R.layout.simple_spinner_item, list
            ) {

                override fun getView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    // The superclass inflates or reuses the row and sets its text to the whole
                    // entry. The next lines replace it with the name part and store the id part as
                    // the TextView's tag, so "7::Savings" shows "Savings" with tag "7". Only the
                    // piece between the first and second "::" is shown.
                    val view = super.getView(position, convertView, parent)
                    val id = list[position].split("::")[0]
                    val name = list[position].split("::")[1]
                    (view.findViewById<View>(android.R.id.text1) as TextView).typeface =
                        typeface
                    (view.findViewById<View>(android.R.id.text1) as TextView).text = name
                    view.findViewById<TextView>(android.R.id.text1).tag = id
                    return view
                }

                override fun getDropDownView(
                    position: Int, convertView: View?,
                    parent: ViewGroup
                ): View {
                    // Drop-down rows get the same treatment as the closed view, so both show the
                    // name, use the same typeface and carry the id tag.
                    val view = super.getDropDownView(position, convertView, parent)
                    val id = list[position].split("::")[0]
                    val name = list[position].split("::")[1]
                    (view.findViewById<View>(android.R.id.text1) as TextView).typeface =
                        typeface
                    (view.findViewById<View>(android.R.id.text1) as TextView).text = name
                    view.findViewById<TextView>(android.R.id.text1).tag = id
                    return view
                }
            }
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner!!.adapter = adapter
    }

    fun showToastShort(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showToastLong(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Opens a date picker starting on today. On selection it writes the date as dd/MM/yyyy into
     * etDOB and, when etAge is given, the year difference from getAge. With setCategoryId true it
     * also stores a category code in CreateMemberActivityStep1.memberAgeCategoryId, parsed back
     * from etAge's text. That path needs a non-null etAge: otherwise the text read back is "null"
     * and toInt throws NumberFormatException.
     */
    fun selectDOB(
        etDOB: EditText,
        etAge: EditText? = null,
        activity: Activity,
        setCategoryId: Boolean = false
    ) {
        val c: Calendar = Calendar.getInstance()
        val mYear = c.get(Calendar.YEAR)
        val mMonth = c.get(Calendar.MONTH)
        val mDay = c.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            activity,
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    view: DatePicker?,
                    year: Int,
                    monthOfYear: Int,
                    dayOfMonth: Int
                ) {
                    val validDate = GregorianCalendar(year, monthOfYear, dayOfMonth)
                    val limitCal = GregorianCalendar()
                    limitCal.add(Calendar.YEAR, -18)

                    // The age is written before the category step because setCategoryId reads it
                    // back from etAge.
                    etAge?.setText(getAge(year, monthOfYear, dayOfMonth))
                    if (setCategoryId)
                        CreateMemberActivityStep1.memberAgeCategoryId =
                            setCategoryId(
                                etAge?.text.toString().trim().toInt()
                            )
                    // monthOfYear is zero-based, hence the +1: picker values (2001, 2, 5) become
                    // "05/03/2001".
                    etDOB.setText(
                        "" + String.format(
                            "%02d",
                            dayOfMonth
                        ) + "/" +
                                String.format("%02d", monthOfYear + 1) + "/" + year
                    )
                }
            }, mYear, mMonth, mDay
        )

        // Caps the picker at one second before the current time, which keeps today selectable and
        // disables every later day.
        val now = System.currentTimeMillis() - 1000
        datePickerDialog.datePicker.maxDate = now
        datePickerDialog.show()

    }

    /**
     * Same flow as selectDOB, differing only in the separator: the date is written as dd-MM-yyyy,
     * so picker values (2001, 2, 5) become "05-03-2001".
     */
    fun selectDOBHyphen(
        etDOB: EditText,
        etAge: EditText? = null,
        activity: Activity,
        setCategoryId: Boolean = false
    ) {
        val c: Calendar = Calendar.getInstance()
        val mYear = c.get(Calendar.YEAR)
        val mMonth = c.get(Calendar.MONTH)
        val mDay = c.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            activity,
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    view: DatePicker?,
                    year: Int,
                    monthOfYear: Int,
                    dayOfMonth: Int
                ) {
                    val validDate = GregorianCalendar(year, monthOfYear, dayOfMonth)
                    val limitCal = GregorianCalendar()
                    limitCal.add(Calendar.YEAR, -18)


                    etAge?.setText(getAge(year, monthOfYear, dayOfMonth))
                    if (setCategoryId)
                        CreateMemberActivityStep1.memberAgeCategoryId =
                            setCategoryId(
                                etAge?.text.toString().trim().toInt()
                            )
                    etDOB.setText(
                        "" + String.format(
                            "%02d",
                            dayOfMonth
                        ) + "-" +
                                String.format("%02d", monthOfYear + 1) + "-" + year
                    )
                }
            }, mYear, mMonth, mDay
        )

        val now = System.currentTimeMillis() - 1000
        datePickerDialog.datePicker.maxDate = now
        datePickerDialog.show()

    }

    /**
     * Only the calendar years are subtracted; month and day do not affect the result. A birth in
     * the previous calendar year gives "1" at any point of the current year.
     */
    private fun getAge(year: Int, month: Int, day: Int): String {
        var age: Int
        val dob = Calendar.getInstance()
        val today = Calendar.getInstance()
        // Calendar's set(year, month, date) overwrites year, zero-based month and day of month on
        // a copy of the current time.
        dob[year, month] = day
        age = today[Calendar.YEAR] - dob[Calendar.YEAR]
        // A birth year equal to the current year counts as age one
        if (age == 0) {
            age++
        }
        return age.toString()
    }

    /**
     * Maps an age to a category code string. 1 to 17 gives "7" and 18 to 60 gives "6"; anything
     * else, including 0, negatives and ages over 60, gives "8". Because getAge never returns 0, a
     * birth in the current year lands in "7".
     */
    private fun setCategoryId(age: Int): String {
        return when (age) {
            in 1..17 -> {
                "7"
            }
            in 18..60 -> {
                "6"
            }
            else -> {
                "8"
            }
        }
    }

    /**
     * Builds the member-search dialog and passes the dialog itself to searchMember, which fills
     * its layoutResult and listMember and dismisses it once a member is picked. policyType passes
     * through unchanged and turns on searchMember's selection checks.
     */
    fun createMemberSearchDialog(
        activity: Activity,
        memberSelectListener: MemberSelectListener,
        policyType: String? = null
    ) {
        val dialog = MyApplication.createDialog(
            activity,
            R.layout.dialog_member_search
        )
        val etNumber = dialog.findViewById<EditText>(R.id.etNumber)
        val btnSearch = dialog.findViewById<Button>(R.id.btnSearch)
        val btnClear = dialog.findViewById<Button>(R.id.btnClear)
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
        val searchBySpinner = dialog.findViewById<Spinner>(R.id.spinnerSearchBy)
        imgClose.setOnClickListener { dialog.dismiss() }
        // Clear hides the result block and empties the input but leaves the previous list adapter
        // in place.
        btnClear.setOnClickListener {
            dialog.findViewById<LinearLayout>(R.id.layoutResult).visibility = View.GONE
            etNumber.text.clear()
        }
        btnSearch.setOnClickListener {
            val number = etNumber.text.toString().trim()
            // Blank or whitespace-only input stops here with a toast, and no request is sent.
            if (TextUtils.isEmpty(number)) {
                showToastShort(activity, "Please enter field value")
                return@setOnClickListener
            }
            val searchBy = getSearchBy(searchBySpinner)

            searchMember(number, searchBy, dialog, activity, memberSelectListener, policyType)
        }
        dialog.show()
    }

    /**
     * Builds a query fragment from the chosen field and the typed value, dismisses the dialog,
     * then hands the fragment to onFilterSelect. For clickFrom "SHARE" the spinner is refilled
     * from share_search_array; otherwise it keeps the entries the layout gives it. getFilterBy
     * maps positions the same way in both cases.
     */
    fun createPolicyFilterDialog(
        activity: Activity,
        clickFrom: String,
        policyFilterSelectListener: PolicyFilterSelectListener
    ) {
        val dialog = MyApplication.createDialog(
            activity,
            R.layout.dialog_policy_filter
        )
        val etNumber = dialog.findViewById<EditText>(R.id.etNumber)
        val btnSearch = dialog.findViewById<Button>(R.id.btnSearch)
        val btnClear = dialog.findViewById<Button>(R.id.btnClear)
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
        val filterBySpinner = dialog.findViewById<Spinner>(R.id.spinnerFilterBy)

        if (clickFrom == "SHARE") {
            val adapter: ArrayAdapter<String> = ArrayAdapter(
                activity,
                android.R.layout.simple_spinner_item,
                activity.resources.getStringArray(R.array.share_search_array)
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            filterBySpinner.adapter = adapter
        }
        imgClose.setOnClickListener { dialog.dismiss() }
        btnClear.setOnClickListener {
            etNumber.text.clear()
        }
        btnSearch.setOnClickListener {
            val number = etNumber.text.toString().trim()
            if (TextUtils.isEmpty(number)) {
                showToastShort(activity, "Please enter field value")
                return@setOnClickListener
            }
            val filterBy = getFilterBy(clickFrom, filterBySpinner)

            // Example: filter position 0 with input 123 gives "&memberNo=123".
            val filter = "&$filterBy=$number"
            dialog.dismiss()
            policyFilterSelectListener.onFilterSelect(filter)
        }
        dialog.show()
    }

    /**
     * Positions 0 to 3 map to memberNo, aadharCardNo, panNo and mobileNumber. Any other position,
     * including 4 and the -1 of no selection, maps to voterId. The order has to match the spinner
     * entries in dialog_member_search.
     */
    private fun getSearchBy(searchBySpinner: Spinner): String {
        return when (searchBySpinner.selectedItemPosition) {
            0 -> {
                "memberNo"
            }
            1 -> {
                "aadharCardNo"
            }
            2 -> {
                "panNo"
            }
            3 -> {
                "mobileNumber"
            }
            else -> {
                "voterId"
            }
        }
    }

    /**
     * Position 2 depends on the caller: "LOAN" gives loanNumber, "SHARE" mobileNumber, "SAVING"
     * accountNo, and any other value rdAccountNo. Positions 0 and 1 are memberNo and memberName,
     * and every other position falls back to mobileNumber. So for "SHARE", positions 2 and 3 both
     * filter by mobileNumber.
     */
    private fun getFilterBy(clickFrom: String, filterBySpinner: Spinner): String {
        return when (filterBySpinner.selectedItemPosition) {
            0 -> {
                "memberNo"
            }
            1 -> {
                "memberName"
            }
            2 -> {
                if (clickFrom == "LOAN") "loanNumber" else if (clickFrom == "SHARE") "mobileNumber" else if (clickFrom == "SAVING") "accountNo" else "rdAccountNo"
            }
            else -> {
                "mobileNumber"
            }
        }
    }

    /**
     * Calls the member search endpoint with searchBy as the parameter name and the URL-encoded
     * number as its value, so memberNo with "A 1" appends "&memberNo=A+1". With a null dialog it
     * acts as a direct lookup that hands the first match to onMemberSelect. With a dialog it lists
     * the matches and waits for a tap.
     */
    fun searchMember(
        number: String,
        searchBy: String,
        dialog: Dialog?,
        activity: Activity,
        memberSelectListener: MemberSelectListener,
        policyType: String? = null
    ) {

        val layoutResult: LinearLayout? = dialog?.findViewById(R.id.layoutResult)
        val listMember: ListView? = dialog?.findViewById(R.id.listMember)

        // Replaced with the parsed list when results arrive. The adapter and the click listener
        // read it by position alongside jsonArray, so both must keep the same order.
        var members: ArrayList<User> = ArrayList()

        APIClient(activity).get(
            AppConstants.URL_MEMBER_SEARCH + "&" + searchBy + "=" + URLEncoder.encode(number, "UTF-8"),
            object : APIRequestListener {
                override fun onResponse(response: String) {
                    Log.e("SearchResult", response)
                    // getJSONElement yields a pair: the parsed element first and a message second.
                    // Here the element is expected to be an array or null, and any other element
                    // type makes the cast throw.
                    val res = APIClient.getJSONElement(response)
                    val jsonArray = res.first as JSONArray?
                    val msg = res.second

                    // One or more results shows the result block. No array or an empty one shows
                    // msg, or a default text, and hides the block.
                    if (jsonArray != null && jsonArray.length() >= 1) {
                        layoutResult?.visibility = View.VISIBLE
                        val data = jsonArray.toString()
                        val listType = object : TypeToken<List<User>>() {}.type
                        members = Gson().fromJson(data, listType)

                        // With no dialog there is no list to show, so the first match is returned
                        // directly and the policy checks below are not applied.
                        if (dialog == null) {
                            if (members == null || members.size == 0) {
                                MyApplication.errorAlert(
                                    activity,
                                    "Could not find member data",
                                    "Member"
                                )
                            } else {
                                memberSelectListener.onMemberSelect(
                                    members[0],
                                    jsonArray.getJSONObject(0)
                                )
                            }
                            return
                        }

                        // The superclass fills txtName with the User's toString, and getView then
                        // overwrites it with memberName and fills the other fields.
                        listMember?.adapter = object : ArrayAdapter<User>(
                            activity, R.layout.row_member_names,
                            R.id.txtName, members
                        ) {

                            override fun getView(
                                position: Int,
                                convertView: View?,
                                parent: ViewGroup
                            ): View {

                                val member = members[position]
                                val v = super.getView(position, convertView, parent)

                                val txtNumber = v.findViewById(R.id.txtNumber) as TextView
                                val txtType = v.findViewById(R.id.txtType) as TextView
                                val txtName = v.findViewById(R.id.txtName) as TextView
                                val txtDOB = v.findViewById(R.id.txtDOB) as TextView
                                val txtFHName = v.findViewById(R.id.txtFHName) as TextView
                                val txtMobileNumber =
                                    v.findViewById(R.id.txtMobileNumber) as TextView
                                val imgUser = v.findViewById<ImageView>(R.id.imgUser)

                                // The photo is loaded only when the KYC info, its passport photo
                                // and a non-empty file path are all present; the path is appended
                                // to URL_PREFIX_DOC. Otherwise the placeholder is set directly.
                                if (member.kycInfo != null && member.kycInfo.passportSizePhoto != null && !TextUtils.isEmpty(
                                        member.kycInfo.passportSizePhoto.documentFilePath
                                    )
                                ) {
                                    CustomPicasso.with(activity)
                                        .load(AppConstants.URL_PREFIX_DOC + member.kycInfo.passportSizePhoto.documentFilePath)
                                        .placeholder(R.drawable.image_placeholder)
                                        .error(R.drawable.image_placeholder).into(imgUser)
                                } else {
                                    Log.e("No image", "no image")
                                    imgUser?.setImageResource(R.drawable.image_placeholder)
                                }

                                txtNumber.text = member.memberNo
                                txtType.text = member.memberTypeDesc
                                txtName.text = member.memberName
                                txtDOB.text = "DOB: " + member.dateOfBirth
                                txtFHName.text = "F/H Name: " + member.fatherOrHusbandName
                                txtMobileNumber.text = member.mobileNumber

                                return v
                            }
                        }

                        listMember?.onItemClickListener =
                            object : AdapterView.OnItemClickListener {
                                override fun onItemClick(
                                    adapterView: AdapterView<*>?,
                                    view: View?,
                                    position: Int,
                                    l: Long
                                ) {

                                    // Without policyType any tapped member is accepted. With one,
                                    // the member must have documents uploaded and a share
                                    // deposited, both flags compared against the string "0". For
                                    // "FD", at least 10 total shares are also required. A failing
                                    // member gets a toast and the dialog stays open.
                                    if (TextUtils.isEmpty(policyType)) {
                                        dialog?.dismiss()
                                        memberSelectListener.onMemberSelect(
                                            members[position],
                                            jsonArray.getJSONObject(position)
                                        )
                                    } else {
                                        if (members[position].isDocumentUploaded == "0") {
                                            showToastShort(
                                                activity,
                                                "Please upload KYC doc first of member"
                                            )
                                            return
                                        }

                                        if (members[position].isShareDeposited == "0") {
                                            showToastShort(
                                                activity,
                                                "Minimum 1 Share Deposit required"
                                            )
                                            return
                                        }

                                        if (policyType == "FD") {
                                            // An empty totalShareDeposited counts as too few;
                                            // otherwise it must parse as an int, so "9" fails and
                                            // "10" passes.
                                            if (TextUtils.isEmpty(members[position].totalShareDeposited) || members[position].totalShareDeposited.toInt() < 10) {
                                                showToastShort(
                                                    activity,
                                                    "10 Share Deposits required to open a FD account"
                                                )
                                                return
                                            }
                                        }
                                        // The earlier null check returned, so dialog is non-null
                                        // here.
                                        dialog.dismiss()
                                        memberSelectListener.onMemberSelect(
                                            members[position],
                                            jsonArray.getJSONObject(position)
                                        )
                                    }
                                }
                            }
                    } else {
                        showToastLong(activity, msg ?: "No member found")
                        layoutResult?.visibility = View.GONE
                    }
                }

            }, true
        )
    }

    /**
     * Makes v visible, then scales it vertically from zero to full height over 500 ms, anchored at
     * its top edge since no pivot is given. When the animation ends, image switches to the minus
     * icon. fillAfter keeps the final scale applied after the animation ends.
     */
    fun expand(v: View, duration: Int = 0, targetHeight: Int = 0, image: ImageView) {
        val anim = ScaleAnimation(
            1f,
            1f,
            0f,
            1f
        )
        // Visibility is set before the animation starts because a GONE view is not drawn, so its
        // animation would not be seen.
        v.visibility = View.VISIBLE
        anim.fillAfter = true
        anim.duration = 500
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                image.setImageResource(R.drawable.ic_baseline_minus_24)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        v.startAnimation(anim)
    }

    /**
     * Mirror of expand: shrinks v from full height to zero. Only when that ends does image switch
     * to the plus icon and v become GONE, so its space is freed after the shrink rather than at
     * the start.
     */
    fun collapse(v: View, duration: Int = 0, targetHeight: Int = 0, image: ImageView) {
        val anim = ScaleAnimation(
            1f,
            1f,
            1f,
            0f
        )
        anim.fillAfter = true
        anim.duration = 500
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                image.setImageResource(R.drawable.ic_baseline_add_24)
                v.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        v.startAnimation(anim)
    }

    /**
     * Shows both views at once but animates only v2; v1 appears without scaling.
     */
    fun expandCommission(v1: View, v2: View, image: ImageView) {
        val anim = ScaleAnimation(
            1f,
            1f,
            0f,
            1f
        )
        v1.visibility = View.VISIBLE
        v2.visibility = View.VISIBLE
        anim.fillAfter = true
        anim.duration = 500
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                image.setImageResource(R.drawable.ic_baseline_minus_24)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        v2.startAnimation(anim)
    }

    /**
     * Animates only v2 shrinking, then hides both views together and switches image to the plus
     * icon when the animation ends.
     */
    fun collapseCommission(v1: View, v2: View, image: ImageView) {
        val anim = ScaleAnimation(
            1f,
            1f,
            1f,
            0f
        )
        anim.fillAfter = true
        anim.duration = 500
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                image.setImageResource(R.drawable.ic_baseline_add_24)
                v1.visibility = View.GONE
                v2.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        v2.startAnimation(anim)
    }

    /**
     * Returns today as dd-MM-yyyy, the first day of the month five months back, and the short
     * names of the six months from that month to the current one, oldest first. Example: when the
     * current month is July, the list runs February to July and the second value is the first of
     * February.
     */
    fun getCurrentNLastSixMonthDate(): Triple<String, String, ArrayList<String>> {

        val dfDate = Calendar.getInstance()
        val formatter = SimpleDateFormat("dd-MM-yyyy")
        val currentDate = formatter.format(dfDate.time)
        var lastSixMonthDate = ""
        var monthsList = ArrayList<String>()

        for (i in -5..0) {
            val dfDate = Calendar.getInstance()
            // Calendar.add clamps the day to the target month's length, so 31 March minus one
            // month lands on the last day of February. Setting day 1 afterwards keeps every date
            // inside its intended month.
            dfDate.add(Calendar.MONTH, i)
            dfDate[Calendar.DAY_OF_MONTH] = 1
            val date = formatter.format(dfDate.time)

            monthsList.add(getMonthFromDate(date))

            if (i == -5) {
                lastSixMonthDate = date
            }
        }

        return Triple(currentDate, lastSixMonthDate, monthsList)
    }

    /**
     * Accepts dd-MM-yyyy, or yyyy-MM-dd when the first hyphen-separated part has four characters,
     * and returns the month's short name in the default locale. For either layout, month 03 gives
     * the short name for March. Input that fails to parse returns the empty string.
     */
    fun getMonthFromDate(strDate: String): String {
        var finalDateString = ""
        var inputFormat = SimpleDateFormat("dd-MM-yyyy")
        if (strDate.split("-")[0].length == 4)
            inputFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = Date()
        val convertedDate: Date
        try {
            convertedDate = inputFormat.parse(strDate)
            val sdfnewformat = SimpleDateFormat(
                "MMM"
            )
            val monthName = sdfnewformat.format(convertedDate)
            finalDateString = monthName
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return finalDateString
    }

    /**
     * Opens the dialer with telephone prefilled through a tel: URI; ACTION_DIAL shows the number
     * but does not place the call. When no app can handle the intent, a short toast appears
     * instead.
     */
    fun openDialerActivity(activity: Activity, telephone: String) {
        val callIntent = Intent(Intent.ACTION_DIAL)

        callIntent.data = Uri.parse(
            "tel:$telephone"
        )
        try {
            activity.startActivity(callIntent)
        } catch (activityException: ActivityNotFoundException) {
            Toast.makeText(activity, "Something is not Right", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Reads the stored "emplo_data" JSON as a User and fetches the first page of ten ledger
     * entries for the account in its sbAccountInfo. It then puts the first entry's
     * sbUpdatedBalance into txtBalance.
     */
    fun getUpdatedBalance(activity: Activity, txtBalance: TextView, swipeRefreshLayout: SwipeRefreshLayout? = null) {

        val user = Gson().fromJson(
            SharedPreferenceUtility.getInstance().get(
                "emplo_data", ""
            ), User::class.java
        )
        // The id goes through toInt so the path segment is a plain integer string; text that is
        // not an integer throws NumberFormatException before any request.
        val accountID = user.sbAccountInfo.accountId.toInt().toString()


        APIClient(activity).get(
            AppConstants.URL_GET_SB_LEDGER_BY_ACCOUNT_ID + accountID + "?channel=APP&portal=banking&pagination=true&perpage=10&page=1",
            object :
                APIRequestListener {
                override fun onResponse(response: String) {
                    // The refresh indicator stops as soon as any response arrives, before parsing,
                    // so it also stops when the response is an error.
                    swipeRefreshLayout?.isRefreshing = false
                    Log.e("SBLedger", response)
                    val respObj = APIClient.getJSONElement(response)
                    val jsonObject = respObj.first as JSONObject?
                    val message = respObj.second
                    // A null object shows message, or a default text, in an error alert and leaves
                    // txtBalance unchanged.
                    if (jsonObject == null) {
                        MyApplication.errorAlert(
                            activity,
                            message ?: "Couldn't get ledger detail",
                            "Ledger Detail"
                        )
                        return
                    }

                    val jsonArray = jsonObject.getJSONArray("data")
                    val data = jsonArray.toString()
                    val listType = object : TypeToken<List<SBAcLedger>>() {}.type
                    val ledgerDetail = Gson().fromJson<ArrayList<SBAcLedger>>(data, listType)

                    // The first entry in the returned order supplies the balance. An empty data
                    // array leaves the text as it was.
                    if (ledgerDetail.size > 0) {
                        txtBalance.text = ledgerDetail[0].sbUpdatedBalance
                    }
                }
            },
            true
        )
    }
}
