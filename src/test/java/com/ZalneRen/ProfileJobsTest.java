package com.ZalneRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ZalneRen.Fragments.CourseDetail.CourseDetailFragment;
import com.ZalneRen.activities.AccountSetting.AccountSettingActivity;
import com.ZalneRen.activities.Entrance.EntranceActivity;
import com.ZalneRen.activities.HomeActivity;
import com.ZalneRen.activities.Music.MeditationMusicActivity;
import com.ZalneRen.activities.RedeemCode.RedeemCodeActivity;
import com.ZalneRen.activities.Remainder.RemainderActivity;
import com.ZalneRen.activities.Subscribe.SubscribeActivity;
import com.ZalneRen.activities.SupportFAQ.SupportFAQActivity;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class ProfileJobsTest extends AppTestCase {

    /**
     * Opens home on the given bottom tab. The looper is idled first so the tab switch is applied,
     * then this waits until the given view is actually on screen.
     */
    private HomeActivity tab(int item, int waitForId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigationView)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> home.findViewById(waitForId) != null && home.findViewById(waitForId).isShown());
        return home;
    }

    @Test
    public void favouritesAndTheContinueCardOpenWhatTheyShow() throws Exception {
        // Both are set on the server before any screen is built, so the first load already carries
        // them.
        String token = loggedIn("fav@example.com").get("token").getAsString();
        post("FavoriteUnfavorite", "{\"MeditationId\":\"8\"}", token);
        post("UpdateMeditationStatus", "{\"MeditationId\":\"3\",\"Duration\":\"5\"}", token);
        HomeActivity home = BrowseJobsTest.courseDetail();
        // A second favourite is added through the course detail screen, which is why the list
        // below expects two rows.
        click(home, R.id.favoriteImage);
        waitFor(() -> Utility.FAVORITE_RECALL);
        home.onBackPressed();
        ((BottomNavigationView) home.findViewById(R.id.navigationView)).setSelectedItemId(R.id.favoriteID);
        waitFor(() -> home.findViewById(R.id.FavoritesLayout) != null && home.findViewById(R.id.FavoritesLayout).isShown());
        RecyclerView favourites = home.findViewById(R.id.favoritesList);
        // The favourites arrive from a background answer; the short sleep lets it come in before
        // the looper is idled.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Rain on Leaves", "Seven Nights of Calm"), BrowseJobsTest.rows(favourites));
        RecyclerView continueList = home.findViewById(R.id.continueList);
        assertEquals(List.of("Day 2"), BrowseJobsTest.rows(continueList));
        // The one started meditation sits in the continue list with a lock, so tapping it opens
        // the subscribe screen rather than the player.
        assertEquals(View.VISIBLE, continueList.getChildAt(0).findViewById(R.id.lockImg).getVisibility());

        continueList.getChildAt(0).findViewById(R.id.cardItem).performClick();
        assertEquals(SubscribeActivity.class, nextStarted(home));
        // The first favourite plays at once; the second opens a course detail instead.
        favourites.getChildAt(0).findViewById(R.id.cardItem).performClick();
        assertEquals(MeditationMusicActivity.class, nextStarted(home));
        favourites.getChildAt(1).findViewById(R.id.cardItem).performClick();
        assertTrue(BrowseJobsTest.shown(home) instanceof CourseDetailFragment);
    }

    /** The list laid out short, then tall: its end comes into view, as when the user scrolls to it. */
    private static void scrollToEnd(RecyclerView list) {
        // The 1-pixel height holds back every row but the first, so it is the later, taller layout
        // that brings the end into view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1);
        BrowseJobsTest.rows(list);
    }

    /** The favourites tab, with the first page asked for and the given change made before it arrives. */
    private HomeActivity favouritesWhile(Runnable change) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigationView)).setSelectedItemId(R.id.favoriteID);
        // Runs the tab's transaction now, so the first page request is already out when change
        // runs and only later requests meet it.
        home.getSupportFragmentManager().executePendingTransactions();
        change.run();
        // A first page holds 10 rows; the eleventh favourite only comes with the next page.
        waitFor(() -> home.findViewById(R.id.favoritesList) != null && BrowseJobsTest.rows(home.findViewById(R.id.favoritesList)).size() == 10);
        return home;
    }

    @Test
    public void laterFavouritePagesLoadAfterAnOfflineOrFailedTryAndAnEmptyOneKeepsTheList() throws Exception {
        String token = loggedIn("many@example.com").get("token").getAsString();
        // Nine meditations and two courses make 11 favourites: one full page of 10, and one row on
        // the second page.
        for (int id = 1; id <= 9; id++) post("FavoriteUnfavorite", "{\"MeditationId\":\"" + id + "\"}", token);
        for (int id = 1; id <= 2; id++) post("FavoriteUnfavorite", "{\"CourseId\":\"" + id + "\"}", token);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be brought back after each offline step.
        NetworkInfo online = manager.getActiveNetworkInfo();

        // The network drops only after the first page is asked for, so that page still arrives;
        // the second page must still load once the network is back.
        HomeActivity offline = favouritesWhile(() -> shadowOf(manager).setActiveNetworkInfo(null));
        shadowOf(manager).setActiveNetworkInfo(online);
        scrollToEnd(offline.findViewById(R.id.favoritesList));
        waitFor(() -> BrowseJobsTest.rows(offline.findViewById(R.id.favoritesList)).size() == 11);

        // The same check with the server unreachable: the error dialog must be closed and the
        // server address restored before scrolling again.
        HomeActivity failed = favouritesWhile(AppTestCase::serverDown);
        waitFor(() -> "Server down or no internet connection".equals(dialogMessage()));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        System.setProperty("server.url", server.baseUrl());
        scrollToEnd(failed.findViewById(R.id.favoritesList));
        waitFor(() -> BrowseJobsTest.rows(failed.findViewById(R.id.favoritesList)).size() == 11);

        // Unfavouriting two meditations leaves 9, all on the first page, so the second page comes
        // back empty and the list must keep its 10 rows and stay shown.
        HomeActivity emptied = favouritesWhile(() -> shadowOf(manager).setActiveNetworkInfo(null));
        shadowOf(manager).setActiveNetworkInfo(online);
        post("FavoriteUnfavorite", "{\"MeditationId\":\"1\"}", token);
        post("FavoriteUnfavorite", "{\"MeditationId\":\"2\"}", token);
        scrollToEnd(emptied.findViewById(R.id.favoritesList));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, emptied.findViewById(R.id.FavoritesLayout).getVisibility());
        assertEquals(10, BrowseJobsTest.rows(emptied.findViewById(R.id.favoritesList)).size());
    }

    @Test
    public void withNoFavouritesTheMessageShows() throws Exception {
        loggedIn("nofav@example.com");
        HomeActivity home = tab(R.id.favoriteID, R.id.MessageLay);
        // With nothing favourited, the list's scroll view is hidden, not just left empty.
        assertEquals(View.GONE, home.findViewById(R.id.nestedView).getVisibility());
    }

    @Test
    public void theProfileShowsTheStatsAndItsRowsOpenTheirScreens() throws Exception {
        String token = loggedIn("stats@example.com").get("token").getAsString();
        post("UpdateMeditationStatus", "{\"MeditationId\":\"1\",\"Duration\":\"10\"}", token);
        post("UpdateMeditationStatus", "{\"MeditationId\":\"8\",\"Duration\":\"30\"}", token);
        post("UpdateMeditationStatus", "{\"MeditationId\":\"7\",\"Duration\":\"30\"}", token);
        HomeActivity home = tab(R.id.profileID, R.id.mainLayout);
        // The stats arrive after the tab is shown, so the count is waited for before the other
        // fields are read.
        waitFor(() -> "3".contentEquals(((TextView) home.findViewById(R.id.MediationCountTxt)).getText()));
        // 10 + 30 + 30 = 70 minutes, shown as 01 : 10.
        assertEquals("01 : 10", ((TextView) home.findViewById(R.id.hourTxt)).getText().toString());
        assertEquals("Tester", ((TextView) home.findViewById(R.id.userNameTxt)).getText().toString());

        // Rows and screens are paired by index; redeem is checked apart because it is started for
        // a result.
        int[] rows = {R.id.accountLayout, R.id.subsriberLayout, R.id.remainderLayout, R.id.supportLayout};
        Class<?>[] screens = {AccountSettingActivity.class, SubscribeActivity.class, RemainderActivity.class, SupportFAQActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(home, rows[i]);
            assertEquals(screens[i], nextStarted(home));
        }
        click(home, R.id.redeemLayout);
        assertEquals(RedeemCodeActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());

        click(home, R.id.rateUsLayout);
        // Rate us asks first; only the positive answer opens the store page.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/details?id=com.ZalneRen", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void theProfileHidesSubscribeAndRedeemForALifetimeSubscriber() throws Exception {
        loggedIn("life@example.com");
        // Stored before the tab opens, so the profile sees a lifetime subscriber when it is built.
        DeclutterPreference.saveInfo(Utility.SUBSCRIPTION_DETAIL, "{\"IsSubscribedForLifetime\":true,\"IsRedeemCodeUsed\":false}", app);
        HomeActivity home = tab(R.id.profileID, R.id.mainLayout);
        assertEquals(View.GONE, home.findViewById(R.id.subsriberLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.redeemLayout).getVisibility());
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordAndAcceptsTheRightOne() throws Exception {
        loggedIn("change@example.com");
        AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        ((EditText) account.findViewById(R.id.oldPasswordEdit)).setText("wrong");
        ((EditText) account.findViewById(R.id.newPasswordEdit)).setText("fresh22");
        click(account, R.id.changePasswordBtn);
        waitFor(() -> "Your current password is not correct.".equals(dialogMessage()));
        ((EditText) account.findViewById(R.id.oldPasswordEdit)).setText("secret1");
        click(account, R.id.changePasswordBtn);
        waitFor(() -> "Your password has been changed.".equals(dialogMessage()));
        // Logging in on the server with the new password proves the change was saved, not only
        // reported.
        JsonObject login = post("LogIn", "{\"Email\":\"change@example.com\",\"Password\":\"fresh22\",\"IsSocialMediaUser\":\"false\"}", null);
        assertEquals("Success", login.get("Message").getAsString());
    }

    @Test
    public void logOutEndsTheSessionAndClearsTheStoredLogin() throws Exception {
        String token = loggedIn("bye@example.com").get("token").getAsString();
        AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        click(account, R.id.logoutBtn);
        waitFor(() -> shadowOf(account).peekNextStartedActivity() != null);
        assertEquals(EntranceActivity.class, nextStarted(account));
        // The stored login status is emptied, and the old token is refused by the server with 401.
        assertEquals("", DeclutterPreference.getInfo(Utility.LOGIN_STATUS, app));
        assertEquals("401", post("GetCategories", "{}", token).get("StatusCode").getAsString());
    }

    @Test
    public void aDeletedAccountCanNoLongerLogIn() throws Exception {
        loggedIn("gone@example.com");
        AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        click(account, R.id.deleteAccountBtn);
        waitFor(() -> shadowOf(account).peekNextStartedActivity() != null);
        Intent entrance = shadowOf(account).getNextStartedActivity();
        // This extra tells the entrance screen that the account was deleted, so it shows the
        // logout notice.
        assertEquals("deletedacc", entrance.getStringExtra("acc"));
        Robolectric.buildActivity(EntranceActivity.class, entrance).setup();
        assertEquals("You will now be logged out.", dialogMessage());
        JsonObject login = post("LogIn", "{\"Email\":\"gone@example.com\",\"Password\":\"secret1\",\"IsSocialMediaUser\":\"false\"}", null);
        assertEquals("Invalid email or password.", login.get("Message").getAsString());
    }

    @Test
    public void theReminderIsReadChangedAndSavedOnLeaving() throws Exception {
        String token = loggedIn("remind@example.com").get("token").getAsString();
        ActivityController<RemainderActivity> screen = Robolectric.buildActivity(RemainderActivity.class).setup();
        RemainderActivity reminder = screen.get();
        // A new account shows 09:00 AM.
        waitFor(() -> "09:00 AM".contentEquals(((TextView) reminder.findViewById(R.id.ShowTimeTxt)).getText()));
        ((Switch) reminder.findViewById(R.id.remainderSwitch)).setChecked(true);
        // Switching on opens the time picker; idling the looper lets it show.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        // 18:07 is shown in 12-hour form as 06:07 PM.
        picker.updateTime(18, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("06:07 PM", ((TextView) reminder.findViewById(R.id.ShowTimeTxt)).getText().toString());
        // A full stop and restart must not reset the chosen time; the sleep and idle let any
        // reload finish first.
        screen.pause().stop().restart().start().resume();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("06:07 PM", ((TextView) reminder.findViewById(R.id.ShowTimeTxt)).getText().toString());
        // The reminder is saved only on leaving, so the server is read after the screen finishes.
        reminder.onBackPressed();
        waitFor(reminder::isFinishing);
        JsonObject saved = post("GetNotificationReminderDetail", "{}", token);
        assertEquals("true", saved.get("IsNotificationReminderOn").getAsString());
        assertEquals("06:07 PM", saved.get("NotificationReminderTime").getAsString());

        RemainderActivity again = Robolectric.buildActivity(RemainderActivity.class).setup().get();
        waitFor(() -> "06:07 PM".contentEquals(((TextView) again.findViewById(R.id.ShowTimeTxt)).getText()));
        assertTrue(((Switch) again.findViewById(R.id.remainderSwitch)).isChecked());
        // Reopening with the switch already on must not show the picker again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnsetReminderTimeKeepsTheUserOnTheScreen() throws Exception {
        loggedIn("unset@example.com");
        RemainderActivity reminder = Robolectric.buildActivity(RemainderActivity.class).setup().get();
        waitFor(() -> "09:00 AM".contentEquals(((TextView) reminder.findViewById(R.id.ShowTimeTxt)).getText()));
        ((Switch) reminder.findViewById(R.id.remainderSwitch)).setChecked(true);
        ((TextView) reminder.findViewById(R.id.ShowTimeTxt)).setText("00:00");
        reminder.onBackPressed();
        assertEquals("Please select time.", dialogMessage());
        assertTrue(!reminder.isFinishing());
    }

    @Test
    public void supportSendsAnEmailAndOpensTheFaq() throws Exception {
        loggedIn("help@example.com");
        SupportFAQActivity support = Robolectric.buildActivity(SupportFAQActivity.class).setup().get();
        click(support, R.id.FirstEmailTxt);
        Intent chooser = shadowOf(support).getNextStartedActivity();
        // Each email row goes through a chooser, so the mail intent sits inside EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + app.getString(R.string.support_email1), email.getDataString());
        click(support, R.id.SecondEmailTxt);
        email = shadowOf(support).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + app.getString(R.string.support_email2), email.getDataString());
        click(support, R.id.urlTxt);
        assertEquals(app.getString(R.string.support_link), shadowOf(support).getNextStartedActivity().getDataString());
        // The three clicks started three screens and nothing more.
        assertNull(shadowOf(support).getNextStartedActivity());
    }
}
