/*
 * Shows category tiles in the offer_top_recycler_raw layout from CatName entries, each with a name
 * and a Glide-loaded icon. A separate network path also lives here. getProductCategoryWise
 * enqueues a category-wise product request and checks the reply's status. It parses a successful
 * reply into CatWisePr with Gson and passes it to setCat. On the UI thread, setCat gives
 * HomeAdapter's static product list a horizontal layout and makes HomeAdapter's static area layout
 * open ProductsActivity for that category.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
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

public class OfferAdapterHome extends RecyclerView.Adapter<OfferAdapterHome.MyViewHolder> {


    List<CatName> itemList=new ArrayList<>();
    private int row_index=0;
    private Context mContext;
    Activity activity;


    public OfferAdapterHome(Context context, Activity activity, List<CatName> itemList) {
        this.mContext = context;
        this.itemList=itemList;
        this.activity=activity;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView  name;
        CardView lay;

        public MyViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.image);
            lay = (CardView)  view.findViewById(R.id.lay);
            name = (TextView) view.findViewById(R.id.name);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offer_top_recycler_raw, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // The item is read once and reused. An out-of-range position throws here, so the whole
            // row is skipped.
            final CatName item=itemList.get(position);

            try {
                Log.i("ddddddddd", Retrofit_Helper.image_url_cat_icon+item.getImgName());
                // The icon URL is image_url_cat_icon followed by the category icon name. The inner
                // catch keeps an image failure from stopping the name text below.
                Glide.with(mContext)
                        .load(Retrofit_Helper.image_url_cat_icon+item.getCatIcon())
                        .into(holder.image);
            }catch (Exception e){e.printStackTrace();}
            holder.name.setText(item.getCatName());
        }catch (Exception e) {e.printStackTrace();}
    }


    @Override
    public int getItemCount() {
        // One row per entry in itemList; none when it is null.
        return itemList == null ? 0 : itemList.size();
    }


    /**
     * For a list of 4, removeAt(2) leaves 3 items. It reports the removal at 2 and a changed range
     * of 3 items from 2, then a full refresh. The list must be non-null and the position in range,
     * because nothing here catches the exception.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }



    /**
     * runOnUiThread calls run directly, so the Thread object serves only as a Runnable: its body
     * executes on the main thread and no new thread is started.
     */
    private void setCat(CatWisePr catWisePr, String cat_id) {
        activity.runOnUiThread(new Thread(){
            @Override
            public void run() {
                super.run();
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                // Orientation 0 is LinearLayoutManager.HORIZONTAL.
                mLayoutManager.setOrientation(0);
                HomeAdapter.cat_product_hor_rcview.setLayoutManager(mLayoutManager);

                HomeAdapter.pr_by_area_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The category id and functionType 0 are written to static fields before
                        // ProductsActivity is started.
                        OnlineShopFragment.cat_id=cat_id;
                        ProductsActivity.functionType=0;
                        Intent intent = new Intent(activity, ProductsActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }});
    }



    public void getProductCategoryWise(final String cat_id){

        // Utility.setValues runs with the context first. The static key, latitude, longitude,
        // radius and seller id are then read from Utility to build the request.
        Utility.setValues(mContext);
        Call<JsonObject> fcall = new Retrofit_Helper().getRetrofitBuilder().getProductCategoryWise(Utility.static_key,
                cat_id,Utility.lat,Utility.lon,Utility.radius,Utility.seller_id);
        // A clone of the call is enqueued, so fcall itself stays unexecuted and is also handed to
        // ResponseHandler. The reply arrives asynchronously.
        fcall.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int flag, JsonObject response) {
                Log.i("qwerty1",""+response);
                try {
                    // The Gson object is turned into text and parsed again with org.json. Only a
                    // status whose trimmed text is "true" continues. A missing status key throws
                    // JSONException, which is caught below, and nothing is set up.
                    if (new JSONObject(String.valueOf(response)).getString("status").trim().equals("true")){
                        CatWisePr catWisePr=new CatWisePr();
                        Gson gson = new GsonBuilder().create();
                        // Gson maps the same response onto CatWisePr, replacing the empty instance
                        // created just above.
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
            }
        }, fcall));
    }

}
