/*
 * Shows a title and a day count from the T2Reciprocal record stored under "reciprocal", both in
 * its stored colour, with a tap that opens ToolReciprocalActivity. There are two update paths:
 * onUpdate refreshes each given widget id through refreshReciprocalWidget, while the custom update
 * broadcast builds the same view inside onReceive and pushes it to every instance by
 * ComponentName. The view content is written out in both places, so a change to one must be copied
 * to the other.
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
import com.fenvator.base.entitys.T2Reciprocal;
import com.fenvator.base.ui.mime.secondary.ToolReciprocalActivity;

import io.paperdb.Paper;

/**
 * Implementation of App Widget functionality.
 */
public class ReciprocalWidget extends AppWidgetProvider {
    private static int[] colorIds = {R.color.colorBlacke4e, R.color.color5b5, R.color.color141, R.color.color1e6,
            R.color.color6d6, R.color.colord55, R.color.color20d, R.color.colorb45, R.color.color556, R.color.color6cf};

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id gets its own update with identical content.
        for (int appWidgetId : appWidgetIds) {
            refreshReciprocalWidget(context, appWidgetManager, appWidgetId);
        }

    }

    /**
     * Static and id-based, so it relies on the manager the system passed in; the view is built
     * fresh each call because updateAppWidget replaces the whole layout.
     */
    static void refreshReciprocalWidget(Context context, AppWidgetManager appWidgetManager,
                                        int appWidgetId) {
        // Construct the RemoteViews object
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_reciprocal);
        T2Reciprocal t2Reciprocal = Paper.book().read("reciprocal", new T2Reciprocal());
        remoteViews.setTextViewText(R.id.tv_reciprocal_title, t2Reciprocal.title);
        remoteViews.setTextColor(R.id.tv_reciprocal_title, context.getColor(colorIds[t2Reciprocal.color]));
        // The day count gets a "天" suffix, so 12 becomes "12天".
        remoteViews.setTextViewText(R.id.tv_reciprocal_count, t2Reciprocal.day + "天");
        remoteViews.setTextColor(R.id.tv_reciprocal_count, context.getColor(colorIds[t2Reciprocal.color]));
        // Request code 1 and extra value 1 pair with SouvenirWidget's 2 and 2; distinct request
        // codes keep the two PendingIntents to this activity separate, so FLAG_UPDATE_CURRENT
        // cannot overwrite one's extra with the other's.
        remoteViews.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 1, new Intent(context, ToolReciprocalActivity.class).putExtra("widget_type", 1), PendingIntent.FLAG_UPDATE_CURRENT));

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        // Created for every broadcast but used only in the branch below.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_reciprocal);
        if (action.equals("android.appwidget.action.APPWIDGET_RECIPROCAL_UPDATE")) {
            T2Reciprocal t2Reciprocal = Paper.book().read("reciprocal", new T2Reciprocal());
            remoteViews.setTextViewText(R.id.tv_reciprocal_title, t2Reciprocal.title);
            remoteViews.setTextColor(R.id.tv_reciprocal_title, context.getColor(colorIds[t2Reciprocal.color]));
            remoteViews.setTextViewText(R.id.tv_reciprocal_count, t2Reciprocal.day + "天");
            remoteViews.setTextColor(R.id.tv_reciprocal_count, context.getColor(colorIds[t2Reciprocal.color]));

            remoteViews.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 1, new Intent(context, ToolReciprocalActivity.class).putExtra("widget_type", 1), PendingIntent.FLAG_UPDATE_CURRENT));
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            ComponentName thisWidget = new ComponentName(context, ReciprocalWidget.class);
            // Unlike onUpdate, this reaches all instances at once through the ComponentName.
            appWidgetManager.updateAppWidget(thisWidget, remoteViews);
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
