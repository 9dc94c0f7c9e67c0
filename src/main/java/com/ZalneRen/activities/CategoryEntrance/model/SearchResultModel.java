/*
 * Top-level search response holding a meditation result wrapper and a list of matching courses.
 * Both are filled by Gson from the JSON names shown.
 */
package com.ZalneRen.activities.CategoryEntrance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResultModel {

    /**
     * Wrapper whose meditation list carries the paged results. It is null when the key is absent,
     * which the activity checks.
     */
    @SerializedName("MeditationsResult")
    @Expose
    private MeditationsResult meditationsResult;
    /**
     * Starts null and stays null if the response lacks the key. The activity treats null and an
     * empty list the same, as no courses.
     */
    @SerializedName("SearchedCourses")
    @Expose
    private List<SearchedCourse> searchedCourses = null;

    public MeditationsResult getMeditationsResult() {
        return meditationsResult;
    }

    public void setMeditationsResult(MeditationsResult meditationsResult) {
        this.meditationsResult = meditationsResult;
    }

    public List<SearchedCourse> getSearchedCourses() {
        return searchedCourses;
    }

    public void setSearchedCourses(List<SearchedCourse> searchedCourses) {
        this.searchedCourses = searchedCourses;
    }

    @Override
    public String toString() {
        return "SearchResultModel{" +
                "meditationsResult=" + meditationsResult +
                ", searchedCourses=" + searchedCourses +
                '}';
    }
}
