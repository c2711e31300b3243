/*
 * Binds a list of Category1 items to rows of the category_data_raw layout, each showing the
 * category name and a circular image. The adapter keeps the list object handed to its constructor,
 * not a copy, so removeAt also changes the caller's list. onBindViewHolder reads the item at its
 * position, and Picasso loads the image from Retrofit_Helper.cat_image followed by the item's
 * image name.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.Recyclerviewsettings.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Category1;
import zalrenia.softlink.app.zalrenia.R;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    List<Category1> itemList=new ArrayList<>();
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;


        public CircleImageView image;
        public MyViewHolder(View view) {
            super(view);

            title = (TextView) view.findViewById(R.id.cat_name);
            image = (CircleImageView) view.findViewById(R.id.image);


        }
    }




    public CategoryAdapter(Context mContext, List<Category1> itemList) {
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


        try {
            // Any exception while reading the item or loading its image is logged, and the
            // recycled row keeps whatever it last showed for the parts not yet set.
            Category1 data = itemList.get(position);
            holder.title.setText(data.getCategoryName());
            Log.i("image_url",Retrofit_Helper.cat_image+data.getImage_name());
            Picasso.with(mContext).load(Retrofit_Helper.cat_image+data.getImage_name()).into(holder.image);
        }
        catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw NullPointerException, which is caught, so the adapter
        // then reports 0 rows.
        try {
            return itemList.size();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException, which is not caught here.
     * Otherwise three notifications follow, for example removing index 2 of 5 items reports item 2
     * removed, then 4 items changed from index 2, then a full refresh.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }
}
