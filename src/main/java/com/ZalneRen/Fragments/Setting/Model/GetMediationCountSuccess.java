package com.ZalneRen.Fragments.Setting.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Response of GetMeditationCountAndTotalDuration.
 */
public class GetMediationCountSuccess implements Serializable {

    @SerializedName("StatusCode")
    private String StatusCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("TotalMeditationCount")
    private String TotalMeditationCount;
    @SerializedName("TotalMeditatedTimeInMinutes")
    private String TotalMeditatedTimeInMinutes;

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

    public String getTotalMeditationCount() {
        return TotalMeditationCount;
    }

    public void setTotalMeditationCount(String totalMeditationCount) {
        TotalMeditationCount = totalMeditationCount;
    }

    public String getTotalMeditatedTimeInMinutes() {
        return TotalMeditatedTimeInMinutes;
    }

    public void setTotalMeditatedTimeInMinutes(String totalMeditatedTimeInMinutes) {
        TotalMeditatedTimeInMinutes = totalMeditatedTimeInMinutes;
    }
}
