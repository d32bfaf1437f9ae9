/*
 * Holds the activation status check URL, built once at class load from GlobalManager's API host.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.GlobalManager;

public class ForceSdkCheckModel implements IForceSdkCheckModel {
    public static final String host = GlobalManager.getInstance().getApiConfig().apiSDK3839Host().url;
    public static final String checkUrl = host + "game/forceSdk/check";
}
