/*
 * Shows one seller's products in a two-column grid with a sort sheet, a filter entry and
 * endless-scroll paging. The first page comes from one of three endpoints, chosen by the static
 * functionType. onCreate binds the views in initialize and then calls getProducts. The response
 * callback records the server's total_count, parses the body with Gson and, through setProducts,
 * installs a new adapter and scroll listener. Scrolling calls loadNextDataFromApi, whose pages are
 * appended to the adapter after a delay. Sort and filter state lives in static fields shared with
 * FilterActivity and is reset on back; a connectivity receiver, registered in onResume and removed
 * in onPause, shows a snackbar when the connection state flips.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ProductsVerticalAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.SellerProductsAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.SellerViewAllProductMAin;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.Sellerproduct;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.FilterActivity;
import zalrenia.softlink.app.zalrenia.Landing.lib.EndlessRecyclerViewScrollListener;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SellerBestProductsActivity extends AppCompatActivity {
   /**
    * Row of the sort sheet to pre-check: 0 nwf, 1 htl, 2 lth, 3 popularity, 4 disc. The default of
    * 3 checks popularity the first time the sheet opens.
    */
   public int index=3;
   LinearLayout filterlayout,sort_lay;
   RecyclerView products_rc;
   /**
    * Read from the "seller_id" extra in onCreate. Every refetch after a sort and every next-page
    * request sends this field.
    */
   public String seller_id;
    ProgressBar prgbar;
   ImageButton grid_change_bt;
   LinearLayout ic_grid_lay;
   EditText searchText;
   LinearLayout searchlayout;
    private ProductsVerticalAdapter pradaptervert;
    private SellerProductsAdapter pradaptergrid;
   private ImageView search_icon ;
    FrameLayout cart_lay;
    CardView optionsbar;
   public static boolean isgrid=true;
      /**
       * Sort code sent with every request. sort() sets it to a value from "1" to "5" and
       * onBackPressed resets it to "0". Because it is static, it outlives this activity and is
       * shared by all instances.
       */
      public static String sorttype="0";
    /**
     * Static filter state. This class only resets it, in onBackPressed, together with the fields
     * of FilterActivity.
     */
    public static JSONArray optarr=new JSONArray();
    public static JSONArray ftrarr=new JSONArray();
    public static JSONObject filterdata=new JSONObject();
    RelativeLayout cart_countlay;
    TextView cart_count;
    /**
     * Selects the endpoint family for both the first page and later pages: 0 getSellerBestProduct,
     * 1 getSellerBestTopProduct, 2 getSellerBestTrendingProduct. Any other value makes getProducts
     * and loadNextDataFromApi send nothing.
     */
    public static Integer functionType = 0;
    public static boolean isforSpecial=false;
    /**
     * Latest first-page response parsed by Gson. Each successful first-page callback overwrites
     * it, and setProducts1 reads its list.
     */
    public static SellerViewAllProductMAin cat_wise_pr_data;
    /**
     * The server's total_count from the latest first-page response. It gates filter() and stops
     * paging once the listener's count reaches it. It keeps its previous value when total_count is
     * missing or not an integer.
     */
    int totalitemcount=0;
    /**
     * Null means setProducts must build a new listener. sort() detaches it and sets it to null, so
     * each new sort order gets a listener of its own.
     */
    private EndlessRecyclerViewScrollListener scrollListener ;
    /**
     * First-page list from the latest successful response, which setProducts hands to a new
     * adapter.
     */
    List<Sellerproduct> productList;
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productls);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(myToolbar);

        // On API 21 and up, the window may draw outside the screen limits, and the system UI flags
        // are cleared to the visible state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window win=getWindow();
            win.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View decorView = win.getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(uiOptions);
        }
            // The views must be bound before the fetch, because the response callback touches
            // cart_countlay, cart_count and products_rc.
            initialize();
      seller_id=getIntent().getStringExtra("seller_id");

       // The extra is read a second time here. Both reads give the same value, so seller_id and
       // the first request agree.
       getProducts(getIntent().getStringExtra("seller_id"));
        search_icon =(ImageView) findViewById(R.id.search_icon);

    }

    /**
     * Builds a new bottom-anchored dialog on each call. Tapping a row checks its radio, sets index
     * and sorttype, detaches and nulls the scroll listener, refetches through getProducts and
     * dismisses the dialog.
     */
    public void sort() {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.dialog_sort, null);
        final Dialog mBottomSheetDialog = new Dialog (this, R.style.MaterialDialogSheet);
        LinearLayout popularity = (LinearLayout) bottomSheetView.findViewById(R.id.popularity);
        LinearLayout htl = (LinearLayout) bottomSheetView.findViewById(R.id.htl);
        LinearLayout lth = (LinearLayout) bottomSheetView.findViewById(R.id.lth);
        LinearLayout nwf = (LinearLayout) bottomSheetView.findViewById(R.id.nwf);
        LinearLayout disc = (LinearLayout) bottomSheetView.findViewById(R.id.disc);
        final RadioButton rd_popul=(RadioButton)bottomSheetView.findViewById(R.id.rd_popularity);
        final RadioButton rd_htol=(RadioButton)bottomSheetView.findViewById(R.id.rd_htl);
        final RadioButton rd_lth=(RadioButton)bottomSheetView.findViewById(R.id.rd_lth);
        final RadioButton rd_nwf=(RadioButton)bottomSheetView.findViewById(R.id.rd_nwf);
        final RadioButton rd_disc=(RadioButton)bottomSheetView.findViewById( R.id.rd_disc);
        // The radios are made unclickable so that taps fall through to the row listeners, which
        // are what trigger the refetch.
        rd_popul.setClickable(false);
        rd_htol.setClickable(false);
        rd_lth.setClickable(false);
        rd_nwf.setClickable(false);
        rd_disc.setClickable(false);
        mBottomSheetDialog.setContentView(bottomSheetView);
        mBottomSheetDialog.setCancelable(true);
        // Full width, content height and bottom gravity make the plain Dialog behave like a bottom
        // sheet.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        // Reflects the last choice. An index outside 0 to 4 leaves every radio unchecked.
        switch (index){
            case 0:
                rd_nwf.setChecked(true);
                break;
            case 1:
                rd_htol.setChecked(true);
                break;
            case 2:
                rd_lth.setChecked(true);
                break;
            case 3:
                rd_popul.setChecked(true);
                break;
            case 4:
                rd_disc.setChecked(true);
                break;
        }
        popularity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_popul.setChecked(true);
                // Detached and then nulled so that setProducts builds one new listener for the
                // re-sorted list instead of re-adding this one on top of it.
                products_rc.removeOnScrollListener(scrollListener);
                scrollListener=null;
                // Row-to-code pairs in this sheet: popularity "4", htl "3", nwf "1", lth "2", disc
                // "5". index is set after the request is queued, which does not matter because the
                // response arrives later.
                sorttype="4";
                getProducts(seller_id);
                index=3;
                mBottomSheetDialog.dismiss();
            }
        });
        htl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_htol.setChecked(true);
                products_rc.removeOnScrollListener(scrollListener);
                scrollListener=null;
                index = 1;
                sorttype="3";
                getProducts(seller_id);
                mBottomSheetDialog.dismiss();

            }
        });
        nwf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_nwf.setChecked(true);
                products_rc.removeOnScrollListener(scrollListener);
                scrollListener=null;

                index = 0;
                sorttype="1";
                getProducts(seller_id);
                mBottomSheetDialog.dismiss();
            }
        });
        lth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_lth.setChecked(true);
                products_rc.removeOnScrollListener(scrollListener);
                scrollListener=null;

                index = 2;
                sorttype="2";
                getProducts(seller_id);
                mBottomSheetDialog.dismiss();
            }
        });
        disc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_disc.setChecked(true);
                products_rc.removeOnScrollListener(scrollListener);
                scrollListener=null;
                index = 4;
                sorttype="5";
                getProducts(seller_id);
                mBottomSheetDialog.dismiss();
            }
        });
    }
    /**
     * Opens FilterActivity only when the last response reported more than one product. For
     * example, a total_count of 1 shows the toast instead. Opening the filter also finishes this
     * activity, so this screen is not kept behind it.
     */
    public void filter(){
        if (totalitemcount>1){
            Intent ii=new Intent(getApplicationContext(),FilterActivity.class);
            ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(ii);
            finish();
        } else{
            Toast.makeText(getApplicationContext(), "Filter not allowed", Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Takes a View so it can serve as a click handler. CLEAR_TOP brings an existing CartActivity
     * in the task to the front by clearing the activities above it.
     */
    public void goToCart(View view){
        Intent ii=new Intent(getApplicationContext(),CartActivity.class);
        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(ii);
    }
    /**
     * Binds the views and wires the filter and sort rows. The options bar and the cart frame are
     * hidden, and the cart frame's click listener does nothing.
     */
    private void initialize() {
        optionsbar=(CardView)findViewById(R.id.optionsbar);
        optionsbar.setVisibility(View.GONE);
        cart_lay=(FrameLayout)findViewById(R.id.cart_lay);
        cart_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        prgbar=(ProgressBar)findViewById(R.id.prgbar);
        ((FrameLayout) findViewById(R.id.cart_lay)).setVisibility(View.GONE);
        // The cart badge views are kept so that the response callbacks and onResume can hide them
        // or set their text.
        cart_countlay  = (RelativeLayout) findViewById(R.id.cart_countlay);
        cart_count  =  (TextView) findViewById(R.id.cart_count);



        filterlayout=(LinearLayout)findViewById(R.id.filter);
        sort_lay=(LinearLayout)findViewById(R.id.sort_lay);
        products_rc=(RecyclerView)findViewById(R.id.products_rc);
        grid_change_bt=(ImageButton)findViewById(R.id.ic_grid);
        ic_grid_lay=(LinearLayout)findViewById(R.id.ic_grid_lay);
        searchlayout=(LinearLayout)findViewById(R.id.searchlayout);
        searchText=(EditText)findViewById(R.id.searchText);

        filterlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter();
            }
        });
        sort_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort();
            }
        });
    }

    /**
     * Clears the static sort and filter state, here and in FilterActivity, before leaving. The
     * next seller list and filter screen then start from defaults instead of this session's
     * choices.
     */
    @Override
    public void onBackPressed() {
        optarr=new JSONArray();
        ftrarr=new JSONArray();
        filterdata=new JSONObject();
        sorttype="0";
        FilterActivity.dataSelectedItems=new HashMap<>();
        FilterActivity.filterTemp=new ArrayList<>();
        FilterActivity.sellerids=new ArrayList<>();
        FilterActivity.selectedcategory="";
        FilterActivity.subcategoryid="";
     super.onBackPressed();
    }



    /**
     * Dispatches on functionType. Each fetch sends the shop's reg id.
     */
    public void getProducts(String area_id){
        // Each branch sends only the first page. Later pages go through loadNextDataFromApi.
        if (functionType == 0) {
            getProductByArea(area_id);
        } else if (functionType == 1) {
            getProductByAreaTopproduct(area_id);
        } else if (functionType == 2) {
            getProductByAreaTrendingproduct(area_id);
        }
    }
    /**
     * First-page request for functionType 0. The callback records total_count, hides the cart
     * badge and, when status is "true", replaces the grid through setProducts.
     */
    public void getProductByArea(String areaid){
        // Called before Utility.static_key and Utility.user_id are read for the request.
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call1 = new Retrofit_Helper().getRetrofitBuilder().getSellerBestProduct(Utility.static_key, Utility.user_id,
                areaid, sorttype);

        // The clone is the call that is sent. The original call1 is handed to ResponseHandler
        // together with the callback.
        Call<JsonObject> call = call1.clone();
        call.enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject response) {
                Log.i("GGGGGG1",""+response);
                Log.i("qwerty188998",""+response);
                try {
                    // Converting the Gson tree to org.json means a missing status throws a
                    // JSONException, which skips the rest of the callback.
                    JSONObject jo = new JSONObject(String.valueOf(response));
                    String status = jo.getString("status");
                    try {
                        // A missing or non-numeric total_count is caught here. totalitemcount then
                        // keeps its previous value and the count toast is not shown.
                        totalitemcount = Integer.parseInt(jo.getString("total_count"));
                        Toast.makeText(getApplicationContext(), totalitemcount+" Products", Toast.LENGTH_SHORT).show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        try {
                            String cart_count_prd = "";
                            // Both branches hide the badge and its count, so this response never
                            // shows them.
                            if (!cart_count_prd.equals("0")) {
                                cart_countlay.setVisibility(View.GONE);
                                cart_count.setVisibility(View.GONE);
                                cart_count.setText("");
                            } else {
                                cart_countlay.setVisibility(View.GONE);
                                cart_count.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Only a trimmed status of "true" rebuilds the list. Any other status, a null
                    // parse or a null seller list leaves the grid as it was.
                    if (status.trim().equals("true")){
                        cat_wise_pr_data = new SellerViewAllProductMAin();
                         // Gson maps the original JsonObject, not the org.json copy, and the
                         // result replaces the static cat_wise_pr_data.
                         cat_wise_pr_data = new GsonBuilder().create().fromJson(response, SellerViewAllProductMAin.class);
                        if (cat_wise_pr_data != null) {
                            if (cat_wise_pr_data != null) {
                                productList = cat_wise_pr_data.getSeller();
                                if (productList != null) {
                                    setProducts();
                                }
                            }
                        }

                    } else{
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

            // This callback does nothing on error, so the grid keeps what it already showed.
            @Override
            public void getError(Call<JsonObject> call) {

            }
        },call1));
    }
    /**
     * Same flow as getProductByArea, against getSellerBestTopProduct. It passes "0" in the
     * position where the next-page loader for functionType 1 passes the page number.
     */
    public void getProductByAreaTopproduct(String areaid){
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call1 = new Retrofit_Helper().getRetrofitBuilder().getSellerBestTopProduct(Utility.static_key, Utility.user_id,
                areaid, "0", sorttype);

        Call<JsonObject> call = call1.clone();
        call.enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject response) {
                Log.i("GGGGGG1",""+response);
                Log.i("qwerty188998",""+response);
                try {
                    JSONObject jo = new JSONObject(String.valueOf(response));
                    String status = jo.getString("status");
                    try {
                        // This value becomes the limit that setProducts' scroll listener compares
                        // against, and the count that filter() checks.
                        totalitemcount = Integer.parseInt(jo.getString("total_count"));
                        Toast.makeText(getApplicationContext(), totalitemcount+" Products", Toast.LENGTH_SHORT).show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        try {
                            String cart_count_prd = "";
                            if (!cart_count_prd.equals("0")) {
                                cart_countlay.setVisibility(View.GONE);
                                cart_count.setVisibility(View.GONE);
                                cart_count.setText("");
                            } else {
                                cart_countlay.setVisibility(View.GONE);
                                cart_count.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // As in the other first-page callbacks, only a "true" status with a non-null
                    // seller list replaces the grid.
                    if (status.trim().equals("true")){
                        cat_wise_pr_data = new SellerViewAllProductMAin();
                        cat_wise_pr_data = new GsonBuilder().create().fromJson(response, SellerViewAllProductMAin.class);
                        if (cat_wise_pr_data != null) {
                            if (cat_wise_pr_data != null) {
                                productList = cat_wise_pr_data.getSeller();
                                if (productList != null) {
                                    setProducts();
                                }
                            }
                        }

                    } else{
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        },call1));
    }

    /**
     * Same flow as getProductByArea, against getSellerBestTrendingProduct, with "0" in the page
     * position used by the trending next-page loader.
     */
    public void getProductByAreaTrendingproduct(String areaid){
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call1 = new Retrofit_Helper().getRetrofitBuilder().getSellerBestTrendingProduct(Utility.static_key, Utility.user_id,
                areaid,"0", sorttype);

        Call<JsonObject> call = call1.clone();
        call.enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject response) {
                Log.i("GGGGGG1",""+response);
                Log.i("qwerty188998",""+response);
                try {
                    JSONObject jo = new JSONObject(String.valueOf(response));
                    String status = jo.getString("status");
                    try {
                        // Refreshing totalitemcount here resets the paging limit for the newly
                        // fetched first page.
                        totalitemcount = Integer.parseInt(jo.getString("total_count"));
                        Toast.makeText(getApplicationContext(), totalitemcount+" Products", Toast.LENGTH_SHORT).show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    try {
                        try {
                            String cart_count_prd = "";
                            if (!cart_count_prd.equals("0")) {
                                cart_countlay.setVisibility(View.GONE);
                                cart_count.setVisibility(View.GONE);
                                cart_count.setText("");
                            } else {
                                cart_countlay.setVisibility(View.GONE);
                                cart_count.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (status.trim().equals("true")){
                        cat_wise_pr_data = new SellerViewAllProductMAin();
                        cat_wise_pr_data = new GsonBuilder().create().fromJson(response, SellerViewAllProductMAin.class);
                        if (cat_wise_pr_data != null) {
                            if (cat_wise_pr_data != null) {
                                productList = cat_wise_pr_data.getSeller();
                                if (productList != null) {
                                    setProducts();
                                }
                            }
                        }

                    } else{
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        },call1));
    }


    /**
     * Rebuilds the grid for each first-page response. A new two-column vertical GridLayoutManager
     * and a new SellerProductsAdapter over productList replace the old ones, which drops any pages
     * appended earlier.
     */
    private void setProducts() {
        GridLayoutManager horizontalLayoutManagaer
                = new GridLayoutManager(getApplicationContext(), 2);
        horizontalLayoutManagaer.setOrientation(GridLayoutManager.VERTICAL);
        pradaptergrid =
                new SellerProductsAdapter(this,this,productList);
        products_rc.setLayoutManager(horizontalLayoutManagaer);
        products_rc.setAdapter(pradaptergrid);

        // A listener is built only when the field is null, and it is tied to the layout manager
        // from this call. After a sort, the field is null, so the new listener watches the new
        // layout manager.
        if (scrollListener == null) {
            scrollListener = new EndlessRecyclerViewScrollListener(horizontalLayoutManagaer) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                    Log.i("pagecount",""+totalItemsCount+" "+totalitemcount);
                    // Asks for another page only while the listener's count is below the server
                    // total. For example, 20 of total_count 45 loads more, while 45 of 45 stops.
                    if (totalItemsCount < totalitemcount) {
                        loadNextDataFromApi(page);
                    }
                }
            };
        }
        // Adds the scroll listener to RecyclerView
        products_rc.addOnScrollListener(scrollListener);
    }

    /**
     * Same as setProducts, but it reads the list straight from the static cat_wise_pr_data, which
     * must be non-null, and it logs only the page number.
     */
    private void setProducts1() {
        GridLayoutManager horizontalLayoutManagaer
                = new GridLayoutManager(getApplicationContext(), 2);
        horizontalLayoutManagaer.setOrientation(GridLayoutManager.VERTICAL);
        pradaptergrid =
                new SellerProductsAdapter(this,this,cat_wise_pr_data.getSeller());
        products_rc.setLayoutManager(horizontalLayoutManagaer);
        products_rc.setAdapter(pradaptergrid);
        if (scrollListener == null) {
            scrollListener = new EndlessRecyclerViewScrollListener(horizontalLayoutManagaer) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                    Log.i("pagecount",""+page);
                    if (totalItemsCount < totalitemcount) {
                        loadNextDataFromApi(page);
                    }
                }
            };
        }
        // Adds the scroll listener to RecyclerView
        products_rc.addOnScrollListener(scrollListener);
    }
    // Append more data into the adapter
    private void loadNextDataFromApi(int offset) {
        // These are three separate ifs, but functionType holds one value, so at most one loader
        // runs. The offset is the page number from the scroll listener.
        if (functionType == 0) {
            loadNextDataFromApiPrbyArea(offset);
        }  if (functionType == 1) {
            loadNextDataFromApiPrbyAreaTop(offset);
        } if (functionType == 2) {
            loadNextDataFromApiPrbyAreaTrending(offset);
        }
    }
    /**
     * Builds the same request as getProductByArea from the seller_id field and the current
     * sorttype. Its list is appended to the grid instead of replacing it.
     */
    private void loadNextDataFromApiPrbyArea(int page) {
        Utility.setValues(getApplicationContext());
        // Captured before the request, so the callback can tell whether a sort has rebuilt the
        // grid while the page was loading.
        final SellerProductsAdapter target = pradaptergrid;
        Call<JsonObject> call1 = new Retrofit_Helper().getRetrofitBuilder().getSellerBestProduct(Utility.static_key, Utility.user_id,
                seller_id, sorttype);

        Call<JsonObject> call = call1.clone();
        call.enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject response) {
                Log.i("GGGGGG2",""+response);
                Log.i("qwerty188998",""+response);
                try {
                    JSONObject jo = new JSONObject(String.valueOf(response));
                    String status = jo.getString("status");
                    // Only a "true" status appends anything. Next pages never refresh
                    // totalitemcount, and a failed or non-true response adds nothing without any
                    // message.
                    if (status.trim().equals("true")){
                       SellerViewAllProductMAin postModelResponse = null;
                        postModelResponse = new GsonBuilder().create().fromJson(response, SellerViewAllProductMAin.class);
                        if (postModelResponse != null) {
                            final SellerViewAllProductMAin finalPostModelResponse = postModelResponse;
                            try {
                                // The Handler binds to the Looper of the thread running this
                                // callback. The append is delayed by 1500 ms, and it goes into
                                // the adapter shown when the page was requested, only if that
                                // adapter is still pradaptergrid. Exceptions from scheduling are
                                // swallowed.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (target != null && target == pradaptergrid) {
                                            target.addItems(finalPostModelResponse.getSeller());
                                        }
                                    }
                                }, 1500);
                            } catch (Exception e){

                            }

                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        },call1));
    }
    /**
     * Next-page loader for functionType 1. It sends the listener's page number as a string; for
     * example, page 2 is sent as "2".
     */
    private void loadNextDataFromApiPrbyAreaTop(int page) {
        Utility.setValues(getApplicationContext());
        final SellerProductsAdapter target = pradaptergrid;
        Call<JsonObject> call1 = new Retrofit_Helper().getRetrofitBuilder().getSellerBestTopProduct(Utility.static_key, Utility.user_id,
                seller_id,String.valueOf(page), sorttype);

        Call<JsonObject> call = call1.clone();
        call.enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject response) {
                Log.i("GGGGGG2",""+response);
                Log.i("qwerty188998",""+response);
                try {
                    JSONObject jo = new JSONObject(String.valueOf(response));
                    String status = jo.getString("status");
                    // A non-true status, a JSONException or a null parse leaves the adapter
                    // untouched.
                    if (status.trim().equals("true")){
                        SellerViewAllProductMAin postModelResponse = null;
                        postModelResponse = new GsonBuilder().create().fromJson(response, SellerViewAllProductMAin.class);
                        if (postModelResponse != null) {
                            final SellerViewAllProductMAin finalPostModelResponse = postModelResponse;
                            try {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The comparison is by identity. A sort that installs a
                                        // new adapter within the 1500 ms window makes this page be
                                        // dropped, so it cannot land in the re-sorted list.
                                        if (target != null && target == pradaptergrid) {
                                            target.addItems(finalPostModelResponse.getSeller());
                                        }
                                    }
                                }, 1500);
                            } catch (Exception e){

                            }

                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        },call1));
    }

    /**
     * Next-page loader for functionType 2. Like the top-product loader, it sends the page as a
     * string together with the current seller_id and sorttype.
     */
    private void loadNextDataFromApiPrbyAreaTrending(int page) {
        Utility.setValues(getApplicationContext());
        final SellerProductsAdapter target = pradaptergrid;
        Call<JsonObject> call1 = new Retrofit_Helper().getRetrofitBuilder().getSellerBestTrendingProduct(Utility.static_key, Utility.user_id,
               seller_id,String.valueOf(page), sorttype);

        Call<JsonObject> call = call1.clone();
        call.enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject response) {
                Log.i("GGGGGG2",""+response);
                Log.i("qwerty188998",""+response);
                try {
                    JSONObject jo = new JSONObject(String.valueOf(response));
                    String status = jo.getString("status");
                    if (status.trim().equals("true")){
                        SellerViewAllProductMAin postModelResponse = null;
                        postModelResponse = new GsonBuilder().create().fromJson(response, SellerViewAllProductMAin.class);
                        if (postModelResponse != null) {
                            final SellerViewAllProductMAin finalPostModelResponse = postModelResponse;
                            try {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Same identity check as the other loaders. A page that
                                        // arrives after the grid was rebuilt is discarded instead
                                        // of being mixed into the new order.
                                        if (target != null && target == pradaptergrid) {
                                            target.addItems(finalPostModelResponse.getSeller());
                                        }
                                    }
                                }, 1500);
                            } catch (Exception e){

                            }

                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        },call1));
    }


    /**
     * Takes a View so it can serve as a click handler. It routes through onBackPressed so that the
     * static sort and filter reset also runs for this path.
     */
    public void goBack(View view){
       onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause. The pair must stay balanced, because
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        registerInternetCheckReceiver();
        // With no user id, the app's launch activity is started with CLEAR_TOP. This activity is
        // not finished here.
        if (Utility.user_id == null){
            Intent i = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage( getBaseContext().getPackageName() );
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);//Launch Activity
        }
        // When Utility.cartcount is not "0", its text is copied into the badge, but the badge
        // stays hidden.
        String cart_count_prd=Utility.cartcount;
        if (!cart_count_prd.equals("0")) {
            cart_countlay.setVisibility(View.GONE);
            cart_count.setVisibility(View.GONE);
            cart_count.setText(cart_count_prd);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }
    /**
     * Subscribes broadcastReceiver to Wi-Fi state changes and connectivity changes. Each broadcast
     * leads to one setSnackbarMessage call.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, intentFilter);
    }
    /**
     * Turns each broadcast into a status string through Utility and passes it on, always with
     * showBar false.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String status = Utility.getConnectivityStatusString(context);
            setSnackbarMessage(status, false);
        }
    };
    Snackbar snackbar;
    /**
     * Last connection state that was shown. It starts as true, so no snackbar appears while the
     * connection stays up.
     */
    private boolean internetConnected = true;
    /**
     * Treats "Wifi enabled" or "Mobile data enabled", ignoring case, as connected and anything
     * else as lost. A snackbar is shown only when that state differs from internetConnected. For
     * example, the broadcasts connected, lost, lost, connected show a bar on the second and fourth
     * only.
     */
    private void setSnackbarMessage(String status,boolean showBar) {
        String internetStatus = "Internet Connected";
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            internetStatus = "Internet Connected";
        }else {
            internetStatus = "Lost Internet Connection";
        }

        // Anchored to the drawer_layout view. The action has an empty label and only dismisses the
        // bar.
        snackbar = Snackbar
                .make(findViewById(R.id.drawer_layout), internetStatus, Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        snackbar.dismiss();
                    }
                });

        snackbar.setActionTextColor(Color.WHITE);

        View sbView = snackbar.getView();
        // The message text and the action text are white for both states.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        // internetConnected is flipped only when a bar is shown, so repeated broadcasts of the
        // same state stay silent.
        if (internetStatus.equalsIgnoreCase("Lost Internet Connection")) {
            if (internetConnected) {
                snackbar.show();
                internetConnected = false;
            }
        }else {
            if (!internetConnected) {
                internetConnected = true;
                snackbar.show();
            }
        }

    }

    private void addDataToList() {}

}
