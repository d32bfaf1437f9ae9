/*
 * Shows a short toast through CommonMananger's context, which must be set first.
 */
package com.m3839.sdk.common.util;

import android.widget.Toast;

import com.m3839.sdk.common.CommonMananger;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(CommonMananger.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
