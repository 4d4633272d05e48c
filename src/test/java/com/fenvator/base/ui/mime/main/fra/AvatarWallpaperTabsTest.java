/*
 * Exercises the avatar and wallpaper tabs of the main screen against the StubServer: category
 * titles and grid items come from fetched data, and tapping an image opens either the pay screen
 * or the matching editor depending on the pay switch and the signed-in user. PayViewModel and
 * UserManager state is static, so it is restored after each test.
 */
package com.fenvator.base.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brarefen.modulepay.activity.VipActivity;
import com.brarefen.modulepay.model.PayViewModel;
import com.chddpt.flztx.R;
import com.chddpt.flztx.StubServer;
import com.chddpt.flztx.TestUtils;
import com.fenvator.base.ui.mime.main.MainActivity;
import com.fenvator.base.ui.mime.secondary.SettingHeadActivity;
import com.fenvator.base.ui.mime.secondary.SettingWallpaperActivity;
import com.viterbibi.module_user.bean.UserInfo;
import com.viterbibi.module_user.utils.UserManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AvatarWallpaperTabsTest {
    private static StubServer server;
    private MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @After
    public void reset() {
        PayViewModel.setPayEnabled(true);
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Builds a fresh main screen, switches to the tab and waits for its fragment; page fragments
     * are tagged f plus their index, so rb_two is f1 and any other tab here is taken as f2.
     */
    private View page(int tab) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        String tag = tab == R.id.rb_two ? "f1" : "f2";
        TestUtils.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private void tapFirstImage(RecyclerView grid, Class<?> screen, String img) {
        // A drawable on the first cell means its image has loaded, so the cell is bound and ready
        // to click.
        TestUtils.waitUntil(() -> grid.getChildCount() > 0 && ((ImageView) grid.getChildAt(0)).getDrawable() != null);
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The pay screen is opened without an img extra, so callers pass null for it.
        assertEquals(img, next.getStringExtra("img"));
    }

    @Test
    public void avatarTabsShowFetchedCategoriesAndOpenTheEditor() {
        View root = page(R.id.rb_two);
        RecyclerView grid = root.findViewById(R.id.rv_two_all);
        TextView first = root.findViewById(R.id.tv_icon_title1), second = root.findViewById(R.id.tv_icon_title2);
        // Waits until the first category's two fetched items are in the grid before reading the
        // titles.
        TestUtils.waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("可爱", first.getText().toString());
        assertEquals("动漫", second.getText().toString());
        assertEquals("风景", ((TextView) root.findViewById(R.id.tv_icon_title3)).getText().toString());
        assertEquals("情侣", ((TextView) root.findViewById(R.id.tv_icon_title4)).getText().toString());
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Pay on and nobody signed in sends the tap to the pay screen; with pay off the same tap
        // opens the avatar editor with the image url.
        tapFirstImage(grid, VipActivity.class, null);
        PayViewModel.setPayEnabled(false);
        tapFirstImage(grid, SettingHeadActivity.class, "http://data.example/img/1.png");

        // Selecting the second category highlights its title, resets the first, and reloads the
        // grid with that category's images.
        second.performClick();
        assertEquals(main.getColor(R.color.colorIconTitleShow), second.getCurrentTextColor());
        assertEquals(main.getColor(R.color.colorIconTitle), first.getCurrentTextColor());
        tapFirstImage(grid, SettingHeadActivity.class, "http://data.example/img/3.png");
    }

    @Test
    public void failedFetchLeavesTheGridEmpty() throws Exception {
        // Closing the shared server makes the fetch fail; a log entry under the fragment's tag
        // marks that the failure was handled, after which the grid must still be empty.
        server.close();
        try {
            RecyclerView grid = page(R.id.rb_two).findViewById(R.id.rv_two_all);
            TestUtils.waitUntil(() -> !ShadowLog.getLogsForTag("TwoMainFragment").isEmpty());
            assertEquals(0, grid.getAdapter().getItemCount());
            assertEquals(0, grid.getChildCount());
        } finally {
            // Restarted in finally so later tests and stopServer find a live server.
            server = StubServer.start();
        }
    }

    @Test
    public void wallpaperTabsShowTheAssetByCategory() {
        View root = page(R.id.rb_three);
        RecyclerView grid = root.findViewById(R.id.rv_three_all);
        TextView first = root.findViewById(R.id.tv_three_1), third = root.findViewById(R.id.tv_three_3);
        // The selected wallpaper category gets white text on the button background while the
        // others get black text on the plain rectangle.
        third.performClick();
        assertEquals(main.getColor(R.color.white), third.getCurrentTextColor());
        assertEquals(R.mipmap.iv_bg_button, shadowOf(third.getBackground()).getCreatedFromResId());
        assertEquals(main.getColor(R.color.black), first.getCurrentTextColor());
        assertEquals(R.drawable.rectangle, shadowOf(first.getBackground()).getCreatedFromResId());
        // A signed-in user lets the tap open the wallpaper editor directly even with pay on.
        UserManager.getInstance().setUserInfo(new UserInfo("1", "t", "n", 1, true));
        tapFirstImage(grid, SettingWallpaperActivity.class, "http://data.example/img/5.png");
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
