package com.m3839.sdk.common.util;

import android.os.SystemClock;

public class FastClickUtils {
    private static final long INTERVAL = 800;
    private static long lastClickTime;

    /**
     * True for a click that comes within the interval of the click before it.
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Static, so every button shares it: clicks at 1000 and 1500 ms make the second fast. The
        // first click is never fast.
        boolean fast = lastClickTime != 0 && now - lastClickTime < INTERVAL;
        // Updated on fast clicks too, so steady tapping under 800 ms stays fast.
        lastClickTime = now;
        return fast;
    }
}
