/*
 * Shows a list of categories as rows with an icon and a name, and can fetch the products of one
 * category from the web service. The icon URL is the base `Retrofit_Helper.image_url_cat_icon`
 * joined with the category's icon name, and Glide loads it into the row. `getProductCategoryWise`
 * sends the request, and on a "true" status it parses the reply into `CatWisePr` and calls
 * `setCat`. `setCat` then works on the main thread on views held in static fields of
 * `HomeAdapter`, and on click it writes the category id into static fields before opening
 * `ProductsActivity`.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal.CatName;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class CategoryAdapterHome extends RecyclerView.Adapter<CategoryAdapterHome.MyViewHolder> {
    List<CatName> itemList  = new ArrayList<>();

    Activity activity;
    private Context mContext;
    private int row_index = 0;

    public CategoryAdapterHome(Context con, Activity activity, List<CatName> getmoviesList) {
        mContext=con;
        // Keeps the caller's list object itself, so `removeAt` changes the caller's list too, and
        // the caller's own edits show up after the next notify.
        this.itemList =getmoviesList;
        this.activity=activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spm_cat_top_raw, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try{
            // The outer catch covers a bad position or a null item: the stack trace is printed and
            // the recycled holder keeps its old text and image.
            final  CatName item =  itemList.get(position);

            try{
                Log.i("ddddddddd",Retrofit_Helper.image_url_cat_icon+item.getImgName());
                // Glide has its own try so that a failed image load still lets the name below be
                // set.
                Glide.with(mContext).load(Retrofit_Helper.image_url_cat_icon+item.getCatIcon()).into(holder.image);
            }catch (Exception e){
                e.printStackTrace();
            }

            holder.name.setText(item.getCatName());

        }catch (Exception e){
            e.printStackTrace();
        }


    }
    private void setCat(final CatWisePr getAddressResponse, final String cat_id) {
        // The `Thread` is never started. `runOnUiThread` only calls its `run` on the main thread,
        // which is needed because the views below belong to the UI.
        activity.runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();


                // A new horizontal manager is built on each call and replaces the previous one on
                // the shared `cat_product_hor_rcview`.
                LinearLayoutManager HorizontalLayout
                        = new LinearLayoutManager(
                        mContext);
                HorizontalLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
                // Set LayoutManager on Recycler View
                HomeAdapter.cat_product_hor_rcview.setLayoutManager(HorizontalLayout);
                // Each reply replaces the click listener, so the `cat_id` of the last reply to
                // arrive is the one used. The values reach `ProductsActivity` only through static
                // fields written just before the launch, with no Intent extras.
                HomeAdapter.pr_by_area_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnlineShopFragment.cat_id=cat_id;
                        ProductsActivity.functionType=0;
                        Intent hSuper_intent_st = new Intent(CategoryAdapterHome.this.activity, ProductsActivity.class);
                        activity.startActivity(hSuper_intent_st);
                    }
                });

            }
        });
    }

    /**
     * `Utility.setValues` runs first so that the `Utility` fields read into the request are set by
     * the time they are read. The handler is built on the static `Home.homeactivity`, not on this
     * adapter's context.
     */
    public void getProductCategoryWise(final String cat_id) {
        Utility.setValues(mContext);
        Retrofit_Helper iRetrofit = new Retrofit_Helper();
        Call<JsonObject> userCall = iRetrofit.getRetrofitBuilder().getProductCategoryWise( Utility.static_key,cat_id, Utility.lat, Utility.lon, Utility.radius, Utility.seller_id);

        // A clone is enqueued while the original call is handed to `ResponseHandler`, so the
        // original stays unexecuted and can be used again.
        userCall.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject response) {
                Log.i("qwerty1",""+response);
                try {
                    // A reply whose status is not exactly "true" after trimming is ignored. A
                    // missing "status" key or a null response (which becomes the text "null")
                    // throws `JSONException`, and the catch below prints it.
                    if (new JSONObject(String.valueOf(response)).getString("status").trim().equals("true")) {

                        CatWisePr getAddressResponse = new CatWisePr();
                        Gson gson = new GsonBuilder().create();
                        // Gson returns a new object here, so the instance built above is thrown
                        // away.
                        getAddressResponse = gson.fromJson(response, CatWisePr.class);

                        if (getAddressResponse != null) {
                            setCat(getAddressResponse,cat_id);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }



            @Override
            public void getError(Call<JsonObject> responseCall) {

            }
        }, userCall));
    }



    @Override
    public int getItemCount() {
        // A null list makes `size()` throw; the catch turns that into a count of 0.
        try{
            return itemList.size();
        }catch (Exception e){
            e.printStackTrace();

        }
        return 0;

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView image;

        public MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image3);
            name = (TextView) view.findViewById(R.id.name);

        }
    }
    /**
     * A position outside the list throws here, before any notify. `notifyDataSetChanged` after the
     * targeted notifies redraws every row anyway.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }

}
