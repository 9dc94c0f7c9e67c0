/*
 * Carries a single UserId as a request body, which Gson writes under the JSON key UserId. The
 * value stays null until setUserId is called, and Gson omits null fields by default.
 */
package com.ZalneRen.activities.Remainder.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RemainderInput implements Serializable {

    @SerializedName("UserId")
    private String UserId;

    public String getUserId()
    {
        return UserId;
    }

    public void setUserId(String userId)
    {
        UserId = userId;
    }

    @Override
    public String toString() {
        return "RemainderInput{" +
                "UserId='" + UserId + '\'' +
                '}';
    }
}
