/*
 * Turns an x-axis position into a label from a list fixed at construction; positions outside the
 * list get an empty label.
 */
package com.vellevex.project.ui.fragment

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

//X轴坐标显示格式化
class EvaluteAxisFormatter(private val xAxisValues: ArrayList<*>) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // Position 1.7 passes the check and truncates to index 1; elements must be strings or the
        // cast throws.
        return if (value >= 0 && value < xAxisValues.size) xAxisValues[value.toInt()] as String
        else ""
    }
}
