/*
 * Adds no members to IBaseModel; it types the code check model that CodeCheckPresenter holds.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.interfaces.IBaseModel;

public interface ICodeCheckModel extends IBaseModel {
}
