/*
 * Callback pair for an activation outcome: success carries no data, and failure carries a code and
 * message.
 */
package com.m3839.sdk.auxs.listener;

public interface HykbV2AuxActivationListener {
    void onSucceed();
    void onFailed(int code, String msg);
}
