package zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.wasabeef.blurry.Blurry;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CatMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CatWisePr;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.DataHome;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.CatBottomAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.CategoryAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.HomeAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.HomeHorizontalItemAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.TopOfferAdapter;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.ClickListener;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerTouchListener;
import zalrenia.softlink.app.zalrenia.Landing.lib.CustomLinearLayoutManager;
import zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.SlimAdapter;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import rm.com.longpresspopup.PopupInflaterListener;
import rm.com.longpresspopup.PopupOnHoverListener;
import rm.com.longpresspopup.PopupStateListener;

public class OnlineShopFragment extends Fragment implements PopupInflaterListener, PopupStateListener, PopupOnHoverListener, View.OnClickListener {

    /**
     * Bundle key under which newInstance stores the section number.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private MaterialProgressBar prgcat, prg_pr;
    private MaterialProgressBar prg_onscroll;
    private boolean loading = true;
    int pastVisiblesItems, visibleItemCount, totalItemCount;

    private HomeAdapter homeadapter;
    /**
     * Category id sent with the product and home requests. It is static, so every instance and
     * setTopHorizontal's view-all click read and overwrite the same value; "30" holds only until
     * categories load or another class sets it.
     */
    public static String cat_id = "30";
    public static int scrollcount = 1;
    CatMain catdata;
    CatWisePr cat_wise_pr_data;
    LinearLayout cat_lay;

    TextView mainhead1, mainhead2, mainhead3, mainhead4,
            title1, title2, title3, subhead1, subhead2, subhead3,
            subhead4, off1, off2, off3, off4, viewall1, viewall2,
            i4x2titl1, i4x2titl2, i4x2titl3, i4x2titl4,
            i4x2text1, i4x2text2, i4x2text3, i4x2text4,
            shop1, shop2, shop3, shop4;
    ImageView img1, img2, img3, img4,
            i4x2img1, i4x2img2, i4x2img3, i4x2img4,
            landing_viewpager;
    RecyclerView vertical2_rcview, top_rec, rc_trendings_hor, rc_cat;
    NestedScrollView scrolView;

    /**
     * Static, so they outlive any one instance; onDestroyView clears them only while they still
     * point at this instance's view. rootView is the inflated layout, while blurview is found in
     * the activity, not in this layout.
     */
    public static View rootView, blurview;
    DataHome data_home;
    RelativeLayout progresslayout;
    CheckBox ch1, ch2, ch3, ch4;
    private MaterialProgressBar prg_cat_wise_product;
    public TextView cat_featured, pr_by_area_lay;
    private LinearLayoutManager llmvertical;
    /**
     * The preview dialog opened most recently, replaced on each setSHowImage call and cleared in
     * onDestroy. likeProduct compares against it to tell whether the dialog that sent a like is
     * still the current one.
     */
    public static Dialog mBottomSheetDialog;
    boolean ishide = false;
    private boolean longpressed = false;

    public OnlineShopFragment() {
    }

