/*
 * Loads the user's delivery addresses from the server, shows them in a list and, when Save is
 * pressed with an address chosen, posts one of four order kinds against that address.
 * getDeliveryData fetches the list on create and on every resume. setDeliverAddress fills the
 * RecyclerView and writes a default into the shared DeliveryAddressActivity.addressid. The Save
 * listener in initialize picks the submit path from the static mode flags; each path builds its
 * request from static fields of other activities and, on success, resets them and returns to
 * SuperMarketHome. A connectivity receiver, registered in onResume and removed in onPause, shows a
 * snackbar when the connection drops or comes back.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CartProduct;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.DeliveryAddressAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.FilterActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OneFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.DeliveryAddressMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.EnquiryTemp;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealCheckoutActivity;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.Deal.adapter.DealOfferAdapter;
import zalrenia.softlink.app.zalrenia.Landing.Deal.adapter.DealProductAdapter;
import zalrenia.softlink.app.zalrenia.Landing.Deal.model.Offer;
import zalrenia.softlink.app.zalrenia.Landing.Deal.model.Sub;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.SuperMarketHome;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Lists the user's delivery addresses and sends the order from the chosen one. Save sends an
 * enquiry when isforEnquiry is set, a deal order (checkout(View)) when isfordeal is set, a service
 * booking when isforservice is set and a cart checkout otherwise. The selection and the order data
 * live in static fields shared with other activities, so this screen reads and resets state it
 * does not own.
 */
public class DeliverAddressListActivity extends AppCompatActivity {

    /**
     * Holds the last parsed address response; it is replaced on every successful load, so it
     * always reflects the latest fetch.
     */
    DeliveryAddressMain deladdressdata;
    Button save;
    TextView add_new,nodata;
    /**
     * Used as the intent extra key in onCreate; any non-null value under this key switches the
     * screen into enquiry mode.
     */
    public static String enquiryId = "enquiryId";
    /**
     * Refers to the same list object as SuperMarketHome.enquirylist once onCreate assigns it, so
     * later changes made there show up here before Save.
     */
    public static List<EnquiryTemp> enquiryList;
    /**
     * This class never assigns these fields; checkout reads total and qty.
     */
    public static String total,qty,cart_tot;
    public static boolean isforEnquiry = false;
    /**
     * These flags, together with isforEnquiry, are checked in a fixed order (enquiry, deal,
     * service, cart), so if more than one is set the earlier one wins.
     */
    public static boolean isfordeal=false,isforservice=false;
    /**
     * Service mode sends servicename as the single enquiry item and serviceseller_id as the
     * seller.
     */
    public static String serviceid= "",serviceseller_id="",servicename="";

    HashMap<String, String> values = new HashMap<String, String>();
    RecyclerView recycler_view;

