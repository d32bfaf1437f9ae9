/*
 * Wraps the parsed page map in an AuxsConfig with the flow's requested pageId and passes it to the
 * flow's finish listener. A failure passes null along with the server's code and message. Both are
 * skipped when the flow or its listener is null.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.interfaces.OnRequestListener;

import java.util.Map;

public class PageTurnCallback implements OnRequestListener<Map<Integer, PageInfo>> {
    public final PageTurnPresenter presenter;

    public PageTurnCallback(PageTurnPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadSuccess(Map<Integer, PageInfo> result) {
        PageTurnFlow flow = presenter.flow;
        if (flow != null && flow.finishListener != null) {
            // pageId is the page that openGame asked for; code 10001 marks success.
            AuxsConfig config = new AuxsConfig(flow.pageId, result);
            flow.finishListener.onFlowFinish(config, 10001, "加载快爆游戏数据成功");
        }
    }

    @Override
    public void loadFailure(int code, String msg) {
        PageTurnFlow flow = presenter.flow;
        if (flow != null && flow.finishListener != null) {
            flow.finishListener.onFlowFinish(null, code, msg);
        }
    }
}
