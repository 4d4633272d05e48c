/*
 * Tests the dialog opened from a gallery item. A WidgetListFragment for category 4 is hosted in a
 * bare FragmentActivity and its first item is tapped. Each test then uses the WidgetDialog this
 * shows to check its preview, the brand-specific add path, pinning, the settings fallback and
 * repeated editing. LauncherUtils.deviceBrand is a static field, so setup forces google and the
 * after step restores the saved value.
 */
package com.lannotor.widget.widget.view;

import static com.chddpt.flztx.TestUtils.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.widget.R;
import com.lannotor.widget.TestDb;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.EditWidgetActivity;
import com.lannotor.widget.ui.WidgetListFragment;
import com.lannotor.widget.ui.appWidget.QuoteWidgetProvider;
import com.lannotor.widget.utils.LauncherUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test object is built, so restoreBrand can put back whatever the value was.
     */
    private final String brand = LauncherUtils.deviceBrand;
    private ActivityController<FragmentActivity> host;
    private RecyclerView list;
    private View item;
    private WidgetDialog dialog;

    @Before
    public void tapFirstQuote() throws Exception {
        TestDb.seed();
        LauncherUtils.deviceBrand = "google";
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, WidgetListFragment.newInstance("文字", 4)).commitNow();
        list = host.get().findViewById(R.id.rv_widget_list);
        // Category 4 has two seeded rows; wait until both are laid out.
        waitUntil(() -> list.getChildCount() == 2);
        tapItem();
    }

    private void tapItem() {
        item = list.getChildAt(0);
        item.performClick();
        dialog = (WidgetDialog) ShadowDialog.getLatestDialog();
        // Idle so the dialog finishes showing and drawing its preview.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void edit(Intent open, int field, String text) {
        EditWidgetActivity editor = Robolectric.buildActivity(EditWidgetActivity.class, open).setup().get();
        ((EditText) editor.findViewById(field)).setText(text);
        editor.findViewById(R.id.btn_save).performClick();
        // The editor finishes only after its save work, and later reads depend on that.
        waitUntil(editor::isFinishing);
    }

    @After
    public void restoreBrand() {
        LauncherUtils.deviceBrand = brand;
    }

    private void tap(int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void itemOpensDialogWithItsPreview() {
        assertTrue(dialog.isShowing());
        Bitmap shown = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.iv_widget)).getDrawable()).getBitmap();
        Bitmap drawn = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(drawn));
        // The preview must be pixel-identical to the tapped item drawn at its own size.
        assertTrue(drawn.sameAs(shown));
    }

    @Test
    public void addOnVivoShowsTheHint() {
        // Set after setup, so only the add button sees vivo.
        LauncherUtils.deviceBrand = "vivo";
        tap(R.id.btn_confirm);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WidgetHintDialog);
        // The hint takes the place of the widget dialog, which is dismissed.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addPinsTheTypesProvider() {
        // With pin support on, adding must leave exactly one quote widget and a success toast.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        tap(R.id.btn_confirm);
        assertEquals(1, AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, QuoteWidgetProvider.class)).length);
        assertEquals("已添加到桌面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addWithoutPinSupportOpensSettings() {
        // Pin support is left off here, so adding falls back to asking for permission in the app's
        // settings.
        tap(R.id.btn_confirm);
        assertEquals("请授予桌面快捷方式权限", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent's data has this app's package name as its scheme-specific part.
        assertEquals(app.getPackageName(), settings.getData().getSchemeSpecificPart());
    }

    @Test
    public void editOpensTheEditorWithTheEntity() throws Exception {
        tap(R.id.btn_edit);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditWidgetActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(4, edit.getIntExtra("extra_widget_type", 0));
        assertEquals("今日语录", ((WidgetEntity) edit.getSerializableExtra("extra_widget")).getTitle());
        // Edited again from the gallery, the item keeps the first edit.
        edit(edit, R.id.et_title, "新语录");
        // Pause and resume so the list refreshes; the wait then confirms the item shows the new
        // title.
        host.pause().resume();
        waitUntil(() -> "新语录".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString()));
        tapItem();
        tap(R.id.btn_edit);
        // The second edit starts from the item's entity again, so saving new content must keep the
        // first title change.
        edit(shadowOf(app).getNextStartedActivity(), R.id.et_content, "新内容");
        WidgetEntity saved = TestDb.io(() -> TestDb.dao().getById(4));
        assertEquals("新语录", saved.getTitle());
        assertEquals("新内容", saved.getContent());
    }
}
