/*
 * Runs the product filter screen. On creation it asks the filterProduct endpoint for the filter
 * data (price range, options, features, categories) and lists options and features as rows.
 * Tapping a row opens FilterSubActivity, and the choices made there come back through the static
 * dataSelectedItems map, which filter() turns into the row's summary text. Moving a price thumb
 * far enough refetches the list. Back and apply both build ProductsActivity.filterdata as JSON and
 * hand over to ProductsActivity. State is shared through public static fields, so selections
 * outlive each instance of the screen until clear() resets them.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.apptik.widget.MultiSlider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Filter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.FilterHead;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.FilterTemp;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.FilterVariant;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Option;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.adapter.FilterSubAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.FilterCategory;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class FilterActivity extends AppCompatActivity {
    LinearLayout category_lay, seller_lay;
    RecyclerView filter_rc;
    /**
     * Rebuilt on every setFilter call over the static filterTemp list, so it always shows the rows
     * gathered so far.
     */
    private FilterSubAdapter adapter;
    public RecyclerView rc_option;
    public TextView minprice, maxprice, catdesc, seldesc;
    /**
     * selectedcategory is the text shown in catdesc. subcategoryid is sent as cat_id by
     * finalFilter. Both are static, so they keep their values across new instances until clear()
     * empties them.
     */
    public static String selectedcategory = "", subcategoryid = "";
    /**
     * selectedvariantposition is the index of the row last tapped, and filter() writes that row's
     * summary when the user comes back. maxthumb and minthumb are the rounded prices from the
     * first load, and the thumb listener measures the 100 threshold against them.
     */
    public static int selectedvariantposition, maxthumb, minthumb;
    public static boolean isforfinalapply,isfromVariant;
    MultiSlider rangeBar;
    FilterHead filterhead;
    /**
     * One entry per option (type "0") or feature (type "1"). setFilter appends to it, and the pair
     * of id and type keeps repeat fetches from adding the same row twice.
     */
    public static ArrayList<FilterTemp> filterTemp = new ArrayList<>();
    /**
     * Keyed by row name, with the ids chosen under that row. The seller names (R.string.SellerNames)
     * drive the seller description.
     */
    public static HashMap<String, ArrayList<String>> dataSelectedItems = new HashMap<>();
    /**
     * Filled by finalFilter from the map entry whose key is the R.string.SellerId string, then
     * copied into the seller JSON array.
     */
    public static ArrayList<String> sellerids = new ArrayList<>();
    CardView price_card;


    Snackbar snackbar;
    /**
     * Starts true, so the first "connected" broadcast shows nothing and only a change of state
     * shows the snackbar.
     */
    private boolean internetConnected = true;
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The status string is mapped to a connected or lost message in setSnackbarMessage.
            String status = Utility.getConnectivityStatusString(context);
            setSnackbarMessage(status, false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }

        // Views must be bound before getFilterList, because its callback writes into them and into
        // rangeBar.
        initialize();
        // The request is asynchronous, so the price text read on the next lines may still be empty
        // at this point.
        getFilterList();
        filter();
       try {
           maxprice.setText( Integer.valueOf(filterhead.getFiltermain().getPrice().get(0).getLargestPrice()));
           minprice.setText( Integer.valueOf(filterhead.getFiltermain().getPrice().get(0).getSmallestPrice()));
       }catch (Exception ignored){}
       // When returning from a variant choice, the category and seller summaries are refilled from
       // the static state. Seller names are joined with no separator here, but onResume, which
       // always follows onCreate, overwrites them with a comma-joined version.
       if (isfromVariant){
           try {
               catdesc.setText(selectedcategory);
           } catch (Exception e) {
               e.printStackTrace();
           }
           try {
               ArrayList<String> arr = new ArrayList<>();
               arr = dataSelectedItems.get(getString(R.string.SellerNames));
               if (arr != null) {
                   String str = "";
                   for (String a : arr) {
                       str = str + a;
                   }
                   seldesc.setText(str);
               }

           } catch (Exception e) {
               e.printStackTrace();
           }
           filter();
       }


        filter_rc.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // These statics tell FilterSubActivity which row to edit. The position is kept
                    // so that filter() can write the summary back to the same row.
                    selectedvariantposition = position;
                    FilterSubActivity.selectedfeature = filterTemp.get(position).getName();
                    FilterSubActivity.item_id = filterTemp.get(position).getId();
                    FilterSubActivity.item_type = filterTemp.get(position).getType();
                    Intent in = new Intent(getApplicationContext(), FilterSubActivity.class);
                    startActivity(in);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the receiver is only registered while the
        // screen is in front.
        registerInternetCheckReceiver();
        if(isfromVariant){
            filter();
        }
         try {
           ArrayList<String> arr = new ArrayList<>();
           arr = dataSelectedItems.get(getString(R.string.SellerNames));
            if (arr != null) {
             String str = "";
             // Joins the names with commas, for example ["A","B"] gives "A,B". If nothing is
             // chosen, seldesc is left as it was.
             for (String a : arr) {
              if (TextUtils.isEmpty(str)) {
               str = a;
              } else
               str = str + "," + a;
             }
            seldesc.setText(str);
           }

        } catch (Exception e) {
           e.printStackTrace();
        }


        try {
            Log.i("selectedcategory", selectedcategory);
            catdesc.setText(selectedcategory);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every resume refetches with the current category, selections and price text. Only new
        // row ids are appended.
        getFilterListforPrice();
    }


    /**
     * Builds a comma-joined list of display names for the ids chosen under
     * FilterSubActivity.selectedfeature, checking each id against the variants in
     * FilterSubActivity.filtervarientmain. A variant whose variant name starts with "#" shows its
     * plain name instead. For example, ids ["2","7"], where 2 is "Red" and 7 has a "#" variant
     * name and the name "Blue", give "Red,Blue". If no entry exists for the feature, the loop
     * throws on null, the exception is caught, and no row changes.
     */
    private void filter() {
        try {
            ArrayList<String> items = dataSelectedItems.get(FilterSubActivity.selectedfeature);
            String str = "";
            for (String s : items) {
                for (FilterVariant f:FilterSubActivity.filtervarientmain.getVariants()){
                    Log.i("pppp",f.getId()+" "+s);
                    if (f.getId().equals(s)) {
                        String name;
                        if (f.getVariantsName().startsWith("#")) {
                            name = f.getName();
                        } else
                            name = f.getVariantsName();

                        if (str.isEmpty())
                            str = name;
                        else {
                            str = str + "," + name;
                        }
                    }
                }
            }
            // The adapter's item list and filterTemp are both set, so the text shows now and still
            // holds when the adapter is rebuilt.
            FilterSubAdapter.itemList.get(selectedvariantposition).setSub(str);
            filterTemp.get(selectedvariantposition).setSub(str);

            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the selections into the request body. Entry ids go into "options" when the key matches
     * a type "0" row name, and into "features" when it matches a type "1" row. A key matching two
     * rows of the same type adds its ids once for each row. For example, {"Color":["3","5"]} with
     * a type "0" row named Color gives options ["3","5"].
     */
    private void finalFilter() {

        JSONArray optarr = new JSONArray();
        JSONArray sellerarr = new JSONArray();
        // A fresh object is made on every call, so values from an earlier apply never carry over.
        ProductsActivity.filterdata = new JSONObject();
        JSONArray featurearr = new JSONArray();
        try {
            if (dataSelectedItems != null) {
                for (Map.Entry<String, ArrayList<String>> entry : dataSelectedItems.entrySet()) {
                    try {
                        for (FilterTemp t : filterTemp) {
                            Log.i("fasd", entry.getKey() + " " + t.getName() + " " + t.getId());
                            if (t.getName().equals(entry.getKey()) && t.getType().equals("0")) {
                                for (String s : dataSelectedItems.get(entry.getKey())) {
                                    Log.i("fasd11", s);
                                    optarr.put(s);
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    for (FilterTemp t : filterTemp) {
                        if (t.getName().equals(entry.getKey()) && t.getType().equals("1")) {
                            for (String s : entry.getValue()) {
                                featurearr.put(s);


                            }
                        }
                    }
                    // The SellerId entry is matched by its resource string and replaces sellerids
                    // outright instead of adding to it.
                    if (entry.getKey().equals(getResources().getString(R.string.SellerId))) {
                        sellerids = entry.getValue();
                    }

                }
                for (String s : sellerids) {
                    sellerarr.put(s);
                }
                Log.i("minppsdsdd",minprice.getText().toString());
                Log.i("max_pr",maxprice.getText().toString());


                ProductsActivity.filterdata.put("latitude", String.valueOf(Utility.lat));
                ProductsActivity.filterdata.put("longitude", String.valueOf(Utility.lon));
                ProductsActivity.filterdata.put("radius", Utility.radius);
                ProductsActivity.filterdata.put("cat_id", subcategoryid);
                // The price bounds are sent as the current text of the two labels, which the
                // slider and the fetches keep up to date.
                ProductsActivity.filterdata.put("min_pr", minprice.getText().toString());
                ProductsActivity.filterdata.put("max_pr", maxprice.getText().toString());
                ProductsActivity.filterdata.put("seller", sellerarr);
                ProductsActivity.filterdata.put("options", optarr);
                ProductsActivity.filterdata.put("features", featurearr);
                Log.i("ds22222345f", ProductsActivity.filterdata + "");
                Intent in = new Intent(getApplicationContext(), ProductsActivity.class);
                startActivity(in);
                // Finishing here means back and apply both close the filter screen after opening
                // ProductsActivity.
                finish();
            }else{
                Intent in = new Intent(getApplicationContext(), ProductsActivity.class);
                startActivity(in);
                finish();


            }

            Log.i("ds22222f", ProductsActivity.filterdata + "");

        } catch (Exception e) {
            // If any step fails, the arrays are reset and no navigation happens, so the user stays
            // on this screen.
            optarr = new JSONArray();
            sellerarr = new JSONArray();
            e.printStackTrace();
        }


    }

    private void initialize() {
        category_lay = findViewById(R.id.category_lay);
        seller_lay = findViewById(R.id.seller_lay);
        filter_rc = findViewById(R.id.filter_rc);
        minprice = findViewById(R.id.minprice);
        maxprice = findViewById(R.id.maxprice);
        catdesc = findViewById(R.id.catdesc);
        seldesc = findViewById(R.id.seldesc);
        rangeBar = findViewById(R.id.price_bar);
        // Each key press moves a thumb by 3.
        rangeBar.setKeyProgressIncrement(3);
        price_card = findViewById(R.id.price_card);

        seller_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getApplicationContext(), FilterSellerActivity.class);
                // CLEAR_TOP, so if this task already holds a seller screen, the stack is cut back
                // to it rather than adding a new one.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);

            }
        });
    }

    public void goTocat(View view) {
        Intent in = new Intent(getApplicationContext(), FilterCategoryActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);

    }

    public void goBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
            // Back does not simply close the screen: it applies the filter and moves on to
            // ProductsActivity.
            finalFilter();
    }

    /**
     * Same request as getFilterList, but the current max and min price text is sent, and
     * setFilter(false) is called, so the slider range and thumbs stay as they are while rows and
     * the list refresh.
     */
    public void getFilterListforPrice() {
        Log.i("qwert1111u",Utility.lat + " " + Utility.lon
                + " " + Utility.radius + " " + OnlineShopFragment.cat_id + " "+maxprice.getText().toString()+" "+minprice.getText().toString()
                + " " + ProductsActivity.optarr + " " + ProductsActivity.ftrarr);

        Utility.setValues(getApplicationContext());
        Retrofit_Helper retrofit = new Retrofit_Helper();
        // The arguments go max price first, then min price, matching the order used by
        // getFilterList.
        Call<JsonObject> call = retrofit.getRetrofitBuilder().filterProduct(Utility.static_key, Utility.lat, Utility.lon, Utility.radius, OnlineShopFragment.cat_id,
                maxprice.getText().toString(),minprice.getText().toString(), ProductsActivity.optarr, ProductsActivity.ftrarr,Utility.seller_id);
        // A clone is enqueued, so the call built here is left unexecuted. ResponseHandler receives
        // both the callback and the original call.
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject response) {
                try {
                    Log.i("qwert1111", String.valueOf(response));
                    JSONObject jobj = new JSONObject(String.valueOf(response));
                    boolean status = jobj.getBoolean("status");
                    filterhead = new FilterHead();
                    // Replaces the shared filterhead, which later rounds of setFilter and the
                    // thumb listener read from.
                    filterhead = new GsonBuilder().create().fromJson(response, FilterHead.class);
                    setFilter(false);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    public void getFilterList() {

        Log.i("qwert1111u",Utility.lat + " " + Utility.lon
                + " " + Utility.radius + " " + OnlineShopFragment.cat_id + "   "
                + ProductsActivity.optarr + " " + ProductsActivity.ftrarr);

        Utility.setValues(getApplicationContext());
        Retrofit_Helper retrofit = new Retrofit_Helper();
        // Empty price bounds are sent, so the answer carries the full price range that
        // setFilter(true) uses to set up the slider.
        Call<JsonObject> call = retrofit.getRetrofitBuilder().filterProduct(Utility.static_key, Utility.lat, Utility.lon, Utility.radius, OnlineShopFragment.cat_id,
                "","", ProductsActivity.optarr, ProductsActivity.ftrarr,Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject response) {
                try {
                    Log.i("qwert1111", String.valueOf(response));
                    JSONObject jobj = new JSONObject(String.valueOf(response));
                    boolean status = jobj.getBoolean("status");
                    filterhead = new FilterHead();
                    filterhead = new GsonBuilder().create().fromJson(response, FilterHead.class);
                    setFilter(true);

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
     * When isfirst is true, the slider is first set up from the price data: its range, the upper
     * thumb, the step and the price labels. After that, on every call, rows for new options and
     * features are added, the category label is filled, the thumb listener is attached and the
     * list adapter is rebuilt.
     */
    private void setFilter(boolean isfirst) {
        if (isfirst){
            // The Thread is only used as a Runnable here, and its run() executes on the UI thread.
            runOnUiThread(new Thread(){
                @Override
                public void run() {

                    try{
                        int largest= Integer.valueOf(filterhead.getFiltermain().getPrice().get(0).getLargestPrice());
                        rangeBar.setMax(largest);
                    }catch (Exception ignored){}

                    try{
                        rangeBar.setMin(Integer.valueOf(filterhead.getFiltermain().getPrice().get(0).getSmallestPrice()));

                    }catch (Exception ignored){}
                }
            });
            if (filterhead.getFiltermain() != null && filterhead.getFiltermain().getPrice() != null
                    && !filterhead.getFiltermain().getPrice().isEmpty()
                    && filterhead.getFiltermain().getPrice().get(0) != null) {

                try {

                    // smllest holds the largest price and largest holds the smallest, as the code
                    // reads them. For example, largest 500 and smallest 100 give min 100, max 500,
                    // the upper thumb at 500 and a step of (500-100)/4 = 100. Equal prices hide
                    // the price card.
                    Double smllest = Double.parseDouble(filterhead.getFiltermain().getPrice().get(0).getLargestPrice());

                    Double largest = Double.parseDouble(filterhead.getFiltermain().getPrice().get(0).getSmallestPrice());
                    if (smllest.doubleValue() == largest.doubleValue()) {
                        price_card.setVisibility(View.GONE);
                    } else {
                        price_card.setVisibility(View.VISIBLE);
                    }
                    maxprice.setText(String.valueOf(Double.parseDouble(filterhead.getFiltermain().getPrice().get(0).getLargestPrice())));
                    rangeBar.setMin((int) Math.round(largest));
                    maxthumb = (int) Math.round(Double.parseDouble(filterhead.getFiltermain().getPrice().get(0).getLargestPrice()));
                    minthumb = (int) Math.round(Double.parseDouble(filterhead.getFiltermain().getPrice().get(0).getSmallestPrice()));
                    minprice.setText(String.valueOf(Double.parseDouble(filterhead.getFiltermain().getPrice().get(0).getSmallestPrice())));
                    rangeBar.setMax((int) Math.round(smllest));
                    // When the largest price is 0 or less, the upper thumb is left where the
                    // slider puts it.
                    if (smllest > 0)
                        rangeBar.getThumb(1).setValue((int) Math.round(smllest));
                    rangeBar.setStep((rangeBar.getMax() - rangeBar.getMin()) / 4);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (filterhead.getFiltermain() != null) {

            // Rows are matched by id and type, as options and features number their ids apart. A
            // renamed option with a known id keeps its old name.
            for (Option o : filterhead.getFiltermain().getOption()) {
                FilterTemp temp = new FilterTemp();
                temp.setId(o.getOptionId());
                temp.setName(o.getName());
                temp.setType("0");
                boolean is_exist = false;
                for (FilterTemp f : filterTemp) {
                    if (f.getId().equals(o.getOptionId()) && f.getType().equals("0"))
                        is_exist = true;
                }
                if (!is_exist)
                    filterTemp.add(temp);

            }
            // The category label is only filled while selectedcategory is empty, so a category the
            // user picked is not overwritten by the one matching OnlineShopFragment.cat_id.
            for (FilterCategory f : filterhead.getFiltermain().getFilterCategories()) {
                if (OnlineShopFragment.cat_id != null) {
                    if (OnlineShopFragment.cat_id.equals(f.getCatId())) {
                        if (selectedcategory.isEmpty()) {
                            selectedcategory = f.getCatName();
                            catdesc.setText(selectedcategory);
                        }
                    }
                }
            }


            for (Filter o : filterhead.getFiltermain().getFilter()) {
                FilterTemp temp = new FilterTemp();
                temp.setId(o.getFId());
                temp.setName(o.getFilterName());
                temp.setType("1");
                boolean is_exist = false;
                for (FilterTemp f : filterTemp) {
                    if (f.getId().equals(o.getFId()) && f.getType().equals("1"))
                        is_exist = true;
                }
                if (!is_exist)
                    filterTemp.add(temp);
            }


            // reloads the filter list when a thumb moves more than 100 away from its stored value
            rangeBar.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
                @Override
                public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                   // Thumb 1 is the upper (max) thumb and any other index is the lower one. A
                   // refetch happens when the new value is more than 100 away from the stored
                   // value. For example, maxthumb 500 and value 390 give -110, which triggers
                   // getFilterListforPrice, while 450 gives -50 and does not.
                   if((thumbIndex==1)) {
                       maxprice.setText(String.valueOf(value));
                       if (!TextUtils.isEmpty(maxprice.getText().toString())){
                            String max = maxprice.getText().toString();
                           Log.i("dsafsd", Double.parseDouble(max) % 3+"");
                           if((Double.parseDouble(max)-maxthumb>100)||(Double.parseDouble(max)-maxthumb<-100)){
                               // The refetch calls setFilter(false), which leaves maxthumb and
                               // minthumb alone, so later moves are still measured against the
                               // first loaded prices.
                               getFilterListforPrice();
                           }
                       }
                       else
                           maxthumb=value;

                   }else{
                       minprice.setText(String.valueOf(value));
                       if (!TextUtils.isEmpty(minprice.getText().toString())){
                           String min = minprice.getText().toString();
                           try {
                               Log.i("dsafsd", Double.parseDouble(filterhead.getFiltermain().getPrice().get(0).getLargestPrice()) % Double.parseDouble(min)+"");
                           } catch (Exception ignored) {}
                           if((Double.parseDouble(min)-minthumb>100)||(Double.parseDouble(min)-minthumb<-100)){
                               getFilterListforPrice();
                           }
                       }
                       else
                           minthumb=value;

                   }


                }
            });


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            // Each call builds a new adapter, which resets the list's scroll position.
            adapter = new FilterSubAdapter(FilterActivity.this, filterTemp);
            filter_rc.setLayoutManager(linearLayoutManager);
            filter_rc.setAdapter(adapter);

        }
    }

    public void apply(View view) {
        finalFilter();
    }

    /**
     * Empties every static selection, then starts a new instance and finishes this one, so the
     * screen reloads from the server with no choices set.
     */
    public void clear(View view) {
        try {
            filterTemp = new ArrayList<>();
            sellerids = new ArrayList<>();
            selectedcategory="";
            subcategoryid = "";
            dataSelectedItems = new HashMap<>();
            Intent in = new Intent(getApplicationContext(), FilterActivity.class);
            startActivity(in);
            finish();

        }catch (Exception ex){}
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Must match the register in onResume. Otherwise a later onResume would register the
        // receiver a second time.
        unregisterReceiver(broadcastReceiver);
    }
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }
    private void setSnackbarMessage(String status, boolean showBar) {
        String internetStatus = "";
        // Only "Wifi enabled" and "Mobile data enabled", compared without regard to case, count as
        // connected, and any other status counts as lost.
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            internetStatus = "Internet Connected";
        } else {
            internetStatus = "Lost Internet Connection";
        }
        snackbar = Snackbar
                .make((DrawerLayout) findViewById(R.id.drawer_layout), internetStatus, Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        snackbar.dismiss();
                    }
                });

        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        // The message is shown only on a change: lost after connected, or connected after lost.
        // Repeated broadcasts with the same state are silent.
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
