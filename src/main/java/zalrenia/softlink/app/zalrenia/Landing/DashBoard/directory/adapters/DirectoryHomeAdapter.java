/*
 * Drives a two-level directory screen in a RecyclerView: position 0 holds a three-column grid
 * backed by DirectoryCategoryAdapter, and every later position holds a vertical
 * DirectoryHomeListAdapter list, with each nested adapter built fresh on bind. A scroll listener
 * attached in the constructor fires OnLoadMoreListener once the last visible row is within
 * visibleThreshold of the end. The loading flag then blocks repeat calls until addItems or
 * setLoaded clears it. Separately from the rows, the class shows a product preview dialog that
 * blurs the drawer layout behind it and wires its cart and save checkboxes to Retrofit calls. Cart
 * responses update the badge in Home and the cartids list, which sets the cart checkbox the next
 * time the dialog opens.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.directory.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters.NewsGridAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters.NewsLatestAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.fragments.NewsTopFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ServiceDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.Result;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.ServiceMain;
import zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.SlimAdapter;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import rm.com.longpresspopup.LongPressPopup;

public class DirectoryHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Refreshed on every scroll event from the LinearLayoutManager and compared with
     * visibleThreshold to decide whether the end of the list is near.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Set true once a load-more request has fired and stays true until setLoaded or a completed
     * addItems clears it, so further scrolling does not repeat the request.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    TextView cat, pric, prname, seller, descr;
    boolean isLiked = false;
    public static TextView pr_by_area_lay, cat_featured;
    public static RecyclerView rc_cat, cat_product_hor_rcview;
    private boolean longpressed = false;
    /**
     * Product ids appended after a successful add-to-cart reply and removed after a successful
     * removal; setSHowImage reads it to decide the cart checkbox state. cartProduct appends
     * without checking, so an id can appear more than once.
     */
    public ArrayList<String> cartids = new ArrayList<>();
    /**
     * Holds the dialog opened last by setSHowImage; each call replaces it with a new one.
     */
    public Dialog mBottomSheetDialog;
    private SlimAdapter slimAdapter;
    private int row_index = 0;
    String imgName, name, catname, price, desc, sellername, seller_image;

    Activity activity;
    ServiceMain itemList;
    MyViewHolder holder1;
    private Context mContext;

    public static View dialogview;
    public static LongPressPopup popup;

    List<Result> datatp1 = new ArrayList<>();

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; any code
     * other than TOP_ITEM or LIST_ITEM gets the progress layout.
     */
    public int TOP_ITEM = 1;
    public int VIEW_PROG = 0;
    public int LIST_ITEM = 2;
    public int GRID_ITEM = 3;
    public int LATEST_ITEM = 4;
    NewsTopFragment fragment;

    /**
     * Rows of slack: loading starts when the last visible position plus this value reaches the
     * item count.
     */
    private int visibleThreshold = 2;
    private boolean iscatShowing = false;
    /**
     * Written by differentDensityAndScreenSize, and only on the normal-size screen branch.
     */
    String str_device;

    /**
     * The load-more scroll listener is registered only when the RecyclerView already has a
     * LinearLayoutManager (a GridLayoutManager also qualifies, as a subclass). The layout manager
     * must therefore be set before this adapter is constructed, or no paging happens.
     */
    public DirectoryHomeAdapter(Context context, Activity activity,
                                ServiceMain itemList, RecyclerView recyclerView) {
        this.mContext=context;
        this.activity=activity;
        this.itemList=itemList;
        this.fragment=fragment;

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            // Example: 15 items and last visible position 13 give 15 <= 15, so the
                            // request fires; at position 12 the test is 15 <= 14 and nothing
                            // happens.
                            if (!loading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                // End has been reached
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();

                                }
                                // Set even when no listener is registered, so a listener added
                                // later stays silent until setLoaded is called.
                                loading = true;
                            }
                        }
                    });

        }
    }

    /**
     * Inflates a layout per view type; each holder looks up its nested RecyclerView once here, so
     * binding only has to attach a layout manager and an adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        RecyclerView.ViewHolder vh = null;
        if (viewType == TOP_ITEM) {
            View vitem = LayoutInflater.from(parent.getContext()).inflate(R.layout.directory_top_item_raw, parent, false);
            vh = new MyViewHolder(vitem, mContext);
        } else if (viewType == LIST_ITEM) {
            View vitem = LayoutInflater.from(parent.getContext()).inflate(R.layout.directory_list_raw, parent, false);
            vh = new ListViewHolder(vitem, mContext);
        } else {
            View vitem = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_layout, parent, false);
            vh = new ProgressViewHolder(vitem);
        }

        return vh;

    }

    @Override
    public int getItemViewType(int position) {

        // Only the first row is the header grid; every other position is a list row.
        if (position == 0) {
            return TOP_ITEM;
        } else
            return LIST_ITEM;

    }

    /**
     * The load-more consumer has to call this after new data arrives, or the scroll listener never
     * fires again.
     */
    public void setLoaded() {
        loading = false;
    }


    /**
     * Dispatches on the holder's class rather than on the position, and each setter is wrapped so
     * a failure in one row is printed instead of crashing the bind.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof MyViewHolder) {
            try {
                setTopNewses(holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (holder instanceof ListViewHolder) {
            try {
                setListDirectories(holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (holder instanceof LatestHolder) {
            try {
                setLatestNewses(holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (holder instanceof GridViewHolder) {
            try {
                setGridNewses(holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Replaces the nested adapter on every bind, so a recycled header row gets a new
     * DirectoryCategoryAdapter each time it scrolls back into view.
     */
    private void setTopNewses(final RecyclerView.ViewHolder holder) {
        // The Thread object serves only as a Runnable: runOnUiThread calls its run method on the
        // main thread, at once if already there, and no new thread is started.
        activity.runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                // Three columns for the category grid; the orientation call repeats
                // GridLayoutManager's default vertical setting.
                GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                ((MyViewHolder) holder).directory_top_high_rc.setLayoutManager(manager);
                DirectoryCategoryAdapter top_news_hor_adapter = new DirectoryCategoryAdapter(activity, activity, null);
                ((MyViewHolder) holder).directory_top_high_rc.setAdapter(top_news_hor_adapter);
            }
        });

    }

    /**
     * Queries the activity's default display on each call and fills a new DisplayMetrics object
     * for the caller.
     */
    private DisplayMetrics getDisplayMetrics() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        return dm;
    }

    /**
     * Same pattern as the header: each list row gets a new vertical DirectoryHomeListAdapter on
     * every bind.
     */
    private void setListDirectories(final RecyclerView.ViewHolder holder) {
        activity.runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                ((ListViewHolder) holder).directory_list_rcview.setLayoutManager(manager);
                DirectoryHomeListAdapter list_adapter = new DirectoryHomeListAdapter(activity, activity, null);
                ((ListViewHolder) holder).directory_list_rcview.setAdapter(list_adapter);
            }
        });
    }

    /**
     * Binds a vertical NewsLatestAdapter into a LatestHolder's nested list, built with null data.
     */
    private void setLatestNewses(final RecyclerView.ViewHolder holder) {
        activity.runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                ((LatestHolder) holder).latest_news_rc.setLayoutManager(manager);
                NewsLatestAdapter top_news_hor_adapter = new NewsLatestAdapter(activity, activity, null, null);
                ((LatestHolder) holder).latest_news_rc.setAdapter(top_news_hor_adapter);
            }
        });
    }
    /**
     * Binds a two-column NewsGridAdapter into a GridViewHolder's nested grid.
     */
    private void setGridNewses(final RecyclerView.ViewHolder holder) {
        activity.runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                ((GridViewHolder) holder).grid_list_rc.setLayoutManager(manager);
                NewsGridAdapter top_news_hor_adapter = new NewsGridAdapter(activity, activity, null);
                ((GridViewHolder) holder).grid_list_rc.setAdapter(top_news_hor_adapter);
            }
        });

    }

    /**
     * Drops the last entry of the current results, appends the new page, refreshes the whole list
     * and clears the loading flag. Any exception is printed, and the remaining steps are skipped.
     */
    public void addItems(final List<Result> items1) {
        try {
            itemList.getResult().remove(itemList.getResult().size() - 1);
            // After the removal, the old last index equals the new size, so this reports the right
            // position: with 10 results, index 9 is removed, the size becomes 9, and position 9 is
            // notified.
            notifyItemRemoved(itemList.getResult().size());
            itemList.getResult().addAll(items1);
            notifyDataSetChanged();
            // Reached only if nothing above threw; an empty result list makes remove(-1) throw,
            // which leaves loading true.
            setLoaded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a fixed 15 rows regardless of itemList, so positions 0 to 14 are bound: one header
     * and fourteen list rows.
     */
    @Override
    public int getItemCount() {

        return 15;
    }

    /**
     * Header holder whose nested RecyclerView shows the category grid.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView directory_top_high_rc;

        public MyViewHolder(View view, Context context) {
            super(view);
            directory_top_high_rc = (RecyclerView) view.findViewById(R.id.directory_top_high_rc);
        }
    }

    /**
     * Holder for a nested news list, found by the news_list_rc id.
     */
    public class LatestHolder extends RecyclerView.ViewHolder {

        public RecyclerView latest_news_rc;

        public LatestHolder(View view, Context context) {
            super(view);
            latest_news_rc = (RecyclerView) view.findViewById(R.id.news_list_rc);

        }
    }
    /**
     * Holder for a nested news grid, found by the news_grid_rc id.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView grid_list_rc;

        public GridViewHolder(View view, Context context) {
            super(view);
            grid_list_rc = (RecyclerView) view.findViewById(R.id.news_grid_rc);
        }
    }

    /**
     * Holder for the progress_layout row, created for any view type other than the header and list
     * codes.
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

    /****** list view holder***/
    public class ListViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView directory_list_rcview;

        public ListViewHolder(View view, Context context) {
            super(view);
            directory_list_rcview = (RecyclerView) view.findViewById(R.id.directory_list_rcview);
        }
    }


    /**
     * Implemented by the screen that owns the adapter to fetch the next page; the scroll listener
     * calls it at most once per loading cycle.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Passes the category id and mode 2 to ProductsActivity through static fields, which are
     * assigned before the Intent is started. FLAG_ACTIVITY_NEW_TASK allows mContext to be a
     * non-Activity context.
     */
    private void gotoProducts(String cat_id) {
        OnlineShopFragment.cat_id = cat_id;
        ProductsActivity.functionType = 2;
        Intent in = new Intent(mContext, ProductsActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(in);
    }

    /**
     * Builds and shows a product preview dialog filled from the passed strings, blurs the drawer
     * layout behind it and wires its like, cart and save controls to product_id.
     */
    public void setSHowImage(String s, int position, boolean islongpressed, MyViewHolder holder, final String product_id, String f_image1, String f_name1, String f_pric1, String f_desc1, String compName, String cmpnyimage, String f_cat) {


        Log.i("cartstttt", s + " " + product_id);
        // show() comes before the findViewById calls because an AlertDialog inflates its
        // ontouchdialog content only while it is created and shown; looked up earlier, the views
        // would be null.
        mBottomSheetDialog = new AlertDialog.Builder(activity).setTitle("").setView(R.layout.ontouchdialog).create();
        mBottomSheetDialog.show();

        ImageView like, image;
        CircleImageView image_seller;
        CheckBox cart_cb, save_cb;
        TextView prname, busname, price, desc, category;


        image = (ImageView) mBottomSheetDialog.findViewById(R.id.image);
        image_seller = (CircleImageView) mBottomSheetDialog.findViewById(R.id.selimage);

        like = (ImageView) mBottomSheetDialog.findViewById(R.id.like);
        cart_cb = (CheckBox) mBottomSheetDialog.findViewById(R.id.cart);
        save_cb = (CheckBox) mBottomSheetDialog.findViewById(R.id.save);
        prname = (TextView) mBottomSheetDialog.findViewById(R.id.name);
        busname = (TextView) mBottomSheetDialog.findViewById(R.id.busname);
        desc = (TextView) mBottomSheetDialog.findViewById(R.id.desc);
        price = (TextView) mBottomSheetDialog.findViewById(R.id.price);
        category = (TextView) mBottomSheetDialog.findViewById(R.id.cat);


        mBottomSheetDialog.setCancelable(true);
        (mBottomSheetDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);


        // Text and image setup is guarded, so a missing view or a bad value is printed instead of
        // ending the method here.
        try {
            prname.setText(f_name1);
            price.setText(f_pric1);
            busname.setText(compName);
            desc.setText(f_desc1);
            category.setText(f_cat);
            // The image names are appended to the product and profile base URLs held in
            // Retrofit_Helper.
            Glide.with(mContext).load(Retrofit_Helper.image_url_product + f_image1).into(image);
            Glide.with(mContext).load(Retrofit_Helper.image_url_prof + cmpnyimage).into(image_seller);

            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoPrDetailse(product_id);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Removes the blur from the same drawer_layout view the blur below is applied to, so
        // closing the dialog restores the screen.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));
            }
        });

        final View rootView = activity.findViewById(R.id.drawer_layout);
        // Blur radius 10 over an 8x downsampled copy, tinted yellow at alpha 25 of 255, computed
        // off the main thread and then placed over the root view.
        Blurry.with(mContext).radius(10).sampling(8).color(Color.argb(25, 255, 255, 0)).async().onto((ViewGroup) rootView);

        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoPrDetailse(product_id);

            }
        });
        // The starting checkbox state comes from cartids, so it reflects only the cart changes
        // made through this adapter instance.
        if (cartids.contains(product_id)) {
            cart_cb.setChecked(true);
            cart_cb.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));

        } else {
            cart_cb.setChecked(false);
            cart_cb.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
        }

        // The checkbox has already toggled when the click arrives, so isChecked gives the new
        // state: checked adds to the cart, unchecked removes. The icon changes at once, before the
        // server answers.
        cart_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cart_cb.isChecked()) {
                    cartProduct(Utility.user_id, product_id, "1");
                    cart_cb.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
                } else {
                    removeProductcart((Utility.user_id), product_id, "0");
                    cart_cb.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
                }
            }
        });

        // Same toggle pattern for saving: the new checked state chooses saveProduct with status 1
        // or unsaveProduct with status 0, and the icon is swapped immediately.
        save_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (save_cb.isChecked()) {
                    saveProduct(Utility.user_id, product_id, "1");
                    save_cb.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save_active));
                } else {
                    unsaveProduct(Utility.user_id, product_id, "0");
                    save_cb.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save));
                }
            }
        });


    }


    /**
     * Sends a like request with the given status, using the user and seller ids held in Utility;
     * the reply is only logged and its status key read.
     */
    public void likeProduct(String user_id, String prid, String status) {

        // Refreshes the Utility statics from mContext before the next line reads them.
        Utility.setValues(mContext);
        Call<JsonObject> call1 = new Retrofit_Helper().getRetrofitBuilder().likeProduct(Utility.static_key, Utility.user_id, prid, status, Utility.seller_id);

        // A Retrofit Call can run only once, so the clone is the one enqueued; call1 itself stays
        // unexecuted and is passed to ResponseHandler along with the callback.
        call1.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject responseString) {

                Log.i("qwerty1", responseString + "");

                try {
                    // The Gson JsonObject is turned into text and reparsed with org.json;
                    // getString throws when status is missing, and that JSONException is caught
                    // and printed.
                    JSONObject respObj = new JSONObject(String.valueOf(responseString));
                    respObj.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call1));
    }

    /**
     * Adds productid to the server cart with quantity 1 and two empty fields. On a status of
     * "true" it raises the Home badge by one and records the id in cartids.
     */
    public void cartProduct(String user_id, final String productid, String status) {
        Log.i("sdfdsf", Utility.user_id + " " + productid);

        Utility.setValues(mContext);
        Call<JsonObject> call1 = new Retrofit_Helper().getRetrofitBuilder().addToCart(Utility.static_key, Utility.user_id, productid, "1", "", "", Utility.seller_id);
        call1.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject responseString) {

                Log.i("qwerty1", responseString + "");

                try {
                    JSONObject respObj = new JSONObject(String.valueOf(responseString));
                    String status = respObj.getString("status");

                    if (status.equals("true")) {

                        // The new count is derived from the badge's own text: a badge showing 3
                        // becomes 4, and the result is also stored in Utility.cartcount.
                        Utility.cartcount = String.valueOf(Integer.parseInt(Home.cart_count_badge.getText().toString()) + 1);
                        Home.cart_count_badge.setText(Utility.cartcount);

                        cartids.add(productid);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call1));
    }

    /**
     * Removes product_id from the server cart. On a status of "true" it lowers the badge by one
     * and drops one copy of the id from cartids. A reply without a status key changes nothing.
     */
    public void removeProductcart(String user_id, String product_id, String status) {

        Utility.setValues(mContext);
        Call<JsonObject> call1 = new Retrofit_Helper().getRetrofitBuilder().uncartProduct(Utility.static_key, Utility.user_id, product_id, "1", Utility.seller_id);

        call1.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject responseString) {

                Log.i("qwerty1", responseString + "");

                try {
                    JSONObject respObj = new JSONObject(String.valueOf(responseString));
                    if (respObj.has("status")) {
                        String status = respObj.getString("status");

                        if (status.equals("true")) {

                            // Mirrors the add path: a badge showing 4 becomes 3, and
                            // Utility.cartcount receives the same value.
                            Utility.cartcount = String.valueOf(Integer.parseInt(Home.cart_count_badge.getText().toString()) - 1);
                            Home.cart_count_badge.setText(Utility.cartcount);

                            // last matching index of the product in the cart ids
                            int indexr = -1;
                            int ii1 = 0;
                            // Scans the whole list, so with duplicates the last copy is the one
                            // removed. For example, [a, b, a] with a removed gives index 2 and
                            // leaves [a, b]. Because indexr is an int, remove works by position,
                            // not by value.
                            for (String s : cartids) {
                                if (s.equals(product_id)) {
                                    indexr = ii1;
                                }
                                ii1++;
                            }
                            if (indexr != -1) {
                                try {
                                    cartids.remove(indexr);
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
        }, call1));
    }

    /**
     * Saves product_id with the given status (setSHowImage passes 1); the reply is logged and its
     * status read, and nothing else changes.
     */
    public void saveProduct(String user_id, String product_id, String status) {

        Utility.setValues(mContext);
        Call<JsonObject> call1 = new Retrofit_Helper().getRetrofitBuilder().saveProduct(Utility.static_key, Utility.user_id, product_id, status, Utility.seller_id);

        call1.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject responseString) {

                Log.i("qwerty1", responseString + "");

                try {
                    JSONObject respObj = new JSONObject(String.valueOf(responseString));
                    respObj.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call1));
    }

    /**
     * Mirror of saveProduct through the unsave endpoint; setSHowImage passes status 0.
     */
    public void unsaveProduct(String user_id, String product_id, String status) {

        Utility.setValues(mContext);
        Call<JsonObject> call1 = new Retrofit_Helper().getRetrofitBuilder().unsaveProduct(Utility.static_key, Utility.user_id, product_id, status, Utility.seller_id);

        call1.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject responseString) {

                Log.i("qwerty1", responseString + "");

                try {
                    JSONObject respObj = new JSONObject(String.valueOf(responseString));
                    respObj.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call1));
    }

    /**
     * Hands p_id to ServiceDetailsActivity through its static service_id, which is set before the
     * Intent so it is in place when the activity starts. FLAG_ACTIVITY_NEW_TASK allows starting
     * from a non-Activity context.
     */
    public void gotoPrDetailse(String p_id) {

        try {
            ServiceDetailsActivity.service_id = p_id;
            Intent in = new Intent(mContext, ServiceDetailsActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(in);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the target class with the caller's context and no flags. Any exception from
     * startActivity, such as a non-Activity context without FLAG_ACTIVITY_NEW_TASK, is printed
     * instead of thrown.
     */
    public void gotoDetails(Context context, Class target) {
        try {
            Intent in = new Intent(context, target);
            context.startActivity(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the screen size bucket and density to an int and, for normal screens, also records a
     * label in str_device. Examples: normal xhdpi gives 90 and "normal-xhdpi", normal hdpi gives
     * 82, large hdpi gives 78, large xhdpi gives 125, and any xlarge screen gives 125.
     */
    public int differentDensityAndScreenSize(Context ctxt) {

        // Small screens read the density but return nothing in this branch, so they fall through
        // to the final return of 20.
        if ((ctxt.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            int chk = ctxt.getResources().getDisplayMetrics().densityDpi;

        } else if ((ctxt.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            int chk = ctxt.getResources().getDisplayMetrics().densityDpi;
            if (chk == DisplayMetrics.DENSITY_XXXHIGH) {
                str_device = "normal-xxxhdpi";
                return 96;

            } else if (chk == DisplayMetrics.DENSITY_XXHIGH) {
                str_device = "normal-xxhdpi";
                return 96;

            } else if (chk == DisplayMetrics.DENSITY_TV) {
                str_device = "normal-tvmdpi";
                return 96;

            } else if (chk == DisplayMetrics.DENSITY_XHIGH) {
                str_device = "normal-xhdpi";
                return 90;

            } else if (chk == DisplayMetrics.DENSITY_MEDIUM) {
                str_device = "normal-mdpi";
                return 82;

            } else if (chk == DisplayMetrics.DENSITY_HIGH) {
                str_device = "normal-hdpi";
                return 82;

            } else if (chk == DisplayMetrics.DENSITY_LOW) {
                str_device = "normal-ldpi";
                return 82;
            }

            // Densities not matched above, such as 400 or 560 dpi on a normal screen, end here
            // with 82.
            str_device = "normal-unknown";

            return 82;

        } else if ((ctxt.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            int chk = ctxt.getResources().getDisplayMetrics().densityDpi;
            // Large screens at xhdpi or denser, or at the TV density, take the higher value; the
            // other large screens get 78.
            if (chk == DisplayMetrics.DENSITY_XXXHIGH || chk == DisplayMetrics.DENSITY_XXHIGH
                    || chk == DisplayMetrics.DENSITY_XHIGH || chk == DisplayMetrics.DENSITY_TV) {
                return 125;
            }

            return 78;

        } else if ((ctxt.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            int chk = ctxt.getResources().getDisplayMetrics().densityDpi;

            return 125;
        }

        // Reached for small screens and for a size bucket outside small, normal, large and xlarge.
        return 20;
    }
}
