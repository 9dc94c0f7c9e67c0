package com.ZalneRen.Fragments.GetCoursesModel;

import com.ZalneRen.activities.Remainder.Model.RemainderInput;

/**
 * Request body of GetCourses: the user id.
 */
public class CoursesInput extends RemainderInput {
}
