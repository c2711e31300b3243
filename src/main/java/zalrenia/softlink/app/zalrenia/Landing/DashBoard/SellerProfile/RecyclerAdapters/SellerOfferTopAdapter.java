/*
 * Binds a list of CatName entries into rows that each show a circular image and the entry's
 * category name. Picasso loads the image from Retrofit_Helper.image_url_cat plus the entry's image
 * name. The constructor stores the caller's list by reference, so removeAt also removes from that
 * list.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.CatName;
import zalrenia.softlink.app.zalrenia.R;

public class SellerOfferTopAdapter extends RecyclerView.Adapter<SellerOfferTopAdapter.MyViewHolder> {

    List<CatName> itemList=new ArrayList<>();
    private int row_index=0;
    private Context mContext;
    Activity activity;

    public SellerOfferTopAdapter(Context mContext,Activity activity,List<CatName> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity=activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offer_top_recycler_raw, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try
        {
            // The outer try catches a position outside the list or a null itemList, so a bad bind
            // leaves the row's old content instead of crashing.
            final CatName data=itemList.get(position);
            // Picasso runs in its own try so that the name text below is still set if the image
            // load throws.
            try {
                Log.i("ddddddddd", Retrofit_Helper.image_url_cat+data.getImgName());
                Picasso.with(mContext).load(Retrofit_Helper.image_url_cat+data.getImgName()).into(holder.image);
            }catch (Exception e)
            {
                Log.i("ddddddddd", Retrofit_Helper.image_url_cat+data.getImgName());
                e.printStackTrace();
            }
            holder.name.setText(data.getCatName());
        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {

        // If itemList is null, size() throws NullPointerException, which is caught here to report
        // zero rows.
        try {
            return itemList.size();
        }catch (Exception e)
        {
            e.printStackTrace();
            return 0;
        }

    }
    public void removeAt(int position) {
        // Removes from the caller's list first, so the notify calls describe the new size. For
        // example, with 5 items and position 1, notifyItemRangeChanged(1, 4) covers the rows that
        // moved up.
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  {
        public CircleImageView image;
        public TextView name;
        LinearLayout lay;

        public MyViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.image3);
            lay=view.findViewById(R.id.lay);
            name = view.findViewById(R.id.name);

        }


    }

}
