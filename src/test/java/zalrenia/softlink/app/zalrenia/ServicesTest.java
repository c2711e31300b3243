/*
 * Drives the services screens under Robolectric and checks them against the server object's JSON
 * store. Helpers sign a user in, build Home or ServiceDetailsActivity, lay out the window so list
 * rows exist, and tap rows with synthetic touch events. Tests then check what the screens show and
 * which rows the store's tables gain or lose. The helpers rely on static state of the app classes,
 * so order matters: ServiceDetailsActivity.service_id is set before the page is built, and
 * ServiceFragment.rootView is read only after the services entry has been opened.
 */
package zalrenia.softlink.app.zalrenia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.CartActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DataClass.Service.Service;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.DeliverAddressListActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.SellerProfile.SellerActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ServiceDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ServiceFullscreenActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.directory.DirectoryHomeActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.ServiceFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.model.service.Result;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.SuperMarketHome;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Services home, a service's page (like, save, share, cart, book, review) and the business directory. */
public class ServicesTest extends ScreenTestBase {

    /**
     * Measures and lays out the whole window at exactly 1080 by 1920 before collecting its texts.
     * Without this pass, RecyclerViews create no rows, and findViewByPosition returns null for
     * them. Callers run it again after each data change so the new rows exist before they are read
     * or tapped.
     */
    static List<String> shown(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
        return texts(d);
    }

    /** A finger tap on a row, as the RecyclerItemClickListeners see it. */
    static void tap(RecyclerView rv, int pos) {
        // The row must already be laid out; for a position that is not, findViewByPosition gives
        // null and the next line throws NullPointerException.
        View row = rv.getLayoutManager().findViewByPosition(pos);
        // Uses the centre of the row in the RecyclerView's coordinates; for example, a row at left
        // 0, width 1080, top 200 and height 300 gives x 540 and y 350.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point, 20 ms apart, read as a single tap. Sending them
        // through the RecyclerView lets its item-touch listeners see the gesture, which calling
        // performClick on the row would bypass.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    static JsonArray table(String name) {
        // Gson returns the stored array itself rather than a copy, so a test that adds to it or
        // edits it changes the store's contents.
        return server.store().getAsJsonArray(name);
    }

