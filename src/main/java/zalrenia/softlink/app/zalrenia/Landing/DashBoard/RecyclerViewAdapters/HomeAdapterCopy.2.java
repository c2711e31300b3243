package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.wasabeef.blurry.Blurry;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.DataHome;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.ClickListener;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerTouchListener;
import zalrenia.softlink.app.zalrenia.R;
import rm.com.longpresspopup.PopupInflaterListener;
import rm.com.longpresspopup.PopupOnHoverListener;
import rm.com.longpresspopup.PopupStateListener;

/**
 * Dashboard home adapter that also serves as listener for the long-press popup and for gestures.
 */
public class HomeAdapterCopy extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PopupInflaterListener, PopupStateListener, PopupOnHoverListener, View.OnClickListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    public static Dialog mBottomSheetDialog;
    public static View dialogview;
    Activity activity;

    /**
     * Holder whose hearts ch1 to ch4 the dialogs update.
     */
    MyViewHolder holder1;
    boolean isLiked=false;

    private Context mContext;

    DataHome itemList=new DataHome();

    // Views and values of the long-press popup
    TextView cat;
    String catname;
    String desc;
    TextView descr;
    String imgName;
    String name;
    TextView pric;
    String price;
    TextView prname;
    TextView seller;
    String seller_image;
    String sellername;

    /**
     * Binds the row of getType3() at this position as a horizontal list. Any failure is printed
     * and leaves the row partly bound.
     */
    private void setHorizontal(final int position, final MyViewHolder holder) {

        try {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        HomeHorizontalItemAdapter trendingAllAdapter = new HomeHorizontalItemAdapter(mContext, activity, itemList.getType3().get(position).getValue3());
        holder.rc_trendings_hor.setLayoutManager(mLayoutManager);
        holder.rc_trendings_hor.setAdapter(trendingAllAdapter);
        holder.rc_trendings_hor.addOnItemTouchListener(new RecyclerTouchListener(activity, holder.top_rec, new ClickListener() {
            @Override
            public void onLongClick(View view, int position2) {
            }

            @Override
            public void onClick(View view, int position) {


                try {

                    // A missing entry throws inside the try, so the tap is printed and ignored.
                    gotoPrDetailse(itemList.getType3().get(position).getValue3().get(0).getId());

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }));

    }catch (Exception e){
        e.printStackTrace();
    }

    }

    /**
     * Binds the row of getType4() at this position: its title, a horizontal list of offers and the
     * "view all" link.
     */
    private void setTopHorizontal(final int position, final MyViewHolder holder) {

        try {

            holder.title3.setText(itemList.getType4().get(position).getTitle());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        TopOfferAdapter trendingAllAdapter = new TopOfferAdapter(mContext, activity, itemList.getType4().get(position).getValue4());
        holder.top_rec.setLayoutManager(mLayoutManager);
        holder.top_rec.setAdapter(trendingAllAdapter);

        holder.viewall2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The special flag and category id reach ProductsActivity through static fields,
                // so they are set before startActivity.
                ProductsActivity.isforSpecial=true;
                // The whole section's "view all" uses the category of its first offer.
                OnlineShopFragment.cat_id = itemList.getType4().get(position).getValue4().get(0).getCatId() ;
                Intent i2 = new Intent(mContext, ProductsActivity.class);
                // If ProductsActivity is already in the task, the activities above it are cleared.
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(i2);


            }
        });

    }catch (Exception e){
        e.printStackTrace();
    }

    }


    /**
     * The category block is a three-column vertical grid; getType6() is one object, not indexed by
     * position.
     */
    private void setCat(final int position, final MyViewHolder holder) {

        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        CatBottomAdapter trendingAllAdapter = new CatBottomAdapter(mContext, activity, itemList.getType6().getValue6());
        holder.rc_cat.setLayoutManager(mLayoutManager);
        holder.rc_cat.setAdapter(trendingAllAdapter);

    }

    @Override
    public int getItemCount() {
        try {
            if (itemList != null) {
                // Always five rows while itemList is non-null, whatever the sizes of its lists.
                return 5;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Opens a centred product dialog over a blurred screen, wiring like, cart and save to requests
     * for product_id. pos picks which heart in holder1 mirrors the like.
     */
    public void setSHowImage(final int pos, boolean isShow, final MyViewHolder holder1, final String product_id, final String productImage, final String productName, final String productPrice, final String productDesc, final String sellerName, final String seller_image, String categryName) {

        final View view = activity.getLayoutInflater().inflate(R.layout.ontouchdialog, null);

        // Each call replaces the shared static dialog; only the latest one is reachable through
        // mBottomSheetDialog.
        mBottomSheetDialog = new Dialog(mContext);
        final ImageView image_dialog=view.findViewById(R.id.image);
        final CircleImageView profimg=view.findViewById(R.id.selimage);
        final CheckBox like=view.findViewById(R.id.like);
        final CheckBox cart=view.findViewById(R.id.cart);
        final CheckBox save=view.findViewById(R.id.save);
        final TextView name=view.findViewById(R.id.name);
        final TextView seller=view.findViewById(R.id.busname);
        final TextView descr=view.findViewById(R.id.desc);
        final TextView pric=view.findViewById(R.id.price);
        final TextView cat=view.findViewById(R.id.cat);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        // Window calls come after setContentView. The dialog spans the full width, wraps its
        // height and is centred.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);


        try {

            name.setText(productName);
            pric.setText(productPrice);
            seller.setText(sellerName);
            descr.setText(productDesc);
            cat.setText(categryName);
            // Image names are appended to the base URLs in Retrofit_Helper, so they are expected
            // to be relative paths.
            Picasso.with(mContext).load(Retrofit_Helper.image_url_product + productImage).into(image_dialog);
            Picasso.with(mContext).load(Retrofit_Helper.image_url_prof + seller_image).into(profimg);

            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        mBottomSheetDialog.show();
        // The blur put on drawer_layout below stays until this dismiss listener removes it.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {


                Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));

            }
        });

        View content =activity.findViewById(R.id.drawer_layout);
        // Sampling 8 blurs a copy scaled to one eighth, and the overlay is yellow at alpha 25 of
        // 255, about 10 percent.
        Blurry.with(mContext).radius(10)
                .sampling(8)
                .color(Color.argb(25, 255, 255, 0))
                .async().onto((ViewGroup) content);

        // isLiked is one field for the whole adapter, so it is reset from isShow each time a
        // dialog opens.
        if (isShow){
            like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like_active));
            isLiked=true;
        }else{
            isLiked=false;
        }

        // This replaces the empty listener set inside the try above, since a view keeps only one
        // click listener. The like button follows isLiked rather than its own checked state.
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!isLiked){

                    isLiked =true;
                    likeProduct( Utility.user_id,product_id, "1");
                    like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like_active));
                    // pos -1 means no grid heart is updated; 0 to 3 map to ch1 to ch4 of holder1,
                    // and any other value changes only the dialog icon.
                    if (pos!=-1) {
                        if (pos==0) {
                            holder1.ch1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                        }else if (pos==1){
                            holder1.ch2.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                        }else if (pos==2){
                            holder1.ch3.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                        } else if (pos==3){
                            holder1.ch4.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                        }
                    }

                }else {

                    isLiked =false;
                    likeProduct( Utility.user_id,product_id, "0");
                    like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like));
                    if (pos!=-1) {

                        if (pos==0) {
                        holder1.ch1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                    }
                        if(pos==1){
                            holder1.ch2.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));

                        }if(pos==2){
                            holder1.ch3.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));

                        }if(pos==3){
                            holder1.ch4.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));

                        }

                    }

                }



            }
        });

        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // CompoundButton toggles its checked state before the click listener runs, so
                // isChecked() here is the new state: checked sends "1" to cartProduct, unchecked
                // sends "0" to removeProductcart.
                if (cart.isChecked()) {
                    cartProduct( Utility.user_id,product_id, "1");
                    cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
                } else {
                    removeProductcart( Utility.user_id,product_id, "0");
                    cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
                }

            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // As with the cart, isChecked() already holds the toggled state; checked calls
                // saveProduct with "1", unchecked calls unsaveProduct with "0".
                if (save.isChecked()) {
                    saveProduct( Utility.user_id,product_id, "1");
                    save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save_active));
                } else {
                    unsaveProduct( Utility.user_id,product_id, "0");
                    save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save));
                }

            }
        });


    }

    @Override
    public void onViewInflated(@Nullable String s, View view) {


        View content =activity.findViewById(R.id.drawer_layout);
        // Kept static so the inflated popup view is reachable outside this adapter.
        dialogview=view;
            Blurry.with(mContext).radius(10)
                    .sampling(8)
                    .color(Color.argb(25, 255, 255, 0))
                    .async().onto((ViewGroup) content);
        // The blur above is applied even when the view is null; only the lookups are guarded.
        if(dialogview != null) {

            final ImageView image_dialog=dialogview.findViewById(R.id.image);
            final CircleImageView profimg=dialogview.findViewById(R.id.selimage);
            final CheckBox like=dialogview.findViewById(R.id.like);
            final CheckBox cart=dialogview.findViewById(R.id.cart);
            final CheckBox save=dialogview.findViewById(R.id.save);
            prname=dialogview.findViewById(R.id.name);
            seller=dialogview.findViewById(R.id.busname);
            descr=dialogview.findViewById(R.id.desc);
            pric=dialogview.findViewById(R.id.price);
            cat=dialogview.findViewById(R.id.cat);

            try {

                // These fields must be filled before the popup inflates, since they are read here
                // and not passed in.
                prname.setText(name);
                pric.setText(price);
                seller.setText(sellername);
                descr.setText(desc);
                cat.setText(catname);

                Picasso.with(mContext).load(Retrofit_Helper.image_url_product + imgName).into(image_dialog);
                Picasso.with(mContext).load(Retrofit_Helper.image_url_prof + seller_image).into(profimg);


            // In this popup the buttons only swap icons and send no request. The like always
            // mirrors onto holder1.ch1, so holder1 must be set before a click.
            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (like.isChecked()) {
                        holder1.ch1.setBackground(image_dialog.getResources().getDrawable(R.drawable.ic_love_active));
                        like.setBackground(image_dialog.getResources().getDrawable(R.drawable.ic_like_active));
                    } else {
                        like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like));
                        holder1.ch1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                    }

                }
            });

            cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (cart.isChecked()) {
                        cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
                    } else {
                        cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
                    }

                }
            });

            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (save.isChecked()) {
                        save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save_active));
                    } else {
                        save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save));
                    }

                }
            });


            }catch(Exception e){
                e.printStackTrace();
            }


        }

    }

}
