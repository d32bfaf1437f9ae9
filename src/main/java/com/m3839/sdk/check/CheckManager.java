package com.m3839.sdk.check;

import android.app.Activity;
import android.view.View;

import com.m3839.sdk.check.listener.CheckListener;
import com.m3839.sdk.common.dialog.TipDialog;
import com.m3839.sdk.common.util.AppUtils;

/**
 * Checks that the platform's client app is installed before the game goes on.
 */
public class CheckManager {
    private static final CheckManager INSTANCE = new CheckManager();

    public static CheckManager getInstance() {
        return INSTANCE;
    }

    /**
     * Succeeds when the client app is installed; otherwise tells the player so and fails.
     */
    public void startCheck(Activity activity, CheckListener listener) {
        // A minimum of 0 lets any installed version pass, unlike the link minimum
        // HYKB_MIN_VERSION_CODE.
        if (AppUtils.checkHykbVersionCode(activity, 0L)) {
            listener.onCheckSuccessListener();
            return;
        }
        final TipDialog dialog = new TipDialog();
        dialog.setTitle("提示")
                .setContent("请先安装快爆客户端后再进入游戏")
                .setConfirm("确定")
                .setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closed here explicitly, because TipDialog clicks never close the dialog
                        // on their own.
                        dialog.dismiss();
                    }
                })
                .show(activity);
        // Reported at once, without waiting for the player to close the dialog.
        listener.onCheckFailureListener(3001, "未安装快爆客户端");
    }
}
