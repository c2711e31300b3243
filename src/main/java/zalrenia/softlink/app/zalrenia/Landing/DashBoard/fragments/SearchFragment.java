/*
 * Shows a shop home screen whose data arrives through a chain of requests: getHeadderData loads
 * the category list, its success starts getProductCategoryWise, and that success starts
 * getHomeDatas. Each request goes through Retrofit_Helper and ResponseHandler, and each response
 * is checked for a "status" of "true" before Gson maps it into CatMain, CatWisePr or DataHome. A
 * product preview dialog, opened by setSHowImage, blurs the drawer layout behind it and sends
 * like, cart and save toggles to their own requests. Static fields carry shared state: cat_id
 * picks the category for later requests and is rewritten by responses, onResume and the view-all
 * click, while rootView, blurview and mBottomSheetDialog are reached by static reference and
 * cleared in the destroy callbacks. onCreateView must run first, because the handlers use the
 * views that initialize looks up.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments;

import android.app.Activity;
import android.app.Dialog;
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
import com.google.gson.Gson;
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
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.HomeHorizontalItemAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.SearchHomeAdapter;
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

/**
 * Any view that has this fragment as its click listener triggers applyBlur, which blurs a copy of
 * rootView into blurview's background on the next frame.
 */
public class SearchFragment extends Fragment implements PopupInflaterListener, PopupStateListener, PopupOnHoverListener, View.OnClickListener {
    /**
     * Static, so the layout can be reached without the instance; each new instance's onCreateView
     * overwrites it, which is why onDestroyView clears it only when it still holds this fragment's
     * own view.
     */
    public static View rootView;
    RecyclerView rc_cat, rc_trendings_hor, top_rec,vertical2_rcview;
    DataHome data_home;

    boolean ishide = false;
    CheckBox ch1, ch2, ch3, ch4;
    TextView viewall1, viewall2;
    LinearLayout cat_lay;
    /**
     * Looked up in the activity's layout by initialize, not in the fragment's layout; blur sets a
     * blurred crop of rootView as its background.
     */
    public static View blurview;
    private SearchHomeAdapter homeadapter;
    private static final String ARG_SECTION_NUMBER = "section_number";
    private MaterialProgressBar prg_cat_wise_product, prg_pr, prgcat, prg_onscroll;
    TextView mainhead1, subhead1, shop1, mainhead2, subhead2, shop2, mainhead3, subhead3, mainhead4, subhead4, shop3,
            shop4, i4x2titl1, i4x2titl2, i4x2titl3, i4x2titl4, i4x2text1, i4x2text2, i4x2text3, i4x2text4, off1, off2,
            off3, off4, title1, title2, title3;
    public TextView cat_featured;

    ImageView i4x2img1, i4x2img2, i4x2img3, i4x2img4, img1, img2, img3, img4;

    private SlimAdapter slimAdapter;
    NestedScrollView scrolView;
    private boolean loading = true;
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    private LinearLayoutManager llmvertical;
    CatMain catdata;
    RelativeLayout progresslayout;
    CatWisePr cat_wise_pr_data;
    private boolean longpressed = false;
    /**
     * Holds the preview dialog opened most recently; likeProduct compares against it to tell
     * whether the dialog behind a failed request is still the current one.
     */
    public static Dialog mBottomSheetDialog;
    /**
     * Like state of the dialog now shown: it starts from setSHowImage's argument and flips on each
     * like tap or failed like request.
     */
    boolean isLiked = false;
    /**
     * Category id sent by getProductCategoryWise, its refresh variant and getHomeDatas. It is set
     * from the first category on load and on resume, and by the view-all click in
     * setTopHorizontal. Being static, every instance reads and writes the same value.
     */
    public static String cat_id = "30";
    ImageView landing_viewpager;

