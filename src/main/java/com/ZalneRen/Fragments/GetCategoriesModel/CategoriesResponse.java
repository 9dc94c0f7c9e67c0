/*
 * Gson and Serializable model of one category as the server sends it: every server field,
 * including the guided flag, is kept as a String under the exact JSON key named by its
 * @SerializedName, and plain getters and setters expose them. The int id exists only on the
 * device.
 */
package com.ZalneRen.Fragments.GetCategoriesModel;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One category; also the row of the Room table CategoriesResponse, whose local id is not sent by the server.
 */
public class CategoriesResponse implements Serializable {

    /**
     * transient makes Gson skip this field in both directions, so a parsed category has id 0 and
     * toJson never writes it; it changes only through setId.
     */
    private transient int id;

    /**
     * Parsing depends only on these key strings: renaming a Java field does not affect it, but
     * changing a key does.
     */
    @SerializedName("CategoryId")
    private String CategoryId;
    @SerializedName("CategoryImage")
    private String CategoryImage;
    @SerializedName("CategoryName")
    private String CategoryName;
    @SerializedName("CategoryThumbnail")
    private String CategoryThumbnail;
    @SerializedName("IsGuided")
    private String IsGuided;
    @SerializedName("LongDescription")
    private String LongDescription;
    @SerializedName("ShortDescription")
    private String ShortDescription;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getCategoryImage() {
        return CategoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        CategoryImage = categoryImage;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getCategoryThumbnail() {
        return CategoryThumbnail;
    }

    public void setCategoryThumbnail(String categoryThumbnail) {
        CategoryThumbnail = categoryThumbnail;
    }

    public String getIsGuided() {
        return IsGuided;
    }

    public void setIsGuided(String isGuided) {
        IsGuided = isGuided;
    }

    public String getLongDescription() {
        return LongDescription;
    }

    public void setLongDescription(String longDescription) {
        LongDescription = longDescription;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }
}
