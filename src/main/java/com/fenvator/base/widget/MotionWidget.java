package com.fenvator.base.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.chddpt.flztx.R;
import com.fenvator.base.entitys.T5Motion;
import com.fenvator.base.ui.mime.secondary.ToolMotionActivity;

import io.paperdb.Paper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Implementation of App Widget functionality.
 */
public class MotionWidget extends AppWidgetProvider {

    /**
     * The index comes from T5Motion.color and must be 0..9.
     */
    private static int[] colorIds = {R.color.colorBlacke4e, R.color.color5b5, R.color.color141, R.color.color1e6,
            R.color.color6d6, R.color.colord55, R.color.color20d, R.color.colorb45, R.color.color556, R.color.color6cf};

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        refreshMotionWidget(context);
        // Draws once right away with colour, then starts the periodic refresh.
        startStepUpdates(context);
    }

    /**
     * Shared by every provider object: the host makes a new one for each broadcast, so
     * stopStepUpdates must reach the subscription that an earlier object started.
     */
    private static Disposable updateDisposable;

    private void stopStepUpdates() {
        if (updateDisposable != null && !updateDisposable.isDisposed()) {
            updateDisposable.dispose(); // 取消RxJava订阅
        }
        updateDisposable = null;
    }

    private void startStepUpdates(final Context context) {
        // Cancelling first keeps at most one timer when onUpdate repeats.
        stopStepUpdates(); // 确保旧的更新不存在
        // 使用RxJava创建一个定时任务
        updateDisposable = Observable.interval(0, 60, TimeUnit.SECONDS) // 每60秒触发一次
                .subscribeOn(Schedulers.newThread()) // 在新线程中订阅
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程中观察结果
                .subscribe(new Consumer<Long>() { // 使用具体的Consumer子类
                    @Override
                    public void accept(@androidx.annotation.NonNull Long aLong) throws Exception {
                        // Like refreshMotionWidget, this tick sets the step text and its colour,
                        // since each update replaces the whole view. It rereads "motion" each
                        // time, so it picks up counts written elsewhere.
                        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_motion);
                        T5Motion t5Motion = Paper.book().read("motion", new T5Motion());
                        remoteViews.setTextColor(R.id.tv_motion_count, context.getColor(colorIds[t5Motion.color]));
                        String count = "今天走了" + t5Motion.count + "步";
                        remoteViews.setTextViewText(R.id.tv_motion_count, count);
                        remoteViews.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, new Intent(context, ToolMotionActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        ComponentName thisWidget = new ComponentName(context, MotionWidget.class);
                        appWidgetManager.updateAppWidget(thisWidget, remoteViews);
                    }
                });
    }

    /**
     * Reads the step count and colour from the "motion" key and shows them as "今天走了N步".
     */
    public void refreshMotionWidget(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_motion);
        T5Motion t5Motion = Paper.book().read("motion", new T5Motion());
        remoteViews.setTextColor(R.id.tv_motion_count, context.getColor(colorIds[t5Motion.color]));
        String count = "今天走了" + t5Motion.count + "步";
        remoteViews.setTextViewText(R.id.tv_motion_count, count);
        remoteViews.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, new Intent(context, ToolMotionActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, MotionWidget.class);
        appWidgetManager.updateAppWidget(thisWidget, remoteViews);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction().equals("android.appwidget.action.APPWIDGET_SPORT_UPDATE")) {
            refreshMotionWidget(context);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created

    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
        stopStepUpdates();
    }
}
