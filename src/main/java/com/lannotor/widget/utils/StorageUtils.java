/*
 * Picks the folder for downloaded fonts: app-specific external storage when it is available,
 * otherwise the app's internal files area.
 */
package com.lannotor.widget.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {
    /**
     * The folder downloaded fonts go to, created if missing.
     */
    public static String getFontDir(Context context) {
        File dir = context.getExternalFilesDir("fonts");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "fonts");
        }
        // The boolean result is ignored, since false also means the folder already exists.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
