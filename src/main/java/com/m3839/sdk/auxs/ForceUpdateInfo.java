package com.m3839.sdk.auxs;

/**
 * Update prompt settings from the server config.
 */
public class ForceUpdateInfo {
    public String gameId; // 游戏ID
    /**
     * state and status are separate fields; the update type is read from status.
     */
    public int state; // 状态
    public int status; // 更新类型 0不更新 1可选更新 2强制更新
    public String btnLeftDesc; // 取消按钮文案
    public String btnRightDesc; // 确认按钮文案
    public String btnRightKbLink; // 确认按钮快爆内跳转链接
    public String btnRightLink; // 确认按钮H5链接
    public String popContent; // 提示文案
}
