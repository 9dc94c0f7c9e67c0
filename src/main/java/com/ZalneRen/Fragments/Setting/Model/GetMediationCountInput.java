package com.ZalneRen.Fragments.Setting.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body of GetMeditationCountAndTotalDuration.
 */
public class GetMediationCountInput implements Serializable {

    @SerializedName("UserId")
    private String UserId;

    public GetMediationCountInput() {
    }

    public GetMediationCountInput(String userId) {
        UserId = userId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
