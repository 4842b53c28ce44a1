/*
 * Opens a wheel-style date/time picker dialog whose fields follow the given picker type,
 * preselected either to a date string or to now. The type chooses one format, which both parses
 * the incoming string and truncates the current time. The dialog is limited to rangeMillis either
 * side of the moment it opens, and the chosen value comes back only through the supplied
 * OnDateSetListener.
 */
package com.vellevex.project.utils

import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import com.vellevex.base.utils.TimeUtils
import com.vellevex.project.R
import com.vellevex.project.tools.KPITool
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener

object DatePickerTool {
    fun showDatePicker(dateString: String?,
                       pickerType: Type,
                       listener: OnDateSetListener,
                       context: FragmentActivity) {
        // dateString must be written in the format picked here, because the same format parses it
        // below; types not listed, such as the full date-time type, fall back to dateTimeFormat.
        val format = when (pickerType) {
            Type.YEAR_MONTH_DAY -> TimeUtils.Companion.yearMonthDayFormat()
            Type.MONTH_DAY_HOUR_MIN -> TimeUtils.Companion.monthDayHourMinuteFormat()
            Type.HOURS_MINS -> TimeUtils.Companion.hourMinuteFormat()
            Type.YEAR_MONTH -> TimeUtils.Companion.yearMonthFormat()
            Type.YEAR -> TimeUtils.Companion.yearFormat()
            else -> TimeUtils.Companion.dateTimeFormat()
        }
        //当前时间
        var currentDate = KPITool.StrToDate(KPITool.getCurrent(format), format).time
        //默认时间设为当前时间
        var defaultDate: Long = currentDate
        // Null or empty input keeps the current time as the initial selection.
        if (!TextUtils.isEmpty(dateString)) {
            defaultDate = KPITool.StrToDate(dateString!!, format).time
        }
        // Min and max are measured from the clock when the dialog is built, not from defaultDate.
        var dialog = TimePickerDialog.Builder()
                .setCancelStringId("取消")  //取消
                .setSureStringId("确定") //确定
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - rangeMillis)
                .setMaxMillseconds(System.currentTimeMillis() + rangeMillis)
                .setCurrentMillseconds(defaultDate)
                .setThemeColor(context.resources.getColor(R.color.common_red))
                .setType(pickerType)
                .setTitleStringId("")
                .setWheelItemTextNormalColor(context.resources.getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(context.resources.getColor(R.color.common_red))
                .setWheelItemTextSize(12)
                .setCallBack(listener)
                .build()

        dialog.show(context.supportFragmentManager, "DatePickerTag")
    }

    /**
     * 100 × 365 days in milliseconds, about 3.15 × 10^12; the leading 100L keeps the product in
     * Long, where Int would overflow.
     */
    private var rangeMillis = 100L * 365 * 24 * 60 * 60 * 1000


}
