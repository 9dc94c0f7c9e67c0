/*
 * Receives the detail reply handled in SplashActivity.onDetailResponse: a message, a status code,
 * the IsSubscribed flag and a nested SubscriptionDetail object, each filled by Gson from its
 * annotated key. The activity copies IsSubscribed into the stored profile and saves
 * SubscriptionDetail separately as JSON. Unlike the other models, it does not implement
 * Serializable.
 */
package com.ZalneRen.activities.Splash.Model;

import com.ZalneRen.activities.Login.Model.SubscriptionDetail;
import com.google.gson.annotations.SerializedName;

public class DetailResponse {
    @SerializedName("Message")
    private String Message;
    @SerializedName("StatusCode")
    private String StatusCode;
    @SerializedName("IsSubscribed")
    private String IsSubscribed;
    /**
     * Nested object that Gson builds from the SubscriptionDetail key; it stays null if that key is
     * absent.
     */
    @SerializedName("SubscriptionDetail")
    private SubscriptionDetail SubscriptionDetail;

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

    public String getIsSubscribed() {
        return IsSubscribed;
    }

    public void setIsSubscribed(String isSubscribed) {
        IsSubscribed = isSubscribed;
    }

    public SubscriptionDetail getSubscriptionDetail() {
        return SubscriptionDetail;
    }

    public void setSubscriptionDetail(SubscriptionDetail subscriptionDetail) {
        SubscriptionDetail = subscriptionDetail;
    }

    @Override
    public String toString() {
        return "DetailResponse{" +
                "Message='" + Message + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                ", IsSubscribed='" + IsSubscribed + '\'' +
                ", SubscriptionDetail=" + SubscriptionDetail +
                '}';
    }
}
