/*
 * Drives a vertically scrolling home list with four kinds of rows: a banner slider at position 0,
 * a horizontal category strip at position 1, and one row per service result after that, where a
 * null result shows as a loading spinner. A scroll listener on the parent RecyclerView asks an
 * OnLoadMoreListener for another page and then stays quiet until addItems swaps the trailing
 * placeholder for the new results. Tapping a category pushes the chosen category into the owning
 * ServiceFragment and reloads from page 0. The rest of the class opens a product preview dialog
 * and sends cart, save and like requests through Retrofit, keeping the local cartids list in step
 * with successful cart replies.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ServiceDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.ServiceFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.SellerBanner;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.Category;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.Result;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.ServiceMain;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.SlimAdapter;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import rm.com.longpresspopup.LongPressPopup;

public class ServiceHomeAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int row_index = 0;
    boolean isLiked = false;
    private Context mContext;
    Activity activity;
    ServiceMain itemList;
    ServiceFragment fragment;
    /**
     * Product ids added after a successful add-to-cart reply and removed after a successful remove
     * reply. setSHowImage reads this list to decide whether the cart checkbox starts checked.
     */
    public ArrayList<String> cartids = new ArrayList<>();
    private boolean longpressed = false;
    /**
     * Replaced by a new dialog on every setSHowImage call, so it holds only the most recently
     * opened preview.
     */
    public Dialog mBottomSheetDialog;
    public static View dialogview;

    /**
     * Adapter positions are offset by two because the banner and category rows come first. For
     * example, results [r0, r1, null] give positions 2 and 3 as items and position 4 as a progress
     * row.
     */
    @Override
    public int getItemViewType(final int position) {
        if (position == 0) return VIEW_BANNER;
        else if (position == 1) return VIEW_CAT;
        else return itemList.getResult().get(position - 2) != null ? VIEW_ITEM : VIEW_PROG;
    }

    String name, desc;

    String price, imgName;

    /**
     * The RecyclerView passed in must be the one that shows this adapter. Its layout manager
     * supplies the counts for paging, and the same view is handed to each ServiceItemAdapter. If
     * the layout manager is not a LinearLayoutManager, no load-more listener is attached at all.
     */
    public ServiceHomeAdapter(Context context, Activity act, ServiceMain itemList,
                              ServiceFragment fragment, RecyclerView rc) {
        this.mContext = context;
        this.activity = act;
        this.itemList = itemList;
        this.fragment = fragment;
        this.parentrc_view = rc;
        if (rc.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rc.getLayoutManager();
            rc.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only a downward scroll of the adapter currently shown pages (a category
                    // switch replaces it), so a relayout at the end asks for nothing more.
                    // A listener whose adapter has been replaced removes itself.
                    if (recyclerView.getAdapter() != ServiceHomeAdapter.this) {
                        recyclerView.removeOnScrollListener(this);
                        return;
                    }
                    if (dy <= 0) return;
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Loading is asked for when the last visible row is within visibleThreshold of
                    // the end. For example, with 20 rows and the last visible at position 18, 20
                    // <= 18 + 2, so it fires. At position 17 it does not.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // This stays true until setLoaded runs, so further scrolling sends no more
                        // requests while a page is in flight.
                        loading = true;
                    }
                }
            });
        }
    }

    public static RecyclerView rc_cat, cat_product_hor_rcview;
    public static TextView pr_by_area_lay, cat_featured;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_BANNER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.service_banner_raw, parent, false);
            vh = new BannerViewHolder(v, mContext);
        } else if (viewType == VIEW_CAT) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_service_raw, parent, false);
            vh = new CatViewHolder(v, mContext);
        } else if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.service_home_item_raw, parent, false);
            vh = new MyViewHolder(v, mContext);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progress_layout, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BannerViewHolder) {
            setBanners((BannerViewHolder) holder);
        } else if (holder instanceof CatViewHolder) {
            setHomeCats((CatViewHolder) holder);
        } else if (holder instanceof MyViewHolder) {
            try {
                datatp1 = itemList.getResult();
                // The result index is the adapter position minus the banner and category rows, so
                // adapter position 2 binds result 0.
                int position_f = position - 2;
                setService(position_f, (MyViewHolder) holder);
                try {
                    // Only the first seller banner is shown. If the list is empty, missing or has
                    // a null field, the exception lands in the catch below and the ad area is
                    // hidden instead of shown.
                    Glide.with(mContext).load(Retrofit_Helper.image_url_banner_seller + itemList.getResult().get(position -
                            2).getSellerBanner().get(0).getImage()).into(((MyViewHolder) holder).imageView);
                    ((MyViewHolder) holder).ad_lay.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // The banner type decides where a tap goes: "product" opens
                                // service details, "seller" opens the seller page and "deal" opens
                                // deal details. Any other value does nothing. Each target gets its
                                // id through a static field that is set before the activity
                                // starts.
                                if (itemList.getResult().get(position - 2).getSellerBanner()
                                        .get(0).getBanner_type().equals("product")) {
                                    ServiceDetailsActivity.service_id = itemList.getResult().
                                            get(position - 2).getSellerBanner().get(0).getType_id();
                                    gotoDetails(mContext, ServiceDetailsActivity.class);
                                } else if (itemList.getResult().get(position - 2).getSellerBanner()
                                        .get(0).getBanner_type().equals("seller")) {
                                    SellerActivity.sellerid = itemList.getResult().
                                            get(position - 2).getSellerBanner().get(0).getType_id();
                                    gotoDetails(mContext, SellerActivity.class);
                                } else if (itemList.getResult().get(position - 2).getSellerBanner()
                                        .get(0).getBanner_type().equals("deal")) {
                                    DealDetailsActivity.deal_id = (itemList.getResult().
                                            get(position - 2).getSellerBanner().get(0).getType_id());
                                    gotoDetails(mContext, DealDetailsActivity.class);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                } catch (Exception e) {
                    ((MyViewHolder) holder).ad_lay.setVisibility(View.GONE);
                    e.printStackTrace();
                }



            } catch (
                    Exception e) {
                e.printStackTrace();

            }

        } else {
            ((ProgressViewHolder) holder).progress.setIndeterminate(true);
        }
    }

    /**
     * A new slider adapter is built on every bind, so rebinding restarts the pager with the
     * current home banners.
     */
    private void setBanners(BannerViewHolder holder) {
        ServiceViewPagerSliderAdapter slider_home = new ServiceViewPagerSliderAdapter(activity, itemList.getHomeBanner(), fragment, holder.bannerVIewpager);
        holder.bannerVIewpager.setAdapter(slider_home);
        holder.dots_indicator.setViewPager(holder.bannerVIewpager);
        holder.bannerVIewpager.startAutoScroll();
        // The auto-scroll interval is in milliseconds, so slides change every six seconds.
        holder.bannerVIewpager.setInterval(6000);

    }

    /**
     * Fills the category strip on each bind, but holder.touchListenersAdded keeps the click
     * listener from being added a second time to a recycled holder. Without that flag, every
     * rebind would stack another listener and a single tap would reload once per listener.
     */
    private void setHomeCats(final CatViewHolder holder) {
        // The Thread is never started and serves only as a Runnable, so its body runs on the UI
        // thread. Calling super.run() on a Thread with no target does nothing.
        activity.runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                LinearLayoutManager horizontalLayoutmanager = new LinearLayoutManager(activity);
                horizontalLayoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rc_category.setLayoutManager(horizontalLayoutmanager);
                ServiceCategoryAdapter horadapter = new ServiceCategoryAdapter(activity, activity, itemList.getCategory());
                holder.rc_category.setAdapter(horadapter);
                if (!holder.touchListenersAdded) holder.rc_category.addOnItemTouchListener(new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        try {
                            // Switches the fragment to the tapped category and resets paging to
                            // page 0 with data_home cleared before fetching. The fetch then starts
                            // from scratch instead of appending to the old category's pages.
                            fragment.iscatClicked = true;
                            fragment.cat_id = itemList.getCategory().get(position).getCatId();
                            fragment.page = 0;
                            fragment.catroot = itemList.getCategory().get(position).getCatName();
                            fragment.data_home = null;
                            fragment.getHomeDatas(fragment.cat_id);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
                holder.touchListenersAdded = true;
            }
        });
    }

    TextView descr, seller, cat;
    String sellername, seller_image, catname, str_device;
    TextView prname;
    TextView pric;
    MyViewHolder holder1;
    private SlimAdapter slimAdapter;

    /**
     * Expects the last result to be the null placeholder that shows the spinner. That placeholder
     * is dropped, the new page is appended, and loading is reopened. On an empty result list,
     * remove(-1) throws and is caught here, so nothing is added and loading stays true.
     */
    public void addItems(List<Result> items) {
        try {
            Log.i("listsize", items.size() + "");
            itemList.getResult().remove(itemList.getResult().size() - 1);
            notifyItemRemoved(itemList.getResult().size());
            itemList.getResult().addAll(items);
            // This rebinds every row, so the banner and category rows are rebuilt along with the
            // list.
            notifyDataSetChanged();
            setLoaded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like setHomeCats but builds its layout manager from mContext and attaches no click
     * listener.
     */
    private void setTopCategories(final MyViewHolder holder) {
        activity.runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                LinearLayoutManager horizontalLayoutmanager = new LinearLayoutManager(mContext);
                horizontalLayoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rc_category.setLayoutManager(horizontalLayoutmanager);
                ServiceCategoryAdapter horadapter = new ServiceCategoryAdapter(activity, activity, itemList.getCategory());
                holder.rc_category.setAdapter(horadapter);
            }
        });
    }

    /**
     * The position given here is already a result index, not an adapter position. Each item row
     * nests a vertical RecyclerView whose adapter gets that result's values, the row's category
     * RecyclerView and the parent list.
     */
    private void setService(final int position, final MyViewHolder holder) {
        try {
            activity.runOnUiThread(new Thread() {
                @Override
                public void run() {
                    super.run();
                    LinearLayoutManager horizontalLayoutmanager = new LinearLayoutManager(mContext);
                    horizontalLayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
                    ServiceItemAdapter subhomeadapter = new ServiceItemAdapter(mContext, activity,
                            itemList.getResult().get(position).getValue(), holder.rc_category, parentrc_view);
                    holder.rc_service.setLayoutManager(horizontalLayoutmanager);
                    holder.rc_service.setAdapter(subhomeadapter);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the outer list given to the constructor. Each nested ServiceItemAdapter receives it
     * too.
     */
    RecyclerView parentrc_view;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Guards against sending more than one load-more request. It is set by the scroll listener and
     * cleared only by setLoaded.
     */
    private boolean loading;
    private int lastVisibleItem, totalItemCount;
    /**
     * View type codes: 0 is progress, 1 is an item, 2 is the category strip and 3 is the banner.
     * They must stay distinct, because onCreateViewHolder picks a layout by comparing against
     * them.
     */
    public int VIEW_ITEM = 1;

    public int VIEW_BANNER = 3;

    public class CatViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rc_category;
        /**
         * Starts false for each new holder and becomes true after the first bind adds the category
         * click listener.
         */
        public boolean touchListenersAdded;

        public CatViewHolder(View itemView, Context contextCallback) {
            super(itemView);


            rc_category = (RecyclerView) itemView.findViewById(R.id.category_rc);


        }
    }

    /**
     * The number of rows from the end of the list at which the next page is requested.
     */
    private int visibleThreshold = 2;
    private boolean iscatShowing = false;
    public int VIEW_CAT = 2;

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public AutoScrollViewPager bannerVIewpager;
        public PageIndicatorView dots_indicator;

        public BannerViewHolder(View itemView, Context contextCallback) {
            super(itemView);
            bannerVIewpager = (AutoScrollViewPager) itemView.findViewById(R.id.view_pager);
            dots_indicator = (PageIndicatorView) itemView.findViewById(R.id.dots_indicator1);

        }
    }

    /**
     * Holds the views of one service result row: a category list, a nested service list, and the
     * seller banner image inside ad_lay.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rc_category, rc_service;
        public ImageView imageView;
        LinearLayout ad_lay;


        public MyViewHolder(View itemView, Context contextCallback) {
            super(itemView);
            rc_category = (RecyclerView) itemView.findViewById(R.id.category_rc);
            rc_service = (RecyclerView) itemView.findViewById(R.id.service_rc);
            imageView = (ImageView) itemView.findViewById(R.id.banner);
            ad_lay = (LinearLayout) itemView.findViewById(R.id.ad_lay);

        }
    }

    public int VIEW_PROG = 0;

    /**
     * The spinner row shown for a null result, normally the last element while a page is loading.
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
     * Points to the same result list as itemList on each item bind, not to a copy.
     */
    List<Result> datatp1 = new ArrayList<>();
    public static LongPressPopup popup;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Must be called once a page has arrived, or the scroll listener will never request another
     * one. addItems calls it after appending.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * The category id and the function type reach ProductsActivity through static fields, not
     * Intent extras. NEW_TASK lets the start work from a context that is not an activity.
     */
    private void gotoProducts(String id) {
        OnlineShopFragment.cat_id = id;
        ProductsActivity.functionType = 2;
        Intent intent = new Intent(mContext, ProductsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Returns 0 when itemList is null, or when getResult throws, for example on a null list.
     */
    @Override
    public int getItemCount() {
        try {
            if (itemList != null) {
                // Two extra rows hold the banner and the categories, so 5 results give 7 rows.
                return itemList.getResult().size() + 2;
            } else {
                return 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Opens a centered preview dialog for one product over a blurred screen. From there the user
     * can open its details or toggle cart and save. Only pr_idd, the displayed strings and the two
     * image names are used here; TAG is only logged.
     */
    public void setSHowImage(final String TAG, int position, boolean isrefresh, MyViewHolder holder, String pr_idd, String image,
                             String productname, final String price, String desc, String sellerName, String img_prof, String cat_name) {
        Log.i("cartstttt", TAG + " " + pr_idd);

        mBottomSheetDialog = new AlertDialog.Builder(activity)
                .setTitle("")
                .setView(R.layout.ontouchdialog)
                .create();
        // show() runs before findViewById because a layout given to setView by resource id is
        // inflated only when the dialog is shown. Before that, the lookups would return null.
        mBottomSheetDialog.show();

        ImageView imageView = mBottomSheetDialog.findViewById(R.id.image);
        CircleImageView selimage = (CircleImageView) mBottomSheetDialog.findViewById(R.id.selimage);
        ImageView like = (ImageView) mBottomSheetDialog.findViewById(R.id.like);
        CheckBox cart = (CheckBox) mBottomSheetDialog.findViewById(R.id.cart);
        CheckBox save = (CheckBox) mBottomSheetDialog.findViewById(R.id.save);
        TextView pr_name = mBottomSheetDialog.findViewById(R.id.name);
        TextView bus_name = mBottomSheetDialog.findViewById(R.id.busname);
        TextView pr_desc = mBottomSheetDialog.findViewById(R.id.desc);
        TextView pr_price = mBottomSheetDialog.findViewById(R.id.price);
        TextView pr_cat = mBottomSheetDialog.findViewById(R.id.cat);
        mBottomSheetDialog.setCancelable(true);
        // The window must exist before its size is set, which is why this comes after show(). It
        // spans the full width and wraps its height.
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        try {
            pr_name.setText(productname);
            pr_price.setText(price);
            bus_name.setText(sellerName);
            pr_desc.setText(desc);
            pr_cat.setText(cat_name);
            Glide.with(mContext).load(Retrofit_Helper.image_url_product + image).into(imageView);
            Glide.with(mContext).load(Retrofit_Helper.image_url_prof + img_prof).into(selimage);
            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoPrDetailse(pr_idd);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removes the blur overlay from drawer_layout when the dialog closes. Without this, the
        // blur set below would stay on screen after dismissal.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                ViewGroup tolax = (ViewGroup) activity.findViewById(R.id.drawer_layout);
                Blurry.delete(tolax);

            }
        });
        View target = activity.findViewById(R.id.drawer_layout);
        // Blurs drawer_layout asynchronously with radius 10 and sampling 8, under a faint
        // translucent tint.
        Blurry.with(mContext).radius(10)
                .sampling(8)
                .color(Color.argb(25, 255, 255, 0)).async().onto((ViewGroup) target);
        // setOnClickListener replaces any earlier listener, so this one stays in effect. Both open
        // the same details screen.
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoPrDetailse(pr_idd);
            }
        });
        // The checkbox starts from local state only. The id counts as in the cart if an add
        // succeeded earlier in this adapter and no remove has succeeded since.
        if (cartids.contains(pr_idd)){
            cart.setChecked(true);
            cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
        }else{
            cart.setChecked(false);
            cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
        }
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox toggles before its click listener runs, so isChecked() already
                // reflects the new state. The icon changes right away, but cartids changes only
                // after the server replies.
                if (cart.isChecked()) {
                    cartProduct(Utility.user_id, pr_idd, "1");
                    cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
                } else {
                    removeProductcart(Utility.user_id, pr_idd, "0");
                    cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
                }
            }
        });
        // The save checkbox has no starting state set here, so it opens as the layout defines it.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (save.isChecked()) {
                    saveProduct(Utility.user_id, pr_idd, "1");
                    save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save_active));
                } else {
                    unsaveProduct(Utility.user_id, pr_idd, "0");
                    save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save));
                }
            }
        });

    }

    /**
     * Sends a like or unlike for pr_id. The reply is only logged, and its status value changes no
     * state in this adapter.
     */
    public void likeProduct(String TAG, String pr_id, String status) {
        Utility.setValues(mContext);
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().likeProduct(Utility.static_key, Utility.user_id,
                pr_id, status, Utility.seller_id);
        // A clone is enqueued, so the original call object handed to ResponseHandler is still
        // unexecuted. A Retrofit Call can run only once.
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int responsecode, JsonObject res) {
                Log.i("qwerty1", res + "");
                try {
                    JSONObject object = new JSONObject(String.valueOf(res));
                    String msg = object.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> res) {

            }

        }, call));

    }

    /**
     * The request always sends "1" as the quantity and the user id from Utility, whatever TAG and
     * qty hold.
     */
    public void cartProduct(String TAG, String pr_id, String qty) {
        Log.i("sdfdsf", Utility.user_id + " " + pr_id);
        Utility.setValues(mContext);
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().addToCart(Utility.static_key, Utility.user_id,
                pr_id, "1", "", "", Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int responsecode, JsonObject res) {
                Log.i("qwerty1", res + "");
                try {
                    JSONObject object = new JSONObject(String.valueOf(res));
                    String msg = object.getString("status");
                    // On a "true" status, the badge text is read as an int and increased, so "3"
                    // becomes "4". The id is then added to cartids even if it is already there.
                    if (msg.equals("true")) {
                        Utility.cartcount = String.valueOf(Integer.parseInt(Home.cart_count_badge.getText().toString()) + 1);
                        Home.cart_count_badge.setText(Utility.cartcount);
                        cartids.add(pr_id);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> res) {

            }

        }, call));

    }

    /**
     * Sends "1" as the quantity whatever qty holds. The local cart state changes only when the
     * reply carries status "true".
     */
    public void removeProductcart(String TAG, String pr_id, String qty) {

        Utility.setValues(mContext);
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().uncartProduct(Utility.static_key, Utility.user_id,
                pr_id, "1", Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int responsecode, JsonObject res) {
                Log.i("qwerty1", res + "");
                try {
                    JSONObject object = new JSONObject(String.valueOf(res));
                    // A reply without a status key is ignored without throwing, unlike the
                    // cart-add handler, which calls getString directly.
                    if (object.has("status")) {
                        String msg = object.getString("status");
                        if (msg.equals("true")) {
                            // Lowers the badge count by one, so "4" becomes "3". The badge text
                            // must parse as an int.
                            Utility.cartcount = String.valueOf(Integer.parseInt(Home.cart_count_badge.getText().toString()) - 1);
                            Home.cart_count_badge.setText(Utility.cartcount);
                            // index of the last matching id in the local cart list
                            int posi=-1;
                            int i=0;
                            Iterator<String> it = cartids.iterator();
                            while (it.hasNext()) {
                                String b = it.next();
                                if (b.equals(pr_id)) {
                                    posi=i;

                                }
                                i++;
                            }
                            try {
                                if (posi!=-1){
                                    // posi is an int, so this removes by index: only the last
                                    // matching entry goes. For example, [a, b, a] with pr_id a
                                    // gives [a, b].
                                    cartids.remove(posi);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> res) {

            }

        }, call));

    }

    /**
     * Unlike the cart calls, qty is passed through as given; setSHowImage sends "1".
     */
    public void saveProduct(String TAG, String pr_id, String qty) {
        Utility.setValues(mContext);
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().saveProduct(Utility.static_key, Utility.user_id,
                pr_id, qty, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int responsecode, JsonObject res) {
                Log.i("qwerty1", res + "");
                try {
                    JSONObject object = new JSONObject(String.valueOf(res));
                    String msg = object.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> res) {

            }

        }, call));

    }


    /**
     * setSHowImage passes "0" as qty when the save checkbox is cleared.
     */
    public void unsaveProduct(String TAG, String pr_id, String qty) {
        Utility.setValues(mContext);
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().unsaveProduct(Utility.static_key, Utility.user_id,
                pr_id, qty, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int responsecode, JsonObject res) {
                Log.i("qwerty1", res + "");
                try {
                    JSONObject object = new JSONObject(String.valueOf(res));
                    String msg = object.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> res) {

            }

        }, call));

    }

    /**
     * The id goes through a static field on ServiceDetailsActivity, set just before the start.
     * NEW_TASK allows starting from mContext even when it is not an activity.
     */
    public void gotoPrDetailse(String pr_id) {
        try {
            ServiceDetailsActivity.service_id = pr_id;
            Intent intent = new Intent(mContext, ServiceDetailsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * No flags are added here, so the start depends on the kind of context passed in. Failures are
     * printed rather than thrown.
     */
    public void gotoDetails(Context context, Class activity) {
        try {
            Intent intent = new Intent(context, activity);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a number from the screen-size bucket and density. For normal screens it also records a
     * label in str_device. For example, normal xhdpi gives 90, normal xxhdpi gives 96, large xhdpi
     * gives 125, large mdpi gives 78 and xlarge gives 125.
     */
    public int differentDensityAndScreenSize(Context context) {
        if ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            // normal screen size
            switch (context.getResources().getDisplayMetrics().densityDpi) {
                case DisplayMetrics.DENSITY_LOW:
                    str_device = "normal-ldpi";
                    return 82;
                case DisplayMetrics.DENSITY_MEDIUM:
                    str_device = "normal-mdpi";
                    return 82;
                case DisplayMetrics.DENSITY_TV:
                    str_device = "normal-tvmdpi";
                    return 96;
                case DisplayMetrics.DENSITY_HIGH:
                    str_device = "normal-hdpi";
                    return 82;
                case DisplayMetrics.DENSITY_XHIGH:
                    str_device = "normal-xhdpi";
                    return 90;
                case DisplayMetrics.DENSITY_XXHIGH:
                    str_device = "normal-xxhdpi";
                    return 96;
                case DisplayMetrics.DENSITY_XXXHIGH:
                    str_device = "normal-xxxhdpi";
                    return 96;
                default:
                    str_device = "normal-unknown";
                    return 82;

            }

        } else if ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // On large screens, TV density and xhdpi or higher share one value. Every other
            // density falls to the default.
            switch (context.getResources().getDisplayMetrics().densityDpi) {
                case DisplayMetrics.DENSITY_TV:
                case DisplayMetrics.DENSITY_XHIGH:
                case DisplayMetrics.DENSITY_XXHIGH:
                case DisplayMetrics.DENSITY_XXXHIGH:
                    return 125;
                default:
                    return 78;
            }
        } else if ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Extra-large screens get the same value at every density.
            return 125;

        }
        // Reached for any size bucket other than normal, large or extra-large, such as small, and
        // it leaves str_device unchanged.
        return 20;
    }

}
