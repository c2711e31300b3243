/*
 * Fetches a seller's contact record over Retrofit and shows it in this fragment, and also offers
 * helpers that open Facebook, Twitter or WhatsApp and send a like request. On view creation the
 * widgets are bound first, then the request is sent. When the response status is "true", Gson
 * parses it into SellerAboutMain and every widget is filled from the first seller entry. Values
 * pass through static fields: Utility and SellerActivity.sellerid supply request parameters,
 * SellerActivity.seller_name receives the name, and MapsActivity's lat, lon and location receive
 * coordinates before the map opens.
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
 * sellerAboutMain holds the most recently parsed contact response and stays null until a response
 * with status "true" has been parsed.
 */
public class SellerContactUsFragment extends Fragment {
    /**
     * newInstance stores the section number under this key; no shown code reads it back.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    TextView about_us, message, phone, phone1, email, name, address, websight, contact_no, like_text, mail, cmp_ovr;
    public ImageView location;
    ViewPager expandedImage;
    LinearLayout see_loc, email_layout, like, website_layout, address_layout, phone1_layout, email_layout1;
    CircleImageView prf_image;
    private SellerAboutMain sellerAboutMain;
    private ProgressBar progress_load;

    /**
     * Arguments go into a Bundle via setArguments so the framework can restore them when it
     * recreates the fragment.
     */
    public static SellerContactUsFragment newInstance(int sectionNumber) {
        SellerContactUsFragment fragment = new SellerContactUsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.seller_test_contacts, container, false);
        // initialize must run before getContacts, since getContacts immediately shows
        // progress_load and its callback writes to the bound views; reversing the order throws a
        // NullPointerException.
        initialize(rootView);
        getContacts();
        return rootView;
    }

    /**
     * The progress bar is shown before the request and hidden in both the response and error
     * callbacks, so it never stays visible after the call ends.
     */
    private void getContacts() {
        Log.i("qwerty13333", Utility.user_id + " " + SellerActivity.sellerid);
        progress_load.setVisibility(View.VISIBLE);
        Utility.setValues(getActivity());

        // The clone is enqueued because a Retrofit Call can run only once; the original call
        // object stays unexecuted and is also handed to ResponseHandler.
        Call<JsonObject> getcontact = new Retrofit_Helper().getRetrofitBuilder().getContactSeller(Utility.static_key, Utility.user_id, SellerActivity.sellerid, Utility.seller_id);
        getcontact.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject body) {
                progress_load.setVisibility(View.GONE);
                Log.i("qwerty13333", body + "");

                Log.i("qwerty13333", Utility.user_id + " " + SellerActivity.sellerid);
                try {
                    // The Gson body is re-parsed as org.json just to read "status"; a missing
                    // status, or a null body (which becomes the text "null"), throws
                    // JSONException, which is caught below and leaves the views unfilled.
                    JSONObject jsonObject = new JSONObject(body + "");
                    String status = jsonObject.getString("status");
                    // Trimming lets a value such as " true " still match; any other value, such as
                    // "false", leaves the views untouched.
                    status = status.trim();

                    if (status.equals("true")) {
                        sellerAboutMain = new SellerAboutMain();
                        sellerAboutMain = new GsonBuilder().create().fromJson(body, SellerAboutMain.class);
                        // A non-null but empty seller list still passes this check, so get(0)
                        // inside setSellerContact throws and its outer catch skips the binding.
                        if (sellerAboutMain != null && sellerAboutMain.getSeller() != null) {
                            setSellerContact();
                        }
                    }
                } catch (JSONException e) {
                    progress_load.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                // On failure only the spinner is hidden; no message is shown, and the views keep
                // their layout defaults.
                progress_load.setVisibility(View.GONE);
            }
        }, getcontact));
    }

    /**
     * Every value comes from the first seller entry. Optional fields each sit in their own try, so
     * a failure in one does not stop the later ones. A failure in an unguarded step (name, phone,
     * the second like count or seller_name) jumps to the outer catch and skips everything after
     * it.
     */
    private void setSellerContact() {

        try {
            // The like count is set first in its own try, so it appears even if a later step
            // fails; it is set again further down.
            like_text.setText(sellerAboutMain.getSeller().get(0).getTotal_likes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // On click, the first seller's coordinates and location name are written to
            // MapsActivity's static fields before the activity starts. FLAG_ACTIVITY_CLEAR_TOP
            // reuses a MapsActivity already on the back stack by closing the activities above it.
            see_loc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MapsActivity.lat = sellerAboutMain.getSeller().get(0).getLat();
                    MapsActivity.lon = sellerAboutMain.getSeller().get(0).getLon();
                    MapsActivity.location = sellerAboutMain.getSeller().get(0).getLocationName();
                    Intent i1 = new Intent(getContext(), MapsActivity.class);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i1);
                }
            });


            name.setText(sellerAboutMain.getSeller().get(0).getSellerName());

            Log.i("sdsaddsf", sellerAboutMain.getSeller().get(0).getPhone() + "");
            phone.setText(sellerAboutMain.getSeller().get(0).getPhone());

            try {
                // contact_no starts with the primary phone; the secondary phone is appended to it
                // below.
                contact_no.setText(sellerAboutMain.getSeller().get(0).getPhone());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                // A null or empty email hides email_layout; otherwise the address is written to
                // both the email and mail views.
                if (sellerAboutMain.getSeller().get(0).getEmail() != null && !sellerAboutMain.getSeller().get(0).getEmail().isEmpty()) {
                    email.setText(sellerAboutMain.getSeller().get(0).getEmail());
                    mail.setText(sellerAboutMain.getSeller().get(0).getEmail());
                } else {
                    email_layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                if (sellerAboutMain.getSeller().get(0).getPhone1() != null && !sellerAboutMain.getSeller().get(0).getPhone1().isEmpty()) {
                    // The secondary phone is appended after a comma, for example primary "111" and
                    // phone1 "222" give "111,222".
                    contact_no.setText(contact_no.getText().toString() + "," + sellerAboutMain.getSeller().get(0).getPhone1());
                } else {
                    // Without a secondary phone the whole phone1_layout row is hidden instead of
                    // showing an empty row.
                    phone1_layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (sellerAboutMain.getSeller().get(0).getWebsite() != null && !sellerAboutMain.getSeller().get(0).getWebsite().isEmpty()) {
                    websight.setText(sellerAboutMain.getSeller().get(0).getWebsite());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (sellerAboutMain.getSeller().get(0).getWebsite() != null && !sellerAboutMain.getSeller().get(0).getWebsite().isEmpty()) {
                    websight.setText(sellerAboutMain.getSeller().get(0).getWebsite());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A null or empty address leaves the layout's own text in place; address_layout is
                // never hidden here.
                if (sellerAboutMain.getSeller().get(0).getAddress() != null && !sellerAboutMain.getSeller().get(0).getAddress().isEmpty()) {
                    address.setText(sellerAboutMain.getSeller().get(0).getAddress());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            like_text.setText(sellerAboutMain.getSeller().get(0).getTotal_likes());
            // The seller name is also pushed into SellerActivity's static seller_name view. If
            // that view is null, the outer catch skips the cover and profile image steps.
            SellerActivity.seller_name.setText(sellerAboutMain.getSeller().get(0).getSellerName());

            try {
                // The first seller's cover value is handed to CustomPagerAdapter, which backs the
                // expandedImage pager.
                CustomPagerAdapter adapter = new CustomPagerAdapter(getContext(), getActivity(), false, sellerAboutMain.getSeller().get(0).getCover());
                expandedImage.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The image URL is Retrofit_Helper.image_url_prof followed by the seller's crop
                // image name; if loading fails, Picasso shows ic_default_profile_bus instead.
                Picasso.with(getContext()).load(Retrofit_Helper.image_url_prof + sellerAboutMain.getSeller().get(0).getCropImage()).error(getActivity().getResources().getDrawable(R.drawable.ic_default_profile_bus)).into(prf_image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void openWhatsappContact(String number) {
        Uri uri = Uri.parse("smsto:5550100000");
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        startActivityForResult(Intent.createChooser(i, "hi"), 1);
    }

    public String getFacebookPageURL(Context context, String facebookUrl) {

        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + facebookUrl;
            } else {
                // older Facebook app versions use the page scheme
                return "fb://page/" + facebookUrl;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return facebookUrl;
        }

    }

    /**
     * The id goes through getFacebookPageURL, so the ACTION_VIEW intent targets the Facebook app
     * when installed and a browser otherwise.
     */
    public void goTOFacbook(String id) {
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        String facebookUrl = getFacebookPageURL(getActivity(), id);
        facebookIntent.setData(Uri.parse(facebookUrl));
        startActivityForResult(facebookIntent, 1);
    }

    public void goTOTwwitter(String id) {
        Intent intent = null;
        try {
            // get the Twitter app if possible
            getActivity().getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=" + id));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            // no Twitter app, revert to browser
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + "PROFILENAME"));
        }
        startActivityForResult(intent, 1);

    }

    /**
     * Each view is bound by id from the inflated layout; if a view in the layout is a different
     * type than the cast, a ClassCastException is thrown here.
     */
    private void initialize(View rootView) {
        expandedImage = (ViewPager) rootView.findViewById(R.id.expandedImage);
        progress_load = (ProgressBar) rootView.findViewById(R.id.login_progress);
        contact_no = (TextView) rootView.findViewById(R.id.phone3);
        mail = (TextView) rootView.findViewById(R.id.mail);
        websight = (TextView) rootView.findViewById(R.id.website);
        address = (TextView) rootView.findViewById(R.id.address);
        name = (TextView) rootView.findViewById(R.id.shopname);
        cmp_ovr = (TextView) rootView.findViewById(R.id.cmp_ovr_text);
        about_us = (TextView) rootView.findViewById(R.id.text);
        phone = (TextView) rootView.findViewById(R.id.phone);
        phone1 = (TextView) rootView.findViewById(R.id.phone1);
        email = (TextView) rootView.findViewById(R.id.mail);
        email_layout = (LinearLayout) rootView.findViewById(R.id.email_layout);
        email_layout1 = (LinearLayout) rootView.findViewById(R.id.mail_layout1);
        phone1_layout = (LinearLayout) rootView.findViewById(R.id.phone1_layout);
        address_layout = (LinearLayout) rootView.findViewById(R.id.address_layout);
        website_layout = (LinearLayout) rootView.findViewById(R.id.website_layout);
        message = (TextView) rootView.findViewById(R.id.message);
        like_text = (TextView) rootView.findViewById(R.id.likes);
        see_loc = (LinearLayout) rootView.findViewById(R.id.see_loc);
        like = (LinearLayout) rootView.findViewById(R.id.like);
        location = (ImageView) rootView.findViewById(R.id.more);
        // Does nothing until a successful response has set sellerAboutMain with at least one
        // seller.
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This guard prevents a NullPointerException or IndexOutOfBoundsException when the
                // icon is tapped before contacts load or when the seller list is empty.
                if (sellerAboutMain == null || sellerAboutMain.getSeller() == null || sellerAboutMain.getSeller().isEmpty()) {
                    return;
                }
                MapsActivity.lat = sellerAboutMain.getSeller().get(0).getLat();
                MapsActivity.lon = sellerAboutMain.getSeller().get(0).getLon();
                MapsActivity.location = sellerAboutMain.getSeller().get(0).getLocationName();
                Intent i1 = new Intent(getContext(), MapsActivity.class);
                i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i1);
            }
        });
        prf_image = (CircleImageView) rootView.findViewById(R.id.prf_image);
    }

    /**
     * Sends a follow request with the static key, user id, SellerActivity.sellerid, the given id
     * and the user name. On status "true", the returned total_likes replaces the like count;
     * errors are ignored.
     */
    public void likeSeller(String status, String id) {
        Utility.setValues(getActivity());
        Call<JsonObject> addlke = new Retrofit_Helper().getRetrofitBuilder().setFollow(Utility.static_key, Utility.user_id, SellerActivity.sellerid, id, Utility.user_name);
        addlke.clone().enqueue(new ResponseHandler(getContext(), new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject body) {
                Log.i("qwerty1", body + "");
                try {
                    JSONObject jsonObject = new JSONObject(body + "");

                    // A missing "status" or "total_likes" key throws JSONException, which is
                    // caught below, so the shown count stays unchanged.
                    String status = jsonObject.getString("status");

                    if (status != null) {
                        if (status.equals("true")) {


                            String total_msgs = jsonObject.getString("total_likes");
                            try {
                                like_text.setText(total_msgs);
                            } catch (Exception e) {
                                e.printStackTrace();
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
        }, addlke));

    }
}
