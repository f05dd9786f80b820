/*
 * Shows a list of saved bank beneficiaries and handles deleting, verifying and paying them.
 * getView fills each row from beneficiaryList and attaches click handlers. The delete and verify
 * handlers ask for confirmation before calling deleteBeneficiary or verifyBankAccount. The details
 * handler opens a dialog through showDetails, and the send-payment handler opens
 * SendMoneyActivity. The context is cast to Activity for every dialog, API call and screen launch,
 * so the adapter must be built with an Activity. The logged-in user is read from shared
 * preferences when the adapter is built, and verification needs that user's savings account id.
 */
package shri.life.nidhi.common.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.activity.SendMoneyActivity
import shri.life.nidhi.common.customview.FancyAlertDialog.FancyAlertDialogListener
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.Beneficiary
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.activity.SuccessActivity

/**
 * The list is passed to the ArrayAdapter constructor without beneficiaryList, so the row count and
 * row data come only from beneficiaryList through getCount and getView.
 */
class BeneficiaryAdapter(context: Context, val resId: Int, val beneficiaryList: ArrayList<Beneficiary>) : ArrayAdapter<Beneficiary>(context, resId) {
    var mContext: Context
    /**
     * Replaced in init by the stored user; verifyBankAccount reads sbAccountInfo from it.
     */
    var user: User = User()

    init {
        mContext = context

        // The user JSON is stored under "emplo_data" and turned back into a User with Gson.
        val strData = SharedPreferenceUtility.getInstance().get("emplo_data", "")
        user = Gson().fromJson(strData, User::class.java)
    }

