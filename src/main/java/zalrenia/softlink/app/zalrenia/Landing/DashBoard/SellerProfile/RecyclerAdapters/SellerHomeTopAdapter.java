/*
 * Fills a horizontal strip of TopBestProduct cards, each with an image, name, price and heart
 * checkbox. Tapping the image, name or price writes the product id into ProductDetailsActivity's
 * static field and starts that screen. A long press on the image opens a preview dialog over a
 * blurred main_content view, and the touch listener closes it when the finger lifts; the
 * longpressed flag links these two listeners. Liked cards are tracked by position in a static list
 * shared by every instance of this adapter, and removeAt shifts those positions to follow a
 * removal.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.TopBestProduct;
import zalrenia.softlink.app.zalrenia.R;

public class SellerHomeTopAdapter extends RecyclerView.Adapter<SellerHomeTopAdapter.MyViewHolder> {

    List<TopBestProduct> itemList=new ArrayList<>();


    private  int row_index=0;
    private Context mContext;
    /**
     * Holds positions, not product ids. As a static field it outlives any one adapter and is
     * shared by all instances. It is created lazily on the first bind or like.
     */
    public static ArrayList<Integer> selected_positions ;
    /**
     * Set by the image long press and cleared by the touch listener on the next finger-up or
     * cancel, so only a press that opened the preview is consumed.
     */
    private boolean longpressed=false;
    /**
     * When set, the next click on the image, name or price skips navigation once and clears it.
     */
    private boolean isLiked = false;
    Activity activity;
    private int pos;


    public SellerHomeTopAdapter(Context mContext, Activity activity,List<TopBestProduct> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity=activity;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_horizontal_item_recycler_raw, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {



            // Every listener below captures this bind-time position as final; removeAt's full
            // rebind refreshes it.
            final TopBestProduct data = itemList.get(position);
            Log.i("sdsad",Retrofit_Helper.image_url_product+data.getImage());

              try {
                  Picasso.with(mContext).load(Retrofit_Helper.image_url_product + data.getImage()).into(holder.img);
                  holder.img.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The preview is built and shown before the flag is set. Returning true
                        // marks the long press as handled, so no click follows from it.
                        pos=position;
                        setSHowImage(holder, data.getId(), data.getImage(), data.getProductName(), data.getListPrice(), data.getDescription(), data.getCat_id());
                        longpressed = true;

                        return true;
                    }
                });

                // On ACTION_UP or ACTION_CANCEL after a long press, the preview is dismissed and
                // the event is consumed so no click fires. Every other event returns false, so
                // normal click and long-press detection still run.
                holder.img.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if((motionEvent.getAction()==MotionEvent.ACTION_UP || motionEvent.getAction()==MotionEvent.ACTION_CANCEL) && longpressed){
                            longpressed = false;
                            if (mBottomSheetDialog != null)
                                mBottomSheetDialog.dismiss();
                            return true;
                        }else
                            return false;
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
            if (selected_positions == null) {
                selected_positions = new ArrayList<>();
            }
            // Every bind sets both the checked state and the heart drawable from
            // selected_positions, because a recycled holder still carries the previous card's
            // state. For example, with only position 2 liked, a holder reused from position 2 for
            // position 5 is reset to unliked.
            holder.like.setChecked(false);

            if(selected_positions.contains(position)){
                holder.like.setChecked(true);
                holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
            }
            else{
                holder.like.setChecked(false);
                holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
            }

            holder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // CheckBox toggles itself before it calls the click listener, so isChecked
                    // here is already the new state; checked means this tap just liked the card.
                    if(holder.like.isChecked()){

                        if(selected_positions == null){
                            selected_positions = new ArrayList<>();
                        }
                        selected_positions.add(position);
                        holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));

                    }else{

                        if(selected_positions.contains(position)){
                            // The index is looked up first because List.remove(int) removes by
                            // index. Passing the position directly would drop whatever entry sits
                            // at that index instead of the matching value.
                            selected_positions.remove(selected_positions.indexOf(position));
                        }
                        holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));

                    }
                }
            });

            holder.name.setText(data.getProductName());
            // The card shows the rupee symbol string resource followed by the raw list price, so a
            // price of 499 shows as the symbol then 499. The preview dialog shows the price
            // without the symbol.
            holder.disc.setText(activity.getResources().getString(R.string.rupees_symbol_org) +  data.getListPrice());


            // The three tap listeners share the same logic and read the id from itemList at tap
            // time, so they open whatever product sits at the captured index.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    if(!isLiked) {
                        gotoPrDetailse(itemList.get(position).getId());
                    }
                    isLiked=false;
                }
            });

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    if(!isLiked) {
                        gotoPrDetailse(itemList.get(position).getId());
                    }
                    isLiked=false;
                }
            });
            holder.disc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    if(!isLiked) {
                        gotoPrDetailse(itemList.get(position).getId());
                    }
                    isLiked=false;
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity context. The id reaches
     * the details screen only through the static field set first.
     */
    public void gotoPrDetailse(final String s) {
        try {
            ProductDetailsActivity.product_id = s;
            Intent i = new Intent(mContext, ProductDetailsActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refers only to the latest preview. Each long press replaces it with a new Dialog, and the
     * touch listener dismisses whichever one it holds.
     */
    private Dialog mBottomSheetDialog;

    /**
     * Inflates the preview layout into a new cancelable Dialog, full width, wrapped height and
     * centred. It fills in the name, price, description and image, blurs main_content and then
     * shows the dialog. The blur is removed in the dismiss listener, so every way the dialog
     * closes clears it: finger-up, back press or a tap outside.
     */
    public void setSHowImage(MyViewHolder holder, final String id, final String image, final String productName, final String listPrice, final String description, final String cat_id) {

            View view = activity.getLayoutInflater().inflate(R.layout.ontouchdialogseller, null);
            mBottomSheetDialog = new Dialog(mContext);

            final ImageView image1 = view.findViewById(R.id.image);
            final CheckBox like = view.findViewById(R.id.share);
            final TextView name = view.findViewById(R.id.name);
            final TextView desc=view.findViewById(R.id.desc);
            final TextView price = view.findViewById(R.id.price);
            final TextView cat = view.findViewById(R.id.cat);

       mBottomSheetDialog.setContentView(view);


        final View mainContent = activity.findViewById(R.id.main_content);

        PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        pw.setOutsideTouchable(false);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);

        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Blurry.delete((ViewGroup) activity.findViewById(R.id.main_content));
            }
        });
        // Blurs with radius 10 on a sample scaled down by 8, under a faint yellow overlay of alpha
        // 25 out of 255, computed asynchronously.
        Blurry.with(mContext).radius(10).sampling(8).color(Color.argb(25, 255, 255, 0)).async().onto((ViewGroup) mainContent);

        try {
                name.setText(productName);
                price.setText(listPrice);
            desc.setText(description);
            Picasso.with(mContext).load(Retrofit_Helper.image_url_product + image).into(image1);

        } catch (Exception e) {
            e.printStackTrace();
        }

        mBottomSheetDialog.show();
    }


    @Override
    public int getItemCount() {
        try {
            return itemList.size();
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shifts the liked positions to match the removal. The removed index is dropped by value
     * through Integer.valueOf, and each liked position above it moves down by one. With likes {1,
     * 3, 4}, removing 3 leaves {1, 3}, where 3 is now the card that was at 4.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        if (selected_positions != null) {
            selected_positions.remove(Integer.valueOf(position));
            for (int i = 0; i < selected_positions.size(); i++) {
                if (selected_positions.get(i) > position) {
                    selected_positions.set(i, selected_positions.get(i) - 1);
                }
            }
        }
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }


    public  class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        private  ImageView img;
        private  TextView disc;
        public CheckBox like;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.mainhead);
            disc = view.findViewById(R.id.subhead);
            img = view.findViewById(R.id.image);
            like=view.findViewById(R.id.a);

        }
    }
}
