/*
 * Shows the T3Souvenir record stored under "souvenir" on a widget that reuses the reciprocal
 * layout, setting its own background image and taking title, day count and colour from the record.
 * onUpdate and the custom souvenir update broadcast both run refreshSouvenirWidget, which updates
 * every instance, and a tap opens ToolReciprocalActivity with widget_type 2.
 */
package com.fenvator.base.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.chddpt.flztx.R;
import com.fenvator.base.entitys.T3Souvenir;
import com.fenvator.base.ui.mime.secondary.ToolReciprocalActivity;

import io.paperdb.Paper;

/**
 * Implementation of App Widget functionality.
 */
public class SouvenirWidget extends AppWidgetProvider {
    private static int[] colorIds = {R.color.colorBlacke4e, R.color.color5b5, R.color.color141, R.color.color1e6,
            R.color.color6d6, R.color.colord55, R.color.color20d, R.color.colorb45, R.color.color556, R.color.color6cf};

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        refreshSouvenirWidget(context);
    }

    public void refreshSouvenirWidget(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_reciprocal);
        T3Souvenir t3Souvenir = Paper.book().read("souvenir", new T3Souvenir());
        // The layout is shared with ReciprocalWidget, so this widget sets its own background image
        // here.
        remoteViews.setImageViewResource(R.id.iv_reciprocal_bg, R.mipmap.iv_large_3);
        remoteViews.setTextViewText(R.id.tv_reciprocal_title, t3Souvenir.title);
        remoteViews.setTextColor(R.id.tv_reciprocal_title, context.getColor(colorIds[t3Souvenir.color]));
        // Same "天" suffix as ReciprocalWidget: a day value of 30 shows as "30天".
        remoteViews.setTextViewText(R.id.tv_reciprocal_count, t3Souvenir.day + "天");
        remoteViews.setTextColor(R.id.tv_reciprocal_count, context.getColor(colorIds[t3Souvenir.color]));

        // Request code 2 keeps this PendingIntent apart from ReciprocalWidget's code 1 to the same
        // activity, so each keeps its own widget_type extra.
        remoteViews.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 2, new Intent(context, ToolReciprocalActivity.class).putExtra("widget_type", 2), PendingIntent.FLAG_UPDATE_CURRENT));
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, SouvenirWidget.class);
        appWidgetManager.updateAppWidget(thisWidget, remoteViews);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // super runs first so system update broadcasts still reach onUpdate; this adds the app's
        // souvenir action.
        if (intent.getAction().equals("android.appwidget.action.APPWIDGET_SOUVENIR_UPDATE")) {
            refreshSouvenirWidget(context);
        }
    }
}
