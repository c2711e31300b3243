/*
 * Shows products as a two-column grid or a list, loaded a page at a time from one of several
 * server requests chosen by the static functionType. getProducts runs a first-page method. That
 * method fills missing filterdata keys, sends sorttype, updates the product count and cart badge,
 * stores the result in cat_wise_pr_data and productList, and builds an adapter. When that page
 * holds at least 10 rows, scrolling bumps page and goes through loadNextDataFromApi to a load-more
 * method that appends rows, or to loadMoreFailed on a network error. Sort and filter state is
 * static, is shared with FilterActivity and is cleared by onBackPressed, and initialize must run
 * before getProducts.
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
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.AreaCategory;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.ProductsMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ProductsAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ProductsVerticalAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.FilterActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.lib.EndlessRecyclerViewScrollListener;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Most of the sort, filter and mode state below is static, so it outlives this instance and is
 * what the next instance of the screen starts from; only part of it is reset, in onBackPressed.
 */
public class ProductsActivity extends AppCompatActivity {
    /**
     * One adapter per layout mode. Each rebuild replaces the field for its own mode, while the
     * other mode's field keeps its last adapter, which filterSearch reuses instead of building a
     * new one.
     */
    private ProductsAdapter pradaptergrid;
    private ProductsVerticalAdapter pradaptervert;
    /**
     * Static, so the chosen layout carries over to the next instance of this screen, and
     * onBackPressed does not reset it. true means the two-column grid with pradaptergrid; false
     * means the list with pradaptervert.
     */
    public static boolean isgrid = true;
    /**
     * Position of the checked row in the sort sheet: 0 rd_nwf, 1 rd_htol, 2 rd_lth, 3 rd_popul, 4
     * rd_disc. It is read only when the sheet opens, to preselect a radio button, and written only
     * by the sheet's rows.
     */
    public int index = 3;
    /**
     * Sort code sent with every paged product request. The sort sheet sets "1" to "5", and "0" is
     * both the starting value and the value onBackPressed restores.
     */
    public static String sorttype = "0";
    /**
     * Arrays placed into filterdata under "options" and "features" when those keys are missing or
     * JSON null. The seller requests also put brand_id into ftrarr before that check.
     */
    public static JSONArray optarr = new JSONArray();
    public static JSONArray ftrarr = new JSONArray();
    /**
     * Filter object sent with the paged product requests. The request methods add "options",
     * "features", "min_pr", "max_pr" and "seller" only where a key is missing or JSON null, so
     * values already in it are kept. onBackPressed replaces it with an empty object.
     */
    public static JSONObject filterdata = new JSONObject();
    /**
     * Parsed body of the latest successful first-page response, or of sortByValue, and
     * filterSearch reads its category list. Load-more responses parse into a local object or a
     * local of the same name and leave this field alone.
     */
    public static ProductsMain cat_wise_pr_data;
    public static boolean isforSpecial = false;
    /**
     * Category list of the latest first page, and the list setProducts and setProductsList build
     * their adapters from. onLoadMore appends a null row to it as a loading marker and
     * loadMoreFailed removes that row. It stays null until a response sets it.
     */
    List<AreaCategory> productList;
    LinearLayout sort_lay, filterlayout;
    ImageButton grid_change_bt;
    LinearLayout ic_grid_lay, searchlayout;
    RecyclerView products_rc;
    EditText searchText;
    /**
     * Set from the "brand_id" extra only when that extra is present, so without it a new screen
     * keeps the previous static value. When non-empty, the seller requests (functionType 3 and 4)
     * put it into ftrarr, and onBackPressed clears it to "".
     */
    public static String brand_id = "";
    private EndlessRecyclerViewScrollListener scrollListener;
    FrameLayout cart_lay;
    ProgressBar prgbar;
    RelativeLayout progresslayout;
    TextView cart_count;
    RelativeLayout cart_countlay;
    /**
     * Product count from the last response's "total_count". It keeps its old value when that field
     * is missing or not a number. filter() needs it above 1, and onLoadMore stops once productList
     * is at least this long. The home, special and category load-more responses do not update it.
     */
    int totalitemcount = 0;
    /**
     * Last connection state the snackbar announced. Because it starts as true, a first "connected"
     * broadcast shows nothing, while a first "lost" broadcast shows the bar.
     */
    private boolean internetConnected = true;
    Snackbar snackbar;
    /**
     * Page counter for load-more requests. First-page loads always send "0". onLoadMore increments
     * before requesting, so the first extra request asks for page 1, then 2, and so on. Each
     * first-page load resets it.
     */
    int page = 0;
    /**
     * Set by setProducts once it has added the tap listener to products_rc. setProducts1 and
     * setProductsList never add one.
     */
    private boolean istapset = false;
    /**
     * Sent in place of the category id by the functionType 1 requests, getProductByAreaFromHome
     * and its load-more counterpart.
     */
    public static String home_id="";
    /**
     * Read by getProducts and loadNextDataFromApi to pick a request. It is static and
     * onBackPressed does not reset it.
     */
    public static Integer functionType = 0;//0->getProductbyarea
    //1->getproductbyareaFromHome(productsfromHomepage)
    //2->getProductbyareaFromOnlineShop
    //3->getProuctByAreafromSeller
    //4->getallproductsfromseller
    //5->getSpecialproductbyAreaIsSpecialList(productspecial)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productls);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // On API 21 and above the window may lay out past the screen bounds, under the system
        // bars. setSystemUiVisibility(0) clears any UI visibility flags set earlier.
        if (Build.VERSION.SDK_INT >= 21) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.getDecorView().setSystemUiVisibility(0);
        }
        // Binds the views and the click listeners. It must come before getProducts, which shows
        // progresslayout, and before the grid toggle and search listeners below, which use
        // ic_grid_lay and searchText.
        initialize();
        if (getIntent().getStringExtra("brand_id") != null) {
            brand_id = getIntent().getStringExtra("brand_id");
        }

        // Starts the first-page request at once; nothing is listed until its response builds an
        // adapter.
        getProducts();

        ic_grid_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switching layout rebuilds the adapter from the full list, so an active search is
                // applied again to the new adapter. Both rebuilds read productList, which stays
                // empty until this screen's first page arrives.
                if (isgrid) {
                    isgrid = false;
                    // The button shows the mode that a tap switches to: ic_grid while the list is
                    // shown and ic_list while the grid is shown.
                    grid_change_bt.setImageDrawable(getResources().getDrawable(R.drawable.ic_grid));
                    setProductsList();
                    if(!TextUtils.isEmpty(searchText.getText().toString())){
                        filterSearch(searchText.getText().toString());
                    }
                } else {
                    isgrid = true;
                    grid_change_bt.setImageDrawable(getResources().getDrawable(R.drawable.ic_list));
                    // The grid is rebuilt with setProducts1, which adds no tap listener. Any
                    // listener setProducts put on products_rc earlier stays in effect, because it
                    // belongs to the RecyclerView, not to the adapter.
                    setProducts1();
                    if(!TextUtils.isEmpty(searchText.getText().toString())){
                        filterSearch(searchText.getText().toString());
                    }
                }
            }
        });
        // search_icon is declared further down the class and is only looked up here.
        search_icon = (ImageView) findViewById(R.id.search_icon);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches end in filterSearch. An empty box passes "", which restores the
                // full first-page list.
                if(!TextUtils.isEmpty(searchText.getText().toString())){
                    filterSearch(s.toString());
                }
                else {
                    filterSearch("");
                }

            }
        });
    }

    /**
     * Narrows the shown rows to products whose name contains text, ignoring case, or restores the
     * full list when text is empty. It searches cat_wise_pr_data's category list and hands the
     * result to the adapter of the current mode, first building one if that mode has none yet.
     */
    private void filterSearch(String text) {
        try {
            List<AreaCategory> temp = new ArrayList<>();
            if (!text.isEmpty()) {
                if (cat_wise_pr_data != null && cat_wise_pr_data.getCategory() != null) {
                    for (AreaCategory d : cat_wise_pr_data.getCategory()) {
                        // Example: text "Rice" matches a product named "Basmati rice", because
                        // both sides are lower-cased before contains is checked. A product with a
                        // null name throws here, and the catch at the end leaves the list as it
                        // was.
                        if (d.getProductName().toLowerCase().contains(text.toLowerCase())) {
                            temp.add(d);
                        }
                    }
                }
            } else if (cat_wise_pr_data != null) {
                // With empty text the whole category list is passed on, and it may be null if the
                // response had none. When cat_wise_pr_data is null, temp stays the empty list
                // created above, so the adapter is emptied.
                temp = cat_wise_pr_data.getCategory();
            }
            if (isgrid) {
                if (pradaptergrid != null) {
                    pradaptergrid.filterList(temp);
                } else {
                    // Reached only when no grid adapter exists yet. It builds one over
                    // productList, narrows it to temp and attaches load-more under the same 10-row
                    // rule that setProducts uses.
                    if (cat_wise_pr_data != null && cat_wise_pr_data.getCategory() != null) {
                        GridLayoutManager grid2 = new GridLayoutManager(getApplicationContext(), 2);
                        grid2.setOrientation(GridLayoutManager.VERTICAL);
                        products_rc.setLayoutManager(grid2);
                        pradaptergrid = new ProductsAdapter(ProductsActivity.this, this, productList, products_rc);
                        products_rc.setAdapter(pradaptergrid);
                        pradaptergrid.filterList(temp);
                        if (productList != null && productList.size() >= 10){
                            addDataToListGrid(grid2);
                        }
                    }
                }

            } else {
                if (pradaptervert != null) {
                    pradaptervert.filterList(temp);
                } else {
                    // The list branch builds its adapter from cat_wise_pr_data's category list. If
                    // cat_wise_pr_data is null that call throws, and the catch below takes it.
                    LinearLayoutManager linear = new LinearLayoutManager(getApplicationContext());
                    linear.setOrientation(LinearLayoutManager.VERTICAL);
                    products_rc.setLayoutManager(linear);
                    pradaptervert = new ProductsVerticalAdapter(ProductsActivity.this, cat_wise_pr_data.getCategory(), products_rc);
                    products_rc.setAdapter(pradaptervert);
                    pradaptervert.filterList(temp);
                    if (productList != null && productList.size() >= 10){
                        addDataToList(linear);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a bottom sheet of five sort rows with index preselected. A tap on a row checks its
     * radio button, stores the new index and sorttype, reloads from page 0 through getProducts and
     * closes the sheet. Dismissing the sheet any other way changes nothing.
     */
    public void sort() {
        View view = getLayoutInflater().inflate(R.layout.dialog_sort, null);
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        LinearLayout popularity = (LinearLayout) view.findViewById(R.id.popularity);
        LinearLayout htl = (LinearLayout) view.findViewById(R.id.htl);
        LinearLayout lth = (LinearLayout) view.findViewById(R.id.lth);
        LinearLayout nwf = (LinearLayout) view.findViewById(R.id.nwf);
        LinearLayout disc = (LinearLayout) view.findViewById(R.id.disc);
        final RadioButton rd_popul = (RadioButton) view.findViewById(R.id.rd_popularity);
        final RadioButton rd_htol = (RadioButton) view.findViewById(R.id.rd_htl);
        final RadioButton rd_lth = (RadioButton) view.findViewById(R.id.rd_lth);
        final RadioButton rd_nwf = (RadioButton) view.findViewById(R.id.rd_nwf);
        final RadioButton rd_disc = (RadioButton) view.findViewById(R.id.rd_disc);
        // The radio buttons ignore taps, so each row's layout handles the choice and sets the
        // check itself.
        rd_popul.setClickable(false);
        rd_htol.setClickable(false);
        rd_lth.setClickable(false);
        rd_nwf.setClickable(false);
        rd_disc.setClickable(false);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        // Full width, content height and bottom gravity make the dialog sit along the bottom edge
        // like a sheet.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        // Only the sheet's own rows write index, so this preselection reflects the last choice
        // made here, with rd_popul checked at the start.
        switch (index) {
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
            default:
                break;
        }
        popularity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: this row sends sorttype "4" and stores index 3, the default, so
                // reopening the sheet checks rd_popul again. getProducts reads sorttype at once,
                // so sorttype must be set before that call. index is read only when the sheet
                // opens, so setting it afterwards is fine.
                rd_popul.setChecked(true);
                scrollListener = null;
                sorttype = "4";
                getProducts();
                index = 3;
                mBottomSheetDialog.dismiss();

            }
        });

        // rd_htol pairs index 1 with sorttype "3". The rows below pair rd_nwf with 0 and "1",
        // rd_lth with 2 and "2", and rd_disc with 4 and "5".
        htl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rd_htol.setChecked(true);
                scrollListener = null;
                index = 1;
                sorttype = "3";
                getProducts();
                mBottomSheetDialog.dismiss();
            }
        });
        nwf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rd_nwf.setChecked(true);
                scrollListener = null;
                index = 0;
                sorttype = "1";
                getProducts();
                mBottomSheetDialog.dismiss();
            }
        });
        lth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rd_lth.setChecked(true);
                scrollListener = null;
                index = 2;
                sorttype = "2";
                getProducts();
                mBottomSheetDialog.dismiss();
            }
        });

        disc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rd_disc.setChecked(true);
                scrollListener = null;
                index = 4;
                sorttype = "5";
                getProducts();
                mBottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Opens the filter screen only when the last response counted more than one product; with 0 or
     * 1 it shows a toast and stays. finish() removes this screen, so only its static fields, such
     * as sorttype, filterdata, brand_id and functionType, outlive the move.
     */
    public void filter() {

        if (totalitemcount > 1) {
            Intent intent = new Intent(getApplicationContext(), FilterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Filter not allowed", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Looks up the views and wires the cart, filter and sort taps. The grid toggle and search
     * listeners are attached in onCreate instead, after this runs.
     */
    private void initialize() {

        cart_lay = (FrameLayout) findViewById(R.id.cart_lay);
        cart_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCart(v);
            }
        });
        prgbar = (ProgressBar) findViewById(R.id.prgbar);
        progresslayout = (RelativeLayout) findViewById(R.id.progresslayout);
        cart_countlay = (RelativeLayout) findViewById(R.id.cart_countlay);
        cart_count = (TextView) findViewById(R.id.cart_count);
        filterlayout = (LinearLayout) findViewById(R.id.filter);
        sort_lay = (LinearLayout) findViewById(R.id.sort_lay);
        products_rc = (RecyclerView) findViewById(R.id.products_rc);
        grid_change_bt = (ImageButton) findViewById(R.id.ic_grid);
        ic_grid_lay = (LinearLayout) findViewById(R.id.ic_grid_lay);
        searchlayout = (LinearLayout) findViewById(R.id.searchlayout);

        searchText = (EditText) findViewById(R.id.searchText);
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
     * Clears the static sort and filter state before leaving, so the next product screen starts
     * with sorttype "0", no brand and empty filter arrays. isgrid, functionType, home_id and
     * cat_wise_pr_data are left as they are.
     */
    @Override
    public void onBackPressed() {
        optarr = new JSONArray();
        ftrarr = new JSONArray();
        filterdata = new JSONObject();
        sorttype = "0";
        brand_id = "";

        // FilterActivity keeps its selections in static fields too. They are cleared together with
        // this screen's, so a new filter session starts empty.
        FilterActivity.dataSelectedItems = new HashMap<>();
        FilterActivity.filterTemp = new ArrayList<>();
        FilterActivity.sellerids = new ArrayList<>();
        FilterActivity.selectedcategory = "";
        FilterActivity.subcategoryid = "";
        super.onBackPressed();


    }

    /**
     * Shows the progress overlay and loads the first page with the request of functionType. Each
     * request hides the overlay on both response and error.
     */
    public void getProducts() {
        progresslayout.setVisibility(View.VISIBLE);
        page = 0;
        if (functionType == 1) getProductByAreaFromHome();
        else if (functionType == 2) getProductByAreaFromOnlineShop();
        else if (functionType == 5) getSpecialProducts();
        else if (functionType == 0) getProductByArea();
        else getProductByAreaFromSeller();
    }

    /**
     * Load-more for functionType 3 and 4. On success the page is appended to the current adapter.
     * The progress overlay is not touched.
     */
    public void loadNextDataFromApiFromSeller(String pagee) {
        // This runs before the "features" key is filled, so on a fresh filterdata the brand is
        // already part of the ftrarr placed there.
        if (!TextUtils.isEmpty(brand_id)) {
            ftrarr.put(brand_id);
        }
        // Each key is filled only when it is missing or JSON null, so values already in filterdata
        // survive. min_pr and max_pr default to empty strings and seller defaults to an empty
        // array.
        if (filterdata.isNull("options")) {

            try {
                filterdata.put("options", optarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("features")) {

            try {
                filterdata.put("features", ftrarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("min_pr")) {

            try {
                filterdata.put("min_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("max_pr")) {

            try {
                filterdata.put("max_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("seller")) {

            try {
                filterdata.put("seller", new JSONArray());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The subcategory picked in the filter takes precedence; when it is empty,
        // OnlineShopFragment.cat_id is sent.
        String category= FilterActivity.subcategoryid.isEmpty()? OnlineShopFragment.cat_id:FilterActivity.subcategoryid;
        Log.i("GGGGGG1", Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + category + " 0 " + sorttype + " " + filterdata);
        Utility.setValues(getApplicationContext());
        // pagee is the page number as a string, for example "2" on the second load-more, and it
        // comes from loadNextDataFromApi.
        retrofit2.Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getProductByArea(Utility.static_key, Utility.user_id, Utility.lat, Utility.lon, Utility.radius, pagee, category, sorttype, filterdata, Utility.seller_id);
        ResponseHandler handler = new ResponseHandler(ProductsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int responce, JsonObject jsonObject) {
                Log.i("GGGGGG1", "" + jsonObject);
                Log.i("qwerty188998", "" + jsonObject);
                try {
                    // The Gson JsonObject is parsed again as an org.json object to read single
                    // fields. A missing "status" throws JSONException, and then nothing in the
                    // response is applied.
                    JSONObject jobj = new JSONObject(String.valueOf(jsonObject));
                    String responseee = jobj.getString("status");
                    try {
                        // A missing or non-numeric "total_count" is caught here and leaves
                        // totalitemcount as it was. Otherwise a toast shows the count, on
                        // load-more pages as well.
                        totalitemcount = Integer.parseInt(jobj.getString("total_count"));
                        Toast.makeText(ProductsActivity.this.getApplicationContext(), totalitemcount+" Products",Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The badge shows for any value other than the exact string "0" and hides
                        // for "0". A missing "cart_count" leaves the badge unchanged.
                        String count = jobj.getString("cart_count");
                        try {
                            if (!count.equals("0")) {
                                cart_countlay.setVisibility(View.VISIBLE);
                                cart_count.setVisibility(View.VISIBLE);
                                cart_count.setText(count);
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

                    // Only a status of "true", ignoring surrounding spaces, appends the page. The
                    // counts above are applied either way.
                    if (responseee.trim().equals("true")) {
                        ProductsMain more = new GsonBuilder().create().fromJson(jsonObject, ProductsMain.class);
                        if (more != null && more.getCategory() != null) {
                            if (isgrid) {
                                // Rows go to the adapter of the mode that is current when the
                                // response arrives, not the mode that was current when the request
                                // was sent.
                                pradaptergrid.addItems(more.getCategory());
                            } else {
                                pradaptervert.addItems(more.getCategory());
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                // A network failure goes to loadMoreFailed, which removes the loading row and
                // steps page back.
                loadMoreFailed();
            }
        }, call);
        // The clone is the call that gets sent; the original, unexecuted call is given to
        // ResponseHandler.
        call.clone().enqueue(handler);

    }


    private ImageView search_icon;

    /**
     * First-page request for functionType 3 and 4. It always sends page "0" and the category id
     * from OnlineShopFragment, or the subcategory chosen in the filter.
     */
    public void getProductByAreaFromSeller() {
        if (!TextUtils.isEmpty(brand_id)) {
            ftrarr.put(brand_id);
        }
        if (filterdata.isNull("options")) {

            try {
                filterdata.put("options", optarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("features")) {

            try {
                filterdata.put("features", ftrarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("min_pr")) {

            try {
                filterdata.put("min_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("max_pr")) {

            try {
                filterdata.put("max_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("seller")) {

            try {
                filterdata.put("seller", new JSONArray());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String category= FilterActivity.subcategoryid.isEmpty()? OnlineShopFragment.cat_id:FilterActivity.subcategoryid;
        Log.i("GGGGGG1", Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + category + " 0 " + sorttype + " " + filterdata);
        Utility.setValues(getApplicationContext());
        retrofit2.Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getProductByArea(Utility.static_key, Utility.user_id, Utility.lat, Utility.lon, Utility.radius, "0", category, sorttype, filterdata, Utility.seller_id);
        ResponseHandler handler = new ResponseHandler(ProductsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int responce, JsonObject jsonObject) {
                // The overlay is hidden before parsing, so it also goes away when the body cannot
                // be read or the status is not "true".
                progresslayout.setVisibility(View.GONE);
                Log.i("GGGGGG1", "" + jsonObject);
                Log.i("qwerty188998", "" + jsonObject);
                try {
                    JSONObject jobj = new JSONObject(String.valueOf(jsonObject));
                    String responseee = jobj.getString("status");
                    try {
                        totalitemcount = Integer.parseInt(jobj.getString("total_count"));
                        Toast.makeText(ProductsActivity.this.getApplicationContext(), totalitemcount+" Products",Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String count = jobj.getString("cart_count");
                        try {
                            if (!count.equals("0")) {
                                cart_countlay.setVisibility(View.VISIBLE);
                                cart_count.setVisibility(View.VISIBLE);
                                cart_count.setText(count);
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

                    // Only a "true" status replaces the shown data. Any other status keeps the
                    // previous list and adapter, though the counts above are still applied.
                    if (responseee.trim().equals("true")) {
                        cat_wise_pr_data = new ProductsMain();
                        cat_wise_pr_data = new GsonBuilder().create().fromJson(jsonObject, ProductsMain.class);
                        if (cat_wise_pr_data != null) {
                            // productList takes the new category list before setProducts or
                            // setProductsList runs, because both build their adapter from it. A
                            // null list leaves the old adapter on screen.
                            productList = cat_wise_pr_data.getCategory();
                            if (productList != null) {
                                scrollListener = null;
                                if (isgrid) {
                                    setProducts();
                                } else {
                                    setProductsList();
                                }

                            }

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
        }, call);
        call.clone().enqueue(handler);

    }

    /**
     * First-page request for functionType 2. It matches getProductByAreaFromSeller step for step,
     * except that brand_id is not put into ftrarr.
     */
    public void getProductByAreaFromOnlineShop() {

        if (filterdata.isNull("options")) {

            try {
                filterdata.put("options", optarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("features")) {

            try {
                filterdata.put("features", ftrarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("min_pr")) {

            try {
                filterdata.put("min_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("max_pr")) {

            try {
                filterdata.put("max_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("seller")) {

            try {
                filterdata.put("seller", new JSONArray());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String category= FilterActivity.subcategoryid.isEmpty()? OnlineShopFragment.cat_id:FilterActivity.subcategoryid;
        Log.i("GGGGGG1", Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + category + " 0 " + sorttype + " " + filterdata);
        Utility.setValues(getApplicationContext());
        retrofit2.Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getProductByArea(Utility.static_key, Utility.user_id, Utility.lat, Utility.lon, Utility.radius, "0", category, sorttype, filterdata, Utility.seller_id);
        ResponseHandler handler = new ResponseHandler(ProductsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int responce, JsonObject jsonObject) {
                progresslayout.setVisibility(View.GONE);
                Log.i("GGGGGG1", "" + jsonObject);
                Log.i("qwerty188998", "" + jsonObject);
                try {
                    JSONObject jobj = new JSONObject(String.valueOf(jsonObject));
                    String responseee = jobj.getString("status");
                    try {
                        totalitemcount = Integer.parseInt(jobj.getString("total_count"));
                        Toast.makeText(ProductsActivity.this.getApplicationContext(), totalitemcount+" Products",Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String count = jobj.getString("cart_count");
                        try {
                            if (!count.equals("0")) {
                                cart_countlay.setVisibility(View.VISIBLE);
                                cart_count.setVisibility(View.VISIBLE);
                                cart_count.setText(count);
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

                    if (responseee.trim().equals("true")) {
                        cat_wise_pr_data = new ProductsMain();
                        cat_wise_pr_data = new GsonBuilder().create().fromJson(jsonObject, ProductsMain.class);
                        if (cat_wise_pr_data != null) {

                            productList = cat_wise_pr_data.getCategory();

                            if (productList != null) {
                                scrollListener = null;
                                if (isgrid) {
                                    setProducts();
                                } else {
                                    setProductsList();
                                }
                            }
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
        }, call);
        call.clone().enqueue(handler);
    }

    /**
     * Load-more for functionType 2. Like the seller variant, it appends the new page to the shown
     * list.
     */
    public void loadNextDataFromApiFromOnlineShop(String pagee) {
        if (filterdata.isNull("options")) {

            try {
                filterdata.put("options", optarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("features")) {

            try {
                filterdata.put("features", ftrarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("min_pr")) {

            try {
                filterdata.put("min_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("max_pr")) {

            try {
                filterdata.put("max_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("seller")) {

            try {
                filterdata.put("seller", new JSONArray());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String category= FilterActivity.subcategoryid.isEmpty()? OnlineShopFragment.cat_id:FilterActivity.subcategoryid;
        Log.i("GGGGGG1", Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + category + " 0 " + sorttype + " " + filterdata);
        Utility.setValues(getApplicationContext());
        retrofit2.Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getProductByArea(Utility.static_key, Utility.user_id, Utility.lat, Utility.lon, Utility.radius, pagee, category, sorttype, filterdata, Utility.seller_id);
        ResponseHandler handler = new ResponseHandler(ProductsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int responce, JsonObject jsonObject) {
                Log.i("GGGGGG1", "" + jsonObject);
                Log.i("qwerty188998", "" + jsonObject);
                try {
                    JSONObject jobj = new JSONObject(String.valueOf(jsonObject));
                    String responseee = jobj.getString("status");
                    try {
                        totalitemcount = Integer.parseInt(jobj.getString("total_count"));
                        Toast.makeText(ProductsActivity.this.getApplicationContext(), totalitemcount+" Products",Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String count = jobj.getString("cart_count");
                        try {
                            if (!count.equals("0")) {
                                cart_countlay.setVisibility(View.VISIBLE);
                                cart_count.setVisibility(View.VISIBLE);
                                cart_count.setText(count);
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

                    if (responseee.trim().equals("true")) {
                        ProductsMain more = new GsonBuilder().create().fromJson(jsonObject, ProductsMain.class);
                        if (more != null && more.getCategory() != null) {
                            if (isgrid) {
                                pradaptergrid.addItems(more.getCategory());
                            } else {
                                pradaptervert.addItems(more.getCategory());
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                loadMoreFailed();
            }
        }, call);
        call.clone().enqueue(handler);

    }

    /**
     * First-page request for functionType 0, built the same way as getProductByAreaFromOnlineShop:
     * the same defaults, the same category choice and page "0".
     */
    public void getProductByArea() {

        if (filterdata.isNull("options")) {

            try {
                filterdata.put("options", optarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("features")) {

            try {
                filterdata.put("features", ftrarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("min_pr")) {

            try {
                filterdata.put("min_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("max_pr")) {

            try {
                filterdata.put("max_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("seller")) {

            try {
                filterdata.put("seller", new JSONArray());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String category= FilterActivity.subcategoryid.isEmpty()? OnlineShopFragment.cat_id:FilterActivity.subcategoryid;
        Log.i("GGGGGG1", Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + category + " 0 " + sorttype + " " + filterdata);
        Utility.setValues(getApplicationContext());
        retrofit2.Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getProductByArea(Utility.static_key, Utility.user_id, Utility.lat, Utility.lon, Utility.radius, "0", category, sorttype, filterdata, Utility.seller_id);
        ResponseHandler handler = new ResponseHandler(ProductsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int responce, JsonObject jsonObject) {
                progresslayout.setVisibility(View.GONE);
                Log.i("GGGGGG1", "" + jsonObject);
                Log.i("qwerty188998", "" + jsonObject);
                try {
                    JSONObject jobj = new JSONObject(String.valueOf(jsonObject));
                    String responseee = jobj.getString("status");
                    try {
                        totalitemcount = Integer.parseInt(jobj.getString("total_count"));
                        Toast.makeText(ProductsActivity.this.getApplicationContext(), totalitemcount+" Products",Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String count = jobj.getString("cart_count");
                        try {
                            if (!count.equals("0")) {
                                cart_countlay.setVisibility(View.VISIBLE);
                                cart_count.setVisibility(View.VISIBLE);
                                cart_count.setText(count);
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

                    if (responseee.trim().equals("true")) {
                        cat_wise_pr_data = new ProductsMain();
                        cat_wise_pr_data = new GsonBuilder().create().fromJson(jsonObject, ProductsMain.class);
                        if (cat_wise_pr_data != null) {

                            productList = cat_wise_pr_data.getCategory();

                            if (productList != null) {
                                scrollListener = null;
                                if (isgrid) {
                                    setProducts();
                                } else {
                                    setProductsList();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progresslayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                progresslayout.setVisibility(View.GONE);

            }
        }, call);
        call.clone().enqueue(handler);

    }

    /**
     * Load-more for functionType 1. It asks getProductByAreaFromHome for pagee with home_id as the
     * category and appends that page. Unlike the first-page methods, it leaves totalitemcount and
     * the cart badge untouched.
     */
    public void loadNextDataFromApiPrbyAreaFromHome(String pagee) {
        if (filterdata.isNull("options")) {

            try {
                filterdata.put("options", optarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("features")) {

            try {
                filterdata.put("features", ftrarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("min_pr")) {

            try {
                filterdata.put("min_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("max_pr")) {

            try {
                filterdata.put("max_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("seller")) {

            try {
                filterdata.put("seller", new JSONArray());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Log.i("GGGGGG1", Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + home_id + " 0 " + sorttype + " " + filterdata);
        Utility.setValues(getApplicationContext());
        // home_id takes the place of the category id here; the filter's subcategory is not used.
        retrofit2.Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getProductByAreaFromHome(Utility.static_key, Utility.user_id, Utility.lat, Utility.lon, Utility.radius, pagee, home_id, sorttype, filterdata, Utility.seller_id);
        ResponseHandler handler = new ResponseHandler(ProductsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int responce, JsonObject jsonObject) {
                Log.i("GGGGGG2", "" + jsonObject);
                Log.i("qwerty188998", "" + jsonObject);
                try {

                    JSONObject jobj = new JSONObject(String.valueOf(jsonObject));
                    String responseee = jobj.getString("status");

                    if (responseee.trim().equals("true")) {
                        // This local ProductsMain shadows the static field of the same name, so
                        // cat_wise_pr_data, which search reads, still holds the first page.
                        ProductsMain cat_wise_pr_data = new ProductsMain();
                        cat_wise_pr_data = new GsonBuilder().create().fromJson(jsonObject, ProductsMain.class);
                        if (cat_wise_pr_data != null && cat_wise_pr_data != null) {
                            try {
                                ProductsMain finalCat_wise_pr_data = cat_wise_pr_data;
                                // postDelayed with 0 ms queues the append on this thread's looper,
                                // so it runs after this callback returns. The adapter is chosen by
                                // isgrid at that moment.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        if (isgrid) {
                                            pradaptergrid.addItems(finalCat_wise_pr_data.getCategory());
                                        } else {
                                            pradaptervert.addItems(finalCat_wise_pr_data.getCategory());
                                        }

                                    }
                                }, 0);
                            } catch (Exception e) {

                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                loadMoreFailed();
            }
        }, call);
        call.clone().enqueue(handler);

    }

    /**
     * First-page request for functionType 1. It follows the same flow as getProductByArea but goes
     * through getProductByAreaFromHome.
     */
    public void getProductByAreaFromHome() {

        if (filterdata.isNull("options")) {

            try {
                filterdata.put("options", optarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("features")) {

            try {
                filterdata.put("features", ftrarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("min_pr")) {

            try {
                filterdata.put("min_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("max_pr")) {

            try {
                filterdata.put("max_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("seller")) {

            try {
                filterdata.put("seller", new JSONArray());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        Log.i("GGGGGG1", Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + home_id + " 0 " + sorttype + " " + filterdata);
        Utility.setValues(getApplicationContext());
        // Page "0" with home_id; the subcategory chosen in the filter plays no part in this
        // request.
        retrofit2.Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getProductByAreaFromHome(Utility.static_key, Utility.user_id, Utility.lat, Utility.lon, Utility.radius, "0", home_id, sorttype, filterdata, Utility.seller_id);
        ResponseHandler handler = new ResponseHandler(ProductsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int responce, JsonObject jsonObject) {
                progresslayout.setVisibility(View.GONE);
                Log.i("GGGGGG1", "" + jsonObject);
                Log.i("qwerty188998", "" + jsonObject);
                try {
                    JSONObject jobj = new JSONObject(String.valueOf(jsonObject));
                    String responseee = jobj.getString("status");
                    try {
                        totalitemcount = Integer.parseInt(jobj.getString("total_count"));
                        Toast.makeText(ProductsActivity.this.getApplicationContext(), totalitemcount+" Products",Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String count = jobj.getString("cart_count");
                        try {
                            if (!count.equals("0")) {
                                cart_countlay.setVisibility(View.VISIBLE);
                                cart_count.setVisibility(View.VISIBLE);
                                cart_count.setText(count);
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

                    if (responseee.trim().equals("true")) {
                        cat_wise_pr_data = new ProductsMain();
                        cat_wise_pr_data = new GsonBuilder().create().fromJson(jsonObject, ProductsMain.class);
                        if (cat_wise_pr_data != null) {

                            productList = cat_wise_pr_data.getCategory();

                            if (productList != null) {
                                scrollListener = null;
                                if (isgrid) {
                                    setProducts();
                                } else {
                                    setProductsList();
                                }
                            }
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
        }, call);
        call.clone().enqueue(handler);

    }

    /**
     * Load-more for functionType 5. It appends the next page of getSpecialProductByArea like the
     * home variant, and it also leaves totalitemcount and the cart badge untouched.
     */
    public void loadNextDataFromApiPrbyAreaSpecialProducts(String pagee) {
        if (filterdata.isNull("options")) {

            try {
                filterdata.put("options", optarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("features")) {

            try {
                filterdata.put("features", ftrarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("min_pr")) {

            try {
                filterdata.put("min_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("max_pr")) {

            try {
                filterdata.put("max_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("seller")) {

            try {
                filterdata.put("seller", new JSONArray());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String category= FilterActivity.subcategoryid.isEmpty()? OnlineShopFragment.cat_id:FilterActivity.subcategoryid;
        Log.i("GGGGGG1", Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + category + " 0 " + sorttype + " " + filterdata);
        Utility.setValues(getApplicationContext());
        // category is computed and logged, but the request puts "" where the other calls put it
        // and passes OnlineShopFragment.cat_id as a later argument, so the filter's subcategory is
        // not sent.
        retrofit2.Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getSpecialProductByArea(Utility.static_key, Utility.user_id, Utility.lat, Utility.lon, Utility.radius, pagee, "", sorttype, filterdata, OnlineShopFragment.cat_id, Utility.seller_id);
        ResponseHandler handler = new ResponseHandler(ProductsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int responce, JsonObject jsonObject) {
                Log.i("GGGGGG2", "" + jsonObject);
                Log.i("qwerty188998", "" + jsonObject);
                try {

                    JSONObject jobj = new JSONObject(String.valueOf(jsonObject));
                    String responseee = jobj.getString("status");

                    if (responseee.trim().equals("true")) {
                        ProductsMain cat_wise_pr_data = new ProductsMain();
                        cat_wise_pr_data = new GsonBuilder().create().fromJson(jsonObject, ProductsMain.class);
                        if (cat_wise_pr_data != null && cat_wise_pr_data != null) {
                            try {
                                ProductsMain finalCat_wise_pr_data = cat_wise_pr_data;
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        if (isgrid) {
                                            pradaptergrid.addItems(finalCat_wise_pr_data.getCategory());
                                        } else {
                                            pradaptervert.addItems(finalCat_wise_pr_data.getCategory());
                                        }

                                    }
                                }, 0);
                            } catch (Exception e) {

                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                loadMoreFailed();
            }
        }, call);
        call.clone().enqueue(handler);

    }

    /**
     * First-page request for functionType 5. It sends getSpecialProductByArea the same arguments
     * as its load-more counterpart but with page "0", then rebuilds the list like the other
     * first-page methods.
     */
    public void getSpecialProducts() {
        if (filterdata.isNull("options")) {

            try {
                filterdata.put("options", optarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("features")) {

            try {
                filterdata.put("features", ftrarr);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("min_pr")) {

            try {
                filterdata.put("min_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("max_pr")) {

            try {
                filterdata.put("max_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (filterdata.isNull("seller")) {

            try {
                filterdata.put("seller", new JSONArray());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String category= FilterActivity.subcategoryid.isEmpty()? OnlineShopFragment.cat_id:FilterActivity.subcategoryid;
        Log.i("GGGGGG1", Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + category + " 0 " + sorttype + " " + filterdata);
        Utility.setValues(getApplicationContext());
        retrofit2.Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getSpecialProductByArea(Utility.static_key, Utility.user_id, Utility.lat, Utility.lon, Utility.radius, "0", "", sorttype, filterdata, OnlineShopFragment.cat_id, Utility.seller_id);
        ResponseHandler handler = new ResponseHandler(ProductsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int responce, JsonObject jsonObject) {
                progresslayout.setVisibility(View.GONE);
                Log.i("GGGGGG1", "" + jsonObject);
                Log.i("qwerty188998", "" + jsonObject);
                try {
                    JSONObject jobj = new JSONObject(String.valueOf(jsonObject));
                    String responseee = jobj.getString("status");
                    try {
                        totalitemcount = Integer.parseInt(jobj.getString("total_count"));
                        Toast.makeText(ProductsActivity.this.getApplicationContext(), totalitemcount+" Products",Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String count = jobj.getString("cart_count");
                        try {
                            if (!count.equals("0")) {
                                cart_countlay.setVisibility(View.VISIBLE);
                                cart_count.setVisibility(View.VISIBLE);
                                cart_count.setText(count);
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

                    if (responseee.trim().equals("true")) {
                        cat_wise_pr_data = new ProductsMain();
                        cat_wise_pr_data = new GsonBuilder().create().fromJson(jsonObject, ProductsMain.class);
                        if (cat_wise_pr_data != null) {

                            productList = cat_wise_pr_data.getCategory();

                            if (productList != null) {
                                scrollListener = null;
                                if (isgrid) {
                                    setProducts();
                                } else {
                                    setProductsList();
                                }
                            }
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
        }, call);
        call.clone().enqueue(handler);

    }


    /**
     * Runs on every return to this screen. It re-registers the connectivity receiver, starts the
     * app's launch activity when no user id is set, redraws once after a filter apply and
     * refreshes the cart badge from Utility.cartcount.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
        // Without a user id the launch activity is started with FLAG_ACTIVITY_CLEAR_TOP; this
        // method keeps running afterwards.
        if (Utility.user_id == null) {
            Intent intent = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // The flag is cleared after one redraw, so later resumes skip it.
        if (FilterActivity.isforfinalapply) {
            // Redraws the current mode from productList as it stands, without a new request.
            if (isgrid) {
                setProducts1();
            } else {
                setProductsList();
            }
            FilterActivity.isforfinalapply = false;
        }
        // Only a positive count shows the badge. "0" or a negative number leaves the badge as the
        // last response set it.
        if (!Utility.cartcount.equals("0")) {
            if (Integer.valueOf(Utility.cartcount) > 0) {
                cart_countlay.setVisibility(View.VISIBLE);
                cart_count.setVisibility(View.VISIBLE);
                cart_count.setText(Utility.cartcount);
            }
        }
    }

    /**
     * Builds the two-column grid over productList after a first-page load. It adds the item tap
     * listener on its first call only and attaches load-more when the page has at least 10 rows.
     */
    private void setProducts() {
        GridLayoutManager grid = new GridLayoutManager(getApplicationContext(), 2);
        grid.setOrientation(GridLayoutManager.VERTICAL);
        products_rc.setLayoutManager(grid);
        pradaptergrid = new ProductsAdapter(ProductsActivity.this, this, productList, products_rc);
        products_rc.setAdapter(pradaptergrid);

        // Added once: later reloads keep the same listener.
        if (!istapset) {
        istapset = true;
        products_rc.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        try {
                            // The detail screen reads product_id from this static field, so it is
                            // set before the activity starts. The row is read from the list the
                            // shown adapter holds, which a search narrows. A failure here is only
                            // printed.
                            ProductDetailsActivity.product_id = (isgrid ? pradaptergrid.itemList : pradaptervert.itemList).get(position).getId();
                            Intent intent = new Intent(ProductsActivity.this, ProductDetailsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                })
        );
        }
        // A first page under 10 rows gets no load-more listener, so scrolling asks for nothing
        // more. From 10 rows up, onLoadMore decides by comparing against totalitemcount.
        if (productList != null && productList.size() >= 10){
            addDataToListGrid(grid);
        }
    }

    /**
     * Wires load-more and column spans for the grid. onLoadMore adds the null loading row before
     * asking for the next page, and getSpanSize lets some row types take the full width.
     */
    private void addDataToListGrid(GridLayoutManager grid) {
        pradaptergrid.setOnLoadMoreListener(new ProductsAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Nothing more to ask for once the list holds every product counted.
                if (productList.size() >= totalitemcount) return;
                // Example: with 10 rows and total_count 25, the null row makes the size 11 and row
                // 10 is reported inserted. page then goes from 0 to 1 and page "1" is requested.
                productList.add(null);
                pradaptergrid.notifyItemInserted(productList.size() - 1);
                page++;
                loadNextDataFromApi(page);
            }
        });
        // View type 0 fills both columns and type 1 takes one, so with a span count of 2, type-1
        // rows sit two to a line.
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (pradaptergrid.getItemViewType(position)) {
                    case 0:
                        return 2;
                    case 1:
                        return 1;
                    default:
                        return -1;
                }
            }
        });
    }

    /**
     * List counterpart of addDataToListGrid, with the same guard, loading row and page step. It
     * needs no span lookup because a list has one column.
     */
    private void addDataToList(LinearLayoutManager linear) {
        pradaptervert.setOnLoadMoreListener(new ProductsVerticalAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (productList.size() >= totalitemcount) return;
                productList.add(null);
                pradaptervert.notifyItemInserted(productList.size() - 1);
                page++;
                loadNextDataFromApi(page);
            }
        });
    }

    /**
     * A load-more request failed: drops the null loading row, steps page back and lets the next
     * scroll ask for that page again.
     */
    private void loadMoreFailed() {
        // Because of the trailing-null check, a failure with no loading row pending changes
        // nothing, page included.
        if (productList != null && !productList.isEmpty() && productList.get(productList.size() - 1) == null) {
            productList.remove(productList.size() - 1);
            page = page - 1;
            if (isgrid) {
                // After the removal, productList.size() equals the index the null row had: 11 rows
                // become 10, and row 10 is reported removed.
                pradaptergrid.notifyItemRemoved(productList.size());
                pradaptergrid.setLoaded();
            } else {
                pradaptervert.notifyItemRemoved(productList.size());
                pradaptervert.setLoaded();
            }
        }
    }

    /**
     * Like setProducts, but without the item tap listener.
     */
    private void setProducts1() {
        GridLayoutManager grid = new GridLayoutManager(getApplicationContext(), 2);
        grid.setOrientation(GridLayoutManager.VERTICAL);
        products_rc.setLayoutManager(grid);
        pradaptergrid = new ProductsAdapter(ProductsActivity.this, this, productList, products_rc);
        products_rc.setAdapter(pradaptergrid);
        if (productList != null && productList.size() >= 10){
            addDataToListGrid(grid);
        }
    }

    /**
     * Routes the load-more for page to the method that matches functionType. 3 and 4 share the
     * seller request, and a value outside 0 to 5 sends nothing.
     */
    private void loadNextDataFromApi(int page) {
        if(functionType==0){//0->getProductbyarea
            //1->getproductbyareaFromHome(productsfromHomepage)
            //2->getProductbyareaFromOnlineShop
            //3->getProuctByAreafromSeller
            //4->getallproductsfromseller
            //5->getSpecialproductbyAreaIsSpecialList(productspecial)
            loadNextDataFromApiPrbyArea(page);
        }
        else if(functionType==1){
            loadNextDataFromApiPrbyAreaFromHome(String.valueOf(page));
        }
        else if(functionType==2){
            loadNextDataFromApiFromOnlineShop(String.valueOf(page));
        }
        else if(functionType==3){
            loadNextDataFromApiFromSeller(String.valueOf(page));
        }
        else if(functionType==4){
            loadNextDataFromApiFromSeller(String.valueOf(page));
        }
        else if(functionType==5){
            loadNextDataFromApiPrbyAreaSpecialProducts(String.valueOf(page));
        }

    }

    /**
     * Load-more for functionType 0. Defaults are filled only when both "options" and "features"
     * are null, and no "seller" key is added here. The page is appended 1500 ms after the response
     * arrives.
     */
    private void loadNextDataFromApiPrbyArea(int page) {
        if (filterdata.isNull("options") && filterdata.isNull("features")) {
            try {
                filterdata.put("options", optarr);
                filterdata.put("features", ftrarr);
                filterdata.put("min_pr", "");
                filterdata.put("max_pr", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The log shows OnlineShopFragment.cat_id, while the request below sends the filter's
        // subcategory when one is set.
        Log.i("GGGGGG2", Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + OnlineShopFragment.cat_id + " " + String.valueOf(page) + " " + sorttype + " " + filterdata);
        String category= FilterActivity.subcategoryid.isEmpty()? OnlineShopFragment.cat_id:FilterActivity.subcategoryid;
        Utility.setValues(getApplicationContext());
        retrofit2.Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getProductByArea(Utility.static_key, Utility.user_id, Utility.lat, Utility.lon, Utility.radius, String.valueOf(page), category, sorttype, filterdata, Utility.seller_id);
        ResponseHandler handler = new ResponseHandler(ProductsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int responce, JsonObject jsonObject) {
                Log.i("GGGGGG2", "" + jsonObject);
                Log.i("qwerty188998", "" + jsonObject);
                try {

                    JSONObject jobj = new JSONObject(String.valueOf(jsonObject));
                    String responseee = jobj.getString("status");

                    if (responseee.trim().equals("true")) {
                        ProductsMain cat_wise_pr_data = new ProductsMain();
                        cat_wise_pr_data = new GsonBuilder().create().fromJson(jsonObject, ProductsMain.class);
                        if (cat_wise_pr_data != null && cat_wise_pr_data != null) {
                            try {
                                ProductsMain finalCat_wise_pr_data = cat_wise_pr_data;
                                // Rows are added 1500 ms later, to the adapter of whichever mode
                                // is shown at that time.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        if (isgrid) {
                                            pradaptergrid.addItems(finalCat_wise_pr_data.getCategory());
                                        } else {
                                            pradaptervert.addItems(finalCat_wise_pr_data.getCategory());
                                        }

                                    }
                                }, 1500);
                            } catch (Exception e) {

                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                loadMoreFailed();
            }
        }, call);
        call.clone().enqueue(handler);

    }

    /**
     * List counterpart of setProducts, with no tap listener. It also attaches load-more from 10
     * rows up.
     */
    private void setProductsList() {

        LinearLayoutManager linear = new LinearLayoutManager(getApplicationContext());
        linear.setOrientation(LinearLayoutManager.VERTICAL);
        products_rc.setLayoutManager(linear);
        pradaptervert = new ProductsVerticalAdapter(ProductsActivity.this, productList, products_rc);
        products_rc.setAdapter(pradaptervert);
        if (productList != null && productList.size() >= 10){
            addDataToList(linear);
        }
    }

    /**
     * Builds a list adapter over cat_wise_pr_data's category list with no load-more listener. It
     * reads cat_wise_pr_data directly, so that field must be set first.
     */
    private void setProductsList1() {
        LinearLayoutManager linear = new LinearLayoutManager(getApplicationContext());
        linear.setOrientation(LinearLayoutManager.VERTICAL);
        pradaptervert = new ProductsVerticalAdapter(ProductsActivity.this, cat_wise_pr_data.getCategory(), products_rc);
        products_rc.setLayoutManager(linear);
        products_rc.setAdapter(pradaptervert);
    }

    /**
     * Re-sorts through the sortProduct request, which takes optarr and ftrarr directly instead of
     * filterdata and sends no page number. A "true" status replaces cat_wise_pr_data and
     * productList and redraws as a grid with setProducts1, whatever isgrid holds. No overlay is
     * shown, and an error changes nothing.
     */
    private void sortByValue(String sort) {
        Log.i("qwerty1", Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + sort + " " + OnlineShopFragment.cat_id + " " + optarr + " " + ftrarr);
        Utility.setValues(getApplicationContext());
        retrofit2.Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().sortProduct(Utility.static_key, Utility.lat, Utility.lon, Utility.radius, sort, OnlineShopFragment.cat_id, optarr, ftrarr, Utility.seller_id);
        ResponseHandler handler = new ResponseHandler(ProductsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int responce, JsonObject jsonObject) {
                Log.i("qwerty1", "" + jsonObject);
                try {
                    JSONObject obj = new JSONObject(String.valueOf(jsonObject));
                    String status = obj.getString("status");

                    if (status.trim().equals("true")) {
                        cat_wise_pr_data = new ProductsMain();
                        cat_wise_pr_data = new GsonBuilder().create().fromJson(jsonObject, ProductsMain.class);
                        if (cat_wise_pr_data != null) {
                            productList = cat_wise_pr_data.getCategory();
                            setProducts1();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call);
        call.clone().enqueue(handler);
    }


    /**
     * Goes through onBackPressed, so this path also clears the static sort and filter state.
     */
    public void goBack(View view) {
        onBackPressed();
    }

    /**
     * Opens CartActivity with FLAG_ACTIVITY_CLEAR_TOP; this screen is not finished.
     */
    public void goToCart(View view) {

        Intent intent = new Intent(getApplicationContext(), CartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Pairs with the registration in onResume. Unregistering a receiver that is not registered
     * throws, so the two calls must stay matched.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Listens for Wi-Fi state and connectivity change broadcasts; both lead to the same handling
     * in broadcastReceiver.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // register internet check receiver
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Turns each broadcast into a status string through Utility.getConnectivityStatusString and
     * hands it to setSnackbarMessage, which decides whether anything is shown.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String message = Utility.getConnectivityStatusString(context);
            setSnackbarMessage(message, false);
        }
    };

    /**
     * Maps the status string to one of two messages. Matching ignores case, and any string other
     * than "Wifi enabled" or "Mobile data enabled" counts as a lost connection.
     */
    private void setSnackbarMessage(String status, boolean showBar) {
        String internetStatus = "";
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            internetStatus = "Internet Connected";
        } else {
            internetStatus = "Lost Internet Connection";
        }

        // A new snackbar is built for every broadcast, anchored on the drawer_layout view, and its
        // action, which has an empty label, dismisses it. Most of these snackbars are never shown.
        snackbar = Snackbar
                .make(findViewById(R.id.drawer_layout), internetStatus, Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();
                    }
                });
        // Changing snackbar action button text color
        snackbar.setActionTextColor(Color.WHITE);

        // Changing message text color
        View snackbarView = snackbar.getView();
        // The message text is found through the support library's snackbar_text id and turned
        // white to match the action colour.
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        // Show the bar only when the connection state actually changes
        if (internetStatus.equalsIgnoreCase("Lost Internet Connection")) {
            // Example: starting connected, a lost message shows the bar and clears the flag. A
            // second lost message shows nothing, and the next connected message sets the flag and
            // shows the bar again.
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
