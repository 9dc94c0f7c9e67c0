package com.ZalneRen.Fragments.DeleteProfile;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body of DeleteUserProfile.
 */
public class DeleteProfileInput implements Serializable {

    @SerializedName("UserId")
    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
