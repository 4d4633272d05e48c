/*
 * Launcher helpers: a lower-cased brand string, a check for whether widget pin requests are
 * supported, and a way to open this app's system settings page.
 */
package com.lannotor.widget.utils;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

public class LauncherUtils {
    /** Build.BRAND in lower case ("OPPO" → "oppo"), for the brand checks. */
    public static String deviceBrand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);

    /**
     * PERMISSION_GRANTED when the launcher accepts pin requests for widgets, PERMISSION_DENIED otherwise.
     */
    public static int checkShortcutPermission(Context context) {
        // The pin API does not exist below Android O, so the answer there is always denied; the
        // result reflects launcher support, not a runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported()) {
            return PackageManager.PERMISSION_GRANTED;
        }
        return PackageManager.PERMISSION_DENIED;
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void openPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Needed because the context may not be an Activity, for example when it is the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
