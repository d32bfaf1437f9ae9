/*
 * Handles code check results from the input dialog, updating its tip and dialog state and deciding
 * what to report back.
 */
package com.m3839.sdk.auxs;

import android.view.View;

import com.m3839.sdk.common.interfaces.OnRequestListener;

public class CodeCheckUiCallback implements OnRequestListener<GiftCodeResult> {
    public final int codeType;
    public final CodeCheckPresenter presenter;

    public CodeCheckUiCallback(CodeCheckPresenter presenter, int type) {
        this.presenter = presenter;
        codeType = type;
    }

    @Override
    public void loadSuccess(GiftCodeResult result) {
        CheckCodeFlow flow = ((CheckCodeFlow) presenter.view);
        flow.handleResult(result);
    }

    @Override
    public void loadFailure(int code, String msg) {
        CheckCodeFlow flow = (CheckCodeFlow) presenter.view;
        // Code 100 arrives here when the server says 100 but sends no data. It is treated as a
        // finish with an empty gift name and a hidden tip.
        if (code == 100) {
            flow.showTip("", View.INVISIBLE);
            flow.notifyFinish(code, msg, "");
            if (codeType == 1 && flow.dialog != null) {
                // 关闭激活码输入弹窗
                flow.dialog.dismiss();
            }
        } else if (code == 117) {
            // 显示错误提示
            flow.showTip(msg, View.VISIBLE);
            // For 117, the activation dialog closes and the result is reported. The gift dialog
            // stays open with only the tip shown, and nothing is reported.
            if (codeType == 1 && flow.dialog != null) {
                // 关闭激活码输入弹窗
                flow.dialog.dismiss();
                // 回传数据给游戏方
                flow.notifyFinish(code, msg, "");
            }
        } else {
            // 显示错误提示
            flow.showTip(msg, View.VISIBLE);
        }
    }
}
