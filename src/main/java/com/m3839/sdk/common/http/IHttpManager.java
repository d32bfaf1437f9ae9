/*
 * Request contract behind GlobalManager; HttpManager form-encodes params, sets headers per request
 * and reports through the listener.
 */
package com.m3839.sdk.common.http;

import com.m3839.sdk.common.http.listener.SimpleHttpRequestListener;

import java.util.Map;

public interface IHttpManager {
    void requestGet(String url, Map<String, Object> params, Map<String, String> headers,
                    SimpleHttpRequestListener listener);

    void requestPost(String url, Map<String, Object> params, Map<String, String> headers,
                     SimpleHttpRequestListener listener);
}
