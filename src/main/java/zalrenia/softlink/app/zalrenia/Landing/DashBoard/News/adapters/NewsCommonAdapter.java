/*
 * Feeds a paginated news list in which a null entry stands for a loading row. The constructor's
 * scroll listener calls the load-more callback once the last visible row is within two of the end.
 * It then sets loading, which blocks further calls until setLoaded or addItems clears it. addItems
 * expects the list to end in that placeholder: it drops the last entry, appends the new page and
 * rebinds. Real entries bind image, caption, category name and time, while placeholders show an
 * indeterminate progress bar.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.model.Type1;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters.ProductsSellerAdapter;
import zalrenia.softlink.app.zalrenia.R;

public class NewsCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor, so this adapter changes that same list in
     * addItems.
     */
    List<Type1> itemList = new ArrayList<>();
    private int row_index = 0;
    /**
     * getItemViewType returns VIEW_ITEM for a non-null entry and VIEW_PROG for null;
     * onCreateViewHolder chooses the layout by comparing against VIEW_ITEM.
     */
    public int VIEW_ITEM = 1;
    public int VIEW_PROG = 0;
    private Context mContext;
    Activity activity;
    private ProductsSellerAdapter.OnLoadMoreListener onLoadMoreListener;
    /**
     * visibleThreshold is how many rows before the end a load is requested.
     */
    private int visibleThreshold = 2, lastVisibleItem, totalItemCount;
    private boolean loading;


    public NewsCommonAdapter(Context mContext, Activity activity, List<Type1> itemList, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity = activity;


        // The listener is added only if a LinearLayoutManager is already set on recyclerView, so
        // set it before constructing this adapter or no paging happens.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With 10 items and the last visible row at position 8, 10 <= 8 + 2 triggers a
                    // load; at position 7 it waits.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so paging stays off until
                        // setLoaded.
                        loading = true;
                    }
                }
            });
        }
    }

    /**
     * Takes ProductsSellerAdapter's listener type, not the OnLoadMoreListener declared in this
     * class.
     */
    public void setOnLoadMoreListener(ProductsSellerAdapter.OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoaded() {
        loading = false;
    }


    public void addItems(List<Type1> items) {
        try {
            // On an empty list remove(-1) throws, so the catch skips appending and leaves loading
            // set.
            itemList.remove(itemList.size() - 1);
            // After the removal, size() equals the index the placeholder held.
            notifyItemRemoved(itemList.size());
            itemList.addAll(items);
            notifyDataSetChanged();
            setLoaded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_common_raw, parent, false);
            vh = new MyViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_layout, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        return itemList.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof MyViewHolder) {

            try {
                final Type1 data = itemList.get(position);
                try {
                    Glide.with(activity).load(Retrofit_Helper.news_image_url + itemList.get(position).getImageName()).into(((MyViewHolder) holder).image);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                ((MyViewHolder) holder).title.setText(data.getCaption());
                ((MyViewHolder) holder).cat.setText(data.getCatName());
                ((MyViewHolder) holder).time.setText(data.getTime());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            ((ProgressViewHolder) holder).progress.setIndeterminate(true);
        }


    }


    @Override
    public int getItemCount() {
        try {
            return itemList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, cat, time;
        public ImageView image;
        LinearLayout lay;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            cat = (TextView) view.findViewById(R.id.cat);
            image = (ImageView) view.findViewById(R.id.coverimage);
            lay = (LinearLayout) view.findViewById(R.id.lay);
            time = (TextView) view.findViewById(R.id.time);


        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progress;
        public RelativeLayout progresslayout;

        public ProgressViewHolder(View v) {
            super(v);
            progresslayout = (RelativeLayout) v.findViewById(R.id.progresslayout);
            progress = (ProgressBar) v.findViewById(R.id.progress);


        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
