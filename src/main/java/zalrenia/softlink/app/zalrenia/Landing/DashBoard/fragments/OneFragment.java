/*
 * Builds the home feed screen: a three-column RecyclerView driven by a SlimAdapter whose first
 * item is a header holding category shortcuts, a banner slider and a deal carousel, followed by
 * one card per product from the home-data request. getDatasforHome sends that request with the
 * location and user values held in Utility. A first-page answer replaces homedata and the data
 * list, then rebuilds the adapter through setupTextDetails; a load-more answer appends to both and
 * pushes the list with updateData. Follow, save and cart state lives in the selected_* lists,
 * which are filled from each answer's flags and changed by the card buttons, each of which also
 * sends the matching request. Pull-to-refresh, a connection text of "true" and a location text
 * change all reset the page counter and reload from page zero, and many fields are static, so the
 * header views, homedata and rootView are shared with Home and other classes.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.rd.PageIndicatorView;
import com.sandrlab.widgets.MetalRecyclerViewPager;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.CardPagerAdapter.CardAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.HomeBanner;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.HomeDataHead;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.ProductMage;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Result;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Sellerinhome;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.NewsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.HomeAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.SellerAdapterHome;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ViewPagerSliderAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.directory.DirectoryHomeActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.ChildItem;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.Image;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.ModelClass;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.SectionHeader;
import zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.SlimAdapter;
import zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.SlimInjector;
import zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.loadmore.SimpleLoadMoreViewCreator;
import zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.loadmore.SlimMoreLoader;
import zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.viewinjector.IViewInjector;
import zalrenia.softlink.app.zalrenia.Landing.lib.viewpager.CirclePageIndicator;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Each onCreateView stores the instance in Home.onefragmentclass, so Home reaches whichever
 * instance last created its view; the static fields below outlive any single instance and are
 * overwritten by the next one.
 */
public class OneFragment extends Fragment {
    /**
     * Set when the header row is bound and updated afterwards by the deal carousel's scroll
     * listener; null until the first header bind, so anything reading it before then sees null.
     */
    public static CountdownView count_down;
    /**
     * Caption of the deal currently shown, written on header bind and on every carousel scroll
     * event.
     */
    public static TextView dischead;
    /**
     * Holds the last first-page answer; load-more answers append their results to its result list,
     * so getResult().size() grows toward getTotalCount() and drives isDataenough.
     */
    public static HomeDataHead homedata;
    /**
     * Reassigned in onCreateView and again in onViewCreated; refresh and the load-more callback
     * pass it to getDatasforHome as the view whose RecyclerView gets rebuilt.
     */
    public static View rootView;
    private static int currentPage;
    private static final Integer[] IMAGES = {
            R.drawable.post_img, R.drawable.two,
            R.drawable.three, R.drawable.five};
    /**
     * Backing list for the adapter: a SectionHeader at index 0 followed by Result items in arrival
     * order; every reload path replaces it with a new list before requesting page zero.
     */
    private static List<Object> data = new ArrayList<>();
    private static List<Object> data1 = new ArrayList<>();
    /**
     * Turned false when the online shop or service fragment is added over this screen.
     */
    public static boolean isMainHome = true;
    private static ViewPager mPager;
    /**
     * onCreateView sets this true, so the next text change of Home.loc only clears it instead of
     * reloading; later changes reload the feed.
     */
    public  static boolean isfromCart = false;
    /**
     * Reassigned by each header tile that adds a fragment, together with fragmentTransaction
     * below.
     */
    public static FragmentManager fragmentManager;
    public static FragmentTransaction fragmentTransaction;
    public static FragmentTransaction servfragmentTransaction;
    private static int NUM_PAGES;
    public AutoScrollViewPager mViewPager;
    /**
     * Cancelled and cleared by refresh and pull-to-refresh before a reload.
     */
    public Timer timer;
    /**
     * Seller reg ids the user follows, matched against Result.getRegId; a CopyOnWriteArrayList
     * iterates over a snapshot, so the unfollow loop can remove entries while walking it without a
     * ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<String> selected_ids;
    /**
     * Product ids the user saved, matched against Result.getId and filled from each row's
     * wish_list flag.
     */
    public ArrayList<String> selected_saveids;
    /**
     * Product ids in the user's cart, filled from each row's cart_status flag and changed by the
     * cart buttons and the cart request callbacks.
     */
    public ArrayList<String> selected_cartids;
    /**
     * Positions within sellerdata of sellers whose user-like value is not "0"; rebuilt by
     * sellerProf on each call and left null when no seller qualifies.
     */
    public ArrayList<Integer> selected_seller_positions;
    ArrayList<ModelClass> itemModelArrayList = new ArrayList<>();
    ArrayList<ModelClass> itemModelArrayGrid = new ArrayList<>();
    /**
     * Bottom progress bar looked up with the other views in onCreateView.
     */
    ProgressBar bottom_progressbar;
    RelativeLayout onlineshoplayout;
    /**
     * The header injector wires its views only while this is true and clears it at once, so later
     * rebinds of the header leave it untouched until a reload, pull-to-refresh, a location change
     * or a visible-hint call sets it true again.
     */
    boolean isShowheads = true;
    private ImageView[] dots;
    private int dotscount;
    /**
     * Banner list kept from the last first-page answer that carried one; an answer without banners
     * leaves the previous list in place.
     */
    private List<HomeBanner> homeBanners;
    private CheckBox like;
    /**
     * Adapter of the banner slider, also read by MyTimerTask to know the page count.
     */
    private ViewPagerSliderAdapter viewPagerAdapter;
    private ArrayList<Integer> ImagesArray = new ArrayList<Integer>();
    private RecyclerView recyclerView;
    /**
     * Small spinner shown during load-more and hidden when a page answer arrives or the user
     * starts dragging.
     */
    private RelativeLayout progresslayout;
    /**
     * Full-screen spinner shown only for first-page requests.
     */
    private RelativeLayout prgresslayout;
    private RelativeLayout relativRefresh;

    /**
     * Its bottom margin is set to 50 px while a further page loads and back to 0 when a page
     * answer with status "true" arrives.
     */
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Replaced on every setupTextDetails call; listeners created later refer to the field, so they
     * always reach the newest adapter.
     */
    private SlimAdapter slimAdapter;

