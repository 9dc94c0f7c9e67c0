package com.ZalneRen.Fragments.GetCategoriesModel;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body of GetCategories.
 */
public class CategoriesInput implements Serializable {

    @SerializedName("UserId")
    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
