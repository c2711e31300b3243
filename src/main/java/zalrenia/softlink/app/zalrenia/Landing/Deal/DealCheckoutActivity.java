/*
 * Shows a checkout screen for one deal and lets the user pick its quantity before moving on to
 * address selection. Deal input arrives through static fields set before launch: data gives the
 * first deal's image, caption and seller, DealDetailsActivity.type chooses between the offer price
 * and the sum of the selected sub-items' list prices, and maxqty caps the quantity. onCreate binds
 * views in initialize() and then calls setCart(), which fixes the unit price in TOTALPRICE and
 * wires the plus and minus buttons. checkout(View) hands the shown totals onward, and a receiver
 * registered between onResume and onPause reports connectivity changes.
 */
package zalrenia.softlink.app.zalrenia.Landing.Deal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.ApplicationPackage.ConnectivityReceiver;
import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CartMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DeliverAddressListActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.CartAdapter;
import zalrenia.softlink.app.zalrenia.Landing.Deal.adapter.DealProductAdapter;
import zalrenia.softlink.app.zalrenia.Landing.Deal.model.DealResult;
import zalrenia.softlink.app.zalrenia.Landing.Deal.model.Sub;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class DealCheckoutActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    CartMain cart_data;
    Button view_products, checkout;
    NestedScrollView cart_layout;
    ProgressBar cart_progress;
    RecyclerView cart_rc;
    LinearLayout no_data, remove, m_to_wish;
    TextView cart_tot, cart_disc, sub_total, est_tax, total, delivery;
    private CartAdapter cartadapter;
    /**
     * Must be set and non-empty before this activity starts, because setCart reads data.get(0)
     * during onCreate with no check; checkout(View) goes on only while it is non-null.
     */
    public static List<DealResult> data;
    public ImageView img, addimg, lessimg;
    public TextView name, qty, price, offper, offperc, shop;
    /**
     * Unit price as a string, written by setCart; every total shown is this value times the number
     * in qty.
     */
    private String TOTALPRICE = "0";
    /**
     * Upper bound for the quantity as an integer string; while it holds the empty default, the
     * plus button's parse throws, the catch swallows it and the tap changes nothing.
     */
    public static String maxqty = "";
    Snackbar snackbar;
    /**
     * True until the first successful getCart response, which then calls setCart; later responses
     * only refresh the adapter's list.
     */
    boolean isEntry = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_checkout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // On API 21 and up the window may extend past the screen bounds while the system bars stay
        // visible.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }


        Utility.checkConnection(this);

        initialize();

        // Must run after initialize(), because setCart writes into the views that initialize
        // binds.
        setCart();
    }

    private void initialize() {

        name = findViewById(R.id.name);
        m_to_wish = findViewById(R.id.m_to_wish);
        remove = findViewById(R.id.remove);
        qty = findViewById(R.id.qty);
        price = findViewById(R.id.price);
        offperc = findViewById(R.id.offperc);
        offper = findViewById(R.id.offper);
        shop = findViewById(R.id.shop);
        img = findViewById(R.id.img);
        addimg = findViewById(R.id.add);
        lessimg = findViewById(R.id.less);
        checkout = findViewById(R.id.checkout);


        cart_progress = findViewById(R.id.cart_progress);
        view_products = findViewById(R.id.view_products);
        cart_layout = findViewById(R.id.cart_layout);
        no_data = findViewById(R.id.nodata);
        cart_rc = findViewById(R.id.cart_rc);
        cart_tot = findViewById(R.id.cart_tot);
        cart_disc = findViewById(R.id.cart_dis);
        sub_total = findViewById(R.id.cart_sub_tot);
        total = findViewById(R.id.total);
        est_tax = findViewById(R.id.est_tax);
        delivery = findViewById(R.id.delivery);

        delivery = findViewById(R.id.delivery);


        view_products.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplication(), Home.class);
                // CLEAR_TOP finishes any activities above an existing Home in the task instead of
                // stacking a new Home on top.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
    }

    /**
     * Takes a View so it can serve as an android:onClick handler named in a layout.
     */
    public void goBack(View view) {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Fetches the cart for the user and seller held in Utility's static fields, keeping the
     * progress bar visible until one of the two callbacks runs.
     */
    public void getCart() {
        cart_progress.setVisibility(View.VISIBLE);

        // Called before the request is built, since the request reads Utility.static_key, user_id
        // and seller_id.
        Utility.setValues(getApplicationContext());
        Retrofit_Helper helper = new Retrofit_Helper();

        Call<JsonObject> call = helper.getRetrofitBuilder().getCart(Utility.static_key, Utility.user_id, Utility.seller_id);
        // A Retrofit Call can run only once, so a clone is enqueued and the unexecuted original is
        // handed to ResponseHandler as well.
        call.clone().enqueue(new ResponseHandler(DealCheckoutActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int requestId, JsonObject response) {
                cart_progress.setVisibility(View.GONE);
                Log.i("qwerty13333", response + "");
                JSONObject jsonObject = null;

                try {
                    jsonObject = new JSONObject(String.valueOf(response));
                    // getString throws JSONException when the status key is missing, which the
                    // catch swallows; any status other than "true" leaves every view as it was
                    // apart from the hidden progress bar.
                    if (jsonObject.getString("status").trim().equals("true")) {

                        cart_data = new CartMain();
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                        cart_data = gson.fromJson(response, CartMain.class);
                        if (cart_data != null) {

                            cart_layout.setVisibility(View.VISIBLE);
                            checkout.setVisibility(View.VISIBLE);

                            if (isEntry) {
                                setCart();
                                isEntry = false;
                            } else {
                                // Later responses replace the adapter's static item list and
                                // redraw through the existing adapter rather than building a new
                                // one.
                                CartAdapter.itemList = cart_data.getProduct();
                                cartadapter.notifyDataSetChanged();
                            }


                        } else {
                            cart_layout.setVisibility(View.GONE);
                            checkout.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> callError) {
                // Any failed call hides the cart and the checkout button and shows the empty-state
                // view instead.
                cart_progress.setVisibility(View.GONE);
                cart_layout.setVisibility(View.GONE);
                checkout.setVisibility(View.GONE);
                no_data.setVisibility(View.VISIBLE);
            }
        }, call));

    }

    /**
     * Fills the deal summary from the first entry of data, fixes the unit price and binds the
     * quantity buttons; an image load failure is caught so the text fields still fill.
     */
    public void setCart() {

        try {
            Picasso.with(getApplicationContext()).load(Retrofit_Helper.deals_image_url + data.get(0).getDealImage()).into(img);
        } catch (Exception e) {
            e.printStackTrace();
        }

        name.setText(data.get(0).getCaption());
        shop.setText(data.get(0).getSellerName());
        price.setText(" ");
        // Every type other than "2" takes the deal's offer price as given; setTotal turns a null
        // price into a total of 0.0.
        if (!DealDetailsActivity.type.equals("2")) {
            TOTALPRICE = (data.get(0).getOfferPrice());
        } else {

            // Deal type 2: the price is the sum of the selected items' list prices
            Double price = 0.0;
            for (Sub value : DealProductAdapter.dataSelected) {
                price = price + Double.parseDouble(value.getListPrice());
            }

            // For example, selected list prices "100" and "50.5" give 150.5 and TOTALPRICE
            // "150.5"; each list price must parse as a number, as nothing here catches a parse
            // error.
            TOTALPRICE = String.valueOf(price);

        }
        offper.setText("₹" + TOTALPRICE);
        setTotal();

        addimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The cap is inclusive: with maxqty "3" and qty showing 3, the tap shows only
                    // the toast and leaves the totals alone.
                    if (Integer.parseInt(qty.getText().toString()) >= Integer.parseInt(maxqty)) {
                        Toast.makeText(DealCheckoutActivity.this, "Maximum Quantity Reached", Toast.LENGTH_SHORT).show();
                    } else {
                        int a = Integer.parseInt(qty.getText().toString());
                        a++;
                        qty.setText(a + "");

                        Double p = 0.0;
                        p = Double.parseDouble(TOTALPRICE);
                        // The total is quantity times unit price, so qty 2 at "150" gives 300.0.
                        Double tot = Integer.parseInt(qty.getText().toString()) * p;

                        cart_tot.setText("Rs." + tot);
                        total.setText("Rs." + tot);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        lessimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int b = Integer.parseInt(qty.getText().toString());

                int a = b;
                // The quantity never drops below 1: at 1 the same text is written back and the
                // totals are recomputed unchanged.
                if (b != 1) {
                    a = b - 1;
                }

                qty.setText(a + "");

                Double p = 0.0;

                p = Double.parseDouble(TOTALPRICE);


                Double tot = Integer.parseInt(qty.getText().toString()) * p;
                cart_tot.setText("Rs." + tot);
                total.setText("Rs." + tot);
            }
        });

    }

    /**
     * Recomputes both total labels from the current qty text and TOTALPRICE, so qty "1" and price
     * "150" give "Rs.150.0" on each, and a null price leaves them at "Rs.0.0".
     */
    public void setTotal() {
        Double tot = 0.0;
        if (TOTALPRICE != null) {
            Double p = Double.parseDouble(TOTALPRICE);
            tot = Integer.parseInt(qty.getText().toString()) * p;
        }

        cart_tot.setText("Rs." + tot);
        total.setText("Rs." + tot);
        delivery.setText("FREE");
    }


    /**
     * Passes the formatted label texts, such as "Rs.300.0", rather than numbers, through
     * DeliverAddressListActivity's static fields and sets its isfordeal flag before starting it.
     */
    public void checkout(View view) {
        if (data != null) {
            DeliverAddressListActivity.cart_tot = cart_tot.getText().toString();
            DeliverAddressListActivity.total = total.getText().toString();
            DeliverAddressListActivity.qty = qty.getText().toString();
            DeliverAddressListActivity.isfordeal = true;
            Intent intent = new Intent(getApplicationContext(), DeliverAddressListActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Turns each connectivity broadcast into a status string and hands it to setSnackbarMessage.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String status = Utility.getConnectivityStatusString(context);
            setSnackbarMessage(status, false);
        }
    };

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // ConnectivityReceiver listener callback; it shows a snack through Utility rather than
        // through setSnackbarMessage.
        Utility.showSnack(this, isConnected);
    }


    @Override
    protected void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Balances the registration made in every onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the two calls must stay paired.
        unregisterReceiver(broadcastReceiver);
    }


    /**
     * Listens for both Wi-Fi state changes and general connectivity changes.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Last connectivity state shown; starting at true means a "connected" broadcast right after
     * registration shows no bar.
     */
    private boolean internetConnected = true;

    private void setSnackbarMessage(String status, boolean showBar) {
        String internetStatus = "";
        // Only these two status strings, in any letter case, count as connected; every other
        // string is treated as a lost connection.
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            internetStatus = "Internet Connected";

        } else {
            internetStatus = "Lost Internet Connection";
        }
        // Anchored on the drawer_layout view; the action with an empty label just dismisses the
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
        TextView textView = sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        // Show the bar only when the connection state actually changes
        if (internetStatus.equalsIgnoreCase("Lost Internet Connection")) {
            // A lost state shows a bar only if the last shown state was connected and then flips
            // the flag, so repeated lost broadcasts show a single bar.
            if (internetConnected) {
                snackbar.show();
                internetConnected = false;
            }
        } else if (!internetConnected) {
            internetConnected = true;
            snackbar.show();
        }

    }
}
