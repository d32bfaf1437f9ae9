package com.m3839.sdk.auxs;

/**
 * Links ConfigFetchFlow to its check model.
 */
public class ForceSdkCheckPresenter implements IForceSdkCheckPresenter {
    public ConfigFetchFlow flow;
    public IForceSdkCheckModel checkModel;

    public ForceSdkCheckPresenter(ConfigFetchFlow flow) {
        this.flow = flow;
        checkModel = new ForceSdkCheckModel();
    }
}
