package com.fenvator.base.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.chddpt.flztx.R;
import com.chddpt.flztx.WidgetHost;
import com.fenvator.base.ui.mime.secondary.ToolPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class ToolWidgetsTest {
    @Test
    public void placedPhotoWidgetIsDrawnAndOpensItsEditor() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
        // The host places it and sends APPWIDGET_UPDATE to its onReceive.
        int id = host.createWidget(PhotoShowWidget.class, R.layout.widget_photo_show);
        host.getViewFor(id).findViewById(R.id.layout_zhaopian).performClick();
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(ToolPhotoActivity.class.getName(), app.getPackageManager().resolveActivity(i, 0).activityInfo.name);
    }
}
