/*
 * Formats each data point with a caller-supplied DecimalFormat and adds a percent sign; the value
 * is used as given, so fractions are not turned into percentages.
 */
package com.vellevex.project.ui.fragment

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import java.text.DecimalFormat

//数据点百分比显示格式化
class TrainPercentValueFormatter(private val decimalFormat: DecimalFormat) : IValueFormatter {
    override fun getFormattedValue(
        value: Float,
        entry: Entry?,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler?
    ): String {
        // With the pattern "0.0", 87.56 becomes "87.6%".
        return decimalFormat.format(value) + "%"
    }
}
