package com.ZalneRen.Fragments.GetCoursesModel;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One course of the home feed.
 */
public class CoursesResponse implements Serializable {

    @SerializedName("CourseId")
    private String CourseId;
    @SerializedName("CourseName")
    private String CourseName;
    @SerializedName("CourseImage")
    private String CourseImage;
    @SerializedName("CategoryId")
    private String CategoryId;
    @SerializedName("IsGuided")
    private String IsGuided;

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

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getIsGuided() {
        return IsGuided;
    }

    public void setIsGuided(String isGuided) {
        IsGuided = isGuided;
    }
}
