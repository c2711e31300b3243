/*
 * Shows one color swatch per OptionVarriant, tinting the swatch icon with the color parsed from
 * the row's getTypeName. The selected swatch uses the active drawable. The selection starts as the
 * id given to the constructor. Before any tap, a matching entry in
 * ProductsOptionAdapter.selectedOptionName can replace it; after a tap, the tapped id is used.
 * selected_positions and product_id persist across binds, so the order in which rows bind affects
 * which swatch looks selected before the first tap.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.OptionVarriant;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.SelectedOptionName;
import zalrenia.softlink.app.zalrenia.R;

public class ProductsColorAdapter extends RecyclerView.Adapter<ProductsColorAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public LinearLayout card;

        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.image);
            card = (LinearLayout) view.findViewById(R.id.card);
        }
    }

    List<OptionVarriant> itemList = new ArrayList<>();
    /**
     * Null until the first tap, and never null again. While it is null, the selectedOptionName
     * list can override product_id.
     */
    Integer selected_positions;
    /**
     * Starts as the constructor's id. Each bind compares it with the row's getVarId.
     */
    String product_id = "";
    private Context mContext;

    public ProductsColorAdapter(Context mContext, List<OptionVarriant> itemList, String product_id) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.product_id = product_id;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_raw, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            final OptionVarriant data = itemList.get(position);
            holder.img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_color));
            try {
                // Color.parseColor throws IllegalArgumentException for text it cannot read. The
                // inner catch lets the bind continue to the selection check.
                holder.img.setColorFilter(Color.parseColor(data.getTypeName()), PorterDuff.Mode.SRC_IN);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i("dfs1212f", data.getVarId() + " " + product_id);
            // product_id is a field, so a match found for an earlier row is kept. Until a swatch
            // is tapped, rows are compared against the last id that matched in
            // selectedOptionName; after a tap, against the tapped id.
            for (SelectedOptionName selectedOptionName : ProductsOptionAdapter.selectedOptionName) {
                if (selected_positions == null && selectedOptionName.getOptVarId().equals(data.getVarId())) {
                    product_id = selectedOptionName.getOptVarId();
                }
            }
            // Example: the constructor passes "5", selectedOptionName holds "4", and rows "4" then
            // "5" bind. Row "4" changes product_id to "4" and is drawn active. Row "5" is then
            // compared with "4" and drawn plain.
            if (product_id.equals(data.getVarId())) {
                holder.img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_color_active));
                holder.img.setColorFilter(Color.parseColor(data.getTypeName()), PorterDuff.Mode.SRC_IN);
            } else {
                holder.img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_color));
                holder.img.setColorFilter(Color.parseColor(data.getTypeName()), PorterDuff.Mode.SRC_IN);
            }
            // The listener captures this bind's position and data. The full rebind on each tap
            // refreshes those captures for every row.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // notifyDataSetChanged rebinds all rows, and the rebind styles swatches from
                    // product_id.
                    selected_positions = position;
                    product_id = data.getVarId();
                    holder.img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_color_active));
                    holder.img.setColorFilter(Color.parseColor(data.getTypeName()), PorterDuff.Mode.SRC_IN);
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * If itemList is null, size() throws, and the catch reports zero rows.
     */
    @Override
    public int getItemCount() {

        try {
            return itemList.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
