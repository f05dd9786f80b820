/*
 * Shows success and error alerts through MyApplication for the given activity and message, always
 * with the title "Statement".
 */
package shri.life.nidhi.common.helpers

import android.app.Activity
import shri.life.nidhi.application.MyApplication

/** Result alerts of the statement downloads. */
object Utility {

    fun successAlert(activity: Activity, msg: String) {
        MyApplication.successAlert(activity, msg, "Statement")
    }

    fun errorAlert(activity: Activity, msg: String) {
        MyApplication.errorAlert(activity, msg, "Statement")
    }
}
