/*
 * Shows the user's wish list, fetched with Retrofit and parsed with Gson into CartMain. onCreate
 * sets up the views and then calls getList; the first successful answer builds the adapter and
 * later answers replace the adapter's static item list. A failed call, a status other than "true"
 * or a null parse result shows the no-data view. While the screen is resumed, a receiver for
 * network broadcasts shows a snackbar only when the connection state changes.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CartMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.WishListAdapter;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class WishListActivity extends AppCompatActivity {
    TextView cart_tot,cart_disc,sub_total,total,est_tax,delivery;
    /**
     * Latest parsed wish list; replaced on each answer whose status is "true".
     */
    CartMain cart_data;
    RecyclerView cart_rc;
    private WishListAdapter cartadapter;
    LinearLayout no_data;
    Button view_products;
    /**
     * True until the first list is bound; picks between creating the adapter and refreshing it.
     */
    boolean isEntry = true;
    Snackbar snackbar;
    /**
     * Starts true and records the last state announced, so a snackbar appears only when the state
     * changes.
     */
    private boolean internetConnected = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_wish_list);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getResources().getString(R.string.My_Wish_list));

            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // setStatusBarColor exists from API 21; the translucent flag must be cleared and the
        // bar-background flag added for the colour to show.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(0);
        }
        // initialize must run first because the response callback uses no_data and cart_rc.
        initialize();
        getList();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow acts like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void initialize() {
        no_data = (LinearLayout) findViewById(R.id.nodata);
        view_products = findViewById(R.id.view_products);
        cart_rc = (RecyclerView) findViewById(R.id.cart_rc);
        cart_tot = (TextView) findViewById(R.id.cart_tot);
        cart_disc = (TextView) findViewById(R.id.cart_dis);
        sub_total = findViewById(R.id.cart_sub_tot);
        total = findViewById(R.id.total);
        est_tax = findViewById(R.id.est_tax);
        delivery = findViewById(R.id.delivery);
        view_products.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplication(), Home.class);
                // If Home is already in the task, the activities above it are closed and it is
                // brought forward instead of a new one being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }
    /**
     * The View parameter gives this the signature android:onClick handlers need.
     */
    public void goBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void getList() {
        // Runs before the Utility static fields are read as the call's arguments.
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getWishList(Utility.static_key,Utility.user_id,
                Utility.seller_id);
        // A Retrofit Call can run only once, so a clone is enqueued and the original stays
        // unexecuted for ResponseHandler.
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int serviceCode, JsonObject response) {
                Log.i("qwerty1", response + "");
                try {
                    // org.json's getString returns a JSON boolean true as "true"; a missing
                    // "status" key throws JSONException, which is caught below and leaves the
                    // screen unchanged.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    String sta = jsonObject.getString("status").trim();
                    if ((sta.equals("true"))) {
                        cart_data = new CartMain();
                        Gson gson = new GsonBuilder().create();
                        // Gson parses the same JsonObject; its result replaces the empty CartMain
                        // created just above.
                        cart_data = gson.fromJson(response, CartMain.class);
                        if (cart_data != null) {

                            {
                                // Only the first answer creates the adapter; later ones reuse it.
                                if (isEntry) {
                                    setCart();
                                    isEntry = false;
                                } else {
                                    // The adapter reads the static itemList, so it is swapped
                                    // before notifyDataSetChanged.
                                    WishListAdapter.itemList = cart_data.getProduct();
                                    cartadapter.notifyDataSetChanged();
                                }
                            }
                        }
                        else {
                            // Shown when Gson gives null, when status is not "true", or on a
                            // network error.
                            no_data.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An emptied list answers a status other than "true"; its old rows go too.
                        cart_rc.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                // A failed call shows the no-data view and keeps any rows already shown.
                no_data.setVisibility(View.VISIBLE);
            }
        }, call));
    }

    public void setCart() {
        // The list scrolls vertically.
        LinearLayoutManager HorizontalLayout
                = new LinearLayoutManager(getApplicationContext());
        HorizontalLayout.setOrientation(LinearLayoutManager.VERTICAL);
        cartadapter = new WishListAdapter(this, this, cart_data.getProduct());
        cart_rc.setLayoutManager(HorizontalLayout);
        cart_rc.setAdapter(cartadapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause; the two must stay paired, since
        // unregistering a receiver that isn't registered throws IllegalArgumentException.
        registerInternetCheckReceiver();
    }
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    /*
     * Method to register runtime broadcast receiver to show snackbar alert for internet connection..
     */

    private void registerInternetCheckReceiver() {
        IntentFilter internetFilter = new IntentFilter();
        internetFilter.addAction("android.net.wifi.STATE_CHANGE");
        // CONNECTIVITY_CHANGE is a sticky broadcast, so registering usually delivers the current
        // state at once; with internetConnected starting true, a connected state then shows
        // nothing.
        internetFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, internetFilter);
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Utility turns the connection into a status string, which decides the message below.
            String status = Utility.getConnectivityStatusString(context);
            setSnackbarMessage(status,false);
        }
    };

    /*
     * Showing Snackbar Message of Network Status
     */
    private void setSnackbarMessage(String status, boolean showBar) {
        String internetStatus = "";
        // Only these two texts, compared ignoring case, count as connected; any other string
        // counts as lost.
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            internetStatus = "Internet Connected";
        } else {
            internetStatus = "Lost Internet Connection";
        }

        // The snackbar is anchored to R.id.content; the action has an empty label.
        snackbar = Snackbar
                .make(findViewById(R.id.content), internetStatus, Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();
                    }
                });

        // Changing action button text color
        snackbar.setActionTextColor(Color.WHITE);

        // Changing message text color
        View sbView = snackbar.getView();
        // snackbar_text is the message view inside the design library's Snackbar layout.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        // Showing the Snackbar
        if(internetStatus.equalsIgnoreCase("Lost Internet Connection")) {
            if(internetConnected){
                snackbar.show();
                internetConnected = false;
            }
        } else {
            if(!internetConnected){
                internetConnected = true;
                snackbar.show();
            }
        }
    }
}
