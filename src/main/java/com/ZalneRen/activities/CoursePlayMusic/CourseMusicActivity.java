/*
 * Plays one meditation audio track, chosen from up to five duration variants, through a bound
 * MusicService. onCreate reads the meditation from the launching intent and requests its detail.
 * The detail callback builds the duration options and preselects one, and the play button loads
 * that URL into the service. The service calls back when the track is prepared, changes state or
 * completes. After preparation a one-second ticker counts down the remaining time and drains a
 * wave drawable, and completion reports the session to the server. The flags mPrepared, time and
 * isPlayed are shared by these paths, and playback needs both the bound service and the detail
 * response.
 */
package com.ZalneRen.activities.CoursePlayMusic;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ZalneRen.R;
import com.ZalneRen.Fragments.CategoriesByIdModel.Meditations;
import com.ZalneRen.Fragments.HomeAdapter.TimeAdapter;
import com.ZalneRen.Fragments.MeditationModel.GetMeditationResponse;
import com.ZalneRen.MusicUtil.LoadNeighborTrackListener;
import com.ZalneRen.MusicUtil.MediaPlayComplete;
import com.ZalneRen.MusicUtil.MediaPlayerPreparedListener;
import com.ZalneRen.MusicUtil.MediaPlayerStateChangeListener;
import com.ZalneRen.MusicUtil.MusicModel;
import com.ZalneRen.MusicUtil.MusicService;
import com.ZalneRen.MusicUtil.MusicUtil;
import com.ZalneRen.activities.Music.AddFavoriteCall;
import com.ZalneRen.activities.Music.GetMeditationDetailCall;
import com.ZalneRen.activities.Music.Model.FavoriteInput;
import com.ZalneRen.activities.Music.Model.FavoriteSucess;
import com.ZalneRen.activities.Music.Model.GetInput;
import com.ZalneRen.activities.Music.Model.Music;
import com.ZalneRen.activities.UpdateAPI.Model.MusicUpdateInput;
import com.ZalneRen.activities.UpdateAPI.Model.MusicUpdateResponse;
import com.ZalneRen.activities.UpdateAPI.UpdateMeditationStatusCall;
import com.ZalneRen.utils.Alert;
import com.ZalneRen.utils.BaseActivity;
import com.ZalneRen.utils.DeclutterPreference;
import com.ZalneRen.utils.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.race604.drawable.wave.WaveDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that picks, plays and times one meditation track, and receives the API results and player
 * callbacks itself.
 */
public class CourseMusicActivity extends BaseActivity implements TimeAdapter.OnItemClick, AddFavoriteCall.Success, GetMeditationDetailCall.Success, UpdateMeditationStatusCall.Success, MediaPlayerPreparedListener, MediaPlayerStateChangeListener, LoadNeighborTrackListener, MediaPlayComplete {

