/*
 * Shows a list of commission periods, each row with policy and loan business figures and a toggle
 * that expands its detail panels, and lets the user export six kinds of statement for a period.
 * getView inflates or reuses a row and passes it to an inner ViewHolder, whose bind fills the
 * texts and attaches six click listeners built from the holder, the commission and the adapter.
 * When the permission callback reports a grant, onPermissionGranted reads the holder's
 * statementType and commissionCreatedId and calls the matching request method. That method sends a
 * GET built from the commission id and the stored employee's id. The holder also has writers that
 * turn lists of statement, summary and deposit-type records into star-separated files.
 */
package shri.life.nidhi.employee.adapter

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson

import java.io.File
import java.util.ArrayList

import net.ozaydin.serkan.easy_csv.EasyCsv
import net.ozaydin.serkan.easy_csv.FileCallback
import net.ozaydin.serkan.easy_csv.Utility.Utils

import org.json.JSONArray
import org.json.JSONException

import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.common.enum_.StatementType
import shri.life.nidhi.common.helpers.PermissionHelper
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.helpers.Utility
import shri.life.nidhi.common.models.Commission
import shri.life.nidhi.common.models.PolicyCommissionDepType
import shri.life.nidhi.common.models.PolicyCommissionStatement
import shri.life.nidhi.common.models.PolicyCommissionSummary
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient

/**
 * resId is the row layout inflated for every position and is also handed to ArrayAdapter. The
 * context must be an Activity, because the ViewHolder casts it to one before every request.
 */
class CommissionPayAdapter  constructor(context: Context, val resId: Int, val commissionList: ArrayList<Commission>) : ArrayAdapter<Commission>(context, resId) {

    /**
     * The same context the adapter was built with. onPermissionGranted casts it to Activity, so an
     * adapter created with a non-Activity context throws ClassCastException as soon as a grant
     * arrives.
     */
    var mContext: Context = context

    /**
     * A new row gets a fresh ViewHolder, and a recycled row brings back the holder stored in its
     * tag. bind runs on every call, so every text, visibility and listener is rewritten for the
     * current position and nothing from an earlier position survives.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val rowView: View
        val viewHolder: ViewHolder
        if (convertView == null) {

            // inflate the layout
            val inflater = LayoutInflater.from(context)
            rowView = inflater.inflate(resId, parent, false)

            // well set up the ViewHolder
            viewHolder = ViewHolder(rowView)

        } else {
            rowView = convertView
            // The cast holds only because every row this adapter returns has its ViewHolder set as
            // tag below. A convertView from elsewhere would throw here.
            viewHolder = convertView.tag as ViewHolder
        }
        viewHolder.bind(commissionList[position], position,this)
        // This runs after bind on every call; for a recycled row it stores the same holder again.
        rowView.setTag(viewHolder)

        return rowView
    }

    /**
     * The count comes from commissionList and not from the ArrayAdapter's own list, which the
     * constructor leaves empty. Changes must be made to commissionList, followed by
     * notifyDataSetChanged.
     */
    override fun getCount(): Int {
        return commissionList.size
    }

