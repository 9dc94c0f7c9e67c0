package com.ZalneRen.activities.UpdateAPI.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Response of UpdateMeditationStatus.
 */
public class MusicUpdateResponse implements Serializable {

    @SerializedName("StatusCode")
    private String StatusCode;
    @SerializedName("Message")
    private String Message;

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
