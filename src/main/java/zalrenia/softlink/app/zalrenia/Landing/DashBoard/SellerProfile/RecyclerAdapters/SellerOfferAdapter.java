/*
 * Lists a seller's offers, one card per Offer, showing the product image, name, description and
 * discount. Each card is bound straight from the item at its position and has no click handling.
 * removeAt edits the list the caller passed in.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.Offer;
import zalrenia.softlink.app.zalrenia.R;

public class SellerOfferAdapter extends RecyclerView.Adapter<SellerOfferAdapter.MyViewHolder> {

    List<Offer> itemList=new ArrayList<>();


    private  int row_index=0;
    private Context mContext;
    Activity activity;



    public SellerOfferAdapter(Context mContext,Activity activity, List<Offer> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity=activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_order_raw, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            // A failure reading the offer or filling its text is caught, so one bad item leaves
            // its card partly bound and the rest of the list still binds.
            final Offer offer= itemList.get(position);

            try {
                Log.i("ddddddddd", Retrofit_Helper.image_url_cat + offer.getImage());
                // The image URL joins the product image base URL and the offer's file name. A load
                // failure is printed, and the text fields below are still filled.
                Picasso.with(mContext).load(Retrofit_Helper.image_url_product+offer.getImage()).into(holder.image);
            } catch (Exception e) {
                Log.i("ddddddddd", Retrofit_Helper.image_url_cat + offer.getImage());
                e.printStackTrace();
            }


            holder.name.setText(offer.getProductName());
            holder.desc.setText(offer.getDescription());
            // The discount gets a fixed suffix, so a discount of 15 reads "15% Off".
            holder.offr.setText(offer.getDiscount()+ "% Off");

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // A null list is caught and reported as zero cards.
        try {
            return itemList.size();
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Removes the item from the caller's list and ends with a full rebind of every card.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }


    public  class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, offr,desc;
        public ImageView image;
        LinearLayout lay;


        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            lay = view.findViewById(R.id.lay);
            name = view.findViewById(R.id.mainhead);
            offr = view.findViewById(R.id.off);
            desc = view.findViewById(R.id.subhead);

        }
    }

}
