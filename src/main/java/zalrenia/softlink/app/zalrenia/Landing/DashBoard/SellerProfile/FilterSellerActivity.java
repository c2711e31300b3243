/*
 * Lets the user narrow a seller's products by price and by the options and filters the server
 * lists for that seller, then loads the matching products. getFilterList fetches the list
 * asynchronously, and setFilter turns it into rows. Tapping a row hands that row to
 * FilterSubActivity through its static fields, and when isfromVariant is set, onResume writes the
 * picked values back into the row's summary. apply sorts the picked ids into option and feature
 * arrays, sends them with the price range, stores the parsed reply in
 * SellerProductsFragment.cat_wise_pr_data and goes back. A connectivity receiver is registered
 * only between onResume and onPause.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Filter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.FilterHead;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.FilterTemp;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.FilterVariant;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Option;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.SellerProductHead;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.fragments.SellerProductsFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.FilterActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.FilterSubActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.adapter.FilterSubAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.Gps.GPSTracker;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class FilterSellerActivity extends AppCompatActivity {

    /**
     * Holds the server's filter data; the getFilterList callback sets it, then setFilter reads it.
     */
    FilterHead filterhead;
    /**
     * Has one row per server option (type "0") or filter (type "1"), rebuilt on every setFilter.
     * filter() and finalFilter() index into it and scan it.
     */
    public static ArrayList<FilterTemp> filterTemp;
    private FilterSubAdapter adapter;
    /**
     * Set true only after apply's results are stored, just before leaving; because it is static,
     * it outlives this activity.
     */
    public static boolean isforfinalapply;
    /**
     * When true, onCreate and onResume copy the sub-screen's selection into the tapped row through
     * filter().
     */
    public static boolean isfromVariant;
    public RecyclerView rc_option;
    /**
     * Starts true, so a first connected status shows nothing; the bar appears only when the state
     * changes.
     */
    private boolean internetConnected = true;
    Snackbar snackbar;

    /**
     * Registered in onResume and unregistered in onPause, so it reacts only while the activity is
     * in the foreground.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // checks the current status of internet connectivity
            String status = Utility.getConnectivityStatusString(context);
            // sets message and show or hide respective view
            setSnackbarMessage(status, false);
        }
    };
    RecyclerView filter_rc;
    public TextView minprice,maxprice;
    CardView price_card;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // From Lollipop on, the window may draw under the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_VISIBLE);
        }

        // The views must be found before the request starts, since its callback fills maxprice and
        // filter_rc.
        initialize();
        getFilterList();


        if (isfromVariant){
            filter();
        }

        filter_rc.addOnItemTouchListener(
                new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        try {

                            // Remembered so that filter() writes the summary back into this same
                            // row when the user returns.
                            selectedvariantposition=position;
                            // The row's name, id and type go to FilterSubActivity through its
                            // static fields before it starts. filter() later looks up the
                            // selection by this same name.
                            FilterSubActivity.selectedfeature=filterTemp.get(position).getName();
                            FilterSubActivity.item_id=filterTemp.get(position).getId();
                            FilterSubActivity.item_type=filterTemp.get(position).getType();
                            Intent intent=new Intent(getApplicationContext(), FilterSubActivity.class);
                            startActivity(intent);
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                })
        );
    }
    /**
     * Index of the last tapped row in filterTemp and in FilterSubAdapter.itemList; it is 0 until a
     * row is tapped.
     */
    private int selectedvariantposition;
    @Override
    protected void onResume() {
        super.onResume();
        registerInternetCheckReceiver();

        // Returning from FilterSubActivity resumes here, which refreshes the tapped row's summary.
        if (isfromVariant){
            filter();
        }
    }
    /**
     * Turns the ids picked for selectedfeature into a comma-separated list of names, in the order
     * they were picked. For example, picked ids 3 and 7, where variant 3 has variants name "XL"
     * and variant 7 has variants name "#FF0000" and name "Red", give "XL,Red". A picked id with no
     * matching variant adds nothing, and a repeated id adds its name twice. If nothing was stored
     * for the feature, the loop fails on the null list and the row is left unchanged.
     */
    private void filter(){

        try {
            ArrayList<String> opids=FilterActivity.dataSelectedItems.get(FilterSubActivity.selectedfeature);
            String ids_processed="";
            for (String op:opids){

                for (FilterVariant filter:FilterSubActivity.filtervarientmain.getVariants()){
                    Log.i("pppp",""+filter.getId()+" "+op);
                    if (filter.getId().equals(op)){
                        // A colour's variants name is its "#RRGGBB" code; its name is shown instead.
                        String name=filter.getVariantsName().startsWith("#")?filter.getName():filter.getVariantsName();
                        if (ids_processed.isEmpty()){
                            ids_processed=name;
                        }
                        else {
                            ids_processed=ids_processed+","+name;
                        }

                    }
                }
            }

            // Writes the summary at the same index in the adapter's static list and in filterTemp,
            // then redraws every row.
            FilterSubAdapter.itemList.get(selectedvariantposition).setSub(ids_processed);
            FilterSellerActivity.filterTemp.get(selectedvariantposition).setSub(ids_processed);
            adapter.notifyDataSetChanged();
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Sends the chosen price range and ids with the seller products request, and on a reply hands
     * the products back through static state.
     */
    private void finalFilter() {




        GPSTracker tracker = new GPSTracker(getApplicationContext());
        JSONObject object = new JSONObject();

        JSONObject object1 = new JSONObject();
        JSONArray option_array = new JSONArray();
        JSONArray feature_array = new JSONArray();
        try {

            // For each picked feature name, matching rows of type "0" add their ids to
            // option_array and rows of type "1" add theirs to feature_array. For example, picks
            // {Size: [3], Brand: [9]}, with Size an option and Brand a filter, give option [3] and
            // feature [9]. An option and a filter that share one name would put the ids in both
            // arrays.
            for (Map.Entry me : FilterActivity.dataSelectedItems.entrySet()) {

                for (FilterTemp f : FilterSellerActivity.filterTemp) {
                    Log.i("fasd",""+me.getKey()+" "+f.getName()+" "+f.getId());
                    if (f.getName().equals(me.getKey()) && (f.getType().equals("0"))) {
                        for (String optionid: FilterActivity.dataSelectedItems.get(me.getKey())){
                            Log.i("fasd11",""+optionid);
                            option_array.put(optionid);
                        }
                    }
                }
                for (FilterTemp f : FilterSellerActivity.filterTemp) {
                    if (f.getName().equals(me.getKey()) && (f.getType().equals("1"))) {

                        ArrayList<String> vid=(ArrayList<String>) me.getValue();
                        for (String optionid: vid){
                            feature_array.put(optionid);
                        }
                    }
                }
            }


            object1.put("latitude", String.valueOf(tracker.getLatitude()));
            object1.put("longitude",String.valueOf(tracker.getLongitude()));
            object1.put("radius", "10");
            object1.put("cat_id", OnlineShopFragment.cat_id);
            object1.put("min_pr", minprice.getText().toString());
            object1.put("max_pr", maxprice.getText().toString());
            object1.put("option", option_array);
            object1.put("feature", feature_array);

            object.put("data", object1);
            Log.i("ds22222f",""+object1);
        }
        catch (Exception e){
            // Any failure above, such as a row with a null name, leaves both arrays empty, so the
            // request below goes out without option or feature ids.
            feature_array = new JSONArray();
            option_array = new JSONArray();
            e.printStackTrace();
        }
        try {
            Log.i("ds22222f",Utility.static_key+" "+String.valueOf(tracker.getLatitude())+" "+String.valueOf(tracker.getLongitude())+" 10 "+OnlineShopFragment.cat_id+" "+minprice.getText().toString()+" "+maxprice.getText().toString()+option_array+" "+feature_array);
        }
        catch (Exception e){
            e.printStackTrace();
        }



        // Called just before Utility's static key and ids are read for the request.
        Utility.setValues(getApplicationContext());
        // Both prices are sent as the text the fields hold, without parsing.
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getProductSeller(Utility.static_key, Utility.user_id, SellerActivity.sellerid,"", minprice.getText().toString(), maxprice.getText().toString(), option_array, feature_array, Utility.seller_id);
        ResponseHandler responseHandler = new ResponseHandler(FilterSellerActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int statusCode, JsonObject response) {

                Log.i("dfs222222", "" + response);
                try {


                    SellerProductsFragment.cat_wise_pr_data = new SellerProductHead();
                    // The result is stored before the flag is set and onBackPressed runs, so both
                    // are in place when this activity finishes.
                    SellerProductsFragment.cat_wise_pr_data = new GsonBuilder().create().fromJson(response, SellerProductHead.class);
                    isforfinalapply=true;
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // This callback does nothing on failure, so the screen stays as it is.
            @Override
            public void getError(Call<JsonObject> call) {
            }
        }, call);

        // Enqueues a clone, which is a fresh Call for the same request, so the Call given to
        // ResponseHandler is not the one that runs.
        call.clone().enqueue(responseHandler);
    }

    /**
     * Finds the views that setFilter later fills and finalFilter reads.
     */
    private void initialize(){
        filter_rc=(RecyclerView)findViewById(R.id.filter_rc);
        minprice=(TextView)findViewById(R.id.minprice);
        maxprice=(TextView)findViewById(R.id.maxprice);
        price_card=(CardView)findViewById(R.id.price_card);
        // The seller's products take no category and this screen has no clear(), so the shared
        // layout's Category row and Clear button are hidden.
        findViewById(R.id.category_lay).setVisibility(View.GONE);
        findViewById(R.id.clear).setVisibility(View.GONE);
    }

    /**
     * Takes a View so it can serve as a layout click handler; all it does is go back.
     */
    public void goBack(View view){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Fetches this seller's filters asynchronously; the list appears only when setFilter runs in
     * the callback.
     */
    public void getFilterList() {
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getFilterSeller(Utility.static_key,
                Utility.user_id, SellerActivity.sellerid,Utility.seller_id);
        ResponseHandler responseHandler = new ResponseHandler(FilterSellerActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int statusCode, JsonObject response) {

                try {
                    Log.i("qwert1111", "" + response);
                    // A missing or non-boolean "status" throws JSONException here, which is
                    // caught, so setFilter never runs and the list stays empty.
                    JSONObject obj = new JSONObject(String.valueOf(response));
                    boolean sta = obj.getBoolean("status");
                    filterhead = new FilterHead();
                    filterhead = new GsonBuilder().create().fromJson(response, FilterHead.class);
                    setFilter();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Nothing happens on failure, and the list and adapter stay as they were.
            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call);

        call.clone().enqueue(responseHandler);

    }


    /**
     * The rows list every option first, then every filter. Each row's type tells finalFilter which
     * array its ids join.
     */
    private void setFilter(){
        filterTemp=new ArrayList<>();
        this.runOnUiThread(new Thread(){
            public void run(){
            }
        });
        // Without filtermain the list stays empty and no adapter is attached, so adapter remains
        // null.
        if (filterhead.getFiltermain()!=null) {
            for (Option o:filterhead.getFiltermain().getOption()){
                FilterTemp temp=new FilterTemp();
                temp.setId(o.getOptionId());
                temp.setName(o.getName());
                temp.setType("0");
                filterTemp.add(temp);
            }
            for (Filter o:filterhead.getFiltermain().getFilter()){
                FilterTemp temp=new FilterTemp();
                temp.setId(o.getFId());
                temp.setName(o.getFilterName());
                temp.setType("1");
                filterTemp.add(temp);
            }
            // Prefills the maximum with the first price entry, if there is one.
            if (!filterhead.getFiltermain().getPrice().isEmpty()) {
                maxprice.setText(filterhead.getFiltermain().getPrice().get(0).getLargestPrice());
            }

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            adapter = new FilterSubAdapter(FilterSellerActivity.this, filterTemp);
            filter_rc.setLayoutManager(mLayoutManager);
            filter_rc.setAdapter(adapter);

        }
    }

    /**
     * Layout click handler for the apply action; finalFilter does all the work.
     */
    public void apply(View view){
        finalFilter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Balances the registration made in onResume.
        unregisterReceiver(broadcastReceiver);
    }
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Both Wi-Fi state changes and general connectivity changes trigger a status check.
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, intentFilter);
    }
    /**
     * Shows a snackbar only when the status changes. For example, from connected, "Mobile data
     * enabled" shows nothing; a lost status then shows "Lost Internet Connection" and clears
     * internetConnected; a second lost status shows nothing; "Wifi enabled" then shows "Internet
     * Connected". Any status other than the two enabled strings, compared ignoring case, counts as
     * lost.
     */
    private void setSnackbarMessage(String status, boolean showBar) {
        String internetStatus = "";
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            internetStatus = "Internet Connected";
        } else {
            internetStatus = "Lost Internet Connection";
        }
        // The bar is built on every call, even when it will not be shown, and its action only
        // dismisses it.
        snackbar = Snackbar.make(findViewById(R.id.drawer_layout), internetStatus, Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        snackbar.dismiss();
                    }
                });
        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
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
