/*
 * Binds news entries into grid cells showing each entry's image, caption and category name. Each
 * bind reads the entry at that position from the list given at construction, with no paging or
 * click handling.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters;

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
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.model.Type1;
import zalrenia.softlink.app.zalrenia.R;

public class NewsGridAdapter extends RecyclerView.Adapter<NewsGridAdapter.MyViewHolder> {

    List<Type1> itemList = new ArrayList<>();
    private int row_index = 0;

    private Context mContext;
    Activity activity;


    public NewsGridAdapter(Context mContext, Activity activity, List<Type1> itemList) {
        this.mContext = mContext;
        // The adapter keeps the caller's list, so later changes to it show once the caller
        // notifies this adapter.
        this.itemList = itemList;

        this.activity = activity;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_grid_raw, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A null entry or missing view throws inside this try, leaving the recycled cell with its
        // previous content.
        try {
            final Type1 data = itemList.get(position);
            try {
                // The image URL is news_image_url followed by the entry's image name; an exception
                // while starting the load is printed and the text is still set.
                Glide.with(activity).load(Retrofit_Helper.news_image_url + itemList.get(position).getImageName()).into(holder.image);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            holder.title.setText(data.getCaption());
            holder.cat.setText(data.getCatName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        try {
            // A null list throws and is reported as zero cells.
            return itemList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, cat, time;
        public ImageView image;
        LinearLayout lay;

        public MyViewHolder(View view) {
            super(view);
            cat = (TextView) view.findViewById(R.id.cat);
            title = (TextView) view.findViewById(R.id.title);
            image = (ImageView) view.findViewById(R.id.image);
            lay = (LinearLayout) view.findViewById(R.id.lay);
            time = (TextView) view.findViewById(R.id.time);


        }
    }
}
