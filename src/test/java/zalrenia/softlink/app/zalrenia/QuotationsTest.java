/*
 * Drives the quotation flow through Robolectric against the test server from ScreenTestBase.
 * home() signs user "1" in and brings up Home, openForm() follows Home's floating button into the
 * posting form, and pick() and post() work the form's category sheet and Post button. Each test
 * then checks the toasts, the rows on screen and the JSON tables in server.store(). Every click
 * that sends a request is followed by settle(), and every RecyclerView is passed through lay()
 * before its rows are read or tapped, because a list that was never measured has no child views.
 * The chat tests set the static Indbox.sellerid before building Indbox, because that is how they
 * choose the conversation.
 */
package zalrenia.softlink.app.zalrenia;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalrenia.softlink.app.zalrenia.Landing.Chat.Indbox;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.QutationPostingActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.QutationReplyActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.fragments.QutaionFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Posting a quotation request from Home, my quotations, their replies and the chat with a replying seller. */
public class QuotationsTest extends ScreenTestBase {

    /**
     * Saves the session before the activity is built, so Home's setup already runs for a signed-in
     * user; settle() lets its startup requests answer before the caller reads any list.
     */
    private static Home home() {
        signIn("1", "Asha Menon", "9876543210");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        settle();
        return home;
    }

    private static <V extends View> V lay(V v) {
        // Width is exactly 1080 and height is at most 20000, so a list lays out all of its rows at
        // once instead of one screenful; texts() then sees every row, and findViewByPosition finds
        // any position.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, 20000);
        return v;
    }

    /** A finger tap on a row, as the RecyclerItemClickListeners see it. */
    private static void tap(RecyclerView rv, int pos) {
        lay(rv);
        View row = rv.getLayoutManager().findViewByPosition(pos);
        // Aims at the row's centre: a row with top 200 and height 100 gives y = 250.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 20 ms apart, make a short tap and not a scroll or a
        // long press.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static JsonArray table(String name) {
        return server.store().getAsJsonArray(name);
    }

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps Post and returns the toast it shows. */
    private static String post(QutationPostingActivity form) {
        ArrayList<View> found = new ArrayList<>();
        // Finds the button by its label instead of by an id; get(0) takes the first match in tree
        // order and throws if nothing matched.
        form.getWindow().getDecorView().findViewsWithText(found, "Post", View.FIND_VIEWS_WITH_TEXT);
        // Cleared first, so the returned text comes only from this tap, or is null if the tap
        // showed no toast.
        ShadowToast.reset();
        found.get(0).performClick();
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the category sheet and taps the named rows, one per level. */
    private static void pick(QutationPostingActivity form, String... names) {
        // Opening the sheet makes it the latest dialog, which is how it is found on the next line.
        form.findViewById(R.id.category_select).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.catlist);
        for (String name : names) {
            // Rows are read again for every name, because tapping a row replaces the list with the
            // next level; idling after the tap runs that posted update.
            List<String> rows = texts(lay(list));
            assertTrue(rows.toString(), rows.contains(name));
            tap(list, rows.indexOf(name));
            shadowOf(getMainLooper()).idle();
        }
        // The sheet closes by itself once a leaf is chosen: "Grocery" followed by "Rice & Grains"
        // uses two levels, while "Furniture" alone is already a leaf.
        assertFalse(sheet.isShowing());
    }

    private static QutationPostingActivity openForm() {
        Home home = home();
        home.findViewById(R.id.fab).performClick();
        // The activity type comes from the caller's return type; the cast fails if the fab started
        // something else.
        return followStarted(home);
    }

