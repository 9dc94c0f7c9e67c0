/*
 * Shows colored snackbars on a given view for connection changes: a long red one when the
 * connection is lost and a short green one when it returns.
 */
package com.ZalneRen.utils;

import android.graphics.Color;
import android.view.View;

import de.mateware.snacky.Snacky;

public class SnackAlter {
    public static void DisconnectedSnack(View v) {
        // Red with LENGTH_LONG so the lost connection stays visible longer than the recovery
        // notice.
        Snacky.builder()
                .setView(v)
                .setText("Could not connect to internet")
                .setDuration(Snacky.LENGTH_LONG)
                .setBackgroundColor(Color.RED)
                .build()
                .show();
    }

    public static void ConnectedSnack(View v) {
        // Green with LENGTH_SHORT, since the recovery notice needs only a glance.
        Snacky.builder()
                .setView(v)
                .setText("We are back...")
                .setBackgroundColor(Color.GREEN)
                .setDuration(Snacky.LENGTH_SHORT)
                .build()
                .show();
    }
}