    /**
     * Stores the section number in the arguments bundle, which the framework keeps when it
     * recreates the fragment through its no-argument constructor.
     */
    public static SearchFragment newInstance(int sectionNumber) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The popup callbacks of the three implemented interfaces all have empty bodies, so inflation,
     * show, dismiss and hover events cause no action in this fragment.
     */
    @Override
    public void onViewInflated(@Nullable String popupTag, View view) {

    }

    @Override
    public void onPopupDismiss(@Nullable String id) {

    }

    @Override
    public void onPopupShow(@Nullable String id) {

    }

    @Override
    public void onHoverChanged(View view, boolean isHovering) {

    }

    public static int scrollcount = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_online_shop, container, false);
        // initialize calls getActivity(), so it depends on the fragment being attached, which
        // holds while onCreateView runs; it must also come before any request, because every
        // response handler touches the views it looks up.
        initialize(rootView);
        // Turned back on in onDestroy, so the shared flag is off only while this fragment exists.
        ResponseHandler.isshowprogress = false;
        setHomeContents();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets cat_id to the first loaded category each time the fragment resumes, so a category
        // chosen through the view-all click does not outlast a return to this screen. The checks
        // cover a fragment that has not loaded categories yet, an empty list and a null first
        // entry.
        if (catdata != null && catdata.getCatName() != null && !catdata.getCatName().isEmpty() && catdata.getCatName().get(0) != null) {
            cat_id = catdata.getCatName().get(0).getCatId();
        }
    }

    private void applyBlur() {
        // The listener removes itself on its first call, so one click blurs once, using rootView
        // as it is about to be drawn; returning true lets that frame go ahead.
        rootView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        rootView.getViewTreeObserver().removeOnPreDrawListener(this);
                        // The drawing cache supplies a bitmap of what rootView currently shows;
                        // blur crops it to blurview's area.
                        rootView.buildDrawingCache();

                        Bitmap bmp = rootView.getDrawingCache();
                        blur(bmp, blurview);
                        return true;
                    }
                });
    }

    @Override
    public String toString() {
        // Returns a fixed label rather than anything about the fragment's state.
        return "RenderScript";
    }

    /**
     * Copies the part of bkg that lies under view into a bitmap of view's measured size, blurs it
     * in place with RenderScript and sets it as view's background. view must already be measured,
     * since createBitmap rejects a width or height of zero.
     */
    private void blur(Bitmap bkg, View view) {

        long currentTime = System.currentTimeMillis();
        Bitmap overlay = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);

        // Shifting by the view's offset lines bkg up with the overlay: for a view at left 40 and
        // top 100, bkg pixel (40, 100) lands at overlay pixel (0, 0), and anything beyond the
        // overlay's size is clipped.
        canvas.translate(-view.getLeft(), -view.getTop());
        canvas.drawBitmap(bkg, 0, 0, null);

        //RenderScript
        RenderScript rs = RenderScript.create(getActivity());

        Allocation overlayAlloc = Allocation.createFromBitmap(rs, overlay);

        // The script is built for the allocation's element type, ARGB_8888 from the overlay, and
        // reads and writes that same allocation.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(
                rs, overlayAlloc.getElement());

        blur.setInput(overlayAlloc);

        // ScriptIntrinsicBlur accepts radii above 0 up to 25, so 20 gives a blur close to the
        // strongest it allows.
        blur.setRadius(20F);

        blur.forEach(overlayAlloc);

        // forEach wrote only into the allocation; copyTo brings the result back into the bitmap
        // before it becomes the background.
        overlayAlloc.copyTo(overlay);

        view.setBackground(new BitmapDrawable(
                getResources(), overlay));
        // The RenderScript context is destroyed at the end of every call, so each blur creates a
        // fresh one.
        rs.destroy();

    }

    /**
     * First link of the load chain: a true status maps the body into catdata, sets cat_id from the
     * first category when there is one, then requests the category products. The activity argument
     * is not read; the handler is given Home.homeactivity.
     */
    public void getHeadderData(final Activity activity) {
        // progresslayout stays visible until a parse failure, a network error or the end of
        // getHomeDatas hides it; a response whose status is not "true" leaves it as it is.
        progresslayout.setVisibility(View.VISIBLE);
        Retrofit_Helper retrofit_helper = new Retrofit_Helper();
        Call<JsonObject> call = retrofit_helper.getRetrofitBuilder().getCategoryByArea(Utility.static_key,
                Utility.lat,
                Utility.lon,
                "10",
                "30",
                Utility.seller_id);

        // A clone of the call is what gets enqueued; the call itself is also passed to
        // ResponseHandler.
        call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int response, JsonObject jsonObject) {

                Log.i("qwerty1", "" + jsonObject);
                try {

                    JSONObject profileObject = new JSONObject(String.valueOf(jsonObject));

                    // getString turns a JSON true into the text "true", so a boolean status and
                    // the string "true" both pass after trimming; a missing status throws
                    // JSONException, which is logged and hides the progress layout.
                    if (profileObject.getString("status").trim().equals("true")) {
                        catdata = new CatMain();
                        Gson gson = new GsonBuilder().create();
                        catdata = gson.fromJson(jsonObject, CatMain.class);
                        // setCategory reads the first category without a check, so it runs only
                        // for a non-empty list; with an empty list getProductCategoryWise still
                        // runs, using the cat_id held from before.
                        if (catdata != null && catdata.getCatName() != null && !catdata.getCatName().isEmpty()) {
                            setCategory();
                        }

                        getProductCategoryWise();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    progresslayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                progresslayout.setVisibility(View.GONE);
                // The snackbar is shown only when Home.connectiondetecter's text is not "false";
                // any exception while building or showing it is swallowed.
                if (!Home.connectiondetecter.getText().toString().equals("false")) {
                    try {
                        String message = getResources().getString(R.string.no_internet_connection);
                        Snackbar snackbar = Snackbar.make(Home.homeactivity.findViewById(R.id.fab), message, Snackbar.LENGTH_LONG);
                        View view = snackbar.getView();
                        TextView txtv = (TextView) view.findViewById(R.id.snackbar_text);
                        txtv.setTextColor(Color.WHITE);
                        if (!snackbar.isShown()) {
                            snackbar.show();
                        }
                    } catch (Exception e1) {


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
     * Second link of the chain: requests products for cat_id using the location, radius and seller
     * values already held in Utility, without calling Utility.setValues first as the refresh
     * variant does. A true status maps the body into cat_wise_pr_data and then starts
     * getHomeDatas.
     */
    public void getProductCategoryWise() {


        Retrofit_Helper retrofit_helper = new Retrofit_Helper();
        Call<JsonObject> call = retrofit_helper.getRetrofitBuilder().getProductCategoryWise(Utility.static_key,
                cat_id,
                Utility.lat,
                Utility.lon,
                Utility.radius,
                Utility.seller_id);

        call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int response, JsonObject jsonObject) {

                Log.i("qwerty1", "" + jsonObject);
                try {

                    JSONObject profileObject = new JSONObject(String.valueOf(jsonObject));

                    if (profileObject.getString("status").trim().equals("true")) {

                        cat_wise_pr_data = new CatWisePr();
                        Gson gson = new GsonBuilder().create();
                        cat_wise_pr_data = gson.fromJson(jsonObject, CatWisePr.class);

                        if (cat_wise_pr_data != null) {

                            setCatWiseProduct();
                        }
                        // The Thread object serves only as a Runnable: runOnUiThread calls its run
                        // method and the thread is never started. If the fragment has been
                        // detached, getActivity() returns null, the resulting exception is caught
                        // and home data is not requested.
                        try {

                            (getActivity()).runOnUiThread(new Thread() {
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
                    progresslayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                // A network error here only hides the progress layout, and the home data request
                // is not made.
                progresslayout.setVisibility(View.GONE);
            }
        }, call));
    }

    /**
     * Reloads just the category products for the current cat_id behind its own progress bar, after
     * refreshing Utility's values; it leaves progresslayout alone and does not chain to
     * getHomeDatas.
     */
    public void getProductCategoryWiseRefresh() {
        prg_cat_wise_product.setVisibility(View.VISIBLE);
        Utility.setValues(getContext());
        Retrofit_Helper retrofit_helper = new Retrofit_Helper();
        Call<JsonObject> call = retrofit_helper.getRetrofitBuilder().getProductCategoryWise(Utility.static_key,
                cat_id,
                Utility.lat,
                Utility.lon,
                Utility.radius,
                Utility.seller_id);

        call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int response, JsonObject jsonObject) {

                // Hiding the bar before parsing means a malformed body or a false status also
                // clears it.
                prg_cat_wise_product.setVisibility(View.GONE);
                Log.i("qwerty1", "" + jsonObject);
                try {

                    JSONObject profileObject = new JSONObject(String.valueOf(jsonObject));

                    if (profileObject.getString("status").trim().equals("true")) {

                        cat_wise_pr_data = new CatWisePr();
                        Gson gson = new GsonBuilder().create();
                        cat_wise_pr_data = gson.fromJson(jsonObject, CatWisePr.class);

                        if (cat_wise_pr_data != null) {

                            setCatWiseProduct();
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                prg_cat_wise_product.setVisibility(View.GONE);
            }
        }, call));
    }

    /**
     * Last link of the chain. The whole request setup sits in a try, so an exception while
     * building or enqueuing the call is only logged and progresslayout keeps its state.
     */
    public void getHomeDatas() {
        try {
            Utility.setValues(getContext());
            Retrofit_Helper retrofit_helper = new Retrofit_Helper();
            Call<JsonObject> call = retrofit_helper.getRetrofitBuilder().getHomeDatas(Utility.static_key,
                    cat_id,
                    Utility.lat,
                    Utility.lon,
                    Utility.radius,
                    Utility.seller_id);

            call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
                @Override
                public void getResponse(int response, JsonObject jsonObject) {

                    Log.i("qwerty1", "" + jsonObject);
                    try {

                        JSONObject profileObject = new JSONObject(String.valueOf(jsonObject));

                        if (profileObject.getString("status").trim().equals("true")) {

                            data_home = new DataHome();
                            Gson gson = new GsonBuilder().create();
                            data_home = gson.fromJson(jsonObject, DataHome.class);
                            // setHomeContents is posted only while the fragment is attached and
                            // data_home mapped to an object; progresslayout is hidden straight
                            // after, whether or not the post happened.
                            if (getActivity() != null && data_home != null) {
                                (getActivity()).runOnUiThread(new Thread() {
                                    @Override
                                    public void run() {
                                        // A Thread created without a Runnable does nothing in
                                        // super.run(), so only setHomeContents takes effect.
                                        super.run();
                                        setHomeContents();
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
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Precondition: catdata holds a non-empty category list, since get(0) is read both for cat_id
     * and for the log; getHeadderData checks this before calling.
     */
    private void setCategory() {
        if (catdata != null) {
            cat_id = catdata.getCatName().get(0).getCatId();

        }

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        Log.i("vxcvcx", "" + catdata.getCatName().get(0).getCatName());
        CategoryAdapter adapter = new CategoryAdapter(getActivity(), getActivity(), catdata.getCatName());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Another instance's onCreateView may already have replaced the static rootView; comparing
        // with this fragment's own view keeps that newer reference and its blurview from being
        // cleared.
        if (rootView == getView()) {
            rootView = null;
            blurview = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static dialog reference so it does not outlive the fragment, and restores the
        // progress flag that onCreateView turned off.
        mBottomSheetDialog = null;
        ResponseHandler.isshowprogress = true;
    }

    /**
     * Lays out data_home's type6 values on rc_cat in a vertical grid of three columns. It reads
     * the data_home field rather than the home argument, so data_home must already be mapped;
     * position is not read.
     */
    private void setCat(int position, DataHome home) {
        Log.i("datafffrrr", String.valueOf(data_home.getType6().getValue6()));

        GridLayoutManager llmhor = new GridLayoutManager(getContext(), 3);
        llmhor.setOrientation(GridLayoutManager.VERTICAL);
        CatBottomAdapter catBottomAdapter = new CatBottomAdapter(getContext(), getActivity(), data_home.getType6().getValue6());

        //Adding adapter to recyclerview
        rc_cat.setLayoutManager(llmhor);
        rc_cat.setAdapter(catBottomAdapter);

    }

    private void setCatWiseProduct() {
        CustomLinearLayoutManager llm=new CustomLinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        llm.setScrollEnabled(false);



    }

    private void initialize(View v) {
        // blurview comes from the activity's layout, the rest from v, so the activity's layout
        // must already contain the blur view when this runs.
        blurview = getActivity().findViewById(R.id.blurview);
        progresslayout = v.findViewById(R.id.progresslayout);

        prg_cat_wise_product = v.findViewById(R.id.prgcat_wise_pr);
        prg_pr = v.findViewById(R.id.prg_pr);
        prgcat = v.findViewById(R.id.prgcat);
        prg_onscroll = v.findViewById(R.id.prg_onscroll);
        vertical2_rcview = v.findViewById(R.id.vertical2_rcview);
        cat_featured=v.findViewById(R.id.cat_featured);


    }

    @Override
    public void onClick(View v) {
        // Blur is applied on the next draw, not right away, because applyBlur waits for the
        // pre-draw callback.
        applyBlur();
    }

    /**
     * Sends Utility.user_id rather than the user_id argument. The response status is read only so
     * a malformed body is logged, and an error reverts the like icon of the dialog it came from.
     */
    public void likeProduct(final String user_id, String product_id, final String status) {
        // Captures the dialog open when the request starts, so the error handler can skip its
        // revert when a newer dialog has replaced it.
        final Dialog shown = mBottomSheetDialog;
        Retrofit_Helper retrofit_helper = new Retrofit_Helper();
        Call<JsonObject> call = retrofit_helper.getRetrofitBuilder().likeProduct(Utility.static_key,
                Utility.user_id,
                product_id,
                status,
                Utility.seller_id);

        call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int response, JsonObject jsonObject) {

                Log.i("qwerty1", "" + jsonObject);
                try {

                    JSONObject profileObject = new JSONObject(String.valueOf(jsonObject));

                    profileObject.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                // The like did not reach the server, so the dialog it came from shows the previous state.
                if (shown != null && shown == mBottomSheetDialog && getContext() != null) {
                    // A failed "1" means the like did not go through, so isLiked goes back to
                    // false; a failed "0" sets it back to true, and the icon follows.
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
     * Builds and shows the product preview dialog, keeps it in mBottomSheetDialog, blurs the
     * drawer layout behind it and wires the like, cart and save toggles to their requests. pos
     * picks which of ch1 to ch4 mirrors the like state, and -1 mirrors none.
     */
    public void setSHowImage(final int pos, boolean isliked, final String product_id, String imageurl, String name, String price, String desc, String busname, String profImage, String category) {

        LayoutInflater inflater3 = getActivity().getLayoutInflater();
        View li = inflater3.inflate(R.layout.ontouchdialog, null);
        // Replacing the static field means a like request still pending from an earlier dialog no
        // longer matches it, so that request's failure will not revert anything.
        mBottomSheetDialog = new Dialog(getContext());
        final ImageView image = li.findViewById(R.id.image);
        final CircleImageView selImage = li.findViewById(R.id.selimage);
        final ImageView like = li.findViewById(R.id.like);
        final CheckBox cart = li.findViewById(R.id.cart);
        final CheckBox save = li.findViewById(R.id.save);
        final TextView tname = li.findViewById(R.id.name);
        final TextView busnamet = li.findViewById(R.id.busname);
        final TextView desct = li.findViewById(R.id.desc);
        final TextView catname = li.findViewById(R.id.cat);
        final TextView pricet = li.findViewById(R.id.price);

        mBottomSheetDialog.setContentView(li);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.getWindow().setWindowAnimations(
                R.style.DialogAnimation);
        try {
            tname.setText(name);
            pricet.setText(price);
            busnamet.setText(busname);
            desct.setText(desc);
            catname.setText(category);


            // NetworkPolicy.OFFLINE makes Picasso read only from its cache, so an image not cached
            // already is not fetched here. Each URL is the Retrofit_Helper base path followed by
            // the name passed in.
            Picasso.with(getContext()).load((Retrofit_Helper.image_url_product + imageurl)).networkPolicy(NetworkPolicy.OFFLINE).into(image);

            Picasso.with(getContext()).load((Retrofit_Helper.image_url_prof + profImage)).networkPolicy(NetworkPolicy.OFFLINE).into(selImage);

            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The dismiss listener removes the Blurry overlay that is added to the drawer layout just
        // below, so each shown dialog pairs one blur with one removal.
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ViewGroup viewGroup = (ViewGroup) getActivity().findViewById(R.id.drawer_layout);
                Blurry.delete(viewGroup);
            }
        });
        View view = getActivity().findViewById(R.id.drawer_layout);
        ViewGroup viewGroup = (ViewGroup) view;

        // Blurry samples the drawer layout down by a factor of 8, blurs it with radius 10 and
        // tints it yellow at alpha 25 out of 255, about ten percent, working off the main thread.
        Blurry.with(getContext())
                .radius(10)
                .sampling(8)
                .color(Color.argb(25, 255, 255, 0))
                .async()
                .onto(viewGroup);
        // Only a liked product gets the active icon here; an unliked one keeps whatever icon the
        // dialog layout gives it.
        isLiked = isliked;
        if (isliked) {
            like.setBackground(getContext().getResources().getDrawable(
                    R.drawable.ic_like_active));
            isLiked = true;
        }

        like.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The icons change right away. The request sends "1" to like and "0" to unlike,
                // and only a failed request reverts the dialog's like icon.
                if (!isLiked) {
                    isLiked = true;
                    likeProduct(Utility.user_id, product_id, "1");
                    like.setBackground(getContext().getResources().getDrawable(
                            R.drawable.ic_like_active));
                    // pos 0 to 3 selects ch1 to ch4, so pos 2 updates ch3; -1, any other value or
                    // any null checkbox leaves all four untouched.
                    if (pos != -1 && ch1 != null && ch2 != null && ch3 != null && ch4 != null) {
                        if (pos == 0) {
                            ch1.setBackground(getContext().getResources().getDrawable(
                                    R.drawable.ic_love_active));
                        } else if (pos == 1) {
                            ch2.setBackground(getContext().getResources().getDrawable(
                                    R.drawable.ic_love_active));
                        } else if (pos == 2) {
                            ch3.setBackground(getContext().getResources().getDrawable(
                                    R.drawable.ic_love_active));
                        } else if (pos == 3) {
                            ch4.setBackground(getContext().getResources().getDrawable(
                                    R.drawable.ic_love_active));

                        }
                    }

                } else {
                    isLiked = false;
                    likeProduct(Utility.user_id, product_id, "0");
                    like.setBackground(getContext().getResources().getDrawable(
                            R.drawable.ic_like));
                    if (pos != -1 && ch1 != null && ch2 != null && ch3 != null && ch4 != null) {

                        // Separate ifs do the same job as the else-if chain above, since pos can
                        // match at most one of them.
                        if (pos == 0) {
                            ch1.setBackground(getContext().getResources().getDrawable(
                                    R.drawable.ic_love));
                        }
                        if (pos == 1) {
                            ch2.setBackground(getContext().getResources().getDrawable(
                                    R.drawable.ic_love));
                        }
                        if (pos == 2) {
                            ch3.setBackground(getContext().getResources().getDrawable(
                                    R.drawable.ic_love));
                        }
                        if (pos == 3) {
                            ch4.setBackground(getContext().getResources().getDrawable(
                                    R.drawable.ic_love));
                        }


                    }
                }
            }
        });
        cart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A CheckBox flips its checked state before the click listener runs, so isChecked
                // is the state just chosen. Neither cart request reverts the icon when it fails.
                if (cart.isChecked()) {
                    cartProduct(Utility.user_id, product_id, "1");
                    cart.setBackground(getContext().getResources().getDrawable(
                            R.drawable.ic_cart_active));
                } else {
                    removeProductcart(Utility.user_id, product_id, "0");
                    cart.setBackground(getContext().getResources().getDrawable(
                            R.drawable.ic_cart));
                }

            }
        });
        save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same pattern as the cart toggle; here the "1" or "0" is forwarded to the server
                // by both calls, whereas the cart calls send a fixed "1".
                if (save.isChecked()) {
                    saveProduct(Utility.user_id, product_id, "1");
                    save.setBackground(getContext().getResources().getDrawable(
                            R.drawable.ic_save_active));
                } else {
                    unsaveProduct(Utility.user_id, product_id, "0");
                    save.setBackground(getContext().getResources().getDrawable(
                            R.drawable.ic_save));
                }
            }
        });

    }

    /**
     * Passes the id through the static ProductDetailsActivity.product_id rather than an Intent
     * extra, so it is set before the start. FLAG_ACTIVITY_NEW_TASK lets the start work from a
     * context that is not an activity; any exception, such as a detached fragment's null context,
     * is only logged.
     */
    public void gotoPrDetailse(String id) {
        try {
            ProductDetailsActivity.product_id = id;
            Intent a1 = new Intent(getContext(), ProductDetailsActivity.class);
            a1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(a1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills rc_trendings_hor from data_home's type3 entry at position; like setCat it reads the
     * data_home field, not the home argument. Any exception stops the setup and is logged.
     */
    private void setHorizontal(final int position, DataHome home) {

        try {
            CustomLinearLayoutManager llm2 = new CustomLinearLayoutManager(getContext());
            llm2.setOrientation(LinearLayoutManager.HORIZONTAL);
            HomeHorizontalItemAdapter adapter2 = new HomeHorizontalItemAdapter(getContext(), getActivity(), data_home.getType3().get(position).getValue3());

            //Adding adapter to recyclerview
            rc_trendings_hor.setLayoutManager(llm2);
            rc_trendings_hor.setAdapter(adapter2);
            rc_trendings_hor.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), top_rec, new ClickListener() {
                @Override
                public void onClick(View view, int position2) {

                    try {
                        // The tapped index position2 picks a type3 entry and opens the first
                        // product in its value list; an index past either list throws and is only
                        // logged.
                        gotoPrDetailse(SearchFragment.this.data_home.getType3().get(position2)
                                .getValue3().get(0).getId());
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
     * Sends Utility.user_id, a fixed "1" and two empty strings; the user_id and status arguments
     * are not read. The response is only logged and the error is ignored, so nothing on screen
     * changes here.
     */
    public void cartProduct(final String user_id, String product_id, String status) {

        Log.i("sdfdsf", Utility.user_id + " " + product_id);
        Retrofit_Helper retrofit_helper = new Retrofit_Helper();
        Call<JsonObject> call = retrofit_helper.getRetrofitBuilder().addToCart(Utility.static_key,
                Utility.user_id,
                product_id,
                "1",
                "",
                "",
                Utility.seller_id);

        call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int response, JsonObject jsonObject) {

                Log.i("qwerty1", "" + jsonObject);
                try {

                    JSONObject profileObject = new JSONObject(String.valueOf(jsonObject));

                    profileObject.getString("status");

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
     * Also sends a fixed "1" in place of the status argument; the reply's status is only read and
     * the error is ignored.
     */
    public void removeProductcart(final String user_id, String product_id, String status) {

        Retrofit_Helper retrofit_helper = new Retrofit_Helper();
        Call<JsonObject> call = retrofit_helper.getRetrofitBuilder().uncartProduct(Utility.static_key,
                Utility.user_id,
                product_id,
                "1",
                Utility.seller_id);

        call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int response, JsonObject jsonObject) {

                Log.i("qwerty1", "" + jsonObject);
                try {

                    JSONObject profileObject = new JSONObject(String.valueOf(jsonObject));

                    profileObject.getString("status");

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
     * Forwards status to the server, but sends Utility.user_id rather than the user_id argument; a
     * failure leaves the save icon as tapped.
     */
    public void saveProduct(final String user_id, String product_id, String status) {
        Retrofit_Helper retrofit_helper = new Retrofit_Helper();
        Call<JsonObject> call = retrofit_helper.getRetrofitBuilder().saveProduct(Utility.static_key,
                Utility.user_id,
                product_id,
                status, Utility.seller_id);

        call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int response, JsonObject jsonObject) {


                try {

                    JSONObject profileObject = new JSONObject(String.valueOf(jsonObject));

                    profileObject.getString("status");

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
     * Same shape as saveProduct against the unsave request; a malformed reply is only logged and a
     * failure leaves the icon as tapped.
     */
    public void unsaveProduct(final String user_id, String product_id, String status) {

        Retrofit_Helper retrofit_helper = new Retrofit_Helper();
        Call<JsonObject> call = retrofit_helper.getRetrofitBuilder().unsaveProduct(Utility.static_key,
                Utility.user_id,
                product_id,
                status,
                Utility.seller_id);

        call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int response, JsonObject jsonObject) {

                Log.i("qwerty1", "" + jsonObject);
                try {

                    JSONObject profileObject = new JSONObject(String.valueOf(jsonObject));

                    profileObject.getString("status");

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
     * Sets title3 and top_rec from data_home's type4 entry at position and makes viewall2 open
     * ProductsActivity for it. An exception, such as an index past the list, stops the setup where
     * it happens and is only logged.
     */
    private void setTopHorizontal(final int position, DataHome home) {
        try {
            title3.setText(data_home.getType4().get(position).getTitle());
            LinearLayoutManager llm2 = new LinearLayoutManager(getContext());
            llm2.setOrientation(LinearLayoutManager.HORIZONTAL);
            TopOfferAdapter adapter2 = new TopOfferAdapter(getContext(), getActivity(), data_home.getType4().get(position).getValue4());

            //Adding adapter to recyclerview
            top_rec.setLayoutManager(llm2);
            top_rec.setAdapter(adapter2);

            viewall2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ProductsActivity takes its mode from static fields, so they and cat_id are
                    // set before the start. cat_id comes from the entry's first item and stays in
                    // place for this fragment's later requests until onResume resets it.
                    ProductsActivity.isforSpecial = true;
                    cat_id = data_home.getType4().get(position).getValue4().get(0).getCatId();
                    ProductsActivity.functionType = 2;
                    Intent a1 = new Intent(getContext(), ProductsActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses a ProductsActivity already in the task and
                    // finishes the activities above it.
                    a1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    SearchFragment.this.getContext().startActivity(a1);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Slides Home.bottomtab_layout down by its own height as soon as a drag begins; idle and
     * settling states do nothing, so this listener never brings the tab bar back.
     */
    public class CustomScrollListener extends RecyclerView.OnScrollListener {


        public CustomScrollListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Log.i("statesdddd", "" + newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:

                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:

                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    Home.bottomtab_layout.animate().translationY(Home.bottomtab_layout.getHeight());
                    break;


            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }


    /**
     * true restarts the whole load chain from getHeadderData; false only hides whichever of the
     * three list progress bars are showing, leaving progresslayout as it is.
     */
    private void refresh(boolean value) {

        if (value) {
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

    /**
     * Reached from onCreateView before any data has loaded and from getHomeDatas on the UI thread
     * after data_home is mapped; its body is empty.
     */
    private void setHomeContents() {

    }


}
