/*
 * Plain data holder for the user profile that comes back from sign-up; SignupSuccess nests it
 * under the UserProfile key. Each of the 18 fields is a String bound by @SerializedName to a JSON
 * key of the same spelling. Flags, counts and dates are therefore kept as text rather than typed
 * values. Getters and setters only read or store a field, and toString prints every field.
 */
package com.ZalneRen.activities.Register.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable covers the whole profile, since every field is a String and none is transient.
 */
public class SignUpResponse implements Serializable {

    /**
     * CreatedOn and UpdatedOn are kept as raw text, with no date parsing, so their format is
     * whatever the JSON holds.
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
     * When reading, Gson's String adapter also accepts JSON booleans and numbers, so a JSON true
     * arrives as the text "true". Callers must therefore compare text, for example
     * "true".equals(getIsActive()), rather than expect a boolean.
     */
    @SerializedName("IsActive")
    private String IsActive;
    @SerializedName("IsNotificationReminderOn")
    private String IsNotificationReminderOn;
    /**
     * IsSocialMediaUser, SocialMediaId and SocialMediaType are separate strings, and nothing here
     * makes them agree with each other.
     */
    @SerializedName("IsSocialMediaUser")
    private String IsSocialMediaUser;
    @SerializedName("IsSubscribed")
    private String IsSubscribed;
    @SerializedName("Name")
    private String Name;
    /**
     * The reminder time is free text, stored exactly as received, with no parsing into hours and
     * minutes.
     */
    @SerializedName("NotificationReminderTime")
    private String NotificationReminderTime;
    @SerializedName("SocialMediaId")
    private String SocialMediaId;
    @SerializedName("SocialMediaType")
    private String SocialMediaType;
    /**
     * Subscription start and end dates are strings, so any comparison between them needs parsing
     * first.
     */
    @SerializedName("SubscriptionEndDate")
    private String SubscriptionEndDate;
    @SerializedName("SubscriptionStartDate")
    private String SubscriptionStartDate;
    /**
     * A count such as 45 arrives as the text "45". Integer.parseInt turns it into a number, but it
     * throws on null, on empty text and on text like "45.5".
     */
    @SerializedName("TotalMeditatedTimeInMinutes")
    private String TotalMeditatedTimeInMinutes;
    @SerializedName("TotalMeditationCount")
    private String TotalMeditationCount;
    @SerializedName("UpdatedOn")
    private String UpdatedOn;
    /**
     * A key that is missing from the JSON leaves its field null, so this getter and every other
     * one can return null.
     */
    @SerializedName("UserId")
    private String UserId;

    public String getCreatedOn() {
        return this.CreatedOn;
    }


    public void setCreatedOn(String createdOn) {
        this.CreatedOn = createdOn;
    }


    public String getDeviceToken() {
        return this.DeviceToken;
    }


    public void setDeviceToken(String deviceToken) {
        this.DeviceToken = deviceToken;
    }


    public String getDeviceType() {
        return this.DeviceType;
    }


    public void setDeviceType(String deviceType) {
        this.DeviceType = deviceType;
    }


    public String getEmail() {
        return this.Email;
    }


    public void setEmail(String email) {
        this.Email = email;
    }


    public String getIsActive() {
        return this.IsActive;
    }


    public void setIsActive(String isActive) {
        this.IsActive = isActive;
    }


    public String getIsNotificationReminderOn() {
        return this.IsNotificationReminderOn;
    }


    public void setIsNotificationReminderOn(String isNotificationReminderOn) {
        this.IsNotificationReminderOn = isNotificationReminderOn;
    }


    public String getIsSocialMediaUser() {
        return this.IsSocialMediaUser;
    }


    public void setIsSocialMediaUser(String isSocialMediaUser) {
        this.IsSocialMediaUser = isSocialMediaUser;
    }


    public String getIsSubscribed() {
        return this.IsSubscribed;
    }


    public void setIsSubscribed(String isSubscribed) {
        this.IsSubscribed = isSubscribed;
    }


    public String getName() {
        return this.Name;
    }


    public void setName(String name) {
        this.Name = name;
    }


    public String getNotificationReminderTime() {
        return this.NotificationReminderTime;
    }


    public void setNotificationReminderTime(String notificationReminderTime) {
        this.NotificationReminderTime = notificationReminderTime;
    }


    public String getSocialMediaId() {
        return this.SocialMediaId;
    }


    public void setSocialMediaId(String socialMediaId) {
        this.SocialMediaId = socialMediaId;
    }


    public String getSocialMediaType() {
        return this.SocialMediaType;
    }


    public void setSocialMediaType(String socialMediaType) {
        this.SocialMediaType = socialMediaType;
    }


    public String getSubscriptionEndDate() {
        return this.SubscriptionEndDate;
    }


    public void setSubscriptionEndDate(String subscriptionEndDate) {
        this.SubscriptionEndDate = subscriptionEndDate;
    }


    public String getSubscriptionStartDate() {
        return this.SubscriptionStartDate;
    }


    public void setSubscriptionStartDate(String subscriptionStartDate) {
        this.SubscriptionStartDate = subscriptionStartDate;
    }


    public String getTotalMeditatedTimeInMinutes() {
        return this.TotalMeditatedTimeInMinutes;
    }


    public void setTotalMeditatedTimeInMinutes(String totalMeditatedTimeInMinutes) {
        this.TotalMeditatedTimeInMinutes = totalMeditatedTimeInMinutes;
    }


    public String getTotalMeditationCount() {
        return this.TotalMeditationCount;
    }


    public void setTotalMeditationCount(String totalMeditationCount) {
        this.TotalMeditationCount = totalMeditationCount;
    }


    public String getUpdatedOn() {
        return this.UpdatedOn;
    }


    public void setUpdatedOn(String updatedOn) {
        this.UpdatedOn = updatedOn;
    }


    public String getUserId() {
        return this.UserId;
    }


    public void setUserId(String userId) {
        this.UserId = userId;
    }

    @Override
    public String toString() {
        // All 18 fields are listed in declaration order, and a null field prints as 'null'.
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