    /**
     * Inner, so it can reach mContext. One holder belongs to one row view, not to one commission.
     * Its two mutable fields are the only state onPermissionGranted reads, so they must name the
     * wanted statement and commission before the grant arrives.
     */
    inner class ViewHolder (val view: View) : PermissionHelper.PermissionCallback {
        val REQUEST_WRITE_PERMISSION = 222
        var commissionCreatedId: String = ""
        /**
         * Defaults to the policy statement, so a grant that arrives before any other type is set
         * requests that statement.
         */
        var statementType: StatementType = StatementType.POLICY_STATEMENT

        /**
         * The expanded state is read from the Commission model rather than kept in the view, so it
         * stays with the data item when rows are recycled.
         */
        fun bind(commission: Commission, position: Int, commissionPayAdapter: CommissionPayAdapter) {

                // Expanded shows both detail panels with an up arrow and "Less". Collapsed uses
                // GONE, so the hidden panels take no space, and shows a down arrow and "View
                // More".
                if (commission.isExpanded == true) {
                    view.findViewById<LinearLayout>(R.id.llMoreViewLeft)?.setVisibility(View.VISIBLE)
                    view.findViewById<LinearLayout>(R.id.llMoreView)?.setVisibility(View.VISIBLE)
                    view.findViewById<ImageView>(R.id.ivAction)?.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
                    view.findViewById<TextView>(R.id.tvAction)?.setText("Less")
                } else {
                    view.findViewById<LinearLayout>(R.id.llMoreViewLeft)?.setVisibility(View.GONE)
                    view.findViewById<LinearLayout>(R.id.llMoreView)?.setVisibility(View.GONE)
                    view.findViewById<ImageView>(R.id.ivAction)?.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
                    view.findViewById<TextView>(R.id.tvAction)?.setText("View More")
                }


                // The tap only flips the flag on the model. notifyDataSetChanged then makes the
                // list call getView again, and that re-bind is what actually shows or hides the
                // panels. For example, false becomes true, and the next bind shows the panels with
                // "Less".
                view.findViewById<LinearLayout>(R.id.llAction)
                    ?.setOnClickListener {
                        commission.isExpanded = !commission.isExpanded
                        commissionPayAdapter.notifyDataSetChanged()
                    }


                // Unlike the expand views, which use ?. and tolerate missing ids, these views are
                // used directly. The row layout must contain these ids, or setText throws a
                // NullPointerException.
                var tvFromDate = view.findViewById<TextView>(R.id.tvFromDate)
                tvFromDate.setText(commission.fromDate)

                var tvToDate = view.findViewById<TextView>(R.id.tvToDate)
                tvToDate.setText(commission.toDate)


                // The policy block is filled when policy data exists. When it is null, the views are
                // emptied, so a recycled row keeps nothing the previous position wrote into them.
                if (commission.getPolicyCommissionData() != null) {
                    // Each value is read through a new getPolicyCommissionData() call, and each
                    // result is passed straight to setText.
                    var tvTotalBusinessPolicy = view.findViewById<TextView>(R.id.tvTotalBusinessPolicy)
                    tvTotalBusinessPolicy.setText(commission.getPolicyCommissionData().getTotalBusiness())

                    var tvSelfBusinessPolicy = view.findViewById<TextView>(R.id.tvSelfBusinessPolicy)
                    tvSelfBusinessPolicy.setText(commission.getPolicyCommissionData().getSelfBusiness())

                    var tvOtherBusinessPolicy = view.findViewById<TextView>(R.id.tvOtherBusinessPolicy)
                    tvOtherBusinessPolicy.setText(commission.getPolicyCommissionData().getOtherBusiness())

                    var tvCommAmtPolicy = view.findViewById<TextView>(R.id.tvCommAmtPolicy)
                    tvCommAmtPolicy.setText(commission.getPolicyCommissionData().getTotalCommissionAmount())
                } else {
                    listOf(R.id.tvTotalBusinessPolicy, R.id.tvSelfBusinessPolicy, R.id.tvOtherBusinessPolicy, R.id.tvCommAmtPolicy)
                        .forEach { view.findViewById<TextView>(it).setText("") }
                }

                // The same rule applies to the loan block: it is emptied when loan data is null.
                if (commission.getLoanCommissionData() != null) {
                    var tvTotalBusinessLoan = view.findViewById<TextView>(R.id.tvTotalBusinessLoan)
                    tvTotalBusinessLoan.setText(commission.getLoanCommissionData().getTotalBusiness())

                    var tvSelfBusinessLoan = view.findViewById<TextView>(R.id.tvSelfBusinessLoan)
                    tvSelfBusinessLoan.setText(commission.getLoanCommissionData().getSelfBusiness())

                    var tvOtherBusinessLoan = view.findViewById<TextView>(R.id.tvOtherBusinessLoan)
                    tvOtherBusinessLoan.setText(commission.getLoanCommissionData().getOtherBusiness())

                    var tvCommAmtLoan = view.findViewById<TextView>(R.id.tvCommAmtLoan)
                    tvCommAmtLoan.setText(commission.getLoanCommissionData().getTotalCommissionAmount())
                } else {
                    listOf(R.id.tvTotalBusinessLoan, R.id.tvSelfBusinessLoan, R.id.tvOtherBusinessLoan, R.id.tvCommAmtLoan)
                        .forEach { view.findViewById<TextView>(it).setText("") }
                }


                // New listener objects are created on every bind, each capturing this holder, the
                // current commission and the adapter. A recycled row therefore never keeps the
                // previous position's commission behind its buttons.
                view.findViewById<TextView>(R.id.tvPolicyStatement)
                    .setOnClickListener(PolicyStatementClickListener(view, this, commission, commissionPayAdapter))

                view.findViewById<TextView>(R.id.tvPolicySummary)
                    .setOnClickListener(PolicySummaryStatementClickListener(view, this, commission, commissionPayAdapter))

                view.findViewById<TextView>(R.id.tvPolicyDepositType)
                    .setOnClickListener(PolicyStatementByDepTypeClickListener(view, this, commission, commissionPayAdapter))

                view.findViewById<TextView>(R.id.tvLoanStatement)
                    .setOnClickListener(LoanStatementClickListener(view, this, commission, commissionPayAdapter))

                view.findViewById<TextView>(R.id.tvLoanSummary)
                    .setOnClickListener(LoanSummaryStatementClickListener(view, this, commission, commissionPayAdapter))

                view.findViewById<TextView>(R.id.tvLoanDepositType)
                    .setOnClickListener(LoanStatementByDepTypeClickListener(view, this, commission, commissionPayAdapter))
        }

        /**
         * requestCode is ignored; the choice depends only on statementType. Each branch casts
         * mContext to Activity and passes the commission id stored on this holder, so both fields
         * must already be set for the wanted request.
         */
        override fun onPermissionGranted(requestCode: Int) {
            when (statementType) {
                StatementType.POLICY_STATEMENT -> getPolicyStatement(
                    mContext as Activity,
                    commissionCreatedId
                )
                StatementType.POLICY_SUMMARY_STATEMENT -> getPolicySummary(
                    mContext as Activity,
                    commissionCreatedId
                )
                StatementType.POLICY_STATEMENT_BY_DEP_TYPE -> getPolicyStatementDepsoitType(
                    mContext as Activity,
                    commissionCreatedId
                )
                StatementType.LOAN_STATEMENT -> getLoanStatement(
                    mContext as Activity,
                    commissionCreatedId
                )
                StatementType.LOAN_SUMMARY_STATEMENT -> getLoanSummary(
                    mContext as Activity,
                    commissionCreatedId
                )
                // If statementType holds any value not listed here, the else arm runs and no
                // request is sent.
                StatementType.LOAN_STATEMENT_BY_DEP_TYPE -> getLoanStatementDepsoitType(
                    mContext as Activity,
                    commissionCreatedId
                )
                else -> {
                }
            }

        }

        override fun onIndividualPermissionGranted(
            grantedPermission: Array<out String>,
            requestCode: Int
        ) {

        }

        /**
         * A denial, whether by the user or by the system, sends no request and shows no message,
         * because these callbacks are empty.
         */
        override fun onPermissionDenied(requestCode: Int) {

        }

        override fun onPermissionDeniedBySystem(requestCode: Int) {

        }

        /**
         * Reads the stored employee JSON under "emplo_data". Its employeeId is the last path
         * segment after the commission id. The listener writes the rows to CSV, or shows an error
         * alert when the request fails.
         */
        fun getPolicyStatement(activity: Activity, commissionCreatedId: String) {


            var user: User = Gson().fromJson<User>(
                SharedPreferenceUtility.getInstance().get("emplo_data", ""),
                User::class.java
            )

            val apiRequestListener = PolicyStatementListener(this, activity)
            val api = APIClient(activity)
            // For commission id C7 and employeeId 15, the text appended to the base URL is
            // "C7/15?channel=APP&portal=banking". A new APIClient is made for each request.
            api.get(AppConstants.URL_GET_POLICY_STATEMENT + commissionCreatedId + "/" + user.employeeId + "?channel=APP&portal=banking", apiRequestListener, true)

        }

        /**
         * Same shape as getPolicyStatement; only the base URL and the listener class differ. The
         * stored employee JSON is parsed again on every call.
         */
        fun getPolicySummary(activity: Activity, commissionCreatedId: String) {


            // If nothing is stored, Gson returns null for the empty input, and assigning that null
            // to the non-null User type throws. Employee data must therefore be saved before any
            // statement is requested.
            var user: User = Gson().fromJson<User>(
                SharedPreferenceUtility.getInstance().get("emplo_data", ""),
                User::class.java
            )

            val apiRequestListener = PolicySummaryListener(this, activity)
            val api = APIClient(activity)
            api.get(AppConstants.URL_GET_POLICY_SUMMARY + commissionCreatedId + "/" + user.employeeId + "?channel=APP&portal=banking", apiRequestListener, true)

        }

        /**
         * Requests the policy figures by deposit type. The listener gets this holder and the
         * activity, like the other five request methods.
         */
        fun getPolicyStatementDepsoitType(activity: Activity, commissionCreatedId: String) {


            var user: User = Gson().fromJson<User>(
                SharedPreferenceUtility.getInstance().get("emplo_data", ""),
                User::class.java
            )


            val apiRequestListener = PolicyDepositTypeStatementListener(this, activity)
            val api = APIClient(activity)
            api.get(AppConstants.URL_GET_POLICY_BY_DEP_TYPE + commissionCreatedId + "/" + user.employeeId + "?channel=APP&portal=banking", apiRequestListener, true)

        }

        /**
         * Loan counterpart of getPolicyStatement, with the same URL layout and a loan-specific
         * base and listener.
         */
        fun getLoanStatement(activity: Activity, commissionCreatedId: String) {


            var user: User = Gson().fromJson<User>(
                SharedPreferenceUtility.getInstance().get("emplo_data", ""),
                User::class.java
            )


            val apiRequestListener = LoanStatementListener(this, activity)
            val api = APIClient(activity)
            api.get(AppConstants.URL_GET_LOAN_STATEMENT + commissionCreatedId + "/" + user.employeeId + "?channel=APP&portal=banking", apiRequestListener, true)

        }

        /**
         * Loan counterpart of getPolicySummary. It needs the same stored employee JSON.
         */
        fun getLoanSummary(activity: Activity, commissionCreatedId: String) {

            var user: User = Gson().fromJson<User>(
                SharedPreferenceUtility.getInstance().get("emplo_data", ""),
                User::class.java
            )


            val apiRequestListener = LoanSummaryListener(this, activity)
            val api = APIClient(activity)
            api.get(AppConstants.URL_GET_LOAN_SUMMARY + commissionCreatedId + "/" + user.employeeId + "?channel=APP&portal=banking", apiRequestListener, true)

        }

        /**
         * Loan counterpart of the deposit-type request. Only URL_GET_LOAN_BY_DEP_TYPE and the
         * listener differ.
         */
        fun getLoanStatementDepsoitType(activity: Activity, commissionCreatedId: String) {

            var user: User = Gson().fromJson<User>(
                SharedPreferenceUtility.getInstance().get("emplo_data", ""),
                User::class.java
            )


            val apiRequestListener = LoanDepositTypeStatementListener(this, activity)
            val api = APIClient(activity)
            api.get(AppConstants.URL_GET_LOAN_BY_DEP_TYPE + commissionCreatedId + "/" + user.employeeId + "?channel=APP&portal=banking", apiRequestListener, true)

        }


        /**
         * Builds all rows first and creates the file only after the loop. A JSONException from any
         * record's rank info therefore escapes before any file is written.
         */
        @Throws(JSONException::class)
        fun createPolicyStatementCSV(
            activity: Activity,
            list: ArrayList<PolicyCommissionStatement>
        ) {
            val easyCsv = EasyCsv(activity)
            // Create header for CSV file

            easyCsv.setSeparatorColumn("*")
            easyCsv.setSeperatorLine("&")

            // Eleven columns. The row string built below must keep the same count and order, or
            // values shift under the wrong headings.
            val header1 = "SL NO*DATE*ACCOUNT NO*NAME*EMPLOYEE NO*PLAN NAME*COMM IN RANK*INST NO*INST AMT*COMM%*AMNT&"

            val filesHeaderList: ArrayList<String> = arrayListOf()
            filesHeaderList.add(header1)

            var filesDataList: ArrayList<String> = arrayListOf()

            var i = 0
            for (ledger in list) {
                // The serial number comes from the loop counter, so the first record is 1,
                // whatever ids the records carry.
                val slNo = ""+(i + 1)
                // String concatenation turns each field into text, and a null field is written as
                // the word null.
                val date = ""+ledger.createdDate
                val accountNumber = ""+ledger.rdAccountNo
                val name = ""+ledger.memberName
                val employeeCode = ""+ledger.employeeCode
                val planName = ""+ledger.planName
                // Names come back already quoted, so commas between several rank names stay inside
                // this one column.
                val commInRank = getPolicyRankInfo(ledger.commissionRankInfo)
                // Every row's rank text is logged at error level under the tag "Rankinfi".
                Log.e("Rankinfi", commInRank)
                val instNo = ""+ledger.installmentNo
                val instamt = ""+ledger.rdRenewalAmount
                val comPercentage = ""+ledger.commissionPercentage
                val commAmnt = ""+ledger.commissionAmount


                val data1 = ""+slNo+"*"+date+"*"+accountNumber+"*"+name+"*"+employeeCode+"*"+planName+"*"+commInRank+"*"+instNo+"*"+instamt+"*"+comPercentage+"*"+commAmnt+"&"

                filesDataList.add(data1)
                i++
            }

            // The file name, the single header line and the data lines go to EasyCsv together.
            // Only the callback decides what the user sees afterwards.
            easyCsv.createCsvFile(
                "Policy Statement",
                filesHeaderList,
                filesDataList,
                1, object : FileCallback {
                    override fun onSuccess(file: File?) {
                        Utility.successAlert(activity, "Policy Statement is available in the download folder")
                    }

                    // An alert is shown only when the library gives a non-empty message. A null or
                    // empty error ends the export silently.
                    override fun onFail(err: String?) {
                        if (!err.isNullOrEmpty()) {

                            Utility.errorAlert(activity, err)
                        }
                    }
                }
            )
        }

        /**
         * Turns a JSON array of objects with "rankName" into one joined string. Each name gets a
         * trailing comma, the last one is removed, and the result is quoted once through
         * Utils.withCommaAsString.
         */
        @Throws(JSONException::class)
        private fun getPolicyRankInfo(commissionRankInfo: String): String {
            var rank = ""
            // The JSONArray constructor itself throws JSONException when commissionRankInfo is not
            // JSON array text, before any name is read.
            var jsonArrayRank = JSONArray(commissionRankInfo)
            var jsonarrayLength = jsonArrayRank.length()
            for (j in 0 until jsonarrayLength) {
                var jsonObject = jsonArrayRank.getJSONObject(j)
                rank = rank + jsonObject.getString("rankName") + ","
            }

            // Only the last character is removed, so for names A and B the joined result ends as
            // "A,B". An empty array yields an empty quoted value.
            if (rank.endsWith(",")) {
                rank = rank.substring(0, rank.length - 1)
            }

            // getString throws if an element has no "rankName". The joined names are quoted so
            // their commas stay inside the one column.
            return Utils.withCommaAsString(rank)

        }

        /**
         * Writes one line per record plus a closing total line. Unlike the statement writers, it
         * reads no JSON, so it declares no JSONException.
         */
        fun createPolicySummaryCSV(
            activity: Activity,
            list: ArrayList<PolicyCommissionSummary>
        ) {
            val easyCsv = EasyCsv(activity)
            // Create header for CSV file

            easyCsv.setSeparatorColumn("*")
            easyCsv.setSeperatorLine("&")

            val header1 = "SL NO*EMPLOYEE CODE*EMPLOYEE NAME*RANK*REMARK*TOTAL BUSINESS&"

            val filesHeaderList: ArrayList<String> = arrayListOf()
            filesHeaderList.add(header1)

            var filesDataList: ArrayList<String> = arrayListOf()

            var total: Double = 0.0
            var i = 0
            for (ledger in list) {
                val slNo = ""+(i + 1)

                val employeeCode = ""+ledger.employeeCode
                val name = ""+ledger.memberName
                val rank = ""+ledger.designationName
                val remark = ""+ledger.type
                val totalBusiness = ""+ledger.employeeBus

                // The running total is a Double. Business values of 1000 and 500 give 1500.0, and
                // Double formatting writes it with the trailing ".0".
                total = total + ledger.employeeBus.toDouble()


                val data1 = ""+slNo+"*"+employeeCode+"*"+name+"*"+rank+"*"+remark+"*"+totalBusiness+"&"

                filesDataList.add(data1)
                i++
            }
            // The four leading stars leave SL NO, EMPLOYEE CODE, EMPLOYEE NAME and RANK empty, put
            // "Total" under REMARK and the sum under TOTAL BUSINESS. For the example above this
            // writes "****Total*1500.0&".
            filesDataList.add("****Total*"+total+"&")
            // The file is named "Policy Summary Summary", while the success message says "Policy
            // Summary".
            easyCsv.createCsvFile(
                "Policy Summary Summary",
                filesHeaderList,
                filesDataList,
                1, object : FileCallback {
                    override fun onSuccess(file: File?) {
                        Utility.successAlert(activity, "Policy Summary is available in the download folder")
                    }

                    override fun onFail(err: String?) {
                        if (!err.isNullOrEmpty()) {

                            Utility.errorAlert(activity, err)
                        }
                    }
                }
            )
        }

        /**
         * Each line adds a combined business and a combined commission column. Six running totals
         * feed a closing total line whose columns follow the header order.
         */
        fun createPolicyByDepositCSV(
            activity: Activity,
            list: ArrayList<PolicyCommissionDepType>
        ) {
            val easyCsv = EasyCsv(activity)
            // Create header for CSV file

            easyCsv.setSeparatorColumn("*")
            easyCsv.setSeperatorLine("&")

            val header1 = "SL NO*TYPE*SELF BUSINESS*TEAM BUSINESS*TOTAL BUSINESS*SELF COMM.*TEAM COMM.*TOTAL COMM.&"

            val filesHeaderList: ArrayList<String> = arrayListOf()
            filesHeaderList.add(header1)

            var filesDataList: ArrayList<String> = arrayListOf()

            var totalSelfBusiness = 0.0
            var totalTeamBusiness = 0.0
            var totalSelfComm = 0.0
            var totalTeamComm = 0.0
            var totalCombinedBusiness = 0.0
            var totalCombinedCommission = 0.0

            var i = 0
            for (ledger in list) {
                val slNo = ""+(i + 1)

                // Self business 200.0 and team business 50.0 give a TOTAL BUSINESS of 250.0 for
                // that row. The commission pair is added the same way below.
                val combinedBusiness = ledger.getSelfBusiness()+ledger.getTeamBusiness()

                val combinedCommission = ledger.getSelfComm()+ledger.getTeamComm()

                // The totals are added before the text is built, so every record, including one
                // with zero values, counts toward the closing line.
                totalSelfBusiness += ledger.getSelfBusiness()
                totalTeamBusiness += ledger.getTeamBusiness()
                totalSelfComm += ledger.getSelfComm()
                totalTeamComm += ledger.getTeamComm()
                totalCombinedBusiness += combinedBusiness
                totalCombinedCommission += combinedCommission

                val type = ledger.depositTypeDesc
                val selfBuusiness = ledger.getSelfBusiness().toString()
                val teamBusiness = ledger.getTeamBusiness().toString()
                val totalBussineess = combinedBusiness.toString()

                val selfCom = ledger.getSelfComm().toString()
                val teamCom = ledger.getTeamComm().toString()
                val totalCommm = combinedCommission.toString()


                val data1 = ""+slNo+"*"+type+"*"+selfBuusiness+"*"+teamBusiness+"*"+totalBussineess+"*"+selfCom+"*"+teamCom+"*"+totalCommm+"&"

                filesDataList.add(data1)
                i++
            }
            // The line starts with an empty SL NO and puts "Total" under TYPE. After that come
            // self, team and combined business, then self, team and combined commission, matching
            // the header.
            var total = "*Total*"+totalSelfBusiness+"*"+totalTeamBusiness+"*"+totalCombinedBusiness+"*"+totalSelfComm+"*"+totalTeamComm+"*"+totalCombinedCommission+"&"
            filesDataList.add(total)
            easyCsv.createCsvFile(
                "Policy Summary By Deposit",
                filesHeaderList,
                filesDataList,
                1, object : FileCallback {
                    override fun onSuccess(file: File?) {
                        // Same message text as the loan deposit export, so the two exports can't
                        // be told apart from the alert alone.
                        Utility.successAlert(activity, "Deposit Summary is available in the download folder")
                    }

                    override fun onFail(err: String?) {
                        if (!err.isNullOrEmpty()) {

                            Utility.errorAlert(activity, err)
                        }
                    }
                }
            )
        }

        /**
         * Mirrors the policy statement writer with the same model type but loan fields. loanNumber
         * goes under LOAN NO, schemeNameDescription under PLAN NAME, loanAmount under LOAN DIST
         * and emiAmount under INST AMT. This writer logs nothing.
         */
        @Throws(JSONException::class)
        fun createLoanStatementCSV(
            activity: Activity,
            list: ArrayList<PolicyCommissionStatement>
        ) {
            val easyCsv = EasyCsv(activity)
            // Create header for CSV file

            easyCsv.setSeparatorColumn("*")
            easyCsv.setSeperatorLine("&")

            // Twelve columns; LOAN DIST sits between INST NO and INST AMT, and the row string
            // below follows that order.
            val header1 = "SL NO*DATE*LOAN NO*NAME*EMPLOYEE NO*PLAN NAME*COMM IN RANK*INST NO*LOAN DIST*INST AMT*COMM%*AMNT&"

            val filesHeaderList: ArrayList<String> = arrayListOf()
            filesHeaderList.add(header1)

            var filesDataList: ArrayList<String> = arrayListOf()

            var i = 0
            for (ledger in list) {
                val slNo = ""+(i + 1)
                val date = ""+ledger.createdDate
                val accountNumber = ""+ledger.loanNumber
                val name = ""+ledger.memberName
                val employeeCode = ""+ledger.employeeCode
                val planName = ""+ledger.schemeNameDescription
                // Uses the same rank joiner as policies, so a malformed commissionRankInfo throws
                // JSONException here too.
                val commInRank = getPolicyRankInfo(ledger.commissionRankInfo)
                val instNo = ""+ledger.installmentNo
                val loanDist =  ""+ledger.loanAmount

                val instamt = ""+ledger.emiAmount
                val comPercentage = ""+ledger.commissionPercentage
                val commAmnt = ""+ledger.commissionAmount


                val data1 = ""+slNo+"*"+date+"*"+accountNumber+"*"+name+"*"+employeeCode+"*"+planName+"*"+commInRank+"*"+instNo+"*"+loanDist+"*"+instamt+"*"+comPercentage+"*"+commAmnt+"&"

                filesDataList.add(data1)
                i++
            }

            easyCsv.createCsvFile(
                "Loan Statement",
                filesHeaderList,
                filesDataList,
                1, object : FileCallback {
                    override fun onSuccess(file: File?) {
                        Utility.successAlert(activity, "Loan Statement is available in the download folder")
                    }

                    override fun onFail(err: String?) {
                        if (!err.isNullOrEmpty()) {

                            Utility.errorAlert(activity, err)
                        }
                    }
                }
            )
        }

        /**
         * Same columns and total line as the policy summary writer. Only the file name and the
         * success message differ.
         */
        fun createLoanSummaryCSV(
            activity: Activity,
            list: ArrayList<PolicyCommissionSummary>
        ) {
            val easyCsv = EasyCsv(activity)
            // Create header for CSV file

            easyCsv.setSeparatorColumn("*")
            easyCsv.setSeperatorLine("&")

            val header1 = "SL NO*EMPLOYEE CODE*EMPLOYEE NAME*RANK*REMARK*TOTAL BUSINESS&"

            val filesHeaderList: ArrayList<String> = arrayListOf()
            filesHeaderList.add(header1)

            var filesDataList: ArrayList<String> = arrayListOf()

            var total: Double = 0.0
            var i = 0
            for (ledger in list) {
                val slNo = ""+(i + 1)
                val employeeCode = ""+ledger.employeeCode
                val name = ""+ledger.memberName
                val rank = ""+ledger.designationName
                val remark = ""+ledger.type
                val totalBusiness = ""+ledger.employeeBus
                // The total is summed as a Double and written by the total line below with the
                // same four leading empty columns.
                total = total + ledger.employeeBus.toDouble()


                val data1 = ""+slNo+"*"+employeeCode+"*"+name+"*"+rank+"*"+remark+"*"+totalBusiness+"&"

                filesDataList.add(data1)
                i++
            }
            filesDataList.add("****Total*"+total+"&")
            easyCsv.createCsvFile(
                "Loan Summary Summary",
                filesHeaderList,
                filesDataList,
                1, object : FileCallback {
                    override fun onSuccess(file: File?) {
                        Utility.successAlert(activity, "Loan Summary is available in the download folder")
                    }

                    override fun onFail(err: String?) {
                        if (!err.isNullOrEmpty()) {

                            Utility.errorAlert(activity, err)
                        }
                    }
                }
            )
        }

        /**
         * Identical to the policy deposit writer, except that the TYPE column takes
         * loanTypeDescription and the file is named "Loan Summary By Deposit".
         */
        fun createLoanByDepositCSV(
            activity: Activity,
            list: ArrayList<PolicyCommissionDepType>
        ) {
            val easyCsv = EasyCsv(activity)
            // Create header for CSV file

            easyCsv.setSeparatorColumn("*")
            easyCsv.setSeperatorLine("&")

            val header1 = "SL NO*TYPE*SELF BUSINESS*TEAM BUSINESS*TOTAL BUSINESS*SELF COMM.*TEAM COMM.*TOTAL COMM.&"

            val filesHeaderList: ArrayList<String> = arrayListOf()
            filesHeaderList.add(header1)

            var filesDataList: ArrayList<String> = arrayListOf()

            var totalSelfBusiness = 0.0
            var totalTeamBusiness = 0.0
            var totalSelfComm = 0.0
            var totalTeamComm = 0.0
            var totalCombinedBusiness = 0.0
            var totalCombinedCommission = 0.0

            var i = 0
            for (ledger in list) {
                val slNo = ""+(i + 1)

                val combinedBusiness = ledger.getSelfBusiness()+ledger.getTeamBusiness()

                val combinedCommission = ledger.getSelfComm()+ledger.getTeamComm()

                totalSelfBusiness += ledger.getSelfBusiness()
                totalTeamBusiness += ledger.getTeamBusiness()
                totalSelfComm += ledger.getSelfComm()
                totalTeamComm += ledger.getTeamComm()
                totalCombinedBusiness += combinedBusiness
                totalCombinedCommission += combinedCommission

                val type = ledger.loanTypeDescription
                val selfBuusiness = ledger.getSelfBusiness().toString()
                val teamBusiness = ledger.getTeamBusiness().toString()
                val totalBussineess = combinedBusiness.toString()

                val selfCom = ledger.getSelfComm().toString()
                val teamCom = ledger.getTeamComm().toString()
                val totalCommm = combinedCommission.toString()


                val data1 = ""+slNo+"*"+type+"*"+selfBuusiness+"*"+teamBusiness+"*"+totalBussineess+"*"+selfCom+"*"+teamCom+"*"+totalCommm+"&"

                filesDataList.add(data1)
                i++
            }
            // Same layout as the policy deposit total: an empty SL NO, "Total" under TYPE, then
            // the six totals in header order.
            var total = "*Total*"+totalSelfBusiness+"*"+totalTeamBusiness+"*"+totalCombinedBusiness+"*"+totalSelfComm+"*"+totalTeamComm+"*"+totalCombinedCommission+"&"
            filesDataList.add(total)
            easyCsv.createCsvFile(
                "Loan Summary By Deposit",
                filesHeaderList,
                filesDataList,
                1, object : FileCallback {
                    override fun onSuccess(file: File?) {
                        Utility.successAlert(activity, "Deposit Summary is available in the download folder")
                    }

                    override fun onFail(err: String?) {
                        if (!err.isNullOrEmpty()) {

                            Utility.errorAlert(activity, err)
                        }
                    }
                }
            )
        }

    }
}
