/*
 * Plays one meditation track and lets the user pick a length, favorite it and keep an offline
 * copy. onResume asks GetMeditationDetailCall for the meditation, and SetUIData turns the reply
 * into a list of lengths and a MusicModel. playBtn passes that model, or a downloaded file path,
 * to the MusicService bound in onStart, and the service reports back through the prepared, state,
 * neighbor-track and completion callbacks. Fields such as mPrepared, IsDownload, MUSIC_URL and
 * GetTime are shared by these steps and decide whether a tap loads, pauses or resumes. While a
 * track plays, a Handler ticks once a second to update the remaining time and lower the wave
 * level. On completion the activity reports the session with UpdateMeditationStatusCall.
 */
package com.ZalneRen.activities.Music;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.ZalneRen.Receiver.CheckConnection;
import com.ZalneRen.Receiver.GetIntentFilter;
import com.ZalneRen.Receiver.InternetConnector_Receiver;
import com.ZalneRen.activities.Login.Model.UserProfile;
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
import com.ZalneRen.utils.SnackAlter;
import com.ZalneRen.utils.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.race604.drawable.wave.WaveDrawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the listener for the length list, all three API calls, the music service
 * events and the connectivity receiver, so every result comes back into this one class.
 */
public class MeditationMusicActivity extends BaseActivity implements TimeAdapter.OnItemClick, AddFavoriteCall.Success, GetMeditationDetailCall.Success, UpdateMeditationStatusCall.Success, MediaPlayerPreparedListener, MediaPlayerStateChangeListener, LoadNeighborTrackListener, MediaPlayComplete, CheckConnection {

