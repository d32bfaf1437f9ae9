package com.m3839.sdk.auxs.listener;

/**
 * Activation status of a device: true when it is activated.
 */
public interface HykbAuxActivationCheckListener {
    /**
     * A boxed Boolean; unboxing it when it is null throws NullPointerException.
     */
    void onActivationCheck(Boolean activated);
}
