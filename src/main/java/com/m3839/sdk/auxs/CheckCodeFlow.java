/*
 * Shows a code-entry dialog and turns each GiftCodeResult into tip text, a finish notification and
 * possibly a dismiss. showDialog builds the dialog once and reuses it. Each time it attaches a
 * CodeDialogListener pointing back here, which lets SubmitClickListener reach this flow's
 * presenter. start does nothing, so callers must call showDialog themselves.
 */
package com.m3839.sdk.auxs;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.m3839.sdk.auxs.ui.CheckCodeDialog;
import com.m3839.sdk.common.flow.IFlowFinishListener;

public class CheckCodeFlow implements GiftUiFlow, IAuxsView {
    public final IFlowFinishListener<String> finishListener;
    public final CodeCheckPresenter presenter;
    public CheckCodeDialog dialog;
    public Activity activity;

    public CheckCodeFlow(Activity activity, IFlowFinishListener<String> finishListener) {
        this.activity = activity;
        this.finishListener = finishListener;
        this.presenter = new CodeCheckPresenter(this);
    }

    /**
     * Code 100 hides the tip and reports the gift name as the value and the content as the
     * message. The dialog closes only for type 1. Code 117 shows the message, and the listener
     * hears of it only when type is 1 and a dialog exists. For example, 117 with type 2 leaves the
     * dialog open with no notification. Any other code only shows the tip.
     */
    public void handleResult(GiftCodeResult result) {
        int type = result.type;
        int code = result.code;
        String giftContent = result.msg;
        String desc = result.giftName;
        if (code == 100) {
            // 成功
            showTip("", View.INVISIBLE);
            // The listener is notified before the dialog is dismissed.
            notifyFinish(code, giftContent, desc);
            if (type == 1 && dialog != null) {
                dialog.dismiss();
            }
        } else if (code == 117) {
            showTip(giftContent, View.VISIBLE);
            if (type == 1 && dialog != null) {
                dialog.dismiss();
                notifyFinish(code, giftContent, "");
            }
        } else {
            // 报错
            showTip(giftContent, View.VISIBLE);
        }
    }

    @Override
    public void showNetworkBadDialog() {

    }

    @Override
    public boolean isFinishing() {
        return false;
    }

    /**
     * info and codeType are reassigned on every call before show, because the dialog's initUI
     * reads both.
     */
    public void showDialog(AuxCodeInfo info, int codeType) {
        if (dialog == null) {

            dialog = new CheckCodeDialog();
        }
        dialog.info = info;
        dialog.codeType = codeType;
        dialog.listener = new CodeDialogListener(this);
        dialog.show(activity);
    }

    /**
     * value becomes the listener's first argument. With no listener the call does nothing.
     */
    public void notifyFinish(int code, String msg, String value) {
        if (finishListener != null) {
            finishListener.onFlowFinish(value, code, msg);
        }
    }

    /**
     * Does nothing until the dialog and its tip view exist. An empty tip changes only visibility
     * and keeps the previous text.
     */
    public final void showTip(String tip, int status) {
        if (dialog != null && dialog.tipView != null) {
            dialog.tipView.setVisibility(status);
            if (!TextUtils.isEmpty(tip)) {
                dialog.tipView.setText(tip);
            }
        }
    }

    @Override
    public void start() {
    }
}
