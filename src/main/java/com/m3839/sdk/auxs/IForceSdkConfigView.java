/*
 * Adds no members to IBaseView; it types the view that ForceSdkConfigPresenter holds.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.interfaces.IBaseView;

public interface IForceSdkConfigView extends IBaseView {
}
