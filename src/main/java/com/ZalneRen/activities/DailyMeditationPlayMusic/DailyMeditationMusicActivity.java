/*
 * Fetches one meditation's details, lists its available audio lengths for the user to pick from,
 * and plays the chosen length through a bound MusicService. onCreate binds the service and starts
 * loading. The detail reply fills list, and showLengths selects its first entry into musicModel. A
 * play tap then hands musicModel to the service and registers this activity for the service's
 * callbacks. Shared flags carry the state: mIsBound gates play until the service connects,
 * mPrepared separates a fresh start from pause and resume, and isPlayed makes back ask for
 * confirmation. loadMeditation and onMeditationPlayed are protected, so a subclass can change the
 * audio source and the reporting.
 */
package com.ZalneRen.activities.DailyMeditationPlayMusic;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.ZalneRen.API.APIClient;
import com.ZalneRen.API.APIInterface;
import com.ZalneRen.Fragments.HomeAdapter.TimeAdapter;
import com.ZalneRen.Fragments.MeditationModel.GetMeditationResponse;
import com.ZalneRen.MusicUtil.LoadNeighborTrackListener;
import com.ZalneRen.MusicUtil.MediaPlayComplete;
import com.ZalneRen.MusicUtil.MediaPlayerPreparedListener;
import com.ZalneRen.MusicUtil.MediaPlayerStateChangeListener;
import com.ZalneRen.MusicUtil.MusicModel;
import com.ZalneRen.MusicUtil.MusicService;
import com.ZalneRen.MusicUtil.MusicUtil;
import com.ZalneRen.R;
import com.ZalneRen.activities.DailyMeditationPlayMusic.Model.DailyMediationUpdateInput;
import com.ZalneRen.activities.Music.AddFavoriteCall;
import com.ZalneRen.activities.Music.GetMeditationDetailCall;
import com.ZalneRen.activities.Music.Model.FavoriteInput;
import com.ZalneRen.activities.Music.Model.FavoriteSucess;
import com.ZalneRen.activities.Music.Model.GetInput;
import com.ZalneRen.activities.Music.Model.Music;
import com.ZalneRen.activities.Login.Model.UserProfile;
import com.ZalneRen.utils.BaseActivity;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.bumptech.glide.Glide;
import com.race604.drawable.wave.WaveDrawable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Player of the day's meditation, opened from the home feed's daily card with the extras "ID"
 * (the meditation) and "DailyMeditationId". When it has played to its end the daily play is
 * reported with UpdateDailyMeditationPlayStatus.
 */
