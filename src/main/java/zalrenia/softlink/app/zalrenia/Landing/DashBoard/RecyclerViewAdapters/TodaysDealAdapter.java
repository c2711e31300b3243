/*
 * Binds a list of TodaysDeal records into RecyclerView rows that show a deal image, an offer-type
 * label and a price. Tapping a row's image, name, price or list-price view opens
 * DealDetailsActivity. Before that, the deal's fields are copied into static fields on that
 * activity. The list is shared by binding, the click handlers and the mutators addItems,
 * filterList and removeAt, each of which notifies the RecyclerView so rows are rebound.
 * setSHowImage opens a separate centered dialog whose like, cart and save toggles add or remove
 * the pos field in selected_positions.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;
import com.rd.PageIndicatorView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.SPMViewPagerSliderAdapter;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.modal.TodaysDeal;
import zalrenia.softlink.app.zalrenia.R;

public class TodaysDealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, and filterList replaces it
     * again. addItems and removeAt then mutate whichever list is current, so the caller's own list
     * changes too.
     */
    List<TodaysDeal> itemList = new ArrayList<>();
    private boolean longpressed = false;
    private Context mContext;
    Activity activity;
    private String prid = " ";
    private int pos;
    private Dialog mBottomSheetDialog;
    /**
     * Created lazily, either in onBindViewHolder or in the dialog listeners. Each checked toggle
     * appends pos without checking for duplicates, so checking like and cart stores pos twice, and
     * unchecking one of them removes only one copy.
     */
    ArrayList<Integer> selected_positions;

    /**
     * Every row reports VIEW_ITEM, so onCreateViewHolder takes its else branch, and the casts to
     * MyViewHolder in onBindViewHolder hold for every row.
     */
    @Override
    public int getItemViewType(int position) {
        return VIEW_ITEM;
    }

    public int VIEW_ITEM = 0;
    public int VIEW_BANNER = 1;
    public static boolean isforshop;

    /**
     * mContext is used for image loading, resources and starting the details activity. activity
     * supplies the layout inflater for the dialog and is passed to the banner slider adapter.
     */
    public TodaysDealAdapter(Context mContext, Activity activity, List<TodaysDeal> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.activity = activity;
    }

    /**
     * Appends to the current list, so that list must accept addAll. notifyDataSetChanged then
     * rebinds every visible row.
     */
    public void addItems(List<TodaysDeal> items) {
        itemList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_BANNER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.service_banner_raw, parent, false);
            viewHolder = new BannerViewHolder(itemView, mContext);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.spm_offer_raw, parent, false);
            viewHolder = new MyViewHolder(itemView);
        }

        return viewHolder;
    }

    /**
     * Looks up the image and three text views, and binds offper to the R.id.list_price view. The
     * other declared fields are not looked up here.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, price, disc, offper;
        public TextView shop;
        public ImageView img;
        public CheckBox like;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            disc = (TextView) itemView.findViewById(R.id.disc);
            price = (TextView) itemView.findViewById(R.id.price);
            offper = (TextView) itemView.findViewById(R.id.list_price);
            img = (ImageView) itemView.findViewById(R.id.img1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Any exception while binding is printed and the rest of the binding is skipped. A
        // recycled holder then keeps whatever text and visibility its previous item left.
        try {
            final TodaysDeal item = (TodaysDeal) itemList.get(position);
            try {
                // The URL is the deals image base string followed by the item's image name. Image
                // failures are caught separately so they don't stop the text binding below.
                Glide.with(mContext).load(Retrofit_Helper.deals_image_url + item.getDealImage())
                        .into(((MyViewHolder) holder).img);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (selected_positions == null) {
                selected_positions = new ArrayList<>();
            }
            ((MyViewHolder) holder).img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDetails(itemList.get(position).getId(), position);
                }
            });
            ((MyViewHolder) holder).name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDetails(itemList.get(position).getId(), position);
                }
            });
            ((MyViewHolder) holder).price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDetails(itemList.get(position).getId(), position);
                }
            });
            ((MyViewHolder) holder).offper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToDetails(itemList.get(position).getId(), position);
                }
            });

            // Offer type "5" (cash back) shows the total price, while types "1", "2" and "3" show
            // the offer price. For example, type "3" with offer price "499" sets the name to
            // "Combo Offer" and the price to the rupees_symbol_org string followed by 499. Any
            // other type sets neither view, so the recycled text stays.
            String oldpsot = item.getOfferPrice();
            String newpost = item.getTotalPrice();




            // A null offer type throws here; the outer catch then skips the remaining steps,
            // including hiding offper.
            if (item.getOfferType().equals("5")) {
                ((MyViewHolder) holder).name.setText("Cash Back Offer");
                String mrp = mContext.getResources().getString(R.string.rupees_symbol_org) + newpost;
                ((MyViewHolder) holder).price.setText(mrp);

            }

            if (item.getOfferType().equals("1")) {
                ((MyViewHolder) holder).name.setText("Direct Offer");
                String mrp = mContext.getResources().getString(R.string.rupees_symbol_org) + oldpsot;
                ((MyViewHolder) holder).price.setText(mrp);

            }

            if (item.getOfferType().equals("3")) {
                ((MyViewHolder) holder).name.setText("Combo Offer");
                String mrp = mContext.getResources().getString(R.string.rupees_symbol_org) + oldpsot;
                ((MyViewHolder) holder).price.setText(mrp);

            }
            if (item.getOfferType().equals("2")) {
                ((MyViewHolder) holder).name.setText("Buy Get Offer");
                String mrp = mContext.getResources().getString(R.string.rupees_symbol_org) + oldpsot;
                ((MyViewHolder) holder).price.setText(mrp);

            }
            if (item.getDiscount() != null) {
                ((MyViewHolder) holder).disc.setVisibility(View.GONE);
            } else {
                ((MyViewHolder) holder).disc.setVisibility(View.GONE);
            }

            DecimalFormat formatter = new DecimalFormat("#,###,###");

            ((MyViewHolder) holder).offper.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Passes null as the slider's data. The pager gets its adapter before the dot indicator is
     * linked to it and before auto-scrolling starts. The interval of 6000 ms advances a page every
     * six seconds.
     */
    private void setBanners(final BannerViewHolder holder) {
        SPMViewPagerSliderAdapter bannerPagerAdapterfes =
                new SPMViewPagerSliderAdapter(activity, null, holder.bannerVIewpager);

        holder.bannerVIewpager.setAdapter(bannerPagerAdapterfes);
        holder.dots_indicator.setViewPager(holder.bannerVIewpager);
        holder.bannerVIewpager.startAutoScroll();
        holder.bannerVIewpager.setInterval(6000);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public AutoScrollViewPager bannerVIewpager;
        public PageIndicatorView dots_indicator;

        public BannerViewHolder(View view, Context mContext) {
            super(view);

            bannerVIewpager = (AutoScrollViewPager) view.findViewById(R.id.view_pager);
            dots_indicator = (PageIndicatorView) view.findViewById(R.id.dots_indicator1);


        }
    }


    /**
     * If itemList is null, for instance after filterList(null), size() throws, the exception is
     * caught, and the list reports zero rows instead of crashing.
     */
    @Override
    public int getItemCount() {
        try {
            return itemList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The productId parameter is not read; the deal is looked up by pos instead. Data reaches
     * DealDetailsActivity through its static fields rather than Intent extras, so they must be set
     * before startActivity, and each call overwrites the previous values. FLAG_ACTIVITY_NEW_TASK
     * lets mContext start the activity even when it is not an Activity context.
     */
    public void goToDetails(String productId, final int pos) {

        DealDetailsActivity.count = itemList.get(pos).getOfferEnding();
        DealDetailsActivity.deal_id = itemList.get(pos).getId();
        DealDetailsActivity.isfromdeal = true;
        DealDetailsActivity.type=itemList.get(pos).getOfferType();
        Intent intent = new Intent(mContext, DealDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Keeps a reference to the passed list rather than a copy, so later addItems or removeAt calls
     * modify the caller's list.
     */
    public void filterList(List<TodaysDeal> list) {

        this.itemList = list;
        notifyDataSetChanged();

    }

    /**
     * An out-of-range position throws from remove before any notification is sent. The
     * item-removed and range-changed notifications are followed by a full refresh, which rebinds
     * every row and refreshes the positions captured by the click listeners.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }

    /**
     * Each call inflates a new dialog and replaces mBottomSheetDialog with it. The texts and the
     * two images are filled from the arguments, while the toggles record the pos field rather than
     * any argument. Toggling like also changes the background of the row holder's like view.
     */
    public void setSHowImage(final MyViewHolder holder, String url, String title, String price, String desc,
                             String shop_name, String bus_image, String cat) {
        View view = activity.getLayoutInflater().inflate(R.layout.ontouchdialog, null);
        mBottomSheetDialog = new Dialog(mContext);

        ImageView img = (ImageView) view.findViewById(R.id.image);
        CircleImageView curentdealimage = (CircleImageView) view.findViewById(R.id.selimage);
        final CheckBox like = (CheckBox) view.findViewById(R.id.like);
        final CheckBox cart = (CheckBox) view.findViewById(R.id.cart);
        final CheckBox save = (CheckBox) view.findViewById(R.id.save);
        TextView product_title = (TextView) view.findViewById(R.id.name);
        TextView product_shop_name = (TextView) view.findViewById(R.id.busname);
        TextView product_desc = (TextView) view.findViewById(R.id.desc);
        TextView product_price = (TextView) view.findViewById(R.id.price);
        TextView product_cat = (TextView) view.findViewById(R.id.cat);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);

        // The window size and gravity are set after setContentView, so the dialog spans the full
        // width, is as tall as its content, and is centered.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);

        // If any step here throws, the listeners after it are never attached, but the dialog is
        // still shown below.
        try {
            product_title.setText(title);
            product_price.setText(price);
            product_shop_name.setText(shop_name);
            product_desc.setText(desc);
            Picasso.with(mContext).load(
                    Retrofit_Helper.image_url_product + url).into(img);
            Picasso.with(mContext).load(
                    Retrofit_Helper.image_url_prof + bus_image).into(curentdealimage);

            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (like.isChecked()) {
                        if (selected_positions == null) {
                            selected_positions = new ArrayList<>();
                        }
                        selected_positions.add(pos);
                        holder.like.setBackground(mContext.getResources().getDrawable(R.drawable
                                .ic_love_active));
                        like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like_active));
                    } else {
                        // indexOf boxes pos and finds the stored value, and remove(int) then
                        // deletes by that index. Calling remove(pos) directly would delete the
                        // element at index pos instead.
                        if (selected_positions.contains(pos)) {
                            selected_positions.remove(selected_positions.indexOf(pos));
                        }
                        like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_like));
                        holder.like.setBackground(mContext.getResources().getDrawable(R.drawable.ic_love));
                    }
                }
            });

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
                        if (selected_positions.contains(pos)) {
                            selected_positions.remove(selected_positions.indexOf(pos));
                        }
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
                        if (selected_positions.contains(pos)) {
                            selected_positions.remove(selected_positions.indexOf(pos));
                        }
                        save.setBackground(mContext.getResources().getDrawable(R.drawable.ic_save));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shown whether or not the try block completed, so a partly filled dialog can appear.
        mBottomSheetDialog.show();

    }
}
