package com.m3839.sdk.auxs;

import com.m3839.sdk.common.flow.IFlow;

/**
 * 礼包码、激活码界面流程接口
 */
public interface GiftUiFlow extends IFlow {
}
