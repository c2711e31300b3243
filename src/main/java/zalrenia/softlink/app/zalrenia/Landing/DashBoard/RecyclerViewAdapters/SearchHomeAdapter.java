/*
 * Shows search results as a single list row holding two nested RecyclerViews: a horizontal strip
 * of categories and a vertical product list, both fed from one SearchMain reply. Binding builds a
 * MyViewHolder, whose constructor stores the product list view in the adapter's
 * cat_product_hor_rcview field, and then wires both nested adapters. When the first result batch
 * has at least 10 entries, scrolling to the end fetches the next page through getSearchData,
 * reading the search text, category and brand from the hosting SuperMarketHome. Product dialogs
 * opened by setSHowImage send cart and save requests, and cart replies keep the cartids list and
 * the Home cart badge in step.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Type1;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Type3;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Type4;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Type5;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.SuperMarketHome;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal.Result;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal.SearchMain;
import zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.SlimAdapter;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import rm.com.longpresspopup.LongPressPopup;

public class SearchHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        View.OnClickListener, GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener {
    /**
     * Search reply whose category list fills the horizontal strip and whose result list fills the
     * vertical product list; the constructor replaces the empty default.
     */
    SearchMain itemList = new SearchMain();
    TextView cat, prname, seller, descr, pric;
    public Dialog mBottomSheetDialog;
    public static LongPressPopup popup;
    public static View dialogview;
    MyViewHolder holder1;
    private SlimAdapter slimAdapter;
    private Context mContext;
    Activity activity;
    public static TextView pr_by_area_lay, cat_featured;
    private int row_index = 0;
    public static RecyclerView rc_cat;
    boolean isLiked = false;
    public RecyclerView cat_product_hor_rcview;
    /**
     * Product ids added to the cart through this adapter; a dialog's cart box starts checked when
     * its id is here. Ids are added only after a "true" addToCart reply, without a duplicate
     * check, and removed only after a "true" uncartProduct reply.
     */
    public ArrayList<String> cartids = new ArrayList<>();
    private boolean longpressed = false;
    /**
     * Rebuilt on every bind in setCatWiseProduct; the delayed addItems calls read this field when
     * they fire, so they reach the instance current at that moment, not necessarily the one that
     * started the request.
     */
    CategoryWiseProductAdapter productadapter;
    String catname, desc, imgName, name, price, sellername, seller_image;
    List<Type1> datatp1 = new ArrayList<>();
    List<Type4> datatp4 = new ArrayList<>();
    List<Type5> datatp5 = new ArrayList<>();
    String str_device;
    List<Type3> datatp3 = new ArrayList<>();
    /**
     * Holds the list read from itemList.getResult() on bind; onLoadMore appends a null loading
     * entry to it.
     */
    private List<Result> productList;
    /**
     * Page number sent with the next search request; it starts at 0, so the first load-more asks
     * for page 1, and each failed or rejected reply steps it back by one.
     */
    private int page = 0;

    /**
     * Only stores its arguments; activity must be a SuperMarketHome for load-more, which casts it
     * to read the search box, cat_id and brand_id.
     */
    public SearchHomeAdapter(Context mContext, Activity activity, SearchMain itemList) {
        this.mContext = mContext;
        this.activity = activity;
        this.itemList = itemList;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type; with getItemCount fixed at 1 the only type ever
        // used is 0.
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinshop_home_raw1, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // runOnUiThread runs the task at once when already on the main thread, where binding
        // happens, so the nested setup finishes before onBindViewHolder returns and the catch
        // inside sees its exceptions.
        activity.runOnUiThread(new Thread() {
            @Override
            public void run() {
                // A fresh MyViewHolder over the same item view is built because its constructor is
                // what fills cat_product_hor_rcview, which setCatWiseProduct reads; this local
                // shadows the holder1 field, which stays untouched.
                MyViewHolder holder1 = new MyViewHolder(holder.itemView);

                // Any exception from either setup is swallowed, leaving the nested lists as they
                // were before this bind.
                try {
                    setTopCategories(holder1);
                    setCatWiseProduct(holder1);
                } catch (Exception e) {
                }
            }
        });
    }

    private void setTopCategories(MyViewHolder holder) {
        activity.runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // The category adapter receives activity both as its context and as its activity.
                SearhCategoryAdapter eventAdapter = new SearhCategoryAdapter(activity, activity, itemList.getCategory());
                holder.cat_horizontal_rcview.setLayoutManager(layoutManager);

                holder.cat_horizontal_rcview.setAdapter(eventAdapter);
            }
        });
    }


    public void setCatWiseProduct(MyViewHolder holder) {
        activity.runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                // productList is read before the product adapter is built so that onLoadMore has a
                // list to append its loading entry to.
                productList = itemList.getResult();

                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                // Uses the adapter-level field set by the MyViewHolder constructor, not a field of
                // the holder passed in; if no MyViewHolder has been built yet this throws.
                cat_product_hor_rcview.setLayoutManager(layoutManager);
                productadapter = new CategoryWiseProductAdapter(activity, itemList.getResult(), cat_product_hor_rcview);
                cat_product_hor_rcview.setAdapter(productadapter);
                // A null list or fewer than 10 first results installs no load-more listener, so no
                // further pages are requested for this bind. Example: 9 results leave page at 0
                // for good, while 10 results let the first scroll to the end request page 1.
                if (productList != null && productList.size() >= 10) {
                    addDataToList(layoutManager);
                }
            }
        });
    }

    /**
     * Registers the load-more callback on productadapter, which must already exist; each call
     * appends a loading entry, advances page and requests that page.
     */
    private void addDataToList(LinearLayoutManager layoutManager) {

        productadapter.setOnLoadMoreListener(new ProductsVerticalAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // null item shows the loading row until the next page arrives
                productList.add(null);
                // Notifying only the inserted position lets the adapter draw the null entry
                // without rebinding the whole list.
                productadapter.notifyItemInserted(productList.size() - 1);
                // Incremented before the request so the call carries the new page number; the
                // reply handlers step it back when the page fails or is rejected.
                page++;
                // The cast throws if the hosting activity is not SuperMarketHome; an empty search
                // box sends an empty search string.
                String search = ((SuperMarketHome) activity).ed_search.getText().toString();
                if (!TextUtils.isEmpty(search))
                loadNextDataFromApi(search, page);
                else
                    loadNextDataFromApi("", page);

            }
        });
    }


    /**
     * Fetches one page of search results for the given text and page number and, after a 1500 ms
     * delay, hands the parsed result list to productadapter.addItems.
     */
    private void loadNextDataFromApi(String search, int page) {
        Log.i("qwerty134", Utility.user_id + " " + Utility.mobinumber);
        // Utility.setValues runs first, so the Utility fields read into the request below are
        // whatever it sets.
        Utility.setValues(mContext);
        // Category and brand are read from the hosting SuperMarketHome at the moment of the call,
        // so changing those filters between pages changes what later pages contain.
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getSearchData(Utility.static_key, Utility.user_id, Utility.seller_id, search, Utility.lat, Utility.lon, Utility.radius, ((SuperMarketHome) activity).cat_id, ((SuperMarketHome) activity).brand_id, String.valueOf(page));
        // A clone of the call is enqueued, while the original call object is handed to
        // ResponseHandler as well.
        call.clone().enqueue(new ResponseHandler(activity, new ResponseCallback() {
            @Override
            public void getResponse(int status, JsonObject response) {
                Log.i("qwerty134", "" + response);

                String status_data = null;
                try {
                    JSONObject object = new JSONObject(String.valueOf(response));
                    // getString throws JSONException when the status key is missing, which lands
                    // in the catch below and rolls the load-more back.
                    status_data = object.getString("status").trim();
                    // Results are merged only when the "status" string, trimmed, equals "true".
                    // Any other reply adds nothing, and the load-more is rolled back.
                    if (status_data.equals("true")) {
                        new SearchMain();
                        Gson gson = new GsonBuilder().create();
                        // Gson maps the whole reply onto SearchMain; only its result list is
                        // passed on.
                        SearchMain finalCat_wise_pr_data = gson.fromJson(response, SearchMain.class);
                        if (finalCat_wise_pr_data != null) {
                            if (finalCat_wise_pr_data != null) {
                                if (finalCat_wise_pr_data != null) {
                                    try {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                productadapter.addItems(finalCat_wise_pr_data.getResult());
                                            }
                                        }, 1500);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } else {
                        rollBackLoadMore();
                    }
                } catch (JSONException e) {
                    // A reply whose status cannot be read is handled the same way as a rejected
                    // one.
                    e.printStackTrace();
                    rollBackLoadMore();
                }
            }


            @Override
            public void getError(Call<JsonObject> call) {
                try {
                    // The failed page is asked for again on the next load-more.
                    SearchHomeAdapter.this.page--;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The failure path also calls addItems, with no items, after the same
                            // 1500 ms delay, so both outcomes reach the adapter the same way.
                            productadapter.addItems(new ArrayList<Result>());
                        }
                    }, 1500);
                } catch (Exception e) {
                }
            }
        }, call));
    }


    /**
     * Handles replies that arrive but are rejected or unreadable, matching what getError does for
     * failed calls. Example: page is 2 after onLoadMore; a "false" reply sets it back to 1, so the
     * next onLoadMore asks for page 2 again, and the empty addItems call still lands 1500 ms
     * later.
     */
    private void rollBackLoadMore() {
        page--;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                productadapter.addItems(new ArrayList<Result>());
            }
        }, 1500);
    }


    /**
     * Passes the category through the static fields OnlineShopFragment.cat_id and
     * ProductsActivity.functionType, so both must be set before startActivity;
     * FLAG_ACTIVITY_NEW_TASK lets the launch work when mContext is not an Activity.
     */
    private void gotoProducts(String cat_id) {
        OnlineShopFragment.cat_id = cat_id;
        ProductsActivity.functionType = 2;
        Intent intent = new Intent(mContext, ProductsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        // A single row holds both nested lists, so the outer list always has exactly one item.
        return 1;
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Every boolean gesture callback in this class returns false, leaving events unconsumed; only
     * onFling does any work, and that work is a log line.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Screen Y grows downward, so a start point above the end point means a downward swipe;
        // the fling is still reported as unhandled.
        if (e1.getY() < e2.getY()) {
            Log.d("upoooi", "Up to Down swipe performed");
        }
        return false;
    }


    /**
     * Besides filling its own fields, the constructor writes the adapter's cat_product_hor_rcview,
     * so building any holder repoints the product list view for the whole adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView cat_horizontal_rcview, rc_trendings_hor, rc_sel_prof, top_rec;

        public MyViewHolder(View view) {
            super(view);
            cat_horizontal_rcview = (RecyclerView) view.findViewById(R.id.hor_rcview);
            cat_product_hor_rcview = (RecyclerView) view.findViewById(R.id.vertical_rcview);
            top_rec = (RecyclerView) view.findViewById(R.id.top_rec);
            rc_trendings_hor = (RecyclerView) view.findViewById(R.id.rc_trendings_hor);
        }

    }


    /**
     * Opens a product preview dialog over a blurred drawer_layout, fills it from the arguments and
     * wires the like, cart and save controls to the request methods below.
     */
    public void setSHowImage(String available, int position, boolean isLiked, MyViewHolder holder, String product_id, String product_image, String name, String price, String desc, String seller_name, String seller_image, String catName) {
        ImageView image, like;
        CircleImageView selimage;
        Log.i("cartstttt", available + " " + product_id);

        mBottomSheetDialog = new AlertDialog.Builder(activity)
                .setTitle("")
                .setView(R.layout.ontouchdialog)
                .create();
        // show() comes before the view lookups because an AlertDialog installs its custom layout
        // only when it is first shown; looking the views up earlier would return null.
        mBottomSheetDialog.show();


        image = (ImageView) mBottomSheetDialog.findViewById(R.id.image);
        selimage = (CircleImageView) mBottomSheetDialog.findViewById(R.id.selimage);
        like = (ImageView) mBottomSheetDialog.findViewById(R.id.like);
        CheckBox cart = (CheckBox) mBottomSheetDialog.findViewById(R.id.cart), save = (CheckBox) mBottomSheetDialog.findViewById(R.id.save);
        TextView name_pr = (TextView) mBottomSheetDialog.findViewById(R.id.name), busname = (TextView) mBottomSheetDialog.findViewById(R.id.busname), descr = (TextView) mBottomSheetDialog.findViewById(R.id.desc), pric = (TextView) mBottomSheetDialog.findViewById(R.id.price), cat = (TextView) mBottomSheetDialog.findViewById(R.id.cat);
        mBottomSheetDialog.setCancelable(true);
        // Window settings are applied after show(), stretching the dialog to full width while its
        // height follows the content.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        // Texts and images are filled inside one try, so a failure part way leaves the later
        // fields unfilled and is only printed.
        try {
            name_pr.setText(name);
            pric.setText(price);
            busname.setText(seller_name);
            descr.setText(desc);
            cat.setText(catName);
            // Image names are appended to the product and profile base URLs held by
            // Retrofit_Helper.
            Glide.with(mContext).load(Retrofit_Helper.image_url_product + product_image).into(image);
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


        // The blur added below is removed whenever the dialog is dismissed, including by cancel;
        // the listener is registered before the blur starts.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));

            }
        });
        View rootView = activity.findViewById(R.id.drawer_layout);


        // The blur is computed asynchronously at radius 10 on a copy of drawer_layout downsampled
        // by 8, with the tint drawn over it; the activity must contain a drawer_layout view.
        Blurry.with(mContext)
                .radius(10)
                .sampling(8)
                .color(Color.argb(25, 255, 255, 0))// translucent overlay on top of the blurred view
                .async()
                .onto((ViewGroup) rootView);
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPrDetailse(product_id);
            }
        });


        // The cart box starts from cartids, not from the server, so only ids added through this
        // adapter show as carted.
        if (cartids.contains(product_id)) {
            cart.setChecked(true);
            cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
        } else {
            cart.setChecked(false);
            cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
        }
        // The CheckBox has already toggled when onClick runs, so isChecked gives the new state;
        // the icon changes at once, while cartids changes only when the server answers "true".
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
        // No initial checked state is set for the save box, so it starts as the layout defines it
        // and its icon does not depend on the server's reply.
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
     * Sends the like value for pr_id and reads the reply's status without acting on it, so nothing
     * changes locally. The user id sent is Utility.user_id, not the userid argument.
     */
    public void likeProduct(String userid, String pr_id, String val) {
        Utility.setValues(mContext);
        Call<JsonObject> call = new Retrofit_Helper()
                .getRetrofitBuilder().likeProduct(Utility.static_key, Utility.user_id, pr_id, val, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int status, JsonObject response) {
                Log.i("qwerty1", "" + response);
                JSONObject object = null;
                try {
                    object = new JSONObject(String.valueOf(response));
                    String success = object.getString("status");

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
     * Adds pr_id to the cart with fixed arguments ("1" and two empty strings) instead of val. On a
     * "true" status the Home badge rises by one and pr_id joins cartids; example: badge "3"
     * becomes "4", and Utility.cartcount holds "4".
     */
    public void cartProduct(String userid, String pr_id, String val) {
        Log.i("sdfdsf", Utility.user_id + " " + pr_id);
        Utility.setValues(mContext);
        Call<JsonObject> call = new Retrofit_Helper()
                .getRetrofitBuilder().addToCart(Utility.static_key, Utility.user_id, pr_id, "1", "", "", Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int status, JsonObject response) {
                Log.i("qwerty1", "" + response);
                JSONObject object = null;

                try {
                    object = new JSONObject(String.valueOf(response));
                    String success = object.getString("status");
                    if (success.equals("true")) {
                        // The new count is derived from the badge text rather than from the reply,
                        // so the badge must hold a plain integer for parseInt.
                        Utility.cartcount = String.valueOf(Integer.parseInt(Home.cart_count_badge.getText().toString()) + 1);
                        Home.cart_count_badge.setText(Utility.cartcount);
                        cartids.add(pr_id);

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
     * Mirrors cartProduct: a "true" status lowers the badge by one, for example from "4" to "3",
     * and drops one occurrence of pid from cartids. A reply with no status key is ignored instead
     * of throwing.
     */
    public void removeProductcart(String userid, String pid, String val) {
        Utility.setValues(mContext);
        Call<JsonObject> call = new Retrofit_Helper()
                .getRetrofitBuilder().uncartProduct(Utility.static_key, Utility.user_id, pid, "1", Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int status, JsonObject response) {
                Log.i("qwerty1", "" + response);
                JSONObject object = null;
                try {
                    object = new JSONObject(String.valueOf(response));
                    if (object.has("status")) {
                        String success = object.getString("status");
                        if (success.equals("true")) {
                            Utility.cartcount = String.valueOf(Integer.parseInt(Home.cart_count_badge.getText().toString()) - 1);
                            Home.cart_count_badge.setText(Utility.cartcount);
                            // last matching position of the product id
                            int i = 0, index = -1;

                            // Example: cartids [a, b, a] with pid a gives index 2 and leaves [a,
                            // b]; with no match index stays -1 and nothing is removed.
                            for (String m : cartids) {
                                if (m.equals(pid)) {
                                    index = i;
                                }
                                i++;
                            }
                            if (index != -1)
                                try {
                                    // index is an int, so this calls List.remove(int), which
                                    // removes by position, not by value.
                                    cartids.remove(index);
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
            public void getError(Call<JsonObject> call) {
            }
        }, call));
    }

    /**
     * Sends the save value for pr_id; as with likeProduct, the status is read but not acted on, so
     * the save box icon is not tied to the server's answer.
     */
    public void saveProduct(String userid, String pr_id, String val) {
        Utility.setValues(mContext);
        Call<JsonObject> call = new Retrofit_Helper()
                .getRetrofitBuilder().saveProduct(Utility.static_key, Utility.user_id, pr_id, val, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int status, JsonObject response) {
                Log.i("qwerty1", "" + response);
                JSONObject object = null;
                try {
                    object = new JSONObject(String.valueOf(response));
                    String success = object.getString("status");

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
     * Same request shape as saveProduct but sent to unsaveProduct, with val passed through as
     * given.
     */
    public void unsaveProduct(String userid, String pr_id, String val) {
        Utility.setValues(mContext);
        Call<JsonObject> call = new Retrofit_Helper()
                .getRetrofitBuilder().unsaveProduct(Utility.static_key, Utility.user_id, pr_id, val, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int status, JsonObject response) {
                Log.i("qwerty1", "" + response);
                JSONObject object = null;
                try {
                    object = new JSONObject(String.valueOf(response));
                    String success = object.getString("status");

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
     * The product id travels through the static ProductDetailsActivity.product_id, which is set
     * before the launch; NEW_TASK allows starting from a non-Activity context, and any launch
     * failure is only printed.
     */
    public void gotoPrDetailse(String id) {
        try {
            ProductDetailsActivity.product_id = id;
            Intent intent = new Intent(mContext, ProductDetailsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // size value picked from the screen size class and density bucket
    public int differentDensityAndScreenSize(Context context){

        // SIZE_MASK keeps only the size class from screenLayout; a value matching none of the four
        // cases falls through to the final return of 20.
        int screenSize = context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        int heightAlone = 125;
        int standardAlone = 96;
        switch (screenSize) {


            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return 20;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                // Every branch here returns, so NORMAL never falls into LARGE, and str_device
                // records the chosen bucket along the way. Example: a normal xhdpi screen sets
                // standardAlone to 90 and returns 90, while normal xxhdpi returns the untouched
                // 96.
                switch (context.getResources().getDisplayMetrics().densityDpi) {
                    case DisplayMetrics.DENSITY_LOW: // ldpi
                        str_device = "normal-ldpi";
                        return 82;
                    case DisplayMetrics.DENSITY_MEDIUM: // mdpi
                        str_device = "normal-mdpi";
                        return 82;
                    case DisplayMetrics.DENSITY_TV:
                        str_device = "normal-tvmdpi";
                        return standardAlone;
                    case DisplayMetrics.DENSITY_HIGH: // hdpi
                        str_device = "normal-hdpi";
                        return 82;
                    case DisplayMetrics.DENSITY_XHIGH: // xhdpi
                        str_device = "normal-xhdpi";
                        standardAlone = 90;
                        return standardAlone;
                    case DisplayMetrics.DENSITY_XXHIGH: // xxhdpi
                        str_device = "normal-xxhdpi";
                        return standardAlone;
                    case DisplayMetrics.DENSITY_XXXHIGH: // xxxhdpi
                        str_device = "normal-xxxhdpi";
                        return standardAlone;
                    default:
                        str_device = "normal-unknown";
                        return 82;
                }
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                // On large screens, tv density and xhdpi or denser return heightAlone (125), lower
                // densities get 78, and str_device is left unchanged.
                switch (context.getResources().getDisplayMetrics().densityDpi) {
                    case DisplayMetrics.DENSITY_TV:
                    case DisplayMetrics.DENSITY_XHIGH:
                    case DisplayMetrics.DENSITY_XXHIGH:
                    case DisplayMetrics.DENSITY_XXXHIGH:
                        return heightAlone;
                    default:
                        return 78;
                }
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return heightAlone;
        }
        return 20;
    }
    /**
     * Starts whatever activity class is passed, adding no intent flags, unlike gotoPrDetailse;
     * exceptions from the launch are printed and swallowed.
     */
    public void gotoDetails(Context context,Class className) {

        try {
            Intent intent = new Intent(context, className);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
