/*
 * Builds a fresh header map on each call, holding the app's package name and a fixed SDK version
 * string; CodeCheckModel sends it with its code check request.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.GlobalManager;

import java.util.HashMap;
import java.util.Map;

public class ApiHeaders {

    public static Map<String, String> buildHeaders() {
        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("packageName", CommonMananger.getInstance().getContext().getPackageName());
        headersMap.put("sdkVersion", "1.1.1.0");
        // Runs after the two puts, so any key it writes into the same map replaces the value set
        // above.
        GlobalManager.getInstance().handlerApiHeader(headersMap);
        return headersMap;
    }
}
