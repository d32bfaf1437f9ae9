/*
 * Handles the page-turn config result. A usable config has its page map stored on AuxsSdk and its
 * configured page opened; anything else shows a toast and stops.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.flow.IFlowFinishListener;
import com.m3839.sdk.common.util.ToastUtil;

public class ConfigFinishListener implements IFlowFinishListener<AuxsConfig> {

    public final AuxsSdk manager;

    public ConfigFinishListener(AuxsSdk manager) {
        this.manager = manager;
    }

    @Override
    public void onFlowFinish(AuxsConfig config, int code, String msg) {
        if (config == null || config.pages.isEmpty()) {
            // Toast choice: -4001 shows the network message, a present but empty page map shows
            // the config message, and a null config with any other code shows the flow's own
            // message.
            if (code == -4001) {
                ToastUtil.showToast("网络异常");
            } else {
                if (config != null && config.pages.isEmpty()) {
                    ToastUtil.showToast("游戏配置异常");
                } else {
                    ToastUtil.showToast(msg);
                }
            }
            return;
        }
        manager.pageMap = config.pages;
        manager.openGame(config.pageId);
    }
}
