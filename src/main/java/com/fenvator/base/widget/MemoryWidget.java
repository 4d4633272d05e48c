/*
 * Shows storage use on a widget. It measures the external storage volume with StatFs, turns total
 * and free space into whole gigabytes and a used percentage, and stores those strings with the
 * colour in the "memory" Paper record. refreshMemoryWidget is the single drawing path, run from
 * onUpdate and from a custom storage update broadcast, and it replaces the view of every instance
 * of this provider.
 */
package com.fenvator.base.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.StatFs;
import android.widget.RemoteViews;

import com.chddpt.flztx.R;
import com.fenvator.base.entitys.T7memory;
import com.fenvator.base.ui.mime.secondary.ToolMemoryActivity;

import io.paperdb.Paper;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Implementation of App Widget functionality.
 */
public class MemoryWidget extends AppWidgetProvider {
    private static int[] colorIds = {R.color.colorBlacke4e, R.color.color5b5, R.color.color141, R.color.color1e6,
            R.color.color6d6, R.color.colord55, R.color.color20d, R.color.colorb45, R.color.color556, R.color.color6cf};

    private StatFs statFs;
    /**
     * Read once when the provider object is built, not on each call, so both size methods test the
     * state from that moment.
     */
    private String storageState = Environment.getExternalStorageState();
    private String mountedState = Environment.MEDIA_MOUNTED;
    File externalStorageDir = Environment.getExternalStorageDirectory();

    private long getAvailableMemory() {// 获得机身可用内存
        // A new StatFs on each call gives current figures.
        statFs = new StatFs(externalStorageDir.getPath());
        if (storageState.equals(mountedState)) {
            long availableBlocks = statFs.getAvailableBlocks();
            // Bytes are block size times free blocks, then divided by 1024 three times with
            // truncation; 4096-byte blocks times 2,621,440 free is 10,737,418,240 bytes, giving
            // 10. An unmounted state returns -1.
            return statFs.getBlockSize() * availableBlocks / 1024 / 1024 / 1024;
        }
        return -1;
    }

    // 获取机身内存总大小
    private long getTotalMemory() {
        statFs = new StatFs(externalStorageDir.getPath());
        if (storageState.equals(mountedState)) {
            long totalBlocks = statFs.getBlockCount();
            long blockSize = statFs.getBlockSize();
            // Same unit rule as getAvailableMemory, so a 63.9 GiB volume reports 63.
            return totalBlocks * blockSize / 1024 / 1024 / 1024;
        }
        return -1;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        refreshMemoryWidget(context);
    }

    public void refreshMemoryWidget(Context context) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_memory);
        T7memory t7memory = Paper.book().read("memory", new T7memory());
        remoteViews.setTextColor(R.id.tv_memory_center, context.getColor(colorIds[t7memory.color]));
        remoteViews.setTextColor(R.id.tv_left_remain, context.getColor(colorIds[t7memory.color]));
        remoteViews.setTextColor(R.id.tv_right_all, context.getColor(colorIds[t7memory.color]));

        long totalMemory = getTotalMemory();// 获得机身内存
        long availableMemory = getAvailableMemory();// 获得机身可用内存
        DecimalFormat df10 = new DecimalFormat("#.00");
        // Uses the two truncated figures: total 64 and free 16 give 48 × 100.0 / 64 = 75.0,
        // formatted by "#.00" as "75.00".
        t7memory.center = df10.format((totalMemory - availableMemory) * 100.0 / totalMemory);
        t7memory.all = "" + totalMemory;
        t7memory.remain = "" + availableMemory;
        remoteViews.setTextViewText(R.id.tv_memory_center, t7memory.center + "%\n" + "已用");
        remoteViews.setTextViewText(R.id.tv_left_remain, t7memory.remain + "G");
        remoteViews.setTextViewText(R.id.tv_right_all, t7memory.all + "G");
        // Saved after formatting, so the record holds the strings last shown beside the colour.
        Paper.book().write("memory", t7memory);

        remoteViews.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, new Intent(context, ToolMemoryActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, MemoryWidget.class);
        appWidgetManager.updateAppWidget(thisWidget, remoteViews);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // super runs first so system update broadcasts still reach onUpdate; this adds the app's
        // storage action.
        if (intent.getAction().equals("android.appwidget.action.APPWIDGET_STORAGE_UPDATE")) {
            refreshMemoryWidget(context);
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
