/*
 * Labels each data point as a whole percentage, rounding half up so 12.5 becomes 13% and -12.5
 * becomes -12%.
 */
package com.vellevex.project.ui.fragment

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

//数据点数值显示格式化
object PerformanceValueFormatter : IValueFormatter {
    override fun getFormattedValue(
        value: Float,
        entry: Entry?,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler?
    ): String {
        // The value is not scaled, so 0.42 shows as 0%, not 42%.
        return Math.round(value).toString() + "%"
    }
}
