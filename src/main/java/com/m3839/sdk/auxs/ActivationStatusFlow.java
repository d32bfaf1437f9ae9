/*
 * Sends a GET request with the current game id and device to the check URL, and hands the response
 * to a ForceSdkCheckListener built from the presenter's check model and a callback wrapping the
 * presenter. The presenter is created in the constructor with this flow, so start only needs a
 * constructed instance. Each call to start issues a new request.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.GlobalManager;
import com.m3839.sdk.common.flow.IFlow;
import com.m3839.sdk.common.flow.SimpleFlowFinishListener;
import com.m3839.sdk.common.http.IHttpManager;

import java.util.HashMap;

/**
 * Flow that asks for the device's activation status and reports a Boolean result to the finish
 * listener.
 */
public class ActivationStatusFlow implements IFlow {
    /**
     * Typed as the interface, but the constructor always assigns a ForceSdkCheckPresenter, which
     * start relies on.
     */
    public final IForceSdkCheckPresenter delegate;
    public final SimpleFlowFinishListener<Boolean> finishListener;

    public ActivationStatusFlow(SimpleFlowFinishListener<Boolean> finishListener) {
        this.finishListener = finishListener;
        // Passing this lets the presenter refer back to the flow that owns the finish listener.
        this.delegate = new ForceSdkCheckPresenter(this);
    }

    @Override
    public void start() {
        // The cast back to the concrete presenter cannot fail, because the final field is only
        // ever set in the constructor above.
        ForceSdkCheckPresenter presenter = (ForceSdkCheckPresenter) delegate;
        ForceSdkCheckCallback callback = new ForceSdkCheckCallback(presenter);
        ForceSdkCheckModel checkModel = (ForceSdkCheckModel) presenter.checkModel;
        IHttpManager httpManager = GlobalManager.getInstance().getHttpManager();
        // Both query values are read again from the common manager on every start, not cached.
        HashMap<String, Object> params = new HashMap<>();
        params.put("gameId", CommonMananger.getInstance().getGameId());
        params.put("device", CommonMananger.getInstance().getDevice());
        httpManager.requestGet(ForceSdkCheckModel.checkUrl, params, ApiHeaders.buildHeaders(),
                new ForceSdkCheckListener(checkModel, callback));
    }
}
