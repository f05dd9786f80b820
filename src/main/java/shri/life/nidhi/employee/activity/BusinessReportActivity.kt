/*
 * Shows a line chart of an employee's business per month, switchable between fresh and total
 * amounts. onCreate takes month labels and a date range from HelperUtils, seeds one zero entry per
 * month in two maps, then requests the report for the employee stored in shared preferences. The
 * response handler adds each record's amounts into the maps by month and styles and fills the
 * chart. The two tab buttons set plotTotal, which setData reads to pick the map. A tab change
 * before the chart has data only restyles the buttons; after that it rebuilds the plotted points
 * in place.
 */
package shri.life.nidhi.employee.activity

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.util.Log
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_business_report.*
import org.json.JSONObject
import shri.life.nidhi.R
import shri.life.nidhi.application.AppConstants
import shri.life.nidhi.application.MyApplication
import shri.life.nidhi.common.helpers.HelperUtils
import shri.life.nidhi.common.helpers.MyMarkerView
import shri.life.nidhi.common.helpers.SharedPreferenceUtility
import shri.life.nidhi.common.models.User
import shri.life.nidhi.common.service.APIClient
import shri.life.nidhi.common.service.APIRequestListener

class BusinessReportActivity : DemoBase() {

    /**
     * Order matters: a month's index is its x position and the label the x axis shows there, and
     * the entries are the keys of both amount maps.
     */
    var monthsList : ArrayList<String> = ArrayList()
    /**
     * Sent as the startDate and endDate query parameters of the report request.
     */
    var startDate : String = ""
    var endDate : String = ""
    /**
     * Month label to summed fresh amount; every month starts at 0.0 in createHashMap.
     */
    var amountFreshMap : HashMap<String, Double> = HashMap()
    /**
     * Month label to summed fresh plus renewal amount, seeded the same way.
     */
    var amountTotalMap : HashMap<String, Double> = HashMap()
    /**
     * False plots amountFreshMap, true plots amountTotalMap.
     */
    var plotTotal = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_report)
        MyApplication.setStatusBarLight(this)

        // Of the returned triple, the third part supplies the month labels, the second the start
        // date and the first the end date.
        val resultList = HelperUtils.mInstance.getCurrentNLastSixMonthDate()
        monthsList = resultList.third
        // Must follow the assignment of monthsList, or the maps stay empty and the response
        // handler's lookups fail.
        createHashMap()

        startDate = resultList.second
        endDate = resultList.first

        txtTitle.text = "Business Report"

        getBusinessReport()

        // The tab picks which monthly amounts the chart plots: fresh or total business.
        selectTab("fresh")

        btnFreshBusiness.setOnClickListener {
            selectTab("fresh")
        }

        btnTotalBusiness.setOnClickListener {
            selectTab("total")
        }

        imgBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Seeding zero for each month lets the response handler add to an existing value; a repeated
     * month label just resets the same key.
     */
    private fun createHashMap() {
        for(i in 0 until monthsList.size) {
            amountFreshMap.put(monthsList.get(i), 0.0)
            amountTotalMap.put(monthsList.get(i), 0.0)
        }
    }

    private fun getBusinessReport() {
        val apiRequestListener = object : APIRequestListener {
            override fun onResponse(response: String) {
                Log.e("BussReport", response)
                // The pair holds the parsed element, which is null when the response could not be
                // used, and an error message.
                val jsonRespoinse = APIClient.getJSONElement(response)
                val jsonObject = jsonRespoinse.first as JSONObject?
                val errorResponse = jsonRespoinse.second

               // On failure the server message, or the fallback text, is shown and the chart is
               // left unbuilt.
               if(jsonObject == null){
                   MyApplication.errorAlert(this@BusinessReportActivity, errorResponse?:
                   "Couldn't collect print details", "Deposit")
                   return

               } else {
                   val dataArray = jsonObject.getJSONArray("data")
                   for(index in 0 until dataArray.length()){
                       val dataObject = dataArray.getJSONObject(index)
                       // The month key must be one of the seeded labels; a record from another
                       // month gets a null from the map and the !! below throws.
                       val monthValue = HelperUtils.mInstance.getMonthFromDate(dataObject.getString("createdDate"))
                       val freshVal = amountFreshMap.get(monthValue)
                       // freshVal may arrive as text or as a number; both are added as a double,
                       // so "250.5" on top of 1000.0 gives 1250.5.
                       if(dataObject.get("freshVal") is String) {
                          amountFreshMap.put(monthValue, freshVal!! + dataObject.getString("freshVal").toDouble())
                       } else {
                          amountFreshMap.put(monthValue, freshVal!! + dataObject.getDouble("freshVal"))
                       }

                       // The total map accumulates fresh plus renewal business.
                       val totalVal = amountTotalMap.get(monthValue)
                       // Renewal and fresh are both added, so a record with fresh 200 and renewal
                       // 300 raises that month's total by 500.
                       if(dataObject.get("renewalVal") is String) {
                          amountTotalMap.put(monthValue, totalVal!! + dataObject.getString("renewalVal").toDouble() + dataObject.getDouble("freshVal"))
                       } else {
                          amountTotalMap.put(monthValue, totalVal!! + dataObject.getDouble("renewalVal") + dataObject.getDouble("freshVal"))
                       }
                   }

                   // Styling runs once the data is in, so the x-axis formatter and the first
                   // dataset are created together with the filled maps.
                   styleChart()
                   styleXAxis()
                   styleYAxis()

                   // These arguments are not used; the points come from the month list and the
                   // map of the selected tab.
                   setData(45, 180F)

                   // Draws the line from left to right over 1500 milliseconds.
                   chart.animateX(1500)

                   // get the legend
                   val l = chart.legend

                   // draw legend entries as lines
                   l.form = Legend.LegendForm.LINE
                   Log.e("aaa", "aaa")
               }

            }
        }

        // The employee is read as JSON under "emplo_data"; the stored data must be present for
        // employeeId to be read.
        val employeeData = SharedPreferenceUtility.getInstance().get("emplo_data", "")
        val user = Gson().fromJson(employeeData, User::class.java)
        val employeeId = user.employeeId

        // The URL is the report endpoint followed by the employee id, fixed channel and portal
        // values, and the date range computed in onCreate.
        val BUSINESS_REPORT = AppConstants.URL_GET_BUSS_REPORT +
         employeeId + "?channel=APP&portal=banking" +
        "&startDate=" + startDate +
        "&endDate=" + endDate
        APIClient(this).get(BUSINESS_REPORT, apiRequestListener, true)

    }

    /**
     * Any text other than "fresh" selects the Total tab.
     */
    private fun selectTab(tabText : String) {
        plotTotal = !tabText.equals("fresh")
        if(tabText.equals("fresh")) {
            btnFreshBusiness.setBackgroundResource(R.color.colorPrimaryDark)
            btnFreshBusiness.setTextColor(resources.getColor(R.color.colorWhite))

            btnTotalBusiness.setBackgroundResource(R.drawable.border_square_color_primary_dark)
            btnTotalBusiness.setTextColor(resources.getColor(R.color.colorPrimaryDark))
        } else {
            btnFreshBusiness.setBackgroundResource(R.drawable.border_square_color_primary_dark)
            btnFreshBusiness.setTextColor(resources.getColor(R.color.colorPrimaryDark))

            btnTotalBusiness.setBackgroundResource(R.color.colorPrimaryDark)
            btnTotalBusiness.setTextColor(resources.getColor(R.color.colorWhite))
        }
        // Once the report has been plotted, the chart switches to the chosen tab's amounts.
        if (chart.data != null) {
            setData(45, 180F)
            chart.invalidate()
        }
    }

    override fun saveToGallery() { /* Intentionally empty */
    }

    private fun createLimitLines() {
        val ll1 = LimitLine(9f, "Index 10")
        ll1.lineWidth = 4f
        ll1.enableDashedLine(10f, 10f, 0f)
        ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        ll1.textSize = 10f

        val ll2 = LimitLine(150f, "Upper Limit")
        ll2.lineWidth = 4f
        ll2.enableDashedLine(10f, 10f, 0f)
        ll2.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        ll2.textSize = 10f

        val ll3 = LimitLine(-30f, "Lower Limit")
        ll3.lineWidth = 4f
        ll3.enableDashedLine(10f, 10f, 0f)
        ll3.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        ll3.textSize = 10f
    }

    /**
     * Hides the right axis and forces nine evenly spaced labels on the left axis.
     */
    private fun styleYAxis() {

        val leftAxis = chart.axisLeft

        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false

        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setLabelCount(9, true)
    }

    /**
     * Fixing the axis to 0..5 with six forced labels puts one label on each whole position, which
     * the formatter turns into a month label; a position at or beyond the size of monthsList would
     * throw in get.
     */
    private fun styleXAxis(){
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setLabelCount(6, true)
        xAxis.axisMinimum = 0f
        xAxis.axisMaximum = 5f
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // toInt truncates, so a label at 2.0 shows the third month.
                return monthsList.get(value.toInt())
            }
        }
        xAxis.enableGridDashedLine(10f, 10f, 0f)
    }

    /**
     * Sets up the look and touch handling shared by both tabs; the marker view shows details of
     * the touched point.
     */
    private fun styleChart() {
        chart.setBackgroundColor(Color.WHITE)
        chart.description.isEnabled = false

        // enable touch gestures
        chart.setTouchEnabled(true)

        chart.setDrawGridBackground(false)

        val mv = MyMarkerView(this, R.layout.custom_marker_view)
        // Set the marker to the chart
        mv.setChartView(chart)
        chart.marker = mv

        // enable scaling and dragging
        chart.setDragEnabled(true)
        chart.setScaleEnabled(true)

        // force pinch zoom along both axis
        chart.setPinchZoom(true)

    }

    private fun setData(count: Int, range: Float) {

        val values = ArrayList<Entry>()

        // One point per month: x is the month's position in the list, y is its fresh (or, on the
        // Total tab, total) amount. For example, the third month with 1200.0 becomes the point (2, 1200).
        for (i in 0 until monthsList.size) {
            val y = (if (plotTotal) amountTotalMap else amountFreshMap).get(monthsList.get(i))

            // An icon is attached to each entry, but the dataset created below has icon drawing
            // turned off.
            val s = resources.getDrawable(R.drawable.star)
            values.add(
                Entry(
                    i.toFloat(),
                    y!!.toFloat(),
                    s
                )
            )
        }

        // Once a dataset exists, only its points are replaced, keeping the styling from first
        // creation; the notifications go from dataset to data to chart so the chart recalculates
        // its bounds before it is redrawn.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            val set1 = chart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            set1.notifyDataSetChanged()
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            val set1 = LineDataSet(values, "DataSet 1")

            set1.setDrawIcons(false)

            // draw solid line
            set1.disableDashedLine()

            // black lines and points
            set1.setColor(Color.BLACK)
            set1.setCircleColor(Color.BLACK)

            // line thickness and point size
            set1.lineWidth = 1f
            set1.circleRadius = 3f

            // draw points as solid circles
            set1.setDrawCircleHole(false)


            // customize legend entry
            set1.formLineWidth = 1f
            // Only the legend entry is dashed; the plotted line stays solid.
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
            set1.formSize = 15f

            // text size of values
            set1.valueTextSize = 9f

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets)

            // set data
            chart.setData(data)
        }
    }

}
