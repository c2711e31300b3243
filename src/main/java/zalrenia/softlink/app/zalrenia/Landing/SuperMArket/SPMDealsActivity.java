/*
 * Shows a supermarket deals screen. On creation it binds three RecyclerViews and requests deals
 * from the web service, using the location, radius and seller values held in Utility. A successful
 * response is parsed into DealsMain. That fills a horizontal category strip and, when its value
 * list is present, a two-column grid of today's deals. Scrolling that grid near its end requests
 * further pages and appends them to the same adapter, until the item count reaches the total from
 * the first response. setDeals swaps the visible grid for another list of deal results tagged with
 * a type.
 */
package zalrenia.softlink.app.zalrenia.Landing.SuperMArket;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Deals.DealsMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Deals.Result;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.TodayDealMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.DealsAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.DealsCategoryAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.TodaysDealAdapter;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal.TodaysDeal;
import zalrenia.softlink.app.zalrenia.Landing.lib.EndlessRecyclerViewScrollListener;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SPMDealsActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    RecyclerView rc_deals;
    RecyclerView rc_deals_cat;
    RecyclerView rc_todays_deals;
    private DealsMain dealsMain;
    private TodaysDealAdapter dealsadapter;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Total number of today's deals reported by the server. It stays 0 until a response carries
     * todays_deal_count, and while it is 0 the scroll listener's check never passes, so no extra
     * page is requested.
     */
    int todaysdealtotalcount = 0;
    private TodayDealMain todaysdealsMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spm_offer_home);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.Green_active));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        // Must run before getDeals, because the response callback and the set methods use the
        // RecyclerView fields that initialize assigns.
        initialize();
        getDeals();
    }


    public void getDeals() {
        // Copies user id, name and mobile from shared preferences into static Utility fields. A
        // missing key falls back to the key's own resource string, not to null.
        Utility.user_id = getSharedPreferences(getString(R.string.mypref), 0).getString(getString(R.string.nameKey), getString(R.string.nameKey));
        Utility.user_name = getSharedPreferences(getString(R.string.mypref), 0).getString(getString(R.string.name), getString(R.string.name));
        Utility.mobinumber = getSharedPreferences(getString(R.string.mypref), 0).getString(getString(R.string.mobile), getString(R.string.mobile));
        // The call is built from static Utility values, so whatever lat, lon, radius and seller_id
        // hold at this moment decide which deals come back.
        Call<JsonObject> deals = new Retrofit_Helper().getRetrofitBuilder().getDeals(Utility.static_key, Utility.lat, Utility.lon, Utility.radius,Utility.seller_id);

        // A clone is enqueued, which gives a fresh Retrofit call since a call runs only once; the
        // original is handed to ResponseHandler as well. getError is empty, so a failed request
        // leaves the lists empty with no message.
        deals.clone().enqueue(new ResponseHandler(SPMDealsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int status_code, JsonObject response) {
                try {
                    Log.i("qwerty134", "" + response);
                    JSONObject object = new JSONObject(String.valueOf(response));
                    // getString throws JSONException when "status" is absent; the catch below only
                    // logs it, so nothing is shown.
                    String msg = object.getString("status");

                    // The count is stored before the status check, so it is kept even when status
                    // is not "true".
                    if (object.has("todays_deal_count")) {
                        todaysdealtotalcount = object.getInt("todays_deal_count");
                    }
                    // Only the exact text "true", after trimming, counts as success; any other
                    // value skips parsing.
                    if (msg.trim().equals("true")) {
                        dealsMain = new DealsMain();
                        dealsMain = new GsonBuilder().create().fromJson(response, DealsMain.class);
                        if (dealsMain != null) {
                            setDealsCategory();

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> response) {

            }
        }, deals));
    }

    /**
     * Hides today's grid and shows rc_deals instead, with a new adapter each call; type is handed
     * to DealsAdapter unchanged.
     */
    public void setDeals(List<Result> dealsdata, int type) {
        rc_todays_deals.setVisibility(View.GONE);
        rc_deals.setVisibility(View.VISIBLE);
        DealsAdapter dealsAdapter = new DealsAdapter(getApplicationContext(), dealsdata, type);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_deals.setLayoutManager(gridLayoutManager);
        rc_deals.setAdapter(dealsAdapter);
    }

    public void goBack(View view) {
        onBackPressed();
    }

    /**
     * Each call builds a new adapter and layout manager. scrollListener is created only on the
     * first call, so it keeps the layout manager from that call, and every call adds it to the
     * RecyclerView again.
     */
    public void setTodaysDeals(List<TodaysDeal> todaydealsdata) {
        rc_todays_deals.setVisibility(View.VISIBLE);
        rc_deals.setVisibility(View.GONE);
        dealsadapter = new TodaysDealAdapter(getApplicationContext(), SPMDealsActivity.this, todaydealsdata);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rc_todays_deals.setLayoutManager(gridLayoutManager);
        rc_todays_deals.setAdapter(dealsadapter);
        if (scrollListener == null) {
            scrollListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    Log.i("pagecount", totalItemsCount + " " + todaysdealtotalcount);
                    // Example: with 25 reported deals and 10 loaded, page is requested; once 25
                    // are loaded no more requests go out.
                    if (totalItemsCount < todaysdealtotalcount) {
                        loadNextDataFromApi(page);
                    }

                }
            };
        }
        rc_todays_deals.addOnScrollListener(scrollListener);
        // Items of view type 0 take one of the two columns; type 1 and any other type span the
        // full width.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (dealsadapter.getItemViewType(position)) {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    default:
                        return 2;
                }
            }
        });
    }

    /**
     * Repeats getDeals' preference read, then asks for the given page of today's deals with the
     * same location and seller values.
     */
    private void loadNextDataFromApi(int page) {
        Utility.user_id = getSharedPreferences(getString(R.string.mypref), 0).getString(getString(R.string.nameKey), getString(R.string.nameKey));
        Utility.user_name = getSharedPreferences(getString(R.string.mypref), 0).getString(getString(R.string.name), getString(R.string.name));
        Utility.mobinumber = getSharedPreferences(getString(R.string.mypref), 0).getString(getString(R.string.mobile), getString(R.string.mobile));
        Call<JsonObject> loadmore = new Retrofit_Helper().getRetrofitBuilder().loadMoreDeals(Utility.static_key, Utility.lat, Utility.lon, Utility.radius, String.valueOf(page),Utility.seller_id);

        loadmore.clone().enqueue(new ResponseHandler(SPMDealsActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int status_code, JsonObject response) {
                try {
                    JSONObject object = new JSONObject(String.valueOf(response));
                    String msg = object.getString("status");
                    if (msg.trim().equals("true")) {
                        todaysdealsMain = new TodayDealMain();
                        todaysdealsMain = new GsonBuilder().create().fromJson(response, TodayDealMain.class);
                        if (todaysdealsMain != null) {
                            // The new page is appended 1.5 seconds after the response, through a
                            // Handler bound to the looper of the thread running this callback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Appends to whichever adapter the latest setTodaysDeals call
                                    // created; todaysdealsMain is read when the delay ends, not
                                    // when it is scheduled.
                                    dealsadapter.addItems(todaysdealsMain.getResult());
                                }
                            }, 1500);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> response) {

            }
        }, loadmore));
    }

    /**
     * The category adapter gets both the value list and the whole DealsMain. Today's deals are
     * shown only when getValue() is non-null, and the static type "1" is set for
     * DealDetailsActivity first.
     */
    private void setDealsCategory() {
        DealsCategoryAdapter dealsCategoryAdapter = new DealsCategoryAdapter(getApplicationContext(), SPMDealsActivity.this, dealsMain.getValue(), dealsMain);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_deals_cat.setLayoutManager(linearLayoutManager);
        rc_deals_cat.setAdapter(dealsCategoryAdapter);
        if (dealsMain.getValue() != null) {
            DealDetailsActivity.type = "1";
            setTodaysDeals(dealsMain.getTodaysDeal());
        }

    }

    private void initialize() {
        rc_deals = findViewById(R.id.rc_deals);
        rc_deals_cat = findViewById(R.id.rc_deals_cat);
        rc_todays_deals = findViewById(R.id.rc_todays_deals);
    }

    /**
     * Returning false means no navigation item is marked as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }
}
