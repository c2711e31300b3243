/*
 * Binds a list of Review objects into rows inflated from product_review_raw, using the activity
 * for inflation. onBindViewHolder copies four Review fields into four TextViews, adding a star
 * prefix to the score. The list is kept by reference, and a null list shows no rows.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Review;
import zalrenia.softlink.app.zalrenia.R;

/**
 * A product's reviews, one row each: score, reviewer, date and text. Display only.
 */
public class ProductReviewAdapter extends RecyclerView.Adapter<ProductReviewAdapter.MyViewHolder> {
    List<Review> itemList;
    Activity activity;

    public ProductReviewAdapter(Activity activity, List<Review> itemList) {
        this.activity = activity;
        // Kept by reference, so the owner must notify the adapter after changing the list.
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.product_review_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Review review = itemList.get(position);
        holder.rating.setText("\u2605 " + review.getRatingScore());
        holder.name.setText(review.getUser_name());
        holder.date.setText(review.getRatingDate());
        // The reviewer, date and text are set as they come, and a null value shows as an empty
        // field.
        holder.comment.setText(review.getReview());
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, for example when a product's reviews were never parsed.
        return itemList == null ? 0 : itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding a recycled row only sets text.
         */
        TextView rating, name, date, comment;

        public MyViewHolder(View view) {
            super(view);
            rating = view.findViewById(R.id.rating);
            name = view.findViewById(R.id.name);
            date = view.findViewById(R.id.date);
            comment = view.findViewById(R.id.comment);
        }
    }
}
