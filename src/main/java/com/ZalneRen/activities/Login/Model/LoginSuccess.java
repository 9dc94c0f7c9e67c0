/*
 * Models the login response that Gson builds from JSON: a message and status code plus nested
 * SubscriptionDetail and UserProfile objects, which Gson fills from the JSON objects under the
 * keys of the same name.
 */
package com.ZalneRen.activities.Login.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginSuccess implements Serializable {

    @SerializedName("Message")
    private String Message;

    /**
     * Field and type share the name SubscriptionDetail; inside an expression Java resolves the
     * name to the field, so the setter assigns the field, not the type.
     */
    @SerializedName("SubscriptionDetail")
    private SubscriptionDetail SubscriptionDetail;
    /**
     * StatusCode is kept as text, so checking it against a number needs a parse or a string
     * compare.
     */
    @SerializedName("StatusCode")
    private String StatusCode;
    @SerializedName("UserProfile")
    private UserProfile UserProfile;

    public SubscriptionDetail getSubscriptionDetail() {
        return SubscriptionDetail;
    }

    public void setSubscriptionDetail(SubscriptionDetail subscriptionDetail) {
        SubscriptionDetail = subscriptionDetail;
    }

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
     * Nested objects print through their own toString, so the output includes every UserProfile
     * and SubscriptionDetail field, or null when that key was absent.
     */
    @Override
    public String toString() {
        return "LoginSuccess{" +
                "Message='" + Message + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                ", UserProfile=" + UserProfile +
                ", SubscriptionDetail=" + SubscriptionDetail +
                '}';
    }
}
