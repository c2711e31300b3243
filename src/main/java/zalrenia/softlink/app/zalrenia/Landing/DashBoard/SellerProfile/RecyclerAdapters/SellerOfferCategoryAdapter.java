/*
 * Shows category offer names as a single-choice row of tabs. The selected index lives in
 * row_index, which starts at 0, so the first tab is highlighted at first. A tap stores the tapped
 * position and rebinds every row, so the old tab turns plain and the new one turns blue with white
 * text.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.Categoryoffer;
import zalrenia.softlink.app.zalrenia.R;

public class SellerOfferCategoryAdapter  extends RecyclerView.Adapter<SellerOfferCategoryAdapter.MyViewHolder> {

    List<Categoryoffer> itemList=new ArrayList<>();


    private  int row_index=0;
    private Context mContext;
    Activity activity;



    public SellerOfferCategoryAdapter(Context mContext,Activity activity, List<Categoryoffer> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity=activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_offer_top_raw, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            final Categoryoffer categoryoffer= itemList.get(position);



            holder.name.setText(categoryoffer.getCatName());

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    row_index = position;
                    notifyDataSetChanged();
                }
            });

            // Both branches set the background and text colour, because recycled holders keep the
            // last tab's styling.
            if (row_index == position) {
                holder.layout.setBackground(activity.getResources().getDrawable(R.drawable.badger_blue));
                holder.name.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.layout.setBackgroundColor(activity.getResources().getColor(R.color.trans));
                holder.name.setTextColor(Color.parseColor("#000000"));
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        try {
            // A null list is caught and read as zero tabs.
            return itemList.size();
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * row_index is not adjusted here, so the highlight stays on the same index. Removing tab 0
     * while tab 2 is selected highlights the tab that was at 3.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }


    public  class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public RelativeLayout layout;

        public MyViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.cat);
            layout=view.findViewById(R.id.layout);

        }
    }

}
