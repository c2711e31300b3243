// Stand-in for SlidingItemMenuRecyclerView (com.liuzhenlin.simrv), which no registry serves for the
// support library: here a plain RecyclerView; rows do not slide, so a row's menu buttons must be
// visible in its layout.
package com.liuzhenlin.simrv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SlidingItemMenuRecyclerView extends RecyclerView {

    public SlidingItemMenuRecyclerView(Context context) {
        super(context);
    }

    public SlidingItemMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingItemMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
