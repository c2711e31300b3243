/*
 * Exercises the seller profile (SellerActivity) and the screens it opens, against the seeded test
 * server. open() sets the static SellerActivity.sellerid and keeps the activity's controller in
 * `profile`, so a test can pause the profile and resume it later. tab() switches the ViewPager and
 * finds that page's fragment by its simple class name. lay() measures the whole window, so list
 * rows exist before names(), rowWith() or tapRow() read them. Several screens take their input
 * from static fields (sellerid, product_id, functionType, the filter statics). For that reason
 * @Before resets the filter state, and tests clear product_id before checking that a tap sets it.
 * Each test checks the views, the started intents or server.store().
 */
package zalrenia.softlink.app.zalrenia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerBestProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.FilterSellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.MapsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.FilterActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.FilterSubActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seller profile: its seven tabs, the map, the filter and the seller's best, top and trending lists. */
public class SellerProfileTest extends ScreenTestBase {
    /**
     * Page indexes of the profile's ViewPager, in the same order as the fragment names in tab().
     */
    private static final int HOME = 0, PRODUCTS = 1, OFFERS = 2, GALLERY = 3, REVIEWS = 4, ABOUT = 5, CONTACT = 6;
    /**
     * Seller "1"'s products-tab names in their default order.
     */
    private static final List<String> CITY = Arrays.asList("Nova X1 Smartphone", "Pulse Wireless Earbuds", "Slim Phone Case",
            "Oakline Study Table", "Chefmate Mixer Grinder");
    /**
     * Held as a controller so the filter test can pause the profile while the filter is in front
     * and resume it afterwards.
     */
    private ActivityController<SellerActivity> profile;

    @Before
    public void signedIn() {
        signIn("1", "Asha Menon", "9876543210");
        // These statics outlive a test within the same JVM; resetting them keeps one test's filter
        // choices out of the next.
        FilterActivity.dataSelectedItems = new HashMap<>();
        FilterSellerActivity.isforfinalapply = false;
        FilterSellerActivity.isfromVariant = false;
    }

    private SellerActivity open(String seller) {
        // The profile is built without an intent, so it takes its seller from this static field,
        // which must be set first.
        SellerActivity.sellerid = seller;
        profile = Robolectric.buildActivity(SellerActivity.class).setup();
        settle();
        return profile.get();
    }

