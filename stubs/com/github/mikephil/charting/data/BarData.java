// Stand-in for MPAndroidChart 3.0: the bar series of a bar chart, the bar width (in x units) and grouping.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        for (BarDataSet set : dataSets) addDataSet(set);
    }

    public float getBarWidth() { return barWidth; }
    public void setBarWidth(float width) { barWidth = width; }

    /** Puts the i-th bars of all series side by side, group after group, starting at fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = mDataSets.size(), groups = 0;
        for (BarDataSet set : mDataSets) groups = Math.max(groups, set.getEntryCount());
        float groupWidth = (barWidth + barSpace) * sets + groupSpace;
        for (int g = 0; g < groups; g++) {
            float x = fromX + g * groupWidth + groupSpace / 2f;
            for (BarDataSet set : mDataSets) {
                x += barSpace / 2f;
                if (g < set.getEntryCount()) set.getEntryForIndex(g).setX(x + barWidth / 2f);
                x += barWidth + barSpace / 2f;
            }
        }
    }
}
