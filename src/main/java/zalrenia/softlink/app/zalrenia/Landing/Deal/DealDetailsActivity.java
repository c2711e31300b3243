/*
 * Shows one deal loaded from the server and lets the user review it, open the seller's profile, go
 * to the cart or go to checkout. onCreate binds the views in initialize, which also wires the
 * seller and review clicks, and then getDeal sends the request. Its callback stores review_status,
 * parses the reply into dealMain with Gson and calls setDealValues, which fills the texts, images,
 * payment ticks, rating rows, countdown and both horizontal lists. Data passes between screens
 * through static fields: deal_id, type and count here, and product_id, sellerid, maxqty and data
 * on the screens this one opens. A connectivity receiver is active from onResume to onPause and
 * shows a snackbar only when the connection state flips.
 */
package zalrenia.softlink.app.zalrenia.Landing.Deal;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.CartActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Rate;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.Deal.adapter.DealOfferAdapter;
import zalrenia.softlink.app.zalrenia.Landing.Deal.adapter.DealProductAdapter;
import zalrenia.softlink.app.zalrenia.Landing.Deal.model.DealMain;
import zalrenia.softlink.app.zalrenia.Landing.Deal.model.DealResult;
import zalrenia.softlink.app.zalrenia.Landing.Deal.model.Sub;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Shows one deal. The screen that opens it must set deal_id first; type and count are then taken
 * from the getDeal response, which fills the views.
 */
public class DealDetailsActivity extends AppCompatActivity {
    LinearLayout second_recycler_lay,buynow_layout,seller_lay;
    LinearLayout first_recycler_lay;

    TextView product_price;
    TextView product_offprice;
    TextView product_offer;
    TextView deal_name;
    TextView product_title_buy,product_title_get;

    TextView product_desc;
    TextView pr_desc_detail;
    MaterialRatingBar ratingbarbottom,rating;
    TextView write_review;
    TextView totalrating;
    RelativeLayout cash_on_delivery, pay_in_store, online_pay;
    ImageView cash_on_deliveryimg, pay_in_storeimg, online_payimg,main_Image;
    TextView sellername, shopname, shoplocation;
    TextView rate1,rate2,rate3,rate4,rate5,stock;
    ProgressBar prbar1,prbar2,prbar3,prbar4,prbar5;
    NestedScrollView nestedScrollView;
    RecyclerView rc_products,rc_getdeal;
    Snackbar snackbar;
CircleImageView sellerimage;
    public static boolean isfromdeal= false;
    /**
     * Stays "0" until the getDeal reply supplies review_status. The review click opens the dialog
     * for "1" and shows a toast for "0" or "2". Any other value does nothing.
     */
    String isReviewenabled="0";
    /**
     * Read by getDeal and by the review post, and sent to the server unchanged.
     */
    public static String deal_id;
    /**
     * getDeal sends whatever value this holds before the reply arrives, either set by the opening
     * screen or left by an earlier deal. setDealValues then overwrites it and compares it against
     * "1", "2", "3" and "5".
     */
    public static String type = "";
    /**
     * Offer end time, parsed with the pattern yyyy-MM-dd HH:mm to drive the countdown.
     */
    public static String count;

    /**
     * Last connection state the snackbar reported. It starts true, so a first "connected"
     * broadcast shows nothing and a first loss shows the bar.
     */
    private boolean internetConnected = true;
    /**
     * Null until a reply with status "true" parses. The seller click checks for null; the other
     * handlers read it inside their own conditions or try blocks.
     */
    private DealMain dealMain;

