/*
 * Runs a search screen that sends the typed text, HLVAdapter.type and the location values in
 * Utility to a Retrofit search endpoint, and shows the results in an infinite-scroll list. Typing
 * is debounced and Enter searches at once; both paths, and the first load in onCreate, go through
 * getSearchResultRefresh. That method keeps the newest call in searchCall so that late answers to
 * older queries are dropped. A row value of 0 replaces the list through setSearchdata, while
 * larger values append to it. A connectivity receiver is registered between onResume and onPause
 * and shows a snackbar only when the connection state changes.
 */
package zalrenia.softlink.app.zalrenia.Landing.Search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import github.frosquivel.infinitescroll.Interface.InfiniteScrollImpl;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.Search.ModelClass.Result;
import zalrenia.softlink.app.zalrenia.Landing.Search.ModelClass.SearchMain;
import zalrenia.softlink.app.zalrenia.Landing.Search.ModelClass.TypeClass;
import zalrenia.softlink.app.zalrenia.Landing.Search.adapters.HLVAdapter;
import zalrenia.softlink.app.zalrenia.Landing.Search.adapters.SerchListAdapterAll;
import zalrenia.softlink.app.zalrenia.R;

import alsavia.softlink.app.infinit.views.InfiniteListView;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SearchActivity extends AppCompatActivity {
    /**
     * Static, so the last query outlives this activity and is put back into the search box by
     * initialize on the next launch. The search methods overwrite it through this.searchText.
     */
    public static String searchText = "";
    public static String tempraw = "-1";
    /**
     * Static view reference, set in initialize; onDestroy clears it only while it still points at
     * this activity's view, so the view of a newer instance is kept.
     */
    public static ImageView nodata;
    /**
     * Passes every connectivity broadcast to setSnackbarMessage, which decides whether anything is
     * shown.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            String status = Utility.getConnectivityStatusString(arg0);
            setSnackbarMessage(status, false);

        }
    };
    Snackbar snackbar;
    InfiniteListView<Result> listView;
    EditText searchEditText;
    private SerchListAdapterAll myAdapter;
    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    RecyclerView.Adapter mAdapter;
    private ProgressBar progress_load;
    ArrayList<Integer> alImage;
    ArrayList<TypeClass> alName;
    SearchMain searchMain;
    private ArrayList<Result> searchResultlist;
    private Result searchResult;
    private boolean loadingMore = false;

    private InfiniteScrollImpl interfaceInfinite;
    /**
     * Numeric form of the row argument of the latest request: 0 means a fresh search and larger
     * values mean results to append. The row field keeps the same value as a string.
     */
    public int raw=0;
    private String row = "0";
    private String searchtype = "0";
    CardView searchingCard;
    /**
     * Last connection state shown to the user. It starts true, so the snackbar appears only on a
     * change of state.
     */
    private boolean internetConnected = true;
    /**
     * Newest call started by getSearchResultRefresh. Callbacks of any other call return early, and
     * onDestroy sets it to null so that every pending callback is ignored.
     */
    private Call<JsonObject> searchCall;
    /**
     * Set in onDestroy and checked by the debounce task and by the getSearchResult callbacks, so
     * that they stop touching views once the activity is gone.
     */
    private boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // initialize must run before the rest of onCreate, because it finds searchEditText and the
        // list views that the focus request and the first search use.
        initialize();
        // Static flag on ResponseHandler, switched off for the life of this screen and switched
        // back on in onDestroy.
        ResponseHandler.isshowprogress = false;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        }

        alName = new ArrayList<>();

        // Each entry pairs a code with a label. The order of the adds below is the order the
        // horizontal list shows: All, Products, Shop, Category, Food.
        TypeClass typeClass3 = new TypeClass("3", "All");
        TypeClass typeClass = new TypeClass("1", "Products");
        TypeClass typeClass1 = new TypeClass("2", "Shop");
        TypeClass typeClass4 = new TypeClass("4", "Category");
        TypeClass typeClass5 = new TypeClass("5", "Food");

        alName.add(typeClass3);
        alName.add(typeClass);
        alName.add(typeClass1);
        alName.add(typeClass4);
        alName.add(typeClass5);

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new HLVAdapter(this, SearchActivity.this, alName);
        mRecyclerView.setAdapter(mAdapter);

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchEditText.requestFocus();

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
       // Starts a first search with whatever text was restored, which may be empty, using the
       // current HLVAdapter.type.
       getSearchResultRefresh(searchEditText.getText().toString(), "0",HLVAdapter.type);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        searchCall = null;
        // findViewById still returns this activity's view here, so the static field is cleared
        // only if no newer instance has replaced it.
        if (nodata == findViewById(R.id.nodata)) {
            nodata = null;
        }
        ResponseHandler.isshowprogress = true;
    }

    private void initialize() {

        listView = findViewById(R.id.list);
        progress_load = findViewById(R.id.search_progress);
        nodata = findViewById(R.id.nodata);
        searchingCard = findViewById(R.id.searchingCard);

        searchEditText = (EditText) findViewById(R.id.searchText);
        // The text is restored before the TextWatcher is attached, so restoring it does not start
        // a debounced search.
        searchEditText.setText(searchText);
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // An empty box only clears the stored query and leaves the current results on
                // screen.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
                        searchText = searchEditText.getText().toString();
                        getSearchResultRefresh(searchEditText.getText().toString(), "0", HLVAdapter.type);

                    } else {
                        searchText = "";
                    }
                }

                // Returning false lets the EditText go on with its own handling of the key.
                return false;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();
            private final long DELAY = 500; // milliseconds

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Debounce: each edit cancels the pending Timer and schedules a new one, so a
                // search starts only 500 ms after the last change. A cancelled Timer cannot take
                // new tasks, which is why a fresh instance is created each time.
                timer.cancel();
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // Timer tasks run on a background thread, so the search is posted
                                // to the UI thread, where views may be touched.
                                runOnUiThread(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      if (destroyed) return;
                                                      // Clearing the box does not search, so the last
                                                      // results stay visible.
                                                      if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
                                                          getSearchResultRefresh(searchEditText.getText().toString(), "0", HLVAdapter.type);
                                                      }
                                                  }
                                              }
                                );

                            }
                        },
                        DELAY
                );
            }
        });
    }


    /**
     * Older search path whose callbacks guard only on destroyed, not on searchCall, so overlapping
     * calls made here can all apply their results. raw must be a decimal string, because
     * Integer.parseInt throws otherwise. For row 0 it resets searchMain and empties the adapter
     * before the request. On success, a positive row appends the new results to searchMain and row
     * 0 replaces them, and then setSearchdata refreshes the list.
     */
    public void getSearchResult(final String searchText, final String raw, String type) {

        this.searchText = searchText;
        this.row = raw;
        this.raw = Integer.parseInt(raw);
        Log.i("qwerty13433", searchText + " " + raw + " " + Utility.lat + " " + Utility.lon + " " + Utility.radius);

        if (Integer.parseInt(raw) == 0) {
            searchMain = new SearchMain();
            if (myAdapter != null) {
                myAdapter.clear();
                myAdapter.notifyDataSetChanged();
            }
        }

        nodata.setVisibility(View.GONE);
        progress_load.setVisibility(View.VISIBLE);
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getSearchResult(Utility.static_key, searchText, raw, Utility.lat, Utility.lon, Utility.radius, "",Utility.seller_id);
        // A Retrofit Call can be executed only once, so the clone is enqueued and the original
        // call stays unexecuted for ResponseHandler.
        call.clone().enqueue(new ResponseHandler(SearchActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject response) {
                if (destroyed) return;
                progress_load.setVisibility(View.GONE);
                try {
                    Log.i("qwerty13333", String.valueOf(response));

                    // The status is read by parsing the text of the Gson JsonObject again with
                    // org.json. A missing status throws JSONException, and the catch only hides
                    // the progress bar.
                    String status = new JSONObject(String.valueOf(response)).getString("status");

                    if (status.trim().equals("true")) {
                        SearchMain searchMainData = new SearchMain();
                        searchMainData = new GsonBuilder().create().fromJson(response, SearchMain.class);
                        if (Integer.parseInt(raw) > 0) {
                            // If searchMain is null, the new results are dropped.
                            if (searchMain != null)
                                searchMain.getResult().addAll(searchMainData.getResult());
                        } else {
                            searchMain = searchMainData;
                        }
                        setSearchdata(Integer.parseInt(raw));
                    }
                } catch (JSONException e) {
                    progress_load.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                if (destroyed) return;
                // Any failure clears the list and shows the empty-state image, even when a later
                // row failed.
                searchMain = new SearchMain();
                progress_load.setVisibility(View.GONE);
                if (myAdapter != null) {
                    myAdapter.clear();
                    myAdapter.notifyDataSetChanged();
                }
                setSearchdata(Integer.parseInt(raw));
                nodata.setVisibility(View.VISIBLE);
            }
        }, call));
    }

    /**
     * Main search path. It records the query and the row, starts the list's loading state and
     * remembers the cloned call in searchCall, so that only the newest request may change the
     * screen. The flow mirrors getSearchResult but also drives listView's hasMore and stopLoading
     * state.
     */
    public void getSearchResultRefresh(final String searchText, final String raw, final String type) {

        this.searchText = searchText;
        this.row = raw;
        this.raw = Integer.parseInt(raw);
        listView.startLoading();
        Log.i("qwerty13433", searchText + " " + raw + " " + Utility.lat + " " + Utility.lon + " " + Utility.radius+" "+type);

        if (this.raw == 0) {
            // The centred progress bar is shown only for a fresh search; later rows rely on the
            // list's own loading state.
            progress_load.setVisibility(View.VISIBLE);

        }
        loadingMore = false;
        nodata.setVisibility(View.GONE);
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getSearchResult(Utility.static_key, searchText, raw, Utility.lat, Utility.lon, Utility.radius, type,Utility.seller_id);
        final Call<JsonObject> current = call.clone();
        // Must be assigned before enqueue, so that the identity checks in the callbacks compare
        // against this call.
        searchCall = current;
        current.enqueue(new ResponseHandler(SearchActivity.this, new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject response) {
                // Drops answers to superseded queries. For example, typing "ca" and then "cat"
                // starts two calls, and only the "cat" call still matches searchCall when its
                // answer arrives.
                if (current != searchCall) return;
                progress_load.setVisibility(View.GONE);
                try {
                    Log.i("qwe3323424", String.valueOf(response));

                    // Defaults to "" so a missing or unparsable status is handled like any other
                    // non-true status instead of throwing.
                    String status = "";
                    try {
                        status = new JSONObject(String.valueOf(response)).getString("status");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // When the status cannot be read it stays "", which falls through to the
                    // non-true branch below.
                    if (status.trim().equals("true")) {
                        SearchMain searchMainData = new SearchMain();
                        searchMainData = new GsonBuilder().create().fromJson(response, SearchMain.class);
                        if (Integer.parseInt(raw) == 0) {
                            searchMain = searchMainData;
                            setSearchdata(Integer.parseInt(raw));
                            // Exactly 10 first results is taken to mean more may follow. For
                            // example, 10 results enable further loading, while 7 results turn it
                            // off.
                            if (searchMain.getResult().size() == 10) {
                                listView.hasMore(true);
                            } else {
                                listView.hasMore(false);
                            }
                            listView.stopLoading();
                        } else {
                            if (searchMain != null) {
                                // Appending happens only while the stored results are fewer than
                                // the stored total count.
                                if (searchMain.getResult().size() < searchMain.getTotalCount()){
                                    listView.addAll(searchMainData.getResult());
                                    Log.i("dsf3214",myAdapter.getCount()+" "+searchMainData.getTotalCount());
                                    // Compares the adapter's count with the total in the new
                                    // response. For example, a total of 25 with 20 items shown
                                    // keeps loading on, and 25 items shown turns it off.
                                    if (myAdapter.getCount() < searchMainData.getTotalCount()) {
                                        listView.hasMore(true);
                                        listView.stopLoading();
                                    } else {
                                        listView.hasMore(false);
                                        listView.stopLoading();
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-true status ends loading. Only a fresh search clears the list and
                        // shows the empty-state image, so later rows keep what is already shown.
                        listView.stopLoading();
                        if (Integer.parseInt(raw) == 0) {
                            searchMain = new SearchMain();
                            if (myAdapter != null) {
                                myAdapter.clear();
                                myAdapter.notifyDataSetChanged();
                            }
                            setSearchdata(0);
                            nodata.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as a Gson parse failure, clears the list and shows the
                    // empty-state image, whatever the row.
                    searchMain = new SearchMain();
                    progress_load.setVisibility(View.GONE);
                    if (myAdapter != null) {
                        myAdapter.clear();
                        myAdapter.notifyDataSetChanged();
                    }
                    setSearchdata(Integer.parseInt(raw));
                    nodata.setVisibility(View.VISIBLE);
                    progress_load.setVisibility(View.GONE);
                    e.printStackTrace();
                    listView.stopLoading();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                // A failure is handled the same way for every row: loading stops, the list is
                // emptied and the empty-state image appears.
                if (current != searchCall) return;
                listView.stopLoading();
                searchMain = new SearchMain();
                progress_load.setVisibility(View.GONE);
                if (myAdapter != null) {
                    myAdapter.clear();
                    myAdapter.notifyDataSetChanged();
                }
                setSearchdata(Integer.parseInt(raw));
                nodata.setVisibility(View.VISIBLE);
            }
        }, call));
    }

    /**
     * For a positive row, the existing adapter is only notified of changes. For 0, a new adapter
     * is built over searchMain's result list and total count. Exceptions in either step are
     * swallowed, so a failed build leaves the previous adapter in myAdapter.
     */
    private void setSearchdata(int raw){
        try {
            if (raw > 0) {
                myAdapter.notifyDataSetChanged();
            } else {
                myAdapter = new SerchListAdapterAll(this, R.layout.search_list_item, searchMain.getResult(), searchMain.getTotalCount());
            }
        } catch (Exception e) {

        }

        try {
            // The adapter is set again on every call, including positive rows where it has not
            // changed.
            listView.setAdapter(myAdapter);
        } catch (Exception e) {

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the calls paired, since
        // unregisterReceiver throws for a receiver that is not registered. Because the
        // connectivity broadcast is sticky, onReceive runs soon after each registration, and
        // internetConnected keeps a connected status from showing a snackbar unless a loss was
        // shown first.
        registerInternetCheckReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    private void registerInternetCheckReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Maps the two connected status strings to "Internet Connected" and any other string to "Lost
     * Internet Connection". The snackbar is shown only on a change: while internetConnected is
     * true, a lost status shows it and flips the flag to false. A later Wifi or mobile status
     * flips the flag back and shows the connected message.
     */
    private void setSnackbarMessage(String status, boolean showBar) {
        String internetStatus = "";
        if (status.equalsIgnoreCase("Wifi enabled") || status.equalsIgnoreCase("Mobile data enabled")) {
            internetStatus = "Internet Connected";
        } else {
            internetStatus = "Lost Internet Connection";
        }

        // The action has an empty label, and its click only dismisses the snackbar.
        snackbar = Snackbar.make(findViewById(R.id.content), internetStatus, Snackbar.LENGTH_LONG).setAction("", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });

        snackbar.setActionTextColor(Color.WHITE);
        View sbView = snackbar.getView();
        // Looks up the snackbar's own text view by its support-library id to make the message
        // white.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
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
