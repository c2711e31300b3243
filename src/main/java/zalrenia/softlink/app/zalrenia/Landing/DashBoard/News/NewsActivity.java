/*
 * Shows a news screen that fetches page 0 of top news for a latitude and longitude, then fills a
 * horizontal tab strip with categories and a vertical list with the items. More items load on
 * demand. When an adapter asks for more, a null placeholder is appended and the shared page
 * counter goes up. The tab position saved in preferences then chooses the top-news or the category
 * request. New items are appended 1.5 s after a reply, and a failure removes the placeholder and
 * moves the page back. Picking a place reloads everything for the new coordinates, and a network
 * receiver shows a snackbar on connection changes while the screen is resumed.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.News;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.CartActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters.NewsCategoryAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters.NewsCommonAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters.NewsTopAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.model.NewsMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.model.Type1;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters.ProductsSellerAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.Category;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class NewsActivity extends AppCompatActivity {
    private TextView cart_count_badge;
    public static String sellerid = "";
    private RelativeLayout cart_countlay;
    ImageView cart_icon;
    RecyclerView search_recyclerview;
    TextView txlocation;
    public static TextView seller_name;
    private NewsTopAdapter adapter;
    private NewsCommonAdapter commonadapter;
    private NewsCategoryAdapter catadapter;
    private RecyclerView mainRecycler;
    private RecyclerView tabLayout;
    /**
     * Holds the most recent page-0 response. Both getNews and getNewsBycat replace it, and the
     * category lookup, the category list's paging and its item taps all read whichever response
     * arrived last.
     */
    private NewsMain data_home;
    /**
     * One page counter shared by the top and category lists. Each list rebuild resets it to 0,
     * each load-more request raises it by one, and a failed request lowers it again.
     */
    private int page = 0;
    EditText ed_search;
    ImageView notification_icon;
    LinearLayout loclayout;
    CharSequence location;
    private int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * Item list of the top-news response from getNews. The top list's paging appends and removes
     * its null placeholder on this list.
     */
    List<Type1> loadmoredata;
    /**
     * Kept so the next list rebuild can detach this tap listener before it attaches a new one.
     */
    RecyclerItemClickListener commonclick;
    private String lat = "0.0", lon = "0.0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Lets the window lay out past the screen limits, under the system bars, on API 21 and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must run before the extra is read, because txlocation is looked up here.
        initialize();
        try {
            // The extra changes only the label text; the coordinates sent with requests still come
            // from Utility.
            String loc = getIntent().getStringExtra("location");
            if (loc != null) {
                txlocation.setText(loc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainRecycler = (RecyclerView) findViewById(R.id.container);
        notification_icon = (ImageView) findViewById(R.id.notyfication_icon);
        cart_icon = (ImageView) findViewById(R.id.cart_icon);
        seller_name = (TextView) findViewById(R.id.seller_name);
        tabLayout = (RecyclerView) findViewById(R.id.tabs);
        // These are copies taken once. The place picker later changes only these fields, not
        // Utility.lat/lon, and every news request here sends them.
        lat = Utility.lat;
        lon = Utility.lon;
        // Runs after mainRecycler and tabLayout are found, since the reply handler builds lists
        // into both.
        getNews();
        notification_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        cart_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), CartActivity.class);
                // If a CartActivity is already in the task, the activities above it are cleared
                // instead of stacking another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Loads page 0 of top news. On a "true" status the reply becomes data_home and its item list
     * becomes loadmoredata, and then the tabs and the top list are rebuilt. Any other status, or a
     * failure, leaves the screen unchanged.
     */
    public void getNews() {
        try {
            Log.i("ads333", Utility.user_id + "  " + Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + "0");
            // The log prints Utility.lat/lon, but the request sends this activity's lat/lon, and
            // these differ after a place is picked.
            Call<JsonObject> detailsCall = new Retrofit_Helper().getRetrofitBuilder().getNewsDetails(Utility.static_key, lat, lon, Utility.radius, Utility.user_id, "0", Utility.seller_id);
            detailsCall.clone().enqueue(new ResponseHandler(NewsActivity.this, new ResponseCallback() {
                @Override
                public void getResponse(int code, JsonObject object) {
                    Log.i("qwerty1", object + "");
                    try {
                        JSONObject obj = new JSONObject(String.valueOf(object));
                        String status = obj.getString("status").trim();
                        if (status.equals("true")) {
                            data_home = new NewsMain();
                            data_home = new GsonBuilder().create().fromJson(object, NewsMain.class);
                            if (data_home != null) {
                                loadmoredata = data_home.getType4();
                                // The Thread object serves only as a Runnable. runOnUiThread calls
                                // its run on the main thread, and no thread is started.
                                NewsActivity.this.runOnUiThread(new Thread() {
                                    public void run() {
                                        super.run();
                                        setTabs();
                                        setTopRatedList();
                                    }
                                });
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void getError(Call<JsonObject> call) {

                }
            }, detailsCall));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the current page of top news after loading the stored name and mobile number into
     * Utility. Unlike getNews it does not check status: any parsed reply goes to adapter.addItems.
     */
    public void loadNextDataFromApiFortop() {
        try {
            Log.i("ads333", Utility.user_id + "  " + Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + "0");
            SharedPreferences pref = getSharedPreferences(getString(R.string.mypref), MODE_PRIVATE);
            Utility.user_name = pref.getString(getString(R.string.name), getString(R.string.name));
            Utility.mobinumber = pref.getString(getString(R.string.mobile), getString(R.string.mobile));

            Call<JsonObject> detailsCall = new Retrofit_Helper().getRetrofitBuilder().getNewsDetails(Utility.static_key, lat, lon, Utility.radius, Utility.user_id, String.valueOf(page), Utility.seller_id);
            detailsCall.clone().enqueue(new ResponseHandler(NewsActivity.this, new ResponseCallback() {
                @Override
                public void getResponse(int code, JsonObject object) {
                    Log.i("qwerty1", object + "");
                    try {
                        JSONObject obj = new JSONObject(String.valueOf(object));
                        String status = obj.getString("status");
                        NewsMain data_home1 = new NewsMain();
                        final NewsMain finalData_home = new GsonBuilder().create().fromJson(object, NewsMain.class);
                        if (finalData_home != null) {
                            // new Handler() binds to the looper of the thread running this
                            // callback, so the append runs on that thread 1500 ms later.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    adapter.addItems(finalData_home);
                                }
                            }, 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void getError(Call<JsonObject> call) {
                    // Undoes onLoadMore when the last item is the null placeholder. It removes the
                    // placeholder, moves the page back one and lets the adapter ask again through
                    // setLoaded. For example, a failed page 2 request leaves page at 1.
                    if (!loadmoredata.isEmpty() && loadmoredata.get(loadmoredata.size() - 1) == null) {
                        loadmoredata.remove(loadmoredata.size() - 1);
                        page = page - 1;
                        adapter.setLoaded();
                    }
                }
            }, detailsCall));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadNextDataFromApi(int offset) {
        // The stored value is the selected tab's position. "0" (also the default when absent) is
        // the first tab, the top news.
        String catIndex = getSharedPreferences(getString(R.string.mypref), MODE_PRIVATE).getString("newscatid", "0");
        if (catIndex != null) {
            // Any other tab pages its own category, the one at that position in data_home.
            if (catIndex.equals("0")) {
                loadNextDataFromApiFortop();
            } else {
                // The stored position indexes data_home's category list. For example, "2" picks
                // the third category and pages it by that category's id.
                Category categoryModel = data_home.getCategory().get(Integer.parseInt(catIndex));
                String strOfcat = categoryModel.getCatId();
                loadNextDataFromApiBycat(strOfcat);
            }
        }

    }

    /**
     * Loads page 0 of one category, given its category id. On a "true" status the reply replaces
     * data_home and the main list is rebuilt as the category list; the tabs stay as they were.
     */
    public void getNewsBycat(String catIndex) {
        try {
            Log.i("ads333", Utility.user_id + "  " + Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + "0");
            Call<JsonObject> detailsCall = new Retrofit_Helper().getRetrofitBuilder().getNewsDetailsbyCategory(Utility.static_key, lat, lon, Utility.radius, Utility.user_id, "0", catIndex, Utility.seller_id);
            detailsCall.clone().enqueue(new ResponseHandler(NewsActivity.this, new ResponseCallback() {
                @Override
                public void getResponse(int code, JsonObject object) {
                    Log.i("qwerty1", object + "");
                    try {
                        JSONObject obj = new JSONObject(String.valueOf(object));
                        String status = obj.getString("status").trim();
                        if (status.equals("true")) {
                            data_home = new NewsMain();
                            data_home = new GsonBuilder().create().fromJson(object, NewsMain.class);
                            if (data_home != null) {
                                NewsActivity.this.runOnUiThread(new Thread() {
                                    public void run() {
                                        super.run();
                                        setCommonList();
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void getError(Call<JsonObject> call) {

                }
            }, detailsCall));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the user id, name and mobile number from preferences into Utility before building
     * the request. Each read falls back to the text of its key resource when the entry is missing.
     */
    public void loadNextDataFromApiBycat(String catIndex) {
        try {
            Log.i("ads333", Utility.user_id + "  " + Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + "0");
            SharedPreferences pref = getSharedPreferences(getString(R.string.mypref), MODE_PRIVATE);
            Utility.user_id = pref.getString(getString(R.string.nameKey), getString(R.string.nameKey));
            Utility.user_name = pref.getString(getString(R.string.name), getString(R.string.name));
            Utility.mobinumber = pref.getString(getString(R.string.mobile), getString(R.string.mobile));
            Call<JsonObject> detailsCall = new Retrofit_Helper().getRetrofitBuilder().getNewsDetailsbyCategory(Utility.static_key, lat, lon, Utility.radius, Utility.user_id, String.valueOf(page), catIndex, Utility.seller_id);
            detailsCall.clone().enqueue(new ResponseHandler(NewsActivity.this, new ResponseCallback() {
                @Override
                public void getResponse(int code, JsonObject object) {
                    Log.i("qwerty1", object + "");
                    try {
                        JSONObject obj = new JSONObject(String.valueOf(object));
                        String status = obj.getString("status").trim();
                        if (status.equals("true")) {
                            NewsMain data_home1 = new NewsMain();
                            final NewsMain finalData_home = new GsonBuilder().create().fromJson(object, NewsMain.class);
                            if (finalData_home != null) {
                                if (finalData_home != null) {
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            // Runs only for a "true" status and appends the new
                                            // page's items 1.5 s after the reply.
                                            commonadapter.addItems(finalData_home.getType4());
                                        }
                                    }, 1500);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void getError(Call<JsonObject> call) {
                    // Removes the trailing null placeholder and reports its old index as removed.
                    // For example, 11 items with the placeholder at index 10 become 10 items,
                    // position 10 is notified, and page goes back to 0.
                    List<Type1> items = data_home.getType4();
                    if (!items.isEmpty() && items.get(items.size() - 1) == null) {
                        items.remove(items.size() - 1);
                        commonadapter.notifyItemRemoved(items.size());
                        page = page - 1;
                        commonadapter.setLoaded();
                    }
                }
            }, detailsCall));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the main list as the top-news list from data_home and wires paging only for a full
     * first page.
     */
    private void setTopRatedList() {
        try {
            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mainRecycler.setLayoutManager(manager);
            // The lists replaced here must no longer page or take taps.
            mainRecycler.clearOnScrollListeners();
            mainRecycler.removeOnItemTouchListener(commonclick);
            // Resets the page so that the new list's first load-more request asks for page 1.
            page = 0;
            adapter = new NewsTopAdapter(getApplicationContext(), this, data_home, mainRecycler);
            mainRecycler.setAdapter(adapter);
            try {
                // Ten items count as a full page. A first page of 7 items gets no load-more hook,
                // while 10 or more do.
                if (loadmoredata != null && loadmoredata.size() >= 10) {
                    addDataToList(manager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers what the top adapter runs when it asks for more. That request goes through
     * loadNextDataFromApi, so the saved tab decides the endpoint.
     */
    private void addDataToList(LinearLayoutManager manager) {
        try {
            adapter.setOnLoadMoreListener(new NewsTopAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The null entry is appended as the last item; addItems replaces it with the
                    // next page.
                    loadmoredata.add(null);
                    // The page counter is the offset the next request sends.
                    page = page + 1;
                    loadNextDataFromApi(page);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the main list as a category list over data_home's items, with paging for a full
     * first page and a tap handler that opens the item's details.
     */
    private void setCommonList() {
        try {
            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mainRecycler.setLayoutManager(manager);
            mainRecycler.clearOnScrollListeners();
            mainRecycler.removeOnItemTouchListener(commonclick);
            page = 0;
            commonadapter = new NewsCommonAdapter(getApplicationContext(), this, data_home.getType4(), mainRecycler);
            mainRecycler.setAdapter(commonadapter);
            if (data_home.getType4().size() >= 10) {
                commonadapter.setOnLoadMoreListener(new ProductsSellerAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // A page shorter than 10 was the last one.
                        if (data_home.getType4().size() < (page + 1) * 10) return;
                        data_home.getType4().add(null);
                        // Tells the adapter about the placeholder row at the new last index before
                        // the request goes out.
                        commonadapter.notifyItemInserted(data_home.getType4().size() - 1);
                        page = page + 1;
                        loadNextDataFromApi(page);
                    }
                });
            }
            // The assignment keeps this listener in commonclick so the next rebuild can remove it.
            mainRecycler.addOnItemTouchListener(commonclick = new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        // The position indexes data_home's items, so a tap on the null placeholder
                        // row throws inside the try and is only logged.
                        Log.i("asdfsaf", data_home.getType4().get(position).getId());
                        Intent intent = new Intent(NewsActivity.this, NewsDetailsActivity.class);
                        intent.putExtra(NewsDetailsActivity.id, data_home.getType4().get(position).getId());
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the horizontal tab strip with data_home's categories; it is called only from getNews.
     */
    public void setTabs() {
        try {
            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            tabLayout.setLayoutManager(manager);
            catadapter = new NewsCategoryAdapter(getApplicationContext(), this, data_home.getCategory());
            tabLayout.setAdapter(catadapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the location row and the search list. It sets the cart badge once from
     * Utility.cartcount, hidden when that value is "0", and makes the location row open the place
     * picker.
     */
    private void initialize() {
        loclayout = (LinearLayout) findViewById(R.id.loclayout);
        txlocation = (TextView) findViewById(R.id.loc);
        search_recyclerview = (RecyclerView) findViewById(R.id.search_recyclerview);
        cart_countlay = (RelativeLayout) findViewById(R.id.cart_countlay);
        cart_count_badge = (TextView) findViewById(R.id.cart_count);
        if (!Utility.cartcount.equals("0")) {
            cart_countlay.setVisibility(View.VISIBLE);
            cart_count_badge.setVisibility(View.VISIBLE);
            cart_count_badge.setText(Utility.cartcount);
        } else {
            cart_countlay.setVisibility(View.GONE);
            cart_count_badge.setVisibility(View.GONE);
        }
        loclayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToLocation();
            }
        });
    }

    public void goBack(View v) {
        // When the main list is visible, this acts as a normal back press. Otherwise it hides the
        // search list and restores the main list.
        if (mainRecycler.getVisibility() == View.VISIBLE) {
            onBackPressed();
        } else {
            mainRecycler.setVisibility(View.VISIBLE);
            search_recyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so the receiver is active only while the
        // screen is resumed and each unregister matches a registration.
        registerInternetCheckReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Listens to both Wi-Fi state and general connectivity changes, and any of them rereads
        // the status string.
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = Utility.getConnectivityStatusString(context);
            setSnackbarMessage(status, false);
        }
    };
    Snackbar snackbar;
    private boolean internetConnected = true;

    /**
     * Maps a connectivity status string to a connected or lost message and shows a white-text
     * snackbar, but only when that state differs from the last one recorded.
     */
    private void setSnackbarMessage(String status, boolean showBar) {
        String internetStatus = "";
        // Only these two status strings count as connected, and any other string counts as lost.
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            internetStatus = "Internet Connected";
        } else {
            internetStatus = "Lost Internet Connection";

        }

        snackbar = Snackbar
                .make(findViewById(R.id.main_content), internetStatus, Snackbar.LENGTH_LONG)
                .setAction("", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        snackbar.dismiss();
                    }
                });
        snackbar.setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        // Show the bar only when the connection state actually changes
        if (internetStatus.equalsIgnoreCase("Lost Internet Connection")) {
            // internetConnected starts true, so a "connected" broadcast right after registration
            // shows nothing, while a "lost" one shows the bar and flips the flag.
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

    /**
     * Opens the full-screen place picker, whose result is handled in onActivityResult. If Play
     * services is missing or needs repair, the exception is caught and no picker opens.
     */
    public void goToLocation() {
        try {
            Intent intent =
                    new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .build(this);
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        } catch (GooglePlayServicesRepairableException e) {
        } catch (GooglePlayServicesNotAvailableException e) {
        }
    }

    /**
     * A picked place replaces the label text and this screen's lat/lon, then reloads the news.
     * Other request codes and a cancelled picker change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                location = place.getAddress();
                // String concatenation turns each double into text, so a latitude of 12.5 becomes
                // "12.5".
                lat = place.getLatLng().latitude + "";
                lon = place.getLatLng().longitude + "";
                // Rebuilds the tabs and the top list for the new coordinates when the reply
                // arrives, which resets the page to 0.
                getNews();
                txlocation.setText(location);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                PlaceAutocomplete.getStatus(this, data);
            }
        }

    }
}
