/*
 * Opens the dialog's floating input, anchored at the point view, to edit the code field. The
 * dialog attaches this only when orientation is 0, where the field itself is unfocusable.
 */
package com.m3839.sdk.auxs;

import android.view.View;

import com.m3839.sdk.auxs.ui.CheckCodeDialog;

public class FloatInputClickListener implements View.OnClickListener {
    public final CheckCodeDialog dialog;

    public FloatInputClickListener(CheckCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.floatInput.show(dialog.getActivity(),
                dialog.pointView, dialog.codeInput);
    }
}
