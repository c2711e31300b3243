package zalrenia.softlink.app.zalrenia.Landing.DashBoard.Recyclerviewsettings;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Scroll listener that calls onLoadMore once per page. The layout manager must be a
 * LinearLayoutManager, or the cast below throws ClassCastException.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private int mPreviousTotal = 0; // The total number of items in the dataset after the last load
    private boolean mLoading = true; // True if we are still waiting for the last set of data to load.

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

        // A pending load counts as finished only when the item count grows past the last recorded
        // total. Until then, no further onLoadMore fires.
        if (mLoading && totalItemCount > mPreviousTotal) {
            mLoading = false;
            mPreviousTotal = totalItemCount;
        }
        // Fires when at most five items lie past the visible window. For example, 40 total, 10
        // visible and first visible 25 gives 30 <= 30.
        if (!mLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + 5)) {
            onLoadMore();
            mLoading = true;
        }
    }


    public abstract void onLoadMore();
}
