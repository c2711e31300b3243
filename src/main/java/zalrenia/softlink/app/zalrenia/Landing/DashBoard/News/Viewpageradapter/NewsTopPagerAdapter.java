/*
 * Always reports five pages, each a fresh inflation of the highlighted-news row with no data
 * bound. The banner list passed to the constructor is not kept.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.Viewpageradapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.SellerBanner;
import zalrenia.softlink.app.zalrenia.R;

public class NewsTopPagerAdapter extends PagerAdapter {
    Activity mContext;
    LayoutInflater mLayoutInflater;
    List<SellerBanner> mResources;

    public NewsTopPagerAdapter(Activity context,List<SellerBanner> resouces) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their root view, so that root must be a LinearLayout, or this cast
        // and the one in destroyItem throw.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.news_highlighted_raw, container, false);
        container.addView(itemView);
        return itemView;
    }

    /**
     * Starts targetActivity with no extras; a failure to start is printed and otherwise ignored.
     */
    public void gotoDetails(Context context, Class targetActivity) {
        try {
            Intent i = new Intent(context, targetActivity);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((LinearLayout) obj);
    }
}
