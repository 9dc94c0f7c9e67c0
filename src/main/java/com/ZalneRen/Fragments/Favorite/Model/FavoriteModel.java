package com.ZalneRen.Fragments.Favorite.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One favourite: a meditation or a course, told apart by Type.
 */
public class FavoriteModel implements Serializable {

    @SerializedName("Id")
    private String Id;
    @SerializedName("Name")
    private String Name;
    /**
     * Type tells whether Id names a course or a meditation. Its values are the server's.
     */
    @SerializedName("Type")
    private String Type;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getType() {
        return Type;
    }
}
