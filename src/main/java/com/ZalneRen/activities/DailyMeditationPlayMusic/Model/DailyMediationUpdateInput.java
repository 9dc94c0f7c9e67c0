/*
 * Gson-serialized request body that names a daily meditation, the current date and the user, under
 * the JSON keys given by the annotations; Serializable lets it be stored in a Bundle.
 */
package com.ZalneRen.activities.DailyMeditationPlayMusic.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DailyMediationUpdateInput implements Serializable {
  @SerializedName("DailyMeditationId")
  private String DailyMeditationId;
  /**
   * The date is a plain string, and this class neither formats nor checks it, so the caller must
   * supply the exact text to send.
   */
  @SerializedName("TodaysDate")
  private String TodaysDate;
  @SerializedName("UserId")
  private String UserId;

  public String getDailyMeditationId() {
    return DailyMeditationId;
  }

  public void setDailyMeditationId(String dailyMeditationId) {
    DailyMeditationId = dailyMeditationId;
  }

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

  @Override
  public String toString() {
    return "DailyMediationUpdateInput{" +
        "DailyMeditationId='" + DailyMeditationId + '\'' +
        ", TodaysDate='" + TodaysDate + '\'' +
        ", UserId='" + UserId + '\'' +
        '}';
  }
}
