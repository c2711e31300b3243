/*
 * Shows a server-fetched product list for the current category, location and radius, laid out as a
 * two-column grid or a one-column list, with live name search, a sort sheet and endless paging.
 * getProductByArea requests page "0" with the current sort type and filter JSON, stores the parsed
 * response in the static cat_wise_pr_data and in productList, and builds the adapter for the
 * current mode. The endless scroll listener then calls loadNextDataFromApi for later pages and
 * appends them to that adapter. Sort and filter state live in static fields shared with
 * FilterActivity, and onBackPressed resets them so the next opening starts with no filters.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.google.gson.Gson;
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
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.FilterActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.lib.EndlessRecyclerViewScrollListener;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Activity whose views must be looked up by initialize before any request or listener touches
 * them; the response callbacks write to the cart badge and read the search field.
 */
public class ProductsFromHomeActivity extends AppCompatActivity {

    FrameLayout cart_lay;
    RelativeLayout cart_countlay;
    TextView cart_count;
  /**
   * Position of the radio checked when the sort sheet opens, kept in step with sorttype by each
   * sort row's handler; 3 matches the popularity row.
   */
  public   int index = 3;
    ImageButton grid_change_bt;
    LinearLayout ic_grid_lay,filterlayout, sort_lay, searchlayout;
    /**
     * Result of the last page "0" response, or of sortByValue. Pages appended later go only into
     * the adapters and not into this object, so an empty search query restores just these items.
     */
    public static  ProductsMain cat_wise_pr_data;
    RecyclerView products_rc;
    ProgressBar prgbar;
    /**
     * Static, so the chosen grid or list mode carries over to later openings of this activity in
     * the same process; onBackPressed does not reset it.
     */
    public  static  boolean isgrid = true;
    private ProductsAdapter pradaptergrid;
    private ProductsVerticalAdapter pradaptervert;
    private EndlessRecyclerViewScrollListener scrollListener;
    EditText searchText;
    private ImageView  search_icon;

    /**
     * Sort code sent with every product request; "0" until a sort row is chosen and again after
     * onBackPressed.
     */
    public static String sorttype = "0";
    List<AreaCategory> productList;
    /**
     * Used to seed the "options" and "features" keys of filterdata when those keys are missing.
     */
    public static JSONArray optarr = new JSONArray();
    public static JSONArray ftrarr = new JSONArray();
    /**
     * Filter JSON sent with every product request; getProductByArea and loadNextDataFromApi fill
     * in missing keys before sending it.
     */
    public static JSONObject filterdata = new JSONObject();

    public static boolean isforSpecial;



