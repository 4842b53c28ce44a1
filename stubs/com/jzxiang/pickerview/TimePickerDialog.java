// Stand-in for jzxiang TimePickerDialog 1.0 (with this app's Type.YEAR): the members this app calls, doing the real work.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/** A dialog of number wheels (year, month, day, hour, minute as the type asks) that calls back the picked time in millis. */
public class TimePickerDialog extends DialogFragment {

    private Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[5];

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(buildView());
        return dialog;
    }

    private View buildView() {
        final Builder b = builder;
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getActivity());
        bar.setBackgroundColor(b.themeColor);
        TextView cancel = barText(b.cancelString, 0);
        TextView title = barText(b.titleString, 1);
        TextView sure = barText(b.sureString, 0);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            if (b.callBack != null) b.callBack.onDateSet(this, getPickedMillis());
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title);
        bar.addView(sure);
        root.addView(bar);

        LinearLayout row = new LinearLayout(getActivity());
        row.setGravity(Gravity.CENTER);
        Calendar min = calendar(b.minMillseconds), max = calendar(b.maxMillseconds), cur = calendar(b.currentMillseconds);
        boolean[] shown = shownFields(b.type);
        // Only the year wheel follows the builder's range: month, day, hour and minute span their
        // full ranges even in the first and last years, and getPickedMillis clamps the result
        // afterwards. The library instead narrows each wheel at the ends of the range.
        int[] from = {min.get(Calendar.YEAR), 1, 1, 0, 0};
        int[] to = {max.get(Calendar.YEAR), 12, 31, 23, 59};
        int[] value = {cur.get(Calendar.YEAR), cur.get(Calendar.MONTH) + 1, cur.get(Calendar.DAY_OF_MONTH),
                cur.get(Calendar.HOUR_OF_DAY), cur.get(Calendar.MINUTE)};
        String[] units = {b.yearText, b.monthText, b.dayText, b.hourText, b.minuteText};
        for (int i = 0; i < 5; i++) {
            NumberPicker wheel = new NumberPicker(getActivity());
            wheel.setMinValue(from[i]);
            wheel.setMaxValue(Math.max(from[i], to[i]));
            wheel.setValue(Math.max(from[i], Math.min(value[i], wheel.getMaxValue())));
            wheel.setWrapSelectorWheel(b.cyclic);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Text colour and size reach the wheels only from API 29, where NumberPicker gained
            // these setters, so earlier versions ignore them here. The library's own wheel views
            // draw with these settings on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(b.wheelItemTextSelectorColor);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.wheelItemTextSize,
                        getResources().getDisplayMetrics()));
            }
            wheels[i] = wheel;
            if (!shown[i]) continue;
            row.addView(wheel);
            TextView unit = new TextView(getActivity());
            unit.setText(units[i]);
            unit.setTextColor(b.wheelItemTextNormalColor);
            row.addView(unit);
        }
        NumberPicker.OnValueChangeListener fitDays = (p, o, n) -> fitDayWheel();
        wheels[0].setOnValueChangedListener(fitDays);
        wheels[1].setOnValueChangedListener(fitDays);
        fitDayWheel();
        root.addView(row);
        return root;
    }

    private TextView barText(String text, float weight) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new LinearLayout.LayoutParams(weight == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : 0,
                LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private void fitDayWheel() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * The wheels' time, clamped to the builder's range; hidden wheels before the shown ones keep the current time's
     * fields, those after them their least value, so a date-only pick is the day's start.
     */
    long getPickedMillis() {
        boolean[] shown = shownFields(builder.type);
        int last = shown.length - 1;
        while (!shown[last]) last--;
        int[] value = new int[5];
        for (int i = 0; i < 5; i++) value[i] = i > last ? wheels[i].getMinValue() : wheels[i].getValue();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value[0], value[1] - 1, value[2], value[3], value[4], 0);
        return Math.max(builder.minMillseconds, Math.min(builder.maxMillseconds, c.getTimeInMillis()));
    }

    private static boolean[] shownFields(Type type) {
        switch (type) {
            case YEAR_MONTH_DAY: return new boolean[]{true, true, true, false, false};
            case YEAR_MONTH: return new boolean[]{true, true, false, false, false};
            case YEAR: return new boolean[]{true, false, false, false, false};
            case MONTH_DAY_HOUR_MIN: return new boolean[]{false, true, true, true, true};
            case HOURS_MINS: return new boolean[]{false, false, false, true, true};
            default: return new boolean[]{true, true, true, true, true};
        }
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    public static class Builder {
        Type type = Type.ALL;
        String cancelString = "取消", sureString = "确定", titleString = "";
        String yearText = "", monthText = "", dayText = "", hourText = "", minuteText = "";
        boolean cyclic = true;
        long minMillseconds, maxMillseconds, currentMillseconds = System.currentTimeMillis();
        int themeColor = 0xFFE60012, wheelItemTextNormalColor = 0xFF999999, wheelItemTextSelectorColor = 0xFF404040;
        int wheelItemTextSize = 12;
        OnDateSetListener callBack;

        public Builder() {
            Calendar max = Calendar.getInstance();
            max.add(Calendar.YEAR, 30);
            maxMillseconds = max.getTimeInMillis();
        }

        public Builder setType(Type type) { this.type = type; return this; }
        public Builder setCancelStringId(String left) { cancelString = left; return this; }
        public Builder setSureStringId(String right) { sureString = right; return this; }
        public Builder setTitleStringId(String title) { titleString = title; return this; }
        public Builder setYearText(String year) { yearText = year; return this; }
        public Builder setMonthText(String month) { monthText = month; return this; }
        public Builder setDayText(String day) { dayText = day; return this; }
        public Builder setHourText(String hour) { hourText = hour; return this; }
        public Builder setMinuteText(String minute) { minuteText = minute; return this; }
        public Builder setCyclic(boolean cyclic) { this.cyclic = cyclic; return this; }
        public Builder setMinMillseconds(long millseconds) { minMillseconds = millseconds; return this; }
        public Builder setMaxMillseconds(long millseconds) { maxMillseconds = millseconds; return this; }
        public Builder setCurrentMillseconds(long millseconds) { currentMillseconds = millseconds; return this; }
        public Builder setThemeColor(int color) { themeColor = color; return this; }
        public Builder setWheelItemTextNormalColor(int color) { wheelItemTextNormalColor = color; return this; }
        public Builder setWheelItemTextSelectorColor(int color) { wheelItemTextSelectorColor = color; return this; }
        public Builder setWheelItemTextSize(int size) { wheelItemTextSize = size; return this; }
        public Builder setCallBack(OnDateSetListener listener) { callBack = listener; return this; }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}
