/*
 * Shows a news list in a fragment and holds static helpers that open a chat, a page or a profile
 * in other installed apps. onCreateView inflates the layout, looks up the views, then calls
 * setSellerHome, which hands off to setNews_rcview to attach a new NewsTopAdapter. getHomeData
 * requests seller home data through Retrofit_Helper. On a true status it parses the body with Gson
 * and rebuilds the list the same way. The static helpers use no fragment fields.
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
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters.NewsTopAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.SellerhomeMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class NewsTopFragment extends Fragment {

    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";


    /**
     * Kept so that getError can anchor its Snackbar to the fragment's view.
     */
    View rootView;
    /**
     * Replaced with the parsed body each time getHomeData gets a response whose status is true.
     */
    private SellerhomeMain sellerHomeMain;
    ProgressBar progress_load;
    RecyclerView news_rcview;

    /**
     * The framework needs a public no-argument constructor to recreate fragments, so arguments go
     * through newInstance instead.
     */
    public NewsTopFragment() {
    }

    /**
     * Stores sectionNumber in the argument bundle under ARG_SECTION_NUMBER, because the framework
     * keeps arguments when it recreates the fragment and constructor parameters would be lost.
     */
    public static NewsTopFragment newInstance(int sectionNumber) {
        NewsTopFragment fragment = new NewsTopFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.news_fragment, container, false);

        // initialize must run before setSellerHome because setNews_rcview reads news_rcview. If
        // the field is unset, the exception is caught and printed and the list gets no adapter.
        initialize(rootView);
        setSellerHome();

        return rootView;
    }

    private void getHomeData() {
        // Called before the request is built, since the call reads the static values
        // Utility.static_key, Utility.user_id and Utility.seller_id, plus SellerActivity.sellerid.
        Utility.setValues(getActivity());

        Call<JsonObject> getHome = new Retrofit_Helper().getRetrofitBuilder().getSellerHome(Utility.static_key, Utility.user_id, SellerActivity.sellerid, Utility.seller_id);

        // A Retrofit Call can run only once. The clone is enqueued, and the original call goes to
        // ResponseHandler along with the callback.
        getHome.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
            @Override
            public void getResponse(int responseCode, JsonObject body) {

                Log.i("qwerty13333", String.valueOf(body));
                Log.i("qwerty13333", ("" + Utility.user_id + " " + SellerActivity.sellerid));

                String status = null;
                try {
                    JSONObject jsonObject1 = null;
                    // The Gson body is turned into text and parsed again with org.json only to
                    // read status. A missing status key throws JSONException, which the catch
                    // below prints.
                    jsonObject1 = new JSONObject(String.valueOf(body));
                    status = jsonObject1.getString("status");
                    // org.json returns the text true for both a JSON boolean true and the string
                    // true, so either one passes. Any other value leaves the screen unchanged.
                    if (status.trim().equals("true")) {

                        sellerHomeMain = new SellerhomeMain();
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        Gson gson = gsonBuilder.create();
                        // Gson maps the same body onto SellerhomeMain, replacing the instance
                        // created just above.
                        sellerHomeMain = gson.fromJson(body, SellerhomeMain.class);
                        if (sellerHomeMain != null) {

                            // The list is rebuilt only when the parsed response carries a seller
                            // object.
                            if (sellerHomeMain.getSeller() != null) {

                                setSellerHome();

                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

                // Shows a short Snackbar on rootView, so it depends on onCreateView having set
                // that field.
                Snackbar.make(rootView, "Connection not Successfull", Snackbar.LENGTH_SHORT).show();

            }
        }, getHome));
    }

    /**
     * Refreshes the screen; it is called both when the view is created and after a successful
     * fetch.
     */
    private void setSellerHome() {

        setNews_rcview();

    }

    /*
    * For Wats app open
    * */
    public static void openWhatsappContact(Activity act, Context ctx, String number) {
        // With number 12345 the URI becomes smsto:12345. setPackage limits the intent to that one
        // app, and the chooser is started with request code 1.
        Uri uri = Uri.parse("smsto:" + number);
        Intent i = new Intent(Intent.ACTION_SENDTO, uri);
        i.setPackage("com.whatsapp");
        act.startActivityForResult(Intent.createChooser(i, "hi"), 1);
    }

    /*
    * For Facebook open
    * */
    public static String getFacebookPageURL(Context context, String url) {
        // Picks a link form from the installed app's versionCode. At or above 3002850, the whole
        // url is passed as an href parameter. Below it, the url is appended as a page path. If the
        // package is not installed, the url is returned unchanged.
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + url;
            } else {
                return "fb://page/" + url;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return url;
        }
    }

    public static void goTOFacbook(Activity act, Context ctx, String url) {

        try {
            // The chosen URI is opened with ACTION_VIEW. Any failure, such as no app that can
            // handle it, shows a toast instead.
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(getFacebookPageURL(act, url)));
            act.startActivityForResult(browse, 1);
        } catch (Exception e) {
            Toast.makeText(ctx, "Application Not Found", Toast.LENGTH_SHORT).show();
        }
    }

    /*
    * For Instagram open
    * */
    public static void goTOTwwitter(Activity act, Context ctx, String url) {
        Intent TwitterApp = new Intent(Intent.ACTION_VIEW);
        try {
            // The lookup throws NameNotFoundException when the app is missing, which leads to the
            // toast below. The null check covers the other case.
            PackageInfo info = act.getPackageManager().getPackageInfo(
                    "com.instagram.android", 0);
            if (info != null) {
                // The trailing slash is dropped first so the last segment is not empty. For
                // example, a/b/ becomes a/b, which gives userName b.
                if (url.endsWith("/")) {
                    url = url.substring(0, url.length() - 1);
                }
                String userName = url.substring(url.lastIndexOf("/") + 1);
                TwitterApp.setData(Uri.parse("http://instagram.com/_u/"
                        + userName));
                // Setting the package makes the profile open in that app rather than in whichever
                // handler the system would pick.
                TwitterApp.setPackage("com.instagram.android");
                act.startActivityForResult(TwitterApp, 1);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(ctx, "Application Not Found", Toast.LENGTH_SHORT).show();
        }
    }


    private void initialize(View view) {
        progress_load = view.findViewById(R.id.login_progress);
        news_rcview = view.findViewById(R.id.news_rcview);
    }

    /*
    * Set Latest news..................
    * */
    private void setNews_rcview() {
        try {
            // Each call creates a new vertical layout manager and a new adapter, replacing any
            // earlier ones. The adapter gets null as its data list, plus the RecyclerView itself.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            news_rcview.setLayoutManager(layoutManager);


            NewsTopAdapter topLevelAdapter = new NewsTopAdapter(getContext(), getActivity(), null, news_rcview);
            news_rcview.setAdapter(topLevelAdapter);


        } catch (Exception e) {
            // Any exception is printed, and the list keeps whatever adapter it had before.
            e.printStackTrace();
        }

    }

}
