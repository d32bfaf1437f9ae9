package com.m3839.sdk.auxs;

import android.app.Activity;

import com.m3839.sdk.auxs.data.HykbActivationUiInfo;
import com.m3839.sdk.auxs.data.HykbGiftUiInfo;
import com.m3839.sdk.auxs.listener.HykbAuxActivationCheckListener;
import com.m3839.sdk.auxs.listener.HykbAuxActivationListener;
import com.m3839.sdk.auxs.listener.HykbAuxGiftListener;
import com.m3839.sdk.auxs.listener.HykbAuxInitListener;
import com.m3839.sdk.auxs.listener.HykbV2AuxActivationListener;
import com.m3839.sdk.auxs.listener.HykbV2AuxGiftListener;
import com.m3839.sdk.auxs.listener.HykbV2AuxInitListener;
import com.m3839.sdk.common.CommonMananger;

/**
 * 游戏助手礼包码、激活码SDK对外接口
 */
public class HykbAuxSDK {

    /**
     * SDK 初始化
     * @param activity  Activity对象
     * @param gameId    游戏Id
     * @param orientation 横竖屏标识
     * @param listener  初始化监听回调
     */
    @Deprecated
    public static void init(final Activity activity, String gameId,
                            int orientation, HykbAuxInitListener listener) {
        // Results reach the listener unmapped; a finished init reports code 10000, which the V2
        // overload treats as success.
        AuxsSdk.getInstance().init(activity, gameId, orientation, listener);
    }

    /**
     * SDK 初始化
     * @param activity  Activity对象
     * @param gameId    游戏Id
     * @param orientation 横竖屏标识
     * @param listener  初始化监听回调
     */
    public static void init(final Activity activity, String gameId,
                            int orientation, HykbV2AuxInitListener listener) {
        AuxsSdk.getInstance().init(activity, gameId, orientation, new HykbAuxInitListener() {
            @Override
            public void onInitFinish(int code, String message) {
                // 10000 is the code CheckResultListener reports when the whole init flow
                // completes; any other code, including network or check failures, goes to
                // onFailed.
                if (code == 10000) {
                    if (listener != null) {
                        listener.onSucceed();
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(code, message);
                    }
                }
            }
        });
    }

    /**
     * 发放礼包码
     * @param device 设备ID
     * @param listener 领取回调
     */
    @Deprecated
    public static void checkGiftCode(String device, HykbAuxGiftListener listener) {
        AuxsSdk.getInstance().exchangeGiftCode(device, listener);
    }

    /**
     * 发放礼包码
     * @param device 设备ID
     * @param listener 领取回调
     */
    public static void checkGiftCode(String device, HykbV2AuxGiftListener listener) {
        AuxsSdk.getInstance().exchangeGiftCode(device, new HykbAuxGiftListener() {
            @Override
            public void onResult(int code, String message, String giftCode) {
                // Gift-code results use 100 for success, not the 10000 that init uses.
                if (code == 100) {
                    if (listener != null) {
                        listener.onSucceed(giftCode);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(code, message);
                    }
                }
            }
        });
    }

    /**
     * 关闭领取礼包码界面
     */
    public static void closeGiftUI() {
        // The gift code flow is cast straight to CheckCodeFlow, so any other GiftUiFlow
        // implementation stored here would throw ClassCastException.
        GiftUiFlow giftCodeFlow = AuxsSdk.getInstance().giftCodeFlow;
        if (giftCodeFlow != null) {
            CheckCodeFlow flow = (CheckCodeFlow) giftCodeFlow;
            // codeType 为 2 时是礼包码界面
            if (flow != null && flow.dialog != null && flow.dialog.codeType == 2) {
                flow.dialog.dismiss();
            }
        }
    }

    /**
     * 根据设备ID和礼包码进行验证
     * @param device 设备ID
     * @param giftCode 礼包码
     * @param listener 领取回调
     */
    @Deprecated
    public static void checkGiftCode(String device, String giftCode,
                                     HykbAuxGiftListener listener) {
        AuxsSdk.getInstance().checkGiftCode(device, giftCode, listener);
    }

