// Stand-in for Genius-Android ui Ui: unit conversion.
package net.qiujuer.genius.ui;

import android.content.res.Resources;
import android.util.TypedValue;

public final class Ui {
    private Ui() {
    }

    public static float dipToPx(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
