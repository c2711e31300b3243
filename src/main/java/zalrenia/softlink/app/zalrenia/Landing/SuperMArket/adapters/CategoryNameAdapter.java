/*
 * Binds a list of CatName entries to rows that are each a single TextView showing the category's
 * name. The list is kept by reference, not copied, so a caller that changes it must notify the
 * adapter itself.
 */
package zalrenia.softlink.app.zalrenia.Landing.SuperMArket.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal.CatName;
import zalrenia.softlink.app.zalrenia.R;

/**
 * The strip of category names above the home page's category products; the caller's click
 * listener loads the tapped category.
 */
public class CategoryNameAdapter extends RecyclerView.Adapter<CategoryNameAdapter.MyViewHolder> {
    List<CatName> itemList;
    Context mContext;

    public CategoryNameAdapter(Context context, Activity activity, List<CatName> itemList) {
        this.mContext = context;
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root view of category_name_raw must itself be a TextView, since the inflated view is
        // cast and used directly as the row's label.
        return new MyViewHolder((TextView) LayoutInflater.from(mContext).inflate(R.layout.category_name_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(itemList.get(position).getCatName());
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return itemList == null ? 0 : itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public MyViewHolder(TextView view) {
            super(view);
            name = view;
        }
    }
}
