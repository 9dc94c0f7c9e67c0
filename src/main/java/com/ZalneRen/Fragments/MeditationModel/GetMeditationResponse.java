/*
 * Holds one meditation as Gson reads it from JSON, with each field mapped to the key named in its
 * SerializedName annotation. Text fields start as null and stay null when their key is missing,
 * and the three flags default to false. RandomMeditationAdapter uses getMeditationName for the row
 * title and getMeditationImage as the Glide load source. It passes the whole object to the
 * row-click callback.
 */
package com.ZalneRen.Fragments.MeditationModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape, and adding or
 * removing a field changes it.
 */
public class GetMeditationResponse implements Serializable {
    @SerializedName("CategoryId")
    private String CategoryId = null;

    @SerializedName("CategoryName")
    private String CategoryName = null;

    @SerializedName("CourseId")
    private String CourseId = null;

    @SerializedName("CourseName")
    private String CourseName = null;

    /**
     * Dates stay as raw strings, and nothing here parses them or checks their format.
     */
    @SerializedName("CreatedOn")
    private String CreatedOn = null;

    @SerializedName("DayLabel")
    private String DayLabel = null;

    @SerializedName("Description")
    private String Description = null;

    /**
     * Primitive flags cannot be null, so a missing key leaves them false.
     */
    @SerializedName("IsCompletedPreviously")
    private boolean IsCompletedPreviously;

    @SerializedName("IsFavorite")
    private boolean IsFavorite;

    @SerializedName("IsForActiveSubscribers")
    private boolean IsForActiveSubscribers;

    @SerializedName("MeditationId")
    private String MeditationId = null;

    /**
     * Passed directly to Glide.load in RandomMeditationAdapter; a null value sends Glide down its
     * failure path, where the adapter still hides the progress bar and turns the title white.
     */
    @SerializedName("MeditationImage")
    private String MeditationImage = null;

    /**
     * Shown as the row title by RandomMeditationAdapter; passing null to setText shows an empty
     * label.
     */
    @SerializedName("MeditationName")
    private String MeditationName = null;

    /**
     * Each audio key has its own field and getter, and nothing in this class chooses among them,
     * so the caller has to pick the getter itself.
     */
    @SerializedName("Min05Audio")
    private String Min05Audio = null;

    @SerializedName("Min10Audio")
    private String Min10Audio = null;

    @SerializedName("Min15Audio")
    private String Min15Audio = null;

    @SerializedName("Min20Audio")
    private String Min20Audio = null;

    @SerializedName("Min30Audio")
    private String Min30Audio = null;

    @SerializedName("UpdatedOn")
    private String UpdatedOn = null;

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

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Getter and setter names drop the field's Is prefix, as with isFavorite and setFavorite for
     * IsFavorite. Gson reads the fields, not these methods, so renaming the methods does not
     * change the JSON.
     */
    public boolean isCompletedPreviously() {
        return IsCompletedPreviously;
    }

    public void setCompletedPreviously(boolean completedPreviously) {
        IsCompletedPreviously = completedPreviously;
    }

    public boolean isFavorite() {
        return IsFavorite;
    }

    public void setFavorite(boolean favorite) {
        IsFavorite = favorite;
    }

    public boolean isForActiveSubscribers() {
        return IsForActiveSubscribers;
    }

    public void setForActiveSubscribers(boolean forActiveSubscribers) {
        IsForActiveSubscribers = forActiveSubscribers;
    }

    /**
     * Every field is listed, with strings in quotes. A null string appears as 'null' inside the
     * quotes, so it looks the same as the text null.
     */
    @Override
    public String toString() {
        return "GetMeditationResponse{" +
                "CategoryId='" + CategoryId + '\'' +
                ", CategoryName='" + CategoryName + '\'' +
                ", CourseId='" + CourseId + '\'' +
                ", CourseName='" + CourseName + '\'' +
                ", CreatedOn='" + CreatedOn + '\'' +
                ", DayLabel='" + DayLabel + '\'' +
                ", Description='" + Description + '\'' +
                ", IsCompletedPreviously=" + IsCompletedPreviously +
                ", IsFavorite=" + IsFavorite +
                ", IsForActiveSubscribers=" + IsForActiveSubscribers +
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
