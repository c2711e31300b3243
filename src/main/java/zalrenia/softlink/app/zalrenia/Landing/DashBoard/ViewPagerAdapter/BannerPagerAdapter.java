/*
 * Feeds a ViewPager one ImageView per Value2 banner. instantiateItem creates the view, starts a
 * Picasso load of image_url_banner plus the banner's image name, adds the view to the container
 * and returns the view itself as the page key. isViewFromObject therefore compares by identity,
 * and destroyItem removes that same view.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.ViewPagerAdapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Value2;

/**
 * One page per home banner, showing the banner image.
 */
public class BannerPagerAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<Value2> banners;

    public BannerPagerAdapter(Activity activity, List<Value2> banners) {
        this.activity = activity;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem is never asked to index into it.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Picasso loads in the background, so the page stays empty until the image arrives.
        Picasso.with(activity).load(Retrofit_Helper.image_url_banner + banners.get(position).getBannnerImage()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
