/*
 * Drives Home and the screens it opens under Robolectric, against the server store of the base
 * class, then checks both the views and what the store records. Most tests start through openHome,
 * which signs in, opens the cart and follows its "view products" button. They then poll with await
 * until a condition on views or store entries holds. lay gives views a fixed 1080-pixel width so
 * that RecyclerViews and ListViews create their children before rows are looked up by text.
 * Several tests write static fields of app classes. The ones that set Utility.lat and Utility.lon
 * clear them in finally blocks, so later tests start without a picked place.
 */
package zalrenia.softlink.app.zalrenia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.location.places.ui.PlacePickerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.CartActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Result;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.RecyclerViewAdapters.CategoryWiseProductAdapter;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OneFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.Search.SearchActivity;
import zalrenia.softlink.app.zalrenia.Landing.Search.adapters.HLVAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home (opened by "view products"): its feed, the online shop, its bar and pages, and the global search. */
public class HomeDashboardTest extends ScreenTestBase {

    /** Opens Home the way the app does: "view products" in the cart. */
    private static Home openHome() {
        // Signs in as user 1, the id that the store checks below expect in their "user" field.
        signIn("1", "Asha Menon", "9876543210");
        // Home is reached through the cart's button instead of being built directly, so it gets
        // whatever intent the cart sends.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        settle();
        cart.findViewById(R.id.view_products).performClick();
        final Home home = followStarted(cart);
        // Returning only once the feed has an adapter lets callers look rows up at once.
        await(() -> ((RecyclerView) home.findViewById(R.id.myRecyclerNavigation)).getAdapter() != null);
        return home;
    }

    /** Idles until the answer the condition waits for has arrived, then lets trailing requests answer. */
    private static void await(BooleanSupplier answered) {
        // The thirty-second limit is wall-clock time, not looper time. A condition that never
        // holds fails with an AssertionError instead of looping forever.
        long end = System.currentTimeMillis() + 30000;
        while (!answered.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the answer did not arrive");
            settle();
        }
        // One more settle after the condition holds lets work started by that answer finish before
        // the caller goes on.
        settle();
    }

    private static boolean badge(String count) {
        // Compares against the static badge text. For example, badge("3") becomes true once one
        // item is added to a cart of two.
        return count.equals(Home.cart_count_badge.getText().toString());
    }

    /** True once the search list has its adapter and no request is loading. */
    private static boolean loaded(ListView list) {
        // A list footer is taken as the loading marker. An adapter with zero footers means the
        // last request has ended, and a list with no adapter yet counts as not loaded.
        return list.getAdapter() != null && list.getFooterViewsCount() == 0;
    }

    private static void lay(View v) {
        // The default height of 60000 is tall enough for long lists to create a child for every
        // row.
        lay(v, 60000);
    }

    private static void lay(View v, int height) {
        // Width is exactly 1080 and height at most the given value. Without this measure and
        // layout, the lists have no child views to search.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, height);
    }

