/*
 * Drives a two-row RecyclerView for a supermarket home screen: row 0 is a header with a banner
 * slider, two horizontal category strips and a horizontal product strip, and row 1 holds a nested
 * vertical list built from itemList.getType1(). The constructor attaches a scroll listener that
 * calls OnLoadMoreListener when the end is near, guarded by the loading flag that setLoaded (also
 * reached through addItems) clears. Tapping a category in the second strip fetches that category's
 * products and swaps them into the product strip in place. setSHowImage opens a product popup
 * whose cart and save toggles call the server, and a successful add-to-cart bumps the static Home
 * cart badge and records the id in cartids.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sandrlab.widgets.MetalRecyclerViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CatWisePr;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.HomeBanner;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.fragments.NewsTopFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.model.NewsMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ServiceDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.Result;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.SuperMarketHome;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.adapters.CategoryNameAdapter;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal.SuperMArketMain;
import zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.SlimAdapter;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import rm.com.longpresspopup.LongPressPopup;

public class HomeBathtekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    SuperMarketHome activity;
    SuperMArketMain itemList;
    /**
     * These views are static, so one set of references is shared by every instance of this adapter
     * and outlives any single instance.
     */
    public static TextView pr_by_area_lay, cat_featured;
    public static RecyclerView rc_cat, cat_product_hor_rcview;
    private int row_index = 0;
    public static LongPressPopup popup;
    boolean isLiked = false;
    /**
     * Product ids the popup treats as already in the cart; cartProduct appends an id after each
     * successful add without checking for duplicates, and removeProductcart drops one matching
     * entry after a successful removal.
     */
    public ArrayList<String> cartids = new ArrayList<>();
    private boolean longpressed = false;
    List<Result> datatp1 = new ArrayList<>();
    public Dialog mBottomSheetDialog;
    TextView pric, prname, seller, descr, cat;
    public static View dialogview;
    String price, name, imgName, sellername, seller_image, desc, catname;
    String str_device;
    /**
     * getItemViewType only ever returns TOP_ITEM (row 0) or LATEST_ITEM (every other row), and
     * onCreateViewHolder only tests for TOP_ITEM.
     */
    public int TOP_ITEM = 1, VIEW_PROG = 0;
    public int LIST_ITEM = 2, GRID_ITEM = 3, LATEST_ITEM = 4;
    /**
     * Number of rows from the end at which load-more fires; see the check inside the scroll
     * listener.
     */
    private int visibleThreshold = 2;
    private int lastVisibleItem, totalItemCount;
    /**
     * Set to true once load-more has been requested and cleared by setLoaded; while it is true,
     * further scrolling triggers no new request.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    BannerViewHolder holder1;
    private boolean iscatShowing = false;
    private List<HomeBanner> homeBanners;
    private SlimAdapter slimAdapter;
    NewsTopFragment fragment;

    /**
     * The outer RecyclerView must already have its layout manager set, and it must be a
     * LinearLayoutManager, or no scroll listener is attached and load-more never fires; that
     * manager is captured once, here.
     */
    public HomeBathtekAdapter(Context context, SuperMarketHome activity, SuperMArketMain newsMain, RecyclerView recycler_view) {
        this.mContext = context;
        this.activity = activity;
        this.itemList = newsMain;
        if (recycler_view.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recycler_view.getLayoutManager();
            recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The manager's item count is this adapter's getItemCount, which is fixed at 2
                    // while this adapter is set on the RecyclerView.
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With 2 items and the last visible position at 0, 2 <= 0 + 2 holds, so the
                    // very first scroll event already requests more data.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered yet, so a listener added later
                        // gets no call until setLoaded runs.
                        loading = true;
                    }
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == TOP_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bathtek_home_banner, parent, false);
            vh = new BannerViewHolder(v, mContext);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bathteck_home, parent, false);
            vh = new ListViewHolder(v, mContext);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TOP_ITEM;
        } else {
            return LATEST_ITEM;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            try {
                setTopCategory((BannerViewHolder) holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (holder instanceof ListViewHolder) {
            try {
                setListNewses(holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * runOnUiThread is handed a Thread object purely as a Runnable; it is never started, and its
     * run() executes on the UI thread. Each bind builds fresh child adapters from the current
     * itemList.
     */
    private void setTopCategory(BannerViewHolder holder) {
        activity.runOnUiThread(new Thread() {
            @Override
            public void run() {
// for banner
                ViewPagerSliderAdapterBathteck sliderAdapter = new ViewPagerSliderAdapterBathteck(activity, itemList.getSellerBanner(), holder.viewpager);
                holder.viewpager.setAdapter(sliderAdapter);
                holder.dots_indicator1.setViewPager(holder.viewpager);
                holder.viewpager.startAutoScroll();
                // Interval is in milliseconds, so slides advance every 6 seconds; it is set after
                // startAutoScroll has already begun.
                holder.viewpager.setInterval(6000);


// for categoryName
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                CategoryAdapterHome adapter = new CategoryAdapterHome(mContext, activity, itemList.getCatName());
                holder.recycler_view_offer.setLayoutManager(linearLayoutManager);
                holder.recycler_view_offer.setAdapter(adapter);
                // New adapters are created on every bind, but touch listeners are added only on
                // the first bind of a holder, so a rebind does not stack duplicate click handlers;
                // the flag is set after all three strips are wired.
                if (!holder.touchListenersAdded) holder.recycler_view_offer.addOnItemTouchListener(new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        try {
                            // Clicks read itemList at click time, so the position maps into
                            // whatever category list is current; an out-of-range position is
                            // caught and printed.
                            activity.cat_id = itemList.getCatName().get(position).getCatId();
                            activity.setSearchData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));

// for category name list, loads the products of the picked category
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
                linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                CategoryNameAdapter adapter1 = new CategoryNameAdapter(mContext, activity, itemList.getCatName());
                holder.cat_name_recycler_view.setLayoutManager(linearLayoutManager1);
                holder.cat_name_recycler_view.setAdapter(adapter1);
                if (!holder.touchListenersAdded) holder.cat_name_recycler_view.addOnItemTouchListener(new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        try {
                            // Loads the picked category's products into this same holder's product
                            // strip; no other part of the header changes.
                            getCategoriesProduct(holder, itemList.getCatName().get(position).getCatId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));


// for category products
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
                linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.recycler_view.setLayoutManager(linearLayoutManager2);
                PopularBrandAdapter popularBrandAdapter = new PopularBrandAdapter(mContext, activity, itemList.getCategory());
                holder.recycler_view.setAdapter(popularBrandAdapter);
                if (!holder.touchListenersAdded) holder.recycler_view.addOnItemTouchListener(new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        try {
                            // Clears the static category id and resets the static product mode
                            // before opening details; the product id is passed through a static
                            // field, not through the intent.
                            OnlineShopFragment.cat_id = "";
                            ProductsActivity.functionType = 0;
                            ProductDetailsActivity.product_id = (itemList.getCategory().get(position).getId());
                            Intent intent = new Intent(activity, ProductDetailsActivity.class);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
                holder.touchListenersAdded = true;

            }
        });
    }

    /**
     * Refreshes Utility's stored values, then requests products for catId filtered by the stored
     * location, radius and seller. The reply is applied to the holder's product strip when it
     * arrives on the callback.
     */
    private void getCategoriesProduct(BannerViewHolder holder, String catId) {

        Utility.setValues(mContext);
        Log.i("qwertyss", Utility.user_id+" "+ Utility.seller_id+" "+catId);
        Retrofit_Helper builder = new Retrofit_Helper();
        Call<JsonObject> call = builder.getRetrofitBuilder().getProductCategoryWise(Utility.static_key, catId,
                Utility.lat, Utility.lon, Utility.radius, Utility.seller_id);
        // A clone of the call is what gets enqueued, while the original call object is handed to
        // ResponseHandler alongside the callback.
        call.clone().enqueue(new ResponseHandler(activity, new ResponseCallback() {
            @Override
            public void getResponse(int resultCode, JsonObject jsonObject) {
                Log.i("qwerty1", String.valueOf(jsonObject));
                try {
                    JSONObject jsonObject1 = new JSONObject(String.valueOf(jsonObject));
                    String status = jsonObject1.getString("status").trim();

                    // Any status other than "true" leaves the strip and itemList untouched, so the
                    // previous category's products stay on screen.
                    if (status.equals("true")) {
                        CatWisePr stateDist = new GsonBuilder().create().fromJson(jsonObject, CatWisePr.class);
                        if (stateDist != null) {
                            // itemList is updated as well as the adapter so that the product
                            // strip's click listener, which reads itemList.getCategory() at click
                            // time, maps taps to the products actually shown.
                            itemList.setCategory(stateDist.getCategory());
                            ((PopularBrandAdapter) holder.recycler_view.getAdapter()).itemList = stateDist.getCategory();
                            ((PopularBrandAdapter) holder.recycler_view.getAdapter()).notifyDataSetChanged();

                        } else {
                            // A null parse result replaces the strip with a new adapter given a
                            // null list instead of keeping the old products.
                            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
                            linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                            holder.recycler_view.setLayoutManager(linearLayoutManager2);
                            PopularBrandAdapter popularBrandAdapter = new PopularBrandAdapter(mContext, activity, null);
                            holder.recycler_view.setAdapter(popularBrandAdapter);
                        }
                    }

                } catch (JSONException e) {
                    // A malformed or status-less reply falls back to the same empty adapter as a
                    // null parse result.
                    e.printStackTrace();
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
                    linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.recycler_view.setLayoutManager(linearLayoutManager2);
                    PopularBrandAdapter popularBrandAdapter = new PopularBrandAdapter(mContext, activity, null);
                    holder.recycler_view.setAdapter(popularBrandAdapter);
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                // On a failed request the strip is likewise replaced with a null-list adapter, so
                // stale products are cleared.
                LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
                linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.recycler_view.setLayoutManager(linearLayoutManager2);
                PopularBrandAdapter popularBrandAdapter = new PopularBrandAdapter(mContext, activity, null);
                holder.recycler_view.setAdapter(popularBrandAdapter);

            }
        }, call));

    }

    /**
     * Reads the size and density metrics of the activity's default display.
     */
    private DisplayMetrics getDisplayMetrics() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics;
    }


    /**
     * Row 1 shows the type1 entries in a nested vertical list; a new BathtekHomeListAdapter is
     * built on every bind, so it always reflects the current itemList.
     */
    private void setListNewses(RecyclerView.ViewHolder holder) {

        activity.runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                ((ListViewHolder) holder).recycler_view.setLayoutManager(linearLayoutManager);
                BathtekHomeListAdapter adapter = new BathtekHomeListAdapter(activity, activity, itemList.getType1());
                ((ListViewHolder) holder).recycler_view.setAdapter(adapter);

            }

        });


    }

    /**
     * Fills the header's offer strip with an OfferAdapterHome built from a null list, on the UI
     * thread.
     */
    private void setOffers(RecyclerView.ViewHolder holder) {

        activity.runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
                linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
                ((BannerViewHolder) holder).recycler_view_offer.setLayoutManager(linearLayoutManager3);
                OfferAdapterHome offerAdapterHome = new OfferAdapterHome(mContext, activity, null);
                ((BannerViewHolder) holder).recycler_view_offer.setAdapter(offerAdapterHome);


            }
        });


    }


    /**
     * Drops the last entry of the type1 list, for example the entry at index 4 when the list holds
     * 5, then refreshes all rows and clears the loading flag. On an empty list, remove(-1) throws;
     * the exception is caught and setLoaded is skipped, so loading stays true.
     */
    public void addItems(NewsMain newsMain) {
        try {
            itemList.getType1().remove(itemList.getType1().size() - 1);
            notifyItemRemoved(itemList.getType1().size());
            notifyDataSetChanged();
            setLoaded();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return 2;
    }


    /**
     * Replaces any earlier listener; the scroll check reads this field each time it runs.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Must be called after each load-more completes, or the scroll listener never requests more
     * data again.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Passes the category through static fields with functionType 2 before starting
     * ProductsActivity; FLAG_ACTIVITY_NEW_TASK lets mContext start it even if that context is not
     * an Activity.
     */
    private void gotoProducts(String cat_id) {
        OnlineShopFragment.cat_id = cat_id;
        ProductsActivity.functionType = 2;
        Intent intent = new Intent(mContext, ProductsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

    }


    /**
     * Builds and shows a product popup, fills it from the given strings, blurs the screen's
     * drawer_layout behind it and wires the like, cart and save controls. The views are looked up
     * only after show(), by which point the layout passed to setView has been inflated into the
     * dialog.
     */
    public void setSHowImage(String tag, int position, boolean b, HomeBathtekAdapter.BannerViewHolder holder1, final String product_id, String product_img, String product_name, String selling_price, String short_dec, String seller_title, String seller_image, String cat) {
        Log.i("cartstttt", tag + " " + product_id);

        // The dialog is kept in a field, so only the most recently shown one is reachable
        // through it.
        mBottomSheetDialog = new AlertDialog.Builder(activity)
                .setTitle("")
                .setView(R.layout.ontouchdialog)
                .create();

        mBottomSheetDialog.show();


        ImageView image = mBottomSheetDialog.findViewById(R.id.image);

        CircleImageView seleimage = mBottomSheetDialog.findViewById(R.id.selimage);
        ImageView like;
        CheckBox cart, save;
        like = mBottomSheetDialog.findViewById(R.id.like);

        cart = mBottomSheetDialog.findViewById(R.id.cart);
        save = mBottomSheetDialog.findViewById(R.id.save);
        TextView pr_name, selname, sell_desc, sprice, catg;
        pr_name = mBottomSheetDialog.findViewById(R.id.name);
        selname = mBottomSheetDialog.findViewById(R.id.busname);
        sell_desc = mBottomSheetDialog.findViewById(R.id.desc);
        sprice = mBottomSheetDialog.findViewById(R.id.price);

        catg = mBottomSheetDialog.findViewById(R.id.cat);

        mBottomSheetDialog.setCancelable(true);
        // Window layout, gravity and animation are applied to the already-showing dialog, full
        // width and wrapped height, centred on screen.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        try {
            pr_name.setText(product_name);
            sprice.setText(selling_price);
            selname.setText(seller_title);
            sell_desc.setText(short_dec);
            catg.setText(cat);
            // Image names are appended to fixed base URLs held by Retrofit_Helper; Glide loads
            // them asynchronously into the popup.
            Glide.with(mContext).load(Retrofit_Helper.image_url_product + product_img).into(image);
            Glide.with(mContext).load(Retrofit_Helper.image_url_prof + seller_image).into(seleimage);

            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoPrDetailse(product_id);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
        // The blur lives on the activity's drawer_layout, not inside the dialog, so it has to be
        // removed explicitly when the popup closes.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));
            }
        });
        // blur the screen behind the dialog until it is dismissed
        View contentView = (View) activity.findViewById(R.id.drawer_layout);
        // Radius 10 with sampling 8 blurs a downscaled copy of the view, and the tint has alpha 25
        // of 255, so it only faintly colours the blur.
        Blurry.with(mContext)
                .radius(10)
                .sampling(8)
                .color(Color.argb(25, 255, 255, 0))
                .async()
                .onto((ViewGroup) contentView);


        // Setting the listener again replaces the one inside the try block with the same action,
        // so like still opens the details screen if the try block threw before reaching it.
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoPrDetailse(product_id);
            }
        });


        // The cart toggle's starting state and icon come only from the local cartids list, not
        // from a server query.
        if (cartids.contains(product_id)) {
            cart.setChecked(true);
            cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
        } else {
            cart.setChecked(false);
            cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
        }

        // By the time onClick runs, the CheckBox has already flipped, so isChecked reports the new
        // state. The icon switches at once, before and regardless of the server reply, while
        // cartids changes only after a successful add or remove.
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cart.isChecked()) {

                    cartProduct(Utility.user_id, product_id, "1");
                    cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
                } else {
                    removeProductcart(Utility.user_id, product_id, "0");
                    cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
                }
            }
        });


        // Nothing restores the save state, so the toggle starts in the layout's default state on
        // every popup, and its icon changes immediately, before the server replies.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (save.isChecked()) {
                    saveProduct(Utility.user_id, product_id, "1");
                    save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save_active));
                } else {
                    unsaveProduct(Utility.user_id, product_id, "0");
                    save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save));

                }
            }
        });


    }

    /**
     * The request uses Utility.user_id and Utility.seller_id after refreshing Utility, not the
     * user_id argument; the reply is logged, and its status is read but does not change any state.
     */
    public void likeProduct(String user_id, String product_id, String flag) {
        Utility.setValues(mContext);
        Retrofit_Helper builder = new Retrofit_Helper();
        Call<JsonObject> call = builder.getRetrofitBuilder().likeProduct(Utility.static_key, Utility.user_id, product_id, flag, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int resultCode, JsonObject jsonObject) {
                Log.i("qwerty1", String.valueOf(jsonObject));
                try {
                    JSONObject jsonObject1 = new JSONObject(String.valueOf(jsonObject));
                    String status = jsonObject1.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    /**
     * Adds one unit of the product; the request is built from Utility.user_id with a fixed
     * quantity of "1" and empty strings for two further fields, so the user_id and flag arguments
     * are not sent.
     */
    public void cartProduct(String user_id, final String product_id, String flag) {
        Log.i("sdfdsf", Utility.user_id + " " + product_id);
        Utility.setValues(mContext);
        Retrofit_Helper builder = new Retrofit_Helper();
        Call<JsonObject> call = builder.getRetrofitBuilder().addToCart(Utility.static_key, Utility.user_id, product_id, "1", "", "", Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int resultCode, JsonObject jsonObject) {
                Log.i("qwerty1", String.valueOf(jsonObject));
                try {
                    JSONObject jsonObject1 = new JSONObject(String.valueOf(jsonObject));
                    String status = jsonObject1.getString("status");
                    if (status.equals("true")) {
                        // The badge text must parse as an integer: "3" becomes 4 and is written
                        // back to both Utility.cartcount and the badge. A NumberFormatException is
                        // not caught here, since only JSONException is handled.
                        int total_cart = Integer.parseInt(Home.cart_count_badge.getText().toString());
                        total_cart = total_cart + 1;
                        Utility.cartcount = String.valueOf(total_cart);
                        Home.cart_count_badge.setText(String.valueOf(total_cart));
                        cartids.add(product_id);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    /**
     * Sends a removal with a fixed "1" in place of the flag argument; on success, only cartids
     * changes, and the cart badge count is left as it is.
     */
    public void removeProductcart(String user_id, final String product_id, String flag) {
        Utility.setValues(mContext);
        Retrofit_Helper builder = new Retrofit_Helper();
        Call<JsonObject> call = builder.getRetrofitBuilder().uncartProduct(Utility.static_key, Utility.user_id, product_id, "1", Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int resultCode, JsonObject jsonObject) {
                Log.i("qwerty1", String.valueOf(jsonObject));
                try {
                    JSONObject jsonObject1 = new JSONObject(String.valueOf(jsonObject));
                    if (jsonObject1.has("status")) {

                        String status = jsonObject1.getString("status");
                        if (status.equals("true")) {
                            // remove the last matching id from the local cart list
                            int posi = 0, poss = -1;
                            for (String s : cartids) {
                                if (s.equals(product_id)) poss = posi;
                                posi = posi + 1;
                            }
                            if (poss != -1) {
                                try {
                                    cartids.remove(poss);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    /**
     * Sends a save with the given flag for the stored user and seller; the reply is logged, and
     * its status changes no local state.
     */
    public void saveProduct(String user_id, String product_id, String flag) {
        Utility.setValues(mContext);
        Retrofit_Helper builder = new Retrofit_Helper();
        Call<JsonObject> call = builder.getRetrofitBuilder().saveProduct(Utility.static_key, Utility.user_id, product_id, flag, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int resultCode, JsonObject jsonObject) {
                Log.i("qwerty1", String.valueOf(jsonObject));
                try {
                    JSONObject jsonObject1 = new JSONObject(String.valueOf(jsonObject));
                    String status = jsonObject1.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    /**
     * Same request shape as saveProduct but on the unsave endpoint; the reply is only logged.
     */
    public void unsaveProduct(String user_id, String product_id, String flag) {
        Utility.setValues(mContext);
        Retrofit_Helper builder = new Retrofit_Helper();
        Call<JsonObject> call = builder.getRetrofitBuilder().unsaveProduct(Utility.static_key, Utility.user_id, product_id, flag, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int resultCode, JsonObject jsonObject) {
                Log.i("qwerty1", String.valueOf(jsonObject));
                try {
                    JSONObject jsonObject1 = new JSONObject(String.valueOf(jsonObject));
                    String status = jsonObject1.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }


    /**
     * Holds the nested RecyclerView of row 1, which setListNewses fills from the type1 list.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recycler_view;

        public ListViewHolder(View view, Context context) {
            super(view);
            recycler_view = view.findViewById(R.id.rc_todays_deals);
        }
    }


    /**
     * Wraps the news_grid_rc RecyclerView of a grid row layout.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView grid_list_rc;

        public GridViewHolder(View view, Context context) {
            super(view);
            grid_list_rc = (RecyclerView) view.findViewById(R.id.news_grid_rc);


        }
    }

    /**
     * Holds the header row's slider, dots indicator and horizontal strips that setTopCategory and
     * getCategoriesProduct fill.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recycler_view_offer, recycler_view1, cat_name_recycler_view, recycler_viewbrands;
        public MetalRecyclerViewPager news_top_high_rc;
        public AutoScrollViewPager viewpager;
        public DotsIndicator dots_indicator1;
        public RecyclerView recycler_view;
        /**
         * Starts false for each new holder and becomes true after the first bind wires the click
         * listeners, so a rebind skips adding them again.
         */
        public boolean touchListenersAdded;

        public BannerViewHolder(View view, Context context) {
            super(view);
            cat_name_recycler_view = (RecyclerView) view.findViewById(R.id.cat_name_recycler_view);
            recycler_view_offer = (RecyclerView) view.findViewById(R.id.recycler_view_offer);
            news_top_high_rc = (MetalRecyclerViewPager) view.findViewById(R.id.news_top_high_rc);
            viewpager = (AutoScrollViewPager) view.findViewById(R.id.view_pager);
            dots_indicator1 = view.findViewById(R.id.dots_indicator1);
            recycler_view = view.findViewById(R.id.recycler_view);
            recycler_viewbrands = (RecyclerView) view.findViewById(R.id.recycler_viewbrands);

        }
    }

    /**
     * Looks up a subset of a four-offer card's views; the remaining name and price fields are
     * declared but not looked up.
     */
    public class LatestHolder extends RecyclerView.ViewHolder {

        public TextView off1, off2, off3, off4;
        public TextView name1, name2, name3, name4;
        public TextView price1, price2, price3, price4, viewall1, title1;

        public LatestHolder(View view, Context context) {
            super(view);
            price3 = view.findViewById(R.id.price3);
            price1 = view.findViewById(R.id.price1);
            name1 = view.findViewById(R.id.name1);
            viewall1 = view.findViewById(R.id.viewall1);
            title1 = view.findViewById(R.id.title1);
            off1 = view.findViewById(R.id.off1);
            off2 = view.findViewById(R.id.off2);
            off3 = view.findViewById(R.id.off3);
            off4 = view.findViewById(R.id.off4);
        }
    }


    /**
     * Wraps a progress bar and its container layout from a loading-row layout.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progress;
        public RelativeLayout progresslayout;

        public ProgressViewHolder(View view) {
            super(view);
            progresslayout = (RelativeLayout) view.findViewById(R.id.progresslayout);
            progress = (ProgressBar) view.findViewById(R.id.progress);
        }
    }

    /**
     * Called from the scroll listener at most once per loading cycle, until setLoaded resets the
     * flag.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Opens ServiceDetailsActivity, passing the id through its static service_id field; NEW_TASK
     * allows starting it from a non-Activity context, and any failure is printed.
     */
    public void gotoPrDetailse(String sel_id) {

        try {
            ServiceDetailsActivity.service_id = sel_id;
            Intent intent = new Intent(mContext, ServiceDetailsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the given activity class from the given context; the parameters shadow the fields of
     * the same names, so the adapter's own mContext and activity are not used here.
     */
    public void gotoDetails(Context mContext, Class activity) {

        try {
            Intent intent = new Intent(mContext, activity);
            mContext.startActivity(intent);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
