package github.frosquivel.infinitescroll.Model;

import android.app.Activity;
import android.widget.ProgressBar;

/**
 * Paging state of one infinite list: the page reached, the item count when it was reached, whether
 * a load runs, and the spinner shown meanwhile.
 */
public class InfiniteScrollObject {

    private final Activity activity;
    private final ProgressBar progressBar;
    /**
     * A load starts when the last visible row is this many rows from the end.
     */
    private final int minimunNumberRowLoadingMore;
    private int currentPage;
    private int previousTotalItemCount;
    private boolean loading;
    private int firstVisibleItem;
    private int visibleItemCount;
    private int totalItemCount;

    public InfiniteScrollObject(Activity activity, ProgressBar progressBar, int minimunNumberRowLoadingMore) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.minimunNumberRowLoadingMore = minimunNumberRowLoadingMore;
    }

    public Activity getActivity() {
        return activity;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public int getMinimunNumberRowLoadingMore() {
        return minimunNumberRowLoadingMore;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Moves to the page and sets whether a load runs.
     */
    public void setCurrentPage(int currentPage, boolean loading) {
        this.currentPage = currentPage;
        this.loading = loading;
    }

    public int getPreviousTotalItemCount() {
        return previousTotalItemCount;
    }

    public void setPreviousTotalItemCount(int previousTotalItemCount) {
        this.previousTotalItemCount = previousTotalItemCount;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setFirstVisibleItem(int firstVisibleItem) {
        this.firstVisibleItem = firstVisibleItem;
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }
}
