/*
 * Shows one meditation of a category and plays a chosen duration of its audio through a bound
 * MusicService. onCreate reads the Meditations passed in the intent and requests its detail.
 * SetUIData then builds a horizontal list of at most three duration choices. A list click
 * (ItemClick → MusicSelection) or the play button picks the track, and LoadMusic hands it to the
 * service. The service calls back into onPlayerPrepared, onPlayerStateChanged and onMusicComplete.
 * onPlayerPrepared starts the wave drawable and a once-per-second handler task that shows
 * remaining time. The fields musicModel, mPrepared, remaining and isPlayed are shared across these
 * steps, and completion reports the session through statusCall.
 */
package com.ZalneRen.activities.CategoryPlayMusic;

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

/****
 * <h1>CategoriesMusicActivity</h1>
 * This class plays a meditation track of a category and shows its timer and duration choices.
 *<p>
 *bindService is used for initialize service and target the call back anywhere anytime
 * <p>
 */
public class CategoriesMusicActivity extends BaseActivity implements TimeAdapter.OnItemClick, AddFavoriteCall.Success, GetMeditationDetailCall.Success, UpdateMeditationStatusCall.Success ,MediaPlayerPreparedListener,MediaPlayerStateChangeListener,LoadNeighborTrackListener,MediaPlayComplete {

