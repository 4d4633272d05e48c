/*
 * Drives the widget providers as a launcher would. hostReceives hands a broadcast to a provider,
 * waits for the RemoteViews it publishes through WidgetHost, records their layout and inflates
 * them; tap clicks the container to capture the editor intent. Tests check the drawn bitmap, the
 * row marked used and the intent's extras, and that a saved preference takes precedence over the
 * database row. The seed step clears WidgetHost.shown so a view left from earlier cannot satisfy
 * the wait.
 */
package com.lannotor.widget.ui.appWidget;

import static com.chddpt.flztx.TestUtils.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.SizeUtils;
import com.brarefen.common.utils.PrefUtils;
import com.chddpt.flztx.WidgetHost;
import com.google.gson.Gson;
import com.lannotor.widget.R;
import com.lannotor.widget.TestDb;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.EditWidgetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class WidgetProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Layout id of the RemoteViews that hostReceives last took, read by the tests after each call.
     */
    private int layout;

    @Before
    public void seed() throws Exception {
        TestDb.seed();
        WidgetHost.shown.clear();
    }

    private View hostReceives(AppWidgetProvider provider, String action) {
        // Carries every extra the tested actions read: the id list for update, old and new ids for
        // restored, and a single id with options for options-changed, all for widget 1.
        Intent intent = new Intent(action).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{1})
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS, new int[]{1})
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, new Bundle());
        provider.onReceive(app, intent);
        String name = provider.getClass().getName();
        // Providers publish asynchronously, so wait for this class's entry.
        waitUntil(() -> WidgetHost.shown.containsKey(name));
        // Removed so the next call for the same provider waits for a fresh draw.
        RemoteViews views = WidgetHost.shown.remove(name);
        layout = views.getLayoutId();
        // A parent is passed so the root's layout parameters are applied when inflating.
        return views.apply(app, new FrameLayout(app));
    }

    private Intent tap(View widget) {
        widget.findViewById(R.id.widget_container).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void drawsTheRowMarksItUsedAndTapOpensTheEditor() throws Exception {
        View widget = hostReceives(new AnniversaryWidgetProvider(), AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        BitmapDrawable drawn = (BitmapDrawable) ((ImageView) widget.findViewById(R.id.iv_widget)).getDrawable();
        // The anniversary type uses the small layout and draws a bitmap 160dp wide.
        assertEquals(R.layout.widget_layout_small, layout);
        assertEquals(SizeUtils.dp2px(160), drawn.getBitmap().getWidth());
        // Drawing row 1 marks it used in the database.
        assertEquals(1, TestDb.io(() -> TestDb.dao().getById(1)).getIsUsed());
        Intent open = tap(widget);
        assertEquals("com.chddpt.flztx.AppWidget.setting", open.getAction());
        assertEquals(1, open.getIntExtra("extra_widget_type", 0));
        assertEquals("在一起", ((WidgetEntity) open.getSerializableExtra("extra_widget")).getTitle());
        // The intent names only an action, and it must still resolve to EditWidgetActivity.
        assertEquals(EditWidgetActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
    }

    @Test
    public void thePreferenceComesBeforeTheDatabase() throws Exception {
        WidgetEntity saved = TestDb.io(() -> TestDb.dao().getById(3));
        saved.setTitle("晚安");
        // A saved widgetType_3 entry with a changed title must win over row 3.
        PrefUtils.putString(app, "widgetType_3", new Gson().toJson(saved));
        View widget = hostReceives(new TimeWidgetProvider(), AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        assertEquals("晚安", ((WidgetEntity) tap(widget).getSerializableExtra("extra_widget")).getTitle());
        // Drawing from the preference leaves row 3 unmarked.
        assertEquals(0, TestDb.io(() -> TestDb.dao().getById(3)).getIsUsed());
    }

    @Test
    public void hostBroadcastsRedraw() {
        for (String action : new String[]{AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED,
                AppWidgetManager.ACTION_APPWIDGET_RESTORED, AppWidgetManager.ACTION_APPWIDGET_ENABLED, AppWidgetManager.ACTION_APPWIDGET_UPDATE}) {
            // Each action must redraw with the regular layout.
            hostReceives(new QuoteWidgetProvider(), action);
            assertEquals(R.layout.widget_layout, layout);
        }
    }

    @Test
    public void anotherTypesRedrawLeavesTheTapWorking() {
        View anniversary = hostReceives(new AnniversaryWidgetProvider(), AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED);
        // A later draw of another type must not replace the anniversary widget's tap target.
        hostReceives(new CalendarWidgetProvider(), AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        assertEquals(1, tap(anniversary).getIntExtra("extra_widget_type", 0));
    }
}
