/*
 * Fills a five-row home screen list, building each row from its own layout and from the sections
 * of the DataHome passed in. It wires product taps, long-press previews, and the like, cart and
 * save actions. onBindViewHolder reads the type lists for its row position, fills up to four
 * product slots per section, and hands nested lists to child adapters through helper methods. A
 * long press on a product image opens a blurred-backdrop dialog from setSHowImage, and the shared
 * longpressed flag lets the image's touch listener close that dialog when the finger lifts. Cart,
 * like and save changes go to the server through Retrofit_Helper calls, and cartids holds the
 * product ids this adapter treats as already in the cart. Navigation sets static fields on the
 * target classes before starting each screen.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.DataHome;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Type1;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Type3;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Type4;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Type5;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Value1;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Value5;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ViewPagerAdapter.BannerPagerAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ViewPagerAdapter.SellerBannerPagerAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.ClickListener;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerTouchListener;
import zalrenia.softlink.app.zalrenia.Landing.lib.slimadapter.SlimAdapter;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import rm.com.longpresspopup.LongPressPopup;
import rm.com.longpresspopup.LongPressPopupBuilder;
import rm.com.longpresspopup.PopupInflaterListener;
import rm.com.longpresspopup.PopupOnHoverListener;
import rm.com.longpresspopup.PopupStateListener;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>   implements PopupInflaterListener,PopupStateListener, PopupOnHoverListener, View.OnClickListener,
        GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener{
    /**
     * Replaced by the constructor argument. getItemCount reports zero rows only when this ends up
     * null.
     */
    DataHome itemList= new DataHome();
    private int row_index=0;
    /**
     * Written by onViewInflated when the long-press popup layout is inflated. setSHowImage uses
     * local views of the same names instead, so these fields refer only to the popup's views.
     */
    TextView prname,seller,descr,pric,cat;
    /**
     * Static, so these RecyclerViews are shared by every HomeAdapter instance and are reassigned
     * whenever a MyViewHolder is built from a layout that contains them. setCat fills rc_cat as a
     * grid.
     */
    public static RecyclerView rc_cat, cat_product_hor_rcview;
    /**
     * The preview dialog most recently built by setSHowImage. It stays null until the first long
     * press, which is why every touch listener checks it for null before dismissing.
     */
    public Dialog mBottomSheetDialog;
    /**
     * Root view of the long-press popup, stored by onViewInflated. Being static, it is shared
     * across adapter instances.
     */
    public static  View dialogview;
    /**
     * Used for runOnUiThread, for the dialogs, and for finding drawer_layout, which the blur is
     * drawn onto and removed from.
     */
    Activity activity;
    boolean isLiked=false;
    /**
     * Product ids treated as already in the cart. Binding adds ids whose cart status is "1",
     * cartProduct adds an id on success, and removeProductcart removes one on success.
     * setSHowImage reads this list to set the cart checkbox. An id can appear more than once, and
     * contains and removeAll handle repeated entries.
     */
    public  ArrayList<String> cartids=new ArrayList<>();
    /**
     * Set true by a long press on a product image. It is cleared by the next up or cancel touch on
     * a product image, by the next up touch on a row, or by most image taps. One flag is shared by
     * all rows and slots, so only one long press is tracked at a time.
     */
    private boolean longpressed=false;
    /**
     * h1 and the string fields on the next line are filled by registerPopup and read later by
     * onViewInflated. registerPopup must therefore run before its popup is inflated, or
     * onViewInflated shows the previous values.
     */
    MyViewHolder h1;
    String name,desc,price,catname,sellername,imgName,seller_image;
    /**
     * Static reference to the popup built by the latest registerPopup call on any HomeAdapter.
     */
    public static LongPressPopup popup;
    public static TextView pr_by_area_lay;
    /**
     * The datatp lists are re-read from itemList at the start of every bind. These empty initial
     * lists only matter before the first bind.
     */
    List<Type1> datatp1= new ArrayList<>();
    public static TextView cat_featured;
    List<Type4> datatp4= new ArrayList<>();
    List<Type5> datatp5= new ArrayList<>();
    List<Type3> datatp3= new ArrayList<>();
    /**
     * Device label written by differentDensityAndScreenSize. It is set only for normal-size
     * screens, so on other screens it stays empty and setSellerBanners leaves the banner padding
     * as it is.
     */
    String str_device="";
    OnlineShopFragment fragment;
    private SlimAdapter slimAdapter;

    /**
     * mContext is used for Glide, resources and startActivity. activity is used for runOnUiThread,
     * dialogs and the drawer_layout lookup. fragment is only stored here.
     */
    public HomeAdapter(Context mContext, Activity activity, DataHome itemLists, OnlineShopFragment fragment) {
        this.mContext = mContext;
        this.activity=activity;
        this.itemList=itemLists;
        this.fragment=fragment;
    }
    private Context mContext;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder1;

        // All five layouts are inflated on each call and only the one chosen below is kept; the
        // others are discarded.
        View holder1view = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinshop_home_raw1, parent, false);
        View holder1view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinshop_home_raw2, parent, false);
        View holder1view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinshop_home_raw3, parent, false);
        View holder1view4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinshop_home_raw4, parent, false);
        View holder1view5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinshop_home_raw5, parent, false);

        if(viewType==0) {
            holder1 = new MyViewHolder(holder1view);
        }
        else if(viewType==1) {
            holder1 = new MyViewHolder(holder1view2);

        }
        else if(viewType==2) {
            holder1 = new MyViewHolder(holder1view3);

        }
        else if(viewType==3) {
            holder1 = new MyViewHolder(holder1view4);

        }
        else {
            holder1 = new MyViewHolder(holder1view5);
        }

        // The holder's constructor also updates the static views whenever the chosen layout
        // contains them.
        return holder1;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // runOnUiThread uses this Thread only as a Runnable and never starts it. Binding already
        // happens on the main thread, where Activity.runOnUiThread runs run() at once, so the
        // whole body executes synchronously within this call.
        activity.runOnUiThread(new Thread(){
            public void run(){

                // The click listeners below read the datatp1 and datatp5 fields when they are
                // tapped, not when they are created. A tap therefore sees whatever the most recent
                // bind of any row stored in these fields.
                datatp1 = itemList.getType1();
                datatp4 = itemList.getType4();
                datatp3 = itemList.getType3();
                datatp5 = itemList.getType5();

                // A new MyViewHolder is built over the recycled item view rather than casting
                // holder. This repeats every findViewById lookup and, through the constructor,
                // reassigns the static views on each bind.
                final MyViewHolder holder1 = new MyViewHolder(holder.itemView);

                    try {
                    // Row 0 also gets the category strip and the seller banner pager. A failure in
                    // the banner setup is swallowed so that the type1 slots still bind.
                    if(position == 0) {
                        setTopCategories(holder1);
                        try{
                        setSellerBanners(holder1);
                        }
                        catch (Exception e){

                        }

                    }
                    // bp counts the items visited in the type1 section, and slot bp (0 to 3)
                    // receives that item's data. Items past the fourth match no slot and only
                    // repeat the title and listener setup.
                    int bp=0;
                        // If datatp1 has no entry for this position, get throws. The catch at the
                        // end of this try then skips the whole type1 block, while the horizontal
                        // lists, banner and type5 sections after it still run. An empty value1
                        // list skips only the loop body.
                        for (Value1 value : datatp1.get(position).getValue1()) {
                            try {
                                // The title and the view-all listener are set again on each pass.
                                // The listener opens ProductsActivity in grid mode with
                                // functionType 5 for this row's main category, passed through
                                // OnlineShopFragment.cat_id.
                                holder1.title1.setText(datatp1.get(position).getTitle());
                                holder1.viewall1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ProductsActivity.isforSpecial = true;
                                        ProductsActivity.isgrid = true;
                                        Log.i("asdasd",""+position);
                                        OnlineShopFragment.cat_id=datatp1.get(position).getMain_cat_id();
                                        ProductsActivity.functionType=5;
                                        Intent intent=new Intent(mContext, ProductsActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        mContext.startActivity(intent);

                                    }
                                });
                            }catch (Exception e){

                            }
                            // All four views of a slot come from one item. With bp equal to 2, the
                            // third item's name, description and discount go to mainhead3,
                            // subhead3 and off3. Each setText sits in its own try, so a view
                            // missing from this row's layout skips only that one field.
                            if(bp==0) try{ holder1.mainhead1.setText(value.getProductName());}catch (Exception e){}
                            if(bp==1) try{ holder1.mainhead2.setText(value.getProductName());}catch (Exception e){}
                            if(bp==2) try{ holder1.mainhead3.setText(value.getProductName());}catch (Exception e){}
                            if(bp==3) try{ holder1.mainhead4.setText(value.getProductName());}catch (Exception e){}
                            if(bp==0) try {  holder1.subhead1.setText(value.getDescription());}catch (Exception e){}
                            if(bp==1) try { holder1.subhead2.setText(value.getDescription());}catch (Exception e){}
                            if(bp==2) try {  holder1.subhead3.setText(value.getDescription());}catch (Exception e){}
                            if(bp==3) try { holder1.subhead4.setText(value.getDescription());}catch (Exception e){}
                            // The discount is joined as text, so a discount of 15 shows as "15%
                            // OFF".
                            if(bp==0) try { holder1.off1.setText( value.getDiscount()+"% OFF");}catch (Exception e){}
                            if(bp==1) try {  holder1.off2.setText(value.getDiscount()+"% OFF");}catch (Exception e){}
                            if(bp==2) try {  holder1.off3.setText(value.getDiscount()+"% OFF");}catch (Exception e){}
                            if(bp==3) try { holder1.off4.setText(value.getDiscount()+"% OFF");}catch (Exception e){}

                            // shop names are set per item, the seller click listeners on every pass
                            try{ if(bp==0) holder1.shop1.setText(value.getBusName());
                            // Each shop label opens the seller at its fixed slot index in value1,
                            // here index 0, not the seller of the loop's current item. The seller
                            // id travels through the static SellerActivity.sellerid.
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is
                            // not an activity context.
                            holder1.shop1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Read at tap time, so this uses the datatp1 list and position
                                    // as they are when the label is tapped.
                                    SellerActivity.sellerid=datatp1.get(position).getValue1().get(0).getRegId();
                                    Intent intent=new Intent(mContext, SellerActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                }
                            });
                            }catch (Exception e){}
                            try{ if(bp==1) holder1.shop2.setText(value.getBusName());
                            holder1.shop2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SellerActivity.sellerid=datatp1.get(position).getValue1().get(1).getRegId();
                                    Intent intent=new Intent(mContext, SellerActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                }
                            });
                            }catch (Exception e){}
                            try{ if(bp==2) holder1.shop3.setText(value.getBusName());
                            holder1.shop3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SellerActivity.sellerid=datatp1.get(position).getValue1().get(2).getRegId();
                                    Intent intent=new Intent(mContext, SellerActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                }
                            });
                            }catch (Exception e){}
                            try{ if(bp==3) holder1.shop4.setText(value.getBusName());
                            holder1.shop4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SellerActivity.sellerid=datatp1.get(position).getValue1().get(3).getRegId();
                                    Intent intent=new Intent(mContext, SellerActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                }
                            });
                            }catch (Exception e){}

                            // Only the Glide load depends on bp. The cart-status check and the
                            // listener setup after it run on every pass, so when slot 0's cart
                            // status is "1", its id is added to cartids once per item in the
                            // section. If the section has no first item, get(0) throws and slot 0
                            // is left without listeners.
                            try { if(bp==0) Glide.with(mContext).load(Retrofit_Helper.image_url_product+value.getImageName().get(0).getImage()).into(holder1.img1);

                                // Comparing "1" through getCart_status().equals means a null
                                // status throws. The catch then also skips the listener setup for
                                // this slot.
                                if(datatp1.get(position).getValue1().get(0).getCart_status().equals("1")){
                                    cartids.add(datatp1.get(position).getValue1().get(0).getId());
                                }

                                // A long press opens the preview dialog for slot 0's product and
                                // raises longpressed. Returning true marks the long press as
                                // handled, so Android does not also deliver a click when the
                                // finger lifts.
                                holder1.img1.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        try {
                                            // ch records the heart checkbox state at the moment of
                                            // the press and is passed as ischecked. The final
                                            // argument, "ds", becomes the text of the dialog's
                                            // category view.
                                            boolean ch=holder1.ch1.isChecked();
                                            setSHowImage(datatp1.get(position).getValue1().get(0).getCart_status(),0,ch, holder1,
                                                    datatp1.get(position).getValue1().get(0).getId(),
                                                    datatp1.get(position).getValue1().get(0).getImageName().get(0).getImage(),
                                                    datatp1.get(position).getValue1().get(0).getProductName(),
                                                    datatp1.get(position).getValue1().get(0).getListPrice(),
                                                    datatp1.get(position).getValue1().get(0).getDescription(),
                                                    datatp1.get(position).getValue1().get(0).getBusName(),
                                                    datatp1.get(position).getValue1().get(0).getImageName().get(0).getImage(),"ds");

                                            // Raised only after setSHowImage returns. If building
                                            // the dialog throws, the flag stays false and the
                                            // release is handled as a normal touch.
                                            longpressed=true;

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        return true;
                                    }
                                });

                                // Closes the preview when the finger lifts or the gesture is
                                // cancelled. The listener returns true only for the release that
                                // ends a long press, which consumes it. All other events return
                                // false, so the view's own click and long-click handling still
                                // receives them.
                                holder1.img1.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) {

                                            if(longpressed)
                                            {
                                                longpressed=false;
                                                // The null check covers a release that follows a
                                                // long press whose dialog was never created.
                                                if(mBottomSheetDialog!=null){
                                                    mBottomSheetDialog.dismiss();
                                                    // The dialog's dismiss listener also removes the
                                                    // blur, so removing it here again has no further
                                                    // effect.
                                                    Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));
                                                }
                                                return true;
                                            }
                                            else{
                                                return false;
                                            }
                                        }
                                        else{
                                            return false;
                                        }
                                    }
                                });

                                // The checkbox toggles before onClick runs, so isChecked reports
                                // the new state. Checked sends like status "1" and shows the
                                // active heart; unchecked sends "0" and restores the plain heart.
                                // The icon changes at once, without waiting for the server reply.
                                holder1.ch1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if(holder1.ch1.isChecked()){
                                            likeProduct(Utility.user_id,datatp1.get(position).getValue1().get(0).getId(),"1");
                                            holder1.ch1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                                        }
                                        else{
                                            likeProduct(Utility.user_id,datatp1.get(position).getValue1().get(0).getId(),"0");
                                            holder1.ch1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                                        }


                                    }
                                });

                                // A plain tap opens the product details for slot 0. Clearing
                                // longpressed here keeps the flag from carrying over to the next
                                // release.
                                holder1.img1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            gotoPrDetailse(datatp1.get(position).getValue1().get(0).getId());
                                            longpressed=false;
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            }catch (Exception e){}
                            // Slot 1 repeats slot 0's wiring with index 1 and ch2. If the section
                            // has fewer than two items, get(1) throws and img2 keeps no listeners
                            // from this bind.
                            try { if(bp==1) Glide.with(mContext).load(Retrofit_Helper.image_url_product+value.getImageName().get(0).getImage()).into(holder1.img2);

                                if(datatp1.get(position).getValue1().get(1).getCart_status().equals("1")){
                                    cartids.add(datatp1.get(position).getValue1().get(1).getId());
                                }

                                holder1.img2.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        try {

                                            // As in slot 0, the heart state is read when the press
                                            // starts, not when it is released.
                                            boolean ch=holder1.ch2.isChecked();
                                            setSHowImage(datatp1.get(position).getValue1().get(1).getCart_status(),1,ch, holder1,
                                                    datatp1.get(position).getValue1().get(1).getId(),
                                                    datatp1.get(position).getValue1().get(1).getImageName().get(0).getImage(),
                                                    datatp1.get(position).getValue1().get(1).getProductName(),
                                                    datatp1.get(position).getValue1().get(1).getListPrice(),
                                                    datatp1.get(position).getValue1().get(1).getDescription(),
                                                    datatp1.get(position).getValue1().get(1).getBusName(),
                                                    datatp1.get(position).getValue1().get(1).getImageName().get(0).getImage(),"ds");

                                            longpressed=true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        return true;
                                    }
                                });

                                holder1.img2.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) {

                                            if(longpressed)
                                            {
                                                longpressed=false;
                                                if(mBottomSheetDialog!=null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));
                                                }
                                                return true;
                                            }
                                            else{
                                                return false;
                                            }
                                        }
                                        else{
                                            return false;
                                        }
                                    }
                                });

                                // Unlike slots 0, 2 and 3, this tap listener is not wrapped in its
                                // own try, so an exception from gotoPrDetailse's argument lookup
                                // is not caught here.
                                holder1.img2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp1.get(position).getValue1().get(1).getId());
                                        longpressed=false;
                                    }
                                });

                                holder1.ch2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if(holder1.ch2.isChecked()){
                                            likeProduct(Utility.user_id,datatp1.get(position).getValue1().get(1).getId(),"1");
                                            holder1.ch2.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                                        }
                                        else{
                                            likeProduct(Utility.user_id,datatp1.get(position).getValue1().get(1).getId(),"0");
                                            holder1.ch2.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                                        }


                                    }
                                });

                            }catch (Exception e){}
                            // Slot 2 repeats the wiring with index 2 and ch3. With a three-item
                            // section this is the last slot that gets listeners; slot 3's get(3)
                            // throws.
                            try { if(bp==2) Glide.with(mContext).load(Retrofit_Helper.image_url_product+value.getImageName().get(0).getImage()).into(holder1.img3);

                                if(datatp1.get(position).getValue1().get(2).getCart_status().equals("1")){
                                    cartids.add(datatp1.get(position).getValue1().get(2).getId());
                                }

                                holder1.img3.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        try {
                                            boolean ch=holder1.ch3.isChecked();

                                            // The image name appears twice in the argument list:
                                            // once as the product image and once in the
                                            // seller_prof position. The dialog therefore loads the
                                            // same name under both the product and the profile
                                            // image URLs.
                                            setSHowImage(datatp1.get(position).getValue1().get(2).getCart_status(),2,ch, holder1,
                                                    datatp1.get(position).getValue1().get(2).getId(),
                                                    datatp1.get(position).getValue1().get(2).getImageName().get(0).getImage(),
                                                    datatp1.get(position).getValue1().get(2).getProductName(),
                                                    datatp1.get(position).getValue1().get(2).getListPrice(),
                                                    datatp1.get(position).getValue1().get(2).getDescription(),
                                                    datatp1.get(position).getValue1().get(2).getBusName(),
                                                    datatp1.get(position).getValue1().get(2).getImageName().get(0).getImage(),"ds");

                                            longpressed=true;

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        return true;
                                    }
                                });

                                holder1.img3.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) {

                                            if(longpressed)
                                            {
                                                longpressed=false;
                                                if(mBottomSheetDialog!=null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));
                                                }

                                                return true;
                                            }
                                            else{
                                                return false;
                                            }
                                        }
                                        else{
                                            return false;
                                        }
                                    }
                                });

                                holder1.img3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            gotoPrDetailse(datatp1.get(position).getValue1().get(2).getId());
                                            longpressed=false;
                                        } catch (Exception e) {

                                        }
                                    }
                                });

                                // Same like toggle as slot 0, sending this slot's product id with
                                // status "1" or "0".
                                holder1.ch3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if(holder1.ch3.isChecked()){
                                            likeProduct(Utility.user_id,datatp1.get(position).getValue1().get(2).getId(),"1");
                                            holder1.ch3.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                                        }
                                        else{
                                            likeProduct(Utility.user_id,datatp1.get(position).getValue1().get(2).getId(),"0");
                                            holder1.ch3.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                                        }


                                    }
                                });

                            }catch (Exception e){}
                            // Slot 3 uses index 3 and ch4. Here the heart listener is set before
                            // the tap listener, which has no effect on behaviour because they
                            // belong to different views.
                            try { if(bp==3) Glide.with(mContext).load(Retrofit_Helper.image_url_product+value.getImageName().get(0).getImage()).into(holder1.img4);

                                if(datatp1.get(position).getValue1().get(3).getCart_status().equals("1")){
                                    cartids.add(datatp1.get(position).getValue1().get(3).getId());
                                }

                                holder1.img4.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        try {
                                            boolean ch=holder1.ch4.isChecked();
                                            setSHowImage(datatp1.get(position).getValue1().get(3).getCart_status(),3,ch, holder1,
                                                    datatp1.get(position).getValue1().get(3).getId(),
                                                    datatp1.get(position).getValue1().get(3).getImageName().get(0).getImage(),
                                                    datatp1.get(position).getValue1().get(3).getProductName(),
                                                    datatp1.get(position).getValue1().get(3).getListPrice(),
                                                    datatp1.get(position).getValue1().get(3).getDescription(),
                                                    datatp1.get(position).getValue1().get(3).getBusName(),
                                                    datatp1.get(position).getValue1().get(3).getImageName().get(0).getImage(),"ds");

                                            longpressed=true;

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        return true;
                                    }
                                });

                                holder1.img4.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) {

                                            if(longpressed)
                                            {
                                                longpressed=false;
                                                if(mBottomSheetDialog!=null){
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));
                                                }

                                                return true;
                                            }
                                            else{
                                                return false;
                                            }
                                        }
                                        else{
                                            return false;
                                        }
                                    }
                                });

                                holder1.ch4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if(holder1.ch4.isChecked()){
                                            likeProduct(Utility.user_id,datatp1.get(position).getValue1().get(3).getId(),"1");
                                             holder1.ch4.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                                        }
                                        else{
                                            likeProduct(Utility.user_id,datatp1.get(position).getValue1().get(3).getId(),"0");
                                            holder1.ch4.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                                        }


                                    }
                                });

                                holder1.img4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            gotoPrDetailse(datatp1.get(position).getValue1().get(3).getId());
                                            longpressed=false;
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            }catch (Exception e){}
                            // bp advances after all four slot blocks, so the next item lands in
                            // the next slot. With a six-item section, the fifth and sixth items
                            // set no text or images.
                            bp++;
                        }

              }catch(Exception e){e.printStackTrace();}

                    try {
                        // Each nested section is guarded separately, so a row whose data lacks
                        // type3 entries still gets its top offers, seller profiles, banner and
                        // type5 section.
                        setHorizontal(position, holder1);
                    }catch (Exception e){}

                    try {
                        // setTopHorizontal catches its own exceptions, so sellerProf still runs
                        // when the type4 data is missing. An exception from sellerProf is
                        // swallowed by this catch.
                        setTopHorizontal(position, holder1);
                        sellerProf(position, holder1);
                    }catch (Exception e){}

                //banner
                    try {
                        new BannerPagerAdapter(activity, itemList.getType2().get(position).getValue2());
                        Log.i("bannerimg",Retrofit_Helper.image_url_banner+itemList.getType2().get(position).getValue2().get(0).getBannnerImage());
                        // Only the first value2 entry of this row's type2 section is used. Its
                        // image is loaded as a still image into landing_viewpager, and the same
                        // entry decides the tap target below. A row with no type2 entry throws and
                        // leaves the banner view untouched.
                        Glide.with(mContext).load(Retrofit_Helper.image_url_banner+ itemList.getType2().get(position).getValue2().get(0).getBannnerImage()).into(holder1.landing_viewpager);
                        // A tap dispatches on banner_type: "product", "category", "seller" or
                        // "deal" picks the screen, and type_id is handed over through that
                        // screen's static field before gotoDetails starts it. Any other banner
                        // type does nothing. A category banner sets functionType 0, whereas the
                        // view-all links use 5 and gotoProducts uses 2.
                        holder1.landing_viewpager.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    if (itemList.getType2().get(position).getValue2().get(0).getBanner_type().equals("product")) {
                                        ProductDetailsActivity.product_id = itemList.getType2().get(position).getValue2().get(0).getType_id();
                                        gotoDetails(mContext, ProductDetailsActivity.class);
                                    } else if (itemList.getType2().get(position).getValue2().get(0).getBanner_type().equals("category")) {
                                        ProductsActivity.functionType=0;
                                        OnlineShopFragment.cat_id = itemList.getType2().get(position).getValue2().get(0).getType_id();
                                        gotoDetails(mContext, ProductsActivity.class);
                                    } else if (itemList.getType2().get(position).getValue2().get(0).getBanner_type().equals("seller")) {
                                        SellerActivity.sellerid = itemList.getType2().get(position).getValue2().get(0).getType_id();
                                        gotoDetails(mContext, SellerActivity.class);
                                    } else if (itemList.getType2().get(position).getValue2().get(0).getBanner_type().equals("deal")) {
                                        DealDetailsActivity.deal_id = itemList.getType2().get(position).getValue2().get(0).getType_id();
                                        gotoDetails(mContext, DealDetailsActivity.class);
                                    }
                                }catch (Exception e){e.printStackTrace();}
                            }
                        });
                    }catch (Exception e){}

                    try {
                        // title2 comes from the type3 section, whose items setHorizontal shows in
                        // rc_trendings_hor.
                        holder1.title2.setText(datatp3.get(position).getTitle());
                    }catch (Exception e){}
                    try {
                        // The type5 section uses the same four-slot scheme as type1, with bp1 as
                        // the counter. The preview is opened with posn -1 and ischecked false, and
                        // no heart checkbox is wired for these slots.
                        Log.i("sdfsdfsdf",""+datatp5.size());
                        int bp1=0;
                        for (Value5 value : datatp5.get(position).getValue5()) {
                            // This log always prints the first item's image, not the current
                            // value's. If the section has no first item, it throws before any slot
                            // is filled.
                            Log.i("sdfsdfsdf",""+Retrofit_Helper.image_url_product+datatp5.get(position).getValue5().get(0).getImageName().get(0).getImage());

                            if(bp1==0) try { holder1.i4x2titl1.setText(value.getProductName());}catch (Exception e){}
                            if(bp1==1) try { holder1.i4x2titl2.setText(value.getProductName());}catch (Exception e){}
                            if(bp1==2) try { holder1.i4x2titl3.setText(value.getProductName());}catch (Exception e){}
                            if(bp1==3) try { holder1.i4x2titl4.setText(value.getProductName());}catch (Exception e){}

                            // The i4x2text views receive the product name and then, in the next
                            // group of statements, the discount for the same slot. The discount
                            // text is what remains, for example "30% OFF".
                            if(bp1==0) try { holder1.i4x2text1.setText(value.getProductName());}catch (Exception e){}
                            if(bp1==1) try { holder1.i4x2text2.setText(value.getProductName());} catch (Exception e){}
                            if(bp1==2) try { holder1.i4x2text3.setText(value.getProductName());} catch (Exception e){}
                            if(bp1==3) try { holder1.i4x2text4.setText(value.getProductName());}catch (Exception e){}

                            if(bp1==0) try { holder1.i4x2text1.setText( value.getDiscount()+"% OFF");}catch (Exception e){}
                            if(bp1==1) try {  holder1.i4x2text2.setText(value.getDiscount()+"% OFF");}catch (Exception e){}
                            if(bp1==2) try {  holder1.i4x2text3.setText(value.getDiscount()+"% OFF");}catch (Exception e){}
                            if(bp1==3) try { holder1.i4x2text4.setText(value.getDiscount()+"% OFF");}catch (Exception e){}

                            // As in the type1 section, only Glide depends on bp1. The cart check
                            // and the listeners for slot 0 are set again on every pass of the
                            // loop.
                            try { if(bp1==0) Glide.with(mContext).load(Retrofit_Helper.image_url_product+value.getImageName().get(0).getImage()).into(holder1.i4x2img1);

                                if(datatp5.get(position).getValue5().get(0).getCart_status().equals("1")){
                                    cartids.add(datatp5.get(position).getValue5().get(0).getId());
                                }

                                holder1.i4x2img1.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        try {
                                            // The preview shows this slot's product from the type5
                                            // section. The cart checkbox state comes from cartids,
                                            // which the check above fed.
                                            setSHowImage(datatp5.get(position).getValue5().get(0).getCart_status(),-1,false, holder1,
                                                    datatp5.get(position).getValue5().get(0).getId(),
                                                    datatp5.get(position).getValue5().get(0).getImageName().get(0).getImage(),
                                                    datatp5.get(position).getValue5().get(0).getProductName(),
                                                    datatp5.get(position).getValue5().get(0).getListPrice(),
                                                    datatp5.get(position).getValue5().get(0).getDescription(),
                                                    datatp5.get(position).getValue5().get(0).getBusName(),
                                                    datatp5.get(position).getValue5().get(0).getImageName().get(0).getImage(),"ds");

                                            longpressed=true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        return true;
                                    }
                                });

                                holder1.i4x2img1.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) {

                                            if(longpressed)
                                            {
                                                longpressed=false;
                                                if(mBottomSheetDialog!=null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));
                                                }
                                                return true;
                                            }
                                            else{
                                                return false;
                                            }
                                        }
                                        else{
                                            return false;
                                        }
                                    }
                                });

                                holder1.i4x2img1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            // Opens the details for slot 0 of the type5 section
                                            // and clears the long-press flag.
                                            gotoPrDetailse(datatp5.get(position).getValue5().get(0).getId());
                                            longpressed=false;
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            } catch (Exception e){}
                            // Slot 1 of type5, index 1. A missing second item makes get(1) throw,
                            // and the catch logs it.
                            try { if(bp1==1) Glide.with(mContext).load(Retrofit_Helper.image_url_product+value.getImageName().get(0).getImage()).into(holder1.i4x2img2);

                                if(datatp5.get(position).getValue5().get(1).getCart_status().equals("1")){
                                    cartids.add(datatp5.get(position).getValue5().get(1).getId());
                                }

                                holder1.i4x2img2.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        try {
                                            setSHowImage(datatp5.get(position).getValue5().get(1).getCart_status(), -1, false, holder1,
                                                    datatp5.get(position).getValue5().get(1).getId(),
                                                    datatp5.get(position).getValue5().get(1).getImageName().get(0).getImage(),
                                                    datatp5.get(position).getValue5().get(1).getProductName(),
                                                    datatp5.get(position).getValue5().get(1).getListPrice(),
                                                    datatp5.get(position).getValue5().get(1).getDescription(),
                                                    datatp5.get(position).getValue5().get(1).getBusName(),
                                                    datatp5.get(position).getValue5().get(1).getImageName().get(0).getImage(),"ds");

                                            longpressed=true;

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        return true;
                                    }
                                });

                                holder1.i4x2img2.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) {

                                            if(longpressed)
                                            {
                                                longpressed=false;
                                                if(mBottomSheetDialog!=null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));
                                                }
                                                return true;
                                            }
                                            else{
                                                return false;
                                            }
                                        }
                                        else{
                                            return false;
                                        }
                                    }
                                });

                                holder1.i4x2img2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            gotoPrDetailse(datatp5.get(position).getValue5().get(1).getId());
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            } catch (Exception e){ e.printStackTrace(); }
                            // Slot 2 of type5 also logs the image URL it loads, but only on the
                            // pass where bp1 is 2.
                            try { if(bp1==2) { Glide.with(mContext).load(Retrofit_Helper.image_url_product+value.getImageName().get(0).getImage()).into(holder1.i4x2img3);
                                Log.i("asdsdf",Retrofit_Helper.image_url_product+value.getImageName().get(0).getImage()); }
                                if(datatp5.get(position).getValue5().get(2).getCart_status().equals("1")){
                                    cartids.add(datatp5.get(position).getValue5().get(2).getId());
                                }

                                holder1.i4x2img3.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        try {
                                            setSHowImage(datatp5.get(position).getValue5().get(2).getCart_status(), -1, false, holder1,
                                                    datatp5.get(position).getValue5().get(2).getId(),
                                                    datatp5.get(position).getValue5().get(2).getImageName().get(0).getImage(),
                                                    datatp5.get(position).getValue5().get(2).getProductName(),
                                                    datatp5.get(position).getValue5().get(2).getListPrice(),
                                                    datatp5.get(position).getValue5().get(2).getDescription(),
                                                    datatp5.get(position).getValue5().get(2).getBusName(),
                                                    datatp5.get(position).getValue5().get(2).getImageName().get(0).getImage(),"ds");

                                            longpressed=true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        return true;
                                    }
                                });

                                holder1.i4x2img3.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) {

                                            if(longpressed)
                                            {
                                                longpressed=false;
                                                if(mBottomSheetDialog!=null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));
                                                }
                                                return true;
                                            }
                                            else{
                                                return false;
                                            }
                                        }
                                        else{
                                            return false;
                                        }
                                    }
                                });

                                holder1.i4x2img3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            gotoPrDetailse(datatp5.get(position).getValue5().get(2).getId());
                                            longpressed=false;
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            } catch (Exception e){}
                            // Slot 3 of type5, index 3.
                            try { if(bp1==3) Glide.with(mContext).load(Retrofit_Helper.image_url_product+value.getImageName().get(0).getImage()).into(holder1.i4x2img4);

                                if(datatp5.get(position).getValue5().get(3).getCart_status().equals("1")){
                                    cartids.add(datatp5.get(position).getValue5().get(3).getId());
                                }

                                holder1.i4x2img4.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        try {
                                            setSHowImage(datatp5.get(position).getValue5().get(3).getCart_status(), -1, false, holder1,
                                                    datatp5.get(position).getValue5().get(3).getId(),
                                                    datatp5.get(position).getValue5().get(3).getImageName().get(0).getImage(),
                                                    datatp5.get(position).getValue5().get(3).getProductName(),
                                                    datatp5.get(position).getValue5().get(3).getListPrice(),
                                                    datatp5.get(position).getValue5().get(3).getDescription(),
                                                    datatp5.get(position).getValue5().get(3).getBusName(),
                                                    datatp5.get(position).getValue5().get(3).getImageName().get(0).getImage(),"ds");

                                            longpressed=true;

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        return true;
                                    }
                                });

                                holder1.i4x2img4.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) {

                                            if(longpressed)
                                            {
                                                longpressed=false;

                                                if(mBottomSheetDialog!=null){
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));
                                                }
                                                return true;
                                            }
                                            else{
                                                return false;
                                            }
                                        }
                                        else{
                                            return false;
                                        }
                                    }
                                });

                                holder1.i4x2img4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        try {
                                            gotoPrDetailse(datatp5.get(position).getValue5().get(3).getId());
                                            longpressed=false;
                                        } catch (Exception e) {

                                        }

                                    }
                                });
                            } catch (Exception e){}
                            // Advances per item, so at most four items reach a slot.
                            bp1++;

                        }
                    }catch (Exception e){ e.printStackTrace(); }

                    // Only row 4 shows the category grid. Other rows hide cat_lay, and a layout
                    // without cat_lay makes setVisibility throw into the empty catch.
                    try {
                        if (position == 4) {
                            setCat(position, holder1);
                        }else{
                            holder1.cat_lay.setVisibility(View.GONE);
                        }
                    }catch (Exception e){ }

                // Ends a long press released over the row body by dismissing the preview, whose
                // dismiss listener removes the blur. It returns true for every ACTION_UP, so the
                // row view does not handle releases itself, and false for every other action.
                holder1.itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if(event.getAction()==MotionEvent.ACTION_UP) {

                            if(longpressed)
                            {
                                longpressed=false;
                                if(mBottomSheetDialog!=null)
                                mBottomSheetDialog.dismiss();
                            }
                            return true;
                        }
                        else{
                            return false;
                        }
                    }
                });


            }
        });
    }

    /**
     * Builds a horizontal CategoryAdapter over the category names in cat_horizontal_rcview, then
     * has setCatWiseProduct wire the products-by-area link. It is called only for row 0.
     */
    private void setTopCategories(final MyViewHolder holder) {
        activity.runOnUiThread(new Thread(){
            public void run(){
                super.run();
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                // CategoryAdapter receives the activity for both of its first two arguments.
                CategoryAdapter SelItemAdapter = new CategoryAdapter(activity, activity, itemList.getCatName());
                holder.cat_horizontal_rcview.setLayoutManager(layoutManager);
                holder.cat_horizontal_rcview.setAdapter(SelItemAdapter);
                setCatWiseProduct(holder);
            }
        });
    }

    /**
     * Sets up the seller banner pager. With clipToPadding off, the pager still draws inside its
     * side padding, so parts of the neighbouring pages show at the edges. The padding depends on
     * the label that differentDensityAndScreenSize writes.
     */
    private void setSellerBanners(final MyViewHolder holder) {
        activity.runOnUiThread(new Thread(){
            public void run(){
                super.run();

                SellerBannerPagerAdapter sellerBpa = new SellerBannerPagerAdapter(activity, itemList.getSellerBanner());
                holder.vpg_banner.setAdapter(sellerBpa);
                // setTopCategories has already called setCatWiseProduct for row 0, so this second
                // call sets the same click listener again.
                setCatWiseProduct(holder);

                holder.vpg_banner.setClipToPadding(false);
                // Called for its effect on str_device; the spacing it returns is ignored. For
                // example, a normal-size xhdpi screen sets "normal-xhdpi", which gives 48 px left
                // and 68 px right padding below. The ldpi and tvdpi labels and non-normal screens
                // match no branch and keep the pager's current padding.
                differentDensityAndScreenSize(mContext);

                if(str_device.equals("normal-hdpi")){
                    holder.vpg_banner.setPadding(28, 0, 48, 0);
                }
                else if(str_device.equals("normal-mdpi")){
                    holder.vpg_banner.setPadding(38, 0, 63, 0);
                }
                else if(str_device.equals("normal-xhdpi")){
                    holder.vpg_banner.setPadding(48, 0, 68, 0);
                }
                else if(str_device.equals("normal-xxhdpi")){
                    holder.vpg_banner.setPadding(48, 0, 74, 0);
                }
                else if(str_device.equals("normal-xxxhdpi")){
                    holder.vpg_banner.setPadding(48, 0, 78, 0);
                }
                else if(str_device.equals("normal-unknown")){
                    holder.vpg_banner.setPadding(48, 0, 58, 0);
                }

                // Both the page margin and the padding values are in pixels, as View.setPadding
                // and ViewPager.setPageMargin take them, so they do not scale with density.
                holder.vpg_banner.setPageMargin(24);
                // The page-change callbacks only log, using an empty tag.
                holder.vpg_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                        Log.i("", "onPageScrolled: "+i);
                    }

                    @Override
                    public void onPageSelected(int i) {
                        Log.i("", "onPageSelected: "+i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                        Log.i("", "onPageScrollStateChanged: "+i);
                    }
                });
            }
        });
    }

    /**
     * Points the static pr_by_area_lay at the product list of the first category. It needs some
     * holder whose layout contains pr_by_area_lay to have been built beforehand; otherwise the
     * static is null and the exception reaches the caller, since run() executes inline.
     */
    private void setCatWiseProduct(MyViewHolder holder) {
        activity.runOnUiThread(new Thread(){
            public void run(){
                super.run();
                LinearLayoutManager linearLayoutManager3=new LinearLayoutManager(mContext);
                linearLayoutManager3 .setOrientation(LinearLayoutManager.HORIZONTAL);


                pr_by_area_lay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // get(0) means the link opens the first category in getCatName, through
                        // gotoProducts with functionType 2. An empty category list makes get(0)
                        // throw at tap time.
                        gotoProducts(itemList.getCatName().get(0).getCatId());
                    }
                });
            }
        });
    }

    /**
     * Shows this row's type3 items in rc_trendings_hor through a horizontal
     * HomeHorizontalItemAdapter, and installs a RecyclerTouchListener through
     * ProductsOptionAdapter.replaceItemTouchListener. Because run() executes inline on the main
     * thread, an exception from it reaches the catch below.
     */
    private void setHorizontal(int position, MyViewHolder holder) {
            try {
            activity.runOnUiThread(new Thread() {
            public void run() {
                super.run();
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
                linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

                HomeHorizontalItemAdapter horizontalAdapter = new HomeHorizontalItemAdapter(mContext, activity, itemList.getType3().get(position).getValue3());
                holder.rc_trendings_hor.setLayoutManager(linearLayoutManager1);
                holder.rc_trendings_hor.setAdapter(horizontalAdapter);
                // holder.top_rec is passed as the RecyclerTouchListener's view argument, while the
                // listener is installed on rc_trendings_hor.
                ProductsOptionAdapter.replaceItemTouchListener(holder.rc_trendings_hor, new RecyclerTouchListener(activity, holder.top_rec, new ClickListener() {
                    @Override
                    public void onClick(View view, final int position1) {
                        try {
                            // position1 is the tapped item's position within rc_trendings_hor, and
                            // it indexes value3 of the row position. For example, tapping the
                            // third card in row 2 opens type3[2].value3[2].
                            gotoPrDetailse(itemList.getType3().get(position).getValue3().get(position1).getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLongClick(View view, final int position) {
                    }
                }));

            }
        });
    }catch (Exception e){
        e.printStackTrace();
    }}

    /**
     * Sets title3 and shows this row's type4 items in top_rec through a horizontal
     * TopOfferAdapter. If type4 has no entry for position1, the title lookup throws before any
     * adapter is set, and the catch below logs it.
     */
    private void setTopHorizontal(final int position1, final MyViewHolder holder) {
        try {
            activity.runOnUiThread(new Thread() {
                public void run() {
                    super.run();
                    holder.title3.setText(itemList.getType4().get(position1).getTitle());

                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
                    linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);

                    TopOfferAdapter horizontalAdapter = new TopOfferAdapter(mContext, activity, itemList.getType4().get(position1).getValue4());
                    holder.top_rec.setLayoutManager(linearLayoutManager1);
                    holder.top_rec.setAdapter(horizontalAdapter);
                    // viewall2 is hidden, so its listener only fires if something else makes the
                    // view visible.
                    holder.viewall2.setVisibility(View.GONE);
                    holder.viewall2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ProductsActivity.isgrid = true;
                            ProductsActivity.isforSpecial = true;
                            // cat_id is assigned twice. The second value, the type1 main category
                            // id for the same position, is the one ProductsActivity sees.
                            OnlineShopFragment.cat_id = itemList.getType4().get(position1).getValue4().get(0).getCatId();
                            OnlineShopFragment.cat_id = datatp1.get(position1).getMain_cat_id();
                            ProductsActivity.functionType = 5;
                            Intent intent = new Intent(mContext, ProductsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(intent);
                        }
                    });
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

        /**
         * Three-column vertical grid of type6 categories in the static rc_cat. That is whichever
         * rc_cat the last holder with that id found.
         */
        private void setCat(int position1,final MyViewHolder holder) {

        // Item taps are mapped back to type6 value6 by their grid position and open that category
        // through gotoProducts. holder.top_rec is passed as the RecyclerTouchListener's view
        // argument, as in setHorizontal.
        activity.runOnUiThread(new Thread(){
            public void run(){
                super.run();
                // With three columns, item index 8 (the ninth category) sits in the third row and
                // third column.
                GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext, 3);
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

                // type6 is a single object rather than a list, so every row that reaches setCat or
                // sellerProf shares the same value6 data.
                CatBottomAdapter categoryAdapter = new CatBottomAdapter(mContext, activity, itemList.getType6().getValue6());
                rc_cat.setLayoutManager(gridLayoutManager);
                rc_cat.setAdapter(categoryAdapter);
                ProductsOptionAdapter.replaceItemTouchListener(rc_cat, new RecyclerTouchListener(activity, holder.top_rec, new ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        try {
                            gotoProducts(itemList.getType6().getValue6().get(position).getCatId());
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                }));
            }
        });

    }

    /**
     * Opens the product list for one category with functionType 2. The category id goes through
     * the static OnlineShopFragment.cat_id, which is written before startActivity.
     * FLAG_ACTIVITY_NEW_TASK allows the start from a non-activity mContext.
     */
    private void gotoProducts(String catId) {
        OnlineShopFragment.cat_id=catId;
        ProductsActivity.functionType=2;
        Intent in = new Intent(mContext, ProductsActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(in);
    }


    /**
     * Fills rc_sel_prof with a horizontal SellerProfAdapter over the same type6 list that setCat
     * uses. It runs directly, without runOnUiThread, and is reached on every bind, so a row whose
     * layout lacks rc_sel_prof throws into the caller's catch.
     */
    private void sellerProf(int position1, MyViewHolder holder) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        SellerProfAdapter SelItemAdapter1 = new SellerProfAdapter(mContext, activity, itemList.getType6().getValue6());
        holder.rc_sel_prof.setLayoutManager(layoutManager);
        holder.rc_sel_prof.setAdapter(SelItemAdapter1);
    }

    /**
     * Reports a fixed five rows, one per layout in onCreateViewHolder, no matter how many entries
     * the DataHome lists hold. Sections with no data for a row are skipped by the per-section
     * catches in onBindViewHolder.
     */
    @Override
    public int getItemCount() {
        try {
            if(itemList!=null){
                // Five matches position values 0 to 4, which getItemViewType maps straight to the
                // five layouts.
                return  5;
            }
            else {
                return 0;
            }

        } catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Builds and shows the preview dialog for one product, fills it from the given strings, blurs
     * the drawer layout behind it, and wires the cart and save checkboxes to their server calls.
     * The cart checkbox state comes from cartids; cart_status only appears in the log.
     */
    public void setSHowImage(String cart_status, int posn, boolean ischecked, MyViewHolder h1,String id, String image,
                             String name1, String price2, String descr1, String busname1, String seller_prof, String catname1){
        Log.i("cartstttt",""+cart_status+" "+id);
        // The dialog is kept in mBottomSheetDialog so the touch listeners can dismiss
        // it on release. A second long press replaces the reference.
        mBottomSheetDialog = new AlertDialog.Builder(activity).setTitle("").setView(R.layout.ontouchdialog).create();
        mBottomSheetDialog.show();
        // The lookups run after show(), once the dialog has installed its content view; before
        // that, findViewById on an AlertDialog can return null.
        ImageView image_dialog = (ImageView) mBottomSheetDialog.findViewById(R.id.image);
        CircleImageView view = (CircleImageView) mBottomSheetDialog.findViewById(R.id.selimage);
        ImageView like = (ImageView) mBottomSheetDialog.findViewById(R.id.like);
        final CheckBox cart = (CheckBox) mBottomSheetDialog.findViewById(R.id.cart);
        final CheckBox save = (CheckBox) mBottomSheetDialog.findViewById(R.id.save);
        TextView prname = (TextView) mBottomSheetDialog.findViewById(R.id.name);
        TextView seller = (TextView) mBottomSheetDialog.findViewById(R.id.busname);
        TextView descr = (TextView) mBottomSheetDialog.findViewById(R.id.desc);
        TextView pric = (TextView) mBottomSheetDialog.findViewById(R.id.price);
        TextView cat = (TextView) mBottomSheetDialog.findViewById(R.id.cat);

        // Cancelable, so the back key closes the dialog, and the dismiss listener set below
        // removes the blur in that case too.
        mBottomSheetDialog.setCancelable(true);
        // The window is given full width, wrapping height and centre gravity after show(), so
        // these settings apply to the live window.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        //setup animation
        mBottomSheetDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        // The text and image filling shares one try, so a missing view stops the remaining fills
        // while the dialog stays open. The like listener is set again after this try, so it is
        // wired even then.
        try{

            prname.setText(name1);
            pric.setText(price2);
            seller.setText(busname1);
            descr.setText(descr1);
            cat.setText(catname1);
            // Product images load from image_url_product and the seller picture from
            // image_url_prof, each joined directly to the given name.
            Glide.with(mContext).load(Retrofit_Helper.image_url_product+image).into(image_dialog);
            Glide.with(mContext).load(Retrofit_Helper.image_url_prof+seller_prof).into(view);

            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoPrDetailse(id);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }

        // Removes the blur on every dismissal, whether from a touch release, the back key or the
        // listeners in onBindViewHolder.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));
            }
        });

        View view1 = activity.findViewById(R.id.drawer_layout);
        // The blur is computed asynchronously over drawer_layout with radius 10, downsampled by a
        // factor of 8, and tinted yellow at alpha 25 out of 255.
        Blurry.with(mContext).radius(10).sampling(8).color(Color.argb(25, 255, 255, 0)).async().onto((ViewGroup) view1);

        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPrDetailse(id);
            }
        });

        // For example, if binding found cart status "1" for id "42", cartids holds "42", so the
        // box opens checked with the active cart icon. A product added through cartProduct earlier
        // in the session is found the same way.
        if(cartids.contains(id)){
            cart.setChecked(true);
            cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
        }
        else {
            cart.setChecked(false);
            cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
        }

        // The box toggles before onClick. A newly checked box adds one unit through cartProduct,
        // and a newly unchecked box removes the product through removeProductcart. The icon
        // changes at once, while cartids and the badge change only when the server answers with
        // status "true".
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cart.isChecked()) {
                    cartProduct(Utility.user_id, id,"1");
                    cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
                } else{
                    removeProductcart(Utility.user_id,id,"0");
                    cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
                }

            }
        });

        // The save box gets no initial state from the data, so it opens in whatever state the
        // ontouchdialog layout gives it. Toggling calls saveProduct with "1" or unsaveProduct with
        // "0".
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(save.isChecked()){
                    saveProduct(Utility.user_id,id,"1");
                    save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save_active));
                }
                else{
                    unsaveProduct(Utility.user_id,id,"0");
                    save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save));
                }

            }
        });
    }

    /**
     * Callback from the LongPressPopup that registerPopup builds. It blurs the drawer layout,
     * which onPopupDismiss clears, and fills the inflated popup from the fields registerPopup
     * stored. Its like, cart and save boxes only swap icons; no server call is made from here.
     */
    @Override
    public void onViewInflated(@Nullable String popupTag, View rootView) {
        View view = activity.findViewById(R.id.drawer_layout);
        // Written through this, but dialogview is static, so it holds the root of the last popup
        // inflated by any HomeAdapter.
        this.dialogview=rootView;

        // blurr effect
        Blurry.with(mContext).radius(10).sampling(8).color(Color.argb(25, 255, 255, 0)).async().onto((ViewGroup) view);

        // pop
        if(this.dialogview!=null) {
            ImageView image_dialog = (ImageView) this.dialogview.findViewById(R.id.image);
            CircleImageView view1 = (CircleImageView) this.dialogview.findViewById(R.id.selimage);
            final CheckBox like = (CheckBox) this.dialogview.findViewById(R.id.like);
            final CheckBox cart = (CheckBox) this.dialogview.findViewById(R.id.cart);
            final CheckBox save = (CheckBox) this.dialogview.findViewById(R.id.save);
            // These assignments replace the adapter's prname, seller, descr, pric and cat fields
            // with the popup's views.
            prname = (TextView) this.dialogview.findViewById(R.id.name);
            seller = (TextView) this.dialogview.findViewById(R.id.busname);
            descr = (TextView) this.dialogview.findViewById(R.id.desc);
            pric = (TextView) this.dialogview.findViewById(R.id.price);
            cat = (TextView) this.dialogview.findViewById(R.id.cat);
            try {
                prname.setText(name);
                pric.setText(price);
                seller.setText(sellername);
                descr.setText(desc);
                cat.setText(catname);
                // imgName holds the id argument of registerPopup, and that value is loaded as the
                // product image name.
                Glide.with(mContext).load(Retrofit_Helper.image_url_product + imgName).into(image_dialog);
                Glide.with(mContext).load(Retrofit_Helper.image_url_prof + seller_image).into(view1);

                like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(like.isChecked()) {
                            // Liking mirrors onto h1.ch1, the first-slot heart of the holder given
                            // to registerPopup, whichever product the popup shows. Only the icons
                            // change; ch1's checked state is not touched.
                            h1.ch1.setBackground(image_dialog.getResources().getDrawable(R.drawable.ic_love_active));
                            like.setBackground(image_dialog.getResources().getDrawable(R.drawable.ic_like_active));
                        } else{
                            like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like));
                            h1.ch1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                        }

                    }
                });

                // Cart and save in the popup only switch between their active and plain icons.
                cart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(cart.isChecked()){
                            cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
                        }
                        else{
                            cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
                        }
                    }
                });

                save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(save.isChecked()){
                            save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save_active));
                        }
                        else{
                            save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save));
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPopupShow(@Nullable String popupTag) {

    }

    @Override
    public void onPopupDismiss(@Nullable String popupTag) {
        // Clears the blur that onViewInflated added, whatever the reason for the dismissal.
        Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * The GestureDetector callbacks from here on return false or do nothing, so none of them
     * consumes an event; onFling only logs.
     */
    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        // Screen y grows downward, so a first event above the second means a downward fling, which
        // is logged. It returns false either way, leaving the fling unconsumed.
        if(motionEvent.getY() < motionEvent1.getY()){
            Log.d("upoooi", "Up to Down swipe performed");
        }

        return false;
    }

    @Override
    public void onHoverChanged(View view, boolean hover) {
    }

    /**
     * One holder class serves all five layouts. Each view field is null when the layout it was
     * built from has no view with that id, and the binding code depends on its surrounding try
     * blocks to skip such fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title1,title2,title3,viewall1, viewall2,
                i4x2titl1,i4x2titl2,i4x2titl3,i4x2titl4,
                i4x2text1,i4x2text2,i4x2text3,i4x2text4,mainhead1, mainhead2, mainhead3, mainhead4,
                subhead1, subhead2, subhead3, subhead4,off1, off2, off3, off4,shop1, shop2, shop3, shop4;
        public RecyclerView rc_trendings_hor,rc_sel_prof,cat_horizontal_rcview,top_rec;
        public  LinearLayout cat_lay;
        public CheckBox ch1,ch2,ch3,ch4;
        public ImageView i4x2img1,i4x2img2, i4x2img3, i4x2img4, img1,img2, img3, img4, landing_viewpager;
        public ViewPager vpg_banner;

        public MyViewHolder(View v) {
            super(v);
            // Plain fields are assigned without null checks, so a new holder clears them when its
            // layout lacks those ids. Only the static fields are guarded, as the comment below
            // explains.
            viewall1=(TextView)v.findViewById(R.id.viewall1);
            viewall2 = (TextView) v.findViewById(R.id.viewall2);
            // cat_featured, cat_product_hor_rcview and rc_cat are static and set by each holder
            // whose layout has them. The latest such holder wins, and they outlive this adapter.
            if(v.findViewById(R.id.cat_featured)!=null)
            cat_featured = v.findViewById(R.id.cat_featured);
            if(v.findViewById(R.id.pr_by_area_lay)!=null)
                pr_by_area_lay = v.findViewById(R.id.pr_by_area_lay);
            // vpg_banner is used only by setSellerBanners, which runs for row 0.
            vpg_banner = v.findViewById(R.id.vpg_banner);
           title1=(TextView) v.findViewById(R.id.title1);
            cat_horizontal_rcview=(RecyclerView) v.findViewById(R.id.hor_rcview);
            if(v.findViewById(R.id.vertical_rcview)!=null)
            cat_product_hor_rcview=(RecyclerView) v.findViewById(R.id.vertical_rcview);
            title2=(TextView) v.findViewById(R.id.title2);
            title3=(TextView) v.findViewById(R.id.title3);
            if(v.findViewById(R.id.rc_cat)!=null)
                rc_cat=(RecyclerView) v.findViewById(R.id.rc_cat);
            // rc_sel_prof and top_rec are filled on every bind, through sellerProf and
            // setTopHorizontal.
            rc_sel_prof=(RecyclerView) v.findViewById(R.id.rc_sel_prof);
            top_rec=(RecyclerView) v.findViewById(R.id.top_rec);
            cat_lay=(LinearLayout) v.findViewById(R.id.cat_lay);

        // inner layout 4
        i4x2titl1 = v.findViewById(R.id.i4x2titl1);
        i4x2titl2 = v.findViewById(R.id.i4x2titl2);
        i4x2titl3 = v.findViewById(R.id.i4x2titl3);
        i4x2titl4 = v.findViewById(R.id.i4x2titl4);
        i4x2img1 = v.findViewById(R.id.i4x2img1);
        i4x2img2 = v.findViewById(R.id.i4x2img2);
        i4x2img3 = v.findViewById(R.id.i4x2img3);
        i4x2img4 = v.findViewById(R.id.i4x2img4);
        i4x2text1 = v.findViewById(R.id.i4x2text1);
        i4x2text2 = v.findViewById(R.id.i4x2text2);
        i4x2text3 = v.findViewById(R.id.i4x2text3);
        i4x2text4 = v.findViewById(R.id.i4x2text4);
        rc_trendings_hor = v.findViewById(R.id.rc_trendings_hor);

        // banners
        landing_viewpager = v.findViewById(R.id.landing_viewpager);

        // mainlayout1
        mainhead1 = (TextView) v.findViewById(R.id.mainhead1);
        mainhead2 = (TextView) v.findViewById(R.id.mainhead2);
        mainhead3 = (TextView) v.findViewById(R.id.mainhead3);
        mainhead4 = (TextView) v.findViewById(R.id.mainhead4);
        subhead1 = (TextView) v.findViewById(R.id.subhead1);
        subhead2 = (TextView) v.findViewById(R.id.subhead2);
        subhead3 = (TextView) v.findViewById(R.id.subhead3);
        subhead4 = (TextView) v.findViewById(R.id.subhead4);
        off1 = (TextView) v.findViewById(R.id.off1);
        off2 = (TextView) v.findViewById(R.id.off2);
        off3 = (TextView) v.findViewById(R.id.off3);
        off4 = (TextView) v.findViewById(R.id.off4);
        // mainlayout12
        shop1 = (TextView) v.findViewById(R.id.shop1);
        shop2 = (TextView) v.findViewById(R.id.shop2);
        shop3 = (TextView) v.findViewById(R.id.shop3);
        shop4 = (TextView) v.findViewById(R.id.shop4);


        // checkboxes
        ch1 = (CheckBox) v.findViewById(R.id.ch0);
        ch2 = (CheckBox) v.findViewById(R.id.ch1);
        ch3 = (CheckBox) v.findViewById(R.id.ch2);
        ch4 = (CheckBox) v.findViewById(R.id.ch3);

            // page1 images
            img1 = (ImageView) v.findViewById(R.id.image1);
            img2 = (ImageView) v.findViewById(R.id.image2);
            img3 = (ImageView) v.findViewById(R.id.image3);
            img4 = (ImageView) v.findViewById(R.id.image4);


        }
    }


    /**
     * Sends like status "1" or "0" for the product. The ids sent are Utility.user_id and
     * Utility.seller_id, as refreshed by Utility.setValues(mContext). The reply's status is read
     * but not acted on, so the heart icon stays as the tap set it whatever the server answers.
     */
    public void likeProduct(String user_id, String product_id, String likestatus){
        // like status 1---like, 0 = unlike
        Utility.setValues(mContext);
        Call<JsonObject> call  = new Retrofit_Helper().getRetrofitBuilder().likeProduct(Utility.static_key, Utility.user_id, product_id, likestatus, Utility.seller_id);
        // enqueue runs on a clone, which leaves the original call unexecuted; that original is
        // what ResponseHandler receives.
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int requestCode, JsonObject data) {
                Log.i("qwerty1",""+data);
                try {
                    JSONObject jsonObject=new JSONObject(String.valueOf(data));
                    // getString throws JSONException when the key is absent, and the catch logs
                    // it; otherwise the value is dropped.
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
     * Adds one unit of the product to the cart, sending quantity "1" and two empty strings. For
     * example, with the badge at "3" and a reply status of "true", cartcount becomes "4", the
     * badge shows "4" and product_id joins cartids.
     */
    public void cartProduct(String user_id, String product_id, String type){
        Log.i("sdfdsf",""+Utility.user_id+" "+product_id);
        Utility.setValues(mContext);
        Call<JsonObject> call  = new Retrofit_Helper().getRetrofitBuilder().addToCart(Utility.static_key, Utility.user_id, product_id, "1", "", "", Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int requestCode, JsonObject data) {
                Log.i("qwerty1",""+data);
                try {
                    JSONObject jsonObject=new JSONObject(String.valueOf(data));
                    // A reply without "status" throws here and is logged, leaving the badge and
                    // cartids as they were.
                    String str = jsonObject.getString("status");
                    if (str.equals("true")) {
                      // The badge text must parse as a base-10 integer. The count is taken from
                      // the badge, not from Utility.cartcount.
                      Utility.cartcount=String.valueOf(Integer.parseInt(Home.cart_count_badge.getText().toString())+1);
                        Home.cart_count_badge.setText(Utility.cartcount);
                      cartids.add(product_id);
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
     * Removes the product from the cart. On status "true", the badge drops by one, for example
     * from "4" to "3", and the id's entries leave cartids. Unlike cartProduct, it checks for
     * "status" before reading it, so a reply without the key is ignored quietly.
     */
    public void removeProductcart(String user_id, String product_id, String type){
        Utility.setValues(mContext);
        Call<JsonObject> call  = new Retrofit_Helper().getRetrofitBuilder().uncartProduct(Utility.static_key, Utility.user_id, product_id, "1", Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int requestCode, JsonObject data) {
                Log.i("qwerty1",""+data);
                try {
                    JSONObject jsonObject=new JSONObject(String.valueOf(data));
                    if(jsonObject.has("status")) {
                        String str = jsonObject.getString("status");
                        if (str.equals("true")) {
                            Utility.cartcount=String.valueOf(Integer.parseInt(Home.cart_count_badge.getText().toString())-1);
                            Home.cart_count_badge.setText(Utility.cartcount);
                            // Every entry for product_id is removed, since bind may have added it more than once.
                            try {
                                cartids.removeAll(Collections.singletonList(product_id));
                            }catch (Exception e){e.printStackTrace();}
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
     * Passes type straight through as the save flag, which is "1" when called from the preview
     * dialog.
     */
    public void saveProduct(String user_id, String product_id, String type){
        Utility.setValues(mContext);
        Call<JsonObject> call  = new Retrofit_Helper().getRetrofitBuilder().saveProduct(Utility.static_key, Utility.user_id, product_id, type, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int requestCode, JsonObject data) {
                Log.i("qwerty1",""+data);
                try {
                    JSONObject jsonObject=new JSONObject(String.valueOf(data));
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
     * Mirrors saveProduct with the unsave endpoint; the dialog passes "0".
     */
    public void unsaveProduct(String user_id, String product_id, String type){
        Utility.setValues(mContext);
        Call<JsonObject> call  = new Retrofit_Helper().getRetrofitBuilder().unsaveProduct(Utility.static_key, Utility.user_id, product_id, type, Utility.seller_id);
        call.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int requestCode, JsonObject data) {
                Log.i("qwerty1",""+data);
                try {
                    JSONObject jsonObject=new JSONObject(String.valueOf(data));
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
     * Stores the popup's content in adapter fields and builds a LongPressPopup on the given image,
     * with this adapter as inflater, release, hover and state listener. The builder sets a 150 ms
     * press, keeps the popup open after release, and closes it on an outside touch or the back
     * key. The fields and the static popup hold one entry, so a later call replaces what an
     * earlier one stored.
     */
    public void registerPopup(ImageView neonImageView, final MyViewHolder h, String id, String name1, String price2, String descr1, String busname1, String seller_image, String catname1) {
        h1 = h;
        imgName = id;
        name = name1;
        price = price2;
        desc = descr1;
        sellername = busname1;
        this.seller_image = seller_image;
        catname = catname1;
        popup = new LongPressPopupBuilder(activity)
                .setTarget(neonImageView)
                .setPopupView(R.layout.ontouchdialog, this)
                .setLongPressDuration(150)
                .setDismissOnLongPressStop(false)
                .setDismissOnTouchOutside(true)
                .setDismissOnBackPressed(true)
                .setCancelTouchOnDragOutsideView(true)
                .setLongPressReleaseListener(this)
                .setOnHoverListener(this)
                .setPopupListener(this)
                .setTag("PopupFoo")
                .setAnimationType(5)
                .build();

        // register() attaches the popup to the target view; until this call, long presses on
        // neonImageView do not open it.
        popup.register();
    }

    /**
     * Passes the id through the static ProductDetailsActivity.product_id and starts the screen
     * with FLAG_ACTIVITY_NEW_TASK, as gotoProducts does. An exception from startActivity is logged
     * and swallowed, so a failed start leaves the user on this screen.
     */
    public void gotoPrDetailse(String product_id) {
        try {
        ProductDetailsActivity.product_id = product_id;
        Intent intent = new Intent(mContext, ProductDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /** Sets str_device for normal-size screens and returns a spacing value for the screen size and density. */
    public int differentDensityAndScreenSize(Context context)
    {
        // Kept as the result for screens that are neither normal, large nor xlarge, such as small
        // ones.
        int tab_spacing=20;

        // The size class comes from the SCREENLAYOUT_SIZE_MASK bits of screenLayout. For example,
        // a normal screen at DENSITY_XXHIGH gives "normal-xxhdpi" and 96.
        if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL)
        {
            switch (context.getResources().getDisplayMetrics().densityDpi)
            {
                case DisplayMetrics.DENSITY_LOW:
                    str_device = "normal-ldpi";
                    tab_spacing = 82;
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    str_device = "normal-mdpi";
                    tab_spacing = 82;
                    break;
                case DisplayMetrics.DENSITY_TV:
                    str_device = "normal-tvmdpi";
                    tab_spacing = 96;
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    str_device = "normal-hdpi";
                    tab_spacing = 82;
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    str_device = "normal-xhdpi";
                    tab_spacing = 90;
                    break;
                case DisplayMetrics.DENSITY_XXHIGH:
                    str_device = "normal-xxhdpi";
                    tab_spacing = 96;
                    break;
                case DisplayMetrics.DENSITY_XXXHIGH:
                    str_device = "normal-xxxhdpi";
                    tab_spacing = 96;
                    break;
                default:
                    str_device = "normal-unknown";
                    tab_spacing = 82;
                    break;
            }

        }

        else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
        {
            // Large screens do not set str_device, so it keeps its previous value. TV, xhdpi and
            // higher densities get 125; any other density gets 78.
            switch (context.getResources().getDisplayMetrics().densityDpi)
            {
                case DisplayMetrics.DENSITY_TV:
                case DisplayMetrics.DENSITY_XHIGH:
                case DisplayMetrics.DENSITY_XXHIGH:
                case DisplayMetrics.DENSITY_XXXHIGH:
                    tab_spacing = 125;
                    break;
                default:
                    tab_spacing = 78;
                    break;
            }

        }

        else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
        {
            // Extra-large screens get 125 at any density.
            tab_spacing = 125;
        }
        return tab_spacing;

    }
/**
 * Starts target with no flags or extras, so the data travels only through static fields set by the
 * caller, as in the banner tap listener. Without FLAG_ACTIVITY_NEW_TASK, a non-activity context
 * can make startActivity throw, and the catch then logs the exception.
 */
public void  gotoDetails(Context context, Class target){
    try {
        context.startActivity(new Intent(context, target));
    } catch (Exception e){
        e.printStackTrace();
    }
}

    /**
     * Returns the position as the view type, so each of the five rows has its own type.
     * RecyclerView therefore only reuses a holder at the same position; for example, row 3's raw4
     * view is never bound to row 1.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return false;
    }
}
