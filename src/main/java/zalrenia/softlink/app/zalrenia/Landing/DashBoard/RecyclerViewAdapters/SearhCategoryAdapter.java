/*
 * Shows top-search products in a RecyclerView, each row an image and a stock name, and opens
 * ProductsActivity for the tapped item's category. Before starting that activity it writes the
 * category id to the static OnlineShopFragment.cat_id and sets the static
 * ProductsActivity.functionType to 0. getProductCategoryWise fetches a category's products over
 * Retrofit and, on a true status, setCat attaches the same category-opening click to
 * HomeAdapter.pr_by_area_lay on the UI thread. removeAt deletes entries from the very list passed
 * to the constructor.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CatWisePr;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal.TopSearchProduct;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SearhCategoryAdapter extends RecyclerView.Adapter<SearhCategoryAdapter.MyViewHolder> {
    /**
     * Holds the caller's list by reference; the constructor replaces the initializer, so a null
     * argument leaves this null.
     */
    List<TopSearchProduct> itemList = new ArrayList<>();
    private int row_index = 0;
    private Context mContext;
    Activity activity;

    public SearhCategoryAdapter(Context c, Activity activity, List<TopSearchProduct> itemList) {
        mContext = c;
        this.itemList = itemList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.supermarket_search_top_raw, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            // position is the bind-time index; the click handler reads itemList at that same index
            // when tapped, so it gets whatever entry sits there then.
            final TopSearchProduct ob = itemList.get(position);
            try {
                // The URL is the product image base from Retrofit_Helper followed by the item's
                // image name; a failure here is logged and the name is still set.
                Glide.with(mContext).load(Retrofit_Helper.image_url_product + ob.getImage()).into(holder.image);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.name.setText(ob.getStockName());
            holder.lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Any exception in this block, such as an out-of-range index, is swallowed
                        // and the tap does nothing.
                        OnlineShopFragment.cat_id = itemList.get(position).getCatId();
                        ProductsActivity.functionType = 0;
                        Intent intent = new Intent(activity, ProductsActivity.class);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCat(final CatWisePr ob, final String cat_id) {
        // The Thread object is only posted as a Runnable to the UI thread and is never started, so
        // the listener is attached on the main thread.
        activity.runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                LinearLayoutManager layoutManager
                        = new LinearLayoutManager(
                        mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // pr_by_area_lay is a static view; each successful response replaces its listener
                // with one that captures the newest cat_id.
                HomeAdapter.pr_by_area_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnlineShopFragment.cat_id = cat_id;
                        ProductsActivity.functionType = 0;
                        Intent intent = new Intent(activity, ProductsActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }
        });
    }

    public void getProductCategoryWise(final String cat_id) {
        // Loads the shared Utility values before they are read into the request parameters.
        Utility.setValues(mContext);
        Retrofit_Helper helper = new Retrofit_Helper();
        Call<JsonObject> call = helper.getRetrofitBuilder().getProductCategoryWise(Utility.static_key, cat_id, Utility.lat, Utility.lon, Utility.radius,Utility.seller_id);
        // A clone is enqueued while the original call is handed to ResponseHandler, which gets
        // Home.homeactivity rather than this adapter's activity.
        call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int key, JsonObject object) {
                Log.i("qwerty1", object + "");
                try {
                    JSONObject mainObj = new JSONObject(String.valueOf(object));
                    // Only a status equal to "true" after trimming goes on; any other value, or a
                    // missing key (JSONException), drops the response.
                    if (mainObj.getString("status").trim().equals("true")) {
                        CatWisePr resp = new CatWisePr();
                        Gson gson = new GsonBuilder().create();
                        // Gson replaces the empty CatWisePr created above; a null result skips
                        // setCat.
                        resp = gson.fromJson(object, CatWisePr.class);
                        if (resp != null)
                            setCat(resp, cat_id);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Request failures are ignored, so no listener is attached.
            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw; the catch logs it and the adapter reports zero rows.
        try {
            return itemList.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void removeAt(int position) {
        // position must be in range, otherwise remove throws before any notification is sent.
        itemList.remove(position);
        notifyItemRemoved(position);
        // Refreshes rows from position to the end so their bound positions match the shortened
        // list; notifyDataSetChanged then rebinds every row.
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        ConstraintLayout lay;
        public TextView name;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image3);
            lay = view.findViewById(R.id.lay);
            name = view.findViewById(R.id.name);

        }
    }
}
