/*
 * Binds a service's ImageName list as thumbnails inflated from product_image_raw. Glide loads each
 * one from the service image base URL joined to the stored name. The caller handles a tap, using
 * the position to pick the image in the same list. A null list shows no thumbnails.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.ImageName;
import zalrenia.softlink.app.zalrenia.R;

/**
 * Thumbnails of a service's photos. A tap is handled by the caller (it opens the full-screen
 * gallery).
 */
public class ServiceDetailPhotosAdapter extends RecyclerView.Adapter<ServiceDetailPhotosAdapter.MyViewHolder> {

    List<ImageName> itemList;
    private Context mContext;

    public ServiceDetailPhotosAdapter(Context mContext, Activity activity, List<ImageName> itemList) {
        this.mContext = mContext;
        // Kept by reference and shared with the caller, which uses the same positions for the
        // full-screen view.
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context, and not attached, since RecyclerView adds the view
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_image_raw, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // For example, a stored name of p1.jpg loads from service_image_url followed directly by
        // p1.jpg. Glide replaces any earlier request on a recycled thumbnail.
        Glide.with(mContext).load(Retrofit_Helper.service_image_url + itemList.get(position).getImage()).into(holder.img);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before the details arrive.
        return itemList == null ? 0 : itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;

        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.image);
        }
    }
}
