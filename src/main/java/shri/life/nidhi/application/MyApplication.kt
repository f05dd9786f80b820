/*
 * Holds the app's Application subclass and, in its companion object, static helpers that screens
 * call directly: turning server error codes into messages, reformatting date strings, sizing and
 * decoding bitmaps, building dialogs and date pickers, styling mixed-font text and picking
 * colours. onCreate stores the Application in the companion fields instance, appContext and
 * mcontext, so helpers that read them, such as isConnectingToInternet, only work after the process
 * has created the Application. The error table is filled lazily by the first valueOfErrorCode call
 * that finds it empty. setMultipleTypeFace and removeStar share the companion fields newSpannable
 * and plainString, so removeStar relies on setMultipleTypeFace having set them first.
 */
package shri.life.nidhi.application

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.format.DateFormat
import android.text.style.RelativeSizeSpan
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import java.io.File
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.regex.Pattern
import shri.life.nidhi.R
import shri.life.nidhi.common.customview.FancyAlertDialog
import shri.life.nidhi.common.helpers.CustomTypeFaceSpan
import shri.life.nidhi.common.helpers.DateSelectedListener
import shri.life.nidhi.common.helpers.RandomColors

/**
 * When this class is named as the application, Android creates one instance per process before any
 * activity starts, and its onCreate fills the companion's context fields.
 */
class MyApplication : Application() {

