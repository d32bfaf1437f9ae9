/*
 * Process-wide singleton holding the game's context, id, orientation and device. Its setters take
 * values as given with no checks, so each getter returns null or zero until its setter has run.
 * HttpManager's network check and ToastUtil both read the context, so it must be set before either
 * is used.
 */
package com.m3839.sdk.common;

import android.content.Context;

/**
 * Holds the game's context, id, orientation and device for every request and dialog.
 */
public class CommonMananger {
    private static final CommonMananger INSTANCE = new CommonMananger();

    private Context context;
    private String gameId;
    private int orientation;
    private String device;

    public static CommonMananger getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
