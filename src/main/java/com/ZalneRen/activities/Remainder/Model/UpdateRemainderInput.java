/*
 * Builds the request body that sends a user's reminder setting: the on/off flag, the reminder time
 * and the UserId, under the JSON keys given in the @SerializedName annotations. Its setting fields
 * match those of RemainderResponse and are also Strings, so a value read from that reply can be
 * copied across unchanged through the setters.
 */
package com.ZalneRen.activities.Remainder.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateRemainderInput implements Serializable
{

    /**
     * A String rather than a boolean, so it is sent as JSON text.
     */
    @SerializedName("IsNotificationReminderOn")
    private String IsNotificationReminderOn;
    @SerializedName("NotificationReminderTime")
    private String NotificationReminderTime;
    @SerializedName("UserId")
    private String UserId;

    public String getIsNotificationReminderOn()
    {
        return IsNotificationReminderOn;
    }

    public void setIsNotificationReminderOn(String isNotificationReminderOn)
    {
        IsNotificationReminderOn = isNotificationReminderOn;
    }

    public String getNotificationReminderTime()
    {
        return NotificationReminderTime;
    }

    public void setNotificationReminderTime(String notificationReminderTime)
    {
        NotificationReminderTime = notificationReminderTime;
    }

    public String getUserId()
    {
        return UserId;
    }

    public void setUserId(String userId)
    {
        UserId = userId;
    }

    @Override
    public String toString()
    {
        return "UpdateRemainderInput{" +
                "IsNotificationReminderOn='" + IsNotificationReminderOn + '\'' +
                ", NotificationReminderTime='" + NotificationReminderTime + '\'' +
                ", UserId='" + UserId + '\'' +
                '}';
    }
}
