/*
 * Row whose right side is a vertical RecyclerView list of LogPrintContentBean items, separated by
 * light grey horizontal dividers and fed through LogPrintContentAdapter. setData passes the
 * caller's list to the adapter, and getData returns that same list.
 */
package com.vellevex.project.widget.LogPrint;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.vellevex.project.R;
import com.vellevex.project.ui.adapter.LogPrintContentAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LogPrintContentView extends LogPrintBackgroundView {

    public RecyclerView mRecyclerView;
    private LogPrintContentAdapter mAdapter;

    /**
     * Assigned after init has run, because the superclass constructor calls init; init therefore
     * never reads it.
     */
    private List<LogPrintContentAdapter.LogPrintContentBean> mData = new ArrayList<>();//设置数据


    public LogPrintContentView(Context context) {
        this(context, null);
    }

    public LogPrintContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogPrintContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<LogPrintContentAdapter.LogPrintContentBean> getData() {
        return mData;
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_log_right_content, null, false);
        ll_right.addView(view);

        mRecyclerView = view.findViewById(R.id.rv_right);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));//设置布局管理器
        mAdapter = new LogPrintContentAdapter();
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(mContext);
        builder.color(Color.parseColor("#D8D8D8"));
        mRecyclerView.addItemDecoration(builder.build());
        mRecyclerView.setAdapter(mAdapter);


    }

    public void setData(List<LogPrintContentAdapter.LogPrintContentBean> mData) {

        // The list is kept by reference, not copied, so later changes the caller makes to it show
        // up in getData.
        this.mData = mData;

        mAdapter.setNewData(this.mData);

    }

}
