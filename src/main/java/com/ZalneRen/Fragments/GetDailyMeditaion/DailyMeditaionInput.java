package com.ZalneRen.Fragments.GetDailyMeditaion;

import com.ZalneRen.activities.DailyMeditationPlayMusic.Model.DailyMediationUpdateInput;

/**
 * Request body of GetDailyMeditation; TodaysDate is the device date, yyyy-MM-dd.
 */
public class DailyMeditaionInput extends DailyMediationUpdateInput {
}
