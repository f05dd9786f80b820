package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart, not served by Maven
 * Central): a value axis.
 */
public class YAxis extends AxisBase {
}
