/*
 * Bottom-anchored, screen-wide dialog that shows a bitmap snapshot of a widget view and offers two
 * actions for its WidgetEntity: pin it to the launcher home screen or open EditWidgetActivity with
 * it. showWithEntity stores the entity, shows the dialog and draws the snapshot; onCreate builds
 * the data-bound layout and routes its clicks to onButtonClick, which runs the chosen action and
 * then dismisses.
 */
package com.lannotor.widget.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.lannotor.widget.R;
import com.lannotor.widget.config.WidgetClassMapper;
import com.lannotor.widget.databinding.DialogWidgetBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.EditWidgetActivity;
import com.lannotor.widget.ui.appWidget.AppWidgetPinner;
import com.lannotor.widget.utils.LauncherUtils;
import com.lannotor.widget.utils.WidgetBitmapUtils;
import com.brarefen.common.utils.ToastUtils;

/**
 * 组件悬浮弹窗
 */
public class WidgetDialog extends Dialog {

    private final Context context;
    AppWidgetPinner appWidgetPinner;


    private DialogWidgetBinding binding;

    // 当前显示的组件 Entity
    private WidgetEntity widgetEntity;

    public WidgetDialog(@NonNull Context context) {
        super(context, R.style.widget_dialog);
        this.context = context;
    }


    private void addToMainScreen() {
        // Created on the first add-to-home-screen attempt and reused after that.
        if (appWidgetPinner == null) {
            appWidgetPinner = new AppWidgetPinner();
        }
        //判断当前手机是否支持添加桌面组件
        int permission = LauncherUtils.checkShortcutPermission(context.getApplicationContext());
        Log.d("WidgetDialog", "addToMainScreen: " + permission);
        // The brand check takes priority: on these brands the hint dialog shows regardless of
        // entity, API level or permission result.
        if (LauncherUtils.deviceBrand.contains("vivo") || LauncherUtils.deviceBrand.contains("oppo")) {
            showHintDialog();
        } else if (widgetEntity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only a granted result goes on to pinning; any other value sends the user to the
            // permission settings.
            if (permission == PackageManager.PERMISSION_GRANTED) {
                // A widget type with no mapped class pins nothing and shows no toast.
                Class<?> cls = WidgetClassMapper.getWidgetClass(widgetEntity.getWidgetType());
                if (cls != null) {
                    appWidgetPinner.requestPinWidget(context, cls);
                    ToastUtils.showToast("已添加到桌面");
                }
            } else {
                //提示开启权限
                ToastUtils.showToast("请授予桌面快捷方式权限");
                LauncherUtils.openPermissionSettings(Utils.getApp());
            }
        }

    }

    private void openEditActivity() {
        // With no entity there is nothing to edit, so no activity starts; the caller still
        // dismisses the dialog.
        if (widgetEntity == null) {
            return;
        }
        Intent intent = new Intent(context, EditWidgetActivity.class);
        // The editor receives both the widget type and the whole entity as extras.
        intent.putExtra("extra_widget_type", widgetEntity.getWidgetType());
        intent.putExtra("extra_widget", widgetEntity);
        context.startActivity(intent);
    }

    private void showHintDialog(){
        WidgetHintDialog hintDialog = new WidgetHintDialog(context);
        hintDialog.show();
    }

    // 按钮点击事件
    public void onButtonClick(View view) {
        // Only the confirm and edit buttons close the dialog, after their action; any other
        // clicked view returns with the dialog left open.
        if (view.getId() == R.id.btn_confirm) {
            // 添加到桌面
            addToMainScreen();
        } else if (view.getId() == R.id.btn_edit) {
            // 编辑
            openEditActivity();
        } else {
            return;
        }

        dismiss();
    }



    public void showWithEntity(View drawView, WidgetEntity entity) {
        this.widgetEntity = entity;
        // show() comes first because the first show runs onCreate, which inflates binding; setting
        // the bitmap before that would find binding null.
        show();
        // The entity is stored and the dialog shown even when either argument is null; only the
        // snapshot is skipped, leaving the image view as it was.
        if (drawView == null || entity == null) {
            return;
        }

        Bitmap bitmap = WidgetBitmapUtils.toBitmap(drawView);
        binding.ivWidget.setImageBitmap(bitmap);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        SizeUtils.dp2px(12f);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature has to come before setContentView below, otherwise the window rejects it.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams attr = window.getAttributes();
        // Full screen width, together with bottom gravity and zero decor padding, makes the dialog
        // span the bottom edge from side to side.
        attr.width = ScreenUtils.getScreenWidth();
        window.setAttributes(attr);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_widget, null, false);
        setContentView(binding.getRoot());
        // Every click routed through the layout's listener variable lands in onButtonClick.
        binding.setOnClickListener(this::onButtonClick);
    }
}
