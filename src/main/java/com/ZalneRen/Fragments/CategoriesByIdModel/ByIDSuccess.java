/*
 * Response of the category lookup, filled by Gson from the JSON keys named in @SerializedName. The
 * category screen reads only the two lists: courses fill the horizontal course row and meditations
 * fill the meditation row.
 */
package com.ZalneRen.Fragments.CategoriesByIdModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ByIDSuccess implements Serializable {

   /**
    * Either list may be absent from the JSON and so be null; the screen treats null and empty
    * alike and hides the matching row.
    */
   @SerializedName("Courses")
   private List<Courses> Courses;
   @SerializedName("Message")
   private String Message;
   @SerializedName("Meditations")
   private List<Meditations> Meditations;
   @SerializedName("StatusCode")
   private String StatusCode;

   public String getMessage() {
      return Message;
   }

   public void setMessage(String message) {
      Message = message;
   }

   public String getStatusCode() {
      return StatusCode;
   }

   public void setStatusCode(String statusCode) {
      StatusCode = statusCode;
   }

   public List<Courses> getCourses() {
      return Courses;
   }

   public void setCourses(List<Courses> courses) {
      Courses = courses;
   }

   public List<Meditations> getMeditations() {
      return Meditations;
   }

   public void setMeditations(List<Meditations> meditations) {
      Meditations = meditations;
   }

   @Override
   public String toString() {
      return "ByIDSuccess{" +
              "Message='" + Message + '\'' +
              ", StatusCode='" + StatusCode + '\'' +
              ", Courses=" + Courses +
              ", Meditations=" + Meditations +
              '}';
   }
}
