package com.ZalneRen.Fragments.CourseDetail.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body of FavoriteUnfavorite for a course.
 */
public class DoFavoriteInput implements Serializable {

    @SerializedName("CourseId")
    private String CourseId;
    @SerializedName("UserId")
    private String UserId;

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
