/*
 * Immutable holder of activation UI texts, two links and a numeric link status, all fixed in the
 * constructor. Reads go through getters, and there are no setters. Nothing here checks the values,
 * so nulls pass straight through.
 */
package com.m3839.sdk.auxs.data;

public class HykbActivationUiInfo {
    private String activationTitle;
    private String activationLink;
    private String activationKbLink;
    private String activationLinkTitle;
    private int activationLinkStatus;

    /**
     * Arguments are stored in the order given. Swapping the two link strings at a call site would
     * not be caught.
     */
    public HykbActivationUiInfo(String activationTitle,
                                String activationLink,
                                String activationKbLink,
                                String activationLinkTitle,
                                int activationLinkStatus) {
        this.activationTitle = activationTitle;
        this.activationLink = activationLink;
        this.activationKbLink = activationKbLink;
        this.activationLinkTitle = activationLinkTitle;
        this.activationLinkStatus = activationLinkStatus;
    }

    public String getActivationTitle() {
        return activationTitle;
    }

    public String getActivationLink() {
        return activationLink;
    }

    public String getActivationKbLink() {
        return activationKbLink;
    }

    public String getActivationLinkTitle() {
        return activationLinkTitle;
    }

    public int getActivationLinkStatus() {
        return activationLinkStatus;
    }
}