    private String[] urls = {"https://media.wired.com/photos/59bafdf204afdc5248726f5c/master/w_2400,c_limit/BMW-TA.jpg", "https://d1ic4altzx8ueg.cloudfront.net/finder-au/wp-uploads/2017/06/Shopping-generic-menu-1.jpg", "https://www.theodysseyonline.com/15-reasons-online-shopping-store-shopping",
            "https://d1ic4altzx8ueg.cloudfront.net/finder-au/wp-uploads/2017/06/Shopping-generic-menu-1.jpg", "https://d1ic4altzx8ueg.cloudfront.net/finder-au/wp-uploads/2017/06/Shopping-generic-menu-1.jpg",
            "https://www.theodysseyonline.com/15-reasons-online-shopping-store-shopping", "https://media.wired.com/photos/59bafdf204afdc5248726f5c/master/w_2400,c_limit/BMW-TA.jpg", "https://d1ic4altzx8ueg.cloudfront.net/finder-au/wp-uploads/2017/06/Shopping-generic-menu-1.jpg",
            "https://www.theodysseyonline.com/15-reasons-online-shopping-store-shopping", "https://media.wired.com/photos/59bafdf204afdc5248726f5c/master/w_2400,c_limit/BMW-TA.jpg", "https://d1ic4altzx8ueg.cloudfront.net/finder-au/wp-uploads/2017/06/Shopping-generic-menu-1.jpg",
            "https://www.theodysseyonline.com/15-reasons-online-shopping-store-shopping", "https://media.wired.com/photos/59bafdf204afdc5248726f5c/master/w_2400,c_limit/BMW-TA.jpg", "https://d1ic4altzx8ueg.cloudfront.net/finder-au/wp-uploads/2017/06/Shopping-generic-menu-1.jpg", "https://www.theodysseyonline.com/15-reasons-online-shopping-store-shopping",
            "https://media.wired.com/photos/59bafdf204afdc5248726f5c/master/w_2400,c_limit/BMW-TA.jpg", "https://d1ic4altzx8ueg.cloudfront.net/finder-au/wp-uploads/2017/06/Shopping-generic-menu-1.jpg", "https://www.theodysseyonline.com/15-reasons-online-shopping-store-shopping",
            "https://media.wired.com/photos/59bafdf204afdc5248726f5c/master/w_2400,c_limit/BMW-TA.jpg", "https://d1ic4altzx8ueg.cloudfront.net/finder-au/wp-uploads/2017/06/Shopping-generic-menu-1.jpg", "https://www.theodysseyonline.com/15-reasons-online-shopping-store-shopping",
            "https://media.wired.com/photos/59bafdf204afdc5248726f5c/master/w_2400,c_limit/BMW-TA.jpg", "https://d1ic4altzx8ueg.cloudfront.net/finder-au/wp-uploads/2017/06/Shopping-generic-menu-1.jpg", "https://www.theodysseyonline.com/15-reasons-online-shopping-store-shopping"};
    boolean isliked = false;
    boolean isFollowed = false;
    int overallXScroll = 0;
    /**
     * Adapter position of the product row bound most recently; the product injector compares it
     * with 4 to decide where the seller strip goes.
     */
    int position = 0;
    /**
     * Seller list kept from the last first-page answer that carried sellers.
     */
    private List<Sellerinhome> sellerdata;
    /**
     * Snapshot of data handed to the adapter when it is rebuilt, so later changes to data do not
     * reach the adapter until updateData is called.
     */
    private List<Object> currentData = null;
    /**
     * True while the number of results loaded differs from the total reported by the server; set
     * while binding product rows and returned by hasMore.
     */
    private boolean isDataenough = false;
    /**
     * Start index sent with the next request: 0 for the first page, then the load-more path turns
     * 0 into 1 and post-increments, so further pages are requested as 1, 2, 3 and so on.
     */
    private int row = 0;
    /**
     * Set by pull-to-refresh; the next load-more UI callback consumes it and skips showing
     * progresslayout once.
     */
    private boolean isrefreshing = false;
    /**
     * Watchers kept in fields so onDestroyView removes the very instances added when the view was
     * created.
     */
    private TextWatcher connectionWatcher;
    private TextWatcher locWatcher;

    /**
     * Created with the fragment and runs the banner auto-advance step when a Timer runs it.
     */
    public MyTimerTask timerTask = new MyTimerTask();

    private Random random = new Random(System.currentTimeMillis());

