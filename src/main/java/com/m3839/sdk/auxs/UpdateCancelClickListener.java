/*
 * Handles the update dialog's cancel button. Forced updates end the app; other update types start
 * the client check for the InitFlow kept in the dialog's UpdateTipListener.
 */
package com.m3839.sdk.auxs;

import android.view.View;

import com.m3839.sdk.auxs.ui.UpdateTipDialog;
import com.m3839.sdk.check.CheckManager;
import com.m3839.sdk.common.util.AppUtils;

public class UpdateCancelClickListener implements View.OnClickListener {

    public final UpdateTipDialog dialog;

    public UpdateCancelClickListener(UpdateTipDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // With no listener there is no flow to resume, so the tap does nothing and the dialog
        // stays open.
        if (dialog.listener == null) {
            return;
        }
        // status 2 is a forced update: declining it kills the app, while other types continue
        // to the client check.
        if (dialog.uiInfo.status == 2) {
            dialog.dismiss();
            AppUtils.killAllProcess(dialog.getActivity());
        } else {
            // The cast assumes the listener is the UpdateTipListener set by
            // InitFlow.showUpdateDialog.
            InitFlow flow = ((UpdateTipListener) dialog.listener).flow;
            CheckManager.getInstance().startCheck(flow.activity, new CheckResultListener(flow));
            dialog.dismiss();
        }
    }
}
