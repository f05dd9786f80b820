/*
 * Remaps animation progress so motion starts fast, slows to a near pause at the midpoint, then
 * speeds up again.
 */
package shri.life.nidhi.common.helpers;

import android.view.animation.Interpolator;

public class HesitateInterpolator implements Interpolator {
    private static double POW =  0.5;

    @Override
    public float getInterpolation(float input) {
        // Two mirrored square-root halves meet at 0.5, e.g. input 0.125 gives sqrt(0.25)*0.5 =
        // 0.25.
        return  input < 0.5f ?  (float)Math.pow(input*2f, POW)*0.5f:
                1 + (float)Math.pow((1f-input)*2f, POW) * -0.5f;
    }
}
