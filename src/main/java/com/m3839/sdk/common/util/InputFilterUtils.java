/*
 * Builds an InputFilter that drops every character other than letters and digits from typed or
 * pasted text.
 */
package com.m3839.sdk.common.util;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterUtils {

    /**
     * Keeps letters and digits only.
     */
    public static InputFilter getUserNameFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    if (Character.isLetterOrDigit(source.charAt(i))) {
                        kept.append(source.charAt(i));
                    }
                }
                // Null keeps the input unchanged when nothing was dropped; otherwise the kept
                // characters replace it, so "ab-1" becomes "ab1".
                return kept.length() == end - start ? null : kept.toString();
            }
        };
    }
}
