/*
 * Lists category-wise products in the home_cat_wise_product_raw layout from Category entries. Each
 * row shows the image of the first sub-item, the discount, the price and the product name.
 * getProductCategoryWise enqueues a product request for a category id. On a "true" status or on a
 * request error, it calls setCat. On the UI thread, setCat makes HomeAdapter's static area layout
 * open ProductsActivity after writing the category id to static fields. Bind and count failures
 * are printed and swallowed.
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
import android.widget.LinearLayout;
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
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Category;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Sub;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class PopularBrandAdapter extends RecyclerView.Adapter<PopularBrandAdapter.MyViewHolder> {

    List<Category> itemList=new ArrayList<>();
    private int row_index=0;
    private Integer[] images = {R.drawable.brand5, R.drawable.brand4, R.drawable.brand3,R.drawable.brand2, R.drawable.brand1};


    private Context mContext;
    Activity activity;


    public PopularBrandAdapter(Context context, Activity activity, List<Category> itemList) {
        this.mContext = context;
        this.itemList=itemList;
        this.activity=activity;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView discount;
        public TextView price;
        public TextView name;
        LinearLayout lay;

        public MyViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.image);
            discount = (TextView) view.findViewById(R.id.discount);
            price = (TextView) view.findViewById(R.id.price);
            name = (TextView) view.findViewById(R.id.name);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_cat_wise_product_raw, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            final Category item=itemList.get(position);
            try {
                Log.i("ddddddddd", Retrofit_Helper.image_url_brand+item.getSeller_image());
                // The image is the first element of the item's sub list, cast to Sub and prefixed
                // with image_url_product. An empty sub list throws IndexOutOfBoundsException. The
                // inner catch absorbs it, so the discount, price and name are still set.
                Glide.with(mContext)
                        .load(Retrofit_Helper.image_url_product+((Sub) item.getSub().get(0)).getImage())
                        .into(holder.image);
            }catch (Exception e){e.printStackTrace();}
            // A discount of 20 shows as " 20% OFF", with a leading space. The price comes after
            // the rupees_symbol_org string, so a price of 499 shows as that symbol followed by
            // 499.
            holder.discount.setText(" "+item.getDiscount()+"% OFF");
            holder.price.setText(activity.getResources().getString(R.string.rupees_symbol_org)
                    +item.getPrice());
            holder.name.setText(item.getProductName());
        }catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public int getItemCount() {
        // A null list returns 0 directly. The catch covers any other failure from size(), which
        // also ends in 0.
        try {
            if (itemList==null)
                return 0;
            else
                return itemList.size();
        } catch (Exception e) {e.printStackTrace();}
        return 0;
    }


    /**
     * For a list of 3, removeAt(0) leaves 2 items. It reports the removal at 0 and a changed range
     * of 2 items from 0, then a full refresh. An out-of-range position throws to the caller.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }




    private void setCat(CatWisePr catWisePr, String cat_id) {
        // runOnUiThread calls run directly, so this Thread acts only as a Runnable on the main
        // thread and is never started.
        activity.runOnUiThread(new Thread(){
            @Override
            public void run() {
                super.run();
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                mLayoutManager.setOrientation(0);


                // The listener is set whether setCat got parsed data or null from the error path.
                // A click writes the category id and functionType 0 to static fields, then starts
                // ProductsActivity.
                HomeAdapter.pr_by_area_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnlineShopFragment.cat_id=cat_id;
                        ProductsActivity.functionType=0;
                        Intent intent = new Intent(activity, ProductsActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }});
    }



    public void getProductCategoryWise(final String cat_id){

        // Utility.setValues runs before the key, location, radius and seller id are read from
        // Utility for the request.
        Utility.setValues(mContext);
        Call<JsonObject> fcall = new Retrofit_Helper().getRetrofitBuilder().getProductCategoryWise(Utility.static_key,
                cat_id,Utility.lat,Utility.lon,Utility.radius,Utility.seller_id);
        // Only a clone is enqueued, so fcall stays unexecuted and is passed to ResponseHandler
        // along with Home.homeactivity.
        fcall.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int flag, JsonObject response) {
                Log.i("qwerty1",""+response);
                try {
                    // The status is re-parsed from the response text. Only a trimmed "true"
                    // proceeds, and a missing key throws JSONException, which is caught below.
                    if (new JSONObject(String.valueOf(response)).getString("status").trim().equals("true")){
                        CatWisePr catWisePr=new CatWisePr();
                        Gson gson = new GsonBuilder().create();
                        catWisePr = gson.fromJson(response, CatWisePr.class);
                        if (catWisePr!=null){
                            setCat(catWisePr,cat_id);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void getError(Call<JsonObject> call) {
                // On a request error, setCat still runs with null data, so the area layout's click
                // handler is set for this category even without a reply.
                setCat(null,cat_id);
            }
        }, fcall));
    }

}
