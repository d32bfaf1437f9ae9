package com.m3839.sdk.auxs;

/**
 * Result of a code check: the gift name, the code type and the server's code and message.
 */
public class GiftCodeResult {
    public String giftName;
    public int type;
    /**
     * The server's result code, kept apart from the code type held in type.
     */
    public int code;
    public String msg;

    public GiftCodeResult(String giftName, int type, int code, String msg) {
        this.giftName = giftName;
        this.type = type;
        this.code = code;
        this.msg = msg;
    }
}
