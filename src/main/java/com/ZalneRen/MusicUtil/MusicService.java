/*
 * Plays a single track for bound clients: a client binds, gets the service from MusicBinder, sets
 * the track and listeners, then calls playTrack. playTrack builds a new MediaPlayer for each track
 * and prepares it asynchronously; onPrepared starts playback, and from then the prepared flag lets
 * position, duration, pause, resume and seek reach the player. Completion reports true and errors
 * report false through the completion listener; completion, errors and release all clear the
 * prepared flag.
 */
package com.ZalneRen.MusicUtil;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.ZalneRen.utils.Utility;

/**
 * Bound service that plays one MusicModel with the platform MediaPlayer, preparing asynchronously.
 * The listeners are called on the main thread; Utility.ISPLAYING follows the play state. Playback
 * stops when the last player unbinds.
 */
public class MusicService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "MusicService";
    private final IBinder binder = new MusicBinder();
    private MediaPlayer player;
    private MusicModel track;
    /**
     * True only between onPrepared and completion, error or release; every method that touches
     * player checks it, because MediaPlayer rejects these calls while preparing or after release.
     */
    private boolean prepared;
    /**
     * Each listener is a single slot: a new setter call replaces the previous one, and null
     * switches that callback off.
     */
    private MediaPlayerPreparedListener preparedListener;
    private MediaPlayerStateChangeListener stateChangeListener;
    private LoadNeighborTrackListener loadNeighborTrackListener;
    private MediaPlayComplete musicCompleteListener;

    public class MusicBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false asks Android not to call onRebind, so a later bind comes through onBind
        // again.
        release();
        return false;
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    public void setTrack(MusicModel track) {
        this.track = track;
    }

    /**
     * setTrack must come first. A prepared, playing player is reported to the neighbour listener
     * as a move to the next track (1) before it is torn down; the old player is always released,
     * so only one MediaPlayer exists at a time.
     */
    public void playTrack() {
        if (player != null && prepared && player.isPlaying() && loadNeighborTrackListener != null) {
            loadNeighborTrackListener.loadNeighborTrack(1);
        }
        release();
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        try {
            player.setDataSource(track.getMusicUrl());
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "playTrack: " + track.getMusicUrl(), e);
            release();
            if (musicCompleteListener != null) {
                musicCompleteListener.onMusicComplete(false);
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        prepared = true;
        mediaPlayer.start();
        Utility.ISPLAYING = true;
        if (preparedListener != null) {
            preparedListener.onPlayerPrepared();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Utility.ISPLAYING = false;
        // The player is kept but marked unprepared, so after the end getDuration reads 0 and
        // startPlayer does nothing until playTrack runs again.
        prepared = false;
        if (musicCompleteListener != null) {
            musicCompleteListener.onMusicComplete(true);
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.e(TAG, "onError: " + what + " " + extra);
        release();
        if (musicCompleteListener != null) {
            musicCompleteListener.onMusicComplete(false);
        }
        // Returning true marks the error handled, so MediaPlayer does not follow it with
        // onCompletion and the listener hears only false.
        return true;
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        Utility.ISPLAYING = false;
    }

    public int getCurrentDuration() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public void pausePlayer() {
        if (prepared) {
            player.pause();
            Utility.ISPLAYING = false;
            if (stateChangeListener != null) {
                stateChangeListener.onPlayerStateChanged(false);
            }
        }
    }

    public void startPlayer() {
        if (prepared) {
            player.start();
            Utility.ISPLAYING = true;
            if (stateChangeListener != null) {
                stateChangeListener.onPlayerStateChanged(true);
            }
        }
    }

    public void seek(int position) {
        if (prepared) {
            player.seekTo(position);
        }
    }

    public void setPreparedListener(MediaPlayerPreparedListener listener) {
        preparedListener = listener;
    }

    public void setStateChangeListener(MediaPlayerStateChangeListener listener) {
        stateChangeListener = listener;
    }

    public void setLoadNeighborTrackListener(LoadNeighborTrackListener listener) {
        loadNeighborTrackListener = listener;
    }

    public void setMusicCompleteListener(MediaPlayComplete listener) {
        musicCompleteListener = listener;
    }
}
