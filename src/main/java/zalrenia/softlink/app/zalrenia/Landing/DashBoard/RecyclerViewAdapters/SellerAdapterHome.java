/*
 * Lists sellers on the home screen with cover and profile images, up to two liked-user avatars,
 * name, phone and like count, and lets the user follow or unfollow each one. Follow state is kept
 * in selected_positions, a list of adapter positions shared by reference with the caller. A follow
 * tap changes that list and restyles the row at once, then follwSeller sends the change; on a
 * network error or false status revertFollow undoes the list change and redraws all rows. Tapping
 * the seller layout stores the seller's reg id in SellerActivity.sellerid and opens
 * SellerActivity, and removeAt keeps the positions aligned when a row is deleted.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Sellerinhome;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SellerAdapterHome extends RecyclerView.Adapter<SellerAdapterHome.MyViewHolder> {
    List<Sellerinhome> itemList = new ArrayList<>();
    private int row_index = 0;
    /**
     * Positions, not seller ids, mark followed rows, so the list must be shifted whenever rows
     * move. Its elements are Integer, so remove(int) deletes by index, which is why value removal
     * uses Integer.valueOf.
     */
    private ArrayList<Integer> selected_positions = new ArrayList<>();
    boolean isFollowed = false;
    private Context mContext;
    Activity activity;

    public SellerAdapterHome(Context c, Activity activity, List<Sellerinhome> itemList, ArrayList<Integer> selected_positions) {
        mContext = c;
        this.itemList = itemList;
        this.activity = activity;
        this.selected_positions = selected_positions;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_seller_profile_raw, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {


            Sellerinhome ob = itemList.get(position);
            // A null list is replaced with an empty one, so every row starts unfollowed and this
            // list is no longer the caller's.
            if (selected_positions == null) {
                selected_positions = new ArrayList<>();
            }
            // contains autoboxes position; a match draws the active styling with gray "Following"
            // text.
            if (selected_positions.contains(position)) {
                holder.follow_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_follow_seller_icon));
                holder.follow.setBackground(mContext.getResources().getDrawable(R.drawable.like_back_active));
                holder.follow_txt.setTextColor(mContext.getResources().getColor(R.color.gray));
                holder.follow_txt.setText("Following");
            } else {
                holder.follow_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_follow_seller_active));
                holder.follow.setBackground(mContext.getResources().getDrawable(R.drawable.like_back));
                holder.follow_txt.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.follow_txt.setText("Follow");
            }
            try {
                // The default cover is hidden first and shown again only if starting the Glide
                // load throws here.
                holder.coverimagedefault.setVisibility(View.GONE);
                Log.i("sadasda", Retrofit_Helper.image_seller_cover + ob.getCoverImage());
                Glide.with(mContext).load(Retrofit_Helper.image_seller_cover + ob.getCoverImage()).into(holder.coverimage);
            } catch (Exception e) {
                holder.coverimagedefault.setVisibility(View.VISIBLE);
            }
            try {
                // If the profile image fails to load, Glide shows the ic_default_profile_bus
                // drawable instead.
                Glide.with(mContext).load(Retrofit_Helper.image_url_prof + ob.getImages()).error(activity.getResources().getDrawable(R.drawable.ic_default_profile_bus)).into(holder.profimg);
            } catch (Exception e) {
            }
            try {
                // Each avatar slot is shown first and hidden if the liked-user list is missing or
                // too short: with one liked user, get(1) throws, so flimg1 shows and flimg2 turns
                // INVISIBLE, keeping its space.
                holder.flimg1.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(Retrofit_Helper.image_url_prof + ob.getLikedUser().get(0).getProfImage()).into(holder.flimg1);
            } catch (Exception e) {
                holder.flimg1.setVisibility(View.INVISIBLE);
            }
            try {
                holder.flimg2.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(Retrofit_Helper.image_url_prof + ob.getLikedUser().get(1).getProfImage()).into(holder.flimg2);
            } catch (Exception e) {
                holder.flimg2.setVisibility(View.INVISIBLE);
            }
            holder.name.setText(ob.getBusName());
            holder.phone.setText(ob.getPhone());
            // The like count gets a trailing plus, so 12 shows as "12+".
            holder.like_count.setText(ob.getBusLike() + "+");
            holder.follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Taken as an unfollow when the position is already followed or the list is
                    // null; in the null case contains throws inside the try, is caught, and the
                    // unfollow request still goes out.
                    if (selected_positions == null || selected_positions.contains(position)) {
                        try {
                            if (selected_positions.contains(position)) {
                                // indexOf finds where the boxed position sits and remove(int)
                                // deletes that index: [2, 5] with position 5 gives index 1 and
                                // leaves [2].
                                selected_positions.remove(selected_positions.indexOf(position));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The request is sent before the row is restyled; its response comes
                        // later, and a failure re-adds the position through revertFollow.
                        follwSeller(position, "0");
                        holder.follow_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_follow_seller_active));
                        holder.follow.setBackground(mContext.getResources().getDrawable(R.drawable.like_back));
                        holder.follow_txt.setTextColor(mContext.getResources().getColor(R.color.red));
                        holder.follow_txt.setText("Follow");
                    } else {
                        if (selected_positions == null) {
                            selected_positions = new ArrayList<>();
                        }
                        // The position is recorded before notifyDataSetChanged so the rebind draws
                        // this row as followed; the holder is then styled directly with "Unfollow"
                        // text.
                        selected_positions.add(position);
                        notifyDataSetChanged();
                        try {
                            follwSeller(position, "1");
                            holder.follow_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_follow_seller_icon));
                            holder.follow.setBackground(mContext.getResources().getDrawable(R.drawable.like_back_active));
                            holder.follow_txt.setTextColor(mContext.getResources().getColor(R.color.red));
                            holder.follow_txt.setText("Unfollow");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            holder.sel_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the seller at the bind-time position when tapped and hands its reg id
                    // over through the static SellerActivity.sellerid before starting the activity
                    // from mContext.
                    SellerActivity.sellerid = itemList.get(position).getRegId();
                    Intent intent = new Intent(mContext, SellerActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public int getItemCount() {
        try {
            // A null itemList throws here; it is logged and the adapter reports zero rows.
            return itemList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * follow is "1" to follow or "0" to unfollow. The request sends the user id, the seller's reg
     * id and the user name. On a network error or a false status the follow state of the position
     * is restored.
     */
    public void follwSeller(final int position, final String follow) {
        Log.i("sdsadf", Utility.user_id + " " + itemList.get(position).getRegId() + " " + follow);
        Utility.setValues(mContext);
        Retrofit_Helper helper = new Retrofit_Helper();
        // The seller id is read from itemList when the request is built, so the position must
        // still be in range, or this throws before anything is sent.
        Call<JsonObject> call = helper.getRetrofitBuilder().setFollow(Utility.static_key, Utility.user_id, itemList.get(position).getRegId(), follow, Utility.user_name);
        // A clone is enqueued and the original call is passed to ResponseHandler along with the
        // callback.
        call.clone().enqueue(new ResponseHandler(activity, new ResponseCallback() {
            @Override
            public void getResponse(int key, JsonObject object) {
                try {
                    // A status other than "true" restores the previous follow state
                    JSONObject mainObj = new JSONObject(String.valueOf(object));
                    if (!mainObj.getString("status").equals("true")) {
                        revertFollow(position, follow);
                    }
                } catch (JSONException e) {
                    // A body that cannot be parsed or lacks status is only logged, and the
                    // optimistic change stays.
                    e.printStackTrace();
                }
            }

            // A network failure undoes the optimistic change the same way a false status does.
            @Override
            public void getError(Call<JsonObject> call) {
                revertFollow(position, follow);
            }
        }, call));
    }

    /**
     * Undoes one optimistic change: after a failed follow ("1") the position is removed by value;
     * any other value counts as an unfollow, and the position is added back unless already there,
     * so no duplicate appears. With [3, 5], a failed follow of 3 leaves [5], and a failed unfollow
     * of 2 gives [3, 5, 2]. notifyDataSetChanged then redraws every row from the list, replacing
     * the styling the click handler set.
     */
    private void revertFollow(int position, String follow) {
        if (selected_positions == null) {
            selected_positions = new ArrayList<>();
        }
        if ("1".equals(follow)) {
            selected_positions.remove(Integer.valueOf(position));
        } else if (!selected_positions.contains(position)) {
            selected_positions.add(position);
        }
        notifyDataSetChanged();
    }

    /**
     * The position must be within range. The removed row's follow state is dropped and later
     * followed positions are shifted down by one.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        if (selected_positions != null) {
            // Integer.valueOf makes this remove by value rather than by index.
            selected_positions.remove(Integer.valueOf(position));
            // With followed [1, 4, 6] and position 4 removed, the list becomes [1, 6] and then 6
            // shifts to 5, giving [1, 5].
            for (int i = 0; i < selected_positions.size(); i++) {
                if (selected_positions.get(i) > position) {
                    selected_positions.set(i, selected_positions.get(i) - 1);
                }
            }
        }
        // Announces the removal, refreshes rows from position to the end so their bound positions
        // match, then rebinds everything.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverimage, coverimagedefault, follow_icon;
        public TextView name, description, phone, follow_txt, like_count;
        public CircleImageView profimg, flimg1, flimg2;
        LinearLayout follow;
        RelativeLayout sel_layout;

        public MyViewHolder(View view) {
            super(view);
            follow_icon = view.findViewById(R.id.follow_icon);
            follow_txt = view.findViewById(R.id.follow_txt);
            coverimagedefault = view.findViewById(R.id.coverimagedefault);
            flimg1 = view.findViewById(R.id.flimg1);
            flimg2 = view.findViewById(R.id.flimg2);
            like_count = view.findViewById(R.id.like_count);
            coverimage = view.findViewById(R.id.coverimage);
            profimg = view.findViewById(R.id.profimg);
            sel_layout=view.findViewById(R.id.sel_layout);
            // name is bound to the view with id title.
            name = view.findViewById(R.id.title);
            phone = view.findViewById(R.id.phone);
            follow = view.findViewById(R.id.follow);
            description = view.findViewById(R.id.description);
        }
    }
}
