/*
 * Keeps the init view and a new ForceSdkConfigModel; ForceSdkConfigCallback casts view back to
 * InitFlow.
 */
package com.m3839.sdk.auxs;

public class ForceSdkConfigPresenter implements IForceSdkConfigPresenter {
    public IForceSdkConfigView view;
    public IForceSdkConfigModel model;

    public ForceSdkConfigPresenter(IForceSdkConfigView view) {
        this.view = view;
        model = new ForceSdkConfigModel();
    }
}
