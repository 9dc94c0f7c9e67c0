/*
 * Setter-only fields that Gson writes as CourseId and UserId; an unset field stays null and, with
 * the default Gson that APIClient uses, is left out of the JSON.
 */
package com.ZalneRen.Fragments.CourseDetail.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body of GetCourseDetails.
 */
public class DetailInput implements Serializable {

    @SerializedName("CourseId")
    private String CourseId;
    @SerializedName("UserId")
    private String UserId;

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
