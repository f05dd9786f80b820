package shri.life.nidhi.common.helpers

import android.content.Context
import com.github.mikephil.charting.components.MarkerView

/** The chart's tap marker, built from the given layout (custom_marker_view). */
class MyMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource)
