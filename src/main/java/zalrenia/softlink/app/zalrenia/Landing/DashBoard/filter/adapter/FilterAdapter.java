/*
 * Shows each filter entry as a row of the filter_raw layout and puts the largest price from the
 * entry's first price record into the maximum-price field. The RecyclerView calls
 * onCreateViewHolder to inflate a row and cache its views in MyViewHolder. It then calls
 * onBindViewHolder to fill that row from itemList at the given position. A failure while reading
 * an entry is printed, and the row stays as it was last bound.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.FilterMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.OptionName;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Price;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.FilterActivity;
import zalrenia.softlink.app.zalrenia.R;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.MyViewHolder> {


    Activity activity;
    Integer selected_positions;
    List<FilterMain> itemList = new ArrayList<>();
    private Context mContext;

    /**
     * Keeps a reference to the caller's list rather than copying it, so changes made to that list
     * appear once the RecyclerView is notified.
     */
    public FilterAdapter(Context mContext, Activity activity, List<FilterMain> itemList) {
        this.mContext = mContext;
        this.activity = activity;
        this.itemList = itemList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_raw, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The outer catch covers a failed lookup, such as a position outside itemList or a null
        // list, so that row is skipped and the list keeps drawing.
        try {
            final FilterMain data = itemList.get(position);
            try {
                // The first element of getPrice() is cast to Price. If the list is empty or holds
                // another type, the exception is logged and the text is cleared.
                holder.maxprice.setText(((Price) data.getPrice().get(0)).getLargestPrice());
            } catch (Exception e) {
                e.printStackTrace();
                holder.maxprice.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets rc_option to scroll horizontally and gives it a FilterSubAdapter built from the shared
     * static FilterActivity.filterTemp list rather than from the data argument.
     */
    private void setOptionsanFeatures(OptionName data, RecyclerView rc_option) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        FilterSubAdapter mAdapter = new FilterSubAdapter(activity, FilterActivity.filterTemp);
        rc_option.setLayoutManager(layoutManager);
        rc_option.setAdapter(mAdapter);
    }

    @Override
    public int getItemCount() {
        // A null itemList throws on size(), and that case is reported as zero rows.
        try {
            return itemList.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView minprice, maxprice;
        public RecyclerView rc_option;
        CardView price_card;


        /**
         * Looks up the row's views once per inflated row, so later binds of a recycled row reuse
         * them without searching the layout again.
         */
        public MyViewHolder(View view) {
            super(view);
            minprice = (TextView) view.findViewById(R.id.minprice);
            maxprice = (TextView) view.findViewById(R.id.maxprice);
            price_card = (CardView) view.findViewById(R.id.price_card);
        }

    }
}
