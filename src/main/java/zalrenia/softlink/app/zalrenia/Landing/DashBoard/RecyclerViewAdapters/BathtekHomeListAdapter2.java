/*
 * Binds product cards with the same layout as BathtekHomeListAdapter1. Every row is filled with
 * the same fixed names, prices, discounts and title, without reading itemList. The row count is a
 * constant 16, so the list it is given matters only to removeAt. setCat repeats the same UI-thread
 * wiring as BathtekHomeListAdapter1, opening ProductsActivity for a category from HomeAdapter's
 * shared view.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CatName;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CatWisePr;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.R;

public class BathtekHomeListAdapter2 extends RecyclerView.Adapter<BathtekHomeListAdapter2.MyViewHolder> {
    private Context mContext;
    List<CatName> itemList=new ArrayList<>();
    private int row_index = 0;
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name1,name2,name3,name4,
                price1,price2,price3,price4,off1,off2,off3,off4,
        title1,viewall1;


        /**
         * Looks up viewall1, title1, price1, name1, off1 to off4 and price3; the other fields are
         * left null.
         */
        public MyViewHolder(View view) {
            super(view);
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


    public BathtekHomeListAdapter2(Context mContext, Activity act, List<CatName> itemList) {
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
                 // All assignments share one try, so the first one that throws skips the rest of
                 // the row and the exception is printed.
                 holder.name1.setText("Urban Topilet");
                 holder.name2.setText("Urban Topilet");
                 holder.name3.setText("Urban Topilet");
                 holder.name4.setText("Urban Topilet");
                 // Each price is the text of R.string.rupees_symbol_org followed by a fixed
                 // amount, so 3333 shows as that symbol then 3333.
                 holder.price1.setText(activity.getResources().getString(R.string.rupees_symbol_org)+"3333");
                 holder.price2.setText(activity.getResources().getString(R.string.rupees_symbol_org)+"3333");
                 holder.price3.setText(activity.getResources().getString(R.string.rupees_symbol_org)+"6666");
                 holder.price4.setText(activity.getResources().getString(R.string.rupees_symbol_org)+"6666");
                 holder.off1.setText("20% Off");
                 holder.off2.setText("20% Off");
                 holder.off3.setText("20% Off");
                 holder.off4.setText("20% Off");
                 holder.title1.setText("Top Category");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setCat(CatWisePr getFeaturedProduct, String cat_id) {
        // The object passed is a Thread used only as a Runnable, so its run executes on the UI
        // thread and no background thread is started.
        activity.runOnUiThread(new Thread() {
            @Override
            public void run() {
                super.run();
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                HomeAdapter.pr_by_area_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The category and mode go into static fields before startActivity, so
                        // they are set when ProductsActivity opens.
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
        try {
            // The count is fixed at 16 whatever itemList holds, and the try has nothing to catch.
            return 16;
        }  catch(Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Calls remove and size on itemList, so the list passed to the constructor must be non-null
     * and modifiable. The number of rows shown stays 16.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }
}
