/*
 * Adds no members to IBasePresenter; it types the page list presenter.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.interfaces.IBasePresenter;

public interface IPageTurnPresenter extends IBasePresenter {
}
