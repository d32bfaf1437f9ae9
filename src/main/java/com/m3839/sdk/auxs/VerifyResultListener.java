/*
 * On a true verify result it reports success as type 1, code 100. Otherwise it reopens the
 * activation code dialog with the stored activation info and type 1.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.flow.SimpleFlowFinishListener;

public class VerifyResultListener extends SimpleFlowFinishListener<Boolean> {
    public final AuxsSdk manager;

    public VerifyResultListener(AuxsSdk manager) {
        this.manager = manager;
    }

    @Override
    public void onFlowEnd(Boolean result) {
        if (result) {
            manager.notifyResult(1, 100, "验证成功");
        } else {
            ((CheckCodeFlow) manager.activationCodeFlow).showDialog(
                    manager.activationCodeInfo, 1);
        }
    }
}
