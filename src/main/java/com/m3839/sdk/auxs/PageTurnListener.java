/*
 * Parses the page list reply into a map from pageId to PageInfo. Only code 1000 counts as success;
 * other codes go through onError to loadFailure.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.http.listener.SimpleHttpRequestListener;
import com.m3839.sdk.common.interfaces.OnRequestListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageTurnListener extends SimpleHttpRequestListener {
    public final OnRequestListener listener;

    public PageTurnListener(PageTurnModel model, OnRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        int code = jsonObject.getInt("code");
        String msg = jsonObject.getString("msg");
        JSONObject dataJson = jsonObject.optJSONObject("data");
        if (code == 1000) { // 有数据返回
            JSONArray configArr = dataJson.optJSONArray("pageTurn");
            // A duplicate pageId overwrites the earlier entry, so the last one in the array wins.
            Map<Integer, PageInfo> entries = new HashMap<>();
            for (int i = 0; i < configArr.length(); i++) {
                JSONObject entryJson = configArr.optJSONObject(i);
                // A missing pageId reads as 0, so all such entries collapse onto key 0.
                int pageId = entryJson.optInt("pageId");
                int categoryId = entryJson.optInt("categoryId");
                String moduleName = entryJson.optString("moduleName");
                // kbLink becomes appLink and h5Link becomes webLink; moduleName and categoryId are
                // passed on, but PageInfo keeps neither.
                String appLink = entryJson.optString("kbLink");
                String webLink = entryJson.optString("h5Link");
                PageInfo entry = new PageInfo(pageId, categoryId, moduleName, appLink, webLink);
                entries.put(pageId, entry);
            }
            // An empty pageTurn array still succeeds with an empty map, so every lookup against it
            // finds nothing.
            if (this.listener != null) {
                this.listener.loadSuccess(entries);
            }
            return;
        }
        onError(code, msg);
    }

    @Override
    public void onError(int code, String errorMessage) {
        if (this.listener != null) {
            this.listener.loadFailure(code, errorMessage);
        }
    }
}
