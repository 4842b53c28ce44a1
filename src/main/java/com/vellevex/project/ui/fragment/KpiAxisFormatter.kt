/*
 * Looks up an x-axis label in a list fixed at construction; positions below 0 or past the end give
 * an empty label.
 */
package com.vellevex.project.ui.fragment

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

//X轴坐标显示格式化
class KpiAxisFormatter(private val xAxisList: List<*>) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // Position 0.9 truncates to index 0; elements must be strings or the cast throws.
        return if (value >= 0 && value < xAxisList.size) xAxisList[value.toInt()] as String
        else ""
    }
}
