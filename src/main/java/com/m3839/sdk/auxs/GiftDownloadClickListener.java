package com.m3839.sdk.auxs;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.m3839.sdk.auxs.ui.CheckCodeDialog;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.WebUtils;

public class GiftDownloadClickListener implements View.OnClickListener {

    public final CheckCodeDialog dialog;

    public GiftDownloadClickListener(CheckCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The app link is tried only when btnKbLink is set and the installed client passes the
        // version check; otherwise, or when the launch throws, the web URL opens with the fixed
        // portal address as fallback.
        if (!TextUtils.isEmpty(dialog.info.btnKbLink)) {
            if (AppUtils.checkHykbVersionCode(dialog.getActivity())) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dialog.info.btnKbLink));
                    dialog.getActivity().startActivity(intent);
                } catch (Exception e) {
                    WebUtils.openWeb(dialog.getActivity(), dialog.info.giftCodeLink,
                            "http://www.portal.example");
                }
            } else {
                WebUtils.openWeb(dialog.getActivity(), dialog.info.giftCodeLink,
                        "http://www.portal.example");
            }
        } else {
            WebUtils.openWeb(dialog.getActivity(), dialog.info.giftCodeLink,
                    "http://www.portal.example");
        }
        // The tip is hidden whichever way the page was opened.
        dialog.tipView.setVisibility(View.INVISIBLE);
    }
}
