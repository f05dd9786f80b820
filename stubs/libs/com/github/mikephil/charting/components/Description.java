package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart, not served by
 * Maven Central): the chart's description label, kept as a component with an enabled flag.
 */
public class Description extends ComponentBase {
}
