package com.m3839.sdk.common.util;

import android.content.Context;

import java.io.IOException;

public class AssetsUtils {

    /**
     * True when the app's assets hold the named file.
     */
    public static boolean hasConfig(Context context, String name) {
        try {
            // Opened only to test that the file exists; any IOException counts as absent.
            context.getAssets().open(name).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
