package zalrenia.softlink.app.zalrenia.Landing.Test;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.wasabeef.blurry.Blurry;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.DataHome;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.CatBottomAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.HomeHorizontalItemAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.TopOfferAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.ClickListener;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerTouchListener;
import zalrenia.softlink.app.zalrenia.R;

import rm.com.longpresspopup.LongPressPopup;
import rm.com.longpresspopup.LongPressPopupBuilder;
import rm.com.longpresspopup.PopupInflaterListener;
import rm.com.longpresspopup.PopupOnHoverListener;
import rm.com.longpresspopup.PopupStateListener;

/**
 * Adapter for five fixed sections drawn from a DataHome. It also listens for the long-press
 * product popup and receives gesture callbacks.
 */
public class TestEmptyActivity extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PopupInflaterListener, PopupStateListener, PopupOnHoverListener, View.OnClickListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {


    private Context mContext;
    Activity activity;
    DataHome itemList = new DataHome();
    /**
     * Static, so each new dialog, popup or inflated view replaces the earlier one, and every
     * instance sees the latest.
     */
    public static Dialog mBottomSheetDialog;
    public static LongPressPopup popup;
    public static View dialogview;

    MyViewHolder holder1;
    String name, imgName, desc, sellername, seller_image, catname, price;

    /**
     * Assigned in onViewInflated from the popup's inflated view. setSHowImage uses locals of the
     * same names instead.
     */
    TextView prname, pric, descr, seller, cat;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView viewall1,
                viewall2,
                title1,
                title2,
                title3;

        public RecyclerView rc_cat,
                top_rec;

        public LinearLayout cat_lay;
        public TextView i4x2titl1,
                i4x2titl2,
                i4x2titl3,
                i4x2titl4;

        public ImageView   i4x2img1,
                i4x2img2,
                i4x2img3,
                i4x2img4;

        public TextView i4x2text1,
                i4x2text2,
                i4x2text3,
                i4x2text4;

        public RecyclerView
                rc_trendings_hor;
        public ImageView landing_viewpager;
        public TextView mainhead1, mainhead2, mainhead3, mainhead4,
                subhead1, subhead2, subhead3, subhead4,
                off1, off2, off3, off4,
                shop1, shop2, shop3, shop4;

        public CheckBox ch1, ch2, ch3, ch4;
        public ImageView img1, img2, img3, img4;

