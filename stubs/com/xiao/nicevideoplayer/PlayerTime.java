/*
 * Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer): time texts.
 */
package com.xiao.nicevideoplayer;

import java.util.Locale;

public class PlayerTime {

    /**
     * A time in ms as mm:ss, such as 01:05 for 65000.
     */
    public static String format(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
