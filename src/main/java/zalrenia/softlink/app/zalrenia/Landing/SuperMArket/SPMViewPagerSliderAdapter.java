/*
 * Pager adapter for an auto-scrolling banner. It shows three fixed drawables, while a tap opens a
 * screen chosen from the HomeBanner at the same position. Pressing a page pauses auto-scroll, and
 * lifting or cancelling resumes it. Each target screen gets its id through a static field set just
 * before a plain Intent starts it, so that screen must read the static field.
 */
package zalrenia.softlink.app.zalrenia.Landing.SuperMArket;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.HomeBanner;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.R;

public class SPMViewPagerSliderAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The page count comes from this array, not from homeBanners; page i shows images[i] and
     * reacts to homeBanners.get(i).
     */
    private Integer[] images = {R.drawable.banner5, R.drawable.banner2, R.drawable.banner1};
    List<HomeBanner> homeBanners;

    AutoScrollViewPager bannerVIewpager;

    /**
     * The pager is kept so touch events on a page can stop and restart its auto-scroll.
     */
    public SPMViewPagerSliderAdapter(Context context, List<HomeBanner> homeBanners, AutoScrollViewPager bannerVIewpager) {
        this.context = context;
        this.homeBanners = homeBanners;
        this.bannerVIewpager = bannerVIewpager;

    }

    @Override
    public int getCount() {
        try {
            return images.length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the page is attached to the container later, in this method.
        View view = layoutInflater.inflate(R.layout.custon_layout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        imageView.setImageResource(images[position]);

        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A press pauses auto-scroll, and up or cancel restarts it. Returning false lets
                // click and long-click still receive the events.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    bannerVIewpager.stopAutoScroll();
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                        || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    bannerVIewpager.startAutoScroll();
                }
                return false;
            }
        });

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so it does not also trigger the click
                // below.
                return true;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The banner type picks the target: product, category, seller or deal; any
                    // other type does nothing. If homeBanners is null or has fewer entries than
                    // the position, the exception is logged and nothing opens.
                    if (homeBanners.get(position).getBanner_type().equals("product")) {
                        ProductDetailsActivity.product_id = homeBanners.get(position).getType_id();
                        gotoDetails(context, ProductDetailsActivity.class);
                    } else if (homeBanners.get(position).getBanner_type().equals("category")) {
                        // A category banner sets functionType to 0 and passes the id through
                        // OnlineShopFragment.cat_id before opening ProductsActivity.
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
        vp.addView(view, 0);
        return view;
    }

    /**
     * Starts cls with the given context and no extras. Any exception from startActivity is logged
     * instead of thrown.
     */
    public void gotoDetails(Context context, Class cls) {
        try {
            Intent intent = new Intent(context, cls);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added in instantiateItem; isViewFromObject matches because that view
        // itself is the page's key object.
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        vp.removeView(view);
    }
}
