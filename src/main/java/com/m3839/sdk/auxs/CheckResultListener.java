/*
 * Turns the client check's outcome into the init flow's final code: 10000 on success, 3002 on
 * failure.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.check.listener.CheckListener;

public class CheckResultListener implements CheckListener {
    public final InitFlow flow;

    public CheckResultListener(InitFlow flow) {
        this.flow = flow;
    }
    @Override
    public void onCheckSuccessListener() {
        flow.finishFlow(10000, "初始化流程结束");
    }

    @Override
    public void onCheckFailureListener(int code, String msg) {
        // The check's own code and message are discarded, so callers always get 3002.
        flow.finishFlow(3002,"快爆判断检测弹窗弹出");
    }
}
