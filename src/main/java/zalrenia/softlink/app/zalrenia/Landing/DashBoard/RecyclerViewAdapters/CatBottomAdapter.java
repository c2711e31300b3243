/*
 * Turns a list of Value6 category values into tiles inflated from spm_category_raw. Each tile
 * shows the category name, and Glide loads its icon from the category-icon base URL plus the
 * item's icon name. The adapter keeps the list reference it is given, so later changes show only
 * after the owner calls a notify method. A null list yields no tiles.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Value6;
import zalrenia.softlink.app.zalrenia.R;

/**
 * The home page's category grid (type6 values): icon and name per tile. Taps are handled by the
 * caller's touch listener.
 */
public class CatBottomAdapter extends RecyclerView.Adapter<CatBottomAdapter.MyViewHolder> {
    List<Value6> itemList;
    Context mContext;

    public CatBottomAdapter(Context context, Activity activity, List<Value6> itemList) {
        this.mContext = context;
        // Stored as given, not copied, so the owner's list and this adapter always see the same
        // items.
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.spm_category_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Value6 item = itemList.get(position);
        holder.name.setText(item.getCatName());
        // For example, an icon name of x.png loads from image_url_cat_icon followed directly by
        // x.png. Glide cancels the earlier request when a recycled tile is bound again.
        Glide.with(mContext).load(Retrofit_Helper.image_url_cat_icon + item.getCatIcon()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        // The null check lets the adapter be attached before any category data has arrived.
        return itemList == null ? 0 : itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
        }
    }
}
