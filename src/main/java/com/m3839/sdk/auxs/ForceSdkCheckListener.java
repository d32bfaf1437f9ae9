/*
 * Parses the activation status reply into true only when code is 113; every other code still
 * reaches loadSuccess, as false. Only transport errors go to loadFailure.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.http.listener.SimpleHttpRequestListener;
import com.m3839.sdk.common.interfaces.OnRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ForceSdkCheckListener extends SimpleHttpRequestListener {
    public final OnRequestListener listener;

    public ForceSdkCheckListener(ForceSdkCheckModel model, OnRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        int code = jsonObject.getInt("code");
        // The value is discarded, but the call still throws JSONException when msg is absent, so
        // such a reply never reaches loadSuccess.
        jsonObject.getString("msg");
        if (this.listener != null) {
            this.listener.loadSuccess(code == 113);
        }
    }

    @Override
    public void onError(int code, String errorMessage) {
        if (this.listener != null) {
            this.listener.loadFailure(code, errorMessage);
        }
    }
}
