package alsavia.softlink.app.infinit.views;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of an InfiniteListView. The list passed in is the adapter's own data, so adding items
 * here adds them to that list. InfiniteListView calls the abstract methods for taps, long presses
 * and when the next page is needed.
 */
public abstract class InfiniteListAdapter<T> extends ArrayAdapter<T> {

    public InfiniteListAdapter(Context context, int resource, ArrayList<T> items) {
        super(context, resource, items);
    }

    public abstract void onRefresh();

    public abstract void onNewLoadRequired();

    public abstract void onItemClick(int position);

    public abstract void onItemLongClick(int position);

    public void addNewItem(ListView listView, T item) {
        add(item);
    }

    public void addAll(ListView listView, List<T> items) {
        addAll(items);
    }

    public void clearList(ListView listView) {
        clear();
    }
}
