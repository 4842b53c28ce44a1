// Stand-in for RecyclerView-FlexibleDivider 1.4.x: the members this app calls, doing the real work.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

/** A divider drawn between the rows of a RecyclerView, in one colour. */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int DEFAULT_SIZE = 2;

    protected final Paint mPaint = new Paint();
    protected final int mSize;

    protected FlexibleDividerDecoration(Builder builder) {
        mPaint.setColor(builder.mColor);
        mSize = DEFAULT_SIZE;
    }

    /** True when a divider follows the row at this adapter position: every row but the last. */
    protected boolean hasDivider(RecyclerView parent, int position) {
        return position != RecyclerView.NO_POSITION && position < parent.getAdapter().getItemCount() - 1;
    }

    public static class Builder<T extends Builder> {
        protected Context mContext;
        private int mColor = 0xffd8d8d8;

        public Builder(Context context) {
            mContext = context;
        }

        @SuppressWarnings("unchecked")
        public T color(final int color) {
            mColor = color;
            return (T) this;
        }
    }
}
