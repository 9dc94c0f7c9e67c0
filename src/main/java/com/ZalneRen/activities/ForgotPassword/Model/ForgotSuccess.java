/*
 * Response of the password reset call, which Gson maps from the JSON keys "Message" and
 * "StatusCode". Both values are kept as strings, and ForgotPasswordActivity shows only the
 * message.
 */
package com.ZalneRen.activities.ForgotPassword.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgotSuccess implements Serializable {
    @SerializedName("Message")
    private String Message;
    /**
     * Held as a String, so Gson reads a numeric JSON value here as its text form.
     */
    @SerializedName("StatusCode")
    private String StatusCode;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String StatusCode) {
        this.StatusCode = StatusCode;
    }

    @Override
    public String toString() {
        return "ForgotSuccess{" +
                "Message='" + Message + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                '}';
    }
}
