package com.ZalneRen.Fragments.GetCategoriesModel;

import com.ZalneRen.activities.Remainder.Model.RemainderInput;

/**
 * Request body of GetCategories: the user id.
 */
public class CategoriesInput extends RemainderInput {
}
