/*
 * Exercises the news screen reached from Home's feed and its article screen under Robolectric,
 * against the base class's server store. Tests can extend that store with addNews before any
 * screen opens. openNews signs in, loads Utility values and starts NewsActivity with a location
 * extra. section scrolls the main list to one row and lays out that row's inner list, so its
 * children can be counted and tapped. openedId asserts that a tap started exactly one
 * NewsDetailsActivity and returns the news id passed to it.
 */
package zalrenia.softlink.app.zalrenia;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.arkive.webservices.Retrofit_Helper;
import com.google.android.gms.location.places.ui.PlacePickerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.NewsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.NewsDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.fragments.NewsBusinessFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.fragments.NewsEntertainmentFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.fragments.NewsSportsFragment;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.News.fragments.NewsTopFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Local news from Home's feed: the sections and their pages, the category tabs, the place, an article, the fragments. */
public class NewsTest extends ScreenTestBase {

    /** Adds n older news items of one category and seller to the store. */
    private static void addNews(int n, String cat, String seller) {
        for (int i = 0; i < n; i++) {
            JsonObject o = new JsonObject();
            // Ids continue from 500 plus the current size of the news array, so successive added
            // items get increasing ids.
            o.addProperty("id", String.valueOf(500 + server.store().getAsJsonArray("news").size()));
            o.addProperty("cat", cat);
            o.addProperty("seller", seller);
            o.addProperty("caption", "Story " + cat + "-" + i);
            o.addProperty("image", "n.png");
            // The day counts down from 28 with i, so each added item is older than the one before
            // it.
            o.addProperty("time", String.format("2026-11-%02d 10:00:00", 28 - i));
            server.store().getAsJsonArray("news").add(o);
        }
    }

    private static NewsActivity openNews() {
        signIn("1", "Asha Menon", "9876543210");
        Utility.setValues(context());
        // The location extra is what the news screen shows as its place.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, new Intent().putExtra("location", "Marine Drive")).setup().get();
        settle();
        return news;
    }

    private static void lay(View v) {
        // Gives a fixed width and a height of at most 60000, so inner lists create a child for
        // every item.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, 60000);
    }

    /** Scrolls the main list to its end, lets the next page answer and be added (1.5 s later). */
    private static void scrollToEnd(NewsActivity news) {
        ((RecyclerView) news.findViewById(R.id.container)).scrollBy(0, 100000);
        // Settling lets the request triggered by the scroll answer. The 1.5 seconds of looper time
        // let the delayed addition of the page run.
        settle();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
    }

    /** The list of a section (a row) of the top news, scrolled into view. */
    private static RecyclerView section(NewsActivity news, int row, int id) {
        RecyclerView main = news.findViewById(R.id.container);
        // The row must be scrolled into view and the looper idled, or
        // findViewHolderForAdapterPosition returns null.
        main.scrollToPosition(row);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView rc = main.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
        lay(rc);
        return rc;
    }

    private static RecyclerView latest(NewsActivity news) {
        // Row 3 of the main list is the section that grows with paging.
        return section(news, 3, R.id.news_list_rc);
    }

