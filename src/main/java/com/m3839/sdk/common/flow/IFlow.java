package com.m3839.sdk.common.flow;

/**
 * A step of the SDK that runs when started and reports through its finish listener.
 */
public interface IFlow {
    /**
     * May finish after start() returns, as ActivationStatusFlow does when its request answers.
     */
    void start();
}