    @Test
    public void homeFabPostsAQuotationWithTheChosenSubcategoryAndBudgetAndTheSameHomeListsIt() {
        signIn("1", "Asha Menon", "9876543210");
        // The controller is kept so Home can be stopped while the form is in front and later
        // restarted, in the order Android would use.
        ActivityController<Home> screen = Robolectric.buildActivity(Home.class).setup();
        settle();
        Home home = screen.get();
        home.findViewById(R.id.fab).performClick();
        screen.pause().stop();
        QutationPostingActivity form = followStarted(home);
        // Counted before posting, so the check below proves exactly one row was added.
        int before = table("quotations").size();
        pick(form, "Grocery", "Rice & Grains");
        // The field shows the top-level name, while the stored "cat" holds the subcategory id;
        // categoryName maps that id back to its name.
        assertEquals("Grocery", ((TextView) form.findViewById(R.id.category_select)).getText().toString());
        fill(form, R.id.qttext, "25 kg basmati rice");
        fill(form, R.id.startprice, "1500");
        // Equal minimum and maximum are accepted; only a maximum below the minimum is refused.
        fill(form, R.id.endprice, "1500");
        assertEquals("Enquiry has been Successfully posted", post(form));
        assertTrue(form.isFinishing());
        JsonArray all = table("quotations");
        assertEquals(before + 1, all.size());
        JsonObject q = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("1", q.get("user").getAsString());
        assertEquals("Rice & Grains", categoryName(q.get("cat").getAsString()));
        assertEquals("25 kg basmati rice", q.get("requirement").getAsString());
        assertEquals("1500", q.get("start_price").getAsString());
        assertEquals("1500", q.get("end_price").getAsString());
        // Bringing Home back must reload its list, so the new quotation shows without a new
        // activity.
        screen.restart().resume();
        settle();
        RecyclerView list = lay((RecyclerView) page(home).getView().findViewById(R.id.rc_notifi));
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("Rice & Grains", "25 kg basmati rice")));
        tap(list, 0);
        // Consumes the one intent the row tap started; the null check then proves the tap started
        // nothing else.
        followStarted(home);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private static String categoryName(String id) {
        // Linear scan of the categories table; an unknown id gives null, which fails the caller's
        // assertEquals.
        for (JsonElement c : table("categories")) if (c.getAsJsonObject().get("id").getAsString().equals(id)) return c.getAsJsonObject().get("name").getAsString();
        return null;
    }

    private static QutaionFragment page(Home home) {
        // Returns the first attached QutaionFragment, or null if there is none, which would make
        // the caller throw a NullPointerException.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof QutaionFragment) return (QutaionFragment) f;
        return null;
    }

    @Test
    public void incompleteOrInvertedRequestsAreRefusedWithTheirMessage() {
        QutationPostingActivity form = openForm();
        int before = table("quotations").size();
        // Each post adds one more field, so the checks are pinned in order: requirement, category,
        // minimum, maximum, then the range (5000 to 4000 is inverted).
        assertEquals("Add your Requirements", post(form));
        fill(form, R.id.qttext, "A study table");
        assertEquals("Set a category", post(form));
        pick(form, "Furniture");
        assertEquals("Add your budget minimum", post(form));
        fill(form, R.id.startprice, "5000");
        assertEquals("Add your budget maximum", post(form));
        fill(form, R.id.endprice, "4000");
        assertEquals("Invalid budget credentials", post(form));
        // None of the refused posts reached the store, and the form stayed open for correction.
        assertEquals(before, table("quotations").size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aBudgetThatIsNotANumberIsRefusedAndTheFormStays() {
        QutationPostingActivity form = openForm();
        fill(form, R.id.qttext, "A study table");
        pick(form, "Furniture");
        // "." cannot be parsed as a number and gets the same message as an inverted range.
        fill(form, R.id.startprice, ".");
        fill(form, R.id.endprice, "4000");
        assertEquals("Invalid budget credentials", post(form));
        assertFalse(form.isFinishing());
    }

    @Test
    public void myQuotationsPageListsThemAndARowOpensTheReplies() {
        Home home = home();
        RecyclerView list = lay((RecyclerView) page(home).getView().findViewById(R.id.rc_notifi));
        List<String> rows = texts(list);
        // Relies on the seed data that server.reset() restores: user "1" has one grocery quotation
        // with one reply.
        assertTrue(rows.toString(), rows.contains("Grocery") && rows.contains("Monthly groceries for a family of four"));
        assertEquals(1, list.getAdapter().getItemCount());
        tap(list, 0);
        QutationReplyActivity replies = followStarted(home);
        assertTrue(texts(lay((RecyclerView) replies.findViewById(R.id.rc_notifi))).contains("We can supply it for Rs.2600 with free delivery."));
    }

    @Test
    public void repliesShowEachSellerAndUnreadOnesShadedAndOpenTheChatWithThatSeller() {
        JsonObject extra = new JsonObject();
        extra.addProperty("seller", "3");
        extra.addProperty("message", "Rs.2800, delivered tomorrow.");
        extra.addProperty("created", "2026-12-11 08:00:00");
        extra.addProperty("status", "1");
        // Adds a reply from seller "3" to the first quotation before the screen is built, so the
        // screen lists two replies.
        table("quotations").get(0).getAsJsonObject().getAsJsonArray("replies").add(extra);
        signIn("1", "Asha Menon", "9876543210");
        QutationReplyActivity replies = Robolectric.buildActivity(QutationReplyActivity.class).setup().get();
        settle();
        RecyclerView list = lay((RecyclerView) replies.findViewById(R.id.rc_notifi));
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> rows = texts(list);
        int styleHub = rows.indexOf("Style Hub"), freshMart = rows.indexOf("Fresh Mart");
        assertTrue(rows.toString(), styleHub >= 0 && freshMart > styleHub && rows.contains("Rs.2800, delivered tomorrow."));
        // Row 0 has a white background and row 1 a translucent black one, so exactly one of the
        // two replies is shaded.
        assertEquals(0xffffffff, ((ColorDrawable) list.getLayoutManager().findViewByPosition(0).getBackground()).getColor());
        assertEquals(0x33000000, ((ColorDrawable) list.getLayoutManager().findViewByPosition(1).getBackground()).getColor());
        tap(list, 1);
        Indbox chat = followStarted(replies);
        // Row 1 is seller "2"'s reply, and the tap hands that id to the chat screen through the
        // static field.
        assertEquals("2", Indbox.sellerid);
        assertTrue(texts(lay(chat.findViewById(R.id.indbox_list))).contains("Hello! Ask us anything about your grocery list."));
    }

    @Test
    public void chatShowsTheConversationInOrderAndASentMessageJoinsIt() {
        signIn("1", "Asha Menon", "9876543210");
        // The conversation is chosen through the static field before the activity is built.
        Indbox.sellerid = "2";
        Indbox chat = Robolectric.buildActivity(Indbox.class).setup().get();
        settle();
        ListView list = chat.findViewById(R.id.indbox_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, chat.findViewById(R.id.nodata).getVisibility());
        // texts() keeps layout order, so this checks the order of the two seeded messages as well
        // as their content.
        assertEquals(Arrays.asList("We can supply it for Rs.2600 with free delivery.", "Hello! Ask us anything about your grocery list."), texts(lay(list)));

        fill(chat, R.id.message, "Can you add 2 kg sugar?");
        chat.findViewById(R.id.send).performClick();
        settle();
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(texts(lay(list)).contains("Can you add 2 kg sugar?"));
        // After a send the input is emptied, the list grows to three, and the stored row records
        // seller "2" and "user" as sender.
        assertEquals("", ((EditText) chat.findViewById(R.id.message)).getText().toString());
        JsonObject sent = table("chats").get(table("chats").size() - 1).getAsJsonObject();
        assertEquals("2", sent.get("seller").getAsString());
        assertEquals("user", sent.get("from").getAsString());

        // A second Indbox built for seller "3" shows nothing and shows the nodata view, so
        // messages are kept per seller.
        Indbox.sellerid = "3";
        Indbox other = Robolectric.buildActivity(Indbox.class).setup().get();
        settle();
        assertEquals(0, ((ListView) other.findViewById(R.id.indbox_list)).getAdapter().getCount());
        assertEquals(View.VISIBLE, other.findViewById(R.id.nodata).getVisibility());
    }
}
