/*
 * Supplies a RecyclerView with two rows that use different layouts. getItemViewType maps position
 * 0 to type 1 and position 1 to type 2. onCreateViewHolder turns type 1 into a ViewHolder2 over
 * the 4x offer layout and any other type into a ViewHolder1 over the horizontal offer layout. The
 * constructor's context is kept in a static field shared by all instances and passed to
 * ViewHolder2.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zalrenia.softlink.app.zalrenia.R;

public class OnlineShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static Context context;

    public OnlineShopAdapter(Context context, List<String> sellerable_item) {
        // Only the context is kept, and a later instance overwrites it for every adapter.
        OnlineShopAdapter.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated on every call, and the one that does not match viewType is
        // dropped.
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_horizontal_item_recycler_raw, parent, false);
        View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_4x_item_recycler_raw, parent, false);
        if (viewType==1){
            ViewHolder2 holder = new ViewHolder2(v3,context);
            return holder;
        }
        else {
            ViewHolder1 holder = new ViewHolder1(v1);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // No row data is set here, so both rows show their layouts as inflated.
        if (position != 0 && position != 1) {
            getItemCount();
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 2 whatever the data, so only positions 0 and 1 are ever bound.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 is returned for positions past 1, and because onCreateViewHolder tests only for
        // 1, such a row would also get a ViewHolder1.
        if (position == 0) {
            return 1;
        } else if (position == 1) {
            return 2;
        } else{
            return 3;
        }
    }

    class ViewHolder1 extends RecyclerView.ViewHolder {
        public TextView name;
        private TextView disc;
        private ImageView img;
        public CheckBox like;
        public ViewHolder1(View v) {
            super(v);

            // The ids are looked up in the horizontal offer layout passed in from
            // onCreateViewHolder, and the CheckBox is the view with id a.
            name = (TextView) v.findViewById(R.id.mainhead);
            disc = (TextView) v.findViewById(R.id.subhead);
            img = (ImageView) v.findViewById(R.id.image);
            like = (CheckBox) v.findViewById(R.id.a);

        }
    }



}
