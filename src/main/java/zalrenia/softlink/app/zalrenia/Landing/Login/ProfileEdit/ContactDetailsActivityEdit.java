/*
 * Lets the signed-in user view and change contact details: an email, six social links and up to
 * five extra phone numbers beside a read-only primary number. onCreate binds the views through
 * initialize. getUserDetailse then fetches the user, stores the parsed result in the shared static
 * Home.userMain and has setTextValues copy it into the fields. goNext reads the fields back,
 * validates and normalizes them, and posts them with setUser_Contact_details, opening
 * ProfileActivity on success. Between onResume and onPause a receiver listens for network changes
 * and shows a snackbar when connectivity flips.
 */
package zalrenia.softlink.app.zalrenia.Landing.Login.ProfileEdit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.UserMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.Login.PersonalDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.ProfileActivity;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Both listener interfaces are implemented here: onClick handles the five minus buttons, while
 * onNavigationItemSelected only closes a drawer.
 */
public class ContactDetailsActivityEdit extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener{

    TextView skip;
    ImageView bt_add;
    EditText ed_email,ed_facebook,ed_watsapp,ed_youtube,ed_instagram,ed_twitter,ed_linkedin,ed_phone_stat,ed_phone1,ed_phone2,ed_phone3,ed_phone4,ed_phone5;
    LinearLayout ly_phone1,ly_phone2,ly_phone3,ly_phone4,ly_phone5;
    ImageView min1,min2,min3,min4,min5;
    /**
     * phone_count and ly_position both start at 1. The add button raises them together while
     * phone_count is below 3, and each minus button lowers phone_count and sets ly_position to
     * that row's index. Row visibility, not these counters, decides what setTextValues shows and
     * what goNext sends.
     */
    int phone_count=1;
    int ly_position=1;

