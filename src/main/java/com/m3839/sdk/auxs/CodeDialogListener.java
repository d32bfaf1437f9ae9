/*
 * Holds the owning flow so the submit handler can get from the dialog to the flow's presenter.
 */
package com.m3839.sdk.auxs;

import com.m3839.sdk.auxs.ui.CheckCodeDialog;

public class CodeDialogListener implements CheckCodeDialog.ResultListener {
    public final CheckCodeFlow flow;

    public CodeDialogListener(CheckCodeFlow flow) {
        this.flow = flow;
    }
}
