/*
 * Shows a seller's products in a grid with endless scrolling and a like toggle on each card. When
 * the RecyclerView uses a GridLayoutManager, a scroll listener calls onLoadMore once the last
 * visible position comes within visibleThreshold of the end. It then sets loading, and nothing
 * more fires until setLoaded is called. A null entry in the list becomes a progress footer row.
 * addItems removes the list's last entry, appends the new page and clears loading. Liked cards are
 * tracked by adapter position in selected_positions, which binding reads to choose the like icon.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.SellerProduct;
import zalrenia.softlink.app.zalrenia.R;

public class ProductsSellerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    List<SellerProduct> itemList = new ArrayList<>();
    /**
     * Refreshed from the layout manager on every scroll and read only inside the scroll listener.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * True from the moment a load is triggered until setLoaded runs, which blocks repeat requests
     * while a page is being fetched.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private Dialog mBottomSheetDialog;
    private Context mContext;
    private boolean longpressed = false;
    /**
     * These view-type codes are returned by getItemViewType and checked by onCreateViewHolder.
     * Both methods must agree on them.
     */
    public int VIEW_ITEM = 1;
    public int VIEW_PROG = 0;
    /**
     * How many positions before the end of the list a load is triggered.
     */
    private int visibleThreshold = 2;
    private int pos;
    /**
     * Adapter positions of liked cards, not item identities. The list is created lazily on the
     * first bind or the first click.
     */
    ArrayList<Integer> selected_positions;


    public ProductsSellerAdapter(Context mContext, Activity activity, List<SellerProduct> itemList, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity = activity;

        // Load-more detection is installed only for a GridLayoutManager. With any other layout
        // manager, onLoadMore never fires.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {

            final GridLayoutManager linearLayoutManager = (GridLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            // Example: with 20 items and the last visible position at 18, 20 <= 18
                            // + 2 holds and a load starts; with the last visible position at 17 it
                            // does not. The flag is set even when no listener is registered.
                            if (!loading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                loading = true;
                            }
                        }
                    });

        }
    }


    /**
     * Expects a footer as the last entry. That entry is removed whatever it holds, then the new
     * page is appended and loading is cleared so the next page can be requested. On an empty list,
     * remove(-1) throws and is caught, and no items are added.
     */
    public void addItems(List<SellerProduct> items) {

        try {
            itemList.remove(itemList.size() - 1);
            // After the removal, size() equals the removed footer's former index. For example,
            // with 11 entries the footer at index 10 is removed and size() becomes 10.
            notifyItemRemoved(itemList.size());

            itemList.addAll(items);

            // Post a notification
            notifyDataSetChanged();
            setLoaded();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // Every type other than VIEW_ITEM gets the progress footer layout.
        if (viewType == VIEW_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.seller_product_grid, parent, false);
            holder = new MyViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progress_layout, parent, false);
            holder = new ProgressViewHolder(itemView);
        }


        return holder;
    }


    // A null entry stands for the loading footer
    @Override
    public int getItemViewType(int position) {
        return itemList.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The holder type follows getItemViewType, so a null entry arrives here as a
        // ProgressViewHolder.
        if (holder instanceof MyViewHolder) {
            try {
                final SellerProduct data = itemList.get(position);


                try {

                    // Cards load their picture with Glide, while the preview dialog uses Picasso.
                    // Both prepend image_url_product to the image path.
                    Glide.with(mContext).load(Retrofit_Helper.image_url_product + data.getImage()).into(((MyViewHolder) holder).img);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (selected_positions == null) {
                    selected_positions = new ArrayList<>();
                }
                ((MyViewHolder) holder).like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like_in_grid));

                // The icon was reset to inactive just above because holders are recycled. Without
                // that reset, a holder that last showed a liked card would keep the active icon.
                if (selected_positions.contains(position)) {
                    ((MyViewHolder) holder).like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like_active_in_grid));
                }

                ((MyViewHolder) holder).like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles by the position captured at bind time. If the position is
                        // absent, it is added and the icon turns active; if present, it is removed
                        // and the icon turns inactive.
                        if (selected_positions == null || !selected_positions.contains(position)) {
                            if (selected_positions == null) {
                                selected_positions = new ArrayList<>();
                            }
                            selected_positions.add(position);
                            ((MyViewHolder) holder).like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like_active_in_grid));

                        } else {
                            if (selected_positions.contains(position)) {
                                // indexOf returns an int index, so remove(int) drops that element
                                // instead of looking up the position as a value.
                                selected_positions.remove(selected_positions.indexOf(position));
                            }
                            ((MyViewHolder) holder).like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like_in_grid));
                        }
                    }
                });
                ((MyViewHolder) holder).name.setText(data.getProductName());
                ((MyViewHolder) holder).rating.setText(data.getRating());
                ((MyViewHolder) holder).price.setText(activity.getResources().getString(R.string.rupees_symbol_org) + data.getListPrice());
                ((MyViewHolder) holder).offper.setText(activity.getResources().getString(R.string.rupees_symbol_org) + data.getPrice());
                ((MyViewHolder) holder).offper.setPaintFlags(((MyViewHolder) holder).offper.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            } catch (Exception e) {
                // A failure anywhere in binding is printed and leaves the card partly filled.
                e.printStackTrace();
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


    /**
     * Reports both the removal and the shift of the rows after it, then a full refresh. The range
     * count is itemList.size(), which covers every row from position onward.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }

    /**
     * Builds a fresh preview dialog from ontouchdialogseller on each call and blurs main_content
     * behind it. The dismiss listener removes the blur whichever way the dialog closes.
     */
    public void setSHowImage(final MyViewHolder holder, String id, String image, String name, String price, String description, String cat_id) {

        View bottomSheetDialogView = activity.getLayoutInflater().inflate(R.layout.ontouchdialogseller, null);

        mBottomSheetDialog = new Dialog(mContext);

        ImageView image1 = (ImageView) bottomSheetDialogView.findViewById(R.id.image);
        CheckBox share = (CheckBox) bottomSheetDialogView.findViewById(R.id.share);
        TextView name1 = (TextView) bottomSheetDialogView.findViewById(R.id.name);
        TextView desc = (TextView) bottomSheetDialogView.findViewById(R.id.desc);
        TextView price1 = (TextView) bottomSheetDialogView.findViewById(R.id.price);
        TextView cat = (TextView) bottomSheetDialogView.findViewById(R.id.cat);

        mBottomSheetDialog.setContentView(bottomSheetDialogView);
        View background_layout = activity.findViewById(R.id.main_content);
        PopupWindow window = new PopupWindow(bottomSheetDialogView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, false);
        window.setOutsideTouchable(false);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Blurry.delete((ViewGroup) activity.findViewById(R.id.main_content));
            }
        });

        // Requests an asynchronous blur with radius 10, 1/8 sampling and a faint yellow tint
        // before show(), so the blur is applied as the dialog opens.
        Blurry.with(mContext)
                .radius(10)
                .sampling(8)
                .color(Color.argb(25, 255, 255, 0))
                .async()
                .onto((ViewGroup) background_layout);

        try {
            name1.setText(name);


            price1.setText(price);

            desc.setText(description);

            Picasso.with(mContext).load(Retrofit_Helper.image_url_product + image).into(image1);

        } catch (Exception e) {
            e.printStackTrace();
        }
        mBottomSheetDialog.show();
    }

    /**
     * Must be called by whoever handles onLoadMore, directly or through addItems, before another
     * load can trigger.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Called from the scroll listener. The implementer fetches the next page and passes it to
     * addItems.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, price, offper, rating, shop, like;
        public ImageView img;


        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            price = (TextView) view.findViewById(R.id.price);
            offper = (TextView) view.findViewById(R.id.offper);
            rating = (TextView) view.findViewById(R.id.rating);
            shop = (TextView) view.findViewById(R.id.shop);
            img = (ImageView) view.findViewById(R.id.img1);

            // The like control is a TextView, and its on or off state is shown only by its
            // background.
            like = (TextView) view.findViewById(R.id.ch0);


        }
    }


    /**
     * Holds the footer row shown while a page loads; binding only makes its bar indeterminate.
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
}