    /**
     * Server's "total_count" from the last page "0" response; scroll listeners stop paging once
     * the adapter holds this many items, and filter() needs it above 1.
     */
    int totalitemcount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productls);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // From Lollipop on, the window may lay out beyond the screen limits, so content can extend
        // behind the system bars, and the system UI visibility flags are cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(0);
        }

        // Must come before getProductByArea, whose callback writes to the cart badge views and
        // reads searchText.
        initialize();
        getProductByArea();

        // Toggling rebuilds the adapter for the new mode, so the search is applied again
        // afterwards; otherwise the new adapter would show the unfiltered items while the field
        // still holds text.
        ic_grid_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isgrid == true) {
                    isgrid = false;
                    // The button shows the mode a tap switches to: in list mode it shows ic_grid,
                    // and in grid mode it shows ic_list.
                    grid_change_bt.setImageDrawable(getResources().getDrawable(R.drawable.ic_grid));
                    setProductsList();
                    if (!TextUtils.isEmpty(searchText.getText().toString())) {
                        filterSearch(searchText.getText().toString());
                    }
                }else{
                    isgrid = true;
                    grid_change_bt.setImageDrawable(getResources().getDrawable(R.drawable.ic_list));
                    // Grid mode is rebuilt from cat_wise_pr_data; list mode is rebuilt from
                    // productList. Both hold the same page "0" items.
                    setProducts1();

                    if (!TextUtils.isEmpty(searchText.getText().toString())) {
                        filterSearch(searchText.getText().toString());
                    }
                }
            }
        });



        search_icon = findViewById(R.id.search_icon);
        // Every edit refilters the current adapter. Clearing the field passes "", which restores
        // the full page "0" list.
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(searchText.getText().toString())) {
                    filterSearch(editable.toString());

                } else {
                    filterSearch("");
                }

            }
        });



    }

    /**
     * Keeps the items whose product name contains the query, ignoring case. For example, "TEA"
     * matches "Green tea" but not "Coffee". An empty query takes the whole category list. If no
     * adapter exists yet for the current mode, it is built first and then filtered. Any exception,
     * such as one from a null product name, is printed and the call ends without changing the
     * list.
     */
    private void filterSearch(String query) {
        try{
        List<AreaCategory> filteredList = new ArrayList<>();

        if (!query.isEmpty()) {
            if (cat_wise_pr_data != null) {
                if (cat_wise_pr_data.getCategory() != null) {
                    for (AreaCategory item : cat_wise_pr_data.getCategory()) {

                        if (item.getProductName().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                }
            }
        } else {
            if (cat_wise_pr_data != null) {
                // This is the response's own list object, handed straight to the adapter.
                filteredList = cat_wise_pr_data.getCategory();
            }
        }

// Only the adapter for the current mode is updated; the other one, if built earlier, keeps its old
// contents.
if(isgrid){
    if (pradaptergrid != null) {
        pradaptergrid.filterList(filteredList);
    }else{
        if (cat_wise_pr_data != null) {
            if(cat_wise_pr_data.getCategory()!=null){
                GridLayoutManager gridmanager = new GridLayoutManager(getApplicationContext(), 2);
                gridmanager.setOrientation(RecyclerView.VERTICAL);
                // The grid adapter is built with the full productList and then narrowed at once by
                // filterList.
                pradaptergrid = new ProductsAdapter(ProductsFromHomeActivity.this, ProductsFromHomeActivity.this, productList,products_rc);
                products_rc.setLayoutManager(gridmanager);
                products_rc.setAdapter(pradaptergrid);
                pradaptergrid.filterList(filteredList);
            }
        }
    }
}else{
    if (pradaptervert != null) {
        pradaptervert.filterList(filteredList);
    }else{
        LinearLayoutManager gridmanager = new LinearLayoutManager(getApplicationContext());
        gridmanager.setOrientation(RecyclerView.VERTICAL);
        pradaptervert = new ProductsVerticalAdapter(ProductsFromHomeActivity.this,cat_wise_pr_data.getCategory(),products_rc);
        products_rc.setLayoutManager(gridmanager);
        products_rc.setAdapter(pradaptervert);
        pradaptervert.filterList(filteredList);
    }

}

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Opens a bottom-sheet dialog of sort rows. Each row checks its radio, records index for the
     * next opening, sets sorttype and requests page "0" again, which rebuilds the adapter and
     * scroll listener. The rows map as follows: nwf gives index 0 and "1", htl gives 1 and "3",
     * lth gives 2 and "2", popularity gives 3 and "4", and disc gives 4 and "5".
     */
    public void sort() {
        View view = getLayoutInflater().inflate(R.layout.dialog_sort, null);
        final Dialog mBottomSheetDialog = new Dialog(ProductsFromHomeActivity.this, R.style.MaterialDialogSheet);
        LinearLayout popularity = view.findViewById(R.id.popularity);
        LinearLayout htl = view.findViewById(R.id.htl);
        LinearLayout lth = view.findViewById(R.id.lth);
        LinearLayout nwf = view.findViewById(R.id.nwf);
        LinearLayout disc = view.findViewById(R.id.disc);

        RadioButton rd_popul = view.findViewById(R.id.rd_popularity);
        RadioButton rd_htol = view.findViewById(R.id.rd_htl);
        RadioButton rd_lth = view.findViewById(R.id.rd_lth);
        RadioButton rd_nwf = view.findViewById(R.id.rd_nwf);
        RadioButton rd_disc = view.findViewById(R.id.rd_disc);

        // With the radios not clickable, a tap on a radio reaches the row's listener, so every
        // selection goes through the handlers below.
        rd_popul.setClickable(false);
        rd_htol.setClickable(false);
        rd_lth.setClickable(false);
        rd_nwf.setClickable(false);
        rd_disc.setClickable(false);

        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        // Full width and content height, with gravity set to the bottom, make the dialog sit as a
        // sheet at the bottom of the screen.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        // Preselects the last choice. An index outside 0 to 4 leaves every radio unchecked.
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
        }


        popularity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rd_popul.setChecked(true);
                // The old listener is detached before the refetch so it stops requesting further
                // pages of the previous ordering while page "0" loads.
                products_rc.removeOnScrollListener(scrollListener);
                scrollListener = null;
                sorttype = "4";
                getProductByArea();
                // Here index is set after the request starts. The order does not matter, because
                // index is read only when the sheet opens.
                index = 3;
                mBottomSheetDialog.dismiss();
            }
        });

        htl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rd_htol.setChecked(true);
                products_rc.removeOnScrollListener(scrollListener);
                scrollListener = null;
                index = 1;
                sorttype ="3";
                getProductByArea();
                mBottomSheetDialog.dismiss();
            }
        });

        nwf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rd_nwf.setChecked(true);
                products_rc.removeOnScrollListener(scrollListener);
                scrollListener = null;
                index = 0;
                sorttype = "1";
                getProductByArea();
                mBottomSheetDialog.dismiss();
            }
        });

        lth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rd_lth.setChecked(true);
                products_rc.removeOnScrollListener(scrollListener);
                scrollListener = null;
                index = 2;
                sorttype ="2";
                getProductByArea();
                mBottomSheetDialog.dismiss();
            }
        });

        disc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rd_disc.setChecked(true);
                products_rc.removeOnScrollListener(scrollListener);
                scrollListener = null;
                index = 4;
                sorttype ="5";
                getProductByArea();
                mBottomSheetDialog.dismiss();
            }
        });
    }


    /**
     * Opens FilterActivity only when the last response reported more than one product. Before the
     * first response, totalitemcount is 0, so the toast shows. This instance finishes itself when
     * the filter screen opens.
     */
    public void filter() {
        if(totalitemcount>1){
            Intent in = new Intent(getApplicationContext(), FilterActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
            finish();
        }else{
            Toast.makeText(getApplicationContext(),"Filter not allowed",Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Looks up the views and wires the cart, filter and sort taps to goToCart, filter() and
     * sort().
     */
    private void initialize() {
        cart_lay = findViewById(R.id.cart_lay);
        cart_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCart(v);
            }
        });
        prgbar = findViewById(R.id.prgbar);
        cart_countlay = findViewById(R.id.cart_countlay);
        cart_count = findViewById(R.id.cart_count);
        filterlayout = findViewById(R.id.filter);
        sort_lay = findViewById(R.id.sort_lay);
        products_rc = findViewById(R.id.products_rc);
        grid_change_bt=findViewById(R.id.ic_grid);
        ic_grid_lay=findViewById(R.id.ic_grid_lay);
        searchlayout = findViewById(R.id.searchlayout);
        searchText = findViewById(R.id.searchText);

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
     * Goes through onBackPressed, so the filter and sort state is cleared the same way as with the
     * system back key.
     */
    public void goBack(View v) {
        onBackPressed();
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing CartActivity in the task is brought forward and
     * the activities above it are closed.
     */
    public void goToCart(View view) {
        Intent in = new Intent(getApplicationContext(), CartActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
    }

    /**
     * Resets the shared sort and filter state here and in FilterActivity before leaving, so the
     * next opening requests the unsorted, unfiltered category. The grid or list mode is kept.
     */
    @Override
    public void onBackPressed() {
        // These fields are replaced with new, empty objects, so filterdata loses its seeded keys
        // and getProductByArea adds them again on the next request.
        optarr = new JSONArray();
        ftrarr = new JSONArray();
       filterdata = new JSONObject();
        sorttype = "0";
        /*** clear filter activity data **/
        FilterActivity.dataSelectedItems = new HashMap<>();
        FilterActivity.filterTemp = new ArrayList<>();
        FilterActivity.sellerids = new ArrayList<>();
        FilterActivity.selectedcategory = "";
        FilterActivity.subcategoryid = "";

        super.onBackPressed();


    }

    /**
     * Fills in any missing filter keys, picks the category and requests page "0". A fresh, empty
     * filterdata is sent as {"options":[],"features":[],"min_pr":"","max_pr":"","seller":[]}.
     * isNull is true for both absent keys and JSON null values, so keys the filter screen has set
     * are left as they are.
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
        String cat_id="";
// A subcategory chosen in FilterActivity overrides the category id held by OnlineShopFragment.
if(FilterActivity.subcategoryid.isEmpty()){
    cat_id = OnlineShopFragment.cat_id;
}else{
    cat_id = FilterActivity.subcategoryid;
}

        Log.i("GGGGGG1",Utility.lat +" "+ Utility.lon +" "+ Utility.radius +" "+  cat_id +" "+  "0" +" "+  sorttype+" "+filterdata);
        // Refreshes the Utility fields that the request below reads.
        Utility.setValues(getApplicationContext());

        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getProductByArea(Utility.static_key,Utility.user_id, Utility.lat, Utility.lon, Utility.radius,"0", cat_id, sorttype, filterdata,Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(ProductsFromHomeActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int flag, JsonObject object) {
                Log.i("GGGGGG1", object + "");
                Log.i("qwerty188998", object + "");
                try {
                    // The Gson tree is turned into an org.json object through its string form, so
                    // the fields can be read with getString.
                    JSONObject jsonObject = new JSONObject(object + "");
                    String status = jsonObject.getString("status");
                    try{
                        // If "total_count" is missing or not a number, the exception is caught,
                        // totalitemcount keeps its earlier value and no count toast appears.
                        totalitemcount = Integer.parseInt(jsonObject.getString("total_count"));
                        Toast.makeText(getApplicationContext(), totalitemcount+" Products", Toast.LENGTH_SHORT).show();

                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    try{
                        String cartcnt = jsonObject.getString("cart_count");
                        try{
                            // The badge is hidden only for the exact string "0". Any other value,
                            // including "00", is shown.
                            if(!cartcnt.equals("0")){
                                cart_countlay.setVisibility(View.VISIBLE);
                                cart_count.setVisibility(View.VISIBLE);
                                cart_count.setText(cartcnt);
                            }else{
                                cart_countlay.setVisibility(View.GONE);
                                cart_count.setVisibility(View.GONE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Only a "true" status, after trimming, replaces the data. Any other status
                    // leaves the list, the count and the cart badge as they were.
                    if (status.trim().equals("true")) {
                        cat_wise_pr_data = new ProductsMain();
                        Gson gson_pr_det = new GsonBuilder().create();
                        cat_wise_pr_data = gson_pr_det.fromJson(object, ProductsMain.class);
                        if (cat_wise_pr_data != null) {
                             productList = cat_wise_pr_data.getCategory();
                            if (productList != null) {
                                // A new adapter and a new scroll listener are built for the
                                // current mode, so paging restarts from this page "0" result.
                                if(isgrid){
                                    setProducts();
                                }else {
                                    setProductsList();
                                }
                                // The new adapter holds the full list, so any text already in the
                                // search field is applied again.
                                if (!TextUtils.isEmpty(searchText.getText().toString())) {
                                    filterSearch(searchText.getText().toString());
                                }

                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Nothing is updated here on failure, so the previous list and counts stay on screen.
            @Override
            public void getError(Call<JsonObject> call) {
            }
        }, call));


    }


    /**
     * When FilterActivity has set isforfinalapply, the list is rebuilt from the data in memory and
     * the flag is cleared, so the rebuild runs only once per apply.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (FilterActivity.isforfinalapply) {
            if (isgrid == true) {
                setProducts1();
            } else {
                setProductsList();
            }
            FilterActivity.isforfinalapply = false;
        }
        // This shows the badge for a nonzero count and hides it when the count is "0".
        if(!Utility.cartcount.equals("0")){
            cart_countlay.setVisibility(View.VISIBLE);
            cart_count.setVisibility(View.VISIBLE);
            cart_count.setText(Utility.cartcount);
        }else{
            cart_countlay.setVisibility(View.GONE);
            cart_count.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the two-column grid from productList and attaches a fresh endless-scroll listener
     * tied to that layout manager.
     */
    private void setProducts() {
        GridLayoutManager gridmanager = new GridLayoutManager(getApplicationContext(), 2);
        gridmanager.setOrientation(RecyclerView.VERTICAL);
        pradaptergrid = new ProductsAdapter(ProductsFromHomeActivity.this, ProductsFromHomeActivity.this, productList,products_rc);
        products_rc.setLayoutManager(gridmanager);
        products_rc.setAdapter(pradaptergrid);
        // The list restarts from page "0" on a new layout manager, so any earlier listener (one
        // built in list mode, or before a sort) is removed and a fresh one built.
        products_rc.removeOnScrollListener(scrollListener);
        scrollListener = null;
        if(scrollListener==null){
            scrollListener=new EndlessRecyclerViewScrollListener(gridmanager) {
                @Override
                public void onLoadMore(int pagecount, int totalcount, RecyclerView view) {
                    Log.i("pagecount",totalcount+" "+ totalitemcount);
                    // totalcount is the number of items the listener counts as loaded. For
                    // example, with 20 loaded out of 45 the next page is requested, and at 45 out
                    // of 45 paging stops.
                    if (totalcount <totalitemcount) {
                        loadNextDataFromApi(pagecount);

                    }
                }
            };
        }
        products_rc.addOnScrollListener(scrollListener);
    }

    /**
     * Same as setProducts, but reads cat_wise_pr_data directly and returns early when no response
     * has arrived yet, so the toggle and onResume do nothing before the first load.
     */
    private void setProducts1() {
        if (cat_wise_pr_data == null) {
            return;
        }
      GridLayoutManager gridmanager = new GridLayoutManager(getApplicationContext(), 2);
        gridmanager.setOrientation(RecyclerView.VERTICAL);
         pradaptergrid = new ProductsAdapter(ProductsFromHomeActivity.this, ProductsFromHomeActivity.this, cat_wise_pr_data.getCategory(),products_rc);
        products_rc.setLayoutManager(gridmanager);
        products_rc.setAdapter(pradaptergrid);
        products_rc.removeOnScrollListener(scrollListener);
        scrollListener = null;
        if(scrollListener==null){
            scrollListener=new EndlessRecyclerViewScrollListener(gridmanager) {
                @Override
                public void onLoadMore(int pagecount, int totalcount, RecyclerView view) {
                    Log.i("pagecount",pagecount+"");
                    if (totalcount <totalitemcount) {
                        loadNextDataFromApi(pagecount);

                    }
                }
            };
        }
        products_rc.addOnScrollListener(scrollListener);
    }
    /**
     * Requests page pagecount with the same sort, filter and category as page "0". On a "true"
     * status, after 1500 ms it appends the page's items to the adapter of the mode current at that
     * moment. This request does not change cat_wise_pr_data or totalitemcount.
     */
    private void loadNextDataFromApi(int pagecount) {
        // Defaults are seeded only when both "options" and "features" are missing. "seller" is not
        // seeded here, so it relies on getProductByArea having run first.
        if(filterdata.isNull("options")&&filterdata.isNull("features")){
            try {
                filterdata.put("options",optarr);
                filterdata.put("features",ftrarr);
                filterdata.put("min_pr","");
                filterdata.put("max_pr","");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Later pages use the same category as page "0": the filter's subcategory when one is chosen.
        String cat_id = FilterActivity.subcategoryid.isEmpty() ? OnlineShopFragment.cat_id : FilterActivity.subcategoryid;
        Log.i("GGGGGG2",Utility.lat +" "+  Utility.lon +" "+ Utility.radius +" "+ cat_id +" "+ String.valueOf(pagecount) +" "+ sorttype+" "+filterdata);
        Utility.setValues(getApplicationContext());
        // This is the same endpoint as page "0"; only the page argument differs, as the decimal
        // string of pagecount.
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getProductByArea(Utility.static_key,Utility.user_id, Utility.lat,Utility.lon, Utility.radius, String.valueOf(pagecount), cat_id, sorttype, filterdata,Utility.seller_id);

        call.clone().enqueue(new ResponseHandler(ProductsFromHomeActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int flag, JsonObject object) {
                Log.i("GGGGGG2", object + "");
                Log.i("qwerty188998", object + "");
                try {
                    JSONObject jobj = new JSONObject(object + "");
                    String status = jobj.getString("status");
                    if (status.trim().equals("true")) {
                         new ProductsMain();
                         Gson gson_pr = new GsonBuilder().create();
                       final ProductsMain finalCat_wise_pr_data = gson_pr.fromJson(object, ProductsMain.class);
                        if (finalCat_wise_pr_data != null) {
                            if (finalCat_wise_pr_data != null) {

                                try{
                                    Handler handler = new Handler();
                                    // append the next page after a short delay
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            List<AreaCategory> pageItems = finalCat_wise_pr_data.getCategory();
                                            // New items are checked against the current search
                                            // text, so appended rows respect an active search. For
                                            // example, with "tea" typed, a page holding "Tea bag"
                                            // and "Coffee" appends only "Tea bag".
                                            String query = searchText.getText().toString().toLowerCase();
                                            if (!query.isEmpty() && pageItems != null) {
                                                List<AreaCategory> matched = new ArrayList<>();
                                                for (AreaCategory item : pageItems) {
                                                    if (String.valueOf(item.getProductName()).toLowerCase().contains(query)) {
                                                        matched.add(item);
                                                    }
                                                }
                                                pageItems = matched;
                                            }
                                            if (isgrid) {

                                                // Appending assumes the adapter for the current mode
                                                // was built by an earlier page "0" response.
                                                pradaptergrid.addItems(pageItems);

                                            } else {
                                                pradaptervert.addItems(pageItems);
                                            }
                                        }
                                    }, 1500);
                                }catch (Exception e){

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
        }, call));
    }
    private void addDataToList() {
    }


    /**
     * Builds the one-column list from productList and always replaces the scroll listener with a
     * new one tied to the new layout manager.
     */
    private void setProductsList() {
        LinearLayoutManager gridmanager = new LinearLayoutManager(getApplicationContext());
        gridmanager.setOrientation(RecyclerView.VERTICAL);
        pradaptervert = new ProductsVerticalAdapter(ProductsFromHomeActivity.this,productList,products_rc);
        products_rc.setLayoutManager(gridmanager);
        products_rc.setAdapter(pradaptervert);
        products_rc.removeOnScrollListener(scrollListener);
        scrollListener = new EndlessRecyclerViewScrollListener(gridmanager) {
            @Override
            public void onLoadMore(int pagecount, int totalcount, RecyclerView view) {
                Log.i("pagecount",pagecount+"");
                if (totalcount <totalitemcount) {
                    loadNextDataFromApi(pagecount);

                }
            }
        };
        products_rc.addOnScrollListener(scrollListener);
    }

    /**
     * Builds the list adapter from cat_wise_pr_data without attaching a scroll listener, so no
     * further pages load from this layout.
     */
    private void setProductsList1() {
        LinearLayoutManager gridmanager = new LinearLayoutManager(getApplicationContext());
        gridmanager.setOrientation(RecyclerView.VERTICAL);

        pradaptervert = new ProductsVerticalAdapter(ProductsFromHomeActivity.this,cat_wise_pr_data.getCategory(),products_rc);
        products_rc.setLayoutManager(gridmanager);
        products_rc.setAdapter(pradaptervert);
    }

    /**
     * Requests products through sortProduct with the given sort value, OnlineShopFragment's
     * category id and the raw optarr and ftrarr arrays instead of filterdata. On a "true" status
     * it replaces cat_wise_pr_data and rebuilds the grid through setProducts1, whatever the
     * current mode.
     */
    private void sortByValue(String sortvalue) {
        Log.i("qwerty1",Utility.lat +" "+  Utility.lon +" "+  Utility.radius +" "+ sortvalue +" "+ OnlineShopFragment.cat_id+" "+optarr+" "+ ftrarr);
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().sortProduct(Utility.static_key, Utility.lat, Utility.lon, Utility.radius, sortvalue, OnlineShopFragment.cat_id, optarr, ftrarr,Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(ProductsFromHomeActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int flag, JsonObject object) {
                Log.i("qwerty1", object + "");
                try {
                    JSONObject jobj = new JSONObject(object + "");
                    String status = jobj.getString("status");
                    if (status.trim().equals("true")) {
                        cat_wise_pr_data = new ProductsMain();
                        Gson gson_pr = new GsonBuilder().create();
                        cat_wise_pr_data = gson_pr.fromJson(object, ProductsMain.class);
                        if (cat_wise_pr_data != null) {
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
        }, call));
    }

}
