/*
 * Callback pair for an initialization outcome: success carries no data, and failure carries a code
 * and message.
 */
package com.m3839.sdk.auxs.listener;

public interface HykbV2AuxInitListener {
    void onSucceed();
    void onFailed(int code, String msg);
}
