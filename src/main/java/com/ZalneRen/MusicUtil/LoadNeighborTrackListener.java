package com.ZalneRen.MusicUtil;

/**
 * Called when a playing track is replaced by another; direction 1 is the next track.
 */
public interface LoadNeighborTrackListener {
    /**
     * MusicService passes only 1, just before it replaces a track that is playing.
     */
    void loadNeighborTrack(int direction);
}
