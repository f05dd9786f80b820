package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Stand-in for MPAndroidChart's MarkerView (com.github.PhilJay:MPAndroidChart, not served by Maven
 * Central): a marker built from a layout, tied to the chart it belongs to.
 */
public class MarkerView extends RelativeLayout implements IMarker {
    private LineChart chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(LineChart chart) {
        chartView = chart;
    }
}
