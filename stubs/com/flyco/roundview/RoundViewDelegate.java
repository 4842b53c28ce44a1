// Stand-in for FlycoRoundView 1.1.x: the members this app calls, doing the real work.
package com.flyco.roundview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws its view's background: a rounded rectangle with a fill colour, a fill colour while
 * pressed, and an outline. Reads the rv_backgroundColor, rv_backgroundPressColor,
 * rv_cornerRadius, rv_strokeWidth and rv_strokeColor attributes of the view's layout tag.
 */
public class RoundViewDelegate {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final View view;
    private final Context context;
    private int backgroundColor;
    private int backgroundPressColor;
    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        backgroundColor = readColor(attrs, "rv_backgroundColor", Color.TRANSPARENT);
        backgroundPressColor = readColor(attrs, "rv_backgroundPressColor", Integer.MAX_VALUE);
        cornerRadius = readDimension(attrs, "rv_cornerRadius");
        strokeWidth = readDimension(attrs, "rv_strokeWidth");
        strokeColor = readColor(attrs, "rv_strokeColor", Color.TRANSPARENT);
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundPressColor(int backgroundPressColor) {
        this.backgroundPressColor = backgroundPressColor;
        setBgSelector();
    }

    /** Corner radius in dp. */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = dp2px(cornerRadius);
        setBgSelector();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    /** Puts the normal and pressed drawables on the view. */
    public void setBgSelector() {
        // This is always a plain state list with a flat pressed colour. With its ripple option on,
        // which is its default, the library draws a ripple in the press colour instead on Android
        // 5.0 and later.
        StateListDrawable background = new StateListDrawable();
        if (backgroundPressColor != Integer.MAX_VALUE) {
            background.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressColor));
        }
        background.addState(new int[]{}, shape(backgroundColor));
        view.setBackground(background);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private int readColor(AttributeSet attrs, String name, int defaultColor) {
        if (attrs == null) {
            return defaultColor;
        }
        int resId = attrs.getAttributeResourceValue(RES_AUTO, name, 0);
        if (resId != 0) {
            return context.getResources().getColor(resId);
        }
        String value = attrs.getAttributeValue(RES_AUTO, name);
        return value == null ? defaultColor : Color.parseColor(value);
    }

    /** A dimension written as "4dp", "1px"... (or a dimen reference), in pixels. */
    private int readDimension(AttributeSet attrs, String name) {
        if (attrs == null) {
            return 0;
        }
        int resId = attrs.getAttributeResourceValue(RES_AUTO, name, 0);
        if (resId != 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        String value = attrs.getAttributeValue(RES_AUTO, name);
        if (value == null) {
            return 0;
        }
        // Every unit except px, sp included, is read as dp. The library reads these through styled
        // attributes, where sp also follows the font scale.
        String number = value.replaceAll("[a-z]+$", "");
        float amount = Float.parseFloat(number);
        return value.endsWith("px") ? (int) amount : dp2px(amount);
    }
}
