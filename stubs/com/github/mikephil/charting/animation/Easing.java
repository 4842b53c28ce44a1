// Stand-in for MPAndroidChart 3.0: the easing curves the charts animate with.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInBounce,
        Linear, EaseInOutQuad
    }

    /** The eased fraction for an elapsed fraction t of 0..1. */
    public static float ease(EasingOption option, float t) {
        if (option == EasingOption.EaseInOutQuad) return t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;
        if (option == EasingOption.EaseInBounce) return 1f - bounceOut(1f - t);
        return t;
    }

    /** Bounces that settle at 1, each a quarter as high as the last. */
    private static float bounceOut(float t) {
        if (t < 1f / 2.75f) return 7.5625f * t * t;
        if (t < 2f / 2.75f) { t -= 1.5f / 2.75f; return 7.5625f * t * t + 0.75f; }
        if (t < 2.5f / 2.75f) { t -= 2.25f / 2.75f; return 7.5625f * t * t + 0.9375f; }
        t -= 2.625f / 2.75f;
        return 7.5625f * t * t + 0.984375f;
    }
}
