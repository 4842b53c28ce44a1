// Stand-in for MPAndroidChart 3.0: the values of a radar chart, drawn as a (filled) polygon.
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarDataSet extends LineRadarDataSet<RadarEntry> {
    public RadarDataSet(List<RadarEntry> values, String label) {
        super(values, label);
    }
}
