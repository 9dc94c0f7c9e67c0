/*
 * Plain data holder for a sign-up request body. Each private String field carries a
 * @SerializedName key, so Gson reads and writes the JSON under exactly those keys. Setters store
 * values as given, with no checks, and Gson by default leaves null fields out of the written JSON.
 */
package com.ZalneRen.activities.Register.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets Java serialization write all six String fields, because none of
 * them is marked transient.
 */
public class SignUpInput implements Serializable {

    @SerializedName("DeviceToken")
    private String DeviceToken;
    @SerializedName("DeviceType")
    private String DeviceType;
    @SerializedName("Email")
    private String Email;
    @SerializedName("Name")
    private String Name;
    /**
     * Offset is kept as a String like the other fields, so whatever text the caller supplies is
     * sent unchanged.
     */
    @SerializedName("Offset")
    private String Offset;
    @SerializedName("Password")
    private String Password;


    public String getDeviceToken() {
        return this.DeviceToken;
    }


    public void setDeviceToken(String deviceToken) {
        this.DeviceToken = deviceToken;
    }


    public String getDeviceType() {
        return this.DeviceType;
    }


    public void setDeviceType(String deviceType) {
        this.DeviceType = deviceType;
    }


    public String getEmail() {
        return this.Email;
    }


    public void setEmail(String email) {
        this.Email = email;
    }


    public String getName() {
        return this.Name;
    }


    public void setName(String name) {
        this.Name = name;
    }


    public String getOffset() {
        return this.Offset;
    }


    public void setOffset(String offset) {
        this.Offset = offset;
    }


    public String getPassword() {
        return this.Password;
    }


    public void setPassword(String password) {
        this.Password = password;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, and a null field prints as the word null inside
        // quotes, for example Email='null'.
        return "SignUpInput{" +
                "DeviceToken='" + DeviceToken + '\'' +
                ", DeviceType='" + DeviceType + '\'' +
                ", Email='" + Email + '\'' +
                ", Name='" + Name + '\'' +
                ", Offset='" + Offset + '\'' +
                ", Password='" + Password + '\'' +
                '}';
    }
}
