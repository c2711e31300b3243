package zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.FilterTemp;
import zalrenia.softlink.app.zalrenia.R;

/**
 * The option/feature rows of a filter screen: name, and below it the chosen values (sub). Taps
 * are handled by the screen's item click listener.
 */
public class FilterSubAdapter extends RecyclerView.Adapter<FilterSubAdapter.MyViewHolder> {
    /**
     * Static, so the filter screens can write a row's sub text after FilterSubActivity returns.
     */
    public static ArrayList<FilterTemp> itemList = new ArrayList<>();
    Activity activity;

    public FilterSubAdapter(Activity activity, ArrayList<FilterTemp> itemList) {
        this.activity = activity;
        FilterSubAdapter.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.filter_sub_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FilterTemp item = itemList.get(position);
        holder.name.setText(item.getName());
        holder.sub.setText(item.getSub());
        holder.sub.setVisibility(TextUtils.isEmpty(item.getSub()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, sub;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            sub = view.findViewById(R.id.sub);
        }
    }
}
