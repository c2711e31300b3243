/*
 * Drives the shop home screen through a chain of three web requests. When the view is created it
 * fetches the categories for the user's area. A successful answer triggers the category-wise
 * product request, and that request's success triggers the home-data request; each shows its own
 * progress bar while pending. The static cat_id carries the chosen category between steps: each
 * category load resets it to the first category, and a tap sets it to the tapped one, after which
 * only the product request runs again. Edits to Home's location field restart the whole chain, and
 * a view click paints a blurred snapshot of the page onto the activity's blur view.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CatMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CatName;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CatWisePr;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.DataHome;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.HomeAdapter;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.ClickListener;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerTouchListener;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import rm.com.longpresspopup.PopupInflaterListener;
import rm.com.longpresspopup.PopupOnHoverListener;
import rm.com.longpresspopup.PopupStateListener;

/**
 * The popup interfaces are implemented with empty bodies further down, so popup events do nothing
 * here. The View.OnClickListener implementation is what triggers the blur.
 */
public class OnlineShopFragmentCopy extends Fragment implements PopupInflaterListener, PopupStateListener, PopupOnHoverListener, View.OnClickListener {
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * These static views are shared across instances. onDestroyView clears them only while
     * rootView is still this fragment's own view, so it does not wipe views that a newer instance
     * has stored.
     */
    public static View rootView, blurview;
    RecyclerView horizontal_rcview;

    private MaterialProgressBar prg_cat_wise_product, prg_pr, prgcat, prg_onscroll;
    CatMain catdata;
    /**
     * This is the category id sent with the product and home-data requests. It starts at "30", is
     * overwritten with the first category's id in setCategory, and is overwritten with the tapped
     * category's id from the horizontal list.
     */
    public static String cat_id = "30";

    RecyclerView vertical_rcview, vertical2_rcview;
    private LinearLayoutManager llmvertical;
    private HomeAdapter homeadapter;
    private TextWatcher locWatcher;

    private boolean loading = true;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    public static int scrollcount = 1;
    LinearLayout pr_by_area_lay;

    NestedScrollView scrolView;
    public static Dialog mBottomSheetDialog;

    boolean ishide = false;


    CatWisePr cat_wise_pr_data;
    DataHome data_home;

    public OnlineShopFragmentCopy() {
    }

    /**
     * The section number goes into the arguments bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static OnlineShopFragmentCopy newInstance(int sectionNumber) {
        OnlineShopFragmentCopy fragment = new OnlineShopFragmentCopy();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_online_shop, container, false);

        // initialize must run before getHeadderData, because the request shows the prgcat progress
        // bar and reaches it through a field that initialize fills.
        initialize(rootView);
        getHeadderData(getActivity());


        // The category request above is only enqueued, so catdata here holds whatever an earlier
        // response left on this same instance. If it is set, the code assumes its category list
        // has at least one entry.
        if (catdata != null) {
            cat_id = catdata.getCatName().get(0).getCatId();
        }

        // Every text change in Home's location field refetches categories, which chains products
        // and home data again. A new listener is added each time the view is created and removed
        // in onDestroyView.
        Home.loc.addTextChangedListener(locWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getHeadderData(getActivity());
            }
        });



        // A tap at position n takes the id of the n-th category in catdata and refreshes only the
        // product list, not the home data. If catdata is still null or n is out of range, the
        // exception is caught and printed, and cat_id may stay unchanged.
        horizontal_rcview.addOnItemTouchListener(new RecyclerTouchListener(getContext(), horizontal_rcview, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    cat_id = catdata.getCatName().get(position).getCatId();
                    getProductCategoryWiseRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        pr_by_area_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), ProductsActivity.class);
                // With CLEAR_TOP, if a ProductsActivity is already in the task, every activity
                // above it is finished and that instance comes to the front instead of a second
                // one stacking on top.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        return rootView;
    }


    //Blur



    private void applyBlur() {
        // The work waits for the next pre-draw pass so the views are measured and laid out. The
        // listener removes itself first, so each click produces one blur and not one per frame.
        rootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                rootView.getViewTreeObserver().removeOnPreDrawListener(this);
                // The drawing cache is built, then read back as a bitmap of the whole fragment
                // page, which blur uses as its source.
                rootView.buildDrawingCache();

                Bitmap bmp = rootView.getDrawingCache();
                blur(bmp, blurview);
                return true;
            }
        });
    }

    /**
     * Copies the part of bkg that lies under view into a bitmap of the view's size. It blurs that
     * bitmap on the GPU through RenderScript and installs the result as the view's background. For
     * example, with the view at left 0, top 200, the source row 200 lands on overlay row 0.
     */
    private void blur(Bitmap bkg, View view) {
        long currentTime = System.currentTimeMillis();
        float radius = 20;

        // The view must already be measured: Bitmap.createBitmap rejects a width or height of zero
        // with an IllegalArgumentException.
        Bitmap overlay = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.translate(-view.getLeft(), -view.getTop());
        canvas.drawBitmap(bkg, 0, 0, null);

        RenderScript rs = RenderScript.create(getActivity());

        Allocation overlayAlloc = Allocation.createFromBitmap(rs, overlay);

        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(
                rs, overlayAlloc.getElement());

        blur.setInput(overlayAlloc);

        // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 20 is inside the allowed
        // range.
        blur.setRadius(radius);

        // The blurred pixels are written back into the same allocation that serves as input, and
        // copyTo then moves them into the overlay bitmap.
        blur.forEach(overlayAlloc);

        overlayAlloc.copyTo(overlay);

        view.setBackground(new BitmapDrawable(getResources(), overlay));

        // The RenderScript context is released after every blur, because a new one is created on
        // each call.
        rs.destroy();
    }

