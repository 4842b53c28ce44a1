// Stand-in for the wevey selector UiUtils: dp to pixel conversion.
package com.weavey.utils;

import android.content.Context;

public class UiUtils {
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
