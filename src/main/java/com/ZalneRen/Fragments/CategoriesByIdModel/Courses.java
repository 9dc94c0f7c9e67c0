/*
 * One course in a category, filled by Gson from a JSON object whose keys match the @SerializedName
 * values. Every scalar, including the Is* flags and NoOfDays, is kept as a String, so callers
 * compare or parse text rather than test booleans or numbers. Each course carries its own nested
 * list of Meditations, the same class used for the top-level meditation list of the response. The
 * category screen reads CourseId to open the course detail screen.
 */
package com.ZalneRen.Fragments.CategoriesByIdModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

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
   @SerializedName("CreatedOn")
   private String CreatedOn;
   @SerializedName("Description")
   private String Description;
   /**
    * Kept as a String, so a check on this flag compares text, exact spelling included, rather than
    * testing a boolean.
    */
   @SerializedName("IsActive")
   private String IsActive;
   @SerializedName("IsFavorite")
   private String IsFavorite;
   /**
    * Number of days as text; code that needs arithmetic must parse it and handle a null or
    * non-numeric value itself.
    */
   @SerializedName("NoOfDays")
   private String NoOfDays;
   @SerializedName("UpdatedOn")
   private String UpdatedOn;
   /**
    * Nested meditations of this course; null when the JSON omits the key, so callers must check
    * before iterating.
    */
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

   public String getCreatedOn() {
      return CreatedOn;
   }

   public void setCreatedOn(String createdOn) {
      CreatedOn = createdOn;
   }

   public String getDescription() {
      return Description;
   }

   public void setDescription(String description) {
      Description = description;
   }

   public String getIsActive() {
      return IsActive;
   }

   public void setIsActive(String isActive) {
      IsActive = isActive;
   }

   public String getIsFavorite() {
      return IsFavorite;
   }

   public void setIsFavorite(String isFavorite) {
      IsFavorite = isFavorite;
   }

   public String getNoOfDays() {
      return NoOfDays;
   }

   public void setNoOfDays(String noOfDays) {
      NoOfDays = noOfDays;
   }

   public String getUpdatedOn() {
      return UpdatedOn;
   }

   public void setUpdatedOn(String updatedOn) {
      UpdatedOn = updatedOn;
   }

   /**
    * The fully qualified type names the same Meditations class as the field, written out in full
    * in this accessor and its setter.
    */
   public List<com.ZalneRen.Fragments.CategoriesByIdModel.Meditations> getMeditations() {
      return Meditations;
   }

   public void setMeditations(List<com.ZalneRen.Fragments.CategoriesByIdModel.Meditations> meditations) {
      Meditations = meditations;
   }

   @Override
   public String toString() {
      // Prints the nested list through each Meditations.toString, so the output grows with the
      // number of meditations.
      return "Courses{" +
              "CategoryId='" + CategoryId + '\'' +
              ", CategoryName='" + CategoryName + '\'' +
              ", CourseId='" + CourseId + '\'' +
              ", CourseImage='" + CourseImage + '\'' +
              ", CourseName='" + CourseName + '\'' +
              ", CreatedOn='" + CreatedOn + '\'' +
              ", Description='" + Description + '\'' +
              ", IsActive='" + IsActive + '\'' +
              ", IsFavorite='" + IsFavorite + '\'' +
              ", NoOfDays='" + NoOfDays + '\'' +
              ", UpdatedOn='" + UpdatedOn + '\'' +
              ", Meditations=" + Meditations +
              '}';
   }
}
