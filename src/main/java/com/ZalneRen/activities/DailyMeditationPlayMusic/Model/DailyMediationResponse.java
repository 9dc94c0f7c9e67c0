/*
 * Gson-mapped holder for a server reply about a daily meditation play record: a message and status
 * code, the record and user ids, and two play timestamps. Every value is kept as the raw string
 * from the JSON, with no parsing or checks in the getters and setters. Serializable lets an
 * instance travel inside an Intent or Bundle.
 */
package com.ZalneRen.activities.DailyMeditationPlayMusic.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DailyMediationResponse implements Serializable {
    /**
     * Gson matches on the SerializedName keys, case included, so the Java field names do not
     * affect the mapping.
     */
    @SerializedName("Message")
    private String Message;
    /**
     * The status code is a String, so callers must compare it as text, not as a number.
     */
    @SerializedName("StatusCode")
    private String StatusCode;
    @SerializedName("DailyMeditationId")
    private String DailyMeditationId;
    @SerializedName("Id")
    private String Id;
    /**
     * Both timestamps stay unparsed, so any date handling and its format are left to the caller.
     */
    @SerializedName("LastPlayedAt")
    private String LastPlayedAt;
    @SerializedName("PlayedAt")
    private String PlayedAt;
    @SerializedName("UserId")
    private String UserId;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getDailyMeditationId() {
        return DailyMeditationId;
    }

    public void setDailyMeditationId(String dailyMeditationId) {
        DailyMeditationId = dailyMeditationId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getLastPlayedAt() {
        return LastPlayedAt;
    }

    public void setLastPlayedAt(String lastPlayedAt) {
        LastPlayedAt = lastPlayedAt;
    }

    public String getPlayedAt() {
        return PlayedAt;
    }

    public void setPlayedAt(String playedAt) {
        PlayedAt = playedAt;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    @Override
    public String toString() {
        // Any field that is still null prints as the text null, which keeps this safe to call in
        // log lines.
        return "DailyMediationResponse{" +
                "Message='" + Message + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                ", DailyMeditationId='" + DailyMeditationId + '\'' +
                ", Id='" + Id + '\'' +
                ", LastPlayedAt='" + LastPlayedAt + '\'' +
                ", PlayedAt='" + PlayedAt + '\'' +
                ", UserId='" + UserId + '\'' +
                '}';
    }
}