    /**
     * 根据设备ID和礼包码进行验证
     * @param device 设备ID
     * @param giftCode 礼包码
     * @param listener 领取回调
     */
    public static void checkGiftCode(String device, String giftCode,
                                     HykbV2AuxGiftListener listener) {
        AuxsSdk.getInstance().checkGiftCode(device, giftCode, new HykbAuxGiftListener() {
            @Override
            public void onResult(int code, String message, String giftCode) {
                if (code == 100) {
                    if (listener != null) {
                        listener.onSucceed(giftCode);
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(code, message);
                    }
                }
            }
        });
    }

    /**
     * 根据设备ID和激活码进行激活
     * @param device 设备ID
     * @param activeCode 激活码
     * @param listener 激活回调
     */
    @Deprecated
    public static void checkActivationCode(String device, String activeCode,
                                           HykbAuxActivationListener listener) {
        AuxsSdk.getInstance().checkActivationCode(device, activeCode, listener);
    }

    /**
     * 根据设备ID和激活码进行激活
     * @param device 设备ID
     * @param activeCode 激活码
     * @param listener 激活回调
     */
    public static void checkActivationCode(String device, String activeCode,
                                           HykbV2AuxActivationListener listener) {
        AuxsSdk.getInstance().checkActivationCode(device, activeCode, new HykbAuxActivationListener() {
            @Override
            public void onResult(int code, String message) {
                // Activation results also use 100 for success.
                if (code == 100) {
                    if (listener != null) {
                        listener.onSucceed();
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(code, message);
                    }
                }
            }
        });
    }

    /**
     * 根据激活码进行激活
     * @param device 设备ID
     * @param listener 激活回调
     */
    @Deprecated
    public static void checkActivationCode(String device,
                                           HykbAuxActivationListener listener) {

        AuxsSdk.getInstance().activateCode(device, listener);
    }

    /**
     * 根据激活码进行激活
     * @param device 设备ID
     * @param listener 激活回调
     */
    public static void checkActivationCode(String device,
                                           HykbV2AuxActivationListener listener) {

        AuxsSdk.getInstance().activateCode(device, new HykbAuxActivationListener() {
            @Override
            public void onResult(int code, String message) {
                if (code == 100) {
                    if (listener != null) {
                        listener.onSucceed();
                    }
                } else {
                    if (listener != null) {
                        listener.onFailed(code, message);
                    }
                }
            }
        });
    }

    /**
     * 根据设备ID查询激活状态
     * @param deviceId 设备ID
     * @param listener 回调监听
     */
    public static void getActivationStatusByDevice(String deviceId, HykbAuxActivationCheckListener listener) {
        AuxsSdk manager = AuxsSdk.getInstance();
        // The device ID is stored globally before the status flow starts, so later requests also
        // use this device.
        CommonMananger.getInstance().setDevice(deviceId);
        // The manager is passed in but ActivationCheckListener does not keep it; only the caller's
        // listener receives the result.
        new ActivationStatusFlow(new ActivationCheckListener(manager, listener)).start();
    }

    /**
     * 获取激活码界面信息，未开启激活码时为null
     * @return HykbActivationUiInfo
     */
    public static HykbActivationUiInfo getActivationUiInfo() {
        // Stays null until init has finished with an activation config whose state is 1 and that
        // is not empty.
        return AuxsSdk.getInstance().activationUiInfo;
    }

    /**
     * 获取礼包码界面信息，未配置礼包码时为null
     * @return HykbGiftUiInfo
     */
    public static HykbGiftUiInfo getGiftUiInfo() {
        // Stays null until init has finished with a gift config that is not empty.
        return AuxsSdk.getInstance().giftUiInfo;
    }


    /**
     * 打开游戏指定页面
     */
    public static void openPageDetail(int pageId) {
        AuxsSdk.getInstance().openGame(pageId);
    }

}
