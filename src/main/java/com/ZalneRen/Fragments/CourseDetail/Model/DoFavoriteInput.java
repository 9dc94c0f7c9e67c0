package com.ZalneRen.Fragments.CourseDetail.Model;

/**
 * Request body of FavoriteUnfavorite for a course: the course and the user.
 */
public class DoFavoriteInput extends DetailInput {
}
