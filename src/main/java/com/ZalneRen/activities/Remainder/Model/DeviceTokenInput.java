/*
 * Holds the request fields sent to the server under the JSON keys Offset, DeviceToken, DeviceType
 * and UserId, which Gson takes from the @SerializedName annotations rather than from the field
 * names. Callers fill it through the setters before sending it. Every field is a String and stays
 * null until it is set.
 */
package com.ZalneRen.activities.Remainder.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceTokenInput implements Serializable {
    @SerializedName("Offset")
    private String Offset;
    @SerializedName("DeviceToken")
    private String DeviceToken;
    @SerializedName("DeviceType")
    private String DeviceType;
    @SerializedName("UserId")
    private String UserId;

    public String getOffset() {
        return Offset;
    }

    public void setOffset(String offset) {
        Offset = offset;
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

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    @Override
    public String toString() {
        // Lists only DeviceToken, DeviceType and UserId; Offset is left out of the text.
        return "DeviceTokenInput{" +
                "DeviceToken='" + DeviceToken + '\'' +
                ", DeviceType='" + DeviceType + '\'' +
                ", UserId='" + UserId + '\'' +
                '}';
    }
}
