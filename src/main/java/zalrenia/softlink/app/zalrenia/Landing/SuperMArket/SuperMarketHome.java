/*
 * Runs a supermarket home screen with three content panels (home, categories and search), switched
 * by a bottom bar and the back button, plus a side drawer, cart and notification badges, voice
 * search and a bottom-sheet enquiry form. onCreate calls initialize to bind views and stash the
 * search field's key listener, then getUserDetailse fetches home data, checks the server version,
 * parses the reply into userMain and hands it to setUserData (drawer) and setDatas (home list).
 * Search goes through getSearchData, which sends the typed text with the cat_id and brand_id
 * fields; a debounced TextWatcher and the category grid both feed it. onResume refreshes the
 * badges through checkDataChanges once isfirst has been cleared by a successful first load. The
 * panels' visibility, the key listener on ed_search, userMain, searchMain and the static
 * enquirylist are the state that the click handlers and network callbacks share.
 */
package zalrenia.softlink.app.zalrenia.Landing.SuperMArket;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.liuzhenlin.simrv.SlidingItemMenuRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.CartActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.AreaCategory;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DeliverAddressListActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.FeedBackActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.MyOrdersActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.MyStoresActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.NotificationActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.EnquiryListAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.HomeBathtekAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.SearchHomeAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ReportanIssueActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.TermsAndConditionActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.WishListActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.EnquiryTemp;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.UnitTemp;
import zalrenia.softlink.app.zalrenia.Landing.Login.ProfileActivity;
import zalrenia.softlink.app.zalrenia.Landing.Settings.SettingsActivity;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.adapters.SPMOfferCategoryAdapter;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal.SearchMain;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal.SuperMArketMain;
import zalrenia.softlink.app.zalrenia.Landing.lib.KeyboardUtil;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * The navigation-listener callback returns false, so drawer rows are not handled through menu
 * items; setUserData wires click listeners on the drawer's header views directly instead.
 */