public class DailyMeditationMusicActivity extends BaseActivity implements GetMeditationDetailCall.Success, AddFavoriteCall.Success,
        TimeAdapter.OnItemClick, MediaPlayerPreparedListener, MediaPlayerStateChangeListener, LoadNeighborTrackListener, MediaPlayComplete {

    private static final String TAG = "DailyMeditationMusic";
    protected ImageView backImage;
    protected ImageView waveLoaderImage;
    protected ImageView playBtn;
    protected TextView dateTxt;
    protected TextView firstTxt;
    /**
     * Hidden in onCreate and not used again in this class.
     */
    protected ImageView DounloadImage;
    protected ImageView favoriteImage;
    protected ImageView backGroundImage;
    protected RecyclerView timeRecy;
    protected TextView CurrentTimeTxt;
    protected TextView timerTimeTxt;
    protected ProgressBar preogressBr;
    protected ProgressBar MusicBar;

    /**
     * Set to this activity in onCreate. API calls, dialogs and Glide use it.
     */
    protected Context context;
    /**
     * Only the lengths that have audio, kept in order from 5 to 30 minutes. It is cleared before
     * each fill and shared with the TimeAdapter and with subclasses.
     */
    protected final List<Music> list = new ArrayList<>();
    /**
     * The single track handed to the service. ItemClick overwrites its URL and name. While the URL
     * is null, play taps do nothing.
     */
    protected final MusicModel musicModel = new MusicModel();
    protected String meditationName;
    /**
     * Null until onServiceConnected. A disconnect does not clear it, so play checks mIsBound
     * instead.
     */
    private MusicService mMusicService;
    private boolean mIsBound;
    /**
     * True from onPlayerPrepared until completion or a new length pick. While false, the next play
     * tap sets the track up from scratch instead of toggling pause.
     */
    private boolean mPrepared;
    /**
     * Set when playback first prepares and cleared on completion. While it is true, back asks
     * before leaving.
     */
    private boolean isPlayed;
    /**
     * Null until onPlayerPrepared builds it. The update task touches it only while mPrepared is
     * true.
     */
    private WaveDrawable chromeWave;
    /**
     * Built on the thread that creates the activity, so mUpdateTimeTask runs on the UI thread and
     * may update views.
     */
    private final Handler mHandler = new Handler();
    private UserProfile userProfile;

    /**
     * Takes the MusicService instance out of the binder once bindService connects. Until then,
     * play taps are ignored.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mMusicService = ((MusicService.MusicBinder) service).getService();
            mIsBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mIsBound = false;
        }
    };

    @Override
    protected int getActivityLayout() {
        return R.layout.meditation_music_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        userProfile = DeclutterPreference.GetUserProfile(context);
        DounloadImage.setVisibility(View.GONE);
        timeRecy.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Binding completes later, through mServiceConnection. BIND_AUTO_CREATE creates the
        // service if it is not running, and onDestroy unbinds.
        bindService(new Intent(this, MusicService.class), mServiceConnection, BIND_AUTO_CREATE);
        // Runs after the layout manager is set, because the reply fills timeRecy through
        // showLengths.
        loadMeditation();
    }

    /**
     * Asks the server for the meditation of the "ID" extra.
     */
    protected void loadMeditation() {
        GetInput input = new GetInput();
        input.setUserId(userProfile.getUserId());
        input.setMeditationId(getIntent().getStringExtra("ID"));
        // When offline, only a dialog appears. The progress bar stays visible, because only the
        // success callback hides it.
        if (Utility.isInternetConnected(context)) {
            new GetMeditationDetailCall(context, this).getDetailAPI(input);
        } else {
            com.ZalneRen.utils.AlertDialog.showDialogNoAction(context);
        }
    }

    @Override
    public void GetMeditationDetailSuccess(GetMeditationResponse response) {
        meditationName = response.getMeditationName();
        dateTxt.setText(meditationName);
        favoriteImage.setImageResource(response.isFavorite() ? R.drawable.favorites_fill_icon : R.drawable.favorites_icon);
        // audio and labels are parallel arrays in fixed order. A null URL drops that length. For
        // example, if only the 10 and 20 minute audio exist, list becomes [10 min, 20 min].
        String[] audio = {response.getMin05Audio(), response.getMin10Audio(), response.getMin15Audio(), response.getMin20Audio(), response.getMin30Audio()};
        String[] labels = {"5 min", "10 min", "15 min", "20 min", "30 min"};
        // Clearing first keeps a repeated reply from doubling the entries.
        list.clear();
        for (int i = 0; i < audio.length; i++) {
            if (audio[i] != null) {
                list.add(new Music(audio[i], labels[i]));
            }
        }
        // Also selects the first length, so a play tap works as soon as this returns.
        showLengths();
        Glide.with(context).load(response.getMeditationImage()).into(backGroundImage);
        preogressBr.setVisibility(View.GONE);
    }

    /**
     * Offers the lengths in list; the shortest is chosen until the user picks another.
     */
    protected void showLengths() {
        // The adapter reads the same list and reports taps to ItemClick.
        timeRecy.setAdapter(new TimeAdapter(context, list, this));
        if (!list.isEmpty()) {
            // Index 0 is the shortest available length, because list is filled in ascending order.
            // With an empty list, musicModel keeps no URL, so play does nothing.
            ItemClick(0, list.get(0));
        }
        // The picker shows only when there is a choice. For example, list [5 min] hides it.
        timeRecy.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void ItemClick(int position, Music music) {
        // Clearing mPrepared makes the next play tap load the new URL instead of resuming the old
        // track. It also ends the update loop at its next run.
        mPrepared = false;
        firstTxt.setText(music.getTimeTxt());
        musicModel.setMusicUrl(music.getMusicUrl());
        musicModel.setMediationName(meditationName);
    }

    @OnClick({R.id.backImage, R.id.playBtn, R.id.firstTxt, R.id.favoriteImage})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.backImage:
                onBackPressed();
                break;
            case R.id.firstTxt:
                // Reopens the picker only when nothing is playing. mMusicService may still be null
                // if the service has not connected yet.
                if (mMusicService == null || !mMusicService.isPlaying()) {
                    timeRecy.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.favoriteImage:
                // The icon changes only when the server replies, in onFavoriteSuccess.
                FavoriteInput input = new FavoriteInput();
                input.setMeditationId(getIntent().getStringExtra("ID"));
                input.setUserId(userProfile.getUserId());
                if (Utility.isInternetConnected(context)) {
                    new AddFavoriteCall(context, this).doFavoriteApi(input);
                } else {
                    com.ZalneRen.utils.AlertDialog.showDialogNoAction(context);
                }
                break;
            case R.id.playBtn:
                // Play needs a chosen URL and a connected service. Otherwise the tap is dropped
                // without any message.
                if (musicModel.getMusicUrl() == null || !mIsBound) {
                    break;
                }
                // First tap for this length: show the buffering bar, hide the picker, hand over
                // the track and register this activity for every service callback.
                if (!mPrepared) {
                    MusicBar.setVisibility(View.VISIBLE);
                    timeRecy.setVisibility(View.GONE);
                    mMusicService.setTrack(musicModel);
                    mMusicService.playTrack();
                    mMusicService.setPreparedListener(this);
                    mMusicService.setStateChangeListener(this);
                    mMusicService.setLoadNeighborTrackListener(this);
                    mMusicService.setMusicCompleteListener(this);
                } else if (mMusicService.isPlaying()) {
                    mMusicService.pausePlayer();
                } else {
                    mMusicService.startPlayer();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerPrepared() {
        mPrepared = true;
        isPlayed = true;
        MusicBar.setVisibility(View.GONE);
        playBtn.setImageResource(R.drawable.pause);
        // The wave starts at level 10000, the top of the Drawable level range, and the update task
        // lowers it as time passes.
        chromeWave = new WaveDrawable(context, R.drawable.timer, mMusicService.getDuration());
        chromeWave.setWaveAmplitude(30);
        chromeWave.setIndeterminate(false);
        chromeWave.setLevel(10000);
        waveLoaderImage.setImageDrawable(chromeWave);
        // Starts the one-second loop that updates the timers and the wave.
        mHandler.post(mUpdateTimeTask);
    }

    /**
     * Reschedules itself each second only while mPrepared is true and the service exists. Clearing
     * mPrepared ends the loop at its next run.
     */
    private final Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            if (mPrepared && mMusicService != null) {
                long total = mMusicService.getDuration();
                long current = mMusicService.getCurrentDuration();
                // Example: with total 600000 ms and current 150000 ms, the remaining timer gets
                // 450000 ms and the elapsed timer 150000 ms.
                timerTimeTxt.setText(MusicUtil.milliSecondsToTimer(total - current));
                CurrentTimeTxt.setText(MusicUtil.milliSecondsToTimer(current));
                if (total > 0) {
                    // Scales the remaining time to 0 to 10000. With the numbers above, 10000 *
                    // 450000 / 600000 = 7500. The total > 0 check avoids dividing by zero before
                    // the duration is known, and long arithmetic keeps the product from
                    // overflowing int.
                    chromeWave.setLevel((int) (10000 * (total - current) / total));
                }
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onPlayerStateChanged(boolean playing) {
        playBtn.setImageResource(playing ? R.drawable.pause : R.drawable.play);
    }

    @Override
    public void loadNeighborTrack(int direction) {
    }

    @Override
    public void onMusicComplete(boolean isComplete) {
        // Removed first, so a pending run cannot overwrite the zeroed display set below.
        mHandler.removeCallbacks(mUpdateTimeTask);
        playBtn.setImageResource(R.drawable.play);
        MusicBar.setVisibility(View.GONE);
        // Only a full play of a prepared track is reported. When isComplete is false, the controls
        // are just reset.
        if (isComplete && mPrepared) {
            chromeWave.setLevel(0);
            timerTimeTxt.setText(MusicUtil.milliSecondsToTimer(0));
            onMeditationPlayed();
        }
        // With both flags reset, the next play tap starts the track again and back no longer asks.
        mPrepared = false;
        isPlayed = false;
    }

    /**
     * Reports the day's meditation as played today.
     */
    protected void onMeditationPlayed() {
        DailyMediationUpdateInput input = new DailyMediationUpdateInput();
        input.setDailyMeditationId(getIntent().getStringExtra("DailyMeditationId"));
        // Locale.US keeps the yyyy-MM-dd digits in ASCII whatever the device language is. The date
        // is taken in the device's time zone.
        input.setTodaysDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        input.setUserId(userProfile.getUserId());
        // The stored access token goes as the first argument.
        APIClient.getClient().create(APIInterface.class)
                .DailyMusicUpdateStatus(DeclutterPreference.getInfo(Utility.ACCESS_TOKEN, context), input)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The outcome is only logged. The user sees nothing either way, and a
                        // failure is not retried.
                        Log.e(TAG, "DailyMusicUpdateStatus: " + response.code());
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e(TAG, "DailyMusicUpdateStatus: " + t);
                    }
                });
    }

    @Override
    public void onFavoriteSuccess(FavoriteSucess sucess) {
        // The server sends the favorite flag as a string. Only exactly "true" fills the icon.
        // Anything else, including null, shows the empty one.
        favoriteImage.setImageResource("true".equals(sucess.getIsFavorite()) ? R.drawable.favorites_fill_icon : R.drawable.favorites_icon);
    }

    @Override
    public void showDialogForError(String error) {
        // Errors that reach this callback are only logged, and no dialog is shown.
        Log.e(TAG, "showDialogForError: " + error);
    }

    @Override
    public void onBackPressed() {
        // Once playback has started, leaving goes through a non-cancelable dialog. OK runs the
        // normal back behaviour, and Cancel stays on this screen.
        if (isPlayed) {
            new AlertDialog.Builder(context).setMessage(R.string.session_message).setCancelable(false)
                    .setPositiveButton(R.string.ok_txt, (dialog, which) -> {
                        dialog.dismiss();
                        super.onBackPressed();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the update loop before unbinding, so it cannot run after the activity is gone.
        mHandler.removeCallbacks(mUpdateTimeTask);
        // Pairs with the bindService call in onCreate.
        unbindService(mServiceConnection);
        super.onDestroy();
    }
}
