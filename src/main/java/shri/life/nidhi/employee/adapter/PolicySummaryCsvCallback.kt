/*
 * Reports the outcome of writing a statement CSV file. On success it shows a long toast and logs
 * the saved file's path, and on failure it only logs the error text.
 */
package shri.life.nidhi.employee.adapter

import android.app.Activity
import android.util.Log
import net.ozaydin.serkan.easy_csv.FileCallback
import shri.life.nidhi.common.helpers.HelperUtils
import java.io.File

internal class PolicySummaryCsvCallback(private val activity: Activity) : FileCallback {

    override fun onSuccess(file: File?) {
        HelperUtils.helperUtils.showToastLong(activity, "Statement file saved in Downloads folder")
        Log.e("path", "" + file!!.path)
    }

    override fun onFail(error: String?) {
        Log.e("err", error!!)
    }
}
