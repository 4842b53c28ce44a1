/*
 * Formats axis values with a caller-supplied DecimalFormat and a trailing percent sign; the value
 * is not scaled by 100 here.
 */
package com.vellevex.project.ui.fragment

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.text.DecimalFormat

//坐标轴百分比显示格式化
class TrainPercentAxisFormatter(private val decimalFormat: DecimalFormat) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // With the pattern "0.0", 12.34 becomes "12.3%".
        return decimalFormat.format(value) + "%"
    }
}
