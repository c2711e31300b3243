/*
 * Shows a seller's "about" details in a fragment. onCreateView inflates the layout, binds the
 * views in initialize, then calls getSellerAbout. That method reuses a model already loaded by
 * this instance, or requests one through Retrofit and, on a "true" status, parses it with Gson
 * into SellerAboutMain. setSellerAbout then copies the first seller's fields into the views, each
 * field in its own try so one failure does not stop the others. The request is keyed by static
 * values in Utility and SellerActivity.sellerid, and results are also pushed into
 * SellerActivity.seller_name and MapsActivity's static fields. Further methods build intents for
 * social apps and post a follow update that refreshes the like count.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.SellerAboutMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.MapsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters.CustomPagerAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * A support-library Fragment. All views are bound in initialize and written from sellerAboutMain
 * or from the follow response.
 */
public class SellerAboutUsFragment extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Public image whose click listener, set in setSellerAbout, opens MapsActivity at the seller's
     * coordinates.
     */
    public ImageView location;
    TextView mon, tue, wedn, thur, fri, sat, sun, shopname, message;
    TextView name, cmp_cat_text, cmp_loc_text, cmp_ovr, about_us, like_image, email, phone, like_text, like;
    LinearLayout email_layout;
    ProgressBar progress_load;
    /**
     * Parsed response, kept across view recreation so getSellerAbout can repaint without a new
     * request. It stays null until a successful "true" response is parsed.
     */
    SellerAboutMain sellerAboutMain;
    CircleImageView prf_image;
    /**
     * Pager that shows the seller's cover images through a CustomPagerAdapter built in
     * setSellerAbout.
     */
    ViewPager expandedImage;

    /**
     * Builds the fragment with the section number stored in its arguments bundle under
     * ARG_SECTION_NUMBER. The bundle survives fragment recreation by the framework.
     */
    public static SellerAboutUsFragment newInstance(int sectionNumber) {
        SellerAboutUsFragment fragment = new SellerAboutUsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.seller_test_about, container, false);
        // Must run before getSellerAbout: setSellerAbout, reached synchronously when the model is
        // cached, writes straight into the fields bound here.
        initialize(rootView);
        getSellerAbout();


        return rootView;
    }

    private void getSellerAbout() {
        Log.i("qwerty13333", Utility.user_id + " " + SellerActivity.sellerid);
        // A non-null sellerAboutMain skips the request: once a load has succeeded, a later
        // onCreateView on this instance fills the new views from it.
        if (sellerAboutMain != null) {
            setSellerAbout();
        } else {

            // The spinner is hidden again in getResponse, in the JSONException catch, and in
            // getError, so each finished request clears it.
            progress_load.setVisibility(View.VISIBLE);

            // Runs before the request line reads Utility.static_key, Utility.user_id and
            // Utility.seller_id.
            Utility.setValues(getActivity());

            //API
            Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getAboutSeller(Utility.static_key, Utility.user_id, SellerActivity.sellerid, Utility.seller_id);
            // clone() gives a fresh Call with the same request, and enqueue runs it off the main
            // thread. The handler receives the original call as well, presumably for its own error
            // handling.
            call.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
                @Override
                public void getResponse(int responseCode, JsonObject response) {
                    // Cleared first, so the spinner disappears whatever the body contains.
                    progress_load.setVisibility(View.GONE);
                    Log.i("qwerty13333", "" + response);
                    Log.i("qwerty13333", Utility.user_id + " " + SellerActivity.sellerid);

                    try {
                        // The JsonObject is re-read with org.json only to check "status". A body
                        // without that key throws JSONException and is caught below.
                        JSONObject response_status = new JSONObject(String.valueOf(response));
                        // trim() lets padded values such as " true " pass. Any other status leaves
                        // sellerAboutMain unchanged and the views empty.
                        if (response_status.getString("status").trim().equals("true")) {
                            sellerAboutMain = new SellerAboutMain();
                            sellerAboutMain = new GsonBuilder().create().fromJson(response, SellerAboutMain.class);
                            // Only repaints when a seller list came back. A null list leaves the
                            // model stored but the views untouched.
                            if (sellerAboutMain != null && sellerAboutMain.getSeller() != null) {
                                setSellerAbout();
                            }
                        }
                    } catch (JSONException e) {
                        progress_load.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }

                @Override
                public void getError(Call<JsonObject> call) {
                    progress_load.setVisibility(View.GONE);
                }
            }, call));
        }
    }

    private void setSellerAbout() {
        // The working-time block is guarded by a non-empty list. The later blocks rely on their
        // own try/catch when the list is empty: each get(0) then throws IndexOutOfBoundsException.
        // The catch shows "No Content" for about_us, category, location and overview, and leaves
        // the other views as they were.
        if (sellerAboutMain.getSeller() != null) {
          /*  set working time*/
            if (!sellerAboutMain.getSeller().isEmpty() && sellerAboutMain.getSeller().get(0).getWorkingTime() != null) {
              /*set monday time*/
                try {
                    // Working-time entries are read by position: 0 is Monday through 6 for Sunday.
                    // Any status other than "0" shows "start-end", for example start "09:00" and
                    // end "18:00" gives "09:00-18:00", while "0" shows "Closed". Each day has its
                    // own try, so a list of five entries fills Monday to Friday; Saturday and
                    // Sunday throw IndexOutOfBoundsException, are caught, and keep their layout
                    // text.
                    if (!sellerAboutMain.getSeller().get(0).getWorkingTime().get(0).getStatus().trim().equals("0"))
                        mon.setText(sellerAboutMain.getSeller().get(0).getWorkingTime().get(0).getStartTime() + "-" +
                                sellerAboutMain.getSeller().get(0).getWorkingTime().get(0).getEndTime());
                    else {
                        if (!sellerAboutMain.getSeller().get(0).getWorkingTime().get(0).getStatus().trim().equals("1"))
                            mon.setText("Closed");
                        else {
                            mon.setTextColor(getActivity().getResources().getColor(R.color.blue));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                /*set tuesday time*/
                try {
                    // Same rule as Monday, using working-time entry 1.
                    if (!sellerAboutMain.getSeller().get(0).getWorkingTime().get(1).getStatus().trim().equals("0"))
                        tue.setText(sellerAboutMain.getSeller().get(0).getWorkingTime().get(1).getStartTime() + "-" +
                                sellerAboutMain.getSeller().get(0).getWorkingTime().get(1).getEndTime());
                    else {
                        if (!sellerAboutMain.getSeller().get(0).getWorkingTime().get(1).getStatus().trim().equals("1"))
                            tue.setText("Closed");
                        else {
                            tue.setTextColor(getActivity().getResources().getColor(R.color.blue));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
             /*set wednesday time*/
                try {
                    if (!sellerAboutMain.getSeller().get(0).getWorkingTime().get(2).getStatus().trim().equals("0"))
                        wedn.setText(sellerAboutMain.getSeller().get(0).getWorkingTime().get(2).getStartTime() + "-" +
                                sellerAboutMain.getSeller().get(0).getWorkingTime().get(2).getEndTime());
                    else {
                        if (!sellerAboutMain.getSeller().get(0).getWorkingTime().get(2).getStatus().trim().equals("1"))
                            wedn.setText("Closed");
                        else {
                            wedn.setTextColor(getActivity().getResources().getColor(R.color.blue));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
             /*set Thursday time*/
                try {
                    if (!sellerAboutMain.getSeller().get(0).getWorkingTime().get(3).getStatus().trim().equals("0"))
                        thur.setText(sellerAboutMain.getSeller().get(0).getWorkingTime().get(3).getStartTime() + "-" +
                                sellerAboutMain.getSeller().get(0).getWorkingTime().get(3).getEndTime());
                    else {
                        if (!sellerAboutMain.getSeller().get(0).getWorkingTime().get(3).getStatus().trim().equals("1"))
                            thur.setText("Closed");
                        else {
                            thur.setTextColor(getActivity().getResources().getColor(R.color.blue));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
             /*set friday time*/
                try {
                    if (!sellerAboutMain.getSeller().get(0).getWorkingTime().get(4).getStatus().trim().equals("0"))
                        fri.setText(sellerAboutMain.getSeller().get(0).getWorkingTime().get(4).getStartTime() + "-" +
                                sellerAboutMain.getSeller().get(0).getWorkingTime().get(4).getEndTime());
                    else {
                        if (!sellerAboutMain.getSeller().get(0).getWorkingTime().get(4).getStatus().trim().equals("1"))
                            fri.setText("Closed");
                        else {
                            fri.setTextColor(getActivity().getResources().getColor(R.color.blue));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            /*set saturday time*/
                try {
                    if (!sellerAboutMain.getSeller().get(0).getWorkingTime().get(5).getStatus().trim().equals("0"))
                        sat.setText(sellerAboutMain.getSeller().get(0).getWorkingTime().get(5).getStartTime() + "-" +
                                sellerAboutMain.getSeller().get(0).getWorkingTime().get(5).getEndTime());
                    else {
                        if (!sellerAboutMain.getSeller().get(0).getWorkingTime().get(5).getStatus().trim().equals("1"))
                            sat.setText("Closed");
                        else {
                            sat.setTextColor(getActivity().getResources().getColor(R.color.blue));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
             /*set sunday time*/
                try {
                    if (!sellerAboutMain.getSeller().get(0).getWorkingTime().get(6).getStatus().trim().equals("0"))
                        sun.setText(sellerAboutMain.getSeller().get(0).getWorkingTime().get(6).getStartTime() + "-" +
                                sellerAboutMain.getSeller().get(0).getWorkingTime().get(6).getEndTime());
                    else {
                        if (!sellerAboutMain.getSeller().get(0).getWorkingTime().get(6).getStatus().trim().equals("1"))
                            sun.setText("Closed");
                        else {
                            sun.setTextColor(getActivity().getResources().getColor(R.color.blue));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // TextView.setText(null) shows empty text instead of throwing, so a null name
                // simply blanks the view.
                name.setText(sellerAboutMain.getSeller().get(0).getSellerName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A null about-us value does not throw, so it shows as empty. "No Content" appears
                // only when the lookup itself fails, for example with an empty seller list.
                about_us.setText(sellerAboutMain.getSeller().get(0).getAboutUs());
            } catch (Exception e) {
                about_us.setText("No Content");
                e.printStackTrace();
            }
            try {
                cmp_cat_text.setText(sellerAboutMain.getSeller().get(0).getCategoryName());
            } catch (Exception e) {
                cmp_cat_text.setText("No Content");
                e.printStackTrace();
            }
            try {
                cmp_loc_text.setText(sellerAboutMain.getSeller().get(0).getLocationName());
            } catch (Exception e) {
                cmp_loc_text.setText("No Content");
                e.printStackTrace();
            }
            try {
                // Set first, then replaced when empty. A null overview passes setText but throws
                // on isEmpty(), so the catch also shows "No Content" for null.
                cmp_ovr.setText(sellerAboutMain.getSeller().get(0).getCompOverview());
                if (sellerAboutMain.getSeller().get(0).getCompOverview().isEmpty()) {
                    cmp_ovr.setText("No Content");
                }
            } catch (Exception e) {
                cmp_ovr.setText("No Content");
                e.printStackTrace();
            }

            try {
                phone.setText(sellerAboutMain.getSeller().get(0).getPhone());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The whole email row is hidden, not only the text, when the address is null or
                // empty.
                if (sellerAboutMain.getSeller().get(0).getEmail() != null && !sellerAboutMain.getSeller().get(0).getEmail().isEmpty()) {
                    email.setText(sellerAboutMain.getSeller().get(0).getEmail());
                } else {
                    email_layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // getTotal_likes() is passed to setText directly. If it returned an int, TextView
                // would treat it as a resource id, fail to resolve it, and end in this catch.
                like_text.setText(sellerAboutMain.getSeller().get(0).getTotal_likes());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                shopname.setText(sellerAboutMain.getSeller().get(0).getSellerName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The seller's coordinates and location name are read at click time, not when the
                // listener is attached, so they reflect the model current at the click.
                location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Values reach MapsActivity through its static fields rather than intent
                        // extras. They must be written before startActivity launches it.
                        MapsActivity.lat = sellerAboutMain.getSeller().get(0).getLat();
                        MapsActivity.lon = sellerAboutMain.getSeller().get(0).getLon();
                        MapsActivity.location = sellerAboutMain.getSeller().get(0).getLocationName();
                        Intent intent1 = new Intent(getContext(), MapsActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP reuses a MapsActivity already in the task,
                        // finishing the activities above it, instead of stacking another copy.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent1);
                    }
                });
            } catch (Exception e) {
            }
            try {
                like_text.setText(sellerAboutMain.getSeller().get(0).getTotal_likes());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Writes the seller name into the host activity's static title view. The catch
                // covers that view being null when no SellerActivity has set it.
                SellerActivity.seller_name.setText(sellerAboutMain.getSeller().get(0).getSellerName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            /*slider adapter*/
            try {
                // The adapter is built from the first seller's cover list. The boolean argument is
                // passed through as false here.
                CustomPagerAdapter adapter = new CustomPagerAdapter(getContext(), getActivity(), false, sellerAboutMain.getSeller().get(0).getCover());
                expandedImage.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

            /*profile pic*/
            try {
                // The image URL is the fixed prefix Retrofit_Helper.image_url_prof plus the
                // seller's crop-image name. If loading fails, the default profile drawable is
                // shown.
                Picasso.with(getContext()).load(Retrofit_Helper.image_url_prof + sellerAboutMain.getSeller().get(0).getCropImage()).error(getActivity().getResources().getDrawable(R.drawable.ic_default_profile_bus)).into(prf_image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public String getFacebookPageURL(Context context, String facebookID) {
        String facebookUrl;
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                facebookUrl = "fb://facewebmodal/f?href=" + facebookID;
            } else { //older versions of fb app
                facebookUrl = "fb://page/" + facebookID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            facebookUrl = facebookID;
        }
        return facebookUrl;
    }

    /**
     * Sends a SENDTO intent for an "smsto:" URI, limited by setPackage to the "com.whatsapp"
     * package and wrapped in a chooser titled "hi". Request code 1 routes any result to this
     * fragment's onActivityResult.
     */
    void openWhatsappContact(String number) {
        Uri uri = Uri.parse("smsto:5550100199");
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        startActivityForResult(Intent.createChooser(i, "hi"), 1);
    }

    /**
     * The URI comes from getFacebookPageURL, so it is either an app deep link or the raw id when
     * the app is missing.
     */
    public void goTOFacbook(String facebookId){
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        facebookIntent.setData(Uri.parse(getFacebookPageURL(getActivity(), facebookId)));
        startActivityForResult(facebookIntent, 1);
    }

    /**
     * getPackageInfo is used only as an installed-app check. Any exception from it, including
     * NameNotFoundException, falls to the catch branch.
     */
    public void goTOTwwitter(String twitterId) {
        Intent intent = null;
        try {
            // get the Twitter app if possible
            getActivity().getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=" + twitterId));
            // NEW_TASK is added only on the app deep-link path. The browser intent from the catch
            // branch is started without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            // no Twitter app, revert to browser
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/PROFILENAME"));
        }
        // Started with request code 1, the same code the other launch helpers use, so a result
        // handler cannot tell them apart by code.
        startActivityForResult(intent, 1);
    }


    private void initialize(View rootView) {
        // Each lookup returns null if the id is not in seller_test_about. Writes to such a view
        // later throw inside the try blocks of setSellerAbout.
        progress_load = rootView.findViewById(R.id.login_progress);
        cmp_cat_text = rootView.findViewById(R.id.cmp_cat_text);
        cmp_loc_text = rootView.findViewById(R.id.cmp_loc_text);

        sun = rootView.findViewById(R.id.sun);
        mon = rootView.findViewById(R.id.mon);
        tue = rootView.findViewById(R.id.tue);
        wedn = rootView.findViewById(R.id.wedn);
        thur = rootView.findViewById(R.id.thu);
        fri = rootView.findViewById(R.id.fri);
        sat = rootView.findViewById(R.id.sat);

        name = rootView.findViewById(R.id.name);
        cmp_ovr = rootView.findViewById(R.id.cmp_ovr_text);
        about_us = rootView.findViewById(R.id.text);
        phone = rootView.findViewById(R.id.phone);
        email = rootView.findViewById(R.id.mail);
        email_layout = rootView.findViewById(R.id.email_layout);
        message = rootView.findViewById(R.id.message);
        like_text = rootView.findViewById(R.id.likes);
        like = rootView.findViewById(R.id.like);
        // The seller location opener is bound to the view with id "more".
        location = rootView.findViewById(R.id.more);
        expandedImage = rootView.findViewById(R.id.expandedImage);
        shopname = rootView.findViewById(R.id.shopname);
        prf_image = rootView.findViewById(R.id.prf_image);
    }

    /**
     * Posts a follow change for the current user and SellerActivity.sellerid, sending the follow
     * value and Utility.user_name. On a "true" status, the count in the response's "total_likes"
     * replaces the like count on screen.
     */
    public void likeSeller(String type,String follow){
        Call<JsonObject> call= new Retrofit_Helper().getRetrofitBuilder().setFollow(Utility.static_key,Utility.user_id, SellerActivity.sellerid,follow,Utility.user_name);
        call.clone().enqueue(new ResponseHandler(getContext(), new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject response) {
                Log.i("qwerty1",""+response);
                JSONObject obj = null;
                try {
                    // A response missing "status" or "total_likes" throws JSONException. It is
                    // only logged, so the like count stays as it was.
                    obj = new JSONObject(String.valueOf(response));
                    String status = obj.getString("status");
                    if (status != null && status.equals("true")) {
                        String total_likes = obj.getString("total_likes");
                        try {
                            // Wrapped separately so a failure writing to the view is logged
                            // without losing the parsed response.
                            like_text.setText(total_likes);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Transport errors are ignored here, so a failed follow request leaves the view
            // unchanged.
            @Override
            public void getError(Call<JsonObject> call) {

            }
        },call));
    }
}
