// Stand-in for MPAndroidChart 3.0: the data sets of a radar chart.
package com.github.mikephil.charting.data;

public class RadarData extends ChartData<RadarDataSet> {
}
