/*
 * Hosts the five main pages in a ViewPager tied to the bottom tabs and shares state with them
 * through public statics. The pages watch the location label loc and the detached
 * connectiondetecter TextView to know when to reload, and cart_count_badge is refreshed from
 * Utility.cartcount on each resume. Picking a place writes Utility.lat and Utility.lon before loc
 * changes, so the pages already read the new coordinates when they react. Typing in the search box
 * is debounced through a Handler, and each answer replaces the suggestion list's adapter. The
 * connectivity receiver is registered only between onResume and onPause.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import alsavia.softlink.app.infinit.views.InfiniteListView;
import retrofit2.Call;
import zalrenia.softlink.app.zalrenia.Landing.ApplicationPackage.ConnectivityReceiver;
import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.UserMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.CompaignFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.DealsFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OneFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.QutaionFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.SearchFragment;
import zalrenia.softlink.app.zalrenia.Landing.Search.ModelClass.Result;
import zalrenia.softlink.app.zalrenia.Landing.Search.ModelClass.SearchMain;
import zalrenia.softlink.app.zalrenia.Landing.Search.adapters.SerachListAdapterNameOnly;
import zalrenia.softlink.app.zalrenia.R;

/**
 * Home feed, my quotations, deals, search and campaigns as pages switched by the bottom tabs, with
 * the location label, the cart badge and search suggestions on top. The pages read the statics below.
 */
