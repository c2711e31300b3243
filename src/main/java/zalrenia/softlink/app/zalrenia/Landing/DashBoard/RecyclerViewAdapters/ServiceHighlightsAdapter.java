/*
 * Shows a service's Highlight list as one text row each, inflated from highlights_raw with the
 * parent's context. Binding copies the highlight text, and nothing else, into the row. The list is
 * kept by reference, so changes need a notify call from the owner.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Highlight;
import zalrenia.softlink.app.zalrenia.R;

/**
 * One text row per service highlight; a null list shows no rows.
 */
public class ServiceHighlightsAdapter extends RecyclerView.Adapter<ServiceHighlightsAdapter.MyViewHolder> {

    List<Highlight> itemList;

    public ServiceHighlightsAdapter(Context mContext, List<Highlight> itemList) {
        // Only the list is stored; inflation relies on the parent's context instead.
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.highlights_raw, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The row's text is replaced on every bind, so a recycled row never keeps an earlier
        // highlight.
        holder.highligt.setText(itemList.get(position).getHighlights());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a service without highlights shows no rows.
        return itemList == null ? 0 : itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView highligt;

        public MyViewHolder(View view) {
            super(view);
            highligt = (TextView) view.findViewById(R.id.highligt);
        }
    }
}
