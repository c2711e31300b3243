/*
 * Feeds a RecyclerView of offer products from a list of Value4 rows, each showing image, name,
 * description, shop, price and a heart toggle. Tapping the image or any text opens
 * ProductDetailsActivity through gotoPrDetailse, which hands over the id in a static field. A long
 * press on the image opens a centred preview dialog over a blurred drawer_layout, and releasing
 * the finger closes it again. The preview's cart and save boxes fire the network calls further
 * down. cartids is the adapter's record of which ids are in the cart: binding seeds it from each
 * row's cart status, and the cart calls change it only after the server answers "true".
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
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
import android.widget.TextView;

import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Value4;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class TopOfferAdapter extends RecyclerView.Adapter<TopOfferAdapter.MyViewHolder> implements View.OnClickListener {
    /**
     * Rows by position. The constructor swaps this empty list for the caller's list object, so
     * removeAt edits the caller's list as well.
     */
    List<Value4> itemList = new ArrayList<>();
    /**
     * Used for resources, for building the preview dialog and for finding drawer_layout, the view
     * that gets blurred behind the preview.
     */
    Activity activity;
    private Context mContext;
    /**
     * The preview currently open. Each long press replaces it with a new dialog, and the touch
     * listener dismisses whichever one is held here.
     */
    private Dialog mBottomSheetDialog;
    /**
     * Set by a long press and cleared by the next up or cancel on the image, so only the release
     * that ends a long press closes the preview.
     */
    private boolean longpressed = false;
    /**
     * One flag for the whole adapter, not one per row. A heart click sets it, and the next image
     * or text click reads it, skips opening details once, then clears it.
     */
    boolean isliked=false;

    public TopOfferAdapter(Context mContext, Activity activity, List<Value4> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_topof_horizontal_item_recycler_raw, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Index of the most recently long-pressed row, handed to setSHowImage.
     */
    int pos;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {
            Value4 model = itemList.get(position);
            try {
                // Only the first image of the product is shown. An empty or null image list throws
                // here, and this inner catch lets the rest of the row still bind.
                Glide.with(mContext).load(Retrofit_Helper.image_url_product + model.getImageName().get(0).getImage()).into(holder.image);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A null cart status throws and is caught here, so that id is simply not recorded.
                if (model.getCart_status().equals("1")) {
                    // Runs on every bind of an in-cart row, so the same id can be added more than
                    // once. cartids is a list, not a set; removal drops every copy.
                    cartids.add(model.getId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    pos = position;
                    // Falls back to "" when the product has no image so the preview still opens;
                    // the same name goes to both image parameters.
                    String img = itemList.get(position).getImageName() == null || itemList.get(position).getImageName().isEmpty()
                            ? "" : itemList.get(position).getImageName().get(0).getImage();
                    setSHowImage(itemList.get(position).getCart_status(), pos, false, holder, itemList.get(position).getId(), img, itemList.get(position).getProductName(), itemList.get(position).getListPrice(), itemList.get(position).getDescription(), itemList.get(position).getBusName(), img, itemList.get(position).getCatId());
                    longpressed = true;

                    // Returning true marks the long press handled, so releasing the finger does
                    // not also count as a click.
                    return true;
                }
            });
            holder.image.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true on the release or cancel after a long press consumes it. This closes
                    // the preview without the image's click listener also opening details.
                    if ((event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                        longpressed = false;
                        if (mBottomSheetDialog != null) {
                            mBottomSheetDialog.dismiss();
                        }
                        Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));
                        return true;
                    }
                    return false;
                }
            });
            holder.name.setText(model.getProductName());
            holder.desc.setText(model.getDescription());
            holder.shop.setText(model.getBusName());
            // The price text is the currency string followed by the list price as given, with no
            // formatting.
            holder.price.setText(activity.getResources().getString(R.string.rupees_symbol_org) + model.getListPrice());

            // selected_positions is a static list owned by another adapter. Creating it here when
            // no one has yet keeps the contains check below from hitting null.
            if (CategoryWiseProductAdapter.selected_positions == null) {
                CategoryWiseProductAdapter.selected_positions = new ArrayList<>();
            }

            holder.like.setChecked(false);
            // Likes are kept by row index in a list shared through CategoryWiseProductAdapter, so
            // they follow the position, not the product. A recycled holder gets this row's heart.
            if (CategoryWiseProductAdapter.selected_positions.contains(position)) {
                holder.like.setChecked(true);
                holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
            } else {
                holder.like.setChecked(false);
                holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
            }
            holder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Raises the flag that makes the next image or text click skip opening
                    // details.
                    isliked=true;
                    // The CheckBox has already toggled when onClick runs, so isChecked gives the
                    // new state: checked adds this position, unchecked removes it.
                    if (holder.like.isChecked()) {
                        if (CategoryWiseProductAdapter.selected_positions == null) {
                            CategoryWiseProductAdapter.selected_positions = new ArrayList<>();
                        }
                        CategoryWiseProductAdapter.selected_positions.add(position);
                        holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                    } else {
                        if (CategoryWiseProductAdapter.selected_positions.contains(position)) {
                            // position is an int, so remove(position) would remove by index.
                            // indexOf turns the value into its index: for list [3, 7] and position
                            // 7, indexOf gives 1 and 7 is removed. Only one copy goes per uncheck.
                            CategoryWiseProductAdapter.selected_positions.remove(CategoryWiseProductAdapter.selected_positions.indexOf(position));
                        }
                        holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                    }
                }
            });
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isliked){
                        gotoPrDetailse(itemList.get(position).getId());
                    }
                    isliked=false;

                }
            });
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isliked){
                        gotoPrDetailse(itemList.get(position).getId());
                    }
                    isliked=false;
                }
            });
            holder.shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isliked){
                        gotoPrDetailse(itemList.get(position).getId());
                    }
                    isliked=false;
                }
            });
            holder.price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isliked){
                        gotoPrDetailse(itemList.get(position).getId());
                    }
                    isliked=false;
                }
            });
            holder.desc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isliked){
                        gotoPrDetailse(itemList.get(position).getId());
                    }
                    isliked=false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the id through the static ProductDetailsActivity.product_id, which must be set before
     * the activity starts; a later call overwrites it. FLAG_ACTIVITY_NEW_TASK lets the start
     * succeed even when mContext is not an Activity.
     */
    public void gotoPrDetailse(String product_id) {
        try {
            ProductDetailsActivity.product_id = product_id;
            Intent inten = new Intent(mContext, ProductDetailsActivity.class);
            inten.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(inten);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null itemList throws here and is caught, so the list reports 0 rows.
        try {
            return itemList.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Looks up the six row views once so each bind reuses them. The heart's look comes from the
     * background bind sets on the like box.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, shop, price, desc;
        public CheckBox like;
        public ImageView image;

        public MyViewHolder(View view) {
            super(view);
            like = (CheckBox) view.findViewById(R.id.ch);
            image = (ImageView) view.findViewById(R.id.image);
            shop = (TextView) view.findViewById(R.id.shop);
            price = (TextView) view.findViewById(R.id.price);
            name = (TextView) view.findViewById(R.id.name);
            desc = (TextView) view.findViewById(R.id.desc);
        }
    }

    /**
     * Throws if position is out of range. Otherwise it removes the row, shifts the rows after it,
     * and rebinds everything so listeners pick up the new positions.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }

    /**
     * Ids the preview shows as in the cart. A bind of an in-cart row or a confirmed add puts an id
     * in, and a confirmed removal takes it out.
     */
    public ArrayList<String> cartids = new ArrayList<>();

    /**
     * Utility.setValues(mContext) runs first, before its static key, user id and seller id are
     * read for the request. The request asks for quantity "1". getError does nothing, so a failed
     * request leaves cartids unchanged.
     */
    public void cartProduct(String userid, String productid, String car_status) {
        Log.i("sdfdsf",Utility.user_id+" " +productid);
        Utility.setValues(mContext);
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().addToCart(Utility.static_key, Utility.user_id, productid, "1", "", "", Utility.seller_id);
        // A clone of the call is enqueued; the original is given to ResponseHandler alongside the
        // callback.
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int requestcode, JsonObject response) {
                Log.i("qwerty1", "" + response);
                try {
                    // The Gson object is turned to text and reparsed with org.json. getString also
                    // turns a JSON boolean true into "true", so either form adds the id; a missing
                    // status or any other value leaves cartids alone.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        if (status.equals("true")) {
                            cartids.add(productid);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }


    /**
     * Same steps as cartProduct, but it calls the remove-from-cart endpoint and, on "true", drops
     * the id from cartids.
     */
    public void removeProductcart(String userid, String productid, String car_status) {
        Utility.setValues(mContext);
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().uncartProduct(Utility.static_key, Utility.user_id, productid, "1", Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int requestcode, JsonObject response) {
                Log.i("qwerty1", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        if (status.equals("true")) {
                            // Every entry for productid goes, since bind may have added it more than once.
                            try {
                                cartids.removeAll(Collections.singletonList(productid));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    /**
     * Sends the save state to the server. The reply's status is read, but nothing local changes,
     * so no record of saved ids is kept here.
     */
    public void saveProduct(String userid, String productid, String save_status) {
        Utility.setValues(mContext);
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().saveProduct(Utility.static_key, Utility.user_id, productid, save_status, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int requestcode, JsonObject response) {
                Log.i("qwerty1", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    // getString throws when "status" is missing; the exception is caught and
                    // logged.
                    jsonObject.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    public void unsaveProduct(String userid, String productid, String save_status) {
        Utility.setValues(mContext);
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().unsaveProduct(Utility.static_key, Utility.user_id, productid, save_status, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int requestcode, JsonObject response) {
                Log.i("qwerty1", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    jsonObject.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    /**
     * Same pattern as saveProduct for the like endpoint, passing like_Status through; the reply
     * changes nothing local.
     */
    public void likeProduct(String userid, String productid, String like_Status) {
        Utility.setValues(mContext);
        Call<JsonObject> call = new Retrofit_Helper().getRetrofitBuilder().likeProduct(Utility.static_key, Utility.user_id, productid, like_Status, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int requestcode, JsonObject response) {
                Log.i("qwerty1", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    jsonObject.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call));
    }

    private int row_index = 0;

    /**
     * Builds a new dialog on each call, keeps it in mBottomSheetDialog and fills it from the
     * passed product fields. The cart box's starting state comes from cartids, and the blur put on
     * drawer_layout is removed when the dialog is dismissed.
     */
    public void setSHowImage(String cart_Status, int position, boolean fromlongpress, final MyViewHolder holder, final String product_id, String product_image, String product_name, String listprice, String desc, String shopname, String prof_image, String cat) {
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mBottomSheetDialog = new AlertDialog.Builder(activity)
                .setTitle("")
                .setView(R.layout.ontouchdialog)
                .create();
        // The dialog must be shown before the findViewById calls below, because AlertDialog
        // installs the setView layout only when it first shows; earlier lookups would return null.
        mBottomSheetDialog.show();
        ImageView image = ((ImageView) mBottomSheetDialog.findViewById(R.id.image));
        CircleImageView profimage = ((CircleImageView) mBottomSheetDialog.findViewById(R.id.selimage));
        ImageView like = ((ImageView) mBottomSheetDialog.findViewById(R.id.like));
        CheckBox cart = ((CheckBox) mBottomSheetDialog.findViewById(R.id.cart));
        CheckBox save = ((CheckBox) mBottomSheetDialog.findViewById(R.id.save));
        TextView name = ((TextView) mBottomSheetDialog.findViewById(R.id.name));
        TextView shop = ((TextView) mBottomSheetDialog.findViewById(R.id.busname));
        TextView desccc = ((TextView) mBottomSheetDialog.findViewById(R.id.desc));
        TextView price = ((TextView) mBottomSheetDialog.findViewById(R.id.price));
        TextView category = ((TextView) mBottomSheetDialog.findViewById(R.id.cat));
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(width, height);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        try {
            name.setText(product_name);
            price.setText(listprice);
            shop.setText(shopname);
            desccc.setText(desc);
            category.setText(cat);
            Picasso.with(mContext).load(Retrofit_Helper.image_url_product + product_image).into(image);
            Picasso.with(mContext).load(Retrofit_Helper.image_url_prof + prof_image).into(profimage);
            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoPrDetailse(product_id);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Back, an outside tap and the touch listener's dismiss all pass through here (the dialog
        // is cancelable), so the blur is removed however the preview closes.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));
            }
        });

        View target = activity.findViewById(R.id.drawer_layout);
        // Blurs with radius 10 on a copy scaled down by 8 and tints it with a faint yellow (alpha
        // 25 of 255), drawn asynchronously. The activity's layout must contain drawer_layout.
        Blurry.with(mContext).radius(10).sampling(8).color(Color.argb(25, 255, 255, 0)).async().onto((ViewGroup) target);
        like.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gotoPrDetailse(product_id);
            }
        });
        // For example, a product bound from a row with cart status "1" opens with the box checked
        // and the active cart icon.
        if (cartids.contains(product_id)) {
            cart.setChecked(true);
            cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
        } else {
            cart.setChecked(false);
            cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
        }
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked is already the toggled state. The icon changes at once, while cartids
                // changes only after the server confirms.
                if (cart.isChecked()) {
                    cartProduct(Utility.user_id, product_id, "1");
                    cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
                } else {
                    removeProductcart(Utility.user_id, product_id, "0");
                    cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
                }
            }
        });
        // The save box is never pre-set, so it starts in the layout's default state each time the
        // preview opens.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (save.isChecked()) {
                    saveProduct(Utility.user_id, product_id, "1");
                    save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save_active));
                } else {
                    unsaveProduct(Utility.user_id, product_id, "0");
                    save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save));
                }
            }
        });
    }

}
