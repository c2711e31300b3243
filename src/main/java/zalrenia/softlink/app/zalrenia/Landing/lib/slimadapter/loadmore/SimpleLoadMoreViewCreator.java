/*
 * Builds the footer as a centred row with a small ProgressBar at child 0 and a TextView at child
 * 1, and switches which of the two is visible. SlimMoreLoader calls these package-private methods.
 */
package zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.loadmore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds the load-more footer: a small spinner while loading, the hint text when nothing is left.
 */
public class SimpleLoadMoreViewCreator {

    private final Context context;
    private String noMoreHint = "";

    public SimpleLoadMoreViewCreator(Context context) {
        this.context = context;
    }

    public SimpleLoadMoreViewCreator setNoMoreHint(String noMoreHint) {
        this.noMoreHint = noMoreHint;
        return this;
    }

    View create(ViewGroup parent) {
        // Eight density-independent pixels, truncated to whole pixels: a density of 2.0 gives 16
        // and 1.5 gives 12.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout footer = new LinearLayout(context);
        // RecyclerView.LayoutParams are used because the footer becomes a full-width RecyclerView
        // row.
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(padding, padding, padding, padding);
        footer.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        footer.addView(new TextView(context));
        return footer;
    }

    void showLoading(View footer) {
        ViewGroup group = (ViewGroup) footer;
        // Both show methods depend on create's child order: spinner first, text second.
        group.getChildAt(0).setVisibility(View.VISIBLE);
        group.getChildAt(1).setVisibility(View.GONE);
    }

    void showNoMore(View footer) {
        ViewGroup group = (ViewGroup) footer;
        group.getChildAt(0).setVisibility(View.GONE);
        ((TextView) group.getChildAt(1)).setText(noMoreHint);
        // With the default empty hint the text stays hidden, so a finished list leaves only an
        // empty padded footer.
        group.getChildAt(1).setVisibility(noMoreHint.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
