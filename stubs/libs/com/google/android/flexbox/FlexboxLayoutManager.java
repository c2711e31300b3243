// Stand-in for FlexboxLayoutManager (Google flexbox 1.x), which no registry serves for the support library:
// a RecyclerView.LayoutManager that lays all items in lines along the main axis and wraps a line
// when the next item does not fit (no scrolling; meant for a wrap_content list).
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places all items in wrapping rows, or in bottom-to-top columns for COLUMN_REVERSE.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexDirection = FlexDirection.ROW;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        // Only FLEX_START exists here: every line starts at the start of the main axis.
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * This stub lays out every item at once and nothing scrolls, unlike the library, which scrolls
     * and recycles off-screen items.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // This stub lays out any direction but COLUMN_REVERSE as ROW, while the library also
        // handles ROW_REVERSE and COLUMN.
        boolean column = flexDirection == FlexDirection.COLUMN_REVERSE;
        int mode = column ? getHeightMode() : getWidthMode();
        int limit = column ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        if (mode == View.MeasureSpec.UNSPECIFIED) {
            limit = Integer.MAX_VALUE;
        }
        int n = state.getItemCount();
        int[] main = new int[n];
        int[] cross = new int[n];
        int pos = 0, line = 0, lineSize = 0, extent = 0;
        for (int i = 0; i < n; i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            int m = column ? height(v) : width(v);
            if (pos > 0 && pos + m > limit) {
                line += lineSize;
                pos = 0;
                lineSize = 0;
            }
            main[i] = pos;
            cross[i] = line;
            pos += m;
            lineSize = Math.max(lineSize, column ? width(v) : height(v));
            extent = Math.max(extent, pos);
        }
        if (limit != Integer.MAX_VALUE) {
            extent = limit;
        }
        for (int i = 0; i < n; i++) {
            View v = getChildAt(i);
            int w = width(v), h = height(v);
            int x = column ? cross[i] : main[i];
            int y = column ? extent - main[i] - h : cross[i];
            layoutDecoratedWithMargins(v, getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + w, getPaddingTop() + y + h);
        }
    }

    private int width(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
    }

    private int height(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
    }
}
