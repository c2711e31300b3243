/*
 * Lists replies to quotation requests in the same row layout as QutationAdapter, showing each
 * QuotationResult's category name, creation time and message text. Rows with status "0" are
 * tinted, and removeAt deletes a row by position from both the list and the display.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.QuotationResult;
import zalrenia.softlink.app.zalrenia.R;

public class QutationReplyAdapter extends RecyclerView.Adapter<QutationReplyAdapter.MyViewHolder> {

    List<QuotationResult> itemList = new ArrayList<>();
    private int row_index = 0;
    private Context mContext;
    Activity activity;




    /**
     * Keeps the given list itself rather than a copy, so removeAt also shortens the caller's list.
     */
    public QutationReplyAdapter(Context mContext,Activity activity, List<QuotationResult> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity = activity;;
    }








    @Override
    public QutationReplyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qutation_list_raw, parent, false);
        return new QutationReplyAdapter.MyViewHolder(view);
    }





    @Override
    public int getItemCount() {
        // A null list throws here and is treated as an empty one.
        try {
            return itemList.size();
        }catch (Exception e){

            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final QutationReplyAdapter.MyViewHolder holder, final int position) {



        // Any exception while binding is logged, and the fields after the failing step keep the
        // recycled row's previous content.
        try {



            holder.name.setText(itemList.get(position).getCatName());
            holder.time.setText(itemList.get(position).getCreated());
            // Unlike QutationAdapter, the description line shows getMessage rather than
            // getRequirements.
            holder.desc.setText(itemList.get(position).getMessage());
            // Status "0" gets a translucent dark background and every other value gets white; both
            // branches set the colour because rows are recycled.
            if (itemList.get(position).getStatus().equals("0")){
                holder.lay.setBackgroundColor(Color.parseColor("#33000000"));
            }else {
                holder.lay.setBackgroundColor(Color.parseColor("#ffffff"));
            }

        }catch (Exception e){

            e.printStackTrace();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name,time,desc;
        LinearLayout lay;
        public CircleImageView image;
        public MyViewHolder(View view) {
            super(view);

            image = (CircleImageView) view.findViewById(R.id.image3);
            lay = (LinearLayout) view.findViewById(R.id.lay);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            desc = (TextView) view.findViewById(R.id.desc);



        }
    }

    /**
     * Reports the single removal, re-binds rows from there to the end so their positions update,
     * then redraws all rows.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }

}
