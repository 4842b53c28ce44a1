// Stand-in for MPAndroidChart 3.0: one spoke's value of a radar chart.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value) {
        super(0f, value);
    }

    public float getValue() { return getY(); }
}
