/*
 * Shows a horizontal list of products, each row with its first product image, its name and an "UP
 * TO n% OFF" label. Long-pressing a row's image opens a centered preview dialog with the product
 * details over a blurred drawer_layout root. Lifting the finger afterwards dismisses the dialog
 * and removes the blur. The preview's cart and save check boxes call remote add, remove, save and
 * unsave endpoints through Retrofit_Helper, with Utility supplying the key, user id and seller id.
 * The cartids list is shared by bind, the cart callbacks and the preview: bind and a successful
 * add fill it, a successful removal clears the id, and the preview reads it to set the cart box.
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
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.ImageName;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Value3;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class HomeHorizontalItemAdapter extends RecyclerView.Adapter<HomeHorizontalItemAdapter.MyViewHolder> {

    /**
     * The constructor replaces this empty default with the caller's list, so removeAt also changes
     * the caller's list.
     */
    List<Value3> itemList = new ArrayList<Value3>();
    private Context mContext;
    /**
     * Position of the row last long-pressed; it is set just before the preview opens and passed on
     * to setSHowImage.
     */
    int pos;
    Activity activity;
    /**
     * The preview dialog last shown, replaced on each long press; it is null until the first one,
     * which is why the touch handler checks it before dismissing.
     */
    private Dialog mBottomSheetDialog;
    private int row_index = 0;
    /**
     * A single flag shared by all rows. It is set after a long press opens the preview and cleared
     * by the next ACTION_UP on any image, so only that lift dismisses the dialog.
     */
    private boolean longpressed = false;
    /**
     * Product ids the preview treats as in the cart. Entries are appended without deduplication:
     * each bind of a row whose cart status is "1" adds its id again, and so does each successful
     * add-to-cart; a removal drops every copy.
     */
    public ArrayList<String> cartids = new ArrayList<>();

    /**
     * mContext is used for Glide, Picasso, the requests and starting ProductDetailsActivity.
     * activity hosts the preview dialog and supplies the drawer_layout root that gets blurred.
     */
    public HomeHorizontalItemAdapter(Context context, Activity activity, List<Value3> itemList) {
        this.mContext = context;
        this.itemList = itemList;
        this.activity = activity;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offer_trending_recycler_raw, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Each field is set in its own try, so one bad value only skips that field; for example,
        // an empty image list makes get(0) throw. The outer try also covers a position past the
        // end of the list.
        try {
            Value3 result = itemList.get(position);

            try{
                // This runs on every bind, including rebinds of recycled rows while scrolling, so
                // the same id can be added many times. A null cart status throws and is caught,
                // adding nothing.
                if (result.getCart_status().equals("1")){
                    cartids.add(result.getId());
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // Only the first image is shown; its file name is appended to
                // Retrofit_Helper.image_url_product.
                Glide.with(mContext).load(Retrofit_Helper.image_url_product + ((ImageName) result.getImageName().get(0)).getImage()).into(holder.image);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                holder.name.setText(result.getProductName());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // For a discount of 20, the label reads "UP TO 20% OFF".
                holder.off.setText("UP TO " + result.getDiscount() + "% OFF");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listeners index itemList with the position captured at this bind, not the
            // holder's current position.
            holder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    pos = position;
                    // Falls back to an empty file name when the image list is null or empty, so
                    // building the preview arguments does not throw.
                    String img = itemList.get(position).getImageName() == null || itemList.get(position).getImageName().isEmpty()
                            ? "" : ((ImageName) itemList.get(position).getImageName().get(0)).getImage();
                    setSHowImage(itemList.get(position).getCart_status(), pos, false, holder, itemList.get(position).getId(), img, itemList.get(position).getProductName(), itemList.get(position).getListPrice(), itemList.get(position).getDescription(), itemList.get(position).getBusName(), img, itemList.get(position).getCatId());
                    // Set only after the dialog is up, so the following ACTION_UP on an image
                    // knows to close it.
                    longpressed = true;
                    return true;
                }
            });

            holder.image.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the finger lift is handled here. DOWN and MOVE return false, so the
                    // view's own touch handling still runs and can detect the long press.
                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        if (longpressed) {
                            longpressed = false;
                            if (mBottomSheetDialog != null)
                                mBottomSheetDialog.dismiss();
                            // Blurry.delete removes the overlay that setSHowImage drew onto
                            // drawer_layout. Dismissing also fires the dialog's dismiss listener,
                            // which deletes it again.
                            View root = activity.findViewById(R.id.drawer_layout);
                            Blurry.delete((ViewGroup) root);
                        }

                        return true;
                    }
                    return false;
                }
            });

            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoPrDetailse(itemList.get(position).getId());
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the id through ProductDetailsActivity's static product_id field, so it must be
     * assigned before startActivity. FLAG_ACTIVITY_NEW_TASK is required when starting an activity
     * from a non-Activity Context.
     */
    public void gotoPrDetailse(String product_id) {
        try {

            ProductDetailsActivity.product_id = product_id;
            Intent i = new Intent(mContext, ProductDetailsActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to add product_id to the cart with quantity "1", taking the user id from
     * Utility.user_id. On a response whose status is "true", product_id is appended to cartids.
     * Any other status, a parse failure or a network error (getError is empty) leaves cartids as
     * it was.
     */
    public void cartProduct(String user_id, String product_id, String count) {
        Log.i("sdfdsf", Utility.user_id + " " + product_id);

        // Runs before the Utility fields are read to build the request.
        Utility.setValues(mContext);

        Call<JsonObject> callBack = new Retrofit_Helper().getRetrofitBuilder().addToCart(Utility.static_key, Utility.user_id, product_id, "1", "", "", Utility.seller_id);
        callBack.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int flag, JsonObject response) {
                Log.i("qwerty1", response + "");
                try {

                    // The Gson JsonObject is re-parsed as an org.json JSONObject through its
                    // string form. A null response becomes the string "null", which fails to
                    // parse; the exception is caught.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        if (status.equals("true")) {
                            // Appended without a contains check, so an id already added by bind
                            // gains another copy; removal clears all copies.
                            cartids.add(product_id);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> error) {

            }

        }, callBack));


    }

    /**
     * On a "true" status, removes every occurrence of product_id from cartids. If the id is
     * absent, nothing changes.
     */
    public void removeProductcart(String user_id, final String product_id, String count) {

        Utility.setValues(mContext);
        Call<JsonObject> callBack = new Retrofit_Helper().getRetrofitBuilder().uncartProduct(Utility.static_key, Utility.user_id, product_id, "1", Utility.seller_id);
        callBack.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int flag, JsonObject response) {
                Log.i("qwerty1", response + "");
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    if (jsonObject.has("status")) {
                        String status = jsonObject.getString("status");
                        if (status.equals("true")) {

                            // Every entry goes, since bind may have added the id more than once.
                            try {
                                cartids.removeAll(Collections.singletonList(product_id));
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
            public void getError(Call<JsonObject> error) {

            }
        }, callBack));
    }

    /**
     * Sends a save request with the given count. The response is only logged and parsed, and no
     * save state is stored, so the preview's save box is never set from data.
     */
    public void saveProduct(String user_id, String product_id, String count) {

        Utility.setValues(mContext);
        Call<JsonObject> callBack = new Retrofit_Helper().getRetrofitBuilder().saveProduct(Utility.static_key, Utility.user_id, product_id, count, Utility.seller_id);
        callBack.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int flag, JsonObject response) {
                Log.i("qwerty1", response + "");
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    jsonObject.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> error) {

            }
        }, callBack));


    }

    /**
     * Follows the same flow as saveProduct against the unsave endpoint; the result is only logged.
     */
    public void unsaveProduct(String user_id, String product_id, String count) {
        Utility.setValues(mContext);
        Call<JsonObject> callBack = new Retrofit_Helper().getRetrofitBuilder().unsaveProduct(Utility.static_key, Utility.user_id, product_id, count, Utility.seller_id);
        callBack.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int flag, JsonObject response) {
                Log.i("qwerty1", response + "");
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    jsonObject.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> error) {

            }
        }, callBack));
    }

    /**
     * Follows the same flow as saveProduct against the like endpoint; the response is only logged.
     */
    public void likeProduct(String user_id, String product_id, String count) {

        Utility.setValues(mContext);
        Call<JsonObject> callBack = new Retrofit_Helper().getRetrofitBuilder().likeProduct(Utility.static_key, Utility.user_id, product_id, count, Utility.seller_id);
        callBack.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int flag, JsonObject response) {
                Log.i("qwerty1", response + "");
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    jsonObject.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getError(Call<JsonObject> error) {

            }
        }, callBack));
    }


    @Override
    public int getItemCount() {
        // A null itemList throws inside the try, and the count falls back to 0.
        int i = 0;
        try {
            i = itemList.size();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * position must be a valid index, or remove throws before any notification; the range
     * notification rebinds the rows that shifted up.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }

    /**
     * Holds the image, name and discount label of one offer_trending_recycler_raw row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, off;
        public ImageView image;


        public MyViewHolder(View view) {
            super(view);

            image = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.name);
            off = (TextView) view.findViewById(R.id.off);
        }
    }


    /**
     * Builds and shows the preview dialog, then wires its buttons. show() comes before the
     * findViewById calls because an AlertDialog installs its setView content only when first
     * shown; lookups made earlier would return null.
     */
    public void setSHowImage(final String cartStatus, int pos, boolean b, MyViewHolder holder, final String product_id, final String image, final String productName, final String price, final String description, final String busName, final String profileImage, String catId) {
        mBottomSheetDialog = new AlertDialog.Builder(activity)
                .setTitle("")
                .setView(R.layout.ontouchdialog)
                .create();
        mBottomSheetDialog.show();

        ImageView img = (ImageView) mBottomSheetDialog.findViewById(R.id.image);
        CircleImageView circleImageView = (CircleImageView) mBottomSheetDialog.findViewById(R.id.selimage);
        final ImageView like = (ImageView) mBottomSheetDialog.findViewById(R.id.like);
        final CheckBox cart = (CheckBox) mBottomSheetDialog.findViewById(R.id.cart);
        CheckBox save = (CheckBox) mBottomSheetDialog.findViewById(R.id.save);

        TextView name = (TextView) mBottomSheetDialog.findViewById(R.id.name);
        TextView busname = (TextView) mBottomSheetDialog.findViewById(R.id.busname);
        TextView desc = (TextView) mBottomSheetDialog.findViewById(R.id.desc);
        TextView price1 = (TextView) mBottomSheetDialog.findViewById(R.id.price);
        TextView cat = (TextView) mBottomSheetDialog.findViewById(R.id.cat);

        mBottomSheetDialog.setCancelable(true);

        mBottomSheetDialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        try {
            name.setText(productName);
            price1.setText(price);
            busname.setText(busName);
            desc.setText(description);
            cat.setText(catId);

            // Loads the product image from image_url_product and the round image from
            // image_url_prof, each with the given file name appended.
            Picasso.with(mContext).load(Retrofit_Helper.image_url_product + image).into(img);
            Picasso.with(mContext).load(Retrofit_Helper.image_url_prof + profileImage).into(circleImageView);

            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoPrDetailse(product_id);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // setCancelable(true) lets back press or an outside tap dismiss the dialog, and those
        // paths also remove the blur here.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                View root = activity.findViewById(R.id.drawer_layout);
                Blurry.delete((ViewGroup) root);
            }
        });
        View root = activity.findViewById(R.id.drawer_layout);
        // The blur is drawn asynchronously onto drawer_layout with radius 10 and the view
        // downsampled by 8. It carries a yellow tint at alpha 25 of 255, about 10% opacity.
        Blurry.with(mContext)
                .radius(10)
                .sampling(8)
                .color(Color.argb(25, 255, 255, 0))
                .async()
                .onto((ViewGroup) root);


        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPrDetailse(product_id);
            }
        });

        // The cart box starts from cartids rather than cartStatus, so adds and removals made since
        // the last bind already show.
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
                // A CheckBox toggles before its click listener runs, so isChecked is the new
                // state. The icon changes at once, while cartids changes only when the server
                // reports success.
                if (cart.isChecked()) {
                    cartProduct(Utility.user_id, product_id, "1");
                    cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
                } else {
                    removeProductcart(Utility.user_id, product_id, "0");
                    cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
                }
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same toggle pattern as the cart box, but nothing records whether the
                // save succeeded.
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