    private int loadTime = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_one, container, false);
        // Lets Home call back into this instance.
        Home.onefragmentclass = this;
        ResponseHandler.isshowprogress = false;
        prgresslayout = (RelativeLayout) rootView.findViewById(R.id.progresslayout);
        bottom_progressbar = (ProgressBar) rootView.findViewById(R.id.bottom_progressbar);

        progresslayout = (RelativeLayout) rootView.findViewById(R.id.progresslayo);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
        // Arms the one-shot skip for the first location text change after the view is created.
        isfromCart = true;
        // Fresh lists for each new view, so a recreated view does not show rows from an earlier
        // load.
        data = new ArrayList<>();
        data1 = new ArrayList<>();
        // When Home.connectiondetecter's text becomes "true" the feed reloads from page zero; any
        // other non-empty text calls refresh(false), which does nothing, and empty text is
        // ignored.
        Home.connectiondetecter.addTextChangedListener(connectionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(Home.connectiondetecter.getText().toString())) {
                    if (Home.connectiondetecter.getText().toString().equals("true")) {
                        refresh(true);
                    } else {
                        refresh(false);
                    }
                }
            }
        });

        // Pull-to-refresh cancels the timer, marks isrefreshing, clears the data, resets row to 0
        // and requests page zero; the swipe spinner is stopped at once, and the full-screen
        // prgresslayout shown by getDatasforHome covers the wait.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (timer != null) {
                    timer.cancel();
                }
                isrefreshing = true;
                timer = null;
                isShowheads = true;
                data = new ArrayList<>();
                row = 0;
                getDatasforHome(row, rootView, false);

                swipeRefresh.setRefreshing(false);
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        rootView = view;
        getDatasforHome(row, view, false);

        Home.loc.addTextChangedListener(locWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts in onTextChanged, so each edit of Home.loc after the skipped first one
                // clears the list, resets row and reloads page zero for the new location.
                if (!isfromCart) {
                    timer = null;
                    isShowheads = true;
                    data = new ArrayList<>();
                    row = 0;
                    getDatasforHome(row, view, false);
                } else {
                    isfromCart = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Home.connectiondetecter.removeTextChangedListener(connectionWatcher);
        Home.loc.removeTextChangedListener(locWatcher);
    }

    /**
     * Rebuilds the whole list: takes a snapshot of data, sets a three-column grid, registers the
     * injectors for SectionHeader, Image and Result, enables diffing and load-more, attaches the
     * adapter and loads the snapshot. Any exception during setup is printed and leaves the
     * RecyclerView as it was.
     */
    private void setupTextDetails(View view) {
        try {
            // A null data list yields an empty adapter rather than an exception.
            if (data != null) {
                currentData = new ArrayList<>(data);
            } else {
                currentData = new ArrayList<>();
            }
            recyclerView = (RecyclerView) view.findViewById(R.id.myRecyclerNavigation);
            // Three columns, though the span lookup below decides how many each item takes.
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Only item 0 is checked, so every position gets the same span; when the list
                    // starts with the SectionHeader that getDatasforHome puts first, each row
                    // fills all three columns.
                    return slimAdapter.getItem(0) instanceof Image ? 1 : 3;
                }
            });
            recyclerView.setLayoutManager(manager);
            slimAdapter = SlimAdapter.create()
                    .register(R.layout.item_setion_header, new SlimInjector<SectionHeader>() {
                        @Override
                        public void onInject(SectionHeader data, IViewInjector injector, final int position1) {
                            // Wires the header only on the first bind after a reset, so scrolling
                            // the header back into view does not re-register listeners, restart
                            // the banner or reset the countdown.
                            if (isShowheads) {
                                isShowheads = false;
                                onlineshoplayout = (RelativeLayout) injector.findViewById(R.id.onlineshoplayout);
                                onlineshoplayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Adds OnlineShopFragment into main_home_layout on top of
                                        // this screen (add, not replace, so this fragment's view
                                        // stays underneath) and pushes it to the back stack under
                                        // this class's name, so Back pops it.
                                        fragmentManager = getFragmentManager();
                                        fragmentTransaction = fragmentManager.beginTransaction();
                                        // HomeAdapter's static views are cleared before the new
                                        // fragment is added.
                                        HomeAdapter.rc_cat = null;
                                        HomeAdapter.pr_by_area_lay = null;
                                        HomeAdapter.cat_product_hor_rcview = null;
                                        HomeAdapter.cat_featured = null;
                                        fragmentTransaction.add(R.id.main_home_layout, new OnlineShopFragment());
                                        fragmentTransaction.addToBackStack(OneFragment.this.getClass().getName());
                                        fragmentTransaction.commit();
                                        isMainHome = false;
                                    }
                                });
                                TextView section_title = (TextView) injector.findViewById(R.id.section_title);
                                RelativeLayout food_lay = (RelativeLayout) injector.findViewById(R.id.food_lay);
                                final RelativeLayout directory_lay = (RelativeLayout) injector.findViewById(R.id.directory_lay);
                                RelativeLayout electronics_lay = (RelativeLayout) injector.findViewById(R.id.electronics_lay);
                                final RelativeLayout furniture_lay = (RelativeLayout) injector.findViewById(R.id.furniture_lay);
                                RelativeLayout fashion_lay = (RelativeLayout) injector.findViewById(R.id.fashion_lay);
                                final RelativeLayout service_lay = (RelativeLayout) injector.findViewById(R.id.service_lay);
                                final RelativeLayout sports_lay = (RelativeLayout) injector.findViewById(R.id.sports_lay);
                                final RelativeLayout cloth_lay = (RelativeLayout) injector.findViewById(R.id.cloth_lay);
                                final RelativeLayout homeappliancelayout = (RelativeLayout) injector.findViewById(R.id.homeappliancelayout);
                                RelativeLayout footwear_lay = (RelativeLayout) injector.findViewById(R.id.footwear_lay);
                                final RelativeLayout mobile_lay = (RelativeLayout) injector.findViewById(R.id.mobile_lay);
                                final RelativeLayout rltc = (RelativeLayout) injector.findViewById(R.id.rltc);
                                final RelativeLayout toys_lay = (RelativeLayout) injector.findViewById(R.id.toys_lay);
                                dischead = (TextView) injector.findViewById(R.id.discount);
                                count_down = (CountdownView) injector.findViewById(R.id.count_down);
                                final RelativeLayout grocerry_lay = (RelativeLayout) injector.findViewById(R.id.grocerry_lay);
                                final RelativeLayout news_lay = (RelativeLayout) injector.findViewById(R.id.news_lay);
                                RelativeLayout relativelayout = (RelativeLayout) injector.findViewById(R.id.relativelayout);
                                // The title comes from the SectionHeader added by getDatasforHome.
                                section_title.setText(data.getTitle());

                                // Every product category tile follows one pattern: set the static
                                // ProductsActivity fields it reads at start, grid mode,
                                // functionType 1, then launch it with FLAG_ACTIVITY_CLEAR_TOP,
                                // which reuses a running ProductsActivity in the task and closes
                                // the activities above it.
                                fashion_lay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ProductsActivity.home_id = Utility.fashion_cat_id;
                                        ProductsActivity.isgrid = true;
                                        // This literal overwrites the Utility id assigned two
                                        // lines above, so the literal is what ProductsActivity
                                        // reads; the same holds for every tile that assigns
                                        // home_id twice.
                                        ProductsActivity.home_id = "3";
                                        ProductsActivity.functionType = 1;
                                        Intent intent = new Intent(getContext(), ProductsActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                                // Same steps as the online shop tile, with ServiceFragment placed
                                // on top.
                                service_lay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        fragmentManager = getFragmentManager();
                                        fragmentTransaction = fragmentManager.beginTransaction();
                                        HomeAdapter.rc_cat = null;
                                        HomeAdapter.pr_by_area_lay = null;
                                        HomeAdapter.cat_product_hor_rcview = null;
                                        HomeAdapter.cat_featured = null;
                                        fragmentTransaction.add(R.id.main_home_layout, new ServiceFragment());
                                        fragmentTransaction.addToBackStack(OneFragment.this.getClass().getName());
                                        fragmentTransaction.commit();
                                        isMainHome = false;
                                    }
                                });
                                food_lay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ProductsActivity.home_id = Utility.food_cat_id;
                                        ProductsActivity.isgrid = true;
                                        ProductsActivity.home_id = "4";
                                        ProductsActivity.functionType = 1;
                                        Intent intent = new Intent(getContext(), ProductsActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                                // Opens the directory screen without setting any ProductsActivity
                                // fields.
                                directory_lay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getContext(), DirectoryHomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                                electronics_lay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ProductsActivity.home_id = Utility.electronics_cat_id;
                                        ProductsActivity.isgrid = true;
                                        ProductsActivity.home_id = "2";
                                        ProductsActivity.functionType = 1;
                                        Intent intent = new Intent(getContext(), ProductsActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                                furniture_lay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ProductsActivity.home_id = Utility.furniture_cat_id;
                                        ProductsActivity.isgrid = true;
                                        ProductsActivity.home_id = "";
                                        ProductsActivity.functionType = 1;
                                        Intent intent = new Intent(getContext(), ProductsActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                                // Passes the current location text as the "location" extra; any
                                // exception while building or starting the intent is printed and
                                // the tap does nothing.
                                news_lay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            Intent intent = new Intent(getContext(), NewsActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("location", Home.loc.getText().toString());
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                // Unlike the other product tiles, this one keeps the Utility
                                // category id and sets no literal afterwards.
                                sports_lay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ProductsActivity.home_id = Utility.sports_cat_id;
                                        ProductsActivity.isgrid = true;
                                        ProductsActivity.functionType = 1;
                                        Intent intent = new Intent(getContext(), ProductsActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                                cloth_lay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ProductsActivity.home_id = Utility.apparel_cat_id;
                                        ProductsActivity.isgrid = true;
                                        ProductsActivity.home_id = "";
                                        ProductsActivity.functionType = 1;
                                        Intent intent = new Intent(getContext(), ProductsActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                                footwear_lay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ProductsActivity.home_id = Utility.footwear_cat_id;
                                        ProductsActivity.isgrid = true;
                                        ProductsActivity.home_id = "5";
                                        ProductsActivity.functionType = 1;
                                        Intent intent = new Intent(getContext(), ProductsActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                                mobile_lay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ProductsActivity.home_id = Utility.mobil_cat_id;
                                        ProductsActivity.isgrid = true;
                                        ProductsActivity.home_id = "13";
                                        ProductsActivity.functionType = 1;
                                        Intent intent = new Intent(getContext(), ProductsActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                                grocerry_lay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ProductsActivity.home_id = Utility.grocery_cat_id;
                                        ProductsActivity.isgrid = true;
                                        ProductsActivity.home_id = "9";
                                        ProductsActivity.functionType = 1;
                                        Intent intent = new Intent(getContext(), ProductsActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                                toys_lay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ProductsActivity.home_id = Utility.toys_cat_id;
                                        ProductsActivity.isgrid = true;
                                        ProductsActivity.home_id = "16";
                                        ProductsActivity.functionType = 1;
                                        Intent intent = new Intent(getContext(), ProductsActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                                homeappliancelayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ProductsActivity.home_id = Utility.homeapp_cat_id;
                                        ProductsActivity.isgrid = true;
                                        ProductsActivity.home_id = "";
                                        ProductsActivity.functionType = 1;
                                        Intent intent = new Intent(getContext(), ProductsActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });

                                // The banner slider is filled only when the last answer carried
                                // banners; the adapter gets this fragment, the dot indicator
                                // follows the pager, and auto-scroll runs with a 6000 ms interval.
                                mViewPager = (AutoScrollViewPager) injector.findViewById(R.id.view_pager);
                                if (homeBanners != null) {
                                    viewPagerAdapter = new ViewPagerSliderAdapter(getActivity(), homeBanners, OneFragment.this);
                                    mViewPager.setAdapter(viewPagerAdapter);
                                    PageIndicatorView dots_indicator1 =  (PageIndicatorView) injector.findViewById(R.id.dots_indicator1);
                                    dots_indicator1.setViewPager(mViewPager);
                                    mViewPager.startAutoScroll();
                                    mViewPager.setInterval(6000);
                                }

                                // The deal carousel is filled only when homedata and its deal list
                                // exist; CardAdapter receives the screen metrics and the shared
                                // countdown view.
                                final MetalRecyclerViewPager viewPager = (MetalRecyclerViewPager) injector.findViewById(R.id.viewPager);
                                LinearLayout SliderDots = (LinearLayout) injector.findViewById(R.id.SliderDots);
                                if (homedata != null) {
                                    if (homedata.getDeals()!= null) {
                                        viewPager.setAdapter(new CardAdapter(getDisplayMetrics(), homedata.getDeals(), getActivity(),count_down));
                                        viewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                            @Override
                                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                super.onScrolled(recyclerView, dx, dy);
                                                Log.i("check", "overall->" + ((LinearLayoutManager) viewPager.getLayoutManager()).findLastCompletelyVisibleItemPosition());
                                                if (((LinearLayoutManager) viewPager.getLayoutManager()).findLastCompletelyVisibleItemPosition() != -1) {
                                                    int last = ((LinearLayoutManager) viewPager.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                                                    try {
                                                        dischead.setText(homedata.getDeals().get(last).getCaption());

                                                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                        DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                                                                .setConvertDaysToHours(true)
                                                                .build();
                                                        count_down.dynamicShow(dynamicConfig);
                                                        // An offer that has ended counts nothing. The date
                                                        // string is parsed in the device's default time zone.
                                                        // A parse failure lands in the catch and leaves the
                                                        // caption already set.
                                                        long diff = Math.max(0, inputFormat.parse(homedata.getDeals().get(last).getOfferEnding()).getTime() - System.currentTimeMillis());
                                                        count_down.start(diff);
                                                        // Greys the countdown once it reaches zero; set
                                                        // again on every scroll event.
                                                        count_down.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                                            @Override
                                                            public void onEnd(CountdownView cv) {
                                                                count_down.setBackground(getResources().getDrawable(R.drawable.act_grey));
                                                            }
                                                        });
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        });
                                        // The header is item 0 of data, so this block runs on each
                                        // header bind and fills the caption and countdown from the
                                        // first deal before the user scrolls.
                                        if (position1 == 0) {
                                            try {
                                                if (homedata.getDeals() != null && homedata.getDeals().size() != 0) {
                                                    rltc.setVisibility(View.VISIBLE);
                                                    viewPager.setVisibility(View.VISIBLE);
                                                    dischead.setText(homedata.getDeals().get(position1).getCaption());

                                                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                                                    DynamicConfig dynamicConfig = new DynamicConfig.Builder()
                                                            .setConvertDaysToHours(true)
                                                            .build();
                                                    count_down.dynamicShow(dynamicConfig);
                                                    // For an offer ending at 10:00:00 with the clock at
                                                    // 09:58:30 the countdown starts at 90 000 ms; an
                                                    // offer already past its end gives 0.
                                                    long diff = Math.max(0, inputFormat.parse(homedata.getDeals().get(position1).getOfferEnding()).getTime() - System.currentTimeMillis());
                                                    count_down.start(diff);
                                                } else {
                                                    // An empty deal list hides both the countdown row
                                                    // and the carousel.
                                                    rltc.setVisibility(View.GONE);
                                                    viewPager.setVisibility(View.GONE);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }).register(R.layout.item_image, new SlimInjector<Image>() {
                        @Override
                        public void onInject(Image img, IViewInjector injector, final int position1) {
                            injector.with(R.id.imageView, new IViewInjector.Action<ImageView>() {
                                @Override
                                public void action(ImageView imagevoew) {
                                }
                            });
                        }
                    })
                    .register(R.layout.home_seller_profile_raw, new SlimInjector<Result>() {
                        @Override
                        public void onInject(Result data, IViewInjector injector, final int position1) {
                            TextView tx = (TextView) injector.findViewById(R.id.title);
                            tx.setText("dfafad");
                        }
                    })
                    .register(R.layout.item_music, new SlimInjector<Result>() {
                        @Override
                        public void onInject(final Result data, final IViewInjector injector, final int position1) {
                            final RelativeLayout sel = (RelativeLayout) injector.findViewById(R.id.rc_sel_prof_yla);
                            RelativeLayout main = (RelativeLayout) injector.findViewById(R.id.movie_item);
                            RecyclerView rc = (RecyclerView) injector.findViewById(R.id.rc_sel_prof);
                            // The row's position goes into the shared field before the comparison
                            // below, so the field always names the row being bound.
                            OneFragment.this.position = position1;
                            if (sellerdata == null) {
                                Log.i("sellerdata", "no data");
                            }
                            // The fifth row shows the seller strip instead of a product
                            if (position == 4 && sellerdata != null) {
                                // The seller strip replaces the product layout only on the row at
                                // adapter position 4, and only once sellerdata exists; every other
                                // row shows the product layout.
                                main.setVisibility(View.GONE);
                                sel.setVisibility(View.VISIBLE);
                                sellerProf(rc, sellerdata);
                            } else {
                                main.setVisibility(View.VISIBLE);
                                sel.setVisibility(View.GONE);
                            }
                            if (data != null) {
                                final TextView follow_text = (TextView) injector.findViewById(R.id.follow_text);
                                final TextView save_text = (TextView) injector.findViewById(R.id.stxt);
                                final TextView cart_text = (TextView) injector.findViewById(R.id.dttxt);

                                // The card body and its image pager both open product details; the
                                // static product_id is set before the start because
                                // ProductDetailsActivity reads it from there.
                                injector.clicked(R.id.line222, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ProductDetailsActivity.product_id = data.getId();
                                        Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                                        startActivity(intent);

                                    }
                                });

                                injector.clicked(R.id.view_pager, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ProductDetailsActivity.product_id = data.getId();
                                        Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                                        startActivity(intent);

                                    }
                                });
                                // The profile image and the seller label both open the seller
                                // screen through the static sellerid.
                                injector.clicked(R.id.profile, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SellerActivity.sellerid = data.getRegId();
                                        Intent intent = new Intent(getContext(), SellerActivity.class);
                                        startActivity(intent);
                                    }
                                });
                                injector.clicked(R.id.sel_prof, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SellerActivity.sellerid = data.getRegId();
                                        Intent intent = new Intent(getContext(), SellerActivity.class);
                                        startActivity(intent);
                                    }
                                });
                                injector.text(R.id.name, data.getSellerName());
                                Log.i("sizes0999", homedata.getResult().size() + "  " + homedata.getTotalCount());
                                // Example: 20 results loaded with a total count of "45" gives true
                                // and hasMore keeps loading; once 45 are loaded it gives false.
                                // getTotalCount must be a numeric string, as Integer.parseInt
                                // throws otherwise.
                                if (homedata.getResult().size() != Integer.parseInt(homedata.getTotalCount())) {
                                    isDataenough = true;
                                } else {
                                    isDataenough = false;
                                }
                                like = (CheckBox) injector.findViewById(R.id.like);
                                // Both flags are reset for every bound row and set again only by
                                // the click handlers.
                                isliked = false;
                                isFollowed = false;
                                // Lists are created on demand so the contains checks below never
                                // meet null.
                                if (selected_saveids == null) {
                                    selected_saveids = new ArrayList<>();
                                }
                                if (selected_cartids == null) {
                                    selected_cartids = new ArrayList<>();
                                }
                                // Follow state is keyed by seller reg id, so every card of a
                                // followed seller shows Following; when the list is empty no
                                // background or text is set here and the list is replaced with a
                                // fresh empty one.
                                if (selected_ids != null && selected_ids.size() != 0) {
                                    if (selected_ids.contains(data.getRegId())) {

                                        injector.background(R.id.follow, getContext().getResources().getDrawable(R.drawable.ic_follow_active));
                                        follow_text.setText(getActivity().getResources().getString(R.string.Following));

                                    } else {
                                        injector.background(R.id.follow, getContext().getResources().getDrawable(R.drawable.ic_follow));
                                        follow_text.setText(getActivity().getResources().getString(R.string.Follow));

                                    }
                                } else {
                                    selected_ids = new CopyOnWriteArrayList<>();
                                }
                                // Save state is keyed by product id and drawn the same way as
                                // follow state.
                                if (selected_saveids != null && selected_saveids.size() != 0) {
                                    if (selected_saveids.contains(data.getId())) {

                                        injector.background(R.id.save, getContext().getResources().getDrawable(R.drawable.ic_save_active_home));
                                        save_text.setText(getActivity().getResources().getString(R.string.Saved));

                                    } else {
                                        injector.background(R.id.save, getContext().getResources().getDrawable(R.drawable.ic_save_home));
                                        save_text.setText(getActivity().getResources().getString(R.string.Save));

                                    }
                                } else {
                                    selected_saveids = new ArrayList<>();
                                }
                                // Cart state is keyed by product id; an active icon and the uncart
                                // text mean the product is already in the cart.
                                if (selected_cartids != null && selected_cartids.size() != 0) {
                                    if (selected_cartids.contains(data.getId())) {
                                        injector.background(R.id.details, getContext().getResources().getDrawable(R.drawable.ic_cart_active_home));
                                        cart_text.setText(getActivity().getResources().getString(R.string.uncart));

                                    } else {
                                        injector.background(R.id.details, getContext().getResources().getDrawable(R.drawable.ic_cart_home));
                                        cart_text.setText(getActivity().getResources().getString(R.string.cart));

                                    }
                                } else {
                                    selected_cartids = new ArrayList<>();
                                }
                                // Toggles following the card's seller: an absent reg id is added
                                // and a follow request with "1" is sent, a present one is removed
                                // and "0" is sent; each branch then redraws this card.
                                injector.clicked(R.id.follow_lay, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (selected_ids == null) {
                                            selected_ids = new CopyOnWriteArrayList<>();
                                        }
                                        if (!selected_ids.contains(data.getRegId())) {
                                            isFollowed = true;
                                            if (selected_ids == null) {
                                                selected_ids = new CopyOnWriteArrayList<>();
                                            }
                                            selected_ids.add(data.getRegId());
                                            try {
                                                sellerFollow(data.getRegId(), "1");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            injector.background(R.id.follow, getContext().getResources().getDrawable(R.drawable.ic_follow_active));
                                            follow_text.setText(getActivity().getResources().getString(R.string.Following));

                                            // Redraws every row, because other cards by the same
                                            // seller share this follow state and must switch too.
                                            slimAdapter.notifyDataSetChanged();
                                        } else {
                                            isFollowed = false;
                                            int position1 = 0;
                                            try {
                                                if (selected_ids.contains(data.getRegId())) {
                                                    // Walks a snapshot of the CopyOnWriteArrayList and
                                                    // removes the entry at the matching index; ids are
                                                    // added only when absent, so a single match is
                                                    // expected.
                                                    for (String s : selected_ids) {
                                                        if (s.equals(data.getRegId())) {
                                                            selected_ids.remove(position1);
                                                        }
                                                        position1 = position1 + 1;
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            sellerFollow(data.getRegId(), "0");
                                            injector.background(R.id.follow, getContext().getResources().getDrawable(R.drawable.ic_follow));
                                            follow_text.setText(getActivity().getResources().getString(R.string.Follow));
                                            slimAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                                // The share icon and its label both open the share chooser with
                                // the product name and share link.
                                injector.clicked(R.id.share, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        shareProduct(data.getName(), data.getShare_link());
                                    }
                                });
                                injector.clicked(R.id.shtxt, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        shareProduct(data.getName(), data.getShare_link());
                                    }
                                });
                                // Toggles the product in the cart: an absent id is added locally
                                // and sent to addToCart; a present id is removed locally, every
                                // copy included, and an uncart request is sent.
                                injector.clicked(R.id.details, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (selected_cartids == null) {
                                            selected_cartids = new ArrayList<>();
                                        }
                                        if (!selected_cartids.contains(data.getId())) {
                                            isliked = true;
                                            if (selected_cartids == null) {
                                                selected_cartids = new ArrayList<>();
                                            }
                                            selected_cartids.add(data.getId());
                                            try {
                                                cartProduct(Utility.user_id, data.getId(), "1");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            injector.background(R.id.details, getContext().getResources().getDrawable(R.drawable.ic_cart_active_home));
                                            cart_text.setText(getActivity().getResources().getString(R.string.uncart));

                                        } else {
                                            isliked = false;

                                            int position1 = 0;
                                            try {
                                                if (selected_cartids.contains(data.getId())) {
                                                    // Iterates a copy and steps the index back after
                                                    // each removal so it stays aligned with the
                                                    // shrinking list; for [a, b, a], removing a deletes
                                                    // index 0, then b moves the index to 1 and the
                                                    // second a is removed there, leaving [b].
                                                    for (String s : new ArrayList<>(selected_cartids)) {
                                                        if (s.equals(data.getId())) {
                                                            selected_cartids.remove(position1--);
                                                        }
                                                        position1 = position1 + 1;
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Log.i("idees", data.getId());
                                            removeProductcart(Utility.user_id, data.getId(), "0");
                                            injector.background(R.id.details, getContext().getResources().getDrawable(R.drawable.ic_cart_home));
                                            cart_text.setText(getActivity().getResources().getString(R.string.Cart));

                                        }
                                    }

                                });
                                // The cart label repeats the cart button's toggle and changes the
                                // same R.id.details background.
                                injector.clicked(R.id.dttxt, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (selected_cartids == null) {
                                            selected_cartids = new ArrayList<>();
                                        }
                                        if (!selected_cartids.contains(data.getId())) {
                                            isliked = true;
                                            if (selected_cartids == null) {
                                                selected_cartids = new ArrayList<>();
                                            }
                                            selected_cartids.add(data.getId());
                                            try {
                                                cartProduct(Utility.user_id, data.getId(), "1");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            injector.background(R.id.details, getContext().getResources().getDrawable(R.drawable.ic_cart_active_home));
                                            cart_text.setText(getActivity().getResources().getString(R.string.uncart));

                                        } else {
                                            isliked = false;

                                            int position1 = 0;
                                            try {
                                                if (selected_cartids.contains(data.getId())) {
                                                    for (String s : new ArrayList<>(selected_cartids)) {
                                                        if (s.equals(data.getId())) {
                                                            selected_cartids.remove(position1--);
                                                        }
                                                        position1 = position1 + 1;
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Log.i("idees", data.getId());
                                            removeProductcart(Utility.user_id, data.getId(), "0");
                                            injector.background(R.id.details, getContext().getResources().getDrawable(R.drawable.ic_cart));
                                            cart_text.setText(getActivity().getResources().getString(R.string.Cart));

                                        }
                                    }

                                });

                                // Toggles the saved state: status "1" saves and "0" unsaves
                                // through saveProduct, and the local list and icon change at once
                                // without waiting for the reply.
                                injector.clicked(R.id.save, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (selected_saveids == null) {
                                            selected_saveids = new ArrayList<>();
                                        }
                                        if (!selected_saveids.contains(data.getId())) {
                                            isliked = true;
                                            if (selected_saveids == null) {
                                                selected_saveids = new ArrayList<>();
                                            }
                                            selected_saveids.add(data.getId());
                                            try {
                                                saveProduct(Utility.user_id, data.getId(), "1");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            injector.background(R.id.save, getContext().getResources().getDrawable(R.drawable.ic_save_active_home));
                                            save_text.setText(getActivity().getResources().getString(R.string.Saved));

                                        } else {
                                            isliked = false;

                                            int position1 = 0;
                                            try {
                                                if (selected_saveids.contains(data.getId())) {
                                                    // Same index-adjusting removal as in the cart
                                                    // handler, so every copy of the id is dropped.
                                                    for (String s : new ArrayList<>(selected_saveids)) {
                                                        if (s.equals(data.getId())) {
                                                            selected_saveids.remove(position1--);
                                                        }
                                                        position1 = position1 + 1;
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Log.i("idees", data.getId());
                                            saveProduct(Utility.user_id, data.getId(), "0");
                                            injector.background(R.id.save, getContext().getResources().getDrawable(R.drawable.ic_save_home));
                                            save_text.setText(getActivity().getResources().getString(R.string.Save));

                                        }
                                    }
                                });
                                // The save label repeats the save button's toggle on the same
                                // views.
                                injector.clicked(R.id.stxt, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (selected_saveids == null) {
                                            selected_saveids = new ArrayList<>();
                                        }
                                        if (!selected_saveids.contains(data.getId())) {
                                            isliked = true;
                                            if (selected_saveids == null) {
                                                selected_saveids = new ArrayList<>();
                                            }
                                            selected_saveids.add(data.getId());
                                            try {
                                                saveProduct(Utility.user_id, data.getId(), "1");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            injector.background(R.id.save, getContext().getResources().getDrawable(R.drawable.ic_save_active_home));
                                            save_text.setText(getActivity().getResources().getString(R.string.Saved));

                                        } else {
                                            isliked = false;

                                            int position1 = 0;
                                            try {
                                                if (selected_saveids.contains(data.getId())) {
                                                    for (String s : new ArrayList<>(selected_saveids)) {
                                                        if (s.equals(data.getId())) {
                                                            selected_saveids.remove(position1--);
                                                        }
                                                        position1 = position1 + 1;
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Log.i("idees", data.getId());
                                            saveProduct(Utility.user_id, data.getId(), "0");
                                            injector.background(R.id.save, getContext().getResources().getDrawable(R.drawable.ic_save_home));
                                            save_text.setText(getActivity().getResources().getString(R.string.Save));

                                        }
                                    }
                                });
                                final TextView strockprice = (TextView) injector.findViewById(R.id.strockprice);
                                final TextView post_date = (TextView) injector.findViewById(R.id.post_date);
                                final TextView price = (TextView) injector.findViewById(R.id.price);
                                final ImageView profile = (ImageView) injector.findViewById(R.id.profile);
                                final TextView desc = (TextView) injector.findViewById(R.id.desc);
                                final TextView phone = (TextView) injector.findViewById(R.id.phone);

                                // The struck-through price shows getPrice with the currency
                                // symbol, while the plain price shows getListPrice without it.
                                strockprice.setVisibility(View.VISIBLE);
                                strockprice.setPaintFlags(strockprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                // Groups digits with commas and drops decimals, so "2500" prints
                                // as 2,500 and "1234567" as 1,234,567; the price strings must be
                                // numeric, since Double.valueOf throws otherwise.
                                DecimalFormat format = new DecimalFormat("#,###,###");
                                String yourFormattedString = "";
                                yourFormattedString = format.format(Double.valueOf(data.getPrice()));
                                strockprice.setText(getActivity().getResources().getString(R.string.rupees_symbol_org) + yourFormattedString);
                                Log.i("wwwwww", data.getListPrice() + " " + data.getPrice());
                                post_date.setText(data.getPosted());
                                yourFormattedString = format.format(Double.valueOf(data.getListPrice()));
                                price.setText(yourFormattedString);
                                desc.setText(data.getName());
                                phone.setText(data.getPhone());
                                try {
                                    // Loads the seller image with the default profile drawable as
                                    // placeholder and on error; any exception here is ignored and
                                    // leaves the view unchanged.
                                    Picasso.with(getContext()).load(Retrofit_Helper.image_url_prof + data.getImage()).placeholder(R.drawable.ic_default_profile).error(R.drawable.ic_default_profile).into(profile);
                                } catch (Exception e) {

                                }
                                // Each card has its own image pager over the product's images, and
                                // tapping an image opens the product details.
                                ViewPager mPager = (ViewPager) injector.findViewById(R.id.view_pager);
                                CirclePageIndicator indicator = (CirclePageIndicator) injector.findViewById(R.id.dots_indicator);
                                createChildItems(0, 3);

                                mPager.setAdapter(new ImagePagerAdapter(data.getProductMages(), data.getId()));
                                final float density = getResources().getDisplayMetrics().density;
                                // Set circle indicator radius
                                if (data.getProductMages().size() != 1) {
                                    indicator.setVisibility(View.VISIBLE);
                                    indicator.setViewPager(mPager);
                                    indicator.setRadius(5 * density);
                                } else {
                                    indicator.setVisibility(View.GONE);
                                }
                                indicator.setViewPager(mPager);
                            }
                        }

                    }).enableDiff()

                    .enableLoadMore(new SlimMoreLoader(getActivity(), new SimpleLoadMoreViewCreator(getActivity()).setNoMoreHint("")) {
                        @Override
                        protected void onLoadMore(SlimMoreLoader.Handler handler) {
                            try {
                                if (homedata != null) {
                                    SystemClock.sleep(3000);
                                    Home.homeactivity.runOnUiThread(new Thread() {
                                        @Override
                                        public void run() {
                                            if (!isrefreshing) {
                                                progresslayout.setVisibility(View.VISIBLE);
                                            } else {
                                                isrefreshing = false;
                                            }
                                            // A 50 px bottom margin makes room for the bottom
                                            // spinner while the next page loads; a page answer
                                            // with status "true" sets it back to 0.
                                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) swipeRefresh.getLayoutParams();
                                            layoutParams.setMargins(0, 0, 0, 50);
                                            swipeRefresh.setLayoutParams(layoutParams);
                                            Log.i("rowwwww", row + "");
                                            // The first load-more after a reload asks for start
                                            // index 1, because page 0 is already shown; row++ then
                                            // leaves 2 for the next call.
                                            if (row == 0) {
                                                row = 1;
                                            }
                                            getDatasforHome(row++, rootView, true);

                                            // Hidden right after the request is queued, since
                                            // getDatasforHome returns before the answer arrives.
                                            progresslayout.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        protected boolean hasMore() {
                            if (homedata != null) {
                                try {
                                    if (isDataenough) {
                                        Home.homeactivity.runOnUiThread(new Thread() {
                                            @Override
                                            public void run() {
                                                if (!isrefreshing) {
                                                    progresslayout.setVisibility(View.VISIBLE);
                                                } else {
                                                    isrefreshing = false;
                                                }
                                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) swipeRefresh.getLayoutParams();
                                                layoutParams.setMargins(0, 0, 0, 50);
                                                swipeRefresh.setLayoutParams(layoutParams);
                                            }
                                        });
                                    }
                                    return isDataenough;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return false;
                            } else {
                                return false;
                            }
                        }
                    })
                    .attachTo(recyclerView);
            // The adapter starts from the snapshot taken at the top, so it shows the header plus
            // the results known at rebuild time.
            slimAdapter.updateData(currentData);
            // Hides the bottom tabs while dragging and brings them back when scrolling stops.
            recyclerView.addOnScrollListener(new CustomScrollListener());
            // Hides the small spinner when the first item is fully visible.
            int position = manager.findFirstCompletelyVisibleItemPosition();
            if (position == 0) {
                progresslayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a save ("1") or unsave ("0") for the product with Utility.user_id and
     * Utility.seller_id; the reply is only checked for a status key, a missing key throws a
     * JSONException that is printed, and the local lists are left to the click handlers.
     */
    public void saveProduct(String userid, String productid, String status) {
        final Retrofit_Helper retrofit = new Retrofit_Helper();

        Call<JsonObject> call = retrofit.getRetrofitBuilder().saveProduct(Utility.static_key, Utility.user_id, productid, status, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(getContext(), new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject response) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    jsonObject.getString("status");
                    Log.i("qwerty11111", response + "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    /**
     * Opens the system chooser with a plain-text message made of the product name and the share
     * link separated by blank lines, under a fixed subject; any exception, such as no app to
     * handle it, is swallowed.
     */
    public void shareProduct(String productname, String sharelins) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Alsavia");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "\n" + productname + "\n\n" + sharelins + " \n\n");

            startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception e) {
        }
    }

    /**
     * Same request shape as saveProduct, sent to the like endpoint, with the reply only checked
     * for a status key.
     */
    public void likeProduct(String userid, String productid, String status) {
        final Retrofit_Helper retrofit = new Retrofit_Helper();

        Call<JsonObject> call = retrofit.getRetrofitBuilder().likeProduct(Utility.static_key, Utility.user_id, productid, status, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(getContext(), new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject response) {

                Log.i("qwerty1", response + "");

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    jsonObject.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    /**
     * Builds one ChildItem per index in [idx1, idx2), labelled "Number i" and taking urls[i]; (0,
     * 3) gives three items, and idx2 above the 24 entries of urls throws
     * ArrayIndexOutOfBoundsException.
     */
    private List<ChildItem> createChildItems(int idx1, int idx2) {
        List<ChildItem> list = new ArrayList<>();
        for (int i = idx1; i < idx2; i++) {
            ChildItem item = new ChildItem("Number " + i, urls[i]);
            list.add(item);
        }
        return list;
    }

    /**
     * Runs the same reset as pull-to-refresh only when called with true; with false it returns
     * without doing anything.
     */
    private void refresh(final boolean isrefresh) {
        if (isrefresh) {
            if (timer != null) {
                timer.cancel();
            }
            timer = null;
            isShowheads = true;
            data = new ArrayList<>();
            row = 0;
            getDatasforHome(row, rootView, false);
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Requests one page of home data starting at startindex. For a first page (isforloadmore
     * false) the answer replaces homedata and data and rebuilds the adapter; for load-more it
     * appends to homedata, data and the id lists and pushes data to the existing adapter. view is
     * the view whose RecyclerView setupTextDetails rebuilds.
     */
    public void getDatasforHome(final int startindex, final View view, final boolean isforloadmore) {
        try {
            // The full-screen spinner is shown only for first pages; load-more uses the small
            // bottom spinner instead.
            if (!isforloadmore) {
                prgresslayout.setVisibility(View.VISIBLE);
            }

            Log.i("fsdf12333", Utility.static_key + " " + Utility.user_id + " " + Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + String.valueOf(startindex));
            final Retrofit_Helper retrofit = new Retrofit_Helper();

            // The request carries the user, latitude, longitude and radius held in Utility, so a
            // location change needs a reload to take effect.
            Call<JsonObject> call = retrofit.getRetrofitBuilder().getHomeData(Utility.static_key, Utility.user_id, Utility.lat, Utility.lon,
                    Utility.radius, String.valueOf(startindex), Utility.seller_id
            );

            // The answer is handled in ResponseHandler callbacks, after this method has returned.
            call.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
                @Override
                public void getResponse(int responseCode, JsonObject response) {

                    Log.i("qwerty1234", response + "");

                    try {
                        // Both spinners are hidden before the status is checked, so they go away
                        // whatever the answer says.
                        progresslayout.setVisibility(View.GONE);
                        prgresslayout.setVisibility(View.GONE);
                        JSONObject jsonObject = new JSONObject(String.valueOf(response));
                        final String status = jsonObject.getString("status").trim();
                        // Only a status of "true" changes the list; any other status leaves data
                        // and the adapter as they were.
                        if (status.equals("true")) {
                            // The answer carries the cart count that Home's badge shows.
                            if (jsonObject.has("cart_count")) {
                                Utility.cartcount = jsonObject.getString("cart_count");
                                Home.cart_count_badge.setText(Utility.cartcount);
                            }
                            // Removes the bottom margin that load-more added for the small
                            // spinner.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) swipeRefresh.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, 0);
                            swipeRefresh.setLayoutParams(layoutParams);
                            HomeDataHead homeDataHead = new HomeDataHead();
                            Gson gson = new GsonBuilder().create();
                            // The same JSON is parsed a second time, into HomeDataHead, for the
                            // typed result, seller and banner lists.
                            homeDataHead = gson.fromJson(response, HomeDataHead.class);
                            if (isforloadmore) {
                                // Appending to homedata's result list is what lets the
                                // size-against-total check in the product injector see progress
                                // across pages.
                                homedata.getResult().addAll(homeDataHead.getResult());
                                if (homeDataHead != null) {

                                    int index = 0;
                                    for (Result result : homeDataHead.getResult()) {
                                        data.add(result);
                                        Log.i("*******", result.getUserfollow().trim() + " " + index);
                                        // A wish_list of "1" marks the product as saved; save ids
                                        // are appended without a duplicate check.
                                        if (result.getWish_list().trim().equals("1")) {
                                            if (selected_saveids == null) {
                                                selected_saveids = new ArrayList<>();
                                            }
                                            selected_saveids.add(result.getId());
                                        }
                                        // The cart status check sits in its own try, so a row
                                        // whose cart status cannot be read does not stop the loop
                                        // over the remaining results.
                                        try {
                                            if (result.getCart_status().trim().equals("1")) {
                                                if (selected_cartids == null) {
                                                    selected_cartids = new ArrayList<>();
                                                }
                                                selected_cartids.add(result.getId());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Follow ids are added only when not already present, so
                                        // each seller appears once.
                                        if (result.getUserfollow().trim().equals("1")) {
                                            if (selected_ids == null) {
                                                selected_ids = new CopyOnWriteArrayList<>();
                                            }
                                            if (!selected_ids.contains(result.getRegId())) {
                                                selected_ids.add(result.getRegId());
                                            }
                                        }
                                        index++;
                                    }
                                    data1.addAll(data);
                                    // Hands the grown list to the adapter, whose diffing updates
                                    // the rows that changed.
                                    slimAdapter.updateData(data);
                                    progresslayout.setVisibility(View.GONE);
                                    progresslayout.setVisibility(View.GONE);
                                }
                            } else {

                                progresslayout.setVisibility(View.GONE);
                                isShowheads = true;
                                // A first page replaces homedata and puts the header first in
                                // data, which the span lookup and the header's position-0 branch
                                // both rely on.
                                homedata = homeDataHead;
                                data.add(new SectionHeader("My Friends"));
                                if (homeDataHead != null) {

                                    int index = 0;
                                    for (Result result : homeDataHead.getResult()) {
                                        data.add(result);
                                        Log.i("*******", result.getWish_list().trim() + " " + index);
                                        if (result.getUserfollow().trim().equals("1")) {
                                            if (selected_ids == null) {
                                                selected_ids = new CopyOnWriteArrayList<>();
                                            }
                                            if (!selected_ids.contains(result.getRegId())) {
                                                selected_ids.add(result.getRegId());
                                            }
                                        }
                                        if (result.getWish_list().trim().equals("1")) {
                                            if (selected_saveids == null) {
                                                selected_saveids = new ArrayList<>();
                                            }
                                            selected_saveids.add(result.getId());
                                        }
                                        try {
                                            if (result.getCart_status().trim().equals("1")) {
                                                if (selected_cartids == null) {
                                                    selected_cartids = new ArrayList<>();
                                                }
                                                selected_cartids.add(result.getId());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        index++;
                                    }
                                    data1.addAll(data);
                                    // Sellers and banners are replaced only when the answer has
                                    // them; otherwise the earlier lists stay.
                                    if (homeDataHead.getSeller() != null) {
                                        sellerdata = homeDataHead.getSeller();
                                    }
                                    if (homeDataHead.getHomeBanner() != null) {
                                        homeBanners = homeDataHead.getHomeBanner();
                                    }
                                    // The adapter is rebuilt from scratch for every first page.
                                    setupTextDetails(view);
                                }


                            }
                        }
                    } catch (JSONException e1) {
                        // A response that is not valid JSON, or has no status key, only hides the
                        // spinners.
                        e1.printStackTrace();
                        prgresslayout.setVisibility(View.GONE);
                        progresslayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void getError(Call<JsonObject> call) {
                    prgresslayout.setVisibility(View.GONE);
                    progresslayout.setVisibility(View.GONE);
                    if (!isforloadmore) {
                        homedata = homedata;
                        data.add(new SectionHeader("My Friends"));
                        data1.addAll(data);
                        setupTextDetails(view);
                    }
                }
            }, call));
        } catch (Exception es) {
            es.printStackTrace();
        }
    }

    /**
     * Sends an add-to-cart with quantity "1" after Utility.setValues(getContext()); on a "true"
     * status it updates the shared cart count and the badge, and appends the id when productslike
     * is "1" (the click handler adds the id too, and its removal loop drops every copy).
     */
    public void cartProduct(String userid, final String productid, final String productslike) {
        Log.i("sdfdsf", Utility.user_id + " " + productid);
        Utility.setValues(getContext());
        final Retrofit_Helper retrofit = new Retrofit_Helper();

        Call<JsonObject> call = retrofit.getRetrofitBuilder().addToCart(Utility.static_key, Utility.user_id, productid, "1", "", "", Utility.seller_id
        );

        call.clone().enqueue(new ResponseHandler(getContext(), new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject response) {

                Log.i("qwerty1", response + "");
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(String.valueOf(response));

                    if (jsonObject.getString("status").equals("true")) {
                        Utility.cartcount=jsonObject.getString("cart_count");
                        Home.cart_count_badge.setText(Utility.cartcount);
                        if (selected_cartids == null) {
                            selected_cartids = new ArrayList<>();
                        }
                        if(productslike.equals("1")) {
                            selected_cartids.add(productid);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
            }
        }, call));
    }
    /**
     * Sends the uncart request for the product; the reply updates the cart badge and then, on a
     * "true" status, removes one entry for the product from selected_cartids.
     */
    public void removeProductcart(String userid, final String productid, final String productslike) {

        Utility.setValues(getContext());
        final Retrofit_Helper retrofit = new Retrofit_Helper();

        Call<JsonObject> call = retrofit.getRetrofitBuilder().uncartProducthome(Utility.static_key,
                Utility.user_id, productid, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(getContext(), new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject response) {

                Log.i("qwerty1", response + "");

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(String.valueOf(response));
                    // The cart count is read in its own try, so an answer without it still reaches
                    // the status check below.
                    try {
                        Utility.cartcount=jsonObject.getString("cart_count");
                        Home.cart_count_badge.setText(Utility.cartcount);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(jsonObject.has("status")) {
                        if (jsonObject.getString("status").equals("true")) {
                            // Remove the last matching id
                            int count = 0;
                            int delindex = -1;
                            for (String s : selected_cartids) {
                                if (s.equals(productid)) {
                                    delindex = count;
                                }
                                count = count + 1;
                            }
                            if (delindex != -1) {
                                try {
                                    selected_cartids.remove(delindex);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isShowheads = true;
        }
    }

    /**
     * Sends a follow ("1") or unfollow ("0") for the seller reg id, with Utility.user_id and
     * Utility.user_name; the reply is only checked for a status key and the local list is left to
     * the click handler.
     */
    private void sellerFollow(String id, String s) {

        final Retrofit_Helper retrofit_helper = new Retrofit_Helper();
        Call<JsonObject> call = retrofit_helper.getRetrofitBuilder().setFollow(Utility.static_key, Utility.user_id, id, s, Utility.user_name
        );
        call.clone().enqueue(new ResponseHandler(
                getActivity(),
                new ResponseCallback() {

                    @Override
                    public void getResponse(int responseCode, JsonObject response) {
                        try {
                            Log.i("iiii", String.valueOf(response));
                            JSONObject jsonObject = new JSONObject(String.valueOf(response));
                            jsonObject.getString("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void getError(Call<JsonObject> call) {
                    }
                }, call));
    }

    /**
     * Declares a void method, not a constructor, because it has a return type; the fragment is
     * built by the implicit no-argument constructor.
     */
    public void OneFragment() {
    }

    /**
     * Reads the metrics of the activity window's default display; getActivity() is null once the
     * fragment is detached, and this call then throws.
     */
    private DisplayMetrics getDisplayMetrics() {
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        return dm;
    }

    /**
     * Shows the sellers in a horizontal list and passes the adapter the positions of sellers the
     * user already likes, so it can mark them.
     */
    private void sellerProf(RecyclerView rc, List<Sellerinhome> sselleres) {
        LinearLayoutManager horizontalLayoutManagaer1
                = new LinearLayoutManager(getContext());
        horizontalLayoutManagaer1.setOrientation(LinearLayoutManager.HORIZONTAL);
        int count = 0;
        selected_seller_positions = null;
        for (Sellerinhome s : sselleres) {
            Log.i("sellerdatasss", s.getBusName() + " " + s.getBusLike());
            // Any user-like value other than "0" counts as liked: values "0", "1", "0", "1" give
            // positions [1, 3].
            if (!s.getUserLike().equals("0")) {
                if (selected_seller_positions == null) {
                    selected_seller_positions = new ArrayList<>();
                }
                selected_seller_positions.add(count);
            }
            count = count + 1;
        }
        // selected_seller_positions is null, not empty, when no seller is liked, so
        // SellerAdapterHome receives null in that case.
        SellerAdapterHome sellerAdapterHome = new SellerAdapterHome(getActivity(), getActivity(), sselleres, selected_seller_positions);
        rc.setLayoutManager(horizontalLayoutManagaer1);
        rc.setAdapter(sellerAdapterHome);
    }

    /**
     * Plain holder that only wraps the item view and binds nothing itself.
     */
    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Runs on the Timer's thread and posts the page change to the UI thread; after detach
     * getActivity() is null, and the resulting exception is caught and ignored.
     */
    public class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Advances one banner page and wraps after the last: with three pages the
                        // order is 0, 1, 2, 0; with no adapter or no pages nothing happens.
                        if (viewPagerAdapter != null && viewPagerAdapter.getCount() > 0) {
                            if (mViewPager.getCurrentItem() != viewPagerAdapter.getCount() - 1) {
                                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                            } else {
                                mViewPager.setCurrentItem(0);
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Slides Home's bottom tab bar out by its own height while the user drags the list and back to
     * 0 when scrolling stops; dragging also hides the small load-more spinner.
     */
    public class CustomScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    Home.bottomtab_layout.animate().translationY(0);
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    Home.bottomtab_layout.animate().translationY(Home.bottomtab_layout.getHeight());
                    progresslayout.setVisibility(View.GONE);
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /**
     * Pages through one product's images; every page opens the details of the product whose id it
     * was built with.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        List<ProductMage> mData;
        String id;

        public ImagePagerAdapter(List<ProductMage> mData, String id) {
            this.mData = mData;
            this.id = id;
        }

        @Override
        public int getCount() {
            // The page count is the number of product images; mData must not be null.
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is a bare ImageView returned by instantiateItem, so the page object is the
            // view itself.
            return view == ((ImageView) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Context context = getActivity();
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Loads the image from the product image base URL plus the image name, showing a light
            // grey colour while loading and on error.
            Glide.with(context).load(Retrofit_Helper.image_url_product + mData.get(position).getImage()).placeholder(R.color.gray_light1).error(R.color.gray_light1).into(imageView);
            ((ViewPager) container).addView(imageView, 0);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the id captured when the adapter was built, so the tap opens the
                    // product that owns these images.
                    ProductDetailsActivity.product_id = id;
                    Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                    startActivity(intent);
                }
            });
            return imageView;
        }

        /**
         * Removes the ImageView that instantiateItem added for this position.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((ImageView) object);
        }
    }

}
