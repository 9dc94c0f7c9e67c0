/*
 * Receives the reply to a reminder update, with Gson filling Message and StatusCode from the
 * matching JSON keys. Both are Strings, so a status is checked by comparing text, and either one
 * stays null if its key is absent.
 */
package com.ZalneRen.activities.Remainder.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateRemainderResponse implements Serializable
{
    @SerializedName("Message")
    private String Message;
    @SerializedName("StatusCode")
    private String StatusCode;

    public String getMessage()
    {
        return Message;
    }

    public void setMessage(String message)
    {
        Message = message;
    }

    public String getStatusCode()
    {
        return StatusCode;
    }

    public void setStatusCode(String statusCode)
    {
        StatusCode = statusCode;
    }

    @Override
    public String toString()
    {
        return "UpdateRemainderResponse{" +
                "Message='" + Message + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                '}';
    }
}
