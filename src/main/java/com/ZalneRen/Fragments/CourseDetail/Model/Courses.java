package com.ZalneRen.Fragments.CourseDetail.Model;

/**
 * One course with its days, as GetCourseDetails returns it: the same course that a category lists.
 */
public class Courses extends com.ZalneRen.Fragments.CategoriesByIdModel.Courses {
}
