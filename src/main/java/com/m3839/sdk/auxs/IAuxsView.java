/*
 * Adds no members to IBaseView; it types the code check view that CodeCheckPresenter holds.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.interfaces.IBaseView;

public interface IAuxsView extends IBaseView {
}
