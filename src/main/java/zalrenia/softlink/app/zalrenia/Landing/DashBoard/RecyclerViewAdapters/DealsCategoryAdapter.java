/*
 * Draws a category strip where row 0 is a fixed today's-deal entry and row n shows alName entry
 * n-1, so the count is alName.size()+1. Tapping a row stores its position in row_index and redraws
 * every row, so only that row is red. It also sets DealDetailsActivity.type to the position plus
 * one and asks the host SPMDealsActivity to show either dealsMain's today's deals or the tapped
 * category's results. The Activity passed in is cast to SPMDealsActivity on every tap.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Deals.DealsMain;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Deals.Value;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.Search.ItemClickListener;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.SPMDealsActivity;
import zalrenia.softlink.app.zalrenia.R;

public class DealsCategoryAdapter extends RecyclerView.Adapter<DealsCategoryAdapter.ViewHolder> {

    Context context;
    List<Value> alName;
    DealsMain dealsMain;
    int selectedPosition = -1;
    public static String type="3";

    Activity activity;

    /**
     * Both click and long click go to the ItemClickListener the adapter sets during bind, together
     * with getPosition(). The long click returns true to consume the event.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {


        public TextView tvTitle;
        private ItemClickListener clickListener;
        public View space;
        public RelativeLayout relativeLayout;
        public ImageView imgThumbnail;

        public ViewHolder(View view) {
            super(view);
            // The result is cast to TextView, so R.id.space in deals_category_raw has to be a
            // TextView or this constructor throws ClassCastException.
            space = (TextView) view.findViewById(R.id.space);
            tvTitle = view.findViewById(R.id.tv_species);
            relativeLayout = view.findViewById(R.id.top_layout);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }


        public void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }


        @Override
        public void onClick(View view) {
            clickListener.onClick(view, getPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            clickListener.onClick(view, getPosition());
            return true;
        }
    }

    public DealsCategoryAdapter(Context context, Activity activity, List<Value> alName, DealsMain dealsMain) {
        this.context = context;
        this.activity=activity;
        this.dealsMain=dealsMain;
        this.alName = alName;
    }

    /**
     * This starts at 0, so the today's-deal row is highlighted before any tap.
     */
    private int row_index = 0;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.deals_category_raw, parent, false);

        return new ViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // position 0 is today's deal; the rest map to alName shifted by one
        if(position!=0){
            holder.tvTitle.setText(alName.get(position-1).getTitle());
        }
        else{

            holder.tvTitle.setText("To days deal");

        }

        // A new listener is set on each bind and replaces the one a recycled holder held.
        holder.setClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int pos) {


                    // Tapping row 2 sets type to "3", and row 0 sets "1".
                    DealDetailsActivity.type=String.valueOf(pos+1);

                    row_index = pos;
                    // A full refresh is needed because the previously red row must be rebound in
                    // black.
                    notifyDataSetChanged();

                    // Tapping row 0 calls setTodaysDeals. Tapping row 2 calls
                    // setDeals(alName.get(1).getResult(), 1), with the same shift by one as the
                    // titles.
                    if (pos != 0) {
                        ((SPMDealsActivity) activity).setDeals(alName.get(pos - 1).getResult(), 1);
                    } else {
                        ((SPMDealsActivity) activity).setTodaysDeals(dealsMain.getTodaysDeal());
                    }


            }
        });


        // Each branch sets both the text colour and the space colour, so a recycled row cannot
        // keep red from its last position.
        if (row_index==position){
            holder.tvTitle.setTextColor(activity.getResources().getColor(R.color.red));
            holder.space.setBackgroundColor(activity.getResources().getColor(R.color.red));


        }else{
            holder.tvTitle.setTextColor(activity.getResources().getColor(R.color.black));
            holder.space.setBackgroundColor(activity.getResources().getColor(R.color.white));

        }



    }

    @Override
    public int getItemCount() {
        try {
            // The extra row is the fixed today's entry. A null alName throws, is caught, and gives
            // 0.
            return alName.size()+1;

        }catch(Exception e){
            e.printStackTrace();
        }
        return 0;
    }
}
