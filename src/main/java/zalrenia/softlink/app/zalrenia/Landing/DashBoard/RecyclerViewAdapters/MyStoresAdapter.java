/*
 * Binds a list of Store records to rows of the search_list_item layout. Each row shows the
 * business name, a follower count, the location and an image that Picasso loads from a URL.
 * RecyclerView inflates rows in onCreateViewHolder, fills them by position in onBindViewHolder and
 * sizes the list from getItemCount. removeAt changes the list the caller passed in and then
 * notifies the view. Errors while binding or counting are printed and swallowed.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.Store;
import zalrenia.softlink.app.zalrenia.R;

public class MyStoresAdapter extends RecyclerView.Adapter<MyStoresAdapter.MyViewHolder> {


    List<Store> itemList=new ArrayList<>();
    private int row_index=0;
    private Context mContext;
    Activity activity;


    /**
     * The caller's list is stored by reference, so removals made through removeAt are seen by the
     * caller as well.
     */
    public MyStoresAdapter(Context context, Activity activity, List<Store> itemList) {
        this.mContext = context;
        this.itemList=itemList;
        this.activity=activity;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView  name,likes,type,loc;
        LinearLayout lay;

        public MyViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.image);
            lay = (LinearLayout)  view.findViewById(R.id.lay);
            name = (TextView) view.findViewById(R.id.name);
            likes = (TextView) view.findViewById(R.id.likes);
            type = (TextView) view.findViewById(R.id.type);
            loc = (TextView) view.findViewById(R.id.loc);
        }
    }


    @Override
    public MyStoresAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_list_item, parent, false);

        return new MyStoresAdapter.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyStoresAdapter.MyViewHolder holder, final int position) {
        try {
            holder.name.setText(itemList.get(position).getBusName());
            // A total_likes of 12 shows as "12 Followers". If any step fails, for example because
            // the position is past the end of the list, the outer catch leaves the row with the
            // text its recycled holder showed before.
            holder.likes.setText(itemList.get(position).getTotal_likes()+" Followers");
            holder.loc.setText(itemList.get(position).getLocationName());

            try {
                // The URL is image_url_prof followed by the crop image name, and Picasso loads it
                // into the view asynchronously.
                Picasso.with(mContext)
                        .load(Retrofit_Helper.image_url_prof+itemList.get(position).getCropImage())
                        .into(holder.image);
            }catch (Exception e){e.printStackTrace();}
        }catch (Exception e) {e.printStackTrace();}
    }


    @Override
    public int getItemCount() {
        // A null list makes size() throw NullPointerException, which is caught, so the count falls
        // back to 0.
        try {
            return itemList.size();
        } catch (Exception e) {e.printStackTrace();}
        return 0;
    }





    /**
     * For a list of 5, removeAt(1) leaves 4 items. It reports the removal at 1 and a changed range
     * of 4 items from 1, then a full refresh. An out-of-range position throws
     * IndexOutOfBoundsException, and nothing here catches it.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }

}
