/*
 * Base app-widget provider that draws each widget type offscreen and shows it as a single bitmap.
 * A subclass supplies the content layout, a renderer for it, a numeric type and a size.
 * refreshWidgets inflates the content with data binding and lets the renderer lay it out and fill
 * it from a WidgetEntity. It then converts the root view to a bitmap and pushes it into a generic
 * host layout for every instance of the subclass. The entity comes from a Gson copy in preferences
 * keyed by type; when none exists, it is read from the database on an IO thread and then cached.
 * System callbacks and a self-sent update broadcast all lead to refreshWidgets.
 */
package com.lannotor.widget.ui.appWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.lannotor.widget.R;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.dao.WidgetEntityDao;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.renderer.WidgetRenderer;
import com.lannotor.widget.utils.WidgetBitmapUtils;
import com.brarefen.common.utils.PrefUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class BaseWidgetProvider<T extends WidgetRenderer> extends AppWidgetProvider {

    /**
     * getClass() returns the runtime class, so each subclass logs under its own simple name.
     */
    private final String logTag = this.getClass().getSimpleName();

    /**
     * Writes the entity as JSON under "widgetType_" plus the type. loadEntity reads the same key,
     * so both must keep the same prefix.
     */
    private void saveEntity(Context context, WidgetEntity entity) {
        String json = new Gson().toJson(entity);
        PrefUtils.putString(context, "widgetType_" + getWidgetType(), json);
    }


    // region 子类配置方法（必须实现）
    /**
     * 获取小部件的布局文件资源ID
     * @return Layout资源ID
     */
    public abstract int getLayoutRes();

    /**
     * 创建渲染器实例
     * @param binding 已inflate的Binding实例
     * @return 渲染器实例
     */
    public abstract T createRenderer(ViewDataBinding binding);

    /**
     * 小部件类型，用于保存数据的键、点击意图参数及数据库查询
     * @return 小部件类型
     */
    public abstract int getWidgetType();

    /**
     * 是否为小尺寸布局
     *
     * @return true:小尺寸布局 false:大尺寸布局
     */
    public abstract boolean isSmallLayout();
    // endregion

    // region 子类可选配置方法
    /**
     * 从数据库加载数据后显示的位图
     * @return 位图，或 null（表示使用布局生成的位图）
     */
    public Bitmap getPreviewBitmap() {
        return null;
    }
    // endregion

    /**
     * 获取小部件布局id
     */
    private int getLayoutId() {
        // Host layout for the RemoteViews, separate from getLayoutRes. The content layout is not
        // shown directly here, only its bitmap inside this host's iv_widget.
        return isSmallLayout() ? R.layout.widget_layout_small : R.layout.widget_layout;
    }

    // region 核心功能方法
    public void refreshWidgets(Context context, int[] appWidgetIds) {
        // 1. 初始化Binding和渲染器
        ViewDataBinding binding = inflateBinding(context);
        // Each refresh builds a new binding and renderer, so no view state carries over between
        // redraws.
        T renderer = createRenderer(binding);
        // appWidgetIds is not consulted. Updating by component name redraws every placed instance
        // of the concrete subclass.
        ComponentName componentName = new ComponentName(context, getClass());
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        // 绑定默认的无内容点击意图
        bindClickIntent(context, remoteViews, null);

        // 2. 配置渲染器
        renderer.init();
        renderer.layoutViews();

        // 3. 处理组件容器
        View container = binding.getRoot().findViewById(R.id.widget_container);
        if (container != null) {
            // Small layouts pass 2 and large ones 4 as the first size value; the second value is 2
            // for both.
            AppWidgetPinner.init(container, isSmallLayout() ? 2 : 4,2);
        }

        // 4. 加载并显示数据
        WidgetEntity savedEntity = loadEntity(context);
        // Once a cached copy exists the database is not read again here, so a change to the stored
        // entity shows only after the preference entry is rewritten. getPreviewBitmap is consulted
        // only in the database branch.
        if (savedEntity != null) {
            Log.d(logTag, "updateWidgetView: SharedPreferencesUtil");
            // 有保存的实体数据，则直接使用显示
            renderer.setEntity(savedEntity);
            // 点击事件
            bindClickIntent(context, remoteViews, savedEntity);
            // The bitmap is taken right after setEntity, so the renderer must have applied the
            // entity to the views by the time that call returns.
            remoteViews.setImageViewBitmap(R.id.iv_widget, WidgetBitmapUtils.toBitmap(binding.getRoot()));
            AppWidgetManager.getInstance(context).updateAppWidget(componentName, remoteViews);
        } else {
            // 从数据库加载数据后显示
            loadEntityAsync(getWidgetType(), new Consumer<WidgetEntity>() {
                @Override
                public void accept(WidgetEntity entity) throws Throwable {
                    // 更新UI
                    Log.d(logTag, "accept: presenter.setView(entity)");

                    // Caching first means later refreshes of this type take the synchronous branch
                    // above.
                    saveEntity(context, entity);
                    renderer.setEntity(entity);
                    // 点击事件
                    bindClickIntent(context, remoteViews, entity);
                    // A subclass bitmap replaces the rendered view only on this first load from
                    // the database.
                    Bitmap bitmap = getPreviewBitmap();
                    if (bitmap != null) {
                        remoteViews.setImageViewBitmap(R.id.iv_widget, bitmap);
                    } else {
                        remoteViews.setImageViewBitmap(R.id.iv_widget, WidgetBitmapUtils.toBitmap(binding.getRoot()));
                    }
                    AppWidgetManager.getInstance(context).updateAppWidget(componentName, remoteViews);
                }
            });
        }
    }

    // 通用Binding初始化
    private ViewDataBinding inflateBinding(Context context) {
        // Inflated with no parent and without attaching, since the view is only drawn to a bitmap
        // here.
        return DataBindingUtil.inflate(
                LayoutInflater.from(context),
                getLayoutRes(),
                null,
                false
        );
    }

    private WidgetEntity loadEntity(Context context) {
        String json = PrefUtils.getString(context, "widgetType_" + getWidgetType());
        if (!TextUtils.isEmpty(json)) {
            return new Gson().fromJson(json, WidgetEntity.class);
        }
        return null;
    }

    /**
     * The widget type doubles as the database id. The lookup and the write run on an IO thread and
     * the callback on the main thread.
     */
    public void loadEntityAsync(int widgetType, final Consumer<WidgetEntity> callback) {
        Observable.create(new ObservableOnSubscribe<WidgetEntity>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<WidgetEntity> emitter) throws Throwable {
                        WidgetEntityDao widgetEntityDao = VswDatabaseManager.getInstance(Utils.getApp()).getWidgetEntityDao();
                        WidgetEntity widgetEntity = widgetEntityDao.getById(widgetType);
                        // Marks the entry as in use, writing only when the flag is not already 1
                        // so an unchanged row is not updated.
                        if (widgetEntity.getIsUsed() != 1) {
                            widgetEntity.setIsUsed(1);
                            widgetEntityDao.update(widgetEntity);
                        }
                        emitter.onNext(widgetEntity);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 小部件点击后启动 Activity 所用的 Action，子类可覆盖。
     * <p>
     * 默认使用 "[包名].AppWidget.setting" 作为 Action。
     * </p>
     *
     * @return 小部件点击后要触发的 Action 字符串
     */
    public String getSettingAction() {
        // For example, with package name com.example.app the action is
        // com.example.app.AppWidget.setting. An activity must declare this action for the tap to
        // open anything.
        return AppUtils.getAppPackageName() + ".AppWidget.setting";
    }

    private void bindClickIntent(Context context, RemoteViews remoteViews, WidgetEntity entity) {
        // 设置小部件根布局点击事件
        Intent intent = new Intent(getSettingAction());
        // Extras are added only with an entity, so the default intent opens the setting screen
        // with no widget data.
        if (entity != null) {
            intent.putExtra("extra_widget_type", getWidgetType());
            intent.putExtra("extra_widget", entity);
        }
        // PendingIntent matching ignores extras, so the request code is the widget type: a refresh
        // cancels only this type's previous intent, and the other types' widgets keep theirs.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, getWidgetType(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.widget_container, pendingIntent);
    }
    // endregion

    // region 系统回调
    /**
     * 选项（如组件大小）改变时调用 refreshWidgets 重新刷新
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // A size or option change redraws all instances of this subclass, since no ids are passed
        // on.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        Log.d(logTag, "onAppWidgetOptionsChanged: ");
        // 在选项改变时重新刷新小部件
        refreshWidgets(context, null);
    }

    /**
     * 当Widget被删除时调用
     *
     * @param context         上下文
     * @param appWidgetIds    被删除的WidgetID数组
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    /**
     * 当最后一个Widget被删除时调用
     *
     * @param context 上下文
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    /**
     * 当第一个Widget被创建时调用
     *
     * @param context 上下文
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // 手动发送广播触发初始化
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 收到广播时调用
     *
     * @param context 上下文
     * @param intent  广播Intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(logTag, "onReceive: " + intent.getAction());
        super.onReceive(context, intent);

        // Update broadcasts that carry widget ids also reach onUpdate through super.onReceive, so
        // such a broadcast redraws twice. This check is what handles the id-less broadcast sent
        // from onEnabled.
        if (TextUtils.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, intent.getAction())) {
            refreshWidgets(context, null);
        }
    }

    /**
     * 当Widget从备份恢复时调用
     *
     * @param context               上下文
     * @param oldWidgetIds          旧WidgetID数组
     * @param newWidgetIds          新WidgetID数组
     */
    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        // 当小部件从备份恢复时调用该方法
        Log.e(logTag, "当小部件从备份恢复时调用该方法");
        // The new ids are passed along, but refreshWidgets redraws every instance regardless.
        refreshWidgets(context, newWidgetIds);
    }

    /**
     * 核心更新方法
     *
     * @param context          上下文
     * @param appWidgetManager AppWidgetManager
     * @param appWidgetIds     需要更新的WidgetID数组
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The redraw itself comes from refreshWidgets, which updates all instances whatever ids
        // arrive here.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // 在更新时重新刷新小部件
        refreshWidgets(context, appWidgetIds);
    }
    // endregion

}
