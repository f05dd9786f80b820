/*
 * Shows each EmployeeSbAcInfo as a row with its account number, a balance field that reads CHECK
 * BALANCE until tapped, and a radio button marking the primary account. Tapping the balance sets
 * isBalanceShown on that item and redraws the list. Tapping the radio button of a non-primary
 * account runs setPrimary, which posts the choice to the server. On success the primary flags are
 * rewritten locally, and getUserInfo fetches the user again and saves it over emplo_data, the same
 * preference both requests read the user from.
 */
package shri.life.nidhi.common.adapter

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.TextView

import com.google.gson.Gson

import kdg.india.nidhi.app.R

import org.json.JSONException
import org.json.JSONObject

import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.EmployeeSbAcInfo
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class SBAccountAdapter(context: Context, val resId: Int, val sbAccountList: java.util.ArrayList<EmployeeSbAcInfo>) :
    ArrayAdapter<EmployeeSbAcInfo>(context, resId) {

    var mContext: Context
    init {
        mContext = context
    }

    /**
     * A field stays null when the layout lacks its id, so each use in getView is guarded.
     */
    class ViewHolder {

        internal var tvAccountNo: TextView? = null
        internal var tvBankName: TextView? = null
        internal var tvCheckBalance: TextView? = null
        internal var rbDefault: RadioButton? = null
    }

    /**
     * The count comes from sbAccountList, since that list is never handed to the ArrayAdapter
     * super constructor.
     */
    override fun getCount(): Int {
        return sbAccountList.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val viewHolder: ViewHolder
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView = inflater.inflate(resId, parent, false)
            viewHolder = ViewHolder()
            viewHolder.tvAccountNo = convertView.findViewById<View>(R.id.tvAccountNo) as TextView?
            viewHolder.tvBankName = convertView.findViewById<View>(R.id.tvBankName) as TextView?
            viewHolder.rbDefault = convertView.findViewById<View>(R.id.rbDefault) as RadioButton?
            viewHolder.tvCheckBalance = convertView.findViewById<View>(R.id.tvCheckBalance) as TextView?
        } else {
            viewHolder = convertView.tag as ViewHolder
        }
        if (viewHolder.tvAccountNo != null) viewHolder.tvAccountNo!!.text =
            sbAccountList.get(position).accountNo
        // The flag lives on the item rather than the row, so a revealed balance stays revealed
        // when the row is recycled or the list is redrawn.
        if (sbAccountList.get(position).isBalanceShown){
            if (viewHolder.tvCheckBalance != null) viewHolder.tvCheckBalance!!.text = "\u20B9 " + sbAccountList.get(position).sbBalance
        } else {
            if (viewHolder.tvCheckBalance != null) viewHolder.tvCheckBalance!!.text = "CHECK BALANCE"
        }
        if (viewHolder.rbDefault != null) {
            // isPrimary is a string flag, and only "1" checks the button; "0", an empty string or
            // any other value leaves it unchecked.
            viewHolder.rbDefault!!.setChecked(sbAccountList.get(position).isPrimary == "1")
        }
        // Listeners are attached again on every bind, so a recycled row acts on the position it
        // currently shows rather than the one it was first built for.
        if (viewHolder.rbDefault!=null) viewHolder.rbDefault!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clicking the account that is already primary sends no request.
                if (sbAccountList.get(position).isPrimary == "0") {
                    setPrimary(position)
                }
            }
        })
        if (viewHolder.tvCheckBalance!=null) viewHolder.tvCheckBalance!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only the first tap changes state. notifyDataSetChanged makes getView run again
                // and take the branch that shows the amount.
                if(sbAccountList.get(position).isBalanceShown==false){
                sbAccountList.get(position).isBalanceShown=true
                 notifyDataSetChanged()
                }
            }
        })
        convertView!!.tag = viewHolder
        return convertView
    }
    /**
     * Builds the request body from the stored user's entityId, the chosen account's accountId
     * (both converted with toInt) and the saved user type. Nothing in the list changes until the
     * server replies with success.
     */
    private fun setPrimary(position:Int) {
        var user = Gson()
            .fromJson(
                SharedPreferenceUtility.getInstance().get("emplo_data", ""),
                User::class.java
            )
        var dataObject = JSONObject()
        dataObject.put("entityId", user.entityId.toInt())
        dataObject.put("accountId", sbAccountList.get(position).accountId.toInt())
        dataObject.put("userType", SharedPreferenceUtility.getInstance().get(AppConstants.PREF_USER_TYPE, ""))
        var mData = dataObject.toString()

        var apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("SetPrimary",response)

                try {
                    val jObject = JSONObject(response)
                    // A missing success field counts as failure and brings up the same alert as an
                    // explicit false.
                    var isSuccess = jObject.optBoolean("success", false)
                    if (isSuccess) {

                        // Only the chosen account stays marked as primary
                        for (i in 0..sbAccountList.size - 1) {
                            sbAccountList.get(i).isPrimary="0"
                        }
                        // Setting the chosen item after clearing them all leaves exactly one
                        // account flagged; with three accounts and position 2, the flags become
                        // "0", "0", "1".
                        sbAccountList.get(position).isPrimary="1"
                        notifyDataSetChanged()
                           // The confirmation toast comes from getUserInfo's callback, once the
                           // saved user record has been replaced.
                           getUserInfo()
                    } else {
                        MyApplication.errorAlert(
                            mContext as Activity,
                            "Could not set default account",
                            "Default Account"
                        )

                    }
                } catch (e: JSONException) {
                    // Only the JSONObject constructor can throw here, before any flag is touched,
                    // so the local list keeps its old primary account.
                    e.printStackTrace()
                    MyApplication.errorAlert(
                        mContext as Activity,
                        "Could not set default account",
                        "Default Account"
                    )
                }
            }
        }
        // mContext is cast to Activity, which throws ClassCastException if the adapter was built
        // with any other kind of Context.
        APIClient(mContext as Activity).post(AppConstants.URL_SET_PRIMARY_SB, mData, apiRequestListener, true)

    }
    /**
     * Fetches the stored user again by userId and, on success, overwrites emplo_data with the
     * server's response object, so later reads of that preference get the current copy.
     */
    private fun getUserInfo() {
        var user = Gson()
            .fromJson(
                SharedPreferenceUtility.getInstance().get("emplo_data", ""),
                User::class.java
            )
        var apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("Getuserinfo",response)

                try {
                    val jObject = JSONObject(response)
                    var isSuccess = jObject.optBoolean("success", false)
                    if (isSuccess) {

                        // getJSONObject throws JSONException when the response key is missing, and
                        // the catch below turns that into the failure alert.
                        SharedPreferenceUtility.getInstance().save(
                            "emplo_data",
                            jObject.getJSONObject("response").toString()
                        )
                        HelperUtils.mInstance.showToastShort(mContext,"Default account changed successfully")

                    } else {
                        MyApplication.errorAlert(
                            mContext as Activity,
                            "Could not set default account",
                            "Default Account"
                        )

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    MyApplication.errorAlert(
                        mContext as Activity,
                        "Could not set default account",
                        "Default Account"
                    )
                }
            }
        }
        // A userId of 57 produces URL_GET_USER_INFO followed by "57?channel=APP&portal=banking".
        val urlString = AppConstants.URL_GET_USER_INFO + user.userId.toInt() + "?channel=APP&portal=banking"
        APIClient(mContext as Activity).get(urlString, apiRequestListener, true)

    }

}
