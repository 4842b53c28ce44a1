// Stand-in for StatusLayoutManager 1.0.x: the members this app calls, doing the real work.
package me.bakumon.statuslayoutmanager.library;

import android.content.Context;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a loading, empty, error or custom layout in the content view's place, and the content
 * view again. Clicks on the click views of those layouts go to the
 * {@link OnStatusChildClickListener}.
 */
public class StatusLayoutManager {
    private static final String CLICK_TAG = "status_click_view";

    private final View contentView;
    private final OnStatusChildClickListener onStatusChildClickListener;
    private final int defaultBackgroundColor;
    private final boolean emptyClickViewVisible;

    private View currentView;
    private View loadingLayout;
    private View emptyLayout;
    private View errorLayout;
    private final SparseArray<View> customLayouts = new SparseArray<>();

    private StatusLayoutManager(Builder builder) {
        this.contentView = builder.contentView;
        this.onStatusChildClickListener = builder.onStatusChildClickListener;
        this.defaultBackgroundColor = builder.defaultBackgroundColor;
        this.emptyClickViewVisible = builder.emptyClickViewVisible;
        this.currentView = contentView;
    }

    public void showLoadingLayout() {
        if (loadingLayout == null) {
            loadingLayout = createDefaultLayout(null, null);
        }
        replaceLayout(loadingLayout);
    }

    public void showSuccessLayout() {
        replaceLayout(contentView);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = createDefaultLayout("暂无数据", "重试");
            View clickView = emptyLayout.findViewWithTag(CLICK_TAG);
            clickView.setVisibility(emptyClickViewVisible ? View.VISIBLE : View.GONE);
            clickView.setOnClickListener(v -> {
                if (onStatusChildClickListener != null) {
                    onStatusChildClickListener.onEmptyChildClick(v);
                }
            });
        }
        replaceLayout(emptyLayout);
    }

    public void showErrorLayout() {
        if (errorLayout == null) {
            errorLayout = createDefaultLayout("加载失败", "重试");
            errorLayout.findViewWithTag(CLICK_TAG).setOnClickListener(v -> {
                if (onStatusChildClickListener != null) {
                    onStatusChildClickListener.onErrorChildClick(v);
                }
            });
        }
        replaceLayout(errorLayout);
    }

    /**
     * Shows the layout inflated from customLayoutID (once per id); a click on any of
     * clickViewIDs reaches onCustomerChildClick. Returns the layout.
     */
    public View showCustomLayout(int customLayoutID, int... clickViewIDs) {
        View customLayout = customLayouts.get(customLayoutID);
        if (customLayout == null) {
            customLayout = LayoutInflater.from(contentView.getContext()).inflate(customLayoutID, null);
            customLayouts.put(customLayoutID, customLayout);
        }
        for (int clickViewID : clickViewIDs) {
            View clickView = customLayout.findViewById(clickViewID);
            if (clickView == null) {
                continue;
            }
            clickView.setOnClickListener(v -> {
                if (onStatusChildClickListener != null) {
                    onStatusChildClickListener.onCustomerChildClick(v);
                }
            });
        }
        replaceLayout(customLayout);
        return customLayout;
    }

    /**
     * Shows view in the content view's place: the content view stays in its parent, hidden, so
     * that lookups through the page still find its views, and view is added just after it.
     */
    private void replaceLayout(View view) {
        if (view == currentView) {
            return;
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent == null) {
            return;
        }
        if (currentView != contentView) {
            parent.removeView(currentView);
        }
        if (view != contentView) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // The library's helper instead takes out the view at the content view's index and puts
            // this view in that slot, so the content view leaves its parent while a status layout
            // shows.
            parent.addView(view, parent.indexOfChild(contentView) + 1, contentView.getLayoutParams());
        }
        contentView.setVisibility(view == contentView ? View.VISIBLE : View.GONE);
        currentView = view;
    }

    /** A centred default layout: a spinner when text is null, else the text and a click view. */
    private View createDefaultLayout(String text, String clickText) {
        Context context = contentView.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(defaultBackgroundColor);
        if (text == null) {
            layout.addView(new ProgressBar(context));
            return layout;
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(0xff999999);
        layout.addView(textView);
        TextView clickView = new TextView(context);
        clickView.setTag(CLICK_TAG);
        clickView.setText(clickText);
        clickView.setTextColor(0xff0288d1);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        clickView.setPadding(padding, padding, padding, padding);
        layout.addView(clickView);
        return layout;
    }

    public static final class Builder {
        private final View contentView;
        private OnStatusChildClickListener onStatusChildClickListener;
        private int defaultBackgroundColor = 0xfff0f0f0;
        private boolean emptyClickViewVisible = true;

        public Builder(View contentView) {
            this.contentView = contentView;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.onStatusChildClickListener = listener;
            return this;
        }

        public Builder setDefaultLayoutsBackgroundColor(int backgroundColor) {
            this.defaultBackgroundColor = backgroundColor;
            return this;
        }

        /** Shows or hides the click view of the default empty layout. */
        public Builder setDefaultEmptyClickViewVisible(boolean visible) {
            this.emptyClickViewVisible = visible;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
