package com.ZalneRen.MusicUtil;

/**
 * Called when the track is prepared and has started playing.
 */
public interface MediaPlayerPreparedListener {
    /**
     * Not called on resume after a pause; pause and resume go to the state listener.
     */
    void onPlayerPrepared();
}
