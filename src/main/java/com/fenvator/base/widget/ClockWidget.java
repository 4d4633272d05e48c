/*
 * Draws the clock widget: refreshClockWidget reads the T4Clock record stored under "clock",
 * colours both clock texts from it and makes a tap open ToolClockActivity. The system's periodic
 * onUpdate and a custom clock update broadcast both lead to that refresh, which replaces the views
 * of every instance of this provider at once.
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
import com.fenvator.base.entitys.T4Clock;
import com.fenvator.base.ui.mime.secondary.ToolClockActivity;

import io.paperdb.Paper;

/**
 * Implementation of App Widget functionality.
 */
public class ClockWidget extends AppWidgetProvider {

    /**
     * Same ten colours in the same order as the lists in ToolWeatherActivity and the other
     * widgets, so a stored index names the same colour everywhere; it must lie within these ten.
     */
    private static int[] colorIds = {R.color.colorBlacke4e, R.color.color5b5, R.color.color141, R.color.color1e6,
            R.color.color6d6, R.color.colord55, R.color.color20d, R.color.colorb45, R.color.color556, R.color.color6cf};

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        refreshClockWidget(context);
    }

    public void refreshClockWidget(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_clock);
        T4Clock t4Clock = Paper.book().read("clock", new T4Clock());
        remoteViews.setTextColor(R.id.tc_left, context.getColor(colorIds[t4Clock.color]));
        remoteViews.setTextColor(R.id.tc_right, context.getColor(colorIds[t4Clock.color]));
        remoteViews.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, new Intent(context, ToolClockActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, ClockWidget.class);
        // Updating by ComponentName sends one view to all placed clock widgets, so the ids passed
        // to onUpdate are not needed.
        appWidgetManager.updateAppWidget(thisWidget, remoteViews);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // super runs first, so standard update broadcasts still reach onUpdate; this branch adds
        // the app's own action.
        if (intent.getAction().equals("android.appwidget.action.APPWIDGET_CLOCK_UPDATE")) {
            refreshClockWidget(context);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
