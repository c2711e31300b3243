/*
 * Pages the home banners of a ViewPager slider, one image per HomeBanner loaded with Glide from
 * the banner base url. Touching a banner pauses the OneFragment pager's auto-scroll, and lifting
 * the finger resumes it. A tap routes by banner type (product, category, seller or deal): it
 * writes the banner's type id into a static field of the target screen, then starts that screen.
 * Any other type does nothing.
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

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.HomeBanner;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OneFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.R;

public class ViewPagerSliderAdapter extends PagerAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    private Integer[] images = {R.drawable.banner5, R.drawable.banner2, R.drawable.banner1};
    List<HomeBanner> homeBanners;
    /**
     * Owner of the auto-scrolling pager that touches pause and resume; it must be non-null by the
     * time a banner is touched.
     */
    OneFragment oneFragment;

    public ViewPagerSliderAdapter(Context context, List<HomeBanner> homeBanners, OneFragment oneFragment) {
        this.context = context;
        this.homeBanners = homeBanners;
        this.oneFragment = oneFragment;

    }

    @Override
    public int getCount() {
        // A null banner list throws here and is caught, so the pager shows no pages.
        try {
            return homeBanners.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page key is the inflated view itself, since instantiateItem returns that view.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the addView call below attaches it to the pager.
        View view = layoutInflater.inflate(R.layout.custon_layout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        imageView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("actiondd", String.valueOf(event.getAction()));
                int action = event.getAction();

                // Auto-scroll pauses on touch down. Up or cancel restarts it; moves leave it
                // paused.
                if (action == MotionEvent.ACTION_DOWN) {
                    oneFragment.mViewPager.stopAutoScroll();
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    oneFragment.mViewPager.startAutoScroll();
                }

                // Returning false lets the touch carry on, so the click and long-click listeners
                // still receive it.
                return false;
            }
        });
        try {
            Glide.with(context)
                    .load(Retrofit_Helper.image_url_home_banner + homeBanners.get(position).getImage())
                    .placeholder(context.getResources().getDrawable(R.drawable.banner_default))
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming the long press stops a held banner from also acting as a tap when
                // released.
                return true;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A null banner type throws and is caught, so the tap does nothing.
                    if (homeBanners.get(position).getBanner_type().equals("product")) {
                        ProductDetailsActivity.product_id = homeBanners.get(position).getType_id();
                        gotoDetails(context, ProductDetailsActivity.class);
                    } else if (homeBanners.get(position).getBanner_type().equals("category")) {
                        // A category banner with type id "12" sets functionType to 0 and cat_id to
                        // "12", and only then starts ProductsActivity, which reads these static
                        // fields.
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

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ViewPager vp = (ViewPager) container;
        // The page is added to the pager before it is returned, as PagerAdapter requires.
        vp.addView(view, 0);
        return view;
    }

    /**
     * Starts the screen with no extras. The static field set just before the call is how the
     * screen learns what to show.
     */
    public void gotoDetails(Context context, Class activity) {
        try {
            Intent intent = new Intent(context, activity);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        ((ViewPager) container).removeView((View) object);
    }

}