    static JsonObject json(String text) {
        // Throws IllegalStateException if the text parses to something other than a JSON object.
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /**
     * Matches a row when every key of the pattern has an equal value in it; extra keys in the row
     * are ignored. A key missing from the row yields null, which never equals a value. For
     * example, {"user":"1","target":"202"} matches {"id":"5","user":"1","target":"202"}, but not
     * the number 1 in place of the string "1". An empty table gives false.
     */
    static boolean has(String table, String row) {
        JsonObject want = json(row);
        for (JsonElement e : table(table)) {
            boolean all = true;
            // The &= keeps comparing the remaining keys, but a single mismatch leaves the result
            // false for this row.
            for (String k : want.keySet()) all &= want.get(k).equals(e.getAsJsonObject().get(k));
            if (all) return true;
        }
        return false;
    }

    /** Home (as the cart and wish list open it), its feed shown. */
    private static Home feedHome() {
        // Signs in before the activity is built, so Home starts with user 1 already signed in.
        signIn("1", "Asha Menon", "9876543210");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        settle();
        // Lays out after settling, so the loaded feed has rows for callers to find and click.
        shown(home);
        return home;
    }

    /** Home, then its feed's services entry. */
    static Home servicesHome() {
        Home home = feedHome();
        // Opens the services page inside Home; the settle and the layout pass that follow let its
        // lists load and create their rows.
        home.findViewById(R.id.service_lay).performClick();
        settle();
        shown(home);
        return home;
    }

    static ServiceFragment fragment(Home home) {
        // Returns the first ServiceFragment attached to Home; it fails with AssertionError when
        // the services entry has not been opened.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof ServiceFragment) return (ServiceFragment) f;
        throw new AssertionError("no services page");
    }

    static View inFragment(int id) {
        // Reads the fragment's static rootView rather than a fragment instance, so it looks in
        // whichever services page set that field last.
        return ServiceFragment.rootView.findViewById(id);
    }

    static ServiceDetailsActivity page(String id) {
        signIn("1", "Asha Menon", "9876543210");
        // service_id is static and is set before the build, because the page is chosen by it:
        // "201" shows AC Servicing.
        ServiceDetailsActivity.service_id = id;
        ServiceDetailsActivity page = Robolectric.buildActivity(ServiceDetailsActivity.class).setup().get();
        settle();
        shown(page);
        return page;
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not on screen.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void servicesHomeListsTilesSwitchesCategoryAndOpensServices() {
        // Style Hub's banner in its service row points at its haircut service.
        table("sellers").get(2).getAsJsonObject().add("banners", new JsonParser().parse("[{\"image\":\"s3sv.png\",\"banner_type\":\"product\",\"type_id\":\"203\"}]"));
        // The setup edits the store first, so the banner added above is part of what the services
        // home loads.
        Home home = servicesHome();
        List<String> all = shown(home);
        assertTrue(all.toString(), all.containsAll(Arrays.asList("AC Servicing", "Home Deep Cleaning", "Haircut & Styling")));
        // The bottom tab stays hidden while the services page is open; the back press at the end
        // of the test brings it back.
        assertEquals(View.GONE, Home.bottomtab_layout.getVisibility());
        // The first banner of the services home opens its service.
        RecyclerView list = (RecyclerView) inFragment(R.id.vertical2_rcview);
        // Row 0 of the services list holds the banner pager.
        ViewPager pager = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.view_pager);
        pager.setCurrentItem(0, false);
        shown(home);
        // A ViewPager keeps neighbouring pages as children in no fixed order. The page whose left
        // edge equals the pager's scroll x is the one on screen, so only the current banner is
        // clicked.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).findViewById(R.id.imageView).performClick();
        assertTrue(shown(followStarted(home)).contains("AC Servicing"));

        RecyclerView sheet = (RecyclerView) inFragment(R.id.bottom_cat_rcview);
        assertEquals(Arrays.asList("Home Care", "Beauty & Spa"), texts(sheet));
        inFragment(R.id.tap_action_layout).performClick();
        // A second of looper time lets the bottom sheet's expand animation finish before its state
        // is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(inFragment(R.id.bottom_sheet1)).getState());
        // A sheet category tap lists that category.
        shown(home);
        // Position 0 of the sheet is "Home Care", as asserted on the sheet's texts above.
        tap(sheet, 0);
        settle();
        shown(home);
        List<String> care = texts(list);
        assertTrue(care.toString(), care.contains("Home Deep Cleaning") && !care.contains("Haircut & Styling"));

        // Row 1 holds a horizontal category list. Its second entry narrows the list to services
        // that include Haircut & Styling but not AC Servicing.
        tap((RecyclerView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.category_rc), 1);
        settle();
        shown(home);
        List<String> spa = texts(list);
        assertTrue(spa.toString(), spa.contains("Haircut & Styling") && !spa.contains("AC Servicing"));

        View row = list.getLayoutManager().findViewByPosition(2);
        RecyclerView tiles = row.findViewById(R.id.service_rc);
        tiles.getLayoutManager().findViewByPosition(0).performClick();
        // A tile click records the tile's service id in the static field before starting the page.
        assertEquals("203", ServiceDetailsActivity.service_id);
        assertEquals(ServiceDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Clears the static id, so the page opened next shows Haircut & Styling only if the banner
        // click set type_id 203 again.
        ServiceDetailsActivity.service_id = "";
        row.findViewById(R.id.banner).performClick();
        ServiceDetailsActivity service = followStarted(home);
        assertTrue(shown(service).contains("Haircut & Styling"));

        // A reconnect reloads the header and then lifts the overlay; a reload after it still lists the services.
        Home.connectiondetecter.setText("false");
        Home.connectiondetecter.setText("true");
        settle();
        assertEquals(View.GONE, inFragment(R.id.progresslayout).getVisibility());
        // Changing the static location text makes the page load again; the list must still hold
        // the chosen category's service afterwards.
        Home.loc.setText("Marine Drive");
        settle();
        shown(home);
        assertTrue(texts(list).toString(), texts(list).contains("Haircut & Styling"));

        home.onBackPressed();
        // Idling runs the back-stack pop, after which the bottom tab is visible again.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, Home.bottomtab_layout.getVisibility());
    }

    @Test
    public void leavingTheServicesBeforeTheyLoadKeepsHomeRunning() {
        Home home = feedHome();
        home.findViewById(R.id.service_lay).performClick();
        // Runs the fragment transaction at once but does not settle, so the page's loads are still
        // pending when back is pressed; settle then delivers them after the page is gone.
        home.getSupportFragmentManager().executePendingTransactions();
        home.onBackPressed();
        settle();
        assertEquals(View.VISIBLE, Home.bottomtab_layout.getVisibility());
    }

    @Test
    public void laterPagesKeepTheChosenCategory() {
        // 14 more shops near the user, each with a spa service (category 42) and a repair one (43).
        JsonObject shop = table("sellers").get(2).getAsJsonObject(), sv = table("services").get(2).getAsJsonObject();
        for (int i = 11; i <= 24; i++) {
            // Each shop is a deep copy; adding the same object 14 times would leave every entry
            // sharing the last id written.
            JsonObject s = shop.deepCopy();
            s.addProperty("id", "" + i);
            // Gives each copy an empty banner list, so none of them shows a banner.
            s.add("banners", new JsonArray());
            table("sellers").add(s);
            for (String cat : new String[]{"42", "43"}) {
                JsonObject x = sv.deepCopy();
                // Service ids join category and shop, for example "42" and 11 give "4211", named
                // "Spa 11"; "43" and 11 give "4311", named "Repair 11".
                x.addProperty("id", cat + i);
                x.addProperty("name", (cat.equals("42") ? "Spa " : "Repair ") + i);
                x.addProperty("cat", cat);
                x.addProperty("seller", "" + i);
                table("services").add(x);
            }
        }
        Home home = servicesHome();
        RecyclerView list = (RecyclerView) inFragment(R.id.vertical2_rcview);
        tap((RecyclerView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.category_rc), 1);
        settle();
        shown(home);
        // Scrolls far past the end, so the list reaches its last row and asks for the next page;
        // 2.6 s of looper time lets the delayed load run.
        list.scrollBy(0, 100000);
        settle();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2600));

        List<String> names = new ArrayList<>();
        // Results can hold null entries, which are skipped. 15 names means 14 "Spa" services plus
        // Haircut & Styling; no "Repair" name shows that later pages kept category 42.
        for (Result r : fragment(home).data_home.getResult()) if (r != null) for (Service s : r.getValue()) names.add(s.getName());
        assertEquals(names.toString(), 15, names.size());
        for (String n : names) assertTrue(names.toString(), n.startsWith("Spa ") || n.equals("Haircut & Styling"));
        assertTrue(list.getAdapter().getItemCount() >= 17);
    }

