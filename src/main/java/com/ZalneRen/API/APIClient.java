package com.ZalneRen.API;

import android.os.Handler;
import android.os.Looper;

import com.ZalneRen.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the backend's base URL: BuildConfig.SERVER_URL, or the Java system property
 * server.url when it is set. Callbacks run on the main thread, as Retrofit does on a phone.
 */
public class APIClient {

    /**
     * Builds a new Retrofit on every call, so a changed server.url property applies from the next
     * request on.
     */
    public static Retrofit getClient() {
        // Callbacks are posted to the main looper, so every Success method below may touch views
        // directly.
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("server.url", BuildConfig.SERVER_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }
}
