/*
 * Lists categories as single-choice rows. Tapping a row writes its name and id into
 * FilterActivity's static fields selectedcategory and subcategoryid, then leaves the owning
 * FilterCategoryActivity through onBackPressed. Each row's tick comes from comparing its name with
 * FilterActivity.selectedcategory, so the choice lives in that shared static state and is read
 * again the next time the list is shown. The constructor also loads the static selecteditemList
 * from FilterActivity.dataSelectedItems under the Category string resource key.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.adapter;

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
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.FilterActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.FilterCategoryActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.FilterCategory;
import zalrenia.softlink.app.zalrenia.R;

public class FilterCategoryAdapter extends RecyclerView.Adapter<FilterCategoryAdapter.MyViewHolder> {


    /**
     * Shared by every instance. The constructor replaces it only when dataSelectedItems has a
     * Category entry; otherwise the earlier value stays.
     */
    public static List<String> selecteditemList = new ArrayList<>();
    Integer selected_positions;
    List<FilterCategory> itemList = new ArrayList<>();
    FilterCategoryActivity activity;
    private boolean isfirst = true;
    private Context mContext;

    public FilterCategoryAdapter(Context mContext, FilterCategoryActivity activity, List<FilterCategory> itemList) {
        this.mContext = mContext;
        this.activity = activity;
        this.itemList = itemList;

        // The map key is the localised Category string, so every part of the code that writes or
        // reads this entry has to use the same resource.
        try {
            if (FilterActivity.dataSelectedItems != null && FilterActivity.dataSelectedItems.containsKey(activity.getResources().getString(R.string.Category))) {
                selecteditemList = FilterActivity.dataSelectedItems.get(activity.getResources().getString(R.string.Category));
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
            final FilterCategory data = itemList.get(position);

            try {
                holder.text.setText(data.getCatName());
                // Each bind clears the tick first, because a recycled row can still show the state
                // of an earlier category.
                holder.ch_select.setChecked(false);

                // While no category is chosen, rows get neither a tick nor a click handler.
                if (FilterActivity.selectedcategory != null) {

                    // Example: with selectedcategory "Shoes", only rows whose name equals "Shoes"
                    // are ticked. Matching is by name, so two categories with the same name would
                    // both show a tick.
                    if (FilterActivity.selectedcategory.equals(data.getCatName())) {
                        Log.i("ssio2", data.getCatId());
                        holder.ch_select.setChecked(true);
                        isfirst = true;
                    }

                    holder.raw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Name and id are both stored before leaving, so the screen returned
                            // to can read either one. onBackPressed then leaves this screen as the
                            // back key would.
                            FilterActivity.selectedcategory = data.getCatName();
                           FilterActivity.subcategoryid =  data.getCatId();
                            activity.onBackPressed();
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
            // layout, whose listener does the selecting.
            ch_select.setClickable(false);
            text.setClickable(false);
            image.setClickable(false);

        }

    }
}
