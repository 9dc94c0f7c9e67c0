package com.ZalneRen.Fragments.GetDailyMeditaion;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body of GetDailyMeditation; TodaysDate is the device date, yyyy-MM-dd.
 */
public class DailyMeditaionInput implements Serializable {

    @SerializedName("TodaysDate")
    private String TodaysDate;
    @SerializedName("UserId")
    private String UserId;

    public String getTodaysDate() {
        return TodaysDate;
    }

    public void setTodaysDate(String todaysDate) {
        TodaysDate = todaysDate;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
