/*
 * Validates the typed code on submit and passes it to the flow's CodeCheckModel. The model is
 * reached through the dialog's CodeDialogListener, then its flow, then the presenter. The network
 * check comes first, then the empty-input checks per code type. The result comes back later
 * through a CodeCheckUiCallback built from the presenter and the code type.
 */
package com.m3839.sdk.auxs;

import android.text.TextUtils;
import android.view.View;

import com.m3839.sdk.auxs.ui.CheckCodeDialog;
import com.m3839.sdk.common.util.NetworkUtils;

public class SubmitClickListener implements View.OnClickListener {
    public final CheckCodeDialog dialog;

    public SubmitClickListener(CheckCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String code = dialog.codeInput.getText().toString();
        if (!NetworkUtils.isConnected(dialog.getActivity())) {
            dialog.tipView.setVisibility(View.VISIBLE);
            dialog.tipView.setText("网络异常，请检查网络");
        } else if (TextUtils.isEmpty(code) && dialog.codeType == 2) {
            dialog.tipView.setVisibility(View.VISIBLE);
            dialog.tipView.setText("礼包码不能为空");
        } else if (TextUtils.isEmpty(code) && dialog.codeType == 1) {
            dialog.tipView.setVisibility(View.VISIBLE);
            dialog.tipView.setText("激活码不能为空");
        } else if (dialog.listener != null) {
            // The cast assumes the listener set by CheckCodeFlow.showDialog.
            CodeDialogListener listener = (CodeDialogListener) dialog.listener;
            int codeType = dialog.codeType;
            CodeCheckPresenter presenter = listener.flow.presenter;
            ICodeCheckModel codeCheckModel = presenter.model;
            CodeCheckUiCallback callback = new CodeCheckUiCallback(presenter, codeType);
            ((CodeCheckModel) codeCheckModel).checkCode(
                    code,
                    codeType,
                    callback
            );
        }
    }
}
