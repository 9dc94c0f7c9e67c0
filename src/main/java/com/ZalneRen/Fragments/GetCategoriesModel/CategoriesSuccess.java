package com.ZalneRen.Fragments.GetCategoriesModel;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Response of GetCategories.
 */
public class CategoriesSuccess implements Serializable {

    @SerializedName("StatusCode")
    private String StatusCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("Categories")
    private List<CategoriesResponse> Categories;

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<CategoriesResponse> getCategories() {
        return Categories;
    }

    public void setCategories(List<CategoriesResponse> categories) {
        Categories = categories;
    }
}
