/*
 * Base for activities: each subclass supplies its layout id, and onCreate inflates it, binds views
 * through ButterKnife and asks Firebase Messaging for the device token, which is stored in
 * Utility.DEVICE_TOKEN when the request succeeds. The binding is released in onDestroy, and
 * helpers for the connection check and for hiding the keyboard are shared with every subclass.
 */
package com.ZalneRen.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.messaging.FirebaseMessaging;

public abstract class BaseActivity extends AppCompatActivity {

    Context context;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up views that exist
        // only after inflation.
        super.setContentView(getActivityLayout());
        unbinder =ButterKnife.bind(this);
        context=this;

        try {
            // The token arrives asynchronously, so Utility.DEVICE_TOKEN may still hold an older or
            // empty value while onCreate returns; a failed task leaves it unchanged.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // Get the messaging registration token
                    String token = task.getResult();
                    Utility.DEVICE_TOKEN = token;
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
            // Only an exception thrown while starting the request clears the token to an empty
            // string.
            Utility.DEVICE_TOKEN = "";
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /***
     * This method will set activity layout source files
     *
     * @return return activity layout source file id
     */
    protected abstract int getActivityLayout();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view references after the activity is destroyed.
        unbinder.unbind();
    }

    public Context getContext() {
        return context;
    }


    /**
     * this method checks whether internet is connected and available
     *
     * @return boolean which will tell internet is connected or not
     */
    public boolean isInternetConnected() {
        ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // True only when an active network exists and reports connected-or-connecting, available
        // and connected all at once.
        return (networkInfo != null &&
                networkInfo.isConnectedOrConnecting() &&
                connMgr.getActiveNetworkInfo().isAvailable() &&
                connMgr.getActiveNetworkInfo().isConnected());
    }


    public void HideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);

            // getCurrentFocus() is null when no view has focus; the resulting exception is caught
            // and ignored, so the call then does nothing.
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

        } catch (Exception e) {
        }
    }
}
