/*
 * Draws a home-screen weather widget from weather data cached with Paper, and redraws it on the
 * standard update broadcast and on a custom weather-update action. refreshWidget is the single
 * drawing path. It reads the cached record, colours and fills the city and temperature texts,
 * wires a tap to open the weather tool screen, and pushes the views to every instance of this
 * provider.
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
import com.fenvator.base.entitys.T6Weather;
import com.fenvator.base.ui.mime.secondary.ToolWeatherActivity;

import io.paperdb.Paper;

public class WeatherWidget extends AppWidgetProvider {

    /**
     * Colour resources picked by the cached record's color value, so that value must stay between
     * 0 and 9. The same entry colours both text views.
     */
    private static int[] tempColors = {
            R.color.colorBlacke4e,
            R.color.color5b5,
            R.color.color141,
            R.color.color1e6,
            R.color.color6d6,
            R.color.colord55,
            R.color.color20d,
            R.color.colorb45,
            R.color.color556,
            R.color.color6cf
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // The editor's weather action triggers a redraw here; standard update broadcasts reach
        // onUpdate through super.onReceive.
        if (intent.getAction().equals("android.appwidget.action.APPWIDGET_WEATHER_UPDATE")) {
            refreshWidget(context);
        }
    }

    public void refreshWidget(Context context){
        // 远程视图
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_weather);
        // Falls back to a freshly constructed T6Weather when nothing is stored under the "weather"
        // key, so the widget still draws before any weather has been saved.
        T6Weather data = Paper.book().read("weather", new T6Weather());

        remoteViews.setTextColor(R.id.tv_city,context.getColor(tempColors[data.color]));
        // The city label is a fixed string; only the colour and the temperature come from the
        // cached record.
        remoteViews.setTextViewText(R.id.tv_city,"长沙市");
        remoteViews.setTextColor(R.id.tv_temperature,context.getColor(tempColors[data.color]));
        remoteViews.setTextViewText(R.id.tv_temperature,data.temperature);
        // Request code 0 with FLAG_UPDATE_CURRENT keeps a single pending intent that each redraw
        // of this widget reuses.
        remoteViews.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, new Intent(context, ToolWeatherActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        // 组件管理者
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // 组件提供者
        ComponentName componentName = new ComponentName(context,
                WeatherWidget.class);
        // 刷新
        appWidgetManager.updateAppWidget(componentName, remoteViews);
    }

    // Called when the first widget is created
    @Override
    public void onEnabled(Context context) {
    }

    // Called to update the widgets; redraws them from the cached weather data.
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        refreshWidget(context);
    }

    // Called when the last widget is destroyed.
    @Override
    public void onDisabled(Context context) {
    }
}