    private Context context;
    @BindView(R.id.timeRecy)
    RecyclerView timeRecy;
    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.backGroundImage)
    ImageView backGroundImage;
    @BindView(R.id.playBtn)
    ImageView playBtn;
    @BindView(R.id.favoriteImage)
    ImageView favoriteImage;
    @BindView(R.id.waveLoaderImage)
    ImageView waveLoaderImage;
    @BindView(R.id.firstTxt)
    TextView firstTxt;
    @BindView(R.id.CurrentTimeTxt)
    TextView CurrentTimeTxt;
    @BindView(R.id.timerTimeTxt)
    TextView timerTimeTxt;
    @BindView(R.id.dateTxt)
    TextView dateTxt;
    private List<Music> list;
    private Music music;
    private MusicModel musicModel;
    private Intent playIntent;
    private MusicService musicService;
    /**
     * time is true when a tap on firstTxt may reopen the duration picker. isPlayed is set by the
     * ticker while playback is in progress, and it makes the back press ask for confirmation.
     */
    private boolean playbackPaused, time, isPlayed;
    private String meditationName;
    private AddFavoriteCall favoriteCall;
    private GetMeditationDetailCall detailCall;
    private String userId = "", Mp3URI = "";
    /**
     * remaining is the wave drawable's level counter, set to the track length in ShowAnimation and
     * reduced on each ticker step.
     */
    private int remaining = 10000, value = 10000;
    @BindView(R.id.MusicBar)
    ProgressBar MusicBar;
    @BindView(R.id.preogressBr)
    ProgressBar preogressBr;
    private UpdateMeditationStatusCall statusCall;
    private WaveDrawable chromeWave;
    /**
     * seconds is the track length in whole seconds, and RemTime is the amount taken off remaining
     * on each one-second tick.
     */
    private int seconds, RemTime;
    private int mDurationInMillis;
    /**
     * DURATION holds the chosen variant's minutes as text, such as "15", and is sent with
     * MEDITATION_ID when playback completes.
     */
    private String DURATION = "", MEDITATION_ID = "";
    /**
     * mPrepared is true only between the service's prepared callback and the next track selection
     * or completion, and it decides whether play loads the track or toggles pause.
     */
    private boolean mPrepared;
    private long timeDuraion;

    /**
     * The API helpers are created before GetOBJ, because GetOBJ may start the detail request at
     * once and touches dateTxt, so the views must already be bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        favoriteCall = new AddFavoriteCall(context, this);
        detailCall = new GetMeditationDetailCall(context, this);
        statusCall = new UpdateMeditationStatusCall(context, this);
        userId = DeclutterPreference.GetUserProfile(context).getUserId();
        GetOBJ();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check binds the service only once per activity instance, even though onStart
        // runs on every return to the foreground.
        if (playIntent == null) {
            playIntent = new Intent(this, MusicService.class);
            bindService(playIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Registers this activity for all four player callbacks, and runs each time a track is loaded.
     */
    private void setListeners() {
        musicService.setPreparedListener(this);
        musicService.setStateChangeListener(this);
        musicService.setLoadNeighborTrackListener(this);
        musicService.setMusicCompleteListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unbinds first and stops the ticker, so no posted update runs against a destroyed screen
        // or a released service.
        unbindService(mServiceConnection);
        musicService = null;
        if (mHandler != null)
            mHandler.removeCallbacks(mUpdateTimeTask);
        super.onDestroy();
    }

    /**
     * Set by the connection callbacks, and checked together with musicService before any query to
     * the player.
     */
    private boolean mIsBound = false;

    /**
     * The service reference is available only after onServiceConnected, which is why the play
     * button checks musicService for null.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder binder) {
            MusicService.MusicBinder b = (MusicService.MusicBinder) binder;
            musicService = b.getService();
            mIsBound = true;
        }

        // Only the flag is cleared, so the position, duration and playing queries fall back to 0
        // or false while the stale reference remains.
        public void onServiceDisconnected(ComponentName className) {
            mIsBound = false;
        }
    };

    /**
     * The meditation passed in as the "OBJ" extra, whose id is reused for the favorite request.
     */
    Meditations response;

    /**
     * Reads the meditation from the intent and, if online, asks for its detail. The answer arrives
     * in GetMeditationDetailSuccess, and offline it only shows an alert, so the screen stays
     * without a track.
     */
    public void GetOBJ() {
        Intent intent = getIntent();
        response = (Meditations) intent.getSerializableExtra("OBJ");
        MEDITATION_ID = response.getMeditationId();
        dateTxt.setText(response.getDayLabel());
        GetInput input = new GetInput();
        input.setUserId(userId);
        input.setMeditationId(response.getMeditationId());
        if (isInternetConnected()) {
            detailCall.getDetailAPI(input);
        } else {
            Alert.ShowNoOperationAlert(context, getResources().getString(R.string.connection_error));
        }
    }


    /**
     * Builds the playback state from the detail response. The long else-if chain handles the case
     * where exactly one audio variant exists: that URL is selected and the picker is hidden, while
     * time stays false so the label cannot reopen it.
     */
    public void SetUIData(GetMeditationResponse response) {
        musicModel = new MusicModel();
        meditationName = response.getMeditationName();
        // The icon is chosen even though the view is hidden, so onFavoriteSuccess and later
        // visibility changes show the right state.
        favoriteImage.setVisibility(View.GONE);
        if (response.isFavorite()) {
            favoriteImage.setImageResource(R.drawable.favorites_fill_icon);
        } else {
            favoriteImage.setImageResource(R.drawable.favorites_icon);
        }
        list = new ArrayList<>();
        if (response.getMin05Audio() != null && response.getMin10Audio() == null && response.getMin15Audio() == null && response.getMin20Audio() == null && response.getMin30Audio() == null) {
            firstTxt.setText("5 min");
            DURATION = "5";
            Mp3URI = response.getMin05Audio();
            musicModel.setMusicUrl(Mp3URI);
            musicModel.setMediationName(response.getMeditationName());
            timeRecy.setVisibility(View.GONE);
        } else if (response.getMin10Audio() != null && response.getMin05Audio() == null && response.getMin15Audio() == null && response.getMin20Audio() == null && response.getMin30Audio() == null) {
            Mp3URI = response.getMin10Audio();
            musicModel.setMusicUrl(Mp3URI);
            musicModel.setMediationName(response.getMeditationName());
            firstTxt.setText("10 min");
            DURATION = "10";
            timeRecy.setVisibility(View.GONE);
        } else if (response.getMin15Audio() != null && response.getMin05Audio() == null && response.getMin10Audio() == null && response.getMin20Audio() == null && response.getMin30Audio() == null) {
            Mp3URI = response.getMin15Audio();
            musicModel.setMusicUrl(Mp3URI);
            musicModel.setMediationName(response.getMeditationName());
            firstTxt.setText("15 min");
            DURATION = "15";
            timeRecy.setVisibility(View.GONE);
        } else if (response.getMin20Audio() != null && response.getMin05Audio() == null && response.getMin10Audio() == null && response.getMin15Audio() == null && response.getMin30Audio() == null) {
            Mp3URI = response.getMin20Audio();
            musicModel.setMusicUrl(Mp3URI);
            musicModel.setMediationName(response.getMeditationName());
            firstTxt.setText("20 min");
            DURATION = "20";
            timeRecy.setVisibility(View.GONE);
        } else if (response.getMin30Audio() != null && response.getMin05Audio() == null && response.getMin10Audio() == null && response.getMin15Audio() == null && response.getMin20Audio() == null) {
            Mp3URI = response.getMin30Audio();
            musicModel.setMusicUrl(Mp3URI);
            musicModel.setMediationName(response.getMeditationName());
            firstTxt.setText("30 min");
            DURATION = "30";
            timeRecy.setVisibility(View.GONE);
        }
        // Each check admits an entry while the list holds at most two, so at most three options
        // are kept in the order 5, 10, 15, 20, 30. For example, with all five present the list is
        // 5, 10 and 15 min.
        if (response.getMin05Audio() != null && list.size() <= 2) {
            music = new Music(response.getMin05Audio(), "5 min");
            list.add(music);
        }
        if (response.getMin10Audio() != null && list.size() <= 2) {
            music = new Music(response.getMin10Audio(), "10 min");
            list.add(music);
        }
        if (response.getMin15Audio() != null && list.size() <= 2) {
            music = new Music(response.getMin15Audio(), "15 min");
            list.add(music);
        }
        if (response.getMin20Audio() != null && list.size() <= 2) {
            music = new Music(response.getMin20Audio(), "20 min");
            list.add(music);
        }
        if (response.getMin30Audio() != null && list.size() <= 2) {
            music = new Music(response.getMin30Audio(), "30 min");
            list.add(music);
        }

        // With two or more options the first one is preselected through MusicSelection, which also
        // sets time so the label can open the picker. A single option was already chosen by the
        // chain above.
        if (list.size() > 1) {
            music = new Music(list.get(0).getMusicUrl(), list.get(0).getTimeTxt());
            MusicSelection(music);
        }
        TimeAdapter adapter = new TimeAdapter(getContext(), list, this);
        timeRecy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        timeRecy.setAdapter(adapter);
        timeRecy.setNestedScrollingEnabled(true);
        // Both listener branches hide the loading spinner, and returning false lets Glide go on
        // with its normal handling of the image or the failure.
        Glide.with(context).load(response.getMeditationImage()).transition(DrawableTransitionOptions.withCrossFade()).listener(new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                preogressBr.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                preogressBr.setVisibility(View.GONE);
                return false;
            }
        }).into(backGroundImage);
    }


    /**
     * Accepts only URLs containing .mp3, .m4a or .aac. Otherwise it warns and leaves the screen.
     * On success it hands the model to the service, starts it and registers the callbacks, and
     * onPlayerPrepared later marks the track as ready.
     */
    public void LoadMusic(MusicModel musicModel) {
        if (musicModel.getMusicUrl().contains(".mp3") || musicModel.getMusicUrl().contains(".m4a") || musicModel.getMusicUrl().contains(".aac")) {
            musicService.setTrack(musicModel);
            musicService.playTrack();
            setListeners();
            playbackPaused = !playbackPaused;
        } else {
            Alert.ShowNoOperationAlert(context, getResources().getString(R.string.url_message));
            onBackPressed();
        }
    }

    @OnClick({R.id.backImage, R.id.favoriteImage, R.id.firstTxt, R.id.playBtn})
    public void submit(View v) {
        switch (v.getId()) {
            case R.id.backImage:
                onBackPressed();
                break;
            case R.id.favoriteImage:
                FavoriteInput input = new FavoriteInput();
                input.setMeditationId(response.getMeditationId());
                input.setUserId(userId);
                // Offline the tap is ignored without any message.
                if (Utility.isInternetConnected(context)) {
                    favoriteCall.doFavoriteApi(input);
                }
                break;

            case R.id.firstTxt:
                // The picker opens only while nothing is playing and only once per selection,
                // because time is cleared here and set again by MusicSelection.
                if (!isPlaying()) {
                    if (time) {
                        timeRecy.setVisibility(View.VISIBLE);
                        firstTxt.setText("Time");
                        time = false;
                    }
                }
                break;
            case R.id.playBtn:
                // Nothing plays until the detail has arrived and the service is bound.
                if (musicModel == null || musicService == null) break;
                // The label reads "Time" while the picker is open with no choice made, so the
                // first option is taken. MusicSelection resets mPrepared, so this path loads the
                // track afresh.
                if (firstTxt.getText().toString().equals("Time")) {
                    music = new Music(list.get(0).getMusicUrl(), list.get(0).getTimeTxt());
                    MusicSelection(music);
                    MusicBar.setVisibility(View.VISIBLE);
                    if (!mPrepared) {
                        LoadMusic(musicModel);
                    } else {
                        if (isPlaying()) {
                            pause();
                            playBtn.setImageResource(R.drawable.play);
                        } else {
                            start();
                            playBtn.setImageResource(R.drawable.pause);
                        }
                    }
                } else {
                    MusicBar.setVisibility(View.VISIBLE);
                    // Before preparation a tap loads and starts the track. After preparation it
                    // toggles between pause and resume and swaps the icon to match.
                    if (!mPrepared) {
                        LoadMusic(musicModel);
                    } else {
                        if (isPlaying()) {
                            pause();
                            playBtn.setImageResource(R.drawable.play);
                        } else {
                            start();
                            playBtn.setImageResource(R.drawable.pause);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Once the ticker has marked a session in progress, leaving needs confirmation. Cancel keeps
     * the screen, and OK or an inactive session leaves with the slide animation.
     */
    @Override
    public void onBackPressed() {
        if (isPlayed) {
            new AlertDialog.Builder(context).setMessage(R.string.session_message).setCancelable(false).setPositiveButton(R.string.ok_txt, (dialog, i) -> {
                super.onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                dialog.dismiss();
            }).setNegativeButton(R.string.cancel, (dialog, i) -> {
                dialog.dismiss();
            }).show();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public void ItemClick(int position, Music music) {
        MusicSelection(music);
    }

    /**
     * Makes a picker choice current. It clears mPrepared so the next play tap loads the new URL,
     * and it re-enables the picker label. Its first line requires musicModel, so it works only
     * after SetUIData.
     */
    public void MusicSelection(Music music) {
        mPrepared = false;
        time = true;
        firstTxt.setText(music.getTimeTxt());
        // The minutes are the text before the first space. For example, "20 min" gives DURATION
        // "20".
        DURATION = music.getTimeTxt().split(" ")[0];
        Mp3URI = music.getMusicUrl();
        musicModel.setMusicUrl(Mp3URI);
        musicModel.setMediationName(meditationName);
        timeRecy.setVisibility(View.GONE);
    }

    /**
     * The server returns the new state as the string "true" or another value, and only an exact
     * "true" shows the filled icon.
     */
    @Override
    public void onFavoriteSuccess(FavoriteSucess sucess) {
        if (sucess.getIsFavorite().equals("true")) {
            favoriteImage.setImageResource(R.drawable.favorites_fill_icon);
        } else {
            favoriteImage.setImageResource(R.drawable.favorites_icon);
        }
    }

    @Override
    public void GetMeditationDetailSuccess(GetMeditationResponse response) {
        SetUIData(response);
    }

    @Override
    public void showDialogForError(String msg) {
        Alert.ShowNoOperationAlert(context, msg);
    }

    /**
     * mPrepared is set before ShowAnimation reads getDuration, because getDuration returns 0 until
     * then. The ticker starts one second later.
     */
    @Override
    public void onPlayerPrepared() {
        mDurationInMillis = getDuration();
        mPrepared = true;
        updatePlayerControlsUI(true);
        ShowAnimation(getDuration());
        updateProgressBar();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.meditation_music_screen;
    }

    private void updatePlayerControlsUI(boolean playing) {
        if (playing) {
            playBtn.setImageResource(R.drawable.pause);
        } else {
            playBtn.setImageResource(R.drawable.play);
        }
    }

    /**
     * Returns 0 when the service is missing or unbound, so the ticker's comparison then fails and
     * its chain stops.
     */
    public int getCurrentPosition() {
        if (musicService != null && mIsBound) {
            return musicService.getCurrentDuration();
        } else
            return 0;
    }

    public int getDuration() {
        if (musicService != null && mIsBound && mPrepared) {
            return musicService.getDuration();
        } else
            return 0;
    }

    public boolean isPlaying() {
        return musicService != null && mIsBound && musicService.isPlaying();
    }

    /**
     * pause, seekTo and start dereference musicService directly, so callers must make sure it is
     * bound, as the play button's guard does.
     */
    public void pause() {
        playbackPaused = true;
        musicService.pausePlayer();
    }

    public void seekTo(int i) {

        musicService.seek(i);
    }

    public void start() {
        musicService.startPlayer();
    }

    @Override
    public void onPlayerStateChanged(boolean playing) {
        updatePlayerControlsUI(playing);
    }

    @Override
    public void loadNeighborTrack(int direction) {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Sets up the countdown wave for a track of dur milliseconds. For dur 300000, seconds is 300
     * and RemTime is 300000/300 = 1000, so remaining falls by 1000 per playing tick and reaches 0
     * at the end. A dur of 0 gives NaN in the float division, which casts to 0.
     */
    public void ShowAnimation(float dur) {
        remaining = (int) dur;
        seconds = (int) (dur / 1000);
        RemTime = (int) (dur / seconds);
        chromeWave = new WaveDrawable(context, R.drawable.timer, dur);
        waveLoaderImage.setImageDrawable(chromeWave);
        chromeWave.setWaveAmplitude(30);
        chromeWave.setIndeterminate(false);
    }
    /**
     * Created on the activity's thread, so posted tasks run on the main thread and may update
     * views.
     */
    private Handler mHandler = new Handler();

    /**
     * Any pending tick is removed before a new one is posted, so repeated preparations never run
     * two countdown chains at once.
     */
    public void updateProgressBar() {
        mHandler.removeCallbacks(mUpdateTimeTask);
        mHandler.postDelayed(mUpdateTimeTask, 1000);
    }

    /**
     * Runs once per second. It reposts itself only while the position is below the duration, so
     * the chain ends at the track end or when the service stops answering. For duration 600000 and
     * position 150000, it shows the remaining 450000 ms as a timer string.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            long totalDuration = getDuration();
            long currentDuration = getCurrentPosition();
            if (currentDuration < totalDuration) {
                isPlayed = true;
                timerTimeTxt.setText("" + MusicUtil.milliSecondsToTimer(totalDuration - currentDuration));
                mHandler.postDelayed(this, 1000);
                // The wave drains only while audio is actually playing, so time spent paused keeps
                // its level.
                if (isPlaying()) {
                    remaining = remaining - RemTime;
                }
                chromeWave.setLevel(remaining);
                // The MusicBar shown by the play tap is hidden here, once a tick confirms that
                // playback has started.
                MusicBar.setVisibility(View.GONE);
            }
        }
    };

    /**
     * At the end of the track it resets the icon, stops the ticker and clears isPlayed so leaving
     * needs no confirmation. It then reports the session and empties the wave.
     */
    @Override
    public void onMusicComplete(boolean isComplete) {
        if (isComplete) {
            playBtn.setImageResource(R.drawable.play);
            isPlayed = false;
            if (mHandler != null)
                mHandler.removeCallbacks(mUpdateTimeTask);
            MusicUpdateInput input = new MusicUpdateInput();
            input.setDuration(DURATION);
            input.setMeditationId(MEDITATION_ID);
            input.setMeditationType(Utility.MEDITATION);
            input.setUserId(userId);
            // The report is sent only for a track that was prepared, and clearing mPrepared
            // afterwards makes the next play tap load the track again.
            if (mPrepared) {
                statusCall.doUpdateMeditationStatusApi(input);
            }
            remaining = 0;
            chromeWave.setLevel(remaining);
            mPrepared = false;
        }
    }

    private final Handler handler = new Handler();


    @Override
    public void onUpdateStatusSuccess(MusicUpdateResponse response) {
    }
}
