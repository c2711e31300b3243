/*
 * Pages through getServiceHomeDatas for the directory list, one request per page number. The first
 * successful response becomes data_home and builds the adapter. After that, each load-more adds a
 * null placeholder row, bumps page and repeats the request, and the answer goes to addItems.
 * islast, set from whether a page came back empty, gates further loading, and a failed later
 * request rolls page back so the same page is asked for again.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.directory;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.directory.adapters.DirectoryHomeAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.Result;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.ServiceMain;
import zalrenia.softlink.app.zalrenia.R;

import retrofit2.Call;

/**
 * The business directory home: the first page of getServiceHomeDatas (all categories) in a
 * DirectoryHomeAdapter, and the next pages appended while the list is scrolled, until a page comes
 * back empty.
 */
public class DirectoryHomeActivity extends AppCompatActivity {
    RecyclerView directory_rc;
    View nodata;
    /**
     * The first page's data; the adapter is built on it, and its result list is where placeholder
     * rows are added.
     */
    ServiceMain data_home;
    DirectoryHomeAdapter adapter;
    int page = 0;
    boolean islast = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.business_directory);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nodata = findViewById(R.id.nodata);
        directory_rc = (RecyclerView) findViewById(R.id.directory_rc);
        // Set before the adapter is built: it hooks its load-more scroll listener to this manager.
        directory_rc.setLayoutManager(new LinearLayoutManager(this));
        getDirectories();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void getDirectories() {
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getServiceHomeDatas(Utility.static_key, Utility.user_id, "",
                Utility.lat, Utility.lon, Utility.radius, String.valueOf(page), Utility.seller_id);
        // The clone is what runs, so the original Call, which ResponseHandler also receives, stays
        // unexecuted.
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject response) {
                ServiceMain data = null;
                try {
                    // A missing "status" key or a null response throws inside the try and leaves
                    // data null, the same as a status other than "true".
                    if (response.get("status").getAsString().trim().equals("true")) {
                        data = new GsonBuilder().create().fromJson(response, ServiceMain.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showPage(data);
            }

            @Override
            public void getError(Call<JsonObject> call) {
                if (adapter != null) {
                    // A failed later page is not the last one: drop its placeholder and ask for it again on the next scroll.
                    page--;
                    adapter.addItems(new ArrayList<Result>());
                    return;
                }
                // A first-page network failure takes the same path as a rejected first page.
                showPage(null);
            }
        }, call));
    }

    private void showPage(ServiceMain data) {
        List<Result> items = data == null || data.getResult() == null ? new ArrayList<Result>() : data.getResult();
        if (adapter == null) {
            // A failed or rejected first page ends here with no adapter, so no scrolling can
            // trigger more requests and nothing retries.
            if (data == null) {
                nodata.setVisibility(View.VISIBLE);
                return;
            }
            data_home = data;
            islast = items.isEmpty();
            adapter = new DirectoryHomeAdapter(this, this, data_home, directory_rc);
            adapter.setOnLoadMoreListener(new DirectoryHomeAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // islast also guards the add below: a first page with a null result list sets
                    // islast, so getResult() is never null when the placeholder is appended.
                    if (!islast) {
                        // The placeholder row that addItems drops when the page arrives.
                        data_home.getResult().add(null);
                        page++;
                        getDirectories();
                    }
                }
            });
            directory_rc.setAdapter(adapter);
        } else {
            // On a later page a rejected status also arrives here as an empty list and stops
            // paging, unlike a network error. Example: pages 0 and 1 return ten rows each and page
            // 2 returns none, so islast turns true and further scrolling sends nothing.
            islast = items.isEmpty();
            adapter.addItems(items);
        }
    }
}
