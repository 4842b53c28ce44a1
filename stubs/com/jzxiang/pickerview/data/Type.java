// Stand-in for jzxiang TimePickerDialog 1.0 (with this app's Type.YEAR): which wheels the dialog shows.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL, YEAR_MONTH_DAY, YEAR_MONTH, YEAR, MONTH_DAY_HOUR_MIN, HOURS_MINS
}
