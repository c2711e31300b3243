/*
 * Lists a seller's products as rows with a picture, name, description, prices, a discount label
 * and a like checkbox. Liked rows are kept by adapter position in selected_positions. Binding
 * restores each checkbox from that list, and the click listener adds or removes the position to
 * match the new checked state. removeAt deletes a row and renumbers the stored positions so likes
 * stay with the same products.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.SellerProduct;
import zalrenia.softlink.app.zalrenia.R;

public class ProductsSellerVerticalAdapter extends RecyclerView.Adapter<ProductsSellerVerticalAdapter.MyViewHolder> {

    List<SellerProduct> itemList = new ArrayList<>();
    /**
     * Positions of liked rows, created lazily in onBindViewHolder. removeAt keeps these numbers in
     * step with itemList.
     */
    ArrayList<Integer> selected_positions;
    private Context mContext;


    public ProductsSellerVerticalAdapter(Context mContext, List<SellerProduct> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_list_raw, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            final SellerProduct data = itemList.get(position);

            try {

                // fit() resizes the image to the ImageView's measured size, so Picasso waits for
                // layout before decoding.
                Picasso.with(mContext).load(Retrofit_Helper.image_url_product + data.getImage()).fit().into(holder.img);

            } catch (Exception e) {
                e.printStackTrace();
            }


            if (selected_positions == null) {
                selected_positions = new ArrayList<>();
            }

            // Both the checked state and the icon are reset before the lookup, because a recycled
            // holder still carries the previous row's values.
            holder.like.setChecked(false);
            holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));

            if (selected_positions.contains(position)) {
                holder.like.setChecked(true);
                holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
            }

            holder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // CheckBox flips its checked state before onClick runs, so isChecked() gives
                    // the new state: checked adds the position, unchecked removes it.
                    if (holder.like.isChecked()) {
                        if (selected_positions == null) {
                            selected_positions = new ArrayList<>();
                        }
                        selected_positions.add(position);
                        holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));

                    } else {
                        if (selected_positions.contains(position)) {
                            selected_positions.remove(selected_positions.indexOf(position));
                        }
                        holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                    }
                }
            });
            holder.name.setText(data.getProductName());
            holder.rating.setText("5.5");
            holder.price.setText(data.getPrice());
            // The plain price is struck through as the old price. offper shows getListPrice()
            // after the rupee sign, and offperc turns a discount of 20 into "20% off".
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.desc.setText(data.getDescription());
            holder.offperc.setText(data.getDiscount() + "% off");
            holder.offper.setText("\u20B9" + data.getListPrice());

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

        }
        return 0;
    }


    /**
     * Example: with likes at 1, 3 and 5, removing position 3 drops the 3 and shifts 5 down to 4,
     * leaving 1 and 4.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        if (selected_positions != null) {
            // Integer.valueOf makes this call remove(Object), so it deletes the stored value
            // rather than the element at that index.
            selected_positions.remove(Integer.valueOf(position));
            for (int i = 0; i < selected_positions.size(); i++) {
                int p = selected_positions.get(i);
                if (p > position) {
                    selected_positions.set(i, p - 1);
                }
            }
        }
        notifyItemRemoved(position);
        // The range count is itemList.size(), which covers every row from position onward.
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, desc, price, offperc, offper, rating, shop;
        public ImageView img;
        public CheckBox like;


        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            desc = (TextView) view.findViewById(R.id.desc);
            price = (TextView) view.findViewById(R.id.price);
            offperc = (TextView) view.findViewById(R.id.offperc);
            offper = (TextView) view.findViewById(R.id.offper);
            rating = (TextView) view.findViewById(R.id.rating);
            shop = (TextView) view.findViewById(R.id.shop);
            img = (ImageView) view.findViewById(R.id.img);

            like = (CheckBox) view.findViewById(R.id.a);


        }
    }


}
