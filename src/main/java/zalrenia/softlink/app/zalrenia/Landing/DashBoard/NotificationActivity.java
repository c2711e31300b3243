/*
 * Shows the user's notifications in a vertical list loaded from a web service, and pops a snackbar
 * when network connectivity changes while the screen is in front. onCreate binds the list and
 * fires the request. When the reply's "status" is "true", Gson maps the whole body into
 * NotificationMain, the shared Utility.notifcount is reset to "0", and setRc_notyfication builds
 * the adapter from the mapped result. A receiver registered in onResume and removed in onPause
 * passes connectivity text to setSnackbarMessage, which shows a message only when the connection
 * state flips.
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
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.NotificationAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.NotificationMain;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONObject;

import retrofit2.Call;

public class NotificationActivity extends AppCompatActivity {
    RecyclerView rc_notyfication;
    Snackbar snackbar;
    /**
     * Holds the last parsed reply. setRc_notyfication reads its result list, so it is only called
     * after this is set and non-null.
     */
    private NotificationMain notificatondata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_notification);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getResources().getString(R.string.Notification));
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // Bound before getNotificationData fires the request, so the view exists by the time the
        // reply is handled.
        rc_notyfication = (RecyclerView) findViewById(R.id.rc_notifi);
        getNotificationData();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
            getWindow().getDecorView().setSystemUiVisibility(0);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Take appropriate action for each action item click
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void getNotificationData() {
        // Called before the static Utility fields below are read, the same order every request in
        // these screens uses.
        Utility.setValues(getApplicationContext());

        Call<JsonObject> getNotification = new Retrofit_Helper().getRetrofitBuilder().getNotification(Utility.static_key,
                           Utility.user_id, Utility.seller_id);
        // Retrofit runs an identical clone of the call, while the original call object is handed
        // to ResponseHandler along with the callback.
        getNotification.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int taskcode, JsonObject user) {
                Log.i("qwerty1", "" + user);
                try {
                    // The reply is parsed again with org.json only to read "status". A missing key
                    // or a body that is not JSON throws, is caught below, and leaves the list
                    // empty.
                    JSONObject jsonObject=new JSONObject(String.valueOf(user));
                    String status=jsonObject.getString("status").trim();
                    if(status.equals("true")){
                        // The counter is cleared only on a successful reply, and before the body
                        // is mapped.
                        Utility.notifcount="0";
                        notificatondata=new NotificationMain();
                        notificatondata = new GsonBuilder().create().fromJson(user, NotificationMain.class);
                        if(notificatondata!=null)
                        {
                            setRc_notyfication();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Failures are ignored here, so the list simply stays empty.
            @Override
            public void getError(Call<JsonObject> user) {

            }
        }, getNotification));
    }
    public void setRc_notyfication(){
        // Each call makes a new layout manager and adapter, replacing whatever the list showed
        // before.
        LinearLayoutManager llm = new LinearLayoutManager(
                getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        NotificationAdapter adapter = new NotificationAdapter(this,this,notificatondata.getResult());
        rc_notyfication.setLayoutManager(llm);
        rc_notyfication.setAdapter(adapter);
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String status = Utility.getConnectivityStatusString(context);
            setSnackbarMessage(status, false);
        }
    };


    /**
     * Starts as true, so after onResume a "connected" broadcast shows nothing while a "lost" one
     * shows the bar. Trace: from true, a lost status shows "Lost Internet Connection" and sets
     * false. "Wifi enabled" then shows "Internet Connected" and sets true. A second "Wifi enabled"
     * shows nothing.
     */
    private boolean internetConnected = true;

    @Override
    protected void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is live only while the screen
        // is resumed. Unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        unregisterReceiver(broadcastReceiver);
    }

    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    private void setSnackbarMessage(String status, boolean showBar) {

        // Only these two strings, in any letter case, count as online. Every other status text is
        // treated as a lost connection.
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            status = "Internet Connected";
        } else {
            status = "Lost Internet Connection";
        }

        // The bar is attached to the view with id content. Its action has an empty label and only
        // dismisses the bar.
        snackbar = Snackbar.make(findViewById(R.id.content), status, Snackbar.LENGTH_LONG).setAction("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });

        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        // snackbar_text is the design library's id for the bar's message view, which is recoloured
        // white to match the action text.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);

        // The bar is shown only on a change of state. internetConnected is updated each time, so
        // repeated broadcasts of the same state stay silent.
        if (status.equalsIgnoreCase("Lost Internet Connection")) {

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
