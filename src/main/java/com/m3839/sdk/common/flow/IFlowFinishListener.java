package com.m3839.sdk.common.flow;

/**
 * Receives a flow's result together with its code and message.
 */
public interface IFlowFinishListener<T> {
    /**
     * The result comes first, then the code and message that go with it.
     */
    void onFlowFinish(T result, int code, String msg);
}
