/*
 * Gson-mapped request body that pairs a user id with a meditation id under the JSON keys UserId
 * and MeditationId; the plain getters and setters are its only logic.
 */
package com.ZalneRen.activities.Music.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavoriteInput implements Serializable {

    @SerializedName("UserId")
    private String UserId;

    @SerializedName("MeditationId")
    private String MeditationId;

    public String getMeditationId() {
        return MeditationId;
    }

    public void setMeditationId(String meditationId) {
        MeditationId = meditationId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
