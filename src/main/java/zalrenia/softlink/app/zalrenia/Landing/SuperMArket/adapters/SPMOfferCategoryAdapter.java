/*
 * Binds each CatName to a tile from spm_category_raw with a name label and an image. Glide fetches
 * the image from the category-icon base URL joined with the item's image name. The list is stored
 * as given, so changes to it need a notify call from the caller.
 */
package zalrenia.softlink.app.zalrenia.Landing.SuperMArket.adapters;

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

import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal.CatName;
import zalrenia.softlink.app.zalrenia.R;

/**
 * SuperMarketHome's category panel: one tile (image and name) per category. SuperMarketHome
 * handles the taps.
 */
public class SPMOfferCategoryAdapter extends RecyclerView.Adapter<SPMOfferCategoryAdapter.MyViewHolder> {
    List<CatName> itemList;
    Context mContext;

    public SPMOfferCategoryAdapter(Context context, Activity activity, List<CatName> itemList) {
        this.mContext = context;
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.spm_category_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CatName item = itemList.get(position);
        holder.name.setText(item.getCatName());
        // The URL is a plain concatenation of Retrofit_Helper.image_url_cat_icon and img_name,
        // with no separator added. Glide loads it asynchronously, and a new request into a
        // recycled holder's ImageView replaces the one still pending there.
        Glide.with(mContext).load(Retrofit_Helper.image_url_cat_icon + item.getImgName()).into(holder.image);
    }

    @Override
    public int getItemCount() {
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
