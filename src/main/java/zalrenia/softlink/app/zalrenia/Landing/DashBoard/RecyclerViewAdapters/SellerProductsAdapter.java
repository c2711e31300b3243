/*
 * Shows a seller's products as grid cells, binding each Sellerproduct's image, name and two prices
 * into a MyViewHolder. Tapping the image, name, rating, price, struck price or spacer opens
 * ProductDetailsActivity through goToDetails, which hands over the id in a static field. A long
 * press on the image records its position in pos and sets longpressed, and the touch listener
 * closes mBottomSheetDialog when the finger lifts. setSHowImage builds that dialog. Its like, cart
 * and save boxes add or remove pos in the shared selected_positions list, so the dialog acts on
 * whichever row was long-pressed last.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.Sellerproduct;
import zalrenia.softlink.app.zalrenia.R;

public class SellerProductsAdapter extends RecyclerView.Adapter<SellerProductsAdapter.MyViewHolder> {

    /**
     * Positions ticked through the dialog's like, cart and save boxes. One list serves all three,
     * so a position can appear more than once: ticking like and cart for position 4 gives [4, 4].
     * The list is created lazily in onBindViewHolder or by the first tick.
     */
    ArrayList<Integer> selected_positions;
    /**
     * The constructor replaces this with the caller's list, so addItems and removeAt change that
     * list object itself.
     */
    List<Sellerproduct> itemList = new ArrayList<>();
    public static boolean isforshop = false;
    Activity activity;
    /**
     * True from a long press on a product image until that touch is released or cancelled.
     */
    private boolean longpressed = false;
    private String prid = " ";
    /**
     * Adapter position of the last long-pressed image; setSHowImage's check boxes record this
     * value, not the holder's own position.
     */
    private int pos;
    /**
     * Null until setSHowImage runs; after that it holds the most recently built dialog, which the
     * image touch listener dismisses.
     */
    private Dialog mBottomSheetDialog;

    private Context mContext;

    public SellerProductsAdapter(Context mContext, Activity activity, List<Sellerproduct> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity = activity;
    }

    /**
     * Appends after the current rows and redraws everything; an empty postItems still triggers a
     * full refresh.
     */
    public void addItems(List<Sellerproduct> postItems) {
        itemList.addAll(postItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_grid_viewall, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        try {
            // A position outside itemList throws here, and the outer catch only logs it, so the
            // holder keeps whatever it showed before.
            final Sellerproduct sellerproduct = itemList.get(position);
            try {
                // The URL is the product image base from Retrofit_Helper followed by the item's
                // image name; a failed load is logged and the text binding below still runs.
                Glide.with(mContext)
                        .load(Retrofit_Helper.image_url_product + sellerproduct.getImage())
                        .into(holder.img);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (selected_positions == null) {
                selected_positions = new ArrayList<>();
            }
            // Each of the six views below opens details for the item found at this bind's position
            // in itemList when it is clicked.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDetails(itemList.get(position).getId());
                }
            });
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDetails(itemList.get(position).getId());
                }
            });
            holder.rating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDetails(itemList.get(position).getId());
                }
            });
            holder.price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDetails(itemList.get(position).getId());
                }
            });
            holder.offper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDetails(itemList.get(position).getId());
                }
            });
            holder.spaceview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDetails(itemList.get(position).getId());
                }
            });

            holder.name.setText(sellerproduct.getStockName());
            // With getListPrice returning 500, the text is the rupees_symbol_org string, a space,
            // then 500; offper below shows getPrice the same way.
            holder.price.setText(mContext.getResources().getString(R.string.rupees_symbol_org) + " " + sellerproduct.getListPrice());
            holder.offper.setText(mContext.getResources().getString(R.string.rupees_symbol_org) + " " + sellerproduct.getPrice());

            // ORing keeps the existing flags, and a recycled holder that already has
            // strike-through is left unchanged, so offper is always drawn struck out.
            holder.offper.setPaintFlags(holder.offper.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


            holder.img.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    pos = position;

                    longpressed = true;

                    // Returning true consumes the long press, so the image's click listener does
                    // not also fire and open the details screen.
                    return true;

                }
            });
            // Releasing a long press closes the preview dialog, if one is open
            holder.img.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_UP and ACTION_CANCEL are handled. Returning false otherwise lets the view still
                    // detect clicks and long presses; returning true after a long press consumes
                    // the release.
                    if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {

                        if (longpressed) {
                            longpressed = false;

                            // No dialog exists until setSHowImage has run at least once.
                            if (mBottomSheetDialog != null) {
                                mBottomSheetDialog.dismiss();
                            }
                            return true;
                        } else {
                            return false;
                        }

                    }
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goToDetails(String prodid) {
        // ProductDetailsActivity gets the id from this static field, not from an Intent extra, so
        // the field must be set before the activity starts.
        ProductDetailsActivity.product_id = prodid;
        Log.i("iddddddddd", prodid);
        // The intent is built with mContext but started through activity, so both must be
        // non-null.
        Intent mIntent = new Intent(mContext, ProductDetailsActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(mIntent);
    }

    @Override
    public int getItemCount() {
        int count;
        // A null itemList makes size() throw, and the catch turns that into zero rows.
        try {
            count = itemList.size();

        } catch (Exception e) {
            count = 0;
            e.printStackTrace();
        }
        return count;
    }

    public void removeAt(int position) {
        // Position must be within itemList, or List.remove throws before any notification is sent.
        itemList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one move up by one, so their positions are refreshed; the count
        // passed is the new list size, which covers all of them. The full notifyDataSetChanged
        // then redraws every row.
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }

    /**
     * Builds and shows a centred preview dialog for one product with the given strings. holder is
     * the row whose like box mirrors the dialog's like box.
     */
    public void setSHowImage(final MyViewHolder holder, String s_img, String name, String price, String desc, String busname, String seller_img, String cat) {

        View view1 = activity.getLayoutInflater().inflate(R.layout.ontouchdialog, null);
        // Kept in the field before it is shown so that the image touch listener can close it when
        // the long press ends.
        mBottomSheetDialog = new Dialog(mContext);

        final ImageView image = view1.findViewById(R.id.image);
        CircleImageView selimg = view1.findViewById(R.id.selimage);
        final CheckBox like = view1.findViewById(R.id.like);
        CheckBox cart = view1.findViewById(R.id.cart);
        CheckBox save = view1.findViewById(R.id.save);
        final TextView tiname = view1.findViewById(R.id.name);
        final TextView tibusname = view1.findViewById(R.id.busname);
        final TextView tdesc = view1.findViewById(R.id.desc);

        final TextView tprice = view1.findViewById(R.id.price);
        final TextView tcat = view1.findViewById(R.id.cat);


        mBottomSheetDialog.setContentView(view1);
        mBottomSheetDialog.setCancelable(true);
        // The dialog window fills the screen width, fits its height to the content and is centred.
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);

        try {
            tiname.setText(name);
            tprice.setText(price);

            tibusname.setText(busname);
            tdesc.setText(desc);

            // Product and seller images use different URL bases from Retrofit_Helper:
            // image_url_product and image_url_prof.
            Picasso.with(mContext).load(Retrofit_Helper.image_url_product + s_img).into(image);
            Picasso.with(mContext).load(Retrofit_Helper.image_url_prof + seller_img).into(selimg);

            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (like.isChecked()) {
                        if (selected_positions == null) {
                            selected_positions = new ArrayList<>();
                        }
                        // Adds pos, the last long-pressed position, and switches both the dialog
                        // icon and the row's like box to their active drawables.
                        selected_positions.add(pos);
                        holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                        like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like_active));


                    } else {


                        // Removes by index, so only the first copy of pos goes: with [4, 4] from
                        // like and cart, unticking like leaves [4].
                        if (selected_positions.contains(pos))
                            selected_positions.remove(selected_positions.indexOf(pos));
                        like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like));
                        holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                    }

                }
            });
            // Cart and save follow the same pattern as like but change only their own dialog icon,
            // not the row.
            cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cart.isChecked()) {


                        if (selected_positions == null) {
                            selected_positions = new ArrayList<>();
                        }
                        selected_positions.add(pos);
                        cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));


                    } else {

                        if (selected_positions.contains(pos))
                            selected_positions.remove(selected_positions.indexOf(pos));
                        cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
                    }
                }
            });
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (save.isChecked()) {


                        if (selected_positions == null) {
                            selected_positions = new ArrayList<>();
                        }
                        selected_positions.add(pos);
                        save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save_active));


                    } else {

                        if (selected_positions.contains(pos))
                            selected_positions.remove(selected_positions.indexOf(pos));
                        save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save));
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block, so the dialog is shown even when filling it threw part way.
        mBottomSheetDialog.show();

    }

    /**
     * Holds a grid cell's views. onBindViewHolder uses img, name, price, offper, rating and
     * spaceview, and the dialog changes like.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, categoryname, price, offper, rating, shop;
        public CheckBox like;
        public ImageView img;
        public View spaceview;
        public CircleImageView cirimg;
        LinearLayout seller_lay;


        public MyViewHolder(View view) {
            super(view);
            spaceview=view.findViewById(R.id.spaceview);
            categoryname = view.findViewById(R.id.category);
            seller_lay = view.findViewById(R.id.seller_lay);
            name = view.findViewById(R.id.name);
            cirimg = view.findViewById(R.id.cirimg);
            price = view.findViewById(R.id.price);
            offper = view.findViewById(R.id.offper);
            rating = view.findViewById(R.id.rating);
            shop = view.findViewById(R.id.shop);
            img = view.findViewById(R.id.img1);
            like = view.findViewById(R.id.ch0);


        }

    }

}
