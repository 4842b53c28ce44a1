// Stand-in for the wevey selector MDSelectionDialog: a material list dialog of the given entries.
package com.wevey.selector.dialog;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

public class MDSelectionDialog {
    private final Context context;
    private CharSequence[] items = new CharSequence[0];

    private MDSelectionDialog(Context context) {
        this.context = context;
    }

    public void setDatas(List<String> list) {
        items = list == null ? new CharSequence[0] : list.toArray(new CharSequence[0]);
    }

    /** Shows the entries; a tap closes the dialog. */
    public void show() {
        new AlertDialog.Builder(context)
                .setItems(items, (d, which) -> d.dismiss())
                .show();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public MDSelectionDialog build() {
            return new MDSelectionDialog(context);
        }
    }
}
