/*
 * Shows a paged grid of product cards, with a spinner row wherever itemList holds null. A scroll
 * listener fires OnLoadMoreListener when the grid nears its end. It then blocks further calls
 * until setLoaded runs, which addItems does after swapping the trailing placeholder for the new
 * page. Tapping a card's image, name, rating, price, offer or spacer opens ProductDetailsActivity.
 * Long-pressing the image opens a preview dialog, which closes when the finger lifts. The dialog's
 * like, cart and save boxes record the card's position in selected_positions.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.AreaCategory;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.R;

public class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static boolean isforshop = false;
    public List<AreaCategory> itemList = new ArrayList<>();

    private Context mContext;
    /**
     * Positions toggled in the preview dialog. Like, cart and save all add to this one list, so a
     * position can appear more than once. Unchecking a box removes only the first occurrence.
     * onBindViewHolder creates the list before any long-press listener exists, so the dialog
     * handlers always find it non-null.
     */
    ArrayList<Integer> selected_positions;
    Activity activity;
    /**
     * Set by a long press, so the touch listener knows the next release ends a preview rather than
     * a normal tap.
     */
    private boolean longpressed;
    /**
     * The most recent preview dialog. Every long press replaces it with a new one.
     */
    private Dialog mBottomSheetDialog;
    private String prid = " ";
    /**
     * Position of the card whose preview is open. The dialog's checkbox handlers read it when they
     * are clicked.
     */
    private int pos;
    /**
     * View type codes returned by getItemViewType: VIEW_ITEM for a product, VIEW_PROG for a null
     * placeholder.
     */
    public int VIEW_ITEM = 1;
    public int VIEW_PROG = 0;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True while a page request is pending. It stops the scroll listener from calling onLoadMore
     * again, and only setLoaded clears it.
     */
    private boolean loading;
    /**
     * Example: with 20 items, the request fires once the last visible position is 18, since 20 <=
     * 18 + 2. At position 17 the check is 20 <= 19, so it does not fire.
     */
    private int visibleThreshold = 2;
    private int lastVisibleItem, totalItemCount;


    public ProductsAdapter(Context mContext, Activity activity, List<AreaCategory> itemList, RecyclerView recyclerView) {
        this.longpressed = false;
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity = activity;
        // Only a GridLayoutManager gets the scroll listener. With any other layout manager,
        // onLoadMore never fires.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager linearLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A listener whose adapter has been replaced removes itself.
                    if (recyclerView.getAdapter() != ProductsAdapter.this) {
                        recyclerView.removeOnScrollListener(this);
                        return;
                    }
                    // request more items once the end of the list is near
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager
                            .findLastVisibleItemPosition();
                    if (!loading
                            && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so paging stays stopped until
                        // setLoaded is called.
                        loading = true;
                    }
                }
            });
        }
    }


    /**
     * Assumes the caller has added a placeholder as the last element, and removes the last element
     * whatever it holds. On an empty list, remove(-1) throws and the catch swallows it. Nothing is
     * added, and loading stays true because setLoaded is skipped.
     */
    public void addItems(List<AreaCategory> datas) {
        try {
            itemList.remove(itemList.size() - 1);
            // After the removal, size() equals the old last index. Example: 10 products plus a
            // placeholder gives 11 items; index 10 is removed, size becomes 10, and position 10 is
            // reported removed.
            notifyItemRemoved(itemList.size());
            itemList.addAll(datas);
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
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.product_grid, parent, false);
            vh = new ProductsAdapter.MyViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progress_layout, parent, false);
            vh = new ProductsAdapter.ProgressViewHolder(v);
        }

        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is how a caller asks for a spinner row.
        return itemList.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryname;


        public TextView name, price, offper, rating, shop;

        public ImageView img;
        public CheckBox like;
        LinearLayout seller_lay;

        public CircleImageView cirimg;
        public View spaceview;

        public MyViewHolder(View view) {
            super(view);
            spaceview = (View) view.findViewById(R.id.spaceview);
            categoryname = (TextView) view.findViewById(R.id.category);
            seller_lay = (LinearLayout) view.findViewById(R.id.seller_lay);

            name = (TextView) view.findViewById(R.id.name);
            cirimg = (CircleImageView) view.findViewById(R.id.cirimg);
            price = (TextView) view.findViewById(R.id.price);

            offper = (TextView) view.findViewById(R.id.offper);

            rating = (TextView) view.findViewById(R.id.rating);
            shop = (TextView) view.findViewById(R.id.shop);
            img = (ImageView) view.findViewById(R.id.img1);
            like = (CheckBox) view.findViewById(R.id.ch0);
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

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // A holder that is not a MyViewHolder is cast to ProgressViewHolder. This relies on
        // getItemViewType and onCreateViewHolder agreeing.
        if (holder instanceof ProductsAdapter.MyViewHolder) {
            try {
                final AreaCategory data = itemList.get(position);

                // The URL is the product base URL plus the first image's name. If the product has
                // no images, get(0) throws, the catch swallows it, and Glide is not called for
                // this card.
                try {
                    Glide.with(mContext)
                            .load(Retrofit_Helper.image_url_product + data.getImageName().get(0).getImage())
                            .into(((MyViewHolder) holder).img);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Glide.with(mContext)
                            .load(Retrofit_Helper.image_url_prof + data.getSeller_image())
                            .into(((MyViewHolder) holder).cirimg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (selected_positions == null)
                    selected_positions = new ArrayList<>();

                ((MyViewHolder) holder).img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToDetails(itemList.get(position).getId());
                    }
                });
                ((MyViewHolder) holder).name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToDetails(itemList.get(position).getId());
                    }
                });
                ((MyViewHolder) holder).rating.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToDetails(itemList.get(position).getId());
                    }
                });
                ((MyViewHolder) holder).price.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToDetails(itemList.get(position).getId());
                    }
                });
                ((MyViewHolder) holder).offper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToDetails(itemList.get(position).getId());
                    }
                });
                ((MyViewHolder) holder).spaceview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goToDetails(itemList.get(position).getId());
                    }
                });
                ((MyViewHolder) holder).name.setText(data.getProductName());
                try {
                    // A null rating, or any failure here, shows "0".
                    if (data.getRating() != null)
                        ((MyViewHolder) holder).rating.setText(data.getRating());
                    else
                        ((MyViewHolder) holder).rating.setText("0");
                } catch (Exception e) {
                    ((MyViewHolder) holder).rating.setText("0");
                    e.printStackTrace();
                }
                ((MyViewHolder) holder).shop.setText(data.getSellerName());
                try {
                    ((MyViewHolder) holder).categoryname.setText("#" + data.getCatName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((MyViewHolder) holder).price.setText(mContext.getResources().getString(R.string.rupees_symbol_org) + " " + data.getListPrice());
                ((MyViewHolder) holder).offper.setText(mContext.getResources().getString(R.string.rupees_symbol_org) + " " + data.getPrice());
                ((MyViewHolder) holder).offper.setPaintFlags(((MyViewHolder) holder).offper.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                ((MyViewHolder) holder).img.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        pos = position;
                        setSHowImage((MyViewHolder) holder,
                                itemList.get(position).getImageName() == null || itemList.get(position).getImageName().isEmpty()
                                        ? "" : itemList.get(position).getImageName().get(0).getImage(),
                                itemList.get(position).getProductName(),
                                itemList.get(position).getListPrice(),
                                itemList.get(position).getDescription(),
                                itemList.get(position).getSellerName(),
                                itemList.get(position).getSeller_image(),
                                data.getCatId());
                        longpressed = true;
                        return true;
                    }
                });
                ((MyViewHolder) holder).img.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // releasing or cancelling a long press closes the preview dialog
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                            if (longpressed) {
                                longpressed = false;
                                if (mBottomSheetDialog != null) {
                                    mBottomSheetDialog.dismiss();
                                }
                                return true;
                            }
                        }
                        return false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ((ProductsAdapter.ProgressViewHolder) holder).progress.setIndeterminate(true);
        }
    }

    /**
     * The product id reaches the details screen through the static
     * ProductDetailsActivity.product_id field, not an Intent extra, so it must be set before the
     * start. The Intent is built on mContext but started from activity.
     */
    public void goToDetails(String id) {
        ProductDetailsActivity.product_id = id;
        Log.i("iddddddddd", id);
        Intent i = new Intent(mContext, ProductDetailsActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Lets the scroll listener request the next page again.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {

        try {
            return itemList.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Replaces the list reference rather than copying it. Later addItems and removeAt calls change
     * the list the caller passed in.
     */
    public void filterList(List<AreaCategory> filterdNames) {
        this.itemList = filterdNames;
        notifyDataSetChanged();
    }

    /**
     * The final notifyDataSetChanged rebinds every card. This refreshes the positions that the
     * click listeners captured.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }

    /**
     * Callback for fetching the next page. From addItems' contract, the implementer appends a null
     * placeholder and later calls addItems.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Builds a new dialog from a freshly inflated layout on every call, so earlier checkbox states
     * do not carry over. holder is kept so the like box can also repaint the card's own like
     * checkbox.
     */
    public void setSHowImage(final MyViewHolder holder, String image, String name, String price, String desc, String shopname, String image_sel, String catid) {
        View view = activity.getLayoutInflater().inflate(R.layout.ontouchdialog, null);
        mBottomSheetDialog = new Dialog(mContext);
        ImageView image_dialog = view.findViewById(R.id.image);
        CircleImageView sell_pic = view.findViewById(R.id.selimage);
        final CheckBox like = view.findViewById(R.id.like);
        final CheckBox cart = view.findViewById(R.id.cart);
        final CheckBox save = view.findViewById(R.id.save);
        TextView name_view = view.findViewById(R.id.name);
        TextView busname = view.findViewById(R.id.busname);
        TextView desc_view = view.findViewById(R.id.desc);
        TextView price_view = view.findViewById(R.id.price);
        TextView cat = view.findViewById(R.id.cat);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        // The window is configured after setContentView: full width, content height, centered.
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        try {
            name_view.setText(name);
            price_view.setText(price);
            busname.setText(shopname);
            desc_view.setText(desc);
            Picasso.with(mContext).load(Retrofit_Helper.image_url_product + image)
                    .into(image_dialog);
            Picasso.with(mContext).load(Retrofit_Helper.image_url_prof + image_sel)
                    .into(sell_pic);
            // Checking adds pos to selected_positions and switches both the dialog icon and the
            // card's heart to the active drawable. Unchecking removes one occurrence of pos and
            // restores both.
            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (like.isChecked()) {
                        if (selected_positions == null)
                            selected_positions = new ArrayList<>();
                        selected_positions.add(pos);
                        holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                        like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like_active));
                    } else {
                        if (selected_positions.contains(pos))
                            selected_positions.remove(selected_positions.indexOf(pos));
                        like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like));
                        holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                    }

                }
            });
            // Same add-and-remove pattern as like, writing to the same shared list. Only the
            // dialog's own icon changes.
            cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cart.isChecked()) {
                        if (selected_positions == null)
                            selected_positions = new ArrayList<>();
                        selected_positions.add(pos);
                        cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
                    } else {
                        if (selected_positions.contains(pos))
                            selected_positions.remove(selected_positions.indexOf(pos));
                        cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
                    }
                }
            });
            // Same add-and-remove pattern again, on the same list as like and cart.
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (save.isChecked()) {
                        if (selected_positions == null)
                            selected_positions = new ArrayList<>();
                        selected_positions.add(pos);
                        save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save_active));
                    } else {
                        if (selected_positions.contains(pos))
                            selected_positions.remove(selected_positions.indexOf(pos));
                        save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called outside the try, so the dialog appears even if filling in its content fails
        // partway.
        mBottomSheetDialog.show();
    }
}