public class Home extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Set in onCreate to the newest instance; the static views below also belong to that instance
     * until another Home is created.
     */
    public static Activity homeactivity;
    public static UserMain userMain;
    public static TabLayout bottomtab_layout;
    /**
     * Its text is "true" or "false", the connection state; the pages reload when it turns "true".
     */
    public static TextView connectiondetecter;
    public static TextView cart_count_badge, loc;
    public static ViewPager mViewPager;
    public static OneFragment onefragmentclass;
    public Toolbar searchtollbar;
    public InfiniteListView<Result> searchView;
    EditText ed_search;
    private final ConnectivityReceiver receiver = new ConnectivityReceiver();
    private final Handler handler = new Handler();
    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * The order matches the positions in getItem, 0 to 4, and the array's length sets both the
     * page count and the offscreen limit.
     */
    private static final int[] PAGE_TITLES = {R.string.home_tab_home, R.string.home_tab_quotations, R.string.home_tab_deals,
            R.string.home_tab_search, R.string.home_tab_campaigns};
    /**
     * One shared Runnable, so removeCallbacks in the text watcher can cancel a pending run. It
     * reads the box when it fires, not the text from the edit that scheduled it.
     */
    private final Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            getSearchSuggestions(ed_search.getText().toString());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_tabs);
        homeactivity = this;
        // Loads the Utility values before anything below reads them, including the search request
        // and the pages.
        Utility.setValues(getApplicationContext());
        // Never added to a layout. It is seeded with the current state so that only a real change
        // alters its text.
        connectiondetecter = new TextView(this);
        connectiondetecter.setText(String.valueOf(ConnectivityReceiver.isConnected(this)));
        loc = findViewById(R.id.loc);
        cart_count_badge = findViewById(R.id.cart_count_badge);
        searchtollbar = findViewById(R.id.searchtollbar);
        searchView = findViewById(R.id.search_list);
        ed_search = findViewById(R.id.ed_search);
        bottomtab_layout = findViewById(R.id.bottomtab_layout);
        mViewPager = findViewById(R.id.viewpager);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) return new OneFragment();
                if (position == 1) return new QutaionFragment();
                if (position == 2) return new DealsFragment();
                // Any position other than 0 to 3 yields the campaigns page, and with a count of 5
                // that is only position 4.
                return position == 3 ? new SearchFragment() : new CompaignFragment();
            }

            @Override
            public int getCount() {
                return PAGE_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(PAGE_TITLES[position]);
            }
        });
        // All pages stay created, so each loads once, while the feed is shown.
        mViewPager.setOffscreenPageLimit(PAGE_TITLES.length - 1);
        bottomtab_layout.setupWithViewPager(mViewPager);
        // OneFragment skips the first label change after its view exists, its own first load
        // covering it; the label is set once the pages are laid out, so later picks reload.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                loc.setText(R.string.home_location);
            }
        });
        loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The chosen place comes back in onActivityResult under
                    // PLACE_AUTOCOMPLETE_REQUEST_CODE. When Play services are missing or need
                    // repair, the tap does nothing.
                    startActivityForResult(new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .build(Home.this), PLACE_AUTOCOMPLETE_REQUEST_CODE);
                } catch (GooglePlayServicesRepairableException e) {
                } catch (GooglePlayServicesNotAvailableException e) {
                }
            }
        });
        findViewById(R.id.cart_lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), CartActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses a CartActivity already in the task and closes the
                // activities above it, instead of stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), QutationPostingActivity.class));
            }
        });
        findViewById(R.id.search_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows both the bar and its list; onBackPressed hides both again.
                searchtollbar.setVisibility(View.VISIBLE);
                searchView.setVisibility(View.VISIBLE);
                ed_search.requestFocus();
            }
        });
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Asks once typing has paused for 500 ms.
                handler.removeCallbacks(searchTask);
                // Each edit first cancels the pending timer. Typing s, sh and shoe within 500 ms
                // of each other therefore sends only shoe. Clearing the box sends nothing and
                // leaves the last list on screen.
                if (!TextUtils.isEmpty(s.toString())) {
                    handler.postDelayed(searchTask, 500);
                }
            }
        });
    }

    private void getSearchSuggestions(String text) {
        // The current Utility location, radius and seller scope the suggestions for the typed
        // text.
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getSearchResult(Utility.static_key, text, "0", Utility.lat, Utility.lon, Utility.radius, "", Utility.seller_id);
        // The clone is sent, and the original call is handed to ResponseHandler along with the
        // callback.
        call.clone().enqueue(new ResponseHandler(Home.this, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject response) {
                try {
                    // A status other than "true" means no match and empties the list.
                    SearchMain searchMain = new SearchMain();
                    // Reads status through org.json on a string copy of the response. A missing
                    // status throws JSONException, which is caught below and leaves the list as it
                    // was.
                    if (new JSONObject(String.valueOf(response)).getString("status").trim().equals("true")) {
                        searchMain = new GsonBuilder().create().fromJson(response, SearchMain.class);
                    }
                    // A null total is passed to the adapter as 0.
                    Integer total = searchMain.getTotalCount();
                    searchView.setAdapter(new SerachListAdapterNameOnly<Result>(Home.this, R.layout.search_list_name_item, searchMain.getResult(), total == null ? 0 : total));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
            }
        }, call));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the location and the label unchanged.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE && resultCode == RESULT_OK) {
            Place place = PlaceAutocomplete.getPlace(this, data);
            // Kept as text. For example, a latitude of 12.5 becomes "12.5", the form in which lat
            // and lon are sent in requests such as the search above.
            Utility.lat = place.getLatLng().latitude + "";
            Utility.lon = place.getLatLng().longitude + "";
            // The pages watch this label and reload with the new lat/lon.
            loc.setText(place.getAddress());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An unset or empty count shows as 0.
        cart_count_badge.setText(TextUtils.isEmpty(Utility.cartcount) ? "0" : Utility.cartcount);
        // The static listener is pointed here before registering, so the first broadcast already
        // reaches onNetworkConnectionChanged.
        ConnectivityReceiver.connectivityReceiverListener = this;
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the register in onResume; while paused, no connectivity change reaches
        // connectiondetecter.
        unregisterReceiver(receiver);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Written only on a change, so the pages reload once per reconnection.
        if (!connectiondetecter.getText().toString().equals(String.valueOf(isConnected))) {
            connectiondetecter.setText(String.valueOf(isConnected));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search panel, and leaves the activity only when the panel is
        // hidden.
        if (searchView.getVisibility() == View.VISIBLE) {
            searchtollbar.setVisibility(View.GONE);
            searchView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
