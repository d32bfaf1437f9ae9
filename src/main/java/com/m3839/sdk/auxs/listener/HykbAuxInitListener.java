package com.m3839.sdk.auxs.listener;

/**
 * Result callback for initialization: code 10000 when init has finished.
 */
public interface HykbAuxInitListener {
    /**
     * Init reports 10000 when it finishes, not the 100 used by the code listeners.
     */
    void onInitFinish(int code, String message);
}
