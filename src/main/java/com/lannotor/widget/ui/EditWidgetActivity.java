/*
 * Lets the user change one gallery widget's title and content while a preview, sized like the
 * placed widget, shows them. onCreate attaches a widget_content preview inside fl_preview and
 * reads the entity. show fills the preview and both fields. save copies the fields back and writes
 * the row on a pool thread; then, on the main thread, it stores the JSON pref, asks the provider
 * to redraw, and closes. entity is set only in show, so save expects the extra to have been
 * present.
 */
package com.lannotor.widget.ui;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.brarefen.common.utils.PrefUtils;
import com.brarefen.common.utils.ToastUtils;
import com.google.gson.Gson;
import com.lannotor.widget.R;
import com.lannotor.widget.config.WidgetClassMapper;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.databinding.WidgetContentBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.AppWidgetPinner;
import com.lannotor.widget.ui.appWidget.renderer.TextWidgetRenderer;
import com.lannotor.widget.utils.thread.ThreadPoolManager;

/**
 * Edits a gallery widget's texts. Started by the widget dialog and by a tap on a placed widget
 * ("<package>.AppWidget.setting"), with the entity in "extra_widget"; a widget tapped before its
 * data loaded sends none, and the screen closes.
 */
public class EditWidgetActivity extends AppCompatActivity {
    private WidgetContentBinding previewBinding;
    private TextWidgetRenderer renderer;
    private EditText etTitle;
    private EditText etContent;
    private WidgetEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_widget);
        etTitle = findViewById(R.id.et_title);
        etContent = findViewById(R.id.et_content);
        FrameLayout flPreview = findViewById(R.id.fl_preview);
        // Attached to fl_preview, so the root gets FrameLayout LayoutParams, which
        // AppWidgetPinner.init later resizes in place rather than replaces.
        previewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.widget_content, flPreview, true);
        renderer = new TextWidgetRenderer(previewBinding);
        findViewById(R.id.btn_save).setOnClickListener(v -> save());

        WidgetEntity extra = (WidgetEntity) getIntent().getSerializableExtra("extra_widget");
        if (extra != null) {
            show(extra);
        } else {
            finish();
        }
    }

    private void show(WidgetEntity widgetEntity) {
        entity = widgetEntity;
        // Small types get 2 by 2 cells (160 by 160 dp) and other types get 4 by 2 (320 by 160 dp),
        // the same sizes the list items use.
        AppWidgetPinner.init(previewBinding.getRoot(), WidgetClassMapper.isSmall(entity.getWidgetType()) ? 2 : 4, 2);
        renderer.setEntity(entity);
        etTitle.setText(entity.getTitle());
        etContent.setText(entity.getContent());
    }

    /**
     * Writes the texts to the database and to the "widgetType_<type>" pref that the providers
     * read first, then redraws the placed widgets of this type.
     */
    private void save() {
        // The texts are read on the main thread before the task starts, so the pool thread touches
        // only the entity and never the views.
        entity.setTitle(etTitle.getText().toString());
        entity.setContent(etContent.getText().toString());
        ThreadPoolManager.getInstance().execute(() -> {
            VswDatabaseManager.getInstance(getApplicationContext()).getWidgetEntityDao().update(entity);
            // Posted only after update returns, so the pref write and the redraw never run ahead
            // of the row write.
            runOnUiThread(() -> {
                // Written before the broadcast, so a provider that reads this pref while redrawing
                // gets the new texts.
                PrefUtils.putString(this, "widgetType_" + entity.getWidgetType(), new Gson().toJson(entity));
                Class<?> cls = WidgetClassMapper.getWidgetClass(entity.getWidgetType());
                // A type with no mapped provider is still saved but not redrawn.
                if (cls != null) {
                    ComponentName provider = new ComponentName(this, cls);
                    Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider);
                    // Every placed instance of this provider is listed, so all copies redraw; with
                    // none placed, the array is empty.
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(this).getAppWidgetIds(provider));
                    sendBroadcast(intent);
                }
                ToastUtils.showToast("保存成功");
                finish();
            });
        });
    }
}
