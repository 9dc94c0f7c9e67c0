package com.ZalneRen.MusicUtil;

/**
 * A track for MusicService: an http(s) URL or the absolute path of a downloaded file.
 */
public class MusicModel {

    /**
     * Passed unchanged to MediaPlayer.setDataSource; it must be set before playTrack.
     */
    private String musicUrl;
    private String mediationName;

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setMediationName(String mediationName) {
        this.mediationName = mediationName;
    }
}
