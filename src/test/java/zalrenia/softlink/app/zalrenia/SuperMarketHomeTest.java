/*
 * Runs SuperMarketHome from launch under Robolectric and checks its feed, banners, badges, search,
 * enquiries, drawer and notifications against the server's JSON store. home() signs in, lets
 * SplashScreen run 2 s, and builds the home from the exact intent the splash started. Helpers lay
 * views out on a tall canvas so every list row exists, tap rows with synthetic touch events, and
 * drain started intents with started(). Tests edit the store before home() when the change must be
 * part of the first load. Several tests also read static fields the screens set.
 */
package zalrenia.softlink.app.zalrenia;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Arrays;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.DashBoard.CartActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DeliverAddressListActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.FeedBackActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.MyOrdersActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.MyStoresActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.NotificationActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ReportanIssueActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.TermsAndConditionActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.WishListActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.Launching.SplashScreen;
import zalrenia.softlink.app.zalrenia.Landing.Login.ProfileActivity;
import zalrenia.softlink.app.zalrenia.Landing.Settings.SettingsActivity;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.MyEnquiriesActivity;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.SuperMarketHome;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SuperMarketHome from the start: its feed, banners, categories, search, enquiries, drawer and notifications. */
public class SuperMarketHomeTest extends ScreenTestBase {

    /**
     * Kept so a test can pause and resume the same running home to make it load again.
     */
    private ActivityController<SuperMarketHome> homeScreen;

    /** Signs in and starts the app: SplashScreen opens SuperMarketHome after its 2 s. */
    private SuperMarketHome home(String user) {
        // User "1" signs in as Asha Menon; any other id signs in as Ravi Kumar.
        signIn(user, user.equals("1") ? "Asha Menon" : "Ravi Kumar", "9876543210");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Builds the home from the intent the splash actually started, so any extras the splash
        // put on it reach SuperMarketHome.
        homeScreen = Robolectric.buildActivity(SuperMarketHome.class, started(splash)).setup();
        settle();
        return homeScreen.get();
    }

