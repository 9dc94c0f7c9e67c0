package com.ZalneRen.activities.AccountSetting;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body of Logout.
 */
public class LogoutInput implements Serializable {

    @SerializedName("UserId")
    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