        public MyViewHolder(View itemView, final Context context) {

            super(itemView);


            // A lookup yields null when the row's layout lacks that id, so each holder has only
            // its own section's views set.
            viewall1 = (TextView) itemView.findViewById(R.id.viewall1);
            viewall2 = (TextView) itemView.findViewById(R.id.viewall2);
            title1 = (TextView) itemView.findViewById(R.id.title1);
            title2 = (TextView) itemView.findViewById(R.id.title2);
            title3 = (TextView) itemView.findViewById(R.id.title3);
            rc_cat = (RecyclerView) itemView.findViewById(R.id.rc_cat);
            top_rec = (RecyclerView) itemView.findViewById(R.id.top_rec);
            cat_lay = (LinearLayout) itemView.findViewById(R.id.cat_lay);
            i4x2titl1 = (TextView) itemView.findViewById(R.id.i4x2titl1);
            i4x2titl2 = (TextView) itemView.findViewById(R.id.i4x2titl2);
            i4x2titl3 = (TextView) itemView.findViewById(R.id.i4x2titl3);
            i4x2titl4 = (TextView) itemView.findViewById(R.id.i4x2titl4);
            i4x2img1 = (ImageView) itemView.findViewById(R.id.i4x2img1);
            i4x2img2 = (ImageView) itemView.findViewById(R.id.i4x2img2);
            i4x2img3 = (ImageView) itemView.findViewById(R.id.i4x2img3);
            i4x2img4 = (ImageView) itemView.findViewById(R.id.i4x2img4);
            i4x2text1 = (TextView) itemView.findViewById(R.id.i4x2text1);
            i4x2text2 = (TextView) itemView.findViewById(R.id.i4x2text2);
            i4x2text3 = (TextView) itemView.findViewById(R.id.i4x2text3);
            i4x2text4 = (TextView) itemView.findViewById(R.id.i4x2text4);
            rc_trendings_hor = (RecyclerView) itemView.findViewById(R.id.rc_trendings_hor);
            landing_viewpager = (ImageView) itemView.findViewById(R.id.landing_viewpager);
            mainhead1 = (TextView) itemView.findViewById(R.id.mainhead1);
            mainhead2 = (TextView) itemView.findViewById(R.id.mainhead2);
            mainhead3 = (TextView) itemView.findViewById(R.id.mainhead3);
            mainhead4 = (TextView) itemView.findViewById(R.id.mainhead4);
            subhead1 = (TextView) itemView.findViewById(R.id.subhead1);
            subhead2 = (TextView) itemView.findViewById(R.id.subhead2);
            subhead3 = (TextView) itemView.findViewById(R.id.subhead3);
            subhead4 = (TextView) itemView.findViewById(R.id.subhead4);
            off1 = (TextView) itemView.findViewById(R.id.off1);
            off2 = (TextView) itemView.findViewById(R.id.off2);
            off3 = (TextView) itemView.findViewById(R.id.off3);
            off4 = (TextView) itemView.findViewById(R.id.off4);
            shop1 = (TextView) itemView.findViewById(R.id.shop1);
            shop2 = (TextView) itemView.findViewById(R.id.shop2);
            shop3 = (TextView) itemView.findViewById(R.id.shop3);
            shop4 = (TextView) itemView.findViewById(R.id.shop4);

            // The checkbox fields are numbered from 1 while their ids run from ch0 to ch3.
            ch1 = (CheckBox) itemView.findViewById(R.id.ch0);
            ch2 = (CheckBox) itemView.findViewById(R.id.ch1);
            ch3 = (CheckBox) itemView.findViewById(R.id.ch2);
            ch4 = (CheckBox) itemView.findViewById(R.id.ch3);

            img1 = (ImageView) itemView.findViewById(R.id.image1);
            img2 = (ImageView) itemView.findViewById(R.id.image2);
            img3 = (ImageView) itemView.findViewById(R.id.image3);
            img4 = (ImageView) itemView.findViewById(R.id.image4);

        }

    }


    private void setHorizontal(int position, MyViewHolder holder3) {
        // Any failure, such as no type3 entry for this position, is printed and leaves the row
        // without an adapter.
        try {
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            HomeHorizontalItemAdapter hortadapter = new HomeHorizontalItemAdapter(mContext, activity, itemList.getType3().get(position).getValue3());
            holder3.rc_trendings_hor.setLayoutManager(layoutManager);
            holder3.rc_trendings_hor.setAdapter(hortadapter);


            // The position passed to onClick is the tapped child's index and shadows the method
            // parameter. It picks the type3 entry, and the id always comes from that entry's first
            // value3 item.
            holder3.rc_trendings_hor.addOnItemTouchListener(new RecyclerTouchListener(activity,
                    holder3.top_rec, new ClickListener() {
                @Override
                public void onClick(View view, final int position) {
                    try {
                        gotoPrDetailse(itemList.getType3().get(position).getValue3().get(0).getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTopHorizontal(int position, MyViewHolder holder1) {
        // A missing type4 entry for this position is printed and leaves the title and list unset.
        try {
            holder1.title3.setText(itemList.getType4().get(position).getTitle());
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            TopOfferAdapter hortadapter = new TopOfferAdapter(mContext,activity,itemList.getType4().get(position).getValue4());
            holder1.top_rec.setLayoutManager(layoutManager);
            holder1.top_rec.setAdapter(hortadapter);

            holder1.viewall2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both statics are set before the activity is started. cat_id comes from the
                    // first value4 item of this row.
                    ProductsActivity.isforSpecial = true;
                    OnlineShopFragment.cat_id = itemList.getType4().get(position).getValue4().get(0).getCatId();
                    Intent intent = new Intent(mContext, ProductsActivity.class);
                    // If a ProductsActivity is already in the task, the activities above it are
                    // finished rather than a new copy being stacked on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                }
            });

            holder1.top_rec.addOnItemTouchListener(new RecyclerTouchListener(activity,
                    holder1.top_rec, new ClickListener() {
                // As above, the tapped child's index selects the type4 entry, and the id comes
                // from its first value4 item.
                @Override
                public void onClick(View view, final int position) {
                    try {
                        gotoPrDetailse(itemList.getType4().get(position).getValue4().get(0).getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setCat(int position, MyViewHolder holder4) {

        // Three columns, filled row by row downward. type6 is a single group, not a per-position
        // list. There is no try block here, so a failure reaches the caller, unlike the other
        // setters.
        GridLayoutManager layoutManager
                = new GridLayoutManager(mContext,3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        CatBottomAdapter popularAdapter = new CatBottomAdapter(mContext,activity,itemList.getType6().getValue6());
        holder4.rc_cat.setLayoutManager(layoutManager);
        holder4.rc_cat.setAdapter(popularAdapter);


    }


    @Override
    public int getItemCount() {

        try {
            if (itemList != null) {
                // The count is fixed at five sections whatever the data holds. It is 0 only when
                // itemList is null, and itemList starts non-null.
                return 5;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shows the product card in a plain Dialog stored in the static mBottomSheetDialog, replacing
     * any earlier one. s is shown as the price, and image is appended to the product image base
     * URL. The parameters shadow the same-named fields, so the fields keep their values.
     */
    public void setSHowImage(final MyViewHolder holder1, String image, String name, String s, String desc, String sellername, String seller_image, String catname) {
        View dialog1 = activity.getLayoutInflater().inflate(R.layout.ontouchdialog, null);
        mBottomSheetDialog = new Dialog (mContext);
        final ImageView image_dialog = (ImageView) dialog1.findViewById(R.id.image);
        final CircleImageView profile = (CircleImageView) dialog1.findViewById(R.id.selimage);
        final CheckBox like = (CheckBox) dialog1.findViewById(R.id.like);
        final CheckBox cart = (CheckBox) dialog1.findViewById(R.id.cart);
        final CheckBox save = (CheckBox) dialog1.findViewById(R.id.save);
        TextView prname = (TextView) dialog1.findViewById(R.id.name);
        TextView seller = (TextView) dialog1.findViewById(R.id.busname);
        TextView descr = (TextView) dialog1.findViewById(R.id.desc);
        TextView pric = (TextView) dialog1.findViewById(R.id.price);
        TextView cat = (TextView) dialog1.findViewById(R.id.cat);
        mBottomSheetDialog.setContentView(dialog1);
        mBottomSheetDialog.setCancelable(true);
        // The window is sized after setContentView. The dialog spans the screen width, wraps its
        // content height and sits centred.
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);

        try {

            prname.setText(name);
            pric.setText (s);
            seller.setText (sellername);
            descr.setText (desc);
            cat.setText (catname);
            Picasso.with (mContext).load (Retrofit_Helper.image_url_product + image).into (image_dialog);
            //Loading Seller_image
            Picasso.with(mContext).load(Retrofit_Helper.image_url_prof +seller_image).into(profile);

            like.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View view) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        mBottomSheetDialog.show();

            // The cast requires OnlineShopFragment.rootView to be a ViewGroup.
            Blurry.with(mContext).radius(10).sampling(8).color(Color.argb(25, 255, 255, 0)).async()
                    .onto((ViewGroup) OnlineShopFragment.rootView);
        // A view keeps only one click listener, so this replaces the empty one set inside the try
        // block above.
        like.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View clickedView) {
                if (like.isChecked ()) {
                    holder1.ch1.setBackground (mContext.getResources().getDrawable(R.drawable.ic_love_active));
                    like.setBackground (mContext.getResources().getDrawable(R.drawable.ic_like_active));

                } else {
                    like.setBackground (mContext.getResources().getDrawable(R.drawable.ic_like));
                    holder1.ch1.setBackground (mContext.getResources().getDrawable(R.drawable.ic_love));

                }

            }
        });

        cart.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View clickedView) {
                if (cart.isChecked ()) {
                    cart.setBackground (mContext.getResources().getDrawable(R.drawable.ic_cart_active));
                }else {
                    cart.setBackground (mContext.getResources().getDrawable(R.drawable.ic_cart));

                }

            }
        });
        save.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View clickedView) {

                if (save.isChecked ()) {
                    save.setBackground (mContext.getResources().getDrawable(R.drawable.ic_save_active));
                }else {
                    save.setBackground (mContext.getResources().getDrawable(R.drawable.ic_save));

                }
            }
        });


    }

    public void setValuesDialog(ImageView imageView, MyViewHolder holder1, String image, String name, String s, String desc, String sellername, String seller_image, String catname) {
        Toast.makeText(mContext,name,Toast.LENGTH_SHORT).show();
        this.holder1 = holder1;
        this.name = name;
        this.imgName = image;
        this.desc = desc;
        this.sellername = sellername;
        this.seller_image = seller_image;
        this.catname = catname;
        // The popup inflates its view later, on long press, so onViewInflated reads the values
        // stored in the fields above rather than these arguments. This call must come before
        // imageView can be long-pressed.
        registerPopup (imageView, holder1, image, name, s, desc, sellername, image, "ds");

    }

    /*********
     * Listener methods for the popup dialog
     *******************************************/

    @Override
    public void onViewInflated(@Nullable String popupTag, View root) {
        // Runs each time the long-press popup inflates its layout. The blur placed here on
        // drawer_layout is removed again in onPopupDismiss.
        View view = activity.findViewById(R.id.drawer_layout);

        // Replaced on every inflation of the popup.
        dialogview = root;

        // Alpha 25 of 255 gives about a 10% yellow tint. Sampling 8 blurs a copy at one eighth of
        // the size, so a 1080 px wide view is blurred at 135 px.
        Blurry.with(mContext)
                .radius(10)
                .sampling(8)
                .color(Color.argb(25, 255, 255, 0))
                .async()
                .onto((ViewGroup) view);

        if(dialogview!=null){
            // register here views inside the inflated view
            final ImageView image_dialog = (ImageView) dialogview.findViewById(R.id.image);
            final CircleImageView profile = (CircleImageView) dialogview.findViewById(R.id.selimage);
            final CheckBox like = (CheckBox) dialogview.findViewById(R.id.like);
            final CheckBox cart = (CheckBox) dialogview.findViewById(R.id.cart);
            final CheckBox save = (CheckBox) dialogview.findViewById(R.id.save);
            prname = (TextView) dialogview.findViewById(R.id.name);
            seller = (TextView) dialogview.findViewById(R.id.busname);
            descr = (TextView) dialogview.findViewById(R.id.desc);
            pric = (TextView) dialogview.findViewById(R.id.price);
            cat = (TextView) dialogview.findViewById(R.id.cat);

            try {

                prname.setText(name);
                pric.setText(price);
                seller.setText (sellername);
                descr.setText (desc);
                cat.setText (catname);
                Picasso.with (mContext).load (Retrofit_Helper.image_url_product + imgName).into (image_dialog);
                //Loading Seller_image
                Picasso.with(mContext).load(Retrofit_Helper.image_url_prof +seller_image).into(profile);
                // holder1 here is the field, so the like state is mirrored onto ch1 of the holder
                // last passed to setValuesDialog.
                like.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick(View view) {
                        // A CheckBox flips its checked state before its click listener runs, so
                        // isChecked() already reports the new state.
                        if (like.isChecked ()) {
                            holder1.ch1.setBackground (image_dialog.getResources ().getDrawable (R.drawable.ic_love_active));
                            like.setBackground (image_dialog.getResources ().getDrawable (R.drawable.ic_like_active));

                        } else {
                            like.setBackground (mContext.getResources ().getDrawable (R.drawable.ic_like));
                            holder1.ch1.setBackground (mContext.getResources ().getDrawable (R.drawable.ic_love));

                        }
                    }
                });


                cart.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick(View clickedView) {
                        if (cart.isChecked ()) {
                            cart.setBackground (mContext.getResources ().getDrawable (R.drawable.ic_cart_active));
                        }else {
                            cart.setBackground (mContext.getResources ().getDrawable (R.drawable.ic_cart));

                        }

                    }
                });
                save.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick(View clickedView) {

                        if (save.isChecked ()) {
                            save.setBackground (mContext.getResources ().getDrawable (R.drawable.ic_save_active));
                        }else {
                            save.setBackground (mContext.getResources ().getDrawable (R.drawable.ic_save));

                        }
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    @Override
    public void onPopupDismiss(@Nullable String popupTag) {
        View view = activity.findViewById(R.id.drawer_layout);
        // Removes the blur overlay that onViewInflated put on drawer_layout.
        Blurry.delete((ViewGroup)activity.findViewById(R.id.drawer_layout));
    }

    @Override
    public void onHoverChanged(View view, boolean enter) {
    }

    /**
     * None of the gesture callbacks consume an event; each returns false.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // Screen Y grows downward, so a larger end Y means a top-to-bottom swipe. Returning false
        // leaves the event unconsumed.
        if (e1.getY() < e2.getY()) {
            Log.d("upoooi", "Up to Down swipe performed");
        }
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    public void registerPopup(ImageView imageView, MyViewHolder holder1, String image, String name, String s, String desc, String sellername, String image1, String ds) {


        // The popup opens after a 150 ms press and stays open after the finger lifts. It closes on
        // an outside touch or Back, and dragging out of the target cancels the press. The tag
        // "PopupFoo" comes back as popupTag in the listener callbacks. Assigning the static popup
        // replaces the reference from any earlier call.
        popup = new LongPressPopupBuilder (activity)
                .setTarget (imageView)
                .setPopupView (R.layout.ontouchdialog, this)
                .setLongPressDuration (150)
                .setDismissOnLongPressStop (false)
                .setDismissOnTouchOutside (true)
                .setDismissOnBackPressed (true)
                .setCancelTouchOnDragOutsideView (true)
                .setLongPressReleaseListener (this)
                .setOnHoverListener (this)
                .setPopupListener (this)
                .setTag ("PopupFoo")
                .setAnimationType(5)
                .build ();

        //  Register to listen to LongPressPopup events
        popup.register();
    }

    @Override
    public void onPopupShow(@Nullable String popupTag) {

    }
    /**
     * The static product_id is set before the activity starts. NEW_TASK lets startActivity work
     * when mContext is not an Activity. setFlags replaces any flags already on the intent.
     */
    public void gotoPrDetailse(String id_) {
        try {
            // send product_id info
            ProductDetailsActivity.product_id = id_;
            //Send values to Product details
            Intent intent2 = new Intent (mContext, ProductDetailsActivity.class);
            intent2.setFlags (Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity (intent2);
        } catch (Exception e) {
            e.printStackTrace ();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder built for one of the five sections is
        // never recycled into another section.
        return position;
    }
}
