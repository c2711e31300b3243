/*
 * Shows one row per Type1 section: the section title, plus a nested horizontal RecyclerView that
 * lists the section's getValue1 items through BathtekHomeListAdapter1. A touch listener on the
 * nested list handles taps. Tapping item position2 in row position stores that item's id in
 * ProductDetailsActivity.product_id and then starts that activity. removeAt deletes a whole
 * section and refreshes the rows.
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

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Value1;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Recyclerviewsettings.RecyclerItemClickListener;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal.Type1;
import zalrenia.softlink.app.zalrenia.R;

public class BathtekHomeListAdapter extends RecyclerView.Adapter<BathtekHomeListAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Replaced by the constructor argument, which may be null; in that case getItemCount reports
     * 0.
     */
    List<Type1> itemList=new ArrayList<>();
    private int row_index = 0;
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name,seeAll;
        public RecyclerView rc_best_deals;
        public RecyclerItemClickListener itemClickListener;


        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            seeAll = view.findViewById(R.id.seeAll);
            rc_best_deals = view.findViewById(R.id.rc_best_deals);

        }
    }


    public BathtekHomeListAdapter(Context mContext, Activity act, List<Type1> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity=act;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bathteck_home_recycler_raw1, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            holder.name.setText(itemList.get(position).getTitle());

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rc_best_deals.setLayoutManager(layoutManager);

            // Each bind builds a new inner adapter over this row's own value list, so a recycled
            // holder never shows another row's items.
            BathtekHomeListAdapter1 topLevelAdapter = new BathtekHomeListAdapter1(mContext, activity, itemList.get(position).getValue1());
            holder.rc_best_deals.setAdapter(topLevelAdapter);

            // Holders are recycled, so the listener from an earlier bind is removed first.
            // Otherwise one tap would fire every stacked listener and start the activity several
            // times.
            if (holder.itemClickListener != null) {
                holder.rc_best_deals.removeOnItemTouchListener(holder.itemClickListener);
            }
            holder.itemClickListener = new RecyclerItemClickListener(activity, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position2) {
                    try {
                        // The static id is set before startActivity so it is in place when the
                        // activity starts. position is the row captured at bind time, so row 2
                        // with tap 0 gives the id of itemList.get(2).getValue1().get(0).
                        ProductDetailsActivity.product_id= ((Value1) itemList.get(position).getValue1().get(position2)).getId();
                        Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                        // If ProductDetailsActivity is already in the task, the activities above
                        // it are closed instead of another copy being stacked on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            holder.rc_best_deals.addOnItemTouchListener(holder.itemClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            // A null list throws here, and the catch reports 0 rows.
            return itemList.size();
        }  catch(Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Removes the section and marks rows from position onward as changed, so they rebind and their
     * click listeners capture the new positions. notifyDataSetChanged then refreshes every row.
     * The list must be modifiable.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }
}
