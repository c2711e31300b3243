/*
 * Loads the variants for one filter row and lists them in a FilterVariantAdapter. The caller fills
 * the three static request fields first. onCreate titles the bar with selectedfeature, raises the
 * isfromVariant flags on both filter screens, then sends getFilterVariants. A response with at
 * least one variant replaces filtervarientmain and fills the list; anything else leaves that field
 * unchanged and shows the empty view.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter;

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

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.FilterVariantMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.adapter.FilterVariantAdapter;
import zalrenia.softlink.app.zalrenia.R;

import retrofit2.Call;

/**
 * Lists the values (variants) of one option or feature row, set by the caller in selectedfeature
 * (row name), item_id and item_type ("0" option, "1" feature), with getFilterVariants.
 * FilterVariantAdapter stores the ticked ids in FilterActivity.dataSelectedItems[selectedfeature].
 */
public class FilterSubActivity extends AppCompatActivity {
    /**
     * Nothing here checks these fields, so they must be set before the activity is started.
     */
    public static String selectedfeature, item_id, item_type;
    /**
     * The last variants loaded; the filter screens turn the ticked ids back into names with it.
     */
    public static FilterVariantMain filtervarientmain;
    RecyclerView list_rc;
    View nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(selectedfeature);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // Both filter screens write the chosen names into the opened row when they resume.
        FilterActivity.isfromVariant = true;
        // Written with its full name because this package has its own FilterSellerActivity; the
        // two classes keep separate flags.
        zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.FilterSellerActivity.isfromVariant = true;
        nodata = findViewById(R.id.nodata);
        list_rc = findViewById(R.id.list_rc);
        list_rc.setLayoutManager(new LinearLayoutManager(this));
        getVariants();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void getVariants() {
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().getFilterVariants(Utility.static_key, item_id, item_type, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject response) {
                try {
                    // A null response makes fromJson return null and data.getVariants() throw,
                    // which the catch turns into the empty view.
                    FilterVariantMain data = new Gson().fromJson(response, FilterVariantMain.class);
                    // Only a non-empty result replaces the shared field: for example, after a row
                    // with five variants, opening a row with none leaves those five in
                    // filtervarientmain.
                    if (data.getVariants() != null && !data.getVariants().isEmpty()) {
                        filtervarientmain = data;
                        list_rc.setAdapter(new FilterVariantAdapter(FilterSubActivity.this, data.getVariants()));
                        nodata.setVisibility(View.GONE);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                nodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void getError(Call<JsonObject> call) {
                // A failed request also shows the empty view and leaves filtervarientmain as it
                // was.
                nodata.setVisibility(View.VISIBLE);
            }
        }, call));
    }
}
