/*
 * Pairs a code check view with a newly built CodeCheckModel; the callbacks reach the flow through
 * view.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.interfaces.IBasePresenter;

public class CodeCheckPresenter implements IBasePresenter {
    public IAuxsView view;
    public ICodeCheckModel model;

    public CodeCheckPresenter(IAuxsView giftCodeView) {
        view = giftCodeView;
        model = new CodeCheckModel();
    }
}
