// Stand-in for MPAndroidChart 3.0: the bar and line data of a combined chart.
package com.github.mikephil.charting.data;

/**
 * Takes only bar and line data; the library also takes scatter, candle and bubble data.
 */
public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private LineData lineData;
    private BarData barData;

    public void setData(LineData data) {
        lineData = data;
        rebuild();
    }

    public void setData(BarData data) {
        barData = data;
        rebuild();
    }

    public LineData getLineData() { return lineData; }
    public BarData getBarData() { return barData; }

    private void rebuild() {
        mDataSets.clear();
        if (barData != null) mDataSets.addAll(barData.getDataSets());
        if (lineData != null) mDataSets.addAll(lineData.getDataSets());
    }
}
