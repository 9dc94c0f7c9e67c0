/*
 * Request body for the password reset call. It holds only the email, which Gson writes under the
 * JSON key "Email", and toString includes that email in plain text.
 */
package com.ZalneRen.activities.ForgotPassword.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgotPasswordInput implements Serializable {
    @SerializedName("Email")
    private String Email;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    @Override
    public String toString() {
        return "ForgotPasswordInput{" +
                "Email='" + Email + '\'' +
                '}';
    }
}
