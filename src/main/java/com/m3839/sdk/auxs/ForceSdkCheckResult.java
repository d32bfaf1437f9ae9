package com.m3839.sdk.auxs;

/**
 * Init config: the update prompt, the two code settings and the quick-play flag.
 */
public class ForceSdkCheckResult {
    public ForceUpdateInfo forceUpdate;
    public AuxCodeInfo activationCodeInfo;
    public AuxCodeInfo giftCodeInfo;
    public int fastCheck;

    /**
     * Keeps the given references as they are, nulls included. Every field stays public and can be
     * changed later.
     */
    public ForceSdkCheckResult(ForceUpdateInfo forceUpdate, AuxCodeInfo activationCodeInfo,
                               AuxCodeInfo giftCodeInfo, int fastCheck) {
        this.forceUpdate = forceUpdate;
        this.activationCodeInfo = activationCodeInfo;
        this.giftCodeInfo = giftCodeInfo;
        this.fastCheck = fastCheck;
    }
}
