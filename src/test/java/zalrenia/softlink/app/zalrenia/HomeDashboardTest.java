package zalrenia.softlink.app.zalrenia;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;

public class HomeDashboardTest extends ScreenTestBase {
    static void lay(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, 50000);
    }

    static View row(RecyclerView rc, String name) {
        lay(rc);
        for (int i = 0; i < rc.getChildCount(); i++) {
            View c = rc.getChildAt(i);
            TextView d = c.findViewById(R.id.desc);
            if (d != null && name.equals(d.getText().toString())) return c;
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void exploreBar() {
        signIn("1", "Asha Menon", "9876543210");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        settle();
        System.out.println("BADGE " + Home.cart_count_badge.getText() + " loc " + Home.loc.getText());
        System.out.println("TABS " + Home.bottomtab_layout.getTabCount() + " h " + Home.bottomtab_layout.getHeight() + " cur " + Home.mViewPager.getCurrentItem());
        Home.bottomtab_layout.getTabAt(2).select();
        System.out.println("CUR " + Home.mViewPager.getCurrentItem());
        Home.bottomtab_layout.getTabAt(0).select();
        RecyclerView rc = home.findViewById(R.id.myRecyclerNavigation);
        long t = android.os.SystemClock.uptimeMillis();
        rc.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 400, 0));
        rc.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 100, 300, 0));
        rc.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, 100, 200, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println("STATE " + rc.getScrollState() + " TY " + Home.bottomtab_layout.getTranslationY());
        rc.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, 100, 200, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println("STATE " + rc.getScrollState() + " TY " + Home.bottomtab_layout.getTranslationY());
        settle();
        long before = server.requestCount();
        Home.loc.performClick();
        Intent pick = org.robolectric.Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        android.app.Activity picker = Robolectric.buildActivity(com.google.android.gms.location.places.ui.PlacePickerActivity.class, pick).setup().get();
        android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) form.getChildAt(0)).setText("Far Town");
        ((TextView) form.getChildAt(1)).setText("20.5");
        ((TextView) form.getChildAt(2)).setText("80.5");
        form.getChildAt(3).performClick();
        org.robolectric.Shadows.shadowOf(home).receiveResult(pick, org.robolectric.Shadows.shadowOf(picker).getResultCode(), org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        settle();
        System.out.println("LOC " + Home.loc.getText() + " " + zalrenia.softlink.app.zalrenia.Landing.Constants.Utility.lat + " req " + (server.requestCount() - before));
        lay(rc);
        System.out.println("FEED " + texts(rc));
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) home.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        System.out.println("CONN " + Home.connectiondetecter.getText());
        home.findViewById(R.id.cart_lay).performClick();
        System.out.println("STARTED " + org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.search_icon).performClick();
        ((TextView) home.findViewById(R.id.ed_search)).setText("stride");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
        android.widget.ListView lv = (android.widget.ListView) ((android.view.ViewGroup) home.findViewById(R.id.search_list)).getChildAt(0).findViewById(alsavia.softlink.app.infinit.R.id.listView);
        lay(lv);
        System.out.println("SUGG " + lv.getCount() + " " + texts(lv));
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        zalrenia.softlink.app.zalrenia.Landing.Search.SearchActivity sa = followStarted(home);
        System.out.println("SEARCH " + ((TextView) sa.findViewById(R.id.searchText)).getText());
        android.widget.ListView sl = (android.widget.ListView) ((android.view.ViewGroup) sa.findViewById(R.id.list)).getChildAt(0).findViewById(alsavia.softlink.app.infinit.R.id.listView);
        lay(sl);
        System.out.println("RESULTS " + texts(sl));
    }

    @Test
    public void exploreShop() {
        signIn("1", "Asha Menon", "9876543210");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        settle();
        System.out.println("T-1 " + System.currentTimeMillis());
        home.findViewById(R.id.onlineshoplayout).performClick();
        settle();
        RecyclerView rc = zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment.rootView.findViewById(R.id.vertical2_rcview);
        System.out.println("T0 " + System.currentTimeMillis());
        lay(rc);
        System.out.println("SHOP " + texts(rc));
        View img = rc.getChildAt(0).findViewById(R.id.image1);
        img.performLongClick();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d.isShowing() + " " + texts(d.getWindow().getDecorView()));
        d.findViewById(R.id.cart).performClick();
        settle();
        System.out.println("CART " + server.store().get("cart") + " badge " + Home.cart_count_badge.getText());
        img.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        System.out.println("DIALOG2 " + d.isShowing());
        rc.getChildAt(0).findViewById(R.id.ch0).performClick();
        settle();
        System.out.println("LIKES " + server.store().get("likes"));
    }

    @Test
    public void explore() {
        signIn("1", "Asha Menon", "9876543210");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        settle();
        RecyclerView rc = home.findViewById(R.id.myRecyclerNavigation);
        View r = row(rc, "Stride Yoga Mat");
        r.findViewById(R.id.save).performClick();
        r.findViewById(R.id.follow_lay).performClick();
        r.findViewById(R.id.details).performClick();
        settle();
        r = row(rc, "Stride Yoga Mat");
        r.findViewById(R.id.share).performClick();
        System.out.println("STARTED " + org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
        System.out.println("WISH " + server.store().get("wishlist"));
        System.out.println("FOLLOW " + server.store().get("follows"));
        System.out.println("CART " + server.store().get("cart"));
        System.out.println("BADGE " + Home.cart_count_badge.getText());
        System.out.println("ROW " + texts(r));
        System.out.println("ROWS " + rc.getAdapter().getItemCount());
        System.out.println("RC " + rc.getWidth() + "x" + rc.getHeight() + " attached " + rc.isAttachedToWindow());
        rc.scrollToPosition(rc.getAdapter().getItemCount() - 1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        System.out.println("RC " + rc.getChildCount() + " last " + rc.getChildAt(rc.getChildCount()-1));
        settle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        settle();
        System.out.println("ROWS2 " + rc.getAdapter().getItemCount());
    }
}