    /**
     * Recycles rows with the ViewHolder pattern. The views are looked up once when a row is
     * inflated and reused after that. Every bind sets new text and new listeners, so the handlers
     * always use the position the row shows now.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val viewHolder: ViewHolder

        if (null == convertView) {
            val layoutInflater = LayoutInflater.from(context)
            convertView = layoutInflater.inflate(resId, parent, false)
            viewHolder = ViewHolder()
            viewHolder.imgDel = convertView!!.findViewById(R.id.imgDel)
            viewHolder.txtName = convertView.findViewById(R.id.txtName)
            viewHolder.txtAcNum = convertView.findViewById(R.id.txtAcNum)
            viewHolder.txtIFSC = convertView.findViewById(R.id.txtIFSC)
            viewHolder.txtVerify = convertView.findViewById(R.id.txtVerify)
            viewHolder.rlSendPayment = convertView.findViewById(R.id.rlSendPayment)
            viewHolder.txtDetails = convertView.findViewById(R.id.txtDetails)

        } else {
            // Set at the end of each earlier getView call, so a recycled view always carries its
            // holder.
            viewHolder = convertView.tag as ViewHolder
        }

        viewHolder.txtName?.text = beneficiaryList.get(position).beneficiaryName

        // Mask all but the last five digits of the account number
        val baseStr = beneficiaryList.get(position).bankAccountNumber
        // For example, "1234567890" splits into prefix "12345" and endStr "67890", which shows as
        // "XXXXX67890". The account number needs at least five characters for these substrings.
        val endStr:String = baseStr.substring(baseStr.length-5)
        val prefix: String = baseStr.substring(0, baseStr.length -5)

        val anonStr = "X".repeat(prefix.length)

        viewHolder.txtAcNum?.text = "A/c No.- $anonStr$endStr"
        viewHolder.txtIFSC?.text = "IFSC Code - " + beneficiaryList.get(position).bankIfscCode

        // Only a firstPayment of exactly 1 counts as verified. Null, 0 or any other value shows
        // the verify prompt.
        if (beneficiaryList.get(position).firstPayment != null && beneficiaryList.get(position).firstPayment == 1) {
            viewHolder.txtVerify?.setTextColor(mContext.resources.getColor(R.color.colorText))
            viewHolder.txtVerify?.text = "Verified"
        }else{
            viewHolder.txtVerify?.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
            viewHolder.txtVerify?.text = "Tap here to verify"
        }

        viewHolder.imgDel?.setOnClickListener {
            MyApplication.doubleActionWarningAlert(mContext as Activity, "Are you sure to delete? You won't be able to revert this action!", "Delete Beneficiary", "Yes", "Cancel",
                    object : FancyAlertDialogListener {
                        override fun OnClick() {
                            // Deletes by the position captured when this row was bound.
                            deleteBeneficiary(position)
                        }
                    }, object : FancyAlertDialogListener {
                override fun OnClick() {

                }
            })
        }

        viewHolder.txtVerify?.setOnClickListener {
            // The verify confirmation opens only when firstPayment is exactly 0. For a verified
            // row or a null value, the tap does nothing.
            if (beneficiaryList.get(position).firstPayment != null && beneficiaryList.get(position).firstPayment == 0) {
                MyApplication.doubleActionWarningAlert(mContext as Activity, "Do you want to verify bank account for this beneficiary?", "Verify Beneficiary", "Yes", "Later",
                        object : FancyAlertDialogListener {
                            override fun OnClick() {
                                val beneficiaryId = beneficiaryList.get(position).beneficiaryId
                                verifyBankAccount(beneficiaryId!!)
                            }
                        }, object : FancyAlertDialogListener {
                    override fun OnClick() {

                    }
                })
            }
        }
        viewHolder.txtDetails?.setOnClickListener { showDetails(position) }

        // Passes the full, unmasked account number as the search query on the payment screen.
        viewHolder.rlSendPayment?.setOnClickListener { mContext.startActivity(
                Intent(mContext, SendMoneyActivity::class.java)
                        .putExtra("searchQuery", beneficiaryList.get(position).bankAccountNumber)
        ) }

        convertView.tag = viewHolder
        return convertView
    }

    /**
     * Posts the user type, the beneficiary id and the user's savings account id as strings. The
     * account id needs a non-null sbAccountInfo.
     */
    internal fun verifyBankAccount(beneficiaryId: Int) {
        val jsonObject = JSONObject()
                .put("userType", SharedPreferenceUtility.getInstance().get(AppConstants.PREF_USER_TYPE, ""))
                .put("beneficiaryId", beneficiaryId.toString())
                .put("sbAccountId", user.sbAccountInfo!!.accountId.toString())

        val body = jsonObject.toString()

        val apiClient = APIClient(mContext as Activity)
        apiClient.post(AppConstants.URL_BANK_ACCOUNT_VERIFICATION, body, object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("BankVerifcn", response)

                // getJSONElement returns a pair. The first part is treated as the result object
                // and the second part as a server message.
                val jsonResp = APIClient.getJSONElement(response)
                val msg = jsonResp.second

                val success: JSONObject? = jsonResp.first as JSONObject?

                if (success == null) {
                    // Shows the server message if there is one, and a generic text if not.
                    MyApplication.errorAlert(mContext as Activity, if (msg == null) "Couldn't verify bank account" else msg, "Bank Account Verification")
                    return
                }

                val acNo = success.getString("bankAccountNumber")
                val name = success.getString("bankAccountHolderName")
                // On success, opens the success screen with the account number and holder name
                // from the response. The beneficiary flag is set to true.
                mContext.startActivity(Intent(mContext, SuccessActivity::class.java)
                        .putExtra("acNum", acNo)
                        .putExtra("beneficiary", true)
                        .putExtra("name",name)
                )
            }
        }, true)
    }

    /**
     * Sends a DELETE whose URL holds the beneficiary id and fixed channel and portal query values.
     * The body is a fixed JSON object.
     */
    internal fun deleteBeneficiary(position: Int) {
        val jsonObject = JSONObject()
                .put("user", "user")

        val body = jsonObject.toString()

        val url = AppConstants.URL_DELETE_BENEFICIARY + beneficiaryList.get(position).beneficiaryId.toString() + "?channel=APP&portal=banking"
        val apiClient = APIClient(mContext as Activity)
        apiClient.delete(url, body, object : APIRequestListener {
            override fun onResponse(response: String) {

                Log.e("DelBenef", response)

                try {
                    val jsonObject = JSONObject(response)

                    // A missing or non-boolean "success" field counts as failure.
                    val success = jsonObject.optBoolean("success", false)
                    if (success) {
                        MyApplication.singleActionWarningAlert(mContext as Activity,
                                "Beneficiary (" + beneficiaryList.get(position).beneficiaryName + ") is deleted successfully",
                                "Delete Beneficiary", "Ok", R.drawable.ic_circle_success, R.color.fancyColorSuccess, object : FancyAlertDialogListener {
                            override fun OnClick() {
                                // The row is removed from the list and the view refreshed only
                                // after the user taps Ok on the success alert. If the alert is not
                                // confirmed, the list keeps the entry.
                                beneficiaryList.removeAt(position)
                                notifyDataSetChanged()
                            }
                        })
                    } else {
                        MyApplication.errorAlert(mContext as Activity, "Couldn't delete beneficiary", "Delete Beneficiary")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    MyApplication.errorAlert(mContext as Activity, "Couldn't delete beneficiary", "Delete Beneficiary")
                }
            }
        }, true)
    }

    /**
     * Fills a details dialog with the beneficiary's full, unmasked data. The verify action is
     * shown only for unverified entries.
     */
    private fun showDetails(position: Int){
        val beneficiary = beneficiaryList.get(position)
        val dialog = MyApplication.createDialog(mContext as Activity, R.layout.dialog_beneficiary_details)
        dialog.findViewById<TextView>(R.id.txtName).setText(beneficiary.beneficiaryName)
        dialog.findViewById<TextView>(R.id.txtMobileNumber).setText(beneficiary.mobileNumber)
        dialog.findViewById<TextView>(R.id.txtAcNum).setText(beneficiary.bankAccountNumber)
        dialog.findViewById<TextView>(R.id.txtIFSC).setText(beneficiary.bankIfscCode)
        // Uses the same firstPayment == 1 rule as the row text.
        if (beneficiary.firstPayment != null && beneficiary.firstPayment == 1) {
            dialog.findViewById<TextView>(R.id.txtStatus).setText("Verified")
            dialog.findViewById<TextView>(R.id.txtVerify).visibility = View.GONE
        }else{
            dialog.findViewById<TextView>(R.id.txtStatus).setText("Not Verified")
            dialog.findViewById<TextView>(R.id.txtVerify).visibility = View.VISIBLE
        }
        dialog.findViewById<TextView>(R.id.txtBranchName).setText(beneficiary.branchName)

        dialog.findViewById<TextView>(R.id.txtVerify).setOnClickListener {
            // Unlike the row's verify text, this calls verification at once, with no confirmation
            // prompt.
            verifyBankAccount(beneficiary.beneficiaryId!!)
        }
        dialog.findViewById<ImageView>(R.id.imgClose).setOnClickListener { dialog.dismiss() }
        // Opens the payment screen the same way as the row's send-payment area, but the dialog
        // stays open.
        dialog.findViewById<Button>(R.id.btnPay).setOnClickListener { mContext.startActivity(
                Intent(mContext, SendMoneyActivity::class.java)
                    .putExtra("searchQuery", beneficiary.bankAccountNumber)
        ) }
        dialog.show()
    }

    private fun showSuccess() {
        MyApplication.successAlert(mContext as Activity, "Bank account for this beneficiary is verified successfully", "Verify Beneficiary")
    }

    /**
     * Taken from beneficiaryList, so removals in deleteBeneficiary take effect after
     * notifyDataSetChanged.
     */
    override fun getCount(): Int {
        return beneficiaryList.size
    }

    /**
     * Holds a row's view references. It is stored in the row's tag so that recycled rows skip the
     * findViewById lookups.
     */
    class ViewHolder {
        internal var txtName: TextView? = null
        internal var txtAcNum: TextView? = null
        internal var txtIFSC: TextView? = null
        internal var txtVerify: TextView? = null
        internal var imgDel: ImageView? = null
        internal var rlSendPayment: RelativeLayout? = null
        internal var txtDetails: TextView? = null
    }
}
