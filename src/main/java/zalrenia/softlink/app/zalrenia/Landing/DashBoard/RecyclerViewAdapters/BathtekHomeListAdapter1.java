/*
 * Binds product cards for the nested horizontal lists. Each Value1 supplies a name, a price and a
 * discount, and the first entry of its image list is loaded with Glide from
 * Retrofit_Helper.image_url_product plus the image name. BathtekHomeListAdapter creates one
 * instance per section and handles taps itself. setCat wires a click on HomeAdapter's shared
 * pr_by_area_lay view on the UI thread; the click opens ProductsActivity for a category.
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

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CatWisePr;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.ImageName;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Value1;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.R;

public class BathtekHomeListAdapter1 extends RecyclerView.Adapter<BathtekHomeListAdapter1.MyViewHolder> {
    private Context mContext;
    List<Value1> itemList=new ArrayList<>();
    private int row_index = 0;
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name1,name2,name3,name4,
                price1,price2,price3,price4,off1,off2,off3,off4,
        title1,viewall1;
        public ImageView image;


        /**
         * Only image, viewall1, title1, price1, name1, off1 to off4 and price3 are looked up; the
         * other fields stay null. Binding uses only name1, price1, off1 and image.
         */
        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            viewall1 = view.findViewById(R.id.viewall1);
            title1 = view.findViewById(R.id.title1);
            price1 = view.findViewById(R.id.price1);
            name1 = view.findViewById(R.id.name1);
            off1 = view.findViewById(R.id.off1);
            off2 = view.findViewById(R.id.off2);
            off3 = view.findViewById(R.id.off3);
            off4 = view.findViewById(R.id.off4);

            price3 = view.findViewById(R.id.price3);


        }
    }


    public BathtekHomeListAdapter1(Context mContext, Activity act, List<Value1> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity=act;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bathteck_home_recycler_raw, parent, false);
        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        try {

            Value1 value1=itemList.get(position);
                 holder.name1.setText(value1.getProductName());
                 holder.price1.setText(value1.getPrice());
                 // The discount gets a suffix, so a discount of 15 reads 15% OFF.
                 holder.off1.setText(value1.getDiscount()+"% OFF");
            // Image loading has its own try, so a missing or empty image list, where get(0)
            // throws, still leaves the text fields set.
            try{
                Log.i("ddddddddd", Retrofit_Helper.image_url_product+((ImageName) itemList.get(position).getImageName().get(0)).getImage());
                Glide.with(mContext)
                        .load(Retrofit_Helper.image_url_product+((ImageName) itemList.get(position).getImageName().get(0)).getImage())
                        .into(holder.image);
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setCat(CatWisePr getFeaturedProduct, String cat_id) {
        // runOnUiThread calls this object's run on the UI thread. The Thread is used only as a
        // Runnable and is never started.
        activity.runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                HomeAdapter.pr_by_area_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both static fields are set before startActivity, so they hold this
                        // category and mode when ProductsActivity opens.
                        OnlineShopFragment.cat_id=cat_id;
                        ProductsActivity.functionType=0;
                        Intent intent = new Intent(activity, ProductsActivity.class);
                        activity.startActivity(intent);
                    }
                });

            }
        });

    }


    @Override
    public int getItemCount() {
        // Returns 0 if the constructor was given a null list.
        try {
            return itemList.size();
        }  catch(Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Removes one product and marks rows from position onward as changed, then refreshes all rows.
     * It calls remove on itemList, so the list must be non-null and modifiable.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }
}