    @Test
    public void servicePageShowsItsDetailsPhotosRatingsAndSeller() {
        // A wishlist row for item 201 is what makes the page show "Saved".
        table("wishlist").add(json("{\"id\":\"9\",\"user\":\"1\",\"item\":\"201\"}"));
        ServiceDetailsActivity page = page("201");
        List<String> seen = shown(page);
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("AC Servicing", "Complete split AC servicing at home.", "Marine Drive", "3.0", "On time, a bit pricey.")));
        assertEquals("City Electronics", text(page, R.id.txseller));
        assertEquals("0", text(page, R.id.like_count));
        assertEquals("1", text(page, R.id.com_count));
        assertEquals("Saved", text(page, R.id.savetxt));
        // With one 3-star review, rate3 counts 1, the 3-star bar is at 1 and the 1-star bar stays
        // at 0.
        assertEquals("1", text(page, R.id.rate3));
        assertEquals(1, ((ProgressBar) page.findViewById(R.id.progressBar3)).getProgress());
        assertEquals(0, ((ProgressBar) page.findViewById(R.id.progressBar1)).getProgress());

        RecyclerView photos = page.findViewById(R.id.rc_photos);
        assertEquals(2, photos.getAdapter().getItemCount());
        // Tapping the second photo opens the fullscreen pager with both photos.
        tap(photos, 1);
        ServiceFullscreenActivity full = followStarted(page);
        assertEquals(2, ((ViewPager) full.findViewById(R.id.pager)).getAdapter().getCount());

        page.findViewById(R.id.seller_lay).performClick();
        SellerActivity seller = followStarted(page);
        // Opening the seller records its id in SellerActivity's static field.
        assertEquals("1", SellerActivity.sellerid);
        assertTrue(shown(seller).contains("City Electronics"));
    }

    @Test
    public void aPhotoTapOpensTheGalleryOnce() {
        ServiceDetailsActivity page = page("201");
        tap((RecyclerView) page.findViewById(R.id.rc_photos), 0);
        assertEquals(ServiceFullscreenActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so a second null proves that one
        // tap started exactly one activity.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void likeSaveShareAndAddToCartThenViewCart() {
        ServiceDetailsActivity page = page("202");
        View like = page.findViewById(R.id.likes);
        // A like toggles: the first click adds a likes row and sets the count to 1, and the second
        // click removes the row and sets the count to 0.
        like.performClick();
        settle();
        assertEquals("1", text(page, R.id.like_count));
        assertTrue(has("likes", "{\"user\":\"1\",\"target\":\"202\"}"));
        like.performClick();
        settle();
        assertEquals("0", text(page, R.id.like_count));
        assertFalse(has("likes", "{\"user\":\"1\",\"target\":\"202\"}"));

        page.findViewById(R.id.savetxt).performClick();
        settle();
        assertEquals("Saved", text(page, R.id.savetxt));
        assertTrue(has("wishlist", "{\"user\":\"1\",\"item\":\"202\"}"));

        page.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        // Share starts a chooser; the actual send intent rides inside it as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("Home Deep Cleaning") && send.getStringExtra(Intent.EXTRA_TEXT).contains("OL=202"));

        TextView add = page.findViewById(R.id.addtocart);
        // The first tap adds the item: the badge goes from 2 to 3 and the label becomes the
        // view-cart text. The second tap opens CartActivity instead of adding again.
        add.performClick();
        settle();
        assertEquals(page.getString(R.string.viewcart), add.getText().toString());
        assertEquals("3", text(page, R.id.cart_count));
        assertTrue(has("cart", "{\"user\":\"1\",\"item\":\"202\"}"));
        add.performClick();
        CartActivity cart = followStarted(page);
        assertTrue(shown(cart).toString(), shown(cart).contains("Home Deep Cleaning"));
    }

    @Test
    public void enquiringBooksTheServiceNotTheCart() {
        ServiceDetailsActivity page = page("201");
        View enquire = page.findViewById(R.id.bt_enquire);
        assertTrue(enquire.isShown());
        enquire.performClick();
        DeliverAddressListActivity addresses = followStarted(page);
        shown(addresses);
        // Records the order count, so the check below shows the enquiry created no order; the cart
        // also keeps its 2 rows.
        int orders = table("orders").size();
        addresses.findViewById(R.id.save).performClick();
        settle();
        assertEquals(1, table("enquiries").size());
        // The items array is compared whole by JsonElement.equals, so any extra item or field
        // makes has() false.
        assertTrue(has("enquiries", "{\"user\":\"1\",\"seller\":\"1\",\"address\":\"2\",\"items\":[{\"name\":\"AC Servicing\",\"quantity\":\"1\",\"unit\":\"\"}]}"));
        assertEquals(orders, table("orders").size());
        assertEquals(2, table("cart").size());
        // After saving, the address screen starts SuperMarketHome; its drawer's enquiries row
        // lists the enquiry as "AC Servicing - 1".
        SuperMarketHome home = followStarted(addresses);
        home.findViewById(R.id.nav_view).findViewById(R.id.enq_lay).performClick();
        assertTrue(shown(followStarted(home)).contains("AC Servicing - 1"));
    }

    @Test
    public void aBuyerReviewsOnceThenIsRefused() {
        ServiceDetailsActivity page = page("201");
        page.findViewById(R.id.write_review).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Posting before any comment is typed is refused with a toast.
        dialog.findViewById(R.id.post).performClick();
        assertEquals("Type Your Comment", ShadowToast.getTextOfLatestToast());
        ((MaterialRatingBar) dialog.findViewById(R.id.rating)).setRating(4);
        ((EditText) dialog.findViewById(R.id.comment)).setText("Cool and quick.");
        dialog.findViewById(R.id.post).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertTrue(has("reviews", "{\"kind\":\"service\",\"target\":\"201\",\"user\":\"1\",\"rating\":\"4.0\",\"review\":\"Cool and quick.\"}"));
        assertTrue(shown(page).contains("Cool and quick."));
        // The comment count rises from the 1 existing review to 2.
        assertEquals("2", text(page, R.id.com_count));

        // Records how many dialogs have been shown, so the refused second attempt is proven to
        // open none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        page.findViewById(R.id.write_review).performClick();
        assertEquals("Already reviewed  this product", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void anUnknownServiceSaysSoEvenAfterAConnectivityChange() {
        signIn("1", "Asha Menon", "9876543210");
        // No service with id "999" is in the services table.
        ServiceDetailsActivity.service_id = "999";
        ActivityController<ServiceDetailsActivity> c = Robolectric.buildActivity(ServiceDetailsActivity.class).setup();
        settle();
        // A connectivity broadcast followed by a pause and resume must not replace the not-found
        // message with a connectivity message.
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
        c.pause().resume();
        settle();
        List<String> seen = shown(c.get());
        assertTrue(seen.toString(), seen.contains("This combination does'nt exist.Choose another variant"));
        assertFalse(seen.toString(), seen.contains("Internet Connected"));
    }

    @Test
    public void directoryOpensFromTheFeedWithWhatItLoads() {
        Home home = feedHome();
        home.findViewById(R.id.directory_lay).performClick();
        DirectoryHomeActivity directory = followStarted(home);
        shown(directory);
        // The nodata panel stays hidden when the directory has rows.
        assertEquals(View.GONE, directory.findViewById(R.id.nodata).getVisibility());
        RecyclerView rows = directory.findViewById(R.id.directory_rc);
        assertEquals(15, rows.getAdapter().getItemCount());
        // Row 0 of the directory holds its own nested list.
        assertTrue(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.directory_top_high_rc) != null);
    }
}
