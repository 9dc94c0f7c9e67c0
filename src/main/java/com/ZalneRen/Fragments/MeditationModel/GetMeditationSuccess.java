/*
 * Wraps a meditation list response. Gson fills the message, status code and count as strings and
 * the Meditations key as a list of GetMeditationResponse objects. The getter returns the stored
 * list itself, not a copy, and the list is null when the key is missing.
 */
package com.ZalneRen.Fragments.MeditationModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetMeditationSuccess implements Serializable {
    @SerializedName("Message")
    private String Message =null;
    @SerializedName("StatusCode")
    private String StatusCode=null;
    /**
     * Count arrives as a string, and nothing here checks it against the length of the list.
     */
    @SerializedName("Count")
    private String Count=null;
    /**
     * Unlike the string fields, this list has no explicit initializer, but it starts null all the
     * same.
     */
    @SerializedName("Meditations")
    private List<GetMeditationResponse> Meditations;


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

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public List<GetMeditationResponse> getMeditations() {
        return Meditations;
    }

    public void setMeditations(List<GetMeditationResponse> meditations) {
        Meditations = meditations;
    }

    @Override
    public String toString() {
        return "GetMeditationSuccess{" +
                "Message='" + Message + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                ", Count='" + Count + '\'' +
                ", Meditations=" + Meditations +
                '}';
    }
}
