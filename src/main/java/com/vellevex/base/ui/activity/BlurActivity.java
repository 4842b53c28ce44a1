/*
 * Installs a window background before the activity's creation continues. onCreate() applies the
 * drawable from the inherited takeBackground(), or a translucent white ColorDrawable when that
 * call returns null.
 */
package com.vellevex.base.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

public abstract class BlurActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyBackground();
        super.onCreate(savedInstanceState);
    }

    protected void applyBackground() {
        Drawable bg = takeBackground();
        if (bg == null) {
            bg = new ColorDrawable(0xc0ffffff);
        }
        getWindow().getDecorView().setBackgroundDrawable(bg);
    }

}
