/*
 * Shows one bookable service: it fetches the service from the backend, parses the JSON reply with
 * Gson into a ServiceDetailsMain held in dataPrdt, and fills the views from the first entry of its
 * service list. A normal launch looks the service up by the static service_id. A launch from a
 * link sends the link's "OL" query value instead, after checking saved login data. Click handlers
 * read dataPrdt only when tapped, so they see the most recent reply. Other screens get their data
 * through static fields set here just before they start. A connectivity receiver is registered in
 * onResume and removed in onPause, so the user is told only when the connection is lost or comes
 * back.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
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
import android.widget.Button;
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
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Service.Rate;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Service.ServiceDetailsMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ProductsImageAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ServiceDetailPhotosAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ServiceHighlightsAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ServiceReviewAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Scrolldetecter.ScrollViewExt;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Scrolldetecter.ScrollViewListener;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.Launching.LandingActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.Landing.Test.ToolbarColorizeHelper;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ServiceDetailsActivity extends AppCompatActivity implements ScrollViewListener {
    /**
     * Shared across screens because it is static. Both fetch methods read element 1 of each inner
     * list into a JSON array, so every inner list needs at least two entries or get(1) throws. It
     * is replaced with an empty list in onResume, in onBackPressed and when the seller screen is
     * opened.
     */
    public static ArrayList<ArrayList<String>> options = new ArrayList<ArrayList<String>>();
    TextView product_name, com_count, lik_count, totalrating, savetxt, addtocart, rate1, rate2, rate3, rate4, rate5;
    TextView shop_name, location_name, desc, booknow, write_review;
    CheckBox likes;
    ImageView comments, save;
    public ImageView view_image;
    TextView txseller, txwarranty;
    Toolbar toolbar;
    RecyclerView rc_highlights, rc_photos, rc_spec, rc_comments, rc_size, rc_options;
    CircleImageView seller_image;
    public ImageView online_payimg, cash_on_deliveryimg, pay_in_storeimg;
    ProgressBar prbar1, prbar2, prbar3, prbar4, prbar5;
    RelativeLayout rel_opt, imagelayout, progresslayout, cart_countlay;
    private ScrollViewExt scroll;
    private ScrollViewExt secondnst;
    LinearLayout buynow_layout, rel_heigh, outofstock_layout, seller_lay;
    ScrollView scrollView;
    FrameLayout cart_lay;
    Uri appLinkData;
    ImageView cart_icon;
    public ImageView share;
    /**
     * Static, so other screens can set these before this activity starts. getProduct sends
     * service_id as the lookup key, so it must already hold the wanted id on a normal launch.
     * After each successful reply it is overwritten with the id the server returns.
     */
    public static String product_parent_id = "", selected_option = "", service_id = "";
    /**
     * Holds the reply's review_status. The value "2" makes the write-review tap show a toast
     * instead of the dialog. If a reply lacks the key, the previous value stays.
     */
    private String isReviewenabled = "0";
    /**
     * Set only by the link flow from cart_status. "1" switches the add-to-cart label to the
     * view-cart text, and addToCart then branches on that label.
     */
    private String isProductcarted = "0";
    private Snackbar snackbar;
    TextView service_desc;
    MaterialRatingBar rating,ratingbar1;
    TextView cart_count_badge;
    ServiceDetailsMain dataPrdt;
    /**
     * Local mirror of the saved state. It is set from each reply and flipped right away on tap,
     * before the server answers.
     */
    private boolean isSaved = false;
    /**
     * Starts true, so a first "connected" broadcast shows nothing. Only a change from connected to
     * lost, or back, shows a bar.
     */
    private boolean internetConnected = true;
    /**
     * Reset to false at the start and end of each fetch and returned by the fetch methods. The
     * request is asynchronous, so the returned value is the false set at the top.
     */
    boolean rtstatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // the next one.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

        setContentView(R.layout.activity_service_details);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Runs after setContentView because it looks up every view by id. The listeners it sets
        // read dataPrdt at tap time, so they are safe to set before any data arrives.
        initilaize();

        Intent appLinkIntent = getIntent();
        appLinkIntent.getAction();
        appLinkData = appLinkIntent.getData();
        // A non-null Uri means the activity was opened from a link rather than by another screen.
        if (appLinkData != null) {
            SharedPreferences sp1 = this.getSharedPreferences("mypref", 0);
            String checkname = sp1.getString("nameKey", "nameKey");
            // The stored default equals the key name, so an equal result means no login was saved.
            // In that case the user is sent to LandingActivity in a fresh task. finish() does not
            // end this method, so the link request below is still issued.
            if (!checkname.equals("nameKey")) {
                Utility.user_name = sp1.getString("name", "name");
                Utility.mobinumber = sp1.getString("mobile", "mobile");
            } else {
                Intent i = new Intent(ServiceDetailsActivity.this, LandingActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
            // getQueryParameter returns null when the link has no "OL" parameter. That null is
            // passed through to the request unchanged.
            getProductFromLink(appLinkData.getQueryParameter("OL"));
        } else {

            // On a normal launch onResume also calls getProduct, so the first start issues two
            // identical requests.
            getProduct();
        }

        Window window = getWindow();

        // From Lollipop on, FLAG_LAYOUT_NO_LIMITS lets the layout extend under the system bars,
        // which goes with the overlay action bar requested above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        // The size class is masked out of screenLayout and only logged. Nothing else reads it.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        Log.i("dsaf", "" + screenSize);
    }


    @Override
    protected void onResume() {
        // onResume runs after onCreate and again each time the user returns. Every normal-launch
        // resume therefore refetches, so a review or booking made elsewhere shows on return.
        super.onResume();
        ToolbarColorizeHelper.colorizeToolbar(toolbar, getResources().getColor(R.color.trans), this);
        // Paired with unregisterReceiver in onPause. Registering here and removing there keeps
        // exactly one registration while the screen is visible.
        registerInternetCheckReceiver();
        // The option list is cleared before the refetch, so the request is built from an empty
        // option array.
        options = new ArrayList<ArrayList<String>>();
        // Link launches are fetched only once, in onCreate. Resuming does not repeat the link
        // request.
        if (appLinkData == null) {
            getProduct();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // finish() on an activity already being destroyed has no further effect on this instance.
        finish();

    }

    Button bt_enquire;
    RecyclerItemClickListener photoClickListener;

    /**
     * Resets the shared image-adapter selection to position 0, binds every view used later,
     * registers this activity as the scroll listener, and wires the cart, booking and enquiry
     * buttons.
     */
    private void initilaize() {
        // Static on the adapter class, so it must be reset here or a selection left by an earlier
        // screen would carry over.
        ProductsImageAdapter.selected_positions = 0;
        bt_enquire = (Button) findViewById(R.id.bt_enquire);
        cart_icon = (ImageView) findViewById(R.id.cart_icon);
        rc_photos = (RecyclerView) findViewById(R.id.rc_photos);
        progresslayout = (RelativeLayout) findViewById(R.id.progresslayout);
        booknow = (TextView) findViewById(R.id.booknow);
        // The label is set in code, so it overrides whatever the layout defines.
        booknow.setText("Book Now");
        addtocart = (TextView) findViewById(R.id.addtocart);
        share = (ImageView) findViewById(R.id.share);
        service_desc = (TextView) findViewById(R.id.service_desc);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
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
        rel_heigh = (LinearLayout) findViewById(R.id.hel_opt);
        comments = (ImageView) findViewById(R.id.comments);
        imagelayout = (RelativeLayout) findViewById(R.id.imagelayout);
        cart_countlay= (RelativeLayout)findViewById(R.id.cart_countlay);
        rel_opt = (RelativeLayout) findViewById(R.id.rel_opt);
        lik_count = (TextView) findViewById(R.id.like_count);
        com_count = (TextView) findViewById(R.id.com_count);
        rating = (MaterialRatingBar) findViewById(R.id.rating);
        ratingbar1 = (MaterialRatingBar) findViewById(R.id.ratingbar1);
        rc_comments = (RecyclerView) findViewById(R.id.rc_comments);
        rc_size = (RecyclerView) findViewById(R.id.rc_size);
        rc_highlights = (RecyclerView) findViewById(R.id.rc_highlights);
        rc_spec = (RecyclerView) findViewById(R.id.rc_spec);
        rc_options = (RecyclerView) findViewById(R.id.rc_options);
        txwarranty = (TextView) findViewById(R.id.warranty);
        desc = (TextView) findViewById(R.id.desc);
        view_image = (ImageView) findViewById(R.id.main_Image);
        online_payimg = (ImageView) findViewById(R.id.online_payimg);
        pay_in_storeimg = (ImageView) findViewById(R.id.pay_in_storeimg);
        cash_on_deliveryimg = (ImageView) findViewById(R.id.cash_on_deliveryimg);
        seller_image = (CircleImageView) findViewById(R.id.image);
        product_name = (TextView) findViewById(R.id.product_name);
        write_review = (TextView) findViewById(R.id.write_review);
        shop_name = (TextView) findViewById(R.id.shop);
        txseller = (TextView) findViewById(R.id.txseller);
        location_name = (TextView) findViewById(R.id.location);
        scroll = (ScrollViewExt) findViewById(R.id.firstnst);
        // Registers this activity so onScrollChanged fires for the outer scroll view. That
        // callback hides the buy-now bar at the bottom.
        scroll.setScrollViewListener(ServiceDetailsActivity.this);


        // Only installs the click listener here. Whether data is loaded is checked at tap time, so
        // an early tap does nothing.
        writeReview();
        cart_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goTocart();
            }
        });
        booknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Book Now and the enquire button lead to the same booking flow.
                goToAdress();
            }
        });
        bt_enquire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToAdress();
            }
        });
    }

    public void goTocart() {
        startActivity(new Intent(getApplicationContext(), CartActivity.class));
    }

    /**
     * Booking passes its data through static fields on DeliverAddressListActivity. It requires
     * dataPrdt to be loaded, because the seller id and the booked name are read from its first
     * service.
     */
    public void goToAdress() {
        // Guards against a tap before the first reply has arrived. The method then returns
        // silently and nothing starts.
        if (dataPrdt == null || dataPrdt.getService() == null) {
            return;
        }
        DeliverAddressListActivity.serviceid = service_id;
        DeliverAddressListActivity.isforservice = true;
        DeliverAddressListActivity.isfordeal = false;
        DeliverAddressListActivity.serviceseller_id = dataPrdt.getService().get(0).getRegId();
        DeliverAddressListActivity.servicename = dataPrdt.getService().get(0).getName();
        startActivity(new Intent(getApplicationContext(), DeliverAddressListActivity.class));
    }

    /**
     * Shows the spinner, builds an option array that is only logged, and requests the service by
     * static key, user id, service_id and seller id. The reply callback runs later on the response
     * handler.
     */
    public boolean getProduct() {
        progresslayout.setVisibility(View.VISIBLE);
        rtstatus = false;
        JSONArray old_userListJsonArray = new JSONArray();
        if (!options.isEmpty()) {
            for (ArrayList<String> s : options) {
                old_userListJsonArray.put(s.get(1));
            }
        }
        // The option array and product_parent_id appear only in this log line. The getServiceById
        // request below does not send them.
        Log.i("prgtsde", Utility.user_id + " " + service_id + " " + product_parent_id + " " + old_userListJsonArray);
        // Called before the static Utility key and ids are read for the request.
        Utility.setValues(getApplicationContext());
        Call<JsonObject> callCount = new Retrofit_Helper().getRetrofitBuilder().getServiceById(Utility.static_key, Utility.user_id, service_id, Utility.seller_id);
        // Enqueues a clone, while the original Call is handed to ResponseHandler alongside the
        // callback.
        callCount.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int i, JsonObject object) {
                // The spinner is hidden before parsing, so it goes away for any reply, even one
                // without a status key.
                progresslayout.setVisibility(View.GONE);
                Log.i("qwerty1", "" + object);
                try {
                    JSONObject obj = new JSONObject(String.valueOf(object));
                    // A reply without a "status" key is ignored apart from hiding the spinner. A
                    // status other than "true" hides the buy-now bar and shows the variant
                    // snackbar.
                    if (obj.has("status")) {
                        String status = obj.getString("status");
                        if (status.equals("true")) {
                            try {
                                // getString throws when review_status is missing. The catch keeps
                                // the previous value, so the review gate is not reset.
                                isReviewenabled = obj.getString("review_status").trim();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (status.trim().equals("true")) {
                                dataPrdt = new ServiceDetailsMain();
                                // Gson builds the object straight from the JsonObject. The blank
                                // instance made on the line above is replaced at once.
                                dataPrdt = new GsonBuilder().create().fromJson(object, ServiceDetailsMain.class);
                                if (dataPrdt != null) {
                                    try {
                                        // An empty or null service list throws here. The silent
                                        // catch then skips setProductDetails, but the share
                                        // listener and layout changes below still run.
                                        service_id = dataPrdt.getService().get(0).getId();
                                        service_id = dataPrdt.getService().get(0).getId();
                                        setProductDetails();
                                    } catch (Exception e) {
                                    }
                                    share.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Reads dataPrdt when tapped, so a later refresh
                                            // changes what is shared.
                                            shareProduct(dataPrdt.getService().get(0).getName(), dataPrdt.getService().get(0).getShare_link());
                                        }
                                    });
                                    // Scrolls to the top so a refreshed service is shown from its
                                    // header.
                                    scrollView.scrollTo(0, scrollView.getTop());
                                // In this path the buy-now bar is hidden and the out-of-stock
                                // layout is shown. The link path does the opposite.
                                buynow_layout.setVisibility(View.GONE);
                             outofstock_layout.setVisibility(View.VISIBLE);
                                }
                            }
                            rtstatus = false;
                        } else {
                            showSnack();
                        }
                    }
                } catch (JSONException e) {
                    progresslayout.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                progresslayout.setVisibility(View.GONE);
            }
        }, callCount));
        // The request has only been queued at this point, so this returns the false set above.
        return rtstatus;
    }


    /**
     * Sends a plain-text share intent through a chooser. For the name "Yoga" and link L the text
     * is "\nYoga\n\nL \n\n". Any exception, for example when no app handles the intent, is
     * swallowed.
     */
    public void shareProduct(String name, String link) {

        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Alsavia");
            String shareMessage1 = "\n" + name + "\n\n";
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage1 + link + " \n\n");
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
        }

    }


    /**
     * Sets up a vertical list whose adapter is given null data, then shows the highlight section.
     * The layout manager and adapter are assigned twice with the same objects.
     */
    private void setHighlights() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        ServiceHighlightsAdapter data = new ServiceHighlightsAdapter(ServiceDetailsActivity.this, null);
        rc_highlights.setLayoutManager(layoutManager1);
        rc_highlights.setAdapter(data);
        rc_highlights.setLayoutManager(layoutManager1);
        rc_highlights.setAdapter(data);
        rel_heigh.setVisibility(View.VISIBLE);
    }


    /**
     * Lays out the first service's images with a flexbox in COLUMN_REVERSE direction and installs
     * one tap listener for the whole list.
     */
    private void setPhotos() {

        rc_photos.setHasFixedSize(true);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getApplicationContext());
        layoutManager.setFlexDirection(FlexDirection.COLUMN_REVERSE);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // Throws if dataPrdt has no service or no image list. setProductDetails catches that, and
        // the photos stay as they were.
        ServiceDetailPhotosAdapter data = new ServiceDetailPhotosAdapter(this, ServiceDetailsActivity.this, dataPrdt.getService().get(0).getImageName());

        rc_photos.setLayoutManager(layoutManager);
        rc_photos.setAdapter(data);
        // Each refresh calls this again. Removing the old listener keeps taps from stacking up and
        // opening the fullscreen screen more than once.
        if (photoClickListener != null) {
            rc_photos.removeOnItemTouchListener(photoClickListener);
        }
        photoClickListener = new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // The image list reaches ServiceFullscreenActivity through its static field,
                    // so it must be set before startActivity.
                    ServiceFullscreenActivity.images = dataPrdt.getService().get(0).getImageName();
                    Intent i = new Intent(getApplicationContext(), ServiceFullscreenActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ServiceDetailsActivity.this.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rc_photos.addOnItemTouchListener(photoClickListener);
    }


    /**
     * Same flow as getProduct, but it requests by link. It also sends product_parent_id, the
     * option array and the link value, reads cart_status, and shows the buy-now bar instead of the
     * out-of-stock layout.
     */
    public boolean getProductFromLink(String product_link) {
        progresslayout.setVisibility(View.VISIBLE);
        rtstatus = false;
        JSONArray old_userListJsonArray = new JSONArray();
        if (!options.isEmpty()) {
            for (ArrayList<String> s : options) {
                old_userListJsonArray.put(s.get(1));
            }
        }
        Log.i("prgtsde", Utility.user_id + " " + service_id + " " + product_parent_id + " " + old_userListJsonArray);
        Utility.setValues(getApplicationContext());
        // Unlike getServiceById, this request sends the option array built above and the link
        // value taken from the "OL" query parameter.
        Call<JsonObject> callCount = new Retrofit_Helper().getRetrofitBuilder().getProductFromLink(Utility.static_key, Utility.user_id, service_id, product_parent_id, old_userListJsonArray, product_link, Utility.seller_id);
        callCount.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int i, JsonObject object) {
                Log.i("qwerty1", "" + object);
                progresslayout.setVisibility(View.GONE);
                try {
                    JSONObject obj = new JSONObject(String.valueOf(object));
                    if (obj.has("status")) {
                        String status = obj.getString("status");
                        if (status.equals("true")) {
                            try {
                                isReviewenabled = obj.getString("review_status").trim();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // A missing cart_status throws and keeps the previous value. Only
                                // "1" changes the label. Any other value leaves it for
                                // setProductDetails to decide.
                                isProductcarted = obj.getString("cart_status").trim();
                                if (isProductcarted.equals("1")) {
                                    addtocart.setText(getResources().getString(R.string.viewcart));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (status.trim().equals("true")) {
                                dataPrdt = new ServiceDetailsMain();
                                dataPrdt = new GsonBuilder().create().fromJson(object, ServiceDetailsMain.class);
                                if (dataPrdt != null) {
                                    try {
                                        // Replaces whatever service_id held with the id the link
                                        // resolved to. Later like, save, review and cart calls use
                                        // this id.
                                        service_id = dataPrdt.getService().get(0).getId();
                                        setProductDetails();
                                    } catch (Exception e) {
                                    }
                                    scrollView.scrollTo(0, scrollView.getTop());
                                // The link path shows the buy-now bar and hides the out-of-stock
                                // layout.
                                buynow_layout.setVisibility(View.VISIBLE);
                                outofstock_layout.setVisibility(View.GONE);
                                }
                            }
                            rtstatus = false;
                        } else {
                            showSnack();
                        }
                    }
                } catch (JSONException e) {
                    progresslayout.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                progresslayout.setVisibility(View.GONE);
            }
        }, callCount));
        return rtstatus;
    }


    /**
     * Fills every view from the first service. Each field has its own try, so one missing value
     * affects only that view. A failure in the outer block, such as a null rate list in the loop
     * at the end, returns early and skips the progress bars, total rating, photos and reviews.
     */
    private void setProductDetails() {
        try {
            String count = dataPrdt.getService().get(0).getCartCount();
            // Stored globally before the comparison below. addToCart later parses this value to
            // add one.
            Utility.cartcount = (dataPrdt.getService().get(0).getCartCount());
            // Compared as a string. "0" hides the badge and resets the label to add-to-cart, while
            // any other text, such as "3", shows the badge with that text.
            if (!count.equals("0")) {
                cart_countlay.setVisibility(View.VISIBLE);
                cart_count_badge.setVisibility(View.VISIBLE);
                cart_count_badge.setText(dataPrdt.getService().get(0).getCartCount());
            } else {
                addtocart.setText(getResources().getString(R.string.add_to_cart));
                cart_countlay.setVisibility(View.GONE);
                cart_count_badge.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            try {
                // Only the exact value "1" counts as saved. Anything else, null included through
                // the catch, leaves the unsaved look or the previous state.
                if (dataPrdt.getService().get(0).getGetIssaved().equals("1")) {
                    isSaved = true;
                    save.setBackground(getResources().getDrawable(R.drawable.ic_save_active_home));
                    savetxt.setText("Saved");
                } else {
                    isSaved = false;
                    save.setBackground(getResources().getDrawable(R.drawable.ic_save_home));
                    savetxt.setText("Save");
                }
            } catch (
                    Exception e
                    )

            {
                e.printStackTrace();
            }

            //seller lay
            try {
                seller_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The seller id reaches SellerActivity through its static field. The
                        // option list is cleared before leaving.
                        SellerActivity.sellerid = dataPrdt.getService().get(0).getRegId();
                        options = new ArrayList<ArrayList<String>>();
                        Intent intent = new Intent(getApplicationContext(), SellerActivity.class);
                        startActivity(intent);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                service_desc.setText(dataPrdt.getService().get(0).getDescription());
            } catch (Exception e) {
                e.printStackTrace();
            }
            //rating
            try {
                // The average is parsed as a float, for example "4.5" gives 4.5 stars. A
                // non-numeric or missing value leaves the bar unchanged, with no log.
                rating.setRating(Float.parseFloat(dataPrdt.getService().get(0).getRatingService().get(0).getAverage()));
            } catch (Exception e) {
            }
            try {
                ratingbar1.setRating(Float.parseFloat(dataPrdt.getService().get(0).getRatingService().get(0).getAverage()));
            } catch (Exception e) {
            }

            //product name
            try {
                product_name.setText(dataPrdt.getService().get(0).getName());
            } catch (Exception e) {
                e.printStackTrace();
            }

            //product shop
            try {
                shop_name.setText(dataPrdt.getService().get(0).getBusName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                location_name.setText(dataPrdt.getService().get(0).getLocationName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The comment counter shows the review count of the first rating entry, not a
                // count of comments.
                com_count.setText(dataPrdt.getService().get(0).getRatingService().get(0).getReviewCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                lik_count.setText(dataPrdt.getService().get(0).getLikes());

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                desc.setText(dataPrdt.getService().get(0).getDescription());
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                txseller.setText(dataPrdt.getService().get(0).getBusName());
            } catch (Exception e) {
            }

            try {
                Glide.with(getApplicationContext()).load(Retrofit_Helper.image_url_prof + dataPrdt.getService().get(0).getCropImage())
                        .error(getResources().getDrawable(R.drawable.ic_default_profile_bus)).into(seller_image);
            } catch (Exception e) {
                e.printStackTrace();

            }
            try {
                Glide.with(getApplicationContext()).load(Retrofit_Helper.service_image_url + dataPrdt.getService().get(0).getImageName().get(0).getImage()).into(view_image);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Optimistic toggle: the checked state after the tap decides. The icon and the count
            // change at once and the server call runs without waiting. For example a count of "4"
            // becomes "5" when checked, or "3" when unchecked. An empty count becomes 1 or 0.
            likes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (likes.isChecked()) {
                        likes.setBackground(getResources().getDrawable(R.drawable.ic_love_active));
                        setProoductLike(service_id, Utility.user_id, "1");
                        if (!TextUtils.isEmpty(lik_count.getText().toString())) {
                            lik_count.setText(Integer.parseInt(lik_count.getText().toString()) + (1) + "");
                        } else {
                            lik_count.setText("" + 1);

                        }
                    } else {
                        likes.setBackground(getResources().getDrawable(R.drawable.ic_love));
                        setProoductLike(service_id, Utility.user_id, "0");
                        if (!TextUtils.isEmpty(lik_count.getText().toString())) {
                            lik_count.setText((Integer.parseInt(lik_count.getText().toString()) - (1) + ""));
                        } else {
                            lik_count.setText("" + 0);

                        }

                    }
                }
            });

            // The icon and the label share the same toggle logic. Any change must be made in both
            // listeners or the two will disagree.
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isSaved) {
                        isSaved = true;
                        setProductSave(service_id, Utility.user_id, "1");
                        save.setBackground(getResources().getDrawable(R.drawable.ic_save_active_home));
                        savetxt.setText("Saved");
                    } else {
                        isSaved = false;

                        setProductSave(service_id, Utility.user_id, "0");
                        save.setBackground(getResources().getDrawable(R.drawable.ic_save_home));
                        savetxt.setText("Save");
                    }
                }
            });


            savetxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isSaved) {
                        isSaved = true;
                        setProductSave(service_id, Utility.user_id, "1");
                        save.setBackground(getResources().getDrawable(R.drawable.ic_save_active_home));
                        savetxt.setText("Saved");
                    } else {
                        isSaved = false;

                        setProductSave(service_id, Utility.user_id, "0");
                        save.setBackground(getResources().getDrawable(R.drawable.ic_save_home));
                        savetxt.setText("Save");
                    }
                }
            });

            // The comments icon has an empty handler, so tapping it does nothing.
            comments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });


            view_image.setOnClickListener(

                    new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Same handoff as the photo list: the image list goes through the
                            // static field before the fullscreen screen starts.
                            ServiceFullscreenActivity.images = dataPrdt.getService().get(0).getImageName();
                            Intent intent = new Intent(getApplicationContext(), ServiceFullscreenActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }

            );
            // Routes each count to its text view by score string. A score of "3" with count "7"
            // sets rate3 to "7". Scores other than "1" to "5" are ignored, and a null score throws
            // into the outer catch.
            for (Rate rate : dataPrdt.getService().get(0).getRate()) {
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
        } catch (Exception e)

        {
            e.printStackTrace();
            return;
        }
        try {
            // Each bar takes the count of the entry at that position in getRate(), so the result
            // depends on the list order. A missing or non-integer entry leaves that bar unchanged.
            prbar1.setProgress(Integer.parseInt(dataPrdt.getService().get(0).getRate().get(0).getCount()));
        } catch (
                Exception e
                )

        {
        }
        try {
            prbar2.setProgress(Integer.parseInt(dataPrdt.getService().get(0).getRate().get(1).getCount()));
        } catch (
                Exception e
                )

        {

        }
        try {

            prbar3.setProgress(Integer.parseInt(dataPrdt.getService().get(0).getRate().get(2).getCount()));
        } catch (
                Exception e
                )

        {

        }
        try {

            prbar4.setProgress(Integer.parseInt(dataPrdt.getService().get(0).getRate().get(3).getCount()));
        } catch (
                Exception e
                )

        {

        }
        try {

            prbar5.setProgress(Integer.parseInt(dataPrdt.getService().get(0).getRate().get(4).getCount()));
        } catch (
                Exception e1
                )

        {

        }
        try {

            // A null average shows "0". A missing rating list throws, and the text keeps its
            // previous value.
            if (dataPrdt.getService().get(0).getRatingService().get(0).getAverage() != null) {
                totalrating.setText(dataPrdt.getService().get(0).getRatingService().get(0).getAverage());
            } else {
                totalrating.setText("0");
            }
        } catch (
                Exception e

                )

        {
            e.printStackTrace();
        }
        try {

            // Each section has its own try so one failure does not stop the next. setOptions and
            // setSpec have empty bodies.
            try {
                setOptions();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                setPhotos();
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

        } catch (
                Exception e1
                )

        {
            e1.printStackTrace();
        }

    }

    /**
     * Installs the review tap. With review_status "2" it only shows a toast. Otherwise, once data
     * is loaded, it opens a dialog that posts a rating and comment and refreshes the page on
     * success.
     */
    private void writeReview() {

        write_review.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isReviewenabled.equals("2")) {
                            Toast.makeText(ServiceDetailsActivity.this, "Already reviewed  this product", Toast.LENGTH_SHORT).show();
                        } else {
                            if (dataPrdt != null && dataPrdt.getService() != null) {
                                // Views come from setView with a layout id and only exist once the
                                // dialog is shown. That is why the lookups come after show().
                                final AlertDialog dialog = new AlertDialog.Builder(ServiceDetailsActivity.this)
                                        .setTitle("")
                                        .setView(R.layout.review_dialog)
                                        .create();
                                dialog.show();
                                // Clears the static seller id while the review dialog is open.
                                SellerActivity.sellerid = "";
                                DisplayMetrics metrics = getResources().getDisplayMetrics();
                                int width = metrics.widthPixels;
                                int height = metrics.heightPixels;

                                ImageView prf_image = (ImageView) dialog.findViewById(R.id.prf_image);
                                TextView name = (TextView) dialog.findViewById(R.id.name);
                                TextView desc = (TextView) dialog.findViewById(R.id.desc);
                                TextView post = (TextView) dialog.findViewById(R.id.post);
                                TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                                final MaterialRatingBar rating = (MaterialRatingBar) dialog.findViewById(R.id.rating);
                                final EditText comment = (EditText) dialog.findViewById(R.id.comment);
                                try {
                                    Glide.with(getApplicationContext()).load(Retrofit_Helper.image_url_prof + dataPrdt.getService().get(0).getCropImage()).into(prf_image);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The dialog header repeats the first service's name and
                                // description from dataPrdt.
                                name.setText(dataPrdt.getService().get(0).getName());
                                desc.setText(dataPrdt.getService().get(0).getDescription());
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                post.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Only an empty comment is rejected. The star rating may
                                        // still be 0, and it is sent as given.
                                        if (TextUtils.isEmpty(comment.getText().toString())) {
                                            Toast.makeText(ServiceDetailsActivity.this, "Type Your Comment", Toast.LENGTH_SHORT).show();
                                            comment.requestFocus();
                                        } else {
                                            Utility.setValues(getApplicationContext());
                                            // The float rating is sent as text, so 4 stars become
                                            // "4.0". The seller id comes from the first service's
                                            // registration id.
                                            Call<JsonObject> callCount = new Retrofit_Helper().getRetrofitBuilder().postServiceRating(Utility.static_key, service_id, Utility.user_id, String.valueOf(rating.getRating()),
                                                    comment.getText().toString(), Utility.user_name, dataPrdt.getService().get(0).getRegId());
                                            callCount.clone().enqueue(new ResponseHandler(ServiceDetailsActivity.this, new ResponseCallback() {
                                                @Override
                                                public void getResponse(int i, JsonObject object) {
                                                    Log.i("qwerty134", "" + object);
                                                    try {
                                                        JSONObject obj = new JSONObject(String.valueOf(object));
                                                        String status = obj.getString("status").trim();
                                                        // Only on success is the dialog closed and the page
                                                        // refetched, which also refreshes review_status.
                                                        // Other replies and errors leave the dialog open.
                                                        if (status.trim().equals("true")) {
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
                                            }, callCount));
                                        }

                                    }
                                });
                            }
                        }
                    }
                }
        );

    }

    /**
     * Sends the like state ("1" or "0") for the given id and only logs the reply. The on-screen
     * toggle and count were already changed, so a failed call is not reflected.
     */
    private void setProoductLike(String product_id, String user_id, String likestatus) {


        Utility.setValues(getApplicationContext());
        Call<JsonObject> callCount = new Retrofit_Helper().getRetrofitBuilder().likeProduct(Utility.static_key, user_id, product_id, likestatus, Utility.seller_id);
        callCount.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int i, JsonObject object) {
                try {
                    Log.i("qwerty1", "" + object);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, callCount));

    }

    /**
     * Same pattern as the like call, for the saved state. isSaved and the icon are already flipped
     * by the caller before this request goes out.
     */
    private void setProductSave(String product_id, String user_id, String savestatus) {
        Utility.setValues(getApplicationContext());
        Call<JsonObject> callCount = new Retrofit_Helper().getRetrofitBuilder().saveProduct(Utility.static_key, user_id, product_id, savestatus, Utility.seller_id);
        callCount.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int i, JsonObject object) {
                try {
                    Log.i("qwerty1", "" + object);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, callCount));

    }


    /**
     * Called by ScrollViewExt on every scroll. It measures how far the content bottom is below the
     * visible bottom.
     */
    @Override
    public void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy) {
        // We take the last son in the scrollview

        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
        // Example: a child bottom of 2000, a height of 800 and a scrollY of 1200 give diff 0, so
        // the bar hides. Nothing here shows the bar again when scrolling back up.
        int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                .getScrollY()));

        if (diff == 0) {
            // if diff is zero, then the bottom has been reached
            buynow_layout.setVisibility(View.GONE);
        }

    }


    private void showSnack() {
        // Hides the buy-now bar, then shows one lazily created snackbar. It is reused, and show is
        // skipped while it is already visible so repeated failures do not restart it.
        buynow_layout.setVisibility(View.GONE);
        if (snackbar == null) {
            // Made once and kept in the field, so later calls reuse the same bar and its message
            // text.
            snackbar = Snackbar.make(findViewById(R.id.content), "This combination does'nt exist.Choose another variant ", Snackbar.LENGTH_LONG);
        }
        View snackbarView = snackbar.getView();
        TextView snackTextView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        snackTextView.setTextColor(Color.WHITE);
        if (!snackbar.isShown()) {
            snackbar.show();
        }
    }

    private void setComments() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Reviews come from the first rating entry of the first service. A missing entry throws to
        // the caller, which logs it and leaves the list empty.
        ServiceReviewAdapter data = new ServiceReviewAdapter(ServiceDetailsActivity.this, dataPrdt.getService().get(0).getRatingService().get(0).getReview());
        rc_comments.setLayoutManager(layoutManager);
        rc_comments.setAdapter(data);
    }

    private void setSpec() {
    }

    private void setOptions() {

    }

    @Override
    public void onBackPressed() {
        // Cleared before leaving, because the static options would otherwise carry over to the
        // next service screen.
        options = new ArrayList<ArrayList<String>>();
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true marks the settings item as handled, but no action is taken for it.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    public void addToCart(View view) {
        // The label decides the branch. The view-cart text opens the cart. Otherwise one unit is
        // added and, on success, the label switches and the badge count goes up.
        if (((TextView) view).getText().toString().equals(getResources().getString(R.string.viewcart))) {
            Intent intent = new Intent(getApplicationContext(), CartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Utility.setValues(getApplicationContext());
            // Quantity "1" with two empty strings for the other fields, sent for the current
            // service_id.
            Call<JsonObject> callCount = new Retrofit_Helper().getRetrofitBuilder().addToCart(Utility.static_key, Utility.user_id, service_id, "1", "", "", Utility.seller_id);
            callCount.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
                @Override
                public void getResponse(int i, JsonObject object) {
                    try {
                        JSONObject obj = new JSONObject(String.valueOf(object));
                        String status = obj.getString("status").trim();
                        if (status.trim().equals("true")) {

                            ((TextView) view).setText(getResources().getString(R.string.viewcart));
                            // Parses the global count stored by setProductDetails. For example "2"
                            // becomes a badge of "3", and the global is updated so the next add
                            // continues from 3.
                            int count = Integer.parseInt(Utility.cartcount);
                            cart_count_badge.setText(String.valueOf(++count));
                            Utility.cartcount = (String.valueOf(count));
                            // After the increment the count is at least 1 for any non-negative
                            // start, so the badge is made visible.
                            if (!Utility.cartcount.equals("0")) {
                                cart_countlay.setVisibility(View.VISIBLE);
                                cart_count_badge.setVisibility(View.VISIBLE);
                                cart_count_badge.setText(Utility.cartcount);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void getError(Call<JsonObject> call) {

                }
            }, callCount));
        }
    }

    public void goBack(View view) {
        onBackPressed();
    }

    /**
     * Turns each connectivity broadcast into a status string and hands it to setSnackbarMessage,
     * which decides whether anything is shown.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String str = Utility.getConnectivityStatusString(context);
            setSnackbarMessage(str, false);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Must match the registration in onResume. Unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(broadcastReceiver);
    }


    /**
     * Registers the receiver that reports wifi and connectivity changes
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Listens for both the wifi state action and CONNECTIVITY_ACTION, so one change can arrive
        // twice. The state check in setSnackbarMessage keeps duplicates silent.
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    private void setSnackbarMessage(String status, boolean showBar) {
        String internetStatus = "";
        // Only these two strings, ignoring case, count as connected. Any other status is treated
        // as lost.
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            internetStatus = "Internet Connected";
        } else {
            internetStatus = "Lost Internet Connection";
        }

        // Its own bar, so showSnack's message bar stays as it is.
        final Snackbar snackbar = Snackbar
                .make(findViewById(R.id.drawer_layout), internetStatus, Snackbar.LENGTH_LONG);
        // The action has empty text. Its listener only dismisses this bar.
        snackbar.setAction("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        // Shows a bar only on a state change. Connected then lost shows "Lost" and stores false.
        // Lost then connected shows "Connected" and stores true. A repeated status shows nothing.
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
