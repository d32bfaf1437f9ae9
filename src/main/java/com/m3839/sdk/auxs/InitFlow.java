/*
 * Runs SDK initialization. It checks connectivity, sends a GET for the force-SDK config, then
 * shows an update dialog or starts the client check, and reports the end through finishListener.
 * When offline, a retry dialog appears: its confirm calls requestConfig again and its cancel kills
 * the app. The HTTP response reaches the presenter built in the constructor through
 * ForceSdkConfigListener and ForceSdkConfigCallback. finishFlow hands over whatever the result
 * field holds at that moment.
 */
package com.m3839.sdk.auxs;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.m3839.sdk.auxs.ui.UpdateTipDialog;
import com.m3839.sdk.check.CheckManager;
import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.GlobalManager;
import com.m3839.sdk.common.dialog.TipDialog;
import com.m3839.sdk.common.flow.IFlow;
import com.m3839.sdk.common.flow.IFlowFinishListener;
import com.m3839.sdk.common.http.IHttpManager;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.FastClickUtils;
import com.m3839.sdk.common.util.NetworkUtils;

import java.util.HashMap;

public class InitFlow implements IFlow, IForceSdkConfigView {
    public final IFlowFinishListener<ForceSdkCheckResult> finishListener;
    public final IForceSdkConfigPresenter netTask;
    /**
     * Used for the connectivity check, for showing dialogs and for killing the app.
     */
    public Activity activity;
    /**
     * Built on the first offline attempt and reused after that.
     */
    public TipDialog badNetworkDialog;
    /**
     * Passed to finishListener by finishFlow; nothing in this class assigns it, so it is null
     * unless set from outside.
     */
    public ForceSdkCheckResult result;

    public InitFlow(Activity activity,
             IFlowFinishListener<ForceSdkCheckResult> finishListener) {
        this.activity = activity;
        this.finishListener = finishListener;
        // The presenter is built with this flow as its IForceSdkConfigView.
        this.netTask = new ForceSdkConfigPresenter(this);
    }

    @Override
    public void start() {
        requestConfig();
    }

    @Override
    public boolean isFinishing() {
        // Always false: the flow never reports itself as finishing.
        return false;
    }

    /**
     * CheckResultListener calls this with 10000 or 3002.
     */
    public void finishFlow(int code, String msg) {
        if (finishListener != null) {
            finishListener.onFlowFinish(result, code, msg);
        }
    }

    public final void requestConfig() {
        // When offline no request is sent; the retry dialog's confirm button comes back here.
        if (!NetworkUtils.isConnected(activity)) {
            showNetworkTipDialog();
            return;
        }
        // The casts assume netTask is the ForceSdkConfigPresenter built in the constructor and
        // that its model is a ForceSdkConfigModel; any other type throws ClassCastException.
        ForceSdkConfigPresenter presenter = (ForceSdkConfigPresenter) netTask;
        ForceSdkConfigCallback callback = new ForceSdkConfigCallback(presenter);
        ForceSdkConfigModel configModel = (ForceSdkConfigModel) presenter.model;
        IHttpManager httpManager = GlobalManager.getInstance().getHttpManager();
        HashMap<String, Object> params = new HashMap<>();
        Context context = CommonMananger.getInstance().getContext();
        // Query params are the game id and the app's version code, read through the shared
        // CommonMananger context.
        params.put("gameId", CommonMananger.getInstance().getGameId());
        params.put("versionId", AppUtils.getAppVersionCode(context));
        // The response goes through ForceSdkConfigListener into the callback that wraps the
        // presenter.
        httpManager.requestGet(ForceSdkConfigModel.configUrl, params, ApiHeaders.buildHeaders(),
                new ForceSdkConfigListener(configModel, callback));
    }

    public final void showUpdateDialog(ForceUpdateInfo info) {
        // A missing update info or a status of 0 or below skips the dialog and goes straight
        // to the client check.
        if (info == null || info.status <= 0){
            CheckManager.getInstance().startCheck(activity, new CheckResultListener(this));
        }else {
            // uiInfo is set before the buttons are wired, because both click handlers read it.
            // listener carries this flow so the cancel handler can resume the client check.
            UpdateTipDialog dialog = new UpdateTipDialog();
            dialog.uiInfo = info;
            dialog.setContent(info.popContent);
            dialog.setCancel(dialog.uiInfo.btnLeftDesc);
            dialog.setConfirm(dialog.uiInfo.btnRightDesc);
            dialog.setOnConfirmClickListener(new UpdateConfirmClickListener(dialog));
            dialog.setOnCancelClickListener(new UpdateCancelClickListener(dialog));
            dialog.listener = new UpdateTipListener(this);
            dialog.show(activity);
        }
    }

    @Override
    public void showNetworkBadDialog() {
    }

    /**
     * 检测网络状态提示框
     */
    public final void showNetworkTipDialog() {
        // If a retry still finds no network, the same dialog is shown again, and only when it is
        // not already visible, so repeated failures don't stack dialogs.
        if (badNetworkDialog == null) {
            badNetworkDialog = new TipDialog();
            badNetworkDialog
                    .setTitle("网络提示")
                    .setContent("当前网络不可用，请检查设备联网状态后重试。")
                    .setConfirm("确定")
                    .setCancel("取消")
                    .setOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel ends the app instead of going on without a config.
                            AppUtils.killAllProcess(activity);
                        }
                    })
                    .setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps that FastClickUtils reports as fast double clicks are ignored,
                            // so a burst of taps does not send several requests. The dialog is not
                            // dismissed here; if the device is still offline, requestConfig finds
                            // it visible and leaves it open.
                            if (FastClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            requestConfig();
                        }
                    }).show(activity);
        } else {
            if (!badNetworkDialog.isVisible()) {
                badNetworkDialog.show(activity);
            }
        }
    }
}
