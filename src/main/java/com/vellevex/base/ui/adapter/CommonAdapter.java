/*
 * A BaseAdapter for a flat list whose rows are filled in by subclasses through convertView().
 * getView() gets a ViewHolder for the row, reusing the one tagged on convertView. It passes that
 * holder and getItem(position) to convertView() and returns the holder's root view. The list is
 * held by reference; updateDatas() replaces it and notifies the attached view.
 */
package com.vellevex.base.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected String TAG = this.getClass().getSimpleName();
    protected List<T> mDatas = new ArrayList<T>();
    protected Context mContext;
    protected int mItemLayoutId = 0;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
    }

    /**
     * convertView执行业务逻辑
     */
    public abstract void convertView(ViewHolder viewHolder, T t, int position);

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        if (mDatas != null && mDatas.size() > 0) {
            return mDatas.size();
        }
        return 0;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public T getItem(int position) {

        int index = 0;
        if (mDatas != null && mDatas.size() > 0) {
            // Wraps the position modulo the list size: with 5 items, position 7 gives index 2. A
            // null or empty list leads to a null return below.
            index = position % mDatas.size();
        }
        if (null == mDatas || mDatas.size() == 0 || index >= mDatas.size()) {
            return null;
        }
        return mDatas.get(index);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    private ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = getViewHolder(position, convertView, parent);
        convertView(viewHolder, getItem(position), position);

        return viewHolder.getRootView();
    }

    public void updateDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public String getString(int id) {
        // Falls back to an empty string when no Context is set.
        String s = "";
        if (mContext != null) {
            s = mContext.getString(id);
        }
        return s;
    }

    public int getColor(int id) {
        // Defaults to fully transparent black when no Context is set.
        int color = Color.parseColor("#00000000");
        if (mContext != null) {
            color = mContext.getResources().getColor(id);
        }
        return color;
    }
}
