// Stand-in for bigkoo Android-PickerView 4.1: three linked wheels (e.g. province, city, district).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

/**
 * The wheels are platform NumberPickers in a plain dialog rather than the library's own wheel
 * views; a level whose list is null is hidden, and confirming hands the listener the view given to
 * show, or null.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final int[] selected = new int[3];
    private final NumberPicker[] wheels = new NumberPicker[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    @Override
    protected View createWheels() {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener((p, o, n) -> {
                selected[level] = n;
                for (int j = level + 1; j < 3; j++) selected[j] = 0;
                fill(level + 1);
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        fill(0);
        return row;
    }

    /** Fills the wheel of this level and those after it from the choices above them. */
    private void fill(int level) {
        for (int i = level; i < 3; i++) {
            List<T> items = itemsOf(i);
            NumberPicker wheel = wheels[i];
            wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
            if (items == null || items.isEmpty()) {
                selected[i] = 0;
                continue;
            }
            String[] labels = new String[items.size()];
            for (int k = 0; k < labels.length; k++) labels[k] = String.valueOf(items.get(k));
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            selected[i] = Math.min(selected[i], labels.length - 1);
            wheel.setValue(selected[i]);
        }
    }

    private List<T> itemsOf(int level) {
        if (level == 0) return items1;
        if (level == 1) return items2 == null || selected[0] >= items2.size() ? null : items2.get(selected[0]);
        if (items3 == null || selected[0] >= items3.size() || selected[1] >= items3.get(selected[0]).size()) return null;
        return items3.get(selected[0]).get(selected[1]);
    }

    @Override
    protected void onConfirm() {
        listener.onOptionsSelect(selected[0], selected[1], selected[2], clickView);
    }
}
