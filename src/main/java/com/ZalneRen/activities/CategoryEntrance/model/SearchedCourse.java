package com.ZalneRen.activities.CategoryEntrance.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A course found by a search.
 */
public class SearchedCourse implements Serializable {

    @SerializedName("CourseId")
    private String CourseId;
    @SerializedName("CourseName")
    private String CourseName;
    @SerializedName("CourseImage")
    private String CourseImage;

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getCourseImage() {
        return CourseImage;
    }

    public void setCourseImage(String courseImage) {
        CourseImage = courseImage;
    }
}
