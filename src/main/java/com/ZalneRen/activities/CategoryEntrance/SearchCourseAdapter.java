package com.ZalneRen.activities.CategoryEntrance;

import com.ZalneRen.activities.CategoryEntrance.model.SearchedCourse;

/**
 * Course rows of the search results; RecyclerListAdapter draws them and this is how a tap is told.
 */
public class SearchCourseAdapter {

    /**
     * Called with the course of the tapped row.
     */
    public interface OnClick {
        void OnCourseClick(SearchedCourse course);
    }
}
