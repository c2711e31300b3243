/*
 * Shows a product list in a RecyclerView: each non-null entry becomes a product card, and each
 * null entry becomes a spinning progress row. The constructor attaches a scroll listener that
 * calls the OnLoadMoreListener when the user nears the end. The loading flag then blocks further
 * calls until setLoaded or addItems clears it. Taps on a card go through goToDetails, which resets
 * static filter state on ProductsActivity and opens ProductDetailsActivity. Liked cards are
 * remembered as adapter positions in selected_positions, and removeAt shifts those positions so
 * they keep pointing at the same products.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.AreaCategory;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.ImageName;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductsVerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public, and replaced by reference in the constructor and filterList, so the caller's own
     * list is the one that addItems and removeAt later change.
     */
    public List<AreaCategory> itemList = new ArrayList<>();
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; only whether
     * an entry is null decides its type.
     */
    public int VIEW_ITEM = 1;
    public int VIEW_PROG = 0;

    /**
     * visibleThreshold is how many rows before the end a load is triggered; the other two are
     * refreshed on every scroll event.
     */
    private int visibleThreshold = 2, lastVisibleItem, totalItemCount;
    /**
     * Set when a load is requested and cleared by setLoaded, so one approach to the end fires
     * onLoadMore only once.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private Context mContext;
    /**
     * Adapter positions whose like box is checked; it stays null until the first bind or click
     * creates it.
     */
    ArrayList<Integer> selected_positions ;

    public ProductsVerticalAdapter(Context mContext, List<AreaCategory> itemList, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.itemList = itemList;

        // Only a LinearLayoutManager is used to find the last visible position, so any other
        // layout manager gets no load-more behaviour.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A listener whose adapter has been replaced removes itself.
                    if (recyclerView.getAdapter() != ProductsVerticalAdapter.this) {
                        recyclerView.removeOnScrollListener(this);
                        return;
                    }

                    // Example: with 20 items and the last visible row at 18, 20 <= 18 + 2, so a
                    // load starts; with the last visible row at 17, 20 > 19 and nothing happens.
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager
                            .findLastVisibleItemPosition();
                    if (!loading
                            && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // The flag is set even when no listener is registered, so later scrolls
                        // stay quiet until setLoaded is called.
                        loading = true;
                    }


                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {

        return itemList.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_raw, parent, false);
            vh = new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_layout, parent, false);
            vh = new ProgressViewHolder(view);
        }

        return vh;
    }





    @Override
    public int getItemCount() {
        // A null list throws here and is reported as zero rows instead of crashing the
        // RecyclerView.
        try {
            return itemList.size();
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ProductsVerticalAdapter.MyViewHolder) {

            try {


                final AreaCategory areaCategory = itemList.get(position);


                ((MyViewHolder) holder).img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every tappable part of the card opens the same details screen for the
                        // product at the bound position.
                        goToDetails(itemList.get(position).getId());
                    }
                });
                ((MyViewHolder) holder).name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToDetails(itemList.get(position).getId());
                    }
                });
                ((MyViewHolder) holder).rating.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToDetails(itemList.get(position).getId());
                    }
                });
                ((MyViewHolder) holder).price.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToDetails(itemList.get(position).getId());
                    }
                });
                ((MyViewHolder) holder).offper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToDetails(itemList.get(position).getId());
                    }
                });


                try {

                    // The first entry of the product's image list is appended to the product image
                    // base URL; any failure, such as an empty list, is caught here so the
                    // remaining fields still bind.
                    Picasso.with(mContext).load( Retrofit_Helper.image_url_product + ((ImageName) areaCategory.getImageName().get(0)).getImage()).into(((MyViewHolder) holder).img);


                }catch (Exception e){
                    e.printStackTrace();
                }

                if (selected_positions == null){
                    selected_positions = new ArrayList<>();
                }

                ( (MyViewHolder) holder).like.setChecked(false);
                ( (MyViewHolder) holder).like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                // Holders are recycled, so the box was reset to unchecked just above and is
                // checked again only when this position is stored as liked.
                if (selected_positions.contains(position)){
                    ( (MyViewHolder) holder).like.setChecked(true);
                    ( (MyViewHolder) holder).like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                }

                ( (MyViewHolder) holder).like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checkbox has already toggled when the click arrives, so isChecked
                        // gives the new state: checking stores the position and shows the active
                        // heart, and unchecking drops the position.
                        if ((( (MyViewHolder) holder).like.isChecked())) {

                            if (selected_positions == null){
                                selected_positions = new ArrayList<>();
                            }

                            selected_positions.add(position);

                            ((MyViewHolder) holder).like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                        }else {

                            if (selected_positions.contains(position)) {
                                // indexOf finds where the position value sits, so the matching
                                // element is removed rather than the element whose index equals
                                // the position.
                                selected_positions.remove(selected_positions.indexOf(position));
                            }

                            ((MyViewHolder) holder).like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                        }

                    }
                });


                ((MyViewHolder) holder).name.setText(areaCategory.getProductName());
                try {

                    // A missing rating shows as "0", and so does any exception while reading it.
                    if (areaCategory.getRating() != null) {



                        ((MyViewHolder) holder).rating.setText(areaCategory.getRating());
                    } else {

                        ((MyViewHolder) holder).rating.setText("0");
                    }
                }catch (Exception e){
                    ((MyViewHolder) holder).rating.setText("0");
                    e.printStackTrace();
                }

                ((MyViewHolder) holder).shop.setText(areaCategory.getSellerName());
                ((MyViewHolder) holder).price.setText(areaCategory.getPrice());
                ((MyViewHolder) holder).price.setPaintFlags(((MyViewHolder) holder).price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((MyViewHolder) holder).desc.setText(areaCategory.getDescription());
                ((MyViewHolder) holder).offperc.setText(areaCategory.getDiscount()+"% off");
                ((MyViewHolder) holder).offper.setText("\u20b9"+areaCategory.getListPrice());

            } catch (Exception e) {
                // Any failure above stops binding the rest of this row and is only logged.
                try{
                e.printStackTrace();
                }catch (Exception e1){

                }

            }


        } else {
            ((ProductsVerticalAdapter.ProgressViewHolder) holder).progress.setIndeterminate(true);
        }
    }

    /**
     * Without a listener, reaching the end only sets the loading flag.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }



    /**
     * Must be called after each page arrives, or the scroll listener never requests another.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Swaps in the given list by reference and redraws every row; selected_positions is left as it
     * is, so stored liked positions now apply to the new list's order.
     */
    public void filterList(List<AreaCategory> filterdNames) {
        this.itemList = filterdNames;

        notifyDataSetChanged();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Hands the product id over through a static field on ProductDetailsActivity rather than the
     * intent. Before starting it, resets ProductsActivity's static optarr, ftrarr and filterdata
     * to empty JSON and sorttype to "0".
     */
    public void goToDetails(String id){
        ProductDetailsActivity.product_id = id;
        Log.i("iddddddddd",id);
        ProductsActivity.optarr =  new JSONArray();
        ProductsActivity.ftrarr=  new JSONArray();

        ProductsActivity.filterdata=  new JSONObject();
        ProductsActivity.sorttype = "0";
        Intent intent = new Intent(mContext, ProductDetailsActivity.class);
        // NEW_TASK allows the activity to be started from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Caches the views of one product card; the like checkbox is looked up under the id a.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name, desc, price, rating,shop,offperc,offper;
        public ImageView img;
        public CheckBox like;

        public MyViewHolder(View view) {
            super(view);

            name = (TextView) view.findViewById(R.id.name);
            desc = (TextView) view.findViewById(R.id.desc);
            price = (TextView) view.findViewById(R.id.price);
            offperc = (TextView) view.findViewById(R.id.offperc);
            offper = (TextView) view.findViewById(R.id.offper);
            rating = (TextView) view.findViewById(R.id.rating);
            shop = (TextView) view.findViewById(R.id.shop);
            img = (ImageView) view.findViewById(R.id.img);
            like = (CheckBox) view.findViewById(R.id.a);


        }
    }

    /**
     * Holds the spinner shown for a null entry, which is set indeterminate on every bind.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progress;
        public RelativeLayout progresslayout;

        public ProgressViewHolder(View v) {
            super(v);
            progresslayout = (RelativeLayout) v.findViewById(R.id.progresslayout);
            progress = (ProgressBar) v.findViewById(R.id.progress);
        }
    }

    /**
     * Drops the last entry before appending, so a trailing null progress row is replaced by the
     * new page. On an empty list the removal throws, and the catch skips the append and setLoaded.
     */
    public void addItems(List<AreaCategory> temp) {
        try {
            itemList.remove(itemList.size() - 1);
            // After the removal, size() equals the old last index, which is the row being reported
            // as removed.
            notifyItemRemoved(itemList.size());
            itemList.addAll(temp);
            notifyDataSetChanged();
            setLoaded();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    /**
     * Example: with liked positions [2, 5, 7], removing 5 drops the 5 and shifts 7 down to 6,
     * giving [2, 6], so each heart stays on the same product.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        if (selected_positions != null) {
            // Integer.valueOf makes this remove the value rather than the element at that index.
            selected_positions.remove(Integer.valueOf(position));
            for (int i = 0; i < selected_positions.size(); i++) {
                if (selected_positions.get(i) > position) {
                    selected_positions.set(i, selected_positions.get(i) - 1);
                }
            }
        }
        // Reports the removal, re-binds the following rows so their captured positions refresh,
        // then forces a full redraw.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }

}
