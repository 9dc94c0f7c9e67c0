/*
 * Top-level reply to a sign-up request. It carries a message and a status code as text, plus two
 * nested objects that Gson fills from the UserProfile and SubscriptionDetail keys. A nested object
 * stays null when its key is absent.
 */
package com.ZalneRen.activities.Register.Model;

import com.ZalneRen.activities.Login.Model.SubscriptionDetail;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignupSuccess implements Serializable {

    @SerializedName("Message")
    private String Message;
    /**
     * StatusCode is text, so callers compare strings such as "200" rather than numbers.
     */
    @SerializedName("StatusCode")
    private String StatusCode;
    @SerializedName("UserProfile")
    private SignUpResponse UserProfile;
    /**
     * The field shares the simple name SubscriptionDetail with its type. The accessors below spell
     * the type out in full.
     */
    @SerializedName("SubscriptionDetail")
    private SubscriptionDetail SubscriptionDetail;

    public com.ZalneRen.activities.Login.Model.SubscriptionDetail getSubscriptionDetail() {
        return SubscriptionDetail;
    }

    public void setSubscriptionDetail(com.ZalneRen.activities.Login.Model.SubscriptionDetail subscriptionDetail) {
        SubscriptionDetail = subscriptionDetail;
    }

    public String getMessage() {
        return this.Message;
    }


    public void setMessage(String message) {
        this.Message = message;
    }


    public String getStatusCode() {
        return this.StatusCode;
    }


    public void setStatusCode(String statusCode) {
        this.StatusCode = statusCode;
    }


    public SignUpResponse getUserProfile() {
        return this.UserProfile;
    }


    public void setUserProfile(SignUpResponse userProfile) {
        this.UserProfile = userProfile;
    }

    @Override
    public String toString() {
        // The nested objects print through their own toString methods, or as null when absent.
        return "SignupSuccess{" +
                "Message='" + Message + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                ", UserProfile=" + UserProfile +
                ", SubscriptionDetail=" + SubscriptionDetail +
                '}';
    }
}