    private static final String TAG = "MeditationMusicActivity";
    private final int PERMISSION = 101;
    private final List<String> stringList = new ArrayList<>();
    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.favoriteImage)
    ImageView favoriteImage;
    @BindView(R.id.timeRecy)
    RecyclerView timeRecy;
    @BindView(R.id.playBtn)
    ImageView playBtn;
    @BindView(R.id.MusicBar)
    ProgressBar MusicBar;
    @BindView(R.id.timerTimeTxt)
    TextView timerTimeTxt;
    @BindView(R.id.dateTxt)
    TextView dateTxt;
    @BindView(R.id.CurrentTimeTxt)
    TextView CurrentTimeTxt;
    @BindView(R.id.backGroundImage)
    ImageView backGroundImage;
    @BindView(R.id.DounloadImage)
    ImageView DounloadImage;
    @BindView(R.id.waveLoaderImage)
    ImageView waveLoaderImage;
    @BindView(R.id.firstTxt)
    TextView firstTxt;
    @BindView(R.id.DownloadBar)
    ProgressBar DownloadBar;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.preogressBr)
    ProgressBar preogressBr;
    private List<Music> list;
    private Context context;
    private Music music;
    private ProgressDialog dialog;
    private boolean mIsBound = false;
    private int mDurationInMillis;
    private boolean mPrepared;
    private boolean mPlaybackPaused;
    private MusicService mMusicService;
    /**
     * Starting wave level; ShowAnimation overwrites remaining with the track length in
     * milliseconds before the first tick uses it.
     */
    private final int value = 10000;
    /**
     * Counted down by the tick task while audio plays, and forced to 0 when the track ends or the
     * service moves to another track.
     */
    private int remaining = value;
    /**
     * Track length in whole seconds, computed by ShowAnimation.
     */
    private int seconds;
    private WaveDrawable chromeWave;
    /**
     * Amount taken off remaining on each one-second tick while playing; see ShowAnimation for how
     * it is derived.
     */
    private int RemTime;
    GetMeditationResponse response;
    /**
     * These start as empty strings so the equalsIgnoreCase checks on MUSIC_URL work before any
     * detail has arrived.
     */
    private String USERID = "", MUSIC_URL = "", IMAGE_URL = "", DURATION = "", MEDITATION_ID = "";
    private final Handler mHandler = new Handler();
    private UpdateMeditationStatusCall statusCall;
    private Intent mPlayIntent;
    private MusicModel musicModel;
    /**
     * Offline audio is found and deleted by name under this folder; see GetAllMediaMp3Files for
     * the naming rule.
     */
    private final String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + "DcOffline";
    private String GetTime;
    /**
     * True once a matching offline file is found or a download finishes; while it holds, a play
     * tap on an unprepared player loads the local file instead of streaming.
     */
    private boolean IsDownload;
    private AlertDialog permissionDialog;
    /**
     * The two request codes tell onRequestPermissionsResult whether to continue a download or a
     * delete once storage access is granted.
     */
    private final int DOWNLOADING_PERMISSION = 222;
    private final int DELETING_PERMISSION = 122;
    /**
     * Set by the tick task once playback has shown progress and cleared on completion; while true,
     * back asks for confirmation before leaving.
     */
    private boolean isPlayed;
    private boolean isDeletepermission;
    private InternetConnector_Receiver receiver;
    private GetMeditationDetailCall detailCall;
    private AddFavoriteCall favoriteCall;
    /**
     * True after a length has been chosen; only then may a tap on firstTxt reopen the length list.
     */
    private boolean time;
    private boolean changeSelect;
    private String email;
    private String meditationName;
    /**
     * Keeps the stored play counter from growing more than once per activity instance, however
     * many times LoadMusic runs.
     */
    boolean playCountAdded;
    UserProfile userProfile;
    private String courseId, courseName,courseLabel;

    /**
     * onServiceConnected stores the service and sets mIsBound, which the position, duration and
     * isPlaying getters check. onServiceDisconnected clears only the flag, so those getters return
     * defaults afterwards.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            mMusicService = binder.getService();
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
        // Both API helpers take this activity as the callback target, so their results arrive in
        // onFavoriteSuccess and GetMeditationDetailSuccess.
        favoriteCall = new AddFavoriteCall(context, this);
        detailCall = new GetMeditationDetailCall(context, this);
        userProfile = DeclutterPreference.GetUserProfile(context);
        USERID = userProfile.getUserId();
        email = userProfile.getEmail();
        receiver = new InternetConnector_Receiver(this);
        // From here on, connectivity changes arrive in IsConnect until onDestroy unregisters the
        // receiver.
        registerReceiver(receiver, GetIntentFilter.GetFilters(new IntentFilter()));

        try {
            Bundle bundle = getIntent().getExtras();
            // A non-empty "tag" extra hides the favorite button. If the extra is absent, getString
            // yields null and the equals call throws; the catch below swallows that, so the button
            // stays visible.
            if (bundle != null) if (!bundle.getString("tag").equals("")) favoriteImage.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The downloader is set up here, before any tap can start a download.
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder().setDatabaseEnabled(true).build();
        PRDownloader.initialize(getApplicationContext(), config);

        // Only subscribed users see the download button, so DownloadForOffline and the delete flow
        // are reachable only for them.
        if (userProfile.getIsSubscribed().equalsIgnoreCase("true"))
            DounloadImage.setVisibility(View.VISIBLE);
        else DounloadImage.setVisibility(View.GONE);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched only while no track is prepared. Coming back to a screen whose
        // track is loaded keeps the player as it is. After a completion mPrepared is false again,
        // so the next resume fetches afresh.
        if (!mPrepared)
            GetOBJ();

    }

    @Override
    public void onStart() {
        super.onStart();

        // Binding happens once per instance: mPlayIntent stays set, so later onStart calls do not
        // bind again. The matching unbind is in onDestroy, not onStop.
        if (mPlayIntent == null) {
            mPlayIntent = new Intent(this, MusicService.class);
            bindService(mPlayIntent, mServiceConnection, BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Called only after setTrack and playTrack, so the service events for the new track reach this
     * activity.
     */
    private void setListeners() {
        mMusicService.setPreparedListener(this);
        mMusicService.setStateChangeListener(this);
        mMusicService.setLoadNeighborTrackListener(this);
        mMusicService.setMusicCompleteListener(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinding and removing the pending tick stop callbacks into a dead activity.
        // MEDIACONNECT is set back to 0 so the snackbar counting in IsConnect starts over.
        unbindService(mServiceConnection);
        mMusicService = null;
        if (mHandler != null) {
            mHandler.removeCallbacks(mUpdateTimeTask);
        }
        Utility.MEDIACONNECT = 0;
        if (receiver != null)
            unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Reads the meditation id and course label from the launching intent and asks for the detail.
     * statusCall is created here because the completion and neighbor-track callbacks rely on it.
     * With no connection, the dialog's OK closes the screen.
     */
    public void GetOBJ() {

        MEDITATION_ID = getIntent().getStringExtra("ID");
        Log.e("TAG", "GetOBJID: "+MEDITATION_ID );
        statusCall = new UpdateMeditationStatusCall(context, this);
        courseLabel=getIntent().getStringExtra("courseLabel");
        GetInput input = new GetInput();
        input.setUserId(USERID);
        input.setMeditationId(MEDITATION_ID);
        if (isInternetConnected())
            detailCall.getDetailAPI(input);
        else
            new AlertDialog.Builder(context).setMessage(getResources().getString(R.string.connection_error)).setCancelable(false).setPositiveButton(R.string.ok_txt, (dialog, which) -> {
                dialog.dismiss();
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }).show();
    }

    /**
     * Fills the screen from the detail reply. The first chain covers a reply with exactly one
     * length: it sets MUSIC_URL and the label straight away and hides the picker. The list below
     * is then built for the picker.
     */
    public void SetUIData(GetMeditationResponse response) {
        courseId = response.getCourseId();
        courseName = response.getCourseName();
        IMAGE_URL = response.getMeditationImage();
        musicModel = new MusicModel();
        meditationName = response.getMeditationName();
        dateTxt.setText(response.getMeditationName());
        if (response.isFavorite())
            favoriteImage.setImageResource(R.drawable.favorites_fill_icon);
        else favoriteImage.setImageResource(R.drawable.favorites_icon);
        // A new list on each reply, so a refetch from onResume never doubles the entries.
        list = new ArrayList<>();
        if (response.getMin05Audio() != null && response.getMin10Audio() == null && response.getMin15Audio() == null && response.getMin20Audio() == null && response.getMin30Audio() == null) {
            firstTxt.setText("5 min");
            DURATION = "5";
            MUSIC_URL = response.getMin05Audio();
            musicModel.setMusicUrl(MUSIC_URL);
            musicModel.setMediationName(response.getMeditationName());

            timeRecy.setVisibility(View.GONE);
        } else if (response.getMin10Audio() != null && response.getMin05Audio() == null && response.getMin15Audio() == null && response.getMin20Audio() == null && response.getMin30Audio() == null) {
            MUSIC_URL = response.getMin10Audio();
            musicModel.setMusicUrl(MUSIC_URL);
            musicModel.setMediationName(response.getMeditationName());

            firstTxt.setText("10 min");
            DURATION = "10";
            timeRecy.setVisibility(View.GONE);

        } else if (response.getMin15Audio() != null && response.getMin05Audio() == null && response.getMin10Audio() == null && response.getMin20Audio() == null && response.getMin30Audio() == null) {
            MUSIC_URL = response.getMin15Audio();
            musicModel.setMusicUrl(MUSIC_URL);
            musicModel.setMediationName(response.getMeditationName());

            firstTxt.setText("15 min");
            DURATION = "15";
            timeRecy.setVisibility(View.GONE);

        } else if (response.getMin20Audio() != null && response.getMin05Audio() == null && response.getMin10Audio() == null && response.getMin15Audio() == null && response.getMin30Audio() == null) {
            MUSIC_URL = response.getMin20Audio();
            musicModel.setMusicUrl(MUSIC_URL);
            musicModel.setMediationName(response.getMeditationName());

            firstTxt.setText("20 min");
            DURATION = "20";
            timeRecy.setVisibility(View.GONE);

        } else if (response.getMin30Audio() != null && response.getMin05Audio() == null && response.getMin10Audio() == null && response.getMin15Audio() == null && response.getMin20Audio() == null) {
            MUSIC_URL = response.getMin30Audio();
            musicModel.setMusicUrl(MUSIC_URL);
            musicModel.setMediationName(response.getMeditationName());

            firstTxt.setText("30 min");
            DURATION = "30";
            timeRecy.setVisibility(View.GONE);

        }


        // Each add is allowed only while the list holds at most two items, so it never goes past
        // three. With all five lengths present, 5, 10 and 15 min are added, and 20 and 30 are
        // skipped because the size is already 3.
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
        // More than one length shows the picker with the "Time" label. A single length goes
        // straight to the offline check, so the download icon reflects that length.
        if (list.size() > 1) {
            firstTxt.setText("Time");
            timeRecy.setVisibility(View.VISIBLE);
        } else {
            GetTime = list.get(0).getTimeTxt();
            GetDownload(GetTime);
        }

        TimeAdapter adapter = new TimeAdapter(getContext(), list, this);
        timeRecy.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        timeRecy.setAdapter(adapter);
        timeRecy.setNestedScrollingEnabled(true);

        // The spinner is hidden whether the image loads or fails. Returning false leaves Glide's
        // own handling of the target in place.
        Glide.with(context).load(response.getMeditationImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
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

    @OnClick({R.id.DounloadImage, R.id.favoriteImage, R.id.playBtn, R.id.firstTxt, R.id.backImage})
    public void submit(View view) {
        switch (view.getId()) {
            // Storage permission is needed both to write and to delete the file. When it is
            // missing, the result comes back under DOWNLOADING_PERMISSION and resumes this same
            // action.
            case R.id.DounloadImage:
                if (CheckPermissions()) {
                    downLoadImageClickCode();
                } else {
                    RequestPermission(DOWNLOADING_PERMISSION);
                }
                break;
            case R.id.backImage:
                onBackPressed();
                break;
            // The server reply, not this tap, decides which heart icon is shown; see
            // onFavoriteSuccess.
            case R.id.favoriteImage:
                FavoriteInput favoriteInput = new FavoriteInput();
                favoriteInput.setMeditationId(MEDITATION_ID);
                favoriteInput.setUserId(USERID);
                if (Utility.isInternetConnected(context))
                    favoriteCall.doFavoriteApi(favoriteInput);
                else com.ZalneRen.utils.AlertDialog.showDialogNoAction(context);

                break;
            // Reopens the picker only when nothing is playing and a length was chosen. Clearing
            // MUSIC_URL makes the download button ask for a selection, and GetDownload("") resets
            // its icon.
            case R.id.firstTxt:
                if (!isPlaying() && time) {
                    changeSelect = true;
                    timeRecy.setVisibility(View.VISIBLE);
                    firstTxt.setText("Time");
                    time = false;
                    GetDownload("");
                    MUSIC_URL = "";
                }
                break;
            case R.id.playBtn:
                // Nothing plays until the detail has arrived and the service is bound.
                if (musicModel == null || mMusicService == null) break;
                if (Utility.isInternetConnected(context)) {
                    // The label still reads "Time" when no length was picked, so a play tap falls
                    // back to the first list entry, the shortest one listed.
                    if (firstTxt.getText().toString().equals("Time")) {
                        MusicSelection(new Music(list.get(0).getMusicUrl(), list.get(0).getTimeTxt()));
                    }
                    MusicBar.setVisibility(View.VISIBLE);
                    // With no prepared track, a tap loads either the local file
                    // "<path>/<name>_<time>" or the stream. Once prepared, the same button toggles
                    // pause and resume and swaps its icon.
                    if (!mPrepared) {
                        if (IsDownload)
                            LoadOfflineMusic(path + "/" + meditationName + "_" + GetTime);
                        else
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
                } else com.ZalneRen.utils.AlertDialog.showDialogNoAction(context);
                break;
            default:
                break;
        }
    }

    /**
     * An empty MUSIC_URL means no length is selected yet, so only the selection alert is shown.
     * For a file already downloaded, the confirmed delete removes it, rescans, and restarts the
     * activity with its own intent and no animation, so the screen reloads from scratch.
     */
    private void downLoadImageClickCode() {

        if (!MUSIC_URL.equalsIgnoreCase("")) {
            if (IsDownload)
                new AlertDialog.Builder(context).setMessage(R.string.delete_meditation).setCancelable(false).setPositiveButton(R.string.ok_txt, (dialog, which) -> {
                    if (CheckPermissions()) {
                        DeleteFile(path + "/" + meditationName + "_" + GetTime);
                        GetAllMediaMp3Files(meditationName, GetTime);
                        dialog.dismiss();
                    } else RequestPermission(DELETING_PERMISSION);
                    Intent intent = getIntent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(intent);

                }).setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).show();
            else DownloadForOffline(MUSIC_URL);
        } else
            ShowDownloadAlter();
    }

    public void ShowDownloadAlter() {
        new AlertDialog.Builder(context).setMessage(R.string.Download_selection_message).setCancelable(false).setPositiveButton(R.string.ok_txt, (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public void onBackPressed() {
        // After playback has shown progress, leaving needs confirmation. When offline, result code
        // 111 with "openOfflineMode" tells the caller to switch to offline mode.
        if (isPlayed) {
            new AlertDialog.Builder(context).setMessage(R.string.session_message).setCancelable(false).setPositiveButton(R.string.ok_txt, (dialog, which) -> {
                if (!Utility.isInternetConnected(context)) {
                    Intent intent = new Intent();
                    intent.putExtra("openOfflineMode", true);
                    setResult(111, intent);
                }

                super.onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                dialog.dismiss();
            }).setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).show();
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
     * Switching length resets IsDownload and mPrepared, so the next play tap loads the new track
     * rather than toggling the old one. DURATION is the number before the space, so "15 min" gives
     * "15". The closing rescan may set IsDownload back to true if that length is stored offline.
     */
    public void MusicSelection(Music music) {

        IsDownload = false;
        mPrepared = false;
        time = true;
        firstTxt.setText(music.getTimeTxt());
        GetTime = music.getTimeTxt();
        DURATION = music.getTimeTxt().split(" ")[0];
        MUSIC_URL = music.getMusicUrl();
        musicModel.setMusicUrl(MUSIC_URL);
        musicModel.setMediationName(meditationName);
        timeRecy.setVisibility(View.GONE);
        GetDownload(music.getTimeTxt());
    }

    /**
     * Runs the offline-file scan for the current meditation and the given length label; an empty
     * label only resets the download icon.
     */
    public void GetDownload(String getTime) {
        GetAllMediaMp3Files(meditationName, getTime);
    }

    @Override
    public void onFavoriteSuccess(FavoriteSucess sucess) {
        // The flag arrives as a string, and only an exact "true" shows the filled heart.
        if (sucess.getIsFavorite().equals("true"))
            favoriteImage.setImageResource(R.drawable.favorites_fill_icon);
        else
            favoriteImage.setImageResource(R.drawable.favorites_icon);
    }

    @Override
    public void onUpdateStatusSuccess(MusicUpdateResponse sucess) {

    }

    @Override
    public void GetMeditationDetailSuccess(GetMeditationResponse response) {
        SetUIData(response);
    }

    /**
     * Only URLs containing .mp3, .m4a or .aac are handed to the service; anything else shows an
     * alert and leaves the screen. For example, a stored "noOfMeditation" of 4 becomes 5 on the
     * first load in this instance, and later loads leave it at 5. The course event needs a course
     * id, a course name and a non-empty label.
     */
    public void LoadMusic(MusicModel musicModel) {

        if (musicModel.getMusicUrl().contains(".mp3") || musicModel.getMusicUrl().contains(".m4a") || musicModel.getMusicUrl().contains(".aac")) {
            mMusicService.setTrack(musicModel);
            mMusicService.playTrack();
            setListeners();
            mPlaybackPaused = !mPlaybackPaused;
            Utility.checkActiveStatusOfUser(email, context);
            Log.e("TAG", "LoadMusic: "+meditationName);
            Utility.addEventPlayFirstMeditation(email, this,meditationName);
            if (!playCountAdded) {
                playCountAdded = true;
                int result = DeclutterPreference.getInt("noOfMeditation", context);
                result += 1;
                DeclutterPreference.saveInt("noOfMeditation",result,context);

                Utility.addEventForSixMeditation(email, this);
            }
            if (courseId != null && courseName != null ) {
                if (!TextUtils.isEmpty(courseLabel)){
                    Utility.addEventForCourse(email,courseLabel,courseName);
                }

            }
        } else {
            Alert.ShowNoOperationAlert(context, getResources().getString(R.string.url_message));
            onBackPressed();
        }
    }

    /**
     * The file path goes into the model as its URL. Unlike LoadMusic, there is no extension check
     * and no usage event or play counter.
     */
    public void LoadOfflineMusic(String metidationName) {
        MusicModel offlineMusic = new MusicModel();
        offlineMusic.setMediationName(meditationName);
        offlineMusic.setMusicUrl(metidationName);
        mMusicService.setTrack(offlineMusic);
        mMusicService.playTrack();
        setListeners();
        mPlaybackPaused = !mPlaybackPaused;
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

    /**
     * Returns 0 while unbound, so the tick task's comparison stays false and its chain stops.
     */
    public int getCurrentPosition() {
        if (mMusicService != null && mIsBound) {
            return mMusicService.getCurrentDuration();
        }
        return 0;
    }

    /**
     * Returns 0 unless a track is prepared, even when the service is bound.
     */
    public int getDuration() {
        if (mMusicService != null && mIsBound && mPrepared) {
            return mMusicService.getDuration();
        }
        return 0;
    }

    public boolean isPlaying() {
        if (mMusicService != null && mIsBound) {
            return mMusicService.isPlaying();
        }
        return false;
    }

    /**
     * Neither pause nor start checks the service; playBtn only reaches them after a track is
     * prepared.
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
    public void onPlayerStateChanged(boolean playing) {
        updatePlayerControlsUI(playing);
    }

    /**
     * The direction argument is not read. A prepared track is reported as finished before the
     * service moves on, and the wave is emptied.
     */
    @Override
    public void loadNeighborTrack(int direction) {
        MusicUpdateInput update = new MusicUpdateInput();
        update.setDuration(DURATION);
        update.setMeditationId(MEDITATION_ID);
        update.setMeditationType(Utility.MEDITATION);
        update.setUserId(USERID);
        if (mPrepared)
            statusCall.doUpdateMeditationStatusApi(update);
        remaining = 0;
        if (chromeWave != null)
            chromeWave.setLevel(0);
    }

    /**
     * Worked example for 600500 ms: seconds is 600 and the per-tick drop is 1000. The level starts
     * at 600500 and, after 600 playing ticks, sits at 500.
     */
    public void ShowAnimation(float TimeInMilli) {
        remaining = (int) TimeInMilli;
        seconds = (int) (TimeInMilli / 1000);
        // Wave level drop per one-second tick
        int second = (int) (TimeInMilli / seconds);
        RemTime = second;
        chromeWave = new WaveDrawable(context, R.drawable.timer, TimeInMilli);
        waveLoaderImage.setImageDrawable(chromeWave);
        chromeWave.setWaveAmplitude(30);
        chromeWave.setIndeterminate(false);
    }

    public void updateProgressBar() {
        // The first tick is delayed one second, so the remaining-time text stays blank until then.
        // A pending tick of an earlier chain is removed, so only one chain lowers the level.
        mHandler.removeCallbacks(mUpdateTimeTask);
        mHandler.postDelayed(mUpdateTimeTask, 1000);
    }

    /**
     * Reposts itself every second only while the position is below the duration. When both read 0
     * (unbound or not prepared), the chain ends. For a 600000 ms track at position 150000, the
     * text shows the timer for 450000 ms.
     */
    private final Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            long totalDuration = getDuration();
            long currentDuration = getCurrentPosition();
            if (currentDuration < totalDuration) {
                System.out.print("Sort");
                Log.e("FIND : ", "Sort");
                isPlayed = true;
                timerTimeTxt.setText("" + MusicUtil.milliSecondsToTimer(totalDuration - currentDuration));
                mHandler.postDelayed(this, 1000);
                // While paused, the level stays put even though the text keeps updating.
                // chromeWave is always set here, because ShowAnimation runs before
                // updateProgressBar.
                if (isPlaying()) {
                    remaining = remaining - RemTime;
                }
                chromeWave.setLevel(remaining);
                MusicBar.setVisibility(View.GONE);
            }
        }
    };
    private final Handler handler = new Handler();

    @Override
    public void onMusicComplete(boolean isComplete) {
        if (isComplete) {
            playBtn.setImageResource(R.drawable.play);
            isPlayed = false;
            if (mHandler != null) {
                mHandler.removeCallbacks(mUpdateTimeTask);
            }

            MusicUpdateInput update = new MusicUpdateInput();
            update.setDuration(DURATION);
            update.setMeditationId(MEDITATION_ID);
            update.setMeditationType(Utility.MEDITATION);
            update.setUserId(USERID);
            if (mPrepared)
                if (Utility.isInternetConnected(context)) {
                    statusCall.doUpdateMeditationStatusApi(update);
                } else {
                    Alert.ShowNoOperationAlert(context, getResources().getString(R.string.connection_error));
                }
            remaining = 0;
            if (chromeWave != null)
                chromeWave.setLevel(0);
            mPrepared = false;
        }
    }

    /**
     * Both storage permissions must be granted for a true result.
     */
    private boolean CheckPermissions() {
        int READPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int WRITEPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return READPermission == PackageManager.PERMISSION_GRANTED && WRITEPermission == PackageManager.PERMISSION_GRANTED;
    }

    private void RequestPermission(int PermissionsType) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionsType);
    }

    /**
     * grantResults is read in the order asked for in RequestPermission: write first, then read. A
     * refusal opens a dialog that leads to the app's settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case DOWNLOADING_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    downLoadImageClickCode();
                } else {
                    permssionDiaolog();
                }
                break;
            case DELETING_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    DeleteFile(path + "/" + meditationName + "_" + GetTime);
                    GetAllMediaMp3Files(meditationName, GetTime);

                } else
                    permssionDiaologforDelete();
                break;
        }
    }

    private void permssionDiaologforNewVersion() {
        permissionDialog = new AlertDialog.Builder(context).setMessage(context.getResources().getString(R.string.please_grant_access_all_files)).setPositiveButton("Continue", (dialog, which) -> {
            Intent permintent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
            permintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(permintent, 2296);

        }).show();
    }

    /**
     * Sends the user to this app's settings page. Request code 2296 lets onActivityResult close
     * this dialog when they return.
     */
    private void permssionDiaolog() {
        permissionDialog = new AlertDialog.Builder(context).setMessage(context.getResources().getString(R.string.please_grant_access)).setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).setPositiveButton("Ok", (dialog, which) -> {
            Intent permintent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
            permintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(permintent, 2296);
        }).show();
    }

    private void permssionDiaologforDelete() {
        permissionDialog = new AlertDialog.Builder(context).setMessage("Declutter needs storage access to delete files.").setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).setPositiveButton("Ok", (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, 2296);
        }).show();
    }

    /**
     * Only the settings round trip uses 2296, and each path that starts it sets permissionDialog
     * first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2296) {
            permissionDialog.dismiss();
        }
    }

    /**
     * An empty label only resets the icon. Otherwise each non-matching file sets the "not
     * downloaded" icon, and a match sets the downloaded icon and stops, so the final icon reflects
     * whether any file matched. A missing or empty folder leaves the icon as it was. IsDownload is
     * only ever set true here; MusicSelection clears it.
     */
    public void GetAllMediaMp3Files(String meditationName, String GetTime) {
        if (GetTime.equalsIgnoreCase(""))
            DounloadImage.setImageResource(R.drawable.cloud_download);
        else {
            File directory = new File(path);
            if (directory.isDirectory()) {
                File[] files = directory.listFiles();
                if (files != null) {
                    // Offline files are named "<meditation>_<time>"
                    for (File file : files) {
                        // Names are split on "_", so a meditation name that itself contains an
                        // underscore never matches. Files with no underscore, such as the
                        // "<meditation>.png" cover saved beside the audio, are passed over.
                        if (file.getName().contains("_") && meditationName.equalsIgnoreCase(file.getName().split("_")[0]) && GetTime.equalsIgnoreCase(file.getName().split("_")[1])) {
                            DounloadImage.setImageResource(R.drawable.cloud_downloaded);
                            IsDownload = true;
                            break;
                        } else
                            DounloadImage.setImageResource(R.drawable.cloud_download);
                    }
                }
            }
        }
    }

    /**
     * A path that does not exist is ignored, and a failed delete gives no signal to the caller.
     */
    public void DeleteFile(String file_to_delete) {
        File file = new File(file_to_delete);
        if (file.exists())
            if (file.delete()) {
                System.out.println("file Deleted :" + file_to_delete);
            }
    }

    /**
     * Checks whether a file exists at the path given as is.
     */
    public boolean CheckImageDownloaded(String ImageUrl) {
        File file = new File(ImageUrl);
        return file.exists();
    }

    /**
     * Saves the audio as "<title>_<length label>", for example "Calm_10 min", the pattern the
     * offline scan matches. The title comes from dateTxt and the label from firstTxt. The cover is
     * fetched first if "<title>.png" is not found.
     */
    public void DownloadForOffline(String downloadUrl) {
        Log.e("URL : ", "" + downloadUrl);
        if (!CheckImageDownloaded(dateTxt.getText().toString() + ".png"))
            DownloadImage(IMAGE_URL);

        DounloadImage.setVisibility(View.GONE);
        DownloadBar.setVisibility(View.VISIBLE);
        PRDownloader.download(downloadUrl, Utility.createDirectoryAndSaveFile(), dateTxt.getText().toString() + "_" + firstTxt.getText().toString()).build().setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
                long per = progress.currentBytes * 100 / progress.totalBytes;
            }
        }).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // On success the next unprepared play tap takes the offline branch, because
                // IsDownload is now true.
                DounloadImage.setVisibility(View.VISIBLE);
                DounloadImage.setImageResource(R.drawable.cloud_downloaded);
                DownloadBar.setVisibility(View.GONE);
                IsDownload = true;
            }

            @Override
            public void onError(Error error) {
                Log.e(TAG, "onError: " + error);
                // The download button comes back, so the download can be tried again.
                DounloadImage.setVisibility(View.VISIBLE);
                DownloadBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Saves the cover as "<title>.png" next to the audio; its completion and error callbacks do
     * nothing.
     */
    public void DownloadImage(String downloadUrl) {
        PRDownloader.download(downloadUrl, Utility.createDirectoryAndSaveFile(), dateTxt.getText().toString() + ".png").build().setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
                long per = progress.currentBytes * 100 / progress.totalBytes;

            }
        }).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {

            }

            @Override
            public void onError(Error error) {

            }
        });
    }

    @Override
    public void IsConnect(boolean isConnected) {
        Log.e(TAG, "IsConnect: " + isConnected);
        if (!isConnected) {
            Log.e(TAG, "IsConnect:if ");
            SnackAlter.DisconnectedSnack(parent);
        } else {
            if (Utility.MEDIACONNECT > 1)
                SnackAlter.ConnectedSnack(parent);
            Utility.MEDIACONNECT++;
        }
    }

    @Override
    public void showDialogForError(String message) {

    }
}
