/*
 * Supplies a ViewPager with one page per CoverImage. Each page is inflated from viewpagerraw, and
 * Picasso fills its image from Retrofit_Helper.image_seller_cover followed by the item's
 * getCavor_image() value. instantiateItem adds each page to the container and destroyItem removes
 * that same view. getItemPosition returns POSITION_NONE, so every page is rebuilt after
 * notifyDataSetChanged.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.RecyclerAdapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.arkive.webservices.Retrofit_Helper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.DataClass.CoverImage;
import zalrenia.softlink.app.zalrenia.R;

public class CustomPagerAdapter extends PagerAdapter {

    static public ArrayList<Uri> mUri;
    Context mContext;
    LayoutInflater mLayoutInflater;

    List<CoverImage> imagefromweb;
    boolean isforedit;

    Activity activity;

    /**
     * The inflater is fetched once here and reused for every page. The list is stored as the same
     * object the caller passed, so later changes to it appear after notifyDataSetChanged.
     */
    public CustomPagerAdapter(Context context, Activity activity, boolean isforedit, ArrayList<CoverImage> imagefromweb) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isforedit = isforedit;
        this.imagefromweb = imagefromweb;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        try {
            // A null list throws here and is reported as zero pages.
            return imagefromweb.size();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // matches a page to its key. The cast expects the root of viewpagerraw to be a
        // RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {

            View itemView = mLayoutInflater.inflate(R.layout.viewpagerraw, container, false);


            ImageView imageView = (ImageView) itemView.findViewById(R.id.expandedImage);
            Log.i("asfasdfsdfs", Retrofit_Helper.image_seller_cover + imagefromweb.get(position).getCavor_image());

            Picasso.with(mContext).load(Retrofit_Helper.image_seller_cover + imagefromweb.get(position).getCavor_image()).into(imageView);

            // The view must be attached before it is returned, because destroyItem later removes
            // this same object from the container.
            container.addView(itemView);

            return itemView;

        } catch (Exception e) {

            e.printStackTrace();

        }

        // Any failure in the steps above, such as a position outside the list, returns null as the
        // page key.
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-create every page on notifyDataSetChanged,
        // instead of keeping pages whose position is unchanged.
        return POSITION_NONE;
    }
}