    /**
     * Holds this activity; it is passed to the API calls, alerts, Glide and the wave drawable.
     */
    private Context context;
    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.waveLoaderImage)
    ImageView waveLoaderImage;
    @BindView(R.id.playBtn)
    ImageView playBtn;
    @BindView(R.id.dateTxt)
    TextView dateTxt;
    @BindView(R.id.firstTxt)
    TextView firstTxt;
    @BindView(R.id.favoriteImage)
    ImageView favoriteImage;
    @BindView(R.id.backGroundImage)
    ImageView backGroundImage;
    @BindView(R.id.timeRecy)
    RecyclerView timeRecy;
    @BindView(R.id.CurrentTimeTxt)
    TextView CurrentTimeTxt;
    @BindView(R.id.timerTimeTxt)
    TextView timerTimeTxt;
    @BindView(R.id.preogressBr)
    ProgressBar preogressBr;

    @BindView(R.id.MusicBar)
    ProgressBar MusicBar;

    private List<Music> list;
    private Music music;
    private MusicModel musicModel;
    /**
     * Set to true once a duration has been chosen in MusicSelection; the firstTxt click reopens
     * the duration list only while this is true, then clears it.
     */
    private boolean time;
    /**
     * Created in ShowAnimation when the player is prepared; its level is driven from remaining by
     * the timer task and zeroed on completion.
     */
    private WaveDrawable chromeWave;
    private String meditationName;
    private AddFavoriteCall favoriteCall;
    private GetMeditationDetailCall detailCall;
    private UpdateMeditationStatusCall statusCall;
    /**
     * The Meditations received under the "OBJ" extra; its id is reused for the favorite request.
     */
    Meditations response;



    private MusicService mMusicService;
    private Intent mPlayIntent;
    private boolean mIsBound=false;
    /**
     * True from onPlayerPrepared until a new selection or completion; it decides whether the play
     * button loads a track or toggles pause and play.
     */
    private boolean mPrepared;
    private int mDurationInMillis;
    private boolean mPlaybackPaused;
    /**
     * Set by the timer task while progress is shown and cleared on completion; while true, back
     * asks for confirmation.
     */
    private boolean isPlayed;
    private int seconds;




    private String USERID="";
    private int value=10000;
    /**
     * Wave level in milliseconds; it starts at the track duration and falls by RemTime for each
     * second spent playing.
     */
    private int remaining=10000;
    private String MUSIC_URL="";
    private long timeDuraion;
    /**
     * Minutes as text, such as "10", sent with the completion status.
     */
    private String DURATION="";
    /**
     * Amount subtracted from remaining on each tick, about 1000 (see ShowAnimation).
     */
    private int RemTime;
    /**
     * Meditation id from the intent, sent in the completion status update.
     */
    private String MEDITATION_ID="";



    /**
     * Called when the activity is first created.
     * @param savedInstanceState
     */
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        // The three API helpers and USERID must be ready before GetOBJ, because GetOBJ sends the
        // user id through detailCall right away.
        favoriteCall=new AddFavoriteCall(context,this);
        detailCall=new GetMeditationDetailCall(context,this);
        statusCall=new UpdateMeditationStatusCall(context,this);
        USERID=DeclutterPreference.GetUserProfile(context).getUserId();
        GetOBJ();
    }

    /**
     * on Start bind our service connection
     */
    @Override
    public void onStart()
    {
        super.onStart();
        // The intent is created only once, so binding happens once per activity instance; onStop
        // does not unbind, and onDestroy releases the binding.
        if(mPlayIntent==null)
        {
            mPlayIntent=new Intent(this, MusicService.class);
            bindService(mPlayIntent,mServiceConnection,Context.BIND_AUTO_CREATE);
        }
    }


    /**
     * This method is register listeners for our service
     */
    private void setListeners() {
        // Called from LoadMusic, so this activity gets service callbacks only after the first
        // track is loaded.
        mMusicService.setPreparedListener(this);
        mMusicService.setStateChangeListener(this);
        mMusicService.setLoadNeighborTrackListener(this);
        mMusicService.setMusicCompleteListener(this);
    }


    /**
     * on stop this method run
     */
    @Override
    public void onStop()
    {
        super.onStop();
    }


    /**
     * So this is basic method for Music Bind service. Which use for target services call anywhere
     * anytime.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service)
        {
            // Casting to MusicBinder gives direct access to the service. Until this runs,
            // mMusicService is null and the play button does nothing.
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            // get service
            mMusicService = binder.getService();
            mIsBound=true;
        }

        @Override
        public void onServiceDisconnected(final ComponentName name)
        {
            // mMusicService keeps its reference, but with mIsBound false getCurrentPosition,
            // getDuration and isPlaying report 0 or false.
            mIsBound=false;
        }
    };



    /**
     * OnDestroy method for unbinding our service and stopping our handler
     */
    @Override
    protected void onDestroy()
    {
        // Matches the bindService in onStart.
        unbindService(mServiceConnection);
        mMusicService=null;
        // Removing the pending tick stops the timer task from touching views after destruction.
        if(mHandler!=null)
        mHandler.removeCallbacks(mUpdateTimeTask);
        super.onDestroy();
    }


    public void  GetOBJ()
    {
        // The intent must carry a Meditations under "OBJ"; nothing here checks for its absence.
        response=(Meditations)getIntent().getSerializableExtra("OBJ");
        MEDITATION_ID=response.getMeditationId();
        GetInput input=new GetInput();
        input.setUserId(USERID);
        input.setMeditationId(response.getMeditationId());
        // When offline only an alert is shown, so no detail arrives, musicModel stays null and the
        // play button stays inert.
        if(isInternetConnected())
        {
            detailCall.getDetailAPI(input);
        }
        else {

            Alert.ShowNoOperationAlert(context, getResources().getString(R.string.connection_error));
        }
    }


    /**
     * get response of our getMeditationDetail API and set UI according to design
     * @param response
     */
    public  void SetUIData(GetMeditationResponse response) {

        // A fresh model is created on every detail response; it receives a URL below only in the
        // single-audio case.
        musicModel=new MusicModel();
        meditationName=response.getMeditationName();
        dateTxt.setText(response.getMeditationName());

        if(response.isFavorite())
            favoriteImage.setImageResource(R.drawable.favorites_fill_icon);
        else
            favoriteImage.setImageResource(R.drawable.favorites_icon);

        list = new ArrayList();
        // A default track is chosen only when exactly one of the five audio URLs is non-null. For
        // example, if only the 10-minute URL exists, DURATION becomes "10" and that URL is loaded.
        // With two or more URLs the model gets no URL here, and the track must come from
        // MusicSelection.
        if(response.getMin05Audio()!=null && response.getMin10Audio()==null && response.getMin15Audio()==null && response.getMin20Audio()==null && response.getMin30Audio()==null)
        {
            DURATION="5";
            MUSIC_URL=response.getMin05Audio();
            musicModel.setMusicUrl(response.getMin05Audio());
            musicModel.setMediationName(response.getMeditationName());
        }
        else if(response.getMin10Audio()!=null && response.getMin05Audio()==null && response.getMin15Audio()==null && response.getMin20Audio()==null && response.getMin30Audio()==null)
        {
            MUSIC_URL=response.getMin10Audio();
            musicModel.setMusicUrl(response.getMin10Audio());
            musicModel.setMediationName(response.getMeditationName());
            DURATION="10";
        }
        else if(response.getMin15Audio()!=null && response.getMin05Audio()==null && response.getMin10Audio()==null && response.getMin20Audio()==null && response.getMin30Audio()==null)
        {
            MUSIC_URL=response.getMin15Audio();
            musicModel.setMusicUrl(response.getMin15Audio());
            musicModel.setMediationName(response.getMeditationName());
            DURATION="15";

        }
        else if(response.getMin20Audio()!=null && response.getMin05Audio()==null && response.getMin10Audio()==null && response.getMin15Audio()==null && response.getMin30Audio()==null)
        {
            MUSIC_URL=response.getMin20Audio();
            musicModel.setMusicUrl(response.getMin20Audio());
            musicModel.setMediationName(response.getMeditationName());
            DURATION="20";
        }
        else if(response.getMin30Audio()!=null && response.getMin05Audio()==null && response.getMin10Audio()==null && response.getMin15Audio()==null && response.getMin20Audio()==null)
        {
            MUSIC_URL=response.getMin30Audio();
            musicModel.setMusicUrl(response.getMin30Audio());
            musicModel.setMediationName(response.getMeditationName());
            DURATION="30";
        }

        // Entries are added in fixed order 5, 10, 15, 20, 30, each only while the list holds at
        // most two, so the list caps at three. For example, with 5, 15, 20 and 30 present, the
        // list is 5, 15, 20 and 30 is dropped.
        if(response.getMin05Audio()!=null&& list.size()<=2) {
            music = new Music(response.getMin05Audio(), "5 min");
            list.add(music);
        }

        if(response.getMin10Audio()!=null&& list.size()<=2 ) {
            music = new Music(response.getMin10Audio(), "10 min");
            list.add(music);
        }
        if(response.getMin15Audio()!=null&& list.size()<=2) {
            music = new Music(response.getMin15Audio(), "15 min");
            list.add(music);
        }
        if(response.getMin20Audio()!=null&& list.size()<=2) {

            music = new Music(response.getMin20Audio(), "20 min");
            list.add(music);
        }
        if(response.getMin30Audio()!=null&& list.size()<=2) {
            music = new Music(response.getMin30Audio(), "30 min");
            list.add(music);
        }


        // Passing this activity as the click target routes list taps to ItemClick.
        TimeAdapter adapter = new TimeAdapter(getContext(), list, CategoriesMusicActivity.this);
        timeRecy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        timeRecy.setAdapter(adapter);
        timeRecy.setNestedScrollingEnabled(true);

        // Both listener branches hide the loading bar and return false, so Glide still applies the
        // image or error result to backGroundImage.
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
        timeRecy.setVisibility(View.VISIBLE);

    }


    /**
     * This method is used for notify the service and set our Url and this method for load the music
     * and set service and get the call back from listeners to controller to ui.
     * @param model
     */
    public void LoadMusic(MusicModel model)
    {
        // The URL must contain ".mp3", ".m4a" or ".aac" anywhere in the string; otherwise an alert
        // is shown and the screen is left.
        if(model.getMusicUrl().contains(".mp3")||model.getMusicUrl().contains(".m4a")||model.getMusicUrl().contains(".aac")) {

            // The track is set before playTrack; listeners are attached afterwards, ahead of the
            // prepared callback this screen waits for.
            mMusicService.setTrack(model);
            mMusicService.playTrack();
            setListeners();
            mPlaybackPaused=!mPlaybackPaused;
        }
        else
        {
            Alert.ShowNoOperationAlert(context,getResources().getString(R.string.url_message));
            onBackPressed();
        }

    }


    /**
     * Button Click event
     * @param view
     */
    @OnClick({R.id.backImage, R.id.playBtn, R.id.firstTxt, R.id.favoriteImage})
    public void submit(View view) {

        switch (view.getId()) {

            case R.id.backImage:
                onBackPressed();
                break;

            case R.id.playBtn:
                // Nothing plays until the detail has arrived and the service is bound.
                if (musicModel == null || mMusicService == null) break;

                // While firstTxt reads "Time" (no duration chosen, or the list was reopened), the
                // first list entry is selected, so play defaults to the shortest available
                // duration. Both branches then load when not prepared, or else toggle pause and
                // play. MusicBar shows until the first timer tick hides it.
                if(!firstTxt.getText().toString().equals("Time"))
                {

                    MusicBar.setVisibility(View.VISIBLE);

                    if(!mPrepared) {
                        LoadMusic(musicModel);
                    }
                    else{

                        if (isPlaying()) {
                            pause();
                            playBtn.setImageResource(R.drawable.play);

                        } else {

                            start();
                            playBtn.setImageResource(R.drawable.pause);

                        }

                    }
                }
                else
                {

                    MusicSelection(new Music(list.get(0).getMusicUrl(),list.get(0).getTimeTxt()));


                    MusicBar.setVisibility(View.VISIBLE);

                    if(!mPrepared) {
                        LoadMusic(musicModel);
                    }
                    else{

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

            // The duration list can be reopened only while nothing plays and a duration is
            // currently chosen.
            case R.id.firstTxt:

                if(!isPlaying())
                {
                    if (time == true) {
                        timeRecy.setVisibility(View.VISIBLE);
                        firstTxt.setText("Time");
                        time = false;
                    }
                }

                break;

            // The favorite request is skipped silently when offline; the icon changes only in
            // onFavoriteSuccess.
            case R.id.favoriteImage:
                FavoriteInput input=new FavoriteInput();
                input.setMeditationId(response.getMeditationId());
                input.setUserId(USERID);
                if(Utility.isInternetConnected(context))
                    favoriteCall.doFavoriteApi(input);
                break;

        }
    }


    /**
     * On back press while a session has been played, a dialog asks the user to confirm ending
     * the session.
     */
    @Override
    public void onBackPressed() {

        // The dialog cannot be dismissed by tapping outside. Confirming calls super.onBackPressed
        // directly, so this check is not re-entered.
        if(isPlayed) {

            new AlertDialog.Builder(context)
                    .setMessage(R.string.session_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok_txt, (dialog, which) ->
                    {

                        CategoriesMusicActivity.super.onBackPressed();
                        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();

                    })
                    .show();
        }
        else
            {
                super.onBackPressed();
                overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
            }
    }


    /**
     * Timer click event
     * @param position
     * @param data
     */
    @Override
    public void ItemClick(int position, Music data) {

           // A list tap only selects the duration; playback still waits for the play button.
           MusicSelection(data);

    }

    /**
     * This method is used for set data our service for further use in player.
     * @param music
     */
    public void MusicSelection(Music music)
    {
        // A new model and mPrepared false make the next play press load the new URL instead of
        // toggling the old track.
        musicModel=new MusicModel();
        mPrepared=false;
        time = true;
        firstTxt.setText(music.getTimeTxt());
        // Keeps the number before the space, so "15 min" gives "15".
        DURATION=music.getTimeTxt().split(" ")[0];
        MUSIC_URL=music.getMusicUrl();
        musicModel.setMusicUrl(music.getMusicUrl());
        musicModel.setMediationName(meditationName);
        timeRecy.setVisibility(View.GONE);
    }

    @Override
    public void onFavoriteSuccess(FavoriteSucess response) {

        // The flag is compared as the text "true", so any other value shows the empty icon.
        if(response.getIsFavorite().equals("true"))
            favoriteImage.setImageResource(R.drawable.favorites_fill_icon);
        else
            favoriteImage.setImageResource(R.drawable.favorites_icon);

    }

    @Override
    public void GetMeditationDetailSuccess(GetMeditationResponse response) {
        SetUIData(response);
    }


    @Override
    public void onUpdateStatusSuccess(MusicUpdateResponse response) {

        // The wave is cleared again once the server accepts the completion.
        remaining=0;
        chromeWave.setLevel(0);

    }

    @Override
    public void showDialogForError(String message) {

        Alert.ShowNoOperationAlert(context,message);

    }

    @Override
    public void onPlayerPrepared() {

        // getDuration returns 0 until mPrepared is true, so mPrepared is set before ShowAnimation
        // reads the real duration.
        mDurationInMillis = getDuration();
        mPrepared=true;
        updatePlayerControlsUI(true);
        ShowAnimation(getDuration());
        updateProgressBar();

    }


    /**
     * For update ui from our service controller using this method. this method run for our playing
     * state and update playing button status
     * @param play
     */
    private void updatePlayerControlsUI(boolean play)
    {
        if(play)
        {
            playBtn.setImageResource(R.drawable.pause);
        }

        else {

            playBtn.setImageResource(R.drawable.play);
        }
    }

    /**
     * Returns 0 while the service is missing or unbound.
     */
    public int getCurrentPosition() {
        if (mMusicService!=null && mIsBound)
            return mMusicService.getCurrentDuration();
        else {
            return 0;
        }
    }







    /**
     * Returns 0 unless the service is bound and a track is prepared; the timer task stops when
     * this is 0.
     */
    public int getDuration() {

        if (mMusicService!=null && mIsBound && mPrepared)
            return mMusicService.getDuration();
        else {
            return 0;
        }
    }


    public boolean isPlaying() {
        return (mMusicService!=null && mIsBound) && mMusicService.isPlaying();
    }

    /**
     * Requires a connected service, because mMusicService is used without a null check.
     */
    public void pause() {
        mPlaybackPaused = true;
        mMusicService.pausePlayer();
    }

    public void seekTo(int timeInMillis) {
        //millisecond
        mMusicService.seek(timeInMillis);
    }

    public void start() {
        mMusicService.startPlayer();
    }





    /**
     * For track change
     *
     * @param index : absoluteIndex of track
     */
    @Override
    public void loadNeighborTrack(int index) {

    }


    /**
     * Called by the service when the playing state changes; updates the play button.
     * @param playing =status
     */
    @Override
    public void onPlayerStateChanged(boolean playing) {
        // Keeps the play or pause icon in step with pauses and resumes that come from the service.
        updatePlayerControlsUI(playing);
    }



    public void ShowAnimation(float millitime)
    {
        // For example, 600500 ms gives seconds 600 and RemTime 1000, because 600500/600 ≈ 1000.8
        // is truncated. remaining therefore reaches about zero as playback ends.
        remaining=(int)millitime;
        seconds=(int)(millitime/1000);

        // wave level drop per second of playback
        RemTime=(int)(millitime/seconds);
        chromeWave = new WaveDrawable( context,R.drawable.timer, millitime );
        waveLoaderImage.setImageDrawable( chromeWave );
        chromeWave.setWaveAmplitude(30);
        chromeWave.setIndeterminate(false);
    }



    /**
     * Created with the activity on its main thread, so posted ticks run on the UI thread and may
     * touch views.
     */
    private Handler mHandler = new Handler();
    private final Handler handler = new Handler();
    /**
     * Starts the periodic timer updates
     */
    public void updateProgressBar() {
        // Removing first keeps repeated calls from stacking several tickers.
        mHandler.removeCallbacks(mUpdateTimeTask);
        mHandler.postDelayed(mUpdateTimeTask, 1000);
    }

    /**
     * Updates the remaining time and wave level once per second
     *
     * */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            long totalDuration = getDuration();
            long currentDuration = getCurrentPosition();




            // The task reschedules itself only while position is below duration. When the track
            // ends, or getDuration yields 0 because the service is unbound or unprepared, ticking
            // stops.
            if (currentDuration < totalDuration)
            {
                // Displaying remaining time
                isPlayed=true;
                // For example, total 600000 and current 150000 display the time for 450000 ms.
                timerTimeTxt.setText(""+MusicUtil.milliSecondsToTimer(totalDuration-currentDuration));

                mHandler.postDelayed(this, 1000);

                // remaining only falls while playing, so the wave level freezes during a pause.
                if(isPlaying())
                remaining=remaining-RemTime;

                chromeWave.setLevel(remaining);




                MusicBar.setVisibility(View.GONE);

            }
        }
    };












    /**
     * Current Music Complete
     * <p>
     * <p>
     * For automatic player compilations
     *
     * @param isComleted
     */
    @Override
    public void onMusicComplete(boolean isComleted) {

        // Stops the ticker, so the countdown and wave no longer advance after the track ends.
        if (isComleted)
        {

            playBtn.setImageResource(R.drawable.play);
            CategoriesMusicActivity.this.isPlayed=false;

            if(mHandler!=null)
                mHandler.removeCallbacks(mUpdateTimeTask);


            MusicUpdateInput input=new MusicUpdateInput();
            input.setDuration(DURATION);
            input.setMeditationId(MEDITATION_ID);
            input.setMeditationType(Utility.MEDITATION);
            input.setUserId(USERID);
            // The status is sent only while prepared, and mPrepared is cleared below, so a
            // repeated completion call does not report twice.
            if(mPrepared) {
                statusCall.doUpdateMeditationStatusApi(input);
            }

            remaining=0;
            chromeWave.setLevel(0);
            mPrepared=false;

        }
    }

    @Override
    protected int getActivityLayout() {
        // Layout that supplies the views bound by the view binding class.
        return R.layout.meditation_music_screen;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
