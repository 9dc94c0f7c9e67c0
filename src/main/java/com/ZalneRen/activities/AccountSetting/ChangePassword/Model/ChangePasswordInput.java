/*
 * Holds the user id and the old and new password sent to change a password. Gson writes each field
 * under its SerializedName key. There are no getters, so only the setters fill it.
 */
package com.ZalneRen.activities.AccountSetting.ChangePassword.Model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body of ChangePassword.
 */
public class ChangePasswordInput implements Serializable {

    @SerializedName("UserId")
    private String UserId;
    @SerializedName("OldPassword")
    private String OldPassword;
    @SerializedName("NewPassword")
    private String NewPassword;

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }
}
