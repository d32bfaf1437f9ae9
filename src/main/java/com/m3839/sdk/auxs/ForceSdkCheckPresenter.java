/*
 * ForceSdkCheckCallback reads flow back from here to reach that flow's finish listener.
 */
package com.m3839.sdk.auxs;

/**
 * Links ActivationStatusFlow to its check model.
 */
public class ForceSdkCheckPresenter implements IForceSdkCheckPresenter {
    public ActivationStatusFlow flow;
    public IForceSdkCheckModel checkModel;

    public ForceSdkCheckPresenter(ActivationStatusFlow flow) {
        this.flow = flow;
        checkModel = new ForceSdkCheckModel();
    }
}
