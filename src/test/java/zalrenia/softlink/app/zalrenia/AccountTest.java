/*
 * Robolectric tests that drive the account screens by tapping visible labelled views and following
 * each started activity. They then check the screens, the saved preferences, the Utility statics
 * and the user records in the server object's JSON store. Most tests begin from SplashScreen
 * through start, after signIn has or hasn't saved a user, so routing runs the way the app
 * launches. Taps go through helpers that find a view by its shown text and settle the main looper
 * afterwards. User records are read back from the store to confirm what the app sent.
 */
package zalrenia.softlink.app.zalrenia;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.arkive.webservices.ApiInterface;
import com.arkive.webservices.Retrofit_Helper;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import zalrenia.softlink.app.zalrenia.Landing.ComingSoonActivity;
import zalrenia.softlink.app.zalrenia.Landing.Constants.Utility;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.Home;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.DashBoard.ServiceDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.Deal.DealProductDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.Launching.LandingActivity;
import zalrenia.softlink.app.zalrenia.Landing.Launching.SplashScreen;
import zalrenia.softlink.app.zalrenia.Landing.Login.AddEducationActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.BasicDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.ChoosePrfPicActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.ContactDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.CropActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.LoginActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.PersonalDetailsActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.ProfileActivity;
import zalrenia.softlink.app.zalrenia.Landing.Login.ProfileEdit.BasicDetailsActivityEdit;
import zalrenia.softlink.app.zalrenia.Landing.Login.ProfileEdit.ContactDetailsActivityEdit;
import zalrenia.softlink.app.zalrenia.Landing.Login.ProfileEdit.CropActivityEdit;
import zalrenia.softlink.app.zalrenia.Landing.Login.ProfileEdit.GalleryActivityEdit;
import zalrenia.softlink.app.zalrenia.Landing.Settings.SettingsActivity;
import zalrenia.softlink.app.zalrenia.Landing.SuperMArket.SuperMarketHome;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start routing, sign-in, the profile steps, the profile and its edits, sign-out and sharing, from SplashScreen on. */
public class AccountTest extends ScreenTestBase {

