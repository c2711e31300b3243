/*
 * Shows a seller's product offers as rows with an image, name, discount text, price and a like
 * checkbox. The like state lives in the static CategoryWiseProductAdapter.selected_positions list
 * of row positions, so it is shared with that adapter. Tapping a row's image, name, shop, price or
 * desc starts ProductDetailsActivity through gotoPrDetailse. A long press on the image records the
 * row in pos and opens a preview dialog over a blurred background through setSHowImage, and
 * lifting the finger closes it. The nine-argument preview adds like, cart and save toggles that
 * each send one Retrofit request through ResponseHandler and then log and parse the reply.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.CategoryWiseProductAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.Value;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class TopOfferAdapterSeller extends RecyclerView.Adapter<TopOfferAdapterSeller.MyViewHolder> implements  View.OnClickListener {

    /**
     * The constructor stores this by reference, so removeAt edits the caller's list. getItemCount
     * reports 0 if it is null.
     */
    List<Value> itemList=new ArrayList<>();
    private int row_index=0;
    /**
     * The image's long press sets this to true. The touch listener clears it on the next release
     * or cancel, and that event then closes the preview instead of passing through.
     */
    private boolean longpressed=false;
    private Context mContext;
    Activity activity;
    /**
     * When set, the next tap on image, name, shop, price or desc skips opening details
     * and clears it again.
     */
    boolean isliked=false;
    /**
     * Holds the most recently opened preview dialog. Each setSHowImage call replaces it, and the
     * touch listener dismisses whichever one is current.
     */
    private Dialog mBottomSheetDialog;
    /**
     * Holds the adapter position of the last long-pressed row. The nine-argument preview's like
     * toggle reads it later, and it is not reset when a dialog closes.
     */
    int pos;

    public TopOfferAdapterSeller(Context mContext,Activity activity,List<Value> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity=activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.seller_offer_topof_horizontal_item_recycler_raw, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try
        {
            // The long-press preview uses the data captured here, while the click listeners below
            // re-read itemList.get(position) when they fire. The position is fixed at bind time,
            // so removeAt's notifyDataSetChanged must rebind the rows to refresh it.
            final Value data=itemList.get(position);
            try {

                // A Picasso failure is caught here so that the text, like state and listeners
                // below are still set up.
                Picasso.with(mContext).load(Retrofit_Helper.image_url_product+data.getImage()).into(holder.image);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            holder.image.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {

                    // The position is recorded for the nine-argument preview's like toggle. The
                    // seven-argument overload called here does not read it.
                    pos=position;
                    // The discount text goes in the shop parameter, which the preview writes into
                    // its desc view. The category id goes in as proimg.
                    setSHowImage(holder,data.getId(),data.getImage(),data.getProductName(),data.getListPrice(),data.getDiscount()+"% Off",data.getCat_id());
                    longpressed=true;
                    // Returning true consumes the long press, so the image's click listener does
                    // not also open details when the finger lifts.
                    return true;
                }
            });
            // This returns false except on the release or cancel that ends a long press. Ordinary taps and
            // long-press detection therefore still reach the view.
            holder.image.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {

                        if(longpressed)
                        {
                            // Releasing after a long press closes the preview
                            longpressed=false;
                            if (mBottomSheetDialog!=null)
                            {
                                mBottomSheetDialog.dismiss();
                            }
                            // Only the drawer_layout blur is removed here. The dismiss() above
                            // fires the dialog's own dismiss listener, which for the
                            // seven-argument preview removes the main_content blur.
                            Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));

                            // Consuming this release stops the view from treating the end of the
                            // long press as a click.
                            return true;
                        }
                    }

                    return false;
                }
            });

            holder.name.setText(data.getProductName());
            holder.desc.setText(data.getDiscount()+"% Off");
            holder.price.setText(activity.getResources().getString(R.string.rupees_symbol_org)+data.getListPrice());
            // The shared list may still be null if no adapter has created it yet, so it is created
            // before contains() is called on it.
            if (CategoryWiseProductAdapter.selected_positions==null)
            {
                CategoryWiseProductAdapter.selected_positions=new ArrayList<>();
            }
            // Rows are recycled, so the checkbox is reset before it is set from
            // selected_positions. Without the reset, a row could show the like state of the row
            // that last used this view.
            holder.like.setChecked(false);
            // Likes are matched by row position, not by product id. A liked row 2 therefore stays
            // liked only while the same product sits at index 2, which is why removeAt shifts the
            // entries.
            if (CategoryWiseProductAdapter.selected_positions.contains(position)) {

                holder.like.setChecked(true);
                holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
            }
            else
            {
                holder.like.setChecked(false);
                holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
            }

            holder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A CheckBox toggles its checked state before it calls the click listener, so
                    // isChecked() here is the new state after the tap.
                    if (holder.like.isChecked()) {
                        if (CategoryWiseProductAdapter.selected_positions==null)
                        {
                            CategoryWiseProductAdapter.selected_positions=new ArrayList<>();
                        }
                        CategoryWiseProductAdapter.selected_positions.add(position);
                        holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));

                    } else {
                        if (CategoryWiseProductAdapter.selected_positions.contains(position))
                        {
                            // indexOf turns the value into its index so that remove(int) deletes
                            // that one entry. For example, with [3, 7] and position 7, indexOf
                            // returns 1 and the list becomes [3]. Passing position straight to
                            // remove would remove by index instead of by value.
                            CategoryWiseProductAdapter.selected_positions.remove(CategoryWiseProductAdapter.selected_positions.indexOf(position));
                        }
                        holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));

                    }

                }
            });


            // The image, name, shop, price and desc listeners behave the same way. Each opens
            // details unless isliked is set, and each clears isliked.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isliked==false)
                    {
                        gotoPrDetailse(itemList.get(position).getId());
                    }
                    isliked=false;


                }
            });
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isliked==false)
                    {
                        gotoPrDetailse(itemList.get(position).getId());
                    }
                    isliked=false;

                }
            });
            holder.shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isliked==false)
                    {
                        gotoPrDetailse(itemList.get(position).getId());
                    }
                    isliked=false;

                }
            });
            holder.price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isliked==false)
                    {
                        gotoPrDetailse(itemList.get(position).getId());
                    }
                    isliked=false;

                }
            });
            holder.desc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isliked==false)
                    {
                        gotoPrDetailse(itemList.get(position).getId());
                    }
                    isliked=false;

                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Builds and shows the seller preview from the ontouchdialogseller layout. It fills name,
     * price and desc (from the shop argument), loads the product image and blurs main_content
     * behind the dialog. The dialog is kept in mBottomSheetDialog so the image's touch listener
     * can dismiss it when the finger lifts.
     */
    public void setSHowImage(final MyViewHolder holder,final String id, String image_url, String name, String price, String shop,final String proimg){
        View view = activity.getLayoutInflater().inflate(R.layout.ontouchdialogseller, null);
        mBottomSheetDialog=new Dialog(mContext);
        ImageView img=view.findViewById(R.id.image);
        final CheckBox cart=view.findViewById(R.id.share);

        final TextView Name=view.findViewById(R.id.name);
        final TextView desc=view.findViewById(R.id.desc);
        final TextView Price=view.findViewById(R.id.price);
        final TextView cat=view.findViewById(R.id.cat);
        mBottomSheetDialog.setContentView(view);
        View parent=(View) activity.findViewById(R.id.main_content);
        PopupWindow popup=new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,false);


        popup.setOutsideTouchable(false);
        // A tap outside or Back can also close the dialog. Either way the dismiss listener runs
        // and removes the blur.
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        mBottomSheetDialog.setCancelable(true);
        // The dialog spans the full width and wraps its content in height, and the gravity set
        // below centres it.
        mBottomSheetDialog.getWindow().setLayout(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);

        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Blurry.delete((ViewGroup) activity.findViewById(R.id.main_content));
            }
        });

        // Blurry draws a blurred copy of main_content over it, computed asynchronously, with a
        // low-alpha tint. Sampling 8 shrinks the captured view eight times before the radius-10
        // blur.
        Blurry.with(mContext)
                .radius(10)
                .sampling(8)
                .color(Color.argb(25, 255, 255, 0))
                .async()
                .onto((ViewGroup) parent);

        // Filling is wrapped in a try so that a failure here still lets show() run at the end.
        try {

            Name.setText(name);
            Price.setText(price);
            desc.setText(shop);
            Picasso.with(mContext).load(Retrofit_Helper.image_url_product+image_url).into(img);
        }catch (Exception e)
        {
            e.printStackTrace();
        }


        mBottomSheetDialog.show();

    }
  /**
   * Shows the fuller preview from the ontouchdialog layout. It displays the product image, the
   * seller profile image from image_url_prof plus prof, the business name taken from proimg, and
   * the name, price and desc, together with like, cart and save toggles. It blurs drawer_layout
   * and removes that blur on dismiss, which is the same view the touch listener clears on release.
   */
  public void setSHowImage(final MyViewHolder holder,final String id, String image_url, String name, String price, String shop,final String proimg,String prof,String cat){
        View view = activity.getLayoutInflater().inflate(R.layout.ontouchdialog, null);
        mBottomSheetDialog=new Dialog(mContext);
        ImageView img=view.findViewById(R.id.image);
      CircleImageView selImage=view.findViewById(R.id.selimage);
      final CheckBox like=view.findViewById(R.id.like);
        final CheckBox cart=view.findViewById(R.id.cart);
        final CheckBox save=view.findViewById(R.id.save);
        final TextView Name=view.findViewById(R.id.name);
      final TextView busnessname=view.findViewById(R.id.busname);
        final TextView desc=view.findViewById(R.id.desc);
        final TextView Price=view.findViewById(R.id.price);
        final TextView cate=view.findViewById(R.id.cat);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
      mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override
          public void onDismiss(DialogInterface dialog) {
              Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));
          }
      });
      View cordinatorlayout=(View) activity.findViewById(R.id.drawer_layout);

        Blurry.with(mContext)
                .radius(10)
                .sampling(8)
                .color(Color.argb(25, 255, 255, 0))
                .async()
                .onto((ViewGroup) cordinatorlayout);

       mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        try {

            Name.setText(name);
            Price.setText(price);
            busnessname.setText(proimg);
            desc.setText(shop);


            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is identified by pos, not by a bind-time position, so this relies on
                    // the long press having set pos for the row this dialog shows. Both the dialog
                    // icon and the row's holder.like background are updated.
                    if (like.isChecked()) {
                        if (CategoryWiseProductAdapter.selected_positions==null)
                        {
                            CategoryWiseProductAdapter.selected_positions=new ArrayList<>();
                        }
                        CategoryWiseProductAdapter.selected_positions.add(pos);
                        holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                        like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like_active));
                        // The server gets flag "1" on checking and "0" on unchecking, so like uses
                        // one endpoint for both states.
                        likeProduct(Utility.user_id,id,"1");

                    } else {
                        if (CategoryWiseProductAdapter.selected_positions.contains(pos))
                        {
                            // indexOf turns pos into an index so that remove(int) drops that one
                            // entry rather than the element at index pos.
                            CategoryWiseProductAdapter.selected_positions.remove(CategoryWiseProductAdapter.selected_positions.indexOf(pos));
                        }
                        like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like));
                        holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                        likeProduct(Utility.user_id,id,"0");


                    }

                }
            });

            cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cart uses two endpoints: checking calls cartProduct and unchecking calls
                    // removeProductcart. The save toggle below works the same way with saveProduct
                    // and unsaveProduct.
                    if (cart.isChecked()) {
                        if (CategoryWiseProductAdapter.selected_positions==null)
                        {
                            CategoryWiseProductAdapter.selected_positions=new ArrayList<>();
                        }
                        cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
                        cartProduct(Utility.user_id,id,"1");
                    } else {
                        cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
                        removeProductcart(Utility.user_id,id,"1");
                    }
                }
            });

            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (save.isChecked()) {
                        if (CategoryWiseProductAdapter.selected_positions==null)
                        {
                            CategoryWiseProductAdapter.selected_positions=new ArrayList<>();
                        }
                        save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save_active));
                        saveProduct(Utility.user_id,id,"1");

                    } else {
                        save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save));
                        unsaveProduct(Utility.user_id,id,"1");

                    }

                }
            });
            // Both images load last inside the try, so a Picasso failure skips only what remains
            // of the filling and show() still runs.
            Picasso.with(mContext).load(Retrofit_Helper.image_url_product+image_url).into(img);
            Picasso.with(mContext).load(Retrofit_Helper.image_url_prof+prof).into(selImage);
        }catch (Exception e)
        {
            e.printStackTrace();
        }


        // The dialog is shown only after its listeners and the blur request are set up, so an
        // immediate dismiss still clears the blur.
        mBottomSheetDialog.show();

    }



    @Override
    public int getItemCount() {

        try {
            // If itemList is null, size() throws NullPointerException, which is caught to report
            // zero rows.
            return itemList.size();
        }catch (Exception e)
        {
            e.printStackTrace();
            return 0;
        }

    }
    /**
     * Removes from the caller's list. Entries in selected_positions are positions, and they are
     * shifted here to follow the removal.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        List<Integer> liked=CategoryWiseProductAdapter.selected_positions;
        if (liked!=null)
        {
            // The loop walks backward so that removing an entry does not shift entries not yet
            // visited. For example, with liked [1, 4, 6] and position 4, 6 becomes 5, 4 is dropped
            // and 1 stays, giving [1, 5].
            for (int i=liked.size()-1;i>=0;i--)
            {
                int p=liked.get(i);
                if (p==position) liked.remove(i);
                else if (p>position) liked.set(i,p-1);
            }
        }
        // The notifyDataSetChanged after the item-level calls rebinds every row, which refreshes
        // the position captured by each row's listeners.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once, when the row is inflated. The like checkbox has the id ch.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder  {
        public ImageView image;
        public CheckBox like;
        public TextView name;
        public TextView shop;
        public TextView price;
        public TextView desc;


        public MyViewHolder(View view) {
            super(view);
            like=view.findViewById(R.id.ch);
            image = view.findViewById(R.id.image);
            shop = view.findViewById(R.id.shop);
            price=view.findViewById(R.id.price);
            name = view.findViewById(R.id.name);
            desc=view.findViewById(R.id.desc);

        }

    }

    @Override
    public void onClick(View view) {
    }
    /**
     * Passes the id through the static ProductDetailsActivity.product_id field instead of an
     * Intent extra, so the field must be set before startActivity.
     */
    public void gotoPrDetailse(String product_id)
    {
        try {
            ProductDetailsActivity.product_id = product_id;
            Intent i = new Intent(mContext, ProductDetailsActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an Activity
            // context.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Sends an addToCart request for product_id. The user comes from Utility.user_id, and
     * Utility.static_key and Utility.seller_id are sent along with it.
     */
    public void cartProduct(String user_id, String product_id, String flag)
    {
        Log.i("sdfdsf",Utility.user_id+" "+product_id);
        // Runs before any Utility field is read for the request below. The four request methods
        // after this one follow the same order.
        Utility.setValues(mContext);


        Retrofit_Helper helper=new Retrofit_Helper();

        Call<JsonObject> call;
        call=helper.getRetrofitBuilder().addToCart(Utility.static_key,Utility.user_id,product_id,"1","","",Utility.seller_id);


        // A Retrofit Call can run only once, so a clone is enqueued and the original call is
        // handed to ResponseHandler.
        call.clone().enqueue(new ResponseHandler(mContext,new ResponseCallback()
        {
            @Override
            public void getResponse(int responseCode, JsonObject response)
            {
                Log.i("qwerty1",response+"");

                // The Gson JsonObject is turned into a string and re-parsed with org.json. A reply
                // without a status field throws JSONException, which is caught and printed.
                try {
                    JSONObject json=new JSONObject(String.valueOf(response));
                    String status=json.getString("status");


                }catch (JSONException e)
                {
                    e.printStackTrace();
                }


            }

            @Override
            public void getError(Call<JsonObject> call) {


            }


        }
        ,call));

    }
    /**
     * Works like cartProduct, but uses the uncartProduct endpoint and sends a fixed "1" where the
     * flag would go.
     */
    public void removeProductcart(String user_id, String product_id, String flag)
    {
        Utility.setValues(mContext);


        Retrofit_Helper helper=new Retrofit_Helper();

        Call<JsonObject> call;
        call=helper.getRetrofitBuilder().uncartProduct(Utility.static_key,Utility.user_id,product_id,"1",Utility.seller_id);


        call.clone().enqueue(new ResponseHandler(mContext,new ResponseCallback()
        {
            @Override
            public void getResponse(int responseCode, JsonObject response)
            {
                Log.i("qwerty1",response+"");

                try {
                    JSONObject json=new JSONObject(String.valueOf(response));
                    String status=json.getString("status");


                }catch (JSONException e)
                {
                    e.printStackTrace();
                }


            }

            @Override
            public void getError(Call<JsonObject> call) {


            }


        }
                ,call));

    }
    /**
     * Works like cartProduct, but forwards the flag argument to the saveProduct endpoint. The save
     * toggle passes "1".
     */
    public void saveProduct(String user_id, String product_id, String flag)
    {
        Utility.setValues(mContext);


        Retrofit_Helper helper=new Retrofit_Helper();

        Call<JsonObject> call;
        call=helper.getRetrofitBuilder().saveProduct(Utility.static_key,Utility.user_id,product_id,flag,Utility.seller_id);


        call.clone().enqueue(new ResponseHandler(mContext,new ResponseCallback()
        {
            @Override
            public void getResponse(int responseCode, JsonObject response)
            {
                Log.i("qwerty1",response+"");

                try {
                    JSONObject json=new JSONObject(String.valueOf(response));
                    String status=json.getString("status");


                }catch (JSONException e)
                {
                    e.printStackTrace();
                }


            }

            @Override
            public void getError(Call<JsonObject> call) {


            }


        }
                ,call));

    }
    /**
     * The save toggle calls this when it is unchecked, and it also passes "1". The flag argument
     * is forwarded to the unsaveProduct endpoint.
     */
    public void unsaveProduct(String user_id, String product_id, String flag){


        Utility.setValues(mContext);


        Retrofit_Helper helper=new Retrofit_Helper();

        Call<JsonObject> call;
        call=helper.getRetrofitBuilder().unsaveProduct(Utility.static_key,Utility.user_id,product_id,flag,Utility.seller_id);


        call.clone().enqueue(new ResponseHandler(mContext,new ResponseCallback()
        {
            @Override
            public void getResponse(int responseCode, JsonObject response)
            {
                Log.i("qwerty1",response+"");

                try {
                    JSONObject json=new JSONObject(String.valueOf(response));
                    String status=json.getString("status");


                }catch (JSONException e)
                {
                    e.printStackTrace();
                }


            }

            @Override
            public void getError(Call<JsonObject> call) {


            }


        }
                ,call));
    }
    /**
     * Forwards flag to the likeProduct endpoint. The preview's like toggle passes "1" when
     * checking and "0" when unchecking, and the user again comes from Utility.user_id.
     */
    public void likeProduct(String user_id, String product_id, String flag){


        Utility.setValues(mContext);


        Retrofit_Helper helper=new Retrofit_Helper();

        Call<JsonObject> call;
        call=helper.getRetrofitBuilder().likeProduct(Utility.static_key,Utility.user_id,product_id,flag,Utility.seller_id);


        call.clone().enqueue(new ResponseHandler(mContext,new ResponseCallback()
        {
            @Override
            public void getResponse(int responseCode, JsonObject response)
            {
                Log.i("qwerty1",response+"");

                try {
                    JSONObject json=new JSONObject(String.valueOf(response));
                    String status=json.getString("status");


                }catch (JSONException e)
                {
                    e.printStackTrace();
                }


            }

            @Override
            public void getError(Call<JsonObject> call) {


            }


        }
                ,call));
    }

}
