/*
 * Robolectric tests for the deal screens: the deals tab, a deal's page and its reviews, a product
 * within a deal, the deal checkout and Home's carousel, all run against the backend reached
 * through `server`. Deal screens read their input from static fields, so `openDeal` copies the
 * deal's type and end time from the store into those fields before building the page. `open` then
 * waits until a chosen view holds data, because a screen's first request can land late. Assertions
 * compare the screen with the store's deals, orders, reviews, likes and wishlist lists, and `tap`
 * sends real touches for lists that react to touch events rather than to clicks.
 */
package zalrenia.softlink.app.zalrenia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import cn.iwgang.countdownview.CountdownView;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DeliverAddressListActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.FullscreenActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.OneFragment;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealCheckoutActivity;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.SPMDealsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Deals: the deals tab, a deal's page, its review, a product of a deal, the deal checkout and Home's carousel. */
public class DealsTest extends ScreenTestBase {
    @Before
    public void asha() {
        // Signs in as user "1", who is the user in the orders, reviews and wishlist rows checked
        // below.
        signIn("1", "Asha Menon", "9876543210");
        // These static address-screen flags outlive each test, so they are cleared before any flow
        // sets one.
        DeliverAddressListActivity.isforEnquiry = DeliverAddressListActivity.isfordeal = DeliverAddressListActivity.isforservice = false;
        ShadowToast.reset();
    }

