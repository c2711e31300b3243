/*
 * Adapts a list of categories to rows of the offer_top_recycler_raw layout and links the home
 * screen to one category's product list. The constructor writes "Featured in" plus the first
 * category's name into HomeAdapter's static cat_featured view. getProductCategoryWise asks the
 * server for a category's products near the location and radius held in Utility; on a "true"
 * status it parses the response into CatWisePr and calls setCat, which on the UI thread makes
 * HomeAdapter's static pr_by_area_lay open ProductsActivity for that category. Both steps reach
 * views through HomeAdapter's static fields, so those must be set before this class uses them.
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CatName;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CatWisePr;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {
    List<CatName> itemList=new ArrayList<>();
    private Context mContext;
    private int row_index = 0;
    Activity activity;

    public CategoryAdapter(Context mContext, Activity act, List<CatName> itemList){
        this.mContext=mContext;
        this.itemList=itemList;
        this.activity=act;
        try {
            // An empty or null list makes get(0) throw, and the empty catch then leaves the
            // heading text as it was.
            HomeAdapter.cat_featured.setText("Featured in " + this.itemList.get(0).getCatName());
        }catch (Exception e){

        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_top_recycler_raw, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

    }

    private void setCat(final CatWisePr productdata,final String cat_id) {
        // runOnUiThread only calls run() on the UI thread; the Thread object is never started, and
        // super.run() does nothing because no Runnable was given to it.
        activity.runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(mContext);
                recyclerViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                HomeAdapter.pr_by_area_lay.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // The category id and function type reach ProductsActivity only through
                        // static fields, read when the listener fires rather than when it is set.
                        OnlineShopFragment.cat_id = cat_id;
                        ProductsActivity.functionType =0;
                        Intent i=new Intent(activity, ProductsActivity.class);
                        activity.startActivity(i);
                    }
                });
            }
        });

    }
    public void getProductCategoryWise(final String cat_id) {
        Utility.setValues(mContext);
        Call<JsonObject> productCategoryWise = new Retrofit_Helper().getRetrofitBuilder().getProductCategoryWise(Utility.static_key,cat_id,Utility.lat,Utility.lon,Utility.radius,Utility.seller_id);
        // The response handler is tied to the static Home.homeactivity rather than to mContext.
        productCategoryWise.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int resultCode, JsonObject response) {
                Log.i("qwerty1","" + response);
                try {
                    JSONObject obj  = new JSONObject(String.valueOf(response));
                    String status=obj.getString("status");
                    // trim lets a status with surrounding whitespace still count as "true".
                    if(status.trim().equals("true")){
                        CatWisePr productdata=new CatWisePr();
                        Gson gson=new GsonBuilder().create();
                        productdata=gson.fromJson(response,CatWisePr.class);
                        // Only a non-null result installs the click target; any other status or a
                        // JSON error leaves an earlier listener in place.
                        if(productdata!=null){
                            setCat(productdata,cat_id);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void getError(Call<JsonObject> mCall) {

            }
        },productCategoryWise));

    }
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        // Removing index 2 from five entries notifies a removal at 2 and a change over the range
        // starting at 2 with count 4, then a full refresh.
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Six rows are reported whatever the size of itemList.
        return 6;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        LinearLayout lay;
        public TextView name;

        public MyViewHolder(View view) {
            super(view);
            image = (ImageView)view.findViewById(R.id.image3);
            lay = (LinearLayout) view.findViewById(R.id.lay);
            name = (TextView) view.findViewById(R.id.name);
        }
    }
}
