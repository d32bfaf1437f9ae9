/*
 * Turns the activation status check into a Boolean for the flow's finish listener. Every failure,
 * whatever its code, is reported as false, so the listener cannot tell an error from a negative
 * answer.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.interfaces.OnRequestListener;

public class ForceSdkCheckCallback implements OnRequestListener<Boolean> {
    public final ForceSdkCheckPresenter presenter;

    public ForceSdkCheckCallback(ForceSdkCheckPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadSuccess(Boolean result) {
        ActivationStatusFlow flow = presenter.flow;
        if (flow.finishListener != null) {
            flow.finishListener.onFlowEnd(result);
        }
    }

    @Override
    public void loadFailure(int code, String msg) {
        ActivationStatusFlow flow = presenter.flow;
        if (flow.finishListener != null) {
            flow.finishListener.onFlowEnd(Boolean.FALSE);
        }
    }
}
