package com.vellevex.base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as the screens show and send them: epoch milliseconds formatted with a pattern, in the
 * phone's time zone. The screens name the same few patterns in many ways; each name is here.
 */
class TimeUtils {

    companion object {
        private const val DATE = "yyyy-MM-dd"
        private const val MONTH = "yyyy-MM"
        private const val YEAR_ONLY = "yyyy"
        private const val MINUTE = "yyyy-MM-dd HH:mm"
        private const val SECOND = "yyyy-MM-dd HH:mm:ss"

        // Day patterns
        val dateFormat = DATE
        const val dateFormatYMD = DATE
        const val DATE_FORMAT = DATE
        const val DATE_FORMAT_DAY = DATE
        const val FORMAT_DATE = DATE
        const val contractDateFormat = DATE
        const val PATTERN_YYYY_MM_DD = DATE
        const val winningDateFormat = DATE
        const val awardDateFormat = DATE
        fun dateFormat() = DATE
        fun datePattern() = DATE
        fun getDatePattern() = DATE
        fun getDefaultPattern() = DATE
        fun defaultDatePattern() = DATE
        fun dayFormat() = DATE
        fun pingRiqi() = DATE
        fun yearMonthDayFormat() = DATE

        // Month patterns
        const val YEAR_MONTH_FORMAT = MONTH
        const val YM_FORMAT = MONTH
        const val adjustMonthFormat = MONTH
        fun defaultFormat() = MONTH
        fun currentPattern() = MONTH
        fun getMonthFormat() = MONTH
        fun getYearMonthFormat() = MONTH
        fun getYearMonthPattern() = MONTH
        fun yearMonthFormat() = MONTH
        fun defaultSimpleDataFormat() = MONTH
        fun getCurrentYearMonth() = MONTH

        // Year patterns
        const val Y_FORMAT = YEAR_ONLY
        const val YEAR = YEAR_ONLY
        const val FORMAT_YEAR = YEAR_ONLY
        const val sectionDateFormat = YEAR_ONLY
        fun yearPattern() = YEAR_ONLY
        fun defaultPattern() = YEAR_ONLY
        fun getYearFormat() = YEAR_ONLY
        fun yearFormat() = YEAR_ONLY

        // Time patterns
        const val exportTimeFormat = MINUTE
        const val PATTERN_YYYY_MM_DD_HH_MM = MINUTE
        const val DISPLAY_PATTERN = MINUTE
        fun dateTimeFormat() = MINUTE
        fun dateTimePattern() = MINUTE
        fun monthDayHourMinuteFormat() = "MM-dd HH:mm"
        fun hourMinuteFormat() = "HH:mm"
        fun getTimestampFormat() = SECOND

        // The current time in milliseconds
        fun now() = System.currentTimeMillis()
        fun getNow() = now()
        fun currentTime() = now()
        fun currentMillis() = now()
        fun getCurrentTime() = now()

        /** millis in pattern, e.g. 0 with "yyyy" gives "1970" in UTC; by default to the second. */
        fun formatTime(millis: Long, pattern: String = SECOND): String = format(Date(millis), pattern)

        fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

        fun format(millis: Long = now(), patten: String = SECOND) = formatTime(millis, patten)

        fun format(patten: String) = formatTime(now(), patten)

        fun formatMillis(millis: Long, pattern: String = SECOND) = formatTime(millis, pattern)
        fun formatDate(millis: Long, pattern: String) = formatTime(millis, pattern)
        fun formatTimestamp(millis: Long, pattern: String) = formatTime(millis, pattern)
        fun getTime(millis: Long, pattern: String) = formatTime(millis, pattern)
        fun getTimeStr(millis: Long, pattern: String) = formatTime(millis, pattern)
        fun getStrTime(millis: Long, pattern: String) = formatTime(millis, pattern)
        fun toString(millis: Long, pattern: String) = formatTime(millis, pattern)
        fun millisToString(millis: Long, pattern: String) = formatTime(millis, pattern)
        fun dateToString(millis: Long, pattern: String) = formatTime(millis, pattern)
        fun timeStamp2Date(millis: Long, pattern: String) = formatTime(millis, pattern)

        fun formatNow(pattern: String) = formatTime(now(), pattern)
        fun getNowTimeStr(pattern: String) = formatTime(now(), pattern)
        fun getCurrentTime(pattern: String) = formatTime(now(), pattern)

        /** The date text reads in pattern, or null when it does not. */
        fun parse(text: String?, pattern: String): Date? = try {
            text?.let { SimpleDateFormat(pattern, Locale.getDefault()).parse(it) }
        } catch (e: ParseException) {
            null
        }
    }
}