public class SuperMarketHome extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    LinearLayoutManager llm;
    public  static View rootView;
    public TextView cart_count,notif_count;
    public RelativeLayout progresslayout,progresslayo;
    private MaterialProgressBar prg_cat_wise_product;
    private MaterialProgressBar prg_pr;
    private  MaterialProgressBar prgcat;
    private MaterialProgressBar prg_onscroll;
    public RelativeLayout cat_wise_product_back_lay;
   /**
    * The three content panels. Every tab handler, search response and back press sets one of them
    * VISIBLE and the other two GONE, except showNoData, which hides all three so that only the
    * nodata layout shows.
    */
   RelativeLayout home_content,cat_content,search_content;
   RecyclerView vertical2_rcview;
   public TextView cat_featured;
   public TextView side_menu;
   /**
    * Both are sent with every search request. cat_id is set when a category tile is tapped, and
    * both are reset to empty only when the back button returns to the home panel, so a category
    * filter stays on for later searches until then.
    */
   public String cat_id="",brand_id="";
   public EditText  ed_search;
   /**
    * Holds the key listener the layout gave ed_search. The field runs with a null listener (not
    * typeable) on the home, category and enquiry tabs and gets this one back when search is
    * opened. The click handler also treats a null listener as meaning search is not active yet.
    */
   KeyListener kl;
   /**
    * Installed at most once: both places that attach it check for null first, so repeated taps on
    * the search tab or field do not stack watchers that would each fire their own search.
    */
   TextWatcher searchWatcher;
   /**
    * Kept so the item-touch listener is added to rc_category only on the first setCategories call;
    * later calls swap the adapter but reuse this listener.
    */
   RecyclerItemClickListener categoryClick;
   RelativeLayout prf_search,prf_menu,prf_home,cat_menu,prf_enq;
   public RelativeLayout notif_countlay,cart_countlay;
    ImageView menu_cat_icon,menu_home_icon,menu_search_icon,menu_enq_icon,cart_icon,notif_icon,audio_search_icon;
    public static Dialog mBottomSheetDialog;
    /**
     * Static list of enquiry lines for the bottom sheet; setBottomBar and the sheet's dismiss
     * listener each replace it with a new empty list, so entries live only while one sheet is
     * open.
     */
    public static ArrayList<EnquiryTemp> enquirylist=new ArrayList<EnquiryTemp>();
    ConstraintLayout lay3;
    NavigationView navigationView;
    RecyclerView rc_highlights;
    AppBarLayout appbarlayout;
    LinearLayout nodata,lay2;
    TextView cats;
    /**
     * name, size, qty and unit point at the fields of the most recently inflated enquiry sheet;
     * setBottomBar reassigns them each time it opens.
     */
    public EditText name;
    public  EditText size;
    public EditText qty;
    public TextView unit;
    public  ArrayList<UnitTemp> unitlist=new ArrayList<UnitTemp>();
    List<AreaCategory> productList;
    public TextView pr_by_area_lay;
    RecyclerView rc_category;
    public int page=0;
    /**
     * True until the first home response is parsed into userMain. onResume also runs right after
     * onCreate, and this flag keeps that first call from firing a second home request.
     */
    public boolean isfirst=true;
    private String currentVersion="";
    /**
     * Null until getUserDetailse gets a "true" status and Gson maps the reply; setCategories and
     * the category click read from it.
     */
    private SuperMArketMain userMain;
    private SearchMain searchMain;
    /**
     * Request code for the speech-recognition activity, matched in onActivityResult.
     */
    private int REQUEST_CODE=1;
    public static View blurview;
    CheckBox ct;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_home);
        initialize();

        // Builds seven UnitTemp entries with ids String.valueOf(i+1), e.g. i=0 gives id "1" named
        // "Kg". Names are assigned by the switch only for i from 0 to 4.
        for (int i=0;i<7;i++){
            UnitTemp temp=new UnitTemp();
            temp.setId(String.valueOf(i+1));
            switch (i){
                case 0:temp.setName("Kg");break;
                case 1:temp.setName("Gm");break;
                case 2:temp.setName("Mg");break;
                case 3:temp.setName("Pc");break;
                case 4:temp.setName("Ds");break;
            }
            unitlist.add(temp);
        }


        // setStatusBarColor exists from API 21. The translucent-status flag must be cleared and
        // the draw-system-bar-backgrounds flag set, or the white color is not applied.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }

        // The first home fetch; only its success handler sets isfirst to false and fills the
        // drawer and home list.
        getUserDetailse();
        cart_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sp = new Intent(getApplicationContext(), CartActivity.class);
                // With CLEAR_TOP, an existing CartActivity in the task is brought forward and the
                // activities above it are finished, instead of a new copy being stacked.
                sp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(sp);
            }
        });
        notif_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sp = new Intent(getApplicationContext(), NotificationActivity.class);
                sp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(sp);
            }
        });
        // The enquiry tab only highlights its icon, turns off typing in the search field and opens
        // the enquiry sheet. The visible panel is left as is, and the sheet's dismiss listener
        // sets the icons back to match that panel.
        prf_enq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_cat_icon.setBackground(getResources().getDrawable(R.mipmap.ic_categories_home));
                menu_home_icon.setBackground(getResources().getDrawable(R.mipmap.ic_home_menu));
                menu_enq_icon.setBackground(getResources().getDrawable(R.mipmap.ic_enquiry_home_active));
                menu_search_icon.setBackground(getResources().getDrawable(R.mipmap.ic_search_home));
                ed_search.setKeyListener(null);
                setBottomBar();
            }
        });
        // Shows the category panel and rebuilds its grid from the userMain already loaded; no new
        // request is made. The cats text view below does exactly the same.
        cat_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nodata.setVisibility(View.GONE);
                menu_cat_icon.setBackground(getResources().getDrawable(R.mipmap.ic_home_categories_active));
                menu_home_icon.setBackground(getResources().getDrawable(R.mipmap.ic_home_menu));
                menu_enq_icon.setBackground(getResources().getDrawable(R.mipmap.ic_enquiry_home));
                menu_search_icon.setBackground(getResources().getDrawable(R.mipmap.ic_search_home));
                search_content.setVisibility(View.GONE);
                home_content.setVisibility(View.GONE);
                cat_content.setVisibility(View.VISIBLE);
                setCategories();
            }
        });
        cats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nodata.setVisibility(View.GONE);
                menu_cat_icon.setBackground(getResources().getDrawable(R.mipmap.ic_home_categories_active));
                menu_home_icon.setBackground(getResources().getDrawable(R.mipmap.ic_home_menu));
                menu_enq_icon.setBackground(getResources().getDrawable(R.mipmap.ic_enquiry_home));
                menu_search_icon.setBackground(getResources().getDrawable(R.mipmap.ic_search_home));
                search_content.setVisibility(View.GONE);
                home_content.setVisibility(View.GONE);
                cat_content.setVisibility(View.VISIBLE);
                setCategories();
            }
        });
        // Opens the deals screen without changing panels or icons here.
        prf_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sp=new Intent(getApplicationContext(), SPMDealsActivity.class);
                sp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(sp);
            }
        });
        prf_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             setSearchData();
            }
        });
        // The first tap on the field, while its key listener is null, turns search on. Further
        // taps while search is already active do nothing, so they do not reset results or reopen
        // the keyboard while the user edits.
        ed_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_search.getKeyListener()==null){
                ed_search.setKeyListener(kl);
                search_content.setVisibility(View.VISIBLE);
                home_content.setVisibility(View.GONE);
                cat_content.setVisibility(View.GONE);
                    // Loads the first page (0) with empty text and the current cat_id and brand_id
                    // before the user has typed anything.
                    getSearchData("",0);
                // Same watcher as in setSearchData; whichever path runs first installs it and
                // stores it in searchWatcher.
                if (searchWatcher == null) ed_search.addTextChangedListener(searchWatcher = new TextWatcher() {
                    // Debounce timer: every edit cancels the pending task and schedules a new one
                    // 500 ms out, so typing "milk" with 100 ms between keys sends a single search
                    // about 500 ms after the "k".
                    private Timer timer = new Timer();
                    private final long DELAY = 500;

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(final Editable s) {
                        // A cancelled java.util.Timer cannot take new tasks, so a new Timer is
                        // made for every edit.
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        // search again once typing has paused
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // An empty field sends "" and so gets the same
                                                // request as when search is first opened.
                                                if (!TextUtils.isEmpty(ed_search.getText().toString())){
                                                    getSearchData(ed_search.getText().toString(),0);
                                                }else {
                                                    getSearchData("",0);
                                                }
                                            }
                                        });
                                    }
                                },
                                DELAY
                        );
                    }

                });
                // The field was not editable when tapped, so it is focused and the soft keyboard
                // is forced open to let typing start right away.
                ed_search.requestFocus();
                InputMethodManager imgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imgr.toggleSoftInputFromWindow(ed_search.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });
        audio_search_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVoiceRecognitionActivity();
            }
        });
        prf_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nodata.setVisibility(View.GONE);
                menu_cat_icon.setBackground(getResources().getDrawable(R.mipmap.ic_categories_home));
                menu_home_icon.setBackground(getResources().getDrawable(R.mipmap.ic_home_menu_active));
                menu_enq_icon.setBackground(getResources().getDrawable(R.mipmap.ic_enquiry_home));
                menu_search_icon.setBackground(getResources().getDrawable(R.mipmap.ic_search_home));
                ed_search.setKeyListener(null);
                cat_content.setVisibility(View.GONE);
                search_content.setVisibility(View.GONE);
                home_content.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Switches to the search panel, highlights the search icon, makes the field typeable and loads
     * page 0 with empty text. Both the search tab and a category tap use it, the category tap
     * after setting cat_id, so that tap opens results filtered by that category.
     */
    public void setSearchData() {
        nodata.setVisibility(View.GONE);
        menu_cat_icon.setBackground(getResources().getDrawable(R.mipmap.ic_categories_home));
        menu_home_icon.setBackground(getResources().getDrawable(R.mipmap.ic_home_menu));
        menu_enq_icon.setBackground(getResources().getDrawable(R.mipmap.ic_enquiry_home));
        menu_search_icon.setBackground(getResources().getDrawable(R.drawable.ic_menu_search_active));
        ed_search.setKeyListener(kl);
        search_content.setVisibility(View.VISIBLE);
        home_content.setVisibility(View.GONE);
        cat_content.setVisibility(View.GONE);
        getSearchData("",0);
        // Installs the same debounced watcher as the field's click handler if neither path has
        // yet; see the comments there for the 500 ms timing.
        if (searchWatcher == null) ed_search.addTextChangedListener(searchWatcher = new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                timer.cancel();
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // search again once typing has paused
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(ed_search.getText().toString())){
                                            getSearchData(ed_search.getText().toString(),0);
                                        }else {
                                            getSearchData("",0);
                                        }
                                    }
                                });
                            }
                        },
                        DELAY
                );
            }

        });
    }

    /**
     * Shows a single-choice list of eight unit labels and writes the picked label into the given
     * TextView. An AlertDialog built with setAdapter closes itself when an item is tapped, so only
     * the cancel button needs an explicit dismiss. These labels are separate from unitlist.
     */
    private void showUnitDialogue(final TextView unit) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(SuperMarketHome.this);
        builderSingle.setTitle("Select One:-");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(SuperMarketHome.this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add("Nos");
        arrayAdapter.add("Kg");
        arrayAdapter.add("Gm");
        arrayAdapter.add("Ml");
        arrayAdapter.add("Ltr");
        arrayAdapter.add("Dzn");
        arrayAdapter.add("Pack");
        arrayAdapter.add("Mtr");
        builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = arrayAdapter.getItem(which);
                unit.setText(strName);
            }
        });
        builderSingle.show();
    }
    /**
     * Starts the system speech recognizer in free-form mode. Any exception from the launch, such
     * as having no recognizer installed, is swallowed, so the mic tap then does nothing.
     */
    private void startVoiceRecognitionActivity() {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
            startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a finished recognition with this request code is used; a cancelled or failed one
        // falls through to the superclass.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // use the first phrase the recognition engine returned as the search text
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!matches.isEmpty()) {
                String text=matches.get(0);
                // The top-ranked phrase replaces the search text, and a search for it is sent
                // right away instead of waiting for the debounce.
                ed_search.setText(text);
                getSearchData(ed_search.getText().toString(),0);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Loads the home data. Utility.setValues reloads Utility's static fields from the context
     * first, because the request is built from them. The progress overlay stays up until the
     * response or error callback hides it.
     */
    private void getUserDetailse() {
        Utility.setValues(getApplicationContext());
        progresslayo.setVisibility(View.VISIBLE);
        Log.i("qwertyss",Utility.user_id+" "+Utility.seller_id);
        Call<JsonObject> call= new Retrofit_Helper().getRetrofitBuilder().getHomeData1(Utility.static_key,Utility.user_id,Utility.seller_id,Utility.lat,Utility.lon,Utility.radius);
        // A clone of the call is enqueued, while the original call is given to ResponseHandler
        // along with the callback.
        call.clone().enqueue(new ResponseHandler(SuperMarketHome.this, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject object) {
                progresslayo.setVisibility(View.GONE);
                Log.i("qwerty134",object+"");
                try {
                    // The Gson JsonObject is turned into an org.json object for the field checks
                    // below; the same Gson object is mapped to SuperMArketMain later.
                    JSONObject mjmain = new JSONObject(String.valueOf(object));
                    String status = mjmain.getString("status");
                    // Defaults to 1 when "version" is missing or not an int. With that default,
                    // only an installed versionCode below 1 would bring up the update dialog.
                    Integer cv1=1;
                try {
                    cv1=mjmain.getInt("version");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                    try {
                        // Each badge is shown with the server's count only when the key exists and
                        // is not the string "0". This first load never hides a badge;
                        // checkDataChanges handles both directions.
                        if (mjmain.has("cart_count")){
                            if (!mjmain.getString("cart_count").equals("0")){
                                cart_countlay.setVisibility(View.VISIBLE);
                                cart_count.setText(mjmain.getString("cart_count"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (mjmain.has("notif_count")){
                            if (!mjmain.getString("notif_count").equals("0")){
                                notif_countlay.setVisibility(View.VISIBLE);
                                notif_count.setText(mjmain.getString("notif_count"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Version gate: if the installed versionCode is lower than the server's, the
                    // update dialog is shown and no home data is loaded. For example, installed 5
                    // with server 6 shows the dialog, while installed 5 with server 5 goes on to
                    // parse.
                    if (getCurrentVersion() < cv1 ){
                        showUpdateDialog();
                    }else {
                        // Status is compared as trimmed text, so " true" passes but a JSON boolean
                        // also works only if getString renders it as "true".
                        if (status.trim().equals("true")) {
                            userMain = new SuperMArketMain();
                            userMain = new GsonBuilder().create().fromJson(object, SuperMArketMain.class);
                            if (userMain != null) {
                                // Cleared only after a parse that produced an object, so onResume
                                // refreshes begin only once the screen has data. setUserData must
                                // see userMain before setDatas builds the list.
                                isfirst = false;
                                setUserData();
                                setDatas();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void getError(Call<JsonObject> call) {
                progresslayo.setVisibility(View.GONE);
            }
        }, call));
    }
    /**
     * Hits the same home endpoint as getUserDetailse but only updates state: badges are shown or
     * hidden to match the counts, and the search list is reloaded if it is on screen. It has no
     * version check and does not rebuild userMain, the drawer or the home list.
     */
    private void checkDataChanges() {
        Utility.setValues(getApplicationContext());
        Log.i("qwertyss",Utility.user_id+" "+Utility.seller_id);
        progresslayo.setVisibility(View.VISIBLE);
        Call<JsonObject> call= new Retrofit_Helper().getRetrofitBuilder().getHomeData1(Utility.static_key,Utility.user_id,Utility.seller_id,Utility.lat,Utility.lon,Utility.radius);
        call.clone().enqueue(new ResponseHandler(SuperMarketHome.this, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject object) {
                progresslayo.setVisibility(View.GONE);
                Log.i("qwerty134",object+"");
                try {
                    JSONObject mjmain = new JSONObject(String.valueOf(object));
                    String status = mjmain.getString("status");
                    try {
                        if (mjmain.has("cart_count")){
                            if (!mjmain.getString("cart_count").equals("0")){
                                cart_countlay.setVisibility(View.VISIBLE);
                                cart_count.setText(mjmain.getString("cart_count"));
                            }else {
                                cart_countlay.setVisibility(View.GONE);
                            }
                        }else {
                            cart_countlay.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (mjmain.has("notif_count")){
                            if (!mjmain.getString("notif_count").equals("0")){
                                notif_countlay.setVisibility(View.VISIBLE);
                                notif_count.setText(mjmain.getString("notif_count"));
                            }else {
                                notif_countlay.setVisibility(View.GONE);
                            }
                        }else {
                            notif_countlay.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reloads page 0 with empty text (cat_id and brand_id still apply), so results
                    // reflect changes made on other screens; any text still in the field is not
                    // re-sent.
                    if (search_content.getVisibility()==View.VISIBLE){
                        getSearchData("",0);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void getError(Call<JsonObject> call) {
                progresslayo.setVisibility(View.GONE);
            }
        }, call));
    }
    /**
     * From any state other than the home panel, including the nodata state where home_content is
     * GONE, back returns to home, clears both filters and turns off typing. Only from the home
     * panel does it leave the activity.
     */
    @Override
    public void onBackPressed() {
    if (home_content.getVisibility()==View.GONE){
        cat_id="";brand_id="";
        ed_search.setKeyListener(null);
        home_content.setVisibility(View.VISIBLE);
        search_content.setVisibility(View.GONE);
        cat_content.setVisibility(View.GONE);
        nodata.setVisibility(View.GONE);
        menu_cat_icon.setBackground(getResources().getDrawable(R.mipmap.ic_categories_home));
        menu_home_icon.setBackground(getResources().getDrawable(R.mipmap.ic_home_menu_active));
        menu_enq_icon.setBackground(getResources().getDrawable(R.mipmap.ic_enquiry_home));
        menu_search_icon.setBackground(getResources().getDrawable(R.mipmap.ic_search_home));
    }else {
        super.onBackPressed();
    }
    }

    /**
     * Sends a search with the given text, cat_id, brand_id and page as a string. The page
     * parameter hides the field of the same name. A "true" status shows the search panel and
     * rebuilds its list; any other status, a JSON error or a network error shows the nodata layout
     * instead.
     */
    private void getSearchData(String text,int page) {
        Log.i("qwerty134",Utility.user_id+" "+Utility.mobinumber);
        Utility.setValues(getApplicationContext());
        progresslayo.setVisibility(View.VISIBLE);
        Call<JsonObject> call= new Retrofit_Helper().getRetrofitBuilder().getSearchData(Utility.static_key,Utility.user_id,Utility.seller_id,text,Utility.lat,Utility.lon,Utility.radius,cat_id,brand_id,String.valueOf(page));
        call.clone().enqueue(new ResponseHandler(SuperMarketHome.this, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject object) {
                progresslayo.setVisibility(View.GONE);
                Log.i("qwerty134",object+"");
                try {
                    JSONObject mjmain = new JSONObject(String.valueOf(object));
                    String status = mjmain.getString("status");
                    if (status.trim().equals("true")) {
                        search_content.setVisibility(View.VISIBLE);
                        home_content.setVisibility(View.GONE);
                        cat_content.setVisibility(View.GONE);
                        nodata.setVisibility(View.GONE);
                        searchMain = new SearchMain();
                        searchMain = new GsonBuilder().create().fromJson(object, SearchMain.class);
                        if (searchMain != null) {
                            setSearchContents();
                        }
                    }else {
                        showNoData();
                    }

                } catch (JSONException e) {
                    showNoData();
                    e.printStackTrace();
                }

            }
            @Override
            public void getError(Call<JsonObject> call) {
                progresslayo.setVisibility(View.GONE);
                showNoData();
            }
        }, call));
    }

    /**
     * Hides all three panels so only nodata is left; every tab handler hides nodata again before
     * showing its panel.
     */
    private void showNoData() {
        search_content.setVisibility(View.GONE);
        home_content.setVisibility(View.GONE);
        cat_content.setVisibility(View.GONE);
        nodata.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the drawer header from the first user in userMain and wires a click listener on each
     * drawer row. The name is set before any listener, so an exception there (such as an empty
     * user list) goes to the outer catch and leaves every row unwired.
     */
    private void setUserData() {
        try {
            CircleImageView circleImageView=(CircleImageView)navigationView.findViewById(R.id.profile);
            TextView nameview=(TextView) navigationView.findViewById(R.id.name);
            TextView phoneview=(TextView) navigationView.findViewById(R.id.phone);
            TextView businesscount=(TextView) navigationView.findViewById(R.id.businesscount);
            LinearLayout business_lay=(LinearLayout) navigationView.findViewById(R.id.busines_prf_lay);
            LinearLayout id_feedback_lay=(LinearLayout) navigationView.findViewById(R.id.id_feedback_lay);
            LinearLayout report_lay=(LinearLayout) navigationView.findViewById(R.id.report_lay);
            LinearLayout call_dev=(LinearLayout) navigationView.findViewById(R.id.call_dev_lay);
            LinearLayout bus_reg=(LinearLayout) navigationView.findViewById(R.id.bus_reg);
            LinearLayout settings=(LinearLayout) navigationView.findViewById(R.id.settings_lay);
            LinearLayout order_lay=(LinearLayout) navigationView.findViewById(R.id.order_lay);
            LinearLayout enq_lay=(LinearLayout) navigationView.findViewById(R.id.enq_lay);
            LinearLayout my_store=(LinearLayout) navigationView.findViewById(R.id.my_store_lay);
            LinearLayout terms_lay=(LinearLayout) navigationView.findViewById(R.id.terms_lay);
            LinearLayout wishlist_lay=(LinearLayout)navigationView.findViewById(R.id.wishlist_lay);
            RelativeLayout prf_lay=(RelativeLayout) navigationView.findViewById(R.id.prf_lay);

            TextView walletbalnce=(TextView) navigationView.findViewById(R.id.wallet_balance);
            nameview.setText(userMain.getUser().get(0).getUserName());
            phoneview.setText(userMain.getUser().get(0).getPhone());
            // Has its own catch, so a failed image load does not stop the rest of the drawer from
            // being set up.
            try {
                Glide.with(getApplicationContext()).load(Retrofit_Helper.image_url_user+userMain.getUser().get(0).getProfImage()).into(circleImageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                business_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens another installed app by its package name.
                        // getLaunchIntentForPackage returns null when that package is not
                        // installed, and then the tap does nothing.
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("alsavia.softlink.app.onlisterseller");
                        if (launchIntent != null) {
                            startActivity(launchIntent);//null pointer check in case package name was not found
                        }
                    }
                });
                settings.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ResourceType")
                    @Override
                    public void onClick(View v) {
                        Intent sp = new Intent(getApplicationContext(), SettingsActivity.class);
                        sp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(sp);
                    }
                });
                bus_reg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("alsavia.softlink.app.onlisterbusiness");
                        if (launchIntent != null) {
                            startActivity(launchIntent);//null pointer check in case package name was not found
                        }
                    }
                });
                order_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sp = new Intent(getApplicationContext(), MyOrdersActivity.class);
                        startActivity(sp);
                    }
                });
                enq_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sp = new Intent(getApplicationContext(), MyEnquiriesActivity.class);
                        startActivity(sp);
                    }
                });
                my_store.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sp = new Intent(getApplicationContext(), MyStoresActivity.class);
                        startActivity(sp);
                    }
                });
                id_feedback_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sp = new Intent(getApplicationContext(), FeedBackActivity.class);
                        startActivity(sp);
                    }
                });
                call_dev.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone = "+15550100000";
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        // Without CALL_PHONE, the call is not placed. Permission is requested with
                        // code 1 and the method returns; onRequestPermissionsResult makes the call
                        // once the user grants it.
                        if (ActivityCompat.checkSelfPermission(SuperMarketHome.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SuperMarketHome.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                            return;
                        }
                        startActivity(intent);
                    }
                });
                report_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sp = new Intent(getApplicationContext(), ReportanIssueActivity.class);
                        startActivity(sp);
                    }
                });
                terms_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sp = new Intent(getApplicationContext(), TermsAndConditionActivity.class);
                        startActivity(sp);
                    }
                });
                wishlist_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sp = new Intent(getApplicationContext(), WishListActivity.class);
                        startActivity(sp);
                    }
                });
                prf_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sp = new Intent(getApplicationContext(), ProfileActivity.class);
                        startActivity(sp);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Handles only request code 1, the call permission. A grant places the call after a fresh
     * permission check; a denial or cancelled request (empty results) shows a toast instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String phone = "+15550100000";
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Returning false leaves any tapped menu item unselected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }
    /**
     * The dialog cannot be dismissed by back or outside taps. "Update" opens the app's store
     * listing in a browser or store app, and "Cancel" ends the whole process with System.exit(0),
     * so the older version cannot be used past this point.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("An important update is available");
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=alsavia.softlink.app.alsavia"));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }
    /**
     * Returns this app's own versionCode for the version gate and also stores its versionName in
     * currentVersion.
     */
    private Integer getCurrentVersion() {

        PackageManager pm = this.getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = pm.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        currentVersion = pInfo.versionName;

        return pInfo.versionCode;

    }
    /**
     * Builds the home list: a vertical layout manager and a HomeBathtekAdapter that receives the
     * activity, userMain and the RecyclerView itself, then scrolls back to the top.
     */
    private void setDatas() {
        final LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rc_highlights.setLayoutManager(llm);
        HomeBathtekAdapter recycler_adapter=new HomeBathtekAdapter(getApplicationContext(), SuperMarketHome.this,userMain,rc_highlights);
        rc_highlights.setAdapter(recycler_adapter);
        rc_highlights.scrollToPosition(0);
        // Resets the app bar height to WRAP_CONTENT whenever the first item is fully on screen;
        // the scroll listener below repeats this check after each scroll event.
        if (llm.findFirstCompletelyVisibleItemPosition() == 0) {
            CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) appbarlayout.getLayoutParams();
            p.height = WRAP_CONTENT;
            appbarlayout.setLayoutParams(p);
        }
        rc_highlights.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll event posts one runnable with zero delay. It runs after the current
                // event has been handled, when the layout manager's positions reflect the new
                // scroll.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // first item fully visible again: reset the app bar height
                        if (llm.findFirstCompletelyVisibleItemPosition() == 0) {
                            CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) appbarlayout.getLayoutParams();
                            p.height = WRAP_CONTENT;
                            appbarlayout.setLayoutParams(p);
                        }
                    }
                }, 0);

            }
        });
    }

    /**
     * Shows the categories from userMain as a two-column grid. If the home data has not loaded
     * yet, userMain is null; the exception is caught and the grid is left as it was.
     */
    private void setCategories() {
        try {
            if (userMain.getCatName()!=null){
                GridLayoutManager llm2 = new GridLayoutManager(getApplicationContext(),2);
                llm2.setOrientation(LinearLayoutManager.VERTICAL);
                rc_category.setLayoutManager(llm2);
                SPMOfferCategoryAdapter rc_adapter2 = new SPMOfferCategoryAdapter(getApplicationContext(),SuperMarketHome.this,userMain.getCatName());
                rc_category.setAdapter(rc_adapter2);
                rc_category.scrollToPosition(0);
                // The touch listener is added once but reads userMain.getCatName() at tap time, so
                // positions map onto the list the current adapter shows.
                if (categoryClick == null) rc_category.addOnItemTouchListener(categoryClick = new RecyclerItemClickListener(SuperMarketHome.this,new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        try {
                            // The tapped category's id becomes the filter for this and every later
                            // search until back returns to home.
                            cat_id=userMain.getCatName().get(position).getCatId();
                            setSearchData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * A new adapter is built from searchMain for every successful response, replacing the previous
     * results instead of appending them.
     */
    private void setSearchContents() {
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        vertical2_rcview.setLayoutManager(llm);
        SearchHomeAdapter recycler_adapter2=new SearchHomeAdapter(SuperMarketHome.this ,SuperMarketHome.this,searchMain);
        vertical2_rcview.setAdapter(recycler_adapter2);
    }
    /**
     * Binds every view field, so onCreate must call it before wiring any listener.
     */
    private void initialize() {
        progresslayo=(RelativeLayout) findViewById(R.id.progresslayo);
        cats=(TextView) findViewById(R.id.cats);
        cat_wise_product_back_lay=(RelativeLayout) findViewById(R.id.cat_wise_product_back_lay);
        lay2=(LinearLayout) findViewById(R.id.lay2);
        lay3=(ConstraintLayout) findViewById(R.id.lay3);
        audio_search_icon=(ImageView) findViewById(R.id.audio_search_icon);
        appbarlayout=(AppBarLayout) findViewById(R.id.appbarlayout);
        rc_category=(RecyclerView) findViewById(R.id.rc_category);
        nodata=(LinearLayout) findViewById(R.id.nodata);

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        progresslayout=(RelativeLayout) findViewById(R.id.progresslayout);
        prg_cat_wise_product =(MaterialProgressBar)findViewById(R.id.prgcat_wise_pr);
        notif_count=(TextView) findViewById(R.id.notif_count);
        cart_count=(TextView) findViewById(R.id.cart_count);
        cart_countlay=(RelativeLayout) findViewById(R.id.cart_countlay);
        notif_countlay=(RelativeLayout) findViewById(R.id.notif_countlay);
        ed_search=(EditText) findViewById(R.id.ed_search);
        // The field's own key listener is saved and then removed, so the field starts non-editable
        // and a tap on it acts as the button that opens search.
        kl=ed_search.getKeyListener();
        ed_search.setKeyListener(null);
        prg_pr=(MaterialProgressBar) findViewById(R.id.prg_pr);
        prgcat=(MaterialProgressBar) findViewById(R.id.prgcat);
        prg_onscroll=(MaterialProgressBar) findViewById(R.id.prg_onscroll);
        vertical2_rcview=(RecyclerView)findViewById(R.id.vertical2_rcview);
        cat_featured=(TextView)findViewById(R.id.cat_featured);
        side_menu=(TextView) findViewById(R.id.side_menu);
        prf_enq=(RelativeLayout) findViewById(R.id.prf_enq);
        cat_menu=(RelativeLayout) findViewById(R.id.cat_menu);
        prf_search=(RelativeLayout) findViewById(R.id.prf_search);
        prf_menu=(RelativeLayout) findViewById(R.id.prf_menu);
        prf_home=(RelativeLayout) findViewById(R.id.prf_home);
        rc_highlights=(RecyclerView) findViewById(R.id.rc_todays_deals);
        search_content=(RelativeLayout) findViewById(R.id.search_content);
        home_content=(RelativeLayout) findViewById(R.id.home_content);
        cat_content=(RelativeLayout) findViewById(R.id.cat_content);
        cart_icon=(ImageView) findViewById(R.id.cart_icon);
        menu_cat_icon=(ImageView) findViewById(R.id.menu_cat_icon);
        menu_home_icon=(ImageView) findViewById(R.id.menu_home_icon);
        menu_search_icon=(ImageView) findViewById(R.id.menu_search_icon);
        menu_enq_icon=(ImageView) findViewById(R.id.menu_enq_icon);
        notif_icon=(ImageView) findViewById(R.id.notif_icon);
        // The hamburger text toggles the drawer on the start edge: it closes it if open and opens
        // it otherwise.
        side_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
            }
        });
    }

    /**
     * On the first resume after onCreate, isfirst is still true and nothing happens. After a
     * successful load, each return to this screen re-runs checkDataChanges; if userMain were null
     * at that point, the activity is restarted with its original intent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isfirst && userMain==null){
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
        if (!isfirst){
            checkDataChanges();
        }
    }

    /**
     * Builds a fresh enquiry sheet on each call: a Dialog placed at the bottom, full width and
     * wrapped height. Add validates and appends a line to a new static enquirylist, and Proceed
     * moves on only if at least one line was added.
     */
    private void setBottomBar() {
        View viewlay = getLayoutInflater().inflate(R.layout.supermarket_enquirey, null);
        KeyboardUtil key = new KeyboardUtil(this, viewlay);
        Dialog set = new Dialog(SuperMarketHome.this, R.style.MaterialDialogSheet);
        SlidingItemMenuRecyclerView recyclerView=(SlidingItemMenuRecyclerView) viewlay.findViewById(R.id.recyclerView2);
        Button btn=(Button) viewlay.findViewById(R.id.btSubmit);
        TextView btProceed=(TextView)viewlay.findViewById(R.id.btProceed);
        LinearLayout unit_lay=(LinearLayout) viewlay.findViewById(R.id.unit_lay);
        enquirylist=new ArrayList<EnquiryTemp>();
        name = (EditText) viewlay.findViewById(R.id.name);
        size = (EditText) viewlay.findViewById(R.id.size);
        qty = (EditText) viewlay.findViewById(R.id.qty);
        unit = (TextView) viewlay.findViewById(R.id.unit);
        // "Nos" is the default unit and the first choice in showUnitDialogue; with its key
        // listener removed, the unit can only be changed through that picker.
        unit.setText("Nos");
        unit.setKeyListener(null);
        unit_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitDialogue(unit);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        final EnquiryListAdapter adaptercustom=new EnquiryListAdapter(SuperMarketHome.this,SuperMarketHome.this,enquirylist);
        recyclerView.setAdapter(adaptercustom);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in the order name, size, quantity, and only the first empty
                // one is reported. Size and quantity are accepted as any non-empty text.
                if (TextUtils.isEmpty(name.getText().toString())){
                    Toast.makeText(SuperMarketHome.this,"Name Required",Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(size.getText().toString())){
                    Toast.makeText(SuperMarketHome.this,"Size Required",Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(qty.getText().toString())) {
                    Toast.makeText(SuperMarketHome.this,"Quantity Required",Toast.LENGTH_SHORT).show();
                }else {
                    EnquiryTemp enquiryTemp = new EnquiryTemp();
                    enquiryTemp.setName(name.getText().toString());
                    enquiryTemp.setSize(size.getText().toString());
                    enquiryTemp.setQty(qty.getText().toString());
                    enquiryTemp.setUnit(unit.getText().toString());
                    enquirylist.add(enquiryTemp);
                    name.getText().clear();
                    size.getText().clear();
                    // After each add, name and size are cleared but quantity goes back to "1", so
                    // the next line starts with a quantity already filled in.
                    qty.setText("1");
                    // The adapter is handed the whole list again after each add, not just the new
                    // line.
                    adaptercustom.addDatatoList(enquirylist);
                      name.requestFocus();
                }
            }
        });
        btProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enquirylist!=null && !enquirylist.isEmpty()){
                    try {
                        Intent sp=new Intent(getApplicationContext(), DeliverAddressListActivity.class);
                        // Only this extra goes into the intent; the enquiry lines themselves stay
                        // in the static enquirylist.
                        sp.putExtra(DeliverAddressListActivity.enquiryId,DeliverAddressListActivity.enquiryId);
                        startActivity(sp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    Toast.makeText(SuperMarketHome.this,"Add at least one project",Toast.LENGTH_SHORT).show();
                }
            }
        });

        set.setContentView(viewlay);
        set.setCancelable(true);
        // FILL_PARENT is the older name for MATCH_PARENT. Full width with bottom gravity makes the
        // dialog sit like a bottom sheet above the bottom bar.
        set.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        set.getWindow().setGravity(Gravity.BOTTOM);
        set.show();
        // The listener is attached after show but still runs on any later dismissal, including a
        // back press or a tap outside, since the dialog is cancelable.
        set.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the sheet throws away any lines that were not submitted. The tab icons
                // are then set to match whichever panel is visible; when none is (the nodata
                // state), the enquiry icon stays highlighted.
                enquirylist=new ArrayList<EnquiryTemp>();
                if (home_content.getVisibility()==View.VISIBLE){
                    menu_cat_icon.setBackground(getResources().getDrawable(R.mipmap.ic_categories_home));
                    menu_home_icon.setBackground(getResources().getDrawable(R.mipmap.ic_home_menu_active));
                    menu_enq_icon.setBackground(getResources().getDrawable(R.mipmap.ic_enquiry_home));
                    menu_search_icon.setBackground(getResources().getDrawable(R.mipmap.ic_search_home));
                }else if (search_content.getVisibility()==View.VISIBLE){
                    menu_cat_icon.setBackground(getResources().getDrawable(R.mipmap.ic_categories_home));
                    menu_home_icon.setBackground(getResources().getDrawable(R.mipmap.ic_home_menu));
                    menu_enq_icon.setBackground(getResources().getDrawable(R.mipmap.ic_enquiry_home));
                    menu_search_icon.setBackground(getResources().getDrawable(R.drawable.ic_menu_search_active));
                }else if (cat_content.getVisibility()==View.VISIBLE){
                    menu_cat_icon.setBackground(getResources().getDrawable(R.mipmap.ic_home_categories_active));
                    menu_home_icon.setBackground(getResources().getDrawable(R.mipmap.ic_home_menu));
                    menu_enq_icon.setBackground(getResources().getDrawable(R.mipmap.ic_enquiry_home));
                    menu_search_icon.setBackground(getResources().getDrawable(R.mipmap.ic_search_home));
                }
            }
        });

    }

}
