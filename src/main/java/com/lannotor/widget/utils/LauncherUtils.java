package com.lannotor.widget.utils;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

public class LauncherUtils {
    /** Build.BRAND in lower case ("OPPO" → "oppo"), for the brand checks. */
    public static String deviceBrand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);

    /**
     * 0 when the launcher accepts pin requests for widgets, -1 otherwise.
     */
    public static int checkShortcutPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported()) {
            return 0;
        }
        return -1;
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void openPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
