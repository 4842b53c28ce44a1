/*
 * A line-chart popup that only appears for MyEntry points. For those points it shows the entry's
 * name and value and colours a round dot by the entry's type code; for any other entry it hides
 * itself. getOffset centres the popup above the point.
 */
package com.vellevex.project.widget;

import android.content.Context;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.vellevex.project.R;

public class MyMarkerView extends MarkerView {

    private TextView tvContent;
    private TextView tvValue;
    private RoundTextView tv_dot;

    public MyMarkerView(Context context) {
        super(context, R.layout.custom_marker_view);

        tvContent = (TextView) findViewById(R.id.tvContent);
        tvValue = (TextView) findViewById(R.id.tvValue);
        tv_dot = (RoundTextView) findViewById(R.id.tv_dot);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Checked once and reused after the superclass call, where it decides whether the popup is
        // shown.
        boolean isMyEntry = e instanceof MyEntry;
        if (isMyEntry) {
            MyEntry entry = (MyEntry) e;
            tvContent.setText(entry.getName());
            tvValue.setText(entry.getValue());

            // A String switch throws NullPointerException if getType() returns null; a code that
            // is not listed leaves the dot with the colour from the previous highlight.
            switch (entry.getType()) {
                case "ZL":
                    // The colour is applied through the RoundTextView's delegate, which draws the
                    // view's background.
                    tv_dot.getDelegate().setBackgroundColor(getResources().getColor(R.color.common_blue_dark));
                    break;
                case "AQ":
                    tv_dot.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_strategy_red));
                    break;
                case "JD":
                    tv_dot.getDelegate().setBackgroundColor(getResources().getColor(R.color.common_yellow));
                    break;
                case "QT":
                    tv_dot.getDelegate().setBackgroundColor(getResources().getColor(R.color.common_blue_light));
                    break;
                case "WMSG":
                    tv_dot.getDelegate().setBackgroundColor(getResources().getColor(R.color.color_WMSG));
                    break;
                case "all":
                    tv_dot.getDelegate().setBackgroundColor(getResources().getColor(R.color.consultDept_color));
                    break;
            }
        }

        // Visibility is set after the superclass refresh, so a non-MyEntry highlight still runs
        // the layout pass but leaves the popup hidden with GONE.
        super.refreshContent(e, highlight);

        if (isMyEntry) {
            // Set explicitly on every refresh, because an earlier non-MyEntry highlight may have
            // left the view GONE.
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
