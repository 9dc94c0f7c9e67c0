// Stand-in for the Facebook SDK (sign-in service not rebuilt): hands the login screen's result to
// the registered callback. A result with RESULT_OK and an account ("id", "first_name", "last_name",
// "email" extras) is a success; a cancel is a cancel; anything else is an error.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

public class CallbackManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    private FacebookCallback<LoginResult> callback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void register(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE || callback == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("id") != null) {
            JSONObject profile = new JSONObject();
            try {
                for (String key : new String[]{"id", "first_name", "last_name", "email"}) {
                    if (data.getStringExtra(key) != null) {
                        profile.put(key, data.getStringExtra(key));
                    }
                }
            } catch (JSONException e) {
                callback.onError(new FacebookException(e.getMessage()));
                return true;
            }
            AccessToken token = new AccessToken(profile);
            AccessToken.setCurrentAccessToken(token);
            // This LoginResult is empty; the SDK's carries the access token and granted
            // permissions.
            callback.onSuccess(new LoginResult());
        } else {
            callback.onError(new FacebookException("Login failed"));
        }
        return true;
    }
}
