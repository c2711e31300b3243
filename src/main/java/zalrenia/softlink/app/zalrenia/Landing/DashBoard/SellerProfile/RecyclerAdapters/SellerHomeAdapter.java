/*
 * Renders a seller's home page as a vertical list with one row per BestDeal section. Each row
 * shows the section's title, a horizontal nested list of its values through TopOfferAdapterSeller,
 * and a view-all link that opens SellerBestProductsActivity for that section. Rows whose index is
 * below the number of TopBanner entries also show the banner at the same index, and later rows
 * hide it. Banner taps pass their ids by writing static fields on the target screens just before
 * starting them. View all also sets static fields, and it puts the seller id in an extra as well.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerBestProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.BestDeal;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.TopBanner;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.R;

public class SellerHomeAdapter extends RecyclerView.Adapter<SellerHomeAdapter.MyViewHolder> {

    List<BestDeal> itemList=new ArrayList<>();
    List<TopBanner> topBanner = new ArrayList<>();

    private  int row_index=0;
    private Context mContext;
    TopBanner bannerdata;
    Activity activity;

    /**
     * Both lists are kept by reference, so removeAt edits the caller's section list, and the
     * caller's own changes to either list appear on the next bind.
     */
    public SellerHomeAdapter(Context mContext,Activity activity, List<BestDeal> itemList,List<TopBanner> topBanner) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.topBanner=topBanner;
        this.activity=activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.seller_home_raw, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,  int position) {
        try {
            // The section is read first, so a position past the end of itemList throws here. The
            // outer catch then leaves the row with neither its banner nor its strip updated.
            final BestDeal data = itemList.get(position);



            // Banners pair with rows by index. With 2 banners and 3 sections, rows 0 and 1 show
            // banners 0 and 1, and row 2 hides the banner. Visibility is set in both branches
            // because holders are recycled; a row reused from a banner row would otherwise keep
            // its banner showing.
            if(position<topBanner.size()) {
                final TopBanner bannerdata = topBanner.get(position);
                holder.landing_viewpager.setVisibility(View.VISIBLE);
                holder.landing_viewpager_lay.setVisibility(View.VISIBLE);
                setBanner(position, holder, bannerdata.getImage(), bannerdata.getBanner_type(), bannerdata.getType_id());
            }else{
                holder.landing_viewpager.setVisibility(View.GONE);
                holder.landing_viewpager_lay.setVisibility(View.GONE);
            }
            try {
                setTopHorizontal(position, holder);
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Loads the banner from the seller banner base URL plus the file name, then routes a tap by
     * banner_type. Each branch writes type_id into the target screen's static field before
     * gotoDetails starts it. A type outside the four known ones makes the tap do nothing, and a
     * null type throws inside the click, where the catch prints it.
     */
    private void setBanner(final int position, MyViewHolder holder, String image, final String banner_type, final String type_id) {
        try {
            Glide.with(mContext).load(Retrofit_Helper.image_url_home_banner_seller + image).into(holder.landing_viewpager);
            holder.landing_viewpager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        if (banner_type.equals("product")) {

                            ProductDetailsActivity.product_id = type_id;
                            gotoDetails(mContext, ProductDetailsActivity.class);

                        } else if (banner_type.equals("category")) {
                            // Category navigation also resets ProductsActivity.functionType to 0
                            // before handing over the category id.
                            ProductsActivity.functionType = 0;
                            OnlineShopFragment.cat_id = type_id;
                            gotoDetails(mContext, ProductsActivity.class);

                        } else if (banner_type.equals("seller")) {
                            SellerActivity.sellerid = type_id;
                            gotoDetails(mContext, SellerActivity.class);
                        } else if (banner_type.equals("deal")) {
                            DealDetailsActivity.deal_id = type_id;
                            gotoDetails(mContext, DealDetailsActivity.class);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }





    /**
     * Starts theClass with a bare Intent carrying no extras or flags, so the target screen gets
     * its id only from the static field the caller set. Any failure to start is printed and
     * swallowed.
     */
    public void gotoDetails(final Context context,final Class theClass){
        try{
            Intent i = new Intent(context,theClass);
            context.startActivity(i);
        }catch (Exception e){
            e.printStackTrace();
        }
    }







    /**
     * Each bind builds a new horizontal LinearLayoutManager and a new TopOfferAdapterSeller over
     * the section's values and installs them on the holder's nested list, replacing whatever a
     * recycled holder held. The view-all listener captures the bind-time position, so a tap reads
     * the section at that index.
     */
    private void setTopHorizontal(final int position, MyViewHolder holder) {
        try {
            Log.i("sdfsfsdfs", itemList.get(position).getTitle());

            holder.title.setText(itemList.get(position).getTitle());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            TopOfferAdapterSeller mAdapter = new TopOfferAdapterSeller(mContext, activity,itemList.get(position).getValue());
            holder.top_rec.setLayoutManager(layoutManager);
            holder.top_rec.setAdapter(mAdapter);

            holder.viewall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // The category comes from the section's first value. An empty section
                        // throws here, before any flag is set, and the catch prints it and drops
                        // the click.
                        OnlineShopFragment.cat_id = itemList.get(position).getValue().get(0).getCat_id();
                        ProductsActivity.isforSpecial = true;
                        ProductsActivity.isgrid = true;
                        Log.i("qwerty", ProductsActivity.isforSpecial + " " + OnlineShopFragment.cat_id + " " + ProductsActivity.isgrid);
                        // Row 0 gives functionType 1 (top) and row 1 gives 2 (trending); 0 is the
                        // best-products strip's view all.
                        SellerBestProductsActivity.functionType = position + 1;
                        Intent in = new Intent(mContext, SellerBestProductsActivity.class);
                        // The seller id comes from SellerActivity's static field rather than from
                        // this section, so the extra carries whatever that field holds at tap
                        // time.
                        in.putExtra("seller_id", SellerActivity.sellerid);
                        // If SellerBestProductsActivity is already in the task, the activities
                        // above it are cleared rather than a second copy being stacked on top.
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(in);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }




    @Override
    public int getItemCount() {
        try {
            // A null list throws here, and the catch reports zero rows.
            return itemList.size();
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Removes the section from the shared list but leaves topBanner as it is, so banners stay tied
     * to row index. After removing row 0, the section that was row 1 now shows banner 0. The final
     * notifyDataSetChanged rebinds every row, which also refreshes the positions captured by the
     * click listeners.
     */
    public void removeAt(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, itemList.size());
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's views once, when the row is inflated; each bind reuses these references.
     */
    public  class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public CircleImageView image;
        public RecyclerView top_rec;

        public TextView name,viewall;
        LinearLayout lay;
        ImageView landing_viewpager;
        RelativeLayout landing_viewpager_lay;


        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image3);
            lay=view.findViewById(R.id.lay);
            landing_viewpager_lay=view.findViewById(R.id.landing_viewpager_lay);
            name = view.findViewById(R.id.name);
            top_rec=itemView.findViewById(R.id.top_rec);
            title=itemView.findViewById(R.id.title3);
            viewall=itemView.findViewById(R.id.viewall2);
            landing_viewpager=itemView.findViewById(R.id.landing_viewpager);

        }
    }

}
