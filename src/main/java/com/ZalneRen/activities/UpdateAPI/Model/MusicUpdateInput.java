/*
 * Holds the four string fields of the status request, with Gson SerializedName annotations giving
 * their capitalized JSON names. The class has setters only; callers fill it in, and the fields are
 * read through serialization.
 */
package com.ZalneRen.activities.UpdateAPI.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body of UpdateMeditationStatus, sent when a meditation has been played to its end.
 */
public class MusicUpdateInput implements Serializable {

    @SerializedName("Duration")
    private String Duration;
    @SerializedName("MeditationId")
    private String MeditationId;
    @SerializedName("MeditationType")
    private String MeditationType;
    @SerializedName("UserId")
    private String UserId;

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setMeditationId(String meditationId) {
        MeditationId = meditationId;
    }

    public void setMeditationType(String meditationType) {
        MeditationType = meditationType;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
