/*
 * Binds a five-row dashboard list in which row n draws on element n of each DataHome group. A row
 * shows four product cards from getType1, four tiles from getType3, a banner image from getType2,
 * and nested horizontal lists from getType3 and getType4; row 4 also shows a category grid from
 * getType6. Taps open the product, seller or product-list screens after static fields on those
 * screens are written. A long press opens a blurred preview dialog through setSHowImage, and the
 * shared longpressed flag lets the next release close it. Heart, cart and save toggles send
 * Retrofit requests whose replies are logged and parsed for a status.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.DataHome;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Type1;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Type3;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Value1;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Value3;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ViewPagerAdapter.BannerPagerAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.R;

import rm.com.longpresspopup.LongPressPopup;
import rm.com.longpresspopup.PopupInflaterListener;
import rm.com.longpresspopup.PopupOnHoverListener;
import rm.com.longpresspopup.PopupStateListener;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.ImageView;
import de.hdodenhof.circleimageview.CircleImageView;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.ClickListener;
import zalrenia.softlink.app.zalrenia.Landing.Login.Recyclerviewsettings.RecyclerTouchListener;
import android.util.Log;
import android.widget.LinearLayout;
import com.arkive.webservices.ResponseCallback;
import com.arkive.webservices.ResponseHandler;
import com.google.gson.JsonObject;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import rm.com.longpresspopup.LongPressPopupBuilder;

/**
 * Besides being the RecyclerView adapter, this class implements the long-press popup listener
 * interfaces and the GestureDetector interfaces, so an instance can pass itself as every callback
 * in registerPopup. The popup callbacks work on the fields below, not on the holders built during
 * binding.
 */
