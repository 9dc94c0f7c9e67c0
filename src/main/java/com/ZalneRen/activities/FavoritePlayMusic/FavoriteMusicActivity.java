/*
 * Shows one meditation's detail and plays its audio through a bound music service. onCreate reads
 * the user id and requests the meditation detail. The detail callback fills in the title, favorite
 * icon, background image and duration choices, and picks the audio URL to play. The play button
 * hands that URL to the service, which calls back here when the track is prepared, changes state
 * or completes. Once the track is prepared, a handler task ticks each second to show the remaining
 * time and drain a wave drawable, and completion reports the session to the server.
 */
package com.ZalneRen.activities.FavoritePlayMusic;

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
 * Acts as the callback target for the duration list, the three API calls and the music service, so
 * every result comes back into this activity's fields and views.
 */
public class FavoriteMusicActivity extends BaseActivity implements TimeAdapter.OnItemClick,
        AddFavoriteCall.Success, GetMeditationDetailCall.Success, UpdateMeditationStatusCall.Success,
        MediaPlayerPreparedListener, MediaPlayerStateChangeListener, LoadNeighborTrackListener, MediaPlayComplete {
    private Context context;

    @BindView(R.id.backGroundImage)
    ImageView backGroundImage;

    @BindView(R.id.favoriteImage)
    ImageView favoriteImage;

    @BindView(R.id.backImage)
    ImageView backImage;

    @BindView(R.id.waveLoaderImage)
    ImageView waveLoaderImage;

    @BindView(R.id.dateTxt)
    TextView dateTxt;

    @BindView(R.id.firstTxt)
    TextView firstTxt;

    @BindView(R.id.preogressBr)
    ProgressBar preogressBr;

    @BindView(R.id.timerTimeTxt)
    TextView timerTimeTxt;

    @BindView(R.id.CurrentTimeTxt)
    TextView CurrentTimeTxt;

    @BindView(R.id.MusicBar)
    ProgressBar MusicBar;

    @BindView(R.id.playBtn)
    ImageView playBtn;

    @BindView(R.id.timeRecy)
    RecyclerView timeRecy;

    private List<Music> list;
    private Music music;
    private AddFavoriteCall favoriteCall;
    private GetMeditationDetailCall detailCall;
    private UpdateMeditationStatusCall statusCall;

    private MusicService mMusicService;
    private Intent mPlayIntent;
    /**
     * Set and cleared by mServiceConnection; the position, duration and playing queries report 0
     * or false while it is false.
     */
    private boolean mIsBound = false;
    /**
     * mPrepared is true only between the service's prepared callback and a new selection or
     * completion, and decides whether the play button loads a track or toggles it. time is true
     * after a duration is chosen and lets a tap on firstTxt reopen the picker once.
     */
    private boolean mPrepared,time;
    /**
     * isPlayed becomes true on the first progress tick and makes the back press ask for
     * confirmation; it is cleared on completion.
     */
    private boolean isPlayed,mPlaybackPaused;
    private int value=10000;
    /**
     * Current level of the wave drawable in milliseconds; ShowAnimation replaces this initial
     * value with the track duration.
     */
    private int remaining=value;
    private WaveDrawable chromeWave;
    private String USERID="",MEDITATION_ID="";
    private MusicModel musicModel;
    private String meditationName,MUSIC_URL="";
    private Handler mHandler = new Handler();
    private String DURATION="";
    /**
     * seconds is the track length in whole seconds; RemTime is the amount taken from remaining on
     * each one-second tick while playing.
     */
    private int seconds,RemTime;
    private long timeDuraion;
    private int mDurationInMillis;

    public FavoriteMusicActivity() {
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.meditation_music_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // A non-empty "tag" extra hides the favorite icon. Any exception here is swallowed and
        // leaves the icon visible.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && !bundle.getString("tag").equals("")) {
                favoriteImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        favoriteCall = new AddFavoriteCall(context, this);
        detailCall = new GetMeditationDetailCall(context, this);
        statusCall = new UpdateMeditationStatusCall(context, this);
        USERID = DeclutterPreference.GetUserProfile(context).getUserId();
        // The user id must be read before GetOBJ, because the detail request sends it.
        GetOBJ();
    }

    /**
     * Holds the bound service instance; mMusicService stays null until the connection arrives, so
     * the play button does nothing before then.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            MusicService.MusicBinder mMusicBinder = (MusicService.MusicBinder) iBinder;
            mMusicService = mMusicBinder.getService();
            mIsBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mIsBound = false;
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        // mPlayIntent survives stop and restart, so the service is bound only once per activity
        // instance, matching the single unbind in onDestroy.
        if (mPlayIntent == null) {
            mPlayIntent = new Intent(this, MusicService.class);
            bindService(mPlayIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Registers this activity for the service's prepared, state, neighbour-track and completion
     * events; LoadMusic calls it each time a track is loaded.
     */
    private void setListeners() {
        mMusicService.setPreparedListener(this);
        mMusicService.setStateChangeListener(this);
        mMusicService.setLoadNeighborTrackListener(this);
        mMusicService.setMusicCompleteListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick here keeps mUpdateTimeTask from running against a released
        // service and views after the activity is gone.
        unbindService(mServiceConnection);
        mMusicService = null;
        if (mHandler != null) {
            mHandler.removeCallbacks(mUpdateTimeTask);
        }
        super.onDestroy();
    }

    /**
     * The meditation id comes from the "ID" extra. The detail request is sent only when online;
     * otherwise an alert is shown and the screen stays empty.
     */
    public void GetOBJ() {
        MEDITATION_ID = getIntent().getStringExtra("ID");
        GetInput input = new GetInput();
        input.setUserId(USERID);
        input.setMeditationId(MEDITATION_ID);
        if (isInternetConnected())
            detailCall.getDetailAPI(input);
        else {
            Alert.ShowNoOperationAlert(context,
                    getResources().getString(R.string.connection_error));
        }
    }

    /**
     * Builds the playback model and the duration choices from the detail response. Each
     * getMinNNAudio value that is not null counts as one available length.
     */
    public void SetUIData(GetMeditationResponse response) {
        musicModel = new MusicModel();
        meditationName = response.getMeditationName();
        dateTxt.setText(response.getMeditationName());
        if (response.isFavorite()) {
            favoriteImage.setImageResource(R.drawable.favorites_fill_icon);
        } else {
            favoriteImage.setImageResource(R.drawable.favorites_icon);
        }
        list = new ArrayList<>();

        // These branches match only when exactly one length is present. That length is set
        // directly as the label, DURATION and URL, and the picker is hidden. With two or more
        // lengths, none of them matches and the selection happens further down.
        if (response.getMin05Audio() != null && response.getMin10Audio() == null &&
                response.getMin15Audio() == null && response.getMin20Audio() == null &&
                response.getMin30Audio() == null) {
            firstTxt.setText("5 min");
            DURATION = "5";
            MUSIC_URL = response.getMin05Audio();
            musicModel.setMusicUrl(MUSIC_URL);
            musicModel.setMediationName(response.getMeditationName());
            timeRecy.setVisibility(View.GONE);
        } else {
            if (response.getMin10Audio() != null && response.getMin05Audio() == null &&
                    response.getMin15Audio() == null && response.getMin20Audio() == null &&
                    response.getMin30Audio() == null) {
                MUSIC_URL = response.getMin10Audio();
                musicModel.setMusicUrl(MUSIC_URL);
                musicModel.setMediationName(response.getMeditationName());
                firstTxt.setText("10 min");
                DURATION = "10";
                timeRecy.setVisibility(View.GONE);
            } else {
                if (response.getMin15Audio() != null && response.getMin05Audio() == null &&
                        response.getMin10Audio() == null && response.getMin20Audio() == null &&
                        response.getMin30Audio() == null) {
                    MUSIC_URL = response.getMin15Audio();
                    musicModel.setMusicUrl(MUSIC_URL);
                    musicModel.setMediationName(response.getMeditationName());
                    firstTxt.setText("15 min");
                    DURATION = "15";
                    timeRecy.setVisibility(View.GONE);
                } else {
                    if (response.getMin20Audio() != null && response.getMin05Audio() == null &&
                            response.getMin10Audio() == null && response.getMin15Audio() == null &&
                            response.getMin30Audio() == null) {
                        MUSIC_URL = response.getMin20Audio();
                        musicModel.setMusicUrl(MUSIC_URL);
                        musicModel.setMediationName(response.getMeditationName());
                        firstTxt.setText("20 min");
                        DURATION = "20";
                        timeRecy.setVisibility(View.GONE);
                    } else {
                        if (response.getMin30Audio() != null && response.getMin05Audio() == null &&
                                response.getMin10Audio() == null && response.getMin15Audio() == null &&
                                response.getMin20Audio() == null) {
                            MUSIC_URL = response.getMin30Audio();
                            musicModel.setMusicUrl(MUSIC_URL);
                            musicModel.setMediationName(response.getMeditationName());
                            firstTxt.setText("30 min");
                            DURATION = "30";
                            timeRecy.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        // The size check lets at most three lengths into the list, in ascending order. For
        // example, with all five present, 5, 10 and 15 min are added; at 20 min the list size is
        // 3, so the check fails.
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
        // With several choices, the first (shortest) one is selected by default. With a single
        // choice, the branches above have already set it up. With no audio at all, nothing is
        // selected.
        if (list.size() > 1) {
            MusicSelection(new Music(list.get(0).getMusicUrl(), list.get(0).getTimeTxt()));
        }
        TimeAdapter timeAdapter = new TimeAdapter(getContext(), list, this);
        timeRecy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        timeRecy.setAdapter(timeAdapter);
        timeRecy.setNestedScrollingEnabled(true);

        // The progress bar is hidden whether the image loads or fails. Returning false lets Glide
        // go on to set the image or its error state as usual.
        Glide.with(context)
                .load(response.getMeditationImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        preogressBr.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        preogressBr.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(backGroundImage);

    }

    /**
     * The URL only has to contain one of the three extensions anywhere in it. Any other URL shows
     * an alert and leaves the screen instead of asking the service to play.
     */
    public void LoadMusic(final MusicModel item) {
        if (item.getMusicUrl().contains(".mp3") || item.getMusicUrl().
                contains(".m4a") || item.getMusicUrl().contains(".aac")) {
            mMusicService.setTrack(item);
            mMusicService.playTrack();
            // Listeners are set after playTrack, so the prepared callback relies on the service
            // reporting preparation after this call returns.
            setListeners();
            mPlaybackPaused = !mPlaybackPaused;
        } else {
            Alert.ShowNoOperationAlert(context, getResources().
                    getString(R.string.url_message));
            onBackPressed();
        }
    }


    @OnClick({R.id.favoriteImage, R.id.backImage, R.id.firstTxt, R.id.playBtn})
    public void submit(View view) {
        switch (view.getId()) {
            case R.id.favoriteImage:
                FavoriteInput input = new FavoriteInput();
                input.setMeditationId(MEDITATION_ID);
                input.setUserId(USERID);
                // The favorite toggle is sent only when online; the icon changes only in
                // onFavoriteSuccess, from the server's answer.
                if (Utility.isInternetConnected(context))
                    favoriteCall.doFavoriteApi(input);
                break;
            case R.id.backImage:
                onBackPressed();
                break;
            case R.id.firstTxt:
                // The picker opens only when nothing is playing and a duration has been chosen.
                // Setting time to false stops a second tap from doing it again until the next
                // selection.
                if (!isPlaying())
                if (time) {
                    timeRecy.setVisibility(View.VISIBLE);
                    firstTxt.setText("Time");
                    time = false;
                } break;
            case R.id.playBtn:
                // Nothing plays until the detail has arrived and the service is bound.
                if (musicModel == null || mMusicService == null) break;
                // The label reads "Time" only while the picker is open. In that case the first
                // choice is selected again, which resets mPrepared, so the branch below always
                // loads a fresh track.
                if (!firstTxt.getText().toString().equals("Time")){
                    MusicBar.setVisibility(View.VISIBLE);
                    // Before preparation a tap loads the track; after it, the same button toggles
                    // pause and resume. The icon is set here and again by onPlayerStateChanged.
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
                }else {
                    MusicSelection(new Music(list.get(0).getMusicUrl(), list.get(0).getTimeTxt()));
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
                } break;
        }
    }

    @Override
    public void onBackPressed() {
        // Once progress has started, leaving asks for confirmation. Cancel just closes the dialog
        // and keeps the activity.
        if (isPlayed) {
            new AlertDialog.Builder(context).setMessage(R.string.session_message)
                    .setCancelable(false).setPositiveButton(R.string.ok_txt, (dialog, which) -> {
                super.onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                dialog.dismiss();
            }).setNegativeButton(R.string.cancel, (dialog, which) -> {
                dialog.dismiss();
            }).show();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public void ItemClick(int position, Music model) {
        MusicSelection(model);
    }

    /**
     * Switches to another length without playing it. Clearing mPrepared makes the next play tap
     * load the new URL. The label is split on a space, so "10 min" gives DURATION "10". musicModel
     * must already exist, which means SetUIData must have run.
     */
    public void MusicSelection(Music model) {
        mPrepared = false;
        time=true;
        firstTxt.setText(model.getTimeTxt());
        String[] Duration = model.getTimeTxt().split(" ");
        DURATION = Duration[0];
        MUSIC_URL = model.getMusicUrl();
        musicModel.setMusicUrl(MUSIC_URL);
        musicModel.setMediationName(meditationName);
        timeRecy.setVisibility(View.GONE);
    }

    @Override
    public void onFavoriteSuccess(FavoriteSucess sucess) {
        Utility.FAVORITE_RECALL = true;
        // The server returns the new state as a string, and only the exact text "true" shows the
        // filled icon. The shared FAVORITE_RECALL flag is raised on any answer.
        if (sucess.getIsFavorite().equals("true")) {
            favoriteImage.setImageResource(R.drawable.favorites_fill_icon);
        } else {
            favoriteImage.setImageResource(R.drawable.favorites_icon);
        }
    }

    @Override
    public void showDialogForError(String message) {
    }

    @Override
    public void GetMeditationDetailSuccess(GetMeditationResponse response) {
        SetUIData(response);
    }

    @Override
    public void onPlayerPrepared() {
        mDurationInMillis = getDuration();
        mPrepared = true;
        updatePlayerControlsUI(true);
        ShowAnimation(getDuration());
        updateProgressBar();
    }

    private void updatePlayerControlsUI(boolean isPlaying) {
        if (isPlaying) {
            playBtn.setImageResource(R.drawable.pause);
        } else {
            playBtn.setImageResource(R.drawable.play);
        }
    }

    @Override
    public void loadNeighborTrack(int trackPos) {

    }


    public int getCurrentPosition() {
        // Reports 0 while unbound, so the tick task sees no progress instead of calling a missing
        // service.
        if (mMusicService != null && mIsBound) {
            return mMusicService.getCurrentDuration();
        } else {
            return 0;
        }
    }

    public int getDuration() {
        // Also needs mPrepared, because the service's duration only has meaning once a track is
        // prepared.
        if (mMusicService != null && mIsBound && mPrepared) {
            return mMusicService.getDuration();
        } else {
            return 0;
        }
    }

    public boolean isPlaying() {
        return mMusicService != null && mIsBound && mMusicService.isPlaying();
    }

    /**
     * pause and start go straight to the service and expect it to be bound; the play button checks
     * for that before calling them.
     */
    public void pause() {
        mPlaybackPaused = true;
        mMusicService.pausePlayer();
    }

    public void seekTo(int i) {
        mMusicService.seek(i);
    }

    public void start() {
        mMusicService.startPlayer();
    }

    @Override
    public void onPlayerStateChanged(boolean playerState) {
        updatePlayerControlsUI(playerState);
    }

    /**
     * Sets the wave to the full duration and works out how much to drain per second. For example,
     * a 300500 ms track gives seconds = 300 and RemTime = 300500 / 300 = 1001 (truncated), so each
     * playing tick lowers the level by 1001.
     */
    public void ShowAnimation(float durationInMillis) {
        remaining = (int) durationInMillis;
        seconds = (int) (durationInMillis / 1000);
        RemTime = (int) (durationInMillis / seconds);
        chromeWave = new WaveDrawable(context, R.drawable.timer, durationInMillis);
        waveLoaderImage.setImageDrawable(chromeWave);
        chromeWave.setWaveAmplitude(30);
        chromeWave.setIndeterminate(false);
    }


    /**
     * Starts the periodic timer update
     */
    public void updateProgressBar() {
        // Removing any pending tick first keeps a single chain running when preparation happens
        // again; the first update comes one second later.
        mHandler.removeCallbacks(mUpdateTimeTask);
        mHandler.postDelayed(mUpdateTimeTask, 1000);
    }

    /**
     * Periodic UI update task, re-posted every second while playing
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            long totalDuration = getDuration();
            long currentDuration = getCurrentPosition();
            // Displaying remaining time
            if (currentDuration < totalDuration) {
                isPlayed = true;
                timerTimeTxt.setText("" + MusicUtil.milliSecondsToTimer(totalDuration-currentDuration));
                mHandler.postDelayed(this, 1000);
                // The wave drains only while the player is actually playing, so ticks during a
                // pause keep its level. The loading bar is hidden on every tick.
                if(isPlaying()){
                    remaining = remaining-RemTime;
                }
                chromeWave.setLevel(remaining);
                MusicBar.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onMusicComplete(boolean complete) {
        // On completion the tick chain is stopped, the back confirmation is turned off and the
        // wave is emptied.
        if (complete) {
            playBtn.setImageResource(R.drawable.play);
            isPlayed = false;
            if (mHandler != null) {
                mHandler.removeCallbacks(mUpdateTimeTask);
            }
            MusicUpdateInput input = new MusicUpdateInput();
            input.setDuration(DURATION);
            input.setMeditationId(MEDITATION_ID);
            input.setMeditationType(Utility.MEDITATION);
            input.setUserId(USERID);
            // The session is reported with the chosen length's minutes only if this track was
            // prepared. mPrepared is then cleared, so the next play tap loads the track again
            // instead of resuming.
            if (mPrepared)
                statusCall.doUpdateMeditationStatusApi(input);
            remaining = 0;
            chromeWave.setLevel(0);
            mPrepared = false;
        }
    }

    @Override
    public void onUpdateStatusSuccess(MusicUpdateResponse response) {

    }

    private final Handler handler = new Handler();

}
