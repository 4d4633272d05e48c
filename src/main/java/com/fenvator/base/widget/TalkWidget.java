/*
 * Shows the text saved in the "talk" T8talk record in its stored colour, with a tap that opens
 * ToolTalkActivity. refreshTalkWidget runs from onUpdate and from the custom talk update broadcast
 * and replaces the view of every instance through the ComponentName.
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
import com.fenvator.base.entitys.T8talk;
import com.fenvator.base.ui.mime.secondary.ToolTalkActivity;

import io.paperdb.Paper;

/**
 * Implementation of App Widget functionality.
 */
public class TalkWidget extends AppWidgetProvider {
    private static int[] colorIds = {R.color.colorBlacke4e, R.color.color5b5, R.color.color141, R.color.color1e6,
            R.color.color6d6, R.color.colord55, R.color.color20d, R.color.colorb45, R.color.color556, R.color.color6cf};

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        refreshTalkWidget(context);
    }

    public void refreshTalkWidget(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_talk);
        T8talk t8talk = Paper.book().read("talk", new T8talk());
        // A fresh T8talk is used when nothing is stored; its colour indexes colorIds, so the value
        // must lie within the ten entries.
        remoteViews.setTextColor(R.id.tv_talk, context.getColor(colorIds[t8talk.color]));
        remoteViews.setTextViewText(R.id.tv_talk, t8talk.talk);
        // ClockWidget also uses request code 0, but its Intent names a different activity, so the
        // two PendingIntents stay separate.
        remoteViews.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, new Intent(context, ToolTalkActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, TalkWidget.class);
        appWidgetManager.updateAppWidget(thisWidget, remoteViews);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // super runs first so system update broadcasts still reach onUpdate; this adds the app's
        // talk action.
        if (intent.getAction().equals("android.appwidget.action.APPWIDGET_TALK_UPDATE")) {
            refreshTalkWidget(context);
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
