/*
 * Holds one meditation as it appears in the search response. Gson fills each field from the JSON
 * name in its @SerializedName. @Expose marks every field as included when Gson is set to use
 * exposed fields only. The search screen reads the name for the row text and the id for the player
 * screen, while the other values are carried along as sent. The accessors are plain getters and
 * setters with no checks.
 */
package com.ZalneRen.activities.CategoryEntrance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Meditation {

    /**
     * Boxed types throughout mean a missing or null JSON value stays null instead of becoming 0 or
     * false.
     */
    @SerializedName("CategoryId")
    @Expose
    private Integer categoryId;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;
    /**
     * Typed as Object, so Gson stores whatever JSON it finds. That can be null, a String, a Double
     * for any number, or a map for an object.
     */
    @SerializedName("CourseId")
    @Expose
    private Object courseId;
    @SerializedName("CourseName")
    @Expose
    private Object courseName;
    /**
     * Kept as the raw string from the response. No date parsing happens here.
     */
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;
    @SerializedName("DayLabel")
    @Expose
    private String dayLabel;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * Null when the key is absent, so callers must check for null before unboxing to boolean.
     */
    @SerializedName("IsCompletedPreviously")
    @Expose
    private Boolean isCompletedPreviously;
    @SerializedName("IsFavorite")
    @Expose
    private Boolean isFavorite;
    @SerializedName("IsForActiveSubscribers")
    @Expose
    private Boolean isForActiveSubscribers;
    /**
     * When a meditation row is tapped, this id is turned into a string with toString(), so it must
     * be present for that tap.
     */
    @SerializedName("MeditationId")
    @Expose
    private Integer meditationId;
    @SerializedName("MeditationImage")
    @Expose
    private String meditationImage;
    @SerializedName("MeditationName")
    @Expose
    private String meditationName;
    /**
     * The audio fields differ in type: only the 10-minute one is a String. The 5, 15, 20 and 30
     * minute ones are Object and hold whatever JSON type arrives.
     */
    @SerializedName("Min05Audio")
    @Expose
    private Object min05Audio;
    @SerializedName("Min10Audio")
    @Expose
    private String min10Audio;
    @SerializedName("Min15Audio")
    @Expose
    private Object min15Audio;
    @SerializedName("Min20Audio")
    @Expose
    private Object min20Audio;
    @SerializedName("Min30Audio")
    @Expose
    private Object min30Audio;
    /**
     * Like createdOn, this stays an unparsed string.
     */
    @SerializedName("UpdatedOn")
    @Expose
    private String updatedOn;

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Object getCourseId() {
        return courseId;
    }

    public void setCourseId(Object courseId) {
        this.courseId = courseId;
    }

    public Object getCourseName() {
        return courseName;
    }

    public void setCourseName(Object courseName) {
        this.courseName = courseName;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getDayLabel() {
        return dayLabel;
    }

    public void setDayLabel(String dayLabel) {
        this.dayLabel = dayLabel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getIsCompletedPreviously() {
        return isCompletedPreviously;
    }

    public void setIsCompletedPreviously(Boolean isCompletedPreviously) {
        this.isCompletedPreviously = isCompletedPreviously;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public Boolean getIsForActiveSubscribers() {
        return isForActiveSubscribers;
    }

    public void setIsForActiveSubscribers(Boolean isForActiveSubscribers) {
        this.isForActiveSubscribers = isForActiveSubscribers;
    }

    public Integer getMeditationId() {
        return meditationId;
    }

    public void setMeditationId(Integer meditationId) {
        this.meditationId = meditationId;
    }

    public String getMeditationImage() {
        return meditationImage;
    }

    public void setMeditationImage(String meditationImage) {
        this.meditationImage = meditationImage;
    }

    public String getMeditationName() {
        return meditationName;
    }

    public void setMeditationName(String meditationName) {
        this.meditationName = meditationName;
    }

    public Object getMin05Audio() {
        return min05Audio;
    }

    public void setMin05Audio(Object min05Audio) {
        this.min05Audio = min05Audio;
    }

    public String getMin10Audio() {
        return min10Audio;
    }

    public void setMin10Audio(String min10Audio) {
        this.min10Audio = min10Audio;
    }

    public Object getMin15Audio() {
        return min15Audio;
    }

    public void setMin15Audio(Object min15Audio) {
        this.min15Audio = min15Audio;
    }

    public Object getMin20Audio() {
        return min20Audio;
    }

    public void setMin20Audio(Object min20Audio) {
        this.min20Audio = min20Audio;
    }

    public Object getMin30Audio() {
        return min30Audio;
    }

    public void setMin30Audio(Object min30Audio) {
        this.min30Audio = min30Audio;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    /**
     * Lists every field for logging. String fields are quoted, while Object and boxed fields print
     * bare, so a null prints as null either way.
     */
    @Override
    public String toString() {
        return "Meditation{" +
                "categoryId=" + categoryId +
                ", categoryName='" + categoryName + '\'' +
                ", courseId=" + courseId +
                ", courseName=" + courseName +
                ", createdOn='" + createdOn + '\'' +
                ", dayLabel='" + dayLabel + '\'' +
                ", description='" + description + '\'' +
                ", isCompletedPreviously=" + isCompletedPreviously +
                ", isFavorite=" + isFavorite +
                ", isForActiveSubscribers=" + isForActiveSubscribers +
                ", meditationId=" + meditationId +
                ", meditationImage='" + meditationImage + '\'' +
                ", meditationName='" + meditationName + '\'' +
                ", min05Audio=" + min05Audio +
                ", min10Audio='" + min10Audio + '\'' +
                ", min15Audio=" + min15Audio +
                ", min20Audio=" + min20Audio +
                ", min30Audio=" + min30Audio +
                ", updatedOn='" + updatedOn + '\'' +
                '}';
    }
}
