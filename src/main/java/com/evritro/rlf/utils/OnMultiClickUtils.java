package com.evritro.rlf.utils;

public class OnMultiClickUtils {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long sLastClickTime;

    /**
     * True for a tap, false for a repeat within MIN_CLICK_INTERVAL of the last accepted one.
     */
    public static synchronized boolean isMultiClickClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }
}
