/*
 * Turns a deal's list of Offer items into rows, inflating one layout per item, whose text is the
 * deal_item string filled with the stock id. Two pieces of static state steer it:
 * DealDetailsActivity.type, read on every bind, and the selection list, which outlives both the
 * adapter and each recycled row. Rebinding restores each box from that list, so the list is the
 * only record of what is ticked.
 */
package zalrenia.softlink.app.zalrenia.Landing.Deal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.Deal.model.Offer;
import zalrenia.softlink.app.zalrenia.R;

/**
 * The "get" items of a deal. For a pick-your-items deal (type "2") each row has a check box that
 * adds the item to dataSelectedOffer, which the deal order sends.
 */
public class DealOfferAdapter extends RecyclerView.Adapter<DealOfferAdapter.MyViewHolder> {

    /**
     * contains and remove match by Offer.equals. Offer does not override it, so only the very
     * instance that was added is found or removed.
     */
    public static ArrayList<Offer> dataSelectedOffer = new ArrayList<>();
    List<Offer> itemList;
    private Context mContext;

    public DealOfferAdapter(Context mContext, List<Offer> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.deal_item_raw, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Offer item = itemList.get(position);
        holder.name.setText(mContext.getString(R.string.deal_item, item.getStockId()));
        // type must be non-null before the first bind, since trim is called on it. Only the exact
        // text 2, after trimming, shows the check box.
        holder.select.setVisibility("2".equals(DealDetailsActivity.type.trim()) ? View.VISIBLE : View.GONE);
        // Set from the list on every bind because views are recycled: a reused row would otherwise
        // keep the previous item's tick.
        holder.select.setChecked(dataSelectedOffer.contains(item));
        // A click listener rather than a change listener, so the setChecked above adds and removes
        // nothing. Each bind replaces the listener, which ties the box to the current item.
        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time onClick runs the box has already toggled, so isChecked gives the new
                // state.
                if (holder.select.isChecked()) {
                    dataSelectedOffer.add(item);
                } else {
                    dataSelectedOffer.remove(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public CheckBox select;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            select = (CheckBox) view.findViewById(R.id.select);
        }
    }
}
