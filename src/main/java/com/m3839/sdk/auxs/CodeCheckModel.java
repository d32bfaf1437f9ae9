/*
 * Sends one GET to the code check endpoint with the game id, code, type and device from
 * CommonMananger, plus the ApiHeaders map. Reply code 100 with a data object becomes a
 * GiftCodeResult. Anything else, including 100 without data, goes to loadFailure with the reply's
 * own code and message.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.GlobalManager;
import com.m3839.sdk.common.http.IHttpManager;
import com.m3839.sdk.common.http.listener.SimpleHttpRequestListener;
import com.m3839.sdk.common.interfaces.OnRequestListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeCheckModel implements ICodeCheckModel {
    /**
     * Resolved once when the class loads, so GlobalManager's API config must be ready before first
     * use.
     */
    public static final String host = GlobalManager.getInstance().getApiConfig().apiSDK3839Host().url;
    public static final String checkCodeUrl = host + "game/forceSdk/checkCode";

    public void checkCode(String code, int codeType, final OnRequestListener<GiftCodeResult> listener) {
        IHttpManager httpManager = GlobalManager.getInstance().getHttpManager();

        HashMap<String, Object> params = new HashMap<>();
        params.put("gameId", CommonMananger.getInstance().getGameId());
        params.put("code", code);
        params.put("type", codeType);
        params.put("device", CommonMananger.getInstance().getDevice());
        Map<String, String> headers = ApiHeaders.buildHeaders();

        httpManager.requestGet(checkCodeUrl, params, headers, new SimpleHttpRequestListener() {
            @Override
            public void onResult(String json) throws JSONException {
                JSONObject jsonObject = new JSONObject(json);
                // getInt and getString throw JSONException when code or msg is absent, which ends
                // this method before either listener call.
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                JSONObject dataJson = jsonObject.optJSONObject("data");

                // Example: a reply of code 100 and msg "ok" with no data goes to onError(100,
                // "ok"), so a 100 can still arrive as a failure.
                if (code != 100 || dataJson == null) {
                    onError(code, msg);
                    return;
                }
                // A missing giftbag_name yields an empty string.
                String giftName = dataJson.optString("giftbag_name");
                GiftCodeResult data = new GiftCodeResult(giftName, codeType, code, msg);

                if (listener != null) {
                    listener.loadSuccess(data);
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                if (listener != null) {
                    listener.loadFailure(code, errorMessage);
                }
            }
        });
    }
}
