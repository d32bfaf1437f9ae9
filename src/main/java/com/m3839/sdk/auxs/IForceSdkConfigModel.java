/*
 * Adds no members to IBaseModel; it types the init config model.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.interfaces.IBaseModel;

public interface IForceSdkConfigModel extends IBaseModel {
}
