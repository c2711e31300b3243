/*
 * Shows one deal product fetched from the server and lets the user like it, save it, review it,
 * browse its images and switch variants. onCreate binds views through initilaize, then either
 * loads the product or, for a link launch with no stored name, hands off to LandingActivity.
 * getProduct queues the request, and its callback parses the reply with Gson into dataPrdt, stores
 * the loaded ids in product_id and product_parent_id, and calls setProductDetails to fill the
 * views and list sections. State shared with other screens sits in static fields: product_id here,
 * the variant statics on ProductDetailsActivity, and statics on Utility, SellerActivity and
 * FullscreenActivity that are set before those screens start. onResume registers a connectivity
 * receiver that onPause unregisters.
 */
package zalrenia.softlink.app.zalrenia.Landing.Deal;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.CartActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.FeatureName;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.ProductDetails;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Rate;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.FullscreenActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ProductFeatureVariantAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ProductHighlightsAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ProductReviewAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ProductsImageAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ProductsOptionAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Scrolldetecter.ScrollViewExt;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Scrolldetecter.ScrollViewListener;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.Launching.LandingActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.DataClass.FeatureTxt;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.Landing.Test.ToolbarColorizeHelper;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class DealProductDetailsActivity extends AppCompatActivity implements  ScrollViewListener {
    /**
     * The six lists are filled by setImages, setComments, setHighlights, setSpec and setOptions
     * after each load; rc_size is bound in initilaize but nothing here gives it an adapter.
     */
    RecyclerView rc_images, rc_comments, rc_size, rc_highlights, rc_spec, rc_options;

    LinearLayout spec_lay, buynow_layout, outofstock_layout, seller_lay;
    public static String selected_option = "";
    /**
     * Holds the last parsed reply and is replaced on every successful load. The click listeners
     * read it at click time, so they always act on the latest loaded variant rather than on the
     * one shown when the listener was set.
     */
    ProductDetails dataPrdt;
    ImageView online_payimg, pay_in_storeimg, cash_on_deliveryimg;
    private ScrollViewExt scroll;
    RelativeLayout rel_opt, rel_heigh;

    TextView desc, txwarranty, product_name, product_desc, shop_name, location_name, product_offer, product_offprice, product_price, txseller;
    MaterialRatingBar rating, ratingbar1;
    ImageView view_image;
    TextView rate1, rate2, rate3, rate4, rate5, totalrating, com_count, lik_count, savetxt, addtocart, write_review;
    Toolbar toolbar;
    CircleImageView seller_image;
    RelativeLayout imagelayout, cart_countlay;
    FrameLayout cart_lay;
    ImageView save, comments, cart_icon;
    CheckBox likes;
    Snackbar snackbar, comboSnackbar;
    /**
     * These are static, so they outlive this instance and are shared with any other instance of
     * the screen; refreshProduct relies on that because it starts a new copy with no extras.
     * getProduct overwrites both with the ids of the variant the server returned.
     */
    public static String product_id = "", product_parent_id = "";
    /**
     * Both hold the raw strings from the last reply. The default "0" makes a tap on write_review
     * before any load show the purchase-required toast.
     */
    private String isReviewenabled = "0", isProductcarted = "0";
    /**
     * Mirrors the saved state so the save icon and label can flip without waiting for the server;
     * it is set from getIssaved on each load.
     */
    private boolean isSaved = false;
    TextView cart_count_badge;
    /**
     * Kept in a field only so the next setProductDetails can remove it before adding a new one.
     */
    RecyclerItemClickListener imageClickListener;


    ProgressBar prbar1, prbar2, prbar3, prbar4, prbar5;

    ScrollView scrollView;

    /**
     * Starts true, so the first broadcast that reports a connection shows nothing and only a
     * change of state after that shows a snackbar.
     */
    private boolean internetConnected = true;
    /**
     * Non-null only when the activity was started with a data URI; onCreate and onResume both
     * branch on it.
     */
    Uri appLinkData;

    /**
     * Requests the overlay action bar, binds views, then picks the load path from the launch
     * intent's data before adjusting status bar flags.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting one after content is
        // added throws an AndroidRuntimeException.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_product_details);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        initilaize();


        Intent intent = getIntent();
        intent.getAction();
        // A data URI here is treated as a link launch, which the branch below handles separately
        // from a normal start.
        appLinkData = intent.getData();

        // Link-data launch. The stored name defaults to the sentinel "nameKey", and that sentinel
        // means nothing was saved. In that case the user is sent to LandingActivity in a fresh
        // task and this screen finishes; a signed-in user gets the product the link's OL names.
        if (appLinkData != null) {
            SharedPreferences sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
            String name = sharedpreferences.getString("nameKey", "nameKey");
            if (name.equals("nameKey")) {
                Intent intent1 = new Intent(DealProductDetailsActivity.this, LandingActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);

                finish();
            } else {
                if (appLinkData.getQueryParameter("OL") != null) {
                    product_id = appLinkData.getQueryParameter("OL");
                }
                getProduct();
            }

        } else {

            getProduct();

        }

        // On Lollipop and later FLAG_LAYOUT_NO_LIMITS lets the window lay out under the status
        // bar, which the overlay toolbar depends on to sit at the very top.
        Window w = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Show Status Bar
            int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(uiOptions);
            w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        }
        View decorView = getWindow().getDecorView();
        // Show Status Bar
        int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
        decorView.setSystemUiVisibility(uiOptions);


        // Masks out the screen size class from screenLayout, for example SCREENLAYOUT_SIZE_NORMAL;
        // the value is only written to the log.
        int size = this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;


        Log.i("dsaf", "" + size);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and removed in onPause, so the receiver is only active while
        // the screen is in front.
        registerInternetCheckReceiver();


       // Runs on every resume, so the toolbar tint is applied again after returning from another
       // screen.
       ToolbarColorizeHelper.colorizeToolbar(toolbar,getResources().getColor(R.color.trans),this);

        // Without link data this reloads on every resume, including the first one right after
        // onCreate has already queued a load. Returning from the cart or a seller screen therefore
        // fetches current cart, like and review state. Link launches load only once, from
        // onCreate.
        if (appLinkData == null) {

            getProduct();

        }

    }

    /**
     * Clears the shared image and variant statics, binds every view once, and sets the listeners
     * that don't depend on loaded data; the listeners that need product data are set later in
     * setProductDetails.
     */
    private void initilaize() {


        // Static thumbnail selection, reset so a new product starts with the first image
        // highlighted; the variant choice statics start empty too.
        ProductsImageAdapter.selected_positions = 0;
        ProductDetailsActivity.selected_option = "";
        ProductDetailsActivity.options = new ArrayList<>();
        cart_icon = (ImageView) findViewById(R.id.cart_icon);

        addtocart = (TextView) findViewById(R.id.addtocart);

        spec_lay = (LinearLayout) findViewById(R.id.spec_lay);
        scrollView=(ScrollView)findViewById(R.id.scrollView);

        seller_lay = (LinearLayout) findViewById(R.id.seller_lay);

        buynow_layout = (LinearLayout) findViewById(R.id.buynow_layout);
        outofstock_layout = (LinearLayout) findViewById(R.id.outofstock_layout);

        totalrating = (TextView) findViewById(R.id.totalrating);
        rate1 = (TextView) findViewById(R.id.rate1);
        rate2 = (TextView) findViewById(R.id.rate2);
        rate3 = (TextView) findViewById(R.id.rate3);
        rate4 = (TextView) findViewById(R.id.rate4);
        rate5 = (TextView) findViewById(R.id.rate5);

        prbar1 = (ProgressBar) findViewById(R.id.progressBar1);
        prbar2 = (ProgressBar) findViewById(R.id.progressBar2);
        prbar3 = (ProgressBar) findViewById(R.id.progressBar3);
        prbar4 = (ProgressBar) findViewById(R.id.progressBar4);
        prbar5 = (ProgressBar) findViewById(R.id.progressBar5);
        likes = (CheckBox) findViewById(R.id.likes);
        savetxt = (TextView) findViewById(R.id.savetxt);

        cart_count_badge = (TextView) findViewById(R.id.cart_count);

        save = (ImageView) findViewById(R.id.save);
        rel_heigh = (RelativeLayout) findViewById(R.id.hel_opt);

        comments = (ImageView) findViewById(R.id.comments);
        imagelayout = (RelativeLayout) findViewById(R.id.imagelayout);
        cart_countlay = (RelativeLayout) findViewById(R.id.cart_countlay);

        rel_opt = (RelativeLayout) findViewById(R.id.rel_opt);
        lik_count = (TextView) findViewById(R.id.like_count);
        com_count = (TextView) findViewById(R.id.com_count);
        rating = (MaterialRatingBar) findViewById(R.id.rating);
        ratingbar1 = (MaterialRatingBar) findViewById(R.id.ratingbar1);
        rc_images = (RecyclerView) findViewById(R.id.rc_images);
        rc_comments = (RecyclerView) findViewById(R.id.rc_comments);
        rc_size = (RecyclerView) findViewById(R.id.rc_size);
        rc_highlights = (RecyclerView) findViewById(R.id.rc_highlights);
        rc_spec = (RecyclerView) findViewById(R.id.rc_spec);
        rc_options = (RecyclerView) findViewById(R.id.rc_options);
        txwarranty = (TextView) (findViewById(R.id.warranty));
        desc = (TextView) findViewById(R.id.desc);
        view_image = (ImageView) findViewById(R.id.main_Image);

        online_payimg = (ImageView) findViewById(R.id.online_payimg);
        pay_in_storeimg = (ImageView) findViewById(R.id.pay_in_storeimg);
        cash_on_deliveryimg = (ImageView) findViewById(R.id.cash_on_deliveryimg);


        seller_image = (CircleImageView) findViewById(R.id.image);
        product_name = (TextView) findViewById(R.id.product_name);
        write_review = (TextView) findViewById(R.id.write_review);
        shop_name = (TextView) findViewById(R.id.shop);
        txseller = (TextView) findViewById(R.id.sellername);
        location_name = (TextView) findViewById(R.id.location);
        product_desc = (TextView) findViewById(R.id.product_desc);
        product_offprice = (TextView) findViewById(R.id.product_offprice);
        product_price = (TextView) findViewById(R.id.product_price);
        product_offer = (TextView) findViewById(R.id.product_offer);
        scroll = (ScrollViewExt) findViewById(R.id.firstnst);

        // This activity gets the scroll callbacks; onScrollChanged below uses them to hide the
        // buy-now bar at the bottom.
        scroll.setScrollViewListener(this);

        // Sets the review button's listener now; the listener checks isReviewenabled and dataPrdt
        // only when tapped, so it works once a load has completed.
        writeReview();

        cart_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTocart();
            }
        });

    }

    /**
     * Starts a fresh copy of this screen with no intent data, so the new copy takes the getProduct
     * path with the static product_id left by this one, and then closes this one.
     */
    public void refreshProduct() {
        Intent i=new Intent(getApplicationContext(),DealProductDetailsActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Opens the cart on top of this screen; onResume reloads on return, which refreshes the cart
     * badge and button label.
     */
    public void goTocart() {

        Intent i = new Intent(getApplicationContext(), CartActivity.class);
        startActivity(i);

    }

    /**
     * Reset to false at the start of getProduct and again inside the response handler.
     */
    boolean rtstatus = false;

    /**
     * Builds either the offer request or the variant request, queues it, and does all the screen
     * work in the callback, which runs after this method has returned.
     */
    public boolean getProduct() {

        rtstatus = false;

        // A variant tap in ProductsOptionAdapter sets selected_option: that load asks for the
        // product of the chosen options, every other load for product_id itself.
        JSONArray OL = new JSONArray();
        if (!TextUtils.isEmpty(ProductDetailsActivity.selected_option)) {
            for (ArrayList<String> opt : ProductDetailsActivity.options) {
                OL.put(opt.get(1));
            }
            ProductDetailsActivity.selected_option = "";
        }


        // Called before Utility.static_key, user_id and seller_id are read for the request below,
        // so those fields are set first.
        Utility.setValues(getApplicationContext());

        Log.i("qwertydcdc1", "" + product_id);
        Retrofit_Helper retrofit_helper = new Retrofit_Helper();
        // An empty OL picks getOfferProduct for product_id alone. Otherwise getProduct also sends
        // product_parent_id and the option list. For example, two option entries whose second
        // elements are "12" and "7" give OL ["12","7"] and select the second call.
        Call<JsonObject> call = OL.length() == 0 ? retrofit_helper.getRetrofitBuilder().getOfferProduct(Utility.static_key, Utility.user_id, product_id, Utility.seller_id)
                : retrofit_helper.getRetrofitBuilder().getProduct(Utility.static_key, Utility.user_id, product_id, product_parent_id, OL, Utility.seller_id);
        // The clone is what gets sent; the original call is passed to ResponseHandler together
        // with the callback.
        Call<JsonObject> cloneCall = call.clone();
        // The response is handled on the callback below; getError is empty, so a failed request
        // leaves the screen as it was.
        cloneCall.enqueue(new ResponseHandler(DealProductDetailsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int responseId, JsonObject jsonObject) {

                Log.i("qwerty1", "" + jsonObject);
                try {
                    // Gson's JsonObject is turned back into text and reparsed with org.json so the
                    // fields can be read one by one; a reply with no "status" key is ignored.
                    JSONObject object = new JSONObject(String.valueOf(jsonObject));
                    if (object.has("status")) {
                        String status = object.getString("status");
                        // status is compared as the string "true". Any other value means the
                        // requested combination was not found and shows the snackbar instead.
                        if (status.equals("true")) {


                            try {
                                // Each flag is read in its own try block, so a missing key leaves
                                // the previous value in place and does not stop the rest of the
                                // update.
                                isReviewenabled = object.getString("review_status").trim();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                isProductcarted = object.getString("cart_status").trim();
                                // The label follows the loaded variant: "view cart" when it is
                                // in the cart, "add to cart" otherwise.
                                if (isProductcarted.equals("1")) {
                                    addtocart.setText(getResources().getString(R.string.viewcart));
                                } else {
                                    addtocart.setText(getResources().getString(R.string.add_to_cart));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            String result = status.trim();

                            if (result.equals("true")) {
                                dataPrdt = new ProductDetails();
                                Gson gson = new GsonBuilder().create();
                                // Gson maps the whole reply onto ProductDetails; the code below
                                // reads only the first element of getProduct() as the product
                                // being shown.
                                dataPrdt = gson.fromJson(jsonObject, ProductDetails.class);


                                if (dataPrdt != null) {
                                    try {
                                        // Taking the ids from the reply means later like, save and
                                        // review calls, and the next variant request, use the
                                        // variant the server returned.
                                        product_parent_id = dataPrdt.getProduct().get(0).getProduct_id();
                                        product_id = dataPrdt.getProduct().get(0).getId();
                                        setProductDetails();
                                    } catch (Exception e) {

                                    }
                                    // Jumps back to the top so a variant change starts at the
                                    // product image rather than where the user had scrolled.
                                    scrollView.scrollTo(0,scrollView.getTop());
                                    try {
                                        // Stock "0" swaps the buy-now bar for the out-of-stock
                                        // bar; any other value, such as "5", shows buy-now. An
                                        // exception here, for example a missing stock value,
                                        // leaves both bars as they were.
                                        if (!dataPrdt.getProduct().get(0).getStock().equals("0")) {
                                            buynow_layout.setVisibility(View.VISIBLE);
                                            outofstock_layout.setVisibility(View.GONE);
                                        } else {
                                            buynow_layout.setVisibility(View.GONE);
                                            outofstock_layout.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }

                            rtstatus = false;



                        } else {

                            // Reached when status is anything but "true", for example "false"
                            // after an unavailable variant choice.
                            showSnack();


                        }
                    }


                } catch (JSONException j) {
                    j.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));


        return rtstatus;
    }

    /**
     * Fills every part of the screen from dataPrdt. Each field has its own try block so one
     * missing value does not blank the rest. The one early return, in the rating count loop, skips
     * everything after it.
     */
    private void setProductDetails() {

        try {
            // The variable holds the cart count, not stock. Utility.cartcount is static, so other
            // screens can read the count from the last load. "0" hides the badge and resets the
            // label, and "3" shows a badge of 3.
            String stock_available = dataPrdt.getProduct().get(0).getCart_count();
            Utility.cartcount = dataPrdt.getProduct().get(0).getCart_count();
            if (!stock_available.equals("0")) {
                cart_countlay.setVisibility(View.VISIBLE);
                cart_count_badge.setVisibility(View.VISIBLE);
                cart_count_badge.setText(dataPrdt.getProduct().get(0).getCart_count());


            } else {
                addtocart.setText(getResources().getString(R.string.add_to_cart));
                cart_countlay.setVisibility(View.GONE);
                cart_count_badge.setVisibility(View.GONE);


            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {

                e1.printStackTrace();
            }
        }


        //setting values//

        try {
            // "1" marks the product as saved; any other value, including a missing one that
            // throws, is not treated as saved, and isSaved follows the icon.
            if (dataPrdt.getProduct().get(0).getIssaved().equals("1")) {
                isSaved = true;
                save.setBackground(getResources().getDrawable(R.drawable.ic_save_active_home));
                savetxt.setText("Saved");

            } else {
                isSaved = false;
                save.setBackground(getResources().getDrawable(R.drawable.ic_save_home));
                savetxt.setText("Save");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The listener reads dataPrdt when tapped and passes the seller id through the static
            // SellerActivity.sellerid before starting that screen.
            seller_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SellerActivity.sellerid = dataPrdt.getProduct().get(0).getRegId();

                    Intent intent = new Intent(getApplicationContext(), SellerActivity.class);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The average comes as a string and is parsed to float, so "4.5" shows four and a half
            // stars; a missing or non-numeric value leaves the bar unchanged.
            rating.setRating(Float.parseFloat(dataPrdt.getProduct().get(0).getRatingProduct().get(0).getAverage()));
        } catch (Exception e) {

        }
        try {
            ratingbar1.setRating(Float.parseFloat(dataPrdt.getProduct().get(0).getRatingProduct().get(0).getAverage()));
        } catch (Exception e) {

        }

        try {
            product_name.setText(dataPrdt.getProduct().get(0).getProductName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            shop_name.setText(dataPrdt.getProduct().get(0).getBusName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            location_name.setText(dataPrdt.getProduct().get(0).getLocation());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            product_desc.setText(dataPrdt.getProduct().get(0).getDescription());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The prices are joined to a rupee sign as strings, so "499" shows as ₹499; no number
            // formatting is applied.
            product_offprice.setText("₹" + dataPrdt.getProduct().get(0).getListPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            com_count.setText(dataPrdt.getProduct().get(0).getRatingProduct().get(0).getReview_count());

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            lik_count.setText(dataPrdt.getProduct().get(0).getLikes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            product_price.setText("₹" + dataPrdt.getProduct().get(0).getPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            txwarranty.setText(dataPrdt.getProduct().get(0).getWarrenty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            desc.setText(dataPrdt.getProduct().get(0).getDescription());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            txseller.setText(dataPrdt.getProduct().get(0).getBusName());
        } catch (Exception e) {

        }
        try {
            // The price from getPrice is struck through, and the offer price beside it comes from
            // getListPrice. The flag is ORed in, so applying it again on each reload changes
            // nothing.
            product_price.setPaintFlags(product_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The discount string is shown as is with a suffix, so "20" becomes "20% off".
            product_offer.setText(dataPrdt.getProduct().get(0).getDiscount() + "% off");

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Picasso loads the seller image from the profile base URL plus the crop image name
            // and falls back to the default business drawable on error.
            Picasso.with(getApplicationContext()).load(Retrofit_Helper.image_url_prof + dataPrdt.getProduct().get(0).getCrop_image()).error(getResources().getDrawable(R.drawable.ic_default_profile_bus)).into(seller_image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The first image in the list fills the main view; if the list is empty the get(0)
            // throws, and the old image stays.
            Picasso.with(getApplicationContext()).load(Retrofit_Helper.image_url_product + dataPrdt.getProduct().get(0).getImageName().get(0).getImage()).into(view_image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Listeners//

        likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A CheckBox has already toggled when onClick runs, so isChecked is the new state.
                // The like request is sent at once and the count is changed locally without
                // waiting for the reply: a checked tap turns "12" into "13", an unchecked tap
                // turns "12" into "11", and an empty count becomes "1" or "0".
                if (likes.isChecked()) {
                    likes.setBackground(getResources().getDrawable(R.drawable.ic_love_active));
                    setProoductLike(product_id, Utility.user_id, "1");
                    if (!TextUtils.isEmpty(lik_count.getText().toString())) {
                        int limks = Integer.parseInt(lik_count.getText().toString()) + 1;
                        lik_count.setText(String.valueOf(limks));
                    } else {
                        lik_count.setText("1");
                    }


                } else {
                    likes.setBackground(getResources().getDrawable(R.drawable.ic_love));
                    setProoductLike(product_id, Utility.user_id, "0");
                    if (!TextUtils.isEmpty(lik_count.getText().toString())) {
                        int limks = Integer.parseInt(lik_count.getText().toString()) - 1;
                        lik_count.setText(String.valueOf(limks));
                    } else {
                        lik_count.setText("0");
                    }
                }
            }
        });

        // Flips isSaved, sends the new state, and updates the icon and label at once; the reply is
        // only logged, so the screen does not wait for the server or act on its answer.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSaved) {
                    isSaved = true;
                    setProductSave(product_id, Utility.user_id, "1");
                    save.setBackground(getResources().getDrawable(R.drawable.ic_save_active_home));
                    savetxt.setText("Saved");

                } else {
                    isSaved = false;
                    setProductSave(product_id, Utility.user_id, "0");
                    save.setBackground(getResources().getDrawable(R.drawable.ic_save_home));
                    savetxt.setText("Save");
                }

            }
        });

        // Gives the label the same toggle as the icon above, so tapping either one flips the same
        // isSaved state.
        savetxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSaved) {
                    isSaved = true;
                    setProductSave(product_id, Utility.user_id, "1");
                    save.setBackground(getResources().getDrawable(R.drawable.ic_save_active_home));
                    savetxt.setText("Saved");

                } else {
                    isSaved = false;
                    setProductSave(product_id, Utility.user_id, "0");
                    save.setBackground(getResources().getDrawable(R.drawable.ic_save_home));
                    savetxt.setText("Save");
                }
            }
        });

        comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The image list is passed through the static FullscreenActivity.images and must be set
        // before that screen starts; CLEAR_TOP reuses an existing copy of that screen in the task.
        view_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FullscreenActivity.images = dataPrdt.getProduct().get(0).getImageName();
                Intent intent1 = new Intent(getApplicationContext(), FullscreenActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
            }
        });

        // setProductDetails runs after every load, so the old listener is removed first; without
        // this each reload would add another listener and one tap would fire once per load.
        if (imageClickListener != null) {
            rc_images.removeOnItemTouchListener(imageClickListener);
        }
        imageClickListener = new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Gives the tapped thumbnail the blue border; resetting the others is left to
                // ProductsImageAdapter's state.
                view.setBackground(getResources().getDrawable(R.drawable.cardboarderblue));

                try {

                    // position indexes the same image list the adapter was built from, so tapping
                    // the third thumbnail loads image 2 into the main view.
                    Picasso.with(getApplicationContext()).load(Retrofit_Helper.image_url_product + dataPrdt.getProduct().get(0).getImageName().get(position).getImage()).into(view_image);

                } catch (Exception e) {

                    e.printStackTrace();

                }


            }
        });
        rc_images.addOnItemTouchListener(imageClickListener);


        try {
            // Each entry is matched by its score string, so order does not matter: an entry with
            // score "3" and count "7" writes "7" into rate3. Scores outside "1" to "5" are
            // ignored.
            for (Rate rate : dataPrdt.getProduct().get(0).getRate()) {
                if (rate.getRatingScore().equals("1")) {
                    rate1.setText(rate.getCount());
                } else if (rate.getRatingScore().equals("2")) {
                    rate2.setText(rate.getCount());
                } else if (rate.getRatingScore().equals("3")) {
                    rate3.setText(rate.getCount());
                } else if (rate.getRatingScore().equals("4")) {
                    rate4.setText(rate.getCount());
                } else if (rate.getRatingScore().equals("5")) {
                    rate5.setText(rate.getCount());
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            // A null rate list or a failing entry ends setProductDetails here, so the progress
            // bars, total rating, list sections and payment ticks are not updated for this load.
            return;
        }

        // Bar N takes the parsed count of list entry N-1. If there are fewer than five
        // entries, or a count is not numeric, that bar keeps its previous progress.
        try {
            int rate1 = Integer.parseInt(dataPrdt.getProduct().get(0).getRate().get(0).getCount());
            prbar1.setProgress(rate1);
        } catch (Exception e) {

        }
        try {
            int rate2 = Integer.parseInt(dataPrdt.getProduct().get(0).getRate().get(1).getCount());
            prbar2.setProgress(rate2);
        } catch (Exception e) {

        }

        try {
            int rate3 = Integer.parseInt(dataPrdt.getProduct().get(0).getRate().get(2).getCount());
            prbar3.setProgress(rate3);
        } catch (Exception e) {

        }
        try {
            int rate4 = Integer.parseInt(dataPrdt.getProduct().get(0).getRate().get(3).getCount());
            prbar4.setProgress(rate4);
        } catch (Exception e) {

        }
        try {
            int rate5 = Integer.parseInt(dataPrdt.getProduct().get(0).getRate().get(4).getCount());
            prbar5.setProgress(rate5);
        } catch (Exception e) {

        }


        // A null average shows "0"; a missing rating entry throws and leaves the previous total on
        // screen.
        try {
            if (dataPrdt.getProduct().get(0).getRatingProduct().get(0).getAverage() != null) {
                totalrating.setText(dataPrdt.getProduct().get(0).getRatingProduct().get(0).getAverage());
            } else {
                totalrating.setText("0");
            }

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {

                e1.printStackTrace();
            }
        }


        // Each list section gets its own try block, so a failure in one, such as no reviews, does
        // not stop the sections after it.
        try {
            setImages();


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setOptions();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setHighlights();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setComments();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            setSpec();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each payment mode shows an active tick for "1" and a disabled tick otherwise; the three
        // checks share one try block, so a null pay_in_store skips all three.
        try {
            if (dataPrdt.getProduct().get(0).getPay_in_store().equals("1")) {
                pay_in_storeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_active));

            } else {
                pay_in_storeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_disabled));

            }
            if (dataPrdt.getProduct().get(0).getOnline_pay().equals("1")) {
                online_payimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_active));
            } else {
                online_payimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_disabled));
            }
            if (dataPrdt.getProduct().get(0).getCash_on_del().equals("1")) {
                cash_on_deliveryimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_active));
            } else {
                cash_on_deliveryimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_disabled));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Only sets the button's listener; the choice between dialog and toast is made at tap time
     * from the isReviewenabled value of the last load.
     */
    private void writeReview() {

        write_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "1" opens the review dialog, "0" and "2" show toasts, and any other value does
                // nothing.
                if (isReviewenabled.equals("1")) {
                    if (dataPrdt.getProduct() != null) {
                        // The dialog inflates its layout id when show() creates it, so the
                        // findViewById lookups below must come after show or they return null.
                        final AlertDialog dialog = new AlertDialog.Builder(DealProductDetailsActivity.this)
                                .setTitle("")
                                .setView(R.layout.review_dialog).create();
                        dialog.show();
                        // Clears the shared seller id before the dialog is used; SellerActivity
                        // reads this static.
                        SellerActivity.sellerid = "";

                        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                        int width = displayMetrics.widthPixels;
                        int height = displayMetrics.heightPixels;

                        ImageView prf_image = (ImageView) dialog.findViewById(R.id.prf_image);
                        TextView name = (TextView) dialog.findViewById(R.id.name);
                        TextView desc = (TextView) dialog.findViewById(R.id.desc);
                        TextView post = (TextView) dialog.findViewById(R.id.post);
                        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                        final MaterialRatingBar ratingbar = (MaterialRatingBar) dialog.findViewById(R.id.rating);
                        final EditText comment = (EditText) dialog.findViewById(R.id.comment);

                        try {
                            Picasso.with(getApplicationContext()).load(Retrofit_Helper.image_url_prof + dataPrdt.getProduct().get(0).getCrop_image()).fit().into(prf_image);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        name.setText(dataPrdt.getProduct().get(0).getProductName());
                        desc.setText(dataPrdt.getProduct().get(0).getDescription());

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        post.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // An empty comment is not posted; the user gets a toast and focus
                                // returns to the comment box. The star value is sent as float
                                // text, so four stars go as "4.0".
                                if (!TextUtils.isEmpty(comment.getText().toString())) {
                                    Utility.setValues(getApplicationContext());
                                    Retrofit_Helper retrofit_helper = new Retrofit_Helper();
                                    // The request also carries the user name and registration id
                                    // taken from the loaded product.
                                    Call<JsonObject> call = retrofit_helper.getRetrofitBuilder().postProductRating(Utility.static_key, product_id, Utility.user_id, String.valueOf(ratingbar.getRating()), comment.getText().toString(), dataPrdt.getProduct().get(0).getUser_name(), dataPrdt.getProduct().get(0).getRegId());
                                    Call<JsonObject> cloneCall = call.clone();
                                    cloneCall.enqueue(new ResponseHandler(DealProductDetailsActivity.this, new ResponseCallback() {
                                        @Override
                                        public void getResponse(int responseId, JsonObject jsonObject) {
                                            Log.i("qwerty134", "" + jsonObject);
                                            try {

                                                JSONObject jsonObject1 = new JSONObject(String.valueOf(jsonObject));
                                                String status = jsonObject1.getString("status").trim();

                                                // Only a "true" status closes the dialog and reloads
                                                // the product, which brings back the new review list
                                                // and the server's updated review_status; any other
                                                // status leaves the dialog open.
                                                if (status.equals("true")) {
                                                    dialog.dismiss();
                                                   getProduct();
                                                }


                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void getError(Call<JsonObject> call) {

                                        }
                                    }, call));

                                } else {
                                    Toast.makeText(DealProductDetailsActivity.this, "Type Your Comment", Toast.LENGTH_SHORT).show();
                                    comment.requestFocus();
                                }
                            }
                        });


                    }
                } else if (isReviewenabled.equals("0")) {
                    // These two messages depend only on the last server reply, so they change only
                    // after a reload.
                    Toast.makeText(DealProductDetailsActivity.this, "You cant review to this before purchase", Toast.LENGTH_SHORT).show();
                } else if (isReviewenabled.equals("2")) {
                    Toast.makeText(DealProductDetailsActivity.this, "Already reviewed  this product", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Sends the like state as "1" or "0" for the given product; the reply is only logged and
     * failures are ignored, so the local like count is never corrected from the server.
     */
    private void setProoductLike(String product_id, String user_id, String like) {
        Utility.setValues(getApplicationContext());
        Retrofit_Helper retrofit_helper = new Retrofit_Helper();
        Call<JsonObject> call = retrofit_helper.getRetrofitBuilder().likeProduct(Utility.static_key, user_id, product_id, like, Utility.seller_id);
        Call<JsonObject> cloneCall = call.clone();

        cloneCall.enqueue(new ResponseHandler(DealProductDetailsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int responseId, JsonObject jsonObject) {

                try {
                    Log.i("qwerty1", "" + jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    /**
     * Sends the save state as "1" or "0"; like setProoductLike, the reply is only logged, so the
     * icon already changed by the caller stays as set even if the request fails.
     */
    private void setProductSave(String product_id, String user_id, String save) {
        Utility.setValues(getApplicationContext());
        Retrofit_Helper retrofit_helper = new Retrofit_Helper();
        Call<JsonObject> call = retrofit_helper.getRetrofitBuilder().saveProduct(Utility.static_key, user_id, product_id, save, Utility.seller_id);
        Call<JsonObject> cloneCall = call.clone();

        cloneCall.enqueue(new ResponseHandler(DealProductDetailsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int responseId, JsonObject jsonObject) {

                try {
                    Log.i("qwerty1", "" + jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    /**
     * Hides the buy-now bar once the scroll view reaches its exact bottom; nothing here shows it
     * again, which happens only when a load finds the product in stock.
     */
    @Override
    public void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy) {


        // The last child's bottom edge is compared with the visible bottom. With a bottom of 2000,
        // a height of 800 and scrollY of 1200, diff is 0 and the bar is hidden; at scrollY 1100
        // diff is 100 and nothing changes.
        View view = (View) scrollView.getChildAt(scrollView.getChildCount() - 1);
        int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                .getScrollY()));


        if (diff == 0) {

            buynow_layout.setVisibility(View.GONE);

        }
    }

    /**
     * Builds the "no such combination" snackbar once, then reuses it. It has its own field, so
     * setSnackbarMessage never replaces it. isShown
     * stops a repeat show while it is visible.
     */
    private void showSnack() {
        // Hides buy-now, since no valid variant is loaded and there is nothing to buy.
        buynow_layout.setVisibility(View.GONE);


        if (comboSnackbar == null) {
            comboSnackbar = Snackbar
                    .make(findViewById(R.id.content), "This combination does'nt exist.Choose another variant ", Snackbar.LENGTH_LONG);
        }

        // The text colour is set again on each call, which does no harm because the same snackbar
        // is reused.
        TextView tv = (TextView) comboSnackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);

        if (!comboSnackbar.isShown()) {
            comboSnackbar.show();
        }


    }

    /**
     * Builds the variant picker from all option names and the ones selected for the loaded
     * product; taps inside ProductsOptionAdapter set the variant statics that the next getProduct
     * reads.
     */
    private void setOptions() {
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        // A constructor never returns null, so the VISIBLE branch is the one taken whenever this
        // line does not throw.
        ProductsOptionAdapter adapter = new ProductsOptionAdapter(DealProductDetailsActivity.this, DealProductDetailsActivity.this, dataPrdt.getProduct().get(0).getOptionName(), dataPrdt.getProduct().get(0).getSelectedOptionName());
        if (adapter != null) {
            rel_opt.setVisibility(View.VISIBLE);
            rc_options.setLayoutManager(llm);
            rc_options.setAdapter(adapter);
        } else {
            rel_opt.setVisibility(View.GONE);
        }
    }

    /**
     * Merges two sources into one title and subtitle list: grouped feature names first, then
     * free-text features. Two feature names and one text feature give three rows.
     */
    private void setSpec() {

        try {
            LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            ArrayList<String> titles = new ArrayList<>();
            ArrayList<String> subtitles = new ArrayList<>();

            if (dataPrdt != null && dataPrdt.getProduct() != null && dataPrdt.getProduct().get(0) != null && dataPrdt.getProduct().get(0).getFeatureName() != null) {
                for (FeatureName name : dataPrdt.getProduct().get(0).getFeatureName()) {
                    titles.add(name.getGroupName());
                    subtitles.add(name.getName());
                }
            }

            if (dataPrdt != null && dataPrdt.getProduct() != null && dataPrdt.getProduct().get(0) != null && dataPrdt.getProduct().get(0).getFeatureTxt() != null) {
                for (FeatureTxt txt : dataPrdt.getProduct().get(0).getFeatureTxt()) {
                    titles.add(txt.getName());
                    subtitles.add(txt.getFeatureTxt());
                }
            }


            ProductFeatureVariantAdapter featureAdapter = new ProductFeatureVariantAdapter(DealProductDetailsActivity.this, titles, subtitles);
            // Visibility depends only on getFeatureName(). If it is empty, the section stays
            // hidden even when getFeatureTxt() has rows; if it is null, this throws and the
            // section keeps its earlier state.
            if (dataPrdt.getProduct().get(0).getFeatureName().size() > 0) {
                rc_spec.setLayoutManager(llm);
                rc_spec.setAdapter(featureAdapter);
                spec_lay.setVisibility(View.VISIBLE);

            } else {
                spec_lay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The adapter is attached before the size check, so the list is set even when empty; an empty
     * highlight list then hides the whole section.
     */
    private void setHighlights() {

        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        ProductHighlightsAdapter featureAdapters = new ProductHighlightsAdapter(DealProductDetailsActivity.this, dataPrdt.getProduct().get(0).getHighlights());
        rc_highlights.setLayoutManager(llm);
        rc_highlights.setAdapter(featureAdapters);

        if (dataPrdt.getProduct().get(0).getHighlights().size() > 0) {

            rc_highlights.setLayoutManager(llm);
            rc_highlights.setAdapter(featureAdapters);
            rel_heigh.setVisibility(View.VISIBLE);

        } else {
            rel_heigh.setVisibility(View.GONE);
        }


    }

    /**
     * Shows the reviews of the first rating entry; with no rating entry this throws, and the
     * caller's try block leaves the list as it was.
     */
    private void setComments() {

        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        ProductReviewAdapter featureAdapter1 = new ProductReviewAdapter(DealProductDetailsActivity.this, dataPrdt.getProduct().get(0).getRatingProduct().get(0).getReview());
        rc_comments.setLayoutManager(llm);
        rc_comments.setAdapter(featureAdapter1);


    }

    /**
     * Horizontal thumbnail strip for the product's images; taps are handled by the
     * imageClickListener set in setProductDetails.
     */
    private void setImages() {

        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        ProductsImageAdapter featureAdapter = new ProductsImageAdapter(DealProductDetailsActivity.this, dataPrdt.getProduct().get(0).getImageName());
        rc_images.setLayoutManager(llm);
        rc_images.setAdapter(featureAdapter);


    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }


    /**
     * The settings item is consumed here without any action; other items go to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Receives the tapped view, which must be a TextView, and only changes its label to the
     * view-cart text; no cart request is sent from here.
     */
    public void addToCart(View v) {
        TextView addtocart = (TextView) (v);
        addtocart.setText(getResources().getString(R.string.viewcart));
    }

    public void goBack(View v) {
        onBackPressed();
    }

    /**
     * Same hand-off as the main image's click listener: the images go through the static field
     * before FullscreenActivity starts.
     */
    public void fullScreenView(View v) {
        FullscreenActivity.images = dataPrdt.getProduct().get(0).getImageName();
        Intent intent1 = new Intent(getApplicationContext(), FullscreenActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent1);
    }

    /**
     * Pairs with the registration in onResume. Unregistering a receiver that is not registered
     * throws IllegalArgumentException, so the two calls must stay balanced.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }


    /**
     * Listens for Wi-Fi state and connectivity change broadcasts; the connectivity action is the
     * one that fires when either network comes or goes.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Converts each broadcast into a status string through Utility and passes it on; the second
     * argument, showBar, is passed as false.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent arg1) {

            String status = Utility.getConnectivityStatusString(context);
            setSnackbarMessage(status, false);
        }
    };


    /**
     * Builds a new snackbar on each call but shows it only when the connection state changes.
     * Starting from connected, a "Lost" status shows once and sets internetConnected to false,
     * further losses show nothing, and the next connected status shows "Internet Connected" and
     * sets it back to true.
     */
    private void setSnackbarMessage(String status, boolean showBar) {
        String internetStatus = "";
        // Only these two strings, compared ignoring case, count as connected; any other status
        // from Utility, including an unexpected one, is treated as lost.
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            internetStatus = "Internet Connected";
        } else {
            internetStatus = "Lost Internet Connection";
        }
        // The bar anchors to the drawer_layout view, unlike showSnack, which uses content. It is
        // stored in the field so its empty-label action can dismiss it.
        snackbar = Snackbar
                .make(findViewById(R.id.drawer_layout), internetStatus, Snackbar.LENGTH_LONG).setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        snackbar.dismiss();
                    }
                });
        snackbar.setActionTextColor(Color.WHITE);
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        // The flag is updated only when a snackbar is shown, so it always records the last state
        // the user was told about.
        if (internetStatus.equalsIgnoreCase("Lost Internet Connection")) {
            if (internetConnected) {
                snackbar.show();
                internetConnected = false;
            }
        } else {
            if (!internetConnected) {
                internetConnected = true;
                snackbar.show();
            }
        }



    }
}
