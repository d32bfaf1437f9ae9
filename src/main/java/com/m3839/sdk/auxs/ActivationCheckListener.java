/*
 * Forwards the Boolean result of the by-device activation status flow to the caller's
 * HykbAuxActivationCheckListener. Nothing is called when no listener was given.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.auxs.listener.HykbAuxActivationCheckListener;
import com.m3839.sdk.common.flow.SimpleFlowFinishListener;

/**
 * 按设备查询激活状态的结果回调
 */
public class ActivationCheckListener extends SimpleFlowFinishListener<Boolean> {

    public final HykbAuxActivationCheckListener listener;

    public ActivationCheckListener(AuxsSdk manager, HykbAuxActivationCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFlowEnd(Boolean result) {
        if (listener != null) {
            listener.onActivationCheck(result);
        }
    }
}
