// Stand-in for the Facebook SDK's login button (sign-in service not rebuilt): a click opens the
// Facebook login screen for a result, which its CallbackManager then reads.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    private List<String> permissions = new ArrayList<>();

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The label stays fixed; the SDK's button shows a log-out label when signed in.
        setText("Log in with Facebook");
        setOnClickListener(v -> ((Activity) getContext()).startActivityForResult(
                new Intent(ACTION_LOGIN).putExtra("permissions", String.join(",", permissions)),
                CallbackManager.LOGIN_REQUEST_CODE));
    }

    public void setReadPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        manager.register(callback);
    }
}
