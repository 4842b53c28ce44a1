// Stand-in for StatusLayoutManager 1.0.x: the members this app calls, doing the real work.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

/** An OnStatusChildClickListener that ignores every click; override the ones wanted. */
public class DefaultOnStatusChildClickListener implements OnStatusChildClickListener {
    @Override
    public void onEmptyChildClick(View view) {
    }

    @Override
    public void onErrorChildClick(View view) {
    }

    @Override
    public void onCustomerChildClick(View view) {
    }
}
