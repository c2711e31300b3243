/*
 * Binds DataSub items to rows of the same category_data_raw layout used for categories. The
 * cat_name text gets the sub-category name, and Picasso loads the circular image from
 * Retrofit_Helper.cat_image followed by the item's small image name. The adapter holds the
 * caller's list object, so removeAt edits that list before telling the RecyclerView to redraw.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.Recyclerviewsettings.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.DataSub;
import zalrenia.softlink.app.zalrenia.R;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.MyViewHolder> {


    private Context mContext;
    List<DataSub> itemList=new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title,catogeries;
        CircleImageView image;

        public MyViewHolder(View view) {
            super(view);

            catogeries=(TextView)view.findViewById(R.id.cat_name);
            title = (TextView) view.findViewById(R.id.head);
            image=(CircleImageView)view.findViewById(R.id.image);


        }
    }




    public SubCategoryAdapter(Context mContext, List<DataSub> itemList) {
        this.mContext = mContext;
        this.itemList=itemList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_data_raw, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        // The outer try covers itemList.get(position). The inner ones keep a failed name from
        // stopping the image load, and a failed image load from undoing the name.
        try {
            DataSub data=itemList.get(position);
            try {
                holder.catogeries.setText(data.getSubCategory());
            }
            catch (Exception e){
                e.printStackTrace();
            }

            try {
                Picasso.with(mContext).load(Retrofit_Helper.cat_image+data.getSmall_image()).into(holder.image);
            }
            catch (Exception e){
                e.printStackTrace();
            }


        }
        catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw NullPointerException, which is caught, so 0 rows are
        // reported.
        try {
            return itemList.size();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Removing index 0 of 3 items reports item 0 removed, then 2 items changed from index 0, then
     * a full refresh. A position out of range throws IndexOutOfBoundsException, which is not
     * caught here.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }
}
