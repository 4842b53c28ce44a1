// Stand-in for PictureSelector 2.2's demo FullyGridLayoutManager: a grid that measures all its rows (wrap_content inside scroll views).
package com.luck.picture.lib.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
