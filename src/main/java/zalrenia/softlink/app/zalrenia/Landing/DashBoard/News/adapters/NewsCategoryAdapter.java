/*
 * Lists news categories as tappable titles and tracks one selected row. A tap on the title, or
 * anywhere on the row through the holder's listener, asks NewsActivity for news. The first row
 * asks for all news and any other row asks for its category's news by id. The tap then records the
 * row in row_index and rebinds everything. Binding marks the selected row's strip red and every
 * other row's strip light gray, and saves the selected position to shared preferences.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.NewsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.Category;
import zalrenia.softlink.app.zalrenia.Landing.Search.ItemClickListener;
import zalrenia.softlink.app.zalrenia.R;

public  class NewsCategoryAdapter extends RecyclerView.Adapter<NewsCategoryAdapter.ViewHolder> {
    Context context;
    NewsActivity activity;
    int selectedPosition = -1;
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private int row_index = 0;
    List<Category> alName;
    public static String type = "3";


    public NewsCategoryAdapter(Context context, NewsActivity activity, List<Category> alName) {
        this.context = context;
        this.activity = activity;
        this.alName = alName;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_category_raw, parent, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvTitle.setText(alName.get(position).getCatName());

        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 0 calls getNews with no category; every other row passes its own category id
                // to getNewsBycat.
                if (position == 0) {
                    activity.getNews();
                } else {
                    activity.getNewsBycat(alName.get(position).getCatId());

                }
                row_index = position;
                // Rebinding all rows is what moves the highlight, since colors are set only in
                // onBindViewHolder.
                notifyDataSetChanged();

            }
        });
        // A tap (or long press) on the rest of the row acts as a tap on its text.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int pos) {
                holder.tvTitle.performClick();
            }
        });

        if (row_index == position) {
            // Saves the row position, not the category id, under newscatid. commit writes
            // synchronously and runs each time the selected row is bound, including on rebinds
            // after scrolling.
            activity.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit().putString("newscatid", String.valueOf(position)).commit();
            // Text is black in both branches; only the strip color marks the selection.
            holder.tvTitle.setTextColor(activity.getResources().getColor(R.color.black));
            holder.space.setBackgroundColor(activity.getResources().getColor(R.color.red));
        } else {
            holder.tvTitle.setTextColor(activity.getResources().getColor(R.color.black));
            holder.space.setBackgroundColor(activity.getResources().getColor(R.color.gray_light));

        }


    }


    @Override
    public int getItemCount() {
        try {
            // A null list throws here and is reported as zero rows.
            return alName.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public View space;
        public TextView tvTitle;
        public ImageView imgThumbnail;
        public RelativeLayout relativeLayout;
        private ItemClickListener clickListener;

        public ViewHolder(View itemView) {
            super(itemView);

            space = (TextView) itemView.findViewById(R.id.space);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_species);
            this.relativeLayout = (RelativeLayout) itemView.findViewById(R.id.top_layout);

            // Taps on the text, and through clickListener on the rest of the row, are handled by
            // the listeners set in onBindViewHolder.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        /**
         * clickListener is set on every bind, so it is in place before a shown row can be tapped.
         */
        @Override
        public void onClick(View view) {
            clickListener.onClick(view, getPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onClick(view, getPosition());
            // Returns true to consume the long press after handling it as a tap.
            return true;
        }
    }
}
