/*
 * Each data item's class is looked up among the registered classes, and the index found is the
 * view type. That index picks both the layout to inflate and the injector that binds the row.
 * updateData replaces the list and dispatches either a DiffUtil result or a full refresh. Footer
 * attach, detach and every scroll drive the loader's checks.
 */
package zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter;

import android.graphics.drawable.Drawable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.loadmore.SlimMoreLoader;
import zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.viewinjector.IViewInjector;

/**
 * RecyclerView adapter over a list of mixed objects. Each data class is registered with a row
 * layout and an injector; registering a class again replaces its layout and injector. With a
 * load-more loader a footer row follows the data.
 */
public class SlimAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = -1;

    /**
     * The three lists run in parallel: entry i of types, layouts and injectors belong together,
     * and i is the view type.
     */
    private final List<Class<?>> types = new ArrayList<>();
    private final List<Integer> layouts = new ArrayList<>();
    private final List<SlimInjector> injectors = new ArrayList<>();
    private List<Object> data = new ArrayList<>();
    private boolean diffEnabled;
    private SlimMoreLoader moreLoader;

    public static SlimAdapter create() {
        return new SlimAdapter();
    }

    /**
     * The data class is read from the injector's type argument, e.g. SlimInjector&lt;Image&gt;.
     */
    public <T> SlimAdapter register(int layoutRes, SlimInjector<T> injector) {
        // The injector's class must directly implement SlimInjector with a concrete class as its
        // argument, as an anonymous class does. The first entry of getGenericInterfaces is taken
        // to be that interface.
        ParameterizedType type = (ParameterizedType) injector.getClass().getGenericInterfaces()[0];
        Class<?> dataClass = (Class<?>) type.getActualTypeArguments()[0];
        // A class registered twice keeps its first index, so existing view types stay valid while
        // its layout and injector change.
        int index = types.indexOf(dataClass);
        if (index >= 0) {
            layouts.set(index, layoutRes);
            injectors.set(index, injector);
        } else {
            types.add(dataClass);
            layouts.add(layoutRes);
            injectors.add(injector);
        }
        return this;
    }

    /**
     * updateData then notifies only the rows that changed.
     */
    public SlimAdapter enableDiff() {
        diffEnabled = true;
        return this;
    }

    public SlimAdapter enableLoadMore(SlimMoreLoader loader) {
        moreLoader = loader;
        return this;
    }

    public SlimAdapter attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        // Each scroll asks the loader to check; check keeps at most one run pending, so frequent
        // scrolls do not pile up.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (moreLoader != null) {
                    moreLoader.check();
                }
            }
        });
        return this;
    }

    /**
     * Shows a copy of newData. A page that arrives also ends the running load-more.
     */
    public void updateData(List<?> newData) {
        final List<Object> oldData = data;
        // A null list becomes an empty one, which with a loader also removes the footer row.
        data = newData == null ? new ArrayList<>() : new ArrayList<Object>(newData);
        if (moreLoader != null) {
            // This is cleared before any notify, so the footer's next check sees the previous load
            // as done.
            moreLoader.handler.loadCompleted();
        }
        // Diffing is skipped when either side is empty, and a first fill or a clearing is reported
        // as one full refresh.
        if (diffEnabled && !oldData.isEmpty() && !data.isEmpty()) {
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldData.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldPosition, int newPosition) {
                    // Both checks rely on the items' equals. Without an override that means object
                    // identity, so a re-created equal-looking item counts as removed and inserted.
                    return oldData.get(oldPosition).equals(data.get(newPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldPosition, int newPosition) {
                    return oldData.get(oldPosition).equals(data.get(newPosition));
                }
            }).dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        // The footer is counted only when there is data: three items with a loader give four rows,
        // and no items give zero.
        return data.size() + (moreLoader != null && !data.isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == data.size()) {
            return TYPE_FOOTER;
        }
        Object item = data.get(position);
        int index = types.indexOf(item.getClass());
        // This runs only if the exact class was not registered. The first registered type the item
        // is an instance of is used, so a subclass of a registered class shares its layout.
        for (int i = 0; index < 0 && i < types.size(); i++) {
            if (types.get(i).isInstance(item)) {
                index = i;
            }
        }
        if (index < 0) {
            throw new IllegalStateException("No layout registered for " + item.getClass().getName());
        }
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(moreLoader.createFooter(parent)) {
            };
        }
        return new SlimViewHolder(LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SlimViewHolder) {
            // The view type is the registration index, so it selects the injector that matches the
            // inflated layout.
            injectors.get(holder.getItemViewType()).onInject(data.get(position), (SlimViewHolder) holder, position);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() == TYPE_FOOTER) {
            // The loader holds the footer only while it is on screen, and its checks do nothing
            // otherwise.
            moreLoader.setFooter(holder.itemView);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() == TYPE_FOOTER) {
            moreLoader.setFooter(null);
        }
    }

    static class SlimViewHolder extends RecyclerView.ViewHolder implements IViewInjector {

        /**
         * Caches each id's view after its first lookup in this row. An id absent from the row is
         * searched again each time, since a stored null reads back as missing.
         */
        private final SparseArray<View> views = new SparseArray<>();

        SlimViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public View findViewById(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        @Override
        public void text(int id, CharSequence text) {
            ((TextView) findViewById(id)).setText(text);
        }

        @Override
        public void background(int id, Drawable drawable) {
            findViewById(id).setBackground(drawable);
        }

        @Override
        public void clicked(int id, View.OnClickListener listener) {
            findViewById(id).setOnClickListener(listener);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <V extends View> void with(int id, Action<V> action) {
            action.action((V) findViewById(id));
        }
    }
}
