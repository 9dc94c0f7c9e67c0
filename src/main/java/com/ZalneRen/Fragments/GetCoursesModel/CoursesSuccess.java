/*
 * Extends ForgotSuccess with the courses under "Courses"; a missing key leaves the list null,
 * which HomeFragment.showCourses turns into an empty list through listOf.
 */
package com.ZalneRen.Fragments.GetCoursesModel;

import com.ZalneRen.activities.ForgotPassword.Model.ForgotSuccess;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of GetCourses.
 */
public class CoursesSuccess extends ForgotSuccess {

    @SerializedName("Courses")
    private List<CoursesResponse> Courses;

    public List<CoursesResponse> getCourses() {
        return Courses;
    }
}
