package github.frosquivel.infinitescroll.Logic;

import android.widget.AbsListView;

import github.frosquivel.infinitescroll.Interface.InfiniteScrollImpl;

/**
 * Base of the list scroll listeners that load more data as the end of the list comes near.
 */
public abstract class InfiniteScrollList implements AbsListView.OnScrollListener, InfiniteScrollImpl {
}
