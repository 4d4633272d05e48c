/*
 * Covers the home screen's first-run setup against the StubServer: seeding the widget database
 * once, filling the five home tabs from fetched data, and downloading missing fonts into the font
 * directory. The work finishes on other threads, so every check polls through TestUtils.waitUntil.
 */
package com.fenvator.base.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.chddpt.flztx.R;
import com.chddpt.flztx.StubServer;
import com.chddpt.flztx.TestUtils;
import com.google.android.material.tabs.TabLayout;
import com.lannotor.widget.TestDb;
import com.lannotor.widget.dao.WidgetEntityDao;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.utils.StorageUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {
    /**
     * One server for the whole class, started before the first test and closed after the last.
     */
    private static StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @After
    public void tearDown() {
        SPUtils.getInstance().clear();
    }

    /**
     * Five tabs is the sign that the home data arrived; the count is polled because the tabs are
     * filled asynchronously.
     */
    private static TabLayout startHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        TestUtils.waitUntil(() -> tabs.getTabCount() == 5);
        return tabs;
    }

    @Test
    public void seedsWidgetsOnceThenFillsHome() throws Exception {
        startHome();
        // A dialog was shown during the first seeding and must already be dismissed once the tabs
        // exist.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(SPUtils.getInstance().getBoolean("initData"));
        WidgetEntityDao dao = TestDb.dao();
        WidgetEntity first = TestDb.io(() -> dao.getById(1));
        assertEquals("在一起", first.getTitle());

        // Edits the seeded first row, then starts again with the initData flag still set: no
        // dialog appears and the edit survives, so seeding did not rerun.
        first.setTitle("改过");
        TestDb.io(() -> {
            dao.update(first);
            return null;
        });
        ShadowDialog.reset();
        startHome();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("改过", TestDb.io(() -> dao.getById(1)).getTitle());
    }

    @Test
    public void loadFontsFetchesMissingFonts() throws Exception {
        File dir = new File(StorageUtils.getFontDir(app));
        File own = new File(dir, "xingkai.ttf");
        // An existing font file must not be fetched over; its content is checked unchanged at the
        // end.
        Files.write(own.toPath(), "own".getBytes());
        Robolectric.buildActivity(MainActivity.class).setup();
        String[] names = {"fanglanlanting.ttf", "shoushuti.ttf", "yingbiziti.ttf", "zhanku_kuaile_2016.ttf"};
        // Every missing font is expected to reach the length of this one served file, which is how
        // a finished download is recognised.
        long served = new File("stubs/www/static-assets.example/字体/热门字体/手书体.ttf").length();
        TestUtils.waitUntil(() -> {
            for (String name : names) {
                if (new File(dir, name).length() != served) return false;
            }
            return true;
        });
        assertEquals("own", new String(Files.readAllBytes(own.toPath())));
    }
}
