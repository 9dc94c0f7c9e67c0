/*
 * Serializable request body for redeeming a code, with four string fields that Gson maps through
 * @SerializedName to JSON keys spelled exactly like the fields, plain getters and setters, and a
 * toString that prints all four.
 */
package com.ZalneRen.activities.RedeemCode.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedeemInput implements Serializable {

    /**
     * The annotation fixes the JSON key, so renaming a Java field does not change what is sent.
     * Every value, Offset included, is a string, and a field that is never set stays null.
     */
    @SerializedName("Offset")
    private String Offset;
    @SerializedName("RedeemCode")
    private String RedeemCode;
    @SerializedName("SubscribedFrom")
    private String SubscribedFrom;
    @SerializedName("UserId")
    private String UserId;

    public String getOffset() {
        return Offset;
    }

    public void setOffset(String offset) {
        Offset = offset;
    }

    public String getRedeemCode() {
        return RedeemCode;
    }

    public void setRedeemCode(String redeemCode) {
        RedeemCode = redeemCode;
    }

    public String getSubscribedFrom() {
        return SubscribedFrom;
    }

    public void setSubscribedFrom(String subscribedFrom) {
        SubscribedFrom = subscribedFrom;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    @Override
    public String toString() {
        return "RedeemInput{" +
                "Offset='" + Offset + '\'' +
                ", RedeemCode='" + RedeemCode + '\'' +
                ", SubscribedFrom='" + SubscribedFrom + '\'' +
                ", UserId='" + UserId + '\'' +
                '}';
    }
}
