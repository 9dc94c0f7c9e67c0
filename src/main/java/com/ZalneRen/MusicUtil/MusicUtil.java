/*
 * Turns a millisecond count into a clock-style label.
 */
package com.ZalneRen.MusicUtil;

import java.util.Locale;

public class MusicUtil {

    /**
     * Formats a time as m:ss, or h:mm:ss from one hour on.
     */
    public static String milliSecondsToTimer(long milliseconds) {
        // Negatives clamp to zero and sub-second remainders drop: 65,400 ms gives "1:05";
        // 3,725,000 ms is 3725 s = 1 h 2 min 5 s, giving "1:02:05".
        long totalSeconds = Math.max(0, milliseconds) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
