/*
 * Inflates news_common_raw rows and finds a circular image, a name text and a layout in each row.
 * The adapter reports exactly one item, and its bind step sets nothing, so the single row shows
 * only what the layout itself defines. The constructor stores the Category list, the context and
 * the activity.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.Category;
import zalrenia.softlink.app.zalrenia.R;

public class NewsSpEnBusAdapter extends RecyclerView.Adapter<NewsSpEnBusAdapter.MyViewHolder> {

    private int row_index = 0;
    private Context mContext;
    List<Category> itemList = new ArrayList<>();
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView image;
        public TextView name;

        LinearLayout lay;

        public MyViewHolder(View view) {
            super(view);
            // The circular image is looked up under the id image3, not image.
            image = (CircleImageView) view.findViewById(R.id.image3);
            lay = (LinearLayout) view.findViewById(R.id.lay);
            name = (TextView) view.findViewById(R.id.name);


        }
    }

    public NewsSpEnBusAdapter(Context mContext, Activity activity, List<Category> taskList) {
        this.mContext = mContext;
        this.itemList = taskList;
        this.activity = activity;


    }

    @Override
    public zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters.NewsSpEnBusAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_common_raw, parent, false);

        return new zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters.NewsSpEnBusAdapter.MyViewHolder(itemView);
    }

    /**
     * Leaves the holder exactly as inflated, with no data and no listeners.
     */
    @Override
    public void onBindViewHolder(final NewsSpEnBusAdapter.MyViewHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        // Fixed at one whatever the size of itemList, so one row appears even for an empty or null
        // list.
        return 1;
    }

}
