/*
 * Gson-mapped request body that names a meditation and a user, sent under the JSON keys
 * MeditationId and UserId.
 */
package com.ZalneRen.activities.Music.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetInput implements Serializable {
    @SerializedName("MeditationId")
    private String MeditationId;

    @SerializedName("UserId")
    private String UserId;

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

    /**
     * Both ids are quoted in the output, so an unset id prints as 'null' rather than being left
     * out.
     */
    @Override
    public String toString() {
        return "GetInput{" +
                "MeditationId='" + MeditationId + '\'' +
                ", UserId='" + UserId + '\'' +
                '}';
    }
}
