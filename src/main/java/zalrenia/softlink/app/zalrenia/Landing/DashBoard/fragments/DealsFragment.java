/*
 * Shows the deals screen. onCreateView inflates dealsfragment, initialize looks up its three
 * RecyclerViews, and getDeals requests deals with the location, radius and seller values held in
 * Utility. Each response is copied into an org.json object to read the "status" flag and the
 * optional "todays_deal_count". Only a "true" status leads Gson to map the same JSON into
 * DealsMain, after which setDealsCategory runs. loadNextDataFromApi follows the same pattern with
 * an offset, maps into TodayDealMain and hands the result to dealsadapter after a delay. Both
 * requests are asynchronous, so onCreateView returns before any data arrives.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Deals.DealsMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.TodayDealMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.TodaysDealAdapter;
import zalrenia.softlink.app.zalrenia.Landing.lib.EndlessRecyclerViewScrollListener;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class DealsFragment extends Fragment {

    View rootView;
    RecyclerView rc_deals;
    RecyclerView rc_deals_cat;
    RecyclerView rc_todays_deals;
    private DealsMain dealsMain;
    private TodayDealMain todaysdealsMain;
    private TodaysDealAdapter dealsadapter;
    /**
     * Holds the count from the last response that carried "todays_deal_count". It starts at 0 and
     * keeps its previous value when the key is absent.
     */
    int todaysdealtotalcount = 0;


    private EndlessRecyclerViewScrollListener scrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dealsfragment,container,false);
        initialize();
        getDeals();
        return rootView;
    }

    public void getDeals() {
        Call<JsonObject> deals = new Retrofit_Helper().getRetrofitBuilder().getDeals(Utility.static_key, Utility.lat, Utility.lon, Utility.radius, Utility.seller_id);
        // A clone is enqueued because a Retrofit Call can be executed only once. The original call
        // is passed to ResponseHandler along with the callback.
        deals.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
            @Override
            public void getResponse(int statusCode, JsonObject object) {
                JSONObject res = null;
                try {
                    // Copying through the string lets org.json read the flags. getString throws
                    // JSONException when "status" is missing, which sends the callback to the
                    // catch below.
                    res = new JSONObject(String.valueOf(object));
                    String status = res.getString("status");
                    if (res.has("todays_deal_count")) {
                        todaysdealtotalcount = res.getInt("todays_deal_count");
                    }
                    // trim() lets a padded value such as " true " pass, while "True" fails because
                    // equals is case sensitive.
                    if (status.trim().equals("true")) {
                        dealsMain = new DealsMain();
                        // Gson maps the original JsonObject, not the org.json copy, and its result
                        // replaces the DealsMain created just above.
                        dealsMain = new GsonBuilder().create().fromJson(object, DealsMain.class);
                        if (dealsMain != null) {
                            setDealsCategory();

                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing "status" key ends up here after the stack trace
                    // is printed, leaving dealsMain as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, deals));

    }


    ////////////////////   Get More  Deals  ///////////////////////////////////////

    private void loadNextDataFromApi(int offset) {
        // The offset is sent as its decimal string, so 20 becomes "20", together with the same
        // Utility values that getDeals uses.
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().loadMoreDeals(Utility.static_key, Utility.lat, Utility.lon, Utility.radius, String.valueOf(offset), Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
            @Override
            public void getResponse(int statusCode, JsonObject object) {
                JSONObject res = null;
                try {
                    res = new JSONObject(String.valueOf(object));
                    String status = res.getString("status");
                    if (status.trim().equals("true")) {
                        todaysdealsMain = new TodayDealMain();
                        todaysdealsMain = new GsonBuilder().create().fromJson(object, TodayDealMain.class);
                        if (todaysdealsMain != null) {
                            // new Handler() binds to the looper of the thread running this
                            // callback. addItems therefore runs on that thread 1500 ms later,
                            // using whatever todaysdealsMain holds at that moment, which may come
                            // from a later response.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dealsadapter.addItems(todaysdealsMain.getResult());
                                }
                            }, 1500);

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


    /**
     * Each lookup needs rootView, so this must run only after the inflation in onCreateView.
     */
    private void initialize() {
        rc_deals = (RecyclerView) rootView.findViewById(R.id.rc_deals);
        rc_deals_cat = (RecyclerView) rootView.findViewById(R.id.rc_deals_cat);
        rc_todays_deals = (RecyclerView) rootView.findViewById(R.id.rc_todays_deals);
    }

    private void setDealsCategory() {
    }
}
