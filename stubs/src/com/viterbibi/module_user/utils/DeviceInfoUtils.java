// Stand-in for the sign-in service's device id.
package com.viterbibi.module_user.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfoUtils {
    public static String getDeviceToken(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
