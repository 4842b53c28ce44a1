// Stand-in for EasyRefreshLayout 1.3.x: the members this app calls, doing the real work.
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds one content view. Pulling down while the content is at its top and letting go past the
 * header's height calls {@link EasyEvent#onRefreshing}; with {@link LoadModel#COMMON_MODEL},
 * pulling up while the content is at its end and letting go past the footer's height calls
 * {@link EasyEvent#onLoadMore}. The complete/fail calls put the content back.
 */
public class EasyRefreshLayout extends ViewGroup {
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private final TextView headerView;
    private final TextView footerView;

    private EasyEvent easyEvent;
    private LoadModel loadMoreModel = LoadModel.COMMON_MODEL;

    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private boolean dragging;
    private float offset;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = createTipView(context, "下拉刷新");
        footerView = createTipView(context, "上拉加载更多");
        addView(headerView);
        addView(footerView);
    }

    private TextView createTipView(Context context, String text) {
        TextView view = new TextView(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff999999);
        view.setText(text);
        return view;
    }

    public void addEasyEvent(EasyEvent event) {
        this.easyEvent = event;
    }

    public void setLoadMoreModel(LoadModel loadModel) {
        this.loadMoreModel = loadModel;
    }

    public LoadModel getLoadMoreModel() {
        return loadMoreModel;
    }

    public void refreshComplete() {
        refreshing = false;
        headerView.setText("下拉刷新");
        moveTo(0);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        footerView.setText("上拉加载更多");
        moveTo(0);
    }

    public void loadMoreFail() {
        loadingMore = false;
        footerView.setText("加载失败");
        moveTo(0);
    }

    /** The last page is in: the footer says there is nothing more. */
    public void loadNothing() {
        loadingMore = false;
        footerView.setText("没有更多数据");
        moveTo(0);
    }

    /** The first child that is not the header or footer; looked up each time, as it may be swapped. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View content = content();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        for (TextView tip : new TextView[]{headerView, footerView}) {
            tip.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(tip.getLayoutParams().height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        View content = content();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        headerView.layout(left, top - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), top);
        footerView.layout(left, bottom, left + footerView.getMeasuredWidth(), bottom + footerView.getMeasuredHeight());
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || !isEnabled() || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !content.canScrollVertically(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && loadMoreModel == LoadModel.COMMON_MODEL && !content.canScrollVertically(1)) {
                    dragging = true;
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float move = (ev.getY() - downY) * DRAG_RATE;
                // Any model other than COMMON_MODEL only blocks pulling up here. In the library,
                // ADVANCE_MODEL instead loads more by itself as the list nears its end, and this
                // stub never does that.
                if (loadMoreModel != LoadModel.COMMON_MODEL) {
                    move = Math.max(move, 0);
                }
                moveTo(move);
                headerView.setText(move >= headerView.getHeight() ? "释放立即刷新" : "下拉刷新");
                footerView.setText(-move >= footerView.getHeight() ? "释放加载更多" : "上拉加载更多");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return true;
        }
    }

    private void release(boolean up) {
        if (up && offset >= headerView.getHeight()) {
            refreshing = true;
            headerView.setText("正在刷新...");
            moveTo(headerView.getHeight());
            if (easyEvent != null) {
                easyEvent.onRefreshing();
            }
        } else if (up && -offset >= footerView.getHeight()) {
            loadingMore = true;
            footerView.setText("正在加载...");
            moveTo(-footerView.getHeight());
            if (easyEvent != null) {
                easyEvent.onLoadMore();
            }
        } else {
            moveTo(0);
        }
    }

    private void moveTo(float newOffset) {
        offset = newOffset;
        applyOffset();
    }

    private void applyOffset() {
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        headerView.setTranslationY(Math.max(offset, 0));
        footerView.setTranslationY(Math.min(offset, 0));
    }

    /** The pull callbacks. */
    public interface EasyEvent {
        void onLoadMore();

        void onRefreshing();
    }
}
