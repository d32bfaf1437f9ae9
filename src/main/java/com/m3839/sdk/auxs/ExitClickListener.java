/*
 * Exit button handler for a tip dialog: closes the dialog, then kills every process of the app
 * through the init flow's activity.
 */
package com.m3839.sdk.auxs;

import android.view.View;

import com.m3839.sdk.common.dialog.TipDialog;
import com.m3839.sdk.common.util.AppUtils;

public class ExitClickListener implements View.OnClickListener {

    public final TipDialog dialog;
    public final InitFlow flow;

    public ExitClickListener(InitFlow flow, TipDialog dialog) {
        this.flow = flow;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppUtils.killAllProcess(flow.activity);
    }
}
