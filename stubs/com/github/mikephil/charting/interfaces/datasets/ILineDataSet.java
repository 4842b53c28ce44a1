// Stand-in for MPAndroidChart 3.0: the type of a line chart's data sets (LineDataSet is the one kind).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
