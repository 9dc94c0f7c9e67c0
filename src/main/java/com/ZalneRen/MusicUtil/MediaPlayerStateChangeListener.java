package com.ZalneRen.MusicUtil;

/**
 * Called when the service pauses or resumes playback.
 */
public interface MediaPlayerStateChangeListener {
    /**
     * Sent only by pausePlayer and startPlayer, never on completion or error.
     */
    void onPlayerStateChanged(boolean playing);
}
