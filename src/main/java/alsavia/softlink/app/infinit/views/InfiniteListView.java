/*
 * Wraps a ListView in a frame and asks its adapter for more rows when the user flings to the
 * bottom, with a footer row shown while a load runs. Three fields gate each request: it fires only
 * while hasMore is true, no load is marked as running, and the list is in a fling. startLoading
 * and stopLoading add and remove the footer and set and clear the running mark. setAdapter must
 * come first, since every other public method goes through the stored adapter.
 */
package alsavia.softlink.app.infinit.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.List;

import alsavia.softlink.app.infinit.R;

public class InfiniteListView<T> extends FrameLayout {

    private ListView listView;
    private View loadingView;
    /**
     * Set by startLoading and cleared by stopLoading, so no further request fires while the footer
     * is showing.
     */
    private boolean loading = false;
    // true while the list is flinging; a new load is only requested after a fling
    boolean flag=false;
    /**
     * Starts false, so nothing is requested until hasMore(true) is called.
     */
    private boolean hasMore = false;
    InfiniteListAdapter infiniteListAdapter;


    public InfiniteListView(Context context) {
        super(context);

        init(context, null);
    }

    public InfiniteListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public InfiniteListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Passing this as root attaches the layout, so v is this frame and the lookup below
        // searches its children.
        View v = inflate(context, R.layout.infinitelistview, this);
        // Inflated without a parent so it can later be a footer, and kept so removeFooterView gets
        // the same instance.
        loadingView = LayoutInflater.from(context).inflate(R.layout.item_loading, null, false);
        listView = (ListView) v.findViewById(R.id.listView);
        listView.setFooterDividersEnabled(false);



        // attrs is null when the view is built in code, leaving the ListView defaults.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.InfiniteListView, 0, 0);

            try {
                a.getColor(R.styleable.InfiniteListView_swipeRefreshIndicatorColor,
                        context.getResources().getColor(android.R.color.black));
                boolean scrollbarVisible = a.getBoolean(R.styleable.InfiniteListView_scrollbarVisible, true);
                listView.setVerticalScrollBarEnabled(scrollbarVisible);

                boolean dividerVisible = a.getBoolean(R.styleable.InfiniteListView_dividerVisible, true);
                if (!dividerVisible)
                    listView.setDividerHeight(0);

            } finally {
                // Recycled in finally so the TypedArray is returned even if a lookup throws.
                a.recycle();
            }
        }
    }

    /**
     * Each call replaces the scroll, click and long-click listeners on the list.
     */
    public void setAdapter(InfiniteListAdapter<T> adapter) {
        this.infiniteListAdapter = adapter;
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if(i==AbsListView.OnScrollListener.SCROLL_STATE_FLING){
                    flag=true;

                }else{
                    flag=false;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!hasMore)
                    return;

                // The last row is visible when, for example, first 10 plus 5 visible equals 15
                // total; clearing flag means one fling yields at most one request.
                if ((firstVisibleItem + visibleItemCount == totalItemCount) && !loading && flag) {
                    flag=false;

                    infiniteListAdapter.onNewLoadRequired();
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                infiniteListAdapter.onItemClick(i);
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                infiniteListAdapter.onItemLongClick(position);
                // Returning true consumes the long press so no normal click follows it.
                return true;
            }
        });
    }

    public void addNewItem(T item) {
        // The ListView is handed over so the adapter can act on the list itself.
        infiniteListAdapter.addNewItem(listView, item);
    }

    public void addAll(List<T> list) {
        Log.i("newitemsize",""+infiniteListAdapter.getCount());

        infiniteListAdapter.addAll(listView, list);

        Log.i("newitemsize1",""+infiniteListAdapter.getCount());
    }

    public void clearList(){
        // Cleared so no load is requested for the emptied list until hasMore(true) is called
        // again.
        hasMore=false;
        infiniteListAdapter.clearList(listView);

    }


    public void startLoading() {
        loading = true;
        // The check keeps repeated startLoading calls from adding the footer twice.
        if(listView.getFooterViewsCount()==0)
        {
            if (Build.VERSION.SDK_INT >= 19) {
                listView.addFooterView(loadingView, null, false);
            }
            else {
                // before API 19 footers can only be added while no adapter is set
                listView.setAdapter(null);
                listView.addFooterView(loadingView, null, false);
                listView.setAdapter(infiniteListAdapter);
                // Resetting the adapter loses the scroll position, so this jumps to the last data
                // row, e.g. index 19 of 20 items.
                listView.setSelection(infiniteListAdapter.getCount() - 1);
            }
        }








    }

    public void stopLoading() {
        listView.removeFooterView(loadingView);
        // Clearing the mark lets the next fling to the bottom request another load.
        loading = false;
    }

    public void hasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

}
