// Stand-in for the wevey selector NormalSelectionDialog: a bottom list of item buttons plus a cancel button, calling back the item listener.
package com.wevey.selector.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a bottom-anchored dialog of one button per entry above a fixed cancel button; unlike the
 * wevey selector, whose Builder also sets a title, the cancel-button text and item sizes, this
 * stub's Builder takes only the item listener.
 */
public class NormalSelectionDialog {
    private final Context context;
    private final Dialog dialog;
    private final LinearLayout itemsLayout;
    private final DialogOnItemClickListener onItemListener;
    private final List<String> datas = new ArrayList<>();

    private NormalSelectionDialog(Builder builder) {
        context = builder.context;
        onItemListener = builder.onItemListener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(itemsLayout);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** One button per entry, in list order; a tap passes its index to the listener. */
    public void setDatas(List<String> list) {
        datas.clear();
        if (list != null) datas.addAll(list);
        itemsLayout.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            final Button button = new Button(context);
            button.setText(datas.get(i));
            final int position = i;
            button.setOnClickListener(v -> {
                if (onItemListener != null) onItemListener.onItemClick(button, position);
            });
            itemsLayout.addView(button);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private DialogOnItemClickListener onItemListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnItemListener(DialogOnItemClickListener listener) {
            onItemListener = listener;
            return this;
        }

        public NormalSelectionDialog build() {
            return new NormalSelectionDialog(this);
        }
    }
}
