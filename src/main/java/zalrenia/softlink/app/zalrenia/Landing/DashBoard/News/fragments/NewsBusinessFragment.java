/*
 * Shows a vertical list of news items in a tab by inflating the shared news tab layout and
 * attaching a NewsLatestAdapter built with no data. onCreateView stores the root view, looks up
 * the list and progress views, then goes through setSellerHome to setNews_rcview, which builds the
 * adapter. getHomeData is a separate path that loads the seller home record over Retrofit and
 * keeps it in sellerHomeMain. When the reply has a "true" status and contains a seller, it
 * rebuilds the list through the same setSellerHome step. The static helpers open a WhatsApp chat,
 * a Facebook page or an Instagram profile from a passed Activity, each started for result with
 * request code 1.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters.NewsLatestAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.SellerhomeMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class NewsBusinessFragment extends Fragment {
    /**
     * Key under which newInstance stores the section number in the arguments Bundle.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Kept in a field, apart from onCreateView's local of the same name, so the error callback in
     * getHomeData can anchor its Snackbar to the inflated layout after onCreateView has returned.
     */
    View rootView;
    ProgressBar progress_load;
    /**
     * Set only from a successful getHomeData response and null until then.
     */
    private SellerhomeMain sellerHomeMain;

    RecyclerView news_rcview;

    /**
     * Android recreates fragments through a public no-argument constructor, so setup data has to
     * travel in the arguments Bundle rather than in constructor parameters.
     */
    public NewsBusinessFragment() {

    }

    /**
     * Puts sectionNumber into the arguments, which the framework keeps across recreation; for
     * example, newInstance(2) yields a Bundle holding section_number = 2.
     */
    public static NewsBusinessFragment newInstance(int sectionNumber) {
        NewsBusinessFragment fragment = new NewsBusinessFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.news_fragment_tabs, container, false);
        this.rootView = rootView;
        // initialize must run before setSellerHome, because setNews_rcview calls methods on
        // news_rcview, which is null until the view lookup is done.
        initialize(rootView);
        setSellerHome();

        return rootView;
    }


    /**
     * Requests the seller home record asynchronously through Retrofit's enqueue, so the result
     * arrives later in the ResponseCallback rather than here.
     */
    private void getHomeData() {
        // Refreshes the Utility static fields from the Activity before the key and ids below are
        // read from them.
        Utility.setValues(getActivity());
        Retrofit_Helper hel = new Retrofit_Helper();
        Call<JsonObject> call_request = hel.getRetrofitBuilder().getSellerHome(Utility.static_key, Utility.user_id, SellerActivity.sellerid, Utility.seller_id
        );

        // The clone is what gets sent, while the original call object is handed to ResponseHandler
        // along with the callback.
        call_request.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
            @Override
            public void getResponse(int resoponseStatus, JsonObject response) {
                Log.i("qwerty13333", "" + response);

                Log.i("qwerty13333", Utility.user_id + " " + SellerActivity.sellerid);
                JSONObject jo = null;
                try {
                    // The Gson JsonObject is turned into text and reparsed with org.json only to
                    // read the status field; a missing status throws JSONException, which the
                    // catch below logs, leaving the list as it was.
                    jo = new JSONObject(String.valueOf(response));
                    // Only an exact "true" after trimming counts, so " true " passes while "TRUE"
                    // or "1" do not.
                    if (jo.getString("status").trim().equals("true")) {
                        sellerHomeMain = new SellerhomeMain();
                        Gson g = new GsonBuilder().create();
                        // Gson maps the same response into SellerhomeMain, replacing the empty
                        // instance made just before.
                        sellerHomeMain = g.fromJson(response, SellerhomeMain.class);
                        // The list is rebuilt only when both the mapped object and its seller
                        // exist; otherwise sellerHomeMain still keeps the mapped value but the
                        // view is left alone.
                        if (sellerHomeMain != null && sellerHomeMain.getSeller() != null) {

                            setSellerHome();

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void getError(Call<JsonObject> call_request) {
                // Relies on the rootView field, so onCreateView must have run before a failure is
                // reported.
                Snackbar.make(rootView, "Connection not Successfull", Snackbar.LENGTH_LONG).show();
            }
        }, call_request));
    }


    /**
     * Shared by the first display in onCreateView and by the refresh after a successful
     * getHomeData; it only rebuilds the list.
     */
    private void setSellerHome() {
        setNews_rcview();

    }


    /**
     * Builds an smsto URI from the number (for example "12345" gives "smsto:12345"), limits the
     * SENDTO intent to the WhatsApp package and shows it through a chooser.
     */
    public static void openWhatsappContact(Activity activity, Context context, String number) {
        Uri uri = Uri.parse("smsto:" + number);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        activity.startActivityForResult(Intent.createChooser(i, "hi"), 1);
    }


    public static String getFacebookPageURL(Context context, String appId) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + appId;
            } else { //older versions of fb app
                return "fb://page/" + appId;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return appId; //normal web url
        }
    }


    /**
     * Resolves the link through getFacebookPageURL and opens it with ACTION_VIEW; any exception,
     * including no activity able to handle the URI, ends in the "Application Not Found" toast.
     */
    public static void goTOFacbook(Activity activity, Context context, String link) {
        try {
            Intent Intent1 = new Intent(Intent.ACTION_VIEW);
            Intent1.setData(Uri.parse(getFacebookPageURL(activity, link)));
            activity.startActivityForResult(Intent1, 1);
        } catch (Exception e) {
            Toast.makeText(context, "Application Not Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens an Instagram profile; if the Instagram package is not installed, getPackageInfo throws
     * NameNotFoundException and the toast is shown instead.
     */
    public static void goTOTwwitter(Activity activity, Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(
                    "com.instagram.android", 0);
            if (info != null) {

                // A trailing slash is dropped first so the last path segment is not empty; for
                // example, "a/b/name/" becomes "a/b/name".
                if (link.endsWith("/")) {
                    link = link.substring(0, link.length() - 1);
                }
                // Everything after the last slash is taken as the username, so "a/b/name" yields
                // "name"; with no slash, lastIndexOf gives -1 and the whole link is used.
                int index = link.lastIndexOf("/");
                String username = link.substring(index + 1);

                intent.setData(Uri.parse("http://instagram.com/_u/" + username));
                // Setting the package makes the profile open in the Instagram app rather than in
                // whatever handles the web address.
                intent.setPackage("com.instagram.android");
                activity.startActivityForResult(intent, 1);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, "Application Not Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both ids must exist in news_fragment_tabs, or findViewById returns null and these fields
     * stay null.
     */
    private void initialize(View v) {
        progress_load = (ProgressBar) v.findViewById(R.id.login_progress);
        news_rcview = (RecyclerView) v.findViewById(R.id.news_rcview);
    }

    /**
     * Each call sets a new vertical LinearLayoutManager and a new NewsLatestAdapter, replacing the
     * previous ones; the adapter gets the context and activity and null for both data arguments.
     */
    private void setNews_rcview() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            news_rcview.setLayoutManager(linearLayoutManager);

            NewsLatestAdapter adp = new NewsLatestAdapter(getContext(), getActivity(), null, null);

            news_rcview.setAdapter(adp);
        } catch (Exception e) {
            // Any failure while building the list, such as a null news_rcview, is only logged, so
            // the tab shows without its list instead of crashing.
            try {
                e.printStackTrace();
            } catch (Exception a) {
                a.printStackTrace();
            }
        }

    }

}
