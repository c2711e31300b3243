/*
 * Requests the followed sellers once, on creation, and fills a vertical list from the result.
 * onCreate binds list_rc, nodata and the layout manager before getStores runs, because the
 * callback writes to both views. A "true" status binds the parsed stores and shows nodata only for
 * a null or empty list. Any other status, a response that cannot be read, or a failed request all
 * end with nodata visible.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.MyStoresAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.Store;
import zalrenia.softlink.app.zalrenia.R;

import retrofit2.Call;

/**
 * The sellers the user follows (getMyStores "result"), one row each; an empty list, a failed
 * status or a network error shows nodata.
 */
public class MyStoresActivity extends AppCompatActivity {
    RecyclerView list_rc;
    View nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.My_Stores);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        nodata = findViewById(R.id.nodata);
        list_rc = findViewById(R.id.list_rc);
        list_rc.setLayoutManager(new LinearLayoutManager(this));
        // Called after both views exist, since the response callback uses them.
        getStores();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply finishes this screen, returning to whatever started it.
        finish();
        return true;
    }

    private void getStores() {
        // Refreshes the Utility key, user and seller values sent on the next line.
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getMyStores(Utility.static_key, Utility.user_id, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject response) {
                try {
                    // A missing status or result, or a malformed result, throws and is caught
                    // below, ending in nodata.
                    if (response.get("status").getAsString().trim().equals("true")) {
                        // The TypeToken carries the element type, so Gson builds Store objects. A
                        // JSON null result gives a null list.
                        List<Store> stores = new Gson().fromJson(response.get("result"), new TypeToken<List<Store>>() {}.getType());
                        list_rc.setAdapter(new MyStoresAdapter(MyStoresActivity.this, MyStoresActivity.this, stores));
                        nodata.setVisibility(stores == null || stores.isEmpty() ? View.VISIBLE : View.GONE);
                        // Returning skips the fallback below, which would otherwise show nodata
                        // over a filled list.
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached for any status other than "true" and after any caught exception.
                nodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void getError(Call<JsonObject> call) {
                nodata.setVisibility(View.VISIBLE);
            }
        }, call));
    }
}
