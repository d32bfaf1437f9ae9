package com.m3839.sdk.common.interfaces;

/**
 * Result of a parsed request: the data on success, the server or network code on failure.
 */
public interface OnRequestListener<T> {
    void loadSuccess(T result);

    void loadFailure(int code, String msg);
}
