// Stand-in for Genius-Android ui UiCompat: theme-free resource reads across API levels.
package net.qiujuer.genius.ui.compat;

import android.content.res.Resources;
import android.os.Build;

public final class UiCompat {
    private UiCompat() {
    }

    @SuppressWarnings("deprecation")
    public static int getColor(Resources resources, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return resources.getColor(id, null);
        return resources.getColor(id);
    }
}
