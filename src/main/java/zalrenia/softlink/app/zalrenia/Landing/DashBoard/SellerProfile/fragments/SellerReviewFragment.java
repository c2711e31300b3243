/*
 * Shows a seller's review page: it loads the seller's data from a web service, then fills in the
 * header, contact buttons, rating summary and review list. onCreateView binds the views through
 * initialize and then starts getProduct. Its callback parses the reply with Gson into
 * sellerRatingMain and calls setProductDetails, which finishes with setComments. sellerRatingMain
 * is the shared state that every click handler reads when tapped, and it is null until the first
 * successful load. Posting a review calls getProduct again so the list refreshes. The follow
 * toggle changes its label first, and likeSeller puts the label back if the server does not
 * confirm.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.SellerReviewAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Scrolldetecter.ScrollViewExt;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Scrolldetecter.ScrollViewListener;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.RatingCount;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.Seller1;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.SellerRatingMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.MapsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters.CustomPagerAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SellerReviewFragment extends Fragment implements ScrollViewListener {

    TextView desc, product_price, product_name, product_desc, product_offprice, product_offer, name, about_us, cmp_ovr;
    TextView phone, email, message, like_text, like_image;
    ImageView view_image, location;
    RecyclerView rc_images, rc_highlights, rc_size, rc_options, rc_spec, rc_comments;
    public static String product_id = "2";
    TextView txwarranty, write_review, totalrating, rate1, rate2, rate3, rate4, rate5;
    ProgressBar prbar1, prbar2, prbar3, prbar4, prbar5;
    LinearLayout spec_lay, email_layout, like, call, facebook, twitter, watsapp, buynow_layout;
    CircleImageView prf_image;
    SellerRatingMain sellerRatingMain;
    MaterialRatingBar rating, ratingbar1;
    ViewPager expandedImage;
    boolean stop = false;
    private ScrollViewExt secondnst;
    /**
     * Holds the review_status flag from the most recent load. It starts empty and is written only
     * inside getProduct's callback.
     */
    private String isReviewenabled = "";
    private ProgressBar progress_load;
    private ScrollViewExt scroll;
    /**
     * Key under which newInstance stores the section number in the fragment's arguments bundle.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.seller_test_reviews, container, false);
        // initialize must run before getProduct, because getProduct shows progress_load at once
        // and its callback writes into views that initialize binds.
        initialize(view);
        getProduct();
        // This listener is installed once, here, rather than on each load. It reads
        // sellerRatingMain at tap time, so it always uses the data from the latest successful
        // load.
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // sellerRatingMain stays null until the first successful load. A tap before
                    // then throws, and the catch below absorbs it. Without the call-phone
                    // permission the dialer opens with the number instead of placing the call.
                    if (sellerRatingMain.getSeller().get(0).getPhone() != null && !sellerRatingMain.getSeller().get(0).getPhone().isEmpty()) {
                        // The permission is checked on every tap, so granting it later takes
                        // effect without reloading the fragment.
                        Intent intent = new Intent(ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + (sellerRatingMain.getSeller().get(0).getPhone())));
                        startActivity(intent);
                    } else {
                        Toast.makeText(getContext(), "Phone Number Not Available", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }


    private void writeReview() {
        // The listener is installed once from initialize. The guard below ignores taps made before
        // getProduct has stored any seller data.
        write_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sellerRatingMain != null && sellerRatingMain.getSeller() != null) {
                    final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                            .setTitle("")
                            .setView(R.layout.review_dialog).create();
                    // The dialog must be shown before its child views are looked up, because an
                    // AlertDialog builds its content view only when first shown, so findViewById
                    // would return null earlier.
                    dialog.show();
                    ImageView prf_image = (ImageView) dialog.findViewById(R.id.prf_image);
                    TextView name = (TextView) dialog.findViewById(R.id.name);
                    TextView desc = (TextView) dialog.findViewById(R.id.desc);
                    final TextView post = (TextView) dialog.findViewById(R.id.post);
                    TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                    final MaterialRatingBar rating = (MaterialRatingBar) dialog.findViewById(R.id.rating);
                    final EditText comment = (EditText) dialog.findViewById(R.id.comment);
                    try {
                        // The profile picture URL is the image base path plus the seller's crop
                        // image name. fit() scales it to the ImageView's measured size. Failures
                        // are caught so that a bad image path does not stop the dialog from being
                        // filled in.
                        Picasso.with(getActivity())
                                .load(Retrofit_Helper.image_url_prof +
                                        sellerRatingMain.getSeller().get(0).getCropImage())
                                .fit()
                                .into(prf_image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    name.setText(sellerRatingMain.getSeller().get(0).getSellerName());
                    desc.setText("");
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    post.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An empty comment blocks posting and puts the cursor back in the
                            // field. The star rating itself is not checked.
                            if (TextUtils.isEmpty(comment.getText().toString())) {
                                Toast.makeText(getActivity(), "Type Your Comment", Toast.LENGTH_SHORT).show();
                                comment.requestFocus();
                                return;
                            }
                            Utility.setValues(getActivity());
                            Retrofit_Helper rh = new Retrofit_Helper();
                            // The star value is sent as text, so three stars go out as "3.0". The
                            // seller id comes from SellerActivity's static field and the user
                            // fields come from Utility, which setValues refreshes just before
                            // this.
                            Call<JsonObject> call = rh.getRetrofitBuilder().postSellerRating(Utility.static_key,
                                    SellerActivity.sellerid, Utility.user_id, String.valueOf(rating.getRating()),
                                    comment.getText().toString(), Utility.seller_id);
                            // The request runs asynchronously on a clone, and the original call
                            // object is passed to ResponseHandler as well.
                            call.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
                                @Override
                                public void getResponse(int ResultCount, JsonObject response) {
                                    Log.i("qwerty134", "" + response);
                                    try {
                                        JSONObject jsonObject = new JSONObject(String.valueOf(response));
                                        // Only a status of "true" closes the dialog and reloads
                                        // the page, so the new review appears in the list. Any
                                        // other status leaves the dialog open with its text kept,
                                        // so the user can post again.
                                        if (jsonObject.getString("status").trim().equals("true")) {
                                            dialog.dismiss();
                                            getProduct();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // A network error does nothing, so the dialog stays open.
                                @Override
                                public void getError(Call<JsonObject> call) {
                                }
                            }, call));

                        }
                    });
                }
            }
        });
    }

    public void getProduct() {
        // The spinner is hidden again in both callbacks: first thing on a response, and in
        // getError.
        progress_load.setVisibility(View.VISIBLE);
        Utility.setValues(getActivity());
        Retrofit_Helper rh = new Retrofit_Helper();
        // Fetches the seller's profile, rating breakdown and reviews for the seller id held in
        // SellerActivity, on behalf of the current user.
        Call<JsonObject> call = rh.getRetrofitBuilder().getReviewSeller(Utility.static_key
                , Utility.user_id, SellerActivity.sellerid, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
            @Override
            public void getResponse(int ResultCount, JsonObject response) {
                progress_load.setVisibility(View.GONE);
                Log.i("qwerty1", "" + response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(String.valueOf(response));
                    String status = jsonObject.getString("status");
                    try {
                        // review_status is first read from the top level of the response. The
                        // first seller entry's value below replaces it when present. If the key is
                        // missing, the previous value is kept.
                        isReviewenabled = jsonObject.getString("review_status").trim();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When the status is not "true", sellerRatingMain and the views keep whatever
                    // the previous load put there.
                    if (status.trim().equals("true")) {
                        sellerRatingMain = new SellerRatingMain();
                        Gson gson = new GsonBuilder().create();
                        // Gson maps the same JsonObject straight onto SellerRatingMain, so its
                        // field names must match the response keys.
                        sellerRatingMain = gson.fromJson(response, SellerRatingMain.class);
                        // setProductDetails runs only when the seller list has at least one entry,
                        // so the many get(0) reads inside it have an element to read.
                        if (sellerRatingMain != null && sellerRatingMain.getSeller() != null && !sellerRatingMain.getSeller().isEmpty()) {
                            if (sellerRatingMain.getSeller().get(0).getReview_status() != null) {
                                isReviewenabled = sellerRatingMain.getSeller().get(0).getReview_status().trim();
                            }
                            setProductDetails();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progress_load.setVisibility(View.GONE);
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                progress_load.setVisibility(View.GONE);
            }
        }, call));
    }

    /**
     * Picks the URI scheme from the installed Facebook app's version code. Versions at or above
     * the threshold get the facewebmodal link that wraps the full URL, and older ones get the page
     * scheme. getPackageInfo throws NameNotFoundException when the app is not installed, so the
     * plain web URL is returned and a browser handles it.
     */
    public String getFacebookPageURL(Context context, String facebookUrl) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + facebookUrl;
            } else { //older versions of fb app
                return "fb://page/" + facebookUrl;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return facebookUrl; //normal web url
        }
    }

    public void goTOFacbook(String url) {
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        facebookIntent.setData(Uri.parse(getFacebookPageURL(getActivity(), url)));
        // Request code 1 is used for every external launch in this fragment.
        startActivityForResult(facebookIntent, 1);
    }

    public void goTOTwwitter(String name) {
        Intent intent;
        try {
            // get the Twitter app if possible
            getActivity().getPackageManager().getPackageInfo("com.twitter.android", 0);
            // The same string is used as a user id in the app URI and as a path segment in the web
            // fallback URL.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=" + name));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            // no Twitter app, revert to browser
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + name));
        }
        startActivityForResult(intent, 1);
    }

    /**
     * Every field sits in its own try block, so one missing or malformed value skips only that
     * field. The outer catch covers the unguarded reads, such as name and phone; if one of them
     * throws, everything after it is skipped for that load.
     */
    private void setProductDetails() {

        try {
            name.setText(sellerRatingMain.getSeller().get(0).getSellerName());
            phone.setText(sellerRatingMain.getSeller().get(0).getPhone());
            try {
                if (sellerRatingMain.getSeller().get(0).getEmail() != null && !sellerRatingMain.getSeller().get(0).getEmail().isEmpty()) {
                    email.setText(sellerRatingMain.getSeller().get(0).getEmail());
                } else {
                    email_layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            like_text.setText(sellerRatingMain.getSeller().get(0).getLiked());
            // Also writes the seller name into SellerActivity's static TextView, so the hosting
            // screen's header matches the loaded seller.
            SellerActivity.seller_name.setText(sellerRatingMain.getSeller().get(0).getSellerName());
            // Each load sets these listeners again, replacing the earlier ones. Because each reads
            // sellerRatingMain when tapped, it always reflects the latest data.
            watsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sellerRatingMain.getSeller().get(0).getWhatsapp() != null && !sellerRatingMain.getSeller().get(0).getWhatsapp().isEmpty()) {
                        // Opening WhatsApp and Facebook is delegated to SellerHomeFragment's
                        // static helpers, while Twitter uses this fragment's own goTOTwwitter.
                        SellerHomeFragment.openWhatsappContact(getActivity(), getContext(), sellerRatingMain.getSeller().get(0).getWhatsapp());
                    } else {
                        Toast.makeText(getContext(), "No Whatsapp linked", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            facebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sellerRatingMain.getSeller().get(0).getFacebook() != null && !sellerRatingMain.getSeller().get(0).getFacebook().isEmpty()) {
                        SellerHomeFragment.goTOFacbook(getActivity(), getContext(), sellerRatingMain.getSeller().get(0).getFacebook());
                    } else {
                        Toast.makeText(getContext(), "No Facebook Account linked", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            twitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sellerRatingMain.getSeller().get(0).getTwitter() != null && !sellerRatingMain.getSeller().get(0).getTwitter().isEmpty()) {
                        goTOTwwitter(sellerRatingMain.getSeller().get(0).getTwitter());
                    } else {
                        Toast.makeText(getContext(), "No Twitter Account linked", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            try {
                // Feeds the seller's cover images into the header ViewPager. A fresh adapter is
                // built on every load.
                CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(getContext(), getActivity(), false, sellerRatingMain.getSeller().get(0).getCover());
                expandedImage.setAdapter(customPagerAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.i("cover_image_path1234", Retrofit_Helper.image_url_sellercover + sellerRatingMain.getSeller().get(0).getCropImage());
                // If the image fails to load, Picasso shows the default profile drawable instead.
                Picasso.with(getContext())
                        .load(Retrofit_Helper.image_url_prof + sellerRatingMain.getSeller().get(0).getCropImage())
                        .error(getActivity().getResources().getDrawable(R.drawable.ic_default_profile_bus))
                        .into(prf_image);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The average arrives as text. "3.5", for example, parses to 3.5 stars. A null or
                // non-numeric value throws and leaves the bar unchanged. Both rating bars show the
                // same average.
                rating.setRating(Float.parseFloat(sellerRatingMain.getSeller().get(0).getAverage()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ratingbar1.setRating(Float.parseFloat(sellerRatingMain.getSeller().get(0).getAverage()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Picasso.with(getContext())
                        .load(Retrofit_Helper.image_url_product
                                + sellerRatingMain.getSeller().get(0).getCropImage())
                        .into(view_image);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // "1" means the current user already follows this seller. These exact labels are
                // what the toggle in initialize compares against, so they must match it.
                if (sellerRatingMain.getSeller().get(0).getLiked().equals("1")) {
                    like_image.setText("Following");
                } else {
                    like_image.setText("Follow");
                }
                // This replaces the value written into like_text earlier from getLiked, so the
                // counter ends up showing the total number of followers.
                like_text.setText(sellerRatingMain.getSeller().get(0).getTotal_likes());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // RatingCount entries are read by position: index 0 drives bar 1, and so on up to
                // index 4 for bar 5. Each score is parsed as an integer, so "40" sets progress 40.
                // A list shorter than five entries throws IndexOutOfBounds for the missing bars,
                // and those bars keep their previous progress.
                prbar1.setProgress(Integer.parseInt(sellerRatingMain.getSeller().get(0).getRatingCount().get(0).getRatingScore()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                prbar2.setProgress(Integer.parseInt(sellerRatingMain.getSeller().get(0).getRatingCount().get(1).getRatingScore()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                prbar3.setProgress(Integer.parseInt(sellerRatingMain.getSeller().get(0).getRatingCount().get(2).getRatingScore()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                prbar4.setProgress(Integer.parseInt(sellerRatingMain.getSeller().get(0).getRatingCount().get(3).getRatingScore()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                prbar5.setProgress(Integer.parseInt(sellerRatingMain.getSeller().get(0).getRatingCount().get(4).getRatingScore()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The count label for each row is read from the same position as its bar, so a
                // row's bar and its count always come from the same RatingCount entry.
                rate1.setText(sellerRatingMain.getSeller().get(0).getRatingCount().get(0).getCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                rate2.setText(sellerRatingMain.getSeller().get(0).getRatingCount().get(1).getCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                rate3.setText(sellerRatingMain.getSeller().get(0).getRatingCount().get(2).getCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                rate4.setText(sellerRatingMain.getSeller().get(0).getRatingCount().get(3).getCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                rate5.setText(sellerRatingMain.getSeller().get(0).getRatingCount().get(4).getCount());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // A null average shows "0", and so does any exception in this block.
                if (sellerRatingMain.getSeller().get(0).getAverage() != null) {
                    totalrating.setText(sellerRatingMain.getSeller().get(0).getAverage());
                } else {
                    totalrating.setText("0");
                }
            } catch (Exception e) {
                totalrating.setText("0");
                e.printStackTrace();
            }

            try {
                location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // MapsActivity reads its coordinates and place name from static fields, so
                        // they must be set before the activity starts. CLEAR_TOP reuses an
                        // existing map screen in the task and closes the screens above it.
                        MapsActivity.lat = sellerRatingMain.getSeller().get(0).getLat();
                        MapsActivity.lon = sellerRatingMain.getSeller().get(0).getLon();
                        MapsActivity.location = sellerRatingMain.getSeller().get(0).getLocationName();
                        Intent intent = new Intent(getContext(), MapsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                setComments();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setComments() {
        // Uses a vertical linear list. A new adapter is created on each load, so the list fully
        // replaces the reviews shown before.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        SellerReviewAdapter mAdapter = new SellerReviewAdapter(getActivity(), sellerRatingMain.getSeller().get(0).getReview());
        rc_comments.setLayoutManager(mLayoutManager);
        rc_comments.setAdapter(mAdapter);
    }

    void openWhatsappContact(String number) {
        Uri uri = Uri.parse("smsto:" + "5550100000");
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        startActivityForResult(Intent.createChooser(i, "hi"), 1);
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static SellerReviewFragment newInstance(int sectionNumber) {
        SellerReviewFragment fragment = new SellerReviewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy) {
    }

    private void initialize(View view) {
        // The loading spinner is the view with id login_progress in this layout.
        progress_load = (ProgressBar) view.findViewById(R.id.login_progress);
        write_review = (TextView) view.findViewById(R.id.write_review);
        totalrating = (TextView) view.findViewById(R.id.totalrating);
        rate1 = (TextView) view.findViewById(R.id.rate1);
        rate2 = (TextView) view.findViewById(R.id.rate2);
        rate3 = (TextView) view.findViewById(R.id.rate3);
        rate4 = (TextView) view.findViewById(R.id.rate4);
        rate5 = (TextView) view.findViewById(R.id.rate5);
        prbar1 = (ProgressBar) view.findViewById(R.id.progressBar1);
        prbar2 = (ProgressBar) view.findViewById(R.id.progressBar2);
        prbar3 = (ProgressBar) view.findViewById(R.id.progressBar3);
        prbar4 = (ProgressBar) view.findViewById(R.id.progressBar4);
        prbar5 = (ProgressBar) view.findViewById(R.id.progressBar5);
        rating = (MaterialRatingBar) view.findViewById(R.id.rating);
        ratingbar1 = (MaterialRatingBar) view.findViewById(R.id.ratingbar1);

        rc_comments = (RecyclerView) view.findViewById(R.id.rc_comments);
        rc_options = (RecyclerView) view.findViewById(R.id.rc_options);

        desc = (TextView) view.findViewById(R.id.desc);
        view_image = (ImageView) view.findViewById(R.id.main_Image);
        product_name = (TextView) view.findViewById(R.id.product_name);
        product_desc = (TextView) view.findViewById(R.id.product_desc);
        product_offprice = (TextView) view.findViewById(R.id.product_offprice);
        product_price = (TextView) view.findViewById(R.id.product_price);
        product_offer = (TextView) view.findViewById(R.id.product_offer);
        scroll = (ScrollViewExt) view.findViewById(R.id.firstnst);

        name = (TextView) view.findViewById(R.id.name);
        cmp_ovr = (TextView) view.findViewById(R.id.cmp_ovr_text);
        about_us = (TextView) view.findViewById(R.id.text);
        phone = (TextView) view.findViewById(R.id.phone);
        email = (TextView) view.findViewById(R.id.mail);
        email_layout = (LinearLayout) view.findViewById(R.id.email_layout);
        call = (LinearLayout) view.findViewById(R.id.call);
        message = (TextView) view.findViewById(R.id.message);

        facebook = (LinearLayout) view.findViewById(R.id.facebook);
        watsapp = (LinearLayout) view.findViewById(R.id.watsapp);
        twitter = (LinearLayout) view.findViewById(R.id.twitter);

        like_text = (TextView) view.findViewById(R.id.likes);
        like = (LinearLayout) view.findViewById(R.id.like);
        location = (ImageView) view.findViewById(R.id.more);

        like_image = (TextView) view.findViewById(R.id.like_image);
        expandedImage = (ViewPager) view.findViewById(R.id.expandedImage);
        prf_image = (CircleImageView) view.findViewById(R.id.prf_image);
        // The label is flipped before the request is sent. The text before the flip decides the
        // direction: "Follow" sends "1" to follow, and anything else sends "0" to unfollow.
        like_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (like_image.getText().equals("Follow")) {
                    like_image.setText("Following");
                    likeSeller(Utility.user_id, "1");
                } else {
                    like_image.setText("Follow");
                    likeSeller(Utility.user_id, "0");
                }
            }
        });
        // Must come after write_review is bound above, because writeReview attaches its listener
        // to that view.
        writeReview();
    }

    public void likeSeller(String userId, final String like_status) {
        Utility.setValues(getActivity());
        Retrofit_Helper rh = new Retrofit_Helper();
        // The request sends the user and seller ids from Utility and SellerActivity, the desired
        // status, and the user name.
        Call<JsonObject> call = rh.getRetrofitBuilder().setFollow(Utility.static_key,
                Utility.user_id, SellerActivity.sellerid, like_status,
                Utility.user_name);
        call.clone().enqueue(new ResponseHandler(getContext(), new ResponseCallback() {
            @Override
            public void getResponse(int ResultCount, JsonObject response) {
                Log.i("qwerty1", "" + response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(String.valueOf(response));
                    String status = jsonObject.getString("status");
                    // Any status other than "true", including a missing one that throws, leaves
                    // the count as it was and puts the follow label back.
                    if (status != null && status.equals("true")) {
                        // On success the reply's total_likes replaces the counter text. The label
                        // keeps the state that was already set when the user tapped.
                        String total_likes = jsonObject.getString("total_likes");
                        try {
                            like_text.setText(total_likes);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        like_image.setText(like_status.equals("1") ? "Follow" : "Following");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    like_image.setText(like_status.equals("1") ? "Follow" : "Following");
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                // A network failure also reverts the optimistic label. If a follow ("1") fails,
                // for example, the label goes back to "Follow", and the counter is left unchanged.
                like_image.setText(like_status.equals("1") ? "Follow" : "Following");
            }
        }, call));
    }
}
