/*
 * Fetches deposit plans from the server, shows them in five collapsible lists, and opens the
 * account-creation screens. onCreate reads the member flag and sets the title. It then calls
 * getDepositPlans, whose response listener fills the plan-list fields and binds each list to an
 * adapter. Finally it calls setClickListeners, which wires the back button, the five creation
 * shortcuts and the expand/collapse headers. The member flag is passed on to every creation screen
 * that is started.
 */
package shri.life.nidhi.common.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONArray
import org.json.JSONObject

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.customview.NestedListView
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.models.PolicyPlan
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener
import shri.life.nidhi.employee.adapter.AccountOpeningPlanAdapter

class AccountOpenActivity : AppCompatActivity() {
    /**
     * True when the launching intent carries an "isMember" extra at all, whatever its value,
     * because only hasExtra is checked.
     */
    var isMember = false
    var rdPlanList = arrayListOf<PolicyPlan>()
    var ddsPlanList = arrayListOf<PolicyPlan>()
    var fdPlanList = arrayListOf<PolicyPlan>()
    var misPlanList = arrayListOf<PolicyPlan>()
    /**
     * Unlike the four lists above, which the response replaces with new Gson lists, this list is
     * filled by appending to the instance created here.
     */
    var savingACPlanList = arrayListOf<PolicyPlan>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_open)
        MyApplication.setStatusBarLight(this)
        isMember = intent.hasExtra("isMember")
        val txtTitle: TextView = findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = "A/C Open"
        // The plan lists get adapters only inside the response listener, so the header toggles
        // wired next can expand a list before it has any rows.
        getDepositPlans()
        setClickListeners()
    }

    private fun getDepositPlans() {
        val apiRequestListener: APIRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("DepositPlans", response)
                val pair: Pair<Any?, String?> = APIClient.getJSONElement(response)
                // A null first value is treated as failure, and the second value of the pair is
                // then shown as the alert text.
                val jsonElement: JSONArray? = pair.first as JSONArray?
                if (jsonElement == null) {
                    MyApplication.errorAlert(
                        this@AccountOpenActivity,
                        pair.second ?: "Couldn't get deposit plans",
                        "Deposit Plans"
                    )
                    // Returning here leaves all five lists without adapters and the plan fields as
                    // they were.
                    return
                }
                // The TypeToken keeps the generic element type that erasure would drop, so Gson
                // builds PolicyPlan objects rather than maps. The same type is reused for all four
                // parses.
                val planListType = object :
                    TypeToken<List<PolicyPlan?>?>() {}.type
                // The response array is read by position: index 0 is DDS, 1 RD, 2 FD, 3 MIS and 4
                // the saving account. For example, a response with only four entries throws at
                // index 4 after the first four fields have already been reassigned. A missing
                // "plans" key throws in the same way.
                ddsPlanList = Gson().fromJson(
                    jsonElement.getJSONObject(0).getJSONArray("plans").toString(),
                    planListType
                )
                rdPlanList = Gson().fromJson(
                    jsonElement.getJSONObject(1).getJSONArray("plans").toString(),
                    planListType
                )
                fdPlanList = Gson().fromJson(
                    jsonElement.getJSONObject(2).getJSONArray("plans").toString(),
                    planListType
                )
                misPlanList = Gson().fromJson(
                    jsonElement.getJSONObject(3).getJSONArray("plans").toString(),
                    planListType
                )
                // Saving account plans use their own keys, so they are mapped by hand
                for (i in 0 until jsonElement.getJSONObject(4).getJSONArray("plans").length()) {
                    // Each saving plan must have "sbParamsId" readable as an int and the three sb
                    // string keys. Otherwise getInt or getString throws, and no adapter below is
                    // set.
                    val plan: JSONObject =
                        jsonElement.getJSONObject(4).getJSONArray("plans").getJSONObject(i)
                    val policyPlan = PolicyPlan()
                    policyPlan.planParamsId = plan.getInt("sbParamsId")
                    policyPlan.sbMinBal = plan.getString("sbMinBal")
                    policyPlan.sbMaxBal = plan.getString("sbMaxBal")
                    policyPlan.sbROI = plan.getString("sbROI")
                    savingACPlanList.add(policyPlan)
                }
                // All adapters are bound only after every parse has succeeded. Their on-screen
                // order (RD, DDS, FD, MIS, saving) differs from the array order above.
                findViewById<NestedListView>(R.id.listRDPlans).adapter =
                    AccountOpeningPlanAdapter(
                        this@AccountOpenActivity,
                        R.layout.row_ac_opening_plan,
                        rdPlanList
                    )
                findViewById<NestedListView>(R.id.listDDSPlans).adapter =
                    AccountOpeningPlanAdapter(
                        this@AccountOpenActivity,
                        R.layout.row_ac_opening_plan,
                        ddsPlanList
                    )
                findViewById<NestedListView>(R.id.listFDPlans).adapter =
                    AccountOpeningPlanAdapter(
                        this@AccountOpenActivity,
                        R.layout.row_ac_opening_plan,
                        fdPlanList
                    )
                findViewById<NestedListView>(R.id.listMISPlans).adapter =
                    AccountOpeningPlanAdapter(
                        this@AccountOpenActivity,
                        R.layout.row_ac_opening_plan,
                        misPlanList
                    )
                // Only this adapter gets the extra true argument. Its PolicyPlan objects carry
                // only the four fields set by hand in the loop above.
                findViewById<NestedListView>(R.id.listSavingAcPlans).adapter =
                    AccountOpeningPlanAdapter(
                        this@AccountOpenActivity,
                        R.layout.row_ac_opening_plan,
                        savingACPlanList, true
                    )
            }
        }
        // A new APIClient is built for each request, bound to this activity. The response is
        // handled by the listener defined above.
        APIClient(this).get(
            AppConstants.URL_GET_DEPOSIT_PLANS,
            apiRequestListener, true
        )
    }

    /**
     * Sets up two groups of handlers: the cards that start account creation, and the headers that
     * show or hide each plan list.
     */
    private fun setClickListeners() {
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            onBackPressed()
        }
        // RD, DDS, FD and MIS all open the same first-step screen. The "policyType" string is all
        // that tells them apart, so the values "RD", "DDS", "FD" and "MIS" must match what that
        // screen expects.
        findViewById<LinearLayout>(R.id.layoutRD).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    CreateRDDSActivityStep1::class.java
                ).putExtra("policyType", "RD").putExtra("isMember", isMember)
            )
        }
        findViewById<LinearLayout>(R.id.layoutDDS).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    CreateRDDSActivityStep1::class.java
                ).putExtra("policyType", "DDS").putExtra("isMember", isMember)
            )
        }
        findViewById<LinearLayout>(R.id.layoutFD).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    CreateRDDSActivityStep1::class.java
                ).putExtra("policyType", "FD").putExtra("isMember", isMember)
            )
        }
        findViewById<LinearLayout>(R.id.layoutMIS).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    CreateRDDSActivityStep1::class.java
                ).putExtra("policyType", "MIS").putExtra("isMember", isMember)
            )
        }
        // The saving account has its own creation screen and sends no policyType, only the member
        // flag.
        findViewById<LinearLayout>(R.id.layoutSavingAc).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    CreateSavingACActivity::class.java
                ).putExtra("isMember", isMember)
            )
        }

        // The list's current visibility picks the action. GONE expands it, and any other state
        // (VISIBLE or INVISIBLE) collapses it. The matching plus/minus image is passed along with
        // the list.
        findViewById<LinearLayout>(R.id.llRDPlans).setOnClickListener {
            if (findViewById<NestedListView>(R.id.listRDPlans).visibility == View.GONE) {
                HelperUtils.mInstance.expand(
                    findViewById(R.id.listRDPlans),
                    image = findViewById(R.id.imgPlusMinusRD)
                )
            } else {
                HelperUtils.mInstance.collapse(
                    findViewById(R.id.listRDPlans),
                    image = findViewById(R.id.imgPlusMinusRD)
                )
            }
        }

        // Same toggle as RD, applied to the DDS list and its indicator image.
        findViewById<LinearLayout>(R.id.llDDSPlans).setOnClickListener {
            if (findViewById<NestedListView>(R.id.listDDSPlans).visibility == View.GONE) {
                HelperUtils.mInstance.expand(
                    findViewById(R.id.listDDSPlans),
                    image = findViewById(R.id.imgPlusMinusDDS)
                )
            } else {
                HelperUtils.mInstance.collapse(
                    findViewById(R.id.listDDSPlans),
                    image = findViewById(R.id.imgPlusMinusDDS)
                )
            }
        }

        // Same toggle, for the FD list. The list id and the image id must belong to the same
        // section, or the wrong indicator changes.
        findViewById<LinearLayout>(R.id.llFDPlans).setOnClickListener {
            if (findViewById<NestedListView>(R.id.listFDPlans).visibility == View.GONE) {
                HelperUtils.mInstance.expand(
                    findViewById(R.id.listFDPlans),
                    image = findViewById(R.id.imgPlusMinusFD)
                )
            } else {
                HelperUtils.mInstance.collapse(
                    findViewById(R.id.listFDPlans),
                    image = findViewById(R.id.imgPlusMinusFD)
                )
            }
        }

        // Same toggle, for the MIS list and its image.
        findViewById<LinearLayout>(R.id.llMISPlans).setOnClickListener {
            if (findViewById<NestedListView>(R.id.listMISPlans).visibility == View.GONE) {
                HelperUtils.mInstance.expand(
                    findViewById(R.id.listMISPlans),
                    image = findViewById(R.id.imgPlusMinusMIS)
                )
            } else {
                HelperUtils.mInstance.collapse(
                    findViewById(R.id.listMISPlans),
                    image = findViewById(R.id.imgPlusMinusMIS)
                )
            }
        }

        // Same toggle, for the saving-account list. Its indicator id ends in "Saving" rather than
        // "SavingAc", so copy it with care when adding sections.
        findViewById<LinearLayout>(R.id.llSavingAcPlans).setOnClickListener {
            if (findViewById<NestedListView>(R.id.listSavingAcPlans).visibility == View.GONE) {
                HelperUtils.mInstance.expand(
                    findViewById(R.id.listSavingAcPlans),
                    image = findViewById(R.id.imgPlusMinusSaving)
                )
            } else {
                HelperUtils.mInstance.collapse(
                    findViewById(R.id.listSavingAcPlans),
                    image = findViewById(R.id.imgPlusMinusSaving)
                )
            }
        }
    }
}
