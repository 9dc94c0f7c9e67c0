package com.ZalneRen.Fragments.CourseDetail.Model;

import com.ZalneRen.activities.Music.Model.FavoriteSucess;

/**
 * Response of FavoriteUnfavorite for a course, as for a meditation: IsFavorite is the new state.
 */
public class DoFavoriteSucess extends FavoriteSucess {
}
