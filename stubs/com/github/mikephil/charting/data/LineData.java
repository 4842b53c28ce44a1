// Stand-in for MPAndroidChart 3.0: the lines of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        for (LineDataSet set : dataSets) addDataSet(set);
    }

    /**
     * A set that is not a LineDataSet throws ClassCastException here, where the library takes any
     * ILineDataSet.
     */
    public LineData(List<ILineDataSet> dataSets) {
        for (ILineDataSet set : dataSets) addDataSet((LineDataSet) set);
    }
}
