package com.m3839.sdk.common.http.listener;

import org.json.JSONException;

/**
 * Called on the main thread with the response body, or with the error code when the request
 * could not be made or its body could not be parsed.
 */
public abstract class SimpleHttpRequestListener {
    /**
     * Throwing JSONException makes HttpManager call onError with -4002.
     */
    public abstract void onResult(String json) throws JSONException;

    public abstract void onError(int code, String msg);
}
