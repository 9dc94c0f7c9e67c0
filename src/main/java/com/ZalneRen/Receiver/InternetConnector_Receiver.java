/*
 * Broadcast receiver that, on each delivered broadcast, asks the connectivity service for the
 * active network and reports the outcome through the CheckConnection callback it holds. Any
 * exception thrown while checking or calling back is printed and swallowed, so onReceive never
 * throws.
 */
package com.ZalneRen.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ZalneRen.utils.NetworkUtil;

public class InternetConnector_Receiver extends BroadcastReceiver {
    public CheckConnection connection;


    /**
     * Leaves connection unset; it has to be assigned through the public field before a broadcast
     * arrives.
     */
    public InternetConnector_Receiver() {
    }

    public InternetConnector_Receiver(CheckConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        NetworkUtil.getConnectivityStatusString(context);

        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = manager.getActiveNetworkInfo();
            // A null active network means no network at all, which is reported as false, the same
            // as a network that exists but is not connected.
            if (nInfo != null && nInfo.isConnected()) {
                connection.IsConnect(true);
            } else {
                connection.IsConnect(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
