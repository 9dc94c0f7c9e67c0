/*
 * Adds to ForgotSuccess the course that Gson reads from the JSON key Course, typed as this
 * package's Courses subclass.
 */
package com.ZalneRen.Fragments.CourseDetail.Model;

import com.ZalneRen.activities.ForgotPassword.Model.ForgotSuccess;
import com.google.gson.annotations.SerializedName;

/**
 * Response of GetCourseDetails.
 */
public class CoursesResponse extends ForgotSuccess {

    @SerializedName("Course")
    private Courses Course;

    public Courses getCourse() {
        return Course;
    }
}
