package com.ZalneRen.Fragments.CourseDetail.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Response of FavoriteUnfavorite for a course; IsFavorite is the new state.
 */
public class DoFavoriteSucess implements Serializable {

    @SerializedName("StatusCode")
    private String StatusCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("IsFavorite")
    private String IsFavorite;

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

    public String getIsFavorite() {
        return IsFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        IsFavorite = isFavorite;
    }
}
