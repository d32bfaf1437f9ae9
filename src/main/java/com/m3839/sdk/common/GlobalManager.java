package com.m3839.sdk.common;

import android.os.Build;

import com.m3839.sdk.common.http.HttpManager;
import com.m3839.sdk.common.http.IHttpManager;

import java.util.Map;

/**
 * Holds the one HTTP manager and the API config that every request shares.
 */
public class GlobalManager {
    private static final GlobalManager INSTANCE = new GlobalManager();

    /**
     * One HttpManager, and so one thread pool, serves every request.
     */
    private final IHttpManager httpManager = new HttpManager();
    private final ApiConfig apiConfig = new ApiConfig();

    public static GlobalManager getInstance() {
        return INSTANCE;
    }

    public IHttpManager getHttpManager() {
        return httpManager;
    }

    public ApiConfig getApiConfig() {
        return apiConfig;
    }

    /**
     * Adds the headers that every request shares: the device's model and Android version.
     */
    public void handlerApiHeader(Map<String, String> headers) {
        // String.valueOf turns a null model into "null" instead of throwing.
        headers.put("deviceModel", String.valueOf(Build.MODEL));
        headers.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
    }

    /**
     * The API server's base URL comes from the system property m3839.api.host and always ends in
     * a slash.
     */
    public static class ApiConfig {

        /**
         * The property is read on every call, so a change applies to later requests.
         */
        public Host apiSDK3839Host() {
            String url = System.getProperty("m3839.api.host", "");
            // With no property set, the base URL is just "/".
            return new Host(url.endsWith("/") ? url : url + "/");
        }
    }

    public static class Host {
        public final String url;

        public Host(String url) {
            this.url = url;
        }
    }
}
