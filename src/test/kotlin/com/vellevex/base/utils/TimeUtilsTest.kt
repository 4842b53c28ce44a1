/*
 * Pins the default zone and locale, then formats one instant with each TimeUtils pattern. Parsing
 * the full timestamp must round-trip, and text in another layout must parse to null.
 */
package com.vellevex.base.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Locale
import java.util.TimeZone

class TimeUtilsTest {

    @Test
    fun timeUtilsFormatsAndParsesItsPatterns() {
        // Formatting follows the JVM defaults, so both are fixed first; the change stays for later
        // tests in the same JVM.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"))
        Locale.setDefault(Locale.CHINA)
        val millis = 1_700_000_000_000L // 2023-11-15 06:13:20 in GMT+8
        assertEquals("2023-11-15 06:13:20", TimeUtils.formatTime(millis))
        assertEquals("2023-11-15", TimeUtils.formatMillis(millis, TimeUtils.datePattern()))
        assertEquals("2023-11", TimeUtils.formatTime(millis, TimeUtils.defaultFormat()))
        assertEquals("2023", TimeUtils.formatTime(millis, TimeUtils.yearPattern()))
        assertEquals("11-15 06:13", TimeUtils.formatTime(millis, TimeUtils.monthDayHourMinuteFormat()))
        // The instant has no fractional second, so parsing the formatted text returns the exact
        // millis.
        assertEquals(millis, TimeUtils.parse("2023-11-15 06:13:20", TimeUtils.getTimestampFormat())!!.time)
        // A slash-separated text does not fit the date pattern and gives null instead of throwing.
        assertNull(TimeUtils.parse("15/11/2023", TimeUtils.datePattern()))
    }
}