    /**
     * Factory that stores the section number in the arguments Bundle; arguments set this way are
     * kept when the system recreates the fragment, which constructor parameters would not be.
     */
    public static OnlineShopFragment newInstance(int sectionNumber) {
        OnlineShopFragment fragment = new OnlineShopFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    private SlimAdapter slimAdapter;
    private TextWatcher connectionWatcher, locWatcher;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_online_shop, container, false);
        // Binds views before any request starts, because the callbacks below touch progresslayout
        // and vertical2_rcview.
        initialize(rootView);
        // Static flag on ResponseHandler, switched off here and switched back on in onDestroy.
        ResponseHandler.isshowprogress = false;
        // This request uses whatever cat_id holds now, either the default or the value left by an
        // earlier load, since no category fetch has run yet on this path.
        getHomeDatas();
        // catdata is null on a new instance, so this only takes effect when the view is rebuilt
        // for an instance that already loaded categories.
        if (catdata != null) {
            cat_id = catdata.getCatName().get(0).getCatId();
        }
        // Reacts to Home's connection text: "true" restarts the full load chain, any other
        // non-empty text stops the small spinners, and empty text is ignored.
        connectionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(Home.connectiondetecter.getText().toString())) {
                    if (Home.connectiondetecter.getText().toString().equals("true")) {

                        refresh(true);
                    } else {
                        refresh(false);
                    }
                }
            }
        };
        // Home.connectiondetecter is static and outlives this view, so this listener has to be
        // removed in onDestroyView or it keeps firing after the view is gone.
        Home.connectiondetecter.addTextChangedListener(connectionWatcher);
        // Any change to Home's location text reloads the home sections. The reload runs from
        // onTextChanged, so it fires once per edit.
        locWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                getHomeDatas();

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        Home.loc.addTextChangedListener(locWatcher);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each step is checked so that a null or empty category list leaves cat_id unchanged
        // instead of throwing.
        if (catdata != null && catdata.getCatName() != null && !catdata.getCatName().isEmpty() && catdata.getCatName().get(0) != null) {
            cat_id = catdata.getCatName().get(0).getCatId();
        }

    }

    /**
     * Blurs a snapshot of rootView into blurview's background on the next frame. The listener
     * removes itself first so the blur runs once per applyBlur call, and returning true lets that
     * frame draw.
     */
    private void applyBlur() {
        rootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                rootView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Builds the drawing cache so getDrawingCache returns the view's current pixels
                // rather than null.
                rootView.buildDrawingCache();

                Bitmap bmp = rootView.getDrawingCache();
                blur(bmp, blurview);
                return true;
            }
        });
    }

    /**
     * Copies the part of bkg that lies under view into a bitmap of view's measured size, blurs it
     * with RenderScript and sets it as view's background. Example: for a view at left 0, top 300,
     * sized 1080 by 200, the canvas shift of (0, -300) makes rows 300 to 499 of bkg land in the
     * overlay. view must already be measured, because createBitmap throws for a zero width or
     * height.
     */
    private void blur(Bitmap bkg, View view) {
        long startMs = System.currentTimeMillis();

        // ScriptIntrinsicBlur accepts radii above 0 up to 25, so 20 lies within range.
        float radius = 20;

        Bitmap overlay = Bitmap.createBitmap(
                view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(overlay);
        canvas.translate(-view.getLeft(), -view.getTop());
        canvas.drawBitmap(bkg, 0, 0, null);

        RenderScript rs = RenderScript.create(getActivity());

        // The allocation is backed by overlay, so copyTo below writes the blurred pixels back into
        // that same bitmap.
        Allocation overlayAlloc = Allocation.createFromBitmap(rs, overlay);

        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(
                rs, overlayAlloc.getElement());

        blur.setInput(overlayAlloc);

        blur.setRadius(radius);

        blur.forEach(overlayAlloc);

        overlayAlloc.copyTo(overlay);

        view.setBackground(new BitmapDrawable(
                getResources(), overlay));

        // The RenderScript context is destroyed once the result is copied back, so each blur
        // creates and frees its own.
        rs.destroy();
    }


    /**
     * First step of the load chain. It shows progresslayout, fetches categories for Utility's
     * location and seller, and on success stores them in catdata, sets cat_id from the first entry
     * through setCategory, then calls getProductCategoryWise.
     */
    public void getHeadderData(final Activity activity) {
        progresslayout.setVisibility(View.VISIBLE);
        Call<JsonObject> getheaddat = new Retrofit_Helper().getRetrofitBuilder()
                .getCategoryByArea(Utility.static_key, Utility.lat, Utility.lon, "10", "30", Utility.seller_id);
        // A clone of the call is enqueued while the original call object is handed to
        // ResponseHandler along with the callback.
        getheaddat.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int responsecode, JsonObject jso) {

                Log.i("qwerty1", jso + "");

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(jso));

                    // The status is compared as trimmed text, so " true" counts as true. Anything
                    // else, including "1", only hides progresslayout.
                    if (jsonObject.getString("status").trim().equals("true")) {
                        catdata = new CatMain();
                        // Gson maps the whole response into CatMain, replacing the empty instance
                        // made on the line above.
                        catdata = new GsonBuilder().create().fromJson(jso, CatMain.class);
                        // setCategory reads the first entry, so it runs only when the list has
                        // one; getProductCategoryWise runs either way, keeping the old cat_id when
                        // the list is empty.
                        if (catdata != null && catdata.getCatName() != null && !catdata.getCatName().isEmpty()) {
                            setCategory();
                        }
                        getProductCategoryWise();
                    } else {
                        progresslayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progresslayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void getError(Call<JsonObject> callback) {
                // The spinner is hidden on any failure, but the snackbar appears only while Home's
                // connection text is not "false". Any exception while building it, such as a
                // missing fab view, is dropped.
                progresslayout.setVisibility(View.GONE);
                if (!Home.connectiondetecter.getText().toString().equals("false")) {
                    try {

                        Snackbar snackbar = Snackbar.make(
                                Home.homeactivity.findViewById(R.id.fab)
                                , getResources().getString(R.string.no_internet_connection), Snackbar.LENGTH_LONG);
                        View snackbarView = snackbar.getView();
                        TextView textview = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                        textview.setTextColor(Color.WHITE);

                        if (!snackbar.isShown()) {
                            snackbar.show();
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }, getheaddat));
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    /**
     * Second step of the chain. It returns at once if detached, since the preferences and strings
     * below need the activity. It copies the stored name and mobile into Utility, each defaulting
     * to its own key string when nothing is stored, fetches products for cat_id, and on a "true"
     * status stores them and calls getHomeDatas on the UI thread.
     */
    public void getProductCategoryWise()

    {
        if (getActivity() == null) {
            return;
        }
        Utility.user_name = getActivity().getSharedPreferences(
                getString(R.string.mypref), Context.MODE_PRIVATE)
                .getString(getString(R.string.name), getString(R.string.name));
        Utility.mobinumber = getActivity().getSharedPreferences(
                getString(R.string.mypref), Context.MODE_PRIVATE)
                .getString(getString(R.string.mobile), getString(R.string.mobile));
        // cat_id is read when the call is built, so a later change to it does not affect this
        // request.
        Call<JsonObject> getheaddat = new Retrofit_Helper().getRetrofitBuilder()
                .getProductCategoryWise(Utility.static_key, cat_id, Utility.lat, Utility.lon, Utility.radius, Utility.seller_id);
        getheaddat.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int responsecode, JsonObject jso) {

                Log.i("qwerty1", jso + "");

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(jso));

                    if (jsonObject.getString("status").trim().equals("true")) {
                        cat_wise_pr_data = new CatWisePr();
                        cat_wise_pr_data = new GsonBuilder().create().fromJson(jso, CatWisePr.class);
                        if (cat_wise_pr_data != null) {
                            setCatWiseProduct();
                        }
                        try {
                            // runOnUiThread takes the Thread only as a Runnable; it is never
                            // started, so run executes on the main thread. If the fragment has
                            // detached, getActivity returns null and the resulting exception is
                            // logged.
                            getActivity().runOnUiThread(new Thread() {
                                @Override
                                public void run() {
                                    getHomeDatas();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> callback) {
                // An error ends the chain here with progresslayout hidden, so getHomeDatas is not
                // called.
                progresslayout.setVisibility(View.GONE);
            }
        }, getheaddat));
    }

    /**
     * Reloads only the products for the current cat_id, using its own spinner, which is hidden on
     * both response and error. Unlike getProductCategoryWise it does not go on to getHomeDatas and
     * does not check whether the fragment is attached.
     */
    public void getProductCategoryWiseRefresh() {
        prg_cat_wise_product.setVisibility(View.VISIBLE);
        Utility.user_name = getActivity().getSharedPreferences(
                getString(R.string.mypref), Context.MODE_PRIVATE)
                .getString(getString(R.string.name), getString(R.string.name));
        Utility.mobinumber = getActivity().getSharedPreferences(
                getString(R.string.mypref), Context.MODE_PRIVATE)
                .getString(getString(R.string.mobile), getString(R.string.mobile));
        Call<JsonObject> getheaddat = new Retrofit_Helper().getRetrofitBuilder()
                .getProductCategoryWise(Utility.static_key, cat_id, Utility.lat, Utility.lon, Utility.radius, Utility.seller_id);
        getheaddat.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int responsecode, JsonObject jso) {
                prg_cat_wise_product.setVisibility(View.GONE);
                Log.i("qwerty1", jso + "");

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(jso));

                    if (jsonObject.getString("status").trim().equals("true")) {
                        cat_wise_pr_data = new CatWisePr();
                        cat_wise_pr_data = new GsonBuilder().create().fromJson(jso, CatWisePr.class);
                        if (cat_wise_pr_data != null) {
                            setCatWiseProduct();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> callback) {
                prg_cat_wise_product.setVisibility(View.GONE);
            }
        }, getheaddat));
    }

    /**
     * Last step of the chain, also called directly from onCreateView and the location watcher. It
     * fetches the home sections for cat_id and, on a "true" status, builds the list with
     * setHomeContents on the UI thread. progresslayout is hidden on success, parse failure and
     * network error, but stays visible when the status is anything else.
     */
    public void getHomeDatas() {
        try {
            // Runs before the request is built, because the request reads Utility's static fields.
            Utility.setValues(getContext());
            Call<JsonObject> getheaddat = new Retrofit_Helper().getRetrofitBuilder().getHomeDatas(Utility.static_key, cat_id, Utility.lat,
                    Utility.lon, Utility.radius, Utility.seller_id);
            getheaddat.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
                @Override
                public void getResponse(int responsecode, JsonObject jso) {

                    Log.i("qwerty1", jso + "");

                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(jso));

                        if (jsonObject.getString("status").trim().equals("true")) {
                            data_home = new DataHome();
                            data_home = new GsonBuilder().create().fromJson(jso, DataHome.class);
                            // Skipped when detached, since getActivity is then null;
                            // progresslayout is still hidden below.
                            if (getActivity() != null && data_home != null) {
                                getActivity().runOnUiThread(new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        setHomeContents();
                                    }
                                });
                            }
                            // Hidden right after setHomeContents is posted, so the spinner can
                            // disappear just before the list is filled.
                            progresslayout.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progresslayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void getError(Call<JsonObject> callback) {
                    progresslayout.setVisibility(View.GONE);
                }
            }, getheaddat));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets cat_id from the first category; getHeadderData calls this only with a non-empty list.
     */
    private void setCategory() {
        if (catdata != null) {
           cat_id = catdata.getCatName().get(0).getCatId();
        }
        final LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        Log.i("vxcvcx",catdata.getCatName().get(0).getCatName()+"");
        CategoryAdapter category = new CategoryAdapter(getActivity(), getActivity(), catdata.getCatName());
    }


    /**
     * Rebuilds the list from scratch on each call with a new layout manager and a new HomeAdapter
     * over data_home, with the fragment itself passed in as well. It touches the RecyclerView, so
     * it must run on the main thread, which is why getHomeDatas posts it there.
     */
    private void setHomeContents() {
        llmvertical = new LinearLayoutManager(getContext());
        llmvertical.setOrientation(LinearLayoutManager.VERTICAL);
        homeadapter = new HomeAdapter(getActivity(), getActivity(), data_home, this);
        vertical2_rcview.setLayoutManager(llmvertical);
        vertical2_rcview.setAdapter(homeadapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Home.connectiondetecter.removeTextChangedListener(connectionWatcher);
        Home.loc.removeTextChangedListener(locWatcher);
        // Another instance may have set the static rootView since, so it and blurview are cleared
        // only if rootView still refers to this fragment's view.
        if (rootView == getView()) {
            rootView = null;
            blurview = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBottomSheetDialog = null;
        ResponseHandler.isshowprogress = true;

    }

    /**
     * Slides Home's bottom tab bar down by its own height when a drag starts. State 0 (idle) and
     * state 2 (settling) leave the bar as it is, so this class never shows it again.
     */
    public class CustomScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Log.i("statesdddd", newState + "");
            switch (newState) {
                case 0:
                    break;
                case 1:
                    // hide the bottom tab bar while the user drags the list
                    Home.bottomtab_layout.animate().translationY(Home.bottomtab_layout.getHeight());
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /**
     * Fills rc_cat with a three-column grid from the type6 section. It reads the data_home field
     * rather than the home argument, so data_home must be loaded first.
     */
    private void setCat(int pos, DataHome home) {

        Log.i("datafffrrr", data_home.getType6().getValue6() + "");
        final GridLayoutManager llm = new GridLayoutManager(getContext(), 3);
        llm.setOrientation(GridLayoutManager.VERTICAL);
        CatBottomAdapter catbot = new CatBottomAdapter(getContext(), getActivity(), data_home.getType6().getValue6());
        rc_cat.setLayoutManager(llm);
        rc_cat.setAdapter(catbot);
    }

    /**
     * Builds a horizontal CustomLinearLayoutManager with scrolling turned off.
     */
    private void setCatWiseProduct() {
        final CustomLinearLayoutManager llm = new CustomLinearLayoutManager(getContext());
        llm.setOrientation(CustomLinearLayoutManager.HORIZONTAL);
        llm.setScrollEnabled(false);
    }


    /**
     * blurview is looked up in the activity, since it is not part of this layout; the rest come
     * from the inflated view. Fields not bound here stay null, which the try blocks in
     * setHorizontal and setTopHorizontal and the ch1 to ch4 checks in setSHowImage allow for.
     */
    private void initialize(View rootview) {
        blurview = (View) getActivity().findViewById(R.id.blurview);
        progresslayout = (RelativeLayout) rootview.findViewById(R.id.progresslayout);
        prg_cat_wise_product = (MaterialProgressBar) rootview.findViewById(R.id.prgcat_wise_pr);
        prg_pr = (MaterialProgressBar) rootview.findViewById(R.id.prg_pr);
        prgcat = (MaterialProgressBar) rootview.findViewById(R.id.prgcat);
        prg_onscroll = (MaterialProgressBar) rootview.findViewById(R.id.prg_onscroll);
        vertical2_rcview = (RecyclerView) rootview.findViewById(R.id.vertical2_rcview);
        cat_featured = (TextView) rootview.findViewById(R.id.cat_featured);
    }

    /**
     * This is a field holding the like state of the open preview dialog. Each dialog sets it from
     * its product's like state when it opens.
     */
    boolean isLiked = false;

    /**
     * The long-press popup callbacks below are left empty; the fragment does no work on inflate,
     * hover, show or dismiss.
     */
    @Override
    public void onViewInflated(@Nullable String popupId, View root) {

    }

    @Override
    public void onHoverChanged(View view, boolean hovering) {

    }

    @Override
    public void onPopupShow(@Nullable String popupId) {

    }

    @Override
    public void onPopupDismiss(@Nullable String popupId) {

    }

    @Override
    public void onClick(View view) {
        applyBlur();
    }

    /**
     * Sends a like ("1") or unlike ("0") for product_id together with Utility.user_id. A
     * successful response is parsed but changes nothing; only the error path touches the UI, and
     * only for the dialog that was open when the call was made.
     */
    public void likeProduct(final String user_id, final String product_id, final String status) {
        // Captured now because mBottomSheetDialog may point to a newer dialog, or be null, by the
        // time the request fails.
        final Dialog shown = mBottomSheetDialog;

        Utility.user_name = getActivity().getSharedPreferences(
                getString(R.string.mypref), Context.MODE_PRIVATE)
                .getString(getString(R.string.name), getString(R.string.name));
        Utility.mobinumber = getActivity().getSharedPreferences(
                getString(R.string.mypref), Context.MODE_PRIVATE)
                .getString(getString(R.string.mobile), getString(R.string.mobile));


        Call<JsonObject> likecall = new Retrofit_Helper().getRetrofitBuilder()
                .likeProduct(Utility.static_key, Utility.user_id, product_id, status, Utility.seller_id);
        likecall.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int responsecode, JsonObject jso) {

                Log.i("qwerty1", jso + "");

                try {

                    JSONObject jsonObject = new JSONObject(String.valueOf(jso));
                    String status = jsonObject.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> callback) {
                // The like did not reach the server, so the dialog it came from shows the previous state.
                if (shown != null && shown == mBottomSheetDialog && getContext() != null) {
                    // Example: a like sent with "1" that fails sets isLiked to false and the icon
                    // back to ic_like; a failed unlike sent with "0" sets isLiked back to true.
                    isLiked = !"1".equals(status);
                    View like = shown.findViewById(R.id.like);
                    if (like != null) {
                        like.setBackground(getContext().getResources().getDrawable(isLiked ? R.drawable.ic_like_active : R.drawable.ic_like));
                    }
                }
            }
        }, likecall));

    }

    /**
     * Opens the preview dialog for one product. It fills in the text and images, blurs the
     * activity's drawer_layout until the dialog is dismissed, and wires the like, cart and save
     * controls. pos picks which of ch1 to ch4 mirrors the like state, with -1 for none, and each
     * call replaces mBottomSheetDialog.
     */
    public void setSHowImage(final int pos, final boolean isliked, final String product_id, String image,
                             String pr_name, String pr_price, String pr_des, String bus_name, String bus_image,
                             String catn) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.ontouchdialog, null);
        mBottomSheetDialog = new Dialog(getContext());
        ImageView img = (ImageView) view.findViewById(R.id.image);
        CircleImageView selim = (CircleImageView) view.findViewById(R.id.selimage);
        final ImageView like = (ImageView) view.findViewById(R.id.like);
        final CheckBox cart = (CheckBox) view.findViewById(R.id.cart);
        final CheckBox save = (CheckBox) view.findViewById(R.id.save);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView busnam = (TextView) view.findViewById(R.id.busname);
        TextView desc = (TextView) view.findViewById(R.id.desc);
        TextView price = (TextView) view.findViewById(R.id.price);
        TextView cat = (TextView) view.findViewById(R.id.cat);


        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        // Set after setContentView so the window spans the screen width, wraps its content height
        // and sits centred.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        try {
            name.setText(pr_name);

            price.setText(pr_price);
            busnam.setText(bus_name);
            desc.setText(pr_des);
            cat.setText(catn);


            // NetworkPolicy.OFFLINE makes Picasso read only from its caches, so an image not
            // loaded earlier stays empty here.
            Picasso.with(getContext()).load(Retrofit_Helper.image_url_product + image).networkPolicy(NetworkPolicy.OFFLINE).into(img);
            Picasso.with(getContext()).load(Retrofit_Helper.image_url_prof +
                    bus_image).networkPolicy(NetworkPolicy.OFFLINE).into(selim);
            // Placeholder listener, replaced by the one set after the dialog is shown.
            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        mBottomSheetDialog.show();

        // Removes the blur from drawer_layout whenever the dialog closes, including by back press,
        // since the dialog is cancelable.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Blurry.delete((ViewGroup) getActivity().findViewById(R.id.drawer_layout));
            }
        });
        View content = (View) getActivity().findViewById(R.id.drawer_layout);
        // The tint is yellow at alpha 25 of 255, about ten percent; sampling 8 shrinks the
        // snapshot eightfold before the radius-10 blur, and async keeps that work off the main
        // thread.
        Blurry.with(getContext())
                .radius(10)
                .sampling(8)
                .color(Color.argb(25, 255, 255, 0))
                .async()
                .onto((ViewGroup) content);

        // isLiked is the shared field, so opening a dialog resets the state likeProduct later
        // reverts. When isliked is false the icon keeps the layout's default.
        isLiked = isliked;
        if (isliked) {
            like.setBackground(getContext().getResources().getDrawable(R.drawable.ic_like_active));
            isLiked = true;
        }
        // Flips isLiked and the icon before the request finishes; likeProduct's error path sets
        // them back if it fails. Example: with pos 2, a first tap sends "1" and sets ch3 to
        // ic_love_active.
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!isLiked) {
                    isLiked = true;
                    likeProduct(Utility.user_id, product_id, "1");
                    like.setBackground(getContext().getResources().getDrawable(R.drawable.ic_like_active));
                    // The mirrored checkbox changes only when all four are bound.
                    if (pos != -1 && ch1 != null && ch2 != null && ch3 != null && ch4 != null) {
                        if (pos == 0) {
                            ch1.setBackground(getContext().getResources().getDrawable(R.drawable.ic_love_active));
                        } else if (pos == 1) {
                            ch2.setBackground(getContext().getResources().getDrawable(R.drawable.ic_love_active));
                        } else if (pos == 2) {
                            ch3.setBackground(getContext().getResources().getDrawable(R.drawable.ic_love_active));
                        } else if (pos == 3) {
                            ch4.setBackground(getContext().getResources().getDrawable(R.drawable.ic_love_active));
                        }
                    }
                } else {
                    isLiked = false;
                    likeProduct(Utility.user_id, product_id, "0");
                    like.setBackground(getContext().getResources().getDrawable(R.drawable.ic_like));
                    if (pos != -1 && ch1 != null && ch2 != null && ch3 != null && ch4 != null) {
                        if (pos == 0) {
                            ch1.setBackground(getContext().getResources().getDrawable(R.drawable.ic_love));
                        }
                        if (pos == 1) {
                            ch2.setBackground(getContext().getResources().getDrawable(R.drawable.ic_love));
                        }
                        if (pos == 2) {
                            ch3.setBackground(getContext().getResources().getDrawable(R.drawable.ic_love));
                        }
                        if (pos == 3) {
                            ch4.setBackground(getContext().getResources().getDrawable(R.drawable.ic_love));
                        }
                    }
                }
            }
        });
        // The checkbox has already toggled when onClick runs, so isChecked gives the new state:
        // checked adds to the cart, unchecked removes. Failed requests do not reset the box.
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (cart.isChecked()) {
                    cartProduct(Utility.user_id, product_id, "1");
                    cart.setBackground(getContext().getResources().getDrawable(R.drawable.ic_cart_active));
                } else {
                    removeProductcart(Utility.user_id, product_id, "0");
                    cart.setBackground(getContext().getResources().getDrawable(R.drawable.ic_cart));
                }
            }
        });
        // Same pattern as the cart box, calling saveProduct or unsaveProduct.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Returns a fixed label in place of Fragment's default description.
     */
    @Override
    public String toString() {
        return "RenderScript";
    }

    /**
     * Passes the product id through ProductDetailsActivity's static field, which has to be set
     * before the activity starts. NEW_TASK allows starting from a non-activity context; any
     * failure, such as the null context of a detached fragment, is logged.
     */
    public void gotoPrDetailse(String product_id) {
        try {
            ProductDetailsActivity.product_id = product_id;
            Intent detailsactivity = new Intent(getContext(), ProductDetailsActivity.class);
            detailsactivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(detailsactivity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills rc_trendings_hor from the type3 entry at pos; each call adds another touch listener to
     * the list. Any failure, such as an unbound view or a bad pos, is logged.
     */
    private void setHorizontal(int pos, DataHome datahome) {
        try {
            final CustomLinearLayoutManager llm = new CustomLinearLayoutManager(getContext());
            llm.setOrientation(CustomLinearLayoutManager.HORIZONTAL);

            HomeHorizontalItemAdapter bannadpdr = new HomeHorizontalItemAdapter(getContext(),getActivity(),
                    data_home.getType3().get(pos).getValue3());
            rc_trendings_hor.setLayoutManager(llm);
            rc_trendings_hor.setAdapter(bannadpdr);
            rc_trendings_hor.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), top_rec,
                    new ClickListener() {
                        @Override
                        public void onClick(View view, final int position) {
                            try {
                                // The tapped position selects a type3 entry and the first product
                                // of that entry is opened; a position past the list's end throws
                                // and is logged.
                                gotoPrDetailse(data_home.getType3().get(position).getValue3().get(0).getId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onLongClick(View view, int position) {


                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends product_id with Utility.user_id, a fixed "1" and two empty strings to addToCart. The
     * response is parsed but changes nothing, and errors are ignored, so the cart checkbox keeps
     * its new state either way.
     */
    public void cartProduct(final String user_id, final String product_id, final String status) {
        Log.i("sdfdsf", Utility.user_id + " " + product_id);


        Utility.user_name = getActivity().getSharedPreferences(
                getString(R.string.mypref), Context.MODE_PRIVATE)
                .getString(getString(R.string.name), getString(R.string.name));
        Utility.mobinumber = getActivity().getSharedPreferences(
                getString(R.string.mypref), Context.MODE_PRIVATE)
                .getString(getString(R.string.mobile), getString(R.string.mobile));


        Call<JsonObject> likecall = new Retrofit_Helper().getRetrofitBuilder()
                .addToCart(Utility.static_key, Utility.user_id, product_id, "1", "", "",
                        Utility.seller_id);
        likecall.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int responsecode, JsonObject jso) {

                Log.i("qwerty1", jso + "");

                try {

                    JSONObject jsonObject = new JSONObject(String.valueOf(jso));
                    String status = jsonObject.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> callback) {
            }
        }, likecall));

    }

    /**
     * Calls uncartProduct for product_id with a fixed "1" rather than the status argument; as in
     * cartProduct, neither response nor error changes the UI.
     */
    public void removeProductcart(final String user_id, final String product_id, final String status) {
        Utility.user_name = getActivity().getSharedPreferences(
                getString(R.string.mypref), Context.MODE_PRIVATE)
                .getString(getString(R.string.name), getString(R.string.name));
        Utility.mobinumber = getActivity().getSharedPreferences(
                getString(R.string.mypref), Context.MODE_PRIVATE)
                .getString(getString(R.string.mobile), getString(R.string.mobile));


        Call<JsonObject> likecall = new Retrofit_Helper().getRetrofitBuilder()
                .uncartProduct(Utility.static_key, Utility.user_id, product_id, "1",
                        Utility.seller_id);
        likecall.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int responsecode, JsonObject jso) {

                Log.i("qwerty1", jso + "");

                try {

                    JSONObject jsonObject = new JSONObject(String.valueOf(jso));
                    String status = jsonObject.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> callback) {
            }
        }, likecall));

    }

    /**
     * Sends status as given, which the preview dialog passes as "1"; the response is parsed but
     * changes nothing.
     */
    public void saveProduct(final String user_id, final String product_id, final String status) {
        Utility.user_name = getActivity().getSharedPreferences(
                getString(R.string.mypref), Context.MODE_PRIVATE)
                .getString(getString(R.string.name), getString(R.string.name));
        Utility.mobinumber = getActivity().getSharedPreferences(
                getString(R.string.mypref), Context.MODE_PRIVATE)
                .getString(getString(R.string.mobile), getString(R.string.mobile));


        Call<JsonObject> likecall = new Retrofit_Helper().getRetrofitBuilder()
                .saveProduct(Utility.static_key, Utility.user_id, product_id, status, Utility.seller_id);
        likecall.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int responsecode, JsonObject jso) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(jso));
                    String status = jsonObject.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> callback) {
            }
        }, likecall));

    }

    /**
     * Unlike the other requests, this does not first copy the name and mobile from preferences
     * into Utility; it sends status as given, "0" from the dialog.
     */
    public void unsaveProduct(final String user_id, final String product_id, final String status) {

        Call<JsonObject> likecall = new Retrofit_Helper().getRetrofitBuilder()
                .unsaveProduct(Utility.static_key, Utility.user_id, product_id, status, Utility.seller_id);
        likecall.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int responsecode, JsonObject jso) {

                Log.i("qwerty1", jso + "");

                try {

                    JSONObject jsonObject = new JSONObject(String.valueOf(jso));
                    String status = jsonObject.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> callback) {
            }
        }, likecall));

    }

    /**
     * Shows the type4 entry at pos, with its title in title3 and its items in top_rec. The
     * view-all click sets ProductsActivity's static flags and the shared cat_id from the entry's
     * first item before starting ProductsActivity, so later requests here also use that category.
     * Any failure, such as an unbound view or a bad pos, is logged.
     */
    private void setTopHorizontal(final int pos, final DataHome datahome) {
        try {
            title3.setText(data_home.getType4().get(pos).getTitle());

            final LinearLayoutManager llm = new LinearLayoutManager(getContext());
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);

            TopOfferAdapter bannadpdr = new TopOfferAdapter(getContext(),getActivity(), data_home.getType4().get(pos).getValue4());

            top_rec.setLayoutManager(llm);
            top_rec.setAdapter(bannadpdr);

            viewall2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductsActivity.isforSpecial = true;
                    cat_id = data_home.getType4().get(pos).getValue4().get(0).getCatId();
                    ProductsActivity.functionType = 2;
                    Intent prgoctivity = new Intent(getContext(), ProductsActivity.class);
                    // CLEAR_TOP reuses an existing ProductsActivity in the task by finishing the
                    // activities above it.
                    prgoctivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getContext().startActivity(prgoctivity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * When connected, this restarts the load chain from categories; otherwise it only hides the
     * three small spinners, leaving progresslayout as it is.
     */
    private void refresh(boolean isconncted) {

        if (isconncted) {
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

}