    CountdownView count_down;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_details);

        // On API 21 and above, this clears the system UI flags and lets the window lay out beyond
        // the screen limits, so content can reach under the status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(0);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // initialize must run first, because the reply callback from getDeal writes into the views
        // it looks up.
        initialize();
        getDeal();
    }

    /**
     * Turns each connectivity broadcast into a status string from Utility and passes it to
     * setSnackbarMessage. It is registered only between onResume and onPause.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String status = Utility.getConnectivityStatusString(context);
            setSnackbarMessage(status, false);
        }
    };

    /**
     * Binds the sub list of the first result to rc_products as a horizontal list. If that list is
     * null, no adapter or tap handling is set.
     */
    private void setBuyProducts() {
        if(dealMain.getDealResult().get(0).getSub()!=null) {
            DealProductAdapter galleryAdapter = new DealProductAdapter(this, dealMain.getDealResult().get(0).getSub());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rc_products.setLayoutManager(linearLayoutManager);
            rc_products.setAdapter(galleryAdapter);

            // The tapped position indexes the same sub list the adapter was given. Its stock id is
            // stored in the static product_id before the detail screen starts, so that screen can
            // read it.
            rc_products.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // An exception here, such as an out-of-range index, only prints a stack trace,
                    // and nothing opens.
                    try {
                        DealProductDetailsActivity.product_id = dealMain.getDealResult().get(0).getSub().get(position).getStockId();
                        Intent intent = new Intent(getApplicationContext(), DealProductDetailsActivity.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }));
        }
    }

    /**
     * Same horizontal binding for the offer list into rc_getdeal. These items get no tap handling.
     */
    private void setGetProducts() {
        if(dealMain.getDealResult().get(0).getOffer()!=null) {
            DealOfferAdapter galleryAdapter = new DealOfferAdapter(this, dealMain.getDealResult().get(0).getOffer());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rc_getdeal.setLayoutManager(linearLayoutManager);
            rc_getdeal.setAdapter(galleryAdapter);
        }
    }
    /**
     * Looks up every view this screen uses, then attaches the seller and review click handlers. No
     * view field is usable before this runs.
     */
    private void initialize() {
        prbar1=(ProgressBar)findViewById(R.id.progressBar1);
        stock=(TextView)findViewById(R.id.stock);

        prbar2=(ProgressBar)findViewById(R.id.progressBar2);
        prbar3=(ProgressBar)findViewById(R.id.progressBar3);
        prbar4=(ProgressBar)findViewById(R.id.progressBar4);
        prbar5=(ProgressBar)findViewById(R.id.progressBar5);

        rate1=(TextView)findViewById(R.id.rate1);
        rate2=(TextView)findViewById(R.id.rate2);
        rate3=(TextView)findViewById(R.id.rate3);
        rate4=(TextView)findViewById(R.id.rate4);
        rate5=(TextView)findViewById(R.id.rate5);

        nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        shopname = (TextView) findViewById(R.id.shop);
        shoplocation = (TextView) findViewById(R.id.location);
        write_review=(TextView)findViewById(R.id.write_review);
        totalrating=(TextView)findViewById(R.id.totalrating);
        main_Image=(ImageView)findViewById(R.id.main_Image);

        sellerimage=(CircleImageView)findViewById(R.id.image);

        online_payimg = (ImageView) findViewById(R.id.online_payimg);
        pay_in_storeimg = (ImageView) findViewById(R.id.pay_in_storeimg);
        cash_on_deliveryimg = (ImageView) findViewById(R.id.cash_on_deliveryimg);
        seller_lay=(LinearLayout)findViewById(R.id.seller_lay);
        pr_desc_detail = (TextView) findViewById(R.id.pr_desc);
        buynow_layout=(LinearLayout)findViewById(R.id.buynow_layout);
        second_recycler_lay=(LinearLayout)findViewById(R.id.second_recycler_lay);
        first_recycler_lay=(LinearLayout)findViewById(R.id.first_recycler_lay);
        pay_in_store = (RelativeLayout) findViewById(R.id.pay_in_store);
        online_pay = (RelativeLayout) findViewById(R.id.online_pay);
        cash_on_delivery = (RelativeLayout) findViewById(R.id.cash_on_delivery);
        sellername=(TextView)findViewById(R.id.sellername);
        deal_name = (TextView)findViewById(R.id.product_name);
        product_desc = (TextView) findViewById(R.id.product_desc);
        product_offprice = (TextView) findViewById(R.id.product_offprice);
        product_price = (TextView) findViewById(R.id.product_price);
        product_offer = (TextView) findViewById(R.id.product_offer);
        rating = (MaterialRatingBar) findViewById(R.id.rating);
        ratingbarbottom = (MaterialRatingBar) findViewById(R.id.ratingbarbottom);
        count_down = (CountdownView) findViewById(R.id.count_down);

        product_title_buy=(TextView)findViewById(R.id.buy_title);
        product_title_get=(TextView)findViewById(R.id.get_title);
        rc_products = (RecyclerView) findViewById(R.id.rc_products);
        rc_getdeal = (RecyclerView) findViewById(R.id.rc_getdeal);

        seller_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Falls back to an empty seller id when no deal has loaded yet, so a tap before
                // the reply still opens SellerActivity.
                SellerActivity.sellerid = dealMain == null ? "" : dealMain.getDealResult().get(0).getReg_id();
                Intent intent=new Intent(getApplicationContext(), SellerActivity.class);
                startActivity(intent);
            }
        });

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
            }
        });
        writeReview();
    }

    /**
     * Fills the screen from the first entry of the deal result. The whole body sits in one try, so
     * an exception at any step (an empty result list, a null payment flag, a null sub list for
     * types 1 or 3) stops the fill there. Because the two lists are bound last, they are skipped
     * too.
     */
    public void setDealValues() {
        try {
            final DealResult dealResult = dealMain.getDealResult().get(0);
            // The deal's own type and end time, since a banner sets only deal_id.
            type = dealResult.getOfferType();
            count = dealResult.getOfferEnding();
            try {
                // The parse uses the device's default time zone. If count does not match the
                // pattern, a ParseException is caught below and the countdown never starts.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date mDate = sdf.parse(DealDetailsActivity.count);
                // Remaining time until the offer ends. For an end 90 minutes ahead, this is
                // 5,400,000 ms.
                long timeInMilliseconds = mDate.getTime() -System.currentTimeMillis();
                // Each pass applies the same config and starts from the same remaining time, so
                // the second start replaces the first. With days converted to hours, two days left
                // shows as 48 hours.
                for (int i = 0; i < 2; i++) {
                    try {
                        DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                                .setConvertDaysToHours(true)
                                .build();
                        count_down.dynamicShow(dynamicConfig);
                        // A deal that has ended counts nothing.
                        count_down.start(Math.max(0, timeInMilliseconds));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            deal_name.setText(dealResult.getCaption());
            // For type "5", a cash-back deal, the heading shows the purchase total and the
            // offer-price field holds the cash-back amount. The first list, the discount label and
            // the buy-now row are hidden.
            if(type.trim().equals("5")){
                deal_name.setText("For purchase of Rs."+dealResult.getTotal_price());
                first_recycler_lay.setVisibility(View.GONE);
                product_offprice.setText("Cash Back Rs."+dealResult.getDiscount());
                product_offer.setVisibility(View.GONE);
                buynow_layout.setVisibility(View.GONE);
            }
            // Takes the struck-through price from the first sub item. A null or empty sub list
            // throws here, and the outer catch ends the fill.
            if(type.trim().equals("3")){
                product_price.setText(getResources().getString(R.string.rupees_symbol_org)+dealResult.getSub().get(0).getPrice());
            }
            // Type "2" hides both product sections and the buy-now row.
            if(type.trim().equals("2")){
                first_recycler_lay.setVisibility(View.GONE);
                second_recycler_lay.setVisibility(View.GONE);
                buynow_layout.setVisibility(View.GONE);
            }
            // Passed to the checkout screen through a static field before the user can reach it.
            DealCheckoutActivity.maxqty=dealResult.getQtyMax();

            stock.setText(dealResult.getQtyMax());
            // A maximum quantity of "0" (trimmed) hides buy-now, so the deal cannot be bought. A
            // null value skips the check.
            if(dealResult.getQtyMax()!=null) {
                if (dealResult.getQtyMax().trim().equals("0"))
                {                     buynow_layout.setVisibility(View.GONE);
                }

            }
            Log.i("sdasdfasf",type);
            if(type.trim().equals("1")){
                product_price.setText(getResources().getString(R.string.rupees_symbol_org)+dealResult.getSub().get(0).getPrice());
            }
            // The strike-through is added for every type. The OR keeps the flags already set on
            // the view.
            product_price.setPaintFlags(product_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // When the offer price is present, it overwrites this field. For type "5" that
            // replaces the cash-back text set above.
            if(dealResult.getOfferPrice()!=null){
                product_offprice.setText(getApplicationContext().getResources().getString(R.string.rupees_symbol_org) + dealResult.getOfferPrice());
            }
            shopname.setText(dealResult.getSellerName());
            pr_desc_detail.setText(dealResult.getDescription());

            // The discount label is set only for type "1" with a non-null discount other than "0".
            // For example, "15" shows "15% Discount".
            if(type.trim().equals("1")) {
                if (dealResult.getDiscount()!=null && !dealResult.getDiscount().equals("0")) {
                    product_offer.setText(dealResult.getDiscount() + "% Discount");
                }
            }
            shoplocation.setText(dealResult.getSellerLocation());

            // Unlike the earlier checks, this comparison does not trim. A value such as " 5" takes
            // the type-5 branch above but the else branch here, which shows the list.
            if(type.equals("5")){
                second_recycler_lay.setVisibility(View.GONE);
                second_recycler_lay.setVisibility(View.GONE);
            }else {
                product_title_get.setText("Products Available");
                second_recycler_lay.setVisibility(View.VISIBLE);
            }
            // A payment flag of "1" shows the active tick, and any other value shows the disabled
            // tick. A null flag throws into the outer catch, ending the fill.
            if (dealResult.getPay_in_store().equals("1")) {
                pay_in_storeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_active));
            } else {
                pay_in_storeimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_disabled));
            }
            if (dealResult.getOnline_pay().equals("1")) {
                online_payimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_active));
            } else {
                online_payimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_disabled));
            }
            if (dealResult.getCash_on_del().equals("1")) {
                cash_on_deliveryimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_active));
            } else {
                cash_on_deliveryimg.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_disabled));
            }


            try {
                // The image URL is the helper's deals base plus the file name from the result.
                // Picasso loads it asynchronously into the view.
                Picasso.with(getApplicationContext())
                        .load(Retrofit_Helper.deals_image_url + dealResult.getDealImage())
                        .into(main_Image);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // fit() resizes the seller image to the bounds of the circular view.
                Picasso.with(getApplicationContext())
                        .load(Retrofit_Helper.image_url_prof + dealResult.getSellerImage())
                        .fit()
                        .into(sellerimage);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try{
            // Both bars share one try. A null or non-numeric deal_rate leaves both unchanged,
            // because the first parse throws before the second runs.
            rating.setRating(Float.parseFloat(dealResult.getDeal_rate()));

                ratingbarbottom.setRating(Float.parseFloat(dealResult.getDeal_rate()));
            }
            catch (Exception e){
                e.printStackTrace();
            }

            // Rows are matched by score "1" to "5". Other scores are ignored, and rows with no
            // entry keep their layout text.
            for(Rate rate: dealResult.getRate()){
                if(rate.getRatingScore().equals("1")){
                    rate1.setText(rate.getCount());
                }else if(rate.getRatingScore().equals("2")){
                    rate2.setText(rate.getCount());
                }else if(rate.getRatingScore().equals("3")){
                    rate3.setText(rate.getCount());
                }else if(rate.getRatingScore().equals("4")){
                    rate4.setText(rate.getCount());
                }else if(rate.getRatingScore().equals("5")){
                    rate5.setText(rate.getCount());
                }
            }
            try {
                // Shows the server's total review count as sent.
                totalrating.setText(dealResult.getRate_count());
            }
            catch (Exception e){
                e.printStackTrace();
            }
            // Both lists are bound only after every field above has been filled without an
            // exception.
            setBuyProducts();
            setGetProducts();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the review click. What it does depends on review_status, which only the getDeal
     * reply sets.
     */
    private void writeReview() {
        write_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A dialog opens only when the server reported "1".
                if(isReviewenabled.equals("1")) {

                    if (dealMain.getDealResult() != null) {
                        SellerActivity.sellerid = "";
                        final Dialog dialog = new Dialog(DealDetailsActivity.this);
                        dialog.setContentView(R.layout.review_dialog);
                        final ImageView prfImage = (ImageView) dialog.findViewById(R.id.prf_image);
                        final TextView name = (TextView) dialog.findViewById(R.id.name);
                        final TextView desc = (TextView) dialog.findViewById(R.id.desc);
                        final TextView post = (TextView) dialog.findViewById(R.id.post);
                        final TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                        final MaterialRatingBar rating = (MaterialRatingBar) dialog.findViewById(R.id.rating);
                        final EditText comment = (EditText) dialog.findViewById(R.id.comment);
                        try {
                            Picasso.with(getApplicationContext())
                                    .load(Retrofit_Helper.image_url_prof + dealMain.getDealResult().get(0).getSellerImage())
                                    .fit()
                                    .into(prfImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The dialog header reuses the seller name and description from the loaded
                        // deal.
                        name.setText(dealMain.getDealResult().get(0).getSellerName());
                        desc.setText(dealMain.getDealResult().get(0).getDescription());

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        post.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A blank comment blocks the post and refocuses the field.
                                // Whitespace-only text passes, since isEmpty checks only for zero
                                // length.
                                if (TextUtils.isEmpty(comment.getText().toString())) {
                                    Toast.makeText(DealDetailsActivity.this, "Type Your Comment", Toast.LENGTH_SHORT).show();
                                    comment.requestFocus();
                                    return;
                                }
                                // Called before Utility's static key and ids are read, as getDeal
                                // also does.
                                Utility.setValues(getApplicationContext());
                                // The rating goes out as the float's string form, for example 4.0
                                // becomes "4.0". The current static type and deal_id go with it.
                                Call<JsonObject> postReviewCall = new Retrofit_Helper().getRetrofitBuilder().postDealRating(Utility.static_key, deal_id, Utility.user_id, String.valueOf(rating.getRating()), comment.getText().toString(), type, Utility.seller_id);

                               // Enqueues a clone and hands the original call to the handler. The
                               // dialog closes only on status "true". Otherwise it stays open, and
                               // the empty error callback leaves it open too.
                               postReviewCall.clone().enqueue(new ResponseHandler(DealDetailsActivity.this, new ResponseCallback() {
                                    @Override
                                    public void getResponse(int statusCode, JsonObject object) {
                                        Log.i("qwerty134","" + object);
                                        try {
                                            JSONObject jsonObject = new JSONObject(String.valueOf(object));
                                            String status = jsonObject.getString("status").trim();
                                            if (status.equals("true")) {
                                                dialog.dismiss();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void getError(Call<JsonObject> call) {

                                    }
                                }, postReviewCall));

                            }
                        });
                        dialog.show();
                    }
                }
                else if(isReviewenabled.equals("0")){
                    // "0" means the user has not bought the deal. "2" means they have already
                    // reviewed it.
                    Toast.makeText(DealDetailsActivity.this, "You cant review to this before purchase", Toast.LENGTH_SHORT).show();
                }
                else if(isReviewenabled.equals("2")){
                    Toast.makeText(DealDetailsActivity.this, "Already reviewed  this product", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void goBack(View view) {
        onBackPressed();
    }

    /**
     * After the back navigation, replaces both adapters' static selection lists, so the next deal
     * screen starts with nothing selected.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DealProductAdapter.dataSelected=new ArrayList<>();
        DealOfferAdapter.dataSelectedOffer=new ArrayList<>();
    }

    /**
     * Opens the cart, then resets the same static selections as onBackPressed.
     */
    public void gotoCart(View view) {
        Intent intent = new Intent(getApplicationContext(), CartActivity.class);
        startActivity(intent);

        DealProductAdapter.dataSelected=new ArrayList<>();
        DealOfferAdapter.dataSelectedOffer=new ArrayList<>();
    }

    /**
     * Requests the deal using the static deal_id and whatever type currently holds. The reply
     * callback sets isReviewenabled, fills dealMain and triggers setDealValues.
     */
    public void getDeal() {
      Log.i("qwerty1341111", type + " " + deal_id);
        Utility.setValues(getApplicationContext());
        Call<JsonObject> dealCall = new Retrofit_Helper().getRetrofitBuilder().getDeal(Utility.static_key, Utility.user_id, deal_id, type, Utility.seller_id);
        dealCall.clone().enqueue(new ResponseHandler(DealDetailsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int statusCode, JsonObject object) {
                Log.i("qwerty13433","" + object);
                try {
                    // Converts the Gson object to org.json to read status. A missing status key
                    // throws JSONException, which is caught, and nothing is shown.
                    JSONObject jsonObject = new JSONObject(String.valueOf(object));
                    String status = jsonObject.getString("status");
                    // review_status is read in its own try, so a missing key keeps the previous
                    // value and parsing continues.
                    try {
                        isReviewenabled=jsonObject.getString("review_status").trim();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (status.trim().equals("true")) {
                        dealMain = new DealMain();
                        // Gson maps the reply straight into DealMain, replacing the empty instance
                        // made on the line above.
                        dealMain = new GsonBuilder().create().fromJson(object, DealMain.class);
                        if (dealMain != null)
                            setDealValues();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, dealCall));
    }

    /**
     * Hands the whole result list to checkout through a static field. A tap before the reply
     * arrives throws on the null dealMain inside the try, so nothing opens.
     */
    public void addToCart(View view) {
        try {
            if (dealMain.getDealResult() != null) {
                DealCheckoutActivity.data= dealMain.getDealResult();
                startActivity(new Intent(getApplicationContext(),DealCheckoutActivity.class));
            }
        }
        catch (Exception e){

        }

}

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Registration here is paired with the unregister in onPause, so the receiver listens only
     * while the screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Listens for both Wi-Fi network state changes and general connectivity changes.
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Only "Wifi enabled" and "Mobile data enabled", matched case-insensitively, count as
     * connected; any other status counts as lost. A snackbar is built on every call but shown only
     * on a change. For example, connected then lost shows one bar, and repeated "lost" broadcasts
     * show nothing more.
     */
    private void setSnackbarMessage(String status, boolean showBar) {
        String internetStatus = "";
        if (status.equalsIgnoreCase("Wifi enabled") ||
                status.equalsIgnoreCase("Mobile data enabled")) {
            internetStatus = "Internet Connected";
        } else {
            internetStatus = "Lost Internet Connection";
        }

        // Anchored to the drawer_layout view, with an empty-label action that dismisses the bar.
        snackbar = Snackbar
                .make(findViewById(R.id.drawer_layout), internetStatus, Snackbar.LENGTH_LONG).setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        snackbar.dismiss();
                    }
                });

        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        // snackbar_text is the design support library's id for the snackbar's message view, which
        // is recolored white here.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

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
