/*
 * Robolectric tests that drive the product list screens and the product page and check what they
 * show, which screens they start and which rows appear in the store behind `server.store()`. Each
 * test builds an activity, calls `settle()`, lays views out at a fixed size so their rows exist as
 * children, and then clicks or sends touches before asserting. The screens read and write public
 * static fields on their activities, and `resetScreens` puts those fields back before each test.
 * Screens that one screen starts are built from the captured intent by `follow` or
 * `followStarted`, so the flow runs across activities.
 */
package zalrenia.softlink.app.zalrenia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.apptik.widget.MultiSlider;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.CartActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.FullscreenActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductsFromHomeActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.filter.FilterActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OnlineShopFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product lists (opening modes, paging, search, sort, filter) and the product page (variants, like, save, review). */
public class ProductsTest extends ScreenTestBase {

    /**
     * Static fields on the activities outlive any one instance, so each test starts from the same
     * state: a signed-in user, the grid layout, opening mode 0, no sort, no filter and category
     * "30". A value left over from an earlier test would change which products load.
     */
    @Before
    public void resetScreens() {
        signIn("1", "Asha Menon", "9876543210");
        ProductsActivity.isgrid = true;
        ProductsActivity.functionType = 0;
        ProductsActivity.home_id = "";
        ProductsActivity.sorttype = "0";
        ProductsActivity.optarr = new JSONArray();
        ProductsActivity.ftrarr = new JSONArray();
        ProductsActivity.filterdata = new JSONObject();
        FilterActivity.dataSelectedItems = new HashMap<>();
        FilterActivity.filterTemp = new ArrayList<>();
        FilterActivity.sellerids = new ArrayList<>();
        FilterActivity.selectedcategory = "";
        FilterActivity.subcategoryid = "";
        FilterActivity.isfromVariant = false;
        ProductDetailsActivity.product_parent_id = "";
        ProductDetailsActivity.options = new ArrayList<>();
        OnlineShopFragment.cat_id = "30";
    }

    // ---- product lists

