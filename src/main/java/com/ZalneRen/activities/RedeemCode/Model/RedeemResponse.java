/*
 * Serializable holder for the reply to a redeem request, filled by Gson from the JSON keys
 * IsSubscribed, Message, StatusCode and SubscriptionDetail. The last one nests the Login package's
 * SubscriptionDetail type, so its shape is defined there. toString joins all four values, calls
 * toString on the nested object, and prints null for any value that is missing.
 */
package com.ZalneRen.activities.RedeemCode.Model;

import com.ZalneRen.activities.Login.Model.SubscriptionDetail;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedeemResponse implements Serializable {

    /**
     * The subscription flag and the status code arrive as strings, not booleans or numbers, so
     * callers have to compare text.
     */
    @SerializedName("IsSubscribed")
    private String IsSubscribed;
    @SerializedName("Message")
    private String Message;
    @SerializedName("StatusCode")
    private String StatusCode;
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

    /**
     * Returns the nested detail object as Gson parsed it, and null when the reply had no
     * SubscriptionDetail key.
     */
    public com.ZalneRen.activities.Login.Model.SubscriptionDetail getSubscriptionDetail() {
        return SubscriptionDetail;
    }

    public void setSubscriptionDetail(com.ZalneRen.activities.Login.Model.SubscriptionDetail subscriptionDetail) {
        SubscriptionDetail = subscriptionDetail;
    }

    @Override
    public String toString() {
        return "RedeemResponse{" +
                "Message='" + Message + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                ", IsSubscribed='" + IsSubscribed + '\'' +
                ", SubscriptionDetail=" + SubscriptionDetail +
                '}';
    }
}
