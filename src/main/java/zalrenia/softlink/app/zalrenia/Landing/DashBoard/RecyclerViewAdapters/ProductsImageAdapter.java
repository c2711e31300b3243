/*
 * Shows product images as a selectable strip. Each row loads its image with Picasso from the
 * product image base URL joined with the item's image name, and its border marks whether it is the
 * selected position. Tapping a row stores its position in the static selected_positions and calls
 * notifyDataSetChanged, so every row rebinds and only the tapped one gets the selected border.
 * Because the field is static, all instances share one selection, and it carries over to any
 * adapter created later.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.ImageName;
import zalrenia.softlink.app.zalrenia.R;

public class ProductsImageAdapter extends RecyclerView.Adapter<ProductsImageAdapter.MyViewHolder> {

    List<ImageName> itemList = new ArrayList<>();
    private Context mContext;
    /**
     * Starts at 0, so the first image shows as selected before any tap.
     */
    public static Integer selected_positions = 0;


    public ProductsImageAdapter(Context mContext, List<ImageName> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_image_raw, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {
            ImageName item = itemList.get(position);

            holder.card.setBackground(mContext.getResources().getDrawable(R.drawable.card_border_product));
            Log.i("fdgd",Retrofit_Helper.image_url_product+item.getImage());
            try{
                // If the load call throws, it is caught here, so the border and click handling
                // below are still set for the row.
                Picasso.with(mContext).load(Retrofit_Helper.image_url_product+item.getImage()).into(holder.img);
            }catch (Exception e){
                e.printStackTrace();
            }


            // The Integer is unboxed and compared by value with position. For example, after a tap
            // on position 2, only the row bound at 2 gets card_border_selected.
            if(selected_positions == position){
                holder.card.setBackground(mContext.getResources().getDrawable(R.drawable.card_border_selected));
            }else{
                holder.card.setBackground(mContext.getResources().getDrawable(R.drawable.card_border_product));
            }

            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selected_positions = position;
                    holder.card.setBackground(mContext.getResources().getDrawable(R.drawable.card_border_selected));
                    notifyDataSetChanged();
                }
            });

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

        public ImageView img;
        public LinearLayout card;

        public MyViewHolder(View view) {
            super(view);

            img = (ImageView) view.findViewById(R.id.image);
            card = (LinearLayout) view.findViewById(R.id.card);

        }

    }
}
