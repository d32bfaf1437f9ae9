/*
 * Holds the init config URL, built once at class load from GlobalManager's API host.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.GlobalManager;

public class ForceSdkConfigModel implements IForceSdkConfigModel {
    public static final String host = GlobalManager.getInstance().getApiConfig().apiSDK3839Host().url;
    public static final String configUrl = host + "game/forceSdk/config";
}
