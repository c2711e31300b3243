/*
 * Shows a horizontal-style list of ten rows from the directories_top_rated_raw layout without
 * binding any data to them, and separately loads products for a category. getProductCategoryWise
 * sends a Retrofit request built from static Utility values, checks the "status" field, parses the
 * reply with Gson into CatWisePr and hands it to setCat. setCat, on the UI thread, sets the click
 * action of HomeAdapter's shared pr_by_area_lay so that it opens ProductsActivity. The click
 * passes state through static fields on OnlineShopFragment and ProductsActivity rather than
 * through the Intent.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.directory.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CatName;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CatWisePr;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.HomeAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class DirectoryHomeListAdapter extends RecyclerView.Adapter<DirectoryHomeListAdapter.MyViewHolder> {
    private Context mContext;
    List<CatName> itemList = new ArrayList<>();
    private int row_index=0;
    /**
     * Used both to post work to the UI thread and to start ProductsActivity, so it must be a live
     * Activity.
     */
    Activity activity ;
    /**
     * The list reference is stored as passed, so removeAt changes the caller's list too.
     */
    public DirectoryHomeListAdapter(Context mContext, Activity activity, List<CatName> itmList) {
        this.mContext = mContext;
        this.itemList = itmList;
        this.activity=activity;

    }
    /**
     * Looks up the image, container and name views once per inflated row so binding can reuse
     * them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder  {
        public CircleImageView image;
        LinearLayout lay;
        public TextView name;
        public MyViewHolder(View view) {
            super(view);
            image= view.findViewById(R.id.image3);
            lay= view.findViewById(R.id.lay);
            name = view.findViewById(R.id.name);
        }
    }
    @Override
    public DirectoryHomeListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent gives correct layout params, while attachToRoot false
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.directories_top_rated_raw, parent, false);
        return new MyViewHolder(view);


    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
    }

    private void setCat(CatWisePr cat, String id) {
        // The Thread is only used as a Runnable: runOnUiThread calls its run method on the UI
        // thread, and no new thread is started.
        activity.runOnUiThread(new Thread(){
            @Override
            public void run() {
                super.run();
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                HomeAdapter.pr_by_area_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both statics are set before startActivity, so they are already in place
                        // when ProductsActivity is created.
                        OnlineShopFragment.cat_id=id;
                        ProductsActivity.functionType=0;
                        Intent intent = new Intent(activity, ProductsActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }
        });

    }
    public void getProductCategoryWise(final String cat_id) {
        // Runs before the request is built, because the next statement reads the static Utility
        // fields.
        Utility.setValues(mContext);
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder()
                .getProductCategoryWise(Utility.static_key,cat_id,Utility.lat,Utility.lon,Utility.radius,Utility.seller_id);
        // A Retrofit Call can be executed only once, so a clone is enqueued and the original is
        // passed to ResponseHandler.
        call.clone().enqueue(new ResponseHandler(Home.homeactivity, new ResponseCallback() {
            @Override
            public void getResponse(int status_code, JsonObject object) {
                Log.i("qwerty1","" + object);
                try {
                    // A reply without a "status" key throws JSONException, which is caught below.
                    // Any value other than "true" after trimming is ignored.
                    JSONObject jsonObject = new JSONObject(String.valueOf(object));
                    String status = jsonObject.getString("status").trim();
                    if (status.equals("true")) {
                        CatWisePr cat =new CatWisePr();
                        cat = new GsonBuilder().create().fromJson(object, CatWisePr.class);

                        // Gson returns null when the JSON is null, so setCat only runs with a
                        // parsed object.
                        if (cat != null) {
                            setCat(cat,cat_id);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {
            }
        },call));
    }
    /**
     * Example: removing position 2 from 5 items leaves 3 and refreshes positions 2 to 4.
     * notifyDataSetChanged then rebinds every row anyway.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Fixed number of rows, independent of itemList
        return 10;
    }
}
