/*
 * Robolectric tests that drive HomeActivity through the categories tab, the search box and a
 * course's detail screen, checking what each list shows and which fragment or activity each tap
 * opens. The static helpers rows and shown are also used by the other test classes in this
 * package. rows forces a layout so that RecyclerView children exist. shown runs the main looper
 * before reading the fragment in frameLayout, so queued fragment transactions have been applied.
 * Each test logs a user in first, and several then cut the server or the network to reach cached
 * or error paths.
 */
package com.ZalneRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ZalneRen.Fragments.CategoriesInfo.CategoryInfoFragment;
import com.ZalneRen.Fragments.CategoriesInfo.SearchResultFragment;
import com.ZalneRen.Fragments.CourseDetail.CourseDetailFragment;
import com.ZalneRen.Fragments.GetCategories.GetCategoriesFragment;
import com.ZalneRen.activities.HomeActivity;
import com.ZalneRen.activities.Music.MeditationMusicActivity;
import com.ZalneRen.activities.Subscribe.SubscribeActivity;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class BrowseJobsTest extends AppTestCase {

    /** The texts of a list's rows, laid out in a tall window. */
    static List<String> rows(RecyclerView list) {
        // A RecyclerView only creates child rows once it is measured and laid out. Exact specs of
        // 1000 by 5000 pixels make it bind as many rows as fit in that height, so short lists come
        // back whole. Tests that click getChildAt(i) call this first for that reason, sometimes
        // ignoring the returned texts.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        List<String> texts = new ArrayList<>();
        // Only attached children are walked, in layout order. Each row contributes every non-empty
        // TextView inside it, depth first, so a row holding a title and a subtitle yields two
        // entries.
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Empty TextViews are skipped so that blank labels do not appear in the expected lists.
        if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static Fragment shown(HomeActivity home) {
        // Fragment transactions committed by a click are run through the main looper. Idling it
        // first makes findFragmentById return the fragment just shown rather than the previous
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private HomeActivity categoriesTab() {
        // setup takes the activity through create, start and resume, so the home screen is in
        // place before the tab is switched.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigationView)).setSelectedItemId(R.id.categoriesID);
        // The category list is filled only after the categories arrive, so the wait requires both
        // the view and its adapter.
        waitFor(() -> home.findViewById(R.id.categoryList) != null && ((RecyclerView) home.findViewById(R.id.categoryList)).getAdapter() != null);
        return home;
    }

    private static RecyclerView list(HomeActivity home, int id) {
        // The lookup goes through the currently shown fragment's view. An id used by several
        // screens, such as courseList in both the category screen and the course detail screen,
        // therefore resolves to the one on screen.
        return shown(home).getView().findViewById(id);
    }

    @Test
    public void categoriesOpenTheirCoursesAndMeditations() throws Exception {
        loggedIn("browse@example.com");
        HomeActivity home = categoriesTab();
        // rows lays the list out here, which is what makes getChildAt(0) on the next line the
        // Sleep row.
        assertEquals(List.of("Sleep", "Focus", "Nature sounds"), rows(home.findViewById(R.id.categoryList)));

        ((RecyclerView) home.findViewById(R.id.categoryList)).getChildAt(0).performClick();
        assertTrue(shown(home) instanceof CategoryInfoFragment);
        // Only the meditation list's adapter is awaited before both lists are read.
        waitFor(() -> list(home, R.id.gildedMeditationList).getAdapter() != null);
        assertEquals(List.of("Seven Nights of Calm"), rows(list(home, R.id.courseList)));
        assertEquals(List.of("Evening Release"), rows(list(home, R.id.gildedMeditationList)));

        list(home, R.id.gildedMeditationList).getChildAt(0).performClick();
        // The tapped meditation starts the player with its id passed as a string extra under the
        // key ID.
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(MeditationMusicActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("2", player.getStringExtra("ID"));

        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network, the course row still opens CourseDetailFragment, and its back
        // image returns to the category screen.
        shadowOf(manager).setActiveNetworkInfo(null);
        list(home, R.id.courseList).getChildAt(0).performClick();
        assertTrue(shown(home) instanceof CourseDetailFragment);
        click(home, R.id.backImage);
        assertTrue(shown(home) instanceof CategoryInfoFragment);
    }

    @Test
    public void theCategoryCacheIsReadBackWithTheServerDown() throws Exception {
        loggedIn("roomcache@example.com");
        // The first visit fills the cache from the server. The second HomeActivity, built after
        // serverDown, can show three rows only by reading that cache back.
        categoriesTab();
        serverDown();
        HomeActivity offline = categoriesTab();
        // The check is waited for rather than asserted at once, because the cached rows may be
        // bound after setup returns.
        waitFor(() -> rows(offline.findViewById(R.id.categoryList)).size() == 3);
    }

    private HomeActivity search(String text) {
        HomeActivity home = categoriesTab();
        EditText box = home.findViewById(R.id.searchEdit);
        box.setText(text);
        // onEditorAction with the search action runs the box's editor listener as the keyboard's
        // search key would, which should swap in SearchResultFragment.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(shown(home) instanceof SearchResultFragment);
        // The section labels Courses and Guided meditations are rows of the same list, so more
        // than two items holds both when matches are found and when two not-found rows are shown.
        waitFor(() -> list(home, R.id.courseRecyclerviewfm).getAdapter().getItemCount() > 2);
        return home;
    }

    @Test
    public void searchFindsCoursesAndMeditationsOrShowsNoResult() throws Exception {
        loggedIn("search@example.com");
        HomeActivity home = search("night");
        // Courses and meditations share one RecyclerView, each group under its label row. The last
        // search term is also stored in preferences under txtforhome.
        assertEquals(List.of("Courses", "Seven Nights of Calm", "Guided meditations", "Night One", "Night Two", "Night Three"),
                rows(list(home, R.id.courseRecyclerviewfm)));
        assertEquals("night", DeclutterPreference.getInfo("txtforhome", app));

        HomeActivity none = search("zzz");
        // With no match, each section shows one not-found row quoting the term instead of staying
        // empty.
        assertEquals(List.of("Courses", "No course found \"zzz\"", "Guided meditations", "No meditation found \"zzz\""),
                rows(list(none, R.id.courseRecyclerviewfm)));

        // The first back press returns from the results to the category list. The second, made
        // there, shows the press-again toast.
        none.onBackPressed();
        assertTrue(shown(none) instanceof GetCategoriesFragment);
        none.onBackPressed();
        assertEquals(none.getString(R.string.double_press_to_back), ShadowToast.getTextOfLatestToast());

        // A fresh activity is built before serverDown so that only the search request fails. The
        // error dialog text is waited for because the failure arrives asynchronously.
        HomeActivity down = categoriesTab();
        serverDown();
        ((EditText) down.findViewById(R.id.searchEdit)).setText("night");
        ((EditText) down.findViewById(R.id.searchEdit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "Server down or no internet connection".equals(dialogMessage()));
    }

    static HomeActivity courseDetail() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The course is opened from the home feed's newCoursesList, and the method waits until the
        // day list of CourseDetailFragment has an adapter.
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.newCoursesList)).getAdapter() != null);
        RecyclerView courses = home.findViewById(R.id.newCoursesList);
        rows(courses);
        // The click is sent to the card's inner itemView view rather than to the row root.
        courses.getChildAt(0).findViewById(R.id.itemView).performClick();
        assertTrue(shown(home) instanceof CourseDetailFragment);
        waitFor(() -> list(home, R.id.courseList).getAdapter() != null);
        return home;
    }

    @Test
    public void courseDaysAreLockedForAUserWhoIsNotSubscribed() throws Exception {
        loggedIn("locked@example.com");
        HomeActivity home = courseDetail();
        RecyclerView days = list(home, R.id.courseList);
        // Each day row reads Day and its number, two spaces, then the meditation title.
        assertEquals(List.of("Day 1  Night One", "Day 2  Night Two", "Day 3  Night Three"), rows(days));
        // For a user without a subscription, Day 2 carries a visible lock and leads to
        // SubscribeActivity, while Day 1 still opens the player.
        assertEquals(View.VISIBLE, days.getChildAt(1).findViewById(R.id.lockImg).getVisibility());
        days.getChildAt(1).performClick();
        assertEquals(SubscribeActivity.class, nextStarted(home));
        days.getChildAt(0).performClick();
        assertEquals(MeditationMusicActivity.class, nextStarted(home));
    }

    @Test
    public void aSubscriberOpensLockedDaysAndTheHeartIsKept() throws Exception {
        JsonObject login = loggedIn("subscriber@example.com");
        // The subscription is set before the course detail is loaded, so the days are bound as
        // unlocked.
        subscribed();
        HomeActivity home = courseDetail();
        RecyclerView days = list(home, R.id.courseList);
        rows(days);
        // Day 2, which is locked in the previous test, now opens the player directly.
        days.getChildAt(1).performClick();
        assertEquals(MeditationMusicActivity.class, nextStarted(home));

        click(home, R.id.favoriteImage);
        // The heart click is confirmed through Utility.FAVORITE_RECALL becoming true. Then course
        // 1 is fetched straight from the server with the login token, and IsFavorite is read back
        // as a string.
        waitFor(() -> Utility.FAVORITE_RECALL);
        JsonObject course = post("GetCourseDetails", "{\"CourseId\":\"1\"}", login.get("token").getAsString());
        assertEquals("true", course.getAsJsonObject("Course").get("IsFavorite").getAsString());
    }
}
