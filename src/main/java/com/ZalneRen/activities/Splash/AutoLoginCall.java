/*
 * Only stores the listener it is given. Its interface passes a LoginSuccess together with an
 * access token string, or an error text.
 */
package com.ZalneRen.activities.Splash;

import android.content.Context;

import com.ZalneRen.activities.Login.Model.LoginSuccess;
import com.ZalneRen.utils.BaseLoader;

/**
 * Logs the stored user in again; SplashActivity answers its callbacks.
 */
public class AutoLoginCall extends BaseLoader {

    Success success;

    public AutoLoginCall(Context context, Success success) {
        super(context);
        this.success = success;
    }

    public interface Success {
        void onSuccessResponse(LoginSuccess response, String accessToken);

        void showDialogForError(String error);
    }
}
