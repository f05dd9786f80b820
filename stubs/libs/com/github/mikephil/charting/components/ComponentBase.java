package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's ComponentBase (com.github.PhilJay:MPAndroidChart, not served by
 * Maven Central): the enabled flag and text size every chart component keeps.
 */
public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        // Stored as given. MPAndroidChart clamps it to 6..24 and converts dp to pixels.
        textSize = size;
    }
}
