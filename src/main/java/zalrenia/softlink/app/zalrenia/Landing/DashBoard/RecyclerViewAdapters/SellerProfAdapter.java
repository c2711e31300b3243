/*
 * Supplies a RecyclerView with ten rows of the home_seller_profile_raw layout, with a list of
 * Value6 items held alongside. onCreateViewHolder inflates each row and MyViewHolder looks up its
 * views, but onBindViewHolder sets nothing, so each row shows the layout as inflated. removeAt
 * takes an item out of itemList and notifies the view, while the row count stays at ten.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Value6;
import zalrenia.softlink.app.zalrenia.R;

public class SellerProfAdapter extends RecyclerView.Adapter<SellerProfAdapter.MyViewHolder> {

    /**
     * The constructor replaces this with the caller's list; only removeAt reads or changes it.
     */
    List<Value6> itemList = new ArrayList<>();
    private int row_index = 0;
    Activity activity;

    private Context mContext;

    public SellerProfAdapter(Context mContext, Activity activity, List<Value6> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_seller_profile_raw, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

    }

    /**
     * Position must be within itemList, or List.remove throws before any notification is sent.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }

    // Fixed number of placeholder rows, independent of itemList
    @Override
    public int getItemCount() {
        return 10;
    }

    /**
     * Caches the row's views by id; name is looked up from the view with id title.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, phone, description;
        public CircleImageView profimg;
        public ImageView coverimage;
        RelativeLayout sel_layout;
        RelativeLayout follow;

        public MyViewHolder(View view) {
            super(view);
            coverimage = view.findViewById(R.id.coverimage);
            profimg = view.findViewById(R.id.profimg);
            sel_layout = view.findViewById(R.id.sel_layout);
            name = view.findViewById(R.id.title);
            phone = view.findViewById(R.id.phone);
            phone = view.findViewById(R.id.phone);
            description = view.findViewById(R.id.description);


        }

    }

}
