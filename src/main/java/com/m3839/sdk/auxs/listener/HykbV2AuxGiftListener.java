/*
 * Callback pair for a gift outcome: success passes the gift code string, and failure passes a code
 * and message.
 */
package com.m3839.sdk.auxs.listener;

public interface HykbV2AuxGiftListener {
    void onSucceed(String giftCode);
    void onFailed(int code, String msg);
}