    /**
     * Last known connectivity, starting true, so setSnackbarMessage shows a bar only on a change:
     * a first "connected" broadcast is silent, while a first loss shows the bar.
     */
    private boolean internetConnected = true;
    Snackbar snackbar;



    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initialize, because the findViewById lookups there need this layout.
        setContentView(R.layout.content_contact_details);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setTitle(getResources().getString(R.string.contact_details));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // On Lollipop and later the status bar is painted colorPrimary. Clearing the translucent
        // flag and adding the draw-bar-backgrounds flag are needed for setStatusBarColor to take
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();



            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            View decor = getWindow().getDecorView();
            // Zero clears any light-status-bar or fullscreen visibility flags on the decor view.
            decor.setSystemUiVisibility(0);

        }

        // initialize must run before getUserDetailse, because the response handler writes into the
        // views it binds.
        initialize();

        getUserDetailse();



    }

    /**
     * Each Wi-Fi or connectivity broadcast is turned into a status string by Utility and passed on
     * with showBar false, a value setSnackbarMessage does not read.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent arg1) {
            String status = Utility.getConnectivityStatusString(context);
            setSnackbarMessage(status,false);

        }
    };

    /**
     * Utility.setValues runs first, and the request then reads Utility's static key, user id,
     * mobile number and seller id. A clone of the call is enqueued, and the original is handed to
     * ResponseHandler along with the callback.
     */
    private void getUserDetailse() {
        Log.i("qwerty134", Utility.user_id+" "+Utility.mobinumber);

        Utility.setValues(getApplicationContext());

        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getUser(Utility.static_key,Utility.user_id,Utility.mobinumber,Utility.seller_id);

        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int apiName, JsonObject response) {
                Log.i("qwerty134", ""+response);

                try {
                    JSONObject jsonObject=new JSONObject(String.valueOf(response));
                    // Only a status of exactly "true" after trimming replaces Home.userMain. Any
                    // other status leaves the fields as they are, and a body without "status"
                    // throws JSONException, which is only printed.
                    if (jsonObject.getString("status").trim().equals("true")){


                        Home.userMain=new UserMain();

                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.create();
                        // Gson maps the whole response onto UserMain. The result replaces the
                        // static Home.userMain that other screens read, so the instance created
                        // just above is discarded.
                        Home.userMain = gson.fromJson(response,new TypeToken<UserMain>(){}.getType());



                        setTextValues();


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }




            }

            // Network failures reach this empty method, so the fields stay blank apart from the
            // primary number.
            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    public void goBack(View view) {
        onBackPressed();
    }

    private void initialize() {

        skip=findViewById(R.id.skip);
        bt_add=findViewById(R.id.imgadd);
        ed_email=findViewById(R.id.mail);
        ed_facebook=findViewById(R.id.facebook);
        ed_watsapp=findViewById(R.id.watsapp);
        ed_youtube=findViewById(R.id.youtube);
        ed_instagram=findViewById(R.id.instagram);
        ed_twitter=findViewById(R.id.twitter);
        ed_linkedin=findViewById(R.id.linkedin);
        ed_phone_stat=findViewById(R.id.phone_stat);

        // With no key listener the primary phone field can't be typed into; it only shows
        // Utility.mobinumber, set below and again in setTextValues.
        ed_phone_stat.setKeyListener(null);



        min1=findViewById(R.id.min1);
        min2=findViewById(R.id.min2);
        min3=findViewById(R.id.min3);
        min4=findViewById(R.id.min4);
        min5=findViewById(R.id.min5);
        // All five minus buttons go to this activity's onClick, which tells them apart by view id.
        min1.setOnClickListener(this);
        min2.setOnClickListener(this);
        min3.setOnClickListener(this);
        min4.setOnClickListener(this);
        min5.setOnClickListener(this);

        ly_phone1=findViewById(R.id.phone1_layout);
        ly_phone2=findViewById(R.id.phone2_layout);
        ly_phone3=findViewById(R.id.phone3_layout);
        ly_phone4=findViewById(R.id.phone4_layout);
        ly_phone5=findViewById(R.id.phone5_layout);


        ed_phone1=findViewById(R.id.phone1);
        ed_phone2=findViewById(R.id.phone2);
        ed_phone3=findViewById(R.id.phone3);
        ed_phone4=findViewById(R.id.phone4);
        ed_phone5=findViewById(R.id.phone5);



        ed_phone_stat.setText(Utility.mobinumber);


        // Each tap reveals row 1 if it is hidden, otherwise row 2 if it is hidden; rows 3 to 5
        // become visible only through setTextValues.
        bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ly_phone1.getVisibility()==View.GONE){
                    ly_phone1.setVisibility(View.VISIBLE);
                }
                else if (ly_phone2.getVisibility()==View.GONE){
                    ly_phone2.setVisibility(View.VISIBLE);
                }

                // Example: starting from 1, two taps raise phone_count to 3 and ly_position to 3,
                // and further taps leave both unchanged.
                if (phone_count<3){
                    ly_position++;
                    phone_count++;
                }

            }
        });
    }

    /**
     * Copies the first user entry of Home.userMain into the fields, skipping null or empty values
     * so existing text is kept. Any exception, such as an empty user list, is printed and stops
     * the copy at that point, leaving the later fields unfilled.
     */
    private void setTextValues() {
        try {
            if (!TextUtils.isEmpty(Home.userMain.getUser().get(0).getEmail())){
                ed_email.setText(Home.userMain.getUser().get(0).getEmail());
            }
            if (!TextUtils.isEmpty(Home.userMain.getUser().get(0).getFacebook())){
                ed_facebook.setText(Home.userMain.getUser().get(0).getFacebook());
            }
            if (!TextUtils.isEmpty(Home.userMain.getUser().get(0).getWhatsapp())){
                ed_watsapp.setText(Home.userMain.getUser().get(0).getWhatsapp());
            }
            if (!TextUtils.isEmpty(Home.userMain.getUser().get(0).getYoutube())){
                ed_youtube.setText(Home.userMain.getUser().get(0).getYoutube());
            }
            if (!TextUtils.isEmpty(Home.userMain.getUser().get(0).getInstagram())){
                ed_instagram.setText(Home.userMain.getUser().get(0).getInstagram());
            }
            if (!TextUtils.isEmpty(Home.userMain.getUser().get(0).getTwitter())){
                ed_twitter.setText(Home.userMain.getUser().get(0).getTwitter());
            }
            if (!TextUtils.isEmpty(Home.userMain.getUser().get(0).getLinkedin())){
                ed_linkedin.setText(Home.userMain.getUser().get(0).getLinkedin());
            }
            ed_phone_stat.setText(Utility.mobinumber);


            // Each stored number fills and shows its row, and goNext sends the visible rows.
            if (Home.userMain.getUser().get(0).getPhoneNumbers()!=null&&Home.userMain.getUser().get(0).getPhoneNumbers().size()>0) {
                // Example: three stored numbers pass the first three checks, filling and showing
                // rows 1 to 3, while rows 4 and 5 keep their current visibility.
                ed_phone1.setText(Home.userMain.getUser().get(0).getPhoneNumbers().get(0).getNumber());
                ly_phone1.setVisibility(View.VISIBLE);
            }
            if (Home.userMain.getUser().get(0).getPhoneNumbers()!=null&&Home.userMain.getUser().get(0).getPhoneNumbers().size()>1) {
                ed_phone2.setText(Home.userMain.getUser().get(0).getPhoneNumbers().get(1).getNumber());
                ly_phone2.setVisibility(View.VISIBLE);
            }
            if (Home.userMain.getUser().get(0).getPhoneNumbers()!=null&&Home.userMain.getUser().get(0).getPhoneNumbers().size()>2) {
                ed_phone3.setText(Home.userMain.getUser().get(0).getPhoneNumbers().get(2).getNumber());
                ly_phone3.setVisibility(View.VISIBLE);
            }
            if (Home.userMain.getUser().get(0).getPhoneNumbers()!=null&&Home.userMain.getUser().get(0).getPhoneNumbers().size()>3) {
                ed_phone4.setText(Home.userMain.getUser().get(0).getPhoneNumbers().get(3).getNumber());
                ly_phone4.setVisibility(View.VISIBLE);
            }
            if (Home.userMain.getUser().get(0).getPhoneNumbers()!=null&&Home.userMain.getUser().get(0).getPhoneNumbers().size()>4) {
                ed_phone5.setText(Home.userMain.getUser().get(0).getPhoneNumbers().get(4).getNumber());
                ly_phone5.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads every field, builds the phone array, then validates and normalizes the values in
     * order. The first failed check shows a toast and returns before any request is made.
     */
    public void goNext(View view) {

        String email=ed_email.getText().toString();
        String facebook=ed_facebook.getText().toString();
        String whatsapp=ed_watsapp.getText().toString();
        String youtube=ed_youtube.getText().toString();
        String instagram=ed_instagram.getText().toString();
        String twitter=ed_twitter.getText().toString();
        String linkedin=ed_linkedin.getText().toString();
        // The array is built before the email and WhatsApp checks, so a rejection discards it.
        JSONArray jsonArray=new JSONArray();

        // A phone row is sent only if it is visible and its text is non-empty. For example, row 1
        // holding "9876" with the other rows hidden sends ["9876"].
        try {

            if (ly_phone1.getVisibility()==View.VISIBLE&&(!TextUtils.isEmpty(ed_phone1.getText().toString()))){
                jsonArray.put(ed_phone1.getText().toString());
            }

            if (ly_phone2.getVisibility()==View.VISIBLE&&(!TextUtils.isEmpty(ed_phone2.getText().toString()))){
                jsonArray.put(ed_phone2.getText().toString());
            }
            if (ly_phone3.getVisibility()==View.VISIBLE&&(!TextUtils.isEmpty(ed_phone3.getText().toString()))){
                jsonArray.put(ed_phone3.getText().toString());
            }
            if (ly_phone4.getVisibility()==View.VISIBLE&&(!TextUtils.isEmpty(ed_phone4.getText().toString()))){
                jsonArray.put(ed_phone4.getText().toString());
            }
            if (ly_phone5.getVisibility()==View.VISIBLE&&(!TextUtils.isEmpty(ed_phone5.getText().toString()))){
                jsonArray.put(ed_phone5.getText().toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // An empty email is allowed and sent as an empty string; a non-empty one must match
        // Patterns.EMAIL_ADDRESS.
        if (!TextUtils.isEmpty(email)){
            if(!Patterns.EMAIL_ADDRESS.matcher(email).matches())
            {
                Toast.makeText(this, "Invalid Mail", Toast.LENGTH_SHORT).show();

                return;
            }
        }else
        {
            email="";
        }
        if (!TextUtils.isEmpty(facebook)&&!facebook.equals("facebook.com/")){
            if(!facebook.contains("://"))
            {
                facebook= "http://"+facebook;
            }
        }
        else
        {
            facebook="";
        }
        // Only the length is checked: "12345" (5 characters) is rejected, while any text of 10 or
        // more characters is sent unchanged.
        if (!TextUtils.isEmpty(whatsapp)){
            if(whatsapp.length()<10){
                Toast.makeText(this, "Invalid Whatsapp Number", Toast.LENGTH_SHORT).show();
                return;
            }
        }else{
            whatsapp="";
        }
        // YouTube, Instagram and LinkedIn follow the Facebook rule, each with its own bare prefix.
        if (!TextUtils.isEmpty(youtube)&&!youtube.equals("youtube.com/")){
            if(!youtube.contains("://"))
            {
                youtube= "http://"+youtube;
            }
        }else{
            youtube="";
        }
        if (!TextUtils.isEmpty(instagram)&&!instagram.equals("instagram.com/")){
            if(!instagram.contains("://"))
            {
                instagram= "http://"+instagram;
            }
        }else{
            instagram="";
        }
        if (!TextUtils.isEmpty(twitter)){
            if(!twitter.contains("://"))
            {
                twitter= "http://"+twitter;
            }
        }else{
            twitter="";
        }
        if (!TextUtils.isEmpty(linkedin)&&!linkedin.equals("linkedin.com/")){
            if(!linkedin.contains("://"))
            {
                linkedin= "http://"+linkedin;
            }
        }else{
            linkedin="";
        }

        Log.i("qwertystatickkey",Utility.user_id+" "+facebook+" "+whatsapp+" "+youtube+" "+instagram+" "+twitter+" "+linkedin+" "+jsonArray+" "+email+" ");
        // As in getUserDetailse, Utility.setValues runs before the request reads Utility's static
        // fields.
        Utility.setValues(getApplicationContext());

        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().setUser_Contact_details(Utility.static_key,Utility.user_id,facebook,whatsapp,youtube,instagram,twitter,linkedin,jsonArray,email,Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int apiName, JsonObject response) {
                Log.i("qwerty", ""+response);
                try {


                    JSONObject jsonObject=new JSONObject(String.valueOf(response));
                    // A missing "message" or "status" key throws JSONException, so the catch shows
                    // "Unable to save details". A status that does not contain "true" in lower
                    // case shows nothing.
                    jsonObject.getString("message");

                    if (jsonObject.getString("status").toLowerCase().contains("true")){

                        Intent intent=new Intent(getApplicationContext(),ProfileActivity.class);

                        // When ProfileActivity is already in the task, CLEAR_TOP removes the
                        // screens above it, this one included.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ContactDetailsActivityEdit.this, "Unable to save details", Toast.LENGTH_SHORT).show();
                }




            }

            // Failures are ignored, so the user stays on this screen with no message.
            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    /**
     * Leaves for PersonalDetailsActivity without sending anything, clearing the screens above it
     * if it is already in the task.
     */
    public void skip(View view) {

        Intent intent=new Intent(getApplicationContext(),PersonalDetailsActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The action-bar up arrow runs the back behaviour and then finish, closing this
            // screen.
            case android.R.id.home:

                onBackPressed();
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * The selected item is read but ignored: every selection just closes the drawer
     * R.id.drawer_layout and reports the event handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        item.getItemId();

        DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * A minus button clears its row's text and hides the row, so goNext skips it.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.min1:
                phone_count--;
                ed_phone1.getText().clear();
                ly_phone1.setVisibility(View.GONE);
                ly_position=1;
                break;

            case R.id.min2:
                ed_phone2.getText().clear();
                phone_count--;
                ly_phone2.setVisibility(View.GONE);
                ly_position=2;
                break;

            case R.id.min3:

                ed_phone3.getText().clear();
                phone_count--;
                ly_phone3.setVisibility(View.GONE);
                ly_position=3;
                break;

            case R.id.min4:
                ed_phone4.getText().clear();
                phone_count--;
                ly_phone4.setVisibility(View.GONE);
                ly_position=4;
                break;

            case R.id.min5:
                ed_phone5.getText().clear();
                phone_count--;
                ly_phone5.setVisibility(View.GONE);
                ly_position=5;
                break;
        }
    }


    /**
     * The receiver is registered only while the activity is resumed. onPause unregisters the same
     * instance, so the two calls must stay paired, or unregisterReceiver throws
     * IllegalArgumentException.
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


    private void registerInternetCheckReceiver() {

        IntentFilter intentFilter = new IntentFilter();
        // Both Wi-Fi network-state changes and general connectivity changes trigger the receiver.
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);

    }

    /**
     * Maps the Utility status to one of two messages; only "Wifi enabled" or "Mobile data
     * enabled", in any case, count as connected. The snackbar is attached to R.id.drawer_layout,
     * and its action and message text are coloured white.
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
                        // Tapping the action dismisses the bar before its long timeout ends.
                        snackbar.dismiss();
                    }
                });
        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        int color = Color.WHITE;

        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(color);
        // Only show the bar when the connection state actually changes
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
