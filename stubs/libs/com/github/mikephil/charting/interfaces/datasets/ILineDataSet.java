package com.github.mikephil.charting.interfaces.datasets;

/**
 * Stand-in for MPAndroidChart's ILineDataSet (com.github.PhilJay:MPAndroidChart, not served by
 * Maven Central): the type a LineData holds.
 */
public interface ILineDataSet {
}
