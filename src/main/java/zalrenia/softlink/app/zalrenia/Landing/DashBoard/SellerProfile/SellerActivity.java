/*
 * Hosts a seller's profile as seven tabbed pages over a ViewPager. onCreate swaps in the layout's
 * toolbar as the action bar and hides its built-in title, so the seller_name view acts as the
 * title. It then wires a FragmentPagerAdapter whose getItem, getCount and getPageTitle all follow
 * the order of TITLES, and TabLayout.setupWithViewPager labels the tabs from getPageTitle. Both
 * statics outlive any one instance, which is why onDestroy keeps seller_name pointing at a usable
 * view.
 */
package zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.fragments.SellerAboutUsFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.fragments.SellerContactUsFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.fragments.SellerGalleryragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.fragments.SellerHomeFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.fragments.SellerProductsFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.fragments.SellerReviewFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.fragments.SelleroffersFragment;
import zalrenia.softlink.app.zalrenia.R;

/**
 * A seller's profile: the seven seller tabs in a pager. Callers set sellerid (the shop's reg id)
 * before starting it; the tabs load their data with it and write the shop's name into
 * seller_name, the toolbar title.
 */
public class SellerActivity extends AppCompatActivity {
    public static String sellerid = "";
    public static TextView seller_name;
    /**
     * Tab order is fixed here: index i titles the page that getItem builds for position i, and
     * getCount is this array's length, so adding a tab means extending this array and the switch
     * together.
     */
    private static final int[] TITLES = {R.string.seller_tab_home, R.string.seller_tab_products, R.string.seller_tab_offers,
            R.string.seller_tab_gallery, R.string.seller_tab_reviews, R.string.seller_tab_about, R.string.seller_tab_contact};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        seller_name = findViewById(R.id.seller_name);
        ViewPager pager = findViewById(R.id.container);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each position gets its fragment with position plus one, for example position 2
                // gives SelleroffersFragment.newInstance(3); position 6, the last, falls to
                // default, so a new case must go before it. FragmentPagerAdapter calls this only
                // when it holds no fragment for the position yet, so each page is built once and
                // then reused.
                switch (position) {
                    case 0:
                        return SellerHomeFragment.newInstance(1);
                    case 1:
                        return SellerProductsFragment.newInstance(2);
                    case 2:
                        return SelleroffersFragment.newInstance(3);
                    case 3:
                        return SellerGalleryragment.newInstance(4);
                    case 4:
                        return SellerReviewFragment.newInstance(5);
                    case 5:
                        return SellerAboutUsFragment.newInstance(6);
                    default:
                        return SellerContactUsFragment.newInstance(7);
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    @Override
    protected void onDestroy() {
        // A tab's answer can still arrive after this and writes into seller_name, so a detached
        // view on the application context takes its place rather than null.
        if (seller_name == findViewById(R.id.seller_name)) {
            seller_name = new TextView(getApplicationContext());
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
