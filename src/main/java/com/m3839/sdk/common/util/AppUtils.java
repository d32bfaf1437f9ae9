package com.m3839.sdk.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

public class AppUtils {
    /** Package of the platform's client app. */
    public static final String HYKB_PACKAGE = "com.example.hykb";
    /** Client version that handles the in-app links. */
    public static final long HYKB_MIN_VERSION_CODE = 200L;
    /** Client version that brings the quick-play runtime. */
    public static final long HYKB_TOLL_VERSION_CODE = 300L;

    public static long getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        // 0 when the package is not found.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Finishes the app's activities and kills its process.
     */
    public static void killAllProcess(Activity activity) {
        // The activities are finished first. killProcess then ends this process, so the caller's
        // code after this call does not run.
        activity.finishAffinity();
        Process.killProcess(Process.myPid());
    }

    public static boolean checkHykbVersionCode(Activity activity) {
        // Uses the link minimum, version 200.
        return checkHykbVersionCode(activity, HYKB_MIN_VERSION_CODE);
    }

    /**
     * True when the client app is installed at minVersion or above.
     */
    public static boolean checkHykbVersionCode(Activity activity, long minVersion) {
        PackageInfo info = getPackageInfo(activity, HYKB_PACKAGE);
        // A missing package counts as too old.
        return info != null && info.versionCode >= minVersion;
    }

    public static boolean checkHykbTollVersionCode(Activity activity) {
        return checkHykbVersionCode(activity, HYKB_TOLL_VERSION_CODE);
    }

    /**
     * True when the game runs inside the client's quick-play runtime, that is in a process of the
     * client app.
     */
    public static boolean isQuickPlayRuntime(Activity activity) {
        String process = activity.getApplicationInfo().processName;
        // Needs the colon: "com.example.hykb:game" matches, but the client's main process
        // "com.example.hykb" does not.
        return process != null && process.startsWith(HYKB_PACKAGE + ":");
    }

    private static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
