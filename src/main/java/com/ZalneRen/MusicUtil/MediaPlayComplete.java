package com.ZalneRen.MusicUtil;

/**
 * Called when playback ends: true at the end of the track, false when it stopped on an error.
 */
public interface MediaPlayComplete {
    /**
     * Also false when preparing fails; the player has then already been released.
     */
    void onMusicComplete(boolean isComplete);
}