    /** Lays a view out at the screen's width, as the window would. */
    static void lay(View v) {
        // The width comes from the configured screen, and the height may grow to 20000 px so that
        // a long list lays out many of its rows at once; layout then uses the measured height.
        int w = context().getResources().getDisplayMetrics().widthPixels;
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, w, v.getMeasuredHeight());
    }

    static RecyclerView rows(Activity a, int id) {
        RecyclerView rc = a.findViewById(id);
        // Unlike a plain findViewById, this lays the list out so its children exist. It does not
        // settle, so callers that need pending work done settle on their own.
        lay(rc);
        return rc;
    }

    static View row(RecyclerView rc, String text) {
        for (int i = 0; i < rc.getChildCount(); i++) if (texts(rc.getChildAt(i)).contains(text)) return rc.getChildAt(i);
        throw new AssertionError(text + " not in " + texts(rc));
    }

    /** A finger tap on a row, as RecyclerItemClickListener reads it. */
    static void tap(RecyclerView rc, View child) {
        // The touch lands on the centre of the child in the list's own coordinates, since getLeft
        // and getTop are relative to the parent. A child at left 0 and top 100 that is 400 × 200
        // px is tapped at (200, 200). performClick would bypass the list's touch dispatch, which
        // is why touch events are sent.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rc.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    static JsonObject deal(String id) {
        // Fails with the missing id rather than returning null, so a wrong fixture id stops the
        // test at once.
        for (JsonElement d : server.store().getAsJsonArray("deals")) if (d.getAsJsonObject().get("id").getAsString().equals(id)) return d.getAsJsonObject();
        throw new AssertionError(id);
    }

    /** The time the deal has left, to the end the store holds. */
    static long leftOf(String dealId) throws Exception {
        // Parses the store's end time in the default time zone and subtracts the current time; the
        // result is negative for a deal that has already ended. Callers accept a two-minute gap
        // against the on-screen countdown.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(deal(dealId).get("ends").getAsString()).getTime() - System.currentTimeMillis();
    }

    static JsonObject last(String list) {
        return server.store().getAsJsonArray(list).get(server.store().getAsJsonArray(list).size() - 1).getAsJsonObject();
    }

    /** An order of the deal (or product stock) by Asha, so she may review it. */
    static void bought(String deal, String item) {
        // Adds an order with id "90" for user "1" holding one line of the given item. An empty
        // deal is used when only the product needs to have been bought.
        server.store().getAsJsonArray("orders").add(new JsonParser().parse("{id:'90',user:'1',kind:'deal',deal:'" + deal + "',address:'1',total:'1',created:'2026-12-01 10:00:00',items:[{item:'" + item + "',qty:'1',price:'1',seller:'1',status:'1'}]}"));
    }

    /** The deal page as the deal rows open it. */
    static DealDetailsActivity openDeal(String id) {
        DealDetailsActivity.deal_id = id;
        // The page reads the deal id, its type and its end time from static fields when it is
        // created, so all three are set from the store's row first.
        DealDetailsActivity.type = deal(id).get("type").getAsString();
        DealDetailsActivity.count = deal(id).get("ends").getAsString();
        return open(DealDetailsActivity.class, null, R.id.product_name);
    }

    /** Builds the screen and waits for its first answer: the first request of a run can be slow to reach the backend. */
    static <T extends Activity> T open(Class<T> type, Intent intent, int filledId) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        // Waits on a TextView until its text is non-empty, and on any other view, which must then
        // be a RecyclerView, until an adapter has been set.
        idleUntil(() -> a.findViewById(filledId) instanceof TextView ? text(a, filledId).length() > 0 : ((RecyclerView) a.findViewById(filledId)).getAdapter() != null);
        settle();
        return a;
    }

    @Test
    public void dealsTabShowsTodaysDealsAndACategoryAndOpensTheTappedDeal() {
        SPMDealsActivity deals = open(SPMDealsActivity.class, null, R.id.rc_todays_deals);
        RecyclerView today = rows(deals, R.id.rc_todays_deals);
        // Today's deals hold 4 rows in the store's fixture, and the first row shows the combo
        // offer at ₹3199.
        assertEquals(4, today.getAdapter().getItemCount());
        assertTrue(texts(today).toString(), texts(today.getChildAt(0)).containsAll(java.util.Arrays.asList("Combo Offer", "₹3199")));
        RecyclerView cats = rows(deals, R.id.rc_deals_cat);
        assertEquals("[To days deal, Discount Deals, Buy & Get, Combo Offers, Cashback Offers]", texts(cats).toString());

        // Picking a category hides today's list and fills the grid with that category's deals. For
        // the single combo deal, (3698 − 3199) / 3698 ≈ 13.5 % is shown as "13% Off".
        row(cats, "Combo Offers").performClick();
        assertEquals(View.GONE, today.getVisibility());
        RecyclerView grid = rows(deals, R.id.rc_deals);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertTrue(texts(grid).toString(), texts(grid).containsAll(java.util.Arrays.asList("Shirt and shoes combo", "13% Off", "₹ 3,698", "₹ 3,199")));
        grid.getChildAt(0).performClick();
        // The start is read from the application because the deal is started from a non-activity
        // context, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
        Intent started = shadowOf(deals.getApplication()).getNextStartedActivity();
        assertEquals(DealDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getFlags() + "", (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("303", DealDetailsActivity.deal_id);

        row(cats, "To days deal").performClick();
        lay(today);
        // Going back to today's deals shows the list again, and the name in its third row opens
        // deal 301.
        today.getChildAt(2).findViewById(R.id.name).performClick();
        started = shadowOf(deals.getApplication()).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("301", DealDetailsActivity.deal_id);
    }

    @Test
    public void todaysDealsLoadTheNextPageAndStopAtTheServersCount() {
        // Twelve copies of deal 301 that end far in the future bring today's deals to 4 + 12 = 16.
        for (int i = 0; i < 12; i++) {
            JsonObject copy = deal("301").deepCopy();
            copy.addProperty("id", String.valueOf(600 + i));
            copy.addProperty("ends", "2099-01-01 00:00:00");
            server.store().getAsJsonArray("deals").add(copy);
        }
        long pages = server.requestCount("loadMoreDeals");
        SPMDealsActivity deals = open(SPMDealsActivity.class, null, R.id.rc_todays_deals);
        RecyclerView today = rows(deals, R.id.rc_todays_deals);
        settle();
        // Idles the main looper for 1.5 s of virtual time so that delayed loads can run.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(16, today.getAdapter().getItemCount());
        lay(today);
        today.scrollBy(0, 5000);
        settle();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // Across opening the tab and scrolling to the end, exactly one loadMoreDeals request is
        // sent and the list stays at 16, so paging stops once the server's count is reached.
        assertEquals(1, server.requestCount("loadMoreDeals") - pages);
        assertEquals(16, today.getAdapter().getItemCount());
    }

    @Test
    public void dealPageShowsPriceCountdownRatingsListsAndOpensItsSeller() throws Exception {
        DealDetailsActivity page = openDeal("301");
        assertEquals("Weekend phone discount", text(page, R.id.product_name));
        assertEquals("₹15999", text(page, R.id.product_price));
        assertEquals("₹12599", text(page, R.id.product_offprice));
        assertEquals("10% Discount", text(page, R.id.product_offer));
        assertEquals("5", text(page, R.id.stock));
        long left = ((CountdownView) page.findViewById(R.id.count_down)).getRemainTime();
        // The countdown must be within two minutes of the end time held in the store.
        assertTrue(left + "", Math.abs(left - leftOf("301")) < 2 * 60000);
        assertEquals("1", text(page, R.id.rate5));
        assertEquals("0", text(page, R.id.rate1));
        assertEquals(2, rows(page, R.id.rc_products).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.second_recycler_lay).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.buynow_layout).getVisibility());

        // The seller block passes the seller through the static SellerActivity.sellerid before
        // starting that screen.
        page.findViewById(R.id.seller_lay).performClick();
        assertEquals(SellerActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", SellerActivity.sellerid);
    }

    @Test
    public void aBannerOpensAnEndedDealWithItsOwnTypeAndNoCountdown() {
        // The preset type and end time differ from the deal's own. The page replaces the type with
        // the deal's type "1", shows no countdown for this ended deal, and hides the buy buttons.
        DealDetailsActivity.type = "5";
        DealDetailsActivity.count = "2099-01-01 00:00:00";
        DealDetailsActivity.deal_id = "305";
        DealDetailsActivity page = open(DealDetailsActivity.class, null, R.id.product_name);
        assertEquals("Festival fashion sale", text(page, R.id.product_name));
        assertEquals("20% Discount", text(page, R.id.product_offer));
        assertEquals("1", DealDetailsActivity.type);
        assertEquals(0, ((CountdownView) page.findViewById(R.id.count_down)).getRemainTime());
        assertEquals(View.GONE, page.findViewById(R.id.buynow_layout).getVisibility());
    }

    @Test
    public void aBuyerReviewsTheDealOnceAndOthersAreTurnedAway() {
        DealDetailsActivity other = openDeal("303");
        // A deal the user has not ordered is refused with a toast, and no dialog is shown.
        other.findViewById(R.id.write_review).performClick();
        assertEquals("You cant review to this before purchase", ShadowToast.getTextOfLatestToast());

        // An order of deal 301 makes the user a buyer, so the review dialog opens. Posting closes
        // it and appends a review of kind "deal" for target 301 with rating 4.0.
        bought("301", "101");
        DealDetailsActivity page = openDeal("301");
        page.findViewById(R.id.write_review).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating)).setRating(4);
        ((EditText) dialog.findViewById(R.id.comment)).setText("Worth it");
        dialog.findViewById(R.id.post).performClick();
        settle();
        assertFalse(dialog.isShowing());
        JsonObject review = last("reviews");
        assertEquals("deal 301 1 4.0 Worth it", review.get("kind").getAsString() + " " + review.get("target").getAsString() + " "
                + review.get("user").getAsString() + " " + review.get("rating").getAsString() + " " + review.get("review").getAsString());

        // After reopening, the rate4 count includes the new review, and a second review attempt is
        // refused.
        page = openDeal("301");
        assertEquals("1", text(page, R.id.rate4));
        page.findViewById(R.id.write_review).performClick();
        assertEquals("Already reviewed  this product", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProductOfTheDealShowsLikesSavesReviewsAndSwitchesVariant() {
        // A product-only order of item 101 lets the user review that product.
        bought("", "101");
        DealDetailsActivity deal = openDeal("301");
        RecyclerView products = rows(deal, R.id.rc_products);
        assertTrue(texts(products).toString(), texts(products).contains("Nova X1 Smartphone (Black, 64 GB)"));
        // The product rows react to touches, so a real tap is sent; the started page receives the
        // product through the static product_id.
        tap(products, products.getChildAt(0));
        DealProductDetailsActivity page = followStarted(deal);
        assertEquals("101", DealProductDetailsActivity.product_id);
        assertEquals("Nova X1 Smartphone", text(page, R.id.product_name));
        assertEquals("City Electronics", text(page, R.id.sellername));
        assertEquals("2", text(page, R.id.like_count));
        assertEquals(View.VISIBLE, page.findViewById(R.id.buynow_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.outofstock_layout).getVisibility());

        // Liking twice leaves the count at 2 and no like by user "1" on target "1" in the store,
        // while saving adds item 101 to the user's wish list.
        page.findViewById(R.id.likes).performClick();
        settle();
        page.findViewById(R.id.likes).performClick();
        page.findViewById(R.id.save).performClick();
        settle();
        assertEquals("2", text(page, R.id.like_count));
        assertFalse(server.store().get("likes").toString().contains("{\"user\":\"1\",\"target\":\"1\"}"));
        assertTrue(server.store().get("wishlist").toString().contains("\"user\":\"1\",\"item\":\"101\""));

        page.findViewById(R.id.write_review).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating)).setRating(5);
        ((EditText) dialog.findViewById(R.id.comment)).setText("Fast phone");
        // The product review is stored with kind "product" and target "1", not with the item id
        // 101.
        dialog.findViewById(R.id.post).performClick();
        settle();
        assertEquals("product 1 1 5.0", last("reviews").get("kind").getAsString() + " " + last("reviews").get("target").getAsString() + " "
                + last("reviews").get("user").getAsString() + " " + last("reviews").get("rating").getAsString());

        // The main image hands the product's 2 images to FullscreenActivity through its static
        // images list.
        page.findViewById(R.id.main_Image).performClick();
        assertEquals(FullscreenActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, FullscreenActivity.images.size());

        RecyclerView options = rows(page, R.id.rc_options);
        // Each option group holds its own inner list; tapping "128 GB" switches the page to item
        // 103, which has its own price and shows the out-of-stock block instead of the buy
        // buttons.
        RecyclerView storage = row(options, "Storage").findViewById(R.id.rc_option);
        tap(storage, row(storage, "128 GB"));
        settle();
        assertEquals("103", DealProductDetailsActivity.product_id);
        assertEquals("₹16999", text(page, R.id.product_offprice));
        assertEquals(View.GONE, page.findViewById(R.id.buynow_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.outofstock_layout).getVisibility());
    }

    @Test
    public void aDealProductsRatingBarsCountTheReviewsOfEachScore() {
        DealProductDetailsActivity.product_id = "101";
        DealProductDetailsActivity page = open(DealProductDetailsActivity.class, null, R.id.product_name);
        // Each score's bar is set to the number of reviews with that score: one 4-star review and
        // no 5-star review.
        assertEquals(1, ((ProgressBar) page.findViewById(R.id.progressBar4)).getProgress());
        assertEquals(0, ((ProgressBar) page.findViewById(R.id.progressBar5)).getProgress());
    }

    @Test
    public void aSignedInUserOpeningADealProductLinkSeesThatProduct() {
        // The static product id is emptied, so only the link's OL query value can choose the
        // product shown.
        DealProductDetailsActivity.product_id = "";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "share/product?OL=111")).setClass(context(), DealProductDetailsActivity.class);
        DealProductDetailsActivity page = open(DealProductDetailsActivity.class, link, R.id.product_name);
        assertEquals("Urban Cotton Shirt", text(page, R.id.product_name));
    }

    @Test
    public void dealCheckoutCountsTheTotalWithinTheDealsLimitAndPlacesTheOrder() {
        DealDetailsActivity deal = openDeal("301");
        ((LinearLayout) deal.findViewById(R.id.buynow_layout)).getChildAt(0).performClick();
        DealCheckoutActivity checkout = followStarted(deal);
        assertEquals("Weekend phone discount", text(checkout, R.id.name));
        // One unit costs 12599. Each add multiplies the price by the quantity, so 2 units give
        // 25198.0 both as the cart total and as the total.
        assertEquals("Rs.12599.0", text(checkout, R.id.total));
        View add = checkout.findViewById(R.id.add), less = checkout.findViewById(R.id.less);
        add.performClick();
        assertEquals("2 Rs.25198.0 Rs.25198.0", text(checkout, R.id.qty) + " " + text(checkout, R.id.cart_tot) + " " + text(checkout, R.id.total));
        // Six adds in all stop at 5 with a toast, and the extra decrements stop at 1.
        for (int i = 0; i < 4; i++) add.performClick();
        assertEquals("5", text(checkout, R.id.qty));
        assertEquals("Maximum Quantity Reached", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 4; i++) less.performClick();
        less.performClick();
        assertEquals("1 Rs.12599.0 Rs.12599.0", text(checkout, R.id.qty) + " " + text(checkout, R.id.cart_tot) + " " + text(checkout, R.id.total));
        add.performClick();

        checkout.findViewById(R.id.checkout).performClick();
        DeliverAddressListActivity list = followStarted(checkout);
        rows(list, R.id.recycler_view);
        list.findViewById(R.id.save).performClick();
        settle();
        JsonObject order = last("orders");
        // The order for 2 units records kind "deal", deal 301 and total 25198, and item 101 with
        // quantity 2 as its first line. After it, the deal's qty_max in the store reads 3.
        assertEquals("deal 301 25198", order.get("kind").getAsString() + " " + order.get("deal").getAsString() + " " + order.get("total").getAsString());
        assertTrue(order.get("items").toString(), order.get("items").toString().startsWith("[{\"item\":\"101\",\"qty\":\"2\","));
        assertEquals("3", deal("301").get("qty_max").getAsString());

        checkout.findViewById(R.id.view_products).performClick();
        assertEquals(Home.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeCarouselCountsDownToTheFirstDealAndOpensTheTappedOne() throws Exception {
        Home home = open(Home.class, null, R.id.myRecyclerNavigation);
        lay(home.findViewById(R.id.myRecyclerNavigation));
        // The carousel heading and countdown are static views of OneFragment, and both show deal
        // 303 with its end time from the store.
        assertEquals("Shirt and shoes combo", OneFragment.dischead.getText().toString());
        long left = OneFragment.count_down.getRemainTime();
        assertTrue(left + "", Math.abs(left - leftOf("303")) < 2 * 60000);
        RecyclerView cards = home.findViewById(R.id.viewPager);
        assertEquals(4, cards.getAdapter().getItemCount());
        // The carousel is a RecyclerView of 4 cards; the image on the second card opens deal 302
        // through the static deal_id.
        cards.getChildAt(1).findViewById(R.id.image).performClick();
        DealDetailsActivity page = followStarted(home);
        assertEquals("302", DealDetailsActivity.deal_id);
        assertEquals("Buy rice, get green tea", text(page, R.id.product_name));
    }
}
