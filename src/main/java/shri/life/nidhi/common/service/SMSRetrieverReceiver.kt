/*
 * Receives SMS Retriever broadcasts and passes a one-time code from the message to a single
 * listener held in the companion object. On a successful retrieval the code is cut from the
 * message text; on a timeout the listener's timeout callback runs. A listener must be registered
 * through initOTPListener before the broadcast arrives, or a successful message is dropped.
 */
package shri.life.nidhi.common.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SMSRetrieverReceiver : BroadcastReceiver() {

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String)
        fun onOTPTimeOut()
    }

    companion object {
        /**
         * A single shared slot, so each registration replaces the previous listener for every
         * receiver instance.
         */
        private var otpReceiver: OTPReceiveListener? = null

        // registers the listener that receives the OTP
        fun initOTPListener(receiver: OTPReceiveListener) {
            otpReceiver = receiver
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras: Bundle? = intent.extras
            // Assumes the retrieved-SMS broadcast always carries extras with a status; a missing
            // bundle throws here.
            val status: Status = extras!!.get(SmsRetriever.EXTRA_STATUS) as Status

            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message: String = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    // With no listener registered the message is read but ignored.
                    if (otpReceiver != null) {
                        // the OTP is the last six characters before the first '.'
                        var otp = message.split(".")[0]
                        // For example, "Code 123456. Do not share" splits to "Code 123456", and
                        // its last six characters give "123456"; a first segment shorter than six
                        // characters makes substring throw.
                        otp = otp.substring(otp.length-6, otp.length)
                        otp = otp.substring(0, 6)
                        otpReceiver!!.onOTPReceived(otp)
                    }
                }

                // Status codes other than success and timeout are ignored.
                CommonStatusCodes.TIMEOUT -> otpReceiver?.onOTPTimeOut()

            }
        }
    }
}
