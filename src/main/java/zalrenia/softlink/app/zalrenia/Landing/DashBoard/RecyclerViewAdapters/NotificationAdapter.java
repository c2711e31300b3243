/*
 * Fills rows of the notification_raw layout from a list of Result records. Each row shows the
 * notification text and its creation time, and the row background is coloured by status. The
 * adapter keeps the caller's list and binds rows on demand. removeAt deletes an entry and tells
 * the RecyclerView to redraw. Failures while binding or counting are printed and swallowed.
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

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.Result;
import zalrenia.softlink.app.zalrenia.R;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    List<Result> itemList = new ArrayList<>();
    private int row_index = 0;
    private Context mContext;
    Activity activity;


    public NotificationAdapter(Context context, Activity activity, List<Result> itemList) {
        this.mContext = context;
        this.itemList = itemList;
        this.activity = activity;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView image;
        public TextView name, time, desc;
        LinearLayout lay;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image3);
            lay =  view.findViewById(R.id.lay);
            name =  view.findViewById(R.id.name);
            time =  view.findViewById(R.id.time);
            desc =  view.findViewById(R.id.desc);
        }
    }


    @Override
    public NotificationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_raw, parent, false);

        return new NotificationAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final NotificationAdapter.MyViewHolder holder, final int position) {
        try {
            holder.desc.setText(itemList.get(position).getNotification());
            // The created value is shown as given, with no reformatting.
            holder.time.setText(itemList.get(position).getCreated());
            // unread notifications (status "0") get a shaded background
            if (itemList.get(position).getStatus().equals("0"))
                holder.lay.setBackgroundColor(Color.parseColor("#33000000"));
            else
                holder.lay.setBackgroundColor(Color.parseColor("#ffffff"));
        } catch (Exception e) {
            // Any failure above ends up here, for example a null status making equals throw. The
            // texts and background then keep whatever the recycled holder last showed.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        try {
            // With a null list, size() throws NullPointerException, which is caught below, so the
            // method returns 0.
            return itemList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Removes the entry from the shared list and then notifies in three steps: the single removal,
     * a changed range from the position through the new size, and a full data change. For 4 items,
     * removeAt(0) reports a range of 3 from 0. An out-of-range position throws
     * IndexOutOfBoundsException to the caller.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }

}
