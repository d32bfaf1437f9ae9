/*
 * Gathers title, content, button texts and listeners through chained setters that return this.
 * show then builds a non-cancelable AlertDialog from them and keeps it for isVisible and dismiss.
 */
package com.m3839.sdk.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

/**
 * Message dialog with up to two buttons; a button given no text is not shown. Clicks go to the
 * listener set at click time and do not close the dialog by themselves.
 */
public class TipDialog {
    private String title;
    private String content;
    private String confirm;
    private String cancel;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    private Activity activity;
    private AlertDialog dialog;

    public TipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public TipDialog setConfirm(String confirm) {
        this.confirm = confirm;
        return this;
    }

    public TipDialog setCancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public TipDialog setOnConfirmClickListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public TipDialog setOnCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public TipDialog show(Activity activity) {
        this.activity = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false);
        // Null or empty text leaves the button out, and the matching check below skips wiring it,
        // since getButton would find no button.
        if (!TextUtils.isEmpty(confirm)) {
            builder.setPositiveButton(confirm, null);
        }
        if (!TextUtils.isEmpty(cancel)) {
            builder.setNegativeButton(cancel, null);
        }
        // Buttons exist only once the dialog is shown, so their click listeners are replaced
        // afterwards. Setting the button's own listener bypasses the AlertDialog handler that
        // would dismiss the dialog on any click.
        dialog = builder.show();
        if (!TextUtils.isEmpty(confirm)) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a click does nothing and the dialog stays open.
                    if (confirmListener != null) {
                        confirmListener.onClick(v);
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(cancel)) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                }
            });
        }
        return this;
    }

    /**
     * False before show and after dismiss.
     */
    public boolean isVisible() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Does nothing before show.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Activity getActivity() {
        return activity;
    }
}
