package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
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
import com.google.gson.JsonObject;

import jp.wasabeef.blurry.Blurry;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import rm.com.longpresspopup.LongPressPopup;
import rm.com.longpresspopup.LongPressPopupBuilder;
import rm.com.longpresspopup.PopupInflaterListener;
import rm.com.longpresspopup.PopupOnHoverListener;
import rm.com.longpresspopup.PopupStateListener;

/**
 * Adapter for the dashboard home list. It also serves as the listener for long-press popups and
 * gesture events, and it sends like, cart and save requests for products.
 */
public class HomeAdapterCopy extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        PopupInflaterListener,
        PopupStateListener,
        PopupOnHoverListener,View.OnClickListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener{


    /**
     * Used to build popups and to find the drawer when a popup closes. It must be non-null before
     * registerPopup or onPopupDismiss runs.
     */
    Activity activity;

    /**
     * Static and shared by all instances. Each registerPopup call replaces it, so it only refers
     * to the most recently registered popup.
     */
    public static LongPressPopup popup;

    @Override
    public void onHoverChanged(View hoveredView, boolean inside) {

    }
    @Override
    public void onPopupDismiss(@Nullable String popupTag) {

        View v = (View)activity.findViewById(R.id.drawer_layout);
        // Remove the blur that was applied over the drawer while the popup was shown
        Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));

    }
    @Override
    public void onPopupShow(@Nullable String popupTag) {

    }


    @Override
    public void onClick(View v) {

    }



    @Override
    public boolean onDown(MotionEvent e) {

        return false;
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Screen Y grows downward, so a larger end Y means the finger moved down. Returning false
        // leaves the fling unconsumed.
        if (e1.getY() < e2.getY()) {
            Log.d("upoooi", "Up to Down swipe performed");

        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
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
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {

        return false;
    }
    // Attaches a long-press popup to the given image view
    public void registerPopup(ImageView v, final HomeAdapterCopy.MyViewHolder h,
                               final String pid, final String status,
                               final String sid, final String offr,
                               final String cid, final String price,
                               final String discount_price) {
        // The popup opens after a 150 ms press and stays up after the finger lifts. A touch
        // outside or the back key closes it. This adapter receives the release, hover and
        // show/dismiss callbacks.
        popup = new LongPressPopupBuilder(activity)
                .setTarget(v)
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

        // Without register() the built popup is never attached to the target view, so a long press
        // does nothing.
        popup.register();
    }




    /**
     * Context for network response handlers and for opening the product detail screen.
     */
    private Context mContext;


    /**
     * Sends the like flag for a product. The response is only logged, and failures are ignored.
     */
    public void likeProduct(String cat_id, final String product_id, String like) {
        // Refreshes the shared Utility values first, because the request below reads static_key,
        // user_id and seller_id from them.
        Utility.setValues(mContext);

        Call<JsonObject> call2 = new Retrofit_Helper().getRetrofitBuilder().likeProduct(Utility.static_key, Utility.user_id, product_id, like,Utility.seller_id);
        // A Retrofit Call can be executed only once. Enqueueing a clone keeps call2 unexecuted, so
        // it can still be handed to ResponseHandler.
        call2.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {


            @Override
            public void getResponse(int requestCode, JsonObject response) {
                Log.i("qwerty1", response + "");
                try {
                    // A null response becomes the text "null", which JSONObject rejects with a
                    // JSONException. That exception is caught below, like any other parse failure.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    // getString throws if "status" is absent, so a reply without it ends in the
                    // catch block. The value is read but never used.
                    String status = jsonObject.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {


            }
        }, call2));

    }

    /**
     * Adds the product to the cart. The response is only logged, and errors are ignored.
     */
    public void cartProduct(String cat_id, final String product_id, String pid) {
        Log.i("sdfdsf",Utility.user_id +" " + product_id);
        Utility.setValues(mContext);
        Call<JsonObject> call2 = new Retrofit_Helper().getRetrofitBuilder().addToCart(Utility.static_key, Utility.user_id, product_id,"1" ,"","",Utility.seller_id);
        call2.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {


            @Override
            public void getResponse(int requestCode, JsonObject response) {
                Log.i("qwerty1", response + "");
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    String status = jsonObject.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call2));


    }

    /**
     * Removes the product from the cart. The response is only logged.
     */
    public void removeProductcart(String cat_id, final String product_id, String pid) {
        Utility.setValues(mContext);

        Call<JsonObject> call2 = new Retrofit_Helper().getRetrofitBuilder().uncartProduct(Utility.static_key, Utility.user_id, product_id,"1" ,Utility.seller_id);
        call2.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {
            @Override
            public void getResponse(int requestCode, JsonObject response) {
                Log.i("qwerty1", response + "");
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    String status = jsonObject.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call2));


    }
    /**
     * Saves the product for the user. The response is only logged.
     */
    public void saveProduct(String cat_id, final String product_id, String pid) {
        Utility.setValues(mContext);

        Call<JsonObject> call2 = new Retrofit_Helper().getRetrofitBuilder().saveProduct(Utility.static_key, Utility.user_id, product_id,pid,Utility.seller_id);
        call2.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {


            @Override
            public void getResponse(int requestCode, JsonObject response) {
                Log.i("qwerty1", response + "");
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    String status = jsonObject.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call2));

    }
    /**
     * Reverses saveProduct with the same arguments. The response is only logged.
     */
    public void unsaveProduct(String cat_id, final String product_id, String pid) {
        Utility.setValues(mContext);

        Call<JsonObject> call2 = new Retrofit_Helper().getRetrofitBuilder().unsaveProduct(Utility.static_key, Utility.user_id, product_id,pid,Utility.seller_id);
        call2.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {


            @Override
            public void getResponse(int requestCode, JsonObject response) {
                Log.i("qwerty1", response + "");
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    String status = jsonObject.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void getError(Call<JsonObject> call) {

            }
        }, call2));

    }

    public void gotoPrDetailse(String id) {
        try {
            // The detail screen reads the id from this static field rather than from the intent.
            // It must be assigned before startActivity runs.
            ProductDetailsActivity.product_id= id;
            Intent intent= new Intent(mContext, ProductDetailsActivity.class);
            // This flag is required when mContext is not an Activity, because starting an activity
            // from any other context needs a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder at the same
        // position. Rows never share layouts, even when they look alike.
        return position;
    }

    /**
     * Looks up every widget that any home row might hold. findViewById returns null for ids
     * missing from the inflated layout, so many fields are null for a given row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView viewall1,viewall2;
        public TextView i4x2titl1,i4x2titl2,i4x2titl3,i4x2titl4;
        public ImageView i4x2img1,i4x2img2,i4x2img3,i4x2img4;
        public TextView i4x2text1,i4x2text2,i4x2text3,i4x2text4;
        public TextView subhead1,subhead2,subhead3,subhead4;
        public TextView off1,off2,off3,off4;
        public TextView shop1,shop2,shop3,shop4;
        public TextView mainhead1,mainhead2,mainhead3,mainhead4;
        public TextView title1,title2,title3;
        public RecyclerView rc_cat,rc_trendings_hor,top_rec;
        public LinearLayout cat_lay;
        public CheckBox ch1,ch2,ch3,ch4;
        public ImageView img1,img2,img3,img4;
        public ImageView landing_viewpager;
        public MyViewHolder(View view, Context context) {
            super(view);

            viewall1 = (TextView) view.findViewById(R.id.viewall1);
            viewall2 = (TextView) view.findViewById(R.id.viewall2);
            title1 = (TextView) view.findViewById(R.id.title1);
            title2 = (TextView) view.findViewById(R.id.title2);
            title3 = (TextView) view.findViewById(R.id.title3);
            rc_cat = (RecyclerView) view.findViewById(R.id.rc_cat);
            top_rec = (RecyclerView) view.findViewById(R.id.top_rec);
            cat_lay = (LinearLayout) view.findViewById(R.id.cat_lay);

            i4x2titl1 = (TextView) view.findViewById(R.id.i4x2titl1);
            i4x2titl2 = (TextView) view.findViewById(R.id.i4x2titl2);
            i4x2titl3 = (TextView) view.findViewById(R.id.i4x2titl3);
            i4x2titl4 = (TextView) view.findViewById(R.id.i4x2titl4);
            i4x2img1 = (ImageView) view.findViewById(R.id.i4x2img1);
            i4x2img2 = (ImageView) view.findViewById(R.id.i4x2img2);
            i4x2img3 = (ImageView) view.findViewById(R.id.i4x2img3);
            i4x2img4 = (ImageView) view.findViewById(R.id.i4x2img4);
            i4x2text1 = (TextView) view.findViewById(R.id.i4x2text1);
            i4x2text2 = (TextView) view.findViewById(R.id.i4x2text2);
            i4x2text3 = (TextView) view.findViewById(R.id.i4x2text3);
            i4x2text4 = (TextView) view.findViewById(R.id.i4x2text4);
            rc_trendings_hor = (RecyclerView) view.findViewById(R.id.rc_trendings_hor);

            landing_viewpager = (ImageView) view.findViewById(R.id.landing_viewpager);

            mainhead1 = (TextView) view.findViewById(R.id.mainhead1);
            mainhead2 = (TextView) view.findViewById(R.id.mainhead2);
            mainhead3 = (TextView) view.findViewById(R.id.mainhead3);
            mainhead4 = (TextView) view.findViewById(R.id.mainhead4);
            subhead1 = (TextView) view.findViewById(R.id.subhead1);
            subhead2 = (TextView) view.findViewById(R.id.subhead2);
            subhead3 = (TextView) view.findViewById(R.id.subhead3);
            subhead4 = (TextView) view.findViewById(R.id.subhead4);
            off1 = (TextView) view.findViewById(R.id.off1);
            off2 = (TextView) view.findViewById(R.id.off2);
            off3 = (TextView) view.findViewById(R.id.off3);
            off4 = (TextView) view.findViewById(R.id.off4);
            shop1 = (TextView) view.findViewById(R.id.shop1);
            shop2 = (TextView) view.findViewById(R.id.shop2);
            shop3 = (TextView) view.findViewById(R.id.shop3);
            shop4 = (TextView) view.findViewById(R.id.shop4);
            // The checkbox fields are numbered from 1, but the layout ids start at ch0, so ch1
            // binds ch0 and so on.
            ch1 = (CheckBox) view.findViewById(R.id.ch0);
            ch2 = (CheckBox) view.findViewById(R.id.ch1);
            ch3 = (CheckBox) view.findViewById(R.id.ch2);
            ch4 = (CheckBox) view.findViewById(R.id.ch3);
            img1 = (ImageView) view.findViewById(R.id.image1);
            img2 = (ImageView) view.findViewById(R.id.image2);
            img3 = (ImageView) view.findViewById(R.id.image3);
            img4 = (ImageView) view.findViewById(R.id.image4);

        }

    }
}
