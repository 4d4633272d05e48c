/*
 * Drives the icon editor and the wallpaper setter against the StubServer. The icon test walks the
 * option rows, the text field and the gallery-then-crop photo import, and finally pins the result
 * as a home-screen shortcut; the wallpaper tests set the loaded bitmap through WallpaperManager
 * and check the toast for a missing image, success and a refused write. Images load
 * asynchronously, so each test first waits for a bitmap in the preview.
 */
package com.fenvator.base.ui.mime.secondary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chddpt.flztx.R;
import com.chddpt.flztx.StubServer;
import com.chddpt.flztx.TestUtils;
import com.fenvator.base.ui.mime.launcher.LauncherActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /**
     * buildActivity supplies the component, so the intent only needs the img url the screen loads.
     */
    private static <T extends Activity> T open(Class<T> screen, String img) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("img", img)).setup().get();
    }

    /**
     * getChildAt counts attached children, so item must be an index that is laid out on screen.
     */
    private static void pick(Activity a, int row, int item) {
        ((RecyclerView) a.findViewById(row)).getChildAt(item).performClick();
    }

    @Test
    public void diyIconIsPinnedAsAShortcut() throws IOException {
        SettingHeadActivity a = open(SettingHeadActivity.class, "http://data.example/img/1.png");
        ImageView bg = a.findViewById(R.id.iv_set_head), glyph = a.findViewById(R.id.iv_set_head_icon);
        TextView label = a.findViewById(R.id.tv_set_head_text);
        // The preview starts as the downloaded bitmap; the picks below replace it or overlay it.
        TestUtils.waitUntil(() -> bg.getDrawable() instanceof BitmapDrawable);
        pick(a, R.id.rv_two1, 2);
        // Picking a background colour swaps the bitmap preview for a plain colour drawable.
        assertEquals(a.getColor(R.color.color141), ((ColorDrawable) bg.getDrawable()).getColor());
        pick(a, R.id.rv_two2, 3);
        assertEquals(View.VISIBLE, glyph.getVisibility());
        assertEquals(R.mipmap.iv_icon3, shadowOf(glyph.getDrawable()).getCreatedFromResId());
        pick(a, R.id.rv_two3, 1);
        // The tint is only reachable through BitmapDrawable's private state, so it is read by
        // reflection.
        ColorStateList tint = ReflectionHelpers.getField(ReflectionHelpers.getField(glyph.getDrawable(), "mBitmapState"), "mTint");
        assertEquals(a.getColor(R.color.color5b5), tint.getDefaultColor());
        EditText input = a.findViewById(R.id.et_set_text);
        input.setText("我的图标");
        // An enter key-up applies the typed text to the label.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("我的图标", label.getText().toString());
        pick(a, R.id.rv_two4, 4);
        assertEquals(a.getColor(R.color.color6d6), label.getCurrentTextColor());
        // Item 0 of the glyph row removes the glyph.
        pick(a, R.id.rv_two2, 0);
        assertEquals(View.GONE, glyph.getVisibility());

        // Storage permissions are granted first so the photo button goes straight to the gallery
        // pick.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.text_input_photo).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/1"));
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, picked);
        // A picked image leads to a crop request for a square crop with an output width of 500.
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(1, crop.getIntExtra("aspectX", 0));
        assertEquals(1, crop.getIntExtra("aspectY", 0));
        assertEquals(500, crop.getIntExtra("outputX", 0));
        // The crop writes to the uri in EXTRA_OUTPUT, so that uri is fed a real image for the
        // screen to decode.
        shadowOf(a.getContentResolver()).registerInputStream(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new FileInputStream("stubs/www/data.example/img/2.png"));
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        assertTrue(bg.getDrawable() instanceof BitmapDrawable);
        // A cancelled crop keeps the preview, a second crop replaces it, and no crop app is told.
        Drawable first = bg.getDrawable();
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, picked);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("导入中...", ShadowToast.getTextOfLatestToast());
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, picked);
        // The same output uri serves each crop, so it is fed a different image to show the preview
        // was replaced.
        shadowOf(a.getContentResolver()).registerInputStream(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new FileInputStream("stubs/www/data.example/img/4.png"));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertNotSame(first, bg.getDrawable());
        // With activity checking on, starting the crop intent fails because no activity answers
        // it, and the screen reports a failed import.
        shadowOf(a.getApplication()).checkActivities(true);
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, picked);
        assertEquals("导入失败!", ShadowToast.getTextOfLatestToast());
        shadowOf(a.getApplication()).checkActivities(false);

        // Saving pins a shortcut that opens the launcher, draws its icon at the preview
        // container's width and closes the editor.
        a.findViewById(R.id.tv_title_top_right).performClick();
        ShortcutInfo pinned = a.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals("万能小组件", pinned.getShortLabel());
        assertEquals(LauncherActivity.class.getName(), pinned.getIntent().getComponent().getClassName());
        assertEquals(a.findViewById(R.id.cl_cat_head).getWidth(), pinned.getIcon().getBitmap().getWidth());
        assertTrue(a.isFinishing());
        open(SettingHeadActivity.class, "http://data.example/img/3.png").findViewById(R.id.tv_title_top_right).performClick();
        // A second save pins a second shortcut with its own id rather than replacing the first.
        List<ShortcutInfo> both = a.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(2, both.size());
        assertNotEquals(both.get(0).getId(), both.get(1).getId());
    }

    /**
     * Waits for the wallpaper preview to load, saves it, and returns the bitmap shown so callers
     * can compare it with what WallpaperManager received.
     */
    private static Bitmap setWallpaper() {
        SettingWallpaperActivity a = open(SettingWallpaperActivity.class, "http://data.example/img/5.png");
        ImageView image = a.findViewById(R.id.iv_set_wallpaper);
        TestUtils.waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        a.findViewById(R.id.bt_set_wallpaper).performClick();
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void wallpaperIsSetOnTheHomeScreen() {
        WallpaperManager wallpapers = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // Setting before any image has loaded shows the load-failure toast and leaves the system
        // wallpaper unset.
        open(SettingWallpaperActivity.class, "http://data.example/img/none.png").findViewById(R.id.bt_set_wallpaper).performClick();
        assertEquals("图片加载失败!请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        Bitmap shown = setWallpaper();
        // The very bitmap in the preview is handed to WallpaperManager.
        assertSame(shown, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Shadow whose setBitmap always throws, used to make the wallpaper write fail.
     */
    @Implements(WallpaperManager.class)
    public static class RefusingWallpaperManager {
        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) throws IOException {
            throw new IOException("refused");
        }
    }

    /**
     * Installs the refusing shadow for this test only; the IOException from the write must come
     * back as the failure toast.
     */
    @Test
    @Config(shadows = RefusingWallpaperManager.class)
    public void refusedWallpaperIsReported() {
        setWallpaper();
        assertEquals("设置失败！", ShadowToast.getTextOfLatestToast());
    }
}
