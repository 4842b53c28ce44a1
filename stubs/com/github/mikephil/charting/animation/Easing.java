// Stand-in for MPAndroidChart 3.0: the easing curves the charts animate with.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear, EaseInOutQuad
    }

    /** The eased fraction for an elapsed fraction t of 0..1. */
    public static float ease(EasingOption option, float t) {
        if (option == EasingOption.EaseInOutQuad) return t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;
        return t;
    }
}
