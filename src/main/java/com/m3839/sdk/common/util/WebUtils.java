package com.m3839.sdk.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class WebUtils {

    /**
     * Opens url in a browser, or fallbackUrl when url is empty.
     */
    public static void openWeb(Activity activity, String url, String fallbackUrl) {
        // Null and empty url both fall back.
        String target = TextUtils.isEmpty(url) ? fallbackUrl : url;
        // With no app to handle the intent, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
    }
}
