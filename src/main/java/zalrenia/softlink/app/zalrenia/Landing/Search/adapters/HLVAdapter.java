/*
 * Shows search categories as a horizontal row of selectable labels and turns a tap into a fresh
 * category search. Each TypeClass supplies a label and a type code. The tapped position becomes
 * row_index, which decides on every bind which label gets the active style. Its type code goes
 * into the static type, which the result adapter reads when it asks for more pages. A tap requests
 * page "0" through the owning SearchActivity, then rebinds the list so the highlight moves.
 */
package zalrenia.softlink.app.zalrenia.Landing.Search.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import zalrenia.softlink.app.zalrenia.Landing.Search.ItemClickListener;
import zalrenia.softlink.app.zalrenia.Landing.Search.ModelClass.TypeClass;
import zalrenia.softlink.app.zalrenia.Landing.Search.SearchActivity;
import zalrenia.softlink.app.zalrenia.R;

public class HLVAdapter extends RecyclerView.Adapter<HLVAdapter.ViewHolder> {


    /**
     * Shared by all instances: it holds the type code of the selected category and is overwritten
     * by every construction and every tap.
     */
    public static String type = "3";
    int selectedPosition = -1;
    private int row_index = 0;
    Context context;
    ArrayList<TypeClass> alName;
    SearchActivity activity;

    public HLVAdapter(Context context, SearchActivity activity, ArrayList<TypeClass> alName) {
        this.context = context;
        this.activity = activity;
        this.alName = alName;
        // The first category starts out selected, so alName must hold at least one item or get(0)
        // throws.
        type = alName.get(row_index).getType();
    }


    @Override
    public HLVAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.grid_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final HLVAdapter.ViewHolder holder, final int position) {


        holder.tvTitle.setText(alName.get(position).getString());

        // The listener is set on every bind, so a recycled holder reports taps for its current
        // row; the position it receives comes from the holder at tap time, not the bind-time
        // position.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position) {


                SearchActivity ss = new SearchActivity();
                Log.i("fdsfs", holder.tvTitle.getText().toString());
                // Page "0" asks for the first page of results for the tapped category's type,
                // using the current shared search text.
                activity.getSearchResultRefresh(ss.searchText, "0", alName.get(position).getType());

                // Remember the selected category so it is highlighted on rebind
                row_index = position;
                type = alName.get(position).getType();

                // Every row is rebound because both the previous and the new selection change
                // their background and text colour.
                notifyDataSetChanged();
            }
        });


        if (row_index == position) {
            holder.tvTitle.setBackground(activity.getResources().getDrawable(R.drawable.border_search_cat_active));
            holder.tvTitle.setTextColor(activity.getResources().getColor(R.color.white));

        } else {
            holder.tvTitle.setBackground(activity.getResources().getDrawable(R.drawable.border_search_cat));
            holder.tvTitle.setTextColor(activity.getResources().getColor(R.color.black));


        }
    }

    @Override
    public int getItemCount() {
        return alName.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {


        private ItemClickListener clickListener;
        public TextView tvTitle;
        public ImageView imgThumbnail;
        public RelativeLayout relativeLayout;


        public ViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.tv_species);

            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.top_layout);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

        }

        public void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {

            clickListener.onClick(view, getPosition());


        }

        /**
         * A long press acts like a tap and returns true, so the event is consumed.
         */
        @Override
        public boolean onLongClick(View view) {
            clickListener.onClick(view, getPosition());
            return true;
        }
    }


}
