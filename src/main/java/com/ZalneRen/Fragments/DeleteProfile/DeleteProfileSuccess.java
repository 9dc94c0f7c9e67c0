package com.ZalneRen.Fragments.DeleteProfile;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Response of DeleteUserProfile.
 */
public class DeleteProfileSuccess implements Serializable {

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
