/*
 * Loads the user's quotations and shows them in a vertical list whose rows open
 * QutationReplyActivity. The request sends the user and seller ids from Utility, requires a status
 * of "true", and parses the body into QutationMain before the list is built. Data is fetched when
 * the view is created, unless the pager already shows page 1, and again on every resume.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.QutationMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.QutationReplyActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.QutationAdapter;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONObject;

import retrofit2.Call;

public class QutaionFragment extends Fragment {
    RecyclerView rc_qut;
    /**
     * This holds the latest parsed quotation response; setRc_qut reads its quotation result list
     * to build the adapter.
     */
    private QutationMain qutdata;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.qutation_fragment, container, false);

        rc_qut = (RecyclerView) rootView.findViewById(R.id.rc_notifi);

        // Skips the request when the pager is already on page 1. Otherwise, or
        // when Home has no pager yet, it loads the data.
        if (Home.mViewPager!=null){
            if (Home.mViewPager.getCurrentItem() ==1) {
                // Returning early also skips the status-bar colour change below, so the colour is
                // left unchanged in this case.
                return rootView;
            }else{
                getQutationData();

            }
        }else{
            getQutationData();

        }

        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar.
        if(Build.VERSION.SDK_INT>=21)
        {
            Window window = getActivity().getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.trans));
        }


        return rootView;
    }

    /**
     * Any exception during parsing, including a missing "status" key, is caught and printed. The
     * error callback does nothing, so a failed request leaves the list as it was.
     */
    private void getQutationData() {
        Utility.setValues(getActivity());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getQutation(Utility.static_key, Utility.user_id, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(getActivity(), new ResponseCallback() {
            @Override
            public void getResponse(int status, JsonObject response) {
                Log.i("qwerty1", response + "");
                try {
                    final JSONObject object = new JSONObject(String.valueOf(response));
                    String abc = object.getString("status");
                    if (abc.trim().equals("true")) {

                        qutdata = new QutationMain();
                        qutdata = new GsonBuilder().create().fromJson(response,QutationMain.class);
                        if (qutdata !=null) {
                            setRc_qut();
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));

    }

    private void setRc_qut() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);

        QutationAdapter adapter = new QutationAdapter(getActivity(), getActivity(),qutdata.getQuotationResult());
        // The check must come before setAdapter, because it detects the first load by the list
        // still having no adapter.
        boolean first = rc_qut.getAdapter() == null;
        rc_qut.setLayoutManager(llm);
        rc_qut.setAdapter(adapter);


        // The touch listener is added on the first load only, so a reload opens one screen per
        // tap. The position is ignored, so every row opens the same screen with no extras.
        if (first) rc_qut.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {

                        Intent notificationIntent = new Intent(getContext(), QutationReplyActivity.class);
                        startActivity(notificationIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));


    }


    @Override
    public void onResume() {
        super.onResume();
        // Home keeps this page alive, so a quotation posted meanwhile shows on return.
        getQutationData();
    }

}
