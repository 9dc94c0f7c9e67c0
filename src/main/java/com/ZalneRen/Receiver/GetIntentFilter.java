/*
 * Adds the connectivity-change action to the filter it is given and returns that same object, so a
 * caller can pass the result straight to registerReceiver.
 */
package com.ZalneRen.Receiver;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * The broadcasts that InternetConnector_Receiver listens to.
 */
public class GetIntentFilter {

    public static IntentFilter GetFilters(IntentFilter filter) {
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return filter;
    }
}
