/*
 * Lists wish-list products in a RecyclerView, drawn from a static list that every instance of the
 * adapter shares. Each row shows the product image (via Picasso), its name, shop, struck-through
 * price, discount and list price, with the quantity controls hidden. A tap on the image, name or
 * row opens product details through a static product_id. The remove button sends a
 * removeFromWishlist request and, once a response arrives, tells WishListActivity to reload.
 * addToCart and moveTowishList follow the same request pattern: Utility.setValues first, then an
 * enqueued clone of the call, then a refresh of CartActivity. Each refresh casts mContext, so
 * mContext must be the matching activity.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.CartActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.CartProduct;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.WishListActivity;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.MyViewHolder> {

    private Context mContext;
    Activity activity;
    /**
     * Static, so each constructor call replaces the list for every adapter instance. getItemCount
     * and the click handlers read it from here.
     */
    public static List<CartProduct> itemList = new ArrayList<>();
    /**
     * The quantity addToCart always sends.
     */
    private String Qty = "1";
    ArrayList<Integer> selected_positions;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name,qty,price,offperc,offper,shop;
        public ImageView remove,addimg,lessimg,img;
        LinearLayout m_to_wish,main_lay;


        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            main_lay = (LinearLayout) view.findViewById(R.id.main_lay);
            remove = (ImageView) view.findViewById(R.id.remove);
            addimg = (ImageView) view.findViewById(R.id.add);
            lessimg = (ImageView) view.findViewById(R.id.less);
            qty = (TextView) view.findViewById(R.id.qty);
            price = (TextView) view.findViewById(R.id.price);
            offperc = (TextView) view.findViewById(R.id.offperc);
            offper = (TextView) view.findViewById(R.id.offper);
            shop = (TextView) view.findViewById(R.id.shop);
            img = (ImageView) view.findViewById(R.id.img);
        }
    }


    public WishListAdapter(Context mContext, Activity activity, List<CartProduct> itemList) {
        this.mContext = mContext;
        this.activity = activity;
        // Keeps the caller's list reference rather than a copy, so changes the caller makes appear
        // here once the adapter is notified.
        WishListAdapter.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wishlist_raw, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // The image and name clicks use this captured item. The remove and row clicks instead
            // look up itemList at the bound position when clicked.
            final CartProduct data = itemList.get(position);

            try {
                // A Picasso failure is caught here, so the rest of the row still binds.
                Picasso.with(mContext).load(Retrofit_Helper.image_url_product + data.getImage()).into(holder.img);
            }catch (Exception e){e.printStackTrace();}

            // Created on the first bind and kept across all later rows.
            if (selected_positions == null) {
                selected_positions = new ArrayList<>();
            }
            selected_positions.contains(position);


            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToProductDetails(data);
                }
            });
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToProductDetails(data);
                }
            });
            holder.name.setText(data.getStock_name());
            holder.shop.setText(data.getBusName());
            holder.price.setText(data.getPrice());
            // The flag is OR-ed in, so applying it again to a recycled holder changes nothing.
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // A discount of "20" is shown as "20% off". data.getListPrice() is shown after a rupee
            // sign.
            holder.offperc.setText(data.getDiscount() + "% off");
            holder.offper.setText("₹" + data.getListPrice());

            // Quantity text and the +/- buttons are hidden in every row.
            holder.qty.setVisibility(View.GONE);
            holder.addimg.setVisibility(View.GONE);
            holder.lessimg.setVisibility(View.GONE);

            holder.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's move_id is the id sent to removeFromWishlist.
                    removeItem(itemList.get(position).getMove_id());
                }
            });

            holder.main_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductDetailsActivity.product_id = itemList.get(position).getStockId();
                    Intent intent = new Intent(activity,ProductDetailsActivity.class);
                    // Unlike goToProductDetails, this path starts the activity from the Activity
                    // field with FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });
        }catch (Exception e){e.printStackTrace();}
    }

    private void goToProductDetails(CartProduct data) {
        ProductDetailsActivity.product_id = data.getStockId();
        Intent intent = new Intent(mContext,ProductDetailsActivity.class);
        // With CLEAR_TOP, if ProductDetailsActivity is already in the task, the activities above
        // it are closed and that instance gets the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    public void addToCart(String itemid) {

        // Loads the static_key, user_id and seller_id values that the call arguments read.
        Utility.setValues(mContext);
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().addToCart(Utility.static_key, Utility.user_id,  itemid, Qty, "","",Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int requestCode, JsonObject jsonObj) {
                Log.i("qwerty1", jsonObj + "");
                try {
                    JSONObject json = new JSONObject(String.valueOf(jsonObj));
                    // If "status" is missing, getString throws JSONException and the refresh is
                    // skipped. Its value is never checked, so any response that has a status
                    // triggers the refresh. mContext must be a CartActivity for the cast that
                    // follows.
                    String keyStatus = json.getString("status");
                    ((CartActivity)mContext).getCart();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }
    public void removeItem(String itemId) {
        Log.i("qwerty1", itemId + "");

        Utility.setValues(mContext);
        // Unlike addToCart and moveTowishList, this request sends no user_id.
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().removeFromWishlist(Utility.static_key,  itemId,Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int requestCode, JsonObject jsonObj) {
                Log.i("qwerty1", jsonObj + "");
                try {
                    JSONObject json = new JSONObject(String.valueOf(jsonObj));
                    // The refresh that follows runs only when "status" parses, and it needs
                    // mContext to be a WishListActivity.
                    String keyStatus = json.getString("status");
                    ((WishListActivity)mContext).getList();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    public void moveTowishList(String itemid) {

        Utility.setValues(mContext);
        // On success this refreshes CartActivity, not the wish list, so it expects to run from the
        // cart screen.
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().moveToWishList(Utility.static_key, Utility.user_id,  itemid,Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int requestCode, JsonObject jsonObj) {
                Log.i("qwerty1", jsonObj + "");
                try {
                    JSONObject json = new JSONObject(String.valueOf(jsonObj));
                    String keyStatus = json.getString("status");
                    ((CartActivity)mContext).getCart();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    @Override
    public int getItemCount() {
        try {
            // A null list throws here, and the caught exception makes the count 0.
            return itemList.size();
        }catch (Exception e){e.printStackTrace();}
        return 0;
    }
}
