/*
 * Extends ForgotSuccess with the list under "Categories"; Gson leaves it null when that key is
 * absent, so callers must check before iterating.
 */
package com.ZalneRen.Fragments.GetCategoriesModel;

import com.ZalneRen.activities.ForgotPassword.Model.ForgotSuccess;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of GetCategories.
 */
public class CategoriesSuccess extends ForgotSuccess {

    @SerializedName("Categories")
    private List<CategoriesResponse> Categories;

    public List<CategoriesResponse> getCategories() {
        return Categories;
    }
}
