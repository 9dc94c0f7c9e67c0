/*
 * Receives the Message and StatusCode the server returns, with Gson mapping each JSON key onto the
 * field of the same name. Both are Strings and stay null when their key is absent. No constructor
 * is declared, so the default one is used.
 */
package com.ZalneRen.activities.Remainder.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TokenResponse implements Serializable {

    @SerializedName("Message")
    private String Message;
    @SerializedName("StatusCode")
    private String StatusCode;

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

    @Override
    public String toString() {
        return "UpdateRemainderResponse{" +
                "Message='" + Message + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                '}';
    }
}
