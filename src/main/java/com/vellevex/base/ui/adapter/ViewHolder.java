/*
 * Wraps one inflated row layout and caches its child views by id. get() inflates a new holder only
 * when convertView is null; otherwise it returns the holder stored in convertView's tag, so
 * convertView must be a root view from an earlier holder. findView() searches the layout for an id
 * once and serves later calls from the SparseArray.
 */
package com.vellevex.base.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {
    private final SparseArray<View> views;
    private View rootView;
    private Context context;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.views = new SparseArray<View>();
        // Inflated against parent for its layout params but not attached. Tagging the root lets
        // get() recover this holder when the row is recycled.
        rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        rootView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId,
                                 int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getRootView() {
        return rootView;
    }

    public View findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