    private static List<String> captions(RecyclerView rows) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) out.add(((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString());
        return out;
    }

    private static void tap(View v, float x, float y) {
        // A DOWN and an UP at the same point 20 ms apart reach item touch listeners, which
        // performClick would bypass.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The news id of the one screen the last tap opened. */
    private static String openedId(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), i.getComponent().getClassName());
        // Robolectric consumes each started intent, so a second one left after the tap means the
        // item opened twice.
        assertNull("opened twice", shadowOf(from).getNextStartedActivity());
        return i.getStringExtra(NewsDetailsActivity.id);
    }

    @Test
    public void homeFeedOpensLocalNewsAndTheLatestSectionPagesOnScroll() {
        // Nine extra items for category 51 and seller 1 give the sections enough items to need a
        // second page.
        addNews(9, "51", "1");
        long asked = server.requestCount("getNewsDetails");
        signIn("1", "Asha Menon", "9876543210");
        // Here Home is built directly, and the news screen is reached from its feed.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        settle();
        RecyclerView feed = home.findViewById(R.id.myRecyclerNavigation);
        lay(feed);
        feed.findViewById(R.id.news_lay).performClick();
        NewsActivity news = followStarted(home);

        // The news screen copies Home's location label.
        assertEquals(Home.loc.getText().toString(), ((TextView) news.findViewById(R.id.loc)).getText().toString());
        assertEquals("[All, Local, Business, Sports, Entertainment]", texts(news.findViewById(R.id.tabs)).toString());
        RecyclerView main = news.findViewById(R.id.container);
        assertEquals(3, ((RecyclerView) main.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.news_top_high_rc)).getAdapter().getItemCount());
        // Opening the news screen makes one getNewsDetails request.
        assertEquals(asked + 1, server.requestCount("getNewsDetails"));
        // Sections 1 and 2 each show 15 items.
        assertEquals(15, section(news, 1, R.id.news_list_rc).getChildCount());
        assertEquals(15, section(news, 2, R.id.news_grid_rc).getChildCount());

        scrollToEnd(news);
        // Scrolling to the end makes exactly one more request.
        assertEquals(asked + 2, server.requestCount("getNewsDetails"));
        RecyclerView rows = latest(news);
        assertEquals(15, rows.getChildCount());
        // The set of 15 captions has 15 members, so paging added no duplicates.
        assertEquals(15, new HashSet<>(captions(rows)).size());
        // Tapping the 13th row must open news 512.
        tap(rows, 10, rows.getChildAt(12).getTop() + 10);
        assertEquals("512", openedId(news));
    }

    @Test
    public void aCategoryTabLoadsAndPagesItsOwnNewsAndAllGoesBack() {
        addNews(11, "53", "3");
        NewsActivity news = openNews();
        RecyclerView tabs = news.findViewById(R.id.tabs);
        RecyclerView main = news.findViewById(R.id.container);
        // Tab position 3 is the sports tab, per the tab texts checked in the first test.
        tabs.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle();
        // The tab's first page fills the main list with 10 items.
        assertEquals(10, main.getAdapter().getItemCount());
        assertTrue(texts(main).contains("District football final this Sunday"));

        scrollToEnd(news);
        lay(main);
        // After paging, the main list shows 12 distinct items.
        assertEquals(12, main.getChildCount());
        assertEquals(12, new HashSet<>(captions(main)).size());
        tap(main, 10, main.getChildAt(11).getTop() + 10);
        assertEquals("516", openedId(news));

        ((TextView) tabs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_species)).performClick();
        settle();
        // Going back to "All" restores its four-row layout.
        assertEquals(4, main.getAdapter().getItemCount());
        RecyclerView rows = latest(news);
        // The tap goes to the main list, so the y offset adds the section's top, the inner list's
        // top within it and the row's top, plus 10 pixels. It must open news 402.
        tap(main, 10, ((View) rows.getParent()).getTop() + rows.getTop() + rows.getChildAt(1).getTop() + 10);
        assertEquals("402", openedId(news));
    }

    @Test
    public void aPickedPlaceReloadsTheNewsItsPagesAndCategories() {
        JsonObject far = server.store().getAsJsonArray("sellers").get(2).getAsJsonObject();
        // The third seller is moved to the coordinates that the test picks below.
        far.addProperty("lat", "20.5");
        far.addProperty("lon", "80.5");
        addNews(11, "54", "3");
        NewsActivity news = openNews();
        // Before the pick, that seller's news is not in the latest section.
        assertFalse(texts(latest(news)).contains("Style Hub"));

        news.findViewById(R.id.loclayout).performClick();
        Intent pick = shadowOf(news).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PlacePickerActivity.class, pick).setup().get();
        // The picker form is filled by child position: name, latitude, longitude, then the submit
        // view.
        ViewGroup form = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) form.getChildAt(0)).setText("Far Town");
        ((TextView) form.getChildAt(1)).setText("20.5");
        ((TextView) form.getChildAt(2)).setText("80.5");
        form.getChildAt(3).performClick();
        shadowOf(news).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        assertEquals("Far Town", ((TextView) news.findViewById(R.id.loc)).getText().toString());

        scrollToEnd(news);
        RecyclerView rows = latest(news);
        // After the pick and paging, the latest section holds 13 rows and none from the nearer
        // seller.
        assertEquals(13, rows.getChildCount());
        assertFalse(texts(rows).contains("City Electronics"));

        ((RecyclerView) news.findViewById(R.id.tabs)).findViewHolderForAdapterPosition(4).itemView.performClick();
        settle();
        // Tab 4 loads 10 items for the new place.
        assertEquals(10, ((RecyclerView) news.findViewById(R.id.container)).getAdapter().getItemCount());
        // No local news near Far Town: the tab shows nothing of the one before.
        ((RecyclerView) news.findViewById(R.id.tabs)).findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        // The local tab shows no items near the picked place, so nothing from the previous tab is
        // left in the list.
        assertEquals(0, ((RecyclerView) news.findViewById(R.id.container)).getAdapter().getItemCount());
    }

    @Test
    public void anArticleShowsItsStoryAndRelatedItemsAndShares() throws Exception {
        NewsActivity news = openNews();
        RecyclerView list = section(news, 1, R.id.news_list_rc);
        list.getChildAt(0).findViewById(R.id.name).performClick();
        NewsDetailsActivity article = followStarted(news);
        // The first four texts of the article screen are its seller, time, caption and body.
        assertEquals("[City Electronics, 2026-12-16 09:30:00, New flyover opens near Marine Drive, The new flyover cuts travel time to the market by half.]",
                texts(article.findViewById(R.id.caption).getRootView().findViewById(android.R.id.content)).subList(0, 4).toString());
        Object avatar = article.findViewById(R.id.image).getTag();
        // Reads a private field named model from the object that the avatar view carries as its
        // tag, to check the image URL requested.
        java.lang.reflect.Field model = avatar.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(Retrofit_Helper.image_url_prof + "s1.png", model.get(avatar));
        RecyclerView related = article.findViewById(R.id.listrc);
        lay(related);
        // The related list holds one item, shown as its caption, category, seller and time.
        assertEquals("[Weekly farmers' market returns, Local, Fresh Mart, 2026-12-15 07:00:00]", texts(related).toString());

        article.findViewById(R.id.share).performClick();
        Intent share = shadowOf(article).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is the seller name and a link built from the server's base URL and news
        // id 401, each wrapped in newlines.
        assertEquals("\nCity Electronics\n\n" + server.baseUrl() + "share/news?OL=401 \n\n", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theNewsFragmentsShowTheListsTheirCodeBuilds() {
        // A bare FragmentActivity hosts the four fragments with no sign-in.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment[] fragments = {new NewsTopFragment(), new NewsBusinessFragment(), new NewsSportsFragment(), new NewsEntertainmentFragment()};
        // These are the expected child counts for the fragments in order.
        int[] rows = {4, 0, 1, 1};
        for (int i = 0; i < fragments.length; i++) {
            // commitNow attaches each fragment at once, so its view exists for the lookup that
            // follows.
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragments[i]).commitNow();
            RecyclerView rc = fragments[i].getView().findViewById(R.id.news_rcview);
            lay(rc);
            assertEquals(rows[i], rc.getChildCount());
        }
    }
}
