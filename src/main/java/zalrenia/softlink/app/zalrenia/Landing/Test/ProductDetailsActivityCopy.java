/*
 * Shows one product's details. onCreate binds the views, then getProduct requests the product
 * named by the static product_id. When the JSON reply has status "true", Gson fills dataPrdt and
 * setProductDetails copies its first product into text views, rating bars, progress bars, the main
 * image and the image, option, highlight, review and spec lists. Most reads sit in their own try
 * block, so a missing or malformed field leaves only that view unset. Likes and add-to-cart send
 * their own requests and update the views at once, and onScrollChanged hides the buy-now bar at
 * the end of the content.
 */
package zalrenia.softlink.app.zalrenia.Landing.Test;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.CartActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.ProductDetails;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.FullscreenActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ProductHighlightsAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ProductReviewAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ProductsFeatureAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ProductsImageAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ProductsOptionAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Scrolldetecter.ScrollViewExt;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Scrolldetecter.ScrollViewListener;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ProductDetailsActivityCopy extends AppCompatActivity implements ScrollViewListener {
    /**
     * Product requested by getProduct and sent with likes and add-to-cart. Being public and
     * static, it is shared by every instance and can be set from outside before this activity
     * starts.
     */
    public static String product_id = "2";
    TextView desc, com_count, rate1, rate2, rate3, rate4, rate5, totalrating, txwarranty, txseller, lik_count,product_offer, product_price, product_offprice, product_desc, product_name;
    ProgressBar prbar1, prbar2, prbar3, prbar4, prbar5;
    ImageView view_image;
    MaterialRatingBar rating, ratingbar1;
    CheckBox likes, comments;
    RecyclerView rc_images, rc_comments, rc_size, rc_highlights, rc_spec, rc_options;
    /**
     * Parsed reply of getProduct. It stays null until a reply with status "true" arrives, and
     * every lookup below reads index 0 of its product list.
     */
    ProductDetails dataPrdt;
    RelativeLayout rel_heigh,rel_opt,imagelayout;
    LinearLayout spec_lay,buynow_layout;
    /**
     * scroll reports its scroll changes to onScrollChanged once initilaize registers this activity
     * as its listener.
     */
    private ScrollViewExt scroll, secondnst;
    Toolbar toolbar ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_product_details);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, so its menu items reach onOptionsItemSelected.
        setSupportActionBar(toolbar);
        // Views are bound before the request starts, so the response callback, which runs later,
        // finds every field set.
        initilaize();
        getProduct();
        Window window = getWindow();
        // From Lollipop on, FLAG_LAYOUT_NO_LIMITS lets the window draw behind the system bars, so
        // with the overlay action bar the content can reach the top edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        }

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // Masking screenLayout keeps only its size bits, giving one of the SCREENLAYOUT_SIZE_*
        // values, which is only logged.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        Log.i("dsaf", screenSize + "");


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Passes the trans colour to ToolbarColorizeHelper on every resume, not only on first
        // creation.
        ToolbarColorizeHelper.colorizeToolbar(toolbar, getResources().getColor(R.color.trans), this);
    }

    /**
     * Binds the view fields from activity_product_details and registers the scroll listener. It
     * must run after setContentView, or the lookups find no views.
     */
    private void initilaize() {
        spec_lay = (LinearLayout) findViewById(R.id.spec_lay);
        buynow_layout = (LinearLayout) findViewById(R.id.buynow_layout);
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
        // rel_heigh wraps the highlights list; setHighlights shows it or hides it.
        rel_heigh = (RelativeLayout) findViewById(R.id.hel_opt);
        imagelayout = (RelativeLayout) findViewById(R.id.imagelayout);
        // rel_opt wraps the options list; setOptions sets its visibility.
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
        txwarranty = (TextView) findViewById(R.id.warranty);
        txseller = (TextView) findViewById(R.id.sellername);
        desc = (TextView) findViewById(R.id.desc);
        view_image = (ImageView) findViewById(R.id.main_Image);
        product_name = (TextView) findViewById(R.id.product_name);
        product_desc = (TextView) findViewById(R.id.product_desc);
        product_offprice = (TextView) findViewById(R.id.product_offprice);
        product_price = (TextView) findViewById(R.id.product_price);
        product_offer = (TextView) findViewById(R.id.product_offer);
        scroll = (ScrollViewExt) findViewById(R.id.firstnst);
        // Without this registration onScrollChanged never runs, and the buy-now bar keeps the
        // visibility the layout gives it.
        scroll.setScrollViewListener(ProductDetailsActivityCopy.this);

    }

    public void getProduct() {
        // Runs before the call is built, because the call reads Utility.static_key, user_id and
        // seller_id.
        Utility.setValues(getApplicationContext());
        Retrofit_Helper retrofit_helper = new Retrofit_Helper();
        // The fourth argument is sent as an empty string and the fifth as null.
        Call<JsonObject> call = retrofit_helper.getRetrofitBuilder().getProduct(Utility.static_key, Utility.user_id, product_id, "", null, Utility.seller_id);
        ResponseHandler responseHandler = new ResponseHandler(ProductDetailsActivityCopy.this, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject object) {
                Log.i("qwerty1", object + "");
                try {
                    // The Gson JsonObject is parsed again as an org.json JSONObject only to read
                    // status. A reply without status throws JSONException, which is printed, and
                    // the views stay empty.
                    JSONObject mainObject = new JSONObject(String.valueOf(object));
                    String status = mainObject.getString("status").trim();
                    // Only the exact text "true", after trimming, counts as success; "True" or "1"
                    // do not.
                    if (status.equals("true")) {
                        dataPrdt = new ProductDetails();
                        Gson gson = new GsonBuilder().create();
                        // fromJson replaces the empty instance created just above and maps the
                        // whole reply onto ProductDetails.
                        dataPrdt = gson.fromJson(object, ProductDetails.class);
                        if (dataPrdt != null) {
                            setProductDetails();
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call);
        // A Retrofit Call can run only once. Enqueuing a clone leaves call itself unexecuted.
        call.clone().enqueue(responseHandler);
    }

    /**
     * Copies the first product of dataPrdt into the views. Each read has its own try, so a null
     * list, an empty list (index out of bounds) or an unparsable number skips only that view. The
     * outer try catches what escapes the inner ones, such as setting the listeners.
     */
    private void setProductDetails() {
        try {
            try {
                // The average rating arrives as a string. Float.parseFloat turns "4.5" into 4.5f
                // for the bar, and null or non-numeric text is caught.
                rating.setRating(Float.parseFloat(dataPrdt.getProduct().get(0).getRatingProduct().get(0).getAverage()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ratingbar1.setRating(Float.parseFloat(dataPrdt.getProduct().get(0).getRatingProduct().get(0).getAverage()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                product_name.setText(dataPrdt.getProduct().get(0).getProductName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                product_desc.setText(dataPrdt.getProduct().get(0).getDescription());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The list price gets the rupee sign in front; string concatenation turns a null
                // value into the text "null".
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
                // The like count starts from the review count; the like listener below raises and
                // lowers this shown number.
                lik_count.setText(dataPrdt.getProduct().get(0).getRatingProduct().get(0).getReview_count());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // product_price shows the original price, struck through further down, next to the
                // list price in product_offprice.
                product_price.setText(dataPrdt.getProduct().get(0).getPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                product_price.setText(dataPrdt.getProduct().get(0).getPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                txwarranty.setText(dataPrdt.getProduct().get(0).getWarrenty());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // desc shows the same description as product_desc.
                desc.setText(dataPrdt.getProduct().get(0).getDescription());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                txseller.setText(dataPrdt.getProduct().get(0).getBusName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The strike-through flag is OR-ed into the current paint flags, so flags already
                // set are kept.
                product_price.setPaintFlags(product_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The discount gets "% off" appended, so 20 is shown as "20% off".
                product_offer.setText(dataPrdt.getProduct().get(0).getDiscount() + "% off");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The main image URL is image_url_product followed by the first image's name.
                // Picasso loads it in the background into view_image.
                Picasso.with(getApplicationContext()).load(Retrofit_Helper.image_url_product + dataPrdt.getProduct().get(0).getImageName().get(0).getImage()).into(view_image);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The checkbox has already flipped its state when onClick runs, so isChecked gives the
            // new state.
            likes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Checked sends islike "1" and raises the shown count by one, so "12" becomes
                    // "13". The count changes locally without waiting for the server reply.
                    if (likes.isChecked()) {
                        likes.setBackground(getResources().getDrawable(R.drawable.ic_love_active));
                        setProoductLike(product_id, Utility.user_id, "1");
                        if (!TextUtils.isEmpty(lik_count.getText().toString())) {
                            lik_count.setText(String.valueOf(Integer.parseInt(lik_count.getText().toString()) + 1));
                        } else {
                            lik_count.setText("1");
                        }
                    } else {
                        // Unchecked sends "0" and lowers the shown count by one; an empty count
                        // becomes "0".
                        likes.setBackground(getResources().getDrawable(R.drawable.ic_love));
                        setProoductLike(product_id, Utility.user_id, "0");
                        if (!TextUtils.isEmpty(lik_count.getText().toString())) {
                            lik_count.setText(String.valueOf(Integer.parseInt(lik_count.getText().toString()) - 1));
                        } else {
                            lik_count.setText("0");
                        }

                    }
                }
            });
            // the comments view is not bound in initilaize()
            if (comments != null) {
                comments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            // Tapping the main image hands the image list to FullscreenActivity through its static
            // images field before starting it.
            view_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FullscreenActivity.images = dataPrdt.getProduct().get(0).getImageName();
                    Intent intent = new Intent(getApplicationContext(), FullscreenActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP brings back an existing FullscreenActivity on the
                    // back stack and finishes the activities above it, instead of stacking a new
                    // one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            // The thumbnail listener is added only after a successful reply. Tapping thumbnail n
            // loads image n into the main view and gives the tapped cell a blue border.
            rc_images.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    view.setBackground(getResources().getDrawable(R.drawable.cardboarderblue));
                    try {
                        Picasso.with(getApplicationContext()).load(Retrofit_Helper.image_url_product + dataPrdt.getProduct().get(0).getImageName().get(position).getImage()).into(view_image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }));
            try {
                // Rate entries 0 to 4 map in order to prbar1 to prbar5. With fewer than five
                // entries, the remaining bars keep their progress. Counts must be whole-number
                // strings.
                prbar1.setProgress(Integer.parseInt(dataPrdt.getProduct().get(0).getRate().get(0).getCount()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                prbar2.setProgress(Integer.parseInt(dataPrdt.getProduct().get(0).getRate().get(1).getCount()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                prbar3.setProgress(Integer.parseInt(dataPrdt.getProduct().get(0).getRate().get(2).getCount()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                prbar4.setProgress(Integer.parseInt(dataPrdt.getProduct().get(0).getRate().get(3).getCount()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                prbar5.setProgress(Integer.parseInt(dataPrdt.getProduct().get(0).getRate().get(4).getCount()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The same counts are shown as text beside each bar, using the same index order.
                rate1.setText(dataPrdt.getProduct().get(0).getRate().get(0).getCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                rate2.setText(dataPrdt.getProduct().get(0).getRate().get(1).getCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                rate3.setText(dataPrdt.getProduct().get(0).getRate().get(2).getCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                rate4.setText(dataPrdt.getProduct().get(0).getRate().get(3).getCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                rate5.setText(dataPrdt.getProduct().get(0).getRate().get(4).getCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // totalrating shows the rating count, not the average used by the rating bars.
            try {
                //rate on top id
                totalrating.setText(dataPrdt.getProduct().get(0).getRatingProduct().get(0).getRating_count());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The lists are filled last, each in its own try, so an empty review or option list
            // does not stop the later ones.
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
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Sends the like state ("1" or "0") for the product. The reply is only logged, and getError
     * does nothing.
     */
    private void setProoductLike(String prdt_id, String user_id, String islike) {
        Retrofit_Helper retrofit_helper = new Retrofit_Helper();
        Call<JsonObject> call = retrofit_helper.getRetrofitBuilder().likeProduct(Utility.static_key, user_id, prdt_id, islike, Utility.seller_id);
        ResponseHandler responseHandler = new ResponseHandler(ProductDetailsActivityCopy.this, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject object) {

                try {
                    Log.i("qwerty1", object + "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call);
        // Enqueues a clone so the call itself runs at most once, as in getProduct.
        call.clone().enqueue(responseHandler);

    }


    /**
     * Called by ScrollViewExt on scroll changes. It measures how far the bottom of the content
     * lies below the visible bottom edge.
     */
    @Override
    public void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy) {

        // The last child is taken as the content; its bottom is in the scroll view's coordinates.
        View view = (View) scrollView.getChildAt(scrollView.getChildCount() - 1);
        // diff is the content bottom minus (view height plus scroll offset). With bottom 3000,
        // height 1200 and scrollY 1800, diff is 0, the exact end of the content.
        int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                .getScrollY()));
        // Only an exact 0 hides the bar; any other distance, even 1px, shows it again.
        if (diff == 0) {
            // Hides the buy-now bar at the end of the content. It shows again when scrolled back
            // up.
            buynow_layout.setVisibility(View.GONE);
        } else {
            buynow_layout.setVisibility(View.VISIBLE);
        }

    }




    /**
     * Binds the option names and selected option names to a vertical list in rc_options and makes
     * rel_opt visible.
     */
    private void setOptions() {
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        ProductsOptionAdapter adapter = new ProductsOptionAdapter(ProductDetailsActivityCopy.this,ProductDetailsActivityCopy.this, dataPrdt.getProduct().get(0).getOptionName(),dataPrdt.getProduct().get(0).getSelectedOptionName());
        if (adapter != null) {
            rel_opt.setVisibility(View.VISIBLE);
            rc_options.setLayoutManager(llm);
            rc_options.setAdapter(adapter);
        } else {
            rel_opt.setVisibility(View.GONE);
        }
    }

    /**
     * Passes feature names and feature texts to the adapter as two lists, and shows spec_lay only
     * when there is at least one feature name.
     */
    private void setSpec() {
        try {
            LinearLayoutManager llm1 = new LinearLayoutManager(getApplicationContext());
            llm1.setOrientation(LinearLayoutManager.VERTICAL);

            ProductsFeatureAdapter adapter1 = new ProductsFeatureAdapter(ProductDetailsActivityCopy.this, ProductDetailsActivityCopy.this, dataPrdt.getProduct().get(0).getFeatureName(), dataPrdt.getProduct().get(0).getFeatureTxt());
            // A null feature-name list throws here and is caught below, so spec_lay keeps the
            // visibility the layout gives it.
            if (dataPrdt.getProduct().get(0).getFeatureName().size() > 0) {
                rc_spec.setLayoutManager(llm1);
                rc_spec.setAdapter(adapter1);
                spec_lay.setVisibility(View.VISIBLE);
            } else {
                spec_lay.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }



    /**
     * Fills rc_highlights with the highlights list, and hides rel_heigh when that list is empty.
     */
    private void setHighlights() {
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        ProductHighlightsAdapter adapter = new ProductHighlightsAdapter(ProductDetailsActivityCopy.this, dataPrdt.getProduct().get(0).getHighlights());
        rc_highlights.setLayoutManager(llm);
        rc_highlights.setAdapter(adapter);
        if (dataPrdt.getProduct().get(0).getHighlights().size() > 0) {
            rc_highlights.setLayoutManager(llm);
            rc_highlights.setAdapter(adapter);
            rel_heigh.setVisibility(View.VISIBLE);
        }else {
            rel_heigh.setVisibility(View.GONE);
        }
    }


    /**
     * Reviews come from the first rating entry. With no rating entry, get(0) throws, the caller's
     * try catches it, and rc_comments stays empty.
     */
    private void setComments() {
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        ProductReviewAdapter adapter = new ProductReviewAdapter(ProductDetailsActivityCopy.this, dataPrdt.getProduct().get(0).getRatingProduct().get(0).getReview());
        rc_comments.setLayoutManager(llm);
        rc_comments.setAdapter(adapter);

    }



    /**
     * Horizontal thumbnail strip. Its positions match the indexes that the rc_images click
     * listener loads.
     */
    private void setImages() {
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        ProductsImageAdapter adapter = new ProductsImageAdapter(ProductDetailsActivityCopy.this, dataPrdt.getProduct().get(0).getImageName());
        rc_images.setLayoutManager(llm);
        rc_images.setAdapter(adapter);

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed and does nothing; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The button's text decides what a tap does. If it already reads the viewcart string, the tap
     * opens CartActivity. Otherwise it adds one unit of product_id to the cart, and on status
     * "true" it changes the text to viewcart, so the next tap opens the cart.
     */
    public void addToCart(View view) {
        if(((TextView)view).getText().toString().equals(getResources().getString(R.string.viewcart))){
            Intent intent = new Intent(getApplicationContext(), CartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else {
            Retrofit_Helper retrofit_helper = new Retrofit_Helper();
            // Quantity is sent as "1", and the two empty strings are sent as given.
            Call<JsonObject> call = retrofit_helper.getRetrofitBuilder().addToCart(Utility.static_key, Utility.user_id, product_id, "1", "", "", Utility.seller_id);
            ResponseHandler responseHandler = new ResponseHandler(ProductDetailsActivityCopy.this, new ResponseCallback() {
                @Override
                public void getResponse(int responseCode, JsonObject object) {
                    try {
                        JSONObject mainObject = new JSONObject(String.valueOf(object));
                        String status = mainObject.getString("status").trim();
                        if (status.equals("true")) {


                            ((TextView)view).setText(getResources().getString(R.string.viewcart));

                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void getError(Call<JsonObject> call) {

                }
            }, call);
            call.clone().enqueue(responseHandler);
        }

    }

    /**
     * The layout's back control behaves like the system back key.
     */
    public void goBack(View view) {
        onBackPressed();
    }

    /**
     * Starts the same full-screen view as a tap on the main image. The null check makes a tap
     * before the reply arrives do nothing.
     */
    public void fullScreenView(View view) {
        if (dataPrdt == null) {
            return;
        }
        FullscreenActivity.images = dataPrdt.getProduct().get(0).getImageName();
        Intent intent = new Intent(getApplicationContext(), FullscreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }
}
