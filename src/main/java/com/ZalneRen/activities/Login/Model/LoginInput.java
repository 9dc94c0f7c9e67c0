/*
 * Holds the request fields for a login, including social-media logins, as a plain bean that Gson
 * turns into JSON. Each private field carries a @SerializedName key equal to its own name, and
 * each getter or setter only reads or assigns one field.
 */
package com.ZalneRen.activities.Login.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, even IsSocialMediaUser and Offset, so Gson writes them as JSON strings
 * and a caller must format those values itself; a field left unset stays null and Gson leaves it
 * out of its output by default.
 */
public class LoginInput implements Serializable {

    /**
     * The annotation value, not the Java field name, is the JSON key, so a field can be renamed
     * while the key stays fixed; Gson reaches the fields by reflection and does not go through
     * these setters.
     */
    @SerializedName("DeviceToken")
    private String DeviceToken;
    @SerializedName("DeviceType")
    private String DeviceType;
    @SerializedName("Email")
    private String Email;
    @SerializedName("IsSocialMediaUser")
    private String IsSocialMediaUser;
    @SerializedName("Name")
    private String Name;
    @SerializedName("Offset")
    private String Offset;
    @SerializedName("Password")
    private String Password;
    @SerializedName("SocialMediaId")
    private String SocialMediaId;
    @SerializedName("SocialMediaType")
    private String SocialMediaType;

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getOffset() {
        return Offset;
    }

    public void setOffset(String offset) {
        Offset = offset;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getIsSocialMediaUser() {
        return IsSocialMediaUser;
    }

    public void setIsSocialMediaUser(String isSocialMediaUser) {
        IsSocialMediaUser = isSocialMediaUser;
    }

    public String getSocialMediaId() {
        return SocialMediaId;
    }

    public void setSocialMediaId(String socialMediaId) {
        SocialMediaId = socialMediaId;
    }

    public String getSocialMediaType() {
        return SocialMediaType;
    }

    public void setSocialMediaType(String socialMediaType) {
        SocialMediaType = socialMediaType;
    }

    /**
     * Formats all nine fields in declaration order, each in quotes, so a null field prints as
     * 'null' and looks the same as the text "null".
     */
    @Override
    public String toString() {
        return "LoginInput{" +
                "DeviceToken='" + DeviceToken + '\'' +
                ", DeviceType='" + DeviceType + '\'' +
                ", Email='" + Email + '\'' +
                ", IsSocialMediaUser='" + IsSocialMediaUser + '\'' +
                ", Name='" + Name + '\'' +
                ", Offset='" + Offset + '\'' +
                ", Password='" + Password + '\'' +
                ", SocialMediaId='" + SocialMediaId + '\'' +
                ", SocialMediaType='" + SocialMediaType + '\'' +
                '}';
    }
}