    /**
     * Everything here is static to the process: the fields keep their values for the life of the
     * process and are shared by every caller.
     */
    companion object {
        /**
         * The getter is synchronized on the companion object. The value stays null until onCreate
         * runs, so callers that use !! on it fail before then.
         */
        @get:Synchronized
        var instance: MyApplication? = null
        /**
         * appContext and mcontext are both set to the Application in onCreate, and getContext
         * returns mcontext.
         */
        var appContext: Context? = null
        var mcontext: Context? = null
        /**
         * Working copy of the styled text built by setMultipleTypeFace, which removeStar edits in
         * place. It is lateinit, so reading it before the first setMultipleTypeFace call throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var newSpannable: SpannableStringBuilder
        /**
         * These are the largest pixel height and width that decodeFile scales an image down to.
         * Both are 1280, so the target box is square and maxRatio there is 1.
         */
        private var maxHeight = 1280.0f
        private var maxWidth = 1280.0f
        /**
         * Plain-text mirror of newSpannable that removeStar searches for the next '*'. The two
         * stay in step because the same character is deleted from each.
         */
        private var plainString: String = ""
        /**
         * Table from error code to user message, filled by createErrorMap. It starts empty so that
         * valueOfErrorCode knows to build it.
         */
        var map: HashMap<String, String> = HashMap()
        /**
         * InputFilter for EditTexts that rejects any typed or pasted text containing a UTF-16
         * surrogate, which covers characters above U+FFFF such as most emoji.
         */
        var EMOJI_FILTER: InputFilter = object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): String? {
                // Only the inserted range source[start, end) is scanned. Under the InputFilter
                // contract, returning an empty string replaces the whole insertion with nothing,
                // so one surrogate drops an entire paste; returning null accepts the text
                // unchanged.
                var i = start
                while (i < end) {
                    val type = Character.getType(source[i])
                    if (type == Character.SURROGATE.toInt()) {
                        return ""
                    }
                    i++
                }
                return null
            }
        }

        /**
         * Replaces map with a fresh table on each call. Keys assigned twice keep the text from
         * their last assignment, because put overwrites: this applies to OTP_RESEND_LIMIT,
         * INVALID_CREDENTIALS, INVALID_OTP and OLD_PASSWORD_AND_NEW_PASSWORD_ARE_SAME.
         */
        fun createErrorMap() {
            map = HashMap()
            map["FORGOTPASSWORD_FAILED"] = "Email ID is not found in system"
            map["INVALID_CREDENTIALS"] = "Invalid Login PIN"
            map["DEFAULTS_ERROR_MSG"] = "Something went wrong"
            map["WE_HAVE_SENT_AN_EMAIL_WITH_A_LINK_TO_RESET_YOUR_PASSWORD"] =
                "We have sent an email with a link to reset your password."
            map["OLD_PASSWORD_AND_NEW_PASSWORD_ARE_SAME"] = "Old password and new password are same"
            map["USER_INACTIVE"] = "User is Inactive. Please contact your administrator"
            map["USER_IS_BLOCKED"] = "User is blocked. Please contact your administrator"
            map["INVALID_OLD_PASSWORD"] =
                "Old Password is not Matched. Please enter correct Old Password."
            map["OTP_EXPIRY"] = "OTP expired. Please genrate new OTP."
            map["OTP_RESEND_LIMIT"] = "You have attempts maximum OTP. please try after some time."
            map["INVALID_CODE"] = "Invalid Introducer Code."
            map["USER_NOT_ACTIVE"] = "User is inactive. Please contact your administrator."
            map["OTP_NOT_GENRATED_BY_API"] = "OTP is not genrated. Please try again."
            map["OTP_NOT_GENRATED"] = "OTP is not genrated. Please try again."
            map["INVALID_OTP_VERIFICATION_TYPE"] = "Invalid OTP verification type."
            map["OTP_NOT_RESENT_BY_API"] = "OTP is not send. Please try again."
            map["OTP_NOT_GENRATED_LOGIN_AGAIN"] = "OTP is not send. Please try again."
            map["INVALID_ENTITY_ID"] = "User not found in system."
            map["INVALID_ENTITYID"] = "User not found in system."
            map["INVALID_OTP"] = "OTP is not matched. Please enter correct OTP."
            map["INVALID_USER_ID"] = "User not found in system."
            map["INVALID_USER_NAME"] = "Incorrect user name."
            map["PASSWORD_NOT_CHANGED"] = "Password can not changed."
            map["CHANGE_PASSWORD_FAILED"] = "Change password failed."
            map["INVALID_INSTITUTION"] = "Institution not found.'"
            map["INSTITUTION_IS_INACTIVE"] = "Institution is inactive."
            map["VERSION_NOT_FOUND"] = "Version not found."
            map["CONSTANT_NOT_FOUND"] = "Constant not found."
            map["KEY_NOT_FOUND"] = "Key not found."
            // This assignment overwrites the OTP_RESEND_LIMIT text set earlier in this method, so
            // lookups of that key return this message.
            map["OTP_RESEND_LIMIT"] = "OTP is not re-send. Please genrate new OTP."
            map["ENTITY_UPDATE_FAILED"] = "User update failed."
            map["ENTITY_CREATE_FAILED"] = "User creation failed."
            map["USER_UPDATE_FAILED"] = "User update failed."
            map["USER_CREATE_FAILED"] = "User creation failed."
            map["INVALID_ADDRESS_ID"] = "Address not found."
            map["ADDRESS_UPDATE_FAILED"] = "Address update failed."
            map["INVALID_TRANSFERPLANID"] = "Transfer plan not found."
            map["MONEY_TRANSFER_PLAN_UPDATE_FAILED"] = "Money transfer plan update failed."
            map["MONEY_TRANSFER_PLAN_CREATE_FAILED"] = "Money transfer plan creation failed."
            map["INVALID_BENEFICIARY_ID"] = "Beneficiary not found."
            map["BENEFICIARY_UPDATE_FAILED"] = "Beneficiary update failed."
            map["DISTRIBUTOR_RETAILER"] = "Distributor retailer."
            map["DISTRIBUTOR_RETAILER_UPDATE_FAILED"] = "Distributor update failed."
            map["DISTRIBUTOR_RETAILER_CREATE_FAILED"] = "Distributor creation failed."
            map["LEDGER_NOT_FOUND"] = "Ledger not found."
            map["MPIN_UPDATE_FAILED"] = "MPIN update failed."
            map["MPIN_HISTORY_CREATE_FAILED"] = "MPIN creation failed."
            map["INVALID_MPIN"] = "Incorrect MPIN."
            map["INSUFFICIENT_LEDGER_BALANCE"] = "Insufficient Ledger/Wallet Balance."
            map["INVALID_PAYMENT_MODE_ID"] = "Payment mode not found."
            map["INVALID_TRANSACTION_TYPE_CODE"] = "Transaction type not found."
            map["TRANSACTION_CREATE_FAILED"] = "Transaction creation failed."
            map["LEDGERHISTORY_CREATE_FAILED"] = "Ledger history creation failed."
            map["SLAB_NOT_FOUND_FOR_THIS_RANGE"] = "Slab not found for this amount range."
            map["INVALID_COMMISSION_ID"] = "Commission configuration not found."
            map["COMMISSION_UPDATE_FAILED"] = "Commission update failed."
            map["COMMISSION_CREATE_FAILED"] = "Commission creation failed."
            map["MPIN_NOT_GENERATED"] = "MPIN not genrated.Please genrate MPIN."
            map["INVALID_REQUEST_TYPE"] = "Incorrect request type."
            map["ENTITY_ID_REQUIRED"] = "Entity ID is required."
            map["INVALID_ACTION_TYPE_CODE"] = "Incorrect action type."
            map["INVALID_INSTITUTIONBANKID"] = "Incorrect institution bank."
            map["INVALID_INSTITUTIONBANKLEDGER_ID"] = "Incorrect institution ledger."
            map["INSTITUTIONBANKLEDGER_UPDATE_FAILED"] = "Institution ledger update failed."
            map["INSTITUTIONBANKLEDGER_CREATE_FAILED"] = "Institution ledger creation failed."
            map["BANK_BALANCE_SHOULD_BE_GRATER_THEN_TRANACTION_AMOUNT"] =
                "Bank balance should be grater then tranaction amount."
            map["COMPLAINT_ALREADY_EXIST_FOR_THIS_TRANSACTION"] =
                "Complaint already exist for this transaction."
            map["ACTIONBYENTITYID_REQUIERD"] = "Action by user requierd."
            map["TRANSACTION_MODE_ID_NOT_FOUND"] = "Transaction mode not found."
            map["ALREADY_IN_SAME_MODE"] = "Already in same mode. Please select another mode."
            map["TRANSACTION_MODE_CHANGE_FAILED"] =
                "Already in same mode. Please select another mode."
            map["LAST_TRANSACTION_MODE_HISTORY_NOT_FOUND"] =
                "Last transaction mode history not found."
            map["INVALID_TRANSACTIONMODEHISTORYID"] = "Incorrect transaction mode history id."
            map["TRANSACTION_MODE_HISTORY_UPDATE_FAILED"] = "Transaction mode history update failed."
            map["TRANSACTION_MODE_HISTORY_CREATE_FAILED"] =
                "Transaction mode history creation failed."
            map["OLD_MPIN_AND_NEW_MPIN_ARE_SAME"] = "Old MPIN and new MPIN are same."
            map["MPIN_IS_NOT_GENERATED_PLEASE_GENERATE_MPIN"] =
                "MPIN is not generated please generate MPIN."
            map["ALREADY_FAILED_STATUS_MARKED"] = "Already failed status marked."
            map["INVALID_LEDGER_ID"] = "Ledger/Wallet not found."
            map["OWNERSHIPTYPE_SHOULD_BE_GUARANTOR"] = "Ownership Type should be guarantor."
            map["OWNERSHIPTYPE_SHOULD_BE_INDIVIDUAL"] = "Ownership Type should be individual."
            map["CUSTOMER_ALREADY_REGISTER_AS_GUARANTOR"] = "Customer Already registered as guarantor."
            map["CUSTOMER_ALREADY_REGISTER_AS_INDIVIDUAL"] = "Customer Already registered as individual."
            map["CUSTOMER_ALREADY_REGISTER_GUARANTOR_AND_INDIVIDUAL"] =
                "Customer Already registered as guarantor and individual."
            map["KYC_ALREADY_EXIST"] = "KYC Already Exist."
            map["INVALID_LOAN_NUMBER"] = "Invalid Loan Number."
            map["INVALID_USER_PAY_EMI"] = "User is not authroized pay for EMI."
            map["REQUIRED_DATA_IS_MISSING"] = "Some of required data is missing."
            map["BAD_REQUEST"] = "Bad Request."
            map["TRANSACTION_FAIELD"] = "Transaction Failed."
            map["REFERENCE_NUMBER_IS_ALREADY_PROCESSED"] = "Reference Number is already processed."
            map["TRANSACTION_NOT_FOUND"] = "Transaction Not Found."
            map["TRANACTION_AMOUNT_EXCEED_IMPS_LIMIT"] =
                "IMPS transfer transaction amount should be less than 2,00,000 lacs."
            map["TRANACTION_AMOUNT_EXCEED_NEFT_LIMIT"] =
                "NEFT transfer transaction amount should be less than 2,00,000 lacs.'"
            map["TRANACTION_TIME_SHOULD_BE_8_AM_TO_7_PM_FOR_NEFT"] =
                "NEFT payment transfer between 8 am to 7 pm and also consider the public and bank holidays."
            map["RTGS_TRANACTION_AMOUNT_SHOULD_BE_GREATHER_THAN_200000"] =
                "RTGS transfer transaction amount should be greather than 2,00,000 lacs."
            map["TRANACTION_TIME_SHOULD_BE_8_AM_TO_4_PM_FOR_RTGS"] =
                "RTGS payment transfer between 8 am to 4 pm and also consider the public and bank holidays."
            map["INVALID_INCOMEEXPENSE_ID"] = "Invalid Income and Expenses Id"
            map["INCOMEEXPENSE_UPDATE_FAILED"] = "Income and expenses update failed."
            map["INCOMEEXPENSE_CREATE_FAILED"] = "Income and expenses create failed."
            map["TRANACTION_AMOUNT_EXCEED_LEDGER_MIN_BALANCE_LIMIT"] =
                "Transaction Amount exceed the Ledger/Wallet minimum balance limit."

            // Some keys from here on were already assigned above, and the values given here are
            // the ones that remain in the map.
            map["INVALID_USER_OR_PASSWORD"] = "Invalid user or password"
            map["INVALID_CREDENTIALS"] = "Invalid Login PIN"

            map["USER_LOCKED_CONTACT_ADMINISTRATOR"] = "User Locked"
            map["OLD_PASSWORD_AND_NEW_PASSWORD_ARE_SAME"] = "Old and new pasword should be diffrent."
            map["PLEASE_ENTER_CORRECT_CURRENT_PASSWORD"] = "Invalid current password."

            map["INVALID_ACCOUNT_NO"] = "Invalid Account No."
            map["INVALID_OTP"] = "Invalid OTP."
            map["SOMETHING_WENT_WRONG_PLEASE_CONTACT_YOUR_REGISTER_BRANCH"] =
                "Something went wrong please contact your register branch."
            map["OTP_HAS_BEEN_EXPIRED"] = "OTP has been expired."
            map["ENTERTED_IFSC_CODE_DATA_IS_NOT_FOUND"] = "Enter Valid IFSC code ."

            map["SB_BALANCE_SHOULD_BE_GREATER_THEN_TRANSACTION_AMOUNT"] =
                "SB Balance should be greater than transaction Amount"
        }

        /**
         * Returns the readable message for a server error code, building the table first when it
         * is empty. An unknown code falls back to the code itself with underscores turned into
         * spaces, so CARD_NOT_ACTIVE becomes CARD NOT ACTIVE. An empty string returns empty and
         * null returns null.
         */
        fun valueOfErrorCode(code: String?): String? {
            if (map == null || map.size < 1) {
                createErrorMap()
            }
            if (code != null && !TextUtils.isEmpty(code)) {
                if (map.containsKey(code)) {
                    return map[code]
                }
            }
            return code?.replace("_", " ")
        }


        /**
         * Returns {width, height} of the default display in pixels. The context must be an
         * Activity, because the cast throws ClassCastException for an Application or service
         * context.
         */
        fun getDeviceWidthHeight(context: Context): IntArray {
            val windowManager = (context as Activity).windowManager
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            return intArrayOf(size.x, size.y)
        }


        fun getContext(): Context? {
            return mcontext
        }

        /**
         * Reads the connectivity service through instance, so it throws NullPointerException if
         * called before onCreate. It returns true as soon as any listed network reports CONNECTED,
         * and false when none does or the list is empty.
         */
        fun isConnectingToInternet(): Boolean {
            val connectivity =
                instance!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info: Array<NetworkInfo> = connectivity.allNetworkInfo
            for (networkInfo in info) if (networkInfo.state == NetworkInfo.State.CONNECTED) return true
            return false
        }

        /**
         * Hides or shows the keyboard for whichever view currently has focus; when no view is
         * focused, currentFocus is null and nothing happens. HIDE_NOT_ALWAYS hides the keyboard
         * unless it was shown with SHOW_FORCED.
         */
        fun toggleSoftKeyBoard(activity: Activity, hide: Boolean) {
            val inputManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = activity.currentFocus
            view?.run {
                when (hide) {
                    true -> inputManager.hideSoftInputFromWindow(
                        view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    false -> inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }


        /**
         * Converts yyyy-MM-dd text to dd-MM-yyyy in the device's default zone and locale.
         * parse(String) reads from the start and ignores trailing text, so a value with a time
         * after the date still converts. Parsing is lenient by default, so a month of 13 rolls
         * into the next year instead of failing. On a parse error the trace is printed, date stays
         * null and date!! throws NullPointerException.
         */
        fun formatDateToDDMMYYYY(string: String): String {
            var formatter: SimpleDateFormat? = SimpleDateFormat("yyyy-MM-dd")
            var date: Date? = null
            try {
                date = formatter!!.parse(string)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            formatter = SimpleDateFormat("dd-MM-yyyy")
            return formatter.format(date!!)
        }

        /**
         * Does the reverse of formatDateToDDMMYYYY: takes dd-MM-yyyy and returns yyyy-MM-dd.
         * Parsing is just as lenient, and unparseable input also ends in a NullPointerException.
         */
        fun formatDateToYYYYMMDD(string: String): String {
            var formatter: SimpleDateFormat? = SimpleDateFormat("dd-MM-yyyy")
            var date: Date? = null
            try {
                date = formatter!!.parse(string)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            formatter = SimpleDateFormat("yyyy-MM-dd")
            return formatter.format(date!!)
        }

        /**
         * Takes a space-separated date and time with seconds and returns dd-MM-yyyy HH:mm. The
         * output pattern drops the seconds rather than rounding them, so 10:15:59 becomes 10:15.
         */
        fun formatDateTime(string: String): String {
            var formatter: SimpleDateFormat? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var date: Date? = null
            try {
                date = formatter!!.parse(string)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            formatter = SimpleDateFormat("dd-MM-yyyy HH:mm")
            return formatter.format(date!!)
        }

        /**
         * Turns a timestamp with milliseconds into a label with abbreviated weekday, day, short
         * month and 12-hour time, using the default locale for the names. The output pattern has
         * no year, and hh with a turns 14:30 into 02:30 PM.
         */
        fun formatDateTimeWithDay(string: String): String {
            // The 'Z' is matched as a literal character, so the parser is set to UTC, which the 'Z'
            // stands for; the output below is in the device's default zone.
            var formatter: SimpleDateFormat? = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            formatter!!.timeZone = TimeZone.getTimeZone("UTC")
            var date: Date? = null
            try {
                date = formatter!!.parse(string)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            formatter = SimpleDateFormat("E, dd MMM 'at' hh:mm a")
            return formatter.format(date!!)
        }

        /**
         * Produces the same label as formatDateTimeWithDay, but the input has a space instead of
         * 'T' and no milliseconds. It is read in the device's default zone, so no UTC shift
         * happens between input and output.
         */
        fun formatDateTimeWithDayHavingSpace(string: String): String {
            var formatter: SimpleDateFormat? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var date: Date? = null
            try {
                date = formatter!!.parse(string)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            formatter = SimpleDateFormat("E, dd MMM 'at' hh:mm a")
            return formatter.format(date!!)
        }

        /**
         * Parses the same yyyy-MM-dd HH:mm:ss input and yields the same weekday label as
         * formatDateTimeWithDayHavingSpace, reading the value in the device's zone.
         */
        fun formatDateTimeWithDayExclT(string: String): String {
            var formatter: SimpleDateFormat? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var date: Date? = null
            try {
                date = formatter!!.parse(string)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            formatter = SimpleDateFormat("E, dd MMM 'at' hh:mm a")
            return formatter.format(date!!)
        }

        /**
         * Reads the 'T'-separated form as local time and returns dd-MM-yyyy HH:mm. Trailing text
         * after the seconds, such as milliseconds and Z, is ignored by parse(String), so a full
         * timestamp also converts, but without the UTC adjustment that formatDateTimeWithDay
         * applies.
         */
        fun formatDateTimeWithT(string: String): String {
            var formatter: SimpleDateFormat? = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            var date: Date? = null
            try {
                date = formatter!!.parse(string)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            formatter = SimpleDateFormat("dd-MM-yyyy HH:mm")
            return formatter.format(date!!)
        }

        /**
         * Converts yyyy-MM-dd to dd-MM-yyyy the same way formatDateToDDMMYYYY does, including the
         * NullPointerException on unparseable input.
         */
        fun formatDateOnly(string: String): String {
            var formatter: SimpleDateFormat? = SimpleDateFormat("yyyy-MM-dd")
            var date: Date? = null
            try {
                date = formatter!!.parse(string)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            formatter = SimpleDateFormat("dd-MM-yyyy")
            return formatter.format(date!!)
        }

        /**
         * Reduces a yyyy-MM-dd HH:mm:ss value to the day, the short month name and the year. The
         * time is parsed and then dropped, and MMM follows the default locale.
         */
        fun formatDateShortMonth(string: String): String {
            var formatter: SimpleDateFormat? = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var date: Date? = null
            try {
                date = formatter!!.parse(string)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            formatter = SimpleDateFormat("dd MMM yyyy")
            return formatter.format(date!!)
        }

        /**
         * Overload that acts on v when it is given and falls back to the focused view otherwise.
         * Passing a view lets callers hide the keyboard even after focus has moved or been
         * cleared.
         */
        fun toggleSoftKeyBoard(activity: Activity, hide: Boolean, v: View?) {
            val inputManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = v ?: activity.currentFocus
            view?.run {
                when (hide) {
                    true -> inputManager.hideSoftInputFromWindow(
                        view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    false -> inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }


        /**
         * Loads an image file scaled so that neither side exceeds 1280 px, keeping its aspect
         * ratio; the first pass with inJustDecodeBounds only reads the size. Example: 4000x3000
         * has imgRatio 1.333, above maxRatio 1, so the scale is 1280/4000 = 0.32 and the target is
         * 1280x960. A 1000x2000 image scales by height instead, to 640x1280, and images already
         * within 1280x1280 keep their size.
         */
        fun decodeFile(f: File, bitmap: Bitmap?): Bitmap? {
            val options: BitmapFactory.Options?
            options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            var scaledBitmap: Bitmap? = null
            if (bitmap == null) {
                BitmapFactory.decodeFile(f.path, options)
            }
            var actualHeight = options.outHeight
            var actualWidth = options.outWidth
            var imgRatio = actualWidth.toFloat() / actualHeight
            val maxRatio = maxWidth / maxHeight
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < maxRatio) {
                    imgRatio = maxHeight / actualHeight
                    actualWidth = (imgRatio * actualWidth).toInt()
                    actualHeight = maxHeight.toInt()
                } else if (imgRatio > maxRatio) {
                    imgRatio = maxWidth / actualWidth
                    actualHeight = (imgRatio * actualHeight).toInt()
                    actualWidth = maxWidth.toInt()
                } else {
                    actualHeight = maxHeight.toInt()
                    actualWidth = maxWidth.toInt()
                }
            }
            // inJustDecodeBounds is turned off before the second decode so that pixels are
            // actually loaded, and the 16 KB inTempStorage gives the decoder scratch space. For
            // 4000x3000 the sample size here is 3, which the decoder may round down to a power of
            // two as documented for inSampleSize.
            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)
            options.inJustDecodeBounds = false
            options.inDither = false
            options.inPurgeable = true
            options.inInputShareable = true
            options.inTempStorage = ByteArray(16 * 1024)
            // If the real decode runs out of memory, the method falls through and returns a blank
            // RGB_565 bitmap of the target size, or null if even that allocation fails. Callers
            // can therefore receive an empty image instead of the file's pixels.
            try {
                return BitmapFactory.decodeFile(f.path, options)
            } catch (exception: OutOfMemoryError) {
                exception.printStackTrace()
            }
            try {
                scaledBitmap = Bitmap.createBitmap(
                    actualWidth,
                    actualHeight,
                    Bitmap.Config.RGB_565
                )
            } catch (exception: OutOfMemoryError) {
                exception.printStackTrace()
            }
            return scaledBitmap
        }

        /**
         * Picks a whole-number downscale factor. It starts with the rounded smaller of the height
         * and width ratios, then raises it until the pixel count is at most twice
         * reqWidth*reqHeight. Example: 4000x1000 with 1000x1000 requested starts at 1 because the
         * height is not larger, leaving 4,000,000 pixels against a cap of 2,000,000, so the loop
         * stops at 2, giving 1,000,000.
         */
        fun calculateInSampleSize(
            options: BitmapFactory.Options,
            reqWidth: Int,
            reqHeight: Int
        ): Int {
            // Raw height and width of image
            val height = options.outHeight
            val width = options.outWidth
            var inSampleSize = 1
            if (height > reqHeight || width > reqWidth) {
                val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
                val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
                inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
            }
            val totalPixels = (width * height).toFloat()
            val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++
            }
            return inSampleSize
        }


        /**
         * Shows a plain AppCompat alert with one Ok button that only dismisses it. show() builds
         * and displays it at once, so the activity must still be alive.
         */
        fun alertDialog(activity: Activity, msg: String, titile: String) {
            val adb = AlertDialog.Builder(activity)
            adb.setMessage(msg)
            adb.setTitle(titile)
            adb.setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
            adb.show()
        }


        /**
         * Opens a date picker set to today and writes the chosen day, month and year joined by
         * seperator, with day and month zero-padded. monthOfYear is zero-based, hence the +1, so
         * day 5 of month index 2 writes 05 then 03. The optional listener receives the trimmed
         * field text after setText.
         */
        fun selectDate(
            editText: EditText,
            activity: Activity,
            seperator: String,
            dateSelectedListener: DateSelectedListener? = null
        ) {
            val c = Calendar.getInstance()
            val mYear = c[Calendar.YEAR]
            val mMonth = c[Calendar.MONTH]
            val mDay = c[Calendar.DAY_OF_MONTH]
            DatePickerDialog(
                activity,
                { view, year, monthOfYear, dayOfMonth ->

                    editText.setText(
                        "${String.format(
                            "%02d",
                            dayOfMonth
                        )}$seperator${String.format(
                            "%02d",
                            monthOfYear + 1
                        )}$seperator${year.toString()}"
                    )
                    dateSelectedListener?.onDateSelected(editText.text.toString().trim())

                }, mYear, mMonth, mDay
            ).show()
        }


        /**
         * Date-of-birth picker that opens on today, blocks future days through maxDate and accepts
         * only dates at least 18 years back. Accepted dates are written as yyyy-MM-dd, unlike the
         * day-first text that selectDate writes.
         */
        fun selectDOB(editText: EditText, activity: Activity) {
            val c = Calendar.getInstance()
            val mYear = c[Calendar.YEAR]
            val mMonth = c[Calendar.MONTH]
            val mDay = c[Calendar.DAY_OF_MONTH]
            val datePickerDialog = DatePickerDialog(
                activity,
                { view, year, monthOfYear, dayOfMonth ->
                    val userAge = GregorianCalendar(year, monthOfYear, dayOfMonth)
                    // minAdultAge is now minus 18 years, including the current time of day, while
                    // userAge sits at midnight. A birthday exactly 18 years before today therefore
                    // passes; one day later clears the field and shows a toast.
                    val minAdultAge = GregorianCalendar()
                    minAdultAge.add(Calendar.YEAR, -18)
                    if (minAdultAge.before(userAge)) {
                        editText.setText("")
                        Toast.makeText(activity, "You should be 18 Year Old", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        val dateOfBirth = "${year}-${String.format(
                            "%02d",
                            monthOfYear + 1
                        )}-${String.format("%02d", dayOfMonth)}"
                        editText.setText(dateOfBirth)
                    }
                }, mYear, mMonth, mDay
            )
            // One second before now, so the picker's upper limit is today and no future day can be
            // chosen.
            val now: Long = System.currentTimeMillis() - 1000
            datePickerDialog.datePicker.maxDate = now
            datePickerDialog.show()
        }


        /**
         * ACTION_DIAL only opens the dialer with the number filled in and places no call. When no
         * app handles tel: URIs, the ActivityNotFoundException is turned into a short toast.
         */
        fun openDialerActivity(activity: Activity, telephone: String) {
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:$telephone")
            try {
                activity.startActivity(callIntent)
            } catch (e: android.content.ActivityNotFoundException) {
                Toast.makeText(activity, "Something is not Right", Toast.LENGTH_SHORT).show()
            }
        }


        /**
         * Builds a two-button dialog through FancyAlertDialog.Builder with the information icon,
         * passing isCancellable(false). The left label and listener go to the builder's negative
         * button and the right ones to its positive button, and empty labels default to Yes on the
         * left and No on the right.
         */
        fun doubleActionWarningAlert(
            activity: Activity, msg: String, title: String,
            leftBtnText: String,
            rightBtnText: String,
            leftBtnListener: FancyAlertDialog.FancyAlertDialogListener,
            rightBtnListener: FancyAlertDialog.FancyAlertDialogListener
        ) {
            FancyAlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setHideNegativeBtn(false)
                .setNegativeBtnText(if (TextUtils.isEmpty(leftBtnText)) "Yes" else leftBtnText)
                .setPositiveBtnText(if (TextUtils.isEmpty(rightBtnText)) "No" else rightBtnText)
                .setAnimation(FancyAlertDialog.Animation.POP)
                .isCancellable(false)
                .setIcon(R.drawable.ic_circle_information)
                .OnPositiveClicked(rightBtnListener)
                .OnNegativeClicked(leftBtnListener)
                .build()

        }


        /**
         * Uses the same left-negative, right-positive wiring and Yes/No defaults as
         * doubleActionWarningAlert, but with the success icon and colorSuccess as the background
         * of both buttons.
         */
        fun doubleActionSuccessAlert(
            activity: Activity, msg: String, title: String,
            leftBtnText: String,
            rightBtnText: String,
            leftBtnListener: FancyAlertDialog.FancyAlertDialogListener,
            rightBtnListener: FancyAlertDialog.FancyAlertDialogListener
        ) {
            FancyAlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setHideNegativeBtn(false)
                .setNegativeBtnText(if (TextUtils.isEmpty(leftBtnText)) "Yes" else leftBtnText)
                .setPositiveBtnText(if (TextUtils.isEmpty(rightBtnText)) "No" else rightBtnText)
                .setAnimation(FancyAlertDialog.Animation.POP)
                .isCancellable(false)
                .setIcon(R.drawable.ic_circle_success)
                .setPositiveBtnBackground(R.color.colorSuccess)
                .setNegativeBtnBackground(R.color.colorSuccess)
                .OnPositiveClicked(rightBtnListener)
                .OnNegativeClicked(leftBtnListener)
                .build()

        }


        /**
         * One-button variant where the caller supplies the icon and button colour resources. The
         * negative button is hidden, an empty label defaults to Ok, and only the positive listener
         * is passed.
         */
        fun singleActionWarningAlert(
            activity: Activity, msg: String, title: String, btnText: String,
            icon: Int, btnColor: Int, rightBtnListener: FancyAlertDialog.FancyAlertDialogListener
        ) {
            FancyAlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setHideNegativeBtn(true)
                .setPositiveBtnText(if (TextUtils.isEmpty(btnText)) "Ok" else btnText)
                .setAnimation(FancyAlertDialog.Animation.POP)
                .isCancellable(false)
                .setIcon(icon)
                .setPositiveBtnBackground(btnColor)
                .OnPositiveClicked(rightBtnListener)
                .build()

        }

        /**
         * Single fixed Ok button with the information icon; no click listener is passed to the
         * builder.
         */
        fun warningAlert(activity: Activity, msg: String, title: String) {
            FancyAlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setHideNegativeBtn(true)
                .setPositiveBtnText("Ok")
                .setAnimation(FancyAlertDialog.Animation.POP)
                .isCancellable(false)
                .setIcon(R.drawable.ic_circle_information)
                .build()
        }

        /** warningAlert called on an Activity: warningAlert("…", title = "…"). */
        @JvmName("warningAlertOn")
        fun Activity.warningAlert(msg: String, title: String) = warningAlert(this, msg, title)

        /** errorAlert called on an Activity: errorAlert("…", title = "…"). */
        @JvmName("errorAlertOn")
        fun Activity.errorAlert(msg: String, title: String) = errorAlert(this, msg, title)

        fun errorAlert(activity: Activity, msg: String, title: String) {
            FancyAlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setHideNegativeBtn(true)
                .setPositiveBtnText("Ok")
                .setAnimation(FancyAlertDialog.Animation.POP)
                .isCancellable(false)
                .setIcon(R.drawable.ic_circle_error)
                .setPositiveBtnBackground(R.color.fancyColorError)
                .build()
        }


        /**
         * Works like errorAlert but with the success icon and a fancyColorSuccess button
         * background.
         */
        fun successAlert(activity: Activity, msg: String, title: String) {
            FancyAlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setHideNegativeBtn(true)
                .setPositiveBtnText("Ok")
                .setAnimation(FancyAlertDialog.Animation.POP)
                .isCancellable(false)
                .setIcon(R.drawable.ic_circle_success)
                .setPositiveBtnBackground(R.color.fancyColorSuccess)
                .build()
        }


        /**
         * Rounds to two places by formatting as text and parsing back, for example 3.14159 becomes
         * 3.14. The text is formatted with a decimal point whatever the device's locale, so that it
         * parses back.
         */
        fun correctDecimal(price: Double): Double {
            return java.lang.Double.valueOf(
                String.format(
                    Locale.US,
                    "%.2f",
                    price
                )
            )
        }

        /**
         * Parses the text as a double and reformats it with two decimals, so "7" becomes "7.00".
         * Formatting uses the default locale, so on devices whose decimal separator is a comma the
         * result has a comma. Non-numeric input throws NumberFormatException.
         */
        fun correctDecimal(price: String): String {
            return String.format(
                "%.2f",
                java.lang.Double.valueOf(price)
            )
        }

        /**
         * Returns two-decimal text of a double in the default locale, so 2.5 gives 2.50. Unlike
         * correctDecimal(Double), the separator may be a comma.
         */
        fun correctDecimalString(price: Double): String {
            return String.format("%.2f", price)
        }

        /**
         * Converts dp to pixels using the context's display density and truncates toward zero: 10
         * dp at density 2.75 is 27.5 and returns 27.
         */
        fun dpToPx(c: Context, dipValue: Float): Int {
            val r = c.resources
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dipValue,
                r.displayMetrics
            ).toInt()
        }


        /**
         * True for every value except exactly "Not". The check is case-sensitive, so "not" returns
         * true.
         */
        fun isInHindi(value: String): Boolean {
            return value != "Not"
        }

        /**
         * Splits the text on single spaces and gives each word, plus the space after it, its own
         * spans. Words that start and end with '*', or hold more than one '*', get poppins_regular
         * at normal size; every other word gets the kruti font at 1.25 times the size. Afterwards
         * removeStar deletes each '*', and the spans shrink around it. Example: in "*Rs* 100", of
         * length 8, the first word spans 0 to 5 and "100" spans 5 to 8; the TextView shows "Rs
         * 100".
         */
        fun setMultipleTypeFace(text: String, txtView: TextView, context: Context) {
            // Each pair of spaces is collapsed once and one trailing space is trimmed. A run of
            // three spaces becomes two, which split turns into an empty word that still moves
            // currentStart forward by one.
            val data = text.replace("  ", " ").let {
                if (it.endsWith(" ")) {
                    it.substring(0, it.length - 1)
                } else {
                    it
                }
            }
            var currentStart = 0
            val englishFont: Typeface? =
                ResourcesCompat.getFont(context, R.font.poppins_regular)
            // The second font is force-unwrapped further down, so a null from getFont throws
            // NullPointerException once any word takes the second branch.
            val hindiFont: Typeface? = ResourcesCompat.getFont(context, R.font.kruti)
            val spnnableData = SpannableStringBuilder(data);
            val wordsArray = data.split(" ")
            wordsArray.forEach {
                if ((it.endsWith("*") && it.startsWith("*")) || countChar(it, '*') > 1) {
                    val start: Int = currentStart
                    val end: Int = when {
                        // The span covers the word and the single space after it, except at the
                        // end of the text, where it stops at data.length.
                        currentStart + it.length < data.length -> {
                            currentStart + it.length + 1
                        }
                        else -> {
                            currentStart + it.length
                        }
                    }
                    currentStart = end
                    spnnableData.setSpan(
                        CustomTypeFaceSpan(englishFont),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spnnableData.setSpan(
                        RelativeSizeSpan(1.0f),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                } else {
                    val start: Int = currentStart
                    val end: Int = when {
                        currentStart + it.length < data.length -> {
                            currentStart + it.length + 1
                        }
                        else -> {
                            currentStart + it.length
                        }
                    }
                    currentStart = end
                    spnnableData.setSpan(
                        CustomTypeFaceSpan(hindiFont!!),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spnnableData.setSpan(
                        RelativeSizeSpan(1.25f),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
            // The results go into the shared companion fields so that removeStar can edit them.
            // The TextView only receives newSpannable after every star is gone.
            newSpannable = spnnableData
            plainString = spnnableData.toString()
            if (plainString.contains("*")) {
                removeStar()
            }
            txtView.text = newSpannable
        }

        /**
         * Deletes the first '*' from both plainString and newSpannable, then recurses until none
         * remain, so the recursion depth equals the number of stars. An index found in plainString
         * is valid in newSpannable because both start out equal and lose the same character each
         * step. It must only run while plainString still contains a '*'.
         */
        fun removeStar() {
            val index = plainString.indexOf("*")
            plainString = plainString.replaceFirst("*", "")
            newSpannable.delete(index, index + 1)
            if (plainString.contains("*")) {
                removeStar()
            }
        }

        /**
         * Counts occurrences of c with a linear scan; setMultipleTypeFace uses it to spot words
         * with more than one '*'.
         */
        fun countChar(str: String, c: Char): Int {
            var count = 0
            for (i in str.indices) {
                if (str[i] == c)
                    count++
            }
            return count
        }


        /**
         * Accepts exactly 15 characters: two digits, five uppercase letters, four digits, one
         * uppercase letter, one digit from 1 to 9 or an uppercase letter, a literal Z, then one
         * digit or uppercase letter. Lowercase letters never match, and the pattern is compiled
         * again on every call.
         */
        fun isValidGSTNo(str: String?): Boolean {
            // Regex to check valid
            // GST (Goods and Services Tax) number
            val regex = ("^[0-9]{2}[A-Z]{5}[0-9]{4}" +
                    "[A-Z]{1}[1-9A-Z]{1}" +
                    "Z[0-9A-Z]{1}$")

            // Compile the ReGex
            val p = Pattern.compile(regex)

            // If the string is null
            // return false
            if (str == null) {
                return false
            }

            // Find match between given string
            // and regular expression
            // using Pattern.matcher()
            val m = p.matcher(str)

            // Return if the string
            // matched the ReGex
            return m.matches()
        }


        /**
         * Builds 20 entries, each a one-element list holding a four-int array: a colour from a new
         * RandomColors, then #3c3c3c, then #ffffff, then the same colour again. The first and last
         * ints of each array are therefore equal.
         */
        fun getColorList(): ArrayList<List<IntArray>> {
            val colors = ArrayList<List<IntArray>>()
            for (i in 0..19) {
                val colorGenerator = RandomColors()
                val randomColor: Int = colorGenerator.color
                val col1 = intArrayOf(
                    randomColor,
                    Color.parseColor("#3c3c3c"),
                    Color.parseColor("#ffffff"),
                    randomColor
                )
                colors.add(listOf(col1))
            }
            return colors
        }

        /**
         * Walks the materialcolor XML resource event by event. Whenever the current tag is named
         * color, it reads the tag's text with nextText and parses it. Text events have a null name
         * and are skipped, and text that Color.parseColor can't read throws
         * IllegalArgumentException.
         */
        fun getAllMaterialColors(context: Context): List<Int> {
            val xrp: XmlResourceParser = context.resources.getXml(R.xml.materialcolor)
            val allColors = ArrayList<Int>()
            var eventType = -1
            while (eventType != XmlResourceParser.END_DOCUMENT) {
                eventType = xrp.next()
                if (xrp.name == "color") {
                    val color = xrp.nextText()
                    allColors.add(Color.parseColor(color))
                }
            }
            xrp.close()
            return allColors
        }

        /**
         * Parses the whole XML resource again on every call and picks a random entry with equal
         * odds. An empty list makes nextInt(0) throw IllegalArgumentException.
         */
        fun getRandomMaterialColor(context: Context): Int {
            val allColors: List<Int> = getAllMaterialColors(context)
            val random = Random()
            val randomIndex: Int = random.nextInt(allColors.size)
            return allColors[randomIndex]
        }

        /**
         * On API 23 and later, adds the light-status-bar flag, which makes the status bar icons
         * dark, and paints the bar #FBFBFB; earlier versions are left unchanged. The OR keeps any
         * flags already set on the decor view.
         */
        fun setStatusBarLight(activity: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val view: View = activity.window.decorView
                view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                activity.window.statusBarColor = Color.parseColor("#FBFBFB")
            }
        }

        /**
         * Encodes the UTF-8 bytes as Base64 with DEFAULT flags, which wrap lines at 76 characters
         * and end the output with a newline. For example, "hi" becomes "aGk=" followed by a line
         * break.
         */
        fun String.encode(): String {
            val bytes = this.toByteArray(Charset.forName("UTF-8"))
            return Base64.encodeToString(bytes, Base64.DEFAULT)
        }


        /**
         * Creates a title-less dialog with resId as its content, centred, as tall as its content,
         * and as wide as the display minus 35 raw pixels: 1045 on a 1080-pixel display.
         * requestWindowFeature has to come before setContentView, which Android enforces by
         * throwing. The dialog is returned without being shown.
         */
        fun createDialog(activity: Activity, resId: Int, isCancellable: Boolean = false): Dialog {
            val windowManager = activity.windowManager
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            val deviceWidth = size.x
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(resId)
            // Copying the current attributes first keeps the window's other settings, so only
            // width, height and gravity change before the copy is written back.
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window!!.attributes)
            lp.width = deviceWidth - 35
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            dialog.window!!.attributes = lp
            dialog.setCancelable(isCancellable)
            return dialog
        }


        /**
         * Returns a new bitmap with the same size and config as bitmap, with the ic_fevicon
         * drawable scaled to 70x70 pixels without filtering and drawn at the centre; the source
         * bitmap is not changed. The offsets use integer division, so a 301x301 source puts the
         * overlay at 115,115.
         */
        fun mergeCentreBitmap(bitmap: Bitmap, activity: AppCompatActivity): Bitmap {
            val b = BitmapFactory.decodeResource(activity.resources, R.drawable.ic_fevicon)
            val overlay = Bitmap.createScaledBitmap(b, 70, 70, false)
            val resultBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
            val canvas = Canvas(resultBitmap)
            canvas.drawBitmap(bitmap, Matrix(), null)
            canvas.drawBitmap(
                overlay,
                ((bitmap.width - overlay.width) / 2).toFloat(),
                ((bitmap.height - overlay.height) / 2).toFloat(),
                Paint()
            )
            return resultBitmap
        }


        /**
         * ACTION_SEND carries the recipients and a fixed Help subject. The ACTION_SENDTO mailto:
         * selector limits matching apps to ones that handle email, and the Send Mail chooser lists
         * them; a toast shows when none exist. No FLAG_ACTIVITY_NEW_TASK is added, so this is for
         * Activity contexts.
         */
        fun shareTextToEmail(context: Context, email: Array<String>) {
            val selectorIntent = Intent(Intent.ACTION_SENDTO)
            selectorIntent.data = Uri.parse("mailto:")

            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, email)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Help")
            emailIntent.selector = selectorIntent

            try {
                context.startActivity(Intent.createChooser(emailIntent, "Send Mail"))
            } catch (e: ActivityNotFoundException) {
                // cannot send email for some reason
                Toast.makeText(context, "Couldn't send mail", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Today's date as yyyy-MM-dd in the device's default zone, the same shape that
         * formatDateToDDMMYYYY takes as input.
         */
        fun getCurrentDate(): String {
            return DateFormat.format("yyyy-MM-dd", Date()).toString()
        }
    }

    /**
     * Stores this Application in the three companion context fields before registering the
     * lifecycle callbacks. Helpers that dereference instance depend on this having run.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = this
        mcontext = this
        setupActivityListener()
    }

    private fun setupActivityListener() {
        this.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

}
