/*
 * Robolectric tests that drive the cart, wish list and delivery address screens against the
 * backend reached through `server` from ScreenTestBase, then check both the screen and the JSON
 * store for what was sent. The `rows` and `row` helpers lay a list out so its children exist and
 * then find a child by its text. `mine`, `cartLine` and `last` read the store, filtered to the
 * signed-in user "1". `checkout` goes from the cart through its payment dialog to the address
 * list, which then sends a cart order, a deal order or an enquiry depending on static flags.
 * Before each test those flags are cleared, because static fields outlive an activity and would
 * carry one test's flow into the next.
 */
package zalrenia.softlink.app.zalrenia;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.CartActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DeliverAddressListActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DeliveryAddressActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.MyOrdersActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ServiceDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.WishListActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.EnquiryTemp;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealCheckoutActivity;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.SuperMarketHome;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, wish list, delivery addresses and the orders, enquiries and bookings sent from the address screen. */
@Config(qualifiers = "w400dp-h2000dp")
public class CartOrdersTest extends ScreenTestBase {

    @Before
    public void asha() {
        // Signs in as user "1"; `mine` filters every store list on that same id, so the two must
        // match.
        signIn("1", "Asha Menon", "9876543210");
        // These static flags are set by the deal, service and enquiry flows and persist across
        // tests in the same JVM, so they are cleared to leave the address screen in its plain
        // cart-order mode.
        DeliverAddressListActivity.isforEnquiry = DeliverAddressListActivity.isfordeal = DeliverAddressListActivity.isforservice = false;
        DeliveryAddressActivity.isforedit = false;
        // Cleared so that getTextOfLatestToast can only return a toast raised by this test.
        ShadowToast.reset();
    }

    /**
     * A RecyclerView creates and binds its row views only during layout, so it is measured at an
     * exact 1080 px width and up to 5000 px height, laid out, and then settled so that queued
     * adapter work lands before getChildAt is used.
     */
    static RecyclerView rows(Activity a, int id) {
        RecyclerView rc = a.findViewById(id);
        rc.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rc.layout(0, 0, 1080, 5000);
        settle();
        return rc;
    }

    /**
     * Searches only the children that are laid out, not the whole adapter. On a miss it fails with
     * every text in the list, which shows what was actually bound.
     */
    static View row(RecyclerView rc, String text) {
        for (int i = 0; i < rc.getChildCount(); i++) if (texts(rc.getChildAt(i)).contains(text)) return rc.getChildAt(i);
        throw new AssertionError(text + " not in " + texts(rc));
    }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /**
     * Builds a new list rather than a view of the store's array, so callers may remove the
     * returned rows from the store while iterating over it.
     */
    List<JsonObject> mine(String list) {
        List<JsonObject> out = new ArrayList<>();
        server.store().getAsJsonArray(list).forEach(e -> { if (e.getAsJsonObject().get("user").getAsString().equals("1")) out.add(e.getAsJsonObject()); });
        return out;
    }

    /**
     * Returns null when the user has no line for the item, which lets a test prove a removal with
     * assertNull.
     */
    JsonObject cartLine(String item) {
        for (JsonObject l : mine("cart")) if (l.get("item").getAsString().equals(item)) return l;
        return null;
    }

    /**
     * Reads the most recently appended row of a store list; the list must not be empty.
     */
    JsonObject last(String list) {
        return server.store().getAsJsonArray(list).get(server.store().getAsJsonArray(list).size() - 1).getAsJsonObject();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, and settle then lets the backend replies reach
        // the screen. A null intent is passed when the screen reads its input from static fields.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return a;
    }