    private static <T extends View> T lay(T v) {
        // Measures at a fixed 1080 width and up to 20000 height, so long lists lay out all their
        // rows; ten 300 px rows, for example, fit easily.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, 20000);
        // Idling between the two passes runs work posted during the first one, such as nested
        // adapters being set or updated. The second pass then lays out what that work added.
        shadowOf(getMainLooper()).idle();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, 20000);
        return v;
    }

    /** A finger tap on a row, as RecyclerItemClickListener sees it. */
    private static void tapRow(RecyclerView rv, int position) {
        // Lays the list out first, so the row at the position exists and has real bounds.
        lay(rv);
        View row = rv.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idles so click handlers that were posted rather than run inline take effect before the
        // caller checks anything.
        shadowOf(getMainLooper()).idle();
    }

    private static Intent started(Activity from) {
        // Looks at the activity first, then at the application, where starts from a non-activity
        // context are recorded. Either call removes the intent it returns, and null means nothing
        // was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView searchRows(SuperMarketHome home) {
        // The search results are a list nested inside the outer vertical2_rcview; both are laid
        // out so the inner rows exist.
        RecyclerView outer = lay((RecyclerView) home.findViewById(R.id.vertical2_rcview));
        return lay((RecyclerView) outer.findViewById(R.id.vertical_rcview));
    }

    @Test
    public void homeFeedShowsRowsDrawerAndBadges() {
        SuperMarketHome home = home("1");
        // The feed's rows include a category name, product names and the "See all" link.
        List<String> rows = texts(lay((RecyclerView) home.findViewById(R.id.rc_todays_deals)));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Grocery", "Harvest Basmati Rice", "Urban Cotton Shirt", "See all")));
        View drawer = home.findViewById(R.id.nav_view);
        assertEquals("Asha Menon", ((TextView) drawer.findViewById(R.id.name)).getText().toString());
        assertEquals("9876543210", ((TextView) drawer.findViewById(R.id.phone)).getText().toString());
        // Half a second of looper time plus settle lets the drawer's profile picture load before
        // it is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
        assertNotNull("the picture", ((ImageView) drawer.findViewById(R.id.profile)).getDrawable());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cart_countlay).getVisibility());
        assertEquals("2", text(home, R.id.cart_count));
        assertEquals("1", text(home, R.id.notif_count));
        // No AlertDialog means no update prompt, the dialog the next tests expect when the
        // server's version is newer.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof AlertDialog);
    }

    @Test
    public void badgesShowOnlyForCountsOtherThanZero() {
        // User 2 has zero cart and notification counts, so both badges are hidden.
        SuperMarketHome home = home("2");
        assertEquals(View.GONE, home.findViewById(R.id.cart_countlay).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.notif_countlay).getVisibility());
    }

    @Test
    public void newerServerVersionAsksForTheUpdate() {
        // Raising the config's version before the first load is what makes the update prompt
        // appear.
        server.store().getAsJsonObject("config").addProperty("version", 2);
        SuperMarketHome home = home("1");
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("An important update is available"));
        // While the prompt is up, the feed list has no adapter.
        assertNull(((RecyclerView) home.findViewById(R.id.rc_todays_deals)).getAdapter());
        // The positive button leaves the app for the store listing through an ACTION_VIEW intent.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent store = started(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details"));
    }

    @Test
    public void bannersOpenTheirProductCategorySellerAndDeal() {
        JsonObject seller = server.store().getAsJsonArray("sellers").get(0).getAsJsonObject();
        // Gives the first seller the config's banner list, so the feed pager shows four banners.
        seller.add("banners", server.store().getAsJsonObject("config").getAsJsonArray("banners"));
        SuperMarketHome home = home("1");
        ViewPager pager = lay((RecyclerView) home.findViewById(R.id.rc_todays_deals)).findViewById(R.id.view_pager);
        PagerAdapter banners = pager.getAdapter();
        assertEquals(4, banners.getCount());
        List<String> opened = new ArrayList<>();
        Intent deal = null;
        for (int i = 0; i < 4; i++) {
            ((View) banners.instantiateItem(pager, i)).findViewById(R.id.imageView).performClick();
            // deal is overwritten on every pass and ends as the fourth banner's intent, which the
            // deal page below is built from.
            opened.add((deal = started(home)).getComponent().getClassName());
        }
        assertEquals(Arrays.asList(ProductDetailsActivity.class.getName(), ProductsActivity.class.getName(),
                SellerActivity.class.getName(), DealDetailsActivity.class.getName()), opened);
        // Each banner kind records its target in a static field of the screen it opens.
        assertEquals("101", ProductDetailsActivity.product_id);
        assertEquals("9", OnlineShopFragment.cat_id);
        assertEquals("2", SellerActivity.sellerid);
        assertEquals("301", DealDetailsActivity.deal_id);
        Activity dealPage = Robolectric.buildActivity(DealDetailsActivity.class, deal).setup().get();
        settle();
        assertTrue(texts(dealPage.getWindow().getDecorView()).containsAll(Arrays.asList("Weekend phone discount", "10% Discount")));
    }

    /** Types into the search box, waits for the debounced search (500 ms) and its answer; returns the searches sent. */
    private static long typeSearch(SuperMarketHome home, String words) {
        settle();
        // Counts search requests before typing, so only those caused by this text are returned.
        long before = server.requestCount("getSearchData");
        ((EditText) home.findViewById(R.id.ed_search)).setText(words);
        // Waits until at least one search reaches the server, since the search is debounced.
        // Settle then applies its answer; one debounced search returns 1.
        idleUntil(() -> server.requestCount("getSearchData") > before);
        settle();
        return server.requestCount("getSearchData") - before;
    }

    @Test
    public void categoryGridOpensTheCategorysProducts() {
        SuperMarketHome home = home("1");
        home.findViewById(R.id.cat_menu).performClick();
        home.findViewById(R.id.prf_home).performClick();
        home.findViewById(R.id.cats).performClick();
        RecyclerView grid = lay((RecyclerView) home.findViewById(R.id.rc_category));
        List<String> names = texts(grid);
        assertTrue(names.toString(), names.containsAll(Arrays.asList("Fashion", "Grocery", "Toys")));
        long before = server.requestCount("getSearchData");
        // Taps the Grocery entry by its index among the grid's texts.
        tapRow(grid, names.indexOf("Grocery"));
        settle();
        // A category tap must send exactly one search.
        assertEquals("one tap, one search", 1, server.requestCount("getSearchData") - before);
        assertEquals(View.VISIBLE, home.findViewById(R.id.search_content).getVisibility());
        assertEquals(Arrays.asList("Harvest Basmati Rice"), names(searchRows(home)));
    }

    private static List<String> names(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        // Reads only the rows currently attached to the list that contain a name view, so rows
        // scrolled out of view are not counted.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.name);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    @Test
    public void typedSearchSendsOneRequestAndShowsMatchesOrTheNoDataPanel() {
        SuperMarketHome home = home("1");
        home.findViewById(R.id.prf_search).performClick();
        home.findViewById(R.id.prf_home).performClick();
        home.findViewById(R.id.ed_search).performClick();
        // Typing a whole word still sends only one request, because of the debounce.
        assertEquals(1, typeSearch(home, "rice"));
        assertEquals(Arrays.asList("Harvest Basmati Rice"), names(searchRows(home)));
        typeSearch(home, "no such thing");
        // A search with no match shows the nodata panel and hides the results.
        assertEquals(View.VISIBLE, home.findViewById(R.id.nodata).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.search_content).getVisibility());
    }

    @Test
    public void searchPagesOnAtTheEndOfTheListAndAsksAgainForAFailedPage() {
        SuperMarketHome home = home("1");
        String base = System.getProperty("zalrenia.base_url");
        home.findViewById(R.id.prf_search).performClick();
        // Points requests at a closed local port during this settle, so the next page, asked for
        // at the list's end, fails.
        System.setProperty("zalrenia.base_url", "http://127.0.0.1:1/");
        try {
            settle(); // page 0 shows; the next page, asked for at the list's end, fails
        } finally {
            // Restored in finally, so later requests in this test, and later tests, reach the
            // server again.
            System.setProperty("zalrenia.base_url", base);
        }
        // Page 0 gave 10 rows before the failure.
        assertEquals(10, names(searchRows(home)).size());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Laying the list out again reaches its end once more, which asks again for the page that
        // failed.
        searchRows(home);
        settle();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        List<String> all = names(searchRows(home));
        // 13 distinct names in all: the 10 from page 0 plus 3 from the retried page.
        assertEquals(all.toString(), 13, new HashSet<>(all).size());
    }

    @Test
    public void voiceSearchSearchesTheSpokenWords() {
        SuperMarketHome home = home("1");
        home.findViewById(R.id.audio_search_icon).performClick();
        // The microphone icon starts speech recognition for a result.
        Intent ask = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.getAction());
        // Returns two candidate phrases; the assertions below show that only the first is used.
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("basmati rice", "basket"))));
        settle();
        assertEquals("basmati rice", text(home, R.id.ed_search));
        assertEquals(Arrays.asList("Harvest Basmati Rice"), names(searchRows(home)));
    }

    @Test
    public void addToCartAndRemoveFromTheSearchRowsMoveTheBadge() {
        SuperMarketHome home = home("1");
        home.findViewById(R.id.prf_search).performClick();
        typeSearch(home, "yoga");
        // Row 0 of the "yoga" results.
        View row = searchRows(home).getChildAt(0);
        TextView add = row.findViewById(R.id.btAddTocart);
        // Each tap toggles the row: adding raises the cart badge from 2 to 3 and sets the label to
        // "Remove"; tapping again restores both.
        add.performClick();
        settle();
        assertEquals("Remove", add.getText().toString());
        assertEquals("3", text(home, R.id.cart_count));
        add.performClick();
        settle();
        assertEquals("Add To Cart", add.getText().toString());
        assertEquals("2", text(home, R.id.cart_count));
    }

    private static Dialog enquirySheet(SuperMarketHome home) {
        // The enquiry entry opens a dialog, taken here as the most recent dialog shown.
        home.findViewById(R.id.prf_enq).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void addEnquiryRow(Dialog sheet, String name, String size, String qty) {
        ((EditText) sheet.findViewById(R.id.name)).setText(name);
        ((EditText) sheet.findViewById(R.id.size)).setText(size);
        ((EditText) sheet.findViewById(R.id.qty)).setText(qty);
        // Submits the three fields as one row; an empty name is refused with a toast.
        sheet.findViewById(R.id.btSubmit).performClick();
    }

    @Test
    public void enquiryRowsAreAddedAndRemovedAndAnEmptyListIsRefused() {
        SuperMarketHome home = home("1");
        Dialog sheet = enquirySheet(home);
        // An empty enquiry list is refused with a toast and starts no screen.
        sheet.findViewById(R.id.btProceed).performClick();
        assertEquals("Add at least one project", ShadowToast.getTextOfLatestToast());
        assertNull(started(home));
        addEnquiryRow(sheet, "", "1", "1");
        assertEquals("Name Required", ShadowToast.getTextOfLatestToast());
        addEnquiryRow(sheet, "Rice", "5", "2");
        addEnquiryRow(sheet, "Sugar", "1", "3");
        RecyclerView rows = lay((RecyclerView) sheet.findViewById(R.id.recyclerView2));
        assertEquals(2, rows.getAdapter().getItemCount());
        View sugar = rows.getLayoutManager().findViewByPosition(1);
        assertEquals("Sugar", ((TextView) sugar.findViewById(R.id.name)).getText().toString());
        sugar.findViewById(R.id.button_delete).performClick();
        lay(rows);
        // Deleting Sugar leaves one row in the static enquirylist.
        assertEquals(1, SuperMarketHome.enquirylist.size());
        assertEquals("Rice", SuperMarketHome.enquirylist.get(0).getName());
        // Rice's size shows as "5 Nos", the unit it got with no unit chosen.
        assertEquals(Arrays.asList("Rice", "5 Nos", "2", "Delete"), texts(rows));
    }

    @Test
    public void enquirySentWithAnAddressShowsInMyEnquiries() {
        SuperMarketHome home = home("1");
        Dialog sheet = enquirySheet(home);
        addEnquiryRow(sheet, "Rice", "5", "2");
        sheet.findViewById(R.id.unit_lay).performClick();
        AlertDialog units = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the second unit in the list; the row added next, Sugar, is sent with "Kg" while
        // Rice keeps "Nos".
        units.getListView().performItemClick(null, 1, 1);
        addEnquiryRow(sheet, "Sugar", "1", "3");
        sheet.findViewById(R.id.btProceed).performClick();
        DeliverAddressListActivity addresses = followStarted(home);
        addresses.findViewById(R.id.save).performClick();
        settle();
        JsonArray sent = server.store().getAsJsonArray("enquiries");
        assertEquals(1, sent.size());
        JsonObject enquiry = sent.get(0).getAsJsonObject();
        assertEquals("1", enquiry.get("user").getAsString());
        assertEquals("[{\"name\":\"Rice\",\"size\":\"5\",\"quantity\":\"2\",\"unit\":\"Nos\"},"
                + "{\"name\":\"Sugar\",\"size\":\"1\",\"quantity\":\"3\",\"unit\":\"Kg\"}]", enquiry.get("items").toString());
        // Saving an address starts SuperMarketHome again, and its drawer opens My Enquiries.
        SuperMarketHome back = followStarted(addresses);
        back.findViewById(R.id.nav_view).findViewById(R.id.enq_lay).performClick();
        MyEnquiriesActivity mine = followStarted(back);
        List<String> shown = texts(lay((RecyclerView) mine.findViewById(R.id.list_rc)));
        // The enquiry is listed under its store id with one line per item, in the form quantity x
        // size unit.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Enquiry #" + enquiry.get("id").getAsString(), "Rice - 2 x 5 Nos\nSugar - 3 x 1 Kg")));
    }

    /** Lets the drawer's slide run: it moves on each drawn frame. */
    private static void slide(View drawer) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // 30 frames of 20 ms give the slide 600 ms of looper time, with a draw after each step.
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.getRootView().draw(canvas);
        }
    }

    @Test
    public void drawerRowsOpenTheirScreensAndTheMenuButtonTogglesIt() {
        SuperMarketHome home = home("1");
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        View nav = home.findViewById(R.id.nav_view);
        home.findViewById(R.id.side_menu).performClick();
        slide(drawer);
        // The menu button opens the drawer, and a second press closes it.
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        home.findViewById(R.id.side_menu).performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, drawer.getLayoutParams().width);
        int[] rows = {R.id.prf_lay, R.id.settings_lay, R.id.order_lay, R.id.enq_lay, R.id.my_store_lay, R.id.wishlist_lay,
                R.id.id_feedback_lay, R.id.report_lay, R.id.terms_lay};
        Class<?>[] screens = {ProfileActivity.class, SettingsActivity.class, MyOrdersActivity.class, MyEnquiriesActivity.class,
                MyStoresActivity.class, WishListActivity.class, FeedBackActivity.class, ReportanIssueActivity.class, TermsAndConditionActivity.class};
        // Pairs each drawer row with the screen it must open. started() removes each intent, so
        // every check sees only that row's start.
        for (int i = 0; i < rows.length; i++) {
            nav.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), started(home).getComponent().getClassName());
        }
        nav.findViewById(R.id.call_dev_lay).performClick();
        // The call row first asks for the CALL_PHONE permission.
        assertEquals(android.Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // Discards anything started before the grant, so the next started() sees only what the
        // grant produces.
        started(home);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        // Delivers the grant with request code 1; result 0 is PackageManager.PERMISSION_GRANTED,
        // after which the home places the call.
        home.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.CALL_PHONE}, new int[]{0});
        assertEquals(Intent.ACTION_CALL, started(home).getAction());
    }

    @Test
    public void myStoresFeedbackAndIssueReportReachTheBackend() {
        SuperMarketHome home = home("1");
        View nav = home.findViewById(R.id.nav_view);
        nav.findViewById(R.id.my_store_lay).performClick();
        MyStoresActivity stores = followStarted(home);
        List<String> followed = texts(lay((RecyclerView) stores.findViewById(R.id.list_rc)));
        // The followed stores list includes Fresh Mart.
        assertTrue(followed.toString(), followed.contains("Fresh Mart"));
        nav.findViewById(R.id.id_feedback_lay).performClick();
        FeedBackActivity feedback = followStarted(home);
        ((EditText) feedback.findViewById(R.id.message)).setText("Great app");
        feedback.findViewById(R.id.send).performClick();
        settle();
        // A sent feedback closes its screen.
        assertTrue(feedback.isFinishing());
        nav.findViewById(R.id.report_lay).performClick();
        // The issue report also opens FeedBackActivity, but its text is stored under "issues"
        // rather than "feedback".
        FeedBackActivity issue = followStarted(home);
        ((EditText) issue.findViewById(R.id.message)).setText("Search is slow");
        issue.findViewById(R.id.send).performClick();
        settle();
        assertEquals("Great app", server.store().getAsJsonArray("feedback").get(0).getAsJsonObject().get("text").getAsString());
        assertEquals("Search is slow", server.store().getAsJsonArray("issues").get(0).getAsJsonObject().get("text").getAsString());
    }

    @Test
    public void cartAndNotificationIconsOpenTheirScreensAndReadingClearsTheBadge() {
        SuperMarketHome home = home("1");
        home.findViewById(R.id.cart_icon).performClick();
        assertEquals(CartActivity.class.getName(), started(home).getComponent().getClassName());
        home.findViewById(R.id.notif_icon).performClick();
        NotificationActivity notes = followStarted(home);
        List<String> shown = texts(lay((RecyclerView) notes.findViewById(R.id.rc_notifi)));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Fresh Mart replied to your quotation.", "Your order #1 has been delivered.")));
        // Pausing and resuming after the notifications are read makes the home load its counts
        // again: the notification badge hides while the cart badge stays.
        homeScreen.pause().resume();
        settle();
        assertEquals(View.GONE, home.findViewById(R.id.notif_countlay).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cart_countlay).getVisibility());
    }

    private static int startedCount(Activity from) {
        int n = 0;
        while (started(from) != null) n++;
        return n;
    }

    @Test
    public void reboundRowsOpenOneProductPerTap() {
        SuperMarketHome home = home("1");
        RecyclerView feed = lay((RecyclerView) home.findViewById(R.id.rc_todays_deals));
        // Rebinding the feed rows must not make one tap on a nested row start two product screens.
        feed.getAdapter().notifyDataSetChanged();
        lay(feed);
        tapRow(lay((RecyclerView) feed.getChildAt(0).findViewById(R.id.recycler_view)), 0);
        assertEquals("category product", 1, startedCount(home));
        // Scrolls to row 1 so it is laid out. Its nested list is then rebound and tapped the same
        // way.
        feed.scrollToPosition(1);
        RecyclerView rows = lay((RecyclerView) lay(feed).getLayoutManager().findViewByPosition(1).findViewById(R.id.rc_todays_deals));
        rows.getAdapter().notifyDataSetChanged();
        lay(rows);
        tapRow(lay((RecyclerView) rows.getChildAt(0).findViewById(R.id.rc_best_deals)), 0);
        assertEquals("row product", 1, startedCount(home));
    }
}
