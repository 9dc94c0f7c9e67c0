/*
 * Carries a reply made of a message, a status code and a subscription flag, each read by Gson from
 * the JSON key named in its annotation and kept as a string.
 */
package com.ZalneRen.activities.Subscribe.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscribeSuccess implements Serializable {

    @SerializedName("Message")
    private String Message;

    @SerializedName("StatusCode")
    private String StatusCode;

    /**
     * The flag is a string, not a boolean, so callers must compare its text. A missing key leaves
     * it null.
     */
    @SerializedName("IsSubscribed")
    private String IsSubscribed;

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

    public String getIsSubscribed() {
        return IsSubscribed;
    }

    public void setIsSubscribed(String isSubscribed) {
        IsSubscribed = isSubscribed;
    }

    @Override
    public String toString() {
        return "SubscribeSuccess{" +
                "Message='" + Message + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                ", IsSubscribed='" + IsSubscribed + '\'' +
                '}';
    }
}
