package github.frosquivel.infinitescroll.Interface;

import android.widget.ListView;

/**
 * Loads the next page of a list. Return a value above 0 when a load was started.
 */
public interface InfiniteScrollImpl {
    int onLoadMoreData(int currentPage, int totalItemCount, ListView listView);
}
