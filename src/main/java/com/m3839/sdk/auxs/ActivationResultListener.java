/*
 * Passes the end of an activation flow to the HykbAuxActivationListener that AuxsSdk holds when
 * the flow finishes. Only the code and message are sent; the String result is dropped.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.auxs.listener.HykbAuxActivationListener;
import com.m3839.sdk.common.flow.IFlowFinishListener;

public class ActivationResultListener implements IFlowFinishListener<String> {

    public final AuxsSdk manager;

    public ActivationResultListener(AuxsSdk manager) {
        this.manager = manager;
    }

    @Override
    public void onFlowFinish(String result, int code, String msg) {
        HykbAuxActivationListener activationListener = manager.activationListener;
        if (activationListener != null) {
            activationListener.onResult(code, msg);
        }
    }
}