    @Test
    public void categoryGridPagesOnScrollSearchesByNameAndSwitchesToTheList() {
        // `setup()` runs the create, start and resume steps, so the first page request is made
        // before `settle()`.
        ProductsActivity list = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        settle();
        // The first load reports the total as a toast. The list then holds 10 rows, and after
        // `page` the other 3 are appended, giving 13.
        assertEquals("13 Products", ShadowToast.getTextOfLatestToast());
        RecyclerView rc = list.findViewById(R.id.products_rc);
        assertEquals(10, rc.getAdapter().getItemCount());
        page(rc);
        assertEquals(13, rc.getAdapter().getItemCount());
        assertTrue(names(rc).contains("Stride Yoga Mat"));

        ((EditText) list.findViewById(R.id.searchText)).setText("STRIDE");
        // The typed search filters the rows already loaded. "STRIDE" still matches both "Stride"
        // names, so the match ignores case.
        assertEquals(list(new String[]{"Stride Running Shoes", "Stride Yoga Mat"}), names(rc));
        // The layout toggle flips the static `isgrid` and keeps the current search result, so the
        // same two names show in list form.
        list.findViewById(R.id.ic_grid_lay).performClick();
        assertFalse(ProductsActivity.isgrid);
        assertEquals(list(new String[]{"Stride Running Shoes", "Stride Yoga Mat"}), names(rc));

        // After the layout switch the rows must be laid out again before `getChildAt` can return
        // them.
        layout(rc);
        ((ViewGroup) rc.getChildAt(1)).findViewById(R.id.name).performClick();
        // A tap on the second match's name opens the product page and sets the static `product_id`
        // to that product's id, "119".
        assertEquals(ProductDetailsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals("119", ProductDetailsActivity.product_id);
    }

    /**
     * Each `functionType` picks a different first request. Mode 1 uses `home_id` "2" with category
     * "9" and yields one product. Mode 5 reports 12 products. Mode 0 with subcategory "14" in
     * category "3" yields one dress. Modes 2 and 3 both page through to 13.
     */
    @Test
    public void eachOpeningModeLoadsItsOwnFirstPageAndAppendsTheNext() {
        OnlineShopFragment.cat_id = "9";
        ProductsActivity.functionType = 1;
        ProductsActivity.home_id = "2";
        assertEquals(list(new String[]{"Pulse Wireless Earbuds"}), names(open()));

        OnlineShopFragment.cat_id = "30";
        ProductsActivity.functionType = 5;
        open();
        assertEquals("12 Products", ShadowToast.getTextOfLatestToast());

        ProductsActivity.functionType = 0;
        OnlineShopFragment.cat_id = "3";
        FilterActivity.subcategoryid = "14";
        assertEquals(list(new String[]{"Urban Summer Dress"}), names(open()));

        // The subcategory is cleared here because it is static and would otherwise narrow modes 2
        // and 3.
        FilterActivity.subcategoryid = "";
        OnlineShopFragment.cat_id = "30";
        for (int type : new int[]{2, 3}) {
            ProductsActivity.functionType = type;
            RecyclerView rc = open();
            page(rc);
            assertEquals(13, rc.getAdapter().getItemCount());
        }
    }

    /**
     * Each sort row in the bottom sheet closes the sheet and reloads the list, and the first two
     * names identify the order. Rows run in this order: price low to high, price high to low,
     * newest, popularity and discount. After the last row, `sorttype` is "5".
     */
    @Test
    public void eachSortRowReloadsTheListInItsOrderAndOneRowTapOpensTheShownProduct() {
        ProductsActivity list = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        settle();
        RecyclerView rc = list.findViewById(R.id.products_rc);
        int[] rows = {R.id.lth, R.id.htl, R.id.nwf, R.id.popularity, R.id.disc};
        String[][] firstTwo = {{"Fresh Bananas, 1 kg", "Slim Phone Case"}, {"Nova X1 Smartphone", "Oakline Study Table"},
                {"Fresh Bananas, 1 kg", "Stride Yoga Mat"}, {"Nova X1 Smartphone", "Pulse Wireless Earbuds"},
                {"Slim Phone Case", "Pulse Wireless Earbuds"}};
        for (int i = 0; i < rows.length; i++) {
            list.findViewById(R.id.sort_lay).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(rows[i]).performClick();
            settle();
            assertFalse(sheet.isShowing());
            // Only the first two names are compared, which is enough to tell the orders apart with
            // these products.
            assertEquals(list(firstTwo[i]), names(rc).subList(0, 2));
        }
        assertEquals("5", ProductsActivity.sorttype);

        layout(rc);
        // A real touch sequence is used instead of `performClick` so the event goes through the
        // list's own touch handling. The `assertNull` below shows that one tap starts exactly one
        // product page.
        tap(((ViewGroup) rc.getChildAt(1)).findViewById(R.id.shop), rc);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals("104", ProductDetailsActivity.product_id);
    }

    /**
     * Tapping Filter finishes the list and starts `FilterActivity`. Picking "Black" under Color
     * happens in a further screen. Destroying that screen and pausing and resuming the filter
     * screen imitate a return, after which the filter rows show the picked value.
     */
    @Test
    public void filterByOptionAndPriceShowsTheMatchingProducts() {
        ProductsActivity list = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        settle();
        list.findViewById(R.id.filter).performClick();
        assertTrue(list.isFinishing());
        ActivityController<FilterActivity> filter = follow(list);
        RecyclerView rows = filter.get().findViewById(R.id.filter_rc);
        layout(rows);
        assertTrue(texts(rows).toString(), texts(rows).containsAll(list(new String[]{"Color", "Storage", "Brand", "Material"})));

        // The Color row's index among the shown texts is also its child index, because `texts` of
        // the rows lists one entry per row here.
        tap(rows.getChildAt(texts(rows).indexOf("Color")), rows);
        ActivityController<Activity> colors = follow(filter.get());
        RecyclerView values = colors.get().findViewById(R.id.list_rc);
        layout(values);
        values.getChildAt(texts(values).indexOf("Black")).performClick();
        colors.pause().stop().destroy();
        filter.pause().resume();
        settle();
        layout(rows);
        assertTrue(texts(rows).contains("Black"));

        ((MultiSlider) filter.get().findViewById(R.id.price_bar)).getThumb(1).setValue(3000);
        // Thumb 1 is the upper end of the price range, and moving it updates the shown maximum.
        settle();
        assertEquals("3000", ((TextView) filter.get().findViewById(R.id.maxprice)).getText().toString());
        // Apply starts a new list built from the static `filterdata`. The filtered list holds only
        // the earbuds, and the options array holds the one picked option id, "1".
        withText(filter.get().getWindow().getDecorView(), "Apply").performClick();
        ProductsActivity filtered = followStarted(filter.get());
        assertEquals(list(new String[]{"Pulse Wireless Earbuds"}), names(filtered.findViewById(R.id.products_rc)));
        assertEquals("[\"1\"]", ProductsActivity.filterdata.optJSONArray("options").toString());
    }

    /**
     * The category picker finishes itself on a pick, while the seller picker is torn down by the
     * test. In both cases the filter screen is resumed so it reads the choice back into its
     * summary text.
     */
    @Test
    public void filterByCategoryAndSellerSendsEachSellerOnceAndClearShowsAllAgain() {
        ProductsActivity list = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        settle();
        list.findViewById(R.id.filter).performClick();
        ActivityController<FilterActivity> filter = follow(list);

        filter.get().findViewById(R.id.category_lay).performClick();
        Activity cats = followStarted(filter.get());
        RecyclerView catRows = cats.findViewById(R.id.list_rc);
        layout(catRows);
        catRows.getChildAt(texts(catRows).indexOf("Fashion")).performClick();
        assertTrue(cats.isFinishing());
        filter.pause().resume();
        settle();
        assertEquals("Fashion", ((TextView) filter.get().findViewById(R.id.catdesc)).getText().toString());

        filter.get().findViewById(R.id.seller_lay).performClick();
        ActivityController<Activity> sellers = follow(filter.get());
        RecyclerView sellerRows = sellers.get().findViewById(R.id.list_rc);
        layout(sellerRows);
        sellerRows.getChildAt(texts(sellerRows).indexOf("Style Hub")).performClick();
        sellers.pause().stop().destroy();
        filter.pause().resume();
        settle();
        assertEquals("Style Hub", ((TextView) filter.get().findViewById(R.id.seldesc)).getText().toString());

        withText(filter.get().getWindow().getDecorView(), "Apply").performClick();
        ProductsActivity filtered = followStarted(filter.get());
        // The seller array holds "3" exactly once, and the category id sent is "3". Together they
        // leave the two products of that seller in that category.
        assertEquals("[\"3\"]", ProductsActivity.filterdata.optJSONArray("seller").toString());
        assertEquals("3", ProductsActivity.filterdata.optString("cat_id"));
        assertEquals(list(new String[]{"Urban Cotton Shirt", "Urban Summer Dress"}), names(filtered.findViewById(R.id.products_rc)));

        filtered.findViewById(R.id.filter).performClick();
        FilterActivity again = followStarted(filtered);
        // Clear restarts the filter screen instead of editing it in place, so the fresh instance
        // is followed. Applying it brings back all 13 products.
        withText(again.getWindow().getDecorView(), "Clear").performClick();
        FilterActivity cleared = followStarted(again);
        withText(cleared.getWindow().getDecorView(), "Apply").performClick();
        follow(cleared);
        assertEquals("13 Products", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The next-page request goes to a loopback address on port 1 where the connection fails. The
     * row count stays at 10, so no loading row is left behind. With the address restored, the same
     * scroll loads the remaining 3.
     */
    @Test
    public void aFailedNextPageLeavesNoLoadingRowAndIsAskedAgainLater() {
        ProductsActivity list = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        settle();
        RecyclerView rc = list.findViewById(R.id.products_rc);
        String base = System.getProperty("zalrenia.base_url");
        System.setProperty("zalrenia.base_url", "http://127.0.0.1:1/");
        try {
            page(rc);
        } finally {
            System.setProperty("zalrenia.base_url", base);
        }
        assertEquals(10, rc.getAdapter().getItemCount());
        page(rc);
        assertEquals(13, rc.getAdapter().getItemCount());
    }

    /**
     * Eleven copies of product 7 are added with new product ids 50 to 60 and stock ids 950 to 960.
     * Subcategory "14" then holds the original plus 11 copies, 12 in all: 10 on the first page and
     * 2 on the next. A second page drawn from outside the subcategory would give a different
     * count.
     */
    @Test
    public void laterPagesOfAChosenSubcategoryStayInIt() {
        for (int i = 0; i < 11; i++) {
            JsonObject dress = server.store().getAsJsonArray("products").get(7).getAsJsonObject().deepCopy();
            dress.addProperty("id", String.valueOf(50 + i));
            dress.getAsJsonArray("stocks").get(0).getAsJsonObject().addProperty("id", String.valueOf(950 + i));
            server.store().getAsJsonArray("products").add(dress);
        }
        FilterActivity.subcategoryid = "14";
        RecyclerView rc = open();
        page(rc);
        assertEquals(12, rc.getAdapter().getItemCount());
    }

    /**
     * A first list loads normally. A second list, which cannot reach the server, is switched to
     * list form and back. Its adapter must stay empty instead of showing the 10 products of the
     * earlier list.
     */
    @Test
    public void switchingLayoutsBeforeTheFirstPageShowsNoEarlierListsProducts() {
        open();
        String base = System.getProperty("zalrenia.base_url");
        System.setProperty("zalrenia.base_url", "http://127.0.0.1:1/");
        try {
            ProductsActivity list = Robolectric.buildActivity(ProductsActivity.class).setup().get();
            settle();
            list.findViewById(R.id.ic_grid_lay).performClick();
            list.findViewById(R.id.ic_grid_lay).performClick();
            assertEquals(0, ((RecyclerView) list.findViewById(R.id.products_rc)).getAdapter().getItemCount());
        } finally {
            System.setProperty("zalrenia.base_url", base);
        }
    }

    /**
     * The list opened from home pages like the category list, from 10 rows to 13, and its cart
     * icon starts `CartActivity`.
     */
    @Test
    public void productsFromHomeListsPagesAndOpensTheCart() {
        ProductsFromHomeActivity list = Robolectric.buildActivity(ProductsFromHomeActivity.class).setup().get();
        settle();
        assertEquals("13 Products", ShadowToast.getTextOfLatestToast());
        RecyclerView rc = list.findViewById(R.id.products_rc);
        page(rc);
        assertEquals(13, rc.getAdapter().getItemCount());
        list.findViewById(R.id.cart_lay).performClick();
        assertEquals(CartActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- the product page

    @Test
    public void productPageShowsPricesDetailsReviewsAndOpensTheGalleryAndTheSeller() {
        // Product 101 is priced ₹13999 against ₹15999. (15999 − 13999) / 15999 ≈ 12.5%, which is
        // shown as "13% off".
        ProductDetailsActivity page = product("101");
        List<String> shown = texts(page.getWindow().getDecorView());
        for (String t : new String[]{"Nova X1 Smartphone", "₹13999", "₹15999", "13% off", "City Electronics", "4000 mAh battery",
                "Brand", "Nova", "Camera", "48 MP + 8 MP", "Great battery life.", "Ravi Kumar"})
            assertTrue(t + " in " + shown, shown.contains(t));
        // The one review rates 4 stars, so the 4-star count is "1", the 4-star bar progress is 1
        // and the 5-star bar is 0.
        assertEquals("2", text(page, R.id.like_count));
        assertEquals("City Electronics", text(page, R.id.sellername));
        assertEquals("1", text(page, R.id.com_count));
        assertEquals("1", text(page, R.id.rate4));
        assertEquals(1, ((ProgressBar) page.findViewById(R.id.progressBar4)).getProgress());
        assertEquals(0, ((ProgressBar) page.findViewById(R.id.progressBar5)).getProgress());
        assertEquals(R.drawable.ic_tick_active, shadowOf(((android.widget.ImageView) page.findViewById(R.id.online_payimg)).getDrawable()).getCreatedFromResId());

        // The main image opens the full-screen gallery, which pages through this product's 2
        // images.
        page.findViewById(R.id.main_Image).performClick();
        FullscreenActivity gallery = followStarted(page);
        assertEquals(2, ((android.support.v4.view.ViewPager) gallery.findViewById(R.id.pager)).getAdapter().getCount());

        // The seller row sets the static `sellerid` to this product's seller, "1", before starting
        // the seller screen.
        page.findViewById(R.id.seller_lay).performClick();
        assertEquals(SellerActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", SellerActivity.sellerid);
    }

    @Test
    public void pickingOptionsLoadsThatCombinationAndAMissingOneShowsTheSnackbar() {
        // Product 102 starts with one variant chosen per option row. `chip(page, 1, 1)` is the
        // second variant of the second option.
        ProductDetailsActivity page = product("102");
        assertEquals("₹14499", text(page, R.id.product_offprice));

        // That combination has no product, so `product_id` stays "102" and the snackbar message
        // appears in the view tree.
        tap(chip(page, 1, 1), chipRow(page, 1));
        settle();
        assertEquals("102", ProductDetailsActivity.product_id);
        assertTrue(texts(page.getWindow().getDecorView()).contains("This combination does'nt exist.Choose another variant"));

        // The first variant of the first option with the current second option maps to product
        // 103. That product is out of stock, so its price loads and the out-of-stock layout shows.
        tap(chip(page, 0, 0), chipRow(page, 0));
        settle();
        assertEquals("103", ProductDetailsActivity.product_id);
        assertEquals("₹16999", text(page, R.id.product_offprice));
        assertEquals(View.VISIBLE, page.findViewById(R.id.outofstock_layout).getVisibility());
    }

    @Test
    public void aTappedVariantStaysMarkedWhileItsCombinationIsMissing() {
        // Even when the picked combination is missing, the tapped chip keeps its selected text
        // color (white) and its sibling shows the unselected color (black).
        ProductDetailsActivity page = product("102");
        tap(chip(page, 1, 1), chipRow(page, 1));
        settle();
        int white = page.getResources().getColor(R.color.white), black = page.getResources().getColor(R.color.black);
        assertEquals(white, ((TextView) chip(page, 1, 1).findViewById(R.id.size)).getCurrentTextColor());
        assertEquals(black, ((TextView) chip(page, 1, 0).findViewById(R.id.size)).getCurrentTextColor());
    }

    @Test
    public void likeSaveAndAddToCartFromThePageChangeTheStore() {
        // Liking product 104 raises the count from 1 to 2 and stores a likes row for user "1" with
        // target "2".
        ProductDetailsActivity page = product("104");
        assertEquals("1", text(page, R.id.like_count));
        page.findViewById(R.id.likes).performClick();
        settle();
        assertEquals("2", text(page, R.id.like_count));
        assertTrue(has("likes", "user", "1", "target", "2"));

        // The save text marks the item "Saved" and adds a wishlist row. A tap on the save icon
        // then removes that row again.
        page.findViewById(R.id.savetxt).performClick();
        settle();
        assertEquals("Saved", text(page, R.id.savetxt));
        assertTrue(has("wishlist", "user", "1", "item", "104"));
        page.findViewById(R.id.save).performClick();
        settle();
        assertFalse(has("wishlist", "user", "1", "item", "104"));

        page.findViewById(R.id.addtocart).performClick();
        settle();
        assertTrue(has("cart", "user", "1", "item", "104"));
    }

    @Test
    public void aBuyerReviewsOnceAndTheGuardRefusesTheRest() {
        // Product 101 was not bought by this user, so writing a review is refused with a toast.
        ProductDetailsActivity notBought = product("101");
        notBought.findViewById(R.id.write_review).performClick();
        assertEquals("You cant review to this before purchase", ShadowToast.getTextOfLatestToast());

        ProductDetailsActivity page = product("104");
        page.findViewById(R.id.write_review).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty comment is refused on the device, and the unchanged request count proves no
        // request was sent.
        long before = server.requestCount();
        dialog.findViewById(R.id.post).performClick();
        assertEquals("Type Your Comment", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requestCount());

        ((MaterialRatingBar) dialog.findViewById(R.id.rating)).setRating(4);
        ((EditText) dialog.findViewById(R.id.comment)).setText("Snug fit");
        dialog.findViewById(R.id.post).performClick();
        settle();
        assertFalse(dialog.isShowing());
        // The rating is stored as "4.0" because the rating bar gives a float. A later attempt on
        // the same product is refused as already reviewed.
        assertTrue(has("reviews", "user", "1", "target", "2", "rating", "4.0", "review", "Snug fit"));
        page.findViewById(R.id.write_review).performClick();
        assertEquals("Already reviewed  this product", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnAnEarlierProductPageItStillShowsThatProduct() {
        // The first page is stopped, and then another page overwrites the static `product_id` with
        // "104". On restart, the first page must still show product 101 rather than reading the
        // shared field again.
        ProductDetailsActivity.product_id = "101";
        ActivityController<ProductDetailsActivity> first = Robolectric.buildActivity(ProductDetailsActivity.class).setup();
        settle();
        first.pause().stop();
        product("104");
        first.restart().resume();
        settle();
        assertEquals("Nova X1 Smartphone", text(first.get(), R.id.product_name));
    }

    @Test
    public void aVariantNotInTheCartCanBeAddedAfterAnotherWas() {
        // Adding 102 turns the button into "view cart". Switching the first option to its first
        // variant gives product 101, which is not in the cart, so the button reads "add to cart"
        // again.
        ProductDetailsActivity page = product("102");
        TextView add = page.findViewById(R.id.addtocart);
        add.performClick();
        settle();
        assertEquals(page.getString(R.string.viewcart), add.getText().toString());
        tap(chip(page, 0, 0), chipRow(page, 0));
        settle();
        assertEquals("101", ProductDetailsActivity.product_id);
        assertEquals(page.getString(R.string.add_to_cart), add.getText().toString());
    }

    // ---- helpers

    private static ProductDetailsActivity product(String id) {
        // The static id must be set before the activity is built because the page reads it while
        // loading. Laying out the content afterwards creates the option rows that `chip` looks up.
        ProductDetailsActivity.product_id = id;
        ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class).setup().get();
        settle();
        layout(page.findViewById(R.id.content));
        return page;
    }

    /**
     * Builds a fresh list with whatever static opening mode, category and filters the test has
     * set, and returns its recycler after the first page.
     */
    private static RecyclerView open() {
        ProductsActivity list = Robolectric.buildActivity(ProductsActivity.class).setup().get();
        settle();
        return list.findViewById(R.id.products_rc);
    }

    /** Lets the list see its end (a layout showing every row) until no further page comes. */
    private static void page(RecyclerView rc) {
        // Each round lays out every row so the list sees its last one, and then advances the main
        // looper by 1.6 s for any delayed work. Three rounds cover one failed or successful extra
        // page with room to spare.
        for (int i = 0; i < 3; i++) {
            layout(rc);
            settle();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1600));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> follow(Activity from) {
        // Some screens start the next activity through the application instead of themselves, so
        // the application's queue is checked when the activity's is empty. A `null` from both ends
        // in a `NullPointerException` below.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // Building from the captured intent passes its extras on to the new screen.
            ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup();
            settle();
            return c;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void layout(View v) {
        // Width is fixed at 1080 px and height may reach 20000 px, so a list lays out all of its
        // rows as children instead of only the visible ones.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    private static List<String> names(RecyclerView rc) {
        layout(rc);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rc.getChildCount(); i++) {
            // Rows without a name view, such as a loading row, are skipped.
            TextView name = rc.getChildAt(i).findViewById(R.id.name);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    /** A finger tap at the middle of target, sent to root the way the touch screen would. */
    private static void tap(View target, View root) {
        // Starts at the middle of the target and adds each ancestor's offset, minus its parent's
        // scroll, up to `root`. For example, a 200×100 chip at left 300 inside a row at left 40
        // gets x = 100 + 300 + 40 = 440. `target` must lie inside `root`.
        float x = target.getWidth() / 2f, y = target.getHeight() / 2f;
        for (View v = target; v != root; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            x += v.getLeft() - parent.getScrollX();
            y += v.getTop() - parent.getScrollY();
        }
        long t = SystemClock.uptimeMillis();
        // The down and up events share the same point 50 ms apart, which the view system reads as
        // a tap rather than a drag or long press.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static RecyclerView chipRow(ProductDetailsActivity page, int option) {
        layout(page.findViewById(R.id.content));
        // The option row at index `option` holds its own horizontal recycler of variant chips. The
        // content is laid out first so both levels have children.
        return ((RecyclerView) page.findViewById(R.id.rc_options)).getChildAt(option).findViewById(R.id.rc_option);
    }

    private static View chip(ProductDetailsActivity page, int option, int variant) {
        return chipRow(page, option).getChildAt(variant);
    }

    private static View withText(View root, String text) {
        // Searches depth first and returns the first view whose text equals `text` exactly, or
        // `null` if there is none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean has(String table, String... kv) {
        // `kv` holds key and value pairs. A row matches only when it has every key and each value,
        // read as a string, equals the given one. Returns whether any row of `table` matches.
        outer:
        for (com.google.gson.JsonElement e : server.store().getAsJsonArray(table)) {
            JsonObject row = e.getAsJsonObject();
            for (int i = 0; i < kv.length; i += 2)
                if (!row.has(kv[i]) || !row.get(kv[i]).getAsString().equals(kv[i + 1])) continue outer;
            return true;
        }
        return false;
    }

    private static List<String> list(String[] items) {
        // Returns a fixed-size list view of the array, used to compare against the lists the
        // helpers build.
        return java.util.Arrays.asList(items);
    }
}
