/*
 * Robolectric tests for the meditation players: streaming playback and its server-side count,
 * favouriting, the daily meditation, subscriber downloads with the storage permission, offline
 * playback with deletion, and the no-network dialog. Before each test, a MusicService is obtained
 * and ShadowMediaPlayer is given the two stub audio files as 3000 ms tracks, so playback can reach
 * its end under the simulated clock. idleFor advances the main looper's clock, which drives the
 * player's timers and completion. open waits for the title text, which shows that the detail
 * request has returned. Server state is checked by posting to the same API with the login token.
 */
package com.ZalneRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ZalneRen.MusicUtil.MusicService;
import com.ZalneRen.activities.DailyMeditationPlayMusic.DailyMeditationMusicActivity;
import com.ZalneRen.activities.HomeActivity;
import com.ZalneRen.activities.Music.MeditationMusicActivity;
import com.ZalneRen.activities.Music.OfflineMusicActivity;
import com.ZalneRen.activities.OfflineMode.OfflineModeActivity;
import com.ZalneRen.utils.Utility;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import server.StubServer;

public class PlayerJobsTest extends AppTestCase {

    /**
     * Kept from the setup method so that tests can ask whether audio is playing after a button
     * press.
     */
    private MusicService service;

    @Before
    public void media() {
        service = musicService();
        for (String file : new String[]{"calm.mp3", "focus.mp3"}) {
            // ShadowMediaPlayer plays only data sources registered with it. MediaInfo(3000, 0)
            // describes a 3000 ms track with no preparation delay, and the URLs are built from the
            // running stub server's base address.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "media/" + file), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
    }

    private static int icon(ImageView view) {
        // Returns the drawable resource the ImageView was last given, so tests can tell play from
        // pause, or an empty heart from a filled one, without comparing images.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void idleFor(long millis) {
        // Moves the main looper's clock forward and runs every task that falls due in that span,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private <T extends android.app.Activity> T open(Class<T> player, Intent extras) {
        // Only the target class is set on the given intent and its extras are kept, so an intent
        // captured from another activity can be replayed here.
        T activity = Robolectric.buildActivity(player, extras.setClass(app, player)).setup().get();
        // A non-empty title shows that the meditation detail has arrived and been bound.
        waitFor(() -> ((TextView) activity.findViewById(R.id.dateTxt)).length() > 0);
        return activity;
    }

    private JsonObject counts(JsonObject login) throws Exception {
        // The empty JSON body asks for the user's totals: TotalMeditationCount and
        // TotalMeditatedTimeInMinutes, both read back as strings.
        return post("GetMeditationCountAndTotalDuration", "{}", login.get("token").getAsString());
    }

    @Test
    public void playAMeditationToItsEndAndTheServerCountsItOnce() throws Exception {
        JsonObject login = loggedIn("player@example.com");
        MeditationMusicActivity player = open(MeditationMusicActivity.class, new Intent().putExtra("ID", "1"));
        assertEquals("Morning Breath", ((TextView) player.findViewById(R.id.dateTxt)).getText().toString());
        assertEquals(2, ((RecyclerView) player.findViewById(R.id.timeRecy)).getAdapter().getItemCount());

        click(player, R.id.playBtn);
        assertEquals(R.drawable.pause, icon(player.findViewById(R.id.playBtn)));
        assertTrue(Utility.ISPLAYING);
        // 1100 ms of clock moves the timer text to 0:02.
        idleFor(1100);
        assertEquals("0:02", ((TextView) player.findViewById(R.id.timerTimeTxt)).getText().toString());

        click(player, R.id.playBtn);
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.play, icon(player.findViewById(R.id.playBtn)));
        // Back while paused asks to confirm leaving the session. The negative button keeps the
        // player open, so playing resumes on the next click.
        player.onBackPressed();
        assertEquals(app.getString(R.string.session_message), dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        click(player, R.id.playBtn);
        assertTrue(service.isPlaying());

        // Another 3000 ms passes the end of the 3000 ms track, and the wait sees the count reach
        // 1. A further 3000 ms afterwards checks that the count stays at 1 rather than being
        // reported again.
        idleFor(3000);
        waitFor(() -> {
            try {
                return "1".equals(counts(login).get("TotalMeditationCount").getAsString());
            } catch (Exception e) {
                // The condition lambda cannot throw checked exceptions, so a failed request is
                // rethrown as an AssertionError, which fails the test at once instead of waiting
                // on.
                throw new AssertionError(e);
            }
        });
        idleFor(3000);
        assertEquals("1", counts(login).get("TotalMeditationCount").getAsString());
        // A single completion gives a total of 5 minutes, and the button is back to play once the
        // track has ended.
        assertEquals("5", counts(login).get("TotalMeditatedTimeInMinutes").getAsString());
        assertEquals(R.drawable.play, icon(player.findViewById(R.id.playBtn)));
    }

    @Test
    public void theHeartFavouritesTheMeditationOnTheServer() throws Exception {
        JsonObject login = loggedIn("heart@example.com");
        MeditationMusicActivity player = open(MeditationMusicActivity.class, new Intent().putExtra("ID", "8"));
        click(player, R.id.favoriteImage);
        // The heart is waited on until it shows the filled icon. Then meditation 8 is fetched
        // straight from the server to confirm that the favourite was saved there.
        waitFor(() -> icon(player.findViewById(R.id.favoriteImage)) == R.drawable.favorites_fill_icon);
        JsonObject detail = post("GetMeditationDetails", "{\"MeditationId\":\"8\"}", login.get("token").getAsString());
        assertEquals("true", detail.getAsJsonObject("Meditation").get("IsFavorite").getAsString());
    }

    @Test
    public void theDailyMeditationOpensFromHomeAndIsReported() throws Exception {
        JsonObject login = loggedIn("daily@example.com");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> ((TextView) home.findViewById(R.id.DailyTitleTxt)).length() > 0);
        click(home, R.id.DailyLayoutView);
        Intent daily = shadowOf(home).getNextStartedActivity();
        assertEquals(DailyMeditationMusicActivity.class.getName(), daily.getComponent().getClassName());

        // The intent captured from home is reused, so the player receives the same
        // DailyMeditationId extra.
        DailyMeditationMusicActivity player = open(DailyMeditationMusicActivity.class, daily);
        click(player, R.id.playBtn);
        assertTrue(service.isPlaying());
        // 4000 ms takes playback past the 3000 ms end of the track.
        idleFor(4000);
        // The DailyMeditationId extra is sent back as TodaysDate, and the test waits until the
        // server marks that daily meditation as played today.
        String today = daily.getStringExtra("DailyMeditationId");
        waitFor(() -> {
            try {
                return "true".equals(post("GetDailyMeditation", "{\"TodaysDate\":\"" + today + "\"}", login.get("token").getAsString())
                        .getAsJsonObject("DailyMeditation").get("IsPlayedToday").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void downloadsAreOnlyForSubscribersAndAskForStorage() throws Exception {
        loggedIn("free@example.com");
        MeditationMusicActivity free = open(MeditationMusicActivity.class, new Intent().putExtra("ID", "6"));
        // Without a subscription the download icon is GONE. After subscribed, a new player shows
        // it.
        assertEquals(View.GONE, free.findViewById(R.id.DounloadImage).getVisibility());

        subscribed();
        MeditationMusicActivity player = open(MeditationMusicActivity.class, new Intent().putExtra("ID", "6"));
        assertEquals(View.VISIBLE, player.findViewById(R.id.DounloadImage).getVisibility());
        click(player, R.id.DounloadImage);
        // The permission request's code is checked, then handed back with both permissions denied,
        // which must bring up the grant-access dialog.
        assertEquals(222, shadowOf(player).getLastRequestedPermission().requestCode);
        player.onRequestPermissionsResult(222, shadowOf(player).getLastRequestedPermission().requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED, android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.please_grant_access), dialogMessage());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MeditationMusicActivity cut = open(MeditationMusicActivity.class, new Intent().putExtra("ID", "6"));
        // With permissions granted, the server is stopped after the detail has loaded. The
        // download starts and shows its bar, then fails; the bar hides and the download icon
        // returns.
        server.stop();
        try {
            cut.findViewById(R.id.DounloadImage).performClick();
            assertEquals(View.VISIBLE, cut.findViewById(R.id.DownloadBar).getVisibility());
            waitFor(() -> cut.findViewById(R.id.DownloadBar).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, cut.findViewById(R.id.DounloadImage).getVisibility());
        } finally {
            // The finally block starts a new StubServer on port 0, letting the system pick a free
            // port, so a server is running again even if an assertion above failed.
            server = new StubServer();
            server.start(0);
        }
    }

    @Test
    public void playBeforeTheDetailHasArrivedPlaysNothing() throws Exception {
        loggedIn("early@example.com");
        // With the server down the detail never arrives, so pressing play has nothing to play.
        serverDown();
        MeditationMusicActivity player = Robolectric.buildActivity(MeditationMusicActivity.class,
                new Intent(app, MeditationMusicActivity.class).putExtra("ID", "1")).setup().get();
        click(player, R.id.playBtn);
        assertFalse(service.isPlaying());
    }

    @Test
    public void downloadThenListenOfflineThenDelete() throws Exception {
        loggedIn("offline@example.com");
        subscribed();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MeditationMusicActivity player = open(MeditationMusicActivity.class, new Intent().putExtra("ID", "6"));
        click(player, R.id.DounloadImage);
        // The test expects the audio file under the meditation's title plus a suffix in the
        // directory returned by Utility.createDirectoryAndSaveFile.
        File audio = new File(Utility.createDirectoryAndSaveFile(), "Single Point_5 min");
        waitFor(() -> icon(player.findViewById(R.id.DounloadImage)) == R.drawable.cloud_downloaded);
        // More than 1000 bytes shows that real content was written, not an empty file. The cover
        // image is saved separately and is waited for on its own.
        assertTrue(Files.size(audio.toPath()) > 1000);
        waitFor(() -> new File(Utility.createDirectoryAndSaveFile(), "Single Point.png").exists());

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network makes OfflineModeActivity list the downloaded meditation,
        // which opens OfflineMusicActivity.
        shadowOf(manager).setActiveNetworkInfo(null);
        OfflineModeActivity offline = Robolectric.buildActivity(OfflineModeActivity.class).setup().get();
        RecyclerView list = offline.findViewById(R.id.OfflineList);
        assertEquals(java.util.List.of("Single Point"), BrowseJobsTest.rows(list));
        list.getChildAt(0).findViewById(R.id.cardItem).performClick();
        Intent next = shadowOf(offline).getNextStartedActivity();
        assertEquals(OfflineMusicActivity.class.getName(), next.getComponent().getClassName());

        // The local file path is a new data source, so it is registered with ShadowMediaPlayer
        // just as the streamed URLs were.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        OfflineMusicActivity offlinePlayer = open(OfflineMusicActivity.class, next);
        click(offlinePlayer, R.id.playBtn);
        assertTrue(service.isPlaying());

        // The network is restored as connected Wi-Fi, so the online player opens again and shows
        // the meditation as already downloaded.
        shadowOf(manager).setDefaultNetworkActive(true);
        shadowOf(manager).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        MeditationMusicActivity again = open(MeditationMusicActivity.class, new Intent().putExtra("ID", "6"));
        waitFor(() -> icon(again.findViewById(R.id.DounloadImage)) == R.drawable.cloud_downloaded);
        // Tapping the icon of a downloaded meditation asks to delete it. Confirming removes the
        // audio file.
        click(again, R.id.DounloadImage);
        assertEquals(app.getString(R.string.delete_meditation), dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(audio.exists());
    }

    @Test
    public void withNoNetworkThePlayerSaysSoAndCloses() throws Exception {
        loggedIn("nonet@example.com");
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network when the player is built, it shows the connection error dialog,
        // and confirming that dialog finishes the activity.
        shadowOf(manager).setActiveNetworkInfo(null);
        MeditationMusicActivity player = Robolectric.buildActivity(MeditationMusicActivity.class,
                new Intent(app, MeditationMusicActivity.class).putExtra("ID", "1")).setup().get();
        assertEquals(app.getString(R.string.connection_error), dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(player.isFinishing());
    }
}
