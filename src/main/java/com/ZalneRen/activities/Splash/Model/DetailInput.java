/*
 * Carries the Offset and UserId that SplashActivity.CallGetAPI sets before passing it to
 * DetailCall.callGetDetailApi. Gson writes both under the JSON keys in their @SerializedName
 * annotations. Both are Strings and start as null.
 */
package com.ZalneRen.activities.Splash.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailInput implements Serializable {

    @SerializedName("Offset")
    private String Offset;
    @SerializedName("UserId")
    private String UserId;

    public String getOffset() {
        return Offset;
    }

    public void setOffset(String offset) {
        Offset = offset;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    @Override
    public String toString() {
        return "DetailInput{" +
                "Offset='" + Offset + '\'' +
                ", UserId='" + UserId + '\'' +
                '}';
    }
}
