/*
 * Lists products with paging, quantity buttons and cart actions. When the list has a
 * `LinearLayoutManager`, a scroll listener calls a load-more callback near the end; a caller then
 * appends a page with `addItems`, which drops the last entry and reopens loading. A null entry in
 * the list is drawn as a progress row. Each product row binds name, size, prices, quantity and
 * image, and its button either adds the product with the shown quantity or removes it. On success
 * the row's `cart_status` flag and the button styling are updated, and the cart count on the
 * hosting `SuperMarketHome` is refreshed. The `Qty` string is shared by all rows.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.CartActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.SuperMarketHome;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal.Result;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class CategoryWiseProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    List<Result> itemList = new ArrayList<>();
    public Activity activity;
    private Dialog mBottomSheetDialog;
    private boolean longpressed = false;
    public ArrayList<String > cartids=new ArrayList<>();
    private boolean isLiked =false;
    private Activity mContext;
    /**
     * There is one value for the whole adapter: each row's +/- click and each successful
     * `addToCart` overwrite it. `lessFromCart` sends whatever value was written last.
     */
    private String Qty = "1";
    /**
     * The listener type belongs to `ProductsVerticalAdapter`, not to the `OnLoadMoreListener`
     * declared in this class, so callers must pass that type.
     */
    private ProductsVerticalAdapter.OnLoadMoreListener onLoadMoreListener;
    /**
     * While true, further scrolls do not ask for more; only `setLoaded` (also called by
     * `addItems`) clears it.
     */
    private boolean loading;
    private int lastVisibleItem, totalItemCount;
    int pos;
    /**
     * `getItemViewType` returns `VIEW_ITEM` for a real entry and `VIEW_PROG` for a null entry, and
     * `onCreateViewHolder` picks the layout by these values.
     */
    public int VIEW_ITEM = 1;
    public int VIEW_PROG = 0;
    private int visibleThreshold = 2;
    public static ArrayList<Integer> selected_positions;
    public CategoryWiseProductAdapter(final Activity con, List<Result> getmoviesList , RecyclerView mRecyclerView) {
        mContext=con;
        activity=con;
        this.itemList =getmoviesList;


        // Paging is attached only when the layout manager is already set and is a
        // `LinearLayoutManager` (a `GridLayoutManager` qualifies as a subclass). With no manager
        // at construction, there is no load-more at all.
        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: 20 items with item 18 the last visible gives 20 <= 18 + 2, so more
                    // is requested. With item 17 last visible, 20 <= 19 is false, so nothing
                    // happens.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // End has been reached
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so paging stays locked until
                        // `setLoaded` is called.
                        loading = true;
                    }
                }
            });
        }
    }

    public void setOnLoadMoreListener(ProductsVerticalAdapter.OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
    public void setLoaded() {
        loading = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Any view type other than `VIEW_ITEM` gets the progress layout.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.spm_search_raw, parent, false);

            vh = new MyViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progress_layout, parent, false);

            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    public void addItems(List<Result> postItems){
        try{
            // Drops the last entry, which is the null progress row when the caller appended one.
            // On an empty list, `remove(-1)` throws, the catch skips the whole append, and
            // `loading` stays true.
            itemList.remove(itemList.size() -1);
            notifyItemRemoved(itemList.size());
            this.itemList.addAll(postItems);
            // The full refresh after `addAll` also covers the removal notified just above.
            notifyDataSetChanged();
            setLoaded();
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    @Override
    public int getItemViewType(int position) {
        // A null entry becomes a progress row, and `onBindViewHolder` then only sets its bar to
        // indeterminate.
        return itemList.get(position)!= null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try{
            if (holder instanceof MyViewHolder) {

                // Each part of the bind has its own try, so one failing field (for example a null
                // size) does not stop the rest of the row from binding.
                final  Result item =  itemList.get(position);
                try{
                    ((MyViewHolder) holder).spUnit.setText(item.getSize());
                }catch (Exception e){
                    e.printStackTrace();
                }



                try {
                    ((MyViewHolder) holder).name.setText(item.getName());
                    ((MyViewHolder) holder).qty.setText(item.getQty());
                    ((MyViewHolder) holder).price.setText(mContext.getResources().getString(R.string.rupees_symbol_org)+item.getPrice());
                    ((MyViewHolder) holder).list_price.setText(mContext.getResources().getString(R.string.rupees_symbol_org)+item.getListPrice());
                    ((MyViewHolder) holder).price.setPaintFlags(((MyViewHolder) holder).list_price.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);

                    try{
                        // Only `cart_status` "0" shows "Add To Cart"; any other value shows
                        // "Remove". A null status throws here and the button keeps its recycled
                        // styling.
                        if(item.getCart_status().equals("0")){

                            ((MyViewHolder) holder).btAddTocart.setBackground(mContext.getResources().getDrawable(R.drawable.border_shape_green));
                            ((MyViewHolder) holder).btAddTocart.setText("Add To Cart");
                            ((MyViewHolder) holder).btAddTocart.setTextColor(activity.getResources().getColor(R.color.white));
                        }else {
                            ((MyViewHolder) holder).btAddTocart.setBackground(mContext.getResources().getDrawable(R.drawable.border_shape_gray));
                            ((MyViewHolder) holder).btAddTocart.setText("Remove");
                            ((MyViewHolder) holder).btAddTocart.setTextColor(activity.getResources().getColor(R.color.black));
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }




                    ((MyViewHolder) holder).addQty.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {

                            // Reads the current text, adds 1, and stores it in both the item and
                            // `Qty`. The refresh then rebinds the row so it shows the new value,
                            // for example 3 → 4.
                            int count = Integer.parseInt(((MyViewHolder) holder).qty.getText().toString()) + 1;
                            Qty = String.valueOf(count);
                            itemList.get(position).setQty(Qty);

                            notifyDataSetChanged();
                        }
                    });

                    ((MyViewHolder) holder).lessQty.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View view) {
                            int count= Integer.parseInt(((MyViewHolder) holder).qty.getText().toString());
                            // Only the value 1 is held as the floor; any other value is
                            // decremented, so 3 → 2 and 1 stays 1.
                            if(count!=1){
                                count--;
                            }
                            ((MyViewHolder) holder).qty.setText(String.valueOf(count));

                            Qty = String.valueOf(count);
                            itemList.get(position).setQty(Qty);


                            notifyDataSetChanged();
                        }
                    });
                    ((MyViewHolder) holder).btAddTocart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The choice is driven by the button's current text, not by
                            // `cart_status`. The request uses the quantity on screen and the
                            // position captured when the row was bound.
                            if (!((MyViewHolder) holder).btAddTocart.getText().toString().equals("Remove")){
                                addToCart(((MyViewHolder) holder).btAddTocart , ((MyViewHolder) holder).qty,    itemList.get(position).getStockId(),((MyViewHolder) holder).qty.getText().toString(),position);
                            }else {
                                removeItem(((MyViewHolder) holder).btAddTocart ,  itemList.get(position).getStockId(),position);
                            }

                        }
                    });
                    ((MyViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The product id reaches `ProductDetailsActivity` through its static
                            // field, set before the launch, with no Intent extra.
                            ProductDetailsActivity.product_id=itemList.get(position).getStockId();
                            Intent home_intennt = new Intent(mContext, ProductDetailsActivity.class);
                            home_intennt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(home_intennt);
                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }




                try{
                    // The image URL is `Retrofit_Helper.image_url_product` plus the item's image
                    // name.
                    Glide.with(mContext).load(Retrofit_Helper.image_url_product+item.getImage()).into(((MyViewHolder) holder).img);
                }catch (Exception e){
                    e.printStackTrace();
                }


            } else {
                ((ProgressViewHolder) holder).progress.setIndeterminate(true);
            }

        }catch (Exception e){
            e.printStackTrace();
        }



    }

    public void removeItem(final TextView btAddTocart, String stockId, final int position) {
        // Sends `stockId` with the `Utility` user and seller values read after `setValues`. Cart
        // status and button state change only after a "true" reply.
        Utility.setValues(mContext);
        Retrofit_Helper iRetrofit = new Retrofit_Helper();
        Call<JsonObject> userCall = iRetrofit.getRetrofitBuilder().removeFromCart(Utility.static_key,stockId, Utility.user_id, Utility.seller_id);

        userCall.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject response) {
                Log.i("qwerty1",""+response);
                try {
                    JSONObject jsonObject=new JSONObject(String.valueOf(response));
                    String status=jsonObject.getString("status");
                    try {
                        // The badge on `SuperMarketHome` shows the count when "cart_count" is
                        // present and not "0", and is hidden otherwise. This assumes `activity` is
                        // a `SuperMarketHome`.
                        if (jsonObject.has("cart_count") && !jsonObject.getString("cart_count").equals("0")) {
                            ((SuperMarketHome) activity).cart_countlay .setVisibility(View.VISIBLE);
                            ((SuperMarketHome) activity).cart_count.setText(jsonObject.getString("cart_count"));
                        }else {
                            ((SuperMarketHome) activity).cart_countlay .setVisibility(View.GONE);
                        }
                        // On success the item's flag and this button are restyled directly,
                        // without a notify. Any other status shows the "not available" toast.
                        if(status.equals("true")){
                            itemList.get(position).setCart_status("0");

                            btAddTocart.setBackground(mContext.getResources().getDrawable(R.drawable.border_shape_green));
                            btAddTocart.setText("Add To Cart");
                            btAddTocart.setTextColor(activity.getResources().getColor(R.color.white));

                        }else{
                            Toast.makeText(mContext, "Selected Quantity Not Available", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }



            @Override
            public void getError(Call<JsonObject> responseCall) {

            }
        }, userCall));
    }

    /**
     * Adds the product with the given count. Unlike `removeItem`, the badge is only updated here
     * when the count is present and nonzero; it is never hidden.
     */
    public void addToCart(final TextView btAddTocart, final TextView qty, String productId, final String count, final int position) {
        Utility.setValues(mContext);
        Retrofit_Helper iRetrofit = new Retrofit_Helper();
        Call<JsonObject> userCall = iRetrofit.getRetrofitBuilder().addToCartqty( Utility.static_key,Utility.user_id,productId,count, Utility.seller_id);

        userCall.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject response) {
                Log.i("qwerty1",""+response);
                try {
                    JSONObject jsonObject=new JSONObject(String.valueOf(response));
                    String status=jsonObject.getString("status");

                    try {
                        if (jsonObject.has("cart_count") && !jsonObject.getString("cart_count").equals("0")) {
                            ((SuperMarketHome) activity).cart_countlay .setVisibility(View.VISIBLE);
                            ((SuperMarketHome) activity).cart_count.setText(jsonObject.getString("cart_count"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // On "true" the quantity, the "Remove" styling, the shared `Qty` and
                    // `cart_status` "1" are all set. The item's flag is what makes later rebinds
                    // show "Remove".
                    if(status.equals("true")){
                        qty.setText(String.valueOf(count));

                        btAddTocart.setBackground(mContext.getResources().getDrawable(R.drawable.border_shape_gray));
                        btAddTocart.setText("Remove");
                        btAddTocart.setTextColor(activity.getResources().getColor(R.color.black));
                        Qty = String.valueOf(qty.getText().toString());

                        itemList.get(position).setCart_status("1");


                    }else{
                        Toast.makeText(mContext, "Selected Quantity Not Available", Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> responseCall) {

            }
        }, userCall));
    }



    /**
     * Sends the shared `Qty` as the new quantity through the same add-to-cart call, so the value
     * last written by any row is the one used.
     */
    public void lessFromCart(String stockId) {

        Log.i("dsadas", Utility.user_id + " " + stockId + " " + Qty);
        Utility.setValues(mContext);
        Retrofit_Helper iRetrofit = new Retrofit_Helper();

        Call<JsonObject> userCall = iRetrofit.getRetrofitBuilder().addToCartqty(Utility.static_key, Utility.user_id, stockId, Qty, Utility.seller_id);

        userCall.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject response) {

                Log.i("qwerty1",""+response);
                try {
                    // On success, `mContext` must be a `CartActivity`, whose `getCart` is called
                    // to reload the cart.
                    if (new JSONObject(String.valueOf(response)).getString("status").equals("true")) {
                        ((CartActivity) mContext).getCart();

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }



            @Override
            public void getError(Call<JsonObject> responseCall) {

            }
        }, userCall));
    }



    @Override
    public int getItemCount() {
        try{
            // A null list is caught and counted as 0.
            return itemList.size();
        }catch (Exception e){
            e.printStackTrace();

        }
        return 0;

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView name, qty, spUnit;
        public TextView list_price;
        public TextView price;
        public TextView btAddTocart;

        public ImageView img, lessQty, addQty;

        public MyViewHolder(View view) {
            super(view);

            spUnit= (TextView) view.findViewById(R.id.spUnit);
            // The `list_price` and `price` fields are bound to crossed ids: `list_price` to
            // `R.id.price` and `price` to `R.id.list_price`.
            list_price=(TextView) view.findViewById(R.id.price);
            btAddTocart=(TextView) view.findViewById(R.id.btAddTocart);
            price=(TextView) view.findViewById(R.id.list_price);
            qty = (TextView) view.findViewById(R.id.qty);
            name = (TextView) view.findViewById(R.id.name);

            img = (ImageView) view.findViewById(R.id.image);
            lessQty = (ImageView) view.findViewById(R.id.lessQty);
            addQty = (ImageView) view.findViewById(R.id.addQty);
        }
    }


    /**
     * Holds the spinner row drawn for null entries.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progress;
        public RelativeLayout progresslayout;

        public ProgressViewHolder(View v) {
            super(v);
            progresslayout=(RelativeLayout)v.findViewById(R.id.progresslayout);
            progress = (ProgressBar) v.findViewById(R.id.progress);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }




    /**
     * Sends `product_id` and `status` with the `Utility` values. The reply is logged, and reading
     * "status" only matters in that a missing key throws `JSONException`, which is printed.
     */
    public void likeProduct(String stock_id, String product_id, String status ) {
        Utility.setValues(mContext);
        Retrofit_Helper iRetrofit = new Retrofit_Helper();
        Call<JsonObject> userCall = iRetrofit.getRetrofitBuilder().likeProduct(Utility.static_key,Utility.user_id,product_id,status, Utility.seller_id);

        userCall.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int code, JsonObject response) {
                Log.i("qwerty1",""+response);
                try {
                    new JSONObject(String.valueOf(response)).getString("status");


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }



            @Override
            public void getError(Call<JsonObject> responseCall) {

            }
        }, userCall));
    }


    /**
     * A bad position throws before any notify. Rows after `position` are rebound so that their
     * captured positions match again.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }
}
