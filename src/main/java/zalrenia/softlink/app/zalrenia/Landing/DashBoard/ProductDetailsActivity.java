/*
 * Shows one product on screen: it asks the server for a product record and fills the price,
 * rating, seller, image, option, highlight, review, specification and payment views from the
 * reply. The product is found either by the static product_id, product_parent_id and options
 * fields, which other screens set before opening it, or, when the activity is opened from a link,
 * by that link's OL query parameter. getProduct and getProductFromLink send the request, and on a
 * "true" status they parse the reply into ProductDetails, adopt the ids it returns and call
 * setProductDetails, which in turn attaches a RecyclerView adapter for each list. Like, save,
 * review and add-to-cart each post through the same Retrofit helper and ResponseHandler callback
 * pair. onResume clears the options and reloads the product shown last.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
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
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.FeatureName;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.FeatureVarriant;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.ImageName;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Product;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.ProductDetails;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Rate;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.RatingProduct;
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

public class ProductDetailsActivity extends AppCompatActivity implements ScrollViewListener{
    /**
     * Set by the opening screen and overwritten with the loaded variant's id after each successful
     * load. It is static, so it outlives this activity and is shared with any other instance or
     * screen that writes it.
     */
    public static String product_id="";
    /**
     * Parent id of the product to load; it is kept in step with product_id after each successful
     * load in the same way.
     */
    public static String product_parent_id="";
    Uri appLinkData;
    ScrollView scrollView;
    Toolbar toolbar;
    /**
     * Holds the reply's review_status: "1" opens the review dialog, "0" and "2" show different
     * toasts, and any other value makes the review button do nothing (see writeReview).
     */
    private String isReviewenabled="0";
    /**
     * "1" when the last reply reported the product as already in the cart; it keeps its previous
     * value when the reply leaves cart_status out.
     */
    private String isProductcarted="0";
    /**
     * Local save state: it is set from issaved on each load and flipped on each tap of the save
     * icon or label.
     */
    private boolean isSaved=false;
    ProgressBar prbar1,prbar2,prbar3,prbar4,prbar5;
    TextView rate1,rate2,rate3,rate4,rate5,totalrating,desc;
    public static String selected_option="";
    MaterialRatingBar ratingbar1;
    RelativeLayout rel_heigh,rel_opt,imagelayout,cart_countlay;
    TextView lik_count,com_count,savetxt,cart_count_badge;
    MaterialRatingBar rating;
    ImageView cart_icon;
    private  Snackbar snackbar;
    TextView shop_name,location_name,product_offprice,product_offer,product_price,product_desc,product_name,write_review,txseller,txwarranty;
    ImageView save,comments,view_image,online_payimg,pay_in_storeimg,cash_on_deliveryimg;
    CheckBox likes;
    LinearLayout seller_lay,spec_lay,buynow_layout,outofstock_layout;
    /**
     * Each inner list's entry at index 1 is sent as one option value in the OL array, so every
     * inner list needs at least two entries. It is reset to empty on resume, on back press and
     * before opening the seller screen.
     */
    public static ArrayList<ArrayList<String>>options =new ArrayList<>();
    RecyclerView rc_images,rc_comments,rc_options,rc_highlights,rc_size,rc_spec;
    CircleImageView seller_image;
    private ScrollViewExt scroll,secondnst;
    boolean rtstatus=false;
    private boolean internetConnected = true;
    FrameLayout cart_lay;
    /**
     * Last parsed product reply, null until the first one arrives; the click handlers for review,
     * seller and full-screen images read it at click time, not at the time they were attached.
     */
    ProductDetails dataPrdt;
    RelativeLayout progresslayout;
    TextView addtocart;
    /**
     * Ids of the product this instance last showed. onResume copies them back into the static
     * fields, which another screen may have changed in the meantime.
     */
    private String shownProductId="";
    private String shownParentId="";
    /**
     * Kept so the previous item-touch listener can be removed before each reload adds a new one;
     * without that, a tap would fire every listener ever added.
     */
    private RecyclerItemClickListener imageClickListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, so this call comes first.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_product_details);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Views and click listeners are bound before any request is sent, because the reply
        // callbacks write into these fields.
        initilaize();
        // Snapshot of the ids handed over by the opening screen, so they can be restored on later
        // resumes.
        shownProductId=product_id;
        shownParentId=product_parent_id;
         Intent intent = getIntent();
         String action = intent.getAction();
         // Intent data that is not null means the activity was opened from a link rather than from
         // another screen.
         appLinkData = intent.getData();
         if(appLinkData!=null)
         {
             SharedPreferences shp = getSharedPreferences("mypref", MODE_PRIVATE);
             // "nameKey" is also the default, so reading it back means nothing is stored under
             // that key; that case counts as no logged-in user and takes the else branch.
             String name = shp.getString("nameKey", "nameKey");
             if (!name.equals("nameKey")) {


                 Utility.user_name = shp.getString("name", "name");
                 Utility.mobinumber = shp.getString("mobile", "mobile");
             } else {
                 Intent i = new Intent(this, LandingActivity.class);
                 // NEW_TASK together with CLEAR_TASK drops the current back stack, so back from
                 // the landing screen does not return here.
                 i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                 startActivity(i);
                 finish();
             }
             // The OL query parameter is passed as the link value; it is null when the link does
             // not carry one.
             String hl1 = appLinkData.getQueryParameter("OL");
             getProductFromLink(hl1);
         }
         else
         {
             getProduct();
         }

        getWindow();
        // On Lollipop and later, FLAG_LAYOUT_NO_LIMITS lets the window extend under the system
        // bars, together with the action-bar overlay requested above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // Screen size class, taken from screenLayout with the size mask; it is only logged.
        int i = this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        Log.i("dsaf",""+i);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // The toolbar is colorized again on every resume.
        ToolbarColorizeHelper.colorizeToolbar(toolbar, getResources().getColor(R.color.trans), ProductDetailsActivity.this);
        // Registered here and unregistered in onPause, so each resume adds exactly one
        // registration and each pause removes it.
        registerInternetCheckReceiver();
        // Clearing the options means the reload below sends an empty OL array and relies only on
        // the restored ids.
        options =new ArrayList<>();
        // Link launches are not reloaded here. Non-link launches request the product on every
        // resume, which includes the first resume right after onCreate.
        if(appLinkData==null)
        {
            product_id=shownProductId;
            product_parent_id=shownParentId;
            getProduct();
        }
    }
    private  void  initilaize()
    {
        // Resets the image adapter's static selected_positions to 0 before a new image list is
        // built for this product.
        ProductsImageAdapter.selected_positions=0;
        cart_icon=findViewById(R.id.cart_icon);
        progresslayout=findViewById(R.id.progresslayout);
        addtocart=findViewById(R.id.addtocart);
        spec_lay=findViewById(R.id.spec_lay);
        scrollView=findViewById(R.id.scrollView);
        seller_lay=findViewById(R.id.seller_lay);
        buynow_layout=findViewById(R.id.buynow_layout);
        outofstock_layout=findViewById(R.id.outofstock_layout);
        totalrating=findViewById(R.id.totalrating);
        rate1=findViewById(R.id.rate1);
        rate2=findViewById(R.id.rate2);
        rate3=findViewById(R.id.rate3);
        rate4=findViewById(R.id.rate4);
        rate5=findViewById(R.id.rate5);
        prbar1=findViewById(R.id.progressBar1);
        prbar2=findViewById(R.id.progressBar2);
        prbar3=findViewById(R.id.progressBar3);
        prbar4=findViewById(R.id.progressBar4);
        prbar5=findViewById(R.id.progressBar5);
        likes=findViewById(R.id.likes);
        savetxt=findViewById(R.id.savetxt);
        cart_count_badge=findViewById(R.id.cart_count);
        save=findViewById(R.id.save);
        rel_heigh=findViewById(R.id.hel_opt);
        comments=findViewById(R.id.comments);
        imagelayout=findViewById(R.id.imagelayout);
        cart_countlay=findViewById(R.id.cart_countlay);
        rel_opt=findViewById(R.id.rel_opt);
        lik_count=findViewById(R.id.like_count);
        com_count=findViewById(R.id.com_count);
        rating=findViewById(R.id.rating);
        ratingbar1=findViewById(R.id.ratingbar1);
        rc_images=findViewById(R.id.rc_images);
        rc_comments=findViewById(R.id.rc_comments);
        rc_size=findViewById(R.id.rc_size);
        rc_highlights=findViewById(R.id.rc_highlights);
        rc_spec=findViewById(R.id.rc_spec);
        rc_options=findViewById(R.id.rc_options);
        txwarranty=findViewById(R.id.warranty);
        txseller=findViewById(R.id.sellername);
        desc=findViewById(R.id.desc);
        view_image=findViewById(R.id.main_Image);
        online_payimg=findViewById(R.id.online_payimg);
        pay_in_storeimg=findViewById(R.id.pay_in_storeimg);
        cash_on_deliveryimg=findViewById(R.id.cash_on_deliveryimg);
        seller_image=findViewById(R.id.image);
        product_name=findViewById(R.id.product_name);
        write_review=findViewById(R.id.write_review);
        shop_name=findViewById(R.id.shop);
        location_name=findViewById(R.id.location);
        product_desc=findViewById(R.id.product_desc);
        product_offprice=findViewById(R.id.product_offprice);
        product_price=findViewById(R.id.product_price);
        product_offer=findViewById(R.id.product_offer);
        scroll=(ScrollViewExt)findViewById(R.id.firstnst);
        // Scroll changes of the firstnst view are delivered to onScrollChanged.
        scroll.setScrollViewListener(this);
        // The review listener is attached once. It reads isReviewenabled and dataPrdt when
        // clicked, so later loads still take effect.
        writeReview();
        cart_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTocart();
            }
        });
        // Like and Save send the new state at once, "1" on and "0" off, and update what is shown.
        likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setProoductLike(product_id, Utility.user_id, likes.isChecked() ? "1" : "0");
                try {
                    // The count shown changes by one at once instead of waiting for the server:
                    // "12" with the box now checked becomes "13". Text that is not a number
                    // throws, is caught, and leaves the count unchanged.
                    lik_count.setText(String.valueOf(Integer.parseInt(lik_count.getText().toString()) + (likes.isChecked() ? 1 : -1)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // One listener serves both the icon and its label, so a tap on either one toggles the same
        // state.
        View.OnClickListener saveClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped before the post, so the value sent is the new state.
                isSaved = !isSaved;
                setProductSave(product_id, Utility.user_id, isSaved ? "1" : "0");
                save.setBackground(getResources().getDrawable(isSaved ? R.drawable.ic_save_active_home : R.drawable.ic_save_home));
                savetxt.setText(isSaved ? "Saved" : "Save");
            }
        };
        save.setOnClickListener(saveClick);
        savetxt.setOnClickListener(saveClick);

    }
    /**
     * Starts a fresh instance of this activity and finishes the current one. The new instance
     * reads whatever the static product_id and product_parent_id hold at that moment.
     */
    public void  refreshProduct()
    {
        Intent intent=new Intent(getApplicationContext(),ProductDetailsActivity.class);
        startActivity(intent);
        finish();
    }
    public void goTocart()
    {
        Intent intent=new Intent(getApplicationContext(),CartActivity.class);
        startActivity(intent);
    }
    /**
     * Sends a request for the current static ids and options and updates the screen when the reply
     * arrives. The value returned is rtstatus as it stands when this method returns, which is
     * before the reply is handled.
     */
    public boolean getProduct() {
       progresslayout.setVisibility(View.VISIBLE);
        rtstatus = false;
        JSONArray OL = new JSONArray();
        // OL keeps the order of options. For example, options [[a,"12"],[b,"40"]] produce OL
        // ["12","40"], and an empty options list sends [].
        if (!options.isEmpty()) {
            for (ArrayList<String> opt:options) {
                OL.put(opt.get(1));
            }
        }

        Log.i("prgtsde","1 "+product_id+" "+product_parent_id+" "+OL);
        {
            // Called before the Utility fields static_key, user_id and seller_id are read for the
            // request.
            Utility.setValues(getApplicationContext());
            Call<JsonObject> jsonobject = new Retrofit_Helper().getRetrofitBuilder().getProduct(Utility.static_key, Utility.user_id,product_id,product_parent_id,OL,Utility.seller_id);
            // A Retrofit Call runs only once, so a clone is enqueued while the original is passed
            // to ResponseHandler.
            jsonobject.clone().enqueue(new ResponseHandler(ProductDetailsActivity.this, new ResponseCallback() {
                @Override
                public void getResponse(int requesttype, JsonObject jsonObject) {
                    // The spinner is hidden on any reply, before the body is checked.
                    progresslayout.setVisibility(View.GONE);
                    {
                        Log.i("qwerty1", "" + jsonObject);
                        try {
                            // The Gson tree is turned into an org.json object through its string
                            // form, so fields can be tested with has and getString.
                            JSONObject jsonobj = new JSONObject(String.valueOf(jsonObject));
                            if (jsonobj.has("status")) {
                                String status = jsonobj.getString("status");
                                // Only the exact string "true" loads the product. Any other status
                                // shows the "combination does not exist" snackbar, and a reply
                                // without status changes nothing but the spinner.
                                if (status.equals("true")) {
                                    try {
                                        // A missing review_status makes getString throw; the
                                        // exception is caught and the previous value is kept.
                                        isReviewenabled=jsonobj.getString("review_status").trim();
                                    }catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // cart_status is read only when it is present; when it is
                                        // absent, the label follows the earlier value of
                                        // isProductcarted.
                                        if(jsonobj.has("cart_status"))
                                        {
                                            isProductcarted=jsonobj.getString("cart_status").trim();
                                        }
                                         // The label follows the loaded variant: view cart when it
                                         // is in the cart, add to cart otherwise.
                                         if(isProductcarted.equals("1"))
                                         {
                                             addtocart.setText(getResources().getString(R.string.viewcart));
                                         }
                                         else
                                         {
                                             addtocart.setText(getResources().getString(R.string.add_to_cart));
                                         }
                                    }catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                    if (status.trim().equals("true")) {
                                       dataPrdt = new ProductDetails();
                                       Gson s = new GsonBuilder().create();
                                       // Gson maps the reply straight onto ProductDetails. Fields
                                       // the reply leaves out stay null, and the try blocks below
                                       // catch the resulting exceptions.
                                       dataPrdt = s.fromJson(jsonObject, ProductDetails.class);
                                       if (dataPrdt!=null) {
                                           try {
                                               // The first product entry supplies both ids: the
                                               // parent from getProduct_id and the variant from
                                               // getId. A variant choice therefore updates both
                                               // static fields, and the shown ids follow so that
                                               // onResume reloads the same variant. An empty
                                               // product list throws here, and the old ids and
                                               // views stay as they were.
                                               product_parent_id=dataPrdt.getProduct().get(0).getProduct_id();
                                               product_id=dataPrdt.getProduct().get(0).getId();
                                               shownParentId=product_parent_id;
                                               shownProductId=product_id;
                                               setProductDetails();
                                           } catch (Exception e) {
                                           }
                                           try {
                                               // Each load scrolls the page back to the top.
                                               scrollView.scrollTo(0, scrollView.getTop());
                                               // A stock of "0" swaps the buy-now row for the
                                               // out-of-stock row; any other value shows buy-now. A
                                               // null stock throws, is caught, and leaves both rows
                                               // as they were.
                                               if(dataPrdt.getProduct().get(0).getStock().equals("0"))
                                               {
                                                   buynow_layout.setVisibility(View.GONE);
                                                   outofstock_layout.setVisibility(View.VISIBLE);
                                               }
                                               else
                                               {
                                                   buynow_layout.setVisibility(View.VISIBLE);
                                                   outofstock_layout.setVisibility(View.GONE);
                                               }
                                           } catch (Exception e) {
                                           }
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
                }

                @Override
                public void getError(Call<JsonObject> call) {
                    // On a failed call only the spinner is hidden, and the views keep their
                    // earlier content.
                    progresslayout.setVisibility(View.GONE);


                }
            }, jsonobject));
        }
        return rtstatus;
    }
    /**
     * Works like getProduct but also sends the link value. It does not update shownProductId or
     * shownParentId, and onResume does not reload link launches.
     */
    public boolean getProductFromLink(String link) {
        progresslayout.setVisibility(View.VISIBLE);
        rtstatus = false;
        JSONArray OL = new JSONArray();
        if (!options.isEmpty()) {
            for (ArrayList<String> opt:options) {
                OL.put(opt.get(1));
            }
        }
        Log.i("prgtsde",""+Utility.user_id+" "+product_id+" "+product_parent_id+" "+OL);
        {
            Utility.setValues(getApplicationContext());
            Call<JsonObject> jsonobject = new Retrofit_Helper().getRetrofitBuilder().getProductFromLink(Utility.static_key, Utility.user_id,product_id,product_parent_id,OL,link,Utility.seller_id);
            jsonobject.clone().enqueue(new ResponseHandler(ProductDetailsActivity.this, new ResponseCallback() {
                @Override
                public void getResponse(int requesttype, JsonObject jsonObject) {
                    {
                        Log.i("qwerty1", "" + jsonObject);
                        progresslayout.setVisibility(View.GONE);
                        try {
                            JSONObject jsonobj = new JSONObject(String.valueOf(jsonObject));
                            if (jsonobj.has("status")) {
                                String status = jsonobj.getString("status");
                                if (status.equals("true")) {
                                    try {
                                        isReviewenabled=jsonobj.getString("review_status").trim();
                                    }catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                    try {

                                        // Unlike getProduct, cart_status is read without a has
                                        // check, so a missing field throws and is caught. The
                                        // label is changed here only to "view cart".
                                        isProductcarted=jsonobj.getString("cart_status").trim();
                                        if(isProductcarted.equals("1"))
                                        {
                                            addtocart.setText(getResources().getString(R.string.viewcart));
                                        }
                                    }catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                    if (status.trim().equals("true")) {
                                        dataPrdt = new ProductDetails();
                                        Gson s = new GsonBuilder().create();
                                        dataPrdt = s.fromJson(jsonObject, ProductDetails.class);
                                        if (dataPrdt!=null) {
                                            try {
                                                product_parent_id=dataPrdt.getProduct().get(0).getProduct_id();
                                                product_id=dataPrdt.getProduct().get(0).getId();
                                                setProductDetails();
                                            } catch (Exception e) {
                                            }
                                            try {
                                            scrollView.scrollTo(0, scrollView.getTop());
                                            if(dataPrdt.getProduct().get(0).getStock().equals("0"))
                                            {
                                                buynow_layout.setVisibility(View.GONE);
                                                outofstock_layout.setVisibility(View.VISIBLE);
                                            }
                                            else
                                            {
                                                buynow_layout.setVisibility(View.VISIBLE);
                                                outofstock_layout.setVisibility(View.GONE);
                                            }
                                            } catch (Exception e) {
                                            }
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
                }

                @Override
                public void getError(Call<JsonObject> call) {
                    progresslayout.setVisibility(View.GONE);


                }
            }, jsonobject));
        }
        return rtstatus;
    }
     /**
      * Fills the views from the first entry of dataPrdt.getProduct(). Most fields sit in their own
      * try block, so a missing value leaves only its own view unchanged. An exception that reaches
      * the outer block ending in the rate loop returns early and skips the bars, the total rating,
      * the lists and the payment ticks.
      */
     private  void  setProductDetails()
     {
         try {
             String cartcount=dataPrdt.getProduct().get(0).getCart_count();
             // Stored in Utility so that addToCart can increment it after a successful add.
             Utility.cartcount=dataPrdt.getProduct().get(0).getCart_count();
             // A count other than "0" shows the badge. A count of "0" hides it and resets the
             // label to "add to cart"; this runs after the label was set from cart_status, so in
             // that case it overrides it.
             if(!cartcount.equals("0"))
             {
                 cart_countlay.setVisibility(View.VISIBLE);
                 cart_count_badge.setVisibility(View.VISIBLE);
                 cart_count_badge.setText(dataPrdt.getProduct().get(0).getCart_count());

             }
             else
             {
                 addtocart.setText(getResources().getString(R.string.add_to_cart));
                 cart_countlay.setVisibility(View.GONE);
                 cart_count_badge.setVisibility(View.GONE);

             }
         }catch (Exception e)
         {
             e.printStackTrace();
         }
         try {
             /// check saved
             try {
                 if(dataPrdt.getProduct().get(0).getIssaved().equals("1"))
                 {
                     isSaved=true;
                     save.setBackground(getResources().getDrawable(R.drawable.ic_save_active_home));
                     savetxt.setText("Saved");
                 }
                 else
                 {
                     isSaved=false;
                     save.setBackground(getResources().getDrawable(R.drawable.ic_save_home));
                     savetxt.setText("Save");

                 }
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 seller_lay.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         // SellerActivity reads the static sellerid, so it is set before the
                         // activity starts. The options are cleared so the selection does not
                         // carry over.
                         SellerActivity.sellerid=dataPrdt.getProduct().get(0).getRegId();
                         options = new ArrayList<>();
                         Intent intent = new Intent(getApplicationContext(), SellerActivity.class);
                         startActivity(intent);
                     }
                 });
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 // The first rating entry's average is parsed as a float, for example "4.5" gives
                 // 4.5f; a missing or non-numeric value leaves the bar unchanged.
                 rating.setRating(Float.parseFloat(dataPrdt.getProduct().get(0).getRatingProduct().get(0).getAverage()));

             }catch (Exception e)
             {
             }
             try {
                 ratingbar1.setRating(Float.parseFloat(dataPrdt.getProduct().get(0).getRatingProduct().get(0).getAverage()));

             }catch (Exception e)
             {
             }
             try {
                 product_name.setText(dataPrdt.getProduct().get(0).getProductName());
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 shop_name.setText(dataPrdt.getProduct().get(0).getBusName());
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 location_name.setText(dataPrdt.getProduct().get(0).getLocation());
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 product_desc.setText(dataPrdt.getProduct().get(0).getDescription());
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 // The list price goes into the offer-price view and the regular price into
                 // product_price, which is struck through below.
                 product_offprice.setText("₹"+dataPrdt.getProduct().get(0).getListPrice());
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {

                 com_count.setText(dataPrdt.getProduct().get(0).getRatingProduct().get(0).getReview_count());

             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 lik_count.setText(dataPrdt.getProduct().get(0).getLikes());

             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 product_price.setText("₹"+dataPrdt.getProduct().get(0).getPrice());
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 txwarranty.setText(dataPrdt.getProduct().get(0).getWarrenty());
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 desc.setText(dataPrdt.getProduct().get(0).getDescription());
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 txseller.setText(dataPrdt.getProduct().get(0).getBusName());
             }catch (Exception e)
             {
             }
             //price
             try {
                 // The strike flag is OR'd into the existing paint flags so the other flags are
                 // kept; setting it again on a later load changes nothing.
                 product_price.setPaintFlags(product_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 // The discount is shown as given plus a suffix: "20" becomes "20% off".
                 product_offer.setText(dataPrdt.getProduct().get(0).getDiscount()+"% off");
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 // The seller image URL is the profile base URL plus the crop_image name; the
                 // default business drawable is used if loading fails.
                 Picasso.with(getApplicationContext()).load(Retrofit_Helper.image_url_prof + dataPrdt.getProduct().get(0).getCrop_image()).error(getResources().getDrawable(R.drawable.ic_default_profile_bus)).into(seller_image);
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 // The main image starts as the first entry of the image list.
                 Picasso.with(getApplicationContext()).load(Retrofit_Helper.image_url_product + dataPrdt.getProduct().get(0).getImageName().get(0).getImage()).into(view_image);
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             // The listener from the previous load is removed, so that each tap triggers only one
             // handler.
             if (imageClickListener != null) {
                 rc_images.removeOnItemTouchListener(imageClickListener);
             }
             imageClickListener = new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
                 @Override public void onItemClick(View view, int position) {
                     // The tapped item gets the blue border, and the main image switches to the
                     // image at the same position. Borders on other items are not changed here.
                     view.setBackground(getResources().getDrawable(R.drawable.cardboarderblue));
                     try {
                         Picasso.with(getApplicationContext()).load(Retrofit_Helper.image_url_product + dataPrdt.getProduct().get(0).getImageName().get(position).getImage()).into(view_image);
                     }catch (Exception e)
                     {
                         e.printStackTrace();
                     }
                 }
             });
             rc_images.addOnItemTouchListener(imageClickListener);
             // Rate entries are matched by their score string "1" to "5". Any other score is
             // ignored, and with duplicate scores the last entry wins.
             for (Rate r:dataPrdt.getProduct().get(0).getRate()) {
                 if(r.getRatingScore().equals("1"))
                 {
                     rate1.setText(r.getCount());
                 }
                 else
                 if(r.getRatingScore().equals("2"))
                 {
                     rate2.setText(r.getCount());
                 }
                 else
                 if(r.getRatingScore().equals("3"))
                 {
                     rate3.setText(r.getCount());
                 }
                 else
                 if(r.getRatingScore().equals("4"))
                 {
                     rate4.setText(r.getCount());
                 }
                 else
                 if(r.getRatingScore().equals("5"))
                 {
                     rate5.setText(r.getCount());
                 }

             }
         }catch (Exception e)
         {
             e.printStackTrace();
             return;
         }
         // Each bar shows the count of the rate entry at the same list position. A shorter list
         // leaves the remaining bars unchanged.
         try {
             // A count that does not parse as an integer leaves its bar unchanged.
             prbar1.setProgress(Integer.parseInt(dataPrdt.getProduct().get(0).getRate().get(0).getCount()));
         }catch (Exception e)
         {
         }
         try {
             prbar2.setProgress(Integer.parseInt(dataPrdt.getProduct().get(0).getRate().get(1).getCount()));
         }catch (Exception e)
         {
         }
         try {
             prbar3.setProgress(Integer.parseInt(dataPrdt.getProduct().get(0).getRate().get(2).getCount()));
         }catch (Exception e)
         {
         }
         try {
             prbar4.setProgress(Integer.parseInt(dataPrdt.getProduct().get(0).getRate().get(3).getCount()));
         }catch (Exception e)
         {
         }
         try {
             prbar5.setProgress(Integer.parseInt(dataPrdt.getProduct().get(0).getRate().get(4).getCount()));
         }catch (Exception e)
         {
         }

         try {
            // A null average is shown as "0"; an empty rating list throws, is caught, and leaves
            // the text unchanged.
            if (dataPrdt.getProduct().get(0).getRatingProduct().get(0).getAverage()!=null)
            {
                totalrating.setText(dataPrdt.getProduct().get(0).getRatingProduct().get(0).getAverage());
            }
            else
            {
                totalrating.setText("0");
            }
         }catch (Exception e)
         {
             e.printStackTrace();
         }

         // Each list setter has its own guard, so one that fails does not stop the others.
         try {
             try {
                 setImages();
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 setOptions();
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 setHighlights();
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 setComments();
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 setSpec();
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
             try {
                 // "1" shows the active tick and any other value the disabled tick. A null field
                 // throws, and the ticks after it in this block are skipped.
                 if (dataPrdt.getProduct().get(0).getPay_in_store().equals("1"))
                 {
                     pay_in_storeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_active));
                 }
                 else
                 {
                     pay_in_storeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_disabled));
                 }
                 if (dataPrdt.getProduct().get(0).getOnline_pay().equals("1"))
                 {
                     online_payimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_active));
                 }
                 else
                 {
                     online_payimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_disabled));
                 }
                 if (dataPrdt.getProduct().get(0).getCash_on_del().equals("1"))
                 {
                     cash_on_deliveryimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_active));
                 }
                 else
                 {
                     cash_on_deliveryimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_disabled));
                 }
             }catch (Exception e)
             {
                 e.printStackTrace();
             }
         }catch (Exception e)
         {
             e.printStackTrace();
         }
     }
      /**
       * Binds the review button. Its click decides by isReviewenabled at that moment, and a
       * successful post reloads the product so that the review state and counts refresh.
       */
      private  void writeReview()
      {
          write_review.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // "1" opens the dialog, "0" and "2" show their own toasts, and any other value
                  // does nothing.
                  if(isReviewenabled.equals("1")) {
                      if (dataPrdt.getProduct()!=null) {
                          // The dialog inflates review_dialog, and its views are looked up only
                          // after show().
                          AlertDialog alertDialog = new AlertDialog.Builder(ProductDetailsActivity.this).setTitle("").setView(R.layout.review_dialog).create();
                          alertDialog.show();
                          SellerActivity.sellerid = "";
                          DisplayMetrics dm = getResources().getDisplayMetrics();
                          int width = dm.widthPixels;
                          int height = dm.heightPixels;
                          ImageView prf_iv_cardActivity = alertDialog.findViewById(R.id.prf_image);
                          TextView name_iv_cardActivity = alertDialog.findViewById(R.id.name);
                          TextView desc_iv_cardActivity = alertDialog.findViewById(R.id.desc);
                          TextView post = alertDialog.findViewById(R.id.post);
                          TextView cancel = alertDialog.findViewById(R.id.cancel);
                          MaterialRatingBar rating1 = alertDialog.findViewById(R.id.rating);
                          EditText comment = alertDialog.findViewById(R.id.comment);
                          try {
                              // The dialog shows the same image as the seller image, fitted to the
                              // view.
                              Picasso.with(getApplicationContext()).load(Retrofit_Helper.image_url_prof + dataPrdt.getProduct().get(0).getCrop_image()).fit().into(prf_iv_cardActivity);
                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                          name_iv_cardActivity.setText(dataPrdt.getProduct().get(0).getProductName());
                          desc_iv_cardActivity.setText(dataPrdt.getProduct().get(0).getDescription());
                          cancel.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  alertDialog.dismiss();
                              }
                          });
                          post.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  // An empty comment blocks the post and moves focus back to the
                                  // field; the rating alone is not enough.
                                  if (TextUtils.isEmpty(comment.getText().toString())) {
                                      Toast.makeText(ProductDetailsActivity.this, "Type Your Comment", Toast.LENGTH_SHORT).show();
                                      comment.requestFocus();
                                  } else {
                                      Utility.setValues(getApplicationContext());
                                      // The rating is sent as a float string, for example 4 stars
                                      // becomes "4.0". The product's user name and reg id from the
                                      // first product entry go with it.
                                      Call<JsonObject> jsonobject = new Retrofit_Helper().getRetrofitBuilder().postProductRating(Utility.static_key,product_id, Utility.user_id, String.valueOf(rating1.getRating()), comment.getText().toString(),dataPrdt.getProduct().get(0).getUser_name(),dataPrdt.getProduct().get(0).getRegId());
                                      jsonobject.clone().enqueue(new ResponseHandler(ProductDetailsActivity.this, new ResponseCallback() {
                                          @Override
                                          public void getResponse(int requesttype, JsonObject jsonObject) {
                                              {
                                                  Log.i("qwerty134", "" + jsonObject);
                                                  try {
                                                      JSONObject jsonobj = new JSONObject(String.valueOf(jsonObject));
                                                      String status = jsonobj.getString("status");
                                                      // On "true" the dialog closes and getProduct reloads
                                                      // the page. Any other status leaves the dialog open
                                                      // so the user can try again.
                                                      if (status.trim().equals("true")) {
                                                          alertDialog.dismiss();
                                                          getProduct();
                                                      }
                                                  } catch (JSONException e) {
                                                      e.printStackTrace();
                                                  }
                                              }
                                          }

                                          @Override
                                          public void getError(Call<JsonObject> call) {

                                          }
                                      }, jsonobject));
                                  }
                              }
                          });
                      }
                  }
                  else
                  {
                      if(isReviewenabled.equals("0"))
                      {
                          Toast.makeText(ProductDetailsActivity.this, "You cant review to this before purchase", Toast.LENGTH_SHORT).show();
                      }
                      else
                      if(isReviewenabled.equals("2"))
                      {
                          Toast.makeText(ProductDetailsActivity.this, "Already reviewed  this product", Toast.LENGTH_SHORT).show();
                      }
                  }

              }
          });
      }
    /**
     * Posts a like ("1") or unlike ("0") as the last argument. The reply is only logged, and no
     * view is changed here.
     */
    private void setProoductLike(String product_id, String user_id, String product_parentid) {
        Utility.setValues(getApplicationContext());

        Call<JsonObject> jsonobject = new Retrofit_Helper().getRetrofitBuilder().likeProduct(Utility.static_key, user_id, product_id,product_parentid,Utility.seller_id);
        jsonobject.clone().enqueue(new ResponseHandler(ProductDetailsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int requesttype, JsonObject jsonObject) {
                try {
                    Log.i("qwerty1", "" + jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
            }
        }, jsonobject));
    }
    /**
     * Posts a save ("1") or unsave ("0") as the last argument. The reply is only logged.
     */
    private void setProductSave(String product_id, String user_id, String product_parentid) {
        Utility.setValues(getApplicationContext());

        Call<JsonObject> jsonobject = new Retrofit_Helper().getRetrofitBuilder().saveProduct(Utility.static_key, user_id, product_id, product_parentid,Utility.seller_id);
        jsonobject.clone().enqueue(new ResponseHandler(ProductDetailsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int requesttype, JsonObject jsonObject) {
                try {
                    Log.i("qwerty1", "" + jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
            }
        }, jsonobject));
    }

    @Override
    public void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy) {
        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
        int topDetector = scrollView.getHeight();
        int bottomDetector = view.getBottom() - (scrollView.getHeight() + scrollView
                .getScrollY());
    }
    private void showSnack() {
        // The snackbar is built once and reused, and it is shown only when it is not already
        // visible, so repeated failed loads do not stack messages.
        if (snackbar==null) {
             snackbar = Snackbar.make(findViewById(R.id.content), "This combination does'nt exist.Choose another variant ", Snackbar.LENGTH_LONG);
        }
            TextView mainTextView = (TextView) (snackbar.getView()).findViewById(R.id.snackbar_text);
            mainTextView.setTextColor(Color.WHITE);
            if(!snackbar.isShown())
                snackbar.show();
    }
    /**
     * Builds a vertical option list from the product's option names and the names already
     * selected. The activity is passed both as context and as the second argument, and the option
     * panel is shown.
     */
    private void setOptions() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ProductsOptionAdapter adapter = new ProductsOptionAdapter(ProductDetailsActivity.this,ProductDetailsActivity.this, dataPrdt.getProduct().get(0).getOptionName(),dataPrdt.getProduct().get(0).getSelectedOptionName());
        if (adapter!=null) {
            rel_opt.setVisibility(View.VISIBLE);
            rc_options.setLayoutManager(linearLayoutManager);
            rc_options.setAdapter(adapter);
        }
        else
        {
            rel_opt.setVisibility(View.GONE);
        }
    }

    /**
     * Builds two parallel lists for the specification table, where index i of each list forms one
     * row. Entries from FeatureName come first, then the name and text pairs from FeatureTxt.
     */
    private void setSpec() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ArrayList<String> featurename = new ArrayList<>();
            ArrayList<String> featurevarient = new ArrayList<>();

            {
                if (dataPrdt != null && dataPrdt.getProduct() != null && dataPrdt.getProduct().get(0) != null && dataPrdt.getProduct().get(0).getFeatureName() != null) {
                    for (FeatureName feature : dataPrdt.getProduct().get(0).getFeatureName()) {
                        if (feature.getName() != null) {
                            featurename.add(feature.getName());
                            // Only the first variant is shown: a feature "Color" with variants Red
                            // and Blue gives the row Color / Red. A null variant list gives an
                            // empty value, while an empty list throws and the outer catch skips
                            // the whole table.
                            if (feature.getFeatureVarriant() != null && feature.getFeatureVarriant().get(0) != null && feature.getFeatureVarriant().get(0).getVariantsName() != null) {
                                featurevarient.add(feature.getFeatureVarriant().get(0).getVariantsName());
                            } else {
                                featurevarient.add("");
                            }
                        }
                    }
                }
                if (dataPrdt != null && dataPrdt.getProduct() != null && dataPrdt.getProduct().get(0) != null && dataPrdt.getProduct().get(0).getFeatureTxt() != null) {
                    for (FeatureTxt feature : dataPrdt.getProduct().get(0).getFeatureTxt()) {
                        {
                            featurename.add(feature.getName());
                            featurevarient.add(feature.getFeatureTxt());
                        }
                    }
                }
                ProductFeatureVariantAdapter adapter = new ProductFeatureVariantAdapter(getApplicationContext(), featurename, featurevarient);
                // Visibility depends only on the FeatureName count, so a product with only
                // FeatureTxt entries still has its panel hidden.
                if (dataPrdt.getProduct().get(0).getFeatureName().size() > 0) {
                    rc_spec.setLayoutManager(linearLayoutManager);
                    rc_spec.setAdapter(adapter);
                    spec_lay.setVisibility(View.VISIBLE);
                } else {
                    spec_lay.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setHighlights() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ProductHighlightsAdapter adapter = new ProductHighlightsAdapter(ProductDetailsActivity.this,dataPrdt.getProduct().get(0).getHighlights());
        rc_highlights.setLayoutManager(linearLayoutManager);
        rc_highlights.setAdapter(adapter);

        // The highlights panel is hidden when the list is empty; a null list throws, and the
        // caller catches it.
        if (dataPrdt.getProduct().get(0).getHighlights().size()>0) {
            rc_highlights.setLayoutManager(linearLayoutManager);
            rc_highlights.setAdapter(adapter);
            rel_heigh.setVisibility(View.VISIBLE);
        }
        else
        {
            rel_heigh.setVisibility(View.GONE);
        }
    }

    private void setComments() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Reviews come from the first rating entry; an empty rating list throws, and the caller
        // catches it.
        ProductReviewAdapter adapter = new ProductReviewAdapter(ProductDetailsActivity.this,dataPrdt.getProduct().get(0).getRatingProduct().get(0).getReview());
        rc_comments.setLayoutManager(linearLayoutManager);
        rc_comments.setAdapter(adapter);
    }

    private void setImages() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        // Horizontal list of thumbnails. Taps on it are handled by imageClickListener, which
        // setProductDetails attaches.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ProductsImageAdapter adapter = new ProductsImageAdapter(ProductDetailsActivity.this,dataPrdt.getProduct().get(0).getImageName());
        rc_images.setLayoutManager(linearLayoutManager);
        rc_images.setAdapter(adapter);

    }
    @Override
    public void onBackPressed(){
        // The option selection is cleared so that the next product screen does not inherit it.
        options =new ArrayList<>();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Takes the clicked TextView, and its current text decides the action. When it reads "view
     * cart", the cart opens with CLEAR_TOP. Otherwise quantity "1" is posted for the current
     * product_id, and on success the label switches to "view cart".
     */
    public void addToCart(final View view)
    {
             if(((TextView) view).getText().toString().equals(getResources().getString(R.string.viewcart)))
             {
                 Intent intent=new Intent(getApplicationContext(),CartActivity.class);
                 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                 startActivity(intent);
             }
             else
             {
                 Utility.setValues(getApplicationContext());
                 Call<JsonObject> jsonobject = new Retrofit_Helper().getRetrofitBuilder().addToCart(Utility.static_key, Utility.user_id, product_id,"1","","",Utility.seller_id);
                 jsonobject.clone().enqueue(new ResponseHandler(ProductDetailsActivity.this, new ResponseCallback() {
                     @Override
                     public void getResponse(int requesttype, JsonObject jsonObject) {
                         {
                             try {
                                 JSONObject jsonobj = new JSONObject(String.valueOf(jsonObject));
                                 String status = jsonobj.getString("status");
                                 if (status.trim().equals("true")) {
                                     ((TextView) view).setText(getResources().getString(R.string.viewcart));
                                     // The shared count is incremented locally rather than
                                     // reloaded: "3" becomes "4", and both the badge and
                                     // Utility.cartcount are updated.
                                     int totalcount = Integer.parseInt(Utility.cartcount);
                                     totalcount = totalcount + 1;
                                     cart_count_badge.setText(String.valueOf(totalcount));
                                     Utility.cartcount=String.valueOf(totalcount);
                                     String cartcount = Utility.cartcount;
                                     if (!cartcount.equals("0")) {
                                         cart_countlay.setVisibility(View.VISIBLE);
                                         cart_count_badge.setVisibility(View.VISIBLE);
                                         cart_count_badge.setText(Utility.cartcount);
                                     }
                                 }
                             } catch (JSONException e) {
                                 e.printStackTrace();
                             }
                         }
                     }

                     @Override
                     public void getError(Call<JsonObject> call) {

                     }
                 }, jsonobject));

         }

    }
    /**
     * Same as the system back button, including clearing the options.
     */
    public void goBack(View v)
    {
        onBackPressed();
    }

    public void fullScreenView(View v)
    {
        // FullscreenActivity reads its images from this static field, so it is set before the
        // start.
        FullscreenActivity.images=dataPrdt.getProduct().get(0).getImageName();
        Intent intent=new Intent(getApplicationContext(),FullscreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() { // Broadcast Receiver to check if connected to a network
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = Utility.getConnectivityStatusString(context);
        }
    };

    @Override
    protected void onPause() { // unregisters the broadcast receiver
        super.onPause();
        // Pairs with the registration in onResume; every pause removes the receiver added on the
        // resume before it.
        unregisterReceiver(broadcastReceiver);
    }

    private void registerInternetCheckReceiver() { // registers the broadcast receiver
        IntentFilter intentFilter = new IntentFilter();
        // Listens for both Wi-Fi state changes and general connectivity changes.
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }
    private void setSnackbarMessage(String status, boolean showBar) {
        String internetStatus = "";
        if (status.equalsIgnoreCase("Wifi enabled")) {
            internetStatus ="";
        } else if (status.equalsIgnoreCase("Mobile data enabled")) {
            internetStatus = "";
        } else {
            internetStatus = "";
        }
        snackbar = Snackbar.make(findViewById(R.id.drawer_layout), "", Snackbar.LENGTH_LONG).setAction
                ("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();
                    }
                });
        snackbar.setActionTextColor(Color.WHITE);
        TextView mainTextView = (TextView) (snackbar.getView()).findViewById(R.id.snackbar_text);
        mainTextView.setTextColor(Color.WHITE);

        if (internetStatus.equalsIgnoreCase("Lost Internet Connection")) {
            if (internetConnected) {
                snackbar.show();
                internetConnected = false;
            }

        } else if (!(internetStatus.equalsIgnoreCase("Lost Internet Connection"))) {
            if (!internetConnected) {
                internetConnected = true;
                snackbar.show();
            }
        }
    }
}
