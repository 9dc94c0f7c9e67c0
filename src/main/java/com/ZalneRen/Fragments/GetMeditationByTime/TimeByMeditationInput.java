/*
 * Holds the request body for the meditations-by-time call. Gson writes the two string fields under
 * the keys OffsetMinutes and UserId, and the getters and setters only read and replace them.
 */
package com.ZalneRen.Fragments.GetMeditationByTime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeByMeditationInput implements Serializable {
    @SerializedName("OffsetMinutes")
    private String OffsetMinutes;

    public String getOffsetMinutes() {
        return OffsetMinutes;
    }

    public void setOffsetMinutes(String offsetMinutes) {
        OffsetMinutes = offsetMinutes;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    @SerializedName("UserId")
    private String UserId;

    /**
     * Null fields print as null.
     */
    @Override
    public String toString() {
        return "TimeByMeditationInput{" +
                "OffsetMinutes='" + OffsetMinutes + '\'' +
                ", UserId='" + UserId + '\'' +
                '}';
    }
}
