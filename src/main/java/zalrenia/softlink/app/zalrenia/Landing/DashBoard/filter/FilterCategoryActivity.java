/*
 * Fetches the filter data for the current product list and lists its categories. The request is
 * built from shared state: OnlineShopFragment.cat_id, ProductsActivity's optarr and ftrarr, and
 * Utility's key, location, radius and seller id, so the result depends on what those screens last
 * stored. The response is walked through FilterHead to its category list, which feeds a
 * FilterCategoryAdapter. Any failure along the way only reveals the empty view.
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

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.FilterHead;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.adapter.FilterCategoryAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.FilterCategory;
import zalrenia.softlink.app.zalrenia.R;

import retrofit2.Call;

/**
 * Lists the filter categories of the current product list (filterProduct, as FilterActivity
 * sends it). A tap in FilterCategoryAdapter stores the category in FilterActivity and goes back.
 */
public class FilterCategoryActivity extends AppCompatActivity {
    RecyclerView list_rc;
    View nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.Select_Category);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        nodata = findViewById(R.id.nodata);
        list_rc = findViewById(R.id.list_rc);
        list_rc.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager is already set when the asynchronous answer attaches the adapter.
        getCategories();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void getCategories() {
        Utility.setValues(getApplicationContext());
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().filterProduct(Utility.static_key, Utility.lat, Utility.lon, Utility.radius,
                OnlineShopFragment.cat_id, "", "", ProductsActivity.optarr, ProductsActivity.ftrarr, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(this, new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject response) {
                try {
                    // There is no status check here: a missing filter object anywhere in this
                    // chain throws, is caught below, and shows the empty view instead of a list.
                    List<FilterCategory> list = new Gson().fromJson(response, FilterHead.class).getFiltermain().getFilterCategories();
                    // The adapter is set even for a null or empty list, and nodata is then made
                    // visible as well.
                    list_rc.setAdapter(new FilterCategoryAdapter(FilterCategoryActivity.this, FilterCategoryActivity.this, list));
                    nodata.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only when parsing threw, because the success path returns first.
                nodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void getError(Call<JsonObject> call) {
                // A failed request also shows the empty view, with no retry.
                nodata.setVisibility(View.VISIBLE);
            }
        }, call));
    }
}
