/*
 * Closes its dialog on click. CheckCodeDialog attaches it to the close button, which is visible
 * only when codeType is 2.
 */
package com.m3839.sdk.auxs;

import android.view.View;

import com.m3839.sdk.auxs.ui.CheckCodeDialog;

public class DismissClickListener implements View.OnClickListener {
    public final CheckCodeDialog dialog;

    public DismissClickListener(CheckCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
