/*
 * Handles an easy_csv save result. On success it shows a long toast and logs the saved path, and
 * on failure it logs the error text.
 */
package shri.life.nidhi.employee.adapter

import android.app.Activity
import android.util.Log

import java.io.File

import net.ozaydin.serkan.easy_csv.FileCallback

import shri.life.nidhi.common.helpers.HelperUtils

class PolicyStatementFileCallback(private val activity: Activity) : FileCallback {

    override fun onSuccess(file: File) {
        HelperUtils.helperUtils.showToastLong(activity, "Statement file saved in Downloads folder")
        // file is declared non-null here, so its path is read without an assertion.
        Log.e("path", "" + file.path)
    }

    override fun onFail(err: String?) {
        Log.e("err", err!!)
    }

}
