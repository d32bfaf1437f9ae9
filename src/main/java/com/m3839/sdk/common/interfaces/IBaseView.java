/*
 * View contract: reports whether it is finishing and shows a bad-network prompt.
 */
package com.m3839.sdk.common.interfaces;

public interface IBaseView {
    boolean isFinishing();

    void showNetworkBadDialog();
}
