/*
 * Drives the service tab of the home screen: it loads the first page of service listings and
 * categories for the current location and category, then shows them in a vertical list with a
 * category grid in a bottom sheet, and pages in more results when the adapter asks for them. Every
 * request goes through Retrofit_Helper and ResponseHandler, and a reply's "status" string must
 * read "true" before Gson maps it into ServiceMain or CatMain. The fields carry shared state:
 * cat_id and page choose what getHomeDatas and loadNextDataFromApi request, and data_home holds
 * the result list that load-more placeholders are added to and removed from. Two watchers on
 * Home's connection and location text views start new loads until onDestroyView removes them. A
 * product preview dialog opened by setSHowImage sends like, cart and save changes to the server
 * and blurs the drawer layout behind it.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import jp.wasabeef.blurry.Blurry;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CatMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.HomeBanner;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.CategoryAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ServiceCategoryAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ServiceHomeAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.ServiceSubCategoryAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.ServiceMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.Result;
import zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.SlimAdapter;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import rm.com.longpresspopup.PopupInflaterListener;
import rm.com.longpresspopup.PopupOnHoverListener;
import rm.com.longpresspopup.PopupStateListener;

/**
 * Serves as the click listener whose onClick blurs the background, and as the long-press popup
 * listener, whose callbacks take no action.
 */
public class ServiceFragment extends Fragment implements PopupInflaterListener, PopupStateListener, PopupOnHoverListener, View.OnClickListener {

    /**
     * The preview dialog most recently built by setSHowImage. It is static, so all instances share
     * one reference. likeProduct compares against it to tell whether a failed like still belongs
     * to the open dialog, and onDestroy clears it.
     */
    public static Dialog mBottomSheetDialog;
    /**
     * Static views shared by every instance. rootView is replaced on each onCreateView, so
     * onDestroyView clears these only while they still hold this fragment's own view. blurview is
     * a view in the activity's layout that blur paints.
     */
    public static View rootView, blurview;
    public static int scrollcount = 1;
    public TextView cat_featured, pr_by_area_lay;
    public AutoScrollViewPager mViewPager;
    public ServiceMain data_home;
    private static final String ARG_SECTION_NUMBER = "section_number";
    RecyclerView subcat_rcview, cat_rcview, bottom_cat_rcview, vertical2_rcview;
    /**
     * Category list from getHeadderData. onResume and setCategory take cat_id from its first
     * entry.
     */
    CatMain catdata;
    View white_forground_view, bottomSheet;
    LinearLayout tapactionlayout;
    private BottomSheetBehavior mBottomSheetBehavior1;
    private MaterialProgressBar prg_onscroll, prg_pr, prg_cat_wise_product, prgcat;
    private List<HomeBanner> homeBanners;
    private LinearLayoutManager llmvertical;
    private ServiceHomeAdapter homeadapter;
    private boolean loading = true;
    CheckBox ch1, ch2, ch3, ch4;
    /**
     * The like state that the dialog's like button toggles and that a failed likeProduct reverts.
     */
    boolean isLiked = false;
    public String catroot = "";
    /**
     * The category sent with every listing request. It stays empty until a category reply or a tap
     * sets it, so the first getHomeDatas call in onCreateView on a fresh instance sends an empty
     * id.
     */
    public String cat_id = "";
    /**
     * The last page number requested. Example: after two load-mores it is 2, a failed page 2 sets
     * it back to 1, and picking a category resets it to 0.
     */
    public int page = 0;
    TextView txcatroot;
    /**
     * Set once a category is picked. setHomeCats then switches its strip to the subcategories of
     * position 0.
     */
    public boolean iscatClicked = false;
    int INTERVAL = 1000;
    int FASTEST_INTERVAL = 500;
    RelativeLayout progresslayout;
    private SlimAdapter slimAdapter;
    private TextWatcher connectionWatcher, locWatcher;

