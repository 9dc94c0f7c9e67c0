/*
 * Gson-mapped reply to a favorite request. It holds a message, a status code and a favorite flag,
 * and keeps all three as strings exactly as the JSON keys Message, StatusCode and IsFavorite
 * deliver them.
 */
package com.ZalneRen.activities.Music.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavoriteSucess implements Serializable {
    @SerializedName("Message")
    private String Message;

    @SerializedName("StatusCode")
    private String StatusCode;

    @SerializedName("IsFavorite")
    private String IsFavorite;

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

    public String getIsFavorite() {
        return IsFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        IsFavorite = isFavorite;
    }

    /**
     * Each field is printed inside quotes, so a missing value shows as 'null' within them, for
     * example Message='null'.
     */
    @Override
    public String toString() {
        return "FavoriteSucess{" +
                "Message='" + Message + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                ", IsFavorite='" + IsFavorite + '\'' +
                '}';
    }
}
