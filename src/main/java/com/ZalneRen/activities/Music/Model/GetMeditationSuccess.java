/*
 * Gson-mapped reply that wraps one meditation record together with the server's message and status
 * code. Gson fills the nested record from the JSON key Meditation using the GetMeditationResponse
 * type, while the two other fields stay plain strings.
 */
package com.ZalneRen.activities.Music.Model;

import com.ZalneRen.Fragments.MeditationModel.GetMeditationResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetMeditationSuccess implements Serializable {
    @SerializedName("Message")
    private String Message;

    @SerializedName("StatusCode")
    private String StatusCode;

    /**
     * Gson leaves this null when the reply has no Meditation key.
     */
    @SerializedName("Meditation")
    private GetMeditationResponse Meditation;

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

    public GetMeditationResponse getMeditation() {
        return Meditation;
    }

    public void setMeditation(GetMeditationResponse meditation) {
        Meditation = meditation;
    }

    /**
     * The nested record is printed through its own toString without quotes, unlike the two string
     * fields.
     */
    @Override
    public String toString() {
        return "GetMeditationSuccess{" +
                "Message='" + Message + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                ", Meditation=" + Meditation +
                '}';
    }
}
