/*
 * Parses the init config reply into a ForceSdkCheckResult: the force update settings, the
 * activation and gift code settings, and the fastCheck flag. Only code 1000 counts as data; any
 * other code goes through onError to loadFailure with the reply's message.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.http.listener.SimpleHttpRequestListener;
import com.m3839.sdk.common.interfaces.OnRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ForceSdkConfigListener extends SimpleHttpRequestListener {
    public final OnRequestListener listener;

    public ForceSdkConfigListener(ForceSdkConfigModel model, OnRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        int code = jsonObject.getInt("code");
        String msg = jsonObject.getString("msg");
        JSONObject dataJson = jsonObject.optJSONObject("data");
        if (code == 1000) { // 有数据返回
            JSONObject jsonUpdate = dataJson.optJSONObject("forceUpdate");
            ForceUpdateInfo forceUpdate = new ForceUpdateInfo();
            // Without a forceUpdate object, the result still gets an empty ForceUpdateInfo with
            // default field values.
            if (jsonUpdate != null) {
                forceUpdate.gameId = jsonUpdate.optString("gameId");
                forceUpdate.state = jsonUpdate.optInt("state");
                forceUpdate.status = jsonUpdate.optInt("status");
                forceUpdate.btnLeftDesc = jsonUpdate.optString("btnLeftDesc");
                forceUpdate.btnRightDesc = jsonUpdate.optString("btnRightDesc");
                forceUpdate.btnRightKbLink = jsonUpdate.optString("btnRightKbLink");
                forceUpdate.btnRightLink = jsonUpdate.optString("btnRightLink");
                forceUpdate.popContent = jsonUpdate.optString("popContent");
            }

            JSONObject jsonActivation = dataJson.optJSONObject("activationCode");
            // Both code infos are always created. parseJson leaves one unfilled when its object is
            // absent, and isEmpty then reports true, which makes AuxsSdk refuse that feature.
            AuxCodeInfo activationCode = new AuxCodeInfo();
            activationCode.parseJson(jsonActivation);

            JSONObject jsonGift = dataJson.optJSONObject("giftBagCode");
            AuxCodeInfo giftCode = new AuxCodeInfo();
            giftCode.parseJson(jsonGift);

            // A missing fastCheck reads as 0, which ForceSdkConfigCallback treats as no
            // environment check.
            int fastCheck = dataJson.optInt("fastCheck");

            ForceSdkCheckResult result = new ForceSdkCheckResult(forceUpdate, activationCode, giftCode, fastCheck);
            if (listener != null) {
                listener.loadSuccess(result);
            }
            return;
        }
        // Reached for any code other than 1000; for example, code 0 becomes loadFailure(0, msg).
        onError(code, msg);
    }

    @Override
    public void onError(int code, String errorMessage) {
        if (listener != null) {
            listener.loadFailure(code, errorMessage);
        }
    }
}