    Snackbar snackbar;
    /**
     * Last connection state the snackbar reported. It starts true, so nothing is shown until a
     * loss is seen.
     */
    private boolean internetConnected=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_delivery_address_list);
        getSupportActionBar().show();
        values = (HashMap<String, String>) getIntent().getSerializableExtra("map");
        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setTitle(getResources().getString(R.string.Delivery_Address));
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Only the extra's presence matters; its value is never read.
        if(getIntent().getStringExtra(enquiryId) != null)
        {
            enquiryList = SuperMarketHome.enquirylist;
            isforEnquiry=true;
        }

        // The status bar colour API exists from Lollipop (21), so older devices keep their default
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            window.getDecorView().setSystemUiVisibility(0);
        }

        initialize();
        // onResume runs right after onCreate and loads again, so the first open issues two
        // requests and the list is rebuilt by whichever answers last.
        getDeliveryData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The request goes out asynchronously, and only the response callback touches the views.
     * Re-entering the screen after adding an address in DeliveryAddressActivity refreshes the list
     * through onResume.
     */
    private void getDeliveryData() {
        Utility.setValues(getApplicationContext());
        Call<JsonObject> jsonObjectCall= new Retrofit_Helper().getRetrofitBuilder().getDeliveryAddressList(Utility.static_key,Utility.user_id,Utility.seller_id);
        // A Retrofit Call runs only once, so a clone is enqueued and the original unexecuted call
        // is handed to ResponseHandler.
        jsonObjectCall.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int whichMessage, JsonObject response) {
                Log.i("qwerty441",""+response);

                try {
                    JSONObject responses = new JSONObject(String.valueOf(response));

                    // Only the presence of a "status" key gates parsing; its value is read and
                    // dropped, so a "false" status still reaches Gson.
                    if (responses.has("status")) {
                        responses.getString("status");

                        deladdressdata = new DeliveryAddressMain();
                        // A body that does not match DeliveryAddressMain throws and is caught
                        // below, leaving the previous list on screen.
                        deladdressdata = new GsonBuilder().create().fromJson(response, DeliveryAddressMain.class);
                        if(deladdressdata != null)
                        {
                            setDeliverAddress();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void getError(Call<JsonObject> callback) {
            }
        },jsonObjectCall));
    }
    /**
     * Used for both enquiry and service modes, which differ only in the list passed and the seller
     * chosen below. It always sends the currently selected DeliveryAddressActivity.addressid.
     */
    private void submitServiceAddress(List<EnquiryTemp> enquiryList) {

        try {
            JSONObject response = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            // Each enquiry item becomes {name, size, quantity, unit} in "data". An empty list
            // sends an empty array. A null list throws inside the try and is only logged, so no
            // request goes out.
            for (EnquiryTemp temp: enquiryList)
            {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name",temp.getName());
                jsonObject.put("size",temp.getSize());
                jsonObject.put("quantity",temp.getQty());
                jsonObject.put("unit",temp.getUnit());
                jsonArray.put(jsonObject);
            }
            response.put("data",jsonArray);

            Log.i("asrrrrdasd",jsonArray+" "+ Utility.user_id+" "+ Utility.seller_id);

            Utility.setValues(getApplicationContext());
            // A service booking goes to the service's seller.
            Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().putEnquiry(Utility.static_key,response, Utility.user_id, isforEnquiry ? Utility.seller_id : serviceseller_id, DeliveryAddressActivity.addressid);
            call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
                @Override
                public void getResponse(int whichMessage, JsonObject response) {
                    Log.i("asdasd",String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response));
                        String status = jsonObject.getString("status").trim();

                        // A status other than "true" shows nothing and keeps the user here.
                        // getError is empty too, so a network failure is silent.
                        if(status.equals("true")) {
                            Toast.makeText(DeliverAddressListActivity.this, "Your Enquiry Has Been Posted Successfully", Toast.LENGTH_SHORT).show();
                            Intent in = new Intent(getApplicationContext(), SuperMarketHome.class);
                            // NEW_TASK with CLEAR_TASK drops every activity in the task, so back
                            // from SuperMarketHome cannot return to the order flow.
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(in);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void getError(Call<JsonObject> callback) {
                }
            },call));

        }catch (Exception e){e.printStackTrace();}
    }
    /**
     * Does nothing when CartActivity.cart_data is null. Otherwise it rebuilds the shared cart
     * arrays and posts them with the total and the selected address.
     */
    private void submitDeliverAddress() {

        if(CartActivity.cart_data != null) {
            // Taken once before the out-of-stock filter, so the sent total is the cart's own
            // getTotalPay, not a sum of the products kept below.
            String cart_total = String.valueOf(CartActivity.cart_data.getTotalPay());

            if(CartActivity.cart_data != null) {
                // Keeps the four CartActivity arrays parallel: one entry per in-stock product, in
                // cart order. Products whose stock is "0" are left out. They start empty, so a
                // retry sends each product once.
                CartActivity.productid = new JSONArray();
                CartActivity.seller = new JSONArray();
                CartActivity.qtyarray = new JSONArray();
                CartActivity.subtotarray = new JSONArray();
                for (CartProduct product : CartActivity.cart_data.getProduct()) {
                    if(!product.getStock().equals("0")) {
                            CartActivity.productid.put(product.getStockId());
                        CartActivity.seller.put(product.getReg_id());
                        CartActivity.qtyarray.put(product.getQty());
                        CartActivity.subtotarray.put(product.getListPrice());
                    }
                }
            }

            // Reached when the cart is empty or every product has stock "0"; no request is made.
            if(CartActivity.productid.length() ==0)
            {
                Toast.makeText(this, "No Available Products", Toast.LENGTH_SHORT).show();
                return;
            }


            Log.i("dfdgffdgd", Utility.static_key+" "+ CartActivity.productid+" "+Utility.user_id+" "+ CartActivity.seller+" "+ CartActivity.qtyarray+" "+ CartActivity.subtotarray+" "+cart_total+" "+ DeliveryAddressActivity.addressid);
            Utility.setValues(getApplicationContext());
            Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().checkOut(Utility.static_key, CartActivity.productid, Utility.user_id, Utility.seller_id, CartActivity.qtyarray, CartActivity.subtotarray, cart_total, Utility.user_name,  DeliveryAddressActivity.addressid);
            call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
                @Override
                public void getResponse(int whichMessage, JsonObject response) {
                    Log.i("qwerty1444",""+response);
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response));
                        String status = jsonObject.getString("status").trim();
                        if(status.equals("true")) {

                            // After a placed order, the shared option, filter, sort and cart state
                            // of the product and filter screens is reset, so the next browse
                            // starts from defaults with a cart count of "0".
                            ProductDetailsActivity.options= new ArrayList<>();
                            OneFragment.isfromCart=true;
                            ProductsActivity.optarr = new JSONArray();
                            CartActivity.productid = new JSONArray();
                            CartActivity.seller = new JSONArray();
                            CartActivity.qtyarray = new JSONArray();
                            CartActivity.subtotarray = new JSONArray();
                            ProductsActivity.ftrarr = new JSONArray();
                            ProductsActivity.filterdata = new JSONObject();
                            ProductsActivity.sorttype = "0";
                            FilterActivity.dataSelectedItems= new HashMap<>();
                            FilterActivity.filterTemp= new ArrayList<>();
                            FilterActivity.sellerids= new ArrayList<>();
                            FilterActivity.selectedcategory="";
                            FilterActivity.subcategoryid="";
                            Utility.cartcount="0";

                            Toast.makeText(DeliverAddressListActivity.this, "Your Order Has Been Placed", Toast.LENGTH_SHORT).show();
                            Intent in = new Intent(getApplicationContext(), SuperMarketHome.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(in);
                            finish();
                        }else {
                            Toast.makeText(DeliverAddressListActivity.this, "Transaction Failed", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void getError(Call<JsonObject> callback) {
                    // Network failure shows the same message as a refused order.
                    Toast.makeText(DeliverAddressListActivity.this, "Transaction Failed", Toast.LENGTH_SHORT).show();
                }
            },call));
        }

    }

    /**
     * Needs deladdressdata non-null and its getDeliverAddress() list non-null. It sets a fresh
     * adapter and layout manager on each call.
     */
    private void setDeliverAddress() {

        // Preselect the first address only when the list has one
        if (!deladdressdata.getDeliverAddress().isEmpty()) {
            // This runs before the reverse below, so the preselected id is the server's first
            // entry, which the list then shows at the bottom. With three addresses A, B, C from
            // the server, A is selected and the list reads C, B, A.
            DeliveryAddressActivity.addressid=deladdressdata.getDeliverAddress().get(0).getId();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Reverses the parsed list in place, so the adapter receives that same reversed list.
        Collections.reverse(deladdressdata.getDeliverAddress());

        DeliveryAddressAdapter deliveryAddressAdapter = new DeliveryAddressAdapter(this,this,deladdressdata.getDeliverAddress());
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(deliveryAddressAdapter);

        // The adapter is always non-null here; the count alone decides whether the empty-list text
        // shows.
        if(deliveryAddressAdapter != null && deliveryAddressAdapter.getItemCount() == 0)
        {
            nodata.setVisibility(View.VISIBLE);
        }else{
            nodata.setVisibility(View.GONE);
        }

    }


    /**
     * Must run before getDeliveryData, because setDeliverAddress uses recycler_view and nodata,
     * which are only bound here.
     */
    private void initialize() {
        save=(Button)findViewById(R.id.save);
        recycler_view=(RecyclerView)findViewById(R.id.recycler_view);
        add_new=(TextView)findViewById(R.id.add_new);
        nodata=(TextView)findViewById(R.id.nodata);

        add_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the shared selection before opening the address form. When this screen
                // resumes it reloads and preselects the first address again if any exist.
                DeliveryAddressActivity.addressid= "";
                Intent intent = new Intent(getApplicationContext(), DeliveryAddressActivity.class);
                startActivity(intent);
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection lives in DeliveryAddressActivity.addressid, set either by
                // setDeliverAddress or presumably by the adapter. An empty or null id blocks every
                // mode.
                if(!TextUtils.isEmpty(DeliveryAddressActivity.addressid)) {

                    // The mode is the one the opening screen set; onDestroy resets the flags, so
                    // a retry keeps the mode and the next opening defaults to cart checkout.
                    if (isforEnquiry) {
                        submitServiceAddress(enquiryList);
                    } else if (isfordeal) {
                        checkout(view);
                    } else if (isforservice) {
                        EnquiryTemp service = new EnquiryTemp();
                        service.setName(servicename);
                        service.setQty("1");
                        service.setUnit("");
                        submitServiceAddress(Collections.singletonList(service));
                    } else {
                        submitDeliverAddress();
                    }
                }else{
                    Toast.makeText(DeliverAddressListActivity.this, "Select One Address", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // While an edit is in progress the selection is kept for the edit screen. Otherwise it is
        // cleared so the next opening starts without one.
        if(!DeliveryAddressActivity.isforedit){
            DeliveryAddressActivity.addressid= "";
        }
        isforEnquiry = isfordeal = isforservice = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The Up arrow behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering for CONNECTIVITY_ACTION also delivers the current sticky state at once, so
        // onReceive runs on every resume.
        registerInternetCheckReceiver();
        getDeliveryData();

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Turns each connectivity broadcast into a status string and lets setSnackbarMessage decide
     * whether anything is shown.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent arg) {
            String status = Utility.getConnectivityStatusString(context);
            setSnackbarMessage(status, false);
        }
    };

    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Wi-Fi state changes trigger the same check as general connectivity changes.
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        registerReceiver(broadcastReceiver, intentFilter);

    }

    /**
     * showBar is not read. Whether the bar appears depends only on internetConnected and the new
     * status.
     */
    private void setSnackbarMessage(String status,boolean showBar) {
        String internetStatus = "" ;
        // Exactly these two strings count as online; any other string from Utility is treated as
        // lost.
        if(status.equalsIgnoreCase("Wifi enabled")||status.equalsIgnoreCase("Mobile data enabled")){
            internetStatus= "Internet Connected" ;
        }else {
            internetStatus= "Lost Internet Connection";
        }


        // The action has an empty label; its listener only dismisses the bar.
        snackbar = Snackbar
                .make(findViewById(R.id.drawer_layout), internetStatus, Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();
                    }
                });



        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);


        // The bar shows only on a change. Online to lost shows "Lost Internet Connection" and sets
        // the flag false; lost to online shows "Internet Connected" and sets it true; repeated
        // equal states show nothing.
        if(!internetStatus.equalsIgnoreCase("Lost Internet Connection")){
            if(!internetConnected) {
                internetConnected=true;
                snackbar.show();
            }
        }else{
            if(internetConnected) {
                snackbar.show();
                internetConnected=false;
            }
        }
    }

    /**
     * Places a deal order. It does nothing unless DealCheckoutActivity.data is non-null, and it
     * throws outside any try if that list is empty or if total is null or shorter than three
     * characters.
     */
    public void checkout(View view)
    {
        if(DealCheckoutActivity.data != null) {

            String cart_tot = DeliverAddressListActivity.cart_tot;
            // Drops the first three characters of total, so "abc120" gives "120". The same trimmed
            // value is sent as the order total and as every price entry.
            String carttotal = String.valueOf(total.substring(3));

            JSONArray ids = new JSONArray();
            JSONArray sellerid = new JSONArray();
            JSONArray sellerqty = new JSONArray();
            JSONArray staticCartPriceArray = new JSONArray();

            // For type "2" the items are what the user ticked in the two deal adapters; for any
            // other type every Sub of the first deal entry is ordered.
            if (DealDetailsActivity.type.equals("2")) {

                for (Sub sub : DealProductAdapter.dataSelected) {
                    ids.put(sub.getStockId());
                    // All four arrays get one entry per item, so they stay parallel. With two
                    // ticked subs and one offer, each array has three entries, each seller id is
                    // the first deal entry's reg id and each quantity is the same qty.
                    sellerid.put(DealCheckoutActivity.data.get(0).getReg_id());
                    sellerqty.put(qty);
                    staticCartPriceArray.put(String.valueOf(total.substring(3)));
                }
                for (Offer offer : DealOfferAdapter.dataSelectedOffer) {
                    ids.put(offer.getStockId());
                    sellerid.put(DealCheckoutActivity.data.get(0).getReg_id());
                    sellerqty.put(qty);
                    staticCartPriceArray.put(String.valueOf(total.substring(3)));
                }
            }else{
                for (Sub sub : DealCheckoutActivity.data.get(0).getSub()) {
                    ids.put(sub.getStockId());
                    sellerid.put(DealCheckoutActivity.data.get(0).getReg_id());
                    sellerqty.put(qty.toString());
                    staticCartPriceArray.put(String.valueOf(total.substring(3)));
                }
            }

            Log.i("dfdgffdgd", Utility.static_key + " " + ids + " " + Utility.user_id + " " + sellerid + " " + sellerqty + " " + staticCartPriceArray + " " + carttotal + " " + DealDetailsActivity.deal_id + " " + DealDetailsActivity.type + " " + DeliveryAddressActivity.addressid);

            Utility.setValues(getApplicationContext());
            // Sends the deal id and type from DealDetailsActivity with the arrays, so those static
            // fields must still hold the deal being checked out.
            Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().checkOutDeal(Utility.static_key, ids, Utility.user_id, sellerid, sellerqty, staticCartPriceArray, carttotal, DealDetailsActivity.deal_id, DealDetailsActivity.type, DeliveryAddressActivity.addressid);
            call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
                @Override
                public void getResponse(int whichMessage, JsonObject response) {
                    Log.i("qwerty1444", "" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response));
                        String status = jsonObject.getString("status").trim();

                        if (status.equals("true")) {
                            Toast.makeText(DeliverAddressListActivity.this, "Your Order Has Been Placed", Toast.LENGTH_SHORT).show();

                            // Clears the deal selections only on success; a refused order keeps
                            // them for another try.
                            DealOfferAdapter.dataSelectedOffer= new ArrayList<>();
                            DealProductAdapter.dataSelected= new ArrayList<>();
                            OneFragment.isfromCart=true;

                            Intent in = new Intent(getApplicationContext(), SuperMarketHome.class);
                            // Unlike the other paths, this uses CLEAR_TOP alone and does not call
                            // finish().
                            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(in);
                        } else {
                            Toast.makeText(DeliverAddressListActivity.this, "Transaction Failed", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void getError(Call<JsonObject> callback) {

                }
            }, call));
        }
    }
}
