/*
 * Shows a form for editing the first user's basic profile details, prefilled from Home.userMain,
 * and posts the edited values to the server. onCreate sets up the action bar and status bar, then
 * initialize binds the fields and their pickers, then setTextValues fills them from the stored
 * user. Gender and marital status come from bottom-sheet dialogs and the birth date from a date
 * picker, because those three fields accept no typing. goNext checks the name and pin code, sends
 * every field through Retrofit_Helper and opens ProfileActivity when the reply's message contains
 * "success". While the screen is resumed, a connectivity receiver shows a Snackbar only when the
 * connection state flips.
 */
package zalrenia.softlink.app.zalrenia.Landing.Login.ProfileEdit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.Login.ProfileActivity;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The screen implements the navigation-drawer callback, but the only drawer handling in the shown
 * code is closing R.id.drawer_layout on any selection.
 */
public class BasicDetailsActivityEdit extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * goNext sends ed_address0 to ed_address3 as address1 to address4, so the field indexes run
     * one behind the request names; ed_address3 is the pin code.
     */
    EditText ed_name, ed_birth_date, ed_marital_stat, ed_gender, ed_bio, ed_address0, ed_address1, ed_address2, ed_address3;
    private BottomSheetBehavior mBottomSheetBehaviorgender;
    TextView skip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basic_details_new);
        getSupportActionBar().show();
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getResources().getString(R.string.basic_details));
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // setStatusBarColor exists from API 21 and takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent-status flag cleared. Passing 0
        // to setSystemUiVisibility drops any system UI flags on the decor view.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
            getWindow().getDecorView().setSystemUiVisibility(0);
        }

        initialize();
    }


    private void initialize() {
        skip = findViewById(R.id.skip);
        ed_birth_date = findViewById(R.id.birth_day);
        ed_name = findViewById(R.id.name);
        ed_name.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        ed_birth_date = findViewById(R.id.birth_day);
        ed_marital_stat = findViewById(R.id.marital_st);
        ed_gender = findViewById(R.id.gender);
        ed_bio = findViewById(R.id.bio);
        ed_bio.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        ed_address0 = findViewById(R.id.address0);
        ed_address1 = findViewById(R.id.address1);
        ed_address1.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        ed_address2 = findViewById(R.id.address2);
        ed_address2.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        ed_address3 = findViewById(R.id.address3);
        // The pin-code field opens a numeric keyboard; goNext accepts it only when it is empty or
        // exactly six characters long.
        ed_address3.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        // With no key listener these three fields cannot be typed into, but they still receive
        // clicks, so their text can only come from the pickers set up below or from setTextValues.
        ed_birth_date.setKeyListener(null);
        ed_marital_stat.setKeyListener(null);
        ed_gender.setKeyListener(null);

        ed_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap inflates a fresh sheet and dialog, so no dialog state carries over
                // between taps. The sheet is stretched to full width and pinned to the bottom of
                // the screen, and any of the three rows writes its fixed label into the field and
                // closes the sheet.
                final View bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_layout, null);
                final Dialog mBottomSheetDialog = new Dialog(BasicDetailsActivityEdit.this, R.style.MaterialDialogSheet);
                final TextView dl_male = bottomSheetView.findViewById(R.id.dl_male);
                final TextView dl_female = bottomSheetView.findViewById(R.id.dl_female);
                final TextView dl_other = bottomSheetView.findViewById(R.id.dl_other);

                mBottomSheetDialog.setContentView(bottomSheetView);
                mBottomSheetDialog.setCancelable(true);
                mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
                mBottomSheetDialog.show();


                dl_male.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_gender.setText("Male");
                        mBottomSheetDialog.dismiss();
                    }
                });
                dl_female.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_gender.setText("Female");

                        mBottomSheetDialog.dismiss();
                    }
                });
                dl_other.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_gender.setText("Other");

                        mBottomSheetDialog.dismiss();
                    }
                });
            }
        });

        ed_marital_stat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The marital-status layout reuses the ids dl_male and dl_female for its two rows:
                // the first writes "Single" and the second "Married". Cancelling the sheet leaves
                // the field unchanged.
                final View bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_layout_marital_status, null);
                final Dialog mBottomSheetDialog = new Dialog(BasicDetailsActivityEdit.this, R.style.MaterialDialogSheet);
                final TextView dl_male = bottomSheetView.findViewById(R.id.dl_male);
                final TextView dl_female = bottomSheetView.findViewById(R.id.dl_female);

                mBottomSheetDialog.setContentView(bottomSheetView);
                mBottomSheetDialog.setCancelable(true);
                mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
                mBottomSheetDialog.show();

                dl_male.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_marital_stat.setText("Single");
                        mBottomSheetDialog.dismiss();
                    }
                });
                dl_female.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ed_marital_stat.setText("Married");

                        mBottomSheetDialog.dismiss();
                    }
                });
            }
        });
        // The prefill runs last, after every view reference above has been assigned, since
        // setTextValues writes into those fields.
        setTextValues();

    }

    /**
     * The View parameter matches the signature of a layout onClick handler; it simply delegates to
     * the back navigation.
     */
    public void goBack(View view) {
        onBackPressed();
    }

    /*Updating already entered basic details to new screen*/
    private void setTextValues() {
        // All values come from the first element of Home.userMain.getUser(). An exception here,
        // for example from an empty list, stops the remaining prefill and is only printed. The
        // inner try keeps a birth-date failure from blocking the fields after it. Null values are
        // skipped, so those fields keep their layout text.
        try {
            ed_name.setText(Home.userMain.getUser().get(0).getUserName());
            try {
                ed_birth_date.setText(Home.userMain.getUser().get(0).getBirth_day());
                ed_birth_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // No date in the field (sign-up lets it be left empty): the picker opens on
                        // 2000-01-01, as the sign-up screen's does.
                        String bd = ed_birth_date.getText().toString();
                        if (bd == null || bd.trim().isEmpty()) bd = "2000-01-01";
                        Calendar c = Calendar.getInstance();
                        // The substrings read fixed positions, so the field must hold
                        // "yyyy-MM-dd". The Calendar built here feeds only the log line below, not
                        // the picker.
                        c.set(Integer.parseInt(bd.substring(0, 4)), (Integer.parseInt(bd.substring(5, 7))), Integer.parseInt(bd.substring(8, 10)));
                        c.add(Calendar.MONTH, 1);
                        Log.i("datefrrr", c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH) + "-" + c.get(Calendar.DAY_OF_MONTH));
                        DatePickerDialog fromTime = new DatePickerDialog(BasicDetailsActivityEdit.this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // The listener's month is 0-based, hence +1. The result keeps the
                                // stored "yyyy-MM-dd" form, so 15 July 1998 becomes "1998-07-15".
                                ed_birth_date.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                            }
                        }, Integer.parseInt(bd.substring(0, 4)), Integer.parseInt(bd.substring(5, 7)) - 1, Integer.parseInt(bd.substring(8, 10)));
                        try {
                            // The picker cannot select a date later than 1 January 2005, parsed at
                            // midnight in the device's default time zone. If anything in this
                            // block throws, the dialog is not shown and nothing is reported.
                            Date endDate = new SimpleDateFormat("dd/MM/yyyy").parse("01/01/2005");

                            fromTime.getDatePicker().setMaxDate(endDate.getTime());
                            Log.i("adsdasdada", "" + bd.substring(0, 4) + " " + Integer.parseInt(bd.substring(5, 7)) + " " + Integer.parseInt(bd.substring(8, 10)));
                            fromTime.show();
                        } catch (Exception e) {
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Home.userMain.getUser().get(0).getMartialStatus() != null)
                ed_marital_stat.setText(Home.userMain.getUser().get(0).getMartialStatus());
            if (Home.userMain.getUser().get(0).getGender()!=null)
               ed_gender.setText(Home.userMain.getUser().get(0).getGender());
            if (Home.userMain.getUser().get(0).getBioQuto()!=null)
                ed_bio.setText(Home.userMain.getUser().get(0).getBioQuto());
            if (Home.userMain.getUser().get(0).getAddress()!=null)
                ed_address0.setText(Home.userMain.getUser().get(0).getAddress());
            if (Home.userMain.getUser().get(0).getAddress1()!=null)
                ed_address1.setText(Home.userMain.getUser().get(0).getAddress1());
            if (Home.userMain.getUser().get(0).getAddress2()!=null)
                ed_address2.setText(Home.userMain.getUser().get(0).getAddress2());
            if (Home.userMain.getUser().get(0).getAddress3()!=null)
                ed_address3.setText(Home.userMain.getUser().get(0).getAddress3());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Api calling for user basic details
     */
    public void goNext(View view) {
        // The current time is sent in Date.toString() form, in the device's time zone and locale.
        String currentTime = String.valueOf(Calendar.getInstance().getTime());
        String user_name = ed_name.getText().toString();
        String bd = ed_birth_date.getText().toString();
        String marital_status = ed_marital_stat.getText().toString();
        String gender = ed_gender.getText().toString();
        String bio_quote = ed_bio.getText().toString();
        String address1 = ed_address0.getText().toString();
        String address2 = ed_address1.getText().toString();
        String address3 = ed_address2.getText().toString();
        String address4 = ed_address3.getText().toString();

        // Only the name is required. The placeholder view receives focus only if the name check
        // never replaced it, which cannot happen when cancel is true.
        View focusView = new View(getApplicationContext());
        boolean cancel = false;
        if (TextUtils.isEmpty(user_name)) {
            focusView = ed_name;
            cancel = true;
        }
        // Empty optional fields are sent as a single space rather than an empty string. Marital
        // status and gender are not padded this way, so they can reach the request empty.
        if (TextUtils.isEmpty(bd)) {
            bd = " ";
        }
        if (TextUtils.isEmpty(bio_quote)) {
            bio_quote = " ";
        }
        if (TextUtils.isEmpty(address1)) {
            address1 = " ";
        }
        if (TextUtils.isEmpty(address2)) {
            address2 = " ";
        }
        if (TextUtils.isEmpty(address3)) {
            address3 = " ";
        }

        // A non-empty pin code must have exactly six characters: "560001" passes, but "5600" shows
        // a toast and returns. That return comes before the name check, so the "Name Required"
        // hint is not shown in that case.
        if (TextUtils.isEmpty(address4)) {
            address4 = " ";
        } else if (address4.length() != 6) {
            Toast.makeText(this, "Invalid Pin Code", Toast.LENGTH_SHORT).show();
            return;
        }

        if (cancel) {
            // The name field is empty at this point, so its hint is visible and now reads "Name
            // Required". No request is sent.
            ed_name.setHint("Name Required");
            focusView.requestFocus();
        } else {
            // Utility.setValues runs before the static Utility.static_key, user_id and seller_id
            // are read for the request arguments.
            Utility.setValues(getApplicationContext());
            Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().setUser_Basic_details(Utility.static_key, Utility.user_id, user_name, address1, address2, address3, address4, gender
                    , bd, currentTime, marital_status, bio_quote, Utility.seller_id);
            // A clone of the call is enqueued, while the original call object is handed to
            // ResponseHandler alongside the callback.
            call.clone().enqueue(new ResponseHandler(BasicDetailsActivityEdit.this, new ResponseCallback() {
                @Override
                public void getResponse(int requestCode, JsonObject response) {
                    Log.i("qwerty", "" + response);

                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response));
                        // Success is judged by a case-insensitive substring match, so "Details
                        // saved successfully" counts. Any other message does nothing at all. A
                        // reply without a "message" key throws a JSONException, which shows the
                        // "Unable to save details" toast.
                        if (jsonObject.getString("message").toLowerCase().contains("success")) {
                            Intent intent = new Intent(BasicDetailsActivityEdit.this.getApplicationContext(), ProfileActivity.class);
                            // If ProfileActivity is already in the back stack, CLEAR_TOP removes
                            // the activities above it, this one included, instead of stacking a
                            // new profile screen on top.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(BasicDetailsActivityEdit.this, "Unable to save details", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void getError(Call<JsonObject> call) {

                }
            }, call));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar up arrow goes back and then finishes this activity explicitly.
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();
        // Every navigation item is handled the same way: the drawer closes and the selection is
        // reported as consumed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered in onResume and unregistered in onPause, so it only listens
        // while the screen is in the foreground. Unregistering a receiver that was never
        // registered throws, so these two calls must stay paired.
        registerInternetCheckReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * Registering Receiver to check internet constantly
     * Read status of the network connection state.
     */
    private void registerInternetCheckReceiver() {
        // The receiver listens for Wi-Fi state changes and general connectivity changes; both are
        // handled the same way.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * This flag starts true, so a "connected" broadcast arriving while already connected shows
     * nothing, and only transitions produce a Snackbar.
     */
    private boolean internetConnected = true;

    Snackbar snackbar;
    /**
     * Showing the status in Snackbar
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast asks Utility for a fresh status string rather than reading anything
            // from the intent.
            String status = Utility.getConnectivityStatusString(context);
            setSnackbarMessage(status, false);
        }
    };

    private void setSnackbarMessage(String status, boolean showBar) {
        String internetStatus = "";
        // Only the exact strings "Wifi enabled" and "Mobile data enabled" (ignoring case) count as
        // connected. Any other status counts as a lost connection.
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            internetStatus = "Internet Connected";
        } else {
            internetStatus = "Lost Internet Connection";
        }

        // A new Snackbar is built on every broadcast but shown only when the state flips. The
        // action's empty label means no visible button is drawn.
        snackbar = Snackbar.make(findViewById(R.id.content), internetStatus, Snackbar.LENGTH_LONG).setAction("", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss(); // dismiss when the action is clicked
            }
        });
        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);// this is the msg_text location
        textView.setTextColor(Color.WHITE);

        // Trace: starting connected, a lost status shows the bar and clears the flag, and repeated
        // lost broadcasts then show nothing. A later "Wifi enabled" status sets the flag again and
        // shows "Internet Connected".
        if (internetStatus.equalsIgnoreCase("Lost Internet Connection"))// if the internet is lost then it wil display
        {
            if (internetConnected) {
                snackbar.show();
                internetConnected = false; // after displayed the msg then it will not repeately display untill the internet is connected
            }

        } else {
            if (!internetConnected)//if the internet is connected then it will displayed
            {
                internetConnected = true;
                // after displayed the msg then it will not repeately display untill the internet is not connected
                snackbar.show();
            }

        }
    }


    public void skip(View view) {

    }

}
