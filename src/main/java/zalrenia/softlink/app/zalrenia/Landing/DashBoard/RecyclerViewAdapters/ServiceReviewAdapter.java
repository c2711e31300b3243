/*
 * Shows a list of Review objects as rows inflated from service_review_raw, one row per list
 * element. onCreateViewHolder inflates a row and the holder looks up its four TextViews once.
 * onBindViewHolder then copies the element at the row's position into them, and getItemCount
 * reports 0 when the list is null.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Review;
import zalrenia.softlink.app.zalrenia.R;

/**
 * The reviews of a service: reviewer, score, date and text.
 */
public class ServiceReviewAdapter extends RecyclerView.Adapter<ServiceReviewAdapter.MyViewHolder> {

    /**
     * Kept by reference and read at bind time, so the caller's later edits show up only after it
     * calls one of RecyclerView's notify methods.
     */
    List<Review> itemList;

    public ServiceReviewAdapter(Context mContext, List<Review> itemList) {
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row gets layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.service_review_raw, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Review review = itemList.get(position);
        holder.name.setText(review.getUser_name());
        holder.rating.setText(review.getRatingScore());
        holder.date.setText(review.getRatingDate());
        holder.comment.setText(review.getReview());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is requested and itemList.get is never reached.
        return itemList == null ? 0 : itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, rating, date, comment;

        public MyViewHolder(View view) {
            super(view);
            // The views are looked up once per holder, so binding a recycled row skips
            // findViewById.
            name = (TextView) view.findViewById(R.id.name);
            rating = (TextView) view.findViewById(R.id.rating);
            date = (TextView) view.findViewById(R.id.date);
            comment = (TextView) view.findViewById(R.id.comment);
        }
    }
}
