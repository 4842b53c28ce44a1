/*
 * Maps an x-axis position to a label, fetching the list through the supplied function on every
 * call; positions out of range give an empty label.
 */
package com.vellevex.project.ui.fragment

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

//X轴坐标显示格式化，每次格式化时读取当前的坐标列表
class TrainCountAxisFormatter(private val xAxisValues: () -> ArrayList<*>) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // The function runs twice per value, so it must return the same list both times; 4.9 maps
        // to index 4.
        return if (value >= 0 && value < xAxisValues().size) xAxisValues()[value.toInt()] as String
        else ""
    }
}
