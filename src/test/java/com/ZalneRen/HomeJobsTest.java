/*
 * Robolectric tests for HomeActivity's home feed, its bottom navigation, the offline cache and
 * connectivity handling. Feed lists are judged by adapter item counts through count, and banner
 * texts by shows, which searches only visible views. The private home helper waits until all three
 * feed lists and the daily title are filled, so that the assertions run after the network calls
 * have landed. Later tests cut the server or the active network and send CONNECTIVITY_ACTION
 * broadcasts by hand, idling the main looper after each one so the receivers have run.
 */
package com.ZalneRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ZalneRen.Fragments.Favorite.FavoriteFragment;
import com.ZalneRen.Fragments.GetCategories.GetCategoriesFragment;
import com.ZalneRen.Fragments.Home.HomeFragment;
import com.ZalneRen.Fragments.Setting.ProfileFragment;
import com.ZalneRen.activities.HomeActivity;
import com.ZalneRen.activities.Music.MeditationMusicActivity;
import com.ZalneRen.activities.OfflineMode.OfflineModeActivity;
import com.ZalneRen.activities.WebLoader.WebAppActivity;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeJobsTest extends AppTestCase {

    static int count(HomeActivity home, int listId) {
        RecyclerView list = home.findViewById(listId);
        // A missing list, or one without an adapter, counts as 0. This lets count be polled inside
        // waitFor before a fragment has inflated its views.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static boolean shows(View view, String text) {
        // isShown requires the view and all of its ancestors to be visible and attached, so text
        // under a GONE parent does not count. contentEquals compares against any CharSequence,
        // including styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The feed is loaded in several requests, so all four parts are awaited together before
        // any test reads them.
        waitFor(() -> count(home, R.id.newestMeditationList) > 0 && count(home, R.id.MeditationArticleList) > 0
                && count(home, R.id.newCoursesList) > 0 && ((TextView) home.findViewById(R.id.DailyTitleTxt)).length() > 0);
        return home;
    }

    @Test
    public void theTabsReplaceTheFragmentShown() throws Exception {
        loggedIn("tabs@example.com");
        HomeActivity home = home();
        BottomNavigationView navigation = home.findViewById(R.id.navigationView);
        navigation.setSelectedItemId(R.id.categoriesID);
        // Selecting a tab replaces the fragment through a transaction on the main looper, so each
        // check is preceded by idling it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof GetCategoriesFragment);
        navigation.setSelectedItemId(R.id.favoriteID);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof FavoriteFragment);
        navigation.setSelectedItemId(R.id.profileID);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof ProfileFragment);
        navigation.setSelectedItemId(R.id.homeID);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof HomeFragment);
    }

    @Test
    public void theHomeFeedComesFromTheServerAndAnArticleOpens() throws Exception {
        loggedIn("feed@example.com");
        subscribed();
        HomeActivity home = home();
        assertEquals("Tester", ((TextView) home.findViewById(R.id.tvTitlename)).getText().toString());
        assertEquals(3, count(home, R.id.MeditationArticleList));
        assertEquals(2, count(home, R.id.newCoursesList));
        assertEquals(8, count(home, R.id.newestMeditationList));
        for (int id : new int[]{R.id.randomList, R.id.newestMeditationList, R.id.newCoursesList}) {
            // A height above zero shows that the first row of each feed list was laid out at a
            // real size rather than collapsed.
            assertTrue(((RecyclerView) home.findViewById(id)).getChildAt(0).getHeight() > 0);
        }
        View card = ((RecyclerView) home.findViewById(R.id.randomList)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A down and an up event 50 ms apart at one point form a tap that goes through the card's
        // own touch handling. Android posts the resulting click to the main looper, which is why
        // the looper is idled before checking the started activity.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MeditationMusicActivity.class, nextStarted(home));

        RecyclerView articles = home.findViewById(R.id.MeditationArticleList);
        // measure(0, 0) passes UNSPECIFIED specs. The layout call with a 1000 by 2000 box then
        // binds rows, so findViewHolderForAdapterPosition(0) is not null.
        articles.measure(0, 0);
        articles.layout(0, 0, 1000, 2000);
        articles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.LayoutView).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebAppActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://declutter.example/blog/five-minutes", web.getStringExtra("URL"));
    }

    @Test
    public void withTheServerDownTheFeedShowsWhatWasCached() throws Exception {
        loggedIn("cache@example.com");
        home();
        serverDown();
        // An extra item without a picture is spliced into the cached RSS text before the next
        // activity reads it. The offline feed then has four articles instead of three, and the
        // item without an image must still show its title.
        DeclutterPreference.saveInfo(Utility.RSS_FEED, DeclutterPreference.GetRSS(app).replace("</channel>",
                "<item><title>No picture</title><link>https://declutter.example/blog/plain</link><description>&lt;p&gt;Text&lt;/p&gt;</description></item></channel>"), app);
        HomeActivity offline = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With the server down, the progress bar turning GONE marks the end of loading from the
        // cache.
        waitFor(() -> offline.findViewById(R.id.prgressbar).getVisibility() == View.GONE);
        assertEquals(8, count(offline, R.id.newestMeditationList));
        assertEquals(4, count(offline, R.id.MeditationArticleList));
        assertTrue(BrowseJobsTest.rows(offline.findViewById(R.id.MeditationArticleList)).contains("No picture"));

        // Clearing every preference removes the cache before a new user logs in. With nothing
        // stored and the server still down, the daily progress hides and the newest list stays
        // empty.
        DeclutterPreference.deleteSharedPreference(app);
        loggedIn("nocache@example.com");
        HomeActivity empty = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> empty.findViewById(R.id.DailyProgress).getVisibility() == View.GONE);
        assertEquals(0, count(empty, R.id.newestMeditationList));
    }

    @Test
    public void theConnectionBannerAndOfflineModeForASubscriber() throws Exception {
        loggedIn("net@example.com");
        HomeActivity home = home();
        // The connectivity broadcast is sent three times while the network is up, idling after
        // each, before the back-online text is checked.
        for (int i = 0; i < 3; i++) {
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shows(home.getWindow().getDecorView(), "We are back..."));

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and no subscription, the broadcast must not start
        // OfflineModeActivity. After subscribed, the same broadcast does start it.
        shadowOf(manager).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(OfflineModeActivity.class.equals(nextStarted(home)));

        subscribed();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OfflineModeActivity.class, nextStarted(home));

        // The music service is obtained before the player is built. With the network still gone,
        // the broadcast makes the player show its own no-internet message.
        musicService();
        MeditationMusicActivity player = Robolectric.buildActivity(MeditationMusicActivity.class,
                new Intent(app, MeditationMusicActivity.class).putExtra("ID", "1")).setup().get();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(player.getWindow().getDecorView(), "Could not connect to internet"));
    }
}
