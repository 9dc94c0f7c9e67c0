/*
 * Plain holder for one article's title, description and link, with a getter and a setter for each.
 * The SerializedName keys let Gson fill it, and the setters let other code fill it directly.
 */
package com.ZalneRen.activities.Register.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One blog article read from the RSS feed: title, HTML description and link.
 */
public class MeditationArticleModel implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("link")
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String value) {
        link = value;
    }
}
