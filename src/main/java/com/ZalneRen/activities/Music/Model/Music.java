/*
 * Plain value holder that pairs a music URL with a time text. Unlike the models beside it, it has
 * no Gson annotations and is filled only through its constructor or its setters.
 */
package com.ZalneRen.activities.Music.Model;

import java.io.Serializable;

public class Music implements Serializable {

    private String MusicUrl;
    private String TimeTxt;

    public Music(String musicUrl, String timeTxt) {
        MusicUrl = musicUrl;
        TimeTxt = timeTxt;
    }

    public String getMusicUrl() {
        return MusicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        MusicUrl = musicUrl;
    }

    public String getTimeTxt() {
        return TimeTxt;
    }

    public void setTimeTxt(String timeTxt) {
        TimeTxt = timeTxt;
    }
}
