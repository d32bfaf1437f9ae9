/*
 * Reacts to the init config check on behalf of InitFlow. On success it closes any network dialog
 * and stores the result on the flow. When fastCheck is 1, the environment checks must pass before
 * the update dialog shows; otherwise an exit-only dialog blocks the game.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.dialog.TipDialog;
import com.m3839.sdk.common.interfaces.OnRequestListener;
import com.m3839.sdk.common.util.AppUtils;

public class ForceSdkConfigCallback implements OnRequestListener<ForceSdkCheckResult> {
    public final ForceSdkConfigPresenter presenter;

    public ForceSdkConfigCallback(ForceSdkConfigPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadSuccess(ForceSdkCheckResult result) {
        InitFlow flow = (InitFlow) presenter.view;
        if (flow.badNetworkDialog != null) {
            flow.badNetworkDialog.dismiss();
        }
        flow.result = result;
        // Example: fastCheck 0 skips the environment test and goes straight to the update dialog.
        if (result.fastCheck == 1) {
            // 判定当前环境是否支持游戏运行
            if (AppUtils.checkHykbTollVersionCode(flow.activity) && AppUtils.isQuickPlayRuntime(flow.activity)) {
                flow.showUpdateDialog(flow.result.forceUpdate);
            } else {
                // 不是快爆快玩环境，提示游戏不可运行
                TipDialog dialog = new TipDialog();
                dialog.setTitle("提示")
                        .setContent("该游戏目前仅支持在快爆快玩环境下运行")
                        .setConfirm("退出游戏")
                        .show(flow.activity)
                        .setOnConfirmClickListener(new ExitClickListener(flow, dialog));
            }
        } else {
            flow.showUpdateDialog(result.forceUpdate);
        }
    }

    @Override
    public void loadFailure(int code, String msg) {
        InitFlow initFlow = (InitFlow) presenter.view;
        // -4000 shows the network tip dialog, which the next success dismisses; other codes finish
        // the flow with whatever result it last stored.
        if (code == -4000) {
            initFlow.showNetworkTipDialog();
        } else {
            if (initFlow.finishListener != null) {
                initFlow.finishListener.onFlowFinish(initFlow.result, code, msg);
            }
        }
    }
}
