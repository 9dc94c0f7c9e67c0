/*
 * Extends ForgotSuccess with the user's meditation totals, both kept as the strings the server
 * sends, so any arithmetic needs parsing first; a key absent from the answer leaves its getter
 * returning null.
 */
package com.ZalneRen.Fragments.Setting.Model;

import com.ZalneRen.activities.ForgotPassword.Model.ForgotSuccess;
import com.google.gson.annotations.SerializedName;

/**
 * Response of GetMeditationCountAndTotalDuration.
 */
public class GetMediationCountSuccess extends ForgotSuccess {

    @SerializedName("TotalMeditationCount")
    private String TotalMeditationCount;
    @SerializedName("TotalMeditatedTimeInMinutes")
    private String TotalMeditatedTimeInMinutes;

    public String getTotalMeditationCount() {
        return TotalMeditationCount;
    }

    public String getTotalMeditatedTimeInMinutes() {
        return TotalMeditatedTimeInMinutes;
    }
}
