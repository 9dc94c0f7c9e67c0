/*
 * Gson fills Meditations from the reply's "Meditations" key. The getter returns that same list,
 * which stays null when the key is absent.
 */
package com.ZalneRen.activities.CategoryEntrance.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The meditations part of a search result.
 */
public class MeditationsResult implements Serializable {

    @SerializedName("Meditations")
    private List<Meditation> Meditations;

    public List<Meditation> getMeditations() {
        return Meditations;
    }
}
