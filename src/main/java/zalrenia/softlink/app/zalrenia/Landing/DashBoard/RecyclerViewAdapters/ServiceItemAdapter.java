/*
 * Binds the Service list of one row into cards showing image, name, provider, place and price.
 * onBindViewHolder fills the card and attaches a click listener. That listener writes the item's
 * id into ServiceDetailsActivity's static field and only then starts that activity, which takes
 * the id from the field rather than from the intent. A null list shows no cards.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Service.Service;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ServiceDetailsActivity;
import zalrenia.softlink.app.zalrenia.R;

/**
 * The services of one service-home row: image, name, provider, place and price. A tap opens the
 * service page through ServiceDetailsActivity.service_id.
 */
public class ServiceItemAdapter extends RecyclerView.Adapter<ServiceItemAdapter.MyViewHolder> {

    List<Service> itemList;
    private Context mContext;

    public ServiceItemAdapter(Context mContext, Activity activity, List<Service> itemList,
                              RecyclerView rc_category, RecyclerView parentrc_view) {
        this.mContext = mContext;
        // Kept by reference; only the context and the list are stored from the constructor's
        // arguments.
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.service_item_raw, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so that the click listener below captures this row's own item, not whatever the
        // holder is bound to later.
        final Service item = itemList.get(position);
        holder.name.setText(item.getName());
        holder.busname.setText(item.getBusName());
        holder.location.setText(item.getLocationName());
        // A null price leaves the field blank. Otherwise the rupees_symbol_org string is placed in
        // front of it, so a price of 250 shows that symbol followed directly by 250.
        holder.price.setText(item.getPrice() == null ? "" : mContext.getString(R.string.rupees_symbol_org) + item.getPrice());
        // Only the first image is used as the card's picture, and a null or empty image list loads
        // nothing.
        if (item.getImageName() != null && !item.getImageName().isEmpty()) {
            Glide.with(mContext).load(Retrofit_Helper.service_image_url + item.getImageName().get(0).getImage()).into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must be set before startActivity, because the details screen reads it from the
                // static field. With repeated taps, the last tap's id is the one used.
                ServiceDetailsActivity.service_id = item.getId();
                Intent intent = new Intent(mContext, ServiceDetailsActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed when mContext is not an activity, such as the
                // application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an empty row can be bound before any data arrives.
        return itemList == null ? 0 : itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name, busname, location, price;

        public MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.name);
            busname = (TextView) view.findViewById(R.id.busname);
            location = (TextView) view.findViewById(R.id.location);
            price = (TextView) view.findViewById(R.id.price);
        }
    }
}
