/*
 * Base for custom-layout dialogs: show creates a fresh untitled, non-cancelable Dialog from the
 * subclass's layout, sizes its window to getDialogWidth with wrapped height, and calls initUI and
 * then softInputAttribute before showing it.
 */
package com.m3839.sdk.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog built from a layout of the subclass; initUI binds its views each time it is shown.
 */
public abstract class AbstractBlankDialog {
    private Activity activity;
    private Dialog dialog;

    public abstract int getBlankLayoutId();

    public abstract int getDialogWidth();

    /**
     * A drawable resource for the window, or 0 for none.
     */
    public abstract int getBackground();

    public abstract void softInputAttribute();

    public void initUI() {
    }

    public void show(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getBlankLayoutId());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // Zero means no background, so the window keeps the Dialog's default.
        if (getBackground() != 0) {
            window.setBackgroundDrawableResource(getBackground());
        }
        window.setLayout(getDialogWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        // Runs after setContentView so the layout's views can be found; findViewById needs show to
        // have run first, because dialog is null until then.
        initUI();
        softInputAttribute();
        dialog.show();
    }

    public View findViewById(int id) {
        return dialog.findViewById(id);
    }

    public Activity getActivity() {
        return activity;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
