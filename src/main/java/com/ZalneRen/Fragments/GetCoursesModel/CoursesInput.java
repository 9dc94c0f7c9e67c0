package com.ZalneRen.Fragments.GetCoursesModel;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body of GetCourses.
 */
public class CoursesInput implements Serializable {

    @SerializedName("UserId")
    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
