/*
 * Shows a Category list as one chip each, inflated from service_category_raw using the parent's
 * context. Binding sets only the name. The caller maps a tapped position back to its Category
 * through the same list, so the adapter and the click listener must share that list.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.Category;
import zalrenia.softlink.app.zalrenia.R;

/**
 * One name chip per service category (strip or bottom-sheet grid). Taps are handled by the caller's
 * RecyclerItemClickListener; a null list shows no rows.
 */
public class ServiceCategoryAdapter extends RecyclerView.Adapter<ServiceCategoryAdapter.MyViewHolder> {

    List<Category> itemList;

    public ServiceCategoryAdapter(Context mContext, Activity activity, List<Category> itemList) {
        // Only the list is kept; inflation needs no stored context because it uses the parent's.
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is enough to inflate, and attachToRoot is false because
        // RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.service_category_raw, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Index-based lookup, so the caller's position always refers to this same list.
        holder.name.setText(itemList.get(position).getCatName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be set before the categories load.
        return itemList == null ? 0 : itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
        }
    }
}
