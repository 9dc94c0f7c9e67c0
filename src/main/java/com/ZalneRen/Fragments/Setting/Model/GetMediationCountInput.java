package com.ZalneRen.Fragments.Setting.Model;

import com.ZalneRen.activities.Remainder.Model.RemainderInput;

/**
 * Request body of GetMeditationCountAndTotalDuration: the user id.
 */
public class GetMediationCountInput extends RemainderInput {

    /**
     * This constructor removes the no-argument one, so callers must pass the id.
     */
    public GetMediationCountInput(String userId) {
        setUserId(userId);
    }
}
