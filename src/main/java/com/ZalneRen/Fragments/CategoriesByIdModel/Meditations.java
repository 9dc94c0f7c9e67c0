/*
 * One meditation entry, built by Gson from a JSON object using the keys in @SerializedName; the
 * same class appears in the top-level meditation list of the category response and inside each
 * course. Every field is a String, including the Is* flags, DayLabel and the five audio fields, so
 * nothing is parsed or checked here. The category screen reads MeditationId when an item is tapped
 * and passes it to the music screen. Serializable lets the whole object be written with Java
 * serialization, for example into an Intent extra or a Bundle, as long as every field stays
 * serializable.
 */
package com.ZalneRen.Fragments.CategoriesByIdModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Meditations implements Serializable {

   /**
    * Category and course ids and names are carried on each meditation as well as on Courses;
    * nothing here checks that they match an enclosing course.
    */
   @SerializedName("CategoryId")
   private String CategoryId;
   @SerializedName("CategoryName")
   private String CategoryName;
   @SerializedName("CourseId")
   private String CourseId;
   @SerializedName("CourseName")
   private String CourseName;
   @SerializedName("CreatedOn")
   private String CreatedOn;
   @SerializedName("DayLabel")
   private String DayLabel;
   @SerializedName("Description")
   private String Description;
   /**
    * Completion and subscriber flags are Strings, so any check on them compares text; each is null
    * when its key is missing from the JSON.
    */
   @SerializedName("IsCompletedPreviously")
   private String IsCompletedPreviously;
   @SerializedName("IsFavorite")
   private String IsFavorite;
   @SerializedName("IsForActiveSubscribers")
   private String IsForActiveSubscribers;
   /**
    * Identifier the category screen sends to the music screen under the extra key ID when this
    * item is tapped.
    */
   @SerializedName("MeditationId")
   private String MeditationId;
   @SerializedName("MeditationImage")
   private String MeditationImage;
   @SerializedName("MeditationName")
   private String MeditationName;
   /**
    * Five audio fields keyed by the Min05 to Min30 names; each is an independent String that may
    * be null if the server omits it, and nothing here picks one of them.
    */
   @SerializedName("Min05Audio")
   private String Min05Audio;
   @SerializedName("Min10Audio")
   private String Min10Audio;
   @SerializedName("Min15Audio")
   private String Min15Audio;
   @SerializedName("Min20Audio")
   private String Min20Audio;
   @SerializedName("Min30Audio")
   private String Min30Audio;
   /**
    * Like CreatedOn, kept as the raw string from the JSON with no date parsing.
    */
   @SerializedName("UpdatedOn")
   private String UpdatedOn;

   /**
    * Accessors below neither validate nor copy: a setter stores null or any text as given, and a
    * getter returns it unchanged.
    */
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

   public String getDayLabel() {
      return DayLabel;
   }

   public void setDayLabel(String dayLabel) {
      DayLabel = dayLabel;
   }

   public String getDescription() {
      return Description;
   }

   public void setDescription(String description) {
      Description = description;
   }

   public String getIsCompletedPreviously() {
      return IsCompletedPreviously;
   }

   public void setIsCompletedPreviously(String isCompletedPreviously) {
      IsCompletedPreviously = isCompletedPreviously;
   }

   public String getIsFavorite() {
      return IsFavorite;
   }

   public void setIsFavorite(String isFavorite) {
      IsFavorite = isFavorite;
   }

   public String getIsForActiveSubscribers() {
      return IsForActiveSubscribers;
   }

   public void setIsForActiveSubscribers(String isForActiveSubscribers) {
      IsForActiveSubscribers = isForActiveSubscribers;
   }

   public String getMeditationId() {
      return MeditationId;
   }

   public void setMeditationId(String meditationId) {
      MeditationId = meditationId;
   }

   public String getMeditationImage() {
      return MeditationImage;
   }

   public void setMeditationImage(String meditationImage) {
      MeditationImage = meditationImage;
   }

   public String getMeditationName() {
      return MeditationName;
   }

   public void setMeditationName(String meditationName) {
      MeditationName = meditationName;
   }

   public String getMin05Audio() {
      return Min05Audio;
   }

   public void setMin05Audio(String min05Audio) {
      Min05Audio = min05Audio;
   }

   public String getMin10Audio() {
      return Min10Audio;
   }

   public void setMin10Audio(String min10Audio) {
      Min10Audio = min10Audio;
   }

   public String getMin15Audio() {
      return Min15Audio;
   }

   public void setMin15Audio(String min15Audio) {
      Min15Audio = min15Audio;
   }

   public String getMin20Audio() {
      return Min20Audio;
   }

   public void setMin20Audio(String min20Audio) {
      Min20Audio = min20Audio;
   }

   public String getMin30Audio() {
      return Min30Audio;
   }

   public void setMin30Audio(String min30Audio) {
      Min30Audio = min30Audio;
   }

   public String getUpdatedOn() {
      return UpdatedOn;
   }

   public void setUpdatedOn(String updatedOn) {
      UpdatedOn = updatedOn;
   }

   @Override
   public String toString() {
      // Lists every field in declaration order, with a null field printed as the text null.
      return "Meditations{" +
              "CategoryId='" + CategoryId + '\'' +
              ", CategoryName='" + CategoryName + '\'' +
              ", CourseId='" + CourseId + '\'' +
              ", CourseName='" + CourseName + '\'' +
              ", CreatedOn='" + CreatedOn + '\'' +
              ", DayLabel='" + DayLabel + '\'' +
              ", Description='" + Description + '\'' +
              ", IsCompletedPreviously='" + IsCompletedPreviously + '\'' +
              ", IsFavorite='" + IsFavorite + '\'' +
              ", IsForActiveSubscribers='" + IsForActiveSubscribers + '\'' +
              ", MeditationId='" + MeditationId + '\'' +
              ", MeditationImage='" + MeditationImage + '\'' +
              ", MeditationName='" + MeditationName + '\'' +
              ", Min05Audio='" + Min05Audio + '\'' +
              ", Min10Audio='" + Min10Audio + '\'' +
              ", Min15Audio='" + Min15Audio + '\'' +
              ", Min20Audio='" + Min20Audio + '\'' +
              ", Min30Audio='" + Min30Audio + '\'' +
              ", UpdatedOn='" + UpdatedOn + '\'' +
              '}';
   }
}
