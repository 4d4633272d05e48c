/*
 * Checks that saving in EditWidgetActivity writes the new title to both database row 4 and the
 * widgetType_4 preference, then finishes the editor. It also checks that the save broadcasts an
 * update aimed at the quote provider with the placed widget's id. The widget is placed first and
 * the test waits for its preference, so the editor starts from the same state a placed widget
 * leaves.
 */
package com.lannotor.widget.ui;

import static com.chddpt.flztx.TestUtils.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarefen.common.utils.PrefUtils;
import com.google.gson.Gson;
import com.lannotor.widget.R;
import com.lannotor.widget.TestDb;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.QuoteWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditWidgetActivityTest {

    @Test
    public void saveStoresTheTextAndRedrawsPlacedWidgets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestDb.seed();
        // Placing a quote widget makes the provider write its widgetType_4 preference
        // asynchronously; later checks rely on that entry.
        int placed = shadowOf(AppWidgetManager.getInstance(app)).createWidget(QuoteWidgetProvider.class, R.layout.widget_layout);
        waitUntil(() -> PrefUtils.getString(app, "widgetType_4") != null);
        // Row 4 is loaded off the main thread, as the database requires.
        WidgetEntity quote = TestDb.io(() -> TestDb.dao().getById(4));
        Intent open = new Intent(app, EditWidgetActivity.class).putExtra("extra_widget_type", 4).putExtra("extra_widget", quote);
        EditWidgetActivity editor = Robolectric.buildActivity(EditWidgetActivity.class, open).setup().get();
        EditText title = editor.findViewById(R.id.et_title);
        // The seeded title fills both the text field and the header.
        assertEquals("今日语录", title.getText().toString());
        assertEquals("今日语录", ((TextView) editor.findViewById(R.id.tv_title)).getText().toString());

        title.setText("新语录");
        editor.findViewById(R.id.btn_save).performClick();
        // The editor finishes only once its save work is done, so poll rather than check at once.
        waitUntil(editor::isFinishing);
        assertEquals("新语录", TestDb.io(() -> TestDb.dao().getById(4)).getTitle());
        assertEquals("新语录", new Gson().fromJson(PrefUtils.getString(app, "widgetType_4"), WidgetEntity.class).getTitle());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last broadcast is checked; it must be an explicit update to QuoteWidgetProvider
        // listing exactly the one placed id.
        Intent update = sent.get(sent.size() - 1);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
        assertEquals(QuoteWidgetProvider.class.getName(), update.getComponent().getClassName());
        assertArrayEquals(new int[]{placed}, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
    }
}
