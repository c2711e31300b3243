/*
 * Lists sellers as multi-choice rows and keeps their ticks in the static map
 * FilterActivity.dataSelectedItems under two keys from string resources: one holds a list of
 * seller names, the other a list of seller ids. The constructor points the static selecteditemList
 * at the stored names list. onBindViewHolder ticks each row whose name is in that list. A tap
 * toggles the row's tick and adds or removes the seller's name and id together. Because the map
 * and the list are static, the choices outlive this adapter and are visible to any code that reads
 * FilterActivity.dataSelectedItems.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.FilterActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.FilterSellere;
import zalrenia.softlink.app.zalrenia.R;

public class FilterSellerAdapter extends RecyclerView.Adapter<FilterSellerAdapter.MyViewHolder> {


    /**
     * Once the stored names list exists, this field refers to that same list, so names added
     * through the map show up in later binds without any copying.
     */
    public static List<String> selecteditemList = new ArrayList<>();
    Integer selected_positions;
    List<FilterSellere> itemList = new ArrayList<>();
    Activity activity;
    private boolean isfirst = true;
    private Context mContext;

    public FilterSellerAdapter(Context mContext, Activity activity, List<FilterSellere> itemList) {
        this.mContext = mContext;
        this.activity = activity;
        this.itemList = itemList;


        // The ticks shown are the names stored now; none after the filter was cleared.
        selecteditemList = new ArrayList<>();
        try {
            if (FilterActivity.dataSelectedItems != null && FilterActivity.dataSelectedItems.containsKey(mContext.getResources().getString(R.string.SellerNames))) {
                selecteditemList = FilterActivity.dataSelectedItems.get(mContext.getResources().getString(R.string.SellerNames));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_item_sub_raw, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            final FilterSellere data = itemList.get(position);

            try {
                holder.text.setText(data.getBusName());

                // If the stored list is null, rows keep their previous tick and get no click
                // handler.
                if (selecteditemList != null) {

                    // Matching is by business name, so every seller sharing a stored name is
                    // ticked. The else branch clears ticks left over on recycled rows.
                    if (selecteditemList.contains(data.getBusName())) {
                        Log.i("ssio2", data.getRegId());
                        holder.ch_select.setChecked(true);
                        isfirst = true;
                    } else {
                        holder.ch_select.setChecked(false);
                    }

                    holder.raw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            // The checkbox state decides the toggle: an unticked row is being
                            // selected and a ticked row is being deselected.
                            if (!holder.ch_select.isChecked()) {
                                holder.ch_select.setChecked(true);

                                // The map is created on the first selection, so it can still be
                                // null up to that point.
                                if (FilterActivity.dataSelectedItems == null) {
                                    FilterActivity.dataSelectedItems = new HashMap<>();
                                }

                                // Names and ids are appended in the same step, which keeps
                                // position i of one list matching position i of the other. This
                                // branch relies on the id key being present whenever the names key
                                // is.
                                if (FilterActivity.dataSelectedItems.containsKey(mContext.getResources().getString(R.string.SellerNames))) {
                                    FilterActivity.dataSelectedItems.get(mContext.getResources().getString(R.string.SellerNames)).add(data.getBusName());
                                    FilterActivity.dataSelectedItems.get(mContext.getResources().getString(R.string.SellerId)).add(data.getRegId());
                                } else {
                                    // Example: the first tap on seller "A" with id "7", when
                                    // nothing is stored yet, creates both lists and leaves names
                                    // ["A"] and ids ["7"].
                                    FilterActivity.dataSelectedItems.put(mContext.getResources().getString(R.string.SellerNames), new ArrayList<String>());
                                    FilterActivity.dataSelectedItems.put(mContext.getResources().getString(R.string.SellerId), new ArrayList<String>());
                                    FilterActivity.dataSelectedItems.get(mContext.getResources().getString(R.string.SellerNames)).add(data.getBusName());
                                    FilterActivity.dataSelectedItems.get(mContext.getResources().getString(R.string.SellerId)).add(data.getRegId());
                                    // Rows bound later read the ticks from the new list.
                                    selecteditemList = FilterActivity.dataSelectedItems.get(mContext.getResources().getString(R.string.SellerNames));
                                }
                            } else {
                                holder.ch_select.setChecked(false);

                                // remove(Object) drops only the first equal entry from each list,
                                // so one tap undoes one earlier add of that name and id. If
                                // nothing was ever stored, the map is left untouched.
                                if (FilterActivity.dataSelectedItems != null && FilterActivity.dataSelectedItems.containsKey(mContext.getResources().getString(R.string.SellerNames))) {
                                    FilterActivity.dataSelectedItems.get(mContext.getResources().getString(R.string.SellerNames)).remove(data.getBusName());
                                    FilterActivity.dataSelectedItems.get(mContext.getResources().getString(R.string.SellerId)).remove(data.getRegId());
                                }

                            }


                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        try {
            return itemList.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView text;
        public CheckBox ch_select;
        public ImageView image;
        public LinearLayout raw;

        public MyViewHolder(View view) {
            super(view);
            ch_select = (CheckBox) view.findViewById(R.id.ch_select);
            text = (TextView) view.findViewById(R.id.opt_name);
            image = (ImageView) view.findViewById(R.id.image);
            raw = (LinearLayout) view.findViewById(R.id.raw);

            // The child views are made non-clickable so that taps on them fall through to the raw
            // layout, whose listener toggles the tick.
            ch_select.setClickable(false);
            text.setClickable(false);
            image.setClickable(false);

        }

    }
}