    /** Shows a tab as a swipe would and returns its laid-out view. */
    private static View tab(SellerActivity a, int index) {
        ((ViewPager) a.findViewById(R.id.container)).setCurrentItem(index);
        // Settles after the swipe because the newly shown page may send its own requests.
        settle();
        lay(a);
        // Must match the fragment class names exactly as spelled, in page order; an index with no
        // attached fragment of that name fails with "no tab".
        String[] names = {"SellerHomeFragment", "SellerProductsFragment", "SelleroffersFragment", "SellerGalleryragment",
                "SellerReviewFragment", "SellerAboutUsFragment", "SellerContactUsFragment"};
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getClass().getSimpleName().equals(names[index])) return f.getView();
        throw new AssertionError("no tab " + index);
    }

    private static void lay(Activity a) {
        View root = a.getWindow().getDecorView();
        // A fixed 1080 by 1920 window, unlike the tall layout in QuotationsTest, so lists here lay
        // out only the rows that fit on screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** A finger tap on a list row, as the lists' touch listeners see it (a while after the last one: no double tap). */
    private static void tapRow(RecyclerView list, int position) {
        // Moves the looper clock forward 400 ms, so this tap is not paired with the previous one
        // into a double tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the touch listener posted, such as starting the product screen.
        shadowOf(getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int rowWith(RecyclerView list, String text) {
        // Searches only the attached children and maps the match back to its adapter position; a
        // row that is off screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAdapterPosition(list.getChildAt(i));
        throw new AssertionError("no row " + text);
    }

    private static List<String> names(RecyclerView list, int nameId) {
        List<String> out = new ArrayList<>();
        // Reads only the rows that are laid out, in on-screen order, which is how the sort tests
        // check order.
        for (int i = 0; i < list.getChildCount(); i++) out.add(text(list.getChildAt(i), nameId));
        return out;
    }

    private static Intent started(Activity a) {
        // getNextStartedActivity removes the intent it returns, so a later null check shows
        // whether a second activity was started.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertTrue("nothing started", next != null);
        return next;
    }

    @Test
    public void homeFromAProductsSellerRowShowsTheHeaderStripSectionsAndBanners() {
        // Reaches the profile the way a user does, from the seller row of product 101's page.
        ProductDetailsActivity.product_id = "101";
        ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class).setup().get();
        settle();
        page.findViewById(R.id.seller_lay).performClick();
        SellerActivity a = followStarted(page);
        View home = tab(a, HOME);
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("City Electronics", "9847001001", "hello@cityelectronics.example", "Follow",
                "Top products", "Trending")));
        assertEquals("1", text(home, R.id.likes));
        // The header name is read from a static TextView on SellerActivity.
        assertEquals("City Electronics", SellerActivity.seller_name.getText().toString());
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.horizontal_raw)).getAdapter().getItemCount());
        assertEquals(2, ((ViewPager) home.findViewById(R.id.expandedImage)).getAdapter().getCount());
        RecyclerView sections = home.findViewById(R.id.vertical_rcview);
        // A click on the first section's pager opens product details with product_id set to "101".
        sections.getLayoutManager().findViewByPosition(0).findViewById(R.id.landing_viewpager).performClick();
        assertEquals(ProductDetailsActivity.class.getName(), started(a).getComponent().getClassName());
        assertEquals("101", ProductDetailsActivity.product_id);
    }

    @Test
    public void viewAllOpensTheSellersBestTopAndTrendingProducts() {
        SellerActivity a = open("3");
        View home = tab(a, HOME);
        List<String> style = Arrays.asList("Urban Cotton Shirt (M)", "Urban Summer Dress", "Stride Running Shoes (UK 8)", "Kiddo Building Blocks", "Stride Yoga Mat");
        home.findViewById(R.id.viewall1).performClick();
        SellerBestProductsActivity best = followStarted(a);
        // The seller is passed to the best-products list as the "seller_id" extra.
        assertEquals("3", best.getIntent().getStringExtra("seller_id"));
        lay(best);
        assertTrue(names(best.findViewById(R.id.products_rc), R.id.name).containsAll(style));
        best.findViewById(R.id.sort_lay).performClick();
        // Picking the lth row in the sort dialog reloads the list; the expected order is the one
        // the server returns for that sort.
        ShadowDialog.getLatestDialog().findViewById(R.id.lth).performClick();
        settle();
        lay(best);
        assertEquals(Arrays.asList("Kiddo Building Blocks", "Urban Cotton Shirt (M)", "Stride Yoga Mat", "Urban Summer Dress", "Stride Running Shoes (UK 8)"),
                names(best.findViewById(R.id.products_rc), R.id.name));
        RecyclerView sections = home.findViewById(R.id.vertical_rcview);
        for (int row = 0; row < 2; row++) {
            sections.getLayoutManager().findViewByPosition(row).findViewById(R.id.viewall2).performClick();
            // The first two sections' view-all buttons set the static functionType to 1 and 2 (row
            // + 1) before the list starts, and each list shows the same five products.
            assertEquals(Integer.valueOf(row + 1), SellerBestProductsActivity.functionType);
            SellerBestProductsActivity list = followStarted(a);
            lay(list);
            List<String> shown = names(list.findViewById(R.id.products_rc), R.id.name);
            assertEquals(5, shown.size());
            assertTrue(shown.toString(), shown.containsAll(style));
        }
        ((RecyclerView) best.findViewById(R.id.products_rc)).getChildAt(1).findViewById(R.id.name).performClick();
        assertEquals(ProductDetailsActivity.class.getName(), started(best).getComponent().getClassName());
        assertTrue(Arrays.asList("111", "113", "114", "117", "119").contains(ProductDetailsActivity.product_id));
    }

    @Test
    public void everyTabShowsAndFlipsTheFollowStateAndTheCount() {
        SellerActivity a = open("3");
        View home = tab(a, HOME);
        TextView label = home.findViewById(R.id.like_image);
        // Follow state is shared by the tabs: following from home shows as Following on offers,
        // unfollowing there drops the count to 0, and following from products brings it back to 1.
        label.performClick();
        settle();
        assertEquals("Following", label.getText().toString());
        assertEquals("1", text(home, R.id.likes));
        assertTrue(follows("1", "3"));
        View offers = tab(a, OFFERS);
        assertEquals("Following", text(offers, R.id.like_image));
        offers.findViewById(R.id.like_image).performClick();
        settle();
        assertEquals("Follow", text(offers, R.id.like_image));
        assertEquals("0", text(offers, R.id.likes));
        assertFalse(follows("1", "3"));
        View products = tab(a, PRODUCTS);
        products.findViewById(R.id.like_image).performClick();
        settle();
        assertEquals("Following", text(products, R.id.like_image));
        assertEquals("1", text(products, R.id.likes));
        assertTrue(follows("1", "3"));
        // A new profile reads the follow from the server, not from the first activity.
        assertEquals("Following", text(tab(open("3"), PRODUCTS), R.id.like_image));
    }

    private static boolean follows(String user, String seller) {
        // Linear scan of the follows table for a user and seller pair.
        for (JsonElement e : server.store().getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("user").getAsString().equals(user) && f.get("seller").getAsString().equals(seller)) return true;
        }
        return false;
    }

    @Test
    public void tabsShowTheFollowerCountNotTheFollowFlag() {
        SellerActivity a = open("1");
        // Seller "1" has one follower, and every tab other than home shows that count of 1.
        for (int t : new int[]{PRODUCTS, OFFERS, GALLERY, REVIEWS, ABOUT, CONTACT}) assertEquals("tab " + t, "1", text(tab(a, t), R.id.likes));
    }

    @Test
    public void contactButtonsBuildTheirIntentsOrSayWhatIsNotLinked() {
        SellerActivity a = open("1");
        View home = tab(a, HOME);
        // Without CALL_PHONE the call button falls back to ACTION_DIAL; after the permission is
        // granted it starts ACTION_CALL with the tel: number.
        home.findViewById(R.id.call).performClick();
        assertEquals(Intent.ACTION_DIAL, started(a).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        home.findViewById(R.id.call).performClick();
        Intent call = started(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9847001001", call.getDataString());
        home.findViewById(R.id.watsapp).performClick();
        // The watsapp button's intent carries the real intent in EXTRA_INTENT, which holds the
        // smsto: number and the package.
        Intent whatsapp = started(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("smsto:9847001001", whatsapp.getDataString());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        home.findViewById(R.id.facebook).performClick();
        // The facebook button puts only the handle in the intent's data.
        assertEquals("cityelectronics", started(a).getDataString());
        // On the home tab the twitter id opens Instagram: before the package is installed it shows
        // a toast, and after the shadow installs it, it opens the instagram.com profile link.
        home.findViewById(R.id.twitter).performClick();
        assertEquals("Application Not Found", ShadowToast.getTextOfLatestToast());
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        instagram.applicationInfo = new android.content.pm.ApplicationInfo();
        instagram.applicationInfo.packageName = instagram.packageName;
        shadowOf(a.getPackageManager()).installPackage(instagram);
        home.findViewById(R.id.twitter).performClick();
        assertEquals("http://instagram.com/_u/cityelectronics", started(a).getDataString());
        // The same id on the reviews and products tabs opens the twitter.com link instead.
        tab(a, REVIEWS).findViewById(R.id.twitter).performClick();
        assertEquals("https://twitter.com/cityelec", started(a).getDataString());
        tab(a, PRODUCTS).findViewById(R.id.twitter).performClick();
        assertEquals("https://twitter.com/cityelec", started(a).getDataString());

        // Seller "2" has no linked account, so the button shows a toast and starts nothing.
        SellerActivity fresh = open("2");
        tab(fresh, REVIEWS).findViewById(R.id.twitter).performClick();
        assertEquals("No Twitter Account linked", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fresh).getNextStartedActivity());
    }

    @Test
    public void theMapMarksTheSellerByName() {
        SellerActivity a = open("1");
        tab(a, ABOUT).findViewById(R.id.more).performClick();
        MapsActivity maps = followStarted(a);
        // A one-element array lets the lambda store the map, since a local variable it captures
        // must be effectively final; idling runs the callback.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(getMainLooper()).idle();
        MarkerOptions marker = map[0].getMarkers().get(0);
        assertEquals("Marine Drive", marker.getTitle());
        // The marker is placed at 10.01, 76.01 with zoom 17 and titled with the street from the
        // seller's address.
        assertEquals(10.01, marker.getPosition().latitude, 1e-6);
        assertEquals(76.01, marker.getPosition().longitude, 1e-6);
        assertEquals(17f, map[0].getCameraPosition().zoom, 0);
    }

    @Test
    public void productsTabOpensTheTappedProductOnce() {
        SellerActivity a = open("1");
        RecyclerView grid = tab(a, PRODUCTS).findViewById(R.id.products_rc);
        assertEquals(CITY, names(grid, R.id.name));
        tapRow(grid, 0);
        // Each tap sets product_id and starts exactly one activity; the row at index 3 maps to
        // product "116".
        assertEquals("101", ProductDetailsActivity.product_id);
        started(a);
        assertNull(shadowOf(a).getNextStartedActivity());
        tapRow(grid, 3);
        assertEquals("116", ProductDetailsActivity.product_id);
        started(a);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void eachSortRowSendsItsSortCode() {
        JsonObject like = new JsonObject();
        like.addProperty("user", "2");
        like.addProperty("target", "13");
        // Adds one like from user "2" on target "13" before the profile loads, so popularity has a
        // like to rank by.
        server.store().getAsJsonArray("likes").add(like);
        SellerActivity a = open("3");
        View products = tab(a, PRODUCTS);
        String shirt = "Urban Cotton Shirt", dress = "Urban Summer Dress", shoes = "Stride Running Shoes", blocks = "Kiddo Building Blocks", mat = "Stride Yoga Mat";
        // Each sort row id is paired with the name order the grid must show after that sort.
        Object[][] rows = {{R.id.popularity, Arrays.asList(mat, shirt, dress, shoes, blocks)}, {R.id.htl, Arrays.asList(shoes, dress, shirt, mat, blocks)},
                {R.id.lth, Arrays.asList(blocks, shirt, mat, dress, shoes)}, {R.id.nwf, Arrays.asList(mat, dress, shirt, shoes, blocks)},
                {R.id.disc, Arrays.asList(shirt, dress, shoes, blocks, mat)}};
        for (Object[] row : rows) {
            products.findViewById(R.id.sort_lay).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById((Integer) row[0]).performClick();
            // The sheet closes on the tap, before any reply arrives.
            assertFalse(sheet.isShowing());
            settle();
            lay(a);
            RecyclerView grid = products.findViewById(R.id.products_rc);
            assertEquals(row[1], names(grid, R.id.name));
            tapRow(grid, 0);
            // After each sort, a tap on the first row still starts exactly one product screen.
            assertEquals(shadowOf(a).getNextStartedActivity().getComponent().getClassName(), ProductDetailsActivity.class.getName());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void filterShowsOnlyWhatItHandlesAndTheFilteredGrid() {
        SellerActivity a = open("1");
        View products = tab(a, PRODUCTS);
        products.findViewById(R.id.filter_lay).performClick();
        // The profile is paused while the filter is in front, as Android would do.
        profile.pause();
        ActivityController<FilterSellerActivity> filterScreen = Robolectric.buildActivity(FilterSellerActivity.class, started(a)).setup();
        settle();
        FilterSellerActivity filter = filterScreen.get();
        lay(filter);
        List<String> shown = texts(filter.getWindow().getDecorView());
        // The seller filter hides the Category row and the Clear button.
        assertFalse(shown.toString(), shown.contains("Category") || shown.contains("Clear"));
        RecyclerView rows = filter.findViewById(R.id.filter_rc);
        tapRow(rows, rowWith(rows, "Storage"));
        filterScreen.pause();
        FilterSubActivity values = followStarted(filter);
        lay(values);
        RecyclerView variants = values.findViewById(R.id.list_rc);
        variants.getChildAt(rowWith(variants, "64 GB")).findViewById(R.id.raw).performClick();
        // Choosing "64 GB" stores its value id "4" under "Storage" in the static selection map,
        // which the filter screen reads back when it resumes.
        assertEquals(Arrays.asList("4"), FilterActivity.dataSelectedItems.get("Storage"));
        values.finish();
        filterScreen.resume();
        lay(filter);
        // After resuming, the filter row shows the chosen value.
        assertTrue(texts(rows).toString(), texts(rows).contains("64 GB"));
        tapRow(rows, rowWith(rows, "Color"));
        filterScreen.pause();
        values = followStarted(filter);
        lay(values);
        variants = values.findViewById(R.id.list_rc);
        variants.getChildAt(rowWith(variants, "Blue")).findViewById(R.id.raw).performClick();
        values.finish();
        filterScreen.resume();
        lay(filter);
        assertTrue(texts(rows).toString(), texts(rows).contains("Blue"));
        // Clicks every view labelled Apply, since the button is found by its text and not by an
        // id.
        for (View v : allViews(filter.getWindow().getDecorView()))
            if (v instanceof TextView && "Apply".equals(((TextView) v).getText().toString())) v.performClick();
        settle();
        assertTrue(filter.isFinishing());
        // Resuming the profile reloads the grid with both filters applied, which leaves one phone
        // at 14499 rupees.
        profile.resume();
        lay(a);
        RecyclerView grid = products.findViewById(R.id.products_rc);
        assertEquals(Arrays.asList("Nova X1 Smartphone"), names(grid, R.id.name));
        assertEquals("\u20B914499", text(grid.getChildAt(0), R.id.price));
    }

    /**
     * Depth-first and includes hidden views, unlike texts(), which skips them.
     */
    private static List<View> allViews(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(allViews(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }

    @Test
    public void offersNarrowedByCategoryOpenTheTappedOffer() {
        SellerActivity a = open("1");
        View offers = tab(a, OFFERS);
        RecyclerView grid = offers.findViewById(R.id.products_rc);
        assertEquals(5, grid.getAdapter().getItemCount());
        RecyclerView chips = offers.findViewById(R.id.barnds_rc);
        // Tapping the Audio chip narrows the five offers to one; tapping that offer opens product
        // "104" once.
        tapRow(chips, rowWith(chips, "Audio"));
        settle();
        lay(a);
        assertEquals(Arrays.asList("Pulse Wireless Earbuds"), names(grid, R.id.mainhead));
        tapRow(grid, 0);
        assertEquals("104", ProductDetailsActivity.product_id);
        started(a);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void galleryPreviewsAPhotoOnLongPressAndSharesIt() {
        SellerActivity a = open("1");
        RecyclerView photos = tab(a, GALLERY).findViewById(R.id.rc_comments);
        assertEquals(7, photos.getAdapter().getItemCount());
        // A long press on the third photo opens a preview dialog named after its product.
        photos.getLayoutManager().findViewByPosition(2).findViewById(R.id.image).performLongClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertEquals("Nova X1 Smartphone", text(preview.getWindow().getDecorView(), R.id.name));
        preview.findViewById(R.id.share).performClick();
        Intent share = started(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share intent is carried in EXTRA_INTENT; its text is a newline, the name, a blank
        // line and then a link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("\nNova X1 Smartphone\n\nhttp"));
    }

    @Test
    public void reviewsShowTheBreakdownAndAReviewNeedsAComment() {
        SellerActivity a = open("1");
        View reviews = tab(a, REVIEWS);
        // Seller "1" starts with one 4-star review: average 4.0, rate4 count 1, and the 4-star bar
        // at 100.
        assertEquals("4.0", text(reviews, R.id.totalrating));
        assertEquals("1", text(reviews, R.id.rate4));
        assertEquals(100, ((ProgressBar) reviews.findViewById(R.id.progressBar4)).getProgress());
        int stored = server.store().getAsJsonArray("reviews").size();
        reviews.findViewById(R.id.write_review).performClick();
        Dialog write = ShadowDialog.getLatestDialog();
        ((MaterialRatingBar) write.findViewById(R.id.rating)).setRating(5);
        write.findViewById(R.id.post).performClick();
        // Posting without a comment only shows a toast; settling first proves no late request
        // added a review.
        assertEquals("Type Your Comment", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(stored, server.store().getAsJsonArray("reviews").size());
        ((EditText) write.findViewById(R.id.comment)).setText("Helpful staff");
        write.findViewById(R.id.post).performClick();
        settle();
        lay(a);
        assertFalse(write.isShowing());
        assertEquals(stored + 1, server.store().getAsJsonArray("reviews").size());
        // A 5-star review gives (4 + 5) / 2 = 4.5, and the 5-star bar is 1 of 2 reviews = 50.
        assertEquals("4.5", text(reviews, R.id.totalrating));
        assertEquals(50, ((ProgressBar) reviews.findViewById(R.id.progressBar5)).getProgress());
        assertTrue(texts(reviews).contains("Helpful staff"));
    }

    @Test
    public void aDeadBackendLeavesNoSpinnerOnTheReviewOrProductsTabAndTheMapIconIdle() {
        String base = System.getProperty("zalrenia.base_url");
        // Nothing listens on port 1 of the loopback address, so each request the profile below
        // sends fails at once; the finally block puts the real address back.
        System.setProperty("zalrenia.base_url", "http://127.0.0.1:1/");
        try {
            SellerActivity a = open("1");
            View reviews = tab(a, REVIEWS);
            // Polls until the failed request hides the spinner, rather than waiting a fixed time.
            idleUntil(() -> reviews.findViewById(R.id.login_progress).getVisibility() == View.GONE);
            settle();
            assertEquals(View.GONE, reviews.findViewById(R.id.login_progress).getVisibility());
            View products = tab(a, PRODUCTS);
            idleUntil(() -> products.findViewById(R.id.login_progress).getVisibility() == View.GONE);
            tab(a, CONTACT).findViewById(R.id.more).performClick();
            // With no data loaded, the contact tab's map icon starts nothing.
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            System.setProperty("zalrenia.base_url", base);
        }
    }

    @Test
    public void aboutShowsHoursAndContactShowsTheWaysToReachTheShop() {
        SellerActivity a = open("1");
        View about = tab(a, ABOUT);
        assertEquals("09:00-21:00", text(about, R.id.mon));
        assertEquals("10:00-22:00", text(about, R.id.sat));
        assertEquals("Closed", text(about, R.id.sun));
        assertEquals("Electronics", text(about, R.id.cmp_cat_text));
        assertEquals("Family-run electronics store since 2004.", text(about, R.id.cmp_ovr_text));
        tab(a, HOME);
        // The hours are still shown after switching to home and back.
        assertEquals("10:00-22:00", text(tab(a, ABOUT), R.id.sat));
        List<String> contact = texts(tab(a, CONTACT));
        // The contact tab joins both phone numbers with a comma.
        assertTrue(contact.toString(), contact.containsAll(Arrays.asList("9847001001,04842001001", "hello@cityelectronics.example",
                "www.cityelectronics.example", "Shop 4, Marine Drive, Kochi")));
        // Seller "2" has no phone, so its phone row is hidden.
        assertEquals(View.GONE, tab(open("2"), CONTACT).findViewById(R.id.phone1_layout).getVisibility());
    }

    @Test
    public void aFollowTheServerRefusesShowsFollowAgain() {
        // User "99" is unknown to the server, which refuses the follow, so each tab's label goes
        // back to Follow.
        signIn("99", "Nobody", "9000000099");
        SellerActivity a = open("1");
        for (int t : new int[]{HOME, PRODUCTS, OFFERS, GALLERY, REVIEWS}) {
            TextView label = tab(a, t).findViewById(R.id.like_image);
            label.performClick();
            settle();
            assertEquals("tab " + t, "Follow", label.getText().toString());
        }
    }

    @Test
    public void aHeartTapDoesNotSwallowTheNextProductTap() {
        View home = tab(open("1"), HOME);
        RecyclerView strip = home.findViewById(R.id.horizontal_raw);
        RecyclerView section = ((RecyclerView) home.findViewById(R.id.vertical_rcview)).getLayoutManager().findViewByPosition(0).findViewById(R.id.top_rec);
        for (Object[] list : new Object[][]{{strip, R.id.a}, {section, R.id.ch}}) {
            RecyclerView rows = (RecyclerView) list[0];
            rows.getLayoutManager().findViewByPosition(0).findViewById((Integer) list[1]).performClick();
            // Cleared after the click on id a (or ch in the section), so a non-null value proves
            // that the image tap on the next row still opened a product.
            ProductDetailsActivity.product_id = null;
            rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.image).performClick();
            assertTrue(ProductDetailsActivity.product_id != null);
        }
    }
}
