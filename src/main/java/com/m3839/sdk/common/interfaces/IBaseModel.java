package com.m3839.sdk.common.interfaces;

/**
 * Marker type.
 */
public interface IBaseModel {
}
