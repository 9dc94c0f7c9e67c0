package com.ZalneRen.Fragments.CourseDetail.Model;

import com.ZalneRen.Fragments.CategoriesByIdModel.Meditations;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One course with its days (meditations), as GetCourseDetails returns it.
 */
public class Courses implements Serializable {

    @SerializedName("CategoryId")
    private String CategoryId;
    @SerializedName("CategoryName")
    private String CategoryName;
    @SerializedName("CourseId")
    private String CourseId;
    @SerializedName("CourseImage")
    private String CourseImage;
    @SerializedName("CourseName")
    private String CourseName;
    @SerializedName("Description")
    private String Description;
    @SerializedName("IsFavorite")
    private String IsFavorite;
    @SerializedName("Meditations")
    private List<Meditations> Meditations;

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public String getCourseImage() {
        return CourseImage;
    }

    public void setCourseImage(String courseImage) {
        CourseImage = courseImage;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getIsFavorite() {
        return IsFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        IsFavorite = isFavorite;
    }

    public List<Meditations> getMeditations() {
        return Meditations;
    }

    public void setMeditations(List<Meditations> meditations) {
        Meditations = meditations;
    }
}
