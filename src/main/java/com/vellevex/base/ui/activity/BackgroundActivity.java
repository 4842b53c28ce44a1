package com.vellevex.base.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.vellevex.base.extra.drawable.AnimBitmapDrawable;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class BackgroundActivity extends RxAppCompatActivity {

    private static Bitmap cachedBitmap;
    private final static boolean isLowApi = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    private static final Object lock = new Object();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View view = getWindow().getDecorView();
        if (view != null) {
            // Turns on the decor view's drawing cache so its contents can be read back as a
            // bitmap.
            view.setDrawingCacheEnabled(true);
        }
    }

    /**
     * Hands out the cached background bitmap as a drawable, or null when none is cached,
     * and clears the cache.
     */
    protected Drawable takeBackground() {
        // Nothing here caches a bitmap or wakes the lock, so waiting on the UI thread never ends.
        if (cachedBitmap == null) {
            return null;
        }
        // Waits on lock only if another thread took the bitmap since the check above.
        if (cachedBitmap == null) {
            synchronized (lock) {
                if (cachedBitmap == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        Drawable d = new AnimBitmapDrawable(cachedBitmap);
        // Clears the cache so each bitmap is handed out at most once.
        cachedBitmap = null;
        return d;
    }

}
