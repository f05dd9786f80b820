package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's IMarker (com.github.PhilJay:MPAndroidChart, not served by Maven
 * Central): what a chart shows over a touched value.
 */
public interface IMarker {
}
