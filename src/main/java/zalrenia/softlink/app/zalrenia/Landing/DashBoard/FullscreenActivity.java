/*
 * Shows the static images list as swipeable full-screen pages. onCreate turns the list into URLs
 * once through getUrls, and the pager adapter builds one ImageView per page only when the pager
 * asks for it, then removes it when the page is dropped. The list is read only at creation, so it
 * must be set before the activity starts. getUrls is protected, so a subclass can feed other URLs
 * to the same pager.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.ImageName;
import zalrenia.softlink.app.zalrenia.R;

/**
 * Full-screen pager over a product's images. Callers set the static images list before starting
 * it; ServiceFullscreenActivity does the same for a service.
 */
public class FullscreenActivity extends AppCompatActivity {
    public static List<ImageName> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        // A fresh list, so the page count stays fixed for this adapter even if images is
        // reassigned later.
        final List<String> urls = getUrls();
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView that instantiateItem returns, so an
                // identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(FullscreenActivity.this);
                // Picasso loads the image asynchronously, so a page can appear before its image
                // does.
                Picasso.with(FullscreenActivity.this).load(urls.get(position)).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * The full URL of each page's image, in list order; none when images is unset.
     */
    protected List<String> getUrls() {
        List<String> urls = new ArrayList<>();
        if (images != null) {
            for (ImageName image : images) {
                // The base URL and the stored name are joined with nothing in between, so a name
                // like a.jpg becomes image_url_product followed directly by a.jpg.
                urls.add(Retrofit_Helper.image_url_product + image.getImage());
            }
        }
        return urls;
    }
}
