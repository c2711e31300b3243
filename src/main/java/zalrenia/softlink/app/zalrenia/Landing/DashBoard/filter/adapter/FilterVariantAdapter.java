/*
 * Lists the variants of one product feature as multi-choice rows. Colour variants are drawn as a
 * tinted swatch beside their name, and other variants as plain text. Ticks are stored in the
 * static map FilterActivity.dataSelectedItems under the key FilterSubActivity.selectedfeature, as
 * lists of variant ids. The constructor points the static selecteditemList at the current
 * feature's list, binding ticks each row whose id is in it, and a tap toggles the tick and adds or
 * removes the id. FilterSubActivity.selectedfeature has to name the shown feature both when the
 * adapter is built and while rows are tapped, since every lookup uses it.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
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

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.FilterVariant;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.FilterActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.FilterSubActivity;
import zalrenia.softlink.app.zalrenia.R;

public class FilterVariantAdapter extends RecyclerView.Adapter<FilterVariantAdapter.MyViewHolder> {


    /**
     * Shared by all instances and reset by each constructor, so the adapter built last decides
     * which ticks later binds show.
     */
    public static List<String> selecteditemList = new ArrayList<>();
    List<FilterVariant> itemList = new ArrayList<>();
    private boolean isfirst = true;
    private Context mContext;

    public FilterVariantAdapter(Context mContext, List<FilterVariant> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;

        // The ticks shown are the ids stored for the current feature; none when it has no map entry.
        selecteditemList = new ArrayList<>();
        // Keying by feature keeps each feature's choices apart. For example, with selectedfeature
        // "Size", picks go into the "Size" list and never tick rows shown under another feature.
        if (FilterActivity.dataSelectedItems != null && FilterActivity.dataSelectedItems.containsKey(FilterSubActivity.selectedfeature)) {
            selecteditemList = FilterActivity.dataSelectedItems.get(FilterSubActivity.selectedfeature);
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
            final FilterVariant data = itemList.get(position);

            try {
                // Colour variants are given as "#RRGGBB" and shown as a tinted swatch
                if (data.getVariantsName().startsWith("#")) {
                    try {
                        holder.image.setVisibility(View.VISIBLE);
                        holder.text.setText(data.getName());
                        // Color.parseColor also accepts "#AARRGGBB" and throws
                        // IllegalArgumentException for other text. In that case the catch leaves
                        // the name set and the swatch visible but untinted, and the selection code
                        // below still runs.
                        holder.image.setColorFilter(Color.parseColor(data.getVariantsName()), PorterDuff.Mode.SRC_IN);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Non-colour variants show the variant name itself, with no swatch.
                    holder.image.setVisibility(View.GONE);
                    holder.text.setText(data.getVariantsName());
                }

                if (selecteditemList != null) {

                    // Matching is by variant id rather than by the label shown, so two variants
                    // with the same label are ticked independently. The else branch clears ticks
                    // left over on recycled rows.
                    if (selecteditemList.contains(data.getId())) {
                        Log.i("ssio2", data.getId());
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

                                if (FilterActivity.dataSelectedItems == null) {
                                    FilterActivity.dataSelectedItems = new HashMap<>();
                                }

                                // Example: the first tap on variant id "12", when selectedfeature
                                // has no entry yet, stores ["12"] under that feature and points
                                // selecteditemList at that list. A second tap on the same row
                                // removes "12" again.
                                if (FilterActivity.dataSelectedItems.containsKey(FilterSubActivity.selectedfeature)) {
                                    FilterActivity.dataSelectedItems.get(FilterSubActivity.selectedfeature).add(data.getId());
                                } else {
                                    FilterActivity.dataSelectedItems.put(FilterSubActivity.selectedfeature, new ArrayList<String>());
                                    FilterActivity.dataSelectedItems.get(FilterSubActivity.selectedfeature).add(data.getId());
                                    // Rows bound later read the ticks from the new list.
                                    selecteditemList = FilterActivity.dataSelectedItems.get(FilterSubActivity.selectedfeature);

                                }
                            } else {
                                holder.ch_select.setChecked(false);

                                // Only the first equal id is removed, and nothing changes when the
                                // map or the feature's entry does not exist yet.
                                if (FilterActivity.dataSelectedItems != null && FilterActivity.dataSelectedItems.containsKey(FilterSubActivity.selectedfeature)) {
                                    FilterActivity.dataSelectedItems.get(FilterSubActivity.selectedfeature).remove(data.getId());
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
