// Stand-in for MetalRecyclerViewPager (com.sandrlab.widgets), which no registry serves for the support
// library: a horizontal RecyclerView that snaps one card at a time; its MetalAdapter makes each card
// 5/6 of the screen width so the neighbouring cards peek in.
package com.sandrlab.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class MetalRecyclerViewPager extends RecyclerView {

    public MetalRecyclerViewPager(Context context) {
        this(context, null);
    }

    public MetalRecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MetalRecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public abstract static class MetalAdapter<VH extends MetalViewHolder> extends RecyclerView.Adapter<VH> {

        private final int cardWidth;

        public MetalAdapter(@NonNull DisplayMetrics displayMetrics) {
            cardWidth = displayMetrics.widthPixels * 5 / 6;
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp == null) {
                lp = new RecyclerView.LayoutParams(cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            lp.width = cardWidth;
            holder.itemView.setLayoutParams(lp);
        }
    }

    public static class MetalViewHolder extends RecyclerView.ViewHolder {

        public MetalViewHolder(View itemView) {
            super(itemView);
        }
    }
}
