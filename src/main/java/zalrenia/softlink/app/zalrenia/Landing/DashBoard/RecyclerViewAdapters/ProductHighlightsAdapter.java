/*
 * Shows one highlights_raw row per Highlight in the given list, with that entry's highlight text.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Highlight;
import zalrenia.softlink.app.zalrenia.R;

public class ProductHighlightsAdapter extends RecyclerView.Adapter<ProductHighlightsAdapter.MyViewHolder> {

    List<Highlight> itemList=new ArrayList<>();
    Integer selected_positions=0;
    private Context mContext;

    /**
     * The caller's list is stored by reference, so the row count follows later changes to it once
     * the adapter is notified.
     */
    public ProductHighlightsAdapter(Context mContext, List<Highlight> item) {
        this.mContext = mContext;
        this.itemList=item;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView highligt;

        public MyViewHolder(View view) {
            super(view);

            highligt = (TextView) view.findViewById(R.id.highligt);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.highlights_raw, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            // An out-of-range position or a null entry throws here. The catch leaves the row with
            // its recycled holder's previous text.
            final Highlight item=itemList.get(position);
            holder.highligt.setText(item.getHighlights());

        } catch (Exception e) {e.printStackTrace();}
    }



    public int getItemCount() {
        try {
            // A null list makes size() throw NullPointerException, which is caught below, so the
            // adapter reports 0 rows.
            return itemList.size();
        } catch (Exception e) {e.printStackTrace();}
        return 0;
    }







}
