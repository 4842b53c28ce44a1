// Stand-in for FlycoTabLayout 2.x: the members this app calls, doing the real work.
package com.flyco.tablayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.widget.MsgView;

/** Shows an unread count in a MsgView. */
public class UnreadMsgUtils {

    /** Hides the badge for 0 or less; else shows the count ("99+" above 99), round for one digit. */
    public static void show(MsgView msgView, int num) {
        if (msgView == null) {
            return;
        }
        if (num <= 0) {
            msgView.setVisibility(View.GONE);
            return;
        }
        float density = msgView.getResources().getDisplayMetrics().density;
        int height = (int) (18 * density);
        msgView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        if (lp != null) {
            lp.height = height;
            lp.width = num < 10 ? height : ViewGroup.LayoutParams.WRAP_CONTENT;
            msgView.setLayoutParams(lp);
        }
        int padding = num < 10 ? 0 : (int) (6 * density);
        msgView.setPadding(padding, 0, padding, 0);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        msgView.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
