package com.ZalneRen.Fragments.GetCoursesModel;

import com.ZalneRen.Fragments.CategoriesByIdModel.Courses;
import com.google.gson.annotations.SerializedName;

/**
 * One course of the home feed, with whether its category is guided.
 */
public class CoursesResponse extends Courses {

    /**
     * Text as sent; HomeFragment passes it unchanged to course detail.
     */
    @SerializedName("IsGuided")
    private String IsGuided;

    public String getIsGuided() {
        return IsGuided;
    }
}
