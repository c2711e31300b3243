/*
 * Shows one swipeable banner page for each SellerBanner in the list passed to the constructor,
 * loading each image with Glide from a base URL plus the banner's image name. instantiateItem
 * builds and attaches a page, destroyItem detaches it, and getCount sets how many pages exist.
 * While a banner is pressed, the shared AutoScrollViewPager's auto-scroll is paused. A tap on a
 * banner picks one of four screens from its banner_type, stores the banner's type_id in a static
 * field of that screen's class, and then starts the screen through gotoDetails.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.SellerBanner;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.R;

public class ViewPagerSliderAdapterBathteck extends PagerAdapter {

    private LayoutInflater layoutInflater;
    private Integer[] images = {R.drawable.banner, R.drawable.banner,R.drawable.banner,R.drawable.banner,R.drawable.banner};
    private Context context;
    List<SellerBanner> homeBanners;
    /**
     * The pager whose auto-scroll each banner's touch listener stops and restarts.
     */
    AutoScrollViewPager oneFragment;

    public ViewPagerSliderAdapterBathteck(Context context, List<SellerBanner> homeBanners, AutoScrollViewPager oneFragment) {
        this.context = context;
        this.homeBanners = homeBanners;
        this.oneFragment = oneFragment;
    }

    @Override
    public int getCount() {
        try {
            // A null list throws here; the exception is caught and the pager gets 0 pages.
            return homeBanners.size();
        }catch (Exception e){e.printStackTrace();}
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the key object, so a plain
        // identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        try {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the view takes its layout params when addView
            // attaches it below.
            View view = layoutInflater.inflate(R.layout.custon_layout, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

            // Pause auto-scrolling while the banner is pressed, resume otherwise
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.i("actiondd",String.valueOf(event.getAction()));
                    // Action 0 is MotionEvent.ACTION_DOWN. A press stops auto-scroll, and a
                    // release or cancel restarts it; moves leave it paused.
                    if(event.getAction() == 0){
                        oneFragment.stopAutoScroll();
                    } else if(event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL){
                        oneFragment.startAutoScroll();
                    }
                    // Returning false leaves the event unconsumed, so the click listener further
                    // down still fires on a tap.
                    return false;
                }
            });

            Log.i("sdadasd",Retrofit_Helper.image_url_general_banner+homeBanners.get(position).getImage());
            // Image loading has its own try block, so a Glide failure still lets the click
            // listener be set and the page be added.
            try {
            Glide.with(context)
                    .load(Retrofit_Helper.image_url_general_banner+homeBanners.get(position).getImage())
                    .placeholder(R.color.gray)
                    .into(imageView);
            }catch (Exception e){e.printStackTrace();}

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The match on banner_type is case-sensitive, and a type other than the
                        // four listed does nothing. A null type throws here and is swallowed by
                        // the catch.
                        if (homeBanners.get(position).getBanner_type().equals("product")) {
                            // The target id goes through a static field on the destination class,
                            // not an Intent extra, so it has to be set before gotoDetails starts
                            // the activity.
                            ProductDetailsActivity.product_id = homeBanners.get(position).getType_id();
                            gotoDetails(context, ProductDetailsActivity.class);
                        } else if (homeBanners.get(position).getBanner_type().equals("category")) {
                            ProductsActivity.functionType = 0;
                            OnlineShopFragment.cat_id = homeBanners.get(position).getType_id();
                            gotoDetails(context, ProductsActivity.class);
                        } else if (homeBanners.get(position).getBanner_type().equals("seller")) {
                            SellerActivity.sellerid = homeBanners.get(position).getType_id();
                            gotoDetails(context, SellerActivity.class);
                        } else if (homeBanners.get(position).getBanner_type().equals("deal")) {
                            DealDetailsActivity.deal_id = homeBanners.get(position).getType_id();
                            gotoDetails(context, DealDetailsActivity.class);
                        }
                    }catch (Exception e){e.printStackTrace();}

                }
            });

            ViewPager vp = (ViewPager) container;
            vp.addView(view, 0);
            return view;
        }catch (Exception e){e.printStackTrace();}
        // Reached only when inflating or setting up the page throws, in which case no page view is
        // returned.
        return null;
    }

    public void gotoDetails(Context mContext,Class mClass)
    {
        try{
            // Any failure to start the activity is caught and printed, so the user simply stays on
            // the banner.
            mContext.startActivity(new Intent(mContext,mClass));
        }catch (Exception e){e.printStackTrace();}

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        // Removes the same view object that instantiateItem returned for this position.
        vp.removeView(view);
    }
}
