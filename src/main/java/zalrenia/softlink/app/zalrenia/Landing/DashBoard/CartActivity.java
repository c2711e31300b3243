/*
 * Shows the signed-in user's shopping cart, fetched from the web service, with its totals, a sum
 * for each payment mode and a checkout path to the delivery address list. onCreate styles the
 * bars, checks the connection, binds views in initialize and then calls getCart. getCart parses
 * the response into the static cart_data: the first successful load calls setCart to build the
 * list adapter, and a later load swaps the adapter's static item list instead. setTotal copies
 * cart_data into the summary views, and checkout reads those views back into the extras it sends
 * on. A connectivity receiver is registered in onResume and removed in onPause.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CartMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.PayMode;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.CartAdapter;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class CartActivity extends AppCompatActivity {
    Button checkout;
    RecyclerView cart_rc;
    /**
     * Held in a static field, so the last parsed cart stays reachable from other classes and
     * outlives this activity instance; setTotal reads it and assumes a successful load has already
     * filled it.
     */
    public static CartMain cart_data;
    ProgressBar cart_progress;
    private CartAdapter cartadapter;
    public static String tot = "";
    /**
     * True until setCart has created cartadapter; the refresh branch in getCart calls
     * notifyDataSetChanged on that adapter, so it must not run first.
     */
    boolean isEntry = true;
    int Addresscount = 0;
    Button view_products;
    LinearLayout no_data;
    RelativeLayout cart_layout;
    TextView cart_tot, cart_disc,sub_total,total,est_tax,delivery,onlinepayment,payinstore,cashondelivery;
    public static JSONArray seller = new JSONArray();
    public static JSONArray productid = new JSONArray();
    public static JSONArray qtyarray = new JSONArray();
    public static JSONArray subtotarray = new JSONArray();
    Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_cart);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.Cart));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.basecolor)));

        }
        // setStatusBarColor exists only from API 21. Clearing the translucent flag and adding
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are needed for the colour to take effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.basecolor));
            window.getDecorView().setSystemUiVisibility(0);
        }
        Utility.checkConnection(this);
        initialize();
        getCart();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's Up arrow is handled like Back, closing this screen.
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
    private void initialize() {
        checkout = (Button) findViewById(R.id.checkout);
        cashondelivery = findViewById(R.id.cashondelivery);
        payinstore = findViewById(R.id.payinstore);
        cart_progress = (ProgressBar) findViewById(R.id.cart_progress);
        view_products = (Button) findViewById(R.id.view_products);
        cart_layout = (RelativeLayout) findViewById(R.id.cart_layout);
        no_data = (LinearLayout) findViewById(R.id.nodata);
        cart_rc = (RecyclerView) findViewById(R.id.cart_rc);
        cart_tot = (TextView) findViewById(R.id.cart_tot);
        onlinepayment = findViewById(R.id.onlinepayment);
        cart_disc = (TextView) findViewById(R.id.cart_dis);
        sub_total = findViewById(R.id.cart_sub_tot);
        total = findViewById(R.id.total);
        est_tax = findViewById(R.id.est_tax);
        delivery = findViewById(R.id.delivery);
        delivery = findViewById(R.id.delivery);
        view_products.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplication(), Home.class);
                // If Home is already in the task, CLEAR_TOP removes the activities above it, this
                // cart included, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitDialogue(v);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    public void getCart() {
        Utility.setValues(getApplicationContext());

        Retrofit_Helper retrofit_helper = new Retrofit_Helper();
        Call<JsonObject> mainObjCall = retrofit_helper.getRetrofitBuilder().getCart(Utility.static_key, Utility.user_id, Utility.seller_id);

        // A clone is enqueued because a Retrofit Call runs only once. The original is also handed
        // to ResponseHandler together with the callback.
        mainObjCall.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int statusCode, JsonObject response) {
                // Hidden on every response, whatever the status, so the spinner never stays up
                // after the server replies.
                cart_progress.setVisibility(View.GONE);
                Log.i("qwerty13333",""+response);
                try {
                    // The Gson object is reparsed as org.json through its string form only to read
                    // status. The check is on the trimmed text, so a JSON boolean true and the
                    // string "true" both pass.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    if (jsonObject.getString("status").trim().equals("true")) {
                        cart_data = new CartMain();
                        cart_data = new GsonBuilder().create().fromJson(response, CartMain.class);
                        if (cart_data != null) {
                                // The count must be an integer string; parseInt on anything else
                                // throws NumberFormatException, which the JSONException catch
                                // below does not handle.
                                Addresscount = Integer.parseInt(cart_data.getCountAddress());
                                cart_layout.setVisibility(View.VISIBLE);
                                checkout.setVisibility(View.VISIBLE);
                                // First load builds the list; later loads refresh the existing adapter
                                if (isEntry == true) {
                                    setCart();
                                    isEntry = false;
                                } else {
                                    // CartAdapter reads rows from this static list, so replacing
                                    // it and notifying the adapter redraws the existing
                                    // RecyclerView without creating a new one.
                                    CartAdapter.itemList = cart_data.getProduct();
                                    cartadapter.notifyDataSetChanged();
                                    setTotal();
                                }
                        } else {
                            cart_layout.setVisibility(View.GONE);
                            checkout.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        cart_layout.setVisibility(View.GONE);
                        checkout.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {
                cart_progress.setVisibility(View.GONE);
                cart_layout.setVisibility(View.GONE);
                checkout.setVisibility(View.GONE);
                no_data.setVisibility(View.VISIBLE);
            }
        }, mainObjCall));

    }

    /**
     * Builds the vertical list once and creates the adapter that later refreshes reuse, then fills
     * the totals from the same cart_data.
     */
    public void setCart() {
        LinearLayoutManager llm_l = new LinearLayoutManager(getApplicationContext());
        llm_l.setOrientation(LinearLayoutManager.VERTICAL);
        cartadapter = new CartAdapter(this, cart_data.getProduct());
        cart_rc.setLayoutManager(llm_l);
        cart_rc.setAdapter(cartadapter);
        setTotal();
    }

    /**
     * Offers two payment choices in a single-choice list. Tapping either entry calls checkout with
     * the button view, so both open the address list the same way; cancel only dismisses.
     */
    private void showUnitDialogue(final View view) {
        AlertDialog.Builder adb= new AlertDialog.Builder(this);
        adb.setTitle("Select One:-");
        final ArrayAdapter<String> adp = new ArrayAdapter<String>(this,
                android.R.layout.select_dialog_singlechoice);
        
        adp.add("Online Payment");
        adp.add("Cash On Delivery");
        
        adb.setNegativeButton("cancel", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        adb.setAdapter(adp, new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkout(view);
            }


        });
        adb.show();

    }

    /**
     * Writes every summary field from cart_data, and only the grand total gets the "Rs." prefix.
     */
    public void setTotal() {
        cart_tot.setText(String.valueOf(cart_data.getTotalMrp()));
        cart_disc.setText(String.valueOf(cart_data.getDiscAmt()));
        sub_total.setText(String.valueOf(cart_data.getSubTotal()));
        total.setText("Rs."+cart_data.getTotalPay());
        est_tax.setText(String.valueOf(cart_data.getTax()));
        try {
            if(cart_data.getPayMode() != null) {
                // Each entry is matched by key to its view, unknown keys are skipped and a
                // repeated key overwrites the earlier one. For example, [online_pay "120",
                // cash_on_del "150"] sets onlinepayment to 120 and cashondelivery to 150 and
                // leaves payinstore as it was.
                for(PayMode payMode : cart_data.getPayMode()) {
                    if(payMode.getPayMode() != null && payMode.getPayMode().equals("online_pay")) {
                        onlinepayment.setText(payMode.getTotalSale());
                    }
                    if(payMode.getPayMode() != null && payMode.getPayMode().equals("pay_in_store")) {
                        payinstore.setText(payMode.getTotalSale());
                    }
                    if(payMode.getPayMode() != null && payMode.getPayMode().equals("cash_on_del")) {
                        cashondelivery.setText(payMode.getTotalSale());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Compared as text, so only the exact string "0" reads FREE; "0.00" would be shown as
        // 0.00.
        if(cart_data.getDelivery().equals("0")) {
            delivery.setText("FREE");
        } else
            delivery.setText(String.valueOf(cart_data.getDelivery()));
    }


    /**
     * Values come from the on-screen TextViews, not from cart_data, so the next screen receives
     * exactly what the user saw.
     */
    public void checkout(View view) {
        Intent in = new Intent(getApplicationContext(), DeliverAddressListActivity.class);
        Map<String,String> map = new HashMap<>();
        map.put("cart_total",cart_tot.getText().toString());
        map.put("cart_discount",cart_disc.getText().toString());
        map.put("sub_tot",sub_total.getText().toString());
        // The cast picks the Serializable overload of putExtra; HashMap is Serializable, so the
        // map survives the Intent.
        in.putExtra("map",(Serializable) map);
        startActivity(in);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and removed on every pause. The lifecycle always pairs the
        // two calls, so unregisterReceiver never sees a receiver that was not registered.
        registerInternetCheckReceiver();

    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Both actions are listened for, so general connectivity changes and Wi-Fi state changes
        // each trigger a status check.
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }
    /**
     * Starts true, so a "connected" broadcast at first registration shows nothing; only a real
     * loss, or a recovery after one, shows the bar.
     */
    private boolean internetConnected = true;
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = Utility.getConnectivityStatusString(context);
            setSnackbarMessage(status, false);
        }
    };
    /**
     * A Snackbar is built on every broadcast, but the internetConnected flag lets it show only on
     * a transition. Connected then lost shows it and sets the flag false; a second lost is silent;
     * then "Wifi enabled" sets the flag true and shows "Internet Connected".
     */
    private void setSnackbarMessage(String status, boolean showBar) {
        String internetStatus = "";
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            internetStatus = "Internet Connected";
        } else {
            internetStatus = "Lost Internet Connection";
        }
        snackbar = Snackbar
                .make(findViewById(R.id.content), internetStatus, Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        snackbar.dismiss();
                    }
                });
        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        // snackbar_text is the design library's id for the message view, recoloured white to match
        // the action text.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        // Only show the bar when the connection state actually changes
        if (internetStatus.equalsIgnoreCase("Lost Internet Connection")) {
            if(internetConnected) {
                snackbar.show();
                internetConnected = false;
            }
        } else {
            if(!internetConnected) {
                internetConnected = true;
                snackbar.show();
            }
        }
    }
}
