/*
 * Carries the request body for fetching a user's favorites: Gson writes the three fields under the
 * PageIndex, PageSize and UserId keys, with the paging values sent as strings instead of numbers.
 * A field left unset stays null, and Gson omits null fields by default.
 */
package com.ZalneRen.Fragments.Favorite.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetFavoriteInput implements Serializable {

    @SerializedName("PageIndex")
    private String PageIndex;
    @SerializedName("PageSize")
    private String PageSize;
    @SerializedName("UserId")
    private String UserId;

    public String getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(String pageIndex) {
        PageIndex = pageIndex;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String pageSize) {
        PageSize = pageSize;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * Lists all three fields for logging.
     */
    @Override
    public String toString() {
        return "GetFavoriteInput{" +
                "PageIndex='" + PageIndex + '\'' +
                ", PageSize='" + PageSize + '\'' +
                ", UserId='" + UserId + '\'' +
                '}';
    }
}
