/*
 * Helps put gallery widgets on screen. One method asks the launcher to pin a provider; the other
 * sizes a preview view to a widget's cell span, so previews match placed widgets.
 */
package com.lannotor.widget.ui.appWidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.SizeUtils;

public class AppWidgetPinner {
    /** Size of one launcher cell. */
    private static final float CELL_DP = 80f;

    /**
     * Asks the launcher to place a widget of the provider; it shows its own confirmation.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public void requestPinWidget(Context context, Class<?> providerClass) {
        // The null extras and null callback mean no result comes back;
        // LauncherUtils.checkShortcutPermission tells whether the launcher accepts the request at
        // all.
        AppWidgetManager.getInstance(context).requestPinAppWidget(new ComponentName(context, providerClass), null, null);
    }

    /**
     * Sizes the view to spanX by spanY cells, keeping LayoutParams it already has from a parent.
     */
    public static void init(View container, int spanX, int spanY) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(0, 0);
        }
        // For example, spanX 4 and spanY 2 give 320 by 160 dp, converted to pixels for the screen
        // density.
        params.width = SizeUtils.dp2px(CELL_DP * spanX);
        params.height = SizeUtils.dp2px(CELL_DP * spanY);
        container.setLayoutParams(params);
    }
}
