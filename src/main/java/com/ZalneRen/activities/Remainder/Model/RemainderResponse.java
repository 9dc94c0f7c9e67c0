/*
 * Receives the server's reply holding a message, a status code and the reminder setting, with Gson
 * filling each field from the JSON key named in its @SerializedName annotation. All four values,
 * including the on/off flag and the time, arrive as Strings, so callers compare text rather than
 * booleans or numbers. A key missing from the JSON leaves its field null.
 */
package com.ZalneRen.activities.Remainder.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RemainderResponse implements Serializable
{
    @SerializedName("Message")
    private String Message;
    @SerializedName("StatusCode")
    private String StatusCode;
    /**
     * Kept as a String, not a boolean, so whatever text the server sends is stored unchanged.
     */
    @SerializedName("IsNotificationReminderOn")
    private String IsNotificationReminderOn;
    @SerializedName("NotificationReminderTime")
    private String NotificationReminderTime;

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

    public String getIsNotificationReminderOn() {
        return IsNotificationReminderOn;
    }

    public void setIsNotificationReminderOn(String isNotificationReminderOn) {
        IsNotificationReminderOn = isNotificationReminderOn;
    }

    public String getNotificationReminderTime() {
        return NotificationReminderTime;
    }

    public void setNotificationReminderTime(String notificationReminderTime) {
        NotificationReminderTime = notificationReminderTime;
    }

    @Override
    public String toString() {
        return "RemainderResponse{" +
                "Message='" + Message + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                ", IsNotificationReminderOn='" + IsNotificationReminderOn + '\'' +
                ", NotificationReminderTime='" + NotificationReminderTime + '\'' +
                '}';
    }
}
