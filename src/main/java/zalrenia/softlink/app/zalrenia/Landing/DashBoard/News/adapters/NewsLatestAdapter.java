/*
 * Binds news entries into the same row layout as NewsCommonAdapter, but fills the second text view
 * with the business name instead of the category name. It has no loading rows or paging. Each bind
 * reads the entry at that position from the list given at construction.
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

public class NewsLatestAdapter extends RecyclerView.Adapter<NewsLatestAdapter.MyViewHolder> {

    List<Type1> itemList = new ArrayList<>();
    private int row_index = 0;

    private Context mContext;
    Activity activity;


    public NewsLatestAdapter(Context mContext, Activity activity, List<Type1> itemList, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.itemList = itemList;

        this.activity = activity;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Shares news_common_raw with NewsCommonAdapter, so the ids MyViewHolder looks up below
        // must exist in that layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_common_raw, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // There is no progress row type here, so a null entry throws inside this try and the
            // row keeps its recycled content.
            final Type1 data = itemList.get(position);
            try {
                Glide.with(activity).load(Retrofit_Helper.news_image_url + itemList.get(position).getImageName()).into(holder.image);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            holder.title.setText(data.getCaption());
            // The cat view shows getBusName here, not getCatName as in the other news adapters.
            holder.cat.setText(data.getBusName());
            holder.time.setText(data.getTime());

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        try {
            // A null list throws and is reported as zero rows.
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
            title = (TextView) view.findViewById(R.id.title);
            cat = (TextView) view.findViewById(R.id.cat);
            image = (ImageView) view.findViewById(R.id.coverimage);
            lay = (LinearLayout) view.findViewById(R.id.lay);
            time = (TextView) view.findViewById(R.id.time);


        }
    }
}
