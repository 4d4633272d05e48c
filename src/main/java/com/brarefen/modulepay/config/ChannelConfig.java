/*
 * Reads the distribution channel from the app's manifest meta-data.
 */
package com.brarefen.modulepay.config;

import android.content.Context;
import android.content.pm.PackageManager;

public class ChannelConfig {
    /**
     * The application meta-data "CHANNEL" from the manifest.
     */
    public static String getChannel(Context context) {
        try {
            // getString gives null when the meta-data has no CHANNEL entry.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            // Not finding its own package also gives null, the same as a missing entry.
            return null;
        }
    }
}
