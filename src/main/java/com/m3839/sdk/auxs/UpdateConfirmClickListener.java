/*
 * Handles the update dialog's confirm button by opening the update target. The app link is used if
 * it is set and the installed client passes the version check; otherwise the web link opens.
 */
package com.m3839.sdk.auxs;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.m3839.sdk.auxs.ui.UpdateTipDialog;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.WebUtils;

public class UpdateConfirmClickListener implements View.OnClickListener {

    public final UpdateTipDialog dialog;

    public UpdateConfirmClickListener(UpdateTipDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // Each path that cannot use btnRightKbLink falls back to btnRightLink, with the fixed
        // portal address as fallback.
        if (!TextUtils.isEmpty(dialog.uiInfo.btnRightKbLink)) {
            if (AppUtils.checkHykbVersionCode(dialog.getActivity())) {
                // Any exception from parsing or launching, such as no activity handling the link,
                // drops to the web link.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.uiInfo.btnRightKbLink));
                    dialog.getActivity().startActivity(intent);
                } catch (Exception e) {
                    WebUtils.openWeb(dialog.getActivity(), dialog.uiInfo.btnRightLink,
                            "http://www.portal.example");
                }
            } else {
                WebUtils.openWeb(dialog.getActivity(), dialog.uiInfo.btnRightLink,
                        "http://www.portal.example");
            }
        } else {
            // The dialog is not dismissed on any confirm path, unlike the cancel handler.
            WebUtils.openWeb(dialog.getActivity(), dialog.uiInfo.btnRightLink,
                    "http://www.portal.example");
        }
    }
}
