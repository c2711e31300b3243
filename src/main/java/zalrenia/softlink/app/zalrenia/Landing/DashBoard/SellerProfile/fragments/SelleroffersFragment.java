/*
 * Loads one seller's profile and offers from a web service and shows them as contact details, a
 * horizontal category strip and a two-column offer grid. onCreateView binds the views, registers
 * the offer-tap and call listeners, then starts getOfferBrand. When that request succeeds it fills
 * sellerofferMain, and if the response holds at least one seller, setSellerOffer fills the text,
 * image and social buttons and builds both lists. Tapping a category runs
 * getOfferCategoryWiseRefresh, which fills sellercatwiseoffer and swaps the grid adapter. The
 * offer-tap listener reads that field when it is non-null and otherwise reads the first seller's
 * offers. The seller id comes from the static SellerActivity.sellerid.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.OfferCatWiseMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.SellerOfferMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters.SellerOfferAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters.SellerOfferCategoryAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.ClickListener;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerTouchListener;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SelleroffersFragment extends Fragment {
    /**
     * newInstance stores the section number under this key, but nothing in this class reads it
     * back.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    RecyclerView barnds_rc, products_rc;
    TextView name, about_us, phone, email, message, like_text, like_image, cmp_ovr;
    LinearLayout call, twitter, watsapp, facebook, like;
    public ImageView more;
    CircleImageView prf_image;

    ProgressBar progress_load;
    /**
     * Holds category-filtered offers, and null means the grid shows the seller's full list.
     * setOffers resets it to null, and a successful category response sets it.
     */
    private OfferCatWiseMain sellercatwiseoffer;


    /**
     * Last tapped category id, which starts empty. The request itself takes the id as a parameter.
     */
    private String cat_id = "";
    /**
     * Parsed getOfferBrand response, null until the first successful status "true" reply.
     */
    private SellerOfferMain sellerofferMain;

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static SelleroffersFragment newInstance(int sectionNumber) {
        SelleroffersFragment fragment = new SelleroffersFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.seller_test_offers, container, false);
        // Must run before the listeners below, since products_rc and call are bound here and would
        // be null otherwise.
        initialize(rootView);

        // Registered before any data arrives. A tap before the response fills sellerofferMain
        // throws NullPointerException, which the catch absorbs, so early taps do nothing. The
        // position indexes the shown list: a category's offers once one is picked, else the
        // first seller's offer list.
        products_rc.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    // For example, if a category reply held three offers, tapping position 2 reads
                    // the third of sellercatwiseoffer's offers. The id reaches
                    // ProductDetailsActivity through a static field, not an Intent extra, so it is
                    // set before startActivity.
                    ProductDetailsActivity.product_id = (sellercatwiseoffer != null ? sellercatwiseoffer.getOffer() : sellerofferMain.getSeller().get(0).getOffer()).get(position).getId();
                    Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));

        // Asynchronous, so onCreateView returns at once and the views stay empty until the reply
        // arrives.
        getOfferBrand();

        // Without the CALL_PHONE permission the dialer opens with the number instead of placing
        // the call. A NullPointerException before data loads is caught here.
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + sellerofferMain.getSeller().get(0).getPhone()));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return rootView;
    }

    /**
     * Requires sellerofferMain to hold at least one seller; the only caller checks that.
     */
    private void setSellerOffer() {
        // These buttons get listeners only here, so they do nothing until the first load with a
        // seller succeeds. The handlers read sellerofferMain at tap time, not at setup.
        watsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWhatsappContact(sellerofferMain.getSeller().get(0).getWhatsapp());
            }
        });

        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTOFacbook(sellerofferMain.getSeller().get(0).getFacebook());
            }
        });

        twitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTOTwwitter(sellerofferMain.getSeller().get(0).getTwitter());
            }
        });

        // Every field comes from the first seller in the list, and any further sellers are
        // ignored.
        name.setText(sellerofferMain.getSeller().get(0).getSellerName());
        phone.setText(sellerofferMain.getSeller().get(0).getPhone());
        email.setText(sellerofferMain.getSeller().get(0).getEmail());
        like_text.setText(sellerofferMain.getSeller().get(0).getTotal_likes());
        // Only the exact string "1" shows "Following", and any other value, including null, shows
        // "Follow". Calling equals on the literal avoids a NullPointerException.
        like_image.setText("1".equals(sellerofferMain.getSeller().get(0).getLiked()) ? "Following" : "Follow");
        // Writes the name into a static view owned by SellerActivity, so the host's title follows
        // this fragment's data.
        SellerActivity.seller_name.setText(sellerofferMain.getSeller().get(0).getSellerName());
        // The catch keeps an image load failure from stopping setCategorys and setOffers below.
        try {
            Picasso.with(getContext()).load(Retrofit_Helper.image_url_prof + sellerofferMain.getSeller().get(0).getCropImage()).fit().into(prf_image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Categories go first, then the full offer list. setOffers clears sellercatwiseoffer, so
        // taps index the list that is actually shown.
        setCategorys();
        setOffers();
    }

    private void setCategorys() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(linearLayoutManager.HORIZONTAL);
        // The adapter and the tap handler both use the first seller's getCategoryoffer list, so a
        // tap position maps straight to a category.
        final SellerOfferCategoryAdapter gridRecyclerView = new SellerOfferCategoryAdapter(getActivity(), getActivity(), sellerofferMain.getSeller().get(0).getCategoryoffer());
        barnds_rc.setLayoutManager(linearLayoutManager);
        barnds_rc.setAdapter(gridRecyclerView);
        barnds_rc.addOnItemTouchListener(new RecyclerTouchListener(getContext(), barnds_rc, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                try {
                    // A bad position or a missing list throws inside the try and is only printed,
                    // so no request is sent.
                    cat_id = sellerofferMain.getSeller().get(0).getCategoryoffer().get(position).getCatId();
                    getOfferCategoryWiseRefresh(cat_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    public void setOffers() {
        // Two columns, which the category grid below repeats.
        GridLayoutManager lLayout = new GridLayoutManager(getContext(), 2);
        lLayout.setOrientation(lLayout.VERTICAL);
        // Reset so the offer-tap listener falls back to the first seller's list, matching the
        // adapter set here.
        sellercatwiseoffer = null;
        final SellerOfferAdapter gridRecyclerView = new SellerOfferAdapter(getActivity(), getActivity(), sellerofferMain.getSeller().get(0).getOffer());
        products_rc.setLayoutManager(lLayout);
        products_rc.setAdapter(gridRecyclerView);
    }

    public void setOffersCatWise() {
        GridLayoutManager lLayout = new GridLayoutManager(getContext(), 2);
        lLayout.setOrientation(lLayout.VERTICAL);
        // Requires sellercatwiseoffer to be non-null, and the only caller checks this first.
        final SellerOfferAdapter gridRecyclerView = new SellerOfferAdapter(getActivity(), getActivity(), sellercatwiseoffer.getOffer());
        products_rc.setLayoutManager(lLayout);
        products_rc.setAdapter(gridRecyclerView);
    }

    void openWhatsappContact(String number) {
        // The smsto URI carries the number, and setPackage limits the SENDTO intent to that one
        // app package. The chooser is titled "hi".
        Uri uri = Uri.parse("smsto:" + number);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        startActivityForResult(Intent.createChooser(i, "hi"), 1);
    }

    public String getFacebookPageURL(Context context, String pageId) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + pageId;
            } else { //older versions of fb app
                return "fb://page/" + pageId;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return pageId; //normal web url
        }
    }

    public void goTOFacbook(String pageId) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // getActivity() supplies the package manager used for the installed-app check.
        i.setData(Uri.parse(getFacebookPageURL(getActivity(), pageId)));
        startActivityForResult(i, 1);
    }

    public void goTOTwwitter(String link) {
        Intent intent;
        try {
            // get the Twitter app if possible
            getActivity().getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=" + link));
            // The new-task flag is added only on the app branch, and the browser intent is started
            // without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            // no Twitter app, revert to browser
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + link));
        }
        startActivityForResult(intent, 1);
    }


    /**
     * Binds all views by id. like_image is a TextView whose label doubles as the follow state.
     */
    private void initialize(View view) {
        progress_load = view.findViewById(R.id.login_progress);
        barnds_rc = view.findViewById(R.id.barnds_rc);
        products_rc = view.findViewById(R.id.products_rc);
        name = view.findViewById(R.id.name);
        cmp_ovr = view.findViewById(R.id.cmp_ovr_text);
        about_us = view.findViewById(R.id.text);
        phone = view.findViewById(R.id.phone);
        email = view.findViewById(R.id.mail);
        call = view.findViewById(R.id.call);
        message = view.findViewById(R.id.message);
        facebook = view.findViewById(R.id.facebook);
        watsapp = view.findViewById(R.id.watsapp);
        twitter = view.findViewById(R.id.twitter);
        like_text = view.findViewById(R.id.likes);
        like = view.findViewById(R.id.like);
        more = view.findViewById(R.id.more);
        like_image = view.findViewById(R.id.like_image);
        prf_image = view.findViewById(R.id.prf_image);

        like_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the label before the server answers, so "Follow" becomes "Following" and
                // sends "1", and the reverse sends "0". likeSeller restores the old label if the
                // request fails.
                if (like_image.getText().equals("Follow")) {
                    like_image.setText("Following");
                    likeSeller("1");
                } else {
                    like_image.setText("Follow");
                    likeSeller("0");
                }
            }
        });
    }

    /**
     * Sends the follow change for SellerActivity.sellerid; on a "true" status the count shows the
     * returned total_likes.
     */
    public void likeSeller(String like) {
        // Refreshes Utility's static key and user fields, and must run before they are read on the
        // next line.
        Utility.setValues(getActivity());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().setFollow(Utility.static_key, Utility.user_id, SellerActivity.sellerid, like, Utility.user_name);
        // The label before the flip, so sending "1" means it read "Follow". Every failure path
        // sets this value back.
        final String previousLabel = "1".equals(like) ? "Follow" : "Following";
        // Enqueues a clone while ResponseHandler receives the original call object.
        call.clone().enqueue(new ResponseHandler(getContext(), new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject jsonObject) {
                try {
                    // Re-parses the Gson object through its string form. A missing "status" or
                    // "total_likes" key throws JSONException, which restores the label.
                    JSONObject jsonObject1 = new JSONObject(String.valueOf(jsonObject));
                    if (jsonObject1.getString("status").equals("true"))
                        like_text.setText(jsonObject1.getString("total_likes"));
                    else
                        like_image.setText(previousLabel);
                } catch (JSONException e) {
                    like_image.setText(previousLabel);
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {
                like_image.setText(previousLabel);
            }
        }, call));
    }


    public void getOfferBrand() {
        Log.i("qwerty13333", Utility.user_id + " " + SellerActivity.sellerid);
        // Every callback path below hides this indicator again.
        progress_load.setVisibility(View.VISIBLE);
        Utility.setValues(getActivity());
        // Sends both SellerActivity.sellerid and Utility.seller_id with the static key and user
        // id.
        Call<JsonObject> getBrandsDetails = new Retrofit_Helper().getRetrofitBuilder().getOfferSeller(Utility.static_key, Utility.user_id, SellerActivity.sellerid, Utility.seller_id);
        getBrandsDetails.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
            @Override
            public void getResponse(int requestCode, JsonObject response) {
                progress_load.setVisibility(View.GONE);
                Log.i("qwerty13333", "" + response);
                Log.i("qwerty13333", Utility.user_id + " " + SellerActivity.sellerid);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    // The status is trimmed, so surrounding spaces still match. Any other value
                    // leaves the screen as it was.
                    if (jsonObject.getString("status").trim().equals("true")) {
                        // This empty instance is replaced by the Gson result on the next line.
                        sellerofferMain = new SellerOfferMain();
                        sellerofferMain = new GsonBuilder().create().fromJson(response, SellerOfferMain.class);
                        // This guard satisfies setSellerOffer's need for at least one seller. An
                        // empty seller list leaves the profile blank with the indicator hidden.
                        if (sellerofferMain != null && sellerofferMain.getSeller() != null && !sellerofferMain.getSeller().isEmpty()) {
                            setSellerOffer();
                        }
                    }
                } catch (JSONException e) {
                    // Reached when "status" is missing or the body does not parse, and nothing is
                    // shown.
                    progress_load.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> responseCall) {
                progress_load.setVisibility(View.GONE);
            }
        }, getBrandsDetails));
    }

    public void getOfferCategoryWiseRefresh(String cat_id) {
        Log.i("qwerty13333", Utility.user_id + " " + SellerActivity.sellerid);
        progress_load.setVisibility(View.VISIBLE);
        Utility.setValues(getActivity());
        // Unlike getOfferBrand, this request sends no user id, only the static key, both seller
        // ids and the category.
        Call<JsonObject> getBrandsDetails = new Retrofit_Helper().getRetrofitBuilder().getOfferCategoryWiseRefresh(Utility.static_key, SellerActivity.sellerid, cat_id, Utility.seller_id);
        getBrandsDetails.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
            @Override
            public void getResponse(int requestCode, JsonObject response) {
                progress_load.setVisibility(View.GONE);
                Log.i("qwerty13333", "" + response);
                Log.i("qwerty13333", Utility.user_id + " " + SellerActivity.sellerid);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    // On success the grid switches to this category. Otherwise the previous grid
                    // and sellercatwiseoffer stay unchanged.
                    if (jsonObject.getString("status").trim().equals("true")) {
                        sellercatwiseoffer = new OfferCatWiseMain();
                        sellercatwiseoffer = new GsonBuilder().create().fromJson(response, OfferCatWiseMain.class);
                        // The null check guards setOffersCatWise, which dereferences
                        // sellercatwiseoffer.
                        if (sellercatwiseoffer != null) {
                            setOffersCatWise();
                        }
                    }
                } catch (JSONException e) {
                    progress_load.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> responseCall) {
                // On a failed request the grid keeps whatever list it showed before.
                progress_load.setVisibility(View.GONE);
            }
        }, getBrandsDetails));
    }
}
