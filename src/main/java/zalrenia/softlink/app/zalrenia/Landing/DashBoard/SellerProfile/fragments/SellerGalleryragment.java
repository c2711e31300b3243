/*
 * Shows one seller's profile header and product photo grid. onCreateView binds the views through
 * initialize and then starts an asynchronous fetch in getPhotos. When the reply has status "true"
 * and a non-empty photo list, Gson maps it into sellerPhotoMain, and setSellerPhotos fills the
 * texts, cover pager, profile image and a three-column grid and wires the contact buttons, reading
 * every value from the list's first element. Both requests take their ids from static fields on
 * Utility and SellerActivity. Tapping the follow label flips it at once, and likeSeller sends the
 * change and puts the label back if the request fails.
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
import android.support.v7.widget.GridLayoutManager;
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.SellerPhoto;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.SellerPhotosMAin;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.MapsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters.CustomPagerAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters.PhotosAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class  SellerGalleryragment extends Fragment
{
    /**
     * Bundle key under which newInstance stores the section number.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    RecyclerView rc_gallery;
    /**
     * Stays null until getPhotos receives a "true" status, and is replaced as a whole by each
     * successful reply.
     */
    private SellerPhotosMAin sellerPhotoMain;
    private ProgressBar progress_load;
    ViewPager expandedImage;
    TextView name,about_us,phone,email,cmp_ovr,like_text,like_image;
    LinearLayout call;
    LinearLayout email_layout;
    CircleImageView prf_image;
    TextView message;
    LinearLayout like,facebook,twitter;
    LinearLayout watsapp;
    private ImageView location;

    /**
     * Puts the section number in the argument Bundle so it stays with the fragment when the
     * framework recreates it.
     */
    public static SellerGalleryragment newInstance(int sectionNumber)
    {
        SellerGalleryragment galleryragment = new SellerGalleryragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        galleryragment.setArguments(args);
        return galleryragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflates with attachToRoot false because the framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.seller_test_gallery, container, false);
        // initialize must run before getPhotos, because getPhotos shows progress_load, which is
        // null until findViewById assigns it.
        initialize(rootView);
        getPhotos();
        // Unlike the other contact buttons, this listener is set before the reply arrives. A tap
        // before then reads a null sellerPhotoMain, and the resulting exception is caught and
        // printed below.
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try {
                    // A phone number that is null or empty only shows a toast and starts nothing.
                    if (sellerPhotoMain.getSellerPhotos().get(0).getPhone()==null || sellerPhotoMain.getSellerPhotos().get(0).getPhone().isEmpty() ){
                        Toast.makeText(getContext(), "Phone Number Not Available", Toast.LENGTH_SHORT).show();
                    }else
                    {
                        // ACTION_CALL places the call directly and needs the CALL_PHONE
                        // permission. Without it the dialer opens with the number.
                        Intent intent = new Intent(ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                        // For example, a phone of "12345" becomes the URI "tel:12345".
                        intent.setData(Uri.parse("tel:" + sellerPhotoMain.getSellerPhotos().get(0).getPhone()));
                        startActivity(intent);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }
        });
        return rootView;
    }



    /**
     * Shows the spinner, builds the photo request from the static key and ids, and enqueues it.
     * The callback hides the spinner and fills the view only for a "true" status with at least one
     * photo entry.
     */
    private void getPhotos()
    {
        Log.i("qwerty13333",Utility.user_id+" "+SellerActivity.sellerid);
        progress_load.setVisibility(View.VISIBLE);
        // Runs before the request below reads Utility's static key and user ids.
        Utility.setValues(getActivity());
        Retrofit_Helper helper = new Retrofit_Helper();
        Call<JsonObject> call = helper.getRetrofitBuilder().getPhotosSeller(Utility.static_key,Utility.user_id,SellerActivity.sellerid,Utility.seller_id);
        ResponseHandler responseHandler = new ResponseHandler(getActivity(), new ResponseCallback()
        {
            @Override
            public void getResponse(int responseCode, JsonObject response)
            {
                // The spinner is hidden first, so it is gone whatever the status or parsing
                // outcome.
                progress_load.setVisibility(View.GONE);
                Log.i("qwerty13333",""+response);
                Log.i("qwerty13333",Utility.user_id+" "+SellerActivity.sellerid);
                try
                {
                    // Re-reads the reply through its string form with org.json. getString throws
                    // JSONException when "status" is missing, which lands in the catch below.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    String st = jsonObject.getString("status").trim();
                    // Any status other than "true", after trimming, leaves the view unfilled and
                    // shows no message.
                    if (st.equals("true"))
                    {
                        sellerPhotoMain = new SellerPhotosMAin();
                        Gson gson = new GsonBuilder().create();
                        sellerPhotoMain = gson.fromJson(response, SellerPhotosMAin.class);
                        if (sellerPhotoMain != null)
                        {
                            // Only a non-null, non-empty list reaches setSellerPhotos, which reads
                            // element 0 throughout without its own check.
                            if (sellerPhotoMain.getSellerPhotos() != null && !sellerPhotoMain.getSellerPhotos().isEmpty())
                            {
                                setSellerPhotos();
                            }
                        }
                    }
                }
                catch (JSONException e)
                {
                    progress_load.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call)
            {
                // On a request failure only the spinner is hidden, and the fields keep their
                // layout defaults.
                progress_load.setVisibility(View.GONE);
            }
        }, call);
        // Enqueues a fresh clone of the call. The original Call object is the one handed to
        // ResponseHandler.
        call.clone().enqueue(responseHandler);
    }


    /**
     * Precondition: sellerPhotoMain holds a non-empty photo list, which getPhotos ensures before
     * calling this method.
     */
    private void setSellerPhotos()
    {
        // These three listeners are attached only after a successful load, so taps on the buttons
        // before then do nothing.
        watsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (sellerPhotoMain.getSellerPhotos().get(0).getWhatsapp()==null || sellerPhotoMain.getSellerPhotos().get(0).getWhatsapp().isEmpty())
                {
                    Toast.makeText(getContext(), "No Whatsapp linked", Toast.LENGTH_SHORT).show();
                }else
                {
                    // Uses the static helpers on SellerHomeFragment, not the same-named instance
                    // methods further down in this class.
                    SellerHomeFragment.openWhatsappContact(getActivity(),getContext(),sellerPhotoMain.getSellerPhotos().get(0).getWhatsapp());
                }
            }
        });
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (sellerPhotoMain.getSellerPhotos().get(0).getFacebook()==null || sellerPhotoMain.getSellerPhotos().get(0).getFacebook().isEmpty())
                {
                    Toast.makeText(getContext(), "No Facebook Account linked", Toast.LENGTH_SHORT).show();
                }else
                {
                    SellerHomeFragment.goTOFacbook(getActivity(),getContext(),sellerPhotoMain.getSellerPhotos().get(0).getFacebook());
                }
            }
        });

        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The button bound as twitter checks and passes the value from getInstagram.
                if (sellerPhotoMain.getSellerPhotos().get(0).getInstagram()==null || sellerPhotoMain.getSellerPhotos().get(0).getInstagram().isEmpty())
                {
                    Toast.makeText(getContext(), "No Instagram Account linked", Toast.LENGTH_SHORT).show();
                }else
                {
                    SellerHomeFragment.goTOTwwitter(getActivity(),getContext(),sellerPhotoMain.getSellerPhotos().get(0).getInstagram());
                }
            }
        });
        name.setText(sellerPhotoMain.getSellerPhotos().get(0).getSellerName());
        phone.setText(sellerPhotoMain.getSellerPhotos().get(0).getPhone());
        try {
            if (sellerPhotoMain.getSellerPhotos().get(0).getEmail()!=null && !sellerPhotoMain.getSellerPhotos().get(0).getEmail().isEmpty())
            {
                email.setText(sellerPhotoMain.getSellerPhotos().get(0).getEmail());
            }
            else
            {
                // A missing email hides the whole email row instead of leaving an empty field.
                email_layout.setVisibility(View.GONE);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // like_text first gets the liked flag. The block further down overwrites it with
        // total_likes, unless getLiked() returns null, in which case equals throws and like_text
        // keeps this value.
        like_text.setText(sellerPhotoMain.getSellerPhotos().get(0).getLiked());
        // Also writes the seller name into the static seller_name TextView held by SellerActivity.
        SellerActivity.seller_name.setText(sellerPhotoMain.getSellerPhotos().get(0).getSellerName());
        try {
            // Each step sits in its own try, so a failure in the cover pager does not stop the
            // profile image, follow state or grid from loading.
            CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(getContext(),getActivity(),false, sellerPhotoMain.getSellerPhotos().get(0).getCover());
            expandedImage.setAdapter(customPagerAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // The image path is image_url_prof plus the crop image name. If the load fails,
            // Picasso shows the default profile drawable.
            Picasso.with(getContext()).load(Retrofit_Helper.image_url_prof+sellerPhotoMain.getSellerPhotos().get(0).getCropImage()).error(getActivity().getResources().getDrawable(R.drawable.ic_default_profile_bus)).into(prf_image);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        try {
            // A value of "1" shows "Following" and any other value shows "Follow". The click
            // handler in initialize reads this label text as the current follow state.
            if (sellerPhotoMain.getSellerPhotos().get(0).getLiked().equals("1"))
            {
                like_image.setText("Following");
            }
            else
                {
                like_image.setText("Follow");
            }
            like_text.setText(sellerPhotoMain.getSellerPhotos().get(0).getTotal_likes());
        }catch (Exception ex){
            ex.printStackTrace();
        }

        try {
            location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Coordinates and the location name reach MapsActivity through its static
                    // fields, set at tap time just before the activity starts.
                    MapsActivity.lat=sellerPhotoMain.getSellerPhotos().get(0).getLocLatitude();
                    MapsActivity.lon=sellerPhotoMain.getSellerPhotos().get(0).getLocLongitude();
                    MapsActivity.location=sellerPhotoMain.getSellerPhotos().get(0).getLocationName();
                    Intent intent = new Intent(getContext(), MapsActivity.class);
                    // If MapsActivity is already in the task, the activities above it are finished
                    // and it is brought to the front instead of being stacked again.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Three columns: for example, seven product pictures fill rows of three, three and one.
        int span = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), span);
        PhotosAdapter adapter = new PhotosAdapter(getActivity(),getActivity(),sellerPhotoMain.getSellerPhotos().get(0).getProductPic());
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rc_gallery.setLayoutManager(gridLayoutManager);
        rc_gallery.setAdapter(adapter);
    }

    /**
     * Turns a page URL into an app deep link when the named package is installed. A versionCode at
     * or above the threshold gets the facewebmodal form, and a lower one gets the page form.
     * NameNotFoundException, raised when the package is absent, returns the input unchanged for
     * the browser.
     */
    public String getFacebookPageURL(Context context, String facebookPageURL)
    {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" +facebookPageURL;
            } else { //older versions of fb app
                return "fb://page/" +  facebookPageURL;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return facebookPageURL; //normal web url
        }
    }
    /**
     * Sends a SENDTO intent with the fixed smsto URI, restricted to the named package and wrapped
     * in a chooser. Because the fragment calls startActivityForResult, any result returns to this
     * fragment under request code 1.
     */
    void openWhatsappContact(String number)
    {
        Uri uri = Uri.parse("smsto:5550100000");
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        startActivityForResult(Intent.createChooser(i, "hi"), 1);
    }
    /**
     * Picks the app or web URI through getFacebookPageURL and opens it with ACTION_VIEW.
     */
    public void goTOFacbook( String id)
    {
        Intent facebookAppIntent = new Intent(Intent.ACTION_VIEW);
        facebookAppIntent.setData(Uri.parse(getFacebookPageURL(getActivity(),id)));
        startActivityForResult(facebookAppIntent, 1);
    }
    public void goTOTwwitter(String id)
    {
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
     * Binds the layout's views to fields and sets the follow toggle, the only listener installed
     * here.
     */
    private void initialize(View view)
    {
        progress_load = view.findViewById(R.id.login_progress);
        rc_gallery = view.findViewById(R.id.rc_comments);
        expandedImage = view.findViewById(R.id.expandedImage);
        name=view.findViewById(R.id.name);
        cmp_ovr=view.findViewById(R.id.cmp_ovr_text);
        about_us=view.findViewById(R.id.text);
        phone=view.findViewById(R.id.phone);
        email=view.findViewById(R.id.mail);
        email_layout=view.findViewById(R.id.email_layout);
        call=view.findViewById(R.id.call);
        message=view.findViewById(R.id.message);
        facebook=view.findViewById(R.id.facebook);
        watsapp=view.findViewById(R.id.watsapp);
        twitter=view.findViewById(R.id.twitter);
        like_text=view.findViewById(R.id.likes);
        like=view.findViewById(R.id.like);
        location=view.findViewById(R.id.more);
        like_image=view.findViewById(R.id.like_image);
        prf_image=view.findViewById(R.id.prf_image);

        like_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // "Follow" means not yet followed, so the tap sends "1". For example, a label of
                // "Following" becomes "Follow" and sends "0". The label changes before the server
                // replies.
                if (like_image.getText().equals("Follow")){

                    like_image.setText("Following");
                    // The second argument carries the follow flag "1" or "0", which likeSeller
                    // passes on as the setFollow argument named seller_id.
                    likeSeller(Utility.user_id,"1");
                }else {
                    like_image.setText("Follow");
                    likeSeller(Utility.user_id,"0");
                }
            }
        });

    }
    /**
     * Sends the follow change. On a "true" status, the like count is replaced with total_likes
     * from the reply; on any failure the follow label is put back.
     */
    public void likeSeller(String userid,final String seller_id)
    {
        Utility.setValues(getActivity());
        Retrofit_Helper helper = new Retrofit_Helper();
        // Sends the static key, the current user id, the viewed seller id from SellerActivity, the
        // flag and the user name.
        Call<JsonObject> call = helper.getRetrofitBuilder().setFollow(Utility.static_key,Utility.user_id,SellerActivity.sellerid,seller_id,Utility.user_name);
        ResponseHandler responseHandler = new ResponseHandler(getContext(), new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject response)
            {
                Log.i("qwerty1",""+response);
                try
                {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    String st = jsonObject.getString("status");
                    if (st != null)
                    {
                        if (st.equals("true"))
                        {
                            String like_count = jsonObject.getString("total_likes");
                            try {
                                like_text.setText(like_count);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                        else
                        {
                            // Restores the label the tap replaced: a flag of "1" had set
                            // "Following", so it goes back to "Follow", and "0" goes back to
                            // "Following".
                            like_image.setText(seller_id.equals("1") ? "Follow" : "Following");
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    like_image.setText(seller_id.equals("1") ? "Follow" : "Following");
                }

            }
            @Override
            public void getError(Call<JsonObject> call)
            {
                like_image.setText(seller_id.equals("1") ? "Follow" : "Following");
            }
        },call);
        // As in getPhotos, a clone of the call is enqueued.
        call.clone().enqueue(responseHandler);
    }
}