    /** The cart's checkout and its payment dialog, as the user goes to the address screen. */
    static DeliverAddressListActivity checkout(CartActivity cart) {
        cart.findViewById(R.id.checkout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // followStarted builds the activity that the cart just started, which is the address list.
        return followStarted(cart);
    }

    @Test
    public void cartShowsItsItemsAndTotalsAndItsRowActionsChangeIt() {
        CartActivity cart = open(CartActivity.class, null);
        RecyclerView rc = rows(cart, R.id.cart_rc);
        assertTrue(texts(row(rc, "Slim Phone Case")).containsAll(Arrays.asList("₹299", "499", "40% off", "2")));
        // The cart's figures are consistent with one another: 1348 − 435 = 913 for the total, 315
        // in store + 598 cash on delivery = 913, and 598 = 2 × ₹299 for the two phone cases saved
        // as cash on delivery.
        assertEquals("1348", text(cart, R.id.cart_tot));
        assertEquals("435", text(cart, R.id.cart_dis));
        assertEquals("Rs.913", text(cart, R.id.total));
        assertEquals("FREE", text(cart, R.id.delivery));
        assertEquals("315", text(cart, R.id.payinstore));
        assertEquals("598", text(cart, R.id.cashondelivery));

        // Adds one phone case, so the store line goes from 2 to 3 and the total rises by one case
        // price: 913 + 299 = 1212.
        row(rc, "Slim Phone Case").findViewById(R.id.add).performClick();
        settle();
        assertEquals("3", cartLine("106").get("qty").getAsString());
        // The rows are re-laid after each change because the adapter rebinds them, and a row found
        // earlier may no longer be the one showing that item.
        rc = rows(cart, R.id.cart_rc);
        assertEquals("3", text(cart, R.id.qty));
        assertEquals("Rs.1212", text(cart, R.id.total));

        row(rc, "Leaf Green Tea, 100 bags").findViewById(R.id.remove).performClick();
        settle();
        assertNull(cartLine("109"));
        rc = rows(cart, R.id.cart_rc);
        assertEquals(1, rc.getAdapter().getItemCount());

        // Moving the last line to the wish list empties the cart. The wish list then holds 2 rows,
        // which means one was already there.
        row(rc, "Slim Phone Case").findViewById(R.id.m_to_wish).performClick();
        settle();
        assertTrue(mine("cart").isEmpty());
        assertEquals(2, mine("wishlist").size());
        // An empty cart swaps the cart layout and the checkout button for the nodata view, whose
        // view_products button starts Home.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.nodata).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.cart_layout).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.checkout).getVisibility());
        cart.findViewById(R.id.view_products).performClick();
        assertEquals(Home.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quantityStaysWithinOneAndTheStock() {
        // Clears only this user's cart lines, which is safe because `mine` returns a copy and not
        // the store's own array.
        mine("cart").forEach(l -> server.store().getAsJsonArray("cart").remove(l));
        server.store().getAsJsonArray("cart").add(cartRow("9", "113", "2"));
        CartActivity cart = open(CartActivity.class, null);
        RecyclerView rc = rows(cart, R.id.cart_rc);
        // The single line already holds 2, and the add is refused with a toast. Both the store and
        // the on-screen quantity stay at 2, so no change reaches the store.
        rc.getChildAt(0).findViewById(R.id.add).performClick();
        settle();
        assertEquals("Selected Quantity Available", ShadowToast.getTextOfLatestToast());
        assertEquals("2", cartLine("113").get("qty").getAsString());
        assertEquals("2", text(cart, R.id.qty));

        // The view is looked up again after each click because the rows are rebound; clicking a
        // view held from before the rebind could hit a detached row.
        View less = rows(cart, R.id.cart_rc).getChildAt(0).findViewById(R.id.less);
        less.performClick();
        settle();
        less = rows(cart, R.id.cart_rc).getChildAt(0).findViewById(R.id.less);
        // Two decrements from 2 end at 1: the first one lowers the quantity and the second is held
        // at the floor of one.
        less.performClick();
        settle();
        assertEquals("1", cartLine("113").get("qty").getAsString());
        assertEquals("1", text(cart, R.id.qty));
    }

    /**
     * Builds a cart row in the store's shape for user "1", defaulting to cash on delivery, which
     * the tests override when they need another mode.
     */
    static JsonObject cartRow(String id, String item, String qty) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("user", "1");
        o.addProperty("item", item);
        o.addProperty("qty", qty);
        o.addProperty("pay_mode", "Cash on delivery");
        return o;
    }

    /** A finger drags the list up by dy pixels, frame by frame, and stops before it lifts (the list binds rows ahead). */
    static void drag(RecyclerView rc, int dy) {
        // Sends one DOWN event at y = 300 and then ten MOVE events, each 16 ms apart with the
        // looper idled between them so frames can run. With dy = 150 the finger passes y = 285,
        // 270 and so on down to 150. The UP event comes 400 ms after the start, and the 500 ms
        // idle that follows lets any remaining scroll finish.
        long t = SystemClock.uptimeMillis();
        rc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int k = 1; k <= 10; k++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            rc.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * k, MotionEvent.ACTION_MOVE, 100, 300 - dy * k / 10f, 0));
        }
        rc.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100, 300 - dy, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
    }

    /** The mode each row shows, read while the list is scrolled down and back up. */
    static Map<String, Object> modesWhileScrolling(RecyclerView rc) {
        // A TreeMap keeps the rows sorted by their first text, the product name, so toString gives
        // a stable string to compare. A later reading for the same row overwrites an earlier one.
        Map<String, Object> shown = new TreeMap<>();
        for (int k = 0; k < 8; k++) {
            for (int c = 0; c < rc.getChildCount(); c++)
                shown.put(texts(rc.getChildAt(c)).get(0), ((Spinner) rc.getChildAt(c).findViewById(R.id.paymenttype)).getSelectedItem());
            // Four drags of 150 px down and then four back up, with every visible row read before
            // each drag, so recycled rows are checked as they come back.
            drag(rc, k < 4 ? 150 : -150);
        }
        return shown;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eachRowShowsItsSavedModeAndOnlyAPickIsSentForItsRow() {
        JsonObject dress = cartRow("9", "113", "1");
        dress.addProperty("pay_mode", "Online pay");
        server.store().getAsJsonArray("cart").add(dress);
        // Baseline request count: binding and scrolling alone must send no changePaymentStatus
        // request.
        long sent = server.requestCount("changePaymentStatus");
        CartActivity cart = open(CartActivity.class, null);
        RecyclerView rc = cart.findViewById(R.id.cart_rc);
        String saved = "{Leaf Green Tea, 100 bags=Pay in store, Slim Phone Case=Cash on delivery, Urban Summer Dress=Online pay}";
        assertEquals(saved, modesWhileScrolling(rc).toString());
        assertEquals(sent, server.requestCount("changePaymentStatus"));

        Spinner phoneCase = row(rc, "Slim Phone Case").findViewById(R.id.paymenttype);
        // Picking position 0 on the phone case spinner gives "Pay in store", as the assertions
        // below show. Exactly one request follows, it changes only item 106's pay_mode in the
        // store, and the other rows keep their saved modes.
        phoneCase.setSelection(0);
        settle();
        assertEquals(saved.replace("Case=Cash on delivery", "Case=Pay in store"), modesWhileScrolling(rc).toString());
        assertEquals(sent + 1, server.requestCount("changePaymentStatus"));
        assertEquals("Pay in store", cartLine("106").get("pay_mode").getAsString());
        assertEquals("Pay in store", cartLine("109").get("pay_mode").getAsString());
        assertEquals("Online pay", cartLine("113").get("pay_mode").getAsString());
        // The in-store amount now includes the two phone cases: 315 + 598 = 913.
        assertEquals("913", text(cart, R.id.payinstore));
    }

    @Test
    public void wishListOpensAProductAndRemovesOne() {
        WishListActivity wish = open(WishListActivity.class, null);
        RecyclerView rc = rows(wish, R.id.cart_rc);
        View earbuds = row(rc, "Pulse Wireless Earbuds (Black)");
        // Tapping the name sets the static ProductDetailsActivity.product_id before starting that
        // screen, which is how the item is handed over.
        earbuds.findViewById(R.id.name).performClick();
        assertEquals("105", ProductDetailsActivity.product_id);
        assertEquals(ProductDetailsActivity.class.getName(), shadowOf(wish).getNextStartedActivity().getComponent().getClassName());

        // Removing the only wish list row hides the list and shows nodata, whose button leads to
        // Home.
        earbuds.findViewById(R.id.remove).performClick();
        settle();
        assertTrue(mine("wishlist").isEmpty());
        assertEquals(View.VISIBLE, wish.findViewById(R.id.nodata).getVisibility());
        assertEquals(View.GONE, rc.getVisibility());
        wish.findViewById(R.id.view_products).performClick();
        assertEquals(Home.class.getName(), shadowOf(wish).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fills the four address fields and saves, then requires the form to be finishing, so a form
     * that stays open fails right here.
     */
    static void fill(DeliveryAddressActivity form, String name, String address, String pin, String phone) {
        ((EditText) form.findViewById(R.id.ad_name)).setText(name);
        ((EditText) form.findViewById(R.id.ad_address)).setText(address);
        ((EditText) form.findViewById(R.id.ad_pincode)).setText(pin);
        ((EditText) form.findViewById(R.id.ad_phone)).setText(phone);
        form.findViewById(R.id.ad_save).performClick();
        settle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void addressesArePickedAddedEditedAndDeleted() {
        // The controller is kept so the list can be paused and resumed around the form, as happens
        // when another screen covers it.
        ActivityController<DeliverAddressListActivity> c = Robolectric.buildActivity(DeliverAddressListActivity.class).setup();
        DeliverAddressListActivity list = c.get();
        settle();
        RecyclerView rc = rows(list, R.id.recycler_view);
        // Once loaded, the list selects the address with id "2" through the static addressid;
        // clicking a row changes that selection.
        assertEquals("2", DeliveryAddressActivity.addressid);
        row(rc, "12 MG Road, Ernakulam").performClick();
        rows(list, R.id.recycler_view);
        assertEquals("1", DeliveryAddressActivity.addressid);

        list.findViewById(R.id.add_new).performClick();
        // The list is paused while the form is in front. The new address only shows after resume,
        // where the list reloads; it appears as the first row, whose second text is the name.
        c.pause();
        fill(followStarted(list), "Asha (Home)", "7 Lake View, Kochi", "682020", "9876500000");
        c.resume();
        settle();
        rc = rows(list, R.id.recycler_view);
        assertEquals(3, mine("addresses").size());
        assertEquals("Asha (Home)", texts(rc.getChildAt(0)).get(1));

        row(rc, "12 MG Road, Ernakulam").findViewById(R.id.edit).performClick();
        c.pause();
        // The edit form is built from the intent the list actually started. recreate() then
        // rebuilds it the way a configuration change would, and the test checks that the stored
        // name is still filled in afterwards.
        ActivityController<DeliveryAddressActivity> edit = Robolectric.buildActivity(DeliveryAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        settle();
        DeliveryAddressActivity form = edit.recreate().get();
        settle();
        assertEquals("Asha Menon", text(form, R.id.ad_name));
        fill(form, "Asha Menon", "14 MG Road, Ernakulam", "682016", "9876543210");
        c.resume();
        settle();
        rc = rows(list, R.id.recycler_view);
        row(rc, "14 MG Road, Ernakulam");

        // Deleting an address leaves 2 rows, and the static selection moves to the id of the
        // user's second remaining address.
        row(rc, "Infopark Phase 1, Kakkanad").findViewById(R.id.delete).performClick();
        settle();
        rc = rows(list, R.id.recycler_view);
        assertEquals(2, rc.getAdapter().getItemCount());
        assertEquals(2, mine("addresses").size());
        assertEquals(mine("addresses").get(1).get("id").getAsString(), DeliveryAddressActivity.addressid);
    }

    @Test
    public void cartOrderIsPlacedWithTheChosenAddressAndShowsInMyOrders() {
        // The static cart badge count is set to 2 first, so that resetting it to "0" after the
        // order can be observed.
        Utility.cartcount = "2";
        DeliverAddressListActivity list = checkout(open(CartActivity.class, null));
        row(rows(list, R.id.recycler_view), "12 MG Road, Ernakulam").performClick();
        rows(list, R.id.recycler_view);
        // Saving with the chosen address places one order that carries both cart items and address
        // "1". It empties the cart and opens SuperMarketHome.
        list.findViewById(R.id.save).performClick();
        settle();
        assertEquals("Your Order Has Been Placed", ShadowToast.getTextOfLatestToast());
        assertTrue(mine("cart").isEmpty());
        JsonObject order = last("orders");
        assertEquals("1", order.get("address").getAsString());
        assertEquals(2, order.getAsJsonArray("items").size());
        assertEquals("0", Utility.cartcount);
        assertEquals(SuperMarketHome.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        MyOrdersActivity orders = open(MyOrdersActivity.class, null);
        List<String> shown = texts(rows(orders, R.id.list_rc));
        // The orders list shows the new order's items along with the statuses of orders already in
        // the store.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Slim Phone Case", "Leaf Green Tea, 100 bags", "Pending", "Delivered")));
    }

    @Test
    public void aFailedCartOrderRetriedSendsEachItemOnce() {
        DeliverAddressListActivity list = checkout(open(CartActivity.class, null));
        rows(list, R.id.recycler_view);
        // Lowers the first stock entry of the third product in the store to 1, so the first
        // attempt fails with "Transaction Failed".
        JsonObject caseStock = server.store().getAsJsonArray("products").get(2).getAsJsonObject().getAsJsonArray("stocks").get(0).getAsJsonObject();
        caseStock.addProperty("stock", "1");
        list.findViewById(R.id.save).performClick();
        settle();
        assertEquals("Transaction Failed", ShadowToast.getTextOfLatestToast());
        // After the stock is restored the retry succeeds, and the order still has exactly 2 items,
        // so the failed attempt left no duplicate items behind.
        caseStock.addProperty("stock", "25");
        list.findViewById(R.id.save).performClick();
        settle();
        assertEquals("Your Order Has Been Placed", ShadowToast.getTextOfLatestToast());
        assertEquals(2, last("orders").getAsJsonArray("items").size());
    }

    @Test
    public void aDealOrderIsSentFromTheDealCheckout() {
        // DealDetailsActivity takes the deal and its type from these static fields; no intent is
        // passed.
        DealDetailsActivity.deal_id = "301";
        DealDetailsActivity.type = "1";
        DealDetailsActivity deal = open(DealDetailsActivity.class, null);
        ((LinearLayout) deal.findViewById(R.id.buynow_layout)).getChildAt(0).performClick();
        DealCheckoutActivity checkout = followStarted(deal);
        checkout.findViewById(R.id.checkout).performClick();
        DeliverAddressListActivity list = followStarted(checkout);
        rows(list, R.id.recycler_view);
        // The order count is taken before saving, so the test can require exactly one new order,
        // tied to deal 301, with the cart's 2 lines left untouched.
        int orders = server.store().getAsJsonArray("orders").size();
        list.findViewById(R.id.save).performClick();
        settle();
        assertEquals("Your Order Has Been Placed", ShadowToast.getTextOfLatestToast());
        assertEquals(orders + 1, server.store().getAsJsonArray("orders").size());
        assertEquals("301", last("orders").get("deal").getAsString());
        assertEquals(2, mine("cart").size());
        assertEquals(SuperMarketHome.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serviceBookingAndSupermarketEnquiryEachSendAnEnquiryNotTheCart() {
        // The service screen reads the service to show from this static field.
        ServiceDetailsActivity.service_id = "202";
        ServiceDetailsActivity service = open(ServiceDetailsActivity.class, null);
        service.findViewById(R.id.booknow).performClick();
        ActivityController<DeliverAddressListActivity> booking = Robolectric.buildActivity(DeliverAddressListActivity.class,
                shadowOf(service).getNextStartedActivity()).setup();
        settle();
        rows(booking.get(), R.id.recycler_view);
        booking.get().findViewById(R.id.save).performClick();
        settle();
        // A booking sends an enquiry carrying the user, the seller and the service name as its
        // only item, and places no cart order.
        assertEquals("Your Enquiry Has Been Posted Successfully", ShadowToast.getTextOfLatestToast());
        JsonObject sent = last("enquiries");
        assertEquals("1", sent.get("user").getAsString());
        assertEquals("2", sent.get("seller").getAsString());
        assertEquals("Home Deep Cleaning", sent.getAsJsonArray("items").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(2, mine("cart").size());
        // The booking screen is destroyed before the second flow so it cannot react to the next
        // save.
        booking.destroy();

        EnquiryTemp rice = new EnquiryTemp();
        rice.setName("Rice");
        rice.setQty("5");
        rice.setUnit("Kg");
        // The supermarket flow's items come from the static enquirylist, here a single row for 5
        // Kg of rice.
        SuperMarketHome.enquirylist = new ArrayList<>(Collections.singletonList(rice));
        DeliverAddressListActivity enquiry = open(DeliverAddressListActivity.class, new Intent(context(), DeliverAddressListActivity.class)
                .putExtra(DeliverAddressListActivity.enquiryId, DeliverAddressListActivity.enquiryId));
        rows(enquiry, R.id.recycler_view);
        enquiry.findViewById(R.id.save).performClick();
        settle();
        sent = last("enquiries");
        assertEquals("1", sent.get("user").getAsString());
        assertEquals("Rice", sent.getAsJsonArray("items").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(SuperMarketHome.class.getName(), shadowOf(enquiry).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, mine("cart").size());
        // The service flag is false once both flows have run, so the booking leaves no service
        // mode behind for later screens.
        assertFalse(DeliverAddressListActivity.isforservice);
    }
}
