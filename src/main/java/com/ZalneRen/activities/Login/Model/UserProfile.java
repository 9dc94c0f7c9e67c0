/*
 * Carries the user's account record from a login response: identity, device, social-media,
 * notification, subscription and meditation-total fields, all strings that Gson fills from the
 * matching @SerializedName keys. One extra boolean, mailChimpPaidUser, has no annotation and is
 * read and set through its own accessors. Every other accessor reads or assigns exactly one field,
 * and toString lists the annotated fields.
 */
package com.ZalneRen.activities.Login.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String or a boolean, so Java serialization of a whole profile needs nothing
 * extra, and LoginSuccess can embed it the same way.
 */
public class UserProfile implements Serializable {
    /**
     * Timestamps such as CreatedOn and UpdatedOn stay in the server's string form; this class
     * never parses them.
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
     * Yes/no values such as IsActive, IsNotificationReminderOn, IsSocialMediaUser and IsSubscribed
     * are Strings, not booleans, so callers compare text, and a missing key gives null rather than
     * false.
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
    /**
     * NotificationReminderTime is stored as raw text; this class does not parse or validate it.
     */
    @SerializedName("NotificationReminderTime")
    private String NotificationReminderTime;
    @SerializedName("SocialMediaId")
    private String SocialMediaId;
    @SerializedName("SocialMediaType")
    private String SocialMediaType;
    /**
     * SubscribedFrom, SubscriptionEndDate and SubscriptionStartDate repeat keys also found in
     * SubscriptionDetail; each copy is filled only from its own JSON object, so the two can hold
     * different values if the server sends different ones.
     */
    @SerializedName("SubscribedFrom")
    private String SubscribedFrom;
    @SerializedName("SubscriptionEndDate")
    private String SubscriptionEndDate;
    @SerializedName("SubscriptionStartDate")
    private String SubscriptionStartDate;
    /**
     * The meditation totals are strings, so summing or comparing them needs a numeric parse, and
     * that parse throws on null or non-numeric text.
     */
    @SerializedName("TotalMeditatedTimeInMinutes")
    private String TotalMeditatedTimeInMinutes;
    @SerializedName("TotalMeditationCount")
    private String TotalMeditationCount;
    @SerializedName("UpdatedOn")
    private String UpdatedOn;
    /**
     * UserId is a String even if the server sends a number: Gson's String adapter accepts a JSON
     * number and stores its text.
     */
    @SerializedName("UserId")
    private String UserId;


    public String getSubscribedFrom() {
        return SubscribedFrom;
    }

    public void setSubscribedFrom(String subscribedFrom) {
        SubscribedFrom = subscribedFrom;
    }

    private boolean mailChimpPaidUser;

    public boolean isMailChimpPaidUser() {
        return mailChimpPaidUser;
    }

    public void setMailChimpPaidUser(boolean mailChimpPaidUser) {
        this.mailChimpPaidUser = mailChimpPaidUser;
    }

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
     * Prints the nineteen annotated fields, each in quotes; mailChimpPaidUser is left out, so
     * debug output does not show it.
     */
    @Override
    public String toString() {
        return "UserProfile{" +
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
                ", SubscribedFrom='" + SubscribedFrom + '\'' +
                ", SubscriptionEndDate='" + SubscriptionEndDate + '\'' +
                ", SubscriptionStartDate='" + SubscriptionStartDate + '\'' +
                ", TotalMeditatedTimeInMinutes='" + TotalMeditatedTimeInMinutes + '\'' +
                ", TotalMeditationCount='" + TotalMeditationCount + '\'' +
                ", UpdatedOn='" + UpdatedOn + '\'' +
                ", UserId='" + UserId + '\'' +
                '}';
    }
}
