/*
 * Models the favorites response as Gson parses it: a status message and code, an optional
 * continue-with-meditation record, a count, and the favorites array. The element types match what
 * the two adapters take, ContinueWithMeditation for ContinueAdapter and FavoriteModel for
 * FavoriteAdapter; any key absent from the JSON leaves its field null.
 */
package com.ZalneRen.Fragments.Favorite.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetFavoriteSucess implements Serializable {

    @SerializedName("Message")
    private String Message;
    /**
     * StatusCode and Count are strings, so comparing or adding them needs parsing first.
     */
    @SerializedName("StatusCode")
    private String StatusCode;
    @SerializedName("ContinueWithMeditation")
    private ContinueWithMeditation continueWithMeditation;
    @SerializedName("Count")
    private String Count;
    /**
     * The JSON key is "Favorites" while the Java field is list; a missing or null array leaves
     * list null instead of empty, so FavoriteAdapter.getItemCount would throw on it.
     */
    @SerializedName("Favorites")
    private List<FavoriteModel> list;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public ContinueWithMeditation getContinueWithMeditation() {
        return continueWithMeditation;
    }

    public void setContinueWithMeditation(ContinueWithMeditation continueWithMeditation) {
        this.continueWithMeditation = continueWithMeditation;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public List<FavoriteModel> getList() {
        return list;
    }

    public void setList(List<FavoriteModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GetFavoriteSucess{" +
                "Message='" + Message + '\'' +
                ", StatusCode='" + StatusCode + '\'' +
                ", continueWithMeditation=" + continueWithMeditation +
                ", Count='" + Count + '\'' +
                ", list=" + list +
                '}';
    }
}
