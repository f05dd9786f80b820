/*
 * Feeds a list of PolicyPlan rows to a list view, switching between two layouts of the same row.
 * The base ArrayAdapter is built without the list, so getCount and getItem read planList directly.
 * getView inflates a row once, keeps its TextViews in a ViewHolder stored as the view's tag, and
 * fills them either with savings balances and rate when isSaving is true or with plan name,
 * duration and interest rate otherwise.
 */
package shri.life.nidhi.employee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import shri.life.nidhi.R
import shri.life.nidhi.common.models.PolicyPlan

class AccountOpeningPlanAdapter(
    context: Context, id: Int,
    val planList: ArrayList<PolicyPlan>,
    private val isSaving: Boolean = false
) : ArrayAdapter<PolicyPlan?>(context, id) {
    /**
     * Holds the constructor context, though getView inflates from the adapter's own context.
     */
    var mContext: Context
    val resId: Int

    class ViewHolder {
        internal var txtPlanName: TextView? = null
        internal var txtPlanDuration: TextView? = null
        internal var txtROI: TextView? = null

        internal var t1: TextView? = null
        internal var t2: TextView? = null
    }


    init {
        mContext = context
        resId = id
    }

    override fun getCount(): Int {
        // The superclass holds no items, so the count must come from planList.
        return planList.size
    }

    /**
     * Reads planList for the same reason, so a lookup by position finds the row that is shown.
     */
    override fun getItem(position: Int): PolicyPlan? {
        return planList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val viewHolder: ViewHolder
        var view = convertView
        // Only a new row is inflated and searched for its views; a recycled row gives back its
        // holder from the tag.
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(resId, parent, false)
            viewHolder = ViewHolder()
            viewHolder.t1 = view.findViewById(R.id.t1)
            viewHolder.t2 = view.findViewById(R.id.t2)

            viewHolder.txtPlanName = view.findViewById(R.id.txtPlanName)
            viewHolder.txtPlanDuration = view.findViewById(R.id.txtPlanDuration)
            viewHolder.txtROI = view.findViewById(R.id.txtROI)
        } else viewHolder = convertView.tag as ViewHolder


        // Savings mode also relabels the two heading views to balance captions.
        if(isSaving){
            viewHolder.t1?.text = "Min. Bal"
            viewHolder.t2?.text = "Max. Bal"
            viewHolder.txtPlanName?.text = planList[position].sbMinBal
            viewHolder.txtPlanDuration?.text = planList[position].sbMaxBal
            viewHolder.txtROI?.text = planList[position].sbROI
        }else{
            viewHolder.txtPlanName?.text = planList[position].planName
            // For example, duration 12 with type "Months" shows "12 Months".
            viewHolder.txtPlanDuration?.text =(planList[position].planDuration.toString() + " " + planList[position].durationTypeDesc)
            viewHolder.txtROI?.text = planList[position].rateOfInterest
        }
        // The tag is set on every call so that a reused view always carries its holder.
        view!!.tag =viewHolder
        return view
    }

}
