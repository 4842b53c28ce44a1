// Stand-in for the AMap 3D map SDK: a marker animation's timing.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    private Interpolator interpolator;
    private long duration;

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** The share of the way the animation has gone when it ends. */
    public float end() {
        return interpolator != null ? interpolator.getInterpolation(1f) : 1f;
    }
}
