/*
 * Shows one text chip per OptionVarriant and draws at most one chip as selected: white text on the
 * selected shape, the others black on the plain shape. Before any tap, the selected chip comes
 * from the static ProductsOptionAdapter.selectedOptionName list. After a tap, it comes from the
 * tapped variant's id. selected_positions and product_id are fields shared by every bind, so the
 * whole adapter works from one selection. A tap updates them and rebinds all rows.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.OptionVarriant;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.SelectedOptionName;
import zalrenia.softlink.app.zalrenia.R;

public class ProductOptionVariantAdapter extends RecyclerView.Adapter<ProductOptionVariantAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView img;
        public TextView imagest;

        public MyViewHolder(View view) {
            super(view);
            img = (TextView) view.findViewById(R.id.size);
            imagest = (TextView) view.findViewById(R.id.imagest);
        }
    }

    List<OptionVarriant> itemList = new ArrayList<>();
    /**
     * Stays null until the first tap and is never reset to null afterwards. While it is null, the
     * selectedOptionName list decides the selection; once it is set, the list is ignored.
     */
    Integer selected_positions;
    /**
     * The variant id drawn as selected. Each bind compares it with the row's getVarId by exact
     * string equality.
     */
    String product_id = "";
    private Context mContext;

    public ProductOptionVariantAdapter(Context mContext, List<OptionVarriant> itemList, String product_id) {
        this.mContext = mContext;
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.size_raw, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            final OptionVarriant data = itemList.get(position);
            // Applies the unselected look up front. If a later step in this bind throws, a
            // recycled holder then does not keep the selected look from the row it showed before.
            holder.img.setBackground(ContextCompat.getDrawable(mContext, R.drawable.products_option_shape));
            holder.img.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            // Until a chip is tapped, product_id is cleared for each row, so a row with no entry
            // in selectedOptionName is drawn as not selected; after a tap it holds the tapped id.
            if (selected_positions == null) product_id = "";
            // Example: selectedOptionName holds ids "7" and "9", and the rows are "7" and "8". Row
            // "7" matches, so product_id becomes "7" and the chip is drawn selected. Row "8" was
            // cleared to "" above and finds no match, so it is drawn plain.
            for (SelectedOptionName selectedOptionName : ProductsOptionAdapter.selectedOptionName) {
                if (selected_positions == null && selectedOptionName.getOptVarId().equals(data.getVarId())) {
                    product_id = selectedOptionName.getOptVarId();
                }
            }
            // The text is set in its own try, so a failure here still lets the styling and the
            // click listener run.
            try {
                holder.img.setText(data.getTypeName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (product_id.equals(data.getVarId())) {
                holder.img.setBackground(ContextCompat.getDrawable(mContext, R.drawable.products_option_selected_shape));
                holder.img.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                holder.img.setBackground(ContextCompat.getDrawable(mContext, R.drawable.products_option_shape));
                holder.img.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
            // The listener captures this bind's position and data. That is safe because every tap
            // ends in a full rebind.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // notifyDataSetChanged rebinds every row, and the rebind styles chips from
                    // product_id.
                    selected_positions = position;
                    product_id = data.getVarId();
                    holder.img.setBackground(ContextCompat.getDrawable(mContext, R.drawable.products_option_selected_shape));
                    holder.img.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * If itemList is null, size() throws, and the catch reports an empty list.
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
