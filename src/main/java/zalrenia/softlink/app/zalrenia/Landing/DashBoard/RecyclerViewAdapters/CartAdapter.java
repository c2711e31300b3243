/*
 * Binds each cart line (image, names, struck-through price, discount, list price, stock-dependent
 * quantity controls and a payment-mode spinner) and turns taps into server requests. Every request
 * method first calls Utility.setValues, builds a Retrofit call from Utility fields, enqueues a
 * clone through a ResponseHandler and, on a "true" status, asks the hosting CartActivity to reload
 * through getCart, so mContext must be a CartActivity for those casts to succeed. The cart list is
 * a static field that each constructor call replaces. The Qty field is shared by all rows and
 * carries the lowered quantity from the minus button into lessFromCart.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyViewHolder> {
    /**
     * Static, so all instances share it and each constructor call replaces the list for every one
     * of them; the click handlers read it at tap time.
     */
    public  static List<CartProduct> itemList=new ArrayList<>();
    private Context mContext;
    /**
     * Created lazily on the first bind; nothing in this class adds to it.
     */
    ArrayList<Integer> selected_positions;
    /**
     * Holds the quantity last set by the minus button or by a successful increase; lessFromCart
     * sends this value, whichever row set it.
     */
    private String Qty="1";

    public CartAdapter(Context mContext,  List<CartProduct> itemList){
        this.mContext=mContext;
        this.itemList=itemList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_raw, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            final CartProduct data = itemList.get(position);
            try{
                // The image path is appended to the product image base URL; a load failure is
                // logged and the rest of the row still binds.
                Picasso.with(mContext).load(Retrofit_Helper.image_url_product+data.getImage()).into(holder.img);
            }catch (Exception e){
                e.printStackTrace();
            }

            if(selected_positions==null){
                selected_positions=new ArrayList<>();
            }
            try {
                final ArrayList<String> pay = new ArrayList<>();

                // A flag of "0" leaves that option out: flags 1, 0, 1 give the list Pay in store,
                // Online pay. A null flag throws, the catch below skips the spinner setup, and
                // binding goes on.
                if (!data.getPay_in_store().equals("0")) pay.add("Pay in store");
                if (!data.getCash_on_del().equals("0")) pay.add("Cash on delivery");
                if (!data.getOnline_pay().equals("0")) pay.add("Online pay");

                // The entries are the exact strings sent as the payment mode and matched against
                // the saved status.
                holder.paymenttype.setAdapter(new ArrayAdapter<>(mContext, R.layout.support_simple_spinner_dropdown_item, pay));

                // Preselect the entry matching the saved status at once, so a reused spinner never
                // reports another row's entry in between.
                final int saved = Math.max(0, pay.indexOf(data.getStatus()));
                // A status that matches no entry gives indexOf -1, which max turns into 0, so the
                // first option is shown.
                holder.paymenttype.setSelection(saved, false);
                holder.paymenttype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    // Each bind creates a fresh listener, so this starts from the current row's
                    // saved entry, not from one left on the reused view.
                    int shown = saved;
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Only a picked entry other than the shown one is sent, once; the spinner also
                        // reports the preselection and repeats its selection on relayouts.
                        if (i != shown) setPaymentMode(data.getId(), pay.get(shown = i));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }catch (Exception e){
                e.printStackTrace();
            }
            selected_positions.contains(position);
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToProductDetails(data);
                }
            });
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToProductDetails(data);
                }
            });
            holder.name.setText(data.getProductName());
            holder.shop.setText(data.getBusName());
            holder.price.setText(data.getPrice());
            // The strike-through flag is ORed into the existing paint flags so the view's other
            // paint flags are kept.
            holder.price.setPaintFlags(holder.price.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
            holder.offperc.setText(data.getDiscount()+"% off");
            holder.offper.setText("\u20B9"+data.getListPrice());
            // A stock of exactly "0" hides the quantity controls and shows nostock; both
            // visibilities are set in each branch so a reused row does not keep the previous
            // line's state.
            if(data.getStock().equals("0")){
                holder.qtylay.setVisibility(View.GONE);
                holder.nostock.setVisibility(View.VISIBLE);
            }
            else {

                holder.qtylay.setVisibility(View.VISIBLE);
                holder.nostock.setVisibility(View.GONE);

                // A saved quantity above stock is shown as 1: qty 5 with stock 3 shows 1, qty 2
                // with stock 3 shows 2. A non-numeric value throws NumberFormatException, which
                // the outer catch logs, so the listeners below are not attached for that row.
                if (Integer.parseInt(data.getQty())<=Integer.parseInt(data.getStock())){
                holder.qty.setText(data.getQty());
            }else{
                    holder.qty.setText("1");
                }
            }

            holder.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The line is looked up in the shared list by the bound position when tapped,
                    // and its stock id identifies it to the server.
                    removeItem(itemList.get(position).getStockId());
                }
            });
            holder.m_to_wish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moveTowishList(itemList.get(position).getStockId());
                }
            });
            holder.addimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                   // The next quantity is computed from the text shown: 3 becomes a request for 4,
                   // and the text changes only once the server answers "true".
                   int i= Integer.parseInt(holder.qty.getText().toString());
                   i=i+1;
                        addToCart(holder.qty,itemList.get(position).getStockId(),i);

                }
            });
            holder.lessimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the plus button, the text and Qty change before the request is sent,
                    // and 1 never goes lower: from 3 the request carries 2, from 1 it sends 1
                    // again.
                    int i= Integer.parseInt(holder.qty.getText().toString());
                    if(i!=1){
                        i=i-1;
                    }
                    holder.qty.setText(String.valueOf(i));
                    Qty=String.valueOf(i);
                    lessFromCart(itemList.get(position).getStockId());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setPaymentMode(String id, String pay) {
        // Each request method calls this before reading the Utility fields used as request
        // parameters.
        Utility.setValues(mContext);
        Call<JsonObject> findProductByStock = new Retrofit_Helper().getRetrofitBuilder().changePaymentStatus(Utility.static_key,Utility.user_id,id,pay,Utility.seller_id);
        // A clone of the call is enqueued, and the original call is passed to ResponseHandler
        // together with the callback.
        findProductByStock.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int resultCode, JsonObject response) {
                Log.i("qwerty1","" + response);
                try {

                    JSONObject obj  = new JSONObject(String.valueOf(response));
                    String status=obj.getString("status");
                    // Only a "true" status reloads the cart; any other status leaves the screen as
                    // it is.
                    if(status.equals("true")){
                        ((CartActivity)mContext).getCart();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failed calls are ignored: the cart is not reloaded and no message is shown.
            @Override
            public void getError(Call<JsonObject> mCall) {

            }
        },findProductByStock));
    }

    private void goToProductDetails(CartProduct data) {
        ProductDetailsActivity.product_id=data.getStockId();
        Intent intent = new Intent(mContext, ProductDetailsActivity.class);
        // If a ProductDetailsActivity is already in the task, CLEAR_TOP closes the activities
        // above it rather than adding another copy; the product id travels through a static field
        // set beforehand.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    /**
     * Sends count as the new quantity for the stock id; qty is the row's text view, and it is
     * updated only on success.
     */
    public void addToCart(final TextView qty,String stock,final int count) {
        Log.i("dsadas",Utility.user_id+" "+stock+" "+count);
        Utility.setValues(mContext);
        Call<JsonObject> findProductByStock = new Retrofit_Helper().getRetrofitBuilder().addToCartqty(Utility.static_key,Utility.user_id,stock,String.valueOf(count),Utility.seller_id);
        findProductByStock.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int resultCode, JsonObject response) {
                Log.i("qwerty1","" + response);
                try {

                    JSONObject obj  = new JSONObject(String.valueOf(response));
                    String status=obj.getString("status");
                    if(status.equals("true")){
                        qty.setText(String.valueOf(count));
                        Qty=String.valueOf(qty.getText().toString());
                        ((CartActivity)mContext).getCart();
                    }else
                    {
                        // Any status other than "true" keeps the old quantity in the view and in
                        // Qty.
                        Toast.makeText(mContext,"Selected Quantity Available",Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> mCall) {

            }
        },findProductByStock));
    }
    /**
     * Uses the same addToCartqty endpoint as addToCart, but takes the quantity from the shared Qty
     * field instead of a parameter, so it must run right after Qty is set, as the minus button
     * does.
     */
    public void lessFromCart(String stock) {
        Log.i("dsadas",Utility.user_id+" "+stock+" "+Qty);
        Utility.setValues(mContext);
        Call<JsonObject> findProductByStock = new Retrofit_Helper().getRetrofitBuilder().addToCartqty(Utility.static_key,Utility.user_id,stock,Qty,Utility.seller_id);
        findProductByStock.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int resultCode, JsonObject response) {
                Log.i("qwerty1","" + response);
                try {
                    JSONObject obj  = new JSONObject(String.valueOf(response));
                    String status=obj.getString("status");
                    if(status.equals("true")){
                        ((CartActivity)mContext).getCart();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> mCall) {

            }
        },findProductByStock));

    }
    public void removeItem(String proid) {
        Utility.setValues(mContext);
        // The arguments go in the order key, product id, user id, seller id, which differs from
        // the other requests.
        Call<JsonObject> findProductByStock = new Retrofit_Helper().getRetrofitBuilder().removeFromCart(Utility.static_key,proid,Utility.user_id,Utility.seller_id);
        findProductByStock.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int resultCode, JsonObject response) {
                Log.i("qwerty1","" + response);
                try {
                    // The badge count is decremented only when the status is "true". A
                    // non-numeric cartcount throws a NumberFormatException, which this catch does
                    // not handle.
                    JSONObject obj  = new JSONObject(String.valueOf(response));
                    String status=obj.getString("status");
                    if(status.equals("true")){
                        // cartcount is kept as a string, so "4" becomes "3" here.
                        Utility.cartcount=String.valueOf(Integer.parseInt(Utility.cartcount)-1);
                    }
                    ((CartActivity)mContext).getCart();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> mCall) {

            }
        },findProductByStock));
    }
    /**
     * Callers pass the row's stock id as product_id.
     */
    public void moveTowishList(String product_id) {
        Log.i("qwerty1342",Utility.user_id+" "+product_id);
        Utility.setValues(mContext);
        Call<JsonObject> findProductByStock = new Retrofit_Helper().getRetrofitBuilder().moveToWishList(Utility.static_key,Utility.user_id,product_id,Utility.seller_id);
        findProductByStock.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int resultCode, JsonObject response) {
                Log.i("qwerty1","" + response);
                try {
                    // Same as removal: the count drops only when the status is "true", and the cart is
                    // reloaded regardless of the status.
                    JSONObject obj  = new JSONObject(String.valueOf(response));
                    String status=obj.getString("status");
                    if(status.equals("true")){
                        Utility.cartcount=String.valueOf(Integer.parseInt(Utility.cartcount)-1);
                    }
                    ((CartActivity)mContext).getCart();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> mCall) {

            }
        },findProductByStock));
    }
    @Override
    public int getItemCount() {
        try {
            // A null list throws here and is reported as zero rows.
            return itemList.size();
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView name, shop,price,offperc,offper,nostock,qty;
        public ImageView img,lessimg,addimg;
        LinearLayout m_to_wish,remove, qtylay;
        Spinner paymenttype;

        /**
         * Each child view is looked up once per inflated row, so later binds reuse these
         * references.
         */
        public MyViewHolder(View view) {
            super(view);
            qtylay=view.findViewById(R.id.qtylay);
            paymenttype=view.findViewById(R.id.paymenttype);
            name =  view.findViewById(R.id.name);
            nostock=  view.findViewById(R.id.nostock);
            m_to_wish=view.findViewById(R.id.m_to_wish);
            remove=view.findViewById(R.id.remove);
            addimg=view.findViewById(R.id.add);
            lessimg=view.findViewById(R.id.less);
            qty=view.findViewById(R.id.qty);
            price =  view.findViewById(R.id.price);
            offperc =  view.findViewById(R.id.offperc);
            offper =  view.findViewById(R.id.offper);
            shop=   view.findViewById(R.id.shop);
            img=   view.findViewById(R.id.img);
        }
    }
}
