/*
 * Gives an AutoScrollViewPager one page per HomeBanner. instantiateItem inflates custon_layout,
 * loads the image from Retrofit_Helper.image_url_home_banner plus the banner's image name with
 * Glide, and attaches a touch listener and a click listener. destroyItem removes the page again. A
 * click hands the banner's type_id to the target through a static field on that activity, written
 * before startActivity. For a category banner it goes instead through the ServiceFragment's public
 * fields, written before getHomeDatas is called.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.arkive.webservices.Retrofit_Helper;
import com.bumptech.glide.Glide;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.HomeBanner;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ServiceDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.ServiceFragment;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.R;

/**
 * Service-home banners. A touch pauses the auto-scroll; a tap opens the service ("product"),
 * seller or deal named by the banner, or reloads the service home for a "category" banner.
 */
public class ServiceViewPagerSliderAdapter extends PagerAdapter {

    private Activity activity;
    /**
     * Read on every instantiateItem; getCount treats null as zero pages.
     */
    List<HomeBanner> homeBanners;
    ServiceFragment fragment;
    AutoScrollViewPager pager;

    public ServiceViewPagerSliderAdapter(Activity activity, List<HomeBanner> homeBanners,
                                         ServiceFragment fragment, AutoScrollViewPager pager) {
        this.activity = activity;
        this.homeBanners = homeBanners;
        this.fragment = fragment;
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return homeBanners == null ? 0 : homeBanners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the view that instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Not attached while inflating; the view is added to the container explicitly before it is
        // returned.
        View view = LayoutInflater.from(activity).inflate(R.layout.custon_layout, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        // final so the anonymous listeners below can capture this page's banner.
        final HomeBanner banner = homeBanners.get(position);
        Glide.with(activity).load(Retrofit_Helper.image_url_home_banner + banner.getImage()).into(imageView);
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN pauses auto-scroll, and UP or CANCEL resumes it. CANCEL matters when the
                // pager takes over the gesture as a swipe, since otherwise scrolling would stay
                // stopped.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pager.stopAutoScroll();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    pager.startAutoScroll();
                }
                // Returning false leaves the event unconsumed, so the click listener still
                // receives the tap.
                return false;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null type becomes "", so the equals calls cannot throw; unknown types fall
                // through and do nothing. Example: type "seller" with type_id 7 sets
                // SellerActivity.sellerid to 7, then starts SellerActivity.
                String type = banner.getBanner_type() == null ? "" : banner.getBanner_type();
                if (type.equals("product")) {
                    ServiceDetailsActivity.service_id = banner.getType_id();
                    activity.startActivity(new Intent(activity, ServiceDetailsActivity.class));
                } else if (type.equals("seller")) {
                    SellerActivity.sellerid = banner.getType_id();
                    activity.startActivity(new Intent(activity, SellerActivity.class));
                } else if (type.equals("deal")) {
                    DealDetailsActivity.deal_id = banner.getType_id();
                    activity.startActivity(new Intent(activity, DealDetailsActivity.class));
                } else if (type.equals("category")) {
                    // The category id is stored and page is reset to 0 before the fetch, so the
                    // reload starts from the first page of the new category.
                    fragment.cat_id = banner.getType_id();
                    fragment.page = 0;
                    fragment.getHomeDatas(fragment.cat_id);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
