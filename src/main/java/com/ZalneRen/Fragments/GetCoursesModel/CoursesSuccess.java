package com.ZalneRen.Fragments.GetCoursesModel;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Response of GetCourses.
 */
public class CoursesSuccess implements Serializable {

    @SerializedName("StatusCode")
    private String StatusCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Courses")
    private List<CoursesResponse> Courses;

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<CoursesResponse> getCourses() {
        return Courses;
    }

    public void setCourses(List<CoursesResponse> courses) {
        Courses = courses;
    }
}
