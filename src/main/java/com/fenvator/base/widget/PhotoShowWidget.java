/*
 * Shows a photo on a widget. When the "photo_bg" record has a non-null uri, refreshPhotoWidget
 * decodes an image file from a fixed path into a bitmap and sets it on the widget's image view;
 * otherwise it shows a toast and logs the record. A tap on the widget layout starts an activity by
 * a custom intent action. onUpdate and a custom photo update broadcast both reach the refresh,
 * which replaces the view of every instance.
 */
package com.fenvator.base.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.chddpt.flztx.R;
import com.fenvator.base.entitys.T1PhotoBg;

import io.paperdb.Paper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Implementation of App Widget functionality.
 */
public class PhotoShowWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        refreshPhotoWidget(context);
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }


    public void refreshPhotoWidget(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_photo_show);
        T1PhotoBg t1PhotoBg = Paper.book().read("photo_bg", new T1PhotoBg());
        // Only the presence of a uri is checked; the uri value itself is not used below.
        if (t1PhotoBg != null && t1PhotoBg.uri != null) {
            FileInputStream fih = null;
            try {
                // The bitmap is read from this fixed path whatever the stored uri holds; if
                // opening fails, fih stays null.
                fih = new FileInputStream("/sdcard/Photo1.jpeg");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Bitmap bitmap = BitmapFactory.decodeStream(fih);
            remoteViews.setImageViewBitmap(R.id.iv_widget_photo, bitmap);
            // The stream is closed after decoding, and only when it was opened.
            if (fih != null) {
                try {
                    fih.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Without a uri the image view is left unset, but the click action below is still
            // installed and the view still pushed.
            Toast.makeText(context, "导入失败", Toast.LENGTH_SHORT).show();
            Log.d("photoPhoto", "mUpdate: " + t1PhotoBg.toString());
        }
        //点击按钮想要触发的动作
        //把触发的动作交给PendingIntent，让他在widget被点击时执行这个动作
        PendingIntent action2 = PendingIntent.getActivity(context, 0, new Intent("ZhaopianAppWidget.setting"), PendingIntent.FLAG_CANCEL_CURRENT);
        // FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent with request code 0, so
        // each refresh installs a fresh one.
        remoteViews.setOnClickPendingIntent(R.id.layout_zhaopian, action2);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, PhotoShowWidget.class);
        appWidgetManager.updateAppWidget(thisWidget, remoteViews);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // System update broadcasts reach onUpdate through super; the custom action also refreshes.
        super.onReceive(context, intent);
        if (intent.getAction().equals("android.appwidget.action.APPWIDGET_PHOTO_UPDATE")) {
            refreshPhotoWidget(context);
        }
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }
}
