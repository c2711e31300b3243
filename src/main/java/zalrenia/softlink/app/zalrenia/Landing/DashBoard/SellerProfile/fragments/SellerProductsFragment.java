/*
 * Shows one seller's profile header and product grid in a fragment, loading both from a web
 * service through Retrofit and parsing each reply with Gson into the static cat_wise_pr_data.
 * onCreateView binds the views, starts the first-page request and wires the item, call and filter
 * taps. Every successful first load, sort or filter return goes through setProducts, which refills
 * the header and rebuilds the two-column grid adapter. Extra pages are fetched only for the
 * unsorted first page: a load-more callback appends a null row to sellerProducts, raises page and
 * calls loadNextDataFromApi. That method hands the new products to the adapter after a delay or,
 * on error, removes the row and steps page back.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.SellerProduct;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.SellerProductHead;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.SellerProductMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.FilterSellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters.ProductsSellerAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters.ProductsSellerVerticalAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Holds the view references bound in initialize, the paging state (page, sellerProducts,
 * pradaptergrid) and the sort choice in index; the parsed reply itself sits in a static field, so
 * it outlives any one instance.
 */
public class SellerProductsFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Last parsed seller reply; every method here reads the first entry of its main list. The
     * initial load and each sort replace it wholesale, while later pages are parsed into a local
     * and never stored here.
     */
    public static SellerProductHead cat_wise_pr_data;
    TextView name, cmp_ovr, about_us, phone, email, message, like_text, like_image;
    LinearLayout call, facebook, watsapp, sort_lay, like, filter_lay, twitter;
    ProgressBar progressbar;
    CircleImageView prf_image;
    RecyclerView products_rc;
    public static boolean isforSpecial;
    private ProductsSellerAdapter pradaptergrid;
    public ImageView more;
    ImageButton grid_change_bt;
    boolean isgrid = true;
    /**
     * Picks the radio button shown checked when the sort dialog opens; it is not the value sent to
     * the server, since index 1 pairs with request value "2" and index 2 with "1". Starts at 3,
     * the popularity row.
     */
    public int index = 3;
    /**
     * Number of the last page requested. The first load asks for page "0" and load-more raises
     * page before its request, so the first extra request is page 1; a failed page steps it back.
     */
    private int page = 0;
    /**
     * First-page product list, the same object setProducts passes to the grid adapter after the
     * initial load; load-more appends a null placeholder to it and the error path removes that
     * placeholder.
     */
    List<SellerProduct>sellerProducts;

    public SellerProductsFragment() {
    }

    /**
     * Stores sectionNumber in the argument bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static SellerProductsFragment newInstance(int sectionNumber) {
        SellerProductsFragment fragment = new SellerProductsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.seller_test_products, container, false);
        // initialize must run before getProductByArea, because the request shows progressbar and
        // its callbacks write into views that initialize looks up.
        initialize(rootView);
        getProductByArea();

        // A tap is resolved by position against the product list of the first main entry of
        // cat_wise_pr_data; any failure, such as no reply parsed yet, is caught and the tap does
        // nothing.
        products_rc.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // The product id reaches ProductDetailsActivity through its static field, so
                    // it must be set before startActivity.
                    ProductDetailsActivity.product_id = cat_wise_pr_data.getSellerProductMain().get(0).getSellerProduct().get(position).getId();
                    Intent i = new Intent(getContext(), ProductDetailsActivity.class);
                    // If that activity is already in the task, everything above it is cleared
                    // first, so repeated taps do not stack detail screens.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));

        filter_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter();

            }
        });

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_CALL needs the CALL_PHONE permission. Without it the dialer opens
                    // with the number. Tapping before any data has loaded is caught here.
                    Intent callIntent = new Intent(ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                    // Throws when no reply or no main entry exists yet; the catch below turns that
                    // into a no-op.
                    callIntent.setData(Uri.parse("tel:" + cat_wise_pr_data.getSellerProductMain().get(0).getPhone()));
                    startActivity(callIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return rootView;
    }

    /**
     * Opens a bottom-anchored dialog of five sort rows; the row taps, not the radio buttons, start
     * sorting.
     */
    public void sort(View view) {
        View view1 = getLayoutInflater().inflate(R.layout.dialog_sort, null);
        final Dialog mBottomSheetDialog = new Dialog(getActivity(), R.style.MaterialDialogSheet);

        LinearLayout popularity = (LinearLayout) view1.findViewById(R.id.popularity);
        LinearLayout htl = (LinearLayout) view1.findViewById(R.id.htl);
        LinearLayout lth = (LinearLayout) view1.findViewById(R.id.lth);
        LinearLayout nwf = (LinearLayout) view1.findViewById(R.id.nwf);
        LinearLayout disc = (LinearLayout) view1.findViewById(R.id.disc);

        final RadioButton rd_popul = (RadioButton) view1.findViewById(R.id.rd_popularity);
        final RadioButton rd_htol = (RadioButton) view1.findViewById(R.id.rd_htl);
        final RadioButton rd_lth = (RadioButton) view1.findViewById(R.id.rd_lth);
        final RadioButton rd_nwf = (RadioButton) view1.findViewById(R.id.rd_nwf);
        final RadioButton rd_disc = (RadioButton) view1.findViewById(R.id.rd_disc);

        // A non-clickable radio button does not consume the touch, so a tap on it reaches its
        // row's listener, which checks it and runs the sort.
        rd_popul.setClickable(false);
        rd_htol.setClickable(false);
        rd_lth.setClickable(false);
        rd_nwf.setClickable(false);
        rd_disc.setClickable(false);

        mBottomSheetDialog.setContentView(view1);
        mBottomSheetDialog.setCancelable(true);
        // Full width and content height, pinned to the bottom edge, which gives a plain Dialog the
        // look of a bottom sheet.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);

        mBottomSheetDialog.show();

        // Restores the last choice from index. Example: after the htl row was tapped index is 1,
        // so rd_htol opens checked; a value outside 0 to 4 leaves all five unchecked.
        switch (index) {
            case 0:
                rd_nwf.setChecked(true);
                break;
            case 1:
                rd_htol.setChecked(true);
                break;
            case 2:
                rd_lth.setChecked(true);
                break;
            case 3:
                rd_popul.setChecked(true);
                break;
            case 4:
                rd_disc.setChecked(true);
                break;
            default:
                break;
        }

        // Each row stores its index for the next opening, sends its own server value and
        // dismisses. Pairs: popularity "3", htl "2", lth "1", nwf "0", disc "4".
        popularity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_popul.setChecked(true);
                sortByValue("3");
                index = 3;
                mBottomSheetDialog.dismiss();
            }
        });

        htl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_htol.setChecked(true);
                index = 1;
                sortByValue("2");
                mBottomSheetDialog.dismiss();
            }
        });

        nwf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_nwf.setChecked(true);
                index = 0;
                sortByValue("0");
                mBottomSheetDialog.dismiss();
            }
        });
        lth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_lth.setChecked(true);
                index = 2;
                sortByValue("1");
                mBottomSheetDialog.dismiss();
            }
        });
        disc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_disc.setChecked(true);
                index = 4;
                sortByValue("4");
                mBottomSheetDialog.dismiss();
            }
        });

    }

    /**
     * Runs on every return to this screen. When FilterSellerActivity.isforfinalapply is set, the
     * flag is cleared first so the redraw happens once, and setProducts renders whatever
     * cat_wise_pr_data holds at that moment; nothing is drawn while it is null.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (FilterSellerActivity.isforfinalapply && cat_wise_pr_data != null) {
            FilterSellerActivity.isforfinalapply = false;
            setProducts();
        }
    }

    /**
     * Refetches the seller's products with sort value s and empty or null filter arguments, then
     * replaces cat_wise_pr_data and redraws. sellerProducts still points at the first-page list,
     * so the identity check in setProducts fails and a sorted list gets no load-more. A status
     * other than "true" or a failed call leaves the screen as it was.
     */
    private void sortByValue(String s) {
        Utility.setValues(getActivity());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getProductSeller(Utility.static_key, Utility.user_id, SellerActivity.sellerid, s, "", "", null, null, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject jsonObject) {
                Log.i("qwerty1", "" + jsonObject);
                try {
                    // The Gson object is reserialised and parsed with org.json only to read
                    // status. On Android getString turns a JSON boolean into its text, so both
                    // true and "true" pass the trimmed comparison.
                    JSONObject jsonObject1 = new JSONObject(String.valueOf(jsonObject));
                    String status = jsonObject1.getString("status").trim();
                    if (status.equals("true")) {
                        cat_wise_pr_data = new SellerProductHead();
                        cat_wise_pr_data = new GsonBuilder().create().fromJson(jsonObject, SellerProductHead.class);
                        if (cat_wise_pr_data != null) {
                            setProducts();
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

    public void filter() {
        startActivity(new Intent(getContext(), FilterSellerActivity.class));
    }
    /**
     * Initial load. The progress bar is hidden on a response, a parse failure or in getError.
     */
    public void getProductByArea() {
        // Shown here and hidden in each of the three outcomes below.
        progressbar.setVisibility(View.VISIBLE);
        Utility.setValues(getActivity());
        // Page "0" is the first page; loadNextDataFromApi sends the same call with a higher page
        // number.
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getProductSeller1(Utility.static_key, Utility.user_id, SellerActivity.sellerid, "0", Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject jsonObject) {
                // Hidden before parsing, so it also disappears when status is not "true".
                progressbar.setVisibility(View.GONE);
                Log.i("qwerty188998", "" + jsonObject);
                try {
                    JSONObject jsonObject1 = new JSONObject(String.valueOf(jsonObject));
                    String status = jsonObject1.getString("status").trim();
                    if (status.equals("true")) {
                        cat_wise_pr_data = new SellerProductHead();
                        cat_wise_pr_data = new GsonBuilder().create().fromJson(jsonObject, SellerProductHead.class);
                        // A reply with no main entry draws nothing and leaves sellerProducts at
                        // its previous value.
                        if (cat_wise_pr_data != null && cat_wise_pr_data.getSellerProductMain() != null && !cat_wise_pr_data.getSellerProductMain().isEmpty()) {
                            // Keeps the first page's list for the paging check in setProducts.
                            sellerProducts=cat_wise_pr_data.getSellerProductMain().get(0).getSellerProduct();
                            setProducts();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressbar.setVisibility(View.GONE);
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                progressbar.setVisibility(View.GONE);
            }
        }, call));
    }

    /**
     * Fetches page pagee and, on success, hands its products to the adapter 1500 ms later.
     * cat_wise_pr_data is not replaced, so the header and the paging check keep working from the
     * first page.
     */
    public void loadNextDataFromApi(int pagee) {

        Utility.setValues(getActivity());

        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getProductSeller1(Utility.static_key, Utility.user_id, SellerActivity.sellerid,String.valueOf(pagee), Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject jsonObject) {
                Log.i("qwerty188998", "" + jsonObject);
                try {
                    JSONObject jsonObject1 = new JSONObject(String.valueOf(jsonObject));
                    String status = jsonObject1.getString("status").trim();
                    if (status.equals("true")) {
                        new SellerProductHead();
                        final SellerProductHead finalCat_wise_pr_data = new GsonBuilder().create().fromJson(jsonObject, SellerProductHead.class);
                        if (finalCat_wise_pr_data != null) {
                            // new Handler() uses the looper of the thread running this callback,
                            // and the Runnable runs on that thread after the delay.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // A page without a seller entry appends nothing but still drops the loading row.
                                    List<SellerProductMain> main = finalCat_wise_pr_data.getSellerProductMain();
                                    pradaptergrid.addItems(main == null || main.isEmpty() ? new ArrayList<SellerProduct>() : main.get(0).getSellerProduct());
                                }
                            }, 1500);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // progressbar is not shown by this method; hiding it only covers a bar left
                    // visible by the initial load.
                    progressbar.setVisibility(View.GONE);
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                // The page did not arrive: drop its loading row and let the next scroll ask again.
                if (!sellerProducts.isEmpty() && sellerProducts.get(sellerProducts.size() - 1) == null) {
                    // Example: with ten products the null row sits at index 10; it is removed,
                    // notifyItemRemoved(10) fires, page goes from 1 back to 0 and setLoaded lets
                    // the adapter ask for more again.
                    sellerProducts.remove(sellerProducts.size() - 1);
                    pradaptergrid.notifyItemRemoved(sellerProducts.size());
                    page = page - 1;
                    pradaptergrid.setLoaded();
                }
            }
        }, call));
    }

    /**
     * Every seller field is read from the first main entry of cat_wise_pr_data; without one the
     * screen is left as it is. Each call builds a new adapter, which drops any pages appended earlier.
     */
    private void setProducts() {
        if (cat_wise_pr_data.getSellerProductMain() == null || cat_wise_pr_data.getSellerProductMain().isEmpty()) {
            return;
        }

        // These listeners read cat_wise_pr_data when tapped, not when set, so after a sort or
        // filter they use the newest reply.
        watsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWhatsappContact(cat_wise_pr_data.getSellerProductMain().get(0).getWhatsapp());

            }
        });

        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goTOFacbook(cat_wise_pr_data.getSellerProductMain().get(0).getFacebook());

            }
        });

        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goTOTwwitter(cat_wise_pr_data.getSellerProductMain().get(0).getTwitter());

            }
        });


        name.setText(cat_wise_pr_data.getSellerProductMain().get(0).getSellerName());
        phone.setText(cat_wise_pr_data.getSellerProductMain().get(0).getPhone());
        email.setText(cat_wise_pr_data.getSellerProductMain().get(0).getEmail());
        // total_likes is shown as text as received from the server.
        like_text.setText(cat_wise_pr_data.getSellerProductMain().get(0).getTotal_likes());
        // Liked "1" means the user already follows; any other value, null included, shows Follow.
        like_image.setText("1".equals(cat_wise_pr_data.getSellerProductMain().get(0).getLiked()) ? "Following" : "Follow");
        // Also writes the seller's name into the static seller_name view of SellerActivity.
        SellerActivity.seller_name.setText(cat_wise_pr_data.getSellerProductMain().get(0).getSellerName());

        try {
            // The image path is the crop image name appended to Retrofit_Helper.image_url_prof;
            // any failure, such as a missing context, is swallowed and the previous image stays.
            Picasso.with(getContext()).load(Retrofit_Helper.image_url_prof + cat_wise_pr_data.getSellerProductMain().get(0).getCropImage()).fit().into(prf_image);
        } catch (Exception e) {

        }

        // Two columns; addDataToListGrid may later attach a span lookup to this same manager.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        products_rc.setLayoutManager(layoutManager);
        // Scroll listeners attached earlier, for example through a previous adapter built with
        // products_rc, are removed before the new adapter is built.
        products_rc.clearOnScrollListeners();

        // For the initial load the list passed here is sellerProducts itself, which is what the
        // paging check below tests by reference.
        pradaptergrid = new ProductsSellerAdapter(getActivity(), getActivity(), cat_wise_pr_data.getSellerProductMain().get(0).getSellerProduct(),products_rc);

        // Example: an initial page of 10 products passes the check below and gets load-more; a
        // page of 9, or any sorted reply, does not.
        products_rc.setAdapter(pradaptergrid);
        // sellerProducts is assigned only in getProductByArea: a sorted or filtered list comes
        // whole, so only the shown first page pages on.
        try {
            // paging only when the first page came back full
            if(sellerProducts!=null&& sellerProducts==cat_wise_pr_data.getSellerProductMain().get(0).getSellerProduct()&& sellerProducts.size()>=10)
            addDataToListGrid(layoutManager);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }
    /**
     * Installs the load-more callback on the current adapter and a span lookup on the grid's
     * layout manager; setProducts is its only caller, once paging is allowed.
     */
    private void addDataToListGrid(GridLayoutManager layoutManager) {
        try {
            pradaptergrid.setOnLoadMoreListener(new ProductsSellerAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The null placeholder goes to the end of sellerProducts and is announced at
                    // its index, for example 10 after ten products; page rises before the request
                    // so the call asks for the next page.
                    sellerProducts.add(null);
                    pradaptergrid.notifyItemInserted(sellerProducts.size() - 1);
                    page++;
                    loadNextDataFromApi(page);
                }
            });

            // Items of view type 0 span both grid columns and type 1 takes one column; the adapter
            // decides which rows get which type.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int pos) {
                    switch (pradaptergrid.getItemViewType(pos)) {
                        case 0:
                            return 2;
                        case 1:
                            return 1;
                        default:
                            return -1;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an smsto intent for number, restricts it to the WhatsApp package and wraps it in a
     * chooser; if that package is absent the chooser has no app to offer.
     */
    void openWhatsappContact(String number) {
        Uri uri = Uri.parse("smsto:" + number);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        startActivityForResult(Intent.createChooser(i, "hi"), 1);
    }

    public String getFacebookPageURL(Context context, String facebook_id) {
        String FACEBOOK_URL = facebook_id;
        String FACEBOOK_PAGE_ID = facebook_id;
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // selects the last branch.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //fb app not installed
        }
    }

    /**
     * Opens the link from getFacebookPageURL with ACTION_VIEW, so the installed Facebook app or
     * the system handler for the raw id receives it.
     */
    public void goTOFacbook(String facebook_id) {
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        String facebookUrl = getFacebookPageURL(getActivity(), facebook_id);
        facebookIntent.setData(Uri.parse(facebookUrl));
        startActivityForResult(facebookIntent, 1);
    }

    public void goTOTwwitter(String twitter_id) {
        Intent intent = null;
        try {
            // get the Twitter app if possible
            getActivity().getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=" + twitter_id));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            // no Twitter app, revert to browser
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + twitter_id));
        }
        startActivityForResult(intent, 1);
    }

    private void setProductsList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        ProductsSellerVerticalAdapter pradaptelinear = new ProductsSellerVerticalAdapter(getActivity(), cat_wise_pr_data.getSellerProductMain().get(0).getSellerProduct());
        products_rc.setLayoutManager(layoutManager);
        products_rc.setAdapter(pradaptelinear);
    }

    private void initialize(View rootView) {
        name = (TextView) rootView.findViewById(R.id.name);
        cmp_ovr = (TextView) rootView.findViewById(R.id.cmp_ovr_text);
        about_us = (TextView) rootView.findViewById(R.id.text);
        phone = (TextView) rootView.findViewById(R.id.phone);
        email = (TextView) rootView.findViewById(R.id.mail);
        call = (LinearLayout) rootView.findViewById(R.id.call);
        message = (TextView) rootView.findViewById(R.id.message);
        facebook = (LinearLayout) rootView.findViewById(R.id.facebook);
        watsapp = (LinearLayout) rootView.findViewById(R.id.watsapp);
        sort_lay = (LinearLayout) rootView.findViewById(R.id.sort_lay);
        filter_lay = (LinearLayout) rootView.findViewById(R.id.filter_lay);
        twitter = (LinearLayout) rootView.findViewById(R.id.twitter);
        progressbar = (ProgressBar) rootView.findViewById(R.id.login_progress);
        like_text = (TextView) rootView.findViewById(R.id.likes);
        like = (LinearLayout) rootView.findViewById(R.id.like);
        more = (ImageView) rootView.findViewById(R.id.more);
        like_image = (TextView) rootView.findViewById(R.id.like_image);
        products_rc = (RecyclerView) rootView.findViewById(R.id.products_rc);
        grid_change_bt = (ImageButton) rootView.findViewById(R.id.ic_grid);
        sort_lay = (LinearLayout) rootView.findViewById(R.id.sort_lay);
        prf_image = (CircleImageView) rootView.findViewById(R.id.prf_image);

        // Flips the label at once and sends the matching request: Follow becomes Following with
        // like "1", and any other label becomes Follow with "0". likeSeller restores the old label
        // if the request fails.
        like_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (like_image.getText().equals("Follow")) {
                    like_image.setText("Following");
                    likeSeller(Utility.user_id, "1");
                } else {
                    like_image.setText("Follow");
                    likeSeller(Utility.user_id, "0");

                }

            }
        });

        // The whole sort row opens the dialog; sort itself does nothing with the view it receives.
        sort_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sort(view);
            }
        });
    }


    /**
     * The request always sends Utility.user_id. The user argument does not reach it. On success the
     * count shows the returned total_likes.
     */
    public void likeSeller(String user, String like) {
        Utility.setValues(getActivity());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().likeSeller(Utility.static_key, Utility.user_id, like, SellerActivity.sellerid);
        // Label to put back on failure, the one shown before the optimistic flip. Example: like
        // "1" came from Follow, so Follow is restored.
        final String previousLabel = "1".equals(like) ? "Follow" : "Following";
        call.clone().enqueue(new ResponseHandler(getContext(), new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject jsonObject) {
                Log.i("qwerty1", "" + jsonObject);
                try {
                    JSONObject jsonObject1 = new JSONObject(String.valueOf(jsonObject));
                    // Here status must equal "true" exactly, without the trim the other requests
                    // apply.
                    if (jsonObject1.getString("status").equals("true"))
                        like_text.setText(jsonObject1.getString("total_likes"));
                    else
                        like_image.setText(previousLabel);
                } catch (JSONException e) {
                    e.printStackTrace();
                    like_image.setText(previousLabel);
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {
                progressbar.setVisibility(View.GONE);
                // The count text is left unchanged on every failure path; only the label is
                // reverted.
                like_image.setText(previousLabel);

            }
        }, call));
    }
}
