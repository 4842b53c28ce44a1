// Stand-in for MPAndroidChart 3.0: a series of bars; stacked bars name their parts with stackLabels.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private String[] stackLabels = new String[]{"Stack"};

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public String[] getStackLabels() { return stackLabels; }
    public void setStackLabels(String[] labels) { stackLabels = labels; }

    /** 1, or the number of parts of the first stacked bar. */
    public int getStackSize() {
        for (BarEntry e : mValues) if (e.getYVals() != null) return e.getYVals().length;
        return 1;
    }
}