    /** The feed row showing the named product. */
    private static View row(RecyclerView feed, String name) {
        // Rows exist as children only after layout. The match is on the exact desc text, and a
        // miss reports every text in the feed.
        lay(feed);
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView desc = feed.getChildAt(i).findViewById(R.id.desc);
            if (desc != null && name.equals(desc.getText().toString())) return feed.getChildAt(i);
        }
        throw new AssertionError("no row " + name + " in " + texts(feed));
    }

    private static ListView listOf(View infiniteList) {
        // The list id comes from the R class of the infinite-list library, not from this app's R.
        return infiniteList.findViewById(alsavia.softlink.app.infinit.R.id.listView);
    }

    private static ListView laidOut(ListView list) {
        lay(list);
        return list;
    }

    private static boolean has(String list, String... kv) {
        // kv is read as alternating key and value. For example,
        // has("cart","user","1","item","119") is true only if one entry has both user 1 and item
        // 119. Every key must exist in each entry visited, because Gson returns null for a missing
        // member and getAsString on it throws.
        for (JsonElement e : server.store().getAsJsonArray(list)) {
            boolean all = true;
            // Each pair must match for the entry to count, so all is ANDed across the pairs.
            for (int i = 0; i < kv.length; i += 2) all &= kv[i + 1].equals(e.getAsJsonObject().get(kv[i]).getAsString());
            if (all) return true;
        }
        return false;
    }

    private static void idle(long ms) {
        // Runs main-looper tasks due within ms of simulated time, which reaches delayed animations
        // and posted work.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static RecyclerView shopList(Home home) {
        // Only an attached OnlineShopFragment whose view exists counts. A null result means the
        // shop is not shown yet.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof OnlineShopFragment && f.getView() != null) return f.getView().findViewById(R.id.vertical2_rcview);
        return null;
    }

    /** Opens the online shop from the dashboard and waits for its list. */
    private static RecyclerView openShop(Home home) {
        home.findViewById(R.id.onlineshoplayout).performClick();
        return awaitShop(home);
    }

    private static RecyclerView awaitShop(Home home) {
        // The fragment can appear before its list has an adapter, so both conditions are polled.
        await(() -> shopList(home) != null && shopList(home).getAdapter() != null);
        return shopList(home);
    }

    private static Intent next(Activity from) {
        // Robolectric consumes each recorded intent, so a second call returns the next one, or
        // null when none is left.
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void feedRowActionsActOnTheTappedRowAndTheBadgeFollowsTheCart() {
        Home home = openHome();
        RecyclerView feed = home.findViewById(R.id.myRecyclerNavigation);
        // User 1 starts with two cart items, and the phone case row already offers the uncart
        // label because that product is in the cart.
        assertEquals("2", Home.cart_count_badge.getText().toString());
        assertEquals(home.getString(R.string.uncart), ((TextView) row(feed, "Slim Phone Case").findViewById(R.id.dttxt)).getText().toString());

        View mat = row(feed, "Stride Yoga Mat");
        assertEquals(home.getString(R.string.cart), ((TextView) mat.findViewById(R.id.dttxt)).getText().toString());
        // Save, follow and details are all clicked on the same row. The badge moving from 2 to 3
        // shows that details toggles the cart.
        mat.findViewById(R.id.save).performClick();
        mat.findViewById(R.id.follow_lay).performClick();
        mat.findViewById(R.id.details).performClick();
        await(() -> badge("3"));
        // Item 119 is the tapped row's product, and seller 3 is its seller; the store must hold an
        // entry for each action.
        assertTrue(has("wishlist", "user", "1", "item", "119"));
        assertTrue(has("follows", "user", "1", "seller", "3"));
        assertTrue(has("cart", "user", "1", "item", "119"));
        // The row's texts after all three actions show the following state, the saved state and a
        // cart button that now offers removal.
        assertEquals("[Style Hub, 9847003003, 2026-12-05, Following, Stride Yoga Mat, 899, ₹899, Like, Saved, Remove from cart, Share]",
                texts(row(feed, "Stride Yoga Mat")).toString());

        // The row is looked up again because rebinding may have replaced the view. A second
        // details click takes item 119 back out of the cart.
        row(feed, "Stride Yoga Mat").findViewById(R.id.details).performClick();
        await(() -> badge("2"));
        assertFalse(has("cart", "user", "1", "item", "119"));

        row(feed, "Stride Yoga Mat").findViewById(R.id.share).performClick();
        String link = null;
        // The expected link is read from the static home data for id 119.
        for (Result r : OneFragment.homedata.getResult()) if (r.getId().equals("119")) link = r.getShare_link();
        // The share goes through a chooser, so EXTRA_INTENT unwraps the inner intent that carries
        // the text.
        String shared = next(home).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("Stride Yoga Mat") && shared.contains(link));

        RecyclerView strip = null;
        // Only a visible seller strip counts; if several are visible, the last one found wins.
        for (int i = 0; i < feed.getChildCount(); i++) {
            View shops = feed.getChildAt(i).findViewById(R.id.rc_sel_prof_yla);
            if (shops != null && shops.getVisibility() == View.VISIBLE) strip = shops.findViewById(R.id.rc_sel_prof);
        }
        View shop = strip.getChildAt(0);
        assertEquals("City Electronics", ((TextView) shop.findViewById(R.id.title)).getText().toString());
        // Following the first shop in the strip must add a follows entry for seller 1.
        shop.findViewById(R.id.follow).performClick();
        await(() -> has("follows", "user", "1", "seller", "1"));
        shop.findViewById(R.id.sel_layout).performClick();
        // Tapping the shop opens SellerActivity, which receives the seller id through its static
        // sellerid.
        assertEquals(SellerActivity.class.getName(), next(home).getComponent().getClassName());
        assertEquals("1", SellerActivity.sellerid);
    }

    @Test
    public void feedShowsBannersAndDealsOpensShortcutsPagesAndReloadsForAPickedPlace() {
        Home home = openHome();
        RecyclerView feed = home.findViewById(R.id.myRecyclerNavigation);
        lay(feed);
        assertTrue(texts(feed).contains("Cashback on Rs.2000 purchase"));
        ViewPager banners = feed.findViewById(R.id.view_pager);
        // The banner pager has four pages.
        assertEquals(4, banners.getAdapter().getCount());
        banners.setCurrentItem(0, false);
        lay(feed);
        // With the pager set back to item 0 and laid out again, the image of the last child it
        // holds is tapped. It must open product 101.
        banners.getChildAt(banners.getChildCount() - 1).findViewById(R.id.imageView).performClick();
        assertEquals(ProductDetailsActivity.class.getName(), next(home).getComponent().getClassName());
        assertEquals("101", ProductDetailsActivity.product_id);

        // Only the middle term pages. Scrolling to the last position loads the next page and
        // raises it from 10 to 13, while the other two items stay.
        assertEquals(1 + 10 + 1, feed.getAdapter().getItemCount());
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        // Lets the scroll listener run before waiting for the larger page.
        idle(100);
        await(() -> feed.getAdapter().getItemCount() == 1 + 13 + 1);
        // Each shortcut lists its own category's products; "" lists them all.
        int[] shortcuts = {R.id.grocerry_lay, R.id.homeappliancelayout, R.id.fashion_lay, R.id.electronics_lay, R.id.toys_lay};
        // The empty category means every product, so its expected text is the toast alone, with no
        // names appended.
        String[] categories = {"9", "", "3", "2", "16"};
        String[] shown = {"1 Products [Harvest Basmati Rice]", "13 Products", "2 Products [Urban Cotton Shirt, Urban Summer Dress]",
                "1 Products [Pulse Wireless Earbuds]", "1 Products [Kiddo Building Blocks]"};
        lay(feed);
        for (int i = 0; i < shortcuts.length; i++) {
            feed.findViewById(shortcuts[i]).performClick();
            // Each shortcut starts a ProductsActivity. Its static home_id and functionType record
            // what it was asked to list, with functionType 1 for every shortcut.
            RecyclerView products = ((ProductsActivity) followStarted(home)).findViewById(R.id.products_rc);
            assertEquals(categories[i], ProductsActivity.home_id);
            assertEquals(1, (int) ProductsActivity.functionType);
            lay(products);
            List<String> names = new ArrayList<>();
            for (int j = 0; j < products.getChildCount(); j++) names.add(((TextView) products.getChildAt(j).findViewById(R.id.name)).getText().toString());
            // The latest toast holds the count. For example, the fashion shortcut expects a count
            // of 2 followed by its two laid-out names.
            assertEquals(shown[i], ShadowToast.getTextOfLatestToast() + (categories[i].isEmpty() ? "" : " " + names));
        }

        try {
            Home.loc.performClick();
            // The location label starts the picker for a result, and its intent is reused to hand
            // that result back.
            Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
            Activity picker = Robolectric.buildActivity(PlacePickerActivity.class, pick).setup().get();
            // The picker form is filled by child position: name, latitude, longitude, then the
            // submit view.
            ViewGroup form = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            ((TextView) form.getChildAt(0)).setText("Near Town");
            ((TextView) form.getChildAt(1)).setText("10.01");
            ((TextView) form.getChildAt(2)).setText("76.0");
            form.getChildAt(3).performClick();
            // Delivers the picker's result code and data to Home as if the picker had finished.
            shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            // A picked place reloads the feed from its first page, back to 12 items from the 15
            // reached by paging above.
            await(() -> feed.getAdapter().getItemCount() == 1 + 10 + 1);
            assertEquals("Near Town", Home.loc.getText().toString());
            assertEquals("10.01", Utility.lat);
        } finally {
            // The statics are cleared even when an assertion fails, so later tests do not inherit
            // the picked place.
            Utility.lat = null;
            Utility.lon = null;
        }
    }

    @Test
    public void onlineShopFillsItsFirstRowAndThePreviewActsAndClosesOnRelease() {
        Home home = openHome();
        RecyclerView shop = openShop(home);
        // A height of 1000 lays out only the first rows of the shop.
        lay(shop, 1000);
        View first = shop.getChildAt(0);
        assertEquals("Fashion", ((TextView) first.findViewById(R.id.title1)).getText().toString());
        assertEquals("Urban Cotton Shirt", ((TextView) first.findViewById(R.id.mainhead1)).getText().toString());
        assertTrue(((ViewPager) first.findViewById(R.id.vpg_banner)).getAdapter().getCount() > 0);
        // This tap must start ProductsActivity, with category 3 recorded in
        // OnlineShopFragment.cat_id.
        first.findViewById(R.id.pr_by_area_lay).performClick();
        assertEquals(ProductsActivity.class.getName(), next(home).getComponent().getClassName());
        assertEquals("3", OnlineShopFragment.cat_id);

        // ch0 is clicked before the preview opens. The likes check below expects an entry for
        // target 7.
        first.findViewById(R.id.ch0).performClick();
        View image = first.findViewById(R.id.image1);
        // A long press on the image opens a preview dialog, which ShadowDialog exposes as its
        // latest dialog.
        image.performLongClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertTrue(texts(preview.getWindow().getDecorView()).contains("Urban Cotton Shirt"));
        // The preview's cart button adds item 111, so the badge goes from 2 to 3.
        preview.findViewById(R.id.cart).performClick();
        await(() -> badge("3"));
        assertTrue(has("likes", "user", "1", "target", "7"));
        assertTrue(has("cart", "user", "1", "item", "111"));
        // An ACTION_UP on the pressed image, sent without a new DOWN, must close the preview.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertFalse(preview.isShowing());
    }

    @Test
    public void unsavingAfterAReloadLeavesTheRowUnsaved() {
        Home home = openHome();
        RecyclerView feed = home.findViewById(R.id.myRecyclerNavigation);
        row(feed, "Stride Yoga Mat").findViewById(R.id.save).performClick();
        await(() -> has("wishlist", "user", "1", "item", "119"));
        // The test relies on a new location text reloading the feed, which rebuilds the rows after
        // the first save.
        Home.loc.setText("Central Mall");
        settle();
        // Tapping save on the reloaded row must remove the wishlist entry, not add a second one.
        row(feed, "Stride Yoga Mat").findViewById(R.id.save).performClick();
        await(() -> !has("wishlist", "user", "1", "item", "119"));
        // Forces a rebind, so the row shows the adapter's state rather than a stale view.
        feed.getAdapter().notifyDataSetChanged();
        assertFalse(texts(row(feed, "Stride Yoga Mat")).contains("Saved"));
    }

    @Test
    public void aReopenedShopAsksOnceOnReconnectAndDropsItsOverlayWhenNothingIsNear() {
        Home home = openHome();
        openShop(home);
        // Leaving and reopening the shop creates a second shop fragment.
        home.onBackPressed();
        openShop(home);
        // The request count is taken after both opens, so only requests caused by the reconnect
        // are counted.
        long asked = server.requestCount("getCategoryByArea");
        try {
            // A location with nothing nearby is set before the reconnect.
            Utility.lat = "60.0";
            Utility.lon = "10.0";
            // Toggling the static connection label from "false" to "true" signals a reconnect.
            // Even after two opens, it must cause exactly one more getCategoryByArea request.
            Home.connectiondetecter.setText("false");
            Home.connectiondetecter.setText("true");
            settle();
            assertEquals(asked + 1, server.requestCount("getCategoryByArea"));
            // With nothing near, the progress overlay must be gone rather than left showing.
            assertEquals(View.GONE, OnlineShopFragment.rootView.findViewById(R.id.progresslayout).getVisibility());
        } finally {
            Utility.lat = null;
            Utility.lon = null;
        }
    }

    @Test
    public void barOpensTheCartSwitchesPagesHidesWhileDraggingAndReloadsOnReconnect() {
        // The deals count before Home opens; opening Home must raise it.
        long deals = server.requestCount("getDeals");
        Home home = openHome();
        assertTrue(server.requestCount("getDeals") > deals);
        home.findViewById(R.id.cart_lay).performClick();
        assertEquals(CartActivity.class.getName(), next(home).getComponent().getClassName());

        // The bottom bar has five tabs, and selecting one moves the pager to the same index.
        assertEquals(5, Home.bottomtab_layout.getTabCount());
        Home.bottomtab_layout.getTabAt(1).select();
        assertEquals(1, Home.mViewPager.getCurrentItem());
        // The second page loads its list on demand, so the test waits for its adapter before
        // reading its rows.
        RecyclerView quotations = home.findViewById(R.id.rc_notifi);
        await(() -> quotations.getAdapter() != null);
        lay(quotations);
        assertTrue(texts(quotations).toString(), texts(quotations).contains("Monthly groceries for a family of four"));
        // Switches back to the feed page before the drag check.
        Home.bottomtab_layout.getTabAt(0).select();

        RecyclerView feed = home.findViewById(R.id.myRecyclerNavigation);
        long t = SystemClock.uptimeMillis();
        // A drag from y 400 to y 250 moves 150 pixels upward.
        feed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        feed.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 250, 0));
        // After a second of looper time, the bar is translated down by its full height, so it is
        // off screen.
        idle(1000);
        assertTrue(Home.bottomtab_layout.getHeight() > 0);
        assertEquals(Home.bottomtab_layout.getHeight(), Home.bottomtab_layout.getTranslationY(), 0.1);
        // Releasing the drag brings the bar back to a translation of 0.
        feed.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 250, 0));
        idle(1000);
        assertEquals(0, Home.bottomtab_layout.getTranslationY(), 0.1);

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The shadow reports no active network, and the broadcast makes Home set its label to
        // "false".
        shadowOf(cm).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(10);
        assertEquals("false", Home.connectiondetecter.getText().toString());
        JsonArray cart = server.store().getAsJsonArray("cart");
        // The cart held two entries. Removing one while offline lets badge("1") show that the
        // reconnect fetched the cart again.
        cart.remove(cart.size() - 1);
        // Restoring the saved network and broadcasting again must set the label back to "true".
        shadowOf(cm).setActiveNetworkInfo(online);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> badge("1"));
        assertEquals("true", Home.connectiondetecter.getText().toString());
    }

    @Test
    public void aTappedSuggestionOpensTheSearchWithItsText() {
        Home home = openHome();
        home.findViewById(R.id.search_icon).performClick();
        ((TextView) home.findViewById(R.id.ed_search)).setText("stride");
        // Lets any delayed lookup posted by the text change run before waiting for suggestions.
        idle(600);
        await(() -> listOf(home.findViewById(R.id.search_list)).getAdapter() != null);
        ListView suggestions = laidOut(listOf(home.findViewById(R.id.search_list)));
        assertEquals("[Stride Running Shoes, Stride Yoga Mat]", texts(suggestions).toString());

        // Taps the second suggestion, at position 1.
        suggestions.performItemClick(suggestions.getChildAt(1), 1, 1);
        // The suggestion list is hidden as soon as a suggestion is tapped.
        assertEquals(View.GONE, home.findViewById(R.id.search_list).getVisibility());
        SearchActivity search = followStarted(home);
        // SearchActivity receives the tapped suggestion as its search text, and its single result
        // row is read once loading ends.
        await(() -> loaded(listOf(search.findViewById(R.id.list))));
        assertEquals("Stride Yoga Mat", ((TextView) search.findViewById(R.id.searchText)).getText().toString());
        assertEquals("[Stride Yoga Mat, ₹899, #Style Hub, Central Mall, 0 likes]", texts(laidOut(listOf(search.findViewById(R.id.list)))).toString());
    }

    @Test
    public void searchStartsOnAllFiltersByTypeOpensRowsAndPagesOnFling() {
        signIn("1", "Asha Menon", "9876543210");
        // Both statics are read when SearchActivity is created, so they are set before building
        // it. The first list must still hold both product and shop results.
        HLVAdapter.type = "2";
        SearchActivity.searchText = "fresh";
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View results = search.findViewById(R.id.list);
        await(() -> loaded(listOf(results)));
        assertTrue(texts(laidOut(listOf(results))).containsAll(Arrays.asList("Fresh Bananas, 1 kg", "Fresh Mart")));

        RecyclerView chips = search.findViewById(R.id.recycler_view);
        lay(chips);
        // Tapping the third chip sets HLVAdapter.type to "2", and the list then holds one shop.
        chips.getChildAt(2).performClick();
        await(() -> loaded(listOf(results)));
        assertEquals("2", HLVAdapter.type);
        ListView shops = laidOut(listOf(results));
        assertEquals(1, shops.getAdapter().getCount());
        // Tapping the shop row opens SellerActivity for seller 2.
        shops.performItemClick(shops.getChildAt(0), 0, 0);
        assertEquals(SellerActivity.class.getName(), next(search).getComponent().getClassName());
        assertEquals("2", SellerActivity.sellerid);

        // An empty search text lists every item.
        SearchActivity.searchText = "";
        SearchActivity every = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView all = listOf(every.findViewById(R.id.list));
        await(() -> loaded(all));
        // The first page holds 10 items.
        assertEquals(10, all.getAdapter().getCount());
        // Each of up to five flings is followed by two seconds of looper time and a wait for
        // loading to end. The loop stops once the count leaves 10, and the count must then be 20.
        for (int i = 0; i < 5 && all.getAdapter().getCount() == 10; i++) {
            all.fling(8000);
            idle(2000);
            await(() -> loaded(all));
        }
        assertEquals(20, all.getAdapter().getCount());

        // A search that finds nothing empties the list and stops loading.
        ((TextView) every.findViewById(R.id.searchText)).setText("no such thing");
        await(() -> loaded(all) && all.getAdapter().getCount() == 0);
    }

    @Test
    public void aReboundTrendingRowOpensTheTappedProductOnce() {
        Home home = openHome();
        RecyclerView shop = openShop(home);
        // Lays out, rebinds every row and lays out again, so the trending row's holder has been
        // bound twice before the tap.
        lay(shop, 20000);
        shop.getAdapter().notifyDataSetChanged();
        lay(shop, 20000);
        RecyclerView trending = shop.getChildAt(1).findViewById(R.id.rc_trendings_hor);
        View item = trending.getChildAt(0);
        // Aims at the centre of the first trending item, in the coordinates of the trending list.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        trending.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        trending.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(ProductDetailsActivity.class.getName(), next(home).getComponent().getClassName());
        // A single tap must start exactly one activity, so the next call finds nothing.
        assertNull(next(home));
    }

    @Test
    public void shopProductsWithoutPicturesPreviewOnLongPressAndATapAfterACancelledOneOpensTheProduct() {
        // Products and their stocks get empty image arrays before Home loads, so the shop binds
        // items that have no pictures.
        for (JsonElement p : server.store().getAsJsonArray("products")) {
            p.getAsJsonObject().add("images", new JsonArray());
            if (p.getAsJsonObject().has("stocks"))
                for (JsonElement st : p.getAsJsonObject().getAsJsonArray("stocks")) st.getAsJsonObject().add("images", new JsonArray());
        }
        Home home = openHome();
        RecyclerView shop = openShop(home);
        lay(shop, 20000);
        View row = shop.getChildAt(1);
        ((RecyclerView) row.findViewById(R.id.rc_trendings_hor)).getChildAt(0).findViewById(R.id.image).performLongClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        View offer = ((RecyclerView) row.findViewById(R.id.top_rec)).getChildAt(0).findViewById(R.id.image);
        offer.performLongClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A cancel ends the long press. The DOWN and UP that follow, 10 ms apart, form a tap.
        offer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        offer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        offer.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
        // Runs the tasks due now, such as a posted click, before reading the started intent.
        idle(0);
        assertEquals(ProductDetailsActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void theCategoryGridFillsAgainAfterTheScreenIsRecreated() {
        signIn("1", "Asha Menon", "9876543210");
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        settle();
        cart.findViewById(R.id.view_products).performClick();
        // The controller is kept so the screen can be recreated. It builds Home from the intent
        // the cart's button started.
        ActivityController<Home> screen = Robolectric.buildActivity(Home.class, next(cart)).setup();
        settle();
        lay(openShop(screen.get()), 20000);
        // recreate replaces the Home instance, and screen.get() then returns the new one.
        screen.recreate();
        RecyclerView shop = awaitShop(screen.get());
        lay(shop, 20000);
        // The child at position 4 of the laid-out shop holds the category grid.
        RecyclerView grid = shop.getChildAt(4).findViewById(R.id.rc_cat);
        assertTrue("the grid of the new screen has its categories", grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
    }

    @Test
    public void anOfferHolderBoundToAnotherRowShowsThatRowsHeart() {
        // The static list is shared by every adapter instance, so it is emptied to keep hearts
        // from earlier tests out.
        CategoryWiseProductAdapter.selected_positions = new ArrayList<>();
        Home home = openHome();
        RecyclerView shop = openShop(home);
        lay(shop, 20000);
        RecyclerView offers = null;
        // Keeps the last offer row that has more than one child, so position 1 exists for the
        // rebind below.
        for (int i = 0; i < shop.getChildCount(); i++) {
            RecyclerView row = shop.getChildAt(i).findViewById(R.id.top_rec);
            if (row != null && row.getChildCount() > 1) offers = row;
        }
        View heart = offers.getChildAt(0).findViewById(R.id.ch);
        heart.performClick();
        assertEquals(R.drawable.ic_love_active, shadowOf(heart.getBackground()).getCreatedFromResId());
        // Binds the same holder to position 1, which was never liked, so its heart must switch
        // back to the inactive drawable.
        offers.getAdapter().bindViewHolder(offers.getChildViewHolder(offers.getChildAt(0)), 1);
        assertEquals(R.drawable.ic_love, shadowOf(heart.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aProductTakenOutOfTheCartInThePreviewLowersTheBadge() {
        Home home = openHome();
        RecyclerView shop = openShop(home);
        lay(shop, 1000);
        shop.getChildAt(0).findViewById(R.id.image1).performLongClick();
        View cart = ShadowDialog.getLatestDialog().findViewById(R.id.cart);
        // The preview's cart button toggles: the first click takes the badge from 2 to 3, and the
        // second takes it back to 2.
        cart.performClick();
        await(() -> badge("3"));
        cart.performClick();
        await(() -> badge("2"));
    }

    @Test
    public void aTapAfterACancelledLongPressOpensTheProduct() {
        Home home = openHome();
        RecyclerView shop = openShop(home);
        lay(shop, 1000);
        View image = shop.getChildAt(0).findViewById(R.id.image1);
        // The long press opens the preview, and the cancel that follows ends it without a tap.
        image.performLongClick();
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        // The tap's click may be posted, so settle runs it before the started intent is read.
        settle();
        Intent opened = next(home);
        assertNotNull("the tap opens the product", opened);
        assertEquals(ProductDetailsActivity.class.getName(), opened.getComponent().getClassName());
    }
}
