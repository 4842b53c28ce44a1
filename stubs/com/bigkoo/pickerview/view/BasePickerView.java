// Stand-in for bigkoo Android-PickerView 4.1: a picker shown as a dialog with a cancel and a confirm button.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context context;
    protected View clickView;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** The wheels between the buttons. */
    protected abstract View createWheels();

    /** Called when the confirm button is pressed. */
    protected abstract void onConfirm();

    public void show() {
        show(null);
    }

    /** Shows the picker; v is handed back to the listener as the view that opened it. */
    public void show(View v) {
        clickView = v;
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消");
        TextView submit = button("确定");
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        cancel.setOnClickListener(b -> dialog.dismiss());
        submit.setOnClickListener(b -> {
            onConfirm();
            dialog.dismiss();
        });
        root.addView(bar);
        root.addView(createWheels());
        dialog.setContentView(root);
        dialog.show();
    }

    private TextView button(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFF057DFF);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
