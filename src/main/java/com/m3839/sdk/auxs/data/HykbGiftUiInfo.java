/*
 * Immutable holder of gift UI texts, two links and a numeric link status, fixed in the constructor
 * and read through getters. It mirrors the activation holder field for field and also does no
 * validation.
 */
package com.m3839.sdk.auxs.data;

public class HykbGiftUiInfo {
    private String giftTitle;
    private String giftLink;
    private String giftKbLink;
    private String giftLinkTitle;
    private int giftLinkStatus;

    public HykbGiftUiInfo(String giftTitle,
                          String giftLink,
                          String giftKbLink,
                          String giftLinkTitle,
                          int giftLinkStatus) {
        this.giftTitle = giftTitle;
        this.giftLink = giftLink;
        this.giftKbLink = giftKbLink;
        this.giftLinkTitle = giftLinkTitle;
        this.giftLinkStatus = giftLinkStatus;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public String getGiftLink() {
        return giftLink;
    }

    public String getGiftKbLink() {
        return giftKbLink;
    }

    public String getGiftLinkTitle() {
        return giftLinkTitle;
    }

    public int getGiftLinkStatus() {
        return giftLinkStatus;
    }
}
