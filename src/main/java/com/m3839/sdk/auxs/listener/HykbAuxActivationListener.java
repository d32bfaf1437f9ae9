package com.m3839.sdk.auxs.listener;

/**
 * Result callback for activation: code 100 on success.
 */
public interface HykbAuxActivationListener {
    /**
     * Callers can tell success only by comparing code with 100.
     */
    void onResult(int code, String message);
}
