/*
 * Passes a gift code flow's outcome to the HykbAuxGiftListener held by AuxsSdk, sending code,
 * message and the result string as the gift code.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.auxs.listener.HykbAuxGiftListener;
import com.m3839.sdk.common.flow.IFlowFinishListener;

public class GiftResultListener implements IFlowFinishListener<String> {

    public final AuxsSdk manager;

    public GiftResultListener(AuxsSdk manager) {
        this.manager = manager;
    }

    @Override
    public void onFlowFinish(String result, int code, String msg) {
        HykbAuxGiftListener giftListener = manager.giftListener;
        if (giftListener != null) {
            giftListener.onResult(code, msg, result);
        }
    }
}
