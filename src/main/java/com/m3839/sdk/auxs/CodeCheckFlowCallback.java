/*
 * Takes a code check result that was sent without the dialog and hands it to the owning
 * CheckCodeFlow. Success goes through notifyFinish with the gift name; failure goes straight to
 * finishListener with an empty payload.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.interfaces.OnRequestListener;

public class CodeCheckFlowCallback implements OnRequestListener<GiftCodeResult> {
    public final int codeType;
    public final CodeCheckPresenter presenter;

    public CodeCheckFlowCallback(CodeCheckPresenter presenter, int type) {
        this.presenter = presenter;
        codeType = type;
    }

    @Override
    public void loadSuccess(GiftCodeResult result) {
        CheckCodeFlow flow = ((CheckCodeFlow) presenter.view);
        flow.notifyFinish(result.code, result.msg, result.giftName);
    }

    @Override
    public void loadFailure(int code, String msg) {
        CheckCodeFlow flow = (CheckCodeFlow) presenter.view;
        if (flow.finishListener != null) {
            flow.finishListener.onFlowFinish("", code, msg);
        }
    }
}
