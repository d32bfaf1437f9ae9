/*
 * Holds the InitFlow so the update dialog's cancel handler can resume the client check.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.auxs.ui.UpdateTipDialog;

public class UpdateTipListener implements UpdateTipDialog.TipListener {
    public final InitFlow flow;

    public UpdateTipListener(InitFlow flow) {
        this.flow = flow;
    }
}
