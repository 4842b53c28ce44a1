/*
 * Labels x-axis positions from a list fetched afresh on every call, shifted by one; positions
 * below 1 or past the list end give an empty label.
 */
package com.vellevex.project.ui.fragment

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

//X轴坐标显示格式化，坐标值1对应列表第一项
class ExamOffsetAxisFormatter(private val xAxisValues: () -> ArrayList<*>) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // Position 3.0 gives index 2, the third entry; 0.5 gives index -1 but fails the value >= 1
        // check.
        val index = value.toInt() - 1
        return if (value >= 1 && index < xAxisValues().size) xAxisValues()[index] as String
        else ""
    }
}