    public static ServiceFragment newInstance(int sectionNumber) {
        ServiceFragment fragment = new ServiceFragment();
        Bundle args = new Bundle();
        // The section number is kept in the arguments bundle, which the framework restores when it
        // re-creates the fragment.
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_service, container, false);
        // Views must be bound before getHomeDatas, because its reply handlers use progresslayout
        // and the recycler views.
        initialize(rootView);
        // Switched off for as long as this fragment exists. onDestroy sets it back to true.
        ResponseHandler.isshowprogress = false;
        getHomeDatas(cat_id);
        connectionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is ignored. "true" reloads the category header, and any other
                // non-empty text hides the progress bars through refresh(false).
                if (!TextUtils.isEmpty(Home.connectiondetecter.getText().toString())) {
                    if (Home.connectiondetecter.getText().toString().equals("true")) {
                        refresh(true);
                    } else {
                        refresh(false);
                    }
                }
            }
        };
        // Added on every onCreateView and removed in onDestroyView, so re-creating the view does
        // not stack watchers on Home's shared text view.
        Home.connectiondetecter.addTextChangedListener(connectionWatcher);

        locWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change to the location text reloads page 0 for the current cat_id, with the
                // lat and lon that Utility holds at that moment.
                getHomeDatas(cat_id);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        Home.loc.addTextChangedListener(locWatcher);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the hiding of Home's bottom tabs done by setBottomCategory.
        Home.bottomtab_layout.setVisibility(View.VISIBLE);
        Home.connectiondetecter.removeTextChangedListener(connectionWatcher);
        Home.loc.removeTextChangedListener(locWatcher);
        // rootView is static and another instance's onCreateView may already have replaced it, so
        // only this fragment's own view is cleared.
        if (rootView == getView()) {
            rootView = null;
            blurview = null;
        }
    }

    /**
     * Runs on each page-0 reply. It hides Home's bottom tabs so the sheet can be seen, refills the
     * sheet's grid, and builds a new BottomSheetBehavior collapsed to a 120-pixel peek. A tap on
     * the tap area only expands a collapsed sheet, and a tap while the sheet is expanded changes
     * nothing.
     */
    private void setBottomCategory() {
        Home.bottomtab_layout.setVisibility(View.GONE);
        tapactionlayout = rootView.findViewById(R.id.tap_action_layout);
        bottomSheet = rootView.findViewById(R.id.bottom_sheet1);
        setBottomCategoryList(bottom_cat_rcview);
        mBottomSheetBehavior1 = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior1.setPeekHeight(120);
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mBottomSheetBehavior1.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        tapactionlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetBehavior1.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
    }

    /**
     * When the fragment comes back, cat_id is taken again from the first header category, so the
     * next request is for that category. If catdata is null, empty or starts with a null entry,
     * cat_id keeps its current value.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (catdata != null) {
            if (catdata.getCatName() != null && !catdata.getCatName().isEmpty()) {
                if (catdata.getCatName().get(0) != null) {
                    cat_id = catdata.getCatName().get(0).getCatId();
                }
            }
        }
    }

    /**
     * Waits for the next draw so the view tree is laid out, then captures rootView's drawing cache
     * and blurs the part of it under blurview.
     */
    private void applyBlur() {
        rootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so the capture happens once per applyBlur
                // call and not on every frame.
                rootView.getViewTreeObserver().removeOnPreDrawListener(this);
                rootView.buildDrawingCache();

                Bitmap bmp = rootView.getDrawingCache();
                blur(bmp, blurview);
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }

    /**
     * Crops bkg to the area under view, blurs it with RenderScript and sets the result as view's
     * background. The view must be measured with a non-zero size, because Bitmap.createBitmap
     * throws for a zero width or height.
     */
    private void blur(Bitmap bkg, View view) {
        long currentTime = System.currentTimeMillis();
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25.
        float radius = 20;

        Bitmap overlay = Bitmap.createBitmap((int) (view.getMeasuredWidth()), (int) (view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Shifts the drawing so the part of bkg under view lands at the overlay's origin. Example:
        // for a view at left 0 and top 200, row 200 of bkg becomes row 0 of the overlay.
        canvas.translate(-view.getLeft(), -view.getTop());
        canvas.drawBitmap(bkg, 0, 0, null);


        RenderScript rs = RenderScript.create(getActivity());

        Allocation overlayAlloc = Allocation.createFromBitmap(rs, overlay);

        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(
                rs, overlayAlloc.getElement());

        // Input and output are the same allocation, so forEach overwrites its pixels in place, and
        // copyTo then brings them back into overlay.
        blur.setInput(overlayAlloc);

        blur.setRadius(radius);

        blur.forEach(overlayAlloc);

        overlayAlloc.copyTo(overlay);

        view.setBackground(new BitmapDrawable(getResources(), overlay));

        // Releases the RenderScript context that was created for this single blur.
        rs.destroy();
    }

    /**
     * Fetches the area's category list and, on success, takes its first category as cat_id through
     * setCategory. The progress layout is shown for the request and hidden when either kind of
     * reply arrives.
     */
    public void getHeadderData(Activity activity) {
        progresslayout.setVisibility(View.VISIBLE);
        // The key, location and seller id come from Utility's static fields as they stand at call
        // time.
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getCategoryByArea(Utility.static_key, Utility.lat, Utility.lon, "10", "30", Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int status_code, JsonObject object) {
                Log.i("qwerty1", "" + object);
                progresslayout.setVisibility(View.GONE);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(String.valueOf(object));
                    String keyword = jsonObject.getString("status");
                    String result = keyword.trim();
                    // The status field is compared as a trimmed string. A reply without that field
                    // throws JSONException, which is logged, and catdata is then left unchanged.
                    if (result.equals("true")) {
                        catdata = new CatMain();
                        Gson gson = new GsonBuilder().create();
                        catdata = gson.fromJson(object, CatMain.class);

                        // setCategory reads the first entry without a check, so it is only called
                        // for a non-empty list.
                        if (catdata != null && catdata.getCatName() != null && !catdata.getCatName().isEmpty()) {
                            setCategory();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                progresslayout.setVisibility(View.GONE);
                // The no-internet message is held back while the connection text already reads
                // "false". Exceptions raised while building it, such as getResources on a detached
                // fragment, are swallowed.
                if (!Home.connectiondetecter.getText().toString().equals("false")) {
                    try {
                        Snackbar snackbar = Snackbar.make(Home.homeactivity.findViewById(R.id.fab), getResources().getString(R.string.no_internet_connection), Snackbar.LENGTH_LONG);
                        View sbView = snackbar.getView();
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(Color.WHITE);
                        if (!snackbar.isShown()) {
                            snackbar.show();
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }, call));
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    /**
     * Requests page 0 of the listings for catid and rebuilds the screen from the reply: the bottom
     * sheet, the banners, and the vertical list with its adapter. A reply whose status is not
     * "true" leaves the screen as it was. Any exception while the request is built, such as a null
     * activity after detach, is logged and dropped.
     */
    public void getHomeDatas(String catid) {
        try {
            Log.i("ads333", Utility.user_id + "  " + Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + String.valueOf(0));
            // Each read falls back to the key string itself when the preference is missing.
            Utility.user_name = getActivity().getSharedPreferences(getString(R.string.mypref), Activity.MODE_PRIVATE).getString(getString(R.string.name), getString(R.string.name));
            Utility.mobinumber = getActivity().getSharedPreferences(getString(R.string.mypref), Activity.MODE_PRIVATE).getString(getString(R.string.mobile), getString(R.string.mobile));

            Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getServiceHomeDatas(Utility.static_key, Utility.user_id, catid, Utility.lat, Utility.lon, Utility.radius, String.valueOf(0), Utility.seller_id);
            call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
                @Override
                public void getResponse(int status_code, JsonObject object) {
                    Log.i("qwerty1", "" + object);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(String.valueOf(object));
                        String keyword = jsonObject.getString("status");
                        String result = keyword.trim();
                        if (result.equals("true")) {
                            ServiceMain finalData_home_main = new ServiceMain();
                            Gson gson = new GsonBuilder().create();
                            // The adapter and the load-more placeholders share one result list.
                            final ServiceMain finalData_home = gson.fromJson(object, ServiceMain.class);
                            data_home = finalData_home;
                            if (data_home != null && getActivity() != null) {
                                // runOnUiThread only calls run on this Thread object, so no thread
                                // is started, and super.run does nothing because the Thread was
                                // built without a target.
                                getActivity().runOnUiThread(new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        // The order matters: setBottomCategoryList reads
                                        // data_home, which must already hold this reply.
                                        setBottomCategory();
                                        if (data_home.getHomeBanner() != null) {
                                            homeBanners = data_home.getHomeBanner();
                                        }
                                        setHomeContents(finalData_home);
                                    }
                                });
                            }
                            progresslayout.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progresslayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void getError(Call<JsonObject> call) {
                    progresslayout.setVisibility(View.GONE);
                }
            }, call));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests page pageNumber for the current cat_id and hands the returned results to
     * homeadapter 2.5 seconds after the reply. Before the call it reloads Utility.user_id,
     * user_name and mobinumber from preferences, each falling back to its key string.
     */
    public void loadNextDataFromApi(final int pageNumber) {
        try {
            Log.i("ads333", Utility.user_id + "  " + Utility.lat + " " + Utility.lon + " " + Utility.radius + " " + String.valueOf(0));
            Utility.user_id = getActivity().getSharedPreferences(getString(R.string.mypref), Activity.MODE_PRIVATE).getString(getString(R.string.nameKey), getString(R.string.nameKey));
            Utility.user_name = getActivity().getSharedPreferences(getString(R.string.mypref), Activity.MODE_PRIVATE).getString(getString(R.string.name), getString(R.string.name));
            Utility.mobinumber = getActivity().getSharedPreferences(getString(R.string.mypref), Activity.MODE_PRIVATE).getString(getString(R.string.mobile), getString(R.string.mobile));

            // Later pages are requested for the currently selected cat_id.
            Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getServiceHomeDatas(Utility.static_key, Utility.user_id, cat_id, Utility.lat, Utility.lon, Utility.radius, String.valueOf(pageNumber), Utility.seller_id);
            call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
                @Override
                public void getResponse(int status_code, JsonObject object) {
                    Log.i("qwerty133", "" + object);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(String.valueOf(object));
                        String keyword = jsonObject.getString("status");
                        String result = keyword.trim();
                        if (result.equals("true")) {
                            ServiceMain finalData_home = new ServiceMain();
                            Gson gson = new GsonBuilder().create();
                            final ServiceMain finalData_home1 = gson.fromJson(object, ServiceMain.class);
                            if (finalData_home1 != null) {
                                if (Home.homeactivity != null) {
                                    Home.homeactivity.runOnUiThread(new Thread() {
                                        @Override
                                        public void run() {
                                            super.run();
                                            // The Handler is created on the UI thread, so the
                                            // delayed addItems call runs there too, 2500 ms after
                                            // the reply.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    homeadapter.addItems(finalData_home1.getResult());
                                                }
                                            }, 2500);
                                        }
                                    });
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void getError(Call<JsonObject> call) {
                    progresslayout.setVisibility(View.GONE);
                    // The page did not arrive: drop its placeholder row and let the next scroll ask again.
                    List<Result> items = data_home == null ? null : data_home.getResult();
                    // Acts only when the last row is the null placeholder that onLoadMore
                    // appended. Example: 10 results plus a null at index 10 → the null is removed,
                    // notifyItemRemoved(10) is sent, and page goes from 1 back to 0, so the next
                    // load-more asks for page 1 again.
                    if (items != null && !items.isEmpty() && items.get(items.size() - 1) == null) {
                        items.remove(items.size() - 1);
                        homeadapter.notifyItemRemoved(items.size());
                        page = page - 1;
                        homeadapter.setLoaded();
                    }
                }
            }, call));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes cat_id from the first header category. Callers must pass a non-empty list, since
     * get(0) is read without a check.
     */
    private void setCategory() {
        if (catdata != null) {
            cat_id = catdata.getCatName().get(0).getCatId();
        }
        final LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);

        Log.i("vxcvcx", "" + catdata.getCatName().get(0).getCatName());
        final CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), getActivity(), catdata.getCatName());
    }

    /**
     * Fills the bottom sheet with data_home's categories in a vertical grid of three columns. It
     * is called from a runnable that is already on the UI thread, so runOnUiThread runs it at
     * once, while data_home still holds the reply just parsed.
     */
    private void setBottomCategoryList(final RecyclerView bottom_cat_rcview) {
        getActivity().runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                final GridLayoutManager llm = new GridLayoutManager(getActivity(), 3);
                llm.setOrientation(GridLayoutManager.VERTICAL);
                bottom_cat_rcview.setLayoutManager(llm);

                final ServiceCategoryAdapter categoryAdapter = new ServiceCategoryAdapter(getActivity(), getActivity(), data_home.getCategory());
                bottom_cat_rcview.setAdapter(categoryAdapter);
            }
        });
    }

    /**
     * Replaces the list's layout manager and adapter on every page-0 reply, so paging starts over
     * from the new data. Paging is set up only when the first page holds at least four results.
     * Example: 3 results attach no load-more listener, while 4 or more attach one through
     * addDataToList.
     */
    private void setHomeContents(ServiceMain finalData_home) {
        llmvertical = new LinearLayoutManager(getContext());
        llmvertical.setOrientation(LinearLayoutManager.VERTICAL);
        vertical2_rcview.setLayoutManager(llmvertical);
        homeadapter = new ServiceHomeAdapter(getActivity(), getActivity(), finalData_home, this, vertical2_rcview);
        vertical2_rcview.setAdapter(homeadapter);
        try {
            if (data_home != null && data_home.getResult() != null) {
                if (data_home.getResult().size() >= 4) {
                    addDataToList(llmvertical);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attached to the vertical list in initialize. It takes no action for any scroll state or
     * movement. Paging goes through the load-more listener set on homeadapter instead.
     */
    public class CustomScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    break;

                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }
    }

    /**
     * Shows data_home's categories as a horizontal strip in cat_rcview, where a tap calls
     * pickCategory. When a category was picked earlier, the strip is then switched to the
     * subcategories of position 0.
     */
    private void setHomeCats() {
        getActivity().runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                final LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                llm.setOrientation(LinearLayoutManager.HORIZONTAL);
                cat_rcview.setLayoutManager(llm);

                final ServiceCategoryAdapter categoryAdapter = new ServiceCategoryAdapter(getActivity(), getActivity(), data_home.getCategory());
                cat_rcview.setAdapter(categoryAdapter);

                cat_rcview.addOnItemTouchListener(
                        new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {

                            @Override
                            public void onItemClick(View view, int pos) {
                                pickCategory(pos);
                            }
                        }));
            }
        });
        if (iscatClicked) {
            setSubcat_rcview(0);
        }
    }

    /** Picks the category at pos, as a tap on the category strip or on the bottom sheet does. */
    private void pickCategory(int pos) {
        try {
            iscatClicked = true;
            // An index outside the list throws, and the exception is caught. In that case
            // iscatClicked is already true, while cat_id, page and catroot keep their old values.
            cat_id = data_home.getCategory().get(pos).getCatId();
            page = 0;
            catroot = data_home.getCategory().get(pos).getCatName();
            // Clearing data_home makes onLoadMore return early until the reply for the new
            // category replaces it.
            data_home = null;
            getHomeDatas(cat_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the current catroot in the activity's header text and swaps cat_rcview's adapter for
     * the subcategories of category pos. A tap on a subcategory starts a new page-0 load for that
     * subcategory.
     */
    public void setSubcat_rcview(final int pos) {
        try {
            txcatroot.setText(catroot);
            getActivity().runOnUiThread(new Thread() {
                @Override
                public void run() {
                    super.run();
                    final LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                    llm.setOrientation(LinearLayoutManager.HORIZONTAL);
                    cat_rcview.setLayoutManager(llm);

                    final ServiceSubCategoryAdapter categoryAdapter = new ServiceSubCategoryAdapter(getActivity(), getActivity(), data_home.getCategory().get(pos).getSub());
                    cat_rcview.setAdapter(categoryAdapter);
                    cat_rcview.addOnItemTouchListener(
                            new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    try {
                                        // catroot is replaced, not extended, so it holds only " ->
                                        // " followed by the subcategory's name.
                                        catroot = " -> " + data_home.getCategory().get(pos).getSub().get(position).getCatName();
                                        cat_id = data_home.getCategory().get(pos).getSub().get(position).getCatId();
                                        page = 0;
                                        // data_home becomes a new empty ServiceMain until the
                                        // reply for the subcategory replaces it.
                                        data_home = new ServiceMain();
                                        getHomeDatas(cat_id);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }));

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Installs the callback that homeadapter calls when it wants more rows.
     */
    private void addDataToList(LinearLayoutManager llm) {

        homeadapter.setOnLoadMoreListener(new ServiceHomeAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Skipped while pickCategory has cleared data_home or the reply held no result
                // list, so no placeholder can be added to a list that is about to be replaced.
                if (data_home == null || data_home.getResult() == null) {
                    return;
                }
                // A null row serves as the loading placeholder. Example: with 8 results, a null is
                // added at index 8, notifyItemInserted(8) is sent, page goes from 0 to 1, and
                // loadNextDataFromApi(1) is called.
                data_home.getResult().add(null);
                homeadapter.notifyItemInserted(data_home.getResult().size() - 1);
                page++;
                loadNextDataFromApi(page);
            }
        });
    }

    /**
     * Drops the static dialog reference and sets ResponseHandler.isshowprogress back to the value
     * it had before onCreateView changed it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mBottomSheetDialog = null;
        ResponseHandler.isshowprogress = true;
    }

    /**
     * Binds the views. txcatroot and blurview are looked up in the activity's layout and the rest
     * in this fragment's view, so findViewById returns null for the first two if the activity
     * lacks those ids.
     */
    private void initialize(View rootView) {
        txcatroot = getActivity().findViewById(R.id.txcatroot);
        blurview = getActivity().findViewById(R.id.blurview);
        progresslayout = rootView.findViewById(R.id.progresslayout);
        prg_cat_wise_product = rootView.findViewById(R.id.prgcat_wise_pr);
        prg_pr = rootView.findViewById(R.id.prg_pr);
        prgcat = rootView.findViewById(R.id.prgcat);
        prg_onscroll = rootView.findViewById(R.id.prg_onscroll);
        vertical2_rcview = rootView.findViewById(R.id.vertical2_rcview);
        bottom_cat_rcview = rootView.findViewById(R.id.bottom_cat_rcview);
        // A tap on a bottom-sheet category picks it as a tap on the category strip does. Added once
        // per view, as the sheet's adapter is replaced on every response.
        bottom_cat_rcview.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                pickCategory(pos);
            }
        }));
        cat_featured = rootView.findViewById(R.id.cat_featured);
        // Added once per view, because initialize runs once for each onCreateView.
        vertical2_rcview.addOnScrollListener(new CustomScrollListener());
    }

    /**
     * Any view given this fragment as its click listener triggers a single blur of rootView into
     * blurview on the next draw.
     */
    @Override
    public void onClick(View v) {
        applyBlur();
    }

    @Override
    public void onViewInflated(@Nullable String popupTag, View root) {

    }

    @Override
    public void onPopupShow(@Nullable String popupTag) {

    }

    @Override
    public void onPopupDismiss(@Nullable String popupTag) {

    }

    @Override
    public void onHoverChanged(View view, boolean isHovered) {

    }

    /**
     * Sends a like (status "1") or an unlike ("0") for product_id. shown captures the dialog that
     * is open at call time, so a late error only updates that same dialog. A successful reply is
     * only parsed for its status field, and nothing else changes.
     */
    public void likeProduct(String user_id, String product_id, final String status) {
        final Dialog shown = mBottomSheetDialog;
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().likeProduct(Utility.static_key, Utility.user_id, product_id, status, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int status_code, JsonObject object) {
                Log.i("qwerty1", "" + object);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(String.valueOf(object));
                    String keyword = jsonObject.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                // The like did not reach the server, so the dialog it came from shows the previous state.
                if (shown != null && shown == mBottomSheetDialog && getContext() != null) {
                    // Example: a failed "1" request sets isLiked to false and shows the ic_like
                    // icon again.
                    isLiked = !"1".equals(status);
                    View like = shown.findViewById(R.id.like);
                    if (like != null) {
                        like.setBackground(getContext().getResources().getDrawable(isLiked ? R.drawable.ic_like_active : R.drawable.ic_like));
                    }
                }
            }
        }, call));
    }

    /**
     * Builds a centered, full-width preview dialog for one product, blurs the drawer layout behind
     * it, and wires the like, cart and save buttons to their requests. pos selects which of ch1 to
     * ch4 mirrors the like state, and -1 or any value outside 0 to 3 touches none of them. Each
     * call replaces mBottomSheetDialog.
     */
    public void setSHowImage(final int pos, boolean isliked, final String product_id, String product_image, String product_name, String product_price, String description, String business_name, String profile_image, String category) {
        final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.ontouchdialog, null);
        mBottomSheetDialog = new Dialog(getContext());

        ImageView image = dialogView.findViewById(R.id.image);
        CircleImageView selimage = dialogView.findViewById(R.id.selimage);
        final CheckBox like = dialogView.findViewById(R.id.like);
        final CheckBox cart = dialogView.findViewById(R.id.cart);
        final CheckBox save = dialogView.findViewById(R.id.save);
        TextView name = dialogView.findViewById(R.id.name);
        TextView busname = dialogView.findViewById(R.id.busname);
        TextView desc = dialogView.findViewById(R.id.desc);
        TextView price = dialogView.findViewById(R.id.price);
        TextView cat = dialogView.findViewById(R.id.cat);

        // The content is set before the window is sized, and the window layout only takes effect
        // on the dialog that show then displays.
        mBottomSheetDialog.setContentView(dialogView);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout
                (WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        try {
            name.setText(product_name);
            price.setText(product_price);
            busname.setText(business_name);
            desc.setText(description);
            cat.setText(category);
            // NetworkPolicy.OFFLINE makes Picasso read only from its caches, so an image that was
            // not fetched earlier is not loaded here.
            Picasso.with(getContext()).load(Retrofit_Helper.image_url_product + product_image).networkPolicy(NetworkPolicy.OFFLINE).into(image);
            Picasso.with(getContext()).load(Retrofit_Helper.image_url_prof + profile_image).networkPolicy(NetworkPolicy.OFFLINE).into(selimage);

            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBottomSheetDialog.show();
        // Removes the blur overlay from drawer_layout when the dialog closes.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Blurry.delete((ViewGroup) getActivity().findViewById(R.id.drawer_layout));
            }
        });
        View view = getActivity().findViewById(R.id.drawer_layout);
        // Blurs drawer_layout off the UI thread and adds a faint yellow tint. The dismiss listener
        // above removes the overlay.
        Blurry.with(getContext())
                .radius(10)
                .sampling(8)
                .color(Color.argb(25, 255, 255, 0))
                .async()
                .onto((ViewGroup) view);

        // isLiked is a field shared by every dialog this fragment opens, and it is set here from
        // isliked.
        isLiked = isliked;
        if (isliked) {
            // Only the liked state sets an icon here. Otherwise the background from the layout
            // stays.
            like.setBackground(getContext().getResources().getDrawable(R.drawable.ic_like_active));
            isLiked = true;
        }

        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle follows the isLiked field and not the CheckBox's checked state, and
                // the icon changes before the server answers. Example: with pos 2 while liked, an
                // unlike request with "0" is sent, like shows ic_like, and ch3 shows ic_love.
                if (isLiked) {
                    isLiked = false;
                    likeProduct(Utility.user_id, product_id, "0");
                    like.setBackground(getContext().getResources().getDrawable(R.drawable.ic_like));
                    if (pos != -1) {
                        if (pos == 0 && ch1 != null) {
                            ch1.setBackground(getContext().getResources().getDrawable(R.drawable.ic_love));
                        }
                        if (pos == 1 && ch2 != null) {
                            ch2.setBackground(getContext().getResources().getDrawable(R.drawable.ic_love));
                        }
                        if (pos == 2 && ch3 != null) {
                            ch3.setBackground(getContext().getResources().getDrawable(R.drawable.ic_love));
                        }
                        if (pos == 3 && ch4 != null) {
                            ch4.setBackground(getContext().getResources().getDrawable(R.drawable.ic_love));
                        }
                    }
                } else {
                    isLiked = true;
                    likeProduct(Utility.user_id, product_id, "1");
                    like.setBackground(getContext().getResources().getDrawable(R.drawable.ic_like_active));
                    if (pos != -1) {
                        if (pos == 0 && ch1 != null) {
                            ch1.setBackground(getContext().getResources().getDrawable(R.drawable.ic_love_active));
                        } else if (pos == 1 && ch2 != null) {
                            ch2.setBackground(getContext().getResources().getDrawable(R.drawable.ic_love_active));
                        } else if (pos == 2 && ch3 != null) {
                            ch3.setBackground(getContext().getResources().getDrawable(R.drawable.ic_love_active));
                        } else if (pos == 3 && ch4 != null) {
                            ch4.setBackground(getContext().getResources().getDrawable(R.drawable.ic_love_active));
                        }
                    }
                }
            }
        });

        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox flips its checked state before it calls the click listener, so
                // isChecked is already the new state: checked adds the product to the cart and
                // unchecked removes it.
                if (cart.isChecked()) {
                    cartProduct(Utility.user_id, product_id, "1");
                    cart.setBackground(getContext().getResources().getDrawable(R.drawable.ic_cart_active));
                } else {
                    removeProductcart(Utility.user_id, product_id, "0");
                    cart.setBackground(getContext().getResources().getDrawable(R.drawable.ic_cart));
                }
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with cart, isChecked holds the state after the tap: checked saves the product
                // with "1" and unchecked unsaves it with "0".
                if (save.isChecked()) {
                    saveProduct(Utility.user_id, product_id, "1");
                    save.setBackground(getContext().getResources().getDrawable(R.drawable.ic_save_active));
                } else {
                    unsaveProduct(Utility.user_id, product_id, "0");
                    save.setBackground(getContext().getResources().getDrawable(R.drawable.ic_save));
                }
            }
        });
    }

    /**
     * Asks the server to add product_id to the current user's cart. The reply's status is only
     * read, and errors are ignored, so the dialog's cart icon stays as the click set it.
     */
    public void cartProduct(String user_id, String product_id, String status) {
        Log.i("sdfdsf", Utility.user_id + " " + product_id);
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().addToCart(Utility.static_key, Utility.user_id, product_id, "1", "", "", Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int status_code, JsonObject object) {
                Log.i("qwerty1", "" + object);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(String.valueOf(object));
                    String keyword = jsonObject.getString("status");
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
     * Asks the server to take product_id out of the cart. As with cartProduct, a failed request
     * leaves the icon as the click set it.
     */
    public void removeProductcart(String user_id, String product_id, String status) {
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().uncartProduct(Utility.static_key, Utility.user_id, product_id, "1", Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int status_code, JsonObject object) {
                Log.i("qwerty1", "" + object);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(String.valueOf(object));
                    String keyword = jsonObject.getString("status");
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
     * Sends status with the save request for product_id. The reply is only parsed, and errors
     * leave the save icon as the click set it.
     */
    public void saveProduct(String user_id, String product_id, String status) {
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().saveProduct(Utility.static_key, Utility.user_id, product_id, status, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int status_code, JsonObject object) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(String.valueOf(object));
                    String keyword = jsonObject.getString("status");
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
     * Sends status with the unsave request for product_id. The reply is handled the same way as in
     * saveProduct.
     */
    public void unsaveProduct(String user_id, String product_id, String status) {
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().unsaveProduct(Utility.static_key, Utility.user_id, product_id, status, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int status_code, JsonObject object) {
                Log.i("qwerty1", "" + object);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(String.valueOf(object));
                    String keyword = jsonObject.getString("status");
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
     * true reloads the header categories through getHeadderData. false hides whichever of the
     * three progress bars is showing.
     */
    private void refresh(boolean b) {
        if (b) {
            getHeadderData(getActivity());
        } else {

            if (prg_cat_wise_product.getVisibility() == View.VISIBLE) {
                prg_cat_wise_product.setVisibility(View.GONE);
            }
            if (prg_pr.getVisibility() == View.VISIBLE) {
                prg_pr.setVisibility(View.GONE);
            }
            if (prgcat.getVisibility() == View.VISIBLE) {
                prgcat.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String toString() {
        return "RenderScript";
    }
}
