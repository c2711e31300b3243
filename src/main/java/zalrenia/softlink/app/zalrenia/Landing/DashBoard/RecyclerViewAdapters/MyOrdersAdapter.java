/*
 * Lists orders, one row each with the product name, quantity, discount, rupee subtotal, a colored
 * status and the product image loaded by Picasso. Rows are bound straight from the Order list
 * given to the constructor, which stays shared with the caller; removeAt deletes from it and
 * notifies the RecyclerView.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.Order;
import zalrenia.softlink.app.zalrenia.R;

public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.MyViewHolder> {

    /**
     * The constructor replaces this default with the caller's list.
     */
    List<Order> itemList = new ArrayList<Order>();
    private Context mContext;
    private int row_index= 0;

    Activity activity;

    public MyOrdersAdapter(Context context, Activity activity, List<Order> itemList) {
        this.mContext = context;
        this.itemList = itemList;
        this.activity = activity;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_order_raw, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // A failure on the name, quantity, discount or subtotal line skips the rest of this bind,
        // so the status and image keep whatever the recycled row last showed.
        try {

            holder.name.setText(itemList.get(position).getStockName());

            // The quantity is shown in the view named shop.
            holder.shop.setText(itemList.get(position).getQty());

            // A discount of "15" shows as "15% Discount".
            holder.offperc.setText(itemList.get(position).getDiscount()+"% Discount");

            // The subtotal goes into the offper view, prefixed with the rupee symbol string; a
            // subtotal of "499" shows as that symbol followed by 499.
            holder.offprice.setText(activity.getResources().getString(R.string.rupees_symbol_org)+itemList.get(position).getSubTotal());

            try {
                // Status codes: "2" means Delivered in green, "1" means Pending in orange, and "0"
                // means Cancelled in red. Any other value leaves the status view empty. A null
                // status throws and is caught, leaving it empty.
                holder.status.setText("");
                // The text is cleared first but the color is not, so a recycled row keeps its old
                // color. That color only becomes visible with one of the three codes, and each
                // code sets its own color.
                if (itemList.get(position).getStatus().equals("2")){
                    holder.status.setText("Delivered");
                    holder.status.setTextColor(activity.getResources().getColor(R.color.Green_active));
                }else if (itemList.get(position).getStatus().equals("1")){
                    holder.status.setText("Pending");
                    holder.status.setTextColor(activity.getResources().getColor(R.color.orange));
                }else if (itemList.get(position).getStatus().equals("0")){
                    holder.status.setText("Cancelled");
                    holder.status.setTextColor(activity.getResources().getColor(R.color.red));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The image file name is appended to Retrofit_Helper.image_url_product; only
                // exceptions thrown while starting the load are caught here.
                Picasso.with(mContext).load(Retrofit_Helper.image_url_product+itemList.get(position).getimage()).into(holder.image);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 when itemList is null, since the exception is caught.
        int i = 0;
        try {
            i = itemList.size();

        }catch (Exception e){
            e.printStackTrace();
        }
        return i;
    }

    /**
     * position must be in range, or remove throws; the list shrinks at once and the RecyclerView
     * is told which row went and which rows shifted.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }



    /**
     * Holds the views of one my_order_raw row, looked up once per holder so binding does no
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, shop, price,offprice,offperc,status;
        public ImageView image;

        LinearLayout lay;

        public MyViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.img);

            lay = (LinearLayout)  view.findViewById(R.id.lay);
            name = (TextView)  view.findViewById(R.id.name);
            shop = (TextView)  view.findViewById(R.id.shop);
            price = (TextView)  view.findViewById(R.id.price);
            offprice = (TextView)  view.findViewById(R.id.offper);
            offperc = (TextView)  view.findViewById(R.id.offperc);
            status = (TextView)  view.findViewById(R.id.status);

        }
    }
}
