/*
 * Holds the parsed body of a social-login reply. Gson fills the four fields by their
 * SerializedName keys, and SocialLoginCall treats a non-null UserProfile as a successful login.
 * Any key absent from the JSON leaves its field null. UserProfile and SubscriptionDetail are
 * nested objects filled in the same Gson pass.
 */
package com.ZalneRen.activities.Entrance.Model;

import com.ZalneRen.activities.Login.Model.SubscriptionDetail;
import com.ZalneRen.activities.Login.Model.UserProfile;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SocialLoginSuccess implements Serializable {
    @SerializedName("Message")
    private String Message;
    @SerializedName("StatusCode")
    private String StatusCode;
    @SerializedName("UserProfile")
    private UserProfile UserProfile;

    public com.ZalneRen.activities.Login.Model.SubscriptionDetail getSubscriptionDetail() {
        return SubscriptionDetail;
    }

    public void setSubscriptionDetail(com.ZalneRen.activities.Login.Model.SubscriptionDetail subscriptionDetail) {
        SubscriptionDetail = subscriptionDetail;
    }

    /**
     * Declared after its accessors. Gson binds it by the annotation, so the order of fields in the
     * class does not matter.
     */
    @SerializedName("SubscriptionDetail")
    private com.ZalneRen.activities.Login.Model.SubscriptionDetail SubscriptionDetail;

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

    public UserProfile getUserProfile() {
        return UserProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        UserProfile = userProfile;
    }

    /**
     * Prints the nested objects through their own toString, so the output depends on those types.
     */
    @Override
    public String toString() {
        return "SocialLoginSuccess{" +
                "Message='" + Message + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                ", UserProfile=" + UserProfile +
                ", SubscriptionDetail=" + SubscriptionDetail +
                '}';
    }
}
