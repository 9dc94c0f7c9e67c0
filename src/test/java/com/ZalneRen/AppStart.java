package com.ZalneRen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.StubServer;

/**
 * The start: plays the phone's part for one launch of the app against the backend replacement.
 * It builds the launcher activity that the manifest names, runs the main looper, follows each
 * activity that the app starts, and prints each screen it reaches.
 * Run: mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        // The port comes from -Dport; 0 picks a free port.
        server.start(Integer.getInteger("port", 0));
        // The app reads the backend address from server.url, so it must be set before the first
        // activity is built.
        System.setProperty("server.url", server.baseUrl());
        System.out.println("Backend replacement on " + server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Follows at most 10 screens, and stops early when a screen starts nothing within 5
        // seconds.
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("Screen: " + screen.getSimpleName());
            // Cleared so the wait below runs for this screen.
            intent = null;
            // Each pass advances the main looper 100 ms of simulated time, then sleeps 20 ms of
            // real time so answers from server threads can arrive.
            for (long end = System.currentTimeMillis() + 5000; intent == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        server.stop();
    }
}
