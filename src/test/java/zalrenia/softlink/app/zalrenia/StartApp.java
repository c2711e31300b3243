/*
 * Starts the app from SplashScreen outside the usual test run and prints what each screen shows.
 * main runs start() through JUnitCore and turns its result into the exit code. start() signs in
 * only when a user property is given, builds the splash screen, advances the looper 2 s, then
 * follows up to three activity starts, printing each screen's texts.
 */
package zalrenia.softlink.app.zalrenia;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import zalrenia.softlink.app.zalrenia.Landing.Launching.SplashScreen;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the backend stand-in, launches SplashScreen under Robolectric, lets its
 * 2 s pass, follows each activity it starts and prints what each screen shows. Not a test: surefire doesn't pick it.
 */
public class StartApp extends ScreenTestBase {
    public static void main(String[] args) {
        // Set before runClasses, so Robolectric reads it when it starts up.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Exits 0 only when the run had no failures; their traces were printed first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        String user = System.getProperty("user");
        // Without a user property no one is signed in; name and mobile default to the literal
        // strings "name" and "mobile".
        if (user != null) signIn(user, System.getProperty("name", "name"), System.getProperty("mobile", "mobile"));
        Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        show(screen);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        for (int hops = 0; hops < 3; hops++) {
            // Peeking leaves the intent in place for followStarted to take. The loop stops once
            // neither the application nor the current screen has a start pending, or after three
            // hops.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next == null && shadowOf(screen).peekNextStartedActivity() == null) break;
            screen = followStarted(screen);
            show(screen);
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : texts(screen.getWindow().getDecorView())) System.out.println("  " + text);
    }
}
