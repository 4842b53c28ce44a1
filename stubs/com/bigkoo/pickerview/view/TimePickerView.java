// Stand-in for bigkoo Android-PickerView 4.1: the time picker type, named by this app and shown through show(View).
package com.bigkoo.pickerview.view;

public abstract class TimePickerView extends BasePickerView {
    protected TimePickerView(android.content.Context context) {
        super(context);
    }
}
