/*
 * Shows a seller's home profile inside a tab: onCreateView binds the views, then fetches the
 * seller's data over Retrofit, and when the reply has status "true" and a non-empty seller list,
 * setSellerHome fills the texts, cover pager, profile photo, contact buttons, map link and two
 * product lists. Every read goes through the sellerHomeMain field and always uses the first seller
 * entry, and click listeners read that field at tap time. The follow label is flipped at once on
 * tap, and likeSeller puts it back if the server refuses or the request fails. Static helpers open
 * WhatsApp, Facebook or Instagram for a given contact value.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerBestProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.SellerhomeMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.MapsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters.CustomPagerAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters.SellerHomeAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters.SellerHomeTopAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Holds view references bound once in initialize; sellerHomeMain stays null until the first
 * accepted response, so anything reading it earlier must tolerate that.
 */
public class SellerHomeFragment extends Fragment {

    View rootView;
    TextView cmp_ovr, name, phone, email, message, like_image, about_us,title1;
    LinearLayout facebook, watsapp, twitter, call, email_layout;
    TextView like_text, like;
    CircleImageView prf_image;
    ProgressBar progress_load;
    TextView viewall1;
    RecyclerView horizontal_rcview;
    RecyclerView vertical_rcview;
    /**
     * Bundle key under which newInstance stores the section number.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    ViewPager expandedImage;
    /**
     * Assigned only in the getHomeData response handler when status is "true"; all later reads
     * index its first seller.
     */
    private SellerhomeMain sellerHomeMain;
    private ImageView location;

