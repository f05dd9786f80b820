/*
 * Loads the logged-in employee's saving accounts from the server and shows them in a list.
 * onCreate rebuilds the employee from JSON stored in preferences before it sends the request,
 * because the request URL is built from that employee's entityId. The response listener turns the
 * returned JSON array into EmployeeSbAcInfo objects, appends them to sbAccountList and binds a
 * fresh SBAccountAdapter to the ListView.
 */
package shri.life.nidhi.common.activity

import android.os.Bundle
import android.util.Log
import android.widget.ListView
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.adapter.SBAccountAdapter
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.EmployeeSbAcInfo
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class SBAccountListActivity : BaseActivity() {

    lateinit var adapter: SBAccountAdapter
    /**
     * Backing list for the adapter; each successful response appends to it rather than replacing
     * it.
     */
    var sbAccountList = arrayListOf<EmployeeSbAcInfo>()
    lateinit var user: User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sb_account_list)
        val prefs = SharedPreferenceUtility.getInstance()
        val data = prefs.get("emplo_data", "")
        // Expects employee JSON to be stored under this key before this screen opens, since user
        // is needed for the request URL below.
        user = Gson().fromJson(data, User::class.java)
        MyApplication.setStatusBarLight(this)
        setBackIcon(false)

        findViewById<TextView>(R.id.txtTitle).text = "Saving Accounts"
        // Must run after user is assigned, because the URL reads user.entityId.
        getSBAccountList()
    }

    private fun getSBAccountList() {
        val apiRequest = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("SBAcs", response)
                // The helper returns a pair: first is the parsed payload or null, second is an
                // optional server message used for the error text.
                val jsonElement = APIClient.getJSONElement(response)
                val data = jsonElement.first
                val msg = jsonElement.second
                if (data == null) {
                    // Falls back to the fixed text when the server sent no message.
                    MyApplication.errorAlert(this@SBAccountListActivity, msg ?: "Couldn't get saving account list", "Saving Accounts")
                } else run {
                    // On this endpoint the payload is expected to be a JSON array; any other shape
                    // fails this cast.
                    val jsonArray: JSONArray = data as JSONArray
                    val jsonString = jsonArray.toString()
                    val listType = object : TypeToken<List<EmployeeSbAcInfo?>?>() {}.type
                    val list: ArrayList<EmployeeSbAcInfo> = Gson().fromJson(jsonString, listType)
                        sbAccountList.addAll(list)
                    // The adapter is created only once data has arrived, so the list stays without
                    // an adapter until then or after an error.
                    adapter = SBAccountAdapter(this@SBAccountListActivity, R.layout.row_sb_acc, sbAccountList)
                    findViewById<ListView>(R.id.listSBAccounts).adapter = adapter
                }
            }
        }

        APIClient(this).get(AppConstants.URL_GET_SB_ACCOUNTS + user.entityId + "?channel=APP" + "&portal=banking", apiRequest, true)
    }

    override fun onResume() {
        super.onResume()
        // Marks the saving-accounts entry as checked in navigationView each time the screen
        // returns to the front.
        navigationView.setCheckedItem(R.id.nav_switch_sb_account)
    }
}