    // Blur

    public void getHeadderData(Activity activity) {
        prgcat.setVisibility(View.VISIBLE);
        Utility.setValues(getActivity());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getCategoryByArea(Utility.static_key, Utility.lat, Utility.lon,"10","30",Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(activity, new ResponseCallback() {
            @Override
            public void getResponse(int status, JsonObject response) {
                Log.i("qwerty1", response + "");
                try {
                    prgcat.setVisibility(View.GONE);
                    // The progress bar is hidden before parsing, so it disappears even when the
                    // status check fails. A missing "status" key throws a JSONException, which is
                    // caught and printed, and the chain stops there.
                    final JSONObject object = new JSONObject(String.valueOf(response));
                    String abc = object.getString("status");
                    // The status must read exactly "true" after trimming: " true " passes, while
                    // "True" or "1" stop the chain.
                    if (abc.trim().equals("true")) {
                        catdata = new CatMain();
                        catdata = new GsonBuilder().create().fromJson(response, CatMain.class);
                        if (catdata != null) {
                            setCategory();
                        }
                        // This runs whenever the status is true, even if Gson returned null, so
                        // the product request then uses the previous cat_id.
                        getProductCategoryWise();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void getError(Call<JsonObject> call) {
                prgcat.setVisibility(View.GONE);
            }
        }, call));
    }

    /**
     * This is the second step of the chain. It sends the cat_id that setCategory just set, and on
     * a true status it stores the products and starts the home-data request.
     */
    public void getProductCategoryWise() {
        prg_cat_wise_product.setVisibility(View.VISIBLE);
        Utility.setValues(getActivity());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getProductCategoryWise(Utility.static_key, cat_id, Utility.lat, Utility.lon, Utility.radius, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
            @Override
            public void getResponse(int status, JsonObject response) {
                prg_cat_wise_product.setVisibility(View.GONE);
                Log.i("qwerty1", response + "");
                try {
                    final JSONObject object = new JSONObject(String.valueOf(response));
                    String abc = object.getString("status");
                    if (abc.trim().equals("true")) {
                        cat_wise_pr_data = new CatWisePr();
                        cat_wise_pr_data = new GsonBuilder().create().fromJson(response, CatWisePr.class);
                        if (cat_wise_pr_data != null) {
                            setCatWiseProduct();
                        }
                        try {
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    getHomeDatas();
                                }
                            };

                            // The Thread is only used as a Runnable: runOnUiThread runs its run()
                            // on the main thread, so getHomeDatas is called there and no new
                            // thread is started. If the fragment is detached, getActivity()
                            // returns null, and the resulting exception is caught.
                            getActivity().runOnUiThread(thread);
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * Sends the same request as getProductCategoryWise but stops after storing the products, so a
     * category tap does not reload the home data.
     */
    public void getProductCategoryWiseRefresh() {
        prg_cat_wise_product.setVisibility(View.VISIBLE);

        Utility.setValues(getActivity());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getProductCategoryWise(Utility.static_key, cat_id, Utility.lat, Utility.lon, Utility.radius, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
            @Override
            public void getResponse(int status, JsonObject response) {
                prg_cat_wise_product.setVisibility(View.GONE);
                Log.i("qwerty1", response + "");
                try {
                    final JSONObject object = new JSONObject(String.valueOf(response));
                    String abc = object.getString("status");
                    if (abc.trim().equals("true")) {
                        cat_wise_pr_data = new CatWisePr();
                        cat_wise_pr_data = new GsonBuilder().create().fromJson(response, CatWisePr.class);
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
     * This is the last step of the chain: it sends the home-data request for the current cat_id
     * and, on a true status, hands the parsed DataHome to setHomeContents.
     */
    public void getHomeDatas() {
        prg_pr.setVisibility(View.VISIBLE);
        Utility.setValues(getActivity());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getHomeDatas(Utility.static_key, cat_id, Utility.lat, Utility.lon, Utility.radius, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
            @Override
            public void getResponse(int status, JsonObject response) {
                try {
                    prg_pr.setVisibility(View.GONE);
                    final JSONObject object = new JSONObject(String.valueOf(response));
                    String abc = object.getString("status");
                    if (abc.trim().equals("true")) {
                        data_home = new DataHome();
                        data_home = new GsonBuilder().create().fromJson(response, DataHome.class);
                        if (data_home != null) {
                            setHomeContents();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    prg_pr.setVisibility(View.GONE);
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                prg_pr.setVisibility(View.GONE);

            }
        }, call));

    }

    /**
     * Each category load resets cat_id to the first category, so a category chosen earlier by a
     * tap is replaced before the chained product request runs. The list gets a horizontal layout,
     * and its adapter is cleared.
     */
    private void setCategory() {
        if (catdata != null) {
            cat_id = catdata.getCatName().get(0).getCatId();
        }
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.HORIZONTAL);
        Log.i("vxcvcx", "" + catdata.getCatName().get(0).getCatName());
        horizontal_rcview.setLayoutManager(llm);
        horizontal_rcview.setAdapter(null);
    }

    /**
     * Each home-data load builds a fresh vertical layout manager, keeps it in llmvertical, and
     * re-attaches the homeadapter field to the second vertical list.
     */
    private void setHomeContents() {
        llmvertical = new LinearLayoutManager(getContext());
        llmvertical.setOrientation(RecyclerView.VERTICAL);
        vertical2_rcview.setLayoutManager(llmvertical);
        vertical2_rcview.setAdapter(homeadapter);
    }

    private void setCatWiseProduct() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.HORIZONTAL);

    }

    private void initialize(View rootView) {
        // The blur view is looked up in the activity's layout, not in rootView, so it lies outside
        // this fragment's page.
        blurview = getActivity().findViewById(R.id.blurview);

        horizontal_rcview = (RecyclerView) rootView.findViewById(R.id.hor_rcview);
        prg_cat_wise_product = (MaterialProgressBar) rootView.findViewById(R.id.prgcat_wise_pr);
        prg_pr = (MaterialProgressBar) rootView.findViewById(R.id.prg_pr);
        prgcat = (MaterialProgressBar) rootView.findViewById(R.id.prgcat);
        prg_onscroll = (MaterialProgressBar) rootView.findViewById(R.id.prg_onscroll);

        vertical_rcview = (RecyclerView) rootView.findViewById(R.id.vertical_rcview);
        vertical2_rcview = (RecyclerView) rootView.findViewById(R.id.vertical2_rcview);

        // View.setOnScrollChangeListener exists only from API 23, so older devices get no
        // hide-on-scroll behaviour.
        if (Build.VERSION.SDK_INT >= 23) {
            scrolView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Hide the bottom tabs while scrolling down, show them again when scrolling up
                    if (scrollY > oldScrollY) {
                        // The same animation is loaded and started on every scroll step in either
                        // direction, before hiding and after showing.
                        Home.bottomtab_layout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim));
                        Home.bottomtab_layout.setVisibility(LinearLayout.GONE);

                    }
                    if (scrollY < oldScrollY) {
                        Home.bottomtab_layout.setVisibility(LinearLayout.VISIBLE);
                        Home.bottomtab_layout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim));
                    }
                }
            });
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This removes the watcher added in onCreateView. Without it, edits to the location field
        // would keep refetching for a destroyed view.
        Home.loc.removeTextChangedListener(locWatcher);
        if (rootView == getView()) {
            rootView = null;
            blurview = null;
        }
    }

    @Override
    public void onClick(View view) {
        applyBlur();
    }

    @Override
    public String toString() {
        return "RenderScript";
    }

    /**
     * The bottom tab bar slides down by its own height when a drag starts and returns to 0 once
     * scrolling is idle. While the list is settling, the bar stays where it is.
     */
    public class CustomScrollListener extends RecyclerView.OnScrollListener {
        public CustomScrollListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    Home.bottomtab_layout.animate().translationY(0);
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    Home.bottomtab_layout.animate().translationY(Home.bottomtab_layout.getHeight());
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    @Override
    public void onViewInflated(@Nullable String popupWindowId, View view) {

    }

    @Override
    public void onPopupDismiss(@Nullable String popupWindowId) {

    }

    @Override
    public void onPopupShow(@Nullable String popupWindowId) {

    }

    @Override
    public void onHoverChanged(View view, boolean entered) {

    }
}
