// Stand-in for StatusLayoutManager 1.0.x: the members this app calls, doing the real work.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

/** Clicks on the click views of the empty, error and custom layouts. */
public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
