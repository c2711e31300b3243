package zalrenia.softlink.app.zalrenia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.arkive.webservices.ResponseHandler;
import com.arkive.webservices.Retrofit_Helper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once, resets its store before each test, and drives screens the way the app joins them. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected static StubServer server;

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("zalrenia.base_url", server.baseUrl());
        }
        server.reset();
        // The request dialog would cover each screen's own progress views and be the latest dialog the tests read;
        // several screens switch it off the same way.
        ResponseHandler.isshowprogress = false;
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Saves a signed-in user the way LoginActivity does. */
    protected static void signIn(String userId, String name, String mobile) {
        context().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit()
                .putString("nameKey", userId).putString("name", name).putString("mobile", mobile).commit();
    }

    /** Runs the main looper until the condition holds (requests answer on OkHttp threads, then post to it). */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Lets pending requests answer: idles until no call is in flight and the backend has been quiet for a moment. */
    protected static void settle() {
        Dispatcher calls = httpClient().dispatcher();
        long quietSince = System.currentTimeMillis(), served = server.requestCount();
        long end = quietSince + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0 || server.requestCount() != served) {
                served = server.requestCount();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 150) break;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(getMainLooper()).idle();
    }

    private static OkHttpClient httpClient() {
        try {
            Field client = Retrofit_Helper.class.getDeclaredField("client");
            client.setAccessible(true);
            return (OkHttpClient) client.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the app last asked for, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T followStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity started");
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, next).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible views, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
