package com.m3839.sdk.auxs.listener;

/**
 * Result callback for gift codes: code 100 with the gift on success.
 */
public interface HykbAuxGiftListener {
    /**
     * giftCode comes last, after message; all three are strings, so their order matters.
     */
    void onResult(int code, String message, String giftCode);
}
