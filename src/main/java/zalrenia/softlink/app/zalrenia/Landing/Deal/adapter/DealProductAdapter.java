/*
 * Turns a deal's Sub products into rows showing the product name, a price and a struck-through
 * price, each prefixed by the rupee symbol string. Like the offer rows, it reads
 * DealDetailsActivity.type on each bind. It also restores check boxes from a static selection
 * list, so ticked products survive scrolling and the adapter being recreated.
 */
package zalrenia.softlink.app.zalrenia.Landing.Deal.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.Deal.model.Sub;
import zalrenia.softlink.app.zalrenia.R;

/**
 * The "buy" products of a deal: selling price (list_price) and struck original price. For a
 * pick-your-items deal (type "2") each row has a check box that adds the product to dataSelected,
 * which checkout reads.
 */
public class DealProductAdapter extends RecyclerView.Adapter<DealProductAdapter.MyViewHolder> {

    /**
     * Sub does not override equals, so contains and remove match only the very instance that was
     * added.
     */
    public static ArrayList<Sub> dataSelected = new ArrayList<>();
    List<Sub> itemList;
    private Context mContext;

    public DealProductAdapter(Context mContext, List<Sub> itemList) {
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
        final Sub item = itemList.get(position);
        String rupee = mContext.getString(R.string.rupees_symbol_org);
        holder.name.setText(item.getProductName());
        // The view named price shows list_price and listprice shows price. With price 500 and
        // list_price 450, the row reads the symbol then 450, with 500 struck. A missing value
        // prints as the word null after the symbol.
        holder.price.setText(rupee + item.getListPrice());
        holder.listprice.setText(rupee + item.getPrice());
        // OR-ing keeps the view's other paint flags, and on a recycled row that already has the
        // strike flag it changes nothing.
        holder.listprice.setPaintFlags(holder.listprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.select.setVisibility("2".equals(DealDetailsActivity.type.trim()) ? View.VISIBLE : View.GONE);
        // Restored from the list on each bind so a recycled row does not keep another product's
        // tick.
        holder.select.setChecked(dataSelected.contains(item));
        // The caller opens the product on a row tap; a touch that starts on the check box keeps
        // the list from seeing that tap.
        holder.select.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Sent only on ACTION_DOWN: the parent and its ancestors stop intercepting for
                    // the rest of this gesture.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the CheckBox still handle the touch itself, so it toggles
                // and its click listener fires.
                return false;
            }
        });
        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onClick runs after the toggle, so isChecked already holds the new state.
                if (holder.select.isChecked()) {
                    dataSelected.add(item);
                } else {
                    dataSelected.remove(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, price, listprice;
        public CheckBox select;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            price = (TextView) view.findViewById(R.id.price);
            listprice = (TextView) view.findViewById(R.id.listprice);
            select = (CheckBox) view.findViewById(R.id.select);
        }
    }
}
