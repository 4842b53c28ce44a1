/*
 * Labels each data point with its value truncated toward zero to a whole number, so 7.8 shows as 7
 * and -0.9 as 0.
 */
package com.vellevex.project.ui.fragment

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

//数据点数值显示格式化
object ExamCountValueFormatter : IValueFormatter {
    override fun getFormattedValue(
        value: Float,
        entry: Entry?,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler?
    ): String {
        // Kotlin's toInt turns NaN into 0 and clamps values beyond the Int range to its limits.
        return value.toInt().toString() + ""
    }
}
