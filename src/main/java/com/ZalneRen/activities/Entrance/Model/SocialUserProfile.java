/*
 * Maps a user record from JSON onto eighteen String fields, one per SerializedName key, with a
 * getter and setter for each and a toString that lists them all. Nothing in the class converts or
 * validates values: dates, counts and flags all stay as the text the JSON carried. A key missing
 * from the JSON leaves its field null. Because every field is a String, Java serialization through
 * Serializable writes the whole object with no custom code.
 */
package com.ZalneRen.activities.Entrance.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SocialUserProfile implements Serializable {

    /**
     * Timestamps are kept as raw Strings. Nothing here parses them, so their format is whatever
     * the JSON held.
     */
    @SerializedName("CreatedOn")
    private String CreatedOn;
    @SerializedName("DeviceToken")
    private String DeviceToken;
    @SerializedName("DeviceType")
    private String DeviceType;
    @SerializedName("Email")
    private String Email;
    /**
     * Flags such as IsActive are Strings too, so callers compare text, not booleans. A missing key
     * leaves null, which is distinct from any text value.
     */
    @SerializedName("IsActive")
    private String IsActive;
    @SerializedName("IsNotificationReminderOn")
    private String IsNotificationReminderOn;
    @SerializedName("IsSocialMediaUser")
    private String IsSocialMediaUser;
    @SerializedName("IsSubscribed")
    private String IsSubscribed;
    @SerializedName("Name")
    private String Name;
    @SerializedName("NotificationReminderTime")
    private String NotificationReminderTime;
    @SerializedName("SocialMediaId")
    private String SocialMediaId;
    @SerializedName("SocialMediaType")
    private String SocialMediaType;
    /**
     * The two subscription dates are set separately, so a reply can fill one without the other.
     */
    @SerializedName("SubscriptionEndDate")
    private String SubscriptionEndDate;
    @SerializedName("SubscriptionStartDate")
    private String SubscriptionStartDate;
    /**
     * Counts and minutes are Strings, so a caller must parse before doing arithmetic. For example,
     * "30" plus 15 gives 45 only after Integer.parseInt, while string concatenation gives "3015".
     */
    @SerializedName("TotalMeditatedTimeInMinutes")
    private String TotalMeditatedTimeInMinutes;
    @SerializedName("TotalMeditationCount")
    private String TotalMeditationCount;
    @SerializedName("UpdatedOn")
    private String UpdatedOn;
    /**
     * UserId is a String as well, so ids must be compared with equals, not ==.
     */
    @SerializedName("UserId")
    private String UserId;

    /**
     * Each getter returns the stored reference as it is, and each setter overwrites it with no
     * checks, so null can be set and read back.
     */
    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getIsNotificationReminderOn() {
        return IsNotificationReminderOn;
    }

    public void setIsNotificationReminderOn(String isNotificationReminderOn) {
        IsNotificationReminderOn = isNotificationReminderOn;
    }

    public String getIsSocialMediaUser() {
        return IsSocialMediaUser;
    }

    public void setIsSocialMediaUser(String isSocialMediaUser) {
        IsSocialMediaUser = isSocialMediaUser;
    }

    public String getIsSubscribed() {
        return IsSubscribed;
    }

    public void setIsSubscribed(String isSubscribed) {
        IsSubscribed = isSubscribed;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNotificationReminderTime() {
        return NotificationReminderTime;
    }

    public void setNotificationReminderTime(String notificationReminderTime) {
        NotificationReminderTime = notificationReminderTime;
    }

    public String getSocialMediaId() {
        return SocialMediaId;
    }

    public void setSocialMediaId(String socialMediaId) {
        SocialMediaId = socialMediaId;
    }

    public String getSocialMediaType() {
        return SocialMediaType;
    }

    public void setSocialMediaType(String socialMediaType) {
        SocialMediaType = socialMediaType;
    }

    public String getSubscriptionEndDate() {
        return SubscriptionEndDate;
    }

    public void setSubscriptionEndDate(String subscriptionEndDate) {
        SubscriptionEndDate = subscriptionEndDate;
    }

    public String getSubscriptionStartDate() {
        return SubscriptionStartDate;
    }

    public void setSubscriptionStartDate(String subscriptionStartDate) {
        SubscriptionStartDate = subscriptionStartDate;
    }

    public String getTotalMeditatedTimeInMinutes() {
        return TotalMeditatedTimeInMinutes;
    }

    public void setTotalMeditatedTimeInMinutes(String totalMeditatedTimeInMinutes) {
        TotalMeditatedTimeInMinutes = totalMeditatedTimeInMinutes;
    }

    public String getTotalMeditationCount() {
        return TotalMeditationCount;
    }

    public void setTotalMeditationCount(String totalMeditationCount) {
        TotalMeditationCount = totalMeditationCount;
    }

    public String getUpdatedOn() {
        return UpdatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        UpdatedOn = updatedOn;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * Each value is wrapped in single quotes, so a null field prints as 'null', the same as the
     * text null, and the output cannot tell the two apart.
     */
    @Override
    public String toString() {
        return "SignUpResponse{" +
                "CreatedOn='" + CreatedOn + '\'' +
                ", DeviceToken='" + DeviceToken + '\'' +
                ", DeviceType='" + DeviceType + '\'' +
                ", Email='" + Email + '\'' +
                ", IsActive='" + IsActive + '\'' +
                ", IsNotificationReminderOn='" + IsNotificationReminderOn + '\'' +
                ", IsSocialMediaUser='" + IsSocialMediaUser + '\'' +
                ", IsSubscribed='" + IsSubscribed + '\'' +
                ", Name='" + Name + '\'' +
                ", NotificationReminderTime='" + NotificationReminderTime + '\'' +
                ", SocialMediaId='" + SocialMediaId + '\'' +
                ", SocialMediaType='" + SocialMediaType + '\'' +
                ", SubscriptionEndDate='" + SubscriptionEndDate + '\'' +
                ", SubscriptionStartDate='" + SubscriptionStartDate + '\'' +
                ", TotalMeditatedTimeInMinutes='" + TotalMeditatedTimeInMinutes + '\'' +
                ", TotalMeditationCount='" + TotalMeditationCount + '\'' +
                ", UpdatedOn='" + UpdatedOn + '\'' +
                ", UserId='" + UserId + '\'' +
                '}';
    }
}
