/*
 * Fetches the page-turn config with a signed POST. The response goes through PageTurnListener and
 * PageTurnCallback into the presenter created in the constructor, and finishListener receives the
 * resulting AuxsConfig.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.GlobalManager;
import com.m3839.sdk.common.flow.IFlow;
import com.m3839.sdk.common.flow.IFlowFinishListener;
import com.m3839.sdk.common.http.IHttpManager;
import com.m3839.sdk.common.util.VerifyUtils;

import java.util.HashMap;

public class PageTurnFlow implements IFlow {
    /**
     * The page that openGame asked for; not read in this class.
     */
    public int pageId;
    public final IPageTurnPresenter requestTask;
    public final IFlowFinishListener<AuxsConfig> finishListener;

    public PageTurnFlow(IFlowFinishListener<AuxsConfig> finishListener) {
        this.finishListener = finishListener;
        requestTask = new PageTurnPresenter(this);
    }

    @Override
    public void start() {
        // The casts assume requestTask is the PageTurnPresenter built in the constructor and its
        // model is a PageTurnModel; any other type throws ClassCastException.
        PageTurnPresenter presenter = (PageTurnPresenter) requestTask;
        PageTurnCallback callback = new PageTurnCallback(presenter);
        PageTurnModel pageTurnModel = (PageTurnModel) presenter.model;
        IHttpManager httpManager = GlobalManager.getInstance().getHttpManager();
        HashMap<String, Object> params = new HashMap<>();
        params.put("gameId", CommonMananger.getInstance().getGameId());
        String gameId = CommonMananger.getInstance().getGameId();
        // The same timestamp goes into both the signature and the time param, so the two match.
        long time = System.currentTimeMillis();
        // The sign covers the game id, the fixed value "0", the API path, the time and a fixed key
        // string.
        String verifySign = VerifyUtils.getVerifySign(gameId, "0", "game/forceSdk/pageTurn",
                String.valueOf(time), "YOUR_SIGN_KEY");
        params.put("time", time);
        params.put("sign", verifySign);
        httpManager.requestPost(PageTurnModel.pageTurnUrl, params, ApiHeaders.buildHeaders(),
                new PageTurnListener(pageTurnModel, callback));
    }
}
