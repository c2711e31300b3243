/*
 * Lists reviews as comment rows showing reviewer, text, score and date, plus like and dislike
 * counters that start at 100 and 10. Tapping the like or dislike icon toggles that choice for the
 * row's position, which is recorded in selected_positions_like or selected_positions_dlike. The
 * click handlers keep a position in at most one list and update the counters and the blue or gray
 * tints to match. onBindViewHolder clears the tints and restores them from those lists, so choices
 * survive recycling, while the counters go back to their start values on each bind.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.Review;
import zalrenia.softlink.app.zalrenia.R;

public class SellerReviewAdapter extends RecyclerView.Adapter<SellerReviewAdapter.MyViewHolder> {

    List<Review> itemList = new ArrayList<>();
    private Context mContext;
    /**
     * Scratch flags shared by all rows. Each click handler recomputes them from the two lists
     * before using them, so their value after a bind does not steer clicks.
     */
    boolean isliked = false;
    boolean isdisliked = false;
    /**
     * Adapter positions currently liked and disliked; both lists are created on the first bind.
     */
    ArrayList<Integer> selected_positions_like, selected_positions_dlike;

    public SellerReviewAdapter(Context mContext, List<Review> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.comments_raw, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        try {
            // A position out of range or a null list throws here, and the catch at the end only
            // logs it.
            final Review product = itemList.get(position);
            holder.comment.setText(product.getReview());
            holder.name.setText(product.getUserName());
            holder.rating.setText(product.getRatingScore());
            holder.date.setText(product.getRatingDate());

            // Every click parses this text back with Integer.parseInt, so it must stay a plain
            // integer.
            holder.like.setText("100");
            holder.dislike.setText("10");


            if (selected_positions_like == null) {
                selected_positions_like = new ArrayList<>();
            }
            if (selected_positions_dlike == null) {
                selected_positions_dlike = new ArrayList<>();
            }
            // Of these two calls, only the second drawable stays on dlik_img.
            holder.dlik_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_comment_like));
            holder.dlik_img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_comment_dis_like));
            // Clears tints left from the review this recycled holder showed before, then reapplies
            // blue only where the lists mark this position.
            holder.lik_img.clearColorFilter();
            holder.dlik_img.clearColorFilter();
            isliked = false;
            isdisliked = false;
            // Like is checked first; the click handlers never leave a position in both lists, so
            // the else-if loses nothing.
            if (selected_positions_like.contains(position)) {
                holder.lik_img.setColorFilter(mContext.getResources().getColor(R.color.blue), android.graphics.PorterDuff.Mode.SRC_IN);
                isliked = true;
            } else if (selected_positions_dlike.contains(position)) {
                holder.dlik_img.setColorFilter(mContext.getResources().getColor(R.color.blue), android.graphics.PorterDuff.Mode.SRC_IN);
                isdisliked = true;
            }

            holder.lik_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rereads the state from the lists, because binding or clicking another row
                    // may have overwritten isliked.
                    isliked = selected_positions_like.contains(position);
                    isdisliked = selected_positions_dlike.contains(position);
                    if (!isliked) {
                        isliked = true;
                        // Integer.valueOf makes this remove by value; remove(int) would treat
                        // position as an index.
                        selected_positions_dlike.remove(Integer.valueOf(position));
                        if (selected_positions_like == null) {
                            selected_positions_like = new ArrayList<>();
                        }
                            selected_positions_like.add(position);
                            // A disliked row showing 100 and 10 becomes 101 and 9 when liked; a
                            // row with no choice becomes 101 and 10.
                            holder.like.setText(String.valueOf(Integer.parseInt(holder.like.getText().toString()) + 1));
                        if (isdisliked) {
                            holder.dislike.setText(String.valueOf(Integer.parseInt(holder.dislike.getText().toString()) - 1));
                        }
                        isdisliked = false;
                        holder.dlik_img.setColorFilter(mContext.getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
                        holder.lik_img.setColorFilter(mContext.getResources().getColor(R.color.blue), android.graphics.PorterDuff.Mode.SRC_IN);
                    } else {
                        // A second tap undoes the like: the count drops by one, the icon turns
                        // gray, and the dislike state is left as it was.
                        isliked = false;

                            if (selected_positions_like == null) {
                                selected_positions_like = new ArrayList<>();
                            }
                            selected_positions_like.remove(Integer.valueOf(position));
                            holder.like.setText(String.valueOf(Integer.parseInt(holder.like.getText().toString()) - 1));
                            holder.lik_img.setColorFilter(mContext.getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);

                    }
                }
            });
            holder.dlik_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirrors the like handler, with the two lists, counters and icons swapped.
                    isliked = selected_positions_like.contains(position);
                    isdisliked = selected_positions_dlike.contains(position);
                    if (!isdisliked) {
                        isdisliked = true;
                        selected_positions_like.remove(Integer.valueOf(position));
                        if (selected_positions_dlike == null) {
                            selected_positions_dlike = new ArrayList<>();
                        }
                        selected_positions_dlike.add(position);
                        // A liked row showing 101 and 10 becomes 100 and 11 when disliked.
                        if (isliked) {
                            holder.like.setText(String.valueOf(Integer.parseInt(holder.like.getText().toString()) - 1));
                        }
                        holder.dislike.setText(String.valueOf(Integer.parseInt(holder.dislike.getText().toString()) + 1));
                        isliked = false;
                        holder.lik_img.setColorFilter(mContext.getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
                        holder.dlik_img.setColorFilter(mContext.getResources().getColor(R.color.blue), android.graphics.PorterDuff.Mode.SRC_IN);

                    } else {
                        isdisliked = false;
                        if (selected_positions_dlike == null) {
                            selected_positions_dlike = new ArrayList<>();
                        }
                        selected_positions_dlike.remove(Integer.valueOf(position));
                        holder.dislike.setText(String.valueOf(Integer.parseInt(holder.dislike.getText().toString()) - 1));
                        holder.dlik_img.setColorFilter(mContext.getResources().getColor(R.color.gray), android.graphics.PorterDuff.Mode.SRC_IN);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public int getItemCount() {
        // A null itemList makes size() throw, and the catch turns that into zero rows.
        int count;
        try {
            count = itemList.size();

        } catch (Exception e) {
            count = 0;
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Finds the row's views by id. like and dislike hold the counter text, and lik_img and
     * dlik_img are the tappable icons.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, comment, rating, date, like, dislike;
        ImageView lik_img, dlik_img;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            comment = (TextView) view.findViewById(R.id.comment);
            rating = (TextView) view.findViewById(R.id.rating);
            date = (TextView) view.findViewById(R.id.date);
            like = (TextView) view.findViewById(R.id.likes);
            dislike = (TextView) view.findViewById(R.id.dislikes);
            dlik_img = (ImageView) view.findViewById(R.id.dlik);
            lik_img = (ImageView) view.findViewById(R.id.lik);
        }
    }
}
