package com.ZalneRen.Fragments.CourseDetail.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Response of GetCourseDetails.
 */
public class CoursesResponse implements Serializable {

    @SerializedName("StatusCode")
    private String StatusCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Course")
    private Courses Course;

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

    public Courses getCourse() {
        return Course;
    }

    public void setCourse(Courses course) {
        Course = course;
    }
}
