package com.ZalneRen.activities.CategoryEntrance.model;

import com.ZalneRen.Fragments.CategoriesByIdModel.Courses;

/**
 * A course found by a search.
 */
public class SearchedCourse extends Courses {
}
