/*
 * Receives the init flow's outcome and copies the activation and gift code info onto AuxsSdk. It
 * builds the UI info objects that the public getters return, marks the SDK initialized and then
 * passes the flow's code and message to the init listener.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.auxs.data.HykbActivationUiInfo;
import com.m3839.sdk.auxs.data.HykbGiftUiInfo;
import com.m3839.sdk.auxs.listener.HykbAuxInitListener;
import com.m3839.sdk.common.flow.IFlowFinishListener;

public class InitFlowListener implements IFlowFinishListener<ForceSdkCheckResult> {
    public final AuxsSdk manager;

    public InitFlowListener(AuxsSdk manager) {
        this.manager = manager;
    }

    @Override
    public void onFlowFinish(ForceSdkCheckResult result, int code, String msg) {
        // A null result leaves all manager state untouched, including sdkInitialized, but the init
        // listener is still notified.
        if(result != null){
            AuxCodeInfo activationCodeInfo = result.activationCodeInfo;
            AuxCodeInfo giftCodeInfo = result.giftCodeInfo;
            // Both infos must be present: if either is null, neither is stored and no UI info is
            // built.
            if (activationCodeInfo != null && giftCodeInfo != null) {
                manager.activationCodeInfo = activationCodeInfo;
                manager.giftCodeInfo = giftCodeInfo;
                // The activation UI only appears when state is 1; the gift UI needs only
                // non-empty info.
                if (activationCodeInfo.state == 1
                        && !activationCodeInfo.isEmpty()) {
                    manager.activationUiInfo = new HykbActivationUiInfo(
                            activationCodeInfo.popContent,
                            activationCodeInfo.giftCodeLink,
                            activationCodeInfo.btnKbLink,
                            activationCodeInfo.btnDesc,
                            activationCodeInfo.btnStatus);
                }
                if (!giftCodeInfo.isEmpty()) {
                    manager.giftUiInfo = new HykbGiftUiInfo(
                            giftCodeInfo.popContent,
                            giftCodeInfo.giftCodeLink,
                            giftCodeInfo.btnKbLink,
                            giftCodeInfo.btnDesc,
                            giftCodeInfo.btnStatus);
                }
            }
            // Set for any non-null result, even when the code infos were missing and nothing was
            // stored.
            manager.sdkInitialized = true;
        }
        // Called on success and failure alike; the code, e.g. 10000 or 3002 from the client check,
        // tells the caller which happened.
        HykbAuxInitListener initListener = manager.initListener;
        if (initListener != null) {
            initListener.onInitFinish(code, msg);
        }
    }
}
