/*
 * Stores the privacy choice as an int in the app's preferences.
 */
package com.brarefen.common.utils;

import android.content.Context;

/**
 * Whether the user has agreed to the privacy terms.
 */
public class PrivacyAgreementUtils {
    private static final String KEY = "privacy_agreed";

    public static boolean isAgreed(Context context) {
        // Only 1 means agreed; a key never set reads as 0, so a fresh install starts as not
        // agreed.
        return PrefUtils.getInt(context, KEY, 0) == 1;
    }

    public static void setAgreed(Context context, boolean agreed) {
        PrefUtils.putInt(context, KEY, agreed ? 1 : 0);
    }
}