public class HomeAdapterCopy extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PopupInflaterListener, PopupStateListener, PopupOnHoverListener,
        View.OnClickListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    /**
     * Static, so it is one slot shared by every instance of this adapter. onViewInflated
     * overwrites it with the latest popup view, and the field keeps that view reachable after the
     * popup closes.
     */
    public static View dialogview;
    /**
     * Written by setSHowImage and read by every image's touch listener and by the row-level
     * itemView listener. Those listeners use it to close the preview when the finger lifts after a
     * long press.
     */
    public Dialog mBottomSheetDialog;
    /**
     * Static handle to the popup built by the latest registerPopup call; each call overwrites it,
     * so only the newest popup can be reached through it.
     */
    public static LongPressPopup popup;
    /**
     * The TextView fields here and below are reassigned by onViewInflated to children of the popup
     * view each time a popup inflates. They point at whichever popup inflated last.
     */
    TextView cat;
    /**
     * The String fields (catname, desc, imgName, name, price, seller_image, sellername) are the
     * text sources onViewInflated writes into the popup's category, description, image, name,
     * price, profile image and seller views.
     */
    String catname;
    String desc;
    TextView descr;
    /**
     * The holder that onViewInflated's like listener updates through ch1. Inside onBindViewHolder
     * a final local of the same name hides this field, so the bind code never touches it.
     */
    MyViewHolder holder1;
    String imgName;
    String name;
    TextView pric;
    String price;
    TextView prname;
    TextView seller;
    /**
     * Read by onViewInflated for the seller's profile image URL; in setSHowImage a parameter with
     * the same name hides this field.
     */
    String seller_image;
    String sellername;
    /**
     * The initializer is replaced in the constructor. getItemCount reports zero rows only when a
     * null DataHome is passed in.
     */
    DataHome itemList = new DataHome();
    private int row_index = 0;
    /**
     * Like state of the preview dialog opened most recently. setSHowImage seeds it from isShow and
     * the dialog's like button flips it, so it is not tracked per product.
     */
    boolean isLiked = false;
    /**
     * One flag for every card and tile in every row. A long press sets it after the preview opens.
     * A touch listener that sees it on release or cancel clears it and closes the dialog, and a
     * plain tap on an image clears it too.
     */
    private boolean longpressed = false;
    /**
     * Reloaded from itemList.getType1() at the start of every bind. Click listeners index into
     * this field when they fire, so they see whatever list is current at click time, not the one
     * present at bind time.
     */
    List<Type1> datatp1 = new ArrayList<>();
    /**
     * The type3 counterpart of datatp1, reloaded on each bind and read lazily by the tile
     * listeners in the same way.
     */
    List<Type3> datatp3 = new ArrayList<>();
    /**
     * Used for Picasso loads, drawable lookups and startActivity. Because it may not be an
     * Activity, the seller and detail intents carry FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext;
    /**
     * Needed where a plain Context will not do: runOnUiThread, getLayoutInflater for the preview
     * dialog, and findViewById(R.id.drawer_layout), which is the view Blurry blurs and clears.
     */
    Activity activity;

    /**
     * Stores all three references as given. itemList is not copied, so edits made later to the
     * same DataHome show up on the next bind of a row.
     */
    public HomeAdapterCopy(Context mContext,
                           Activity activity,
                           DataHome itemList) {
        this.mContext = mContext;
        this.activity = activity;
        this.itemList = itemList;
    }

    /**
     * Inflates all five row layouts on every call but wraps only the one that matches viewType;
     * the other four views are discarded. Since getItemViewType returns the position, rows 0 to 3
     * get layouts raw1 to raw4, and row 4 falls through to raw5.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each inflate passes parent with attachToRoot false, so the layout params come from the
        // parent while RecyclerView stays in charge of attaching the view.
        View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinshop_home_raw1, parent, false);
        View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinshop_home_raw2, parent, false);
        View itemView3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinshop_home_raw3, parent, false);
        View itemView4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinshop_home_raw4, parent, false);
        View itemView5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.onlinshop_home_raw5, parent, false);
        // viewType equals the adapter position here, so this branch is row 0 and uses the first
        // layout.
        if (viewType == 0) {
            MyViewHolder holder = new MyViewHolder(itemView1, mContext);
            return holder;
        } else if (viewType == 1) {
            MyViewHolder holder1 = new MyViewHolder(itemView2, mContext);
            return holder1;
        } else if (viewType == 2) {
            MyViewHolder holder1 = new MyViewHolder(itemView3, mContext);
            return holder1;
        } else if (viewType == 3) {
            MyViewHolder holder1 = new MyViewHolder(itemView4, mContext);
            return holder1;
        } else {
            MyViewHolder holder1 = new MyViewHolder(itemView5, mContext);
            return holder1;
        }
    }

    /**
     * Builds a Runnable that rebinds the whole row for this position and hands it to
     * activity.runOnUiThread. Binding already happens on the UI thread, where runOnUiThread runs
     * the action at once, so the row is filled before this method returns. Each branch reads index
     * position of the type1, type2, type3 and type4 groups. Failures are swallowed one view at a
     * time, so a view missing from the layout or a short list leaves that part unchanged rather
     * than aborting the row.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The Thread subclass is never started; it is used only as the Runnable passed to
        // runOnUiThread at the end, so none of this runs on a background thread.
        Thread t = new Thread() {
            @Override
            public void run() {
                // Both lists are refreshed before any branch runs, so listeners created by earlier
                // binds also read these newer lists when tapped.
                datatp1 = itemList.getType1();
                datatp3 = itemList.getType3();
                final MyViewHolder holder1;
                {
                    // Wraps the recycled itemView in a new MyViewHolder instead of casting the
                    // given holder, which repeats every findViewById lookup. Views this row's
                    // layout does not contain come back null. The local is final so the anonymous
                    // listeners below can capture it.
                    holder1 = new MyViewHolder(holder.itemView, mContext);
                }
                // One branch per row, 0 to 4. The branches differ only in which group index they
                // read and in a few per-slot details noted where they occur.
                if (position == 0) {
                    try {
                        try {
                            // i is the card slot (0-3) the current product fills; the listeners are attached on every pass
                            int i = 0;
                            // Fills the four product slots from group 0 in list order: the first
                            // product goes to the *1 views and the fourth to the *4 views. A fifth
                            // or later product matches no slot and only re-attaches listeners.
                            // With two products, slots 3 and 4 keep whatever text the recycled
                            // view last held, because nothing writes them.
                            for (final Value1 value : datatp1.get(0).getValue1()) {
                                try {
                                    // Title and viewall1 listener are set again on each pass; the
                                    // values are the same each time, so only the last assignment
                                    // matters.
                                    holder1.title1.setText(datatp1.get(0).getTitle());
                                    holder1.viewall1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The special-listing flag and the category id both go
                                            // into static fields, so they are written before
                                            // startActivity. The category comes from the first
                                            // product of group position, which is 0 in this
                                            // branch.
                                            ProductsActivity.isforSpecial = true;
                                            OnlineShopFragment.cat_id = itemList.getType1().get(position).getValue1().get(0).getCatId();
                                            Intent i = new Intent(mContext, ProductsActivity.class);
                                            // With CLEAR_TOP, if a ProductsActivity already sits
                                            // in the task, the activities above it are closed and
                                            // it comes to the front instead of a second copy being
                                            // stacked.
                                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            mContext.startActivity(i);
                                        }
                                    });
                                } catch (Exception e) {
                                }
                                // Product name for the matching slot. Every setText has its own
                                // try, so a null view in this layout skips just that field and the
                                // rest of the pass still runs.
                                if (i == 0) {
                                    try {
                                        holder1.mainhead1.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 1) {
                                    try {
                                        holder1.mainhead2.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 2) {
                                    try {
                                        holder1.mainhead3.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 3) {
                                    try {
                                        holder1.mainhead4.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }

                                // Description uses the same slot matching; for example the second
                                // product (i == 1) writes subhead2.
                                if (i == 0) {
                                    try {
                                        holder1.subhead1.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 1) {
                                    try {
                                        holder1.subhead2.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 2) {
                                    try {
                                        holder1.subhead3.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 3) {
                                    try {
                                        holder1.subhead4.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }

                                // The discount is concatenated with a percent label: a discount of
                                // 15 shows as 15% OFF. If getDiscount returns a null object,
                                // concatenation shows null% OFF rather than throwing.
                                if (i == 0) {
                                    try {
                                        holder1.off1.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 1) {
                                    try {
                                        holder1.off2.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 2) {
                                    try {
                                        holder1.off3.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 3) {
                                    try {
                                        holder1.off4.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }

                                // Shop text is written only for its own slot, but the listener is
                                // attached on every pass. At click time it reads product 0 of
                                // group 0, so this shop label opens that product's seller
                                // whichever pass attached it.
                                try {
                                    if (i == 0) {
                                        holder1.shop1.setText(value.getBusName());
                                    }
                                    holder1.shop1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The seller id travels through a static field on
                                            // SellerActivity rather than as an Intent extra, so it
                                            // must be written before the start call below.
                                            SellerActivity.sellerid = datatp1.get(0).getValue1().get(0).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            // NEW_TASK lets startActivity work from a Context that
                                            // is not an Activity, which mContext may be.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                // Slot 2's shop label works like slot 1's, but its listener reads
                                // product index 1.
                                try {
                                    if (i == 1) {
                                        holder1.shop2.setText(value.getBusName());
                                    }
                                    holder1.shop2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SellerActivity.sellerid = datatp1.get(0).getValue1().get(1).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                try {
                                    if (i == 2) {
                                        holder1.shop3.setText(value.getBusName());
                                    }
                                    holder1.shop3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SellerActivity.sellerid = datatp1.get(0).getValue1().get(2).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                try {
                                    if (i == 3) {
                                        holder1.shop4.setText(value.getBusName());
                                    }
                                    holder1.shop4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SellerActivity.sellerid = datatp1.get(0).getValue1().get(3).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                // Picasso loads the product's first image, with the URL built as
                                // the product base URL followed by the image name, and only on
                                // slot 0's pass. The four listeners that follow are attached on
                                // every pass.
                                try {
                                    if (i == 0) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img1);
                                    }
                                    // Opens the preview for product 0 with pos 0, so the dialog's
                                    // like button can mirror onto ch1, and passes the heart's
                                    // current checked state as isShow. longpressed is set only
                                    // after setSHowImage returns; if it throws, the flag stays
                                    // false and the release behaves like an ordinary touch.
                                    holder1.img1.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch1.isChecked();
                                                // Every field is looked up again from datatp1 when
                                                // the press happens; the literal "ds" ends up in the
                                                // dialog's cat text view.
                                                setSHowImage(0, isf, holder1, datatp1.get(0).getValue1().get(0).getId(), datatp1.get(0).getValue1().get(0).getImageName().get(0).getImage(), datatp1.get(0).getValue1().get(0).getProductName(), datatp1.get(0).getValue1().get(0).getListPrice(), datatp1.get(0).getValue1().get(0).getDescription(), datatp1.get(0).getValue1().get(0).getBusName(), datatp1.get(0).getValue1().get(0).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    // A touch listener runs before the view's own touch handling.
                                    // On release or cancel after a long press it clears the flag,
                                    // closes the preview and removes the blur, then returns true.
                                    // The release is consumed, so the image's click listener does
                                    // not fire. Every other event returns false and reaches the
                                    // normal click and long-click handling.
                                    holder1.img1.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            // Both UP and CANCEL are checked so the preview also
                                            // closes when a parent, such as the scrolling list,
                                            // takes over the gesture.
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                // Dismiss also triggers the OnDismissListener set in
                                                // setSHowImage, which deletes the same blur, so the
                                                // blur is cleared twice on this path.
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    // A CheckBox has already toggled by the time onClick runs, so
                                    // isChecked is the new state. Checked sends like "1" and shows
                                    // the filled heart; unchecked sends "0" and the outline heart.
                                    // The icon changes at once, whatever the server later replies.
                                    holder1.ch1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (holder1.ch1.isChecked()) {
                                                likeProduct(Utility.user_id, datatp1.get(0).getValue1().get(0).getId(), "1");
                                                // Only the background drawable marks the liked state
                                                // here; the CheckBox's own checked state is what the
                                                // next tap toggles from.
                                                holder1.ch1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                                            } else {
                                                likeProduct(Utility.user_id, datatp1.get(0).getValue1().get(0).getId(), "0");
                                                holder1.ch1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                                            }
                                        }
                                    });

                                    // A plain tap opens product 0 of group 0 and clears
                                    // longpressed.
                                    holder1.img1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(0).getValue1().get(0).getId());
                                            longpressed = false;
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                // Slot 2 repeats slot 1's wiring with product index 1, pos 1 and
                                // ch2; image loading happens only when i is 1.
                                try {
                                    if (i == 1) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img2);
                                    }
                                    // Passes pos 1 so a like in the preview updates ch2's icon.
                                    holder1.img2.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch2.isChecked();
                                                setSHowImage(1, isf, holder1, datatp1.get(0).getValue1().get(1).getId(), datatp1.get(0).getValue1().get(1).getImageName().get(0).getImage(), datatp1.get(0).getValue1().get(1).getProductName(), datatp1.get(0).getValue1().get(1).getListPrice(), datatp1.get(0).getValue1().get(1).getDescription(), datatp1.get(0).getValue1().get(1).getBusName(), datatp1.get(0).getValue1().get(1).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img2.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    holder1.img2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(0).getValue1().get(1).getId());
                                            longpressed = false;
                                        }
                                    });

                                    // The ch2 heart likes or unlikes product index 1 from its
                                    // state after the toggle.
                                    holder1.ch2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (holder1.ch2.isChecked()) {
                                                likeProduct(Utility.user_id, datatp1.get(0).getValue1().get(1).getId(), "1");
                                                holder1.ch2.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                                            } else {
                                                likeProduct(Utility.user_id, datatp1.get(0).getValue1().get(1).getId(), "0");
                                                holder1.ch2.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                                            }
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                // Slot 3 wiring: product index 2, pos 2 and ch3, with the image
                                // loaded only on the third pass.
                                try {
                                    if (i == 2) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img3);
                                    }
                                    holder1.img3.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch3.isChecked();
                                                setSHowImage(2, isf, holder1, datatp1.get(0).getValue1().get(2).getId(), datatp1.get(0).getValue1().get(2).getImageName().get(0).getImage(), datatp1.get(0).getValue1().get(2).getProductName(), datatp1.get(0).getValue1().get(2).getListPrice(), datatp1.get(0).getValue1().get(2).getDescription(), datatp1.get(0).getValue1().get(2).getBusName(), datatp1.get(0).getValue1().get(2).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img3.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });
                                    holder1.img3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(0).getValue1().get(2).getId());
                                            longpressed = false;
                                        }
                                    });

                                    holder1.ch3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (holder1.ch3.isChecked()) {
                                                likeProduct(Utility.user_id, datatp1.get(0).getValue1().get(2).getId(), "1");
                                                holder1.ch3.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                                            } else {
                                                likeProduct(Utility.user_id, datatp1.get(0).getValue1().get(2).getId(), "0");
                                                holder1.ch3.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                                            }
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                // Slot 4 wiring: product index 3, pos 3 and ch4, with the image
                                // loaded only on the fourth pass.
                                try {
                                    if (i == 3) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img4);
                                    }
                                    holder1.img4.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch4.isChecked();
                                                setSHowImage(3, isf, holder1, datatp1.get(0).getValue1().get(3).getId(), datatp1.get(0).getValue1().get(3).getImageName().get(0).getImage(), datatp1.get(0).getValue1().get(3).getProductName(), datatp1.get(0).getValue1().get(3).getListPrice(), datatp1.get(0).getValue1().get(3).getDescription(), datatp1.get(0).getValue1().get(3).getBusName(), datatp1.get(0).getValue1().get(3).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img4.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    holder1.ch4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (holder1.ch4.isChecked()) {
                                                likeProduct(Utility.user_id, datatp1.get(0).getValue1().get(3).getId(), "1");
                                                holder1.ch4.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                                            } else {
                                                likeProduct(Utility.user_id, datatp1.get(0).getValue1().get(3).getId(), "0");
                                                holder1.ch4.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                                            }
                                        }
                                    });

                                    holder1.img4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(0).getValue1().get(3).getId());
                                            longpressed = false;
                                        }
                                    });
                                } catch (Exception ex) {
                                }
                                // The counter advances only after every slot block has run, so
                                // each pass writes exactly one slot's text and image.
                                i = i + 1;
                            }
                        } catch (Exception ex) {
                            // The outer catch only logs, so a missing group 0 (for example an
                            // empty getType1 list) still lets the nested lists, banner and tiles
                            // below be bound.
                            try {
                                ex.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception exc) {
                    }

                    try {
                        // Run in its own try after the product loop, so a failure there does not
                        // skip the trending list; setHorizontal also catches its own errors.
                        setHorizontal(position, holder1);
                    } catch (Exception ex) {
                    }
                    // The top-offers list is bound independently of the trending list, with its
                    // own guard.
                    try {
                        setTopHorizontal(position, holder1);
                    } catch (Exception ex) {
                    }

                    try {
                        // Builds a BannerPagerAdapter from group 0's banner entries, then loads
                        // the first banner's first image into landing_viewpager, which is an
                        // ImageView in this holder.
                        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(activity, itemList.getType2().get(position).getValue2());
                        // The URL is the banner base URL followed by the image name; if the group
                        // or its image list is empty, get throws and the catch leaves the banner
                        // as it was.
                        Picasso.with(mContext).load(Retrofit_Helper.image_url_banner + itemList.getType2().get(position).getValue2().get(0).getImageName().get(0).getImage()).into(holder1.landing_viewpager);
                    } catch (Exception ex) {
                    }

                    try {
                        // Walks type3 group 0 with an explicit iterator. As in the product loop, a
                        // counter picks slots 1 to 4 and any further tiles only re-attach
                        // listeners.
                        final Iterator<Value3> iterator3 = datatp3.get(0).getValue3().iterator();
                        int i = 0;
                        while (iterator3.hasNext()) {
                            final Value3 value = iterator3.next();
                            try {
                                // The section title is rewritten on every pass with the same
                                // value.
                                holder1.title2.setText(datatp3.get(0).getTitle());
                            } catch (Exception e) {
                            }
                            // Category name goes into the title view of the matching tile: the
                            // third tile (i == 2) writes i4x2titl3.
                            if (i == 0) {
                                try {
                                    holder1.i4x2titl1.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 1) {
                                try {
                                    holder1.i4x2titl2.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 2) {
                                try {
                                    holder1.i4x2titl3.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 3) {
                                try {
                                    holder1.i4x2titl4.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }

                            // Product name goes into i4x2text for the slot, but the discount block
                            // below writes the same views later in the same pass.
                            if (i == 0) {
                                try {
                                    holder1.i4x2text1.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 1) {
                                try {
                                    holder1.i4x2text2.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 2) {
                                try {
                                    holder1.i4x2text3.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 3) {
                                try {
                                    holder1.i4x2text4.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }

                            // These setText calls overwrite the product names just set, so after a
                            // pass each tile's i4x2text shows, for example, 20% OFF.
                            if (i == 0) {
                                try {
                                    holder1.i4x2text1.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }
                            if (i == 1) {
                                try {
                                    holder1.i4x2text2.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }
                            if (i == 2) {
                                try {
                                    holder1.i4x2text3.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }
                            if (i == 3) {
                                try {
                                    holder1.i4x2text4.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }

                            // Tile images load only on their own pass; the long-press, touch and
                            // click listeners are attached on every pass and read the tile list at
                            // event time.
                            try {
                                if (i == 0) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img1);
                                }
                                // Tile previews pass pos -1, so a like in the dialog updates no
                                // card heart, and isShow false, so the dialog's like starts unset.
                                holder1.i4x2img1.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            // Like the product previews, every value is looked up
                                            // again from datatp3 at press time.
                                            setSHowImage(-1, false, holder1, datatp3.get(0).getValue3().get(0).getId(), datatp3.get(0).getValue3().get(0).getImageName().get(0).getImage(), datatp3.get(0).getValue3().get(0).getProductName(), datatp3.get(0).getValue3().get(0).getListPrice(), datatp3.get(0).getValue3().get(0).getDescription(), datatp3.get(0).getValue3().get(0).getBusName(), datatp3.get(0).getValue3().get(0).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                // Same release handling as the product images: on release or
                                // cancel after a long press, consume the event, close the preview
                                // and remove the blur.
                                holder1.i4x2img1.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            // The dialog stays null until a preview has
                                            // been created, so it is checked before dismissing.
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                                // A tap opens the first tile's product and clears the pending
                                // long-press flag.
                                holder1.i4x2img1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(0).getValue3().get(0).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }

                            // Second tile: same listeners with tile index 1.
                            try {
                                if (i == 1) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img2);
                                }
                                holder1.i4x2img2.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            setSHowImage(-1, false, holder1, datatp3.get(0).getValue3().get(1).getId(), datatp3.get(0).getValue3().get(1).getImageName().get(0).getImage(), datatp3.get(0).getValue3().get(1).getProductName(), datatp3.get(0).getValue3().get(1).getListPrice(), datatp3.get(0).getValue3().get(1).getDescription(), datatp3.get(0).getValue3().get(1).getBusName(), datatp3.get(0).getValue3().get(1).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img2.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });

                                // This tap handler opens tile index 1's product.
                                holder1.i4x2img2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(0).getValue3().get(1).getId());
                                    }
                                });
                            } catch (Exception ex) {
                            }

                            // Third tile: same listeners with tile index 2.
                            try {
                                if (i == 2) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img3);
                                }
                                holder1.i4x2img3.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            setSHowImage(-1, false, holder1, datatp3.get(0).getValue3().get(2).getId(), datatp3.get(0).getValue3().get(2).getImageName().get(0).getImage(), datatp3.get(0).getValue3().get(2).getProductName(), datatp3.get(0).getValue3().get(2).getListPrice(), datatp3.get(0).getValue3().get(2).getDescription(), datatp3.get(0).getValue3().get(2).getBusName(), datatp3.get(0).getValue3().get(2).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img3.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });

                                holder1.i4x2img3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(0).getValue3().get(2).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }

                            // Fourth tile: same listeners with tile index 3.
                            try {
                                if (i == 3) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img4);
                                }
                                holder1.i4x2img4.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            setSHowImage(-1, false, holder1, datatp3.get(0).getValue3().get(3).getId(), datatp3.get(0).getValue3().get(3).getImageName().get(0).getImage(), datatp3.get(0).getValue3().get(3).getProductName(), datatp3.get(0).getValue3().get(3).getListPrice(), datatp3.get(0).getValue3().get(3).getDescription(), datatp3.get(0).getValue3().get(3).getBusName(), datatp3.get(0).getValue3().get(3).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img4.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });

                                holder1.i4x2img4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(0).getValue3().get(3).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }
                            // Moves to the next tile slot after all four blocks have checked i.
                            i = i + 1;
                        }
                    } catch (Exception ex) {
                    }
                    // This branch runs only for position 0, so the test is false and cat_lay is
                    // hidden; only row 4 shows the category grid.
                    try {
                        if (position == 4) {
                            setCat(position, holder1);
                        } else {
                            holder1.cat_lay.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                    }
                } else if (position == 1) {

                    // Row 1 runs the same steps as row 0, reading index 1 of the type1, type3,
                    // type2 and type4 groups.
                    try {
                        try {
                            int i = 0;
                            // Products come from group 1; slot matching and listener reattachment
                            // work as in row 0.
                            for (final Value1 value : datatp1.get(1).getValue1()) {
                                try {
                                    holder1.title1.setText(datatp1.get(1).getTitle());
                                    holder1.viewall1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ProductsActivity.isforSpecial = true;
                                            // position is 1 here, so the listing opens on the
                                            // category of group 1's first product.
                                            OnlineShopFragment.cat_id = itemList.getType1().get(position).getValue1().get(0).getCatId();
                                            Intent i = new Intent(mContext, ProductsActivity.class);
                                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            mContext.startActivity(i);
                                        }
                                    });
                                } catch (Exception e) {
                                }
                                if (i == 0) {
                                    try {
                                        holder1.mainhead1.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 1) {
                                    try {
                                        holder1.mainhead2.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 2) {
                                    try {
                                        holder1.mainhead3.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 3) {
                                    try {
                                        holder1.mainhead4.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }

                                if (i == 0) {
                                    try {
                                        holder1.subhead1.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 1) {
                                    try {
                                        holder1.subhead2.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 2) {
                                    try {
                                        holder1.subhead3.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 3) {
                                    try {
                                        holder1.subhead4.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }

                                if (i == 0) {
                                    try {
                                        holder1.off1.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 1) {
                                    try {
                                        holder1.off2.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 2) {
                                    try {
                                        holder1.off3.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 3) {
                                    try {
                                        holder1.off4.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }

                                try {
                                    if (i == 0) {
                                        holder1.shop1.setText(value.getBusName());
                                    }
                                    holder1.shop1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Seller lookups in this row read group 1.
                                            SellerActivity.sellerid = datatp1.get(1).getValue1().get(0).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                try {
                                    if (i == 1) {
                                        holder1.shop2.setText(value.getBusName());
                                    }
                                    holder1.shop2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SellerActivity.sellerid = datatp1.get(1).getValue1().get(1).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                try {
                                    if (i == 2) {
                                        holder1.shop3.setText(value.getBusName());
                                    }
                                    holder1.shop3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SellerActivity.sellerid = datatp1.get(1).getValue1().get(2).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                try {
                                    if (i == 3) {
                                        holder1.shop4.setText(value.getBusName());
                                    }
                                    holder1.shop4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SellerActivity.sellerid = datatp1.get(1).getValue1().get(3).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                // In this row slot 1's image load and all four of its listeners
                                // sit inside the i == 0 check, so they are attached once, on the
                                // first pass. The other slots attach theirs on every pass.
                                if (i == 0) {
                                    try {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img1);

                                        // Opens the preview for group 1's first product with pos
                                        // 0, so the dialog's like mirrors onto ch1.
                                        holder1.img1.setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View view) {
                                                try {
                                                    boolean isf = holder1.ch1.isChecked();
                                                    setSHowImage(0, isf, holder1, datatp1.get(1).getValue1().get(0).getId(), datatp1.get(1).getValue1().get(0).getImageName().get(0).getImage(), datatp1.get(1).getValue1().get(0).getProductName(), datatp1.get(0).getValue1().get(0).getListPrice(), datatp1.get(1).getValue1().get(0).getDescription(), datatp1.get(1).getValue1().get(0).getBusName(), datatp1.get(1).getValue1().get(0).getImageName().get(0).getImage(), "ds");
                                                    longpressed = true;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                return true;
                                            }
                                        });

                                        holder1.img1.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                                if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                    longpressed = false;
                                                    if (mBottomSheetDialog != null) {
                                                        mBottomSheetDialog.dismiss();
                                                        Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                    }
                                                    return true;
                                                }
                                                return false;
                                            }
                                        });

                                        holder1.ch1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (holder1.ch1.isChecked()) {
                                                    // Likes or unlikes group 1's first product from the
                                                    // heart's new checked state.
                                                    likeProduct(Utility.user_id, datatp1.get(1).getValue1().get(0).getId(), "1");
                                                    holder1.ch1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                                                } else {
                                                    likeProduct(Utility.user_id, datatp1.get(1).getValue1().get(0).getId(), "0");
                                                    holder1.ch1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                                                }
                                            }
                                        });

                                        holder1.img1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                gotoPrDetailse(datatp1.get(1).getValue1().get(0).getId());
                                                longpressed = false;
                                            }
                                        });
                                    } catch (Exception ex) {
                                    }
                                }

                                // Slots 2 to 4 of row 1 follow row 0's pattern with group index 1.
                                try {
                                    if (i == 1) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img2);
                                    }
                                    holder1.img2.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch2.isChecked();
                                                setSHowImage(1, isf, holder1, datatp1.get(1).getValue1().get(1).getId(), datatp1.get(1).getValue1().get(1).getImageName().get(0).getImage(), datatp1.get(1).getValue1().get(1).getProductName(), datatp1.get(1).getValue1().get(1).getListPrice(), datatp1.get(1).getValue1().get(1).getDescription(), datatp1.get(1).getValue1().get(1).getBusName(), datatp1.get(1).getValue1().get(1).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img2.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    holder1.img2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(1).getValue1().get(1).getId());
                                            longpressed = false;
                                        }
                                    });

                                    holder1.ch2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (holder1.ch2.isChecked()) {
                                                likeProduct(Utility.user_id, datatp1.get(1).getValue1().get(1).getId(), "1");
                                                holder1.ch2.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                                            } else {
                                                likeProduct(Utility.user_id, datatp1.get(1).getValue1().get(1).getId(), "0");
                                                holder1.ch2.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                                            }
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                try {
                                    if (i == 2) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img3);
                                    }
                                    holder1.img3.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch3.isChecked();
                                                setSHowImage(2, isf, holder1, datatp1.get(1).getValue1().get(2).getId(), datatp1.get(1).getValue1().get(2).getImageName().get(0).getImage(), datatp1.get(1).getValue1().get(2).getProductName(), datatp1.get(1).getValue1().get(2).getListPrice(), datatp1.get(1).getValue1().get(2).getDescription(), datatp1.get(1).getValue1().get(2).getBusName(), datatp1.get(1).getValue1().get(2).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img3.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    holder1.img3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(1).getValue1().get(2).getId());
                                            longpressed = false;
                                        }
                                    });

                                    holder1.ch3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (holder1.ch3.isChecked()) {
                                                likeProduct(Utility.user_id, datatp1.get(1).getValue1().get(2).getId(), "1");
                                                holder1.ch3.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                                            } else {
                                                likeProduct(Utility.user_id, datatp1.get(1).getValue1().get(2).getId(), "0");
                                                holder1.ch3.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                                            }
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                try {
                                    if (i == 3) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img4);
                                    }
                                    holder1.img4.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch4.isChecked();
                                                setSHowImage(3, isf, holder1, datatp1.get(1).getValue1().get(3).getId(), datatp1.get(1).getValue1().get(3).getImageName().get(0).getImage(), datatp1.get(1).getValue1().get(3).getProductName(), datatp1.get(1).getValue1().get(3).getListPrice(), datatp1.get(1).getValue1().get(3).getDescription(), datatp1.get(1).getValue1().get(3).getBusName(), datatp1.get(1).getValue1().get(3).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img4.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    holder1.img4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(1).getValue1().get(3).getId());
                                            longpressed = false;
                                        }
                                    });

                                    holder1.ch4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (holder1.ch4.isChecked()) {
                                                likeProduct(Utility.user_id, datatp1.get(1).getValue1().get(3).getId(), "1");
                                                holder1.ch4.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                                            } else {
                                                likeProduct(Utility.user_id, datatp1.get(1).getValue1().get(3).getId(), "0");
                                                holder1.ch4.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                                            }
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                // Next slot; after four passes every slot has been offered one
                                // product.
                                i = i + 1;
                            }
                        } catch (Exception ex) {
                            try {
                                ex.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception exc) {
                    }

                    // Nested lists for row 1 read index 1 of type3 and type4.
                    try {
                        setHorizontal(position, holder1);
                    } catch (Exception ex) {
                    }
                    try {
                        setTopHorizontal(position, holder1);
                    } catch (Exception ex) {
                    }

                    try {
                        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(activity, itemList.getType2().get(position).getValue2());
                        Picasso.with(mContext).load(Retrofit_Helper.image_url_banner + itemList.getType2().get(position).getValue2().get(1).getImageName().get(0).getImage()).into(holder1.landing_viewpager);
                    } catch (Exception ex) {
                    }

                    try {
                        // Tiles of row 1 come from type3 group 1.
                        final Iterator<Value3> iterator3 = datatp3.get(1).getValue3().iterator();
                        int i = 0;
                        while (iterator3.hasNext()) {
                            final Value3 value = iterator3.next();
                            try {
                                holder1.title2.setText(datatp3.get(1).getTitle());
                            } catch (Exception e) {
                            }
                            if (i == 0) {
                                try {
                                    holder1.i4x2titl1.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 1) {
                                try {
                                    holder1.i4x2titl2.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 2) {
                                try {
                                    holder1.i4x2titl3.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 3) {
                                try {
                                    holder1.i4x2titl4.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }

                            if (i == 0) {
                                try {
                                    holder1.i4x2text1.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 1) {
                                try {
                                    holder1.i4x2text2.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 2) {
                                try {
                                    holder1.i4x2text3.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 3) {
                                try {
                                    holder1.i4x2text4.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }

                            // As in row 0, the discount overwrites the product name in each
                            // i4x2text view.
                            if (i == 0) {
                                try {
                                    holder1.i4x2text1.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }
                            if (i == 1) {
                                try {
                                    holder1.i4x2text2.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }
                            if (i == 2) {
                                try {
                                    holder1.i4x2text3.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }
                            if (i == 3) {
                                try {
                                    holder1.i4x2text4.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }

                            // Tile previews in this row read group 1 at press time.
                            try {
                                if (i == 0) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img1);
                                }
                                holder1.i4x2img1.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            setSHowImage(-1, false, holder1, datatp3.get(1).getValue3().get(0).getId(), datatp3.get(1).getValue3().get(0).getImageName().get(0).getImage(), datatp3.get(1).getValue3().get(0).getProductName(), datatp3.get(1).getValue3().get(0).getListPrice(), datatp3.get(1).getValue3().get(0).getDescription(), datatp3.get(1).getValue3().get(0).getBusName(), datatp3.get(1).getValue3().get(0).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img1.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });

                                holder1.i4x2img1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(1).getValue3().get(0).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }

                            try {
                                if (i == 1) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img2);
                                }
                                holder1.i4x2img2.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            setSHowImage(-1, false, holder1, datatp3.get(1).getValue3().get(1).getId(), datatp3.get(1).getValue3().get(1).getImageName().get(0).getImage(), datatp3.get(1).getValue3().get(1).getProductName(), datatp3.get(1).getValue3().get(1).getListPrice(), datatp3.get(1).getValue3().get(1).getDescription(), datatp3.get(1).getValue3().get(1).getBusName(), datatp3.get(1).getValue3().get(1).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img2.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });

                                holder1.i4x2img2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(1).getValue3().get(1).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }

                            try {
                                if (i == 2) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img3);
                                }
                                holder1.i4x2img3.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            boolean isf = holder1.ch1.isChecked();
                                            setSHowImage(-1, isf, holder1, datatp3.get(1).getValue3().get(2).getId(), datatp3.get(1).getValue3().get(2).getImageName().get(0).getImage(), datatp3.get(1).getValue3().get(2).getProductName(), datatp3.get(1).getValue3().get(2).getListPrice(), datatp3.get(1).getValue3().get(2).getDescription(), datatp3.get(1).getValue3().get(2).getBusName(), datatp3.get(1).getValue3().get(2).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img3.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });

                                holder1.i4x2img3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(1).getValue3().get(2).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }

                            try {
                                if (i == 3) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img4);
                                }
                                holder1.i4x2img4.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            setSHowImage(-1, false, holder1, datatp3.get(1).getValue3().get(3).getId(), datatp3.get(1).getValue3().get(3).getImageName().get(0).getImage(), datatp3.get(1).getValue3().get(3).getProductName(), datatp3.get(1).getValue3().get(3).getListPrice(), datatp3.get(1).getValue3().get(3).getDescription(), datatp3.get(1).getValue3().get(3).getBusName(), datatp3.get(1).getValue3().get(3).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img4.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });

                                holder1.i4x2img4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(1).getValue3().get(3).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }
                            i = i + 1;
                        }
                    } catch (Exception ex) {
                    }

                    try {
                        // position is 1 here, so the grid stays hidden.
                        if (position == 4) {
                            setCat(position, holder1);
                        } else {
                            holder1.cat_lay.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                    }
                } else if (position == 2) {

                    try {
                        try {
                            int i = 0;
                            // Row 2 reads index 2 of every group.
                            for (final Value1 value : datatp1.get(2).getValue1()) {
                                try {
                                    holder1.title1.setText(datatp1.get(2).getTitle());
                                    holder1.viewall1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ProductsActivity.isforSpecial = true;
                                            // position is 2 in this branch, so the listing uses
                                            // group 2's first product category.
                                            OnlineShopFragment.cat_id = itemList.getType1().get(position).getValue1().get(0).getCatId();
                                            Intent i = new Intent(mContext, ProductsActivity.class);
                                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            mContext.startActivity(i);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                if (i == 0) {
                                    try {
                                        holder1.mainhead1.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 1) {
                                    try {
                                        holder1.mainhead2.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 2) {
                                    try {
                                        holder1.mainhead3.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 3) {
                                    try {
                                        holder1.mainhead4.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }

                                if (i == 0) {
                                    try {
                                        holder1.subhead1.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 1) {
                                    try {
                                        holder1.subhead2.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 2) {
                                    try {
                                        holder1.subhead3.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 3) {
                                    try {
                                        holder1.subhead4.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }

                                if (i == 0) {
                                    try {
                                        holder1.off1.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 1) {
                                    try {
                                        holder1.off2.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 2) {
                                    try {
                                        holder1.off3.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 3) {
                                    try {
                                        holder1.off4.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }

                                // Seller ids for this row come from group 2; the fourth slot's
                                // label below only gets its text.
                                try {
                                    if (i == 0) {
                                        holder1.shop1.setText(value.getBusName());
                                    }
                                    holder1.shop1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SellerActivity.sellerid = datatp1.get(2).getValue1().get(0).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                try {
                                    if (i == 1) {
                                        holder1.shop2.setText(value.getBusName());
                                    }
                                    holder1.shop2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SellerActivity.sellerid = datatp1.get(2).getValue1().get(1).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                try {
                                    if (i == 2) {
                                        holder1.shop3.setText(value.getBusName());
                                    }
                                    holder1.shop3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SellerActivity.sellerid = datatp1.get(2).getValue1().get(2).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                if (i == 3) {
                                    try {
                                        holder1.shop4.setText(value.getBusName());
                                    } catch (Exception e) {
                                    }
                                }

                                // Slot 1 wiring for row 2, with images and listeners reading group
                                // 2.
                                try {
                                    if (i == 0) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img1);
                                    }
                                    holder1.img1.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch1.isChecked();
                                                setSHowImage(0, isf, holder1, datatp1.get(2).getValue1().get(0).getId(), datatp1.get(2).getValue1().get(0).getImageName().get(0).getImage(), datatp1.get(2).getValue1().get(0).getProductName(), datatp1.get(2).getValue1().get(0).getListPrice(), datatp1.get(2).getValue1().get(0).getDescription(), datatp1.get(2).getValue1().get(0).getBusName(), datatp1.get(2).getValue1().get(0).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img1.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    holder1.ch1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (holder1.ch1.isChecked()) {
                                                likeProduct(Utility.user_id, datatp1.get(2).getValue1().get(0).getId(), "1");
                                                holder1.ch1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                                            } else {
                                                likeProduct(Utility.user_id, datatp1.get(2).getValue1().get(0).getId(), "0");
                                                holder1.ch1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                                            }
                                        }
                                    });
                                    holder1.img1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(2).getValue1().get(0).getId());
                                            longpressed = false;
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                // Slot 2 for row 2; its tap handler wraps the lookup in a try.
                                try {
                                    if (i == 1) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img2);
                                    }
                                    holder1.img2.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch2.isChecked();
                                                setSHowImage(1, isf, holder1, datatp1.get(2).getValue1().get(1).getId(), datatp1.get(2).getValue1().get(1).getImageName().get(0).getImage(), datatp1.get(2).getValue1().get(1).getProductName(), datatp1.get(2).getValue1().get(1).getListPrice(), datatp1.get(2).getValue1().get(1).getDescription(), datatp1.get(2).getValue1().get(1).getBusName(), datatp1.get(2).getValue1().get(1).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img2.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    holder1.img2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The try covers the datatp1 lookup as well as the
                                            // navigation, so if group 2 has fewer than two
                                            // products a tap only logs the exception.
                                            try {
                                                gotoPrDetailse(datatp1.get(2).getValue1().get(1).getId());
                                                longpressed = false;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                try {
                                    if (i == 2) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img3);
                                    }
                                    holder1.img3.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch1.isChecked();
                                                setSHowImage(2, isf, holder1, datatp1.get(2).getValue1().get(2).getId(), datatp1.get(2).getValue1().get(2).getImageName().get(0).getImage(), datatp1.get(2).getValue1().get(2).getProductName(), datatp1.get(2).getValue1().get(2).getListPrice(), datatp1.get(2).getValue1().get(2).getDescription(), datatp1.get(2).getValue1().get(2).getBusName(), datatp1.get(2).getValue1().get(2).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img3.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    holder1.img3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(2).getValue1().get(2).getId());
                                            longpressed = false;
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                try {
                                    if (i == 3) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img4);
                                    }
                                    holder1.img4.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch1.isChecked();
                                                setSHowImage(3, isf, holder1, datatp1.get(2).getValue1().get(3).getId(), datatp1.get(2).getValue1().get(3).getImageName().get(0).getImage(), datatp1.get(2).getValue1().get(3).getProductName(), datatp1.get(2).getValue1().get(3).getListPrice(), datatp1.get(2).getValue1().get(3).getDescription(), datatp1.get(2).getValue1().get(3).getBusName(), datatp1.get(2).getValue1().get(3).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img4.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    holder1.img4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(2).getValue1().get(3).getId());
                                            longpressed = false;
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                i = i + 1;
                            }
                        } catch (Exception ex) {
                            try {
                                ex.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception exc) {
                    }

                    try {
                        setHorizontal(position, holder1);
                    } catch (Exception ex) {
                    }
                    try {
                        setTopHorizontal(position, holder1);
                    } catch (Exception ex) {
                    }

                    try {
                        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(activity, itemList.getType2().get(position).getValue2());
                        Picasso.with(mContext).load(Retrofit_Helper.image_url_banner + itemList.getType2().get(position).getValue2().get(0).getImageName().get(0).getImage()).into(holder1.landing_viewpager);
                    } catch (Exception ex) {
                    }
                    // Tiles of row 2 come from type3 group 2.
                    try {
                        final Iterator<Value3> iterator3 = datatp3.get(2).getValue3().iterator();
                        int i = 0;
                        while (iterator3.hasNext()) {
                            final Value3 value = iterator3.next();
                            try {
                                holder1.title2.setText(datatp3.get(2).getTitle());
                            } catch (Exception e) {
                            }
                            if (i == 0) {
                                try {
                                    holder1.i4x2titl1.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 1) {
                                try {
                                    holder1.i4x2titl2.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 2) {
                                try {
                                    holder1.i4x2titl3.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 3) {
                                try {
                                    holder1.i4x2titl4.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }

                            if (i == 0) {
                                try {
                                    holder1.i4x2text1.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 1) {
                                try {
                                    holder1.i4x2text2.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 2) {
                                try {
                                    holder1.i4x2text3.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 3) {
                                try {
                                    holder1.i4x2text4.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }

                            // The discount again replaces the product name in the i4x2text views.
                            if (i == 0) {
                                try {
                                    holder1.i4x2text1.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }
                            if (i == 1) {
                                try {
                                    holder1.i4x2text2.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }
                            if (i == 2) {
                                try {
                                    holder1.i4x2text3.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }
                            if (i == 3) {
                                try {
                                    holder1.i4x2text4.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }

                            try {
                                if (i == 0) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img1);
                                }
                                holder1.i4x2img1.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            setSHowImage(-1, false, holder1, datatp3.get(2).getValue3().get(0).getId(), datatp3.get(2).getValue3().get(0).getImageName().get(0).getImage(), datatp3.get(2).getValue3().get(0).getProductName(), datatp3.get(2).getValue3().get(0).getListPrice(), datatp3.get(2).getValue3().get(0).getDescription(), datatp3.get(2).getValue3().get(0).getBusName(), datatp3.get(2).getValue3().get(0).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img1.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });

                                holder1.i4x2img1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(2).getValue3().get(0).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }

                            try {
                                if (i == 1) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img2);
                                }
                                holder1.i4x2img2.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            setSHowImage(-1, false, holder1, datatp3.get(2).getValue3().get(1).getId(), datatp3.get(2).getValue3().get(1).getImageName().get(0).getImage(), datatp3.get(2).getValue3().get(1).getProductName(), datatp3.get(2).getValue3().get(1).getListPrice(), datatp3.get(2).getValue3().get(1).getDescription(), datatp3.get(2).getValue3().get(1).getBusName(), datatp3.get(2).getValue3().get(1).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img2.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });

                                holder1.i4x2img2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(2).getValue3().get(1).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }

                            try {
                                if (i == 2) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img3);
                                }
                                holder1.i4x2img3.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            setSHowImage(-1, false, holder1, datatp3.get(2).getValue3().get(2).getId(), datatp3.get(2).getValue3().get(2).getImageName().get(0).getImage(), datatp3.get(2).getValue3().get(2).getProductName(), datatp3.get(2).getValue3().get(2).getListPrice(), datatp3.get(2).getValue3().get(2).getDescription(), datatp3.get(2).getValue3().get(2).getBusName(), datatp3.get(2).getValue3().get(2).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img3.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });

                                holder1.i4x2img3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(2).getValue3().get(2).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }

                            try {
                                if (i == 3) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img4);
                                }
                                holder1.i4x2img4.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            setSHowImage(-1, false, holder1, datatp3.get(2).getValue3().get(3).getId(), datatp3.get(2).getValue3().get(3).getImageName().get(0).getImage(), datatp3.get(2).getValue3().get(3).getProductName(), datatp3.get(2).getValue3().get(3).getListPrice(), datatp3.get(2).getValue3().get(3).getDescription(), datatp3.get(2).getValue3().get(3).getBusName(), datatp3.get(2).getValue3().get(3).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img4.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });

                                holder1.i4x2img4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(2).getValue3().get(3).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }
                            i = i + 1;
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // position is 2 here, so cat_lay is hidden.
                        if (position == 4) {
                            setCat(position, holder1);
                        } else {
                            holder1.cat_lay.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                    }
                } else if (position == 3) {

                    try {
                        try {
                            int i = 0;
                            // Row 3 reads index 3 of every group; apart from group index it
                            // matches row 0's wiring.
                            for (final Value1 value : datatp1.get(3).getValue1()) {
                                try {
                                    holder1.title1.setText(datatp1.get(3).getTitle());
                                    holder1.viewall1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ProductsActivity.isforSpecial = true;
                                            // position is 3 here, so the listing uses group 3's
                                            // first product category.
                                            OnlineShopFragment.cat_id = itemList.getType1().get(position).getValue1().get(0).getCatId();
                                            Intent i = new Intent(mContext, ProductsActivity.class);
                                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            mContext.startActivity(i);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                if (i == 0) {
                                    try {
                                        holder1.mainhead1.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 1) {
                                    try {
                                        holder1.mainhead2.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 2) {
                                    try {
                                        holder1.mainhead3.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 3) {
                                    try {
                                        holder1.mainhead4.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }

                                if (i == 0) {
                                    try {
                                        holder1.subhead1.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 1) {
                                    try {
                                        holder1.subhead2.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 2) {
                                    try {
                                        holder1.subhead3.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 3) {
                                    try {
                                        holder1.subhead4.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }

                                if (i == 0) {
                                    try {
                                        holder1.off1.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 1) {
                                    try {
                                        holder1.off2.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 2) {
                                    try {
                                        holder1.off3.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 3) {
                                    try {
                                        holder1.off4.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }

                                // All four shop labels in this row open sellers from group 3.
                                try {
                                    if (i == 0) {
                                        holder1.shop1.setText(value.getBusName());
                                    }
                                    holder1.shop1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SellerActivity.sellerid = datatp1.get(3).getValue1().get(0).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                try {
                                    if (i == 1) {
                                        holder1.shop2.setText(value.getBusName());
                                    }
                                    holder1.shop2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SellerActivity.sellerid = datatp1.get(3).getValue1().get(1).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                try {
                                    if (i == 2) {
                                        holder1.shop3.setText(value.getBusName());
                                    }
                                    holder1.shop3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SellerActivity.sellerid = datatp1.get(3).getValue1().get(2).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                try {
                                    if (i == 3) {
                                        holder1.shop4.setText(value.getBusName());
                                    }
                                    holder1.shop4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SellerActivity.sellerid = datatp1.get(3).getValue1().get(3).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                // Row 3 product slots load images and attach listeners per slot as
                                // in row 0.
                                try {
                                    if (i == 0) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img1);
                                    }
                                    holder1.img1.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch1.isChecked();
                                                setSHowImage(0, isf, holder1, datatp1.get(3).getValue1().get(0).getId(), datatp1.get(3).getValue1().get(0).getImageName().get(0).getImage(), datatp1.get(3).getValue1().get(0).getProductName(), datatp1.get(3).getValue1().get(0).getListPrice(), datatp1.get(3).getValue1().get(0).getDescription(), datatp1.get(3).getValue1().get(0).getBusName(), datatp1.get(3).getValue1().get(0).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img1.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    holder1.ch1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (holder1.ch1.isChecked()) {
                                                likeProduct(Utility.user_id, datatp1.get(3).getValue1().get(0).getId(), "1");
                                                holder1.ch1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                                            } else {
                                                likeProduct(Utility.user_id, datatp1.get(3).getValue1().get(0).getId(), "0");
                                                holder1.ch1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                                            }
                                        }
                                    });
                                    holder1.img1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(3).getValue1().get(0).getId());
                                            longpressed = false;
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                try {
                                    if (i == 1) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img2);
                                    }
                                    holder1.img2.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch2.isChecked();
                                                setSHowImage(1, isf, holder1, datatp1.get(3).getValue1().get(1).getId(), datatp1.get(3).getValue1().get(1).getImageName().get(0).getImage(), datatp1.get(3).getValue1().get(1).getProductName(), datatp1.get(3).getValue1().get(1).getListPrice(), datatp1.get(3).getValue1().get(1).getDescription(), datatp1.get(3).getValue1().get(1).getBusName(), datatp1.get(3).getValue1().get(1).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img2.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    holder1.img2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(3).getValue1().get(1).getId());
                                            longpressed = false;
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                try {
                                    if (i == 2) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img3);
                                    }
                                    holder1.img3.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch3.isChecked();
                                                setSHowImage(2, isf, holder1, datatp1.get(3).getValue1().get(2).getId(), datatp1.get(3).getValue1().get(2).getImageName().get(0).getImage(), datatp1.get(3).getValue1().get(2).getProductName(), datatp1.get(3).getValue1().get(2).getListPrice(), datatp1.get(3).getValue1().get(2).getDescription(), datatp1.get(3).getValue1().get(2).getBusName(), datatp1.get(3).getValue1().get(2).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img3.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    holder1.img3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(3).getValue1().get(2).getId());
                                            longpressed = false;
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                // Slot 4 of row 3 wires the image and preview; this slot has no
                                // heart listener in this row.
                                try {
                                    if (i == 3) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img4);
                                    }
                                    holder1.img4.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch4.isChecked();
                                                setSHowImage(3, isf, holder1, datatp1.get(3).getValue1().get(3).getId(), datatp1.get(3).getValue1().get(3).getImageName().get(0).getImage(), datatp1.get(3).getValue1().get(3).getProductName(), datatp1.get(3).getValue1().get(3).getListPrice(), datatp1.get(3).getValue1().get(3).getDescription(), datatp1.get(3).getValue1().get(3).getBusName(), datatp1.get(3).getValue1().get(3).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img4.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    holder1.img4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(3).getValue1().get(3).getId());
                                            longpressed = false;
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                i = i + 1;
                            }
                        } catch (Exception ex) {
                            try {
                                ex.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception exc) {
                    }

                    try {
                        setHorizontal(position, holder1);
                    } catch (Exception ex) {
                    }
                    try {
                        setTopHorizontal(position, holder1);
                    } catch (Exception ex) {
                    }

                    try {
                        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(activity, itemList.getType2().get(position).getValue2());
                        Picasso.with(mContext).load(Retrofit_Helper.image_url_banner + itemList.getType2().get(position).getValue2().get(3).getImageName().get(0).getImage()).into(holder1.landing_viewpager);
                    } catch (Exception ex) {
                    }
                    try {
                        // Tiles of row 3 come from type3 group 3.
                        final Iterator<Value3> iterator3 = datatp3.get(3).getValue3().iterator();
                        int i = 0;
                        while (iterator3.hasNext()) {
                            final Value3 value = iterator3.next();
                            try {
                                holder1.title2.setText(datatp3.get(3).getTitle());
                            } catch (Exception e) {
                            }
                            if (i == 0) {
                                try {
                                    holder1.i4x2titl1.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 1) {
                                try {
                                    holder1.i4x2titl2.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 2) {
                                try {
                                    holder1.i4x2titl3.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 3) {
                                try {
                                    holder1.i4x2titl4.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }

                            if (i == 0) {
                                try {
                                    holder1.i4x2text1.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 1) {
                                try {
                                    holder1.i4x2text2.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 2) {
                                try {
                                    holder1.i4x2text3.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 3) {
                                try {
                                    holder1.i4x2text4.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }

                            if (i == 0) {
                                try {
                                    holder1.i4x2text1.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }
                            if (i == 1) {
                                try {
                                    holder1.i4x2text2.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }
                            if (i == 2) {
                                try {
                                    holder1.i4x2text3.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }
                            if (i == 3) {
                                try {
                                    holder1.i4x2text4.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }

                            // Tile previews in this row read group 3 at press time.
                            try {
                                if (i == 0) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img1);
                                }
                                holder1.i4x2img1.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            setSHowImage(-1, false, holder1, datatp3.get(3).getValue3().get(0).getId(), datatp3.get(3).getValue3().get(0).getImageName().get(0).getImage(), datatp3.get(3).getValue3().get(0).getProductName(), datatp3.get(3).getValue3().get(0).getListPrice(), datatp3.get(3).getValue3().get(0).getDescription(), datatp3.get(3).getValue3().get(0).getBusName(), datatp3.get(3).getValue3().get(0).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img1.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });

                                holder1.i4x2img1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(3).getValue3().get(0).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }

                            try {
                                if (i == 1) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img2);
                                }
                                holder1.i4x2img2.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            setSHowImage(-1, false, holder1, datatp3.get(3).getValue3().get(1).getId(), datatp3.get(3).getValue3().get(1).getImageName().get(0).getImage(), datatp3.get(3).getValue3().get(1).getProductName(), datatp3.get(3).getValue3().get(1).getListPrice(), datatp3.get(3).getValue3().get(1).getDescription(), datatp3.get(3).getValue3().get(1).getBusName(), datatp3.get(3).getValue3().get(1).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img2.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });

                                holder1.i4x2img2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(3).getValue3().get(1).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }

                            try {
                                if (i == 2) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img3);
                                }
                                holder1.i4x2img3.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            setSHowImage(-1, false, holder1, datatp3.get(3).getValue3().get(2).getId(), datatp3.get(3).getValue3().get(2).getImageName().get(0).getImage(), datatp3.get(3).getValue3().get(2).getProductName(), datatp3.get(3).getValue3().get(2).getListPrice(), datatp3.get(3).getValue3().get(2).getDescription(), datatp3.get(3).getValue3().get(2).getBusName(), datatp3.get(3).getValue3().get(2).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img3.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });

                                holder1.i4x2img3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(3).getValue3().get(2).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }

                            try {
                                if (i == 3) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img4);
                                }
                                holder1.i4x2img4.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            boolean isf = holder1.ch1.isChecked();
                                            setSHowImage(-1, isf, holder1, datatp3.get(3).getValue3().get(3).getId(), datatp3.get(3).getValue3().get(3).getImageName().get(0).getImage(), datatp3.get(3).getValue3().get(3).getProductName(), datatp3.get(3).getValue3().get(3).getListPrice(), datatp3.get(3).getValue3().get(3).getDescription(), datatp3.get(3).getValue3().get(3).getBusName(), datatp3.get(3).getValue3().get(3).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img4.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });

                                holder1.i4x2img4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(3).getValue3().get(3).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }
                            i = i + 1;
                        }
                    } catch (Exception ex) {
                    }

                    try {
                        // position is 3 here, so cat_lay is hidden.
                        if (position == 4) {
                            setCat(position, holder1);
                        } else {
                            holder1.cat_lay.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                    }
                } else if (position == 4) {

                    try {
                        try {
                            int i = 0;
                            // Row 4, the last row getItemCount allows, reads index 4 of each group
                            // and, unlike the others, also fills the category grid.
                            for (final Value1 value : datatp1.get(4).getValue1()) {
                                try {
                                    holder1.title1.setText(datatp1.get(4).getTitle());
                                    holder1.viewall1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ProductsActivity.isforSpecial = true;
                                            // position is 4 here, so the listing opens on group
                                            // 4's first product category.
                                            OnlineShopFragment.cat_id = itemList.getType1().get(position).getValue1().get(0).getCatId();
                                            Intent i = new Intent(mContext, ProductsActivity.class);
                                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            mContext.startActivity(i);
                                        }
                                    });
                                } catch (Exception e) {
                                }
                                if (i == 0) {
                                    try {
                                        holder1.mainhead1.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 1) {
                                    try {
                                        holder1.mainhead2.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 2) {
                                    try {
                                        holder1.mainhead3.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 3) {
                                    try {
                                        holder1.mainhead4.setText(value.getProductName());
                                    } catch (Exception e) {
                                    }
                                }

                                if (i == 0) {
                                    try {
                                        holder1.subhead1.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 1) {
                                    try {
                                        holder1.subhead2.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 2) {
                                    try {
                                        holder1.subhead3.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 3) {
                                    try {
                                        holder1.subhead4.setText(value.getDescription());
                                    } catch (Exception e) {
                                    }
                                }

                                if (i == 0) {
                                    try {
                                        holder1.off1.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 1) {
                                    try {
                                        holder1.off2.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 2) {
                                    try {
                                        holder1.off3.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }
                                if (i == 3) {
                                    try {
                                        holder1.off4.setText(value.getDiscount() + "% OFF");
                                    } catch (Exception e) {
                                    }
                                }

                                // Shop labels open sellers from group 4.
                                try {
                                    if (i == 0) {
                                        holder1.shop1.setText(value.getBusName());
                                    }
                                    holder1.shop1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SellerActivity.sellerid = datatp1.get(4).getValue1().get(0).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                try {
                                    if (i == 1) {
                                        holder1.shop2.setText(value.getBusName());
                                    }
                                    holder1.shop2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SellerActivity.sellerid = datatp1.get(4).getValue1().get(1).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                try {
                                    if (i == 2) {
                                        holder1.shop3.setText(value.getBusName());
                                    }
                                    holder1.shop3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SellerActivity.sellerid = datatp1.get(4).getValue1().get(2).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                try {
                                    if (i == 3) {
                                        holder1.shop4.setText(value.getBusName());
                                    }
                                    holder1.shop4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SellerActivity.sellerid = datatp1.get(4).getValue1().get(3).getRegId();
                                            Intent intent = new Intent(mContext, SellerActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                } catch (Exception e) {
                                }

                                // Row 4's product slots follow the same per-slot image and
                                // listener wiring.
                                try {
                                    if (i == 0) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img1);
                                    }
                                    holder1.img1.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch1.isChecked();
                                                setSHowImage(0, isf, holder1, datatp1.get(4).getValue1().get(0).getId(), datatp1.get(4).getValue1().get(0).getImageName().get(0).getImage(), datatp1.get(4).getValue1().get(0).getProductName(), datatp1.get(4).getValue1().get(0).getListPrice(), datatp1.get(4).getValue1().get(0).getDescription(), datatp1.get(4).getValue1().get(0).getBusName(), datatp1.get(4).getValue1().get(0).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img1.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    holder1.ch1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (holder1.ch1.isChecked()) {
                                                likeProduct(Utility.user_id, datatp1.get(4).getValue1().get(0).getId(), "1");
                                                holder1.ch1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love_active));
                                            } else {
                                                likeProduct(Utility.user_id, datatp1.get(4).getValue1().get(0).getId(), "0");
                                                holder1.ch1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                                            }
                                        }
                                    });
                                    holder1.img1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(4).getValue1().get(0).getId());
                                            longpressed = false;
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                try {
                                    if (i == 1) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img2);
                                    }
                                    holder1.img2.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch2.isChecked();
                                                setSHowImage(1, isf, holder1, datatp1.get(4).getValue1().get(1).getId(), datatp1.get(4).getValue1().get(1).getImageName().get(0).getImage(), datatp1.get(4).getValue1().get(1).getProductName(), datatp1.get(4).getValue1().get(1).getListPrice(), datatp1.get(4).getValue1().get(1).getDescription(), datatp1.get(4).getValue1().get(1).getBusName(), datatp1.get(4).getValue1().get(1).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img2.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    holder1.img2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(4).getValue1().get(1).getId());
                                            longpressed = false;
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                try {
                                    if (i == 2) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img3);
                                    }
                                    holder1.img3.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch3.isChecked();
                                                setSHowImage(2, isf, holder1, datatp1.get(4).getValue1().get(2).getId(), datatp1.get(4).getValue1().get(2).getImageName().get(0).getImage(), datatp1.get(4).getValue1().get(2).getProductName(), datatp1.get(4).getValue1().get(2).getListPrice(), datatp1.get(4).getValue1().get(2).getDescription(), datatp1.get(4).getValue1().get(2).getBusName(), datatp1.get(4).getValue1().get(2).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img3.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    holder1.img3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(4).getValue1().get(2).getId());
                                            longpressed = false;
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                // Slot 4 of row 4: image, preview, release and tap handling, with
                                // no heart listener in this row.
                                try {
                                    if (i == 3) {
                                        Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.img4);
                                    }
                                    holder1.img4.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            try {
                                                boolean isf = holder1.ch4.isChecked();
                                                setSHowImage(3, isf, holder1, datatp1.get(4).getValue1().get(3).getId(), datatp1.get(4).getValue1().get(3).getImageName().get(0).getImage(), datatp1.get(4).getValue1().get(3).getProductName(), datatp1.get(4).getValue1().get(3).getListPrice(), datatp1.get(4).getValue1().get(3).getDescription(), datatp1.get(4).getValue1().get(3).getBusName(), datatp1.get(4).getValue1().get(3).getImageName().get(0).getImage(), "ds");
                                                longpressed = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return true;
                                        }
                                    });

                                    holder1.img4.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                                longpressed = false;
                                                if (mBottomSheetDialog != null) {
                                                    mBottomSheetDialog.dismiss();
                                                    Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                                }
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    holder1.img4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            gotoPrDetailse(datatp1.get(4).getValue1().get(3).getId());
                                            longpressed = false;
                                        }
                                    });
                                } catch (Exception ex) {
                                }

                                // The slot counter advances after all blocks for the current
                                // product.
                                i = i + 1;
                            }
                        } catch (Exception ex) {
                            try {
                                ex.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception exc) {
                    }

                    try {
                        setHorizontal(position, holder1);
                    } catch (Exception ex) {
                    }
                    try {
                        setTopHorizontal(position, holder1);
                    } catch (Exception ex) {
                    }

                    try {
                        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(activity, itemList.getType2().get(position).getValue2());
                        Picasso.with(mContext).load(Retrofit_Helper.image_url_banner + itemList.getType2().get(position).getValue2().get(0).getImageName().get(0).getImage()).into(holder1.landing_viewpager);
                    } catch (Exception ex) {
                    }

                    try {
                        // Tiles of row 4 come from type3 group 4.
                        final Iterator<Value3> iterator3 = datatp3.get(4).getValue3().iterator();
                        int i = 0;
                        while (iterator3.hasNext()) {
                            final Value3 value = iterator3.next();
                            try {
                                holder1.title2.setText(datatp3.get(4).getTitle());
                            } catch (Exception e) {
                            }
                            if (i == 0) {
                                try {
                                    holder1.i4x2titl1.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 1) {
                                try {
                                    holder1.i4x2titl2.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 2) {
                                try {
                                    holder1.i4x2titl3.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 3) {
                                try {
                                    holder1.i4x2titl4.setText(value.getCatName());
                                } catch (Exception e) {
                                }
                            }

                            if (i == 0) {
                                try {
                                    holder1.i4x2text1.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 1) {
                                try {
                                    holder1.i4x2text2.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 2) {
                                try {
                                    holder1.i4x2text3.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }
                            if (i == 3) {
                                try {
                                    holder1.i4x2text4.setText(value.getProductName());
                                } catch (Exception e) {
                                }
                            }

                            if (i == 0) {
                                try {
                                    holder1.i4x2text1.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }
                            if (i == 1) {
                                try {
                                    holder1.i4x2text2.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }
                            if (i == 2) {
                                try {
                                    holder1.i4x2text3.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }
                            if (i == 3) {
                                try {
                                    holder1.i4x2text4.setText(value.getDiscount() + "% OFF");
                                } catch (Exception e) {
                                }
                            }

                            // Tile wiring in row 4 reads group 4.
                            try {
                                if (i == 0) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img1);
                                }
                                holder1.i4x2img1.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            setSHowImage(-1, false, holder1, datatp3.get(4).getValue3().get(0).getId(), datatp3.get(4).getValue3().get(0).getImageName().get(0).getImage(), datatp3.get(4).getValue3().get(0).getProductName(), datatp3.get(4).getValue3().get(0).getListPrice(), datatp3.get(4).getValue3().get(0).getDescription(), datatp3.get(4).getValue3().get(0).getBusName(), datatp3.get(4).getValue3().get(0).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img1.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                                holder1.i4x2img1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(4).getValue3().get(0).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }

                            try {
                                if (i == 1) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img2);
                                }
                                holder1.i4x2img2.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            setSHowImage(-1, false, holder1, datatp3.get(4).getValue3().get(1).getId(), datatp3.get(4).getValue3().get(1).getImageName().get(0).getImage(), datatp3.get(4).getValue3().get(1).getProductName(), datatp3.get(4).getValue3().get(1).getListPrice(), datatp3.get(4).getValue3().get(1).getDescription(), datatp3.get(4).getValue3().get(1).getBusName(), datatp3.get(4).getValue3().get(1).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img2.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                                holder1.i4x2img2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(4).getValue3().get(1).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }

                            try {
                                if (i == 2) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img3);
                                }
                                holder1.i4x2img3.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            setSHowImage(-1, false, holder1, datatp3.get(4).getValue3().get(2).getId(), datatp3.get(4).getValue3().get(2).getImageName().get(0).getImage(), datatp3.get(4).getValue3().get(2).getProductName(), datatp3.get(4).getValue3().get(2).getListPrice(), datatp3.get(4).getValue3().get(2).getDescription(), datatp3.get(4).getValue3().get(2).getBusName(), datatp3.get(4).getValue3().get(2).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img3.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                                holder1.i4x2img3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(4).getValue3().get(2).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }

                            // Fourth tile of row 4: index 3 of group 4.
                            try {
                                if (i == 3) {
                                    Picasso.with(mContext).load(Retrofit_Helper.image_url_product + value.getImageName().get(0).getImage()).into(holder1.i4x2img4);
                                }
                                holder1.i4x2img4.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View view) {
                                        try {
                                            setSHowImage(-1, false, holder1, datatp3.get(4).getValue3().get(3).getId(), datatp3.get(4).getValue3().get(3).getImageName().get(0).getImage(), datatp3.get(4).getValue3().get(3).getProductName(), datatp3.get(4).getValue3().get(3).getListPrice(), datatp3.get(4).getValue3().get(3).getDescription(), datatp3.get(4).getValue3().get(3).getBusName(), datatp3.get(4).getValue3().get(3).getImageName().get(0).getImage(), "ds");
                                            longpressed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                });

                                holder1.i4x2img4.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent motionEvent) {
                                        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && longpressed) {
                                            longpressed = false;
                                            if (mBottomSheetDialog != null) {
                                                mBottomSheetDialog.dismiss();
                                                Blurry.delete((ViewGroup) (activity.findViewById(R.id.drawer_layout)));
                                            }
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                                holder1.i4x2img4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        gotoPrDetailse(datatp3.get(4).getValue3().get(3).getId());
                                        longpressed = false;
                                    }
                                });
                            } catch (Exception ex) {
                            }
                            i = i + 1;
                        }
                    } catch (Exception ex) {
                    }
                    try {
                        // position is 4 in this branch, so setCat fills the three-column category
                        // grid; setCat has no try of its own and relies on this one.
                        if (position == 4) {
                            setCat(position, holder1);
                        } else {
                            holder1.cat_lay.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                    }
                }

                // Catches releases on the row background. If a long press is pending, it clears
                // the flag and dismisses the preview; the dismiss listener set in setSHowImage
                // then removes the blur. It returns true for every ACTION_UP, so the row view's
                // own click handling never sees a release; other actions return false.
                holder1.itemView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Only UP is handled here, not CANCEL, unlike the image listeners.
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            if (longpressed) {
                                longpressed = false;
                                if (mBottomSheetDialog != null) {
                                    mBottomSheetDialog.dismiss();
                                }
                            }
                            // Returned for every release, even without a pending long press.
                            return true;
                        }
                        return false;
                    }
                });
            }
        };
        // runOnUiThread runs the Runnable immediately when called on the UI thread, where binding
        // happens, and posts it otherwise.
        activity.runOnUiThread(t);
    }

    /**
     * Fills the row's horizontal trending list from type3 group position, the same tile list the
     * 4x2 grid reads. A tap on an item opens that item's product details. Any exception, such as a
     * missing group, is caught and logged, leaving the list as it was.
     */
    private void setHorizontal(final int position, final MyViewHolder holder) {

        try {

        // A new horizontal LinearLayoutManager and adapter are created on every bind, replacing
        // whatever the recycled RecyclerView had.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter receives the list object itself, so later changes to that list reach the
        // adapter without a rebind.
        HomeHorizontalItemAdapter trendingAllAdapter = new HomeHorizontalItemAdapter(mContext, activity, itemList.getType3().get(position).getValue3());
        holder.rc_trendings_hor.setLayoutManager(mLayoutManager);
        holder.rc_trendings_hor.setAdapter(trendingAllAdapter);
        // Copies the row index because the click callback's own parameter is also named position
        // and would hide it; row keeps the outer value for the lookup.
        final int row = position;
        // Item taps are routed through a RecyclerTouchListener whose onClick gets the tapped
        // index; long presses are ignored.
        ProductsOptionAdapter.replaceItemTouchListener(holder.rc_trendings_hor, new RecyclerTouchListener(activity, holder.top_rec, new ClickListener() {
            @Override
            public void onLongClick(View view, int position2) {
            }

            @Override
            public void onClick(View view, int position) {


                try {

                    // Looks the item up at tap time: tapping the third card opens get(2) of group
                    // row. A stale index throws, and the catch only logs it.
                    gotoPrDetailse(itemList.getType3().get(row).getValue3().get(position).getId());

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
     * Sets the row's third title and fills the top-offers list from type4 group position, then
     * wires viewall2 to open the special listing for that group's category. Everything sits in one
     * try, so a missing group skips the remaining steps.
     */
    private void setTopHorizontal(final int position, final MyViewHolder holder) {

        try {

            // Runs first; if type4 has no element at position, this throws and nothing below is
            // bound.
            holder.title3.setText(itemList.getType4().get(position).getTitle());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // A new adapter and layout manager per bind, as in setHorizontal.
        TopOfferAdapter trendingAllAdapter = new TopOfferAdapter(mContext, activity, itemList.getType4().get(position).getValue4());
        holder.top_rec.setLayoutManager(mLayoutManager);
        holder.top_rec.setAdapter(trendingAllAdapter);

        // The category is read when viewall2 is tapped, from the first offer in group position.
        holder.viewall2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ProductsActivity.isforSpecial=true;
                // Written to static fields before startActivity, as in the viewall1 handlers, with
                // CLEAR_TOP to reuse a running ProductsActivity.
                OnlineShopFragment.cat_id = itemList.getType4().get(position).getValue4().get(0).getCatId() ;
                Intent i2 = new Intent(mContext, ProductsActivity.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(i2);


            }
        });

    }catch (Exception e){
        e.printStackTrace();
    }

    }


    /**
     * Shows the category grid from getType6, a single group shared by the whole list rather than
     * one per row. It has no try of its own; its only caller wraps it.
     */
    private void setCat(final int position, final MyViewHolder holder) {

        // Three columns, laid out vertically: seven categories fill rows of 3, 3 and 1.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter gets the value6 list directly.
        CatBottomAdapter trendingAllAdapter = new CatBottomAdapter(mContext, activity, itemList.getType6().getValue6());
        holder.rc_cat.setLayoutManager(mLayoutManager);
        holder.rc_cat.setAdapter(trendingAllAdapter);

    }

    /**
     * Reports five rows for any non-null itemList, however many groups it holds. A row whose
     * groups are missing still binds, and the catches in onBindViewHolder leave those parts blank.
     */
    @Override
    public int getItemCount() {
        try {
            if (itemList != null) {
                // Five matches the five position branches in onBindViewHolder and the five layouts
                // chosen in onCreateViewHolder.
                return 5;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds and shows a centered preview dialog for one product, blurs drawer_layout behind it
     * and wires like, cart and save. pos 0 to 3 names the card heart (ch1 to ch4) in holder1 that
     * a like should mirror onto, and pos -1 means none. isShow seeds the like state. Callers set
     * longpressed only after this returns.
     */
    public void setSHowImage(final int pos, boolean isShow, final MyViewHolder holder1, final String product_id, final String productImage, final String productName, final String productPrice, final String productDesc, final String sellerName, final String seller_image, String categryName) {

        // Inflated with a null root, so the XML root's layout params are not applied; the window
        // size is set explicitly below.
        final View view = activity.getLayoutInflater().inflate(R.layout.ontouchdialog, null);

        // Each call replaces the dialog; only the latest one is reachable through
        // mBottomSheetDialog.
        mBottomSheetDialog = new Dialog(mContext);
        // Views are looked up in the freshly inflated dialog view, so each preview has its own
        // set.
        final ImageView image_dialog=view.findViewById(R.id.image);
        final CircleImageView profimg=view.findViewById(R.id.selimage);
        final ImageView like=view.findViewById(R.id.like);
        final CheckBox cart=view.findViewById(R.id.cart);
        final CheckBox save=view.findViewById(R.id.save);
        final TextView name=view.findViewById(R.id.name);
        final TextView seller=view.findViewById(R.id.busname);
        final TextView descr=view.findViewById(R.id.desc);
        final TextView pric=view.findViewById(R.id.price);
        final TextView cat=view.findViewById(R.id.cat);
        // Setting the content before show lets the window calls below apply to a dialog that
        // already has its view.
        mBottomSheetDialog.setContentView(view);
        // Cancelable lets back and outside taps close the preview, which triggers the dismiss
        // listener and removes the blur.
        mBottomSheetDialog.setCancelable(true);
        // Full width and content height, centered on screen.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
        // The enter and exit animations come from the DialogAnimation style.
        mBottomSheetDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);


        try {

            // One try covers all text and image setup, so a failure here still leaves the dialog
            // shown and the buttons wired below.
            name.setText(productName);
            pric.setText(productPrice);
            seller.setText(sellerName);
            descr.setText(productDesc);
            cat.setText(categryName);
            // Product image URL is the product base URL plus productImage; the profile image uses
            // a separate base URL plus the seller_image parameter.
            Picasso.with(mContext).load(Retrofit_Helper.image_url_product + productImage).into(image_dialog);
            // The parameter seller_image hides the field of the same name.
            Picasso.with(mContext).load(Retrofit_Helper.image_url_prof + seller_image).into(profimg);

            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Shown before the blur starts; Blurry works asynchronously, so the blur may appear just
        // after the dialog.
        mBottomSheetDialog.show();
        // Removes the blur however the preview closes: back press, outside tap, or dismiss from a
        // touch listener.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {


                Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));

            }
        });

        // Blurs drawer_layout with radius 10, sampling 8 (an eighth-size render) and a faint
        // yellow tint of alpha 25 out of 255, drawn asynchronously onto that ViewGroup;
        // Blurry.delete undoes it.
        View content =activity.findViewById(R.id.drawer_layout);
        Blurry.with(mContext).radius(10)
                .sampling(8)
                .color(Color.argb(25, 255, 255, 0))
                .async().onto((ViewGroup) content);

        // With isShow true the like shows as active from the start, and isLiked records it so the
        // first tap unlikes.
        if (isShow){
            like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like_active));
            isLiked=true;
        }else{
            isLiked=false;
        }

        // This listener replaces the one set earlier on like, because a view keeps a single click
        // listener.
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggle on the shared field: from false it sends like "1", from true it sends
                // "0", and it flips the field and the icon either way.
                if (!isLiked){

                    isLiked =true;
                    likeProduct( Utility.user_id,product_id, "1");
                    like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like_active));
                    // pos -1 marks a preview not tied to a card heart, used by the tiles.
                    // Otherwise 0 to 3 pick ch1 to ch4 in the holder that opened the preview, and
                    // only that heart's background is changed.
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

                    // The unlike path mirrors the like path: send "0", show the outline icon, and
                    // reset the matching card heart when pos is 0 to 3.
                    isLiked =false;
                    likeProduct( Utility.user_id,product_id, "0");
                    like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like));
                    // Independent ifs rather than else-if; pos has one value, so at most one of
                    // them matches.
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

        // The cart CheckBox has already toggled when onClick runs: checked calls cartProduct and
        // shows the active cart icon, unchecked calls removeProductcart and shows the plain icon.
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The icon changes whether or not the request later succeeds.
                if (cart.isChecked()) {
                    cartProduct( Utility.user_id,product_id, "1");
                    cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart_active));
                } else {
                    // The third argument is passed as "0", but removeProductcart does not forward
                    // it.
                    removeProductcart( Utility.user_id,product_id, "0");
                    cart.setBackground(mContext.getResources().getDrawable(R.drawable.ic_cart));
                }

            }
        });

        // Save works like cart: checked calls saveProduct with "1", unchecked calls unsaveProduct
        // with "0", and the icon follows the new state.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the cart calls, both save calls forward this third argument to the
                // server.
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

    /**
     * Called by LongPressPopup after it inflates the popup layout for a popup built in
     * registerPopup. It keeps the view in the static dialogview, blurs drawer_layout, fills the
     * popup from the adapter's String fields and wires its three checkboxes. These toggles only
     * swap icons, and for like also the field holder1's ch1; they send no requests.
     */
    @Override
    public void onViewInflated(@Nullable String s, View view) {


        // The same blur settings as setSHowImage; onPopupDismiss removes it when the popup closes.
        View content =activity.findViewById(R.id.drawer_layout);
        // Assigned before use, so the null check below fails only if the library passes a null
        // view.
        dialogview=view;
            Blurry.with(mContext).radius(10)
                    .sampling(8)
                    .color(Color.argb(25, 255, 255, 0))
                    .async().onto((ViewGroup) content);
        // All lookups go through dialogview, the view just received.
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

                // Text comes from the adapter's fields, not from any particular product, so the
                // popup shows whatever those fields hold when it inflates.
                prname.setText(name);
                pric.setText(price);
                seller.setText(sellername);
                descr.setText(desc);
                cat.setText(catname);

                // Product and profile images use the same base URLs as setSHowImage, with imgName
                // and the field seller_image.
                Picasso.with(mContext).load(Retrofit_Helper.image_url_product + imgName).into(image_dialog);
                Picasso.with(mContext).load(Retrofit_Helper.image_url_prof + seller_image).into(profimg);


            // like is a CheckBox here, so isChecked already holds the post-tap state when onClick
            // runs.
            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (like.isChecked()) {
                        // Updates ch1 of the field holder1, so a null holder1 throws
                        // NullPointerException on tap.
                        holder1.ch1.setBackground(image_dialog.getResources().getDrawable(R.drawable.ic_love_active));
                        like.setBackground(image_dialog.getResources().getDrawable(R.drawable.ic_like_active));
                    } else {
                        like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like));
                        holder1.ch1.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                    }

                }
            });

            // Icon-only toggle: the cart state is not sent anywhere from this popup.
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

            // Icon-only toggle for save, matching the cart one.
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

    /**
     * Hover callback from the popup library; nothing happens on hover changes.
     */
    @Override
    public void onHoverChanged(View hoveredView, boolean inside) {

    }
    /**
     * Called by LongPressPopup when a popup closes.
     */
    @Override
    public void onPopupDismiss(@Nullable String popupTag) {

        View v = (View)activity.findViewById(R.id.drawer_layout);
        // Remove the blur that was applied over the drawer while the popup was shown
        Blurry.delete((ViewGroup) activity.findViewById(R.id.drawer_layout));

    }
    /**
     * Show callback from the popup library; the blur is applied in onViewInflated rather than
     * here.
     */
    @Override
    public void onPopupShow(@Nullable String popupTag) {

    }


    /**
     * Click callback for View.OnClickListener, which this class also passes as the popup's release
     * listener; it does nothing.
     */
    @Override
    public void onClick(View v) {

    }



    /**
     * Returning false from onDown tells a GestureDetector not to track the rest of the gesture, so
     * the later callbacks below would not follow it.
     */
    @Override
    public boolean onDown(MotionEvent e) {

        return false;
    }
    /**
     * Logs a downward swipe and never consumes the fling.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // e1 is where the fling started and e2 where it ended, and screen y grows downward: 100 to
        // 400 is a top-to-bottom swipe and is logged, while 400 to 100 is not.
        if (e1.getY() < e2.getY()) {
            Log.d("upoooi", "Up to Down swipe performed");

        }
        // False leaves the fling unconsumed for other handlers.
        return false;
    }

    /**
     * Long presses on the gesture path do nothing; card long presses go through each view's
     * OnLongClickListener instead.
     */
    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Scrolls are not consumed, so the RecyclerView keeps scrolling normally.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    /**
     * Single taps are not consumed here; taps are handled by each view's own click listener.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }


    /**
     * Double-tap callbacks all return false, so a GestureDetector driving them would treat double
     * taps as unhandled.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    /**
     * Confirmed single taps are likewise not consumed.
     */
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
        // The popup opens after a 150 ms press, stays open when the press ends, closes on an
        // outside touch or back press, and cancels if the finger drags off the target. This
        // adapter receives the inflate, release, hover and show/dismiss callbacks. The tag string
        // is what the show and dismiss callbacks receive.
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

        // register attaches the popup's long-press handling to the target view. Until this runs, a
        // long press on v does not open it.
        popup.register();
    }


    /**
     * Sends a like ("1") or unlike ("0") for one product. The user id comes from Utility.user_id,
     * not the first parameter, which callers fill with that same value. The reply is only logged
     * and parsed, so callers update their icons before and regardless of the outcome.
     */
    public void likeProduct(String cat_id, final String product_id, String like) {
        // Runs before Utility.static_key, Utility.user_id and Utility.seller_id are read into the
        // request.
        Utility.setValues(mContext);

        // A new Retrofit_Helper and service are built for every call.
        Call<JsonObject> call2 = new Retrofit_Helper().getRetrofitBuilder().likeProduct(Utility.static_key, Utility.user_id, product_id, like,Utility.seller_id);
        // Enqueues a clone, so call2 itself stays unexecuted and is the instance handed to
        // ResponseHandler; a Retrofit Call can run only once, and cloning gives a fresh one.
        call2.clone().enqueue(new ResponseHandler(mContext, new ResponseCallback() {


            @Override
            public void getResponse(int requestCode, JsonObject response) {
                // String concatenation logs "null" if the body is null.
                Log.i("qwerty1", response + "");
                try {
                    // Turns the Gson JsonObject into text and reparses it with org.json to read
                    // status. A reply without status, or a null body (parsed as the text null),
                    // throws JSONException, which is caught and printed.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    String status = jsonObject.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Failures are ignored; icon changes already made by the caller stay as they are.
            @Override
            public void getError(Call<JsonObject> call) {


            }
        }, call2));

    }

    /**
     * Adds one product to the cart. Only product_id is used from the parameters; the remaining
     * request fields come from Utility or are fixed literals.
     */
    public void cartProduct(String cat_id, final String product_id, String pid) {
        // Logs the user and product ids before Utility.setValues runs, so user_id is the value
        // from before that call.
        Log.i("sdfdsf",Utility.user_id +" " + product_id);
        Utility.setValues(mContext);
        // The literals after product_id are sent unchanged on every call; pid is not part of the
        // request.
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
     * Removes a product from the cart with the same Utility-sourced key, user and seller ids; the
     * third parameter is not sent.
     */
    public void removeProductcart(String cat_id, final String product_id, String pid) {
        Utility.setValues(mContext);

        // The "1" after product_id is fixed, whatever the caller passes.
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
     * Marks a product as saved. Unlike the cart calls, the third parameter is forwarded; callers
     * pass "1".
     */
    public void saveProduct(String cat_id, final String product_id, String pid) {
        Utility.setValues(mContext);

        // pid goes into the request after product_id.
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
     * Un-saves a product, forwarding the third parameter; the save toggle passes "0".
     */
    public void unsaveProduct(String cat_id, final String product_id, String pid) {
        Utility.setValues(mContext);

        // Same request shape as saveProduct, sent through the unsave endpoint.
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

    /**
     * Opens the product detail screen for one product id. It is called from every image and tile
     * tap and from the nested trending list. Any exception from starting the activity is caught
     * and logged.
     */
    public void gotoPrDetailse(String id) {
        try {
            // The id is handed over through a static field on ProductDetailsActivity, so it is
            // written before startActivity; a second tap overwrites the earlier id.
            ProductDetailsActivity.product_id= id;
            Intent intent= new Intent(mContext, ProductDetailsActivity.class);
            // NEW_TASK allows starting from mContext even when it is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Giving each position its own view type puts each row's view in a separate recycle pool. A
     * row's layout is therefore reused only for the same position, so row 0's layout never
     * receives row 4's data.
     */
    @Override
    public int getItemViewType(int position) {
        // Returns 0 to 4, the values onCreateViewHolder switches on.
        return position;
    }

    /**
     * Holds every view any of the five row layouts might contain. Each layout contains only some
     * of them, and the rest stay null, which the per-field try blocks in onBindViewHolder absorb.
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
        /**
         * Every lookup runs on each construction, and onBindViewHolder constructs one per bind, so
         * the fields always reflect the current itemView.
         */
        public MyViewHolder(View view, Context context) {
            super(view);

            // findViewById returns null for ids the current layout lacks; the casts do not fail on
            // null.
            viewall1 = (TextView) view.findViewById(R.id.viewall1);
            viewall2 = (TextView) view.findViewById(R.id.viewall2);
            title1 = (TextView) view.findViewById(R.id.title1);
            title2 = (TextView) view.findViewById(R.id.title2);
            title3 = (TextView) view.findViewById(R.id.title3);
            // The three nested lists: the category grid, and the top-offers list used by
            // setTopHorizontal.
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

            // Despite the name this is an ImageView; the banner image is loaded into it directly.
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
            // The heart fields are offset by one from their ids: ch1 is R.id.ch0 through ch4 as
            // R.id.ch3, and pos 0 in setSHowImage corresponds to ch1.
            ch1 = (CheckBox) view.findViewById(R.id.ch0);
            ch2 = (CheckBox) view.findViewById(R.id.ch1);
            ch3 = (CheckBox) view.findViewById(R.id.ch2);
            ch4 = (CheckBox) view.findViewById(R.id.ch3);
            // Image fields match their ids one to one, img1 to R.id.image1, unlike the heart
            // fields above.
            img1 = (ImageView) view.findViewById(R.id.image1);
            img2 = (ImageView) view.findViewById(R.id.image2);
            img3 = (ImageView) view.findViewById(R.id.image3);
            img4 = (ImageView) view.findViewById(R.id.image4);

        }

    }
}
