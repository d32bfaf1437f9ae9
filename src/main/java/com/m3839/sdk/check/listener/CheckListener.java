/*
 * Callbacks for the client-app check: success, or a failure code and message.
 */
package com.m3839.sdk.check.listener;

public interface CheckListener {
    void onCheckSuccessListener();

    void onCheckFailureListener(int code, String msg);
}