    /**
     * Packs the section number into the arguments bundle, which Android keeps when it recreates
     * the fragment, unlike constructor parameters.
     */
    public static SellerHomeFragment newInstance(int sectionNumber) {
        SellerHomeFragment fragment = new SellerHomeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.seller_home, container, false);
        // Must run first: getHomeData shows progress_load and the next statement attaches a
        // listener to the call layout, and both are null until bound here.
        initialize(rootView);
        getHomeData();
        // Here call is the LinearLayout field; the Retrofit Call named call exists only as a local
        // inside getHomeData.
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // sellerHomeMain stays null until the first successful response. A tap before
                    // then throws inside this try and is swallowed. Without the CALL_PHONE
                    // permission the dialer opens with the number instead of placing the call.
                    if(sellerHomeMain.getSeller().get(0).getPhone()!=null&&!sellerHomeMain.getSeller().get(0).getPhone().isEmpty()) {
                        Intent callIntent = new Intent(ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + sellerHomeMain.getSeller().get(0).getPhone()));
                        startActivity(callIntent);
                    }else {
                        Toast.makeText(getContext(), "Phone Number Not Available", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        return rootView;
    }

    /**
     * Shows the spinner, then requests the seller home with the static key, the current user id,
     * SellerActivity.sellerid and Utility.seller_id; the reply drives the rest of the screen
     * through setSellerHome.
     */
    private void getHomeData() {
        progress_load.setVisibility(View.VISIBLE);
        // Refreshes the Utility statics from the activity before the next line reads static_key
        // and user_id from them.
        Utility.setValues(getActivity());
        // This local Call shadows the call layout field for the rest of the method.
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getSellerHome(Utility.static_key,Utility.user_id, SellerActivity.sellerid,Utility.seller_id);
        // A clone is enqueued, so the original Call stays unexecuted and is handed to
        // ResponseHandler as well.
        call.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
            @Override
            public void getResponse(int resultCode, JsonObject response) {
                progress_load.setVisibility(View.GONE);
                Log.i("qwerty13333", response + "");
                Log.i("qwerty13333", Utility.user_id+" "+SellerActivity.sellerid);
                try {
                    // The Gson object is turned back into text and parsed with org.json only to
                    // read status; getString throws JSONException when status is absent, which is
                    // handled below.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    String status = jsonObject.getString("status").trim();
                    // Only the exact text "true" after trimming is accepted; any other status
                    // leaves the screen empty with no message.
                    if (status.equals("true")) {
                        sellerHomeMain = new SellerhomeMain();
                        // Gson maps the whole response onto SellerhomeMain, which replaces the
                        // instance created on the line before.
                        sellerHomeMain = new GsonBuilder().create().fromJson(response, SellerhomeMain.class);

                    // Guards the get(0) calls in setSellerHome; with status "true" and an empty
                    // seller list, sellerHomeMain is still set but nothing is filled in, and a tap
                    // on call then throws inside its try.
                    if(sellerHomeMain!=null&&sellerHomeMain.getSeller()!=null&&!sellerHomeMain.getSeller().isEmpty()){
                        setSellerHome();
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
                Snackbar.make(rootView, "Connection not Successfull", Snackbar.LENGTH_SHORT).show();
            }
        }, call));
    }


    /**
     * Precondition: sellerHomeMain holds at least one seller. The WhatsApp, Facebook and Instagram
     * listeners are attached only here, so taps on those rows before data arrives do nothing.
     */
    private void setSellerHome() {
        watsapp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (sellerHomeMain.getSeller().get(0).getWhatsapp() != null && !sellerHomeMain.getSeller().get(0).getWhatsapp().isEmpty()) {
                    openWhatsappContact(getActivity(), getContext(), sellerHomeMain.getSeller().get(0).getWhatsapp());
                } else {
                    Toast.makeText(getContext(), "No Whatsapp linked", Toast.LENGTH_SHORT).show();
                }

            }
        });
        facebook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (sellerHomeMain.getSeller().get(0).getFacebook() != null && !sellerHomeMain.getSeller().get(0).getFacebook().isEmpty()) {
                    goTOFacbook(getActivity(), getContext(), sellerHomeMain.getSeller().get(0).getFacebook());
                } else {
                    Toast.makeText(getContext(), "No Facebook Account linked", Toast.LENGTH_SHORT).show();
                }
            }

        });


        // The twitter row actually opens the seller's Instagram value through goTOTwwitter.
        twitter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (sellerHomeMain.getSeller().get(0).getInstagram() != null && !sellerHomeMain.getSeller().get(0).getInstagram().isEmpty()) {
                    goTOTwwitter(getActivity(), getContext(), sellerHomeMain.getSeller().get(0).getInstagram());
                } else {
                    Toast.makeText(getContext(), "No Instagram Account linked", Toast.LENGTH_SHORT).show();
                }
            }

        });

        // Name and phone are set without checks, so a null value simply leaves the field blank.
        name.setText(sellerHomeMain.getSeller().get(0).getSellerName());
        phone.setText(sellerHomeMain.getSeller().get(0).getPhone());

        // Email row is hidden entirely when the email is null or empty instead of showing a blank
        // field.
        if(sellerHomeMain.getSeller().get(0).getEmail()!=null && !sellerHomeMain.getSeller().get(0).getEmail().isEmpty()) {
            email.setText(sellerHomeMain.getSeller().get(0).getEmail());
        }else {
            email_layout.setVisibility(View.GONE);
        }

        // The like count is set in its own try so that a failure here cannot stop the follow label
        // below from being set.
        try {
            like_text.setText(sellerHomeMain.getSeller().get(0).getTotal_likes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Any liked value other than "1" shows "Follow"; a null liked throws and skips the
            // rest of this block. The label text matters because the follow click handler compares
            // it with "Follow" to decide the request.
            if (sellerHomeMain.getSeller().get(0).getLiked().equals("1"))
                like_image.setText("Following");
            else
                like_image.setText("Follow");

            like_text.setText(sellerHomeMain.getSeller().get(0).getTotal_likes());


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also writes the seller name into SellerActivity's static seller_name view, which sits
        // outside this fragment's layout.
        SellerActivity.seller_name.setText(sellerHomeMain.getSeller().get(0).getSellerName());

        try {
            // If the cover list is empty, get(0) in this log throws and the pager adapter is never
            // set, so the pager stays empty.
            Log.i("cover_image_path", Retrofit_Helper.image_url_sellercover + sellerHomeMain.getSeller().get(0).getCover().get(0).getCavor_image());
            CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(getContext(), getActivity(), false, sellerHomeMain.getSeller().get(0).getCover());
            expandedImage.setAdapter(customPagerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Profile image URL is image_url_prof plus the crop image name; on a load error
            // Picasso shows the default profile drawable.
            Picasso.with(getContext()).load(Retrofit_Helper.image_url_prof + sellerHomeMain.getSeller().get(0).getCropImage())
                    .error(getActivity().getResources().getDrawable(R.drawable.ic_default_profile_bus))
                    .into(prf_image);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coordinates and place name travel to MapsActivity through its static fields,
                    // copied at tap time just before the activity starts.
                    MapsActivity.lat=sellerHomeMain.getSeller().get(0).getLat();
                    MapsActivity.lon=sellerHomeMain.getSeller().get(0).getLon();
                    MapsActivity.location=sellerHomeMain.getSeller().get(0).getLocationName();
                    Intent intent=new Intent(getContext(),MapsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        // The two lists are filled last, each in its own try, so a failure in the top list does
        // not block the bottom one.
        setTopHorizontal();
        setBottomHorizontal();
    }

    /**
     * Builds an smsto: intent for the number, restricts it to the WhatsApp package and starts it
     * through a chooser titled "hi" with request code 1.
     */
    public static void openWhatsappContact(Activity activity, Context appcompctivity, String number) {
        Uri uri = Uri.parse("smsto:" + number);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);

        i.setPackage("com.whatsapp");
        activity.startActivityForResult(Intent.createChooser(i, "hi"), 1);

    }


    public static String getFacebookPageURL(Context context, String pageId) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) {
                //newer versions of fb app
                return "fb://facewebmodal/f?href=" + pageId;
            } else {
                //older versions of fb app
                return "fb://page/" + pageId;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return pageId; //normal web url
        }


    }


    /**
     * Opens the result of getFacebookPageURL with ACTION_VIEW; any exception, such as no activity
     * able to handle the URI, shows "Application Not Found".
     */
    public static void goTOFacbook(Activity activity, Context appcompctivity, String fb_pageid) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String facebookUrl = getFacebookPageURL(activity, fb_pageid);
            intent.setData(Uri.parse(facebookUrl));
            activity.startActivityForResult(intent, 1);
        } catch (Exception e) {
            Toast.makeText(appcompctivity, "Application Not Found", Toast.LENGTH_SHORT).show();
        }

    }


    public static void goTOTwwitter(Activity activity, Context appcompctivity, String twitter_id) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the profile in the Instagram app if it is installed
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo("com.instagram.android", 0);
            if (info != null) {
                if (twitter_id.endsWith("/")) {
                    twitter_id = twitter_id.substring(0, twitter_id.length() - 1);
                }
                // For a value with no slash, lastIndexOf returns -1, so the substring starts at 0
                // and the whole value is used as the username.
                intent.setData(Uri.parse("http://instagram.com/_u/" + twitter_id.substring(twitter_id.lastIndexOf("/") + 1)));
                intent.setPackage("com.instagram.android");

                activity.startActivityForResult(intent, 1);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(appcompctivity, "Application Not Found", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Binds every view field from the inflated layout; anything that touches these fields must run
     * after this. The follow toggle is wired here, so it works before seller data arrives.
     */
    private void initialize(View rootView) {
        viewall1 = (TextView) rootView.findViewById(R.id.viewall1);
        expandedImage = (ViewPager) rootView.findViewById(R.id.expandedImage);
        progress_load = (ProgressBar) rootView.findViewById(R.id.login_progress);
        horizontal_rcview = (RecyclerView) rootView.findViewById(R.id.horizontal_raw);
        vertical_rcview = (RecyclerView) rootView.findViewById(R.id.vertical_rcview);
        name = (TextView) rootView.findViewById(R.id.name);
        cmp_ovr = (TextView) rootView.findViewById(R.id.cmp_ovr_text);
        about_us = (TextView) rootView.findViewById(R.id.text);
        phone = (TextView) rootView.findViewById(R.id.phone);
        email = (TextView) rootView.findViewById(R.id.mail);
        email_layout = (LinearLayout) rootView.findViewById(R.id.email_layout);
        call = (LinearLayout) rootView.findViewById(R.id.call);
        message = (TextView) rootView.findViewById(R.id.message);
        facebook = (LinearLayout) rootView.findViewById(R.id.facebook);
        watsapp = (LinearLayout) rootView.findViewById(R.id.watsapp);
        twitter = (LinearLayout) rootView.findViewById(R.id.twitter);
        like_text = (TextView) rootView.findViewById(R.id.likes);
        like = (TextView) rootView.findViewById(R.id.like);
        title1 = (TextView)  rootView.findViewById(R.id.title1);
        location = (ImageView) rootView.findViewById(R.id.more);

        like_image = (TextView) rootView.findViewById(R.id.like_image);
        prf_image = (CircleImageView) rootView.findViewById(R.id.prf_image);
        like_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label itself is the follow state: "Follow" means not following. A tap flips
                // it immediately and sends "1" to follow or "0" to unfollow.
                if (like_image.getText().equals("Follow")) {
                    like_image.setText("Following");

                        likeSeller(Utility.user_id, "1");



                } else {

                    like_image.setText("Follow");
                    likeSeller(Utility.user_id, "0");

                }
            }

        });

    }


    /**
     * Sends the follow flag with the user name for SellerActivity.sellerid; the request reads
     * Utility.user_id rather than the user_id argument. On status "true" the like count is
     * replaced with total_likes from the reply. Otherwise, and on parse or network failure, the
     * label is restored to its pre-tap text. For example, a tap on "Follow" sends "1", and a
     * "false" reply turns the label back into "Follow".
     */
    public void likeSeller(String user_id, final String like) {
        Utility.setValues(getActivity());
        Retrofit_Helper helper = new Retrofit_Helper();
        Call<JsonObject> call = helper.getRetrofitBuilder().setFollow(Utility.static_key,Utility.user_id, SellerActivity.sellerid, like,Utility.user_name);
        call.clone().enqueue(new ResponseHandler(getContext(), new ResponseCallback() {
            @Override
            public void getResponse(int resultCode, JsonObject response) {
                Log.i("qwerty1", response + "");
                try {
                    JSONObject object = new JSONObject(String.valueOf(response));
                    String status = object.getString("status");
                    if (status != null) {
                        if (status.equals("true")) {
                            // getString throws when total_likes is absent, which lands in the
                            // catch below and reverts the label even though the status was "true".
                            String total_likes = object.getString("total_likes");
                            try {
                                like_text.setText(total_likes);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            like_image.setText(like.equals("1") ? "Follow" : "Following");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    like_image.setText(like.equals("1") ? "Follow" : "Following");
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                like_image.setText(like.equals("1") ? "Follow" : "Following");
            }
        }, call));


    }

    /**
     * Fills the horizontal strip with the first seller's top best products and wires "view all" to
     * open SellerBestProductsActivity for this seller.
     */
    private void setTopHorizontal() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            SellerHomeTopAdapter scrollAdapter = new SellerHomeTopAdapter(getContext(), getActivity(), sellerHomeMain.getSeller().get(0).getTopBestProduct());
            horizontal_rcview.setLayoutManager(linearLayoutManager);
            horizontal_rcview.setAdapter(scrollAdapter);
            viewall1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The static functionType is set to 0 before the intent starts, so the
                        // opened activity finds it already in place.
                        SellerBestProductsActivity.functionType=0;
                        Intent i = new Intent(getActivity(), SellerBestProductsActivity.class);
                        i.putExtra("seller_id",SellerActivity.sellerid);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getActivity().startActivity(i);
                    } catch (Exception e) {

                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this fills a vertical list; one adapter receives both the best deals and
     * the top banners of the first seller.
     */
    private void setBottomHorizontal() {
        try {
            LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
            linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
            SellerHomeAdapter sellerHomeAdapter = new SellerHomeAdapter(getContext(), getActivity(), sellerHomeMain.getSeller().get(0).getBestDeal(),sellerHomeMain.getSeller().get(0).getTopBanner());
            vertical_rcview.setLayoutManager(linearLayout);
            vertical_rcview.setAdapter(sellerHomeAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
