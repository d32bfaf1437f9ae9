package com.m3839.sdk.common.flow;

/**
 * Receives only the result of a flow that has no code or message to report.
 */
public abstract class SimpleFlowFinishListener<T> {
    /**
     * An abstract class, so a listener cannot also extend another class.
     */
    public abstract void onFlowEnd(T result);
}
