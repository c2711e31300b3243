/*
 * Shows product pictures in a RecyclerView and gives each one a press-and-hold preview. A long
 * press on a thumbnail calls setSHowImage, which blurs the activity's main_content view and opens
 * a dialog with the product's image, name, price and description. It also wires the dialog's share
 * box to shareProduct. The shared longpressed flag links the long-click listener to the touch
 * listener, so lifting the finger ends the preview. When the dialog is dismissed, its dismiss
 * listener removes the blur.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.ProductPic;
import zalrenia.softlink.app.zalrenia.R;

public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.MyViewHolder> {

    Activity activity;
    List<ProductPic> itemList = new ArrayList<>();
    /**
     * Holds only the most recent preview dialog. Each long press replaces it, and the touch
     * listener dismisses whichever dialog it holds.
     */
    private Dialog mBottomSheetDialog;
    private Context mContext;
    private int row_index = 0;

    public PhotosAdapter(Context mContext, Activity activity, List<ProductPic> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.seller_photos_raw, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Set by the long-click listener and cleared on the next ACTION_UP, so only a release that
     * ends a long press closes the preview. One flag is shared by every row.
     */
    boolean longpressed = false;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            final ProductPic data = itemList.get(position);

            try {
                // The image path is appended to the Retrofit_Helper.image_url_product prefix. A
                // failure is caught here so the listeners below are still attached.
                Picasso.with(mContext).load(Retrofit_Helper.image_url_product + data.getImage()).into(holder.image);
            } catch (Exception e) {
                e.printStackTrace();
            }


            holder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    setSHowImage(holder, data.getId(), data.getImage(), data.getProductName(), data.getListPrice(), data.getDescription(), data.getCatId(), data.getLink());

                    longpressed = true;
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });

            // Releasing the finger after a long press closes the preview dialog
            holder.image.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (longpressed) {
                            longpressed = false;

                            if (mBottomSheetDialog != null) {

                                mBottomSheetDialog.dismiss();

                                Blurry.delete((ViewGroup) activity.findViewById(R.id.main_content));
                            }
                            // Consuming this release keeps it from also counting as a click. Every
                            // other event returns false, so the view's own long-press detection
                            // still receives the touches it needs.
                            return true;
                        }
                    }

                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends plain text through a chooser, with the name and url separated by blank lines. For
     * example, name "Shoes" and url "u" give the body "\nShoes\n\nu \n\n". Any exception while
     * starting the activity is swallowed.
     */
    public void shareProduct(String name, String url) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Alsavia");
            String sharebody = "\n" + name + "\n\n";
            String sAux = sharebody + url + " \n\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            activity.startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception e) {

        }
    }

    /**
     * Builds a fresh dialog from ontouchdialogseller on every call. The dialog is full width,
     * sized to its content and centered, and can be cancelled by the back key or an outside touch.
     * Each of these paths ends in the dismiss listener that clears the blur.
     */
    public void setSHowImage(final MyViewHolder holder, String id, String image, final String name, String price, String description, String cat_id, final String url) {

        View bottomSheetDialogView = activity.getLayoutInflater().inflate(R.layout.ontouchdialogseller, null);

        mBottomSheetDialog = new Dialog(mContext);


        ImageView image1 = (ImageView) bottomSheetDialogView.findViewById(R.id.image);
        CheckBox share = (CheckBox) bottomSheetDialogView.findViewById(R.id.share);
        TextView name1 = (TextView) bottomSheetDialogView.findViewById(R.id.name);
        TextView desc = (TextView) bottomSheetDialogView.findViewById(R.id.desc);
        TextView price1 = (TextView) bottomSheetDialogView.findViewById(R.id.price);
        TextView cat = (TextView) bottomSheetDialogView.findViewById(R.id.cat);

        mBottomSheetDialog.setContentView(bottomSheetDialogView);
        View background_layout = activity.findViewById(R.id.main_content);
        PopupWindow window = new PopupWindow(bottomSheetDialogView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, false);
        window.setOutsideTouchable(false);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Blurry.delete((ViewGroup) activity.findViewById(R.id.main_content));
            }
        });

        // Blurs main_content with radius 10 on a copy downsampled by 8, tinted yellow at alpha 25
        // of 255. The blur runs asynchronously, so opening the dialog does not wait for it.
        Blurry.with(mContext)
                .radius(10)
                .sampling(8)
                .color(Color.argb(25, 255, 255, 0))
                .async()
                .onto((ViewGroup) background_layout);

        try {
            name1.setText(name);


            price1.setText(price);

            desc.setText(description);

            // The text fields are filled before the image request, so if the request throws and is
            // caught below, the text stays in place.
            Picasso.with(mContext).load(Retrofit_Helper.image_url_product + image).into(image1);

        } catch (Exception e) {
            e.printStackTrace();
        }


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareProduct(name, url);
            }
        });


        // The dialog is shown only after its content, listeners and blur request are all set up.
        mBottomSheetDialog.show();
    }


    @Override
    public int getItemCount() {

        try {
            // A null list makes size() throw, which is reported as an empty adapter.
            return itemList.size();
        } catch (Exception e) {

            e.printStackTrace();

        }
        return 0;
    }

    /**
     * Caches the thumbnail view so binding does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);


        }
    }


}