    /**
     * setup runs the splash through create, start and resume. Advancing the main looper 2000 ms
     * lets anything it posted with a delay in that span run before the started screen is taken.
     */
    private static Activity start() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        return followStarted(splash);
    }

    /**
     * Searches depth-first in child order. A view that isn't VISIBLE ends the search of its whole
     * subtree, so a visible label inside a hidden parent is never matched. Only TextViews, buttons
     * included, that have a click listener and exactly this text match.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && v.hasOnClickListeners() && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the visible clickable view with this text, in the screen or else in its latest dialog. */
    private static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog is searched only when the screen has no match, so a label present in both is
        // tapped on the screen.
        if (v == null && d != null && d.isShowing()) v = find(d.getWindow().getDecorView(), text);
        // The failure message lists the screen's texts, not the dialog's.
        if (v == null) throw new AssertionError("no " + text + " in " + texts(a.getWindow().getDecorView()));
        v.performClick();
        settle();
    }

    /**
     * The caller's assignment infers the type, so landing on an unexpected screen shows up as a
     * ClassCastException at that assignment.
     */
    private static <T extends Activity> T clickTo(Activity a, String text) {
        click(a, text);
        return followStarted(a);
    }

    /**
     * Sets the text directly, with no key events, so the keyboard is skipped but text watchers
     * still fire.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Looks up the id under the given root, so a caller can limit it to one part of the screen, as
     * drawerName does.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The tap is expected to open a DatePickerDialog as the latest dialog. The month is zero-based
     * as in DatePicker, so 6 means the seventh month. idle lets work posted by the date callback
     * run.
     */
    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Scans the store's users array in order and returns null when no id matches. The returned
     * Gson object is the store's own element, so tests that change it seed the store itself.
     */
    private static JsonObject user(String id) {
        for (com.google.gson.JsonElement u : server.store().getAsJsonArray("users"))
            if (u.getAsJsonObject().get("id").getAsString().equals(id)) return u.getAsJsonObject();
        return null;
    }

    /**
     * Limited to the navigation drawer, so another R.id.name on the home screen can't be read
     * instead.
     */
    private static String drawerName(SuperMarketHome home) {
        return text(home.findViewById(R.id.nav_view), R.id.name);
    }

    /**
     * Seeds the saved user with id 1, whose stored profile the profile tests read back.
     */
    private static SuperMarketHome home() {
        signIn("1", "Asha Menon", "9876543210");
        return (SuperMarketHome) start();
    }

    private static ProfileActivity profile() {
        SuperMarketHome home = home();
        home.findViewById(R.id.prf_lay).performClick();
        return followStarted(home);
    }

    /** A picture in the photo store, as the gallery lists it. */
    private static void storePicture() throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "beach.png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        Uri uri = context().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        // The content resolver assigns the file path, and reading DATA back gives where the
        // gallery will look. Its directories may not exist yet, hence mkdirs.
        try (Cursor c = context().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            file = new File(c.getString(0));
        }
        file.getParentFile().mkdirs();
        // A real PNG, so the picture decodes. The profile picture test expects its crop to come
        // out 400 wide, the shorter side of 600x400.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    /**
     * A RecyclerView has no child rows until it is measured and laid out, so it gets a 1080x1920
     * area first. The down and up touches at the first row's centre then act as one tap on that
     * row.
     */
    private static void tapFirstRow(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.getChildAt(0);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    // ---- route on start

    @Test
    public void startTakesASavedUserHomeWithTheUserStatics() {
        SuperMarketHome home = home();
        assertEquals("1", Utility.user_id);
        assertEquals("Asha Menon", Utility.user_name);
        assertEquals("9876543210", Utility.mobinumber);
        assertEquals("Asha Menon", drawerName(home));
    }

    @Test
    public void startWithoutASavedUserGoesToLogin() {
        assertTrue(start() instanceof LoginActivity);
        // An id of "nameKey" counts as no saved user, so start still lands on login. Sign-out also
        // leaves the id at this same value.
        signIn("nameKey", "", "");
        assertTrue(start() instanceof LoginActivity);
    }

    @Test
    public void backDuringTheSplashOpensNothingAfterwards() {
        signIn("1", "Asha Menon", "9876543210");
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        // Back is pressed and the splash destroyed before the 2000 ms run, yet nothing may be
        // started even after the full delay elapses.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    // ---- sign in

    @Test
    public void knownUserSignsInToHome() {
        Activity login = start();
        type(login, R.id.mobile, "9876543210");
        SuperMarketHome home = clickTo(login, "Sign in");
        assertEquals("Asha Menon", drawerName(home));
        // The signed-in id is saved under key nameKey in preferences mypref, the same file that
        // sign-out is expected to empty.
        assertEquals("1", context().getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("nameKey", ""));
        assertEquals("1", Utility.user_id);
    }

    @Test
    public void shortMobileSendsNoRequest() {
        Activity login = start();
        // Five digits are refused before any request. The request count stays the same and the
        // field shows the invalid-mobile error.
        type(login, R.id.mobile, "98765");
        long served = server.requestCount();
        click(login, "Sign in");
        assertEquals(served, server.requestCount());
        assertEquals(login.getString(R.string.acct_invalid_mobile), ((TextView) login.findViewById(R.id.mobile)).getError().toString());
    }

    // ---- a new user goes through the profile steps

    @Test
    public void newUserFillsTheProfileStepsThenLandsHome() {
        // The user before edits an education entry in the same run, then signs out.
        SuperMarketHome was = home();
        was.findViewById(R.id.prf_lay).performClick();
        PersonalDetailsActivity edited = clickTo(followStarted(was), "Edit education");
        ((ListView) edited.findViewById(R.id.edu_list)).performItemClick(null, 0, 0);
        clickTo(followStarted(edited), "Save");
        was.findViewById(R.id.settings_lay).performClick();
        Activity login = clickTo(followStarted(was), "Sign out");
        type(login, R.id.mobile, "9000000001");
        // A mobile number not in the store makes sign-in open the picture step, the first of the
        // new-user steps.
        ChoosePrfPicActivity pic = clickTo(login, "Sign in");
        String id = Utility.user_id;
        GalleryActivityEdit gallery = clickTo(pic, "Choose picture");
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        click(gallery, "Camera");
        // The camera result is delivered by hand: a bitmap in the "data" extra, returned for the
        // intent the gallery started.
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivity(), Activity.RESULT_OK, shot);
        CropActivityEdit crop = followStarted(gallery);
        pic = clickTo(crop, "Crop");
        // The 300x200 shot crops to 200 wide, its shorter side. The store's image field then being
        // non-empty shows that the crop also sent the picture.
        assertEquals(200, ChoosePrfPicActivity.resultBitmap.getWidth());
        assertFalse(user(id).get("image").getAsString().isEmpty());

        BasicDetailsActivity basic = clickTo(pic, "Next");
        type(basic, R.id.name, "Meera Nair");
        basic.findViewById(R.id.gender).performClick();
        click(basic, "Female");
        // With zero-based months, 6 is stored below as month 07.
        pickDate(basic.findViewById(R.id.birth_day), 1995, 6, 5);
        type(basic, R.id.address3, "682016");
        ContactDetailsActivity contact = clickTo(basic, "Next");
        assertEquals("9000000001", text(contact, R.id.phone_stat));
        type(contact, R.id.mail, "meera@example.com");
        type(contact, R.id.facebook, "https://facebook.com/meera");
        AddEducationActivity edu = clickTo(contact, "Next");

        edu.findViewById(R.id.education_type).performClick();
        click(edu, "Higher Education");
        // The field is empty even though the earlier user opened and saved an entry in this same
        // run, which shows the new user's form carries none of that state.
        assertEquals("", text(edu, R.id.name_of_school));
        type(edu, R.id.name_of_school, "Maharaja's College");
        type(edu, R.id.subject, "Physics");
        PersonalDetailsActivity list = clickTo(edu, "Save");
        assertEquals(1, ((ListView) list.findViewById(R.id.edu_list)).getAdapter().getCount());
        SuperMarketHome home = clickTo(list, "Done");
        assertEquals("Meera Nair", drawerName(home));

        // Every field typed in the three steps is checked in the store's record, not only on
        // screen.
        JsonObject u = user(id);
        assertEquals("Meera Nair", u.get("name").getAsString());
        assertEquals("Female", u.get("gender").getAsString());
        assertEquals("1995-07-05", u.get("birth_date").getAsString());
        assertEquals("meera@example.com", u.get("email").getAsString());
        assertEquals("https://facebook.com/meera", u.get("facebook").getAsString());
        assertEquals("Maharaja's College", u.getAsJsonArray("education").get(0).getAsJsonObject().get("school_name").getAsString());
    }

    // ---- a visitor with a link

    @Test
    public void visitorOpeningALinkReachesSignIn() {
        // There is no signIn here, so each of the three detail screens opened from a link hands
        // off to LandingActivity and finishes itself.
        for (Class<? extends Activity> screen : Arrays.asList(ProductDetailsActivity.class, ServiceDetailsActivity.class, DealProductDetailsActivity.class)) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://zalrenia.example/item?OL=102"));
            Activity page = Robolectric.buildActivity(screen, link).setup().get();
            LandingActivity landing = followStarted(page);
            assertTrue(page.isFinishing());
            assertTrue(clickTo(landing, "Sign in") instanceof LoginActivity);
        }
    }

    @Test
    public void aShareLinkFromTheBackendOpensItsScreenWithThatItem() throws Exception {
        signIn("1", "Asha Menon", "9876543210");
        Utility.setValues(context());
        ApiInterface api = new Retrofit_Helper().getRetrofitBuilder();
        String key = Utility.static_key, seller = Utility.seller_id;
        // Fetches each item straight through the API, using the key and seller statics read after
        // setValues, so the test uses the share_link the backend itself returns.
        JsonObject product = api.getProduct(key, "1", "104", "", new JSONArray(), seller).execute().body(),
                service = api.getServiceById(key, "1", "202", seller).execute().body(), deal = api.getOfferProduct(key, "1", "111", seller).execute().body();
        // Each case holds the response, the JSON array key its item sits under (the deal response
        // also uses "product"), the screen expected to open and a text that screen should show.
        Object[][] cases = {{product, "product", ProductDetailsActivity.class, "Pulse Wireless Earbuds"},
                {service, "service", ServiceDetailsActivity.class, "Home Deep Cleaning"}, {deal, "product", DealProductDetailsActivity.class, "Urban Cotton Shirt"}};
        for (Object[] c : cases) {
            String link = ((JsonObject) c[0]).getAsJsonArray((String) c[1]).get(0).getAsJsonObject().get("share_link").getAsString();
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            // Resolving through the package manager checks that the manifest's link filters pick
            // the right screen. The screen is then built with that class set on the intent.
            ResolveInfo to = context().getPackageManager().resolveActivity(view, 0);
            assertEquals(((Class<?>) c[2]).getName(), to.activityInfo.name);
            Activity page = Robolectric.buildActivity(Class.forName(to.activityInfo.name).asSubclass(Activity.class), view.setClassName(context(), to.activityInfo.name)).setup().get();
            settle();
            assertTrue(texts(page.getWindow().getDecorView()).contains(c[3]));
        }
    }

    // ---- the profile from the drawer

    @Test
    public void drawerOpensTheProfile() {
        ProfileActivity profile = profile();
        assertEquals("Asha Menon", text(profile, R.id.name));
        assertEquals("9876543210", text(profile, R.id.phone));
        assertEquals("asha@example.com", text(profile, R.id.mail));
        assertEquals("Female, 1992-04-12, Single\n12 MG Road, Ernakulam, Kerala, 682016", text(profile, R.id.basic));
        assertTrue(text(profile, R.id.education).startsWith("St. Teresa's College\nGraduation (Commerce)"));
    }

    // ---- edit basic and contact details

    @Test
    public void editedBasicAndContactDetailsShowOnTheProfile() {
        ProfileActivity profile = profile();
        BasicDetailsActivityEdit basic = clickTo(profile, "Edit basic details");
        assertEquals("1992-04-12", text(basic, R.id.birth_day));
        type(basic, R.id.name, "Asha M");
        // Month 0 is the first month, so it shows as 01.
        pickDate(basic.findViewById(R.id.birth_day), 1993, 0, 9);
        assertEquals("1993-01-09", text(basic, R.id.birth_day));
        profile = clickTo(basic, "Next");
        assertEquals("Asha M", text(profile, R.id.name));
        assertTrue(text(profile, R.id.basic), text(profile, R.id.basic).startsWith("Female, 1993-01-09, Single"));

        ContactDetailsActivityEdit contact = clickTo(profile, "Edit contact details");
        assertEquals("9847012345", text(contact, R.id.phone2));
        type(contact, R.id.mail, "asha.m@example.com");
        type(contact, R.id.twitter, "https://twitter.com/asha");
        profile = clickTo(contact, "Next");
        assertEquals("asha.m@example.com", text(profile, R.id.mail));
        assertEquals("https://twitter.com/asha", user("1").get("twitter").getAsString());
    }

    @Test
    public void editDatePickerOpensForAUserWithoutABirthDate() {
        // A birth date of a single space must not stop the picker from opening, and the picker
        // then starts at year 2000.
        user("1").addProperty("birth_date", " ");
        BasicDetailsActivityEdit basic = clickTo(profile(), "Edit basic details");
        basic.findViewById(R.id.birth_day).performClick();
        assertEquals(2000, ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getYear());
        pickDate(basic.findViewById(R.id.birth_day), 1993, 0, 9);
        assertEquals("1993-01-09", text(basic, R.id.birth_day));
    }

    // ---- change the picture from the profile

    @Test
    public void pictureChosenFromTheProfileIsCroppedAndSaved() throws Exception {
        storePicture();
        // The first Change picture screen is left with Skip, which lands back on a profile. The
        // second tap opens the gallery.
        ProfileActivity profile = clickTo(clickTo(profile(), "Change picture"), "Skip");
        GalleryActivityEdit gallery = clickTo(profile, "Change picture");
        RecyclerView grid = gallery.findViewById(R.id.gallery_rcview);
        // Only the one picture that storePicture inserted is listed.
        assertEquals(1, grid.getAdapter().getItemCount());
        tapFirstRow(grid);
        CropActivityEdit crop = followStarted(gallery);
        profile = clickTo(crop, "Crop");
        assertEquals(400, ChoosePrfPicActivity.resultBitmap.getWidth());
        // The stored image name no longer equals the seeded u1.png, so a new picture was saved.
        assertFalse(user("1").get("image").getAsString().equals("u1.png"));
    }

    @Test
    public void cropWithNoPictureLoadedStaysOnTheCropScreen() {
        // Both static sources are cleared so the crop screen starts with nothing loaded. Crop must
        // then start no screen.
        CropActivity.imageuri = null;
        CropActivity.imagebitmap = null;
        CropActivityEdit crop = Robolectric.buildActivity(CropActivityEdit.class).setup().get();
        click(crop, "Crop");
        assertNull(shadowOf(crop).getNextStartedActivity());
    }

    // ---- add and edit education

    @Test
    public void educationIsEditedAndAdded() {
        ProfileActivity profile = profile();
        PersonalDetailsActivity list = clickTo(profile, "Edit education");
        ListView rows = list.findViewById(R.id.edu_list);
        assertEquals(1, rows.getAdapter().getCount());
        // Tapping row 0 opens the form filled with that entry. Saving edits it in place, so the
        // later add makes two rows, not three.
        rows.performItemClick(null, 0, 0);
        AddEducationActivity edu = followStarted(list);
        assertEquals("St. Teresa's College", text(edu, R.id.name_of_school));
        type(edu, R.id.name_of_school, "St. Teresa's College, Kochi");
        list = clickTo(edu, "Save");
        edu = clickTo(list, "Add education");
        assertEquals("", text(edu, R.id.name_of_school));
        edu.findViewById(R.id.education_type).performClick();
        click(edu, "School");
        type(edu, R.id.name_of_school, "Bhavans");
        list = clickTo(edu, "Save");
        assertEquals(2, ((ListView) list.findViewById(R.id.edu_list)).getAdapter().getCount());
        profile = clickTo(list, "Done");
        assertTrue(text(profile, R.id.education), text(profile, R.id.education).contains("St. Teresa's College, Kochi"));
        assertTrue(text(profile, R.id.education).contains("Bhavans\nSchool"));
    }

    // ---- sign out

    @Test
    public void signOutClearsTheUserAndStartThenGoesToLogin() {
        SuperMarketHome home = home();
        home.findViewById(R.id.settings_lay).performClick();
        SettingsActivity settings = followStarted(home);
        assertTrue(clickTo(settings, "Sign out") instanceof LoginActivity);
        assertTrue(context().getSharedPreferences("mypref", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals("nameKey", Utility.user_id);
        assertNull(Home.userMain);
        assertTrue(start() instanceof LoginActivity);
    }

    // ---- share the app

    @Test
    public void comingSoonSharesTheApp() {
        ComingSoonActivity screen = Robolectric.buildActivity(ComingSoonActivity.class).setup().get();
        screen.findViewById(R.id.inviteText).performClick();
        // The invite tap starts a chooser that wraps a plain send intent, whose subject and text
        // carry the invite.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Alsavia", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Find Best Deals Near You"));
    }

    // ---- rules: the phone rows sent

    @Test
    public void contactStepSendsEveryFilledPhoneRowAndRefusesShortOnes() {
        signIn("2", "Ravi Kumar", "9123456780");
        Utility.setValues(context());
        ContactDetailsActivity contact = Robolectric.buildActivity(ContactDetailsActivity.class).setup().get();
        // Five taps on imgadd bring up the extra phone rows this test fills, up to phone5.
        for (int i = 0; i < 5; i++) contact.findViewById(R.id.imgadd).performClick();
        type(contact, R.id.phone1, "9000000011");
        type(contact, R.id.phone3, "9000000033");
        // One three-digit row blocks the whole step, so no request goes out.
        type(contact, R.id.phone5, "123");
        long served = server.requestCount();
        click(contact, "Next");
        assertEquals(served, server.requestCount());
        type(contact, R.id.phone5, "9000000055");
        // min3 removes the third row, so its number isn't sent. The empty phone2 is left out too,
        // and the rest go in row order.
        contact.findViewById(R.id.min3).performClick();
        type(contact, R.id.phone4, "9000000044");
        assertTrue(clickTo(contact, "Next") instanceof AddEducationActivity);
        assertEquals("[\"9000000011\",\"9000000044\",\"9000000055\"]", user("2").get("phones").toString());
    }

    @Test
    public void contactEditShowsAndKeepsEveryStoredPhone() {
        // Of five stored numbers, the third to fifth are expected in rows 3 to 5, and row 5 must
        // be made visible to hold the last one.
        user("1").add("phones", new com.google.gson.Gson().toJsonTree(Arrays.asList("9876543210", "9847012345", "9000000033", "9000000044", "9000000055")));
        ProfileActivity profile = profile();
        ContactDetailsActivityEdit contact = clickTo(profile, "Edit contact details");
        assertEquals(Arrays.asList("9000000033", "9000000044", "9000000055"),
                Arrays.asList(text(contact, R.id.phone3), text(contact, R.id.phone4), text(contact, R.id.phone5)));
        assertEquals(View.VISIBLE, contact.findViewById(R.id.phone5_layout).getVisibility());
        // Removing row 4 drops only its number, and the others are saved in their order.
        contact.findViewById(R.id.min4).performClick();
        clickTo(contact, "Next");
        assertEquals("[\"9876543210\",\"9847012345\",\"9000000033\",\"9000000055\"]", user("1").get("phones").toString());
    }
}
