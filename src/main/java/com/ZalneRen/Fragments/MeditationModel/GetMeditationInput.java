/*
 * Carries the paging and user parameters of a meditation request. Gson writes each field under the
 * name in its SerializedName annotation. All three values are strings that start as null, and by
 * default Gson leaves null fields out of the JSON it writes.
 */
package com.ZalneRen.Fragments.MeditationModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetMeditationInput implements Serializable {

    @SerializedName("PageIndex")
    private String PageIndex = null;

    @SerializedName("PageSize")
    private String PageSize = null;

    @SerializedName("UserId")
    private String UserId = null;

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

    @Override
    public String toString() {
        return "GetMeditationInput{" +
                "PageIndex='" + PageIndex + '\'' +
                ", PageSize='" + PageSize + '\'' +
                ", UserId='" + UserId + '\'' +
                '}';
    }
}
