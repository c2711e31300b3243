/*
 * Collects an email address, five social links, a WhatsApp number and up to five extra phone
 * numbers, then sends them all in one Retrofit request. goNext checks and cleans each field, and
 * on the first failure it shows a toast and stops. On a successful reply whose status holds
 * "true", it opens AddEducationActivity. The plus and minus buttons show and hide the phone rows,
 * and only rows that are visible are read when the form is submitted. Between onResume and
 * onPause, a connectivity broadcast receiver shows a snackbar each time the connection state
 * changes.
 */
package zalrenia.softlink.app.zalrenia.Landing.Login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.JsonObject;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ContactDetailsActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * min1 to min5 are the minus buttons, one for each phone row in the same position; bt_add
     * reveals the next hidden row.
     */
    ImageView back, bt_add, min1, min2, min3, min4, min5;
    LinearLayout ly_phone1, ly_phone2, ly_phone3, ly_phone4, ly_phone5;
    /**
     * The add button raises both counters while phone_count is below 6, and each minus button
     * lowers phone_count and sets ly_position to the number of the row it hid. The numbers sent in
     * goNext are picked by row visibility, not by these counters.
     */
    int phone_count = 1;
    int ly_position = 1;
    RelativeLayout progresslayout;
    Snackbar snackbar;
    /**
     * ed_phone_stat shows Utility.mobinumber and cannot be edited; the other fields are read as
     * plain strings in goNext.
     */
    EditText ed_email, ed_facebook, ed_twitter, ed_youtube, ed_linkedin, ed_instagram, ed_watsapp, ed_phone1, ed_phone2, ed_phone3, ed_phone4, ed_phone5, ed_phone_stat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_contact_details);

        getSupportActionBar().show();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.contact_details));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Views are bound before the window setup below, so every field is set before any listener
        // can fire.
        initialize();

        // From API 21, setStatusBarColor only works once the translucent flag is cleared and the
        // window draws the system bar backgrounds, so these calls must stay in this order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    /**
     * Binds every view once and attaches the add, minus and back listeners; goNext and onClick
     * rely on these fields being non-null.
     */
    private void initialize() {

        progresslayout = (RelativeLayout) findViewById(R.id.progresslayout);

        back = (ImageView) findViewById(R.id.back);
        bt_add = (ImageView) findViewById(R.id.imgadd);
        ed_email = (EditText) findViewById(R.id.mail);
        ed_facebook = (EditText) findViewById(R.id.facebook);
        ed_watsapp = (EditText) findViewById(R.id.watsapp);
        ed_youtube = (EditText) findViewById(R.id.youtube);
        ed_instagram = (EditText) findViewById(R.id.instagram);
        ed_twitter = (EditText) findViewById(R.id.twitter);
        ed_linkedin = (EditText) findViewById(R.id.linkedin);
        ed_phone_stat = (EditText) findViewById(R.id.phone_stat);
        // A null key listener blocks typing, so the stored number stays fixed while still looking
        // like the other fields.
        ed_phone_stat.setKeyListener(null);

        min1 = (ImageView) findViewById(R.id.min1);
        min2 = (ImageView) findViewById(R.id.min2);
        min3 = (ImageView) findViewById(R.id.min3);
        min4 = (ImageView) findViewById(R.id.min4);
        min5 = (ImageView) findViewById(R.id.min5);

        min1.setOnClickListener(this);
        min2.setOnClickListener(this);
        min3.setOnClickListener(this);
        min4.setOnClickListener(this);
        min5.setOnClickListener(this);

        ly_phone1 = (LinearLayout) findViewById(R.id.phone1_layout);
        ly_phone2 = (LinearLayout) findViewById(R.id.phone2_layout);
        ly_phone3 = (LinearLayout) findViewById(R.id.phone3_layout);
        ly_phone4 = (LinearLayout) findViewById(R.id.phone4_layout);
        ly_phone5 = (LinearLayout) findViewById(R.id.phone5_layout);

        ed_phone1 = (EditText) findViewById(R.id.phone1);
        ed_phone2 = (EditText) findViewById(R.id.phone2);
        ed_phone3 = (EditText) findViewById(R.id.phone3);
        ed_phone4 = (EditText) findViewById(R.id.phone4);
        ed_phone5 = (EditText) findViewById(R.id.phone5);

        Log.i("dfsdfs",Utility.mobinumber);
        ed_phone_stat.setText(Utility.mobinumber);

        // Reveals the first hidden row in the order 1 to 5. For example, if rows 1 and 3 are
        // visible, row 2 opens next. With all five visible, the rows stay as they are.
        bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ly_phone1.getVisibility() == View.GONE) {
                    ly_phone1.setVisibility(View.VISIBLE);
                } else if (ly_phone2.getVisibility() == View.GONE) {
                    ly_phone2.setVisibility(View.VISIBLE);
                } else if (ly_phone3.getVisibility() == View.GONE) {
                    ly_phone3.setVisibility(View.VISIBLE);
                } else if (ly_phone4.getVisibility() == View.GONE) {
                    ly_phone4.setVisibility(View.VISIBLE);
                } else if (ly_phone5.getVisibility() == View.GONE) {
                    ly_phone5.setVisibility(View.VISIBLE);
                }
                if (phone_count < 6) {
                    ly_position++;
                    phone_count++;
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Reads every field, checks the phones first, then runs two passes over the remaining fields,
     * then sends the request. Any invalid value shows a toast and returns before the progress
     * layout appears or any network call is made.
     */
    public void goNext(View view) {

        String email = ed_email.getText().toString();
        String fb = ed_facebook.getText().toString();
        String watsapp = ed_watsapp.getText().toString();
        String youtube = ed_youtube.getText().toString();
        String instagram = ed_instagram.getText().toString();
        String twitter = ed_twitter.getText().toString();
        String linkedin = ed_linkedin.getText().toString();

        // Holds only the accepted phone numbers, in row order, and is passed to the request as a
        // JSON array.
        JSONArray mobilenumbers = new JSONArray();

        try {
            LinearLayout[] rows = {ly_phone1, ly_phone2, ly_phone3, ly_phone4, ly_phone5};
            EditText[] phones = {ed_phone1, ed_phone2, ed_phone3, ed_phone4, ed_phone5};
            // Hidden rows are skipped even if they still hold text. Visible rows that are empty
            // are skipped without an error. A visible, non-empty entry shorter than 10 characters
            // aborts the whole submit. Example: row 1 holds "9876543210", row 2 is visible but
            // empty, and row 3 is hidden holding "12". The result is the array ["9876543210"] and
            // no toast.
            for (int i = 0; i < rows.length; i++) {
                if (rows[i].getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(phones[i].getText().toString())) {
                        if (phones[i].getText().toString().length() < 10) {
                            Toast.makeText(ContactDetailsActivity.this, "Invalid Phone Number", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            mobilenumbers.put(phones[i].getText().toString());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // First pass: a blank email becomes "", and any non-blank email must match Android's
        // EMAIL_ADDRESS pattern.
        if (TextUtils.isEmpty(email)) {
            email = "";
        } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches() == false) {
            Toast.makeText(ContactDetailsActivity.this, "Invalid Mail", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(fb) || fb.equals("facebook.com/")) {
            fb = "";
        } else if (fb.contains("://") == false) {
            fb = "http://" + fb;
        }

        // The WhatsApp number is checked only for length, at 10 characters or more, and not for
        // its content.
        if (TextUtils.isEmpty(watsapp)) {
            watsapp = "";
        } else if (watsapp.length() < 10) {
            Toast.makeText(ContactDetailsActivity.this, "Invalid Whatsapp Number", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(youtube) || youtube.equals("youtube.com/")) {
            youtube = "";
        } else if (youtube.contains("://") == false) {
            youtube = "http://" + youtube;
        }
        if (TextUtils.isEmpty(instagram) || instagram.equals("instagram.com/")) {
            instagram = "";
        } else if (instagram.contains("://") == false) {
            instagram = "http://" + instagram;
        }
        if (TextUtils.isEmpty(twitter) || twitter.equals("twitter.com/")) {
            twitter = "";
        } else if (twitter.contains("://") == false) {
            twitter = "http://" + twitter;
        }
        if (TextUtils.isEmpty(linkedin) || linkedin.equals("linkedin.com/")) {
            linkedin = "";
        } else if (linkedin.contains("://") == false) {
            linkedin = "http://" + linkedin;
        }

        // Second pass: each blank value is replaced by a single space before sending. Each
        // non-blank link, which now carries a scheme, must match Android's WEB_URL pattern.
        if (TextUtils.isEmpty(email)) {
            email = " ";
        } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches() == false) {
            Toast.makeText(ContactDetailsActivity.this, "Invalid Mail", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(fb)) {
            fb = " ";
        } else if (Patterns.WEB_URL.matcher(fb).matches() == false) {
            Toast.makeText(ContactDetailsActivity.this, "Invalid Url", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(watsapp)) {
            watsapp = " ";
        }
        if (TextUtils.isEmpty(youtube)) {
            youtube = " ";
        } else if (Patterns.WEB_URL.matcher(youtube).matches() == false) {
            Toast.makeText(ContactDetailsActivity.this, "Invalid Url", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(instagram)) {
            instagram = " ";
        } else if (Patterns.WEB_URL.matcher(instagram).matches() == false) {
            Toast.makeText(ContactDetailsActivity.this, "Invalid Url", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(twitter)) {
            twitter = " ";
        } else if (Patterns.WEB_URL.matcher(twitter).matches() == false) {
            Toast.makeText(ContactDetailsActivity.this, "Invalid Url", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(linkedin)) {
            linkedin = " ";
        } else if (Patterns.WEB_URL.matcher(linkedin).matches() == false) {
            Toast.makeText(ContactDetailsActivity.this, "Invalid Url", Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress overlay is shown here and hidden again in both getResponse and getError, so
        // every path out of the request clears it.
        progresslayout.setVisibility(View.VISIBLE);
        // Runs before Utility.static_key, Utility.user_id and Utility.seller_id are read for the
        // request below.
        Utility.setValues(getApplicationContext());


        final Retrofit_Helper retrofit_helper = new Retrofit_Helper();
        final Call<JsonObject> callGetPrfPic = retrofit_helper.getRetrofitBuilder().setUser_Contact_details(Utility.static_key, Utility.user_id, fb, watsapp, youtube, instagram, twitter, linkedin, mobilenumbers,
                email, Utility.seller_id);
        // A clone is enqueued, and the original call object is also given to ResponseHandler along
        // with the callback.
        callGetPrfPic.clone().enqueue(new ResponseHandler(ContactDetailsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int responsecode, JsonObject responseBody) {
                progresslayout.setVisibility(View.GONE);
                Log.i("qwerty", responseBody + "");
                JSONObject jsonObject;
                try {
                    // The Gson JsonObject is turned into a string and parsed again with org.json.
                    // A missing "message" or "status" key throws a JSONException and shows the
                    // save-failure toast.
                    jsonObject = new JSONObject((String.valueOf(responseBody)));
                    jsonObject.getString("message");
                    String status = jsonObject.getString("status");
                    // The lowercased status is tested with contains, so "True" and "true" both
                    // pass. Any other status leaves the user on this screen with no message.
                    if (status.toLowerCase().contains("true")) {
                        // The static flag is cleared before AddEducationActivity starts, so that
                        // screen reads false on this path.
                        AddEducationActivity.isforupdate = false;
                        Intent intent = new Intent(getApplicationContext(), AddEducationActivity.class);
                        // CLEAR_TOP finishes any activities above an existing AddEducationActivity
                        // in the task instead of stacking a new copy on top of them.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ContactDetailsActivity.this, "Unable to save details", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {
                progresslayout.setVisibility(View.GONE);
            }
        }, callGetPrfPic));

    }

    /**
     * Moves on to PersonalDetailsActivity without checking or sending anything entered on this
     * screen.
     */
    public void skip(View view) {
        Intent intent = new Intent(getApplicationContext(), PersonalDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    public void goBack(View view) {
        onBackPressed();
    }


    /**
     * The toolbar up arrow acts like the back button and also calls finish, then returns true so
     * the event is not handled again.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Whatever item is chosen, this only closes the drawer found under drawer_layout and reports
     * the selection as handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        item.getItemId();
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Each minus button clears its row's text and hides the row, so goNext no longer reads it. A
     * later press on the add button reopens the lowest hidden row with an empty field.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.min1:
                phone_count--;
                ed_phone1.getText().clear();
                ly_phone1.setVisibility(View.GONE);
                ly_position = 1;
                break;
            case R.id.min2:
                ed_phone2.getText().clear();
                phone_count--;
                ly_phone2.setVisibility(View.GONE);
                ly_position = 2;
                break;
            case R.id.min3:
                ed_phone3.getText().clear();
                phone_count--;
                ly_phone3.setVisibility(View.GONE);
                ly_position = 3;
                break;
            case R.id.min4:
                ed_phone4.getText().clear();
                phone_count--;
                ly_phone4.setVisibility(View.GONE);
                ly_position = 4;
                break;
            case R.id.min5:
                ed_phone5.getText().clear();
                phone_count--;
                ly_phone5.setVisibility(View.GONE);
                ly_position = 5;
                break;
        }
    }

    //To check Internet connected or not Realtime (Automatically)

    private boolean internetConnected = true;

    /**
     * On each connectivity broadcast, it turns the status string from Utility into a snackbar
     * update. Whether the bar actually appears is decided in setSnackbarMessage.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String status = Utility.getConnectivityStatusString(context);
            setSnackbarMessage(status, false);
        }
    };

    /**
     * The receiver is registered on every resume. It must stay paired with the unregister call in
     * onPause, because Android throws IllegalArgumentException when it unregisters a receiver that
     * is not registered.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerInternetCheckReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Listens for both Wi-Fi state changes and general connectivity changes, so switching between
     * networks also triggers a check.
     */
    private void registerInternetCheckReceiver() {
        IntentFilter internetFilter = new IntentFilter();
        internetFilter.addAction("android.net.wifi.STATE_CHANGE");
        internetFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, internetFilter);
    }


    /**
     * Only "Wifi enabled" and "Mobile data enabled", in any letter case, count as connected; every
     * other string counts as lost. The bar is shown only when the state differs from
     * internetConnected. Example: internetConnected starts true, so a first "Wifi enabled"
     * broadcast shows nothing, while "Not connected" shows the lost-connection bar and sets the
     * flag to false.
     */
    private void setSnackbarMessage(String status, boolean showBar) {
        String internetStatus = "";
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            internetStatus = "Internet Connected";
        } else {
            internetStatus = "Lost Internet Connection";
        }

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
        // Uses the text view ID from the support design library inside the Snackbar view to make
        // the message white.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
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
