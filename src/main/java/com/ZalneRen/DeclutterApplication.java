/*
 * Stores the running Application in a static field during onCreate so that getInstance can return
 * it later.
 */
package com.ZalneRen;

import android.app.Application;

public class DeclutterApplication extends Application {

    private static DeclutterApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }
    /**
     * Returns null if called before onCreate has run.
     */
    public static synchronized DeclutterApplication getInstance() {
        return mInstance;
    }
}
