/*
 * Lays out a news screen as four fixed sections: top cards, a vertical list, a two-column grid and
 * a growing latest list. Each section is an inner RecyclerView, and its adapter is rebuilt from
 * one shared NewsMain on every bind. A scroll listener on the outer list calls OnLoadMoreListener
 * near the end and then blocks further calls until addItems appends more latest items and clears
 * the loading flag. setSHowImage opens a product preview dialog over a blurred screen; its cart
 * and save checkboxes send Retrofit requests. A successful cart add or removal updates the home
 * cart badge and the cartids list, and cartids presets the cart checkbox the next time the preview
 * opens.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters;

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
import com.sandrlab.widgets.MetalRecyclerViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.NewsDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.fragments.NewsTopFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.model.NewsMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ServiceDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.Result;
import zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.SlimAdapter;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import rm.com.longpresspopup.LongPressPopup;

public class NewsTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These static views are shared by all instances of this adapter and the code that reads them;
     * the preview dialog belongs to its adapter.
     */
    public static LongPressPopup popup;
    public static TextView pr_by_area_lay;
    public static RecyclerView rc_cat, cat_product_hor_rcview;
    public Dialog mBottomSheetDialog;
    public static View dialogview;
    public static TextView cat_featured;
    NewsTopFragment fragment;
    TextView cat;
    String str_device;
    String sellername;
    String seller_image;
    String price;
    String desc;
    String catname;
    String imgName;
    String name;
    TextView descr, pric, seller, prname;
    MyViewHolder holder1;
    private int row_index = 0;
    boolean isLiked = false;
    /**
     * Product ids this adapter instance has put in the cart: cartProduct appends one on success,
     * removeProductcart drops one on success, and setSHowImage reads it to preset the cart
     * checkbox.
     */
    public ArrayList<String> cartids = new ArrayList<>();
    private boolean longpressed = false;

    List<Result> datatp1 = new ArrayList<>();

    /**
     * Section view types. getItemViewType only returns TOP_ITEM, LIST_ITEM, GRID_ITEM or
     * LATEST_ITEM, and onCreateViewHolder gives any other value the progress layout.
     */
    public int TOP_ITEM = 1, VIEW_PROG = 0, LIST_ITEM = 2, GRID_ITEM = 3, LATEST_ITEM = 4;
    /**
     * Filled on each scroll event from the outer layout manager, and read only by the load-more
     * check.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * True from the moment onLoadMore is triggered until setLoaded runs; while true, scrolling
     * triggers nothing more.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * The load-more check fires once the last visible position is within this many positions of
     * the item count.
     */
    private int visibleThreshold = 2;
    private SlimAdapter slimAdapter;
    private boolean iscatShowing = false;
    private Context mContext;

    Activity activity;
    NewsMain itemList;

    /**
     * The layout manager must already be set on recyclerView. If it is not a LinearLayoutManager
     * at this point (a GridLayoutManager passes, being a subclass), no scroll listener is added
     * and onLoadMore never fires.
     */
    public NewsTopAdapter(Context context, Activity activity, NewsMain news, RecyclerView recyclerView) {
        this.mContext = context;
        this.activity=activity;
        this.itemList = news;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            // Example: the outer adapter always reports 4 items, so when the last
                            // visible position reaches 2, 4 <= 2 + 2 holds and a load starts.
                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            if (!loading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                // End has been reached
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                // Set even when no listener is registered, so a listener added
                                // later gets no call until setLoaded runs.
                                loading = true;
                            }
                        }
                    });
        }


    }

    /**
     * Builds one holder per section type. The latest section reuses the list layout, which is why
     * LatestHolder looks up news_list_rc.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder vh;
        if (i == TOP_ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_top_item_raw, viewGroup, false);
            vh = new MyViewHolder(view,mContext);
        }else if (i ==LIST_ITEM){

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_list_item_raw, viewGroup, false);
            vh = new ListViewHolder(view,mContext);

        }else if (i ==GRID_ITEM){

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_grid_item_raw, viewGroup, false);
            vh = new GridViewHolder(view,mContext);

        }else if (i ==LATEST_ITEM){

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_list_item_raw, viewGroup, false);
            vh = new LatestHolder(view,mContext);

        } else {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.progress_layout, viewGroup, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions map one to one onto sections: 0 is top, 1 is list, 2 is grid, and 3 (plus any
        // higher position) is latest.
        int ret = 0;;
        if (position == 0) {
            ret = TOP_ITEM;
        } else if (position == 1) {
            ret = LIST_ITEM;
        }else if (position==2){
            ret = GRID_ITEM;
        } else {
            ret =LATEST_ITEM;
        }
        return ret;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Each holder class is checked in its own if, and every setter has its own catch. A
        // failure while filling one section is only printed and does not stop the others.
        if (holder instanceof MyViewHolder) {
            try {
                setTopNewses(holder);
            } catch (Exception e) {
                e.printStackTrace();
            }} if (holder instanceof ListViewHolder){
                try {

                    setListNewses(holder);

            } catch (Exception e) {
                e.printStackTrace();
            }} if (holder instanceof LatestHolder){

                try {

                    setLatestNewses(holder);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }if (holder instanceof GridViewHolder){
            try {

                setGridNewses(holder);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The Thread object only serves as a Runnable. runOnUiThread calls its run() on the main
     * thread, and no separate thread is started.
     */
    private void setTopNewses(final RecyclerView.ViewHolder holder) {

        activity.runOnUiThread(new Thread(){

            @Override
            public void run() {
                // A fresh TopCardAdapter is built on every bind from the screen metrics and the
                // type1 list, replacing any adapter the pager held before.
                final TopCardAdapter selImageAdapter = new TopCardAdapter(getDisplayMetrics(), itemList.getType1(), activity);
                ((MyViewHolder) holder).news_top_high_rc.setAdapter(selImageAdapter);

            }
        });

    }

    /**
     * Reads the size and density of the activity's default display into a new DisplayMetrics for
     * the top card adapter.
     */
    private DisplayMetrics getDisplayMetrics() {
        WindowManager wm = (WindowManager) activity.getWindowManager();
        Display disp = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        disp.getMetrics(metrics);
        return metrics;
    }

    private void setListNewses(final RecyclerView.ViewHolder holder){

        activity.runOnUiThread(new Thread(){

            @Override
            public void run() {
                // Thread.run with no target does nothing, so this call adds no work.
                super.run();

                // A new vertical layout manager and adapter are set on every bind, so the inner
                // list always shows the current type2 list.
                LinearLayoutManager layoutm1=new LinearLayoutManager(mContext);
                layoutm1.setOrientation(RecyclerView.VERTICAL);
                ((ListViewHolder)holder).news_list_rc.setLayoutManager(layoutm1);
                NewsListAdapter newsListAdapter =new NewsListAdapter(activity,activity,itemList.getType2());
                ((ListViewHolder)holder).news_list_rc.setAdapter(newsListAdapter);

            }
        });

    }

    private void setLatestNewses(final RecyclerView.ViewHolder holder){

        activity.runOnUiThread(new Thread(){

            @Override
            public void run() {
                super.run();

                LinearLayoutManager layoutm1=new LinearLayoutManager(mContext);
                layoutm1.setOrientation(RecyclerView.VERTICAL);
                ((LatestHolder)holder).latest_news_rc.setLayoutManager(layoutm1);

                // The inner RecyclerView is passed in as well as set as the target, so the latest
                // adapter gets the same view it is attached to.
                NewsLatestAdapter newsListAdapter =new NewsLatestAdapter(activity,activity,itemList.getType4(),
                        ((LatestHolder)holder).latest_news_rc);
                ((LatestHolder)holder).latest_news_rc.setAdapter(newsListAdapter);
            }

        });

    }

    private void setGridNewses(final RecyclerView.ViewHolder holder){

        activity.runOnUiThread(new Thread(){

            @Override
            public void run() {
                super.run();

                // Two columns, so the type3 items fill rows of two, top to bottom.
                GridLayoutManager layoutm1=new GridLayoutManager(mContext,2);
                layoutm1.setOrientation(RecyclerView.VERTICAL);
                ((GridViewHolder)holder).grid_list_rc.setLayoutManager(layoutm1);
                NewsGridAdapter newsGridAdapter =new NewsGridAdapter(activity,activity,itemList.getType3());
                ((GridViewHolder)holder).grid_list_rc.setAdapter(newsGridAdapter);

                }


        });

    }

    /**
     * Fixed at four, one per section; the item lists live inside the sections and do not change
     * this count.
     */
    @Override
    public int getItemCount() {
        return 4;
    }

    /**
     * Appends the next page of latest news. The last entry of the current type4 list is removed
     * first, then every new type4 entry is added. Example: 10 current items plus a page of 5 gives
     * 9 + 5 = 14.
     */
    public void addItems(NewsMain newsMain){

        try {

            // If type4 is empty, remove(-1) throws. The catch then skips the append, the refresh
            // and setLoaded, so loading stays true.
            itemList.getType4().remove(itemList.getType4().size() - 1);
            itemList.getType4().addAll(newsMain.getType4());
            // Rebinds all four sections, and each bind builds new inner adapters, so the latest
            // list shows the appended items.
            notifyDataSetChanged();
            // Clears the loading flag only after the data is in, so scrolling can request the
            // following page.
            setLoaded();

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Only one listener is kept; a second call replaces the first, and passing null stops
     * load-more calls.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public static interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Lets the next near-end scroll call onLoadMore again; addItems calls it after a successful
     * append.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Holder for the progress row that onCreateViewHolder makes for unknown view types.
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
     * Stores the category id and function type in static fields, then starts ProductsActivity.
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
     */
    private void gotoProducts(String catid) {
        OnlineShopFragment.cat_id = catid;
        ProductsActivity.functionType = 2;
        Intent i = new Intent(mContext, ProductsActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }


    /**
     * Shows a product preview dialog over a blurred drawer_layout and wires its like, cart and
     * save controls to product_id. Only the display strings and product_id drive what is shown and
     * sent.
     */
    public void setSHowImage(String cart_id, int position, boolean b, MyViewHolder holder,
                             final String product_id, String imgName, String name, String price, String desc, String sellername,
                             String seller_image, String catname) {

        Log.i("cartstttt", cart_id + " " + product_id);
        // The dialog is kept in a field, so a later call replaces the reference to the earlier one.
        mBottomSheetDialog = new AlertDialog.Builder(activity).setTitle("").setView(R.layout.ontouchdialog).create();

        // show() comes before the lookups because an AlertDialog inflates its content when first
        // shown; views looked up earlier would be null.
        mBottomSheetDialog.show();


        ImageView image = mBottomSheetDialog.findViewById(R.id.image);
        CircleImageView selimage = mBottomSheetDialog.findViewById(R.id.selimage);
        final ImageView like = mBottomSheetDialog.findViewById(R.id.like);
        final CheckBox cart = mBottomSheetDialog.findViewById(R.id.cart);
        final CheckBox save = mBottomSheetDialog.findViewById(R.id.save);
        TextView nm = mBottomSheetDialog.findViewById(R.id.name);
        TextView descr = mBottomSheetDialog.findViewById(R.id.busname);
        TextView desc1 = mBottomSheetDialog.findViewById(R.id.desc);
        TextView pric = mBottomSheetDialog.findViewById(R.id.price);
        TextView cat = mBottomSheetDialog.findViewById(R.id.cat);


        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        // A missing view or null text throws here and skips the rest of this block, but the blur
        // and the listeners below are still set.
        try {


            nm.setText(name);
            pric.setText(price);
            descr.setText(sellername);
            desc1.setText(desc);
            cat.setText(catname);

            // Each image URL is a fixed base from Retrofit_Helper with the passed file name
            // appended.
            Glide.with(mContext).load(Retrofit_Helper.image_url_product + imgName).into(image);
            Glide.with(mContext).load(Retrofit_Helper.image_url_prof + seller_image).into(selimage);
            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoPrDetailse(product_id);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Removes the blur when the dialog closes by any route, including a cancel by back press
        // or an outside tap, since the dialog is cancelable.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));
            }
        });
        // Blurs the activity's drawer_layout in the background at radius 10 and sampling 8, with a
        // faint yellow tint of alpha 25.
        View v = activity.findViewById(R.id.drawer_layout);
        Blurry.with(mContext)
                .radius(10)
                .sampling(8)
                .color(Color.argb(25, 255, 255, 0))
                .async()
                .onto((ViewGroup) v);

        // Setting the listener again replaces the one set inside the try, so the tap still opens
        // details even when that block exited early.
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPrDetailse(product_id);
            }
        });

        // The cart box starts checked only if this adapter has recorded a successful add of this
        // product.
        if (cartids.contains(product_id)) {
            cart.setChecked(true);
            cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
        } else {
            cart.setChecked(false);
            cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
        }


        // A CheckBox toggles its checked state before onClick runs, so isChecked gives the new
        // state. The icon changes at once, before the server replies.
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

        // The save box is not preset from any stored state; each click sends a save or unsave for
        // the new checked state.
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
     * Sends a like request for prod_id with favFlag; the reply is only parsed and logged, and no
     * view or field changes. The user id sent comes from Utility, not from user_id.
     */
    public void likeProduct(String user_id, final String prod_id, String favFlag) {

        // Runs before the call is built, because the request reads Utility.static_key,
        // Utility.user_id and Utility.seller_id.
        Utility.setValues(mContext);

        Retrofit_Helper retrofitHelper = new Retrofit_Helper();

        Call<JsonObject> call = retrofitHelper.getRetrofitBuilder()
                .likeProduct(Utility.static_key, Utility.user_id, prod_id, favFlag, Utility.seller_id);

        // A Retrofit call can execute only once. The clone is what runs, while the unexecuted
        // original goes to ResponseHandler.
        Call<JsonObject> clonecall = call.clone();

        ResponseCallback resp = new ResponseCallback() {
            @Override
            public void getResponse(int r, JsonObject jsonObject) {
                Log.i("qwerty1", "" + jsonObject);

                JSONObject maindata = null;
                try {
                    // The Gson object is turned into text and parsed again with org.json. A reply
                    // without a status key makes getString throw, and the catch prints it.
                    maindata = new JSONObject(String.valueOf(jsonObject));
                    String status = maindata.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        };

        ResponseHandler responseHandler = new ResponseHandler(mContext, resp, call);

        clonecall.enqueue(responseHandler);
    }


    /**
     * Adds prod_id to the cart with a quantity string of "1", whatever cartFlag is. On a "true"
     * status it updates the badge and records the id.
     */
    public void cartProduct(String user_id, final String prod_id, String cartFlag) {
        Log.i("sdfdsf", Utility.user_id + " " + prod_id);

        Utility.setValues(mContext);
        Retrofit_Helper retrofitHelper = new Retrofit_Helper();

        Call<JsonObject> call = retrofitHelper.getRetrofitBuilder()
                .addToCart(Utility.static_key, Utility.user_id, prod_id, "1", "", "", Utility.seller_id);

        Call<JsonObject> clonecall = call.clone();

        ResponseCallback resp = new ResponseCallback() {
            @Override
            public void getResponse(int r, JsonObject jsonObject) {
                Log.i("qwerty1", "" + jsonObject);

                JSONObject maindata = null;
                try {
                    maindata = new JSONObject(String.valueOf(jsonObject));

                    if (maindata.getString("status").equals("true")) {
                        // The badge text is parsed as an integer and increased by one. Example:
                        // "3" becomes "4", stored in Utility.cartcount and shown on the badge.
                        Utility.cartcount = String.valueOf(Integer.parseInt(Home.cart_count_badge.getText().toString()) + 1);
                        Home.cart_count_badge.setText(Utility.cartcount);

                        // Appended without a contains check, so adding the same product twice
                        // leaves two entries.
                        cartids.add(prod_id);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        };

        ResponseHandler responseHandler = new ResponseHandler(mContext, resp, call);

        clonecall.enqueue(responseHandler);
    }


    /**
     * Sends a request to remove prod_id from the cart. On a "true" status it lowers the badge by
     * one and drops one recorded entry for the id.
     */
    public void removeProductcart(String user_id, final String prod_id, String cartFlag) {

        Utility.setValues(mContext);
        Retrofit_Helper retrofitHelper = new Retrofit_Helper();

        Call<JsonObject> call = retrofitHelper.getRetrofitBuilder()
                .uncartProduct(Utility.static_key, Utility.user_id, prod_id, "1", Utility.seller_id);

        Call<JsonObject> clonecall = call.clone();

        ResponseCallback resp = new ResponseCallback() {
            @Override
            public void getResponse(int r, JsonObject jsonObject) {
                Log.i("qwerty1", "" + jsonObject);

                JSONObject maindata = null;
                try {
                    maindata = new JSONObject(String.valueOf(jsonObject));

                    // A reply without a status key is ignored here instead of throwing.
                    if (maindata.has("status")) {

                        if (maindata.getString("status").equals("true")) {

                            Utility.cartcount = String.valueOf(Integer.parseInt(Home.cart_count_badge.getText().toString()) - 1);
                            Home.cart_count_badge.setText(Utility.cartcount);

                            // pos is overwritten on every match, so it ends at the last matching
                            // index. Example: [a, b, a] with a gives pos 2; the list becomes [a,
                            // b].
                            int pos = -1, pos1 = 0;

                            for (String item : cartids) {
                                if (item.equals(prod_id)) {
                                    pos = pos1;
                                }
                                pos1++;
                            }

                            if (pos != -1) {
                                try {
                                    // pos is an int, so this is remove(int) and deletes by index,
                                    // not by value.
                                    cartids.remove(pos);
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
        };

        ResponseHandler responseHandler = new ResponseHandler(mContext, resp, call);

        clonecall.enqueue(responseHandler);
    }


    /**
     * Sends a save request with favFlag; the reply status is parsed but changes nothing.
     */
    public void saveProduct(String user_id, final String prod_id, String favFlag) {

        Utility.setValues(mContext);
        Retrofit_Helper retrofitHelper = new Retrofit_Helper();

        Call<JsonObject> call = retrofitHelper.getRetrofitBuilder()
                .saveProduct(Utility.static_key, Utility.user_id, prod_id, favFlag, Utility.seller_id);

        Call<JsonObject> clonecall = call.clone();

        ResponseCallback resp = new ResponseCallback() {
            @Override
            public void getResponse(int r, JsonObject jsonObject) {
                Log.i("qwerty1", "" + jsonObject);

                JSONObject maindata = null;
                try {
                    maindata = new JSONObject(String.valueOf(jsonObject));

                    String status = maindata.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        };

        ResponseHandler responseHandler = new ResponseHandler(mContext, resp, call);

        clonecall.enqueue(responseHandler);


    }


    /**
     * Sends an unsave request with favFlag. As with saveProduct, a reply only gets parsed and
     * logged.
     */
    public void unsaveProduct(String user_id, final String prod_id, String favFlag) {

        Utility.setValues(mContext);
        Retrofit_Helper retrofitHelper = new Retrofit_Helper();

        Call<JsonObject> call = retrofitHelper.getRetrofitBuilder()
                .unsaveProduct(Utility.static_key, Utility.user_id, prod_id, favFlag, Utility.seller_id);

        Call<JsonObject> clonecall = call.clone();

        ResponseCallback resp = new ResponseCallback() {
            @Override
            public void getResponse(int r, JsonObject jsonObject) {
                Log.i("qwerty1", "" + jsonObject);

                JSONObject maindata = null;
                try {
                    maindata = new JSONObject(String.valueOf(jsonObject));

                    String status = maindata.getString("status");


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        };

        ResponseHandler responseHandler = new ResponseHandler(mContext, resp, call);

        clonecall.enqueue(responseHandler);


    }


    /**
     * Puts the id in ServiceDetailsActivity's static field, then starts that activity as a new
     * task. Any failure while starting is printed and the screen stays.
     */
    public void gotoPrDetailse(String prod_id) {

        try {
            ServiceDetailsActivity.service_id = prod_id;
            Intent intent = new Intent(mContext, ServiceDetailsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts the given class with the caller's context and no flags, so the context must be able
     * to start activities on its own.
     */
    public void gotoDetails(Context context, Class clas) {
        try {
            context.startActivity(new Intent(context, clas));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Holder for the top section; its pager gets a new TopCardAdapter on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MetalRecyclerViewPager news_top_high_rc;

        public MyViewHolder(View view, Context context) {
            super(view);

            news_top_high_rc =  view.findViewById(R.id.news_top_high_rc);

        }

    }

    public class ListViewHolder  extends  RecyclerView.ViewHolder{

        public RecyclerView news_list_rc;

        public ListViewHolder (View view,Context context){
            super(view);

            news_list_rc = view.findViewById(R.id.news_list_rc);
        }

    }

    /**
     * Holder for the grid section; the id it looks up, news_grid_rc, comes from the grid layout.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder{

        public RecyclerView grid_list_rc;
        public GridViewHolder (View view,Context context){

            super(view);
            grid_list_rc = view.findViewById(R.id.news_grid_rc);
            // Set once per holder (not on each bind), so a rebound section opens one screen a tap.
            grid_list_rc.addOnItemTouchListener(new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        Intent intent = new Intent(activity, NewsDetailsActivity.class);
                        // The tapped position indexes type3 at tap time. A missing item or a null
                        // list throws, and the catch prints it so no screen opens.
                        intent.putExtra(NewsDetailsActivity.id,itemList.getType3().get(position).getId());
                        activity.startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }));
        }
    }

    /**
     * Holder for the latest section. Its tap handler is added once in the constructor, like the
     * grid's.
     */
    public class LatestHolder extends RecyclerView.ViewHolder{

        public RecyclerView latest_news_rc;
        public LatestHolder(View view,Context context){
            super(view);

            // Uses the list layout's id because onCreateViewHolder inflates news_list_item_raw for
            // this type.
            latest_news_rc = view.findViewById(R.id.news_list_rc);
            latest_news_rc.addOnItemTouchListener(new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        Intent intent = new Intent(activity, NewsDetailsActivity.class);
                        // Reads type4 at tap time, so entries that addItems appended are reachable
                        // by their new positions.
                        intent.putExtra(NewsDetailsActivity.id,itemList.getType4().get(position).getId());
                        activity.startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }));
        }

    }


    /**
     * Picks a number from the screen size class and density. Size 4 gives 125 at every density,
     * and size 3 gives 125 from tv density up and 78 otherwise. Size 2 gives 82 to 96 and also
     * records a label in str_device; sizes 1 and 0 fall through to 20.
     */
    public int differentDensityAndScreenSize(Context context) {

        // Masking screenLayout keeps only the size class: 1 small, 2 normal, 3 large, 4 xlarge, 0
        // undefined.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (size == 4) {
            int densityDpi = (int) (context.getResources().getDisplayMetrics().densityDpi);
            switch (densityDpi) {
                case DisplayMetrics.DENSITY_HIGH:
                    return 125;
                case DisplayMetrics.DENSITY_XHIGH:
                    return 125;
                case DisplayMetrics.DENSITY_XXHIGH:
                    return 125;
                default:
                    return 125;
            }
        } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 3) {
            int densityDpi = (int) (context.getResources().getDisplayMetrics().densityDpi);
            switch (densityDpi) {
                case DisplayMetrics.DENSITY_HIGH:
                    return 78;
                case DisplayMetrics.DENSITY_LOW:
                    return 78;
                case DisplayMetrics.DENSITY_MEDIUM:
                    return 78;
                case DisplayMetrics.DENSITY_TV:
                    return 125;
                case DisplayMetrics.DENSITY_XHIGH:
                    return 125;
                case DisplayMetrics.DENSITY_XXHIGH:
                    return 125;
                case DisplayMetrics.DENSITY_XXXHIGH:
                    return 125;
                default:
                    return 78;
            }
        } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 2) {
            int densityDpi = (int) (context.getResources().getDisplayMetrics().densityDpi);
            switch (densityDpi) {
                case DisplayMetrics.DENSITY_XHIGH:
                    // Example: a normal-size xhdpi screen sets str_device to "normal-xhdpi" and
                    // returns 90.
                    str_device = "normal-xhdpi";
                    return 90;
                case DisplayMetrics.DENSITY_XXHIGH:
                    str_device = "normal-xxhdpi";
                    return 96;
                case DisplayMetrics.DENSITY_TV:
                    str_device = "normal-tvmdpi";
                    return 96;
                case DisplayMetrics.DENSITY_XXXHIGH:
                    str_device = "normal-xxxhdpi";
                    return 96;
                case DisplayMetrics.DENSITY_HIGH:
                    str_device = "normal-hdpi";
                    return 82;
                case DisplayMetrics.DENSITY_LOW:
                    str_device = "normal-ldpi";
                    return 82;
                case DisplayMetrics.DENSITY_MEDIUM:
                    str_device = "normal-mdpi";
                    return 82;
                default:
                    str_device = "normal-unknown";
                    return 82;
            }
        } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 1) {
            // The density is read for small screens but no case uses it, so they return 20 below.
            int densityDpi = (int) (context.getResources().getDisplayMetrics().densityDpi);

        }
        // Reached for small screens and for an undefined size class, which is 0.
        return 20;
    }

}
